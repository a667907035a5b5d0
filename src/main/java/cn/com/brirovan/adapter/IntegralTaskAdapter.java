/*
 * Binds point tasks into RecyclerView rows, choosing each row's button look and click action from
 * the task's over_status string. A click either posts IntegralResultEvent(false) and routes to the
 * task link, or sends a signed receiveIntegral request whose subscriber shows the returned content
 * as a toast and posts IntegralResultEvent(true) on the RxBus. The info icon opens a text popup or
 * an image-list popup next to itself. Only the last row shows the footer, and it shows the daily
 * check-in button only when taskType is "1". That button reads the shared ruleId field, which is
 * written when the last row is bound.
 */
package cn.com.brirovan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.IntegralBean;
import cn.com.brirovan.bean.IntegralMsgBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.event.IntegralResultEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.HtmlUtils;
import cn.com.brirovan.widget.popupwindow.TextPopupWindow;

import com.android.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import cn.com.brirovan.subscriber.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IntegralTaskAdapter extends RecyclerView.Adapter<IntegralTaskAdapter.IntegralTaskViewHolder> {
    /**
     * Read at bind time and compared with the position to find the last row; a null list gives
     * zero rows.
     */
    private List<IntegralBean.Task.TaskList> tasks;
    private Context context;
    /**
     * Each show replaces these references with the newest popup of its kind.
     */
    private PopupWindow listPopup;
    private PopupWindow titlePopup;
    private String taskType;//是"1"就展示每日签到按钮
    /**
     * Written each time the last row is bound while taskType is "1". The check-in click reads it
     * when the click happens, not when it subscribes, so it holds the rule id from the most recent
     * bind of the last row.
     */
    private String ruleId = "";

    public IntegralTaskAdapter(Context context, List<IntegralBean.Task.TaskList> tasks, String taskType) {
        this.context = context;
        this.tasks = tasks;
        this.taskType = taskType;
    }

    @NonNull
    @Override
    public IntegralTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout_ attributes are dropped and the
        // RecyclerView gives the row default layout params.
        return new IntegralTaskViewHolder(View.inflate(context, R.layout.integral_task_item_list, null));
    }

    @Override
    public void onBindViewHolder(IntegralTaskViewHolder holder, int position) {
        // Kept final so the click lambdas below act on this row's task.
        final IntegralBean.Task.TaskList task = tasks.get(position);
        holder.getTitle().setText(task.getTask_name());
        holder.getProgress().setText(HtmlUtils.fromHtml(task.getOver_num()));
        // An icon is loaded only when the task has a URL; otherwise the view is hidden so a
        // recycled row shows no stale image.
        if (TextUtils.isEmpty(task.getIcon())) {
            holder.getIcon().setVisibility(View.GONE);
        } else {
            holder.getIcon().setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(task.getIcon())
                    .into(holder.getIcon());
        }

        // Status "0" opens the task link, "2" claims the reward, and "1" and "3" show a grey
        // button. Clicks are throttled to the first one per second.
        if ("0".equals(task.getOver_status())) {
            holder.getButton().setBackgroundResource(R.drawable.circle_52_faf5e6);
            holder.getButton().setTextColor(ContextCompat.getColor(context, R.color.color_main));
            holder.getButton().setText(context.getString(R.string.integral_center_go4done));
            RxView.clicks(holder.getButton()).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                openTaskLink(task);
            });
        } else if ("1".equals(task.getOver_status())) {
            holder.getButton().setBackgroundResource(R.drawable.circle_52_e5e5e5);
            holder.getButton().setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
            holder.getButton().setText(context.getString(R.string.integral_center_done));
            // RxView.clicks installs its own click listener, so clearing it here stops a recycled
            // holder from keeping a link or claim action from an earlier row.
            holder.getButton().setOnClickListener(null);
        } else if ("2".equals(task.getOver_status())) {
            holder.getButton().setBackgroundResource(R.drawable.circle_52_c99700);
            holder.getButton().setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.getButton().setText(context.getString(R.string.integral_center_get));
            RxView.clicks(holder.getButton()).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                claimReward(task, aVoid);
            });
        } else if ("3".equals(task.getOver_status())) {
            holder.getButton().setBackgroundResource(R.drawable.circle_52_e5e5e5);
            holder.getButton().setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
            holder.getButton().setText(context.getString(R.string.integral_center_getted));
            holder.getButton().setOnClickListener(null);
        }

        // The icon stays visible when either a message or a non-empty toast list is present. On
        // click the text message wins, and the image list is used only when the message is empty.
        if (TextUtils.isEmpty(task.getToast_msg()) && (task.getToast_list() == null || task.getToast_list().size() <= 0)) {
            holder.getToastIcon().setVisibility(View.GONE);
        } else {
            holder.getToastIcon().setVisibility(View.VISIBLE);
            holder.getToastIcon().setOnClickListener(v -> {
                if (!TextUtils.isEmpty(task.getToast_msg()))
                    showToastMessage(holder.getToastIcon(), task.getToast_msg());
                else
                    showToastList(holder.getToastIcon(), task.getToast_list());
                // The analytics click is recorded after the popup is opened.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Only the first row shows the top line.
        if (position == 0) holder.getTopLine().setVisibility(View.VISIBLE);
        else holder.getTopLine().setVisibility(View.GONE);

        // The last row hides its divider and shows the footer. For example, with 5 tasks this
        // branch runs for position 4.
        if (position + 1 == tasks.size()) {
            holder.getLine().setVisibility(View.GONE);
            holder.getLayoutDown().setVisibility(View.VISIBLE);
            if ("1".equals(taskType)) {
                holder.getJoinView().setVisibility(View.VISIBLE);
                // Saved here because the footer's button acts for the whole list. It uses the rule
                // id of the task bound at the last position.
                ruleId = task.getRule_id();
                // The request is built like claimReward's, but takes rule_id from the shared field
                // and uses DailyRewardSubscriber.
                RxView.clicks(holder.getJoinView()).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                    HashMap<String, String> stringHashMap2 = new HashMap<>();
                    stringHashMap2.put("rule_id", ruleId);
                    stringHashMap2.put("uid", MyApp.userInfo.getUid());
                    ApiSubscriber subscriber = new DailyRewardSubscriber(context);
                    goTODo(stringHashMap2, subscriber);
                });
            } else {
                holder.getJoinView().setVisibility(View.GONE);
            }
        } else {
            holder.getLine().setVisibility(View.VISIBLE);
            holder.getLayoutDown().setVisibility(View.GONE);
        }
    }

    /**
     * 领取积分
     */
    private void claimReward(IntegralBean.Task.TaskList task, Void o1) {
        // Sends the row's rule_id together with the current user's uid.
        HashMap<String, String> stringHashMap2 = new HashMap<>();
        stringHashMap2.put("rule_id", task.getRule_id());
        stringHashMap2.put("uid", MyApp.userInfo.getUid());
        ApiSubscriber subscriber = new RuleClaimSubscriber(context);
        goTODo(stringHashMap2, subscriber);
    }

    /**
     * Passes the parameter map through ParamSigner before the receiveIntegral call, then applies
     * ApiTransformer. The given subscriber decides what happens with the response, so claims and
     * check-ins share this request path.
     */
    private void goTODo(HashMap<String, String> stringHashMap, ApiSubscriber subscriber) {
        MyApp.mainApiClient.getApi()
                .receiveIntegral(ParamSigner.signParams(stringHashMap))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(subscriber);
    }

    /**
     * 领取规则
     */
    class RuleClaimSubscriber extends ApiSubscriber<IntegralMsgBean> {

        /**
         * Shows the server's content text and then posts IntegralResultEvent(true) to report a
         * successful claim.
         */
        @Override
        public void onNext(IntegralMsgBean integralMsgBean) {
            Toast.makeText(IntegralTaskAdapter.this.context, integralMsgBean.getContent(), Toast.LENGTH_SHORT).show();
            RxBus.getInstance().post(new IntegralResultEvent(true));
        }

        public RuleClaimSubscriber(Context context) {
            super(context);
        }
    }

    /**
     * 每日签到
     */
    class DailyRewardSubscriber extends ApiSubscriber<IntegralMsgBean> {

        /**
         * Its onNext matches RuleClaimSubscriber's; only the request that feeds it is different.
         */
        @Override
        public void onNext(IntegralMsgBean integralMsgBean) {
            Toast.makeText(IntegralTaskAdapter.this.context, integralMsgBean.getContent(), Toast.LENGTH_SHORT).show();
            RxBus.getInstance().post(new IntegralResultEvent(true));
        }

        public DailyRewardSubscriber(Context context) {
            super(context);
        }
    }

    /**
     * 跳转链接
     */
    @SuppressLint("CheckResult")
    private void openTaskLink(IntegralBean.Task.TaskList task) {
        // The event is posted before navigation starts. String concatenation turns skuid into a
        // string whatever its type, and a null skuid becomes "null".
        RxBus.getInstance().post(new IntegralResultEvent(false));
        AppNavigator.handleRoute(task.getDes(), "" + task.getSkuid(), task.getLink(), context);
    }

    /**
     * 积分规则 - 展示图片层
     */
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    private void showToastList(ImageView button, List<IntegralBean.Task.TaskList.ToastList> toastList) {
        // The popup is focusable (last argument true). Its nested RecyclerView gets a fresh
        // ToastAdapter over the task's image list.
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.pop_integral_list, null);
        listPopup = new PopupWindow(popupWindowView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        RecyclerView recyclerView = popupWindowView.findViewById(R.id.pop_recycler);
        recyclerView.setAdapter(new ToastAdapter(context, toastList));

        listPopup.setOutsideTouchable(true);
        // An empty ColorDrawable background is set along with outside-touchable, so a tap outside
        // the popup closes it.
        listPopup.setBackgroundDrawable(new ColorDrawable());
        // The popup drops below the icon, shifted 11dp to the left and 2dp down.
        listPopup.showAsDropDown(button, (int) MyApp.dpToPxF(-11f), (int) MyApp.dpToPxF(2f), Gravity.BOTTOM);
    }

    /**
     * 积分规则 - 展示文字层
     */
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    private void showToastMessage(ImageView button, String toast_msg) {
        // marginBottom is half the screen height minus the icon's screen y. For example, on a
        // 2000px screen an icon at y 1200 gives -200, so the text opens above the icon through
        // TextPopupWindow. An icon at y 600 gives 400, so a dropdown opens below it.
        int[] location = new int[2];
        button.getLocationOnScreen(location);
        int marginBottom = MyApp.getInstance().getScreenHeight() / 2 - location[1];

        if (marginBottom <= 0) {
            int y = (int) MyApp.dpToPxF(2f);
            TextPopupWindow textPopupWindow = new TextPopupWindow(context, toast_msg);
            // The negative y lifts the popup 2dp clear of the icon's top edge.
            textPopupWindow.showAboveAnchor(button, (int) MyApp.dpToPxF(-11f), -y);
        } else {
            int y = (int) MyApp.dpToPxF(2f);
            View popupWindowView = LayoutInflater.from(context).inflate(R.layout.pop_integral_title, null);
            TextView pop_tv = popupWindowView.findViewById(R.id.pop_tv);
            pop_tv.setText(toast_msg);

            // The popup wraps its content and is focusable; RecyclerView.LayoutParams.WRAP_CONTENT
            // is the same constant as in ViewGroup.LayoutParams.
            titlePopup = new PopupWindow(popupWindowView,
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    true
            );

            titlePopup.setOutsideTouchable(true);
            titlePopup.setBackgroundDrawable(new ColorDrawable());
            titlePopup.showAsDropDown(button, (int) MyApp.dpToPxF(-11f), y);
        }
    }

    @Override
    public int getItemCount() {
        return tasks == null ? 0 : tasks.size();
    }

    /**
     * Finds the row's views once per holder. Note that button maps to integral_task_joinview and
     * joinView maps to integral_button: the per-task action uses button, and the footer check-in
     * uses joinView.
     */
    public static class IntegralTaskViewHolder extends RecyclerView.ViewHolder {
        private TextView button;
        private CircleImageView icon;
        private TextView title;
        private TextView progress;
        private ImageView toastIcon;
        private TextView joinView;
        private View line;
        private View topLine;
        private LinearLayout layoutDown;

        public IntegralTaskViewHolder(View itemView) {
            super(itemView);
            this.button = itemView.findViewById(R.id.integral_task_joinview);
            this.icon = itemView.findViewById(R.id.integral_task_icon);
            this.title = itemView.findViewById(R.id.integral_task_title);
            this.progress = itemView.findViewById(R.id.integral_task_progress);
            this.toastIcon = itemView.findViewById(R.id.integral_task_toast);
            this.joinView = itemView.findViewById(R.id.integral_button);
            this.line = itemView.findViewById(R.id.v_line);
            this.topLine = itemView.findViewById(R.id.v_top);
            this.layoutDown = itemView.findViewById(R.id.layout_down);
        }

        public TextView getButton() {
            return button;
        }

        public CircleImageView getIcon() {
            return icon;
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getProgress() {
            return progress;
        }

        public ImageView getToastIcon() {
            return toastIcon;
        }

        public TextView getJoinView() {
            return joinView;
        }

        public View getLine() {
            return line;
        }

        public LinearLayout getLayoutDown() {
            return layoutDown;
        }

        public View getTopLine() {
            return topLine;
        }
    }
}
