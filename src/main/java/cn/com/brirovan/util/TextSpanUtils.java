/*
 * Turns plain strings into styled text for TextViews: regex scans find hashtags, bracketed emoji
 * names, phone numbers, agreement titles or tags, and the matches get color, font, image or click
 * spans on a SpannableString or SpannableStringBuilder built from the input. Click handlers reach
 * other screens through AppNavigator, UrlHandler or a dial Intent, then report the click to
 * SensorsDataAutoTrackHelper. Many results depend on LanguageUtil.getLocaleLanguage(), which picks
 * image sizes, fixed highlight offsets, the lang_id for page URLs and whether English plural
 * endings are added. Only linkPhoneNumbers installs LinkMovementMethod itself; for the other
 * clickable results the caller's TextView needs it for clicks to register.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.FoodView;
import cn.com.brirovan.fucation.loginguide.CustomTypefaceSpan;
import cn.com.brirovan.model.FoodRelation;
import cn.com.brirovan.model.LabelInterface;
import cn.com.brirovan.model.Subject;
import cn.com.brirovan.widget.EllipsisImageSpan;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpanUtils {

    /**
     * A hashtag is a half-width or full-width '#' followed by one or more ASCII letters, digits,
     * CJK ideographs or '&'; it stops at the first other character, so '#tea time' matches only
     * '#tea'.
     */
    public static final String HASHTAG_PATTERN = "[#＃][0-9a-zA-Z\\u4e00-\\u9fa5&]{1,}";
    /**
     * Each match becomes a clickable, accent-colored, non-underlined span that also covers the
     * '#'. The listener receives a LabelInterface whose title is the tag without its '#'; des and
     * skuid are copied from the first Subject with an equal title and stay unset when data is
     * null, empty or has no match. The listener is only called at click time, so it must be
     * non-null by then.
     */
    public static SpannableStringBuilder linkHashtags(String text, final List<Subject> data, final OnLabelClickListener onLabelClickListener) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        Pattern pattern = Pattern.compile(HASHTAG_PATTERN);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (start != -1) {
                // Both '#' forms are a single char, so start + 1 drops either one and the title
                // can be compared directly with Subject titles.
                final String title = text.substring(start + 1, end);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        LabelInterface labelInterface = new LabelInterface();
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                if (title.equals(data.get(i).getTitle())) {
                                    labelInterface.setDes(data.get(i).getDes());
                                    labelInterface.setSkuid(data.get(i).getSkuid());
                                    break;
                                }
                            }
                        }

                        labelInterface.setTitle(title);
                        onLabelClickListener.onLabelClick(labelInterface);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                // SPAN_EXCLUSIVE_INCLUSIVE lets text later inserted right after the tag join both
                // the click span and the color span.
                spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#C99700"));
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Values above one million get 'M' and above one thousand get 'K', keeping one decimal by
     * cutting the float string two characters past the point, which truncates rather than rounds:
     * '1234567' gives 1.234567 and then '1.2M', '2500' gives '2.5K'. Exactly 1000000 lands in the
     * K branch as '1000.0K'; 1000 and below come back unchanged; null or empty become '0';
     * non-numeric text throws NumberFormatException from Float.valueOf.
     */
    public static String abbreviateCount(String count) {
        if (count == null || TextUtils.isEmpty(count)) {
            count = "0";
        } else {
            float countNumber = Float.valueOf(count);
            if (countNumber > 1000000) {
                String countString = String.valueOf(countNumber / 1000000);
                count = countString.substring(0, countString.indexOf(".") + 1 + 1) + "M";
            } else if (countNumber > 1000) {
                String countString = String.valueOf(countNumber / 1000);
                count = countString.substring(0, countString.indexOf(".") + 1 + 1) + "K";
            }
        }
        return count;
    }

    /**
     * Replaces each bracketed name that EmotionUtil maps to a drawable (-1 means none) with an
     * image span over exactly the bracket text, so the characters stay in the string but the image
     * is drawn in their place. Images are 18dp squares, except the producer tag, which is 36x14dp
     * when the locale contains 'zh' and 29x14dp otherwise.
     */
    public static SpannableString addProducerEmoji(Context context, TextView tv, final SpannableString string) {
        SpannableString spannableString = new SpannableString(string);
        Resources res = context.getResources();

        // Matches '[' plus one or more CJK ideographs or word characters plus ']'; a space or
        // punctuation inside the brackets prevents a match.
        String regex = "\\[([\u4E00-\u9FA5\\w])+\\]";
        Pattern patten = Pattern.compile(regex);
        Matcher matcher = patten.matcher(spannableString);

        while (matcher.find()) {
            String matchStr = matcher.group(); // 得到正则匹配到的串
            int start = matcher.start(); // 正则匹配成功的起始位置，这样与匹配到串结合起来，我们可以做特殊处理
            // 根据正则匹配到的字符,查找对应的资源名称
            String imageName = matchStr;
            int resId = EmotionUtil.getImgByName(imageName);
            if (resId != -1 && start != -1) {
                int length = DensityUtil2.dip2px(context, 18);
                // The drawable's own size is discarded: every image is rescaled to fixed dp
                // dimensions converted to pixels by DensityUtil2.
                Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
                if ("[出品人]".equals(imageName)) {
                    // Any locale string containing 'zh' counts here, covering zh-CN and the other
                    // zh variants alike.
                    if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                        bitmap = Bitmap.createScaledBitmap(bitmap,
                                DensityUtil2.dip2px(context, 36),
                                DensityUtil2.dip2px(context, 14), true);
                    } else {
                        bitmap = Bitmap.createScaledBitmap(bitmap,
                                DensityUtil2.dip2px(context, 29),
                                DensityUtil2.dip2px(context, 14), true);
                    }
                } else {
                    bitmap = Bitmap.createScaledBitmap(bitmap,
                            length,
                            length, true);
                }
                // ALIGN_BOTTOM puts the bottom of the image on the bottom of the line rather than
                // on the text baseline.
                ImageSpan imageSpan = new ImageSpan(context, bitmap, ImageSpan.ALIGN_BOTTOM);

                if (start > -1) {
                    spannableString.setSpan(imageSpan, start, start + imageName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return spannableString;
    }

    /**
     * Same scan as addProducerEmoji on a plain string, with 20dp squares; the '[ht]' tag is
     * 56x18dp in locales containing 'zh' and 34x18dp elsewhere.
     */
    public static SpannableString addHotEmoji(Context context, TextView tv, String content) {
        SpannableString spannableString = new SpannableString(content);
        Resources res = context.getResources();

        String regex = "\\[([\u4E00-\u9FA5\\w])+\\]";
        Pattern patten = Pattern.compile(regex);
        Matcher matcher = patten.matcher(spannableString);

        while (matcher.find()) {
            String matchStr = matcher.group(); // 得到正则匹配到的串
            int start = matcher.start(); // 正则匹配成功的起始位置，这样与匹配到串结合起来，我们可以做特殊处理
            // 根据正则匹配到的字符,查找对应的资源名称
            String imageName = matchStr;
            int resId = EmotionUtil.getImgByName(imageName);
            if (resId != -1 && start != -1) {
                int length = DensityUtil2.dip2px(context, 20);
                Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
                if ("[ht]".equals(imageName)) {
                    if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                        bitmap = Bitmap.createScaledBitmap(bitmap,
                                DensityUtil2.dip2px(context, 56),
                                DensityUtil2.dip2px(context, 18), true);
                    } else {
                        bitmap = Bitmap.createScaledBitmap(bitmap,
                                DensityUtil2.dip2px(context, 34),
                                DensityUtil2.dip2px(context, 18), true);
                    }
                } else {
                    bitmap = Bitmap.createScaledBitmap(bitmap,
                            length,
                            length, true);
                }
                ImageSpan imageSpan = new ImageSpan(context, bitmap, ImageSpan.ALIGN_BOTTOM);

                if (start > -1) {
                    spannableString.setSpan(imageSpan, start, start + imageName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return spannableString;
    }

    /**
     * 添加小标签
     */
    public static SpannableString addSmallEmoji(Context context, TextView tv, String content) {
        // Smaller variant: 13dp squares, '[ht]' at 36x13dp or 29x13dp by locale, and an
        // EllipsisImageSpan instead of a bottom-aligned ImageSpan. Its SPAN_EXCLUSIVE_INCLUSIVE
        // flag, unlike the sibling methods, lets text inserted right after a tag extend the image
        // span.
        SpannableString spannableString = new SpannableString(content);
        Resources res = context.getResources();

        String regex = "\\[([\u4E00-\u9FA5\\w])+\\]";
        Pattern patten = Pattern.compile(regex);
        Matcher matcher = patten.matcher(spannableString);

        while (matcher.find()) {
            String matchStr = matcher.group(); // 得到正则匹配到的串
            int start = matcher.start(); // 正则匹配成功的起始位置，这样与匹配到串结合起来，我们可以做特殊处理
            // 根据正则匹配到的字符,查找对应的资源名称
            String imageName = matchStr;
            int resId = EmotionUtil.getImgByName(imageName);
            if (resId != -1 && start != -1) {
                int length = DensityUtil2.dip2px(context, 13);
                Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
                if ("[ht]".equals(imageName)) {
                    if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                        bitmap = Bitmap.createScaledBitmap(bitmap,
                                DensityUtil2.dip2px(context, 36),
                                DensityUtil2.dip2px(context, 13), true);
                    } else {
                        bitmap = Bitmap.createScaledBitmap(bitmap,
                                DensityUtil2.dip2px(context, 29),
                                DensityUtil2.dip2px(context, 13), true);
                    }
                } else {
                    bitmap = Bitmap.createScaledBitmap(bitmap,
                            length,
                            length, true);
                }
                ImageSpan imageSpan = new EllipsisImageSpan(context, bitmap);

                spannableString.setSpan(imageSpan, start, start + imageName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * Anything above 99 becomes '...'; '99', negatives and null or non-numeric input, whose
     * exception is caught and printed, come back unchanged.
     */
    public static String capAt99(String num) {
        try {
            if (Integer.parseInt(num) > 99) {
                num = "...";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return num;
    }

    /**
     * Display-only counterpart of linkHashtags: the same matches get the accent color but no click
     * span, so no listener or Subject list is needed.
     */
    public static SpannableStringBuilder colorHashtags(String text) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        Pattern pattern = Pattern.compile(HASHTAG_PATTERN);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (start != -1) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#C99700"));
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * Only HTML containing both '<body>' and 'div' is changed. The string is cut just after the
     * first '<div class=' (11 characters), and in the leading part every '<div' gains an inline
     * padding-bottom style, 30px when the screen width is under 1080 and 0px otherwise. Example:
     * '<body><div class="x">' becomes '<body><div style="padding-bottom:30px" class="x">' on a
     * narrow screen. Later divs sit in the untouched tail and keep no added style.
     */
    public static String adjustDivPadding(String str) {
        if (str.contains("<body>") && str.contains("div")) {
            String before = str.substring(0, str.indexOf("<div class=") + 11);
            String after = str.substring(str.indexOf("<div class=") + 11);
            if (ScreenUtils.getScreenWidth(MyApp.getAppContext()) < 1080) {
                before = before.replace("<div", "<div style=\"padding-bottom:30px\"");
            } else {
                before = before.replace("<div", "<div style=\"padding-bottom:0px\"");
            }

            str = before + after;
        }
        return str;
    }

    /**
     * Maps the locale to the lang_id value used in page URLs: 'en' is checked first and gives '3',
     * a 'zh' locale without 'CN' gives '2', and everything else, zh-CN included, gives '1'.
     */
    public static String getLanguageCode() {
        String language;
        if (LanguageUtil.getLocaleLanguage().contains("en")) {
            language = "3";
        } else if (LanguageUtil.getLocaleLanguage().contains("zh") && !LanguageUtil.getLocaleLanguage().contains("CN")) {
            language = "2";
        } else {
            language = "1";
        }
        return language;
    }

    /**
     * Same scan as addProducerEmoji with 18dp squares; the '[楼主]' tag is 26x20dp in locales
     * containing 'zh' and 20x18dp elsewhere.
     */
    public static SpannableString addLandlordEmoji(Context context, TextView tv, final SpannableString string, String content) {
        SpannableString spannableString = new SpannableString(string);
        Resources res = context.getResources();

        String regex = "\\[([\u4E00-\u9FA5\\w])+\\]";
        Pattern patten = Pattern.compile(regex);
        Matcher matcher = patten.matcher(spannableString);

        while (matcher.find()) {
            String matchStr = matcher.group(); // 得到正则匹配到的串
            int start = matcher.start(); // 正则匹配成功的起始位置，这样与匹配到串结合起来，我们可以做特殊处理
            // 根据正则匹配到的字符,查找对应的资源名称
            String imageName = matchStr;
            int resId = EmotionUtil.getImgByName(imageName);
            if (resId != -1 && start != -1) {
                int length = DensityUtil2.dip2px(context, 18);
                Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
                if ("[楼主]".equals(imageName)) {
                    if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                        bitmap = Bitmap.createScaledBitmap(bitmap,
                                DensityUtil2.dip2px(context, 26),
                                DensityUtil2.dip2px(context, 20), true);
                    } else {
                        bitmap = Bitmap.createScaledBitmap(bitmap,
                                DensityUtil2.dip2px(context, 20),
                                DensityUtil2.dip2px(context, 18), true);
                    }
                } else {
                    bitmap = Bitmap.createScaledBitmap(bitmap,
                            length,
                            length, true);
                }
                ImageSpan imageSpan = new ImageSpan(context, bitmap, ImageSpan.ALIGN_BOTTOM);

                spannableString.setSpan(imageSpan, start, start + imageName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

        return spannableString;
    }

    /**
     * Falls back to 0 for anything Integer.parseInt rejects, including null, empty text, decimals
     * such as '1.5' and values beyond int range; the stack trace is printed.
     */
    public static int parseIntSafe(String text){
        int number = 0;
        try {
            number = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return number;
    }

    /**
     * Receives the LabelInterface built when a hashtag made by linkHashtags is clicked.
     */
    public interface OnLabelClickListener {
        void onLabelClick(LabelInterface label);
    }

    /**
     * The typeface is loaded from assets on every call and covers the whole string;
     * SPAN_INCLUSIVE_INCLUSIVE makes text later inserted at either end take the font too. An empty
     * rawText yields a zero-length span.
     */
    public static SpannableStringBuilder applyBrutalFont(Context context, String rawText) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(rawText);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BrutalType-Medium.otf");
        CustomTypefaceSpan span = new CustomTypefaceSpan(typeface);
        ssb.setSpan(span, 0, rawText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return ssb;
    }

    /**
     * Runs two independent passes over rawText, one for each localized title from the string
     * resources, and each occurrence gets a click span plus the accent color. The resource text is
     * compiled as a regex rather than quoted, so any pattern characters in a translation are read
     * as syntax.
     */
    public static SpannableStringBuilder linkAgreementText(String rawText) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(rawText);

        Pattern userAgreementPattern = Pattern.compile(MyApp.getAppContext().getString(R.string.mc_user_agreement));
        Matcher agreementMatcher = userAgreementPattern.matcher(rawText);
        while (agreementMatcher.find()) {
            int start = agreementMatcher.start();
            int end = agreementMatcher.end();
            if (start != -1) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {

                        // A non-empty getTokenType() value from MyApp is passed to
                        // AppNavigator.openWebView as the page; otherwise a built-in page address
                        // is used with query parameters appended.
                        if (MyApp.getInstance().getTokenType() != null && !TextUtils.isEmpty(MyApp.getInstance().getTokenType())) {
                            AppNavigator.openWebView(MyApp.getInstance().getTokenType(), MyApp.getAppContext());
                        } else {
                            String url = "https://m.recipes.example/staticPage/rule";
                            // appendQueryParam returns only the piece to add: the bare address has
                            // no '?', so this adds '?hideShare=1', and the next call sees the '?'
                            // and adds '&lang_id=' plus the code, for example '&lang_id=3' in
                            // English.
                            url += appendQueryParam(url, "hideShare", "1");
                            url += appendQueryParam(url, "lang_id", getLanguageCode());
                            AppNavigator.openWebView(url, MyApp.getAppContext());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                ssb.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                int color = Color.parseColor("#C99700");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                ssb.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        Pattern privacyPolicyPattern = Pattern.compile(MyApp.getAppContext().getString(R.string.mc_private_policy));
        Matcher privacyMatcher = privacyPolicyPattern.matcher(rawText);
        while (privacyMatcher.find()) {
            int start = privacyMatcher.start();
            int end = privacyMatcher.end();
            if (start != -1) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {

                        // Same fallback order as the user agreement link, keyed on getAppChannel()
                        // instead.
                        if (MyApp.getInstance().getAppChannel() != null && !TextUtils.isEmpty(MyApp.getInstance().getAppChannel())) {
                            AppNavigator.openWebView(MyApp.getInstance().getAppChannel(), MyApp.getAppContext());
                        } else {
                            String url = "https://m.recipes.example/staticPage/agreement";
                            url += appendQueryParam(url, "hideShare", "1");
                            url += appendQueryParam(url, "lang_id", getLanguageCode());
                            AppNavigator.openWebView(url, MyApp.getAppContext());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                ssb.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                int color = Color.parseColor("#C99700");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                ssb.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return ssb;
    }

    /**
     * Wraps theme between two localized strings and makes every literal occurrence of it bold and
     * accent-colored; if the surrounding resource text also contains the theme, those occurrences
     * are styled as well.
     */
    public static SpannableStringBuilder highlightCommunityTheme(String theme) {
        String rawString = MyApp.getAppContext().getString(R.string.string_community_attention_theme)
                + theme + MyApp.getAppContext().getString(R.string.string_community_has_new_content);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(rawString);
        // 主题按字面匹配，避免其中的正则特殊字符
        Pattern pattern = Pattern.compile(Pattern.quote(theme));
        Matcher matcher = pattern.matcher(rawString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (start != -1) {

                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#C99700"));
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Only the first literal occurrence of tag is handled. When it is found it always gets the
     * accent color but is made clickable only if url is non-empty. When tag is absent and url is
     * non-empty, the whole text becomes clickable in a second color; with no tag and no url the
     * text comes back unstyled. Clicks go to UrlHandler.handleUrl with the captured activity.
     */
    public static SpannableStringBuilder makeLinkSpan(Activity activity, String text, String tag, String url) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        Pattern pattern = Pattern.compile(Pattern.quote(tag));
        Matcher matcher = pattern.matcher(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                UrlHandler.handleUrl(url, activity, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (start != -1) {
                if (!TextUtils.isEmpty(url)) {
                    spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                int color = Color.parseColor("#C99700");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } else {
            if (!TextUtils.isEmpty(url)) {
                spannableString.setSpan(clickableSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                int color = Color.parseColor("#999999");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                spannableString.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Builds a header chosen by work type ('1' picks the food header, any other value the dynamic
     * one), followed by each related food name in 《》 separated by '、', then links each bracketed
     * name to its detail page. A null foodView gives empty text.
     */
    public static SpannableStringBuilder buildFoodRelationText(Context context, FoodView foodView) {
        if (foodView == null) {
            return new SpannableStringBuilder("");
        }
        StringBuilder sbText = new StringBuilder();
        String hint = "";
        if (foodView.getWork_type().equals("1")) {
            sbText.append(MyApp.getAppContext().getString(R.string.food_second_food));
            hint = MyApp.getAppContext().getString(R.string.food_second_food);
        } else {
            sbText.append(MyApp.getAppContext().getString(R.string.food_second_dynamic));
            hint = MyApp.getAppContext().getString(R.string.food_second_dynamic);
        }

        for (final FoodRelation food : foodView.getRelation_food()) {
            sbText.append("《");
            sbText.append(food.getFood_name());
            sbText.append("》").append("、");
        }
        // Drops the '、' left after the last name.
        sbText.deleteCharAt(sbText.length() - 1);
        String contentText = sbText.toString();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(contentText);
        // Segments are found by scanning for '、' after the header, so the i-th span lines up with
        // the i-th relation only while names contain no '、'. Example with a one-character header
        // 'H' and names A and B: the text is 'H《A》、《B》', the first span is [1,4) over '《A》', then
        // nextStart is 5 and no further '、' exists, so the second span runs [5,8).
        int headLen = hint.length();//第一段标题长度
        int nextStart = headLen;
        int nextStop = contentText.indexOf("、", headLen);
        if (nextStop < 0) {
            nextStop = contentText.length();
        }
        for (int i = 0; i < foodView.getRelation_food().size(); i++) {
            // Anonymous classes can capture only effectively final locals, so each span keeps its
            // own copy of the index here.
            final int index = i;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View widget) {
                    // The click first reports the parent item's id, name and work type to
                    // ShareApi, then opens the related food's detail page only when that relation
                    // has a non-empty id.
                    if (foodView != null) {
                        ShareApi.getInstance().trackFoodDetailWorkClick(foodView.getId(),foodView.getFood_name(),foodView.getWork_type());
                    }

                    if (!TextUtils.isEmpty(foodView.getRelation_food().get(index).getId())) {
                        AppNavigator.openFoodDetail(foodView.getRelation_food().get(index).getId(), context);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, nextStart, nextStop, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            int color = Color.parseColor("#C99700");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, nextStart, nextStop, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            //nextStart和nextStop为下一段的开始位置与结束位置
            nextStart = nextStop + 1;
            nextStop = contentText.indexOf("、", nextStart);
            if (nextStop < 0) {
                nextStop = contentText.length();
            }
        }
        return spannableString;
    }

    /**
     * Highlights a fixed character range of the login_guide_title resource in the accent color and
     * the bundled font. The offsets are hard-coded per locale and must be kept in step with each
     * translation: [14,21) for locales containing 'en', [4,11) for zh with 'CN', [6,9) for other
     * zh. Any other locale leaves both at 0, so the spans are zero-length. A translation shorter
     * than the end offset makes setSpan throw.
     */
    public static SpannableStringBuilder styleLoginGuideTitle(Context context) {
        Log.e("xxx", "language = " + LanguageUtil.getLocaleLanguage());
        String rawText = context.getString(R.string.login_guide_title);
        SpannableStringBuilder ssb = new SpannableStringBuilder(rawText);

        int start = 0, end = 0;

        if (LanguageUtil.getLocaleLanguage().contains("en")) {
            start = 14;
            end = 21;
        } else if (LanguageUtil.getLocaleLanguage().contains("zh")) {
            if (LanguageUtil.getLocaleLanguage().contains("CN")) {
                start = 4;
                end = 11;
            } else {
                start = 6;
                end = 9;
            }
        }

        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#C99700"));
        Typeface customTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/BrutalType-Medium.otf");
        CustomTypefaceSpan brutalTypefaceSpan = new CustomTypefaceSpan(customTypeface);
        ssb.setSpan(brutalTypefaceSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(yellowSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return ssb;
    }

    /**
     * Styles the tail of rawText from a fixed per-locale offset to its end: 26 for 'en', 8 for
     * zh-CN, 10 for other zh. Here start holds the text length and end holds the offset, so the
     * spans run [end, start). Text shorter than the offset comes back unstyled; an English text of
     * 30 characters gets the font and the gray color on characters 26 to 29. Other locales give a
     * zero-length span at 0.
     */
    public static SpannableStringBuilder styleLoginGuideHint(Context context, String rawText) {
        Log.e("xxx", "language = " + LanguageUtil.getLocaleLanguage());
        SpannableStringBuilder ssb = new SpannableStringBuilder(rawText);

        int start = 0, end = 0;

        if (LanguageUtil.getLocaleLanguage().contains("en")) {
            start = rawText.length();
            end = 26;
        } else if (LanguageUtil.getLocaleLanguage().contains("zh")) {
            if (LanguageUtil.getLocaleLanguage().contains("CN")) {
                start = rawText.length();
                end = 8;
            } else {
                start = rawText.length();
                end = 10;
            }
        }

        if (start < end) {
            return ssb;
        }

        ForegroundColorSpan grayColor = new ForegroundColorSpan(Color.parseColor("#666666"));
        Typeface customTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/BrutalType-Medium.otf");
        CustomTypefaceSpan brutalTypefaceSpan = new CustomTypefaceSpan(customTypeface);
        ssb.setSpan(brutalTypefaceSpan, end, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(grayColor, end, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return ssb;
    }

    /**
     * Matches forms like '010-12345678' or '0755 1234567'; the separator is optional, so a plain
     * run of 10 to 12 digits also matches, and with no word boundaries a match can start inside a
     * longer digit run.
     */
    private static final String PHONE_PATTERN = "\\d{3,4}[- ]?\\d{7,8}"; // Matches phone numbers with a 3-4 digit area code

    /**
     * Unlike the other builders, this one writes straight to the TextView: every match becomes a
     * click span that opens the dialer with the number filled in, since ACTION_DIAL does not place
     * the call itself, and then the movement method is installed.
     */
    public static void linkPhoneNumbers(final Context context, TextView textView, String text) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        Pattern pattern = Pattern.compile(PHONE_PATTERN);
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (start != -1) {
                final String phoneNumber = text.substring(start, end);  // Extract the matched phone number

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        // The matched text goes into the tel: URI as is, including any '-' or
                        // space between the two digit groups.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                        context.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);  // Remove underline
                    }
                };

                // Apply clickable span and change the color of the phone number
                spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#C99700"));  // Yellow color
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }


        // Set the modified text to the TextView
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());  // Allow links to be clickable
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Returns only the piece to append, never the full URL, so callers write url +=
     * appendQueryParam(url, ...). The separator depends on the current URL: '?' when it has none,
     * nothing when it already ends in '?' or '&', and '&' otherwise.
     */
    public static String appendQueryParam(String baseUrl, String key, String value) {
        if (baseUrl.contains("?")) {
            // 已有参数
            if (baseUrl.endsWith("?") || baseUrl.endsWith("&")) {
                return key + "=" + value;
            }
            return "&" + key + "=" + value;
        } else {
            // 第一个参数
            return "?" + key + "=" + value;
        }
    }

    /**
     * The contains checks return early before the regex is compiled. Matches are '[' then only
     * digits then ']', such as '[]' or '[12]', while '[a]' or '[1a]' stay plain. color is a packed
     * color int that goes straight into ForegroundColorSpan.
     */
    public static SpannableStringBuilder colorBrackets(String rawText, int color) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(rawText);
        if (!rawText.contains("[") || !rawText.contains("]")) {
            return ssb;
        }
        Pattern pattern = Pattern.compile("\\[\\d*]");  // 匹配 [] 或 [数字] 形式
        Matcher matcher = pattern.matcher(rawText);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            if (start != -1) {
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                ssb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return ssb;
    }

    /**
     * In locales containing 'zh', base comes back as is. Otherwise str is parsed as a float and
     * base is padded with a space on each side, adding 's' unless the value is exactly 1 or -1:
     * '1' and '1.0' give ' day ', while '2' or '0' give ' days '. A null or non-numeric str
     * throws.
     */
    public static String pluralizeSpaced(String str, String base) {
        String language = LanguageUtil.getLocaleLanguage();
        if (language.contains("zh")) {
            return base;
        }

        float number = Float.parseFloat(str);
        if (number == 1f || number == -1f) {
            return " " + base + " ";
        } else {
            return " " + base + "s ";
        }
    }

    /**
     * Unpadded variant in which a null or empty str counts as plural: ('', 'like') gives 'likes',
     * while ('1', 'like') gives 'like'. Non-numeric text still throws.
     */
    public static String pluralizeIfNeeded(String str, String base) {
        String language = LanguageUtil.getLocaleLanguage();

        if (language.contains("zh")) {
            return base;
        }

        if (str == null || TextUtils.isEmpty(str)) {
            return base + "s";
        }

        float number = Float.parseFloat(str);
        if (number == 1f || number == -1f) {
            return base;
        } else {
            return base + "s";
        }
    }

    /**
     * Returns the count joined to its unit. An empty count gives '' in every locale; 'zh' locales
     * join with no space and no plural. Otherwise base is split at its first space into a word and
     * a kept suffix, and only the word is pluralized: ('3', ' view total') gives '3 views total',
     * and ('1', 'view') gives '1 view'.
     */
    public static String formatCountWithUnit(String countStr, String base) {
        if (countStr == null || TextUtils.isEmpty(countStr)) {
            return "";
        }
        if (LanguageUtil.getLocaleLanguage().contains("zh")) {
            return countStr + base;
        }
        if (TextUtils.isEmpty(countStr)) {
            countStr = "0";
        }
        float number = Float.parseFloat(countStr);
        String suffix = "";
        // A unit that keeps its leading space for plain "count + unit" callers is spaced here instead.
        base = base.replaceFirst("^ ", "");

        if (base.contains(" ")) {
            int index = base.indexOf(" ");
            suffix = base.substring(index);
            base = base.substring(0, index);
        }
        if (number == 1f || number == -1f) {
            return countStr + " " + base + suffix;
        } else {
            return countStr + " " + base + "s" + suffix;
        }
    }


    /**
     * Same word and suffix split as formatCountWithUnit, but without the count in front: ('2',
     * 'like now') gives 'likes now'. Only the first space splits, so later words stay in the
     * suffix unchanged. Unlike pluralizeIfNeeded, a null or empty str throws here.
     */
    public static String pluralizeKeepSuffix(String str, String base) {
        String language = LanguageUtil.getLocaleLanguage();
        if (language.contains("zh")) {
            return base;
        }

        float number = Float.parseFloat(str);

        String suffix = "";
        if (base.contains(" ")) {
            int index = base.indexOf(" ");
            suffix = base.substring(index);
            base = base.substring(0, index);
        }

        if (number == 1f || number == -1f) {
            return base + suffix;
        } else {
            return base + "s" + suffix;
        }
    }
}
