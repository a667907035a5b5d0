/*
 * Wraps Glide so a caller can load an image into a view with one call. Each public method builds
 * its own request from Glide.with on a context and chains decode format, placeholder, error
 * drawable, transformation, caching and animation options before into(). Most methods use the
 * context field, which either constructor sets once. getInstance hands out one lazily built shared
 * instance backed by the application context. Methods that take a Context or Activity parameter
 * bind the request to that caller's lifecycle instead, and pauseRequests and resumeRequests act
 * only on the request manager of the stored context.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.OkHttpClient;

/**
 * Glide 图片加载工具类
 */
public class GlideImageLoader {


    /**
     * Glide.with ties every request started from this field to its lifecycle. An Activity passed
     * to the public constructor ties loads to that Activity, while the singleton's application
     * context keeps them running for the life of the process.
     */
    private Context context;
    /**
     * Applied only by loadResourceWithTransform and loadUrlWithTransform. It sets no animated
     * decoding and a RoundedCornersTransformation with radius 5 and margin 0, which the library
     * measures in pixels, not dp.
     */
    RequestOptions requestOptions = new RequestOptions()
            .dontAnimate()
            .transform(new RoundedCornersTransformation(5, 0));

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed object, so
     * another thread never sees the reference before the constructor has stored the context.
     */
    private static volatile GlideImageLoader instance;


    /**
     * Stores the given context. The OkHttpClient argument is not kept.
     */
    public GlideImageLoader(Context context, OkHttpClient okHttpClient){
        this.context = context;
    }

    /**
     * Instances from getInstance() use the application context for every method that reads the
     * field.
     */
    private GlideImageLoader() {
        this.context = MyApp.getInstance();
    }

    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                // The first check runs without the lock, so calls after creation skip it. This
                // second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }


    /**
     * centerCrop fills the view and crops the overflow. The same mipmap shows while loading and
     * stays when the load fails, so the view is never left empty.
     */
    public void loadUri(ImageView imageView, Uri uri) {
        Glide.with(context).load(uri)
                .centerCrop()
                .placeholder(R.mipmap.morentouxiang)
                .error(R.mipmap.morentouxiang)
                .into(imageView);
    }

    /**
     * PREFER_RGB_565 asks Glide to decode at two bytes per pixel instead of four, which halves
     * bitmap memory. Glide may still use ARGB_8888 for an image with transparency.
     */
    public void loadUrl(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(imageView);
    }

    /**
     * The context parameter shadows the field, so this request follows the caller's lifecycle
     * rather than the stored context. bg_e5e5e5 is drawn until the image arrives.
     */
    public void loadUrlWithContext(Context context, ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.bg_e5e5e5)
                .into(imageView);
    }

    public void loadUrlWithHeaders(ImageView imageView, String imageUrl) {
        // Glide calls getHeaders when it fetches, so the map is rebuilt for each fetch from the
        // current app state, for example the current auth token. GlideUrl's cache key is the URL
        // string alone, so loads of the same URL with different headers share one cache entry.
        GlideUrl glideUrl = new GlideUrl(imageUrl, new Headers() {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> map = new HashMap<>();

                // HTTP_VERSION and VERSION carry the same version name, and UUID and Unique-Id
                // below carry the same id. Each pair sends one value under two header names.
                map.put("HTTP_VERSION", MyApp.getVersionName());
                map.put("VERSION", MyApp.getVersionName());
                map.put("LANG", LanguageUtil.getLocaleLanguage());
                // Appending "" turns the int screen sizes into decimal strings. For example, a
                // width of 1080 is sent as "1080".
                map.put("width", MyApp.getInstance().getScreenWidth() + "");
                map.put("height", MyApp.getInstance().getScreenHeight() + "");
                map.put("UUID", MyApp.getInstance().getUuid());
                map.put("Unique-Id", MyApp.getInstance().getUuid());
                // String concatenation prints null as the text "null". If getAuth_token returns
                // null, the header therefore reads "Bearer null".
                map.put("Authorization", "Bearer " + MyApp.userInfo.getAuth_token());
                map.put("Os", "Android");
                // Each Build field is checked for null and replaced with UNKNOWN, so none of the
                // three device headers carries a null value.
                String androidVersion = Build.VERSION.RELEASE;
                map.put("Os-Version", androidVersion != null ? androidVersion : "UNKNOWN");
                String manufacturer = Build.MANUFACTURER; // 手机制造商
                map.put("Manufacturer", manufacturer != null ? manufacturer : "UNKNOWN");
                String model = Build.MODEL; // 手机型号
                map.put("Model", model != null ? model : "UNKNOWN");
                // getDefaultUserAgent returns the system WebView's default user agent string. It
                // is sent here as the User-Agent header for the image request.
                String useragent = WebSettings.getDefaultUserAgent(context); //ua
                map.put("User-Agent",useragent);
                // The header is "1" only when getNetworkType returns exactly 1. Any other value,
                // including error codes, gives "0".
                map.put("Wifi", NetworkUtil.getNetworkType(context) == 1 ? "1" : "0");
                return map;
            }
        });

        // No decode format, placeholder or transformation is set here, so Glide's defaults apply.
        // Those defaults include the transformation it picks from the ImageView's scaleType.
        Glide.with(context).load(glideUrl).into(imageView);
    }

    /**
     * In Glide, dontAnimate disables animated decoding, so a GIF at this URL is drawn as a still
     * frame. The other non-GIF loaders that call dontAnimate behave the same way.
     */
    public void loadUrlNoAnimate(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .into(imageView);
    }


    /**
     * override(52, 34) makes Glide decode to fit 52 by 34 pixels instead of the view's measured
     * size. The bitmap stays small however large the view is.
     */
    public void loadThumbnail(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .override(52, 34)
                .into(imageView);
    }

    public void loadUrlCached(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .into(imageView);
    }

    public void loadUrlFadeless(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * A failure starts one more request for the same URL through Glide's error request.
     */
    public void loadUrlWithRetry(ImageView imageView, String imageUrl) {
        // skipMemoryCache(true) on both the first request and the error request means neither is
        // read from or written to the memory cache. Each try therefore goes to the disk cache or
        // the network.
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .skipMemoryCache(true)
                .dontAnimate()
                .error(Glide.with(context)
                        .load(imageUrl)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .skipMemoryCache(true)
                        .dontAnimate())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // 图片加载失败时由 error 请求重新加载
                        // Returning true tells Glide the failure is handled, so the target's own
                        // failure handling does not run.
                        return true; // 返回 true 表示已处理失败
                    }

                    // Returning false lets Glide hand the drawable to the ImageView as it normally
                    // would. Only the failure path is intercepted.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false; // 返回 false 表示未处理成功
                    }
                })
                .into(imageView);
    }

    /**
     * asBitmap decodes to a plain Bitmap, so a GIF URL shows its first frame and no GifDrawable is
     * created.
     */
    public void loadBitmapUrl(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(imageView);
    }


    /**
     * An explicit centerCrop overrides the transformation Glide would pick from the view's
     * scaleType. dontAnimate keeps the decode static.
     */
    public void loadUrlCenterCrop(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.bg_e5e5e5)
                .into(imageView);
    }


    public void loadUrlSimple(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .into(imageView);
    }


    public void loadUrlPlaceholder(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.bg_e5e5e5)
                .into(imageView);
    }

    public void loadUrlErrorPlaceholder(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.bg_e5e5e5)
                .into(imageView);
    }


    public void loadUrlFallback(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.bg_e5e5e5)
                .into(imageView);
    }

    /**
     * A transformation set through requestOptions stops into(ImageView) from adding its
     * scaleType-based one. The rounding is therefore the only transformation applied.
     */
    public void loadResourceWithTransform(ImageView imageView, int resourceId) {
        Glide.with(context)
                .load(resourceId)
                .apply(requestOptions)
                .into(imageView);
    }

    public void loadUrlWithTransform(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    public void loadUrlWithContextDefault(Context context, ImageView imageView, String imageUrl, int resourceId) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .placeholder(R.drawable.bg_e5e5e5)
                .into(imageView);
    }

    public void loadBitmapUrlDefault(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(imageView);
    }

    /**
     * CircleTransform is built from the caller's context. Glide applies transformations only to
     * the loaded image, so the mipmap placeholder and error drawable are shown without the circle
     * crop.
     */
    public void loadCircleAvatar(Context context, ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .error(R.mipmap.morentouxiang)
                .placeholder(R.mipmap.morentouxiang)
                .transform(new CircleTransform(context))
                .into(imageView);
    }

    public void loadBitmapUrlNoAnimate(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .into(imageView);
    }


    public void loadUrlPlain(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .into(imageView);
    }

    public void loadUrlFast(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .into(imageView);
    }


    public void loadUrlBasic(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .into(imageView);
    }

    public void resumeRequests() {
        Glide.with(context).resumeRequests();
    }

    /**
     * This and resumeRequests both go through Glide.with on the stored context, so they reach the
     * same request manager. Requests started by loaders that were given another Context or
     * Activity are not paused or resumed.
     */
    public void pauseRequests() {
        Glide.with(context).pauseRequests();
    }


    /**
     * Glide.get returns the single Glide instance whatever context is passed. Glide requires
     * clearMemory to run on the main thread.
     */
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }


    public void trimMemory(Context context) {
        // onLowMemory clears Glide's memory cache, bitmap pool and array pool, so images are
        // decoded again on their next load.
        Glide.get(context).onLowMemory();
    }


    public void loadUrlOnly(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(imageView);
    }

    public void loadUrlBasicAlt(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(imageView);
    }


    public void loadUrlWithPlaceholders(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .error(R.drawable.bg_e5e5e5)
                .placeholder(R.drawable.bg_e5e5e5)
                .into(imageView);
    }

    public void loadUrlNoPlaceholder(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(imageView);
    }

    public void loadBitmapUrlFast(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .into(imageView);
    }


    /**
     * Placeholder and error use the same mipmap, so a failed load leaves the loading image in
     * place rather than swapping it.
     */
    public void loadBitmapUrlWithPlaceholder(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.topic_toppic_default)
                .error(R.mipmap.topic_toppic_default)
                .into(imageView);
    }

    /**
     * asGif accepts only GIF data. A resource that is not a GIF makes the load fail instead of
     * falling back to a still bitmap.
     */
    public void loadGifResource(ImageView imageView, int resourceId) {
        Glide.with(context)
                .asGif()
                .load(resourceId)
                .into(imageView);
    }


    /**
     * dontTransform drops every transformation, including the one Glide would pick from the view's
     * scaleType. The GIF is scaled only by the ImageView itself.
     */
    public void loadGifResourceNormal(ImageView imageView, int resourceId) {
        Glide.with(context)
                .asGif()
                .load(resourceId)
                .dontTransform()
                .priority(Priority.NORMAL)
                .into(imageView);
    }

    /**
     * DiskCacheStrategy.DATA stores only the original downloaded bytes on disk. The 52 by 34
     * decoded result is not cached on disk and is rebuilt from those bytes on a later load.
     */
    public void loadGifUrl(ImageView imageView, String gifUrl) {
        Glide.with(context)
                .asGif()
                .load(gifUrl)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(52, 34)
                .into(imageView);
    }

    public void loadUrlCore(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(imageView);
    }


    /**
     * The radius parameter is not read. Blur radius 50 goes first, then CenterCrop runs on the blurred
     * result.
     */
    public void loadResourceRounded(ImageView imageView, int resourceId, int radius) {
        Glide.with(context)
                .load(resourceId)
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(new BlurTransformation(50), new CenterCrop())
                .into(imageView);
    }


    /**
     * Passing blur and CenterCrop to transform sets both as the transformation in that order and
     * replaces the scaleType default, as in loadResourceRounded.
     */
    public void loadUrlRounded(ImageView imageView, String imageUrl, int radius) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(new BlurTransformation(50), new CenterCrop())
                .into(imageView);
    }


    public void loadResource(ImageView imageView, int resourceId) {
        Glide.with(context)
                .load(resourceId)
                .into(imageView);
    }

    public void loadGifResourceWithContext(Context context, ImageView imageView, int resourceId) {
        Glide.with(context)
                .asGif()
                .load(resourceId)
                .priority(Priority.NORMAL)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }


    public void loadGifUrlWithContext(Context context, ImageView imageView, String gifUrl) {
        Glide.with(context)
                .asGif()
                .load(gifUrl)
                .priority(Priority.NORMAL)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }


    public void loadUrlWithAvatar(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.morentouxiang)
                .error(R.mipmap.morentouxiang)
                .into(imageView);
    }

    /**
     * bitmapTransform builds options that hold only BlurTransformation with radius 10 and sampling
     * 1, so the bitmap is blurred at its decoded size without first being scaled down.
     */
    public void loadBitmapUrlRounded(ImageView imageView, String imageUrl, int radius) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 1)))
                .into(imageView);
    }

    public void loadResourceFast(ImageView imageView, int resourceId) {
        Glide.with(context)
                .load(resourceId)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(imageView);
    }

    public void loadUrlAlt(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(imageView);
    }

    /**
     * radiusInDp is turned into pixels by DensityUtil2 before it goes to RoundedCorners, so callers pass dp,
     * not px.
     */
    public void loadUrlRoundedCorners(ImageView imageView, String imageUrl, float radiusInDp) {
        // Passing RoundedCorners to transform replaces the scaleType default, so the corners are
        // cut on the decoded image itself rather than on a cropped version.
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(new RoundedCorners(DensityUtil2.dp2px(context, radiusInDp)))
                .into(imageView);
    }


    public void loadResourceAvatar(ImageView imageView, int resourceId) {
        Glide.with(context)
                .load(resourceId)
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.morentouxiang)
                .error(R.mipmap.morentouxiang)
                .into(imageView);
    }


    public void loadUrlAvatar(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.morentouxiang)
                .error(R.mipmap.morentouxiang)
                .into(imageView);
    }


    /**
     * Unlike the other avatar loaders, the error drawable differs from the placeholder. A failed
     * load replaces the loading image with company_create_detail_camera.
     */
    public void loadBitmapUrlAvatar(ImageView imageView, String imageUrl) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.morentouxiang)
                .error(R.mipmap.company_create_detail_camera)
                .into(imageView);
    }

    /**
     * Loads the image into the view's background, showing the placeholder while it loads and
     * keeping it when the load fails.
     */
    public void loadBackground(Activity activity, View view, String imageUrl, int placeholder) {
        // Glide.with(activity) binds this load to the Activity's lifecycle, so it pauses on stop
        // and is cleared when the Activity is destroyed.
        Glide.with(activity)
                .load(imageUrl)
                .placeholder(placeholder)
                .into(new CustomViewTarget<View, Drawable>(view) {
                    @Override
                    protected void onResourceLoading(Drawable placeholderDrawable) {
                        view.setBackground(placeholderDrawable);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        view.setBackground(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                    }

                    // Glide calls this when the request is cleared, for example when a new load
                    // starts on the view or the Activity is destroyed. The loaded drawable must no
                    // longer be drawn after that, so the background goes back to the placeholder.
                    @Override
                    protected void onResourceCleared(Drawable placeholderDrawable) {
                        view.setBackground(placeholderDrawable);
                    }
                });
    }

}
