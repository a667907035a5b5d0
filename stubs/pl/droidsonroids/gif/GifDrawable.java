// Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable 1.2.x). The served AAR decodes with its own
// native library (libpl_droidsonroids_gif.so, built against Android's libc, libjnigraphics and liblog), which cannot
// load under Robolectric here. This stand-in decodes the GIF's first frame with android.graphics.BitmapFactory and
// shows it still; a resource that does not decode fails with IOException, as a broken file does in the library.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        super(res, decodeFirstFrame(res, id));
    }

    private static Bitmap decodeFirstFrame(Resources res, int id) throws IOException {
        TypedValue value = new TypedValue();
        Bitmap bitmap;
        try (InputStream in = res.openRawResource(id, value)) {
            bitmap = BitmapFactory.decodeResourceStream(res, value, in, null, null);
        }
        if (bitmap == null) {
            throw new IOException("GIF resource " + res.getResourceName(id) + " cannot be decoded");
        }
        return bitmap;
    }
}
