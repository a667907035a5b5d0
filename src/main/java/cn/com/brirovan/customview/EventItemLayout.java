/*
 * A list-row view that inflates an event item layout into itself and fills it from an
 * EventActivityBean. setData shows the cover, the title, a status label, colour and countdown
 * chosen by status code, and the join count. It also wires two clicks. The close area notifies the
 * caller, sends a signed close request for the event id and records a tracking event. The rest of
 * the row routes through AppNavigator with the bean's description, skuid and link. Views are
 * looked up in initViews from both constructors, so setData can follow either.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.EventActivityBean;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.ShareApi;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class EventItemLayout extends RelativeLayout {

    private LinearLayout parentLayout;
    private LinearLayout topView;
    private ImageView coverImage;
    private TextView titleView;
    private TextView statusView;
    private TextView timeView;
    private LinearLayout closeLayout;
    private View lineView;
    private TextView joinNumView;

    private Context context;

    private long createdTime = System.currentTimeMillis() - MyApp.getInstance().getServerTime();
    private OnEventActionListener listener;

    public EventItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initViews();
    }

    public EventItemLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Sends the id, signed by ParamSigner, to the closeEvent API; the subscriber ignores the
     * response, so the row doesn't change on success.
     */
    private void submitAttention(String id) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiSubscriber<UserCenterData> subscriber = new ApiSubscriber<UserCenterData>(MyApp.getAppContext()) {
            @Override
            public void onNext(UserCenterData base) {
            }
        };

        MyApp.mainApiClient.getApi()
                .closeEvent(ParamSigner.signParams(map))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(subscriber);
    }

    private void initViews() {
        // Inflates with this as root, so the item's views become children of this layout and
        // rootView is this layout.
        View rootView = RelativeLayout.inflate(context, R.layout.item_community_attention_event, this);
        parentLayout = rootView.findViewById(R.id.ll_parent);
        topView = rootView.findViewById(R.id.ll_top_view);
        closeLayout = rootView.findViewById(R.id.ll_close);
        coverImage = rootView.findViewById(R.id.niv_event);
        titleView = rootView.findViewById(R.id.tv_event_title);
        statusView = rootView.findViewById(R.id.tv_state);
        timeView = rootView.findViewById(R.id.tv_time);
        lineView = rootView.findViewById(R.id.view_line);
        joinNumView = rootView.findViewById(R.id.tv_join_num);
    }

    public void setData(EventActivityBean bean, OnEventActionListener listener) {
        this.listener = listener;

        topView.setVisibility(VISIBLE);

        MyApp.appHelper.loadUrl(coverImage, bean.getCover_img());
        titleView.setText(bean.getTitle());

        // Only codes "0", "1" and "2" are handled; for any other code the status label, time and
        // line keep what the layout or an earlier setData left.
        switch (bean.getActivity_status()) {
            case "0":
                statusView.setText(context.getString(R.string.activity_item_status_notice));
                statusView.setTextColor(context.getResources().getColor(R.color.color_1ED760));
                timeView.setText(DateUtil.formatCountdown(bean.getActivity_status(), bean.getTime()));
                // joinNumView is hidden only in this branch; no branch here sets it back to
                // visible.
                joinNumView.setVisibility(GONE);
                break;
            case "1": // 进行中
                statusView.setText(context.getString(R.string.activity_item_status_processing));
                statusView.setTextColor(context.getResources().getColor(R.color.color_main));
                timeView.setText(DateUtil.formatCountdown(bean.getActivity_status(), bean.getTime()));
                break;
            case "2":
                statusView.setText(context.getString(R.string.activity_item_status_selection));
                // The line view is hidden only for code "2"; the other branches don't touch its
                // visibility.
                lineView.setVisibility(GONE);
                break;
        }
        // The join count text is set for every status, even when the view is hidden.
        joinNumView.setText(context.getString(R.string.activity_item_join_num, bean.getJoin_num()));

        // Tells the listener first, then sends the close request, then records the click with the
        // event id, title and "1".
        closeLayout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm();
            }
            submitAttention(bean.getId());
            ShareApi.getInstance().trackEventClick(bean.getId(), bean.getTitle(), "1");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Tapping anywhere else in the row opens the bean's target through AppNavigator.
        parentLayout.setOnClickListener((view)->{
            AppNavigator.handleRoute(bean.getDes(), bean.getSkuid(), bean.getLink(), context);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Callback for the close action; onConfirm runs before the close request is sent.
     */
    interface OnEventActionListener {
        void onConfirm();
    }
}
