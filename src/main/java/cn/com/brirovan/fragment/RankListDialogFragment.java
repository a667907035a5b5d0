/*
 * Shows a full-screen dialog with a transparent background that pages through rank alerts, one
 * page per entry, with a dot indicator and a close button. The list comes in through newInstance
 * and lives in a static field shared by every instance. onCreateView sets up the indicator,
 * rebuilds pageViews by calling addPageView once per entry in order, and then attaches an adapter
 * that hands out those prebuilt views. Tapping a page's button routes through AppNavigator using
 * that entry's des, target id and link, and onStart sizes the window. The remaining lifecycle
 * overrides call the base class and then report to the Sensors Data tracking helpers.
 */
package cn.com.brirovan.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.AlertBox;
import cn.com.brirovan.customview.ScaleCircleNavigator;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.DensityUtil2;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class RankListDialogFragment extends DialogFragment {
    private ViewPager viewPager;
    private MagicIndicator indicator;
    private ImageView closeButton;
    // 榜单数据
    private static List<AlertBox.ListAlert> alertList = new ArrayList<>();
    // 每条榜单对应的页面
    private List<View> pageViews = new ArrayList<View>();

    @SensorsDataInstrumented
    private void onRankItemClick(int recommendPos, View v) {
        AppNavigator.handleRoute(
                alertList.get(recommendPos).getDes(),
                alertList.get(recommendPos).getTarge_id(),
                alertList.get(recommendPos).getLink(),
                getActivity()
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        RankListDialogFragment.this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    //静态创建Fragment实例
    public static RankListDialogFragment newInstance(List<AlertBox.ListAlert> list) {
        RankListDialogFragment rankListDialogFragment = new RankListDialogFragment();
        // The list goes into the static field rather than into an arguments Bundle, so it is not
        // part of the fragment's saved state.
        alertList = list;
        return rankListDialogFragment;
    }

    /**
     * Builds one page for entry position. An alert_type of "2" shows the type2 title views with
     * year and name and hides the subtitle; any other value shows the standard titles plus
     * rank_des as subtitle. The rank text is set in both cases. Pages are appended, so callers
     * must pass positions in ascending order for the indices to line up.
     */
    public void addPageView(LayoutInflater inflater, int position) {
        // Inflated with no parent because the ViewPager attaches it later in instantiateItem.
        View view = inflater.inflate(R.layout.ranklist_item, null);
        TextView rankTitle = (TextView) view.findViewById(R.id.rank_dialog_title);
        TextView rankTitleType2 = (TextView) view.findViewById(R.id.rank_dialog_title_type2);
        TextView rankTitle2 = (TextView) view.findViewById(R.id.rank_dialog_title2);
        TextView rankTitle2Type2 = (TextView) view.findViewById(R.id.rank_dialog_title2_type2);
        TextView rankTitle3 = (TextView) view.findViewById(R.id.rank_dialog_title3);
        TextView rankTitle3Type2 = (TextView) view.findViewById(R.id.rank_dialog_title3_type2);
        TextView rankTitleSub = (TextView) view.findViewById(R.id.rank_dialog_sub_title);
        TextView rankPos = (TextView) view.findViewById(R.id.rank_dialog_rank);
        ImageView rankBtn = (ImageView) view.findViewById(R.id.rank_dialog_btn);
        rankPos.setText(alertList.get(position).getRank());
        if (alertList.get(position).alert_type.equals("2")) {
            rankTitle.setVisibility(View.GONE);
            rankTitle2.setVisibility(View.GONE);
            rankTitle3.setVisibility(View.GONE);
            rankTitleSub.setVisibility(View.GONE);
            rankTitleType2.setVisibility(View.VISIBLE);
            rankTitle2Type2.setVisibility(View.VISIBLE);
            rankTitle3Type2.setVisibility(View.VISIBLE);
            rankTitle2Type2.setText(alertList.get(position).getYear());
            rankTitle3Type2.setText(alertList.get(position).getName());
        } else {
            rankTitle.setVisibility(View.VISIBLE);
            rankTitle2.setVisibility(View.VISIBLE);
            rankTitle3.setVisibility(View.VISIBLE);
            rankTitleSub.setVisibility(View.VISIBLE);
            rankTitleType2.setVisibility(View.GONE);
            rankTitle2Type2.setVisibility(View.GONE);
            rankTitle3Type2.setVisibility(View.GONE);
            rankTitle2.setText(alertList.get(position).getYear());
            rankTitle3.setText(alertList.get(position).getName());
            rankTitleSub.setText(alertList.get(position).getRank_des());
        }


        // The lambda captures position, so each page's button routes its own entry.
        rankBtn.setOnClickListener(v -> {
            onRankItemClick(position, v);
        });
        pageViews.add(view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is installed, which is why it is the first step.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.notify_rank_list, container, false);
        viewPager = v.findViewById(R.id.viewpager_id);
        indicator = v.findViewById(R.id.rank_indicator);
        closeButton = v.findViewById(R.id.rank_dialog_img_delete);
        closeButton.setOnClickListener(v1 -> {
            onCloseClick(v1);
        });
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(getActivity());
        // One dot per entry; the radius grows from 2dp unselected to 3dp selected.
        scaleCircleNavigator.setCircleCount(alertList.size());
        scaleCircleNavigator.setMinRadius(DensityUtil2.dp2px(getActivity(), 2f));
        scaleCircleNavigator.setMaxRadius(DensityUtil2.dp2px(getActivity(), 3f));
        scaleCircleNavigator.setNormalCircleColor(Color.parseColor("#80cca058"));
        scaleCircleNavigator.setSelectedCircleColor(Color.parseColor("#cca058"));

        viewPager.setCurrentItem(0);
        indicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
        // With one entry the indicator is hidden; with 3 entries it shows three dots. An empty
        // list leaves it visible with no dots.
        if (alertList.size() == 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        // Without this, a recreated view would append a second set of pages after the first,
        // doubling getCount.
        pageViews.clear();
        LayoutInflater inflater2 = getActivity().getLayoutInflater();
        for (int i = 0; i < alertList.size(); i++) {
            addPageView(inflater2, i);
        }
        // 设置数据
        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Each page object is the view itself, so an identity check is enough.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                          Object object) {
                // The view stays in pageViews after removal, so instantiateItem can add the same
                // instance back when the user pages back.
                container.removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }

        };

        // 绑定数据
        viewPager.setAdapter(mPagerAdapter);
        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // super.onStart has shown the dialog, so its window exists here; the attributes stretch it
        // to the full screen, centred.
        params.gravity = Gravity.CENTER;
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        //使Dialog背景透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // This override and the next three call the base method first and then forward to the
        // matching FragmentTrackHelper hook.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
