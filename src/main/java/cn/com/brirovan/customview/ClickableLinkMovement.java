/*
 * A single shared LinkMovementMethod that acts only on down and up events. It maps the touch to a
 * character offset in the TextView's layout and looks for a ClickableSpan there. It highlights the
 * span on down and calls its onClick on up. Move and other actions return false, so no scrolling
 * happens through this method.
 */
package cn.com.brirovan.customview;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Makes ClickableSpans in a TextView clickable without the TextView scrolling or keeping a
 * selection; a touch outside any span is passed on, so the row itself stays clickable.
 */
public class ClickableLinkMovement extends LinkMovementMethod {

    /**
     * Created on the first getInstance call and reused for every TextView afterwards.
     */
    private static ClickableLinkMovement instance;

    public static ClickableLinkMovement getInstance() {
        if (instance == null) {
            instance = new ClickableLinkMovement();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Converts view coordinates into layout coordinates by removing the padding and adding any
        // scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        // getOffsetForHorizontal snaps to the nearest character even past the end of the text. The
        // line-edge check keeps a tap in the empty space beside a short line from hitting a span
        // at its end.
        ClickableSpan[] links = x < layout.getLineLeft(line) || x > layout.getLineRight(line)
                ? new ClickableSpan[0] : buffer.getSpans(off, off, ClickableSpan.class);
        if (links.length == 0) {
            // Clears any highlight left by an earlier down event.
            Selection.removeSelection(buffer);
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            // When spans overlap, only the first one returned is clicked.
            links[0].onClick(widget);
        } else {
            // On down, the span's range is selected so it shows as pressed until the up event.
            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
        }
        return true;
    }
}
