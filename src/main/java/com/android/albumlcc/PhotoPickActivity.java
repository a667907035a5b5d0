/*
 * Lets the user pick photos or a single video from device media and returns the choice to the
 * caller. Media appear in a three-column grid whose first tile opens the camera. onCreate reads
 * the intent extras, seeds the static selection list on MediaGridAdapter and asks MediaLoader2 for
 * media and albums. The loader answers through onMediaLoaded and onAlbumsLoaded, which fill
 * gridItems, imagePaths and albumList. Tile taps go through the adapter's pick callback to the
 * camera, a video preview screen or a full-screen pager popup, and closing the pager refreshes the
 * grid's selection numbers. Confirming writes the selection into the app-wide PicCompress list and
 * the result intent, then finishes; onDestroy clears the shared selection.
 */
package com.android.albumlcc;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.BaseActivity;
import cn.com.brirovan.activity.UploadPreVideoActivity;
import cn.com.brirovan.bean.PicCompress;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.OssServiceUtil;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.util.ToastHelper;

import com.android.albumlcc.view.HackyViewPager;
import com.android.albumlcc.adapter.AlbumAdapter;
import com.android.albumlcc.adapter.MediaGridAdapter;
import com.android.albumlcc.adapter.MediaPickCallback;
import com.android.albumlcc.utils.MediaLoader2;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.luck.lib.camerax.CameraImageEngine;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.picture.lib.basic.PictureMediaScannerConnection;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.luck.picture.lib.utils.BitmapUtils;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the loader's media and album callback and as the one dismiss listener for all three
 * popups, so a single onDismiss handles the album, preview and tip windows.
 */
public class PhotoPickActivity extends BaseActivity implements PopupWindow.OnDismissListener, MediaLoader2.MediaCallback, MediaLoader2.AlbumCallback {
    private RecyclerView recyclerView;
    public static final String EXTRA_IS_SHOW_CAMERA = "is_show_camera";
    /**
     * Key of the path list returned by submitSelection; onCreate reads the incoming list under the
     * same string, written out literally.
     */
    public static final String EXTRA_SELECT_PHOTO_LIST = "select_photo_list";
    public static final String EXTRA_MAX_PICK_COUNT = "max_pick_count";
    /**
     * Request codes passed to SimpleCameraX.start and matched in onActivityResult; the video
     * launch passes the literal 4, which equals REQUEST_CODE_VIDEO.
     */
    private static final int REQUEST_CODE_PHOTO = 3;
    private static final int REQUEST_CODE_VIDEO = 4;
    /**
     * What-codes for handler messages; MSG_LOAD_GRID carries a DiffUtil.DiffResult computed on a
     * worker thread.
     */
    private static final int MSG_LOAD_GRID = 1;
    private static final int MSG_REFRESH_GRID = 2;
    /**
     * Upper bound on picked items, taken from the picCount extra or else 1 for Video and 9
     * otherwise; it caps selection in the preview and appears in the confirm labels.
     */
    private int maxPickCount;
    /**
     * Media filter passed to the loader and set on camera results; onCreate narrows it to images
     * or videos from the type extra.
     */
    private int mimeType = SelectMimeType.ofAll();
    private final int spanCount = 1;
    private String albumTitle;
    private MediaGridAdapter photoAdapter;
    /**
     * Grid rows: index 0 is a placeholder with an empty path that the adapter reports as a camera
     * tap, and row p holds the item at imagePaths index p - 1.
     */
    private final List<model.Photo> gridItems = new ArrayList<>();
    private MediaLoader2 selector;
    private TextView titleView;
    private TextView confirmButton;
    private TextView confirmButtonCopy;
    private RelativeLayout rootLayout;
    private PopupWindow albumPopup;
    private PopupWindow previewPopup;
    private PhotoPagerAdapter previewAdapter;
    private AlbumAdapter albumListAdapter;
    private TextView commitButton;
    private ImageView titleArrow;
    /**
     * Bound to the main looper so a diff computed on a worker thread is dispatched to the adapter
     * on the UI thread, where RecyclerView updates must happen.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_LOAD_GRID) {
                DiffUtil.DiffResult result = (DiffUtil.DiffResult) msg.obj;
                // The result is applied only once gridItems already holds the new rows, so the
                // adapter's notifications match its data; the old snapshot in previousItems is
                // then no longer needed.
                result.dispatchUpdatesTo(photoAdapter);
                // 更新缓存
                previousItems.clear();
            }
        }
    };
    // 存放图片及分组
    private final List<String> imagePaths = new ArrayList<>();
    /**
     * Snapshot of gridItems taken before a reload so DiffUtil can compare the old and new rows; it
     * is emptied again once the diff is applied.
     */
    private final List<model.Photo> previousItems = new ArrayList<>();
    /**
     * Raw results of the last image load, used to rebuild gridItems and imagePaths together.
     */
    private final List<model.MediaItem> mediaList = new ArrayList<>();
    /**
     * Loaded videos, handed to the grid adapter; a non-empty list lets the album popup open in
     * Video mode.
     */
    private final List<model.MediaItem> videoList = new ArrayList<>();
    private final List<model.Album> albumList = new ArrayList<>();
    /**
     * Grid positions of items unselected inside the preview, stored as pager page + 1 so
     * refreshGridSelection can rebind those tiles after the preview closes.
     */
    private final List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Time of the last network-error toast; each tap compares it with now so the toast appears at
     * most once per 5000 ms.
     */
    private long lastToastTime;
    private boolean showFooter;
    private String picCountText;
    /**
     * Which popup opened last, album or bigPhoto; onDismiss reads it to decide what to do when a
     * popup closes.
     */
    private String popupMode = "default";
    private String mediaType;
    private String fromSource;
    private Boolean firstVideoTip;
    private Boolean firstPicTip;
    private PopupWindow tipPopup;
    /**
     * Single-slot list holding the chosen album's name, shared with AlbumAdapter; each album pick
     * overwrites slot 0.
     */
    private ArrayList<String> selectedAlbumNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pick);
        previewAdapter = new PhotoPagerAdapter(imagePaths);
        // Missing from or type extras become empty strings, so the equals checks below never meet
        // null.
        fromSource = getIntent().getStringExtra("from");
        mediaType = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(fromSource)) {
            fromSource = "";
        }
        if (TextUtils.isEmpty(mediaType)) {
            mediaType = "";
        }
        // Because the toast clock starts at creation, a network-error tap within the first 5
        // seconds shows no toast.
        lastToastTime = System.currentTimeMillis();
        picCountText = getIntent().getStringExtra("picCount");
        // A supplied picCount must parse as an int, because Integer.parseInt throws
        // NumberFormatException on anything else.
        if (TextUtils.isEmpty(picCountText)) {
            if ("Video".equals(mediaType)) maxPickCount = 1;
            else maxPickCount = 9;
        } else maxPickCount = Integer.parseInt(picCountText);
        confirmButton = findViewById(R.id.tv_to_confirm);
        confirmButtonCopy = findViewById(R.id.tv_to_confirm0);
        // A limit below 1 hides both confirm buttons, for example when picCount is "0".
        if (maxPickCount >= 1) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButtonCopy.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.GONE);
            confirmButtonCopy.setVisibility(View.GONE);
        }
        selectedAlbumNames = new ArrayList<>();
        showFooter = true;
        albumTitle = getString(R.string.photo_pick_pic_title);
        recyclerView = findViewById(R.id.mp_galley_gridView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        photoAdapter = new MediaGridAdapter(this, gridItems, showFooter, maxPickCount, mediaType);
        recyclerView.setAdapter(photoAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        rootLayout = (RelativeLayout) findViewById(R.id.photo_pick);
        commitButton = (TextView) findViewById(R.id.pic_head_view_commit);
        titleArrow = (ImageView) findViewById(R.id.pic_head_view_down);
        commitButton.setText(getString(R.string.photo_pick_album));
        titleView = (TextView) findViewById(R.id.pic_head_view_title);
        // Any other type value keeps the title from the layout.
        if (mediaType.equals("Video")) {
            titleView.setText(R.string.video_pick_near);
        } else if (mediaType.equals("pic")) {
            titleView.setText(R.string.photo_pick_near);
        }
        ImageView headViewBack = (ImageView) findViewById(R.id.pic_head_view_back);
        TextView headViewBackT = (TextView) findViewById(R.id.pic_head_view_back_t);
        headViewBack.setOnClickListener(this::onBackClick);
        headViewBackT.setOnClickListener(this::onBackTextClick);
        // When coming from works, the first incoming path is dropped before the rest seed the
        // selection; submitSelection later puts the app list's first PicCompress back at the
        // front, so that slot survives the round trip.
        List<String> imgpaths = getIntent().getStringArrayListExtra("select_photo_list");
        if (imgpaths != null && imgpaths.size() != 0 && fromSource.equals("works")) {
            imgpaths.remove(0);
        }
        if (imgpaths != null) {
            for (String imagepath : imgpaths) {
                // The selection lives in a static list on MediaGridAdapter that the grid, the
                // preview and submitSelection all read and change.
                MediaGridAdapter.selectedPaths.add(imagepath);
            }
        }

        selector = new MediaLoader2(this);
        // Loading starts only for pic and Video; any other type leaves the grid with no items.
        if (mediaType.equals("pic")) {
            this.mimeType = SelectMimeType.ofImage();
            selector.loadAllMedia(this.mimeType, this);
            selector.loadAlbums(this.mimeType, this);
        } else if (mediaType.equals("Video")) {
            this.mimeType = SelectMimeType.ofVideo();
            selector.loadAllMedia(this.mimeType, this);
            selector.loadAlbums(this.mimeType, this);
        }
        // The header commit view opens the album chooser through onConfirmClick.
        commitButton.setOnClickListener(this::onConfirmClick);
        photoAdapter.setPickListener(new MediaPickCallback<String>() {

            @Override
            public void onSelectionChanged(String path, boolean selected) {
                updateConfirmButtons();
            }

            @Override
            public void onItemPreview(Context context, int position, String path) {
                // An empty path marks the camera tile at grid position 0.
                if (TextUtils.isEmpty(path)) {
                    if (mediaType.equals("Video")) {
                        long currenttime = System.currentTimeMillis();
                        // Without a token, OssServiceUtil.initOssClient is called and a throttled
                        // network toast is shown instead of opening the camera.
                        if (MyApp.getInstance().getToken() == null) {
                            OssServiceUtil.getInstance().initOssClient();
                            if (currenttime - lastToastTime > 5000) {
                                lastToastTime = currenttime;
                                ToastHelper.showCenterToastWithDuration(PhotoPickActivity.this, getString(R.string.live_surface_livestatus_neterror), Toast.LENGTH_SHORT);
                            }
                        } else {
                            // Video capture runs at 30 fps for 4 to 15 seconds with a bit rate of
                            // 5 * 1024 * 1024 = 5,242,880, and Glide loads the camera's images.
                            // Request code 4 routes the result to finishWithVideo.
                            SimpleCameraX.of()
                                    .setVideoFrameRate(30)
                                    .setRecordVideoMaxSecond(15)
                                    .setRecordVideoMinSecond(4)
                                    .setVideoBitRate(5 * 1024 * 1024)
                                    .setCameraMode(2)
                                    .isDisplayRecordChangeTime(true)
                                    .setImageEngine(new CameraImageEngine() {
                                        @Override
                                        public void loadImage(Context context, String url, ImageView imageView) {
                                            Glide.with(context).load(url).into(imageView);
                                        }
                                    }).start(PhotoPickActivity.this, 4);
                        }
                    } else if (mediaType.equals("pic")) {
                        long currenttime = System.currentTimeMillis();
                        if (MyApp.getInstance().getToken() == null) {
                            OssServiceUtil.getInstance().initOssClient();
                            if (currenttime - lastToastTime > 5000) {
                                lastToastTime = currenttime;
                                ToastHelper.showCenterToastWithDuration(PhotoPickActivity.this, getString(R.string.live_surface_livestatus_neterror), Toast.LENGTH_SHORT);
                            }
                        } else {
                            // The photo result returns under REQUEST_CODE_PHOTO, which adds the
                            // shot to the selection and submits at once.
                            SimpleCameraX.of().setCameraMode(1).setImageEngine(new CameraImageEngine() {
                                @Override
                                public void loadImage(Context context, String url, ImageView imageView) {
                                    Glide.with(context).load(url).into(imageView);
                                }
                            }).start(PhotoPickActivity.this, REQUEST_CODE_PHOTO);
                        }
                    }
                } else {
                    // An mp4 path in the listed casings, or any tile in Video mode, opens the
                    // video preview screen instead of the photo pager.
                    if (path.endsWith(".mp4") || path.endsWith(".mP4") || path.endsWith(".MP4") || path.endsWith(".Mp4") || "Video".equals(mediaType)) {
                        Intent intent = new Intent(PhotoPickActivity.this, UploadPreVideoActivity.class);
                        intent.putExtra("isShowDelect", false);
                        intent.putExtra("foodvideo", path);
                        intent.putExtra("islocal", true);
                        intent.putExtra("imgpass", "");
                        startActivity(intent);
                    } else {
                        // position is the grid position; showPreview subtracts one to allow for
                        // the camera tile.
                        showPreview(position);
                    }
                }
            }

            @Override
            public void onListLoaded(Context context, int maxSelectNum, List<String> selectedPaths) {
            }

            @Override
            public void loadImage(Context context, ImageView imageView, String imageUrl) {
            }
        });
        // The footer confirm button finishes with the current pick through onCameraClick.
        confirmButton.setOnClickListener(this::onCameraClick);
        // Sets the initial label; for example, two preselected paths with the default limit give
        // (2/9).
        updateConfirmButtons();
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Callers from dynamic get RESULT_OK with an empty intent on back, and all others get the
        // default result. The tracking call still runs because finish only schedules destruction.
        if (fromSource.equals("dynamic")) setResult(RESULT_OK, new Intent());
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackTextClick(View v) {
        // Same behaviour as onBackClick, for the text label beside the back icon.
        if (fromSource.equals("dynamic")) setResult(RESULT_OK, new Intent());
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {

        // The album list opens only when there is something to choose: at least one video, or in
        // pic mode more than the camera tile alone.
        if (mediaType.equals("Video") && videoList.size() != 0) {
            showAlbumPopup();
        }
        if (mediaType.equals("pic") && gridItems.size() > 1) {
            showAlbumPopup();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCameraClick(View v) {
        long currenttime = System.currentTimeMillis();
        // Needs a token, like the camera tile. With one, Video mode returns
        // MediaGridAdapter.currentVideoPath and pic mode returns the whole selection.
        if (MyApp.getInstance().getToken() == null) {
            OssServiceUtil.getInstance().initOssClient();
            if (currenttime - lastToastTime > 5000) {
                lastToastTime = currenttime;
                ToastHelper.showCenterToastWithDuration(PhotoPickActivity.this, getString(R.string.live_surface_livestatus_neterror), Toast.LENGTH_SHORT);
            }
        } else {
            if (mediaType.equals("Video")) {
                finishWithVideo(MediaGridAdapter.currentVideoPath);
            } else if (mediaType.equals("pic")) {
                submitSelection();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //处理相机回传
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored, and only the two camera request codes are
        // handled.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PHOTO) {
            handleCameraResult(REQUEST_CODE_PHOTO, data);
        } else if (requestCode == REQUEST_CODE_VIDEO) {
            handleCameraResult(REQUEST_CODE_VIDEO, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back behaves like the header back buttons.
        if (fromSource.equals("dynamic")) setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @SensorsDataInstrumented
    private void onPreviewBackClick(View v) {
        // Closing the pager popup fires onDismiss, which refreshes the grid in bigPhoto mode.
        if (previewPopup.isShowing()) previewPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPreviewBackTextClick(View v) {
        if (previewPopup.isShowing()) previewPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPreviewConfirmClick(View v) {
        // Only closes the popup, because choices made in the pager were already written to the
        // shared list.
        if (previewPopup.isShowing()) previewPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPreviewCheckClick(HackyViewPager viewPager, TextView numberText, ImageView checkBox, TextView confirmButton, View v) {
        // Toggles the current pager page in the shared selection. A removal records page + 1 in
        // selectedPositions, so page 0 becomes grid position 1 and that tile is rebound on
        // dismiss. An addition is refused with a toast once the count reaches maxPickCount;
        // otherwise the badge shows the 1-based order, so a third pick shows 3.
        int position = viewPager.getCurrentItem();
        String picpath = imagePaths.get(position);
        boolean isSelected = MediaGridAdapter.selectedPaths.contains(picpath);
        if (isSelected) {
            MediaGridAdapter.selectedPaths.remove(picpath);
            selectedPositions.add(position + 1); // item index adjust
            numberText.setVisibility(View.INVISIBLE);
        } else {
            int selectedCount = MediaGridAdapter.selectedPaths.size();
            if (selectedCount >= maxPickCount) {
                ToastHelper.showCenterToastWithDuration(PhotoPickActivity.this, getString(R.string.select_max) + selectedCount + getString(R.string.select_max_value), Toast.LENGTH_SHORT);
                // This early return skips the code below, so the click is tracked here as well.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            numberText.setVisibility(View.VISIBLE);
            MediaGridAdapter.selectedPaths.add(picpath);
            numberText.setText(String.valueOf(MediaGridAdapter.selectedPaths.indexOf(picpath) + 1));
        }
        // Reached only after a successful toggle, so the box flips to the new state.
        checkBox.setSelected(!isSelected);
        updateConfirmText(confirmButton);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAlbumOverlayClick(View v) {
        // Tapping the dimmed area around the list closes the album popup.
        if (albumPopup != null && albumPopup.isShowing()) albumPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void finishWithVideo(String videoPath) {
        // Puts the video at the front of the app-wide PicCompress list, replacing any existing
        // first entry, and returns its path under videoPath. getPicCompresses() must not return
        // null here, because add runs whatever the check found.
        Intent intent = new Intent();
        PicCompress pc = new PicCompress();
        pc.setPicadress(videoPath);
        if (MyApp.getInstance().getPicCompresses() != null && MyApp.getInstance().getPicCompresses().size() != 0) {
            MyApp.getInstance().getPicCompresses().remove(0);
        }
        MyApp.getInstance().getPicCompresses().add(0, pc);
        intent.putExtra("videoPath", videoPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    private LocalMedia createLocalMedia(String path) {
        LocalMedia localMedia = LocalMedia.generateLocalMedia(this, path);
        localMedia.setChooseModel(this.mimeType);
        if (SdkVersionUtils.isQ() && !PictureMimeType.isContent(path)) {
            localMedia.setSandboxPath(path);
        } else {
            localMedia.setSandboxPath(null);
        }
        if (PictureMimeType.isHasImage(localMedia.getMimeType())) {
            BitmapUtils.rotateImage(this, path);
        }
        return localMedia;
    }

    private void handleCameraResult(int requestCode, Intent data) {
        // Resolves the captured file off the main thread, because building the LocalMedia touches
        // the file.
        PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<LocalMedia>() {
            @Override
            public LocalMedia doInBackground() throws Throwable {
                String originalPath = getOutputPath(data);
                // With no output URI the task returns an empty LocalMedia instead of null, so
                // onSuccess still takes its branches.
                if (TextUtils.isEmpty(originalPath)) {
                    return new LocalMedia();
                }
                return createLocalMedia(originalPath);
            }

            @Override
            public void onSuccess(LocalMedia result) {
                // Releases the task as soon as its result arrives.
                PictureThreadUtils.cancel(this);
                if (result != null) {
                    scanMediaFile(result);
                    // For a photo, the shot joins the selection and everything is returned; for a
                    // video, only this clip is returned.
                    if (requestCode == REQUEST_CODE_PHOTO) {
                        MediaGridAdapter.selectedPaths.add(result.getRealPath());
                        submitSelection();
                    } else if (requestCode == REQUEST_CODE_VIDEO) {
                        finishWithVideo(result.getRealPath());
                    }
                }
            }
        });
    }

    private void scanMediaFile(LocalMedia media) {
        // Asks the media scanner to index the new file, and skips this when the activity is
        // destroyed or the path is empty. Before Android Q, for images, it also looks up the last
        // image id in the file's parent folder and removes that entry when one is found (id !=
        // -1).
        if (!ActivityCompatHelper.isDestroy(this)) {
            if (TextUtils.isEmpty(media.getRealPath())) {
                return;
            }
            if (SdkVersionUtils.isQ()) {
                new PictureMediaScannerConnection(this, media.getRealPath());
            } else {
                String dirPath = media.getRealPath();
                new PictureMediaScannerConnection(this, dirPath);
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    int lastImageId = MediaUtils.getDCIMLastImageId(this, new File(dirPath).getParent());
                    if (lastImageId != -1) {
                        MediaUtils.removeMedia(this, lastImageId);
                    }
                }
            }
        }
    }

    private String getOutputPath(Intent data) {
        if (data != null) {
            Uri output = data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                return PictureMimeType.isContent(output.toString()) ? output.toString() : output.getPath();
            }
        }
        return null;
    }

    private void updateConfirmButtons() {
        // Both footer buttons are enabled only when something is picked, but only confirmButton
        // gets the count label; 3 picks of 9 show (3/9) after the page_finish text.
        if (MediaGridAdapter.selectedPaths.size() == 0) {
            confirmButton.setEnabled(false);
            confirmButtonCopy.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
            confirmButtonCopy.setEnabled(true);
        }
        confirmButton.setText(getString(R.string.page_finish) + " (" + MediaGridAdapter.selectedPaths.size() + "/" + maxPickCount + ")");
    }

    private void submitSelection() {
        // Rebuilds the app-wide PicCompress list from the selection, one entry per path in
        // selection order, each with an empty second field and false. For works, the previous
        // first entry is put back at index 0, or a new PicCompress if the list was empty, so [old]
        // with picks a, b becomes [old, a, b].
        PicCompress pc = new PicCompress();
        if (MyApp.getInstance().getPicCompresses() != null && MyApp.getInstance().getPicCompresses().size() != 0) {
            // Saved before clear() so it can be restored below.
            pc = MyApp.getInstance().getPicCompresses().get(0);
        }
        MyApp.getInstance().getPicCompresses().clear();
        if (MediaGridAdapter.selectedPaths != null) {
            for (int i = 0; i < MediaGridAdapter.selectedPaths.size(); i++) {
                MyApp.getInstance().getPicCompresses().add(new PicCompress(MediaGridAdapter.selectedPaths.get(i), "", false));
                // Appends to the selectedPaths field, which is the list placed in the result
                // intent.
                selectedPaths.add(MediaGridAdapter.selectedPaths.get(i));
            }
            if (fromSource.equals("works")) {
                MyApp.getInstance().getPicCompresses().add(0, pc);
            }
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(EXTRA_SELECT_PHOTO_LIST, selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showPreview(int position) {
        // Shows a full-screen pager over imagePaths, starting at the tapped tile. Grid position p
        // maps to page p - 1 because of the camera tile, so tapping position 3 opens page 2. The
        // bigPhoto mode makes closing this popup refresh the grid.
        popupMode = "bigPhoto";
        View popupView = getLayoutInflater().inflate(R.layout.activity_photo_preview, null);
        HackyViewPager viewPager = (HackyViewPager) popupView.findViewById(R.id.viewpager_preview_photo);
        TextView numberText = (TextView) popupView.findViewById(R.id.checkbox_sel_num);
        TextView confirmButton = (TextView) popupView.findViewById(R.id.pre_tv_to_confirm);
        ImageView checkBox = (ImageView) popupView.findViewById(R.id.checkbox_sel_flag);
        ImageView ifacePerson = (ImageView) popupView.findViewById(R.id.pre_head_view_back);
        TextView ifacePersonT = (TextView) popupView.findViewById(R.id.pre_head_view_back_t);
        TextView maintitle = (TextView) popupView.findViewById(R.id.pre_head_view_title);
        maintitle.setText(albumTitle);
        ifacePerson.setOnClickListener(this::onPreviewBackClick);
        ifacePersonT.setOnClickListener(this::onPreviewBackTextClick);
        updateConfirmText(confirmButton);
        // previewAdapter reads imagePaths directly, so the pager shows whatever the last load put
        // there.
        viewPager.setAdapter(previewAdapter);

        viewPager.setCurrentItem(position - 1, false); // item index adjust
        String path = imagePaths.get(position - 1);
        // The initial badge shows the 1-based order in the selection, or is hidden when the path
        // is not picked.
        if (MediaGridAdapter.selectedPaths.contains(path)) {
            checkBox.setSelected(true);
            numberText.setVisibility(View.VISIBLE);
            numberText.setText(String.valueOf(MediaGridAdapter.selectedPaths.indexOf(path) + 1));
        } else {
            checkBox.setSelected(false);
            numberText.setVisibility(View.INVISIBLE);
        }

        confirmButton.setOnClickListener(this::onPreviewConfirmClick);
        checkBox.setOnClickListener(v -> onPreviewCheckClick(viewPager, numberText, checkBox, confirmButton, v));
        // Keeps the check state and badge in step with the page the user swipes to.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                checkBox.setSelected(MediaGridAdapter.selectedPaths.contains(imagePaths.get(i)));
                String detailpicpath = imagePaths.get(i);
                if (MediaGridAdapter.selectedPaths.contains(detailpicpath)) {
                    numberText.setVisibility(View.VISIBLE);
                    numberText.setText(String.valueOf(MediaGridAdapter.selectedPaths.indexOf(imagePaths.get(i)) + 1));
                } else {
                    numberText.setVisibility(View.INVISIBLE);//不显示选中状态
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        // refreshGridSelection nulls previewPopup after each dismiss, so each call wraps this
        // newly inflated view in a new window.
        if (previewPopup == null) {
            previewPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
            previewPopup.setOutsideTouchable(true);
            previewPopup.setOnDismissListener(this);
        }
        // Calling this while the popup is already showing closes it instead.
        if (previewPopup.isShowing()) previewPopup.dismiss();
        else previewPopup.showAtLocation(rootLayout, Gravity.TOP, 0, 0);
    }

    private void updateConfirmText(TextView confirmButton) {
        // The enabled state follows whether anything is picked; both branches set the same
        // (count/max) label.
        if (MediaGridAdapter.selectedPaths.size() == 0) {
            confirmButton.setEnabled(false);
            confirmButton.setText(getString(R.string.page_finish) + " (" + MediaGridAdapter.selectedPaths.size() + "/" + maxPickCount + ")");
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setText(getString(R.string.page_finish) + " (" + MediaGridAdapter.selectedPaths.size() + "/" + maxPickCount + ")");
        }
    }

    //加载相册照片
    private void showAlbumPopup() {
        // The album mode makes dismissing this popup only flip the header arrow back.
        popupMode = "album";
        titleArrow.setBackgroundResource(R.mipmap.photo_havepic_down);
        View overlayView = LayoutInflater.from(this).inflate(R.layout.activity_album_pick, null);
        ListView albumListView = (ListView) overlayView.findViewById(R.id.lv_show_album);
        overlayView.setOnClickListener(this::onAlbumOverlayClick);
        // Each call makes a new adapter that reads the current albumList and the chosen album
        // name.
        albumListAdapter = new AlbumAdapter(albumList, PhotoPickActivity.this, selectedAlbumNames);
        albumListView.setAdapter(albumListAdapter);
        albumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An album pick sets the title, stores the name in slot 0 and asks the loader for
                // that album's media. The reply arrives in onMediaLoaded, which diffs the grid
                // against the old rows.
                albumTitle = albumListAdapter.getItem(position).getName();
                long ablumid = albumListAdapter.getItem(position).getId();
                if (selectedAlbumNames.size() > 0) {
                    selectedAlbumNames.set(0, albumTitle);
                } else selectedAlbumNames.add(albumTitle);
                titleView.setText(albumTitle);
                selector.loadMediaPage(ablumid, mimeType, PhotoPickActivity.this);
                if (albumPopup != null) {
                    albumPopup.dismiss();
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        if (albumPopup == null) {
            albumPopup = new PopupWindow(overlayView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
            // Semi-transparent black with alpha 0xB0 behind the album list.
            albumPopup.setBackgroundDrawable(new ColorDrawable(0xB0000000));
            albumPopup.setOutsideTouchable(true);
            albumPopup.setOnDismissListener(this);
        }
        // Shows the popup below rootLayout when hidden, and dismisses it when showing.
        if (!albumPopup.isShowing()) albumPopup.showAsDropDown(rootLayout);
        else albumPopup.dismiss();
    }

    @SensorsDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar home button only finishes, without the dynamic result that the back
        // buttons set.
        if (id == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        // The click is tracked after the super call, and that call's result is returned unchanged.
        boolean b = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return b;
    }

    @Override
    public void onMediaLoaded(List<model.MediaItem> medias) {
        if (mediaType.equals("pic")) {
            if (medias != null && !medias.isEmpty()) {
                mediaList.clear();
                mediaList.addAll(medias);
                imagePaths.clear();
                if (gridItems.size() == 0) {
                    for (int i = 0; i < mediaList.size(); i++) {
                        // Row number i + 1 matches the grid position once the camera tile sits at
                        // 0.
                        model.Photo photo = new model.Photo(mediaList.get(i).getPath(), i + 1, mediaList.get(i).getDuration(), mediaList.get(i).getMimeType());
                        gridItems.add(photo);
                        imagePaths.add(mediaList.get(i).getPath());
                    }
                    // Inserted after the loop so the camera tile comes first.
                    gridItems.add(0, new model.Photo("", 0));
                    photoAdapter.notifyDataSetChanged();
                } else {
                    // Keeps a copy of the old list so the diff can compare it with the new one.
                    // The diff is applied at once, so the grid never holds the new list before
                    // its adapter has been told of the change.
                    previousItems.clear();
                    previousItems.addAll(gridItems);
                    gridItems.clear();
                    for (int i = 0; i < mediaList.size(); i++) {
                        model.Photo photo = new model.Photo(mediaList.get(i).getPath(), i + 1, mediaList.get(i).getDuration(), mediaList.get(i).getMimeType());
                        gridItems.add(photo);
                        imagePaths.add(mediaList.get(i).getPath());
                    }
                    gridItems.add(0, new model.Photo("", 0));
                    // The diff runs on the main thread with move detection on, so only changed
                    // rows are updated.
                    DiffUtil.calculateDiff(new diff.PhotoDiffCallback(previousItems, gridItems), true).dispatchUpdatesTo(photoAdapter);
                    previousItems.clear();
                }
            } else {
                // On an empty result the album list is cleared and the camera tile is still added,
                // so capture stays available.
                albumList.clear();
                gridItems.add(0, new model.Photo("", 0));
                photoAdapter.notifyDataSetChanged();
            }
        } else if (mediaType.equals("Video")) {
            videoList.clear();
            albumList.clear();
            // Both branches pass videoList, so an empty load hands the adapter an empty list.
            if (medias != null && medias.size() != 0) {
                videoList.addAll(medias);
                photoAdapter.setVideos(videoList, true);
            } else photoAdapter.setVideos(videoList, true);
        }
    }

    public void loadGridItems(List<model.Photo> previous, List<model.Photo> current) {
        // Computes the diff between two row lists on a new thread and posts it as MSG_LOAD_GRID;
        // the handler then dispatches it to photoAdapter and clears previousItems. Neither list
        // may change before that message is handled, or the result no longer matches the rows.
        new Thread(new Runnable() {
            @Override
            public void run() {
                diff.PhotoDiffCallback callback = new diff.PhotoDiffCallback(previous, current);
                final DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, true);
                Message msg = handler.obtainMessage(MSG_LOAD_GRID);
                msg.obj = result;
                msg.sendToTarget();
            }
        }).start();
    }

    @Override
    public void onAlbumsLoaded(List<model.Album> albums) {
        // Replaces albumList; null or empty input leaves it empty, so the album popup shows no
        // rows.
        if (albums != null && !albums.isEmpty()) {
            albumList.clear();
            albumList.addAll(albums);
        } else {
            albumList.clear();
        }
    }

    //刷新Grid
    public void refreshGridSelection() {
        // Rebinds selection badges after the preview closes. Each grid row whose path is picked
        // gets a payload update with its 1-based order, so picks [x, y] with y at position 5 send
        // number 2 to row 5. The work grows as picks times rows.
        for (int i = 0; i < MediaGridAdapter.selectedPaths.size(); i++) {
            for (int j = 0; j < gridItems.size(); j++) {
                if (MediaGridAdapter.selectedPaths.get(i).equals(gridItems.get(j).getPath())) {
                    Bundle payload = new Bundle();
                    payload.putString("number", i + 1 + "");
                    photoAdapter.notifyItemChanged(j, payload);
                }
            }
        }
        // Tiles that lost their pick in the preview get a full rebind so the adapter redraws them
        // as unselected.
        for (int i = 0; i < selectedPositions.size(); i++) {
            photoAdapter.notifyItemChanged(selectedPositions.get(i));
        }
        updateConfirmButtons();
        // Makes showPreview build a new window next time.
        previewPopup = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued diff messages are dropped so none reach the adapter after destruction. The static
        // selection is cleared so the next picker starts empty.
        handler.removeCallbacksAndMessages(null);
        MediaGridAdapter.selectedPaths.clear();
    }

    @Override
    public void onDismiss() {
        // popupMode is set when the album or preview popup opens and picks the action here; the
        // tip popup leaves it unchanged.
        if (popupMode.equals("album")) titleArrow.setBackgroundResource(R.mipmap.photo_havepic_up);
        else if (popupMode.equals("bigPhoto")) refreshGridSelection();
    }

    /**
     * Pager adapter over a path list held by reference; the activity passes imagePaths, so reloads
     * change what the pager shows.
     */
    static class PhotoPagerAdapter extends PagerAdapter {
        private List<String> photoPaths;

        public PhotoPagerAdapter(List<String> photoPaths) {
            this.photoPaths = photoPaths;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return (photoPaths == null) ? 0 : photoPaths.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
            View view = layoutInflater.inflate(R.layout.photoprelayout, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_pre);
            // Zoom steps of 1x, 1.25x and 1.5x.
            photoView.setScaleLevels(1.0F, 1.25F, 1.5F);
            MyApp.appHelper.loadUrl(photoView, photoPaths.get(position));
            container.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is identified by its own view, because instantiateItem returns that view.
            return view == object;
        }
    }

    private void showGuideTip() {
        // Shows a guide image over the screen once and records in CacheHelper that it was shown
        // for this media type. The image sits 10 dp from the left and 55 dp plus a third of the
        // screen width from the top, so a 1080 px wide screen adds 360 px.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenOneThird = screenWidth / 3;
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_album_tip, null);
        ImageView imgView = popupView.findViewById(R.id.pop_img);
        if (mediaType.equals("Video")) {
            imgView.setImageDrawable(ContextCompat.getDrawable(PhotoPickActivity.this, R.mipmap.album_takevideo_guide));
            CacheHelper.putBoolean(PhotoPickActivity.this, "isFirstVideoShow", false);
        } else if (mediaType.equals("pic")) {
            imgView.setImageDrawable(ContextCompat.getDrawable(PhotoPickActivity.this, R.mipmap.album_tip));
            CacheHelper.putBoolean(PhotoPickActivity.this, "isFirstPicShow", false);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        layoutParams.setMargins(MyApp.dpToPx(10), MyApp.dpToPx(55) + screenOneThird, 0, 0);
        popupView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (tipPopup != null && tipPopup.isShowing()) tipPopup.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        if (tipPopup == null) {
            tipPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
            // 0xFFFFFF has alpha 0, so the background is fully transparent.
            ColorDrawable transparentBackground = new ColorDrawable(0xFFFFFF);
            tipPopup.setBackgroundDrawable(transparentBackground);
            tipPopup.setOutsideTouchable(true);
            tipPopup.setOnDismissListener(this);
        }
        // Toggles the same way as the other popups.
        if (!tipPopup.isShowing()) tipPopup.showAtLocation(rootLayout, Gravity.TOP, 0, 0);
        else tipPopup.dismiss();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Analytics page title: pic gets the image title, and every other type gets the video
        // title.
        JSONObject properties = new JSONObject();
        if (mediaType.equals("pic")) properties.put("$title", "发布菜品:图片");
        else properties.put("$title", "发布菜品:视频");
        return properties;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on each focus change. The tip shows only when focus is gained and its flag, which
        // defaults to true, is still set; showGuideTip clears the flag, so later focus changes
        // skip it.
        super.onWindowFocusChanged(hasFocus);
        firstVideoTip = CacheHelper.getBoolean(this, "isFirstVideoShow", true);
        firstPicTip = CacheHelper.getBoolean(this, "isFirstPicShow", true);
        if (mediaType.equals("Video") && hasFocus && firstVideoTip) {
            showGuideTip();
        }
        if (mediaType.equals("pic") && hasFocus && firstPicTip) {
            showGuideTip();
        }
    }

    /**
     * Paths returned by submitSelection, which appends to this list and never replaces it.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();

}
