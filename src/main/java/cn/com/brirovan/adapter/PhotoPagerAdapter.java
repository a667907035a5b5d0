/*
 * Shows a list of photo URLs as swipeable, zoomable pages, each inflated when the pager asks for
 * it and loaded by URL. Tapping a photo dismisses the given popup window if it is showing. The
 * returned page view also serves as the pager's key for that position.
 */
package cn.com.brirovan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
    private List<String> photoUrls;
    private PopupWindow popupWindow;

    public PhotoPagerAdapter(List<String> photoUrls, PopupWindow popupWindow) {
        this.photoUrls = photoUrls;
        this.popupWindow = popupWindow;
    }

    /**
     * Removes the page view that instantiateItem added, since the key object is that same view.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        if (photoUrls != null) {
            return photoUrls.size();
        }
        return 0;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.photoprelayout, null);
        PhotoView currentView = (PhotoView) view.findViewById(R.id.photo_pre);
        currentView.setScaleLevels(1.0f, 1.25f, 1.5f);//缩小比例，正常比例，放大比例
        MyApp.appHelper.loadUrl(currentView, photoUrls.get(position));
        currentView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // A null popup is allowed; the tap then does nothing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        return view;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
