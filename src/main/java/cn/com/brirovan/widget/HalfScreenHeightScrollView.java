/*
 * Defines a ScrollView whose measured height is capped at half the screen height, so a long list
 * of content scrolls instead of growing past the middle of the display. It keeps the constructing
 * context so that onMeasure can reach the Activity's window manager.
 */
package cn.com.brirovan.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

import androidx.annotation.RequiresApi;

public class HalfScreenHeightScrollView extends ScrollView {

   private Context context;

   public HalfScreenHeightScrollView(Context context) {
      super(context);
      setContext(context);
   }

   private void setContext(Context context) {
      this.context = context;
   }

   public HalfScreenHeightScrollView(Context context, AttributeSet attrs) {
      super(context, attrs);
      setContext(context);
   }

   public HalfScreenHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      setContext(context);
   }

   @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
   public HalfScreenHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      setContext(context);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // 高度最多为屏幕高度的一半
      try {
         // The cast requires the view to be built with an Activity context; with any other
         // context, the exception is caught and the incoming height spec is used unchanged.
         Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
         DisplayMetrics metrics = new DisplayMetrics();
         display.getMetrics(metrics);

         // AT_MOST lets shorter content stay short; for example, a 1920-pixel-tall display gives a
         // cap of 960 pixels.
         heightMeasureSpec = MeasureSpec.makeMeasureSpec(metrics.heightPixels / 2, MeasureSpec.AT_MOST);
      } catch (Exception e) {
         e.printStackTrace();
      }
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }
}
