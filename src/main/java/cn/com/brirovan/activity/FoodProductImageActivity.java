/*
 * Shows food photos full screen in a swipeable pager, starting at the index passed as the
 * "position" extra and showing a "current/total" counter. Before the pictures are ready each page
 * shows a progress bar. A background task then downloads every picture in piclist order with Glide
 * and stamps a seal and the "name" extra on each when a name was given. Once all downloads finish,
 * the adapter is replaced on the main thread so that the pages show the bitmaps. Tapping a photo
 * or the close icon ends the screen.
 */
package cn.com.brirovan.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.FoodViewPic;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.WatermarkUtils;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.schedulers.Schedulers;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 显示菜品大图界面
 */


public class FoodProductImageActivity extends BaseActivity {

    private ViewPager imgpager_pis;
    private TextView tv_number;
    private Button bt_down;
    private ArrayList<FoodViewPic> piclist;
    private ImageView iv_close;
    /**
     * Filled by the background loop in piclist order, one entry per picture, and read by the
     * adapter on the main thread once the loop is done.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Kept as the raw string extra and parsed to an int only after the pictures have loaded.
     */
    private String position;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_image);
        position = getIntent().getStringExtra("position");
        name = getIntent().getStringExtra("name");
        imgpager_pis = (ViewPager) findViewById(R.id.vp_food_image);
        tv_number = (TextView) findViewById(R.id.tv_number);
        iv_close = (ImageView) findViewById(R.id.pop_dissmiss);
        bt_down = (Button) findViewById(R.id.bt_down);
        // The picture list comes from a Serializable extra; getCount, the counter and the download
        // loop all use its size.
        piclist = (ArrayList<FoodViewPic>) getIntent().getSerializableExtra("piclist");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        imgpager_pis.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages are zero-based, so the third of five pages shows "3/5".
                tv_number.setText((i + 1) + "/" + piclist.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        imgpager_pis.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // This first adapter runs while bitmaps is still shorter than piclist, so every page it
        // creates shows only the progress bar.
        imgpager_pis.setAdapter(new PhotoPagerAdapter());
        //显示大图
        Observable.create((Observable.OnSubscribe<ArrayList>) subscriber -> {

            // Failed downloads keep an empty (null) slot, so bitmaps stays as long as piclist and
            // that page shows no picture.
            for (int i = 0; i < piclist.size(); i++) {


                Bitmap myBitmap = null;
                try {
                    // submit().get() blocks until Glide has loaded the image, which is why the
                    // loop runs on the io scheduler rather than the main thread.
                    myBitmap = Glide.with(FoodProductImageActivity.this).asBitmap().load(piclist.get(i).getFoodurl_photo())
                            .centerCrop().submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();

                    // With a non-empty name, the seal image and the name are drawn onto the bottom
                    // right of the photo, and the stamped copy is stored instead of the plain
                    // download.
                    if (!TextUtils.isEmpty(name)) {
                        Bitmap mbmap = BitmapFactory.decodeResource(FoodProductImageActivity.this.getResources(), R.mipmap.mingchuseal);
                        Bitmap resizeMark = WatermarkUtils.addBottomRightWatermark(FoodProductImageActivity.this, myBitmap, mbmap, name);
                        bitmaps.add(resizeMark);
                    } else {
                        bitmaps.add(myBitmap);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    bitmaps.add(null);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    bitmaps.add(null);
                }

            }


            // The emitted list is ignored by onNext; only the signal that every download has ended
            // matters.
            subscriber.onNext(piclist);
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Object>(FoodProductImageActivity.this) {
                    @Override
                    public void onNext(Object object) {
                        LogUtil.logWithTag("=========>","onnext");
                        // A fresh adapter makes every page rebuild now that bitmaps is as long as
                        // piclist, so each page takes the bitmap branch.
                        imgpager_pis.setAdapter(new PhotoPagerAdapter());
                        imgpager_pis.setCurrentItem(Integer.parseInt(position));
                        // Set directly because the page listener fires only on a page change.
                        // Addition runs left to right, so a position of "2" with five pictures
                        // gives 2 + 1 = 3 and then "3/5".
                        tv_number.setText(Integer.parseInt(position) + 1 + "/" + piclist.size());

                    }
                });

    }

    /**
     * instantiateItem returns the page view itself, so isViewFromObject compares by identity and
     * destroyItem removes that same view.
     */
    class PhotoPagerAdapter extends PagerAdapter {


        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return piclist.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View view = LayoutInflater.from(FoodProductImageActivity.this).inflate(R.layout.photoprelayout_product, null);

            final ProgressBar pb = (ProgressBar) view.findViewById(R.id.photo_progress);
            final PhotoView iv = (PhotoView) view.findViewById(R.id.photo_pre);
            // Limits zoom to three steps: minimum 1.0, middle 1.25 and maximum 1.5.
            iv.setScaleLevels(1.0f, 1.25f, 1.5f);

            //如果获取图片为空、设置加载条
            if (bitmaps.size() < piclist.size()) {
                // The downloads have not all finished, so the page shows only the spinner until
                // onNext swaps in a new adapter.
                pb.setVisibility(View.VISIBLE);
            } else {
                pb.setVisibility(View.GONE);
                // bitmaps and piclist line up index by index, so the page at position shows that
                // picture's bitmap.
                iv.setImageBitmap(bitmaps.get(position));

            }

            //点击屏幕退出
            iv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View arg0, float arg1, float arg2) {
                    // A tap on the photo closes the screen.
                    finish();
                }

                // A tap beside the photo closes the screen as well.
                public void onOutsidePhotoTap() {
                    finish();
                }
            });

            // The page fills the pager in both directions.
            container.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            return view;
        }
    }

}
