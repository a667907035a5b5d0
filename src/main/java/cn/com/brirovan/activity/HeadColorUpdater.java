/*
 * Switches the points header between a dark and a light look as the app bar scrolls.
 * IntegralCenterActivity posts one instance for each offset change, and the instance reads the
 * header views back through that activity's package-private getters.
 */
package cn.com.brirovan.activity;

import cn.com.brirovan.R;

class HeadColorUpdater implements Runnable {

    final IntegralCenterActivity activity;

    final int verticalOffset;

    HeadColorUpdater(IntegralCenterActivity activity, int offset) {
        this.activity = activity;
        verticalOffset = offset;
    }

    @Override
    public void run() {
        // AppBarLayout offsets are 0 when the bar is fully expanded and grow negative as it
        // collapses. For example, with a 900-pixel header the cutoff is -100, so an offset of -150
        // picks the dark set and -50 keeps the light one.
        if (verticalOffset <= -activity.getHeadLayout().getHeight() / 9) {
            activity.getMembersPointBack().setBackgroundResource(R.mipmap.head_back_new);
            activity.getSignPointTitle().setTextColor(activity.getResources().getColor(R.color.color_333333));
            activity.getIntegralRuleTitle().setTextColor(activity.getResources().getColor(R.color.color_666666));
        } else {
            activity.getMembersPointBack().setBackgroundResource(R.mipmap.head_back_new_white);
            activity.getSignPointTitle().setTextColor(activity.getResources().getColor(R.color.white));
            activity.getIntegralRuleTitle().setTextColor(activity.getResources().getColor(R.color.color_CCCCCC));
        }
    }
}
