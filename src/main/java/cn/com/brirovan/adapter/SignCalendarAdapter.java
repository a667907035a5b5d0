/*
 * Lays out a sign-in calendar grid. The first seven positions are weekday headers, and each later
 * position shows one calendar entry offset by seven. Each bind resets the views used by the header
 * or day branch, then applies the day colour, signed state, today marker and gift icon. Tapping a
 * gift icon opens a bubble dialog anchored to that icon, showing the gift amount in a text whose
 * word order depends on the device language.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.SignCenter;
import com.xujiaji.happybubble.BubbleDialog;
import cn.com.brirovan.util.LanguageUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class SignCalendarAdapter extends RecyclerView.Adapter<SignCalendarAdapter.SignCalendarViewHolder> {
    /**
     * The entry at index i is shown at position i + 7; a null list gives zero rows, so not even
     * the headers show.
     */
    private ArrayList<SignCenter.Calendar> calendars;
    LayoutInflater inflater;
    private Context context;

    public SignCalendarAdapter(Activity activity, ArrayList<SignCenter.Calendar> calendars) {
        this.context = activity;
        this.calendars = calendars;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(@NonNull SignCalendarViewHolder holder, int position) {
        // Reset first because the is_sign "2" branch hides the day text, and a reused holder would
        // otherwise stay blank.
        holder.dayText.setVisibility(View.VISIBLE);
        // 前 7 项为星期标题，其后为日期
        if (position <= 6) {
            holder.dayText.setTextColor(Color.parseColor("#4a4a4a"));
            holder.dayText.setTextSize(12);
            holder.todayText.setVisibility(View.GONE);
            SignCalendarViewHolder.getLine(holder).setVisibility(View.VISIBLE);
            holder.giftIcon.setVisibility(View.GONE);
            holder.signedIcon.setVisibility(View.GONE);
        } else {
            // dayText is made visible at the start of every bind, so a holder reused after the
            // is_sign "2" branch shows its text again.
            holder.todayText.setVisibility(View.GONE);
            holder.giftIcon.setVisibility(View.GONE);
            // Day cells use a larger text size than the size-12 headers and hide the header
            // underline.
            holder.dayText.setTextSize(15);
            SignCalendarViewHolder.getLine(holder).setVisibility(View.GONE);
        }
        // Position 0 shows the Sunday string, and positions 1 to 6 show R.string.one to
        // R.string.six.
        if (position == 0) {
            holder.dayText.setText(context.getString(R.string.sun));
        } else if (position == 1) {
            holder.dayText.setText(context.getString(R.string.one));
        } else if (position == 2) {
            holder.dayText.setText(context.getString(R.string.two));
        } else if (position == 3) {
            holder.dayText.setText(context.getString(R.string.three));
        } else if (position == 4) {
            holder.dayText.setText(context.getString(R.string.four));
        } else if (position == 5) {
            holder.dayText.setText(context.getString(R.string.five));
        } else if (position == 6) {
            holder.dayText.setText(context.getString(R.string.six));
        } else {
            if (position > 6) {
                // The gift click handler is set on every day cell, even when the icon ends up
                // hidden, and it captures this position.
                holder.giftIcon.setOnClickListener(v -> showGiftDialog(position, holder, v));

                // Position 10, for example, reads calendars.get(3).
                holder.dayText.setText(calendars.get(position - 7).getDay());

                // A black value of "0" gets one colour and any other value gets a second colour.
                if (calendars.get(position - 7).getBlack().equals("0")) {
                    holder.dayText.setTextColor(Color.parseColor("#9e9b9b9b"));
                } else {
                    holder.dayText.setTextColor(Color.parseColor("#9a7333"));
                }

                if (calendars.get(position - 7).getIs_sign().equals("0")) {
                    holder.todayText.setVisibility(View.GONE);
                    holder.signedIcon.setVisibility(View.VISIBLE);
                    holder.signedIcon.setVisibility(View.GONE);
                } else if (calendars.get(position - 7).getIs_sign().equals("1")) {
                    holder.todayText.setVisibility(View.GONE);
                    // is_sign "1" shows the signed icon, "2" replaces the day number with the
                    // today text, and "0" ends with the signed icon hidden.
                    holder.signedIcon.setVisibility(View.VISIBLE);
                } else if (calendars.get(position - 7).getIs_sign().equals("2")) {
                    holder.todayText.setVisibility(View.VISIBLE);
                    holder.signedIcon.setVisibility(View.GONE);
                    holder.dayText.setVisibility(View.GONE);
                }
                // A gift of "0" hides the icon; any other value shows it and is used as the amount
                // in the dialog text.
                if (calendars.get(position - 7).getGift().equals("0")) {
                    holder.giftIcon.setVisibility(View.GONE);
                } else {
                    holder.giftIcon.setVisibility(View.VISIBLE);
                }


            }
        }


    }

    @Override
    public int getItemCount() {
        // The seven extra rows are the weekday headers.
        return calendars == null ? 0 : calendars.size() + 7;
    }

    @SensorsDataInstrumented
    private void showGiftDialog(int position, SignCalendarViewHolder holder, View v) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.gift_dialog, null);
        TextView textView = (TextView) contentView.findViewById(R.id.bubble_text);
        // Chinese locales join the strings with no spaces and put the integral string before
        // integral_sign_h; other locales add spaces and put the integral string last.
        if (LanguageUtil.getLocaleLanguage().contains("zh")) {
            textView.setText(context.getString(R.string.integral_sign) + calendars.get(position - 7).getGift() + context.getString(R.string.integral) + context.getString(R.string.integral_sign_h));
        } else {
            textView.setText(context.getString(R.string.integral_sign) + " " + calendars.get(position - 7).getGift() + " " + context.getString(R.string.integral_sign_h) + " " + context.getString(R.string.integral));
        }
        // The bubble is placed below the tapped row's gift icon.
        BubbleDialog dialog = new BubbleDialog(context)
                .addContentView(contentView)
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setClickedView(holder.giftIcon)
                .calBar(true);
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @NonNull
    public SignCalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout's root layout_* attributes are not applied at
        // inflation.
        View view = View.inflate(context, R.layout.sign_calendar_item, null);
        SignCalendarViewHolder signCalendarViewHolder = new SignCalendarViewHolder(view);
        return signCalendarViewHolder;
    }


    /**
     * Fields are public for direct use in binding; only the underline goes through a static
     * accessor.
     */
    static class SignCalendarViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;
        public ImageView giftIcon;
        public ImageView signedIcon;
        public TextView todayText;
        private View line;

        public SignCalendarViewHolder(View itemView) {
            super(itemView);
            dayText = (TextView) itemView.findViewById(R.id.sign_calendar_day);
            todayText = (TextView) itemView.findViewById(R.id.sign_calendar_today);
            giftIcon = (ImageView) itemView.findViewById(R.id.sign_calendar_gift);
            signedIcon = (ImageView) itemView.findViewById(R.id.sign_calendar_signed);
            line = itemView.findViewById(R.id.sign_calendar_line);
        }

        private static View getLine(SignCalendarViewHolder holder) {
            return holder.line;
        }
    }
}
