package cn.com.brirovan.customview;

import android.view.View;
import android.widget.TextView;

import cn.com.brirovan.R;

/**
 * The look of a "follow" button for a user not yet followed: the add-follow image, no text.
 */
public class FollowButtonStyler {

    private FollowButtonStyler() {
    }

    public static void apply(View button) {
        button.setBackgroundResource(R.mipmap.addfollow);
        if (button instanceof TextView) {
            ((TextView) button).setText("");
        }
    }

    public static void applyAddStyle(View button) {
        apply(button);
    }

    public static void applyFollowStyle(View button) {
        apply(button);
    }

    public static void style(View button) {
        apply(button);
    }
}
