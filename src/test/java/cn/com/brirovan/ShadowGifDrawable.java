package cn.com.brirovan;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * android-gif-drawable decodes with its own native library, which does not load on the test JVM. Under this shadow
 * a GIF from resources (GifDrawable(Resources, int) opens it through GifInfoHandle) fails to decode the way a broken
 * file does (IOException), which the app's callers catch.
 * Use: {@code @Config(shadows = ShadowGifDrawable.class, instrumentedPackages = "pl.droidsonroids.gif")}.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifDrawable {
    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        throw new IOException("no native GIF decoder on the test JVM");
    }
}
