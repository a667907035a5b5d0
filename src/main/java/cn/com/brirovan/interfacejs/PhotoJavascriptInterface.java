/*
 * A WebView JavaScript bridge that opens a full-screen, swipeable viewer of watermarked images
 * when page script calls openImage with one of the known URLs. openImage loads every URL in order
 * on an io thread through Glide and adds a bottom-right seal watermark to each. The results go
 * into the shared bitmaps list, whose index i matches URL i. On the main thread, the first result
 * builds the popup and ViewPager once, reuses them on later openings, and shows them at the tapped
 * image. Each later result refreshes PhotoAdapter, which shows a placeholder and progress bar for
 * any position not yet loaded or failed. isIdle blocks new openings until the popup is dismissed,
 * which also unsubscribes the load.
 */
package cn.com.brirovan.interfacejs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.util.WatermarkUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片放大
 */

public class PhotoJavascriptInterface {

    /**
     * The popup is shown centered over this view.
     */
    private View anchorView;
    /**
     * Their order sets the page order and the bitmap indexes.
     */
    private List<String> imageUrls;
    private Context context;
    private PopupWindow popupWindow;
    private int currentIndex;
    private List<Bitmap> bitmaps = new ArrayList<>();
    private Subscription subscription;
    /**
     * True while no viewer is open; openImage does nothing while it is false.
     */
    private boolean isIdle = true;
    private TextView numberText;
    private ViewPager viewPager;
    private PhotoAdapter photoAdapter;

    public PhotoJavascriptInterface(Context context, List imageUrls, View anchorView) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.anchorView = anchorView;
    }

    /**
     * WebView calls JavascriptInterface methods on its own background thread; subscribeOn below
     * moves the URL emission onto the main thread.
     */
    @JavascriptInterface
    public void openImage(String currentImg) {
        //要取反
        if (isIdle) {
            isIdle = false;
            // The decoded bitmaps are reused when the count already matches the URL list and none
            // failed. Otherwise the list is rebuilt from scratch.
            if (bitmaps.size() != imageUrls.size() || bitmaps.contains(null)) {
                bitmaps.clear();
            }
            // Index of the tapped image, used for the starting page and the counter.
            currentIndex = imageUrls.indexOf(currentImg);
            //载入图片并加水印
            subscription = Observable.from(imageUrls)
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .observeOn(rx.schedulers.Schedulers.io())
                    .map(new Func1<String, List<Bitmap>>() {
                        @Override
                        public List<Bitmap> call(String s) {
                            // Each URL adds at most one bitmap, in order, so position i in bitmaps
                            // lines up with URL i. A failed load adds null, so every later image
                            // keeps its position.
                            if (bitmaps == null || bitmaps.size() < imageUrls.size()) {
                                try {
                                    // get() blocks the io thread until the image is ready;
                                    // Integer.MIN_VALUE is Glide's original-size value for both
                                    // dimensions.
                                    Bitmap source = Glide.with(context).asBitmap().load(s).centerCrop().submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                    // Adds the seal mipmap as a bottom-right watermark with empty
                                    // text.
                                    Bitmap watermarkBitmap = WatermarkUtils.addBottomRightWatermark(context, source, BitmapFactory.decodeResource(context.getResources(), R.mipmap.mingchuseal), "");
                                    bitmaps.add(watermarkBitmap);

                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    // A failed load still takes its slot, so later images keep
                                    // their positions.
                                    bitmaps.add(null);
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                    bitmaps.add(null);
                                }
                            }
                            // The whole shared list is emitted once per URL, so the steps below
                            // run once for each image.
                            return bitmaps;
                        }
                    })
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .map(new Func1<Object, Object>() {
                        @Override
                        public Object call(Object bitmapList) {
                            // The popup and pager are built on the first emission only and kept
                            // for later openings.
                            if (popupWindow == null) {
                                View contentView = LayoutInflater.from(context).inflate(R.layout.activity_food_image, null, false);
                                numberText = (TextView) contentView.findViewById(R.id.tv_number);
                                viewPager = (ViewPager) contentView.findViewById(R.id.vp_food_image);
                                photoAdapter = new PhotoAdapter();
                                viewPager.setAdapter(photoAdapter);
                                viewPager.setCurrentItem(currentIndex);
                                // The counter is 1-based: index 2 of 5 images reads "3/5".
                                numberText.setText((currentIndex + 1) + "/" + imageUrls.size());
                                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        numberText.setText((position + 1) + "/" + imageUrls.size());
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                                // Full screen and focusable, so it takes input until dismissed.
                                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        // Dismissing allows the next openImage call and stops any
                                        // loads still pending.
                                        isIdle = true;
                                        if (subscription != null) {
                                            subscription.unsubscribe();
                                        }
                                    }
                                });
                                popupWindow.setOutsideTouchable(false);
                            }
                            // Only the first emission of each opening shows the popup; the current
                            // item is set again because the pager may still hold the page from an
                            // earlier opening.
                            if (!popupWindow.isShowing()) {
                                popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
                                viewPager.setCurrentItem(currentIndex);
                            }
                            // The returned value is ignored by the subscriber.
                            return "";
                        }
                    })
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            // The adapter is refreshed after every bitmap, so pages already
                            // created replace their placeholder once their image has loaded.
                            photoAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * One page per URL, each filled from bitmaps at the same position.
     */
    public class PhotoAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);

        }

        @Override
        public int getCount() {
            // Counted from the URLs rather than the bitmaps, so all pages exist before their
            // images arrive.
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public View createPage(ViewGroup container, int position) {
            final LayoutInflater inflater = LayoutInflater.from(container.getContext());
            final View view = inflater.inflate(R.layout.photoprelayout, null);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.photo_progress);
            PhotoView pic = (PhotoView) view.findViewById(R.id.photo_pre);
            // Sets the minimum, middle and maximum zoom levels.
            pic.setScaleLevels(1, 1.25f, 1.5f);
            // Example: with two bitmaps loaded, position 3 gives 1 < 3 and shows the placeholder;
            // a null slot from a failed load does the same.
            if (bitmaps.size() - 1 < position || bitmaps.get(position) == null) {
                pic.setImageResource(R.mipmap.placeholder4);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
                pic.setImageBitmap(bitmaps.get(position));
            }
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild the pages, which is how
            // loaded bitmaps replace placeholders.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that createPage added for this position.
            container.removeView((View) object);
        }


    }
}
