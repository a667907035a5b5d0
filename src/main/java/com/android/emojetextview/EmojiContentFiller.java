package com.android.emojetextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.customview.ClickableLinkMovement;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.EmotionTextUtil;
import cn.com.brirovan.util.TextSpanUtils;

/**
 * Fills a TextView with a post's text: emotion tokens become images, a hot post starts with the
 * hot badge, and each "#topic" that is one of the post's topics is drawn in the topic colour and
 * opens that topic's page when tapped.
 */
public class EmojiContentFiller {

    private static final int TOPIC_COLOR = Color.parseColor("#C99700");

    private EmojiContentFiller() {
    }

    public static void fill(String content, final Context context, TextView textView, List<KandV> topics,
                            boolean hot, String source) {
        String text = content == null ? "" : content;
        if (hot) {
            text = "[ht]" + text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(
                EmotionTextUtil.buildEmotionText(text, textView.getTextSize()));
        if (topics != null && !topics.isEmpty()) {
            Matcher matcher = Pattern.compile(TextSpanUtils.HASHTAG_PATTERN).matcher(text);
            while (matcher.find()) {
                String name = text.substring(matcher.start() + 1, matcher.end());
                for (final KandV topic : topics) {
                    if (name.equals(topic.getName())) {
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                AppNavigator.openDynamics(context, topic.getId());
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(TOPIC_COLOR);
                                ds.setUnderlineText(false);
                            }
                        }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
            }
        }
        textView.setText(builder);
        textView.setMovementMethod(ClickableLinkMovement.getInstance());
        // the movement method makes the text clickable; a touch outside any topic goes on to the row
        textView.setClickable(false);
        textView.setLongClickable(false);
    }

    public static void setContent(String content, Context context, TextView textView, List<KandV> topics) {
        fill(content, context, textView, topics, false, "");
    }

    public static void fillContent(String content, Context context, TextView textView, List<KandV> topics, String source) {
        fill(content, context, textView, topics, false, source);
    }
}
