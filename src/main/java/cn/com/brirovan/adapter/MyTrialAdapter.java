/*
 * Shows the user's trial applications as rows. Each row's status label, colors, secondary text and
 * buttons are chosen from the bean's is_pay, trial_status, status, back_food_num and good_type
 * codes, which are compared as strings. onBindViewHolder walks that decision tree for each row. It
 * calls setButtonVisibility to show or hide the bottom, express, feedback and other groups. Taps
 * either navigate directly through AppNavigator or go to the OnTrialItemClickListener given to the
 * constructor. The list starts empty; setTrialList replaces it and appendTrials extends it.
 */
package cn.com.brirovan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.MyTrialBean;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.TimeFormatUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 试吃相关的adapter
 */
public class MyTrialAdapter extends RecyclerView.Adapter<MyTrialAdapter.MyTrialViewHolder> {

    private Context context;

    /**
     * Starts as an empty list, so getItemCount and appendTrials work before any setTrialList call.
     */
    private List<MyTrialBean> trialList = new ArrayList<>();

    /**
     * Called directly by onBackButtonClick and onSubmitFeedbackClick, so it must be non-null when
     * those buttons are tapped.
     */
    private OnTrialItemClickListener listener;

    public MyTrialAdapter(Context context, OnTrialItemClickListener onTrialItemClickListener) {
        this.context = context;
        listener = onTrialItemClickListener;
    }

    @Override
    public int getItemCount() {
        return trialList == null ? 0 : trialList.size();
    }

    /**
     * Takes the caller's list by reference and sends no change notification, so the caller must
     * refresh the adapter. Later appendTrials calls add into this same list.
     */
    public void setTrialList(List<MyTrialBean> mTrialList) {
        trialList = mTrialList;
    }

    public void appendTrials(List<MyTrialBean> trial) {
        // Null or empty batches are ignored, so no zero-length insert is ever reported.
        if (trial != null && trial.size() > 0) {
            trialList.addAll(trial);
            // The new rows start at the old size: with 10 existing and 5 appended, the range is
            // positions 10 to 14.
            notifyItemRangeInserted(trialList.size() - trial.size(), trial.size());
        }
    }


    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(MyTrialViewHolder holder, int position) {
        // Each branch below sets the state label and button visibility afresh, because holders are
        // recycled across rows with different codes.
        final MyTrialBean myTrialBean = trialList.get(position);

        holder.productTrailText.setText(myTrialBean.getName());
        // The whole content area opens the trial detail for this bean's id, whatever its status.
        holder.contentLayout.setOnClickListener(v -> {
            AppNavigator.openTrialDetail(holder.itemView.getContext(), myTrialBean.getId());
        });
        MyApp.appHelper.loadUrl(holder.productImage, myTrialBean.getPictop());

        // is_pay "0" is split further by trial_status and status; is_pay "1" has its own single
        // layout further down.
        if (myTrialBean.getIs_pay().equals("0")) {
            if (myTrialBean.getTrial_status().equals("1")) {
                //等待审核
                holder.stateText.setText(R.string.my_trial_pending);
                holder.stateText.setTextColor(context.getResources().getColor(R.color.white));
                holder.stateText.setBackgroundResource(R.drawable.circle_2_2_1ed760_topleft_bottomright);

                // publish_aduj is parsed as seconds and multiplied by 1000, because Date takes
                // milliseconds.
                Date date_c = new Date(Long.parseLong(myTrialBean.getPublish_aduj()) * 1000);

                DateFormat dfChina = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.CHINA);
                DateFormat dfEng = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US);
                String dateFormat = "";
                // Both medium dates are cut down to month and day. In the Chinese form everything
                // after 年 is kept; if 年 is absent, indexOf gives -1 and the whole string is kept.
                // The US form puts the year after a comma, so only the text before the first comma
                // is kept.
                if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                    String c = dfChina.format(date_c);
                    dateFormat = c.substring(c.indexOf("年") + 1);
                } else {

                    String c = dfEng.format(date_c);
                    dateFormat = c.substring(0, c.indexOf(","));
                }
                // The trimmed date fills the placeholder in application_publication_list_en. The
                // method's StringFormatInvalid suppression silences lint's argument check for this
                // call.
                holder.typeText.setText(String.format(context.getString(R.string.application_publication_list_en), dateFormat));
                holder.typeText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));

                // Pending rows show no button group at all.
                setButtonVisibility(holder, false, false, false, false);
            } else if (myTrialBean.getTrial_status().equals("2")) {
                // With trial_status "2", status "1" renders exactly like the pending case above,
                // date line included.
                if (myTrialBean.getStatus().equals("1")) {

                    holder.stateText.setText(R.string.my_trial_pending);
                    holder.stateText.setTextColor(context.getResources().getColor(R.color.white));
                    holder.stateText.setBackgroundResource(R.drawable.circle_2_2_1ed760_topleft_bottomright);

                    Date date_c = new Date(Long.parseLong(myTrialBean.getPublish_aduj()) * 1000);

                    DateFormat dfChina = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.CHINA);
                    DateFormat dfEng = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US);
                    String dateFormat = "";
                    if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                        String c = dfChina.format(date_c);
                        dateFormat = c.substring(c.indexOf("年") + 1);
                    } else {

                        String c = dfEng.format(date_c);
                        dateFormat = c.substring(0, c.indexOf(","));
                    }
                    holder.typeText.setText(String.format(context.getString(R.string.application_publication_list_en), dateFormat));
                    holder.typeText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));

                    setButtonVisibility(holder, false, false, false, false);
                } else if (myTrialBean.getStatus().equals("2")) {
                    holder.stateText.setText(R.string.my_trial_approved);
                    holder.stateText.setTextColor(context.getResources().getColor(R.color.white));
                    holder.stateText.setBackgroundResource(R.drawable.circle_2_2_c99700_topleft_bottomright);

                    // Only the color is set here; the text comes from the back_food_num branch
                    // below.
                    holder.typeText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));

                    // Shows the bottom, express and feedback groups first. The non-returnable
                    // branch below then hides the feedback group again, so this call must come
                    // before it.
                    setButtonVisibility(holder, true, true, true, false);

                    if (myTrialBean.getBack_food_num().equals("0")) {
                        //没有归还商品
                        holder.submitFeedbackText.setText(R.string.submit_trial_feedback_detail);

                        // Both formatElapsedTime arguments are in seconds: the current time
                        // divided by 1000, and back_end_time parsed as a long.
                        holder.typeText.setText(context.getString(R.string.trail_time) + TimeFormatUtils.formatElapsedTime(System.currentTimeMillis() / 1000, Long.parseLong(myTrialBean.getBack_end_time())));
                    } else {
                        if (myTrialBean.getGood_type().equals("1")) {
                            //可以归还商品
                            holder.typeText.setText(context.getString(R.string.trail_time) + TimeFormatUtils.formatElapsedTime(System.currentTimeMillis() / 1000, Long.parseLong(myTrialBean.getBack_end_time())));

                            // The same feedback group is relabeled as the return action. A tap
                            // then reaches onBackButtonClick, which sends good_type "1" to the
                            // listener.
                            holder.submitFeedbackText.setText(R.string.trail_back);
                            holder.submitFeedbackLayout.setVisibility(View.VISIBLE);

                        } else {
                            //不可以归还商品
                            holder.typeText.setText(R.string.product_back);
                            holder.submitFeedbackLayout.setVisibility(View.GONE);
                        }
                    }

                    // Set on every status "2" row whatever its label; onBackButtonClick decides
                    // the outcome from good_type and back_food_num.
                    holder.submitFeedbackLayout.setOnClickListener(v -> {
                        onBackButtonClick(myTrialBean);
                    });

                    // Express details are opened with the trial id.
                    holder.expressLayout.setOnClickListener(v -> {
                        openExpressDetail(myTrialBean);
                    });

                } else if (myTrialBean.getStatus().equals("3")) {
                    //申请试吃被拒绝
                    holder.stateText.setText(R.string.my_trial_rejected);
                    holder.stateText.setTextColor(context.getResources().getColor(R.color.white));
                    holder.stateText.setBackgroundResource(R.drawable.circle_2_2_e45343_topleft_bottomright);

                    holder.typeText.setText(R.string.trail_fail);
                    holder.typeText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    // Rejected rows hide every button group.
                    setButtonVisibility(holder, false, false, false, false);
                }
            } else if (myTrialBean.getTrial_status().equals("3")) {
                //试吃了结
                if (myTrialBean.getStatus().equals("3")) {
                    //申请试吃被拒绝
                    holder.stateText.setText(R.string.my_trial_rejected);
                    holder.stateText.setTextColor(context.getResources().getColor(R.color.white));
                    holder.stateText.setBackgroundResource(R.drawable.circle_2_2_e45343_topleft_bottomright);

                    holder.typeText.setText(R.string.trail_fail);
                    holder.typeText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    setButtonVisibility(holder, false, false, false, false);
                } else {

                    // Any status other than "3" under trial_status "3" shows the archive label in
                    // grey.
                    holder.stateText.setText(R.string.my_trial_archive);
                    holder.stateText.setTextColor(context.getResources().getColor(R.color.color_999999));
                    holder.stateText.setBackgroundResource(R.drawable.circle_2_2_e5e5e5_topleft_bottomright);

                    // With back_food_num "0", the feedback group is the only visible button. Its
                    // tap goes through onBackButtonClick, which calls the listener for good_type
                    // "1" and otherwise opens back_link.
                    if (myTrialBean.getBack_food_num().equals("0")) {
                        holder.typeText.setText(R.string.trail_end_no_product);
                        holder.typeText.setTextColor(ContextCompat.getColor(context, R.color.color_E45343));

                        setButtonVisibility(holder, false, false, true, false);
                        holder.submitFeedbackText.setText(R.string.submit_trial_feedback_detail);
                        holder.submitFeedbackLayout.setOnClickListener(v -> {
                            onBackButtonClick(myTrialBean);
                        });
                    } else {
                        holder.typeText.setText(R.string.trail_end_have_product);
                        holder.typeText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                        setButtonVisibility(holder, false, false, false, false);
                    }
                }
            }
        } else if (myTrialBean.getIs_pay().equals("1")) {
            //试吃成功
            holder.stateText.setText(R.string.trial_buy_success);
            holder.stateText.setTextColor(context.getResources().getColor(R.color.white));
            holder.stateText.setBackgroundResource(R.drawable.circle_2_2_c99700_topleft_bottomright);

            // Shows the bottom and other groups and hides the express and feedback groups.
            setButtonVisibility(holder, true, false, false, true);

            holder.lookOrdersText.setText(R.string.check_title);
            holder.lookOrdersText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_AD8748));
            holder.lookOrdersText.setOnClickListener(v -> {
                //查看 title 的订单
                openOrderDetail(holder, myTrialBean);
            });

            // lookTrialProductText becomes a feedback action that reports this trial's id and name
            // to the listener.
            holder.lookTrialProductText.setText(R.string.submit_trial_feedback);
            holder.lookTrialProductText.setOnClickListener(v -> {
                onSubmitFeedbackClick(myTrialBean);
            });
        }
    }

    /**
     * Back 按钮
     *
     * @param myTrialBean
     */
    private void onBackButtonClick(MyTrialBean myTrialBean) {
        // good_type "1" goes to the listener with id and name. Otherwise the web link opens only
        // while back_food_num is "0"; any other count makes the tap do nothing.
        if (myTrialBean.getGood_type().equals("1")) {
            listener.onTrialItemClick(myTrialBean.getId(), myTrialBean.getName());
        } else {
            if (myTrialBean.getBack_food_num().equals("0")) {
                AppNavigator.openWebView(myTrialBean.getBack_link(), context);
            }
        }
    }

    /**
     * 查看物流
     *
     * @param myTrialBean
     */
    private void openExpressDetail(MyTrialBean myTrialBean) {
        //查看物流
        AppNavigator.openExpress(context, myTrialBean.getId());
    }

    /**
     * Static because it needs only the holder's context. The literal "trial" is passed to
     * openOrderInfo together with the sale and order ids.
     */
    private static void openOrderDetail(MyTrialViewHolder holder, MyTrialBean bean) {
        AppNavigator.openOrderInfo(holder.itemView.getContext(), bean.getSale_id(), bean.getOrder_id(), "trial");
    }

    /**
     * Uses the same callback as a good_type "1" back action, so the listener cannot tell these two
     * taps apart from its arguments.
     */
    private void onSubmitFeedbackClick(MyTrialBean bean) {
        listener.onTrialItemClick(bean.getId(), bean.getName());
    }


    /**
     * Each flag maps to VISIBLE or GONE, and GONE lets the row collapse the space of hidden
     * groups. Flag order is bottom, express, feedback, other.
     */
    private void setButtonVisibility(MyTrialViewHolder holder, boolean isBottom, boolean isExpress, boolean isSubmit, boolean isOther) {
        holder.bottomLayout.setVisibility(isBottom ? View.VISIBLE : View.GONE);
        holder.expressLayout.setVisibility(isExpress ? View.VISIBLE : View.GONE);
        holder.submitFeedbackLayout.setVisibility(isSubmit ? View.VISIBLE : View.GONE);
        holder.otherLayout.setVisibility(isOther ? View.VISIBLE : View.GONE);
    }

    @Override
    public MyTrialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while binding reads strings and colors from the
        // constructor's context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_trial_item_layout, parent, false);
        return new MyTrialViewHolder(view);
    }

    /**
     * Called with the trial's id and product name by the feedback action and by the back action
     * when good_type is "1".
     */
    public interface OnTrialItemClickListener {
        void onTrialItemClick(String trialId, String trialProductName);
    }

    /**
     * Views are looked up once per inflated row, and the adapter reads them directly through
     * package-private fields.
     */
    static class MyTrialViewHolder extends RecyclerView.ViewHolder {

        ImageView productImage;
        TextView stateText;
        TextView productTrailText;
        TextView typeText;
        RelativeLayout otherLayout;
        LinearLayout submitFeedbackLayout;
        LinearLayout expressLayout;
        LinearLayout bottomLayout;
        TextView lookOrdersText;
        TextView lookTrialProductText;
        TextView submitFeedbackText;
        LinearLayout contentLayout;

        public MyTrialViewHolder(View view) {
            super(view);
            productImage = (ImageView) view.findViewById(R.id.iv_product_content);
            stateText = (TextView) view.findViewById(R.id.tv_trail_state);
            productTrailText = (TextView) view.findViewById(R.id.tv_product_trail);
            typeText = (TextView) view.findViewById(R.id.tv_trial_type);
            otherLayout = (RelativeLayout) view.findViewById(R.id.re_other_layout);
            submitFeedbackLayout = (LinearLayout) view.findViewById(R.id.ll_submit_feedback);
            expressLayout = (LinearLayout) view.findViewById(R.id.ll_view_express);
            bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
            lookOrdersText = (TextView) view.findViewById(R.id.tv_look_orders);
            lookTrialProductText = (TextView) view.findViewById(R.id.tv_look_trial_product);
            submitFeedbackText = (TextView) view.findViewById(R.id.tv_submit_feedback);
            contentLayout = (LinearLayout) view.findViewById(R.id.re_content);
        }
    }
}
