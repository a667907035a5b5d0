/*
 * Builds a one-line profile text from unit, duty and experience, joined by " | " with empty parts
 * skipped. The list overloads use only the first experience entry. The TextView methods all go
 * through setUserInfo, which hides the view when the text comes out empty.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户简介一行: 单位、职务、经历, 用 " | " 隔开; 都为空时隐藏这一行.
 * role 是用户角色, 企业号 ("2") 只显示单位.
 */
public class UserInfoFormatter {

    private static final String SEPARATOR = " | ";
    private static final String ROLE_COMPANY = "2";

    private UserInfoFormatter() {
    }

    public static String format(String unit, String duty, String experience, String role, Context context) {
        List<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(unit)) {
            parts.add(unit);
        }
        // Company accounts stop after the unit, so duty and experience are dropped: unit "A", duty
        // "B", role "2" gives "A", and an empty unit gives "".
        if (ROLE_COMPANY.equals(role)) {
            return TextUtils.join(SEPARATOR, parts);
        }
        if (!TextUtils.isEmpty(duty)) {
            parts.add(duty);
        }
        if (!TextUtils.isEmpty(experience)) {
            parts.add(experience);
        }
        // Example: unit "A", empty duty and experience "C" gives "A | C". All three empty gives
        // "", which setUserInfo treats as hide.
        return TextUtils.join(SEPARATOR, parts);
    }

    public static String format(String unit, List<String> experience, String role, Context context) {
        // A null or empty list counts as no experience, and only the first entry is ever shown.
        String first = experience != null && !experience.isEmpty() ? experience.get(0) : null;
        // This overload has no duty, so the line is the unit and the first experience at most.
        return format(unit, null, first, role, context);
    }

    public static String format(String unit, String duty, List<String> experience, String role, Context context) {
        String first = experience != null && !experience.isEmpty() ? experience.get(0) : null;
        return format(unit, duty, first, role, context);
    }

    public static String formatInfo(String unit, List<String> experience, String role, Context context) {
        return format(unit, experience, role, context);
    }

    public static String buildSubName(String unit, String duty, String experience, String role, Context context) {
        return format(unit, duty, experience, role, context);
    }

    /**
     * 把简介写进 textView, 为空时隐藏它
     */
    public static void setUserInfo(String unit, String duty, String experience, String role, TextView textView, Context context) {
        String info = format(unit, duty, experience, role, context);
        if (TextUtils.isEmpty(info)) {
            // GONE rather than INVISIBLE, so the empty line takes no space in the layout.
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(info);
        }
    }

    public static void bindInfo(String unit, String duty, String experience, String role, TextView textView, Context context) {
        setUserInfo(unit, duty, experience, role, textView, context);
    }

    public static void showInfo(String unit, String duty, String experience, String role, TextView textView, Context context) {
        setUserInfo(unit, duty, experience, role, textView, context);
    }

    public static void showUserInfo(String unit, String duty, String experience, String role, TextView textView, Context context) {
        setUserInfo(unit, duty, experience, role, textView, context);
    }
}
