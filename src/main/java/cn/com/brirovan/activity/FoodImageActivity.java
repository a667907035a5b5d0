/*
 * Shows the food photos passed in the intent as a full-screen swipeable gallery, opening at the
 * given index with a "current/total" counter. Each page inflates a PhotoView and loads the photo
 * URL with Glide. When a name is given and waterMarkLocation is nonzero, the decoded bitmap is
 * drawn into a WaterMarkView with that name, rendered back to a bitmap, and that result is shown
 * instead. Tapping the close icon, the pager or a photo finishes the activity.
 */
package cn.com.brirovan.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.FoodViewPic;
import cn.com.brirovan.customview.WaterMarkView;
import cn.com.brirovan.util.WatermarkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 查看大图
 */
public class FoodImageActivity extends BaseActivity {

    /**
     * Starting page index, kept as the string from the intent; empty or missing becomes "0", and
     * it is later parsed with Integer.parseInt, so a non-numeric value throws.
     */
    private String position;
    private TextView number;
    private String name;
    private ArrayList<FoodViewPic> picList = new ArrayList<>();
    /**
     * Defaults to 1 when the extra is absent; 0 turns off the watermark path in instantiateItem.
     */
    private int waterMarkLocation;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_image);
        position = getIntent().getStringExtra("position");
        name = getIntent().getStringExtra("name");
        waterMarkLocation = getIntent().getIntExtra("waterMarkLocation",1);
        viewPager = findViewById(R.id.vp_food_image);
        number = findViewById(R.id.tv_number);
        if (TextUtils.isEmpty(position)) {
            position = "0";
        }

        ImageView mDissmiss = (ImageView) findViewById(R.id.pop_dissmiss);
        // picList is replaced by the intent extra; a missing "piclist" falls back to an empty
        // list, so the page counter text below can still call size() on it.
        picList = (ArrayList<FoodViewPic>) getIntent().getSerializableExtra("piclist");
        if (picList == null) {
            picList = new ArrayList<>();
        }
        mDissmiss.setOnClickListener(view -> {
            onDismissClick(view);
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }


            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based while the counter is one-based, e.g. index 2 of 5 photos
                // shows "3/5".
                number.setText(position + 1 + "/" + picList.size());
            }
        });
        viewPager.setOnClickListener(view -> {
            onPagerClick(view);
        });

        PhotoPagerAdapter adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive instead of destroying and
        // reloading them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(Integer.parseInt(position));
        // Sets the counter for the opening page directly, since the page listener only fires on a
        // page change and starting at index 0 causes none.
        number.setText(Integer.parseInt(position) + 1 + "/" + picList.size());
    }

    /**
     * Closes the viewer and reports the click to Sensors analytics.
     */
    @SensorsDataInstrumented
    private void onDismissClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same as onDismissClick but for a tap on the pager itself.
     */
    @SensorsDataInstrumented
    private void onPagerClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            if (picList == null) {
                return 0;
            }
            return picList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated with no parent; it is added to the container at full size below.
            View view = LayoutInflater.from(FoodImageActivity.this).inflate(R.layout.photoprelayout, null);
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_pre);
            // Limits zoom steps to 1x, 1.25x and 1.5x.
            photoView.setScaleLevels(1, 1.25f, 1.5f);
            // No name or a location of 0 means no watermark, so Glide loads the URL straight into
            // the PhotoView.
            if (TextUtils.isEmpty(name) || waterMarkLocation == 0) {
                Glide.with(FoodImageActivity.this)
                        .load(picList.get(position).getFoodurl_photo())
                        .format(DecodeFormat.PREFER_RGB_565)
                        .into(photoView);
            } else {
                // Watermark path: decode as a bitmap first, since WaterMarkView needs the pixels
                // rather than a drawable target.
                Glide.with(FoodImageActivity.this)
                        .asBitmap()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .load(picList.get(position).getFoodurl_photo())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                photoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                WaterMarkView waterMarkView = new WaterMarkView(FoodImageActivity.this);
                                waterMarkView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                                waterMarkView.setText(name);
                                waterMarkView.setImageResource(bitmap);
                                waterMarkView.setLocation(waterMarkLocation);
                                // The view with photo and text is flattened to one bitmap, which a
                                // second Glide load then displays.
                                Bitmap afterBitmap = WatermarkUtils.viewToBitmap(waterMarkView);
                                Glide.with(FoodImageActivity.this)
                                        .load(afterBitmap)
                                        .into(photoView);
                            }
                        });

            }


            photoView.setOnPhotoTapListener((v, x, y) -> onPhotoTap(v, x, y));
            // The returned view doubles as the page key; isViewFromObject matches it by identity.
            container.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            return view;
        }

        /**
         * A tap anywhere on the photo closes the viewer, like the close icon.
         */
        private void onPhotoTap(ImageView view, float x, float y) {
            finish();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
