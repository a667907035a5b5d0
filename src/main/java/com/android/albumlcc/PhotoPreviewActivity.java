/*
 * Shows the photos of one album, or of all photos, as a swipeable full-screen pager where the user
 * can pick or unpick the photo on screen. AlbumLoader loads the photo list and hands it back
 * through onPhotoListLoaded. The pager adapter holds the same list object, so refilling that list
 * and notifying the adapter is enough to show the pages. Picks live in the static
 * PhotoVideoAdapter.selectedPaths list, which the grid adapter also reads and writes, so pick
 * order and the 1-based badge numbers match on both screens. Every exit path except the toolbar
 * home item returns RESULT_OK with the launching intent unchanged.
 */
package com.android.albumlcc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.BaseActivity;

import com.android.albumlcc.adapter.PhotoItemCallback;
import com.android.albumlcc.adapter.PhotoVideoAdapter;
import com.android.albumlcc.data.AlbumConstants;
import com.android.albumlcc.data.AlbumLoader;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, AlbumLoader.OnLoadPhotoListener {

    /**
     * Although the name mentions a path, the value under this key is read as an int: the 1-based
     * position of the photo to open first.
     */
    public static final String EXTRA_PHOTO_PATH = "photo_path_in_album";

    private List<String> photoPaths;
    /**
     * Upper bound on the size of selectedPaths, enforced by the checkbox handler; defaults to 1
     * when the caller passes none.
     */
    private int maxPickCount;
    /**
     * 1-based, so the pager index is initialPosition - 1 while the counter shows the value
     * unchanged.
     */
    private int initialPosition;
    private String albumName;
    private ViewPager pager;
    private PreviewPagerAdapter previewAdapter;
    private ImageView selectCheckBox;
    private TextView previewNumView;
    private TextView selectNumView;
    private TextView headConfirmText;
    private TextView confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        maxPickCount = getIntent().getIntExtra("max_pick_count", 1);
        albumName = getIntent().getStringExtra("album_name");
        initialPosition = getIntent().getIntExtra(EXTRA_PHOTO_PATH, 0);
        ImageView header_view_back = (ImageView) findViewById(R.id.pre_head_view_back);
        TextView header_view_back_t = (TextView) findViewById(R.id.pre_head_view_back_t);
        header_view_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the caller's own intent with RESULT_OK; the picks travel through the
                // static selectedPaths list, not through extras.
                Intent intent = getIntent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        header_view_back_t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        TextView header_view_title = (TextView) findViewById(R.id.pre_head_view_title);
        header_view_title.setText(albumName);
        headConfirmText = (TextView) findViewById(R.id.pre_tv_to_confirm0);
        selectNumView = (TextView) findViewById(R.id.checkbox_sel_num);
        pager = (ViewPager) findViewById(R.id.viewpager_preview_photo);
        selectCheckBox = (ImageView) findViewById(R.id.checkbox_sel_flag);
        previewNumView = (TextView) findViewById(R.id.tv_preview_num);
        confirmButton = (TextView) findViewById(R.id.pre_tv_to_confirm);
        pager.addOnPageChangeListener(this);
        // The same list instance is handed to the adapter, so onPhotoListLoaded can clear and
        // refill it in place instead of building a new adapter.
        photoPaths = new ArrayList<>();
        previewAdapter = new PreviewPagerAdapter(photoPaths);

        pager.setAdapter(previewAdapter);
        // Set before any data arrives; createPageView skips loading when no loader is set, so a
        // page created without it would stay blank.
        previewAdapter.setImageLoader(new PhotoItemCallback<String>() {
            @Override
            public void loadImage(Context context, ImageView imageView, String imageUrl) {
                MyApp.appHelper.loadUrl(imageView, imageUrl);
            }
        });
        // A null album name or the all-photos constant both fall through to loading every picture;
        // any other name loads only that album.
        if (albumName != null && !albumName.equals(AlbumConstants.ALL_PHOTOS_ALBUM)) {
            AlbumLoader albumLoader = new AlbumLoader(this);
            albumLoader.loadAlbumPhotos(albumName, this);
        } else {
            AlbumLoader albumLoader = new AlbumLoader(this);
            albumLoader.getAllPics(this);
        }
        selectCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = PhotoVideoAdapter.selectedPaths.size();

                // Refuses a new pick once the list is full: with maxPickCount 3 and three paths
                // selected, tapping an unpicked photo shows a toast with the current size 3
                // between two strings and changes nothing.
                if (size >= maxPickCount && !PhotoVideoAdapter.selectedPaths.contains(photoPaths.get(pager.getCurrentItem()))) {
                    Toast.makeText(getApplicationContext(), getString(R.string.select_max) + size + getString(R.string.select_max_value), Toast.LENGTH_SHORT).show();
                    return;
                }
                int currentItem = pager.getCurrentItem();

                // The limit check above skips already picked photos, so once the list is full,
                // tapping one of them still unpicks it.
                boolean isContainItem = PhotoVideoAdapter.selectedPaths.contains(photoPaths.get(currentItem));
                selectCheckBox.setSelected(!isContainItem);
                if (isContainItem) {
                    PhotoVideoAdapter.selectedPaths.remove(photoPaths.get(currentItem));
                    selectNumView.setVisibility(View.INVISIBLE);
                } else {
                    selectNumView.setVisibility(View.VISIBLE);
                    PhotoVideoAdapter.selectedPaths.add(photoPaths.get(currentItem));
                    // The badge shows the 1-based pick order; the photo just appended is last, so
                    // with two earlier picks it reads 3.
                    selectNumView.setText(String.valueOf(PhotoVideoAdapter.selectedPaths.indexOf(photoPaths.get(currentItem)) + 1));
                }
                updateConfirmButton();
            }
        });
        // Sets the initial enabled state and count before any tap, since earlier picks from the
        // grid may already be in the shared list.
        updateConfirmButton();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }


    @Override
    public void onPhotoListLoaded(List<String> photoPaths) {
        // Copying into the existing list keeps the adapter's reference valid; notifyDataSetChanged
        // runs before setCurrentItem so the pager knows the new page count.
        this.photoPaths.clear();
        this.photoPaths.addAll(photoPaths);
        previewAdapter.notifyDataSetChanged();
        // Jumps without animation to the 0-based page for the 1-based start position; the
        // checkbox, badge and counter are then set directly here rather than left to
        // onPageSelected.
        pager.setCurrentItem(initialPosition - 1, false);
        previewNumView.setText(initialPosition + "/" + this.photoPaths.size());

        selectCheckBox.setSelected(PhotoVideoAdapter.selectedPaths.contains(this.photoPaths.get(initialPosition - 1)));
        if (PhotoVideoAdapter.selectedPaths.contains(this.photoPaths.get(initialPosition - 1))) {
            selectNumView.setVisibility(View.VISIBLE);
            selectNumView.setText(String.valueOf(PhotoVideoAdapter.selectedPaths.indexOf(this.photoPaths.get(initialPosition - 1)) + 1));
        } else {
            selectNumView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Refreshes the pick state for the page just shown: checked with its 1-based order badge
        // if the path is in selectedPaths, otherwise the badge is hidden but keeps its layout
        // space.
        selectCheckBox.setSelected(PhotoVideoAdapter.selectedPaths.contains(photoPaths.get(position)));
        if (PhotoVideoAdapter.selectedPaths.contains(photoPaths.get(position))) {
            selectNumView.setVisibility(View.VISIBLE);
            selectNumView.setText(String.valueOf(PhotoVideoAdapter.selectedPaths.indexOf(photoPaths.get(position)) + 1));
        } else {
            selectNumView.setVisibility(View.INVISIBLE);
        }
        // position is 0-based, so the fifth of twenty pages shows "5/20".
        previewNumView.setText((position + 1) + "/" + photoPaths.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Both branches write the same label, such as the finish text followed by "(2/9)" for two
     * picks out of nine; only the enabled state differs, so confirming is blocked while nothing is
     * picked.
     */
    private void updateConfirmButton() {
        if (PhotoVideoAdapter.selectedPaths.size() == 0) {
            confirmButton.setEnabled(false);
            confirmButton.setText(getString(R.string.page_finish) + "(" + PhotoVideoAdapter.selectedPaths.size() + "/" + maxPickCount + ")");
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setText(getString(R.string.page_finish) + "(" + PhotoVideoAdapter.selectedPaths.size() + "/" + maxPickCount + ")");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item finishes without calling setResult, unlike the back button and
        // confirm paths.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Each page is a freshly inflated view, and that view is also the page key, so
     * isViewFromObject compares by identity and destroyItem removes that same view from the pager.
     */
    class PreviewPagerAdapter extends PagerAdapter {

        private List<String> photoPaths;
        private PhotoItemCallback<String> imageLoader;

        public PreviewPagerAdapter(List<String> photoPaths) {
            this.photoPaths = photoPaths;
        }

        @Override
        public int getCount() {
            return photoPaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        public View createPageView(ViewGroup parent, int position) {
            // Inflated with no root so it is not attached twice; it is added to the pager
            // explicitly below, filling it in both directions.
            View photoPreview = LayoutInflater.from(parent.getContext()).inflate(R.layout.photoprelayout, null);

            PhotoView previewImageView = (PhotoView) photoPreview.findViewById(R.id.photo_pre);
            // PhotoView zoom steps as minimum, medium and maximum, which caps zoom at one and a
            // half times the fitted size.
            previewImageView.setScaleLevels(1.0f, 1.25f, 1.5f);

            parent.addView(photoPreview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            if (imageLoader != null) {
                imageLoader.loadImage(PhotoPreviewActivity.this, previewImageView, photoPaths.get(position));
            }

            return photoPreview;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = createPageView(container, position);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setImageLoader(PhotoItemCallback<String> imageLoader) {
            this.imageLoader = imageLoader;
        }
    }
}
