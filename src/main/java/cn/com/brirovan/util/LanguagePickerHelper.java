/*
 * Builds a full-screen, dimmed popup that lists language names and reports the tapped item's index
 * to a single registered listener. One lazily created instance holds the application context, the
 * listener and the most recently built PopupWindow. setListener must be called before any item is
 * tapped, because the click handler calls the listener without a null check.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.KandV;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 语言选择辅助类
 */
public class LanguagePickerHelper {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile LanguagePickerHelper instance;
    private PopupWindow popupWindow;
    /**
     * The application context is captured when the instance is created and is used to inflate the
     * layout and build every item view.
     */
    private Context context = MyApp.getAppContext();
    private PickerListener listener;

    public interface PickerListener {
        void onLanguageSelected(int position);
    }

    private LanguagePickerHelper() {
    }

    public static LanguagePickerHelper getInstance() {
        if (instance == null) {
            synchronized (LanguagePickerHelper.class) {
                if (instance == null) {
                    instance = new LanguagePickerHelper();
                }
            }
        }
        return instance;
    }


    public void setListener(PickerListener listener) {
        this.listener = listener;
    }


    /**
     * 创建语言列表
     */
    public PopupWindow createLanguagePopup(List<KandV> languageList) {
        LayoutInflater inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View tourist_view = inflater.inflate(R.layout.pop_language_select, null);
        LinearLayout llItems = (LinearLayout) tourist_view.findViewById(R.id.language_ll_items);
        // Each entry adds a 1 dp divider followed by a 56 dp centred text row. A row's click
        // passes its index in languageList, so position 0 is the first name. Tapping a row does
        // not dismiss the popup by itself.
        for (int i = 0; i < languageList.size(); i++) {
            final int position = i;
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#EFEFEF"));
            LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil2.dpToPx(context, 1));
            TextView itemView = new TextView(context);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onLanguageSelected(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            itemView.setText(languageList.get(i).getName());
            itemView.setTextColor(Color.parseColor("#AD8748"));
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextSize(18);
            LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil2.dpToPx(context, 56));
            llItems.addView(line, lineParam);
            llItems.addView(itemView, itemParam);
            
            // The root view's listener and the PopupWindow are rebuilt on every pass, so only the
            // window from the last pass is kept and returned. Tapping the dimmed area outside the
            // rows dismisses it.
            tourist_view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            popupWindow = new PopupWindow(tourist_view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setOutsideTouchable(true);
        }
        // With an empty list the loop never runs, so the window from an earlier call is returned,
        // or null on the first call.
        return popupWindow;
    }


}
