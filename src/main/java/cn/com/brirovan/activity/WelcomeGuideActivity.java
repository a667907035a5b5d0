/*
 * Full-screen welcome guide that shows one image per page in a ViewPager and cannot be left with
 * the back key. Tapping an image moves to the next page; on the last page it calls goToMain, which
 * sets two cached flags to false, opens MainActivity with a fade and finishes this screen. Page
 * count and the last-page test both come from guideImagesDefault, while the image shown may come
 * from guideImagesLarge at the same index. checkUpdate separately sends a signed version request
 * and opens an update dialog when the reply's update type is 1.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.Version;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.fucation.loginguide.UpdateDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class WelcomeGuideActivity extends BaseActivity {

    /**
     * Kept as a field so each page's click listener can move the pager forward.
     */
    private ViewPager viewPager;
    private GuidePagerAdapter adapter;
    /**
     * Drives the page count and the last-page check. guideImagesLarge is read at the same
     * positions, so it needs at least as many entries.
     */
    private ArrayList<Integer> guideImagesDefault = new ArrayList<>();
    private ArrayList<Integer> guideImagesLarge = new ArrayList<>();

    /**
     * 前往主页面
     */
    protected void goToMain() {
        // Both flags are written before MainActivity starts. finish() at the end takes this screen
        // off the back stack, so backing out of MainActivity does not return here.
        CacheHelper.putBoolean(this, "guide_first", false);
        CacheHelper.putBoolean(this, "first_open_version3", false);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isfirst", 0);
        startActivity(intent);
        // Must follow startActivity directly to replace the default transition with the fade
        // animations.
        overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
        finish();
    }

    public void checkUpdate() {
        // A TreeMap keeps its keys in sorted order, so the signer walks them as pid, then
        // versionid.
        Map<String, String> map = new TreeMap<>();
        map.put("pid", "1");
        map.put("versionid", "228");
        // The request carries the signed map m, not the raw map.
        Map<String, String> m = ParamSigner.sign(map);
        ApiSubscriber<Version> subscriber = new ApiSubscriber<Version>(this) {
            @Override
            public void onNext(Version version) {
                if (version != null) {
                    // Integer.parseInt throws NumberFormatException if update_type is null or not
                    // numeric. For example, "1" opens the dialog and "0" or "2" does nothing.
                    int upate_type = Integer.parseInt(version.getUpdate_type());
                    if (upate_type == 1) {
                        new UpdateDialog(WelcomeGuideActivity.this, version, true).show();
                    }

                }
            }
        };
        // The Observable goes through the shared scheduler transformer before subscribing, and the
        // reply arrives in the subscriber's onNext above.
        MyApp.mainApiClient.getApi().getVersion(m).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView, which is why this runs
        // ahead of super.onCreate and the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_guide);

        viewPager = findViewById(R.id.welcome_guide_viewpager_id);
        adapter = new GuidePagerAdapter();
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        //阻断返回
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds each page's view on demand, and the view itself is the key object the pager tracks
     * (see isViewFromObject).
     */
    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned for this position.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return guideImagesDefault.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflating with a null parent means the layout params of the XML root are not
            // applied; the view is attached through addView below.
            View view = LayoutInflater.from(WelcomeGuideActivity.this).inflate(
                    R.layout.welcome_guide_item, null);
            ImageView img = view.findViewById(R.id.welcome_guide_img_id);
            //初始化小点
            ImageView guideDot = view.findViewById(R.id.guide_dot);
            //初始化立即体验
            ImageView guideFinish = view.findViewById(R.id.guide_finish);
            TextView tvTitle = view.findViewById(R.id.guide_title);
            // The title, text button and finish image are all hidden, so only the guide image and
            // the dot stay visible on each page.
            tvTitle.setVisibility(View.GONE);
            TextView tvFinish = view.findViewById(R.id.welcome_guide_into_main);
            tvFinish.setVisibility(View.GONE);
            guideFinish.setVisibility(View.GONE);
            //判断是不是分辨率大的手机
            if (ScreenUtils.getScreenSize() > 1.8) {
                img.setImageResource(guideImagesLarge.get(position));

            } else if (ScreenUtils.getScreenSize() > 1.5) {
                img.setImageResource(guideImagesDefault.get(position));
            } else {
                img.setImageResource(guideImagesDefault.get(position));
            }

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // position is captured per page. With three images, taps on pages 0 and 1
                    // scroll smoothly to 1 and 2, and a tap on page 2 calls goToMain.
                    if (position != guideImagesDefault.size() - 1) {
                        viewPager.setCurrentItem(position + 1, true);
                    } else {
                        goToMain();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The view is added to the container and also returned, so isViewFromObject can match
            // it by identity.
            container.addView(view);

            return view;
        }
    }
}
