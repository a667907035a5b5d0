// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable 1.2.x), an ImageView that plays GIFs with the
// library's native decoder, which cannot load under Robolectric here. The code uses it as an ImageView (layouts,
// setImageDrawable with a GifDrawable, visibility); a GIF given as android:src shows its first frame, as the
// platform decodes it.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
