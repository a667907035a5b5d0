/*
 * Renders a single-line, centered, end-ellipsized tab title for a MagicIndicator navigator. The
 * navigator drives it through the selection callbacks. While a page scrolls, the text color is
 * blended between the normal and selected colors, and once a page settles the typeface switches
 * too. The four content bounds describe the drawn text box, so an indicator can size itself to the
 * text rather than to the whole view.
 */
package cn.com.brirovan.fucation.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class FontFamilyPagerTitleView extends AppCompatTextView implements net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView {

    // 普通状态字体颜色
    protected int normalColor;
    // 选中状态字体颜色
    protected int selectedColor;
    // 普通状态字体
    protected Typeface normalFont;
    // 选中状态字体
    protected Typeface selectedFont;

    // 字体内部左右填充宽度
    protected int padding = -1;

    public FontFamilyPagerTitleView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 未选中状态：设置普通字体颜色和普通字体
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTypeface(normalFont);
        // The default -1 leaves padding as it is. Any other value is applied left and right, and
        // top and bottom are reset to 0.
        if (padding != -1) {
            setPadding(padding, 0, padding, 0);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Blends only the color, from normal at leavePercent 0 to selected at 1. The typeface
        // changes only in onSelected or onDeselected.
        setTextColor(net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder.eval(leavePercent, normalColor, selectedColor));
    }

    /**
     * 选中状态：设置选中字体颜色和选中字体
     */
    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setTypeface(selectedFont);
        if (padding != -1) {
            setPadding(padding, 0, padding, 0);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The reverse blend: enterPercent 0 gives the selected color and 1 gives the normal color.
        setTextColor(net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder.eval(enterPercent, selectedColor, normalColor));
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        float height = fm.bottom - fm.top;
        // Centers one line of text vertically: a 100 px view whose font metrics span 40 px gives a
        // bottom of 70 here and a top of 30 below.
        return (int) (getHeight() / 2 + height / 2);
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        // Uses getLeft, so the result is in the parent's coordinates. A left of 200, width of 120
        // and text 60 px wide give 230 here and 290 on the right.
        return getLeft() + getWidth() / 2 - bound.width() / 2;
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        return getLeft() + getWidth() / 2 + bound.width() / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        float height = fm.bottom - fm.top;
        return (int) (getHeight() / 2 - height / 2);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public Typeface getmNormalFont() {
        return normalFont;
    }

    public void setmNormalFont(Typeface normalFont) {
        this.normalFont = normalFont;
    }

    public Typeface getmSelectedFont() {
        return selectedFont;
    }

    public void setmSelectedFont(Typeface selectedFont) {
        this.selectedFont = selectedFont;
    }

    public int getmPadding() {
        return padding;
    }

    /*
     * 左右填充宽度
     * */
    public void setmPadding(int padding) {
        // Pass -1 to leave padding untouched on selection changes.
        this.padding = padding;
    }
}
