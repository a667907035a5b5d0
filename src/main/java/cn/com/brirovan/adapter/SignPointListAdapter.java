/*
 * Feeds the integral-center task list in a RecyclerView. Each row shows one task, and the first
 * row of each run of tasks with the same type_id (5, 6, 7 or 8) also shows that group's header.
 * bindTask first resets the reused views, then draws the header, then picks the action button's
 * state from button_type, type_id, is_draw and the num_top/over_num counts, then sets the
 * separators and finally fills the task's icon and texts. Claim buttons in type 6 headers and in
 * type 7 rows send a drawIntegral request. A successful reply is shown as a dialog or toast and
 * then reported to OnTaskActionListener.onTaskClick with the row position.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.IntegralCenterActivity;
import cn.com.brirovan.bean.IntegralBean;
import cn.com.brirovan.bean.IntegralMsgBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.JumpUtil;

import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

//签到页面适配器
public class SignPointListAdapter extends RecyclerView.Adapter<SignPointListAdapter.ViewHolder> {
    /**
     * Used for inflation, string lookups, dialogs, toasts and the progress subscriber; the
     * constructor fills it from the owning activity.
     */
    private Context context;
    /**
     * Stored by reference as passed in. Every lookup, including those inside click handlers, reads
     * this list when it runs, so the caller must call a RecyclerView notify method after changing
     * it.
     */
    private ArrayList<IntegralBean.PointTast> tasks;
    // 各个任务分类的标志
    private boolean typeOneShown = true;
    private boolean typeTwoShown = true;
    private boolean typeThreeShown = true;
    private boolean typeFourShown = true;
    /**
     * The type_id values that mark the four task groups. bindTask compares each row's type_id
     * against them to choose its header and button layout. A row whose type_id matches none gets
     * no header and none of the group-specific button settings.
     */
    private int typeIdFirst = 5;
    private int typeIdSecond = 6;
    private int typeIdThird = 7;
    private int typeIdFourth = 8;
    // 监听对象
    private OnTaskActionListener listener;

    /**
     * Takes the activity as the Context. The list and listener are stored as given, and the
     * listener is called back after a successful claim.
     */
    public SignPointListAdapter(IntegralCenterActivity integralCenterActivity,
                                ArrayList<IntegralBean.PointTast> task, OnTaskActionListener listener) {
        this.context = integralCenterActivity;
        this.tasks = task;
        this.listener = listener;
    }

    /**
     * Inflates integral_task_list without a parent. viewType is not used, since all rows share one
     * layout.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.integral_task_list, null);
        return new ViewHolder(view);
    }

    /**
     * Binds one row. Because holders are recycled, the first steps hide every optional part, so a
     * row never keeps the header, notice, subtitle, claim button or points text from the task it
     * showed before. Each later branch turns on only what its task needs. position is captured in
     * the click handlers below, which read tasks.get(position) when tapped, not when bound.
     */
    public void bindTask(final ViewHolder holder, final int position) {
        holder.topTypeLayout.setVisibility(View.GONE);
        holder.noticeLayout.setVisibility(View.GONE);
        holder.typeSubtitle.setVisibility(View.GONE);
        holder.typeButton.setVisibility(View.GONE);
        holder.taskAddText.setVisibility(View.GONE);
        //onclick事件 控制对应的跳转。
        holder.joinLayout.setEnabled(true);
        // Tapping the action area opens the task's target through JumpUtil using des, skuid and
        // link. throttleFirst passes only the first tap in each 1000 ms window: taps at 0, 400 and
        // 1200 ms give jumps at 0 and 1200.
        RxView.clicks(holder.joinLayout)
                .throttleFirst(1 * 1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        JumpUtil.jumpTo(tasks.get(position).getDes(), tasks.get(position).getSkuid(),
                                tasks.get(position).getLink(), context);
                    }
                });

        // 设置每个分类的头部
        // 第一个分类的时候，设置主分类名称
        if (tasks.get(position).getType_id() == typeIdFirst) {
            // The header goes on the first row of type 5 in the list, each time that row is bound.
            if (position == 0 || tasks.get(position - 1).getType_id() != tasks.get(position).getType_id()) {
                // Marks that this group's header was drawn; resetTypeFlags sets it back to true.
                typeOneShown = false;
                holder.topTypeLayout.setVisibility(View.VISIBLE);
                holder.typeTitle.setText(tasks.get(position).getName_main());

                // getWidth() is 0 until the title has been laid out with its new text. The width
                // is therefore read 100 ms later, after a layout pass has had time to run, and
                // both decorative lines are then set to the title's width.
                holder.typeTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams lp = holder.typeLine1.getLayoutParams();
                        lp.width = holder.typeTitle.getWidth();
                        holder.typeLine1.setLayoutParams(lp);
                        ViewGroup.LayoutParams lp1 = holder.typeLine2.getLayoutParams();
                        lp1.width = holder.typeTitle.getWidth();
                        holder.typeLine2.setLayoutParams(lp1);
                    }
                }, 100);
            }
        }
        //第二个分类的时候，设置副主标题。以及签到按钮显示的控制
        else if (tasks.get(position).getType_id() == typeIdSecond) {
            // Same first-row-of-group test as for type 5: either position 0, or the row above has
            // a different type_id.
            if (position == 0 || tasks.get(position - 1).getType_id() != tasks.get(position).getType_id()) {
                typeTwoShown = false;
                holder.topTypeLayout.setVisibility(View.VISIBLE);
                holder.typeTitle.setText(tasks.get(position).getName_main());
                // The subtitle is shown only when non-empty and is rendered as HTML; otherwise it
                // stays hidden from the reset at the top.
                if (!TextUtils.isEmpty(tasks.get(position).getSubtitle_main())) {
                    holder.typeSubtitle.setVisibility(View.VISIBLE);
                    holder.typeSubtitle.setText(Html.fromHtml(tasks.get(position).getSubtitle_main()));
                }
                // Only the type 6 header shows the notice strip.
                holder.noticeLayout.setVisibility(View.VISIBLE);
                holder.noticeText.setText(tasks.get(position).getNew_over_num_main());
                // The header claim button appears only when is_draw_main is 1; any other value
                // leaves it hidden from the reset.
                if (tasks.get(position).getIs_draw_main() == 1) {
                    holder.typeButton.setVisibility(View.VISIBLE);
                    // Claim taps are throttled to the first in each 1500 ms window (15 * 100), so
                    // quick repeat taps within that window send one request.
                    RxView.clicks(holder.typeButton)
                            .throttleFirst(15 * 100, TimeUnit.MILLISECONDS)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {

                                    HashMap<String, String> map = new HashMap<>();
                                    // The claim request holds only rule_id and the current user's
                                    // uid, and is passed through ParamSigner.sign before being
                                    // sent.
                                    map.put("rule_id", tasks.get(position).getRule_id());
                                    map.put("uid", MyApp.userInfo.getUid());
                                    ParamSigner.sign(map);
                                    // On success the reply is cast to IntegralMsgBean and shown as
                                    // a dialog whose title, message and button label all come from
                                    // the reply.
                                    ProgressSubscriber subscriber = new ProgressSubscriber(context) {
                                        @Override
                                        public void onNext(Object o) {
                                            IntegralMsgBean msgBean = (IntegralMsgBean) o;
                                            showDialog(msgBean);
                                        }

                                        public void showDialog(IntegralMsgBean msgBean) {
                                            new AlertDialog.Builder(context)
                                                    .setTitle(msgBean.getTitle())
                                                    .setMessage(msgBean.getContent())
                                                    .setPositiveButton(msgBean.getButton(), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        @SensorsDataInstrumented
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            // Tapping the dialog button reports the row to the
                                                            // listener first, then records the dialog click for
                                                            // Sensors Analytics.
                                                            listener.onTaskClick(position);
                                                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                                                        }
                                                    })
                                                    .show();
                                        }
                                    };
                                    // The request is sent with the signed map and composed with
                                    // RxSchedulers.ioToMain() before subscribing; the subscriber's
                                    // onNext then opens the dialog.
                                    MyApp.mainApiClient.getGiftOrderApi().drawIntegral(map)
                                            .compose(RxSchedulers.ioToMain())
                                            .subscribe(subscriber);
                                }
                            });
                }
                // Same delayed width matching as the type 5 header.
                holder.typeTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams lp = holder.typeLine1.getLayoutParams();
                        lp.width = holder.typeTitle.getWidth();
                        holder.typeLine1.setLayoutParams(lp);
                        ViewGroup.LayoutParams lp1 = holder.typeLine2.getLayoutParams();
                        lp1.width = holder.typeTitle.getWidth();
                        holder.typeLine2.setLayoutParams(lp1);
                    }
                }, 100);
            }
        }
        //第三个分类的时候，设置主标题与副主标题。
        else if (tasks.get(position).getType_id() == typeIdThird) {
            // Type 7 header: a title plus an optional HTML subtitle, with no notice strip and no
            // header button.
            if (position == 0 || tasks.get(position - 1).getType_id() != tasks.get(position).getType_id()) {
                typeThreeShown = false;
                holder.topTypeLayout.setVisibility(View.VISIBLE);
                holder.typeTitle.setText(tasks.get(position).getName_main());
                if (!TextUtils.isEmpty(tasks.get(position).getSubtitle_main())) {
                    holder.typeSubtitle.setVisibility(View.VISIBLE);
                    holder.typeSubtitle.setText(Html.fromHtml(tasks.get(position).getSubtitle_main()));
                }
                holder.typeTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams lp = holder.typeLine1.getLayoutParams();
                        lp.width = holder.typeTitle.getWidth();
                        holder.typeLine1.setLayoutParams(lp);
                        ViewGroup.LayoutParams lp1 = holder.typeLine2.getLayoutParams();
                        lp1.width = holder.typeTitle.getWidth();
                        holder.typeLine2.setLayoutParams(lp1);
                    }
                }, 100);
            }
        }
        //第四个分类的时候，设置主标题。
        else if (tasks.get(position).getType_id() == typeIdFourth) {
            // Type 8 header: title only.
            if (position == 0 || tasks.get(position - 1).getType_id() != tasks.get(position).getType_id()) {
                typeFourShown = false;
                holder.topTypeLayout.setVisibility(View.VISIBLE);
                holder.typeTitle.setText(tasks.get(position).getName_main());
                holder.typeTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams lp = holder.typeLine1.getLayoutParams();
                        lp.width = holder.typeTitle.getWidth();
                        holder.typeLine1.setLayoutParams(lp);
                        ViewGroup.LayoutParams lp1 = holder.typeLine2.getLayoutParams();
                        lp1.width = holder.typeTitle.getWidth();
                        holder.typeLine2.setLayoutParams(lp1);
                    }
                }, 100);
            }
        }

        // 设置“做任务”按钮父布局的可见行和内部不同分类按钮的设置
        if (tasks.get(position).getButton_type() == 1) {
            // button_type 1 shows the action area. Any other value hides it in the else branch
            // below, so none of the type-specific button settings run.
            holder.doTaskLayout.setVisibility(View.VISIBLE);
            holder.joinLayout.setVisibility(View.VISIBLE);
            //分类不同
            if (tasks.get(position).getType_id() == typeIdFirst) {
                // Type 5 always uses the join style, with no claimed or finished state.
                holder.joinLayout.setVisibility(View.VISIBLE);
                holder.joinLayout.setBackgroundResource(R.drawable.shape_integral_task_join);
                holder.joinText.setTextColor(Color.parseColor("#FFFFFF"));
                holder.joinText.setText(context.getString(R.string.integral_center_join));
            } else if (tasks.get(position).getType_id() == typeIdSecond) {
                // Type 6 button: is_draw 1 means done. Otherwise the task stays open while num_top
                // is greater than over_num. For example, num_top 3 and over_num 1 gives the go-do
                // style, while num_top 3 and over_num 3 falls to the done style. Either style
                // keeps the jump handler set at the top.
                if (tasks.get(position).getIs_draw() == 1) {
                    holder.joinLayout.setBackgroundResource(R.drawable.shape_integral_task_done);
                    holder.joinText.setTextColor(Color.parseColor("#B4B4B4"));
                    holder.joinText.setText(context.getString(R.string.integral_center_done));
                } else {
                    if (tasks.get(position).getNum_top() > tasks.get(position).getOver_num()) {
                        holder.joinLayout.setBackgroundResource(R.drawable.shape_integral_task_join);
                        holder.joinText.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.joinText.setText(context.getString(R.string.integral_center_go4done));
                    } else {
                        holder.joinLayout.setBackgroundResource(R.drawable.shape_integral_task_done);
                        holder.joinText.setTextColor(Color.parseColor("#B4B4B4"));
                        holder.joinText.setText(context.getString(R.string.integral_center_done));
                    }
                }
            } else if (tasks.get(position).getType_id() == typeIdThird) {
                // Type 7 rows show the points reward next to the title.
                holder.taskAddText.setVisibility(View.VISIBLE);
                // Uses the singular label only for exactly 1 point: 1 gives "+1 " plus
                // R.string.integral, while 5 gives "+5 " plus R.string.integrals.
                if (tasks.get(position).getIntegral() == 1) {
                    holder.taskAddText.setText("+" + tasks.get(position).getIntegral() + " " + context.getString(R.string.integral));
                } else {
                    holder.taskAddText.setText("+" + tasks.get(position).getIntegral() + " " + context.getString(R.string.integrals));
                }
                // 领取按钮
                if (tasks.get(position).getIs_draw() == 1) {
                    // Already claimed: shows the claimed text and disables the area, so taps no
                    // longer reach its click handlers.
                    holder.joinLayout.setBackgroundResource(R.drawable.shape_integral_task_done);
                    holder.joinText.setTextColor(Color.parseColor("#B4B4B4"));
                    holder.joinText.setText(context.getString(R.string.integral_center_getted));
                    holder.joinLayout.setEnabled(false);
                } else {
                    //未领取
                    if (tasks.get(position).getNum_top() > tasks.get(position).getOver_num()) {
                        // Not yet reached (num_top above over_num): hides the button and shows
                        // progress instead. The bar's max is 100 (set in ViewHolder), so
                        // getProgress is read on a 0 to 100 scale, and progress_bar supplies the
                        // text beside it.
                        holder.joinLayout.setVisibility(View.GONE);
                        holder.doTaskProgressText.setText(tasks.get(position).getProgress_bar());
                        holder.doTaskProgressBar.setProgress(tasks.get(position).getProgress());
                    } else {

                        // Reached but not yet claimed: shows the claim style and attaches a claim
                        // handler.
                        holder.joinLayout.setVisibility(View.VISIBLE);
                        holder.joinLayout.setBackgroundResource(R.drawable.shape_integral_task_join);
                        holder.joinText.setText(context.getString(R.string.integral_center_get));
                        holder.joinText.setTextColor(Color.parseColor("#FFFFFF"));

                        // Claim taps are throttled to the first in each 1000 ms window. The map is
                        // signed inline in the drawIntegral call. A success shows the reply's
                        // content as a short toast and then reports the row to the listener.
                        RxView.clicks(holder.joinLayout)
                                .throttleFirst(1 * 1000, TimeUnit.MILLISECONDS)
                                .subscribe(new Action1<Void>() {
                                    @Override
                                    public void call(Void aVoid) {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("rule_id", tasks.get(position).getRule_id());
                                        map.put("uid", MyApp.userInfo.getUid());
                                        ProgressSubscriber subscriber = new ProgressSubscriber(context) {

                                            @Override
                                            public void onNext(Object o) {
                                                IntegralMsgBean msgBean = (IntegralMsgBean) o;
                                                showToast(msgBean);
                                            }

                                            public void showToast(IntegralMsgBean msgBean) {
                                                Toast.makeText(context, msgBean.getContent(), Toast.LENGTH_SHORT).show();
                                                listener.onTaskClick(position);
                                            }
                                        };
                                        MyApp.mainApiClient.getGiftOrderApi().drawIntegral(ParamSigner.sign(map))
                                                .compose(RxSchedulers.ioToMain())
                                                .subscribe(subscriber);
                                    }
                                });
                    }
                }
            } else if (tasks.get(position).getType_id() == typeIdFourth) {
                // Type 8 uses the joined background and its own text colour, with the same join
                // label as type 5.
                holder.joinLayout.setVisibility(View.VISIBLE);
                holder.joinLayout.setBackgroundResource(R.drawable.shape_integral_task_joined);
                holder.joinText.setTextColor(Color.parseColor("#AF844E"));
                holder.joinText.setText(context.getString(R.string.integral_center_join));

            }
        } else {
            // 做任务父布局隐藏
            holder.doTaskLayout.setVisibility(View.GONE);
        }
        // 设置任务之间的分隔线的显示隐藏
        if (position < tasks.size() - 1) {
            // Separator choice: a row followed by a row of another type shows taskLine1, and a row
            // followed by the same type shows taskLine. For types [5, 5, 6], row 0 shows taskLine
            // and row 1 shows taskLine1.
            if (tasks.get(position).getType_id() != tasks.get(position + 1).getType_id()) {
                holder.taskLine.setVisibility(View.GONE);
                holder.taskLine1.setVisibility(View.VISIBLE);
            } else {
                holder.taskLine.setVisibility(View.VISIBLE);
                holder.taskLine1.setVisibility(View.GONE);
            }
        } else {
            // The last row shows neither line; this branch also keeps position + 1 within the
            // list.
            holder.taskLine.setVisibility(View.GONE);
            holder.taskLine1.setVisibility(View.GONE);
        }

        // 设置每一个任务的内容
        MyApp.appHelper.loadUrlAvatar(holder.taskIcon, tasks.get(position).getIcon());
        holder.taskTitle.setText(tasks.get(position).getTask_name());
        // The notice and the lower text are each hidden when empty and otherwise rendered as HTML,
        // so their tags are formatted rather than shown as text.
        if (TextUtils.isEmpty(tasks.get(position).getText())) {
            holder.taskNotice.setVisibility(View.GONE);
        } else {
            holder.taskNotice.setVisibility(View.VISIBLE);
            holder.taskNotice.setText(Html.fromHtml(tasks.get(position).getText()));
        }
        if (TextUtils.isEmpty(tasks.get(position).getText_down())) {
            holder.taskProgressText.setVisibility(View.GONE);
        } else {
            holder.taskProgressText.setVisibility(View.VISIBLE);
            holder.taskProgressText.setText(Html.fromHtml(tasks.get(position).getText_down()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return tasks == null ? 0 : tasks.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindTask(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    //重置各分类头部的标识量并刷新
    public void resetTypeFlags() {
        // Sets all four header flags back to true and asks the RecyclerView to rebind every row;
        // bindTask sets a flag to false again when it draws that group's header.
        typeFourShown = true;
        typeThreeShown = true;
        typeTwoShown = true;
        typeOneShown = true;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once when the holder is created, so bindTask only has to set their
     * state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // 每个分类的头部
        private RelativeLayout topTypeLayout;
        private TextView typeTitle;
        private View typeLine1;
        private View typeLine2;
        private TextView typeSubtitle;
        private TextView typeButton;
        // 通知显示布局
        private RelativeLayout noticeLayout;
        private TextView noticeText;
        // 任务显示部分
        private CircleImageView taskIcon;
        private TextView taskTitle;
        private TextView taskNotice;
        private TextView taskProgressText;
        private TextView taskAddText; //添加积分。
        // 做任务切换部分的父布局
        private FrameLayout doTaskLayout;
        // 进度显示父布局
        private LinearLayout doTaskProgressView;
        private TextView doTaskProgressText;
        private ProgressBar doTaskProgressBar;
        // 已完成或未完成图标和文字显示布局
        private LinearLayout joinLayout;
        private ImageView joinYesIcon;
        private TextView joinText;
        // 任务与任务之间的分隔线
        private View taskLine;
        private View taskLine1;

        public ViewHolder(View itemView) {
            super(itemView);
            //最上面的布局

            topTypeLayout = (RelativeLayout) itemView.findViewById(R.id.integral_task_type_top);
            typeTitle = (TextView) itemView.findViewById(R.id.integral_task_type);
            typeLine1 = itemView.findViewById(R.id.integral_task_type_line1);
            typeLine2 = itemView.findViewById(R.id.integral_task_type_line2);
            typeSubtitle = (TextView) itemView.findViewById(R.id.integral_task_type_text);
            typeButton = (TextView) itemView.findViewById(R.id.integral_task_type_button);
            //中间通知的布局
            noticeLayout = (RelativeLayout) itemView.findViewById(R.id.mycenter_integral_noticeview);
            noticeText = (TextView) itemView.findViewById(R.id.mycenter_integral_noticeview_text);

            taskIcon = (CircleImageView) itemView.findViewById(R.id.integral_task_icon);
            taskTitle = (TextView) itemView.findViewById(R.id.integral_task_title);
            taskNotice = (TextView) itemView.findViewById(R.id.integral_task_notice);
            taskProgressText = (TextView) itemView.findViewById(R.id.integral_task_progress);
            taskAddText = (TextView) itemView.findViewById(R.id.integral_task_title_add);
            doTaskLayout = (FrameLayout) itemView.findViewById(R.id.integral_task_dosth);
            //进度部分
            doTaskProgressView = (LinearLayout) itemView.findViewById(R.id.integral_task_dosth_progress_view);
            doTaskProgressText = (TextView) itemView.findViewById(R.id.integral_task_dosth_progress_text);
            doTaskProgressBar = (ProgressBar) itemView.findViewById(R.id.integral_task_dosth_progress);
            // Progress values from the task are applied on this 0 to 100 scale.
            doTaskProgressBar.setMax(100);

            joinLayout = (LinearLayout) itemView.findViewById(R.id.integral_task_joinview);
            joinYesIcon = (ImageView) itemView.findViewById(R.id.integral_task_joinview_yes);
            joinText = (TextView) itemView.findViewById(R.id.integral_task_joinview_text);
            taskLine = itemView.findViewById(R.id.integral_task_line);
            taskLine1 = itemView.findViewById(R.id.integral_task_line1);
        }
    }

    // 监视任务处理的监听器
    public interface OnTaskActionListener {
        /**
         * Called with the row position after a claim succeeds: from the type 6 dialog button, or
         * after the type 7 toast.
         */
        void onTaskClick(int position);

        void onTaskViewClick(View view, int position);
    }

}
