package com.android.emojetextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.com.brirovan.util.SpannableTextUtil;

/**
 * Titles of mixed lists with the kind of item in front as an outlined label, e.g.
 * "[直播] title".
 */
public class EmojiFormatter {

    private EmojiFormatter() {
    }

    public static SpannableStringBuilder prependLabel(String label, String title, Context context) {
        SpannableStringBuilder builder = TextUtils.isEmpty(label)
                ? new SpannableStringBuilder()
                : SpannableTextUtil.buildHighlightText(context, label);
        builder.append(title == null ? "" : title);
        return builder;
    }
}
