/*
 * Shows a list of rank entries as a swipeable, full-screen dialog with one page per entry and a
 * dot indicator. The static factory stores the list in the arguments, and onCreateView reads it
 * back before building anything. onCreateView builds every page up front through addPageView,
 * which appends to the shared pageViews list. The pager adapter only hands out those prebuilt
 * views by index. Each page's button reads its entry again when clicked and jumps to that entry's
 * target.
 */
package cn.com.brirovan.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.AlertBox;
import cn.com.brirovan.customview.ScaleCircleNavigator;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.JumpUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 弹框排行榜
 */
public class NotifyRankListDFragment extends DialogFragment  {

    /**
     * Holds the empty list from this initializer until onCreateView replaces it from the
     * arguments, so with no arguments every later step sees zero entries.
     */
    private List<AlertBox.ListAlert> rankList = new ArrayList<>();

    private ViewPager viewPager;
    //小圆点指示器
    private MagicIndicator indicator;
    /**
     * Page i of the pager is entry i of rankList, because addPageView appends in the loop order
     * 0..size-1.
     */
    private List<View> pageViews = new ArrayList<>();//装载要滑动的视图
    private ImageView deleteButton;

    //静态创建Fragment，传入数据
    public static NotifyRankListDFragment newInstance(List<AlertBox.ListAlert> rankList) {
        // The list is held per instance and kept in the arguments, so each dialog, restored ones
        // too, reads only the list it was created with. Pages and click handlers read it by index
        // when they run, not when the fragment is created.
        NotifyRankListDFragment fragment = new NotifyRankListDFragment();
        Bundle args = new Bundle();
        // A copied ArrayList is stored because putSerializable needs a Serializable value, and the
        // copy stays fixed if the caller changes its list afterwards.
        args.putSerializable("rankList", new ArrayList<>(rankList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog has been created, so getDialog() is non-null at this
        // point.
        Window window = getDialog().getWindow();
        //获取Window 的LayoutParmas 对象
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Filling the whole screen leaves no area outside the window, so the layout itself
        // provides the visible frame and the close button.
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);// 一定要重新设置, 才能生效

        //设置窗口背景透明
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        // The transparent background removes the default dialog panel, so only what the layout
        // draws is visible.
        window.setBackgroundDrawable(d);

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null && getArguments().getSerializable("rankList") != null) {
            // The cast is unchecked; the stored value is always the ArrayList that newInstance put
            // there.
            rankList = (List<AlertBox.ListAlert>) getArguments().getSerializable("rankList");
        }
        //设置无默认标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.notify_rank_list, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager_id);
        indicator = (MagicIndicator) view.findViewById(R.id.rank_indicator);
        deleteButton = (ImageView) view.findViewById(R.id.rank_dialog_img_delete);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                 dismiss();
                 SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(getActivity());
        // One dot per entry, for example 3 entries give 3 dots, matching the page count built
        // below.
        scaleCircleNavigator.setCircleCount(rankList.size());
        scaleCircleNavigator.setMinRadius(DensityUtil2.dpToPx(getActivity(), 2f));
        scaleCircleNavigator.setMaxRadius(DensityUtil2.dpToPx(getActivity(), 3f));
        // This is the selected colour with alpha 0x80, so unselected dots are the same gold at
        // about half opacity.
        scaleCircleNavigator.setNormalCircleColor(Color.parseColor("#80cca058"));
        scaleCircleNavigator.setSelectedCircleColor(Color.parseColor("#cca058"));

        viewPager.setCurrentItem(0);
        indicator.setNavigator(scaleCircleNavigator);

        // The bind makes page scrolls and selections in the pager move the indicator's selected
        // dot.
        ViewPagerHelper.bind(indicator, viewPager);

        // The indicator is hidden only for exactly one entry. An empty list leaves it visible with
        // no dots and the pager with no pages.
        if (rankList.size() == 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }


        // pageViews is a field, so if the view is created again for the same instance, the old
        // pages would stay without this clear and the pager would show every entry twice.
        pageViews.clear();
        //将要分页显示的View装入数组中
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        for (int i = 0; i < rankList.size(); i ++) {
            addPageView(layoutInflater, i);
        }

        // Pages are never inflated on demand. instantiateItem attaches the prebuilt view and
        // returns it as the page key, and isViewFromObject matches by identity. destroyItem only
        // detaches the view, so it can be attached again later.
        PagerAdapter mPagerAdapter = new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }
        };
        viewPager.setAdapter(mPagerAdapter);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    //初始化item视图
    public void addPageView(LayoutInflater layoutInflater, final int position) {
        // Inflating with a null root leaves the page without parent layout params; the pager
        // supplies them when instantiateItem adds the page.
        View pagView = layoutInflater.inflate(R.layout.ranklist_item, null);

        TextView title = (TextView) pagView.findViewById(R.id.rank_dialog_title);
        TextView title_type2 = (TextView) pagView.findViewById(R.id.rank_dialog_title_type2);
        TextView title2 = (TextView) pagView.findViewById(R.id.rank_dialog_title2);
        TextView title2_type2 = (TextView) pagView.findViewById(R.id.rank_dialog_title2_type2);
        TextView title3 = (TextView) pagView.findViewById(R.id.rank_dialog_title3);
        TextView title3_type2 = (TextView) pagView.findViewById(R.id.rank_dialog_title3_type2);
        TextView subTitle = (TextView) pagView.findViewById(R.id.rank_dialog_sub_title);

        TextView rank = (TextView) pagView.findViewById(R.id.rank_dialog_rank);
        ImageView rankButton = (ImageView) pagView.findViewById(R.id.rank_dialog_btn);

        // The rank text is set for both layouts. The first title of each variant receives no text
        // here and shows whatever the layout gives it.
        rank.setText(rankList.get(position).getRank());

        // Only the exact string "2" picks the second layout, which shows the _type2 titles and
        // hides the subtitle. Any other value shows the standard titles plus the subtitle filled
        // from getRank_des.
        if (rankList.get(position).alert_type.equals("2")) {
            title.setVisibility(View.GONE);
            title2.setVisibility(View.GONE);
            title3.setVisibility(View.GONE);
            subTitle.setVisibility(View.GONE);
            title_type2.setVisibility(View.VISIBLE);
            title2_type2.setVisibility(View.VISIBLE);
            title3_type2.setVisibility(View.VISIBLE);
            title2_type2.setText(rankList.get(position).getYear());
            title3_type2.setText(rankList.get(position).getName());

        } else {
            title.setVisibility(View.VISIBLE);
            title2.setVisibility(View.VISIBLE);
            title3.setVisibility(View.VISIBLE);
            subTitle.setVisibility(View.VISIBLE);
            title_type2.setVisibility(View.GONE);
            title2_type2.setVisibility(View.GONE);
            title3_type2.setVisibility(View.GONE);

            title2.setText(rankList.get(position).getYear());
            title3.setText(rankList.get(position).getName());
            subTitle.setText(rankList.get(position).getRank_des());
        }

        rankButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                // Position is captured per page. The list is read again at click time from this
                // fragment's own field.
                JumpUtil.jump(rankList.get(position).getDes(), rankList.get(position).getTarge_id(),
                        rankList.get(position).getLink(), getActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Appending keeps page order equal to call order, which is why the loop in onCreateView
        // must call this with ascending positions.
        pageViews.add(pagView);
    }

    /**
     * This and the following lifecycle overrides keep the base behaviour first and then report the
     * event to the analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


}
