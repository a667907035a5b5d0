/*
 * Builds one food entry from a name, a video slot, photos and one cuisine tag, uploading each file
 * once it is in the list and keeping the entry in a locally stored draft list. Each onResume
 * reloads the drafts on an IO thread, runs initFoodData once, then refreshPhotos copies the
 * app-wide picked list into currentFood's compresslist and rebinds the grid. Binding a cell that
 * still needs uploading starts the compress and put calls, and onUploadSuccess records the result
 * in that entry. canPublish and canSave read those entries to set the buttons, and saveDraft
 * places the food at index 0 of foods before saveFood writes the list.
 */
package cn.com.brirovan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.PhotoPagerAdapter;
import cn.com.brirovan.bean.FoodView;
import cn.com.brirovan.bean.FoodViewPic;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.bean.OssUploadImage;
import cn.com.brirovan.bean.PicCompress;
import cn.com.brirovan.bean.TagResult;
import cn.com.brirovan.bean.TokenBean;
import cn.com.brirovan.bean.UploadImageBean;
import cn.com.brirovan.callback.ImageCompressListener;
import cn.com.brirovan.callback.NetTypeCallback;
import cn.com.brirovan.callback.PhotoPageListener;
import cn.com.brirovan.fucation.bean.KandV1;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.receiver.NetWorkChangeReceiver;
import cn.com.brirovan.subscriber.BaseSubscriber;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.ImageCompressor;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.OssServiceUtil;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.DraftStore;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.albumlcc.PhotoPickActivity;
import com.android.tag.Tag;
import com.android.tag.OnTagClickListener;
import com.android.tag.TagView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UpLoadActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PhotoPageListener, NetTypeCallback, OssServiceUtil.UploadCallback {
    /**
     * Set in onCreate. finishActivity closes the screen through it, and the background draft load
     * and save pass it to DraftStore.
     */
    private static UpLoadActivity instance;
    private TagView tagView;
    private LinearLayout tagViewLayout;
    private TextView addTagButton;
    /**
     * Cuisine list filled by the getCuisineKandVList request in bindListeners. The add-tag button
     * opens the popup only once this holds at least one entry, so a tap before the response
     * arrives does nothing.
     */
    private ArrayList<KandV> cuisines;
    private PopupWindow tagPopup;
    private EditText popupTagEdit;
    private TextView popupAddButton;
    /**
     * Tags shown in the popup. loadPopupTags builds them from cuisines, in the same order as
     * popupTagNames.
     */
    private ArrayList<Tag> popupTags;
    /**
     * Texts of the tags in tagView, kept in the same order as tagView.getTags(), so indexOf(name)
     * gives a tag's position in the row. Every add to tagView must add here at the same index, or
     * later selections by name hit the wrong tag.
     */
    private ArrayList<String> tagNames;
    /**
     * Names of the popup tags in the same order as popupTagView's tags. Only loadPopupTags adds to
     * it, and the popup handlers look up positions in it by name.
     */
    private ArrayList<String> popupTagNames;
    private String lastTag;
    private HashMap<String, Object> requestParams;
    private TagView popupTagView;
    /**
     * Snapshot of compresslist taken in onResume before the lists are rebuilt. refreshPhotos swaps
     * these objects back in for photos that are still picked, so their compressed path and upload
     * state survive a trip to the picker, and then clears it.
     */
    private ArrayList<PicCompress> originalPics;
    /**
     * Filled by collectUploadedPics on back navigation. When it is not empty, saveDraft keeps only
     * these entries, so photos whose upload did not finish are left out of the saved draft.
     */
    private ArrayList<PicCompress> selectedPics;
    private Intent intent;
    private RecyclerView gridView;
    private PhotoGridAdapter gridAdapter;
    private NameTextWatcher nameWatcher;
    private EditText foodNameEdit;
    /**
     * Food being edited. Its compresslist holds the video slot at index 0 and photos from index 1,
     * so every loop over photos starts at 1 and the preview pager is offset by one.
     */
    private FoodView currentFood;
    private TextView nextButton;
    /**
     * Draft list as loaded from DraftStore in onResume. After the first save, index 0 is this
     * screen's food, and the back, delete and save paths all rely on that position.
     */
    private ArrayList<FoodView> foods;
    /**
     * Read from the fromwhere extra. 1 opens the stored draft at the position extra, 2 takes a
     * FoodView from the food extra, and any other value starts a new food. initFoodData resets it
     * to 0 when mode 1 or 2 finds nothing to open.
     */
    private int fromWhere;
    /**
     * True until saveDraft first inserts the food. It decides whether a save inserts at index 0 or
     * replaces index 0, and which entry the delete and back paths remove.
     */
    private boolean isNewDraft = true;
    /**
     * Index in foods of the draft opened in mode 1. It is valid only until the first save, which
     * moves that draft to index 0.
     */
    private int foodPosition;
    private PopupWindow photoPopup;
    private TextView photoNumText;
    private ViewPager photoPager;
    private View scrollView;
    private PhotoPagerAdapter photoPagerAdapter;
    private TextView anchorView;
    private NetWorkChangeReceiver netReceiver;
    private IntentFilter netFilter;
    /**
     * Last network type seen, from NetworkUtil at start or from the receiver callback. getNetType
     * compares against it so that it acts only on a change.
     */
    private int netType;
    private TextView statusText;
    private ImageView deleteButton;
    private ImageView backButton;
    /**
     * Photo beans queued by uploadImage until the batch is complete, then handed to the compressor
     * together. refreshPhotos clears it.
     */
    private ArrayList<UploadImageBean> uploadBeans;
    private ImageView saveButton;
    private OssServiceUtil ossService;
    private TokenBean token;
    private PopupWindow tipPopup;
    private CacheHelper prefs;
    private RelativeLayout headView;
    private int lastTextLength;
    /**
     * Local paths of photos not yet compressed, where pic2com is empty. Their cells go through
     * uploadImage when bound.
     */
    private ArrayList<String> pendingPhotoPaths = new ArrayList<>();
    /**
     * Compressed paths of photos not yet uploaded. Their cells call asyncPutFile directly when
     * bound, with no second compression.
     */
    private ArrayList<String> pendingCompressedPaths = new ArrayList<>();
    /**
     * Paths shown in the preview pager, photos only, so pager item p matches compresslist index p
     * + 1.
     */
    public List<String> popupPhotoPaths = new ArrayList<>();
    /**
     * Whether the name field has text. canPublish and canSave both read it, and in mode 2 it
     * starts true.
     */
    private Boolean hasName = false;
    /**
     * When true, binding a cell may start an upload. A preview delete sets it false so that the
     * full rebind does not start uploads again for entries still pending. refreshPhotos and
     * getNetType set it back to true.
     */
    private Boolean needUploadFlag = true;
    /**
     * Counts calls to uploadImage. The batch compress starts when it equals totalToUpload, the
     * number of uncompressed photos found by refreshPhotos.
     */
    private int uploadedCount = 0;
    private int totalToUpload = 0;
    /**
     * True from onCreate until the first draft load completes, so initFoodData runs only once.
     */
    private Boolean firstLoad = false;
    /**
     * Set by saveDraft. It means index 0 of foods holds this food, which onResume then reloads as
     * currentFood and which the back and delete paths remove.
     */
    private Boolean draftSaved = false;
    private Boolean showTip = true;
    /**
     * Text of the one selected cuisine tag, empty when none is selected. The tag rows and popup
     * are kept single-select around this value.
     */
    private String selectedTag = "";
    /**
     * When true, saveDraft skips its saved toast. publish and the name autosave set it, and the
     * save button clears it.
     */
    private boolean publishing = false;
    /**
     * Time of the last autosave check in NameTextWatcher. It starts at 0, so the first edit always
     * passes the 3000 ms gate.
     */
    long lastEditTime = 0;

    /**
     * Closes the screen held in instance. It does nothing if no instance has been created.
     */
    public static void finishActivity() {
        Activity activity = instance;
        if (activity != null) {
            activity.finish();
        }
    }

    // Queues the photo; once the last pending photo is queued, all are compressed and uploaded.
    private void uploadImage(UploadImageBean bean) {
        // Pre-increment makes the count include this bean. Example: refreshPhotos found 3
        // uncompressed photos, so the first two calls only add their beans, and the third reaches
        // 3 and compresses all three in one launch.
        if (++this.uploadedCount != this.totalToUpload) {
            this.uploadBeans.add(bean);
        } else {
            this.uploadBeans.add(bean);
            // The compressor receives every queued bean, and onCompressSuccess runs once per
            // compressed bean with its file.
            ImageCompressor.with(this).load(this.uploadBeans).setCompressListener(new ImageCompressListener() {
                @Override
                public void onCompressSuccess(UploadImageBean compressed) {
                    File file = compressed.getmFile();
                    if (file != null) {
                        // Finds the photo whose local path matches the compressed bean and records
                        // the compressed file path in pic2com. onUploadSuccess later matches the
                        // finished upload against that path.
                        for (int i = 1; i < UpLoadActivity.this.currentFood.getCompresslist().size(); i++) {
                            if (UpLoadActivity.this.currentFood.getCompresslist().get(i).getPicadress().equals(compressed.getPath())) {
                                UpLoadActivity.this.currentFood.getCompresslist().get(i).setPic2com(compressed.getmFile().getPath());
                            }
                        }
                        // Object key is the bucket's food prefix, then the epoch seconds, then a
                        // random int in 100000..999999. Example: seconds 1000 and Math.random()
                        // 0.5 give (0.5 * 9 + 1) * 100000 = 550000, so the key ends in
                        // 1000550000.jpg.
                        String objectKey = UpLoadActivity.this.token.getBucket().getFoodSaveUrl() + System.currentTimeMillis() / 1000L + (int) ((Math.random() * 9.0d + 1.0d) * 100000.0d) + ".jpg";
                        // The bean's progress bar and image view go along with the put. The type
                        // argument is "4" for photos, while the video upload uses "6".
                        UpLoadActivity.this.ossService.asyncPutFile(objectKey, compressed.getmFile().getPath(), compressed.getmProgress(), compressed.getImg(), "4");
                    } else {
                        Toast.makeText(UpLoadActivity.this, "\u83b7\u53d6\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9", Toast.LENGTH_LONG);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(UpLoadActivity.this, "\u83b7\u53d6\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9", Toast.LENGTH_LONG);
                }

                @Override
                public void onStart() {
                    Toast.makeText(UpLoadActivity.this, "\u5f00\u59cb\u538b\u7f29 ", Toast.LENGTH_LONG);
                }

                @Override
                public void onFileCompressed(File file) {
                }
            }).launch();
        }
    }

    /**
     * Keeps hasName, the button states and the food name in step with the name field. It also
     * autosaves the draft at most once per 3 seconds while the text grows.
     */
    public class NameTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence value, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence value, int start, int count, int after) {
        }

        public NameTextWatcher() {
        }

        @Override
        public void afterTextChanged(Editable value) {
            boolean hasText = true;
            // Both checks read the field itself rather than value, and either being empty clears
            // hasName.
            if (UpLoadActivity.this.foodNameEdit.getText().length() <= 0 || TextUtils.isEmpty(UpLoadActivity.this.foodNameEdit.getText().toString())) {
                hasText = false;
            }
            UpLoadActivity.this.hasName = Boolean.valueOf(hasText);
            int length = value.toString().length();
            long currentTimeMillis = System.currentTimeMillis();
            // Autosave gate. The timestamp resets whenever more than 3 s have passed, but a save
            // runs only if the text also grew. Example: a first longer edit saves, an edit 1 s
            // later is skipped, and a longer edit 4 s after the first saves again. A deletion at
            // that point would reset the timer without saving.
            if (currentTimeMillis - UpLoadActivity.this.lastEditTime > 3000) {
                UpLoadActivity.this.lastEditTime = System.currentTimeMillis();
                if (length > UpLoadActivity.this.lastTextLength) {
                    // Shows the animated image on the save button and makes it unclickable.
                    // showSaveSuccess restores it after the write.
                    Glide.with(UpLoadActivity.this).asGif().load(R.mipmap.release_upload_animation).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.DATA).into(UpLoadActivity.this.saveButton);
                    UpLoadActivity.this.saveButton.setClickable(false);
                    UpLoadActivity.this.statusText.setText(R.string.page_upload_fooding);
                    // Setting publishing keeps saveDraft from showing its toast, so the autosave
                    // shows only the animation.
                    UpLoadActivity.this.publishing = true;
                    UpLoadActivity.this.saveDraft(false);
                }
            }
            // Recorded on every change, not only on saves, so the next comparison uses the latest
            // length.
            UpLoadActivity.this.lastTextLength = length;
            if (UpLoadActivity.this.canPublish()) {
                UpLoadActivity.this.nextButton.setTextColor(ContextCompat.getColor(UpLoadActivity.this, R.color.tab_color));
            } else {
                UpLoadActivity.this.nextButton.setTextColor(ContextCompat.getColor(UpLoadActivity.this, R.color.public_title_font_color));
            }
            if (UpLoadActivity.this.canSave()) {
                UpLoadActivity.this.saveButton.setEnabled(true);
                UpLoadActivity.this.saveButton.setImageResource(R.mipmap.release_upload);
            } else {
                UpLoadActivity.this.saveButton.setEnabled(false);
                UpLoadActivity.this.saveButton.setImageResource(R.mipmap.release_unupload);
            }
            // Keeps the in-memory food name current. saveDraft rereads the field itself when it
            // writes.
            UpLoadActivity.this.currentFood.setFood_name(value.toString());
        }
    }

    /**
     * Grid over currentFood's compresslist. Cell 0 is the video slot, later cells are photos, and
     * one extra trailing cell opens the picker while the list has 9 or fewer entries.
     */
    class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.GridViewHolder> {
        private LayoutInflater inflater;

        public PhotoGridAdapter() {
            this.inflater = LayoutInflater.from(UpLoadActivity.this);
        }

        class GridViewHolder extends RecyclerView.ViewHolder {
            ImageView idBadge;
            ImageView photoImage;
            ProgressBar progressBar;

            /**
             * Looks up the thumbnail, the badge shown only on the video slot, and the upload
             * progress bar.
             */
            public GridViewHolder(View view) {
                super(view);
                this.photoImage = (ImageView) view.findViewById(R.id.img_public_item);
                this.idBadge = (ImageView) view.findViewById(R.id.img_pic_id);
                this.progressBar = (ProgressBar) view.findViewById(R.id.progress_publish_dynamic);
            }
        }

        @Override
        public void onBindViewHolder(GridViewHolder holder, final int i) {
            String picadress;
            // An index past the last entry is the trailing add cell that getItemCount adds.
            if (i + 1 > UpLoadActivity.this.currentFood.getCompresslist().size()) {
                holder.idBadge.setVisibility(View.INVISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.photoImage.setImageResource(R.mipmap.photo_add);
                holder.photoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        openPhotoPicker();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }

                    private void openPhotoPicker() {
                        Intent intent = new Intent(UpLoadActivity.this, PhotoPickActivity.class);
                        intent.putExtra("is_show_camera", true);
                        // The picker gets the paths now in the app-wide list under
                        // select_photo_list, with request code 123. On return, onResume runs
                        // refreshPhotos, which rebuilds the grid from that shared list.
                        ArrayList<String> urlPaths = new ArrayList<>();
                        ArrayList<PicCompress> photos = MyApp.getInstance().getPicCompresses();
                        if (photos != null && photos.size() > 0) {
                            for (int dataSize = 0; dataSize < photos.size(); dataSize++) {
                                urlPaths.add(photos.get(dataSize).getPicadress());
                            }
                        }
                        intent.putExtra("picCount", "9");
                        intent.putExtra("from", "works");
                        intent.putExtra("type", "pic");
                        intent.putStringArrayListExtra("select_photo_list", urlPaths);
                        UpLoadActivity.this.startActivityForResult(intent, 123);
                    }
                });
            } else if (i == 0) {
                // Video slot. An entry with neither a local path nor a remote pic2com is empty and
                // shows the add-video icon.
                final String picPath = UpLoadActivity.this.currentFood.getCompresslist().get(0).getPicadress();
                if (TextUtils.isEmpty(picPath) && TextUtils.isEmpty(UpLoadActivity.this.currentFood.getCompresslist().get(0).getPic2com())) {
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.photoImage.setColorFilter(null);
                    holder.idBadge.setVisibility(View.INVISIBLE);
                    holder.photoImage.setImageResource(R.mipmap.video_add);
                    holder.photoImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // Copies the current entries into the shared list before opening the
                            // video picker, because refreshPhotos rebuilds compresslist from that
                            // list on return.
                            MyApp.getInstance().getPicCompresses().clear();
                            MyApp.getInstance().getPicCompresses().addAll(UpLoadActivity.this.currentFood.getCompresslist());
                            Intent intent = new Intent(UpLoadActivity.this, PhotoPickActivity.class);
                            intent.putExtra("is_show_camera", true);
                            intent.putExtra("from", "works");
                            intent.putExtra("type", "Video");
                            UpLoadActivity.this.startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    holder.idBadge.setVisibility(View.VISIBLE);
                    // Thumbnail comes from the local file until onUploadSuccess sets foodLivePic,
                    // then from that remote address.
                    if (TextUtils.isEmpty(UpLoadActivity.this.currentFood.getCompresslist().get(0).getFoodLivePic())) {
                        Glide.with(UpLoadActivity.this).load(Uri.fromFile(new File(picPath))).into(holder.photoImage);
                    } else {
                        MyApp.appHelper.loadUrl(holder.photoImage, UpLoadActivity.this.currentFood.getCompresslist().get(0).getFoodLivePic());
                    }
                    // Uploaded video: the overlay is removed and the progress bar hidden.
                    if (UpLoadActivity.this.currentFood.getCompresslist().get(0).isHasup()) {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.photoImage.setColorFilter(null);
                    }
                    // Starts the video upload while the entry is not yet uploaded and uploads are
                    // allowed. The key is built like the photo keys but from the live prefix with
                    // .mp4 and type "6". onUploadSuccess matches it back by index 0's picadress.
                    if (!UpLoadActivity.this.currentFood.getCompresslist().get(i).isHasup() && UpLoadActivity.this.needUploadFlag.booleanValue()) {
                        holder.photoImage.setColorFilter(-2147483648);
                        holder.progressBar.setVisibility(View.VISIBLE);
                        UpLoadActivity.this.ossService.asyncPutFile(UpLoadActivity.this.token.getBucket().getFoodliveSaveUrl() + System.currentTimeMillis() / 1000L + (int) ((Math.random() * 9.0d + 1.0d) * 100000.0d) + ".mp4", UpLoadActivity.this.currentFood.getCompresslist().get(i).getPicadress(), holder.progressBar, holder.photoImage, "6");
                    }
                    holder.photoImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            Intent intent = new Intent(UpLoadActivity.this, UploadPreVideoActivity.class);
                            // A local path is used before the remote pic2com. The preview opens
                            // only after the upload gave the entry a name4suc.
                            if (!TextUtils.isEmpty(picPath)) {
                                intent.putExtra("foodvideo", picPath);
                                intent.putExtra("islocal", true);
                            } else {
                                intent.putExtra("foodvideo", UpLoadActivity.this.currentFood.getCompresslist().get(0).getPic2com());
                                intent.putExtra("islocal", false);
                            }
                            if (!TextUtils.isEmpty(UpLoadActivity.this.currentFood.getCompresslist().get(0).getName4suc())) {
                                UpLoadActivity.this.startActivity(intent);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            } else {
                // Photo cells show the remote foodLivePic once the upload has set it, and the
                // local file before that.
                holder.idBadge.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(UpLoadActivity.this.currentFood.getCompresslist().get(i).getFoodLivePic())) {
                    picadress = UpLoadActivity.this.currentFood.getCompresslist().get(i).getPicadress();
                } else {
                    picadress = UpLoadActivity.this.currentFood.getCompresslist().get(i).getFoodLivePic();
                }
                MyApp.appHelper.loadUrl(holder.photoImage, picadress);
                holder.photoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The grid index i is passed as is. showPhotoPreview subtracts 1 for the
                        // pager, because the pager leaves out the video slot.
                        if (UpLoadActivity.this.allPhotosUploaded()) {
                            UpLoadActivity.this.showPhotoPreview(i);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                if (UpLoadActivity.this.currentFood.getCompresslist().get(i).isHasup()) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.photoImage.setColorFilter(null);
                }
                // Uploads start from binding, so each rebind with needUploadFlag true can start
                // them again for entries still pending. A raw photo goes through uploadImage,
                // which compresses and then puts. A compressed but unsent photo goes straight to
                // asyncPutFile.
                if (UpLoadActivity.this.needUploadFlag.booleanValue()) {
                    Iterator it = UpLoadActivity.this.pendingPhotoPaths.iterator();
                    while (it.hasNext()) {
                        String path = (String) it.next();
                        // Matches only a photo not yet compressed. Its bean carries this cell's
                        // progress bar and image.
                        if (path.equals(UpLoadActivity.this.currentFood.getCompresslist().get(i).getPicadress()) && UpLoadActivity.this.currentFood.getCompresslist().get(i).getPic2com().equals("")) {
                            holder.photoImage.setColorFilter(-2147483648);
                            holder.progressBar.setVisibility(View.VISIBLE);
                            UpLoadActivity.this.uploadImage(new UploadImageBean(new File(UpLoadActivity.this.currentFood.getCompresslist().get(i).getPicadress()), UpLoadActivity.this.currentFood.getCompresslist().get(i).getPicadress(), holder.progressBar, holder.photoImage));
                        }
                    }
                    Iterator compressedIt = UpLoadActivity.this.pendingCompressedPaths.iterator();
                    while (compressedIt.hasNext()) {
                        String compressedPath = (String) compressedIt.next();
                        // Compressed file still unsent, for example after a network change rebuilt
                        // the pending lists. Entries already marked hasup are skipped.
                        if (compressedPath.equals(UpLoadActivity.this.currentFood.getCompresslist().get(i).getPic2com()) && !UpLoadActivity.this.currentFood.getCompresslist().get(i).isHasup()) {
                            holder.photoImage.setColorFilter(-2147483648);
                            holder.progressBar.setVisibility(View.VISIBLE);
                            UpLoadActivity.this.ossService.asyncPutFile(UpLoadActivity.this.token.getBucket().getFoodSaveUrl() + System.currentTimeMillis() / 1000L + (int) ((Math.random() * 9.0d + 1.0d) * 100000.0d) + ".jpg", UpLoadActivity.this.currentFood.getCompresslist().get(i).getPic2com(), holder.progressBar, holder.photoImage, "4");
                        }
                    }
                }
            }
        }

        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GridViewHolder(this.inflater.inflate(R.layout.item_dynamic_grid_image, parent, false));
        }

        /**
         * Removes the entry from compresslist only. The app-wide picked list keeps it, so a later
         * refreshPhotos copies it back.
         */
        public void removeItem(int pos) {
            UpLoadActivity.this.currentFood.getCompresslist().remove(pos);
            notifyItemRemoved(pos);
        }

        @Override
        public int getItemCount() {
            // Adds the trailing add cell while the list has at most 9 entries. Example: the video
            // slot plus 8 photos (9 entries) gives 10 cells with the add cell last, and plus 9
            // photos (10 entries) gives 10 cells and no add cell.
            return UpLoadActivity.this.currentFood.getCompresslist().size() <= 9 ? UpLoadActivity.this.currentFood.getCompresslist().size() + 1 : UpLoadActivity.this.currentFood.getCompresslist().size();
        }
    }

    /**
     * Sets currentFood from the launch mode and seeds the app-wide picked list, which
     * refreshPhotos then copies into compresslist. It runs after the first draft load, because
     * mode 1 reads foods.
     */
    private void initFoodData() {
        ArrayList<PicCompress> pics = new ArrayList<>();
        int i = this.fromWhere;
        // Modes 0 and 4 start with an empty food.
        if (i == 0 || i == 4) {
            this.currentFood = new FoodView();
        } else if (i == 1) {
            ArrayList<FoodView> draftFoods = this.foods;
            // No stored drafts: it falls back to a new food and mode 0, so later saves insert
            // rather than remove a draft by position.
            if (draftFoods == null || draftFoods.size() <= 0) {
                this.currentFood = new FoodView();
                this.fromWhere = 0;
            } else {
                int position = this.intent.getIntExtra("position", 0);
                this.foodPosition = position;
                this.currentFood = this.foods.get(position);
                if (!TextUtils.isEmpty(this.currentFood.getFood_name())) {
                    this.hasName = true;
                }
                pics = new ArrayList<>();
                // The stored piclist keeps the video at index 0, so photos are rebuilt from index
                // 1.
                for (int j = 1; j < this.currentFood.getPiclist().size(); j++) {
                    pics.add(new PicCompress(this.currentFood.getPiclist().get(j).getFoodurl(), this.currentFood.getPiclist().get(j).getFoodurl(), this.currentFood.getPiclist().get(j).getImgname(), this.currentFood.getPiclist().get(j).getFoodurl_photo(), true));
                }
                MyApp.getInstance().getPicCompresses().addAll(pics);
                // Video slot: a blank entry if the draft has no foodurl_photo for it, otherwise
                // one built from piclist[0]. Inserting it at 0 after the photos keeps the
                // video-first order.
                PicCompress addLivePic = TextUtils.isEmpty(this.currentFood.getPiclist().get(0).getFoodurl_photo())
                        ? new PicCompress()
                        : new PicCompress("", this.currentFood.getPiclist().get(0).getFoodurl(), this.currentFood.getPiclist().get(0).getImgname(), this.currentFood.getPiclist().get(0).getFoodurl_photo(), true);
                MyApp.getInstance().getPicCompresses().add(0, addLivePic);
                // This runs before bindListeners attaches NameTextWatcher, so setText does not
                // trigger an autosave. hasName was set just above instead.
                this.foodNameEdit.setText(this.currentFood.getFood_name());
            }
        } else if (i == 2) {
            // An edited entry counts as named. Here every piclist entry, from index 0, becomes a
            // photo, and the video slot comes from the food's foodlive fields.
            this.hasName = true;
            if (this.intent.getSerializableExtra("food") != null) {
                this.currentFood = (FoodView) this.intent.getSerializableExtra("food");
                pics = new ArrayList<>();
                for (int j = 0; j < this.currentFood.getPiclist().size(); j++) {
                    pics.add(new PicCompress(this.currentFood.getPiclist().get(j).getFoodurl(), true, this.currentFood.getPiclist().get(j).getFoodurl(), this.currentFood.getPiclist().get(j).getImgname()));
                }
                // The watcher is not attached yet, so filling the name here does not autosave.
                this.foodNameEdit.setText(this.currentFood.getFood_name());
                MyApp.getInstance().getPicCompresses().addAll(pics);
                PicCompress addLivePic = TextUtils.isEmpty(this.currentFood.getFoodlive())
                        ? new PicCompress()
                        : new PicCompress("", this.currentFood.getFoodlive(), this.currentFood.getFoodlivename(), this.currentFood.getFoodlivepic(), true);
                MyApp.getInstance().getPicCompresses().add(0, addLivePic);
            } else {
                this.currentFood = new FoodView();
                this.fromWhere = 0;
            }
        }
        // initTags reads the food's cuisine, so it must run after currentFood is set.
        // bindListeners comes last because the watcher and the grid adapter read currentFood.
        initTags();
        this.currentFood.setCompresslist(pics);
        bindListeners();
    }

    /**
     * Wires the buttons, starts the cuisine request, attaches the name watcher and creates the
     * grid adapter. initFoodData calls it once.
     */
    private void bindListeners() {
        // throttleFirst drops repeat taps within 1 s, so one tap cannot open the popup twice.
        RxView.clicks(this.addTagButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (UpLoadActivity.this.cuisines != null && UpLoadActivity.this.cuisines.size() > 0) {
                    UpLoadActivity.this.showTagPopup();
                }
            }
        });
        BaseSubscriber<ArrayList<KandV>> baseSubscriber = new BaseSubscriber<ArrayList<KandV>>(this) {
            @Override
            public void onNext(ArrayList<KandV> o) {
                UpLoadActivity.this.cuisines = new ArrayList<>();
                UpLoadActivity.this.cuisines.addAll(o);
            }
        };
        // The request params are an empty map passed through ParamSigner. The result only fills
        // cuisines.
        MyApp.mainApiClient.getApi().getCuisineKandVList(ParamSigner.sign(new HashMap<>())).compose(RxSchedulers.applySchedulers()).subscribe(baseSubscriber);
        RxView.clicks(this.nextButton).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Publishing needs a selected tag. That tag becomes the food's single cuisine
                // before publish saves and moves on.
                if (UpLoadActivity.this.canPublish()) {
                    if (TextUtils.isEmpty(UpLoadActivity.this.selectedTag) || UpLoadActivity.this.tagView.getTags() == null || UpLoadActivity.this.tagView.getTags().size() <= 0) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(UpLoadActivity.this);
                        dialog.setMessage(UpLoadActivity.this.getString(R.string.upload_food_tagtittle));
                        dialog.setPositiveButton(UpLoadActivity.this.getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                            }
                        });
                        dialog.show();
                        return;
                    }
                    // Each selected tag replaces the list, so if more than one were selected the
                    // last would win.
                    for (Tag tag : UpLoadActivity.this.tagView.getTags()) {
                        if (tag.selected) {
                            KandV kandV = new KandV();
                            kandV.setName(tag.text);
                            kandV.setId(tag.id);
                            ArrayList<KandV> kandVS = new ArrayList<>();
                            kandVS.add(kandV);
                            UpLoadActivity.this.currentFood.setFood_relation_cuisine(kandVS);
                        }
                    }
                    UpLoadActivity.this.publish();
                    return;
                }
                // Not publishable: it first waits for photo uploads, then explains what is
                // missing.
                if (UpLoadActivity.this.currentFood.getCompresslist().size() > 1) {
                    for (int i = 1; i < UpLoadActivity.this.currentFood.getCompresslist().size(); i++) {
                        if (TextUtils.isEmpty(UpLoadActivity.this.currentFood.getCompresslist().get(i).getName4suc())) {
                            Toast.makeText(UpLoadActivity.this, UpLoadActivity.this.getString(R.string.wating_upload), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                AlertDialog.Builder dialog = new AlertDialog.Builder(UpLoadActivity.this);
                // The cases that reach this point: no name and only the video slot shows both
                // lines, no name with photos shows mes2, and a name with only the video slot shows
                // mes1. So mes1 goes with missing photos and mes2 with a missing name.
                String message = TextUtils.isEmpty(UpLoadActivity.this.foodNameEdit.getText().toString()) && UpLoadActivity.this.currentFood.getCompresslist().size() == 1 ? UpLoadActivity.this.getString(R.string.dialog_dian) + UpLoadActivity.this.getString(R.string.dialog_mes1) + "\n" + UpLoadActivity.this.getString(R.string.dialog_dian) + UpLoadActivity.this.getString(R.string.dialog_mes2) : (TextUtils.isEmpty(UpLoadActivity.this.foodNameEdit.getText().toString()) || UpLoadActivity.this.currentFood.getCompresslist().size() != 1) ? UpLoadActivity.this.getString(R.string.dialog_mes2) : UpLoadActivity.this.getString(R.string.dialog_mes1);
                dialog.setMessage(message);
                dialog.setPositiveButton(UpLoadActivity.this.getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                    }
                });
                dialog.show();
            }
        });
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A manual save clears publishing, so saveDraft shows its toast. The button stays
                // unclickable until showSaveSuccess restores it.
                UpLoadActivity.this.publishing = false;
                Glide.with(UpLoadActivity.this).asGif().load(R.mipmap.release_upload_animation).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.DATA).into(UpLoadActivity.this.saveButton);
                UpLoadActivity.this.saveButton.setClickable(false);
                UpLoadActivity.this.statusText.setText(R.string.page_upload_fooding);
                UpLoadActivity.this.saveDraft(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                UpLoadActivity.this.handleBack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The anchor view acts as a second back target, with the same keep-or-drop logic.
        this.anchorView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                UpLoadActivity.this.handleBack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.foodNameEdit.addTextChangedListener(this.nameWatcher);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.upload_gridview);
        this.gridView = recyclerView;
        // Five columns. showUploadTip divides the screen width by the same 5.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter();
        this.gridAdapter = photoGridAdapter;
        this.gridView.setAdapter(photoGridAdapter);
    }

    /**
     * Saves the current food as the first entry of the stored draft list. The first save inserts
     * it at index 0, removing the opened draft at foodPosition in mode 1. Later saves replace
     * index 0. draftSaved records that index 0 now holds this food.
     */
    private void saveDraft(boolean needChangePage) {
        this.draftSaved = true;
        // After collectUploadedPics, only entries whose upload finished are kept.
        if (this.selectedPics.size() > 0) {
            this.currentFood.getCompresslist().clear();
            this.currentFood.getCompresslist().addAll(this.selectedPics);
        }
        ArrayList<FoodViewPic> pics = new ArrayList<>();
        // piclist keeps the compresslist order, video first, storing each entry's pic2com,
        // foodLivePic and name4suc.
        for (int i = 0; i < this.currentFood.getCompresslist().size(); i++) {
            pics.add(new FoodViewPic(this.currentFood.getCompresslist().get(i).getPic2com(), this.currentFood.getCompresslist().get(i).getFoodLivePic(), this.currentFood.getCompresslist().get(i).getName4suc()));
        }
        this.currentFood.setPiclist(pics);
        LogUtil.logWithTag("Nora====>", "food2==" + this.currentFood.getFoodlivepicname());
        if (this.foodNameEdit.getText().length() <= 0 || TextUtils.isEmpty(this.foodNameEdit.getText().toString())) {
            this.currentFood.setFood_name("");
        } else {
            this.currentFood.setFood_name(this.foodNameEdit.getText().toString());
        }
        if (this.isNewDraft) {
            // Mode 1's first save moves the opened draft to the top. Example: foods [A, B, C] with
            // foodPosition 2 become [current, A, B].
            if (this.fromWhere == 1) {
                this.foods.remove(this.foodPosition);
            }
            // The launch mode is stored on the food through setIsnewdrag.
            this.currentFood.setIsnewdrag(this.fromWhere);
            this.foods.add(0, this.currentFood);
            this.isNewDraft = false;
        } else {
            ArrayList<FoodView> draftFoods = this.foods;
            if (draftFoods != null && draftFoods.size() != 0) {
                this.foods.remove(0);
            }
            this.foods.add(0, this.currentFood);
        }
        LogUtil.logWithTag("Nora====>", "food3==" + this.foods.get(0).getFoodlivepicname());
        // This runs after the insert but on the same object, so the cuisine is part of what
        // saveFood writes.
        if (!TextUtils.isEmpty(this.selectedTag) && this.tagView.getTags() != null && this.tagView.getTags().size() > 0) {
            Iterator<Tag> it = this.tagView.getTags().iterator();
            while (true) {
                if (it.hasNext()) {
                    Tag tag = it.next();
                    if (tag.selected) {
                        KandV kandV = new KandV();
                        kandV.setName(tag.text);
                        kandV.setId(tag.id);
                        ArrayList<KandV> kandVS = new ArrayList<>();
                        kandVS.add(kandV);
                        this.currentFood.setFood_relation_cuisine(kandVS);
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        LogUtil.logWithTag("Nora====>", "food4==" + this.foods.get(0).getFoodlivepicname());
        // saveFood writes on an IO thread. With needChangePage true it then opens the next screen;
        // otherwise it plays the saved feedback.
        saveFood(needChangePage);
        if (!this.publishing) {
            Toast.makeText(this, R.string.upload_save, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up the main tag row and its single-select click rule, then fills the row from the
     * user's cuisines and the food's stored cuisine, depending on the mode.
     */
    private void initTags() {
        ArrayList<Tag> tags = new ArrayList<>();
        this.popupTagNames = new ArrayList<>();
        this.tagNames = new ArrayList<>();
        this.tagViewLayout.setVisibility(View.VISIBLE);
        this.tagView.setTextPaddingTop(6);
        this.tagView.setTexPaddingBottom(6);
        this.tagView.setTextPaddingLeft(12);
        this.tagView.setTextPaddingRight(12);
        this.tagView.setTagMargin(2);
        this.tagView.setLineMargin(12);
        this.tagView.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(int i, Tag tag) {
                // Tapping the selected tag does nothing, so the selection cannot be cleared here.
                if (tag.selected) {
                    return;
                }
                // The old selection is found by name in tagNames, so a selectedTag that is not in
                // the row is left alone.
                if (!TextUtils.isEmpty(UpLoadActivity.this.selectedTag) && UpLoadActivity.this.tagNames.contains(UpLoadActivity.this.selectedTag)) {
                    UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(UpLoadActivity.this.selectedTag)).selected = false;
                    UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(UpLoadActivity.this.selectedTag)).layoutColor = Color.parseColor("#f4f4f4");
                    UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(UpLoadActivity.this.selectedTag)).tagTextColor = Color.parseColor("#4a4a4a");
                    UpLoadActivity.this.tagView.updateTag(UpLoadActivity.this.tagNames.indexOf(UpLoadActivity.this.selectedTag), UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(UpLoadActivity.this.selectedTag)));
                }
                UpLoadActivity.this.selectedTag = tag.text;
                tag.layoutColor = Color.parseColor("#ece4d5");
                tag.tagTextColor = Color.parseColor("#ad8748");
                tag.selected = true;
                UpLoadActivity.this.tagView.updateTag(i, tag);
            }
        });
        int i = this.fromWhere;
        // New foods show up to 10 of the user's cuisines, none selected.
        if (i != 1 && i != 2) {
            if (MyApp.userInfo.getCuisines() == null || MyApp.userInfo.getCuisines().size() <= 0) {
                return;
            }
            for (KandV1 kandV : MyApp.userInfo.getCuisines()) {
                Tag tag = new Tag(kandV.getName());
                tag.id = kandV.getId();
                tag.isDeletable = false;
                tag.layoutBorderSize = 1.0f;
                tag.layoutColorPress = Color.parseColor("#ece4d5");
                tag.selected = false;
                tag.layoutColor = Color.parseColor("#f4f4f4");
                tag.tagTextColor = Color.parseColor("#4a4a4a");
                tag.tagTextSize = 13.0f;
                tags.add(tag);
                this.tagNames.add(tag.text);
                // The loop breaks after the 10th add, so 12 cuisines give 10 tags.
                if (tags.size() > 9) {
                    break;
                }
            }
            this.tagView.setTags(tags);
        } else if (MyApp.userInfo.getCuisines() == null || MyApp.userInfo.getCuisines().size() <= 0) {
            if (this.currentFood.getFood_relation_cuisine() == null || this.currentFood.getFood_relation_cuisine().size() <= 0) {
                return;
            }
            Tag tag = new Tag(this.currentFood.getFood_relation_cuisine().get(0).getName());
            tag.id = this.currentFood.getFood_relation_cuisine().get(0).getId();
            tag.isDeletable = false;
            tag.layoutBorderSize = 1.0f;
            tag.layoutColorPress = Color.parseColor("#ece4d5");
            tag.selected = true;
            tag.layoutColor = Color.parseColor("#ece4d5");
            tag.tagTextColor = Color.parseColor("#ad8748");
            tag.tagTextSize = 13.0f;
            this.selectedTag = tag.text;
            tags.add(tag);
            this.tagNames.add(tag.text);
            this.tagView.setTags(tags);
        } else {
            Iterator<KandV1> it = MyApp.userInfo.getCuisines().iterator();
            int found = 0;
            while (it.hasNext()) {
                KandV1 cuisine = it.next();
                Tag tag = new Tag(cuisine.getName());
                tag.id = cuisine.getId();
                tag.isDeletable = false;
                tag.layoutBorderSize = 1.0f;
                tag.layoutColorPress = Color.parseColor("#ece4d5");
                tag.selected = false;
                tag.layoutColor = Color.parseColor("#f4f4f4");
                tag.tagTextColor = Color.parseColor("#4a4a4a");
                tag.tagTextSize = 13.0f;
                // found marks that the food's cuisine was found in the user list, so only the first
                // match is selected.
                if (found == 0 && this.currentFood.getFood_relation_cuisine() != null && this.currentFood.getFood_relation_cuisine().size() > 0 && cuisine.getName().equals(this.currentFood.getFood_relation_cuisine().get(0).getName())) {
                    tag.layoutColor = Color.parseColor("#ece4d5");
                    tag.tagTextColor = Color.parseColor("#ad8748");
                    tag.selected = true;
                    this.selectedTag = tag.text;
                    found = 1;
                }
                tags.add(tag);
                this.tagNames.add(tag.text);
                if (tags.size() > 9) {
                    break;
                }
            }
            // The food's cuisine is not among the listed ones, so it is put first and selected,
            // and the row can then hold 11 tags. tagNames gets it at index 0 too, so the two stay
            // aligned.
            if (found == 0 && this.currentFood.getFood_relation_cuisine() != null && this.currentFood.getFood_relation_cuisine().size() > 0) {
                Tag tag = new Tag(this.currentFood.getFood_relation_cuisine().get(0).getName());
                tag.isDeletable = false;
                tag.layoutColorPress = Color.parseColor("#ece4d5");
                tag.layoutColor = Color.parseColor("#ece4d5");
                tag.tagTextColor = Color.parseColor("#ad8748");
                tag.tagTextSize = 13.0f;
                tag.selected = true;
                this.selectedTag = tag.text;
                tags.add(0, tag);
                this.tagNames.add(0, tag.text);
            }
            this.tagView.setTags(tags);
        }
    }

    /**
     * Shows a one-time full-screen hint over the header, with its image placed below the first
     * grid row.
     */
    private void showUploadTip() {
        // Cell width of the 5-column grid after 48 dp of margins. Example: with a 1080 px screen
        // and dpToPx(48) = 144, each cell is (1080 - 144) / 5 = 187 px, and the image sits that
        // far plus 74 dp from the top.
        int cellWidthNum = (ScreenUtils.getScreenWidth(this) - MyApp.dpToPx(48)) / 5;
        View tipView = LayoutInflater.from(this).inflate(R.layout.pop_upload_tip, null);
        ImageView tipImg = (ImageView) tipView.findViewById(R.id.pop_img);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tipImg.getLayoutParams();
        layoutParams.setMargins(MyApp.dpToPx(14), cellWidthNum + MyApp.dpToPx(74), 0, 0);
        tipImg.setLayoutParams(layoutParams);
        // Clearing the flag here means onResume does not show the hint again.
        CacheHelper.putBoolean(this, "isUploadTip", false);
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (UpLoadActivity.this.tipPopup != null && UpLoadActivity.this.tipPopup.isShowing()) {
                    UpLoadActivity.this.tipPopup.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (this.tipPopup == null) {
            this.tipPopup = new PopupWindow(tipView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            this.tipPopup.setOutsideTouchable(true);
            // 16777215 is 0x00FFFFFF, whose alpha byte is zero, so the background draws nothing.
            this.tipPopup.setBackgroundDrawable(new ColorDrawable(16777215));
        }
        // Calling this while the hint is up dismisses it instead.
        if (!this.tipPopup.isShowing()) {
            this.tipPopup.showAtLocation(this.headView, Gravity.TOP, 0, 0);
        } else {
            this.tipPopup.dismiss();
        }
    }

    /**
     * pos is a grid index, with photos starting at 1. The pager leaves out the video slot, so it
     * shows item pos - 1 and a counter of pos over the photo count. Example: compresslist [video,
     * a, b, c] and a tap on b (pos 2) show item 1 and 2/3.
     */
    private void showPhotoPreview(int pos) {
        // The popup, pager and delete handler are built once and then reused.
        if (this.photoPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.uploadphoto_pop, null);
            this.photoNumText = (TextView) view.findViewById(R.id.upload_photo_num);
            TextView deleteButton = (TextView) view.findViewById(R.id.upload_photo_del);
            this.photoPager = (ViewPager) view.findViewById(R.id.upload_photo_vp);
            for (int i = 1; i < this.currentFood.getCompresslist().size(); i++) {
                this.popupPhotoPaths.add(this.currentFood.getCompresslist().get(i).getPicadress());
            }
            this.photoPager.addOnPageChangeListener(this);
            PhotoPagerAdapter popupPhotoAdapter = new PhotoPagerAdapter(this.popupPhotoPaths, this.photoPopup);
            this.photoPagerAdapter = popupPhotoAdapter;
            this.photoPager.setAdapter(popupPhotoAdapter);
            this.photoPager.setCurrentItem(pos - 1);
            this.photoNumText.setText(pos + "/" + this.popupPhotoPaths.size());
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    new AlertDialog.Builder(UpLoadActivity.this).setTitle(UpLoadActivity.this.getString(R.string.upload_dialog_title)).setMessage(UpLoadActivity.this.getString(R.string.upload_dialog_con)).setPositiveButton(UpLoadActivity.this.getString(R.string.upload_dialog_sure), new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            // Pager item p is index p + 1 in both compresslist and the shared
                            // list, because both keep the video slot at 0.
                            if (UpLoadActivity.this.popupPhotoPaths.size() > 1) {
                                MyApp.getInstance().getPicCompresses().remove(UpLoadActivity.this.photoPager.getCurrentItem() + 1);
                                UpLoadActivity.this.currentFood.getCompresslist().remove(UpLoadActivity.this.photoPager.getCurrentItem() + 1);
                                UpLoadActivity.this.popupPhotoPaths.remove(UpLoadActivity.this.photoPager.getCurrentItem());
                                UpLoadActivity.this.photoNumText.setText((UpLoadActivity.this.photoPager.getCurrentItem() + 1) + "/" + UpLoadActivity.this.popupPhotoPaths.size());
                                if (UpLoadActivity.this.canPublish()) {
                                    UpLoadActivity.this.nextButton.setTextColor(ContextCompat.getColor(UpLoadActivity.this, R.color.tab_color));
                                } else {
                                    UpLoadActivity.this.nextButton.setTextColor(ContextCompat.getColor(UpLoadActivity.this, R.color.public_title_font_color));
                                }
                                if (UpLoadActivity.this.canSave()) {
                                    UpLoadActivity.this.saveButton.setEnabled(true);
                                    UpLoadActivity.this.saveButton.setImageResource(R.mipmap.release_upload);
                                } else {
                                    UpLoadActivity.this.saveButton.setEnabled(false);
                                    UpLoadActivity.this.saveButton.setImageResource(R.mipmap.release_unupload);
                                }
                                // Stops the rebind below from starting uploads for entries still
                                // pending.
                                UpLoadActivity.this.needUploadFlag = false;
                                UpLoadActivity.this.gridAdapter.notifyDataSetChanged();
                                UpLoadActivity.this.photoPagerAdapter.notifyDataSetChanged();
                            } else {
                                // Last photo: entry 1 is removed from both lists, and the preview
                                // closes once it is empty.
                                MyApp.getInstance().getPicCompresses().remove(1);
                                UpLoadActivity.this.currentFood.getCompresslist().remove(1);
                                UpLoadActivity.this.gridAdapter.notifyDataSetChanged();
                                if (UpLoadActivity.this.canSave()) {
                                    UpLoadActivity.this.saveButton.setEnabled(true);
                                    UpLoadActivity.this.saveButton.setImageResource(R.mipmap.release_upload);
                                } else {
                                    UpLoadActivity.this.saveButton.setEnabled(false);
                                    UpLoadActivity.this.saveButton.setImageResource(R.mipmap.release_unupload);
                                }
                                if (UpLoadActivity.this.canPublish()) {
                                    UpLoadActivity.this.nextButton.setTextColor(ContextCompat.getColor(UpLoadActivity.this, R.color.tab_color));
                                } else {
                                    UpLoadActivity.this.nextButton.setTextColor(ContextCompat.getColor(UpLoadActivity.this, R.color.public_title_font_color));
                                }
                                UpLoadActivity.this.popupPhotoPaths.remove(UpLoadActivity.this.photoPager.getCurrentItem());
                                UpLoadActivity.this.photoPagerAdapter.notifyDataSetChanged();
                                UpLoadActivity.this.photoNumText.setText((UpLoadActivity.this.photoPager.getCurrentItem() + 1) + "/" + UpLoadActivity.this.popupPhotoPaths.size());
                                if (UpLoadActivity.this.photoPopup != null && UpLoadActivity.this.photoPopup.isShowing()) {
                                    UpLoadActivity.this.photoPopup.dismiss();
                                }
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).setNegativeButton(UpLoadActivity.this.getString(R.string.upload_dialog_quit), new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            if (UpLoadActivity.this.photoPopup.isShowing()) {
                                UpLoadActivity.this.photoPopup.dismiss();
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            this.photoPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            this.photoPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.photoPopup.setBackgroundDrawable(new ColorDrawable(16777215));
        }
        // Each opening refills the paths from compresslist, because deletes and new picks may have
        // changed it since the last one.
        if (!this.photoPopup.isShowing()) {
            this.popupPhotoPaths.clear();
            for (int i = 1; i < this.currentFood.getCompresslist().size(); i++) {
                this.popupPhotoPaths.add(this.currentFood.getCompresslist().get(i).getPicadress());
            }
            this.photoPagerAdapter.notifyDataSetChanged();
            this.photoNumText.setText(pos + "/" + this.popupPhotoPaths.size());
            this.photoPager.setCurrentItem(pos - 1);
            this.photoPopup.showAtLocation(this.anchorView, Gravity.CENTER, 0, 0);
            return;
        }
        this.photoPopup.dismiss();
    }

    /**
     * Asks the server to create a tag with this name for the current user. On success it adds the
     * tag to the main row, selected and with the server's id, after clearing the old selection.
     */
    private void addTagRemote(final TagView tagView, final String name) {
        BaseSubscriber<TagResult> baseSubscriber = new BaseSubscriber<TagResult>(this) {
            @Override
            public void onNext(TagResult o) {
                // Linear scan for the first selected tag, giving -1 when none is selected.
                int realposition;
                int i = 0;
                while (true) {
                    if (i >= UpLoadActivity.this.tagView.getTags().size()) {
                        realposition = -1;
                        break;
                    } else if (UpLoadActivity.this.tagView.getTags().get(i).selected) {
                        realposition = i;
                        break;
                    } else {
                        i++;
                    }
                }
                if (realposition != -1) {
                    UpLoadActivity.this.tagView.getTags().get(realposition).selected = false;
                    UpLoadActivity.this.tagView.getTags().get(realposition).layoutColor = Color.parseColor("#f4f4f4");
                    UpLoadActivity.this.tagView.getTags().get(realposition).tagTextColor = Color.parseColor("#4a4a4a");
                    UpLoadActivity.this.tagView.updateTag(realposition, UpLoadActivity.this.tagView.getTags().get(realposition));
                }
                Tag tag = new Tag(name);
                tag.selected = true;
                tag.id = o.getId();
                tag.tagTextSize = 13.0f;
                tag.layoutColor = Color.parseColor("#ece4d5");
                tag.tagTextColor = Color.parseColor("#ad8748");
                // tagNames gets the name in the same step as addTag, so the indexes stay aligned.
                UpLoadActivity.this.selectedTag = name;
                UpLoadActivity.this.tagNames.add(name);
                UpLoadActivity.this.tagView.addTag(tag);
            }
        };
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("name", name);
        parameters.put("uid", MyApp.userInfo.getUid());
        HashMap<String, String> signedParams = (HashMap<String, String>) ParamSigner.sign(parameters);
        MyApp.mainApiClient.getApi().addTag(signedParams).compose(RxSchedulers.applySchedulers()).subscribe(baseSubscriber);
    }

    /**
     * Decides on back whether to keep, save or drop the draft. Mode 2 only removes its own index-0
     * copy and asks. Otherwise a food with any content keeps its draft only if a video or photo
     * finished uploading, and an empty food removes any draft entry it had.
     */
    public void handleBack() {
        if (this.fromWhere == 2) {
            // Mode 2 edits an entry passed in, so any copy saved at index 0 is removed before
            // writing. The exit dialog then finishes without saving.
            if (this.foods.size() != 0 && this.draftSaved.booleanValue()) {
                this.foods.remove(0);
            }
            DraftStore.save(this, this.foods);
            showExitDialog();
        } else if (this.currentFood.getCompresslist().size() != 1
                || !TextUtils.isEmpty(this.currentFood.getCompresslist().get(0).getName4suc())
                || (this.currentFood.getAccessories() != null && (!TextUtils.isEmpty(this.currentFood.getAccessories().get(0).getItem()) || !TextUtils.isEmpty(this.currentFood.getAccessories().get(0).getValue())))
                || !TextUtils.isEmpty(this.currentFood.getContent())
                || !TextUtils.isEmpty(this.currentFood.getFood_name())
                || (this.currentFood.getIngredients() != null && (!TextUtils.isEmpty(this.currentFood.getIngredients().get(0).getItem()) || !TextUtils.isEmpty(this.currentFood.getIngredients().get(0).getValue())))
                || (this.currentFood.getSeasoning() != null && (!TextUtils.isEmpty(this.currentFood.getSeasoning().get(0).getItem()) || !TextUtils.isEmpty(this.currentFood.getSeasoning().get(0).getValue())))
                || (this.currentFood.getStep() != null && !TextUtils.isEmpty(this.currentFood.getStep().get(0)))) {
            // selectedPics now holds the video slot plus the uploaded photos. Size 1 with an
            // unsent video means nothing uploaded, so the draft is dropped even if the text fields
            // are filled.
            collectUploadedPics();
            if (this.selectedPics.size() == 1 && TextUtils.isEmpty(this.currentFood.getCompresslist().get(0).getName4suc())) {
                // If it was saved before, the draft is at index 0. In mode 1 without a save, it is
                // still at foodPosition.
                if (this.draftSaved.booleanValue()) {
                    this.foods.remove(0);
                    DraftStore.save(this, this.foods);
                    finish();
                } else if (this.fromWhere == 1 && !this.draftSaved.booleanValue()) {
                    this.foods.remove(this.foodPosition);
                    DraftStore.save(this, this.foods);
                    finish();
                } else {
                    finish();
                }
            } else if (this.draftSaved.booleanValue()) {
                // Already saved once: it saves again with only the uploaded media and leaves
                // without asking.
                saveDraft(false);
                finish();
            } else {
                showExitDialog();
            }
        } else {
            // Empty food: whichever draft entry it has is dropped, by position before the first
            // save and at index 0 after it.
            if (this.isNewDraft) {
                if (this.fromWhere == 1) {
                    this.foods.remove(this.foodPosition);
                    DraftStore.save(this, this.foods);
                }
            } else {
                ArrayList<FoodView> draftFoods = this.foods;
                if (!(draftFoods == null || draftFoods.size() == 0)) {
                    this.foods.remove(0);
                }
                DraftStore.save(this, this.foods);
            }
            finish();
        }
    }

    /**
     * Registers the network receiver, binds the views and reads the launch mode. The food itself
     * is set up later, after onResume loads the drafts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load);
        this.prefs = new CacheHelper();
        instance = this;
        IntentFilter intentFilter = new IntentFilter();
        this.netFilter = intentFilter;
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.netFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        this.netFilter.addAction("android.net.wifi.STATE_CHANGE");
        this.netReceiver = new NetWorkChangeReceiver(this);
        // Registered before the token check, so a finish() below still reaches an onDestroy that
        // unregisters it.
        registerReceiver(this.netReceiver, this.netFilter);
        this.requestParams = new HashMap<>();
        this.selectedPics = new ArrayList<>();
        this.uploadBeans = new ArrayList<>();
        this.originalPics = new ArrayList<>();
        this.deleteButton = (ImageView) findViewById(R.id.upload_del);
        this.nextButton = (TextView) findViewById(R.id.upload_newnext);
        this.scrollView = findViewById(R.id.upload_scroll);
        this.foodNameEdit = (EditText) findViewById(R.id.upload_sub);
        this.backButton = (ImageView) findViewById(R.id.upload_back);
        this.anchorView = (TextView) findViewById(R.id.upload_pop_anchor);
        this.saveButton = (ImageView) findViewById(R.id.upload_save);
        this.statusText = (TextView) findViewById(R.id.upload_status);
        this.headView = (RelativeLayout) findViewById(R.id.upload_1_head);
        this.tagView = (TagView) findViewById(R.id.upload_tagview);
        this.tagViewLayout = (LinearLayout) findViewById(R.id.upload_tagview_view);
        this.addTagButton = (TextView) findViewById(R.id.upload_add_tag);
        // Initial type, so getNetType can tell a change from a repeat.
        this.netType = NetworkUtil.getNetworkType(this);
        this.nameWatcher = new NameTextWatcher();
        Intent intent = getIntent();
        this.intent = intent;
        // A missing extra means mode 0, a new food.
        this.fromWhere = intent.getIntExtra("fromwhere", 0);
        this.firstLoad = true;
        TokenBean bean = MyApp.getInstance().getToken();
        this.token = bean;
        // Without a token no upload key can be built, because every key starts from the token's
        // bucket prefixes, so the screen closes at once.
        if (bean == null) {
            finish();
            return;
        }
        OssServiceUtil service = OssServiceUtil.getInstance();
        this.ossService = service;
        // The service from getInstance reports finished puts to this activity's onUploadSuccess
        // through setCallback.
        service.setCallback(this);
        int i = this.fromWhere;
        // Mode 1 shows the delete-draft button. Mode 2 hides both the delete and the save buttons.
        if (i == 1) {
            this.statusText.setVisibility(View.GONE);
            this.deleteButton.setVisibility(View.VISIBLE);
            this.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    UpLoadActivity.this.showDeleteDraftDialog();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (i == 2) {
            this.statusText.setText(R.string.page_upload_food);
            this.deleteButton.setVisibility(View.GONE);
            this.saveButton.setVisibility(View.GONE);
        } else {
            this.statusText.setText(R.string.page_upload_food);
            this.deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(this.netReceiver);
        // Clears the app-wide picked list so the next opening starts from its own data.
        MyApp.getInstance().getPicCompresses().clear();
        super.onDestroy();
    }

    /**
     * Shows the upload hint if it is due, then reloads the drafts and rebuilds the grid on every
     * resume, including the return from a picker.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean b = CacheHelper.getBoolean(this, "isUploadTip", true);
        this.showTip = b;
        // The hint appears only for new foods in mode 0, and only while the stored flag is still
        // true.
        if (b && this.fromWhere == 0) {
            Observable.timer(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    UpLoadActivity.this.showUploadTip();
                }
            });
        }
        // Loads drafts on an IO thread, setting activity fields there, then hands back to the main
        // thread for the UI steps.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                if (UpLoadActivity.this.foods != null) {
                    UpLoadActivity.this.foods.clear();
                }
                // fastjson parses the stored string into FoodView objects, replacing the list, so
                // every resume starts from what is stored.
                UpLoadActivity.this.foods = (ArrayList) JSON.parseArray(DraftStore.load(UpLoadActivity.instance), FoodView.class);
                // The snapshot is taken from the in-memory food before it is replaced by the
                // stored copy, so upload state not yet written is kept for refreshPhotos.
                if (UpLoadActivity.this.currentFood != null && UpLoadActivity.this.currentFood.getCompresslist() != null && UpLoadActivity.this.currentFood.getCompresslist().size() != 0) {
                    for (int i = 0; i < UpLoadActivity.this.currentFood.getCompresslist().size(); i++) {
                        UpLoadActivity.this.originalPics.add(UpLoadActivity.this.currentFood.getCompresslist().get(i));
                    }
                }
                // After a save, index 0 is this food as stored, so the reloaded copy becomes
                // currentFood.
                if (UpLoadActivity.this.draftSaved.booleanValue() && UpLoadActivity.this.foods.size() > 0) {
                    UpLoadActivity.this.currentFood = null;
                    UpLoadActivity.this.currentFood = UpLoadActivity.this.foods.get(0);
                }
                subscriber.onNext(UpLoadActivity.this.foods);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // initFoodData runs only on the first resume, because it seeds the shared list and
                // attaches listeners.
                if (UpLoadActivity.this.firstLoad.booleanValue()) {
                    UpLoadActivity.this.initFoodData();
                }
                UpLoadActivity.this.firstLoad = false;
                // Runs on every resume, so photos picked in another screen appear and start
                // uploading here.
                UpLoadActivity.this.refreshPhotos();
            }
        });
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Marks the save as a publish so that no toast shows, and saveDraft(true) ends by opening the
     * next screen.
     */
    public void publish() {
        this.publishing = true;
        saveDraft(true);
    }

    @Override
    public void onUploadFailure(String objectName) {
    }

    /**
     * Handles every finished put. It parses the server callback body with Gson, marks the matching
     * entry uploaded by setting name4suc and hasup, and then refreshes the buttons.
     */
    @Override
    public void onUploadSuccess(PutObjectResult result, String imagePath) {
        OssUploadImage ossUploadImage = new Gson().fromJson(result.getServerCallbackReturnBody(), OssUploadImage.class);
        // The video upload was started with index 0's local path, so that path is what is matched.
        // This branch also fills the food's video fields and saves the draft at once.
        if (imagePath.equals(this.currentFood.getCompresslist().get(0).getPicadress())) {
            this.currentFood.getCompresslist().get(0).setPic2com(ossUploadImage.getData().getImgurl());
            this.currentFood.getCompresslist().get(0).setName4suc(ossUploadImage.getData().getImgname());
            this.currentFood.getCompresslist().get(0).setFoodLivePic(ossUploadImage.getData().getFoodlivepic());
            this.currentFood.getCompresslist().get(0).setHasup(true);
            this.currentFood.setFoodlivepicname(ossUploadImage.getData().getFoodlivepicname());
            this.currentFood.setVideolength(ossUploadImage.getData().getVideolength());
            saveDraft(false);
            LogUtil.logWithTag("Nora====>", "food0==" + this.currentFood.getFoodlivepicname());
        }
        // Photo uploads were started with the compressed path, so photos match on pic2com.
        // foodLivePic gets the remote address, which the grid then shows.
        for (int i = 1; i < this.currentFood.getCompresslist().size(); i++) {
            if (this.currentFood.getCompresslist().get(i).getPic2com().equals(imagePath)) {
                this.currentFood.getCompresslist().get(i).setFoodLivePic(ossUploadImage.getData().getImgurl());
                this.currentFood.getCompresslist().get(i).setName4suc(ossUploadImage.getData().getImgname());
                this.currentFood.getCompresslist().get(i).setHasup(true);
            }
        }
        if (canPublish()) {
            this.nextButton.setTextColor(ContextCompat.getColor(this, R.color.tab_color));
        } else {
            this.nextButton.setTextColor(ContextCompat.getColor(this, R.color.public_title_font_color));
        }
        if (canSave()) {
            this.saveButton.setEnabled(true);
            this.saveButton.setImageResource(R.mipmap.release_upload);
        } else {
            this.saveButton.setEnabled(false);
            this.saveButton.setImageResource(R.mipmap.release_unupload);
        }
        LogUtil.logWithTag("Nora====>", "food1==" + this.currentFood.getFoodlivepicname());
    }

    /**
     * The delete button calls this only in mode 1. Before the first save the draft is still at
     * foodPosition; after it, saves have moved it to index 0.
     */
    public void showDeleteDraftDialog() {
        new AlertDialog.Builder(this).setTitle(getString(R.string.upload_dialog_deldraf)).setMessage("").setPositiveButton(getString(R.string.upload_dialog_sure), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                if (UpLoadActivity.this.isNewDraft) {
                    UpLoadActivity.this.foods.remove(UpLoadActivity.this.foodPosition);
                } else {
                    UpLoadActivity.this.foods.remove(0);
                }
                DraftStore.save(UpLoadActivity.this, UpLoadActivity.this.foods);
                Toast.makeText(UpLoadActivity.this, UpLoadActivity.this.getString(R.string.delete_sucess), Toast.LENGTH_SHORT).show();
                UpLoadActivity.this.finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton(getString(R.string.upload_dialog_quit), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }

    public void showExitDialog() {
        new AlertDialog.Builder(this).setTitle(getString(R.string.upload_dialog_title1)).setMessage("").setPositiveButton(getString(R.string.upload_dialog_sure), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // Mode 2 exits without saving.
                if (UpLoadActivity.this.fromWhere != 2) {
                    UpLoadActivity.this.saveDraft(false);
                }
                UpLoadActivity.this.finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton(getString(R.string.upload_dialog_quit), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }

    /**
     * Rebuilds compresslist from the app-wide picked list and restores the upload state of entries
     * seen before. It then sorts the photos into the two pending lists and rebinds the grid, and
     * the rebind starts their uploads.
     */
    public void refreshPhotos() {
        // Clears the upload batch and the counters, so uploadImage's count starts over for this
        // rebuild.
        this.uploadBeans.clear();
        this.currentFood.getCompresslist().clear();
        this.pendingPhotoPaths.clear();
        this.pendingCompressedPaths.clear();
        this.totalToUpload = 0;
        this.uploadedCount = 0;
        this.currentFood.getCompresslist().addAll(MyApp.getInstance().getPicCompresses());
        // Swaps in the snapshot objects by local path, with both loops skipping the video slot.
        // Example: snapshot [v, a(uploaded)] and picked [v, a, b] give [v, a(uploaded), b], so
        // only b is uploaded.
        for (int i = 1; i < this.originalPics.size(); i++) {
            int j = 1;
            while (true) {
                if (j < this.currentFood.getCompresslist().size()) {
                    if (this.originalPics.get(i).getPicadress().equals(this.currentFood.getCompresslist().get(j).getPicadress())) {
                        this.currentFood.getCompresslist().set(j, this.originalPics.get(i));
                        break;
                    }
                    j++;
                } else {
                    break;
                }
            }
        }
        if (canPublish()) {
            this.nextButton.setTextColor(ContextCompat.getColor(this, R.color.tab_color));
        } else {
            this.nextButton.setTextColor(ContextCompat.getColor(this, R.color.public_title_font_color));
        }
        if (canSave()) {
            this.saveButton.setEnabled(true);
            this.saveButton.setImageResource(R.mipmap.release_upload);
        } else {
            this.saveButton.setEnabled(false);
            this.saveButton.setImageResource(R.mipmap.release_unupload);
        }
        // An empty pic2com means not compressed yet, so the photo is counted into totalToUpload
        // for the batch. A pic2com without hasup means compressed but unsent.
        for (int i = 1; i < this.currentFood.getCompresslist().size(); i++) {
            if (this.currentFood.getCompresslist().get(i).getPic2com().equals("")) {
                this.totalToUpload++;
                this.pendingPhotoPaths.add(this.currentFood.getCompresslist().get(i).getPicadress());
            } else if (!this.currentFood.getCompresslist().get(i).isHasup()) {
                this.pendingCompressedPaths.add(this.currentFood.getCompresslist().get(i).getPic2com());
            }
        }
        this.needUploadFlag = true;
        this.gridAdapter.notifyDataSetChanged();
        // The snapshot is used once, and the next onResume takes a new one.
        this.originalPics.clear();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Pager item 0 is shown as photo 1 in the counter.
     */
    @Override
    public void onPageSelected(int pos) {
        this.photoNumText.setText((pos + 1) + "/" + this.popupPhotoPaths.size());
    }

    /**
     * Builds one popup tag per cuisine, selecting the one named by selectedTag, and fills
     * popupTagNames in the same order.
     */
    public void loadPopupTags(final TagView tagView) {
        if (this.cuisines != null) {
            for (KandV value : this.cuisines) {
                LogUtil.logWithTag("kkkkkv===", value.toString());
                LogUtil.log(value.toString());
                LogUtil.log(value.getId());
                Tag tag = new Tag(value.getName());
                tag.id = value.getId();
                tag.isDeletable = false;
                tag.layoutBorderSize = 1.0f;
                tag.tagTextSize = 13.0f;
                tag.layoutColorPress = Color.parseColor("#ece4d5");
                if (TextUtils.isEmpty(this.selectedTag) || !this.selectedTag.equals(value.getName())) {
                    tag.selected = false;
                    tag.layoutColor = Color.parseColor("#f4f4f4");
                    tag.tagTextColor = Color.parseColor("#4a4a4a");
                } else {
                    tag.selected = true;
                    tag.layoutColor = Color.parseColor("#ece4d5");
                    tag.tagTextColor = Color.parseColor("#ad8748");
                }
                this.popupTags.add(tag);
                this.popupTagNames.add(value.getName());
            }
            if (this.popupTags.size() > 0) {
                // setTags is posted to the view's message queue, so it runs after the current UI
                // work.
                tagView.post(new Runnable() {
                    @Override
                    public void run() {
                        tagView.setTags(UpLoadActivity.this.popupTags);
                    }
                });
            }
        }
    }

    /**
     * Publishable when there is a name, at least one photo besides the video slot, and every photo
     * has a name4suc from onUploadSuccess. Example: [video, a, b] with b still uploading gives
     * false, and a lone video slot gives false even with a name.
     */
    public boolean canPublish() {
        if (this.hasName.booleanValue()) {
            if (this.currentFood.getCompresslist().size() != 1) {
                for (int i = 1; i < this.currentFood.getCompresslist().size(); i++) {
                    if (TextUtils.isEmpty(this.currentFood.getCompresslist().get(i).getName4suc())) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * A name alone is enough to save. Without a name, a lone video slot needs its upload done, and
     * any photos must all be uploaded. Example: no name and [video(not uploaded), a(uploaded)]
     * gives true.
     */
    public boolean canSave() {
        if (this.hasName.booleanValue()) {
            return true;
        }
        if (this.currentFood.getCompresslist().size() == 1 && TextUtils.isEmpty(this.currentFood.getCompresslist().get(0).getName4suc())) {
            return false;
        }
        for (int i = 1; i < this.currentFood.getCompresslist().size(); i++) {
            if (TextUtils.isEmpty(this.currentFood.getCompresslist().get(i).getName4suc())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same checks as canSave without the name shortcut. It gates opening the photo preview.
     */
    public boolean allPhotosUploaded() {
        if (TextUtils.isEmpty(this.currentFood.getCompresslist().get(0).getName4suc()) && this.currentFood.getCompresslist().size() == 1) {
            return false;
        }
        for (int i = 1; i < this.currentFood.getCompresslist().size(); i++) {
            if (TextUtils.isEmpty(this.currentFood.getCompresslist().get(i).getName4suc())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes foods through DraftStore on an IO thread. Then, on the main thread, it either opens
     * the next screen with the list and the mode or plays the saved feedback.
     */
    public void saveFood(final boolean needChangePage) {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                LogUtil.logWithTag("Nora====>", "food5==" + UpLoadActivity.this.foods.get(0).getFoodlivepicname());
                DraftStore.save(UpLoadActivity.instance, UpLoadActivity.this.foods);
                subscriber.onNext(UpLoadActivity.this.foods);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object aVoid) {
                // The next screen gets the whole draft list and the launch mode.
                if (needChangePage) {
                    Intent intent = new Intent(UpLoadActivity.this, UpLoad2Activity.class);
                    intent.putExtra("drags", UpLoadActivity.this.foods);
                    intent.putExtra("fromwhere", UpLoadActivity.this.fromWhere);
                    UpLoadActivity.this.startActivity(intent);
                    return;
                }
                UpLoadActivity.this.showSaveSuccess();
            }
        });
    }

    /**
     * Builds selectedPics as the video slot, or a blank entry if the video is not uploaded,
     * followed by the uploaded photos in order. Example: [video(not uploaded), a(uploaded), b]
     * gives [blank, a].
     */
    public void collectUploadedPics() {
        this.selectedPics.clear();
        for (int i = 1; i < this.currentFood.getCompresslist().size(); i++) {
            if (this.currentFood.getCompresslist().get(i).isHasup()) {
                this.selectedPics.add(this.currentFood.getCompresslist().get(i));
            }
        }
        if (this.currentFood.getCompresslist().get(0).isHasup()) {
            this.selectedPics.add(0, this.currentFood.getCompresslist().get(0));
        } else {
            this.selectedPics.add(0, new PicCompress());
        }
    }

    /**
     * After 1 s it shows the done text and icon, then after 1 s more restores the normal text, the
     * icon and clickability.
     */
    public void showSaveSuccess() {
        Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).flatMap(new Func1<Long, Observable<?>>() {
            @Override
            public Observable<?> call(Long o) {
                UpLoadActivity.this.statusText.setText(R.string.page_upload_food_ok);
                Glide.with(UpLoadActivity.this).load(R.mipmap.release_upload_ok).into(UpLoadActivity.this.saveButton);
                return Observable.timer(1000L, TimeUnit.MILLISECONDS);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object aLong) {
                UpLoadActivity upLoadActivity = UpLoadActivity.this;
                if (upLoadActivity != null || upLoadActivity.saveButton != null) {
                    UpLoadActivity.this.statusText.setText(R.string.page_upload_food);
                    UpLoadActivity.this.saveButton.setClickable(true);
                    Glide.with(UpLoadActivity.this).load(R.mipmap.release_upload).into(UpLoadActivity.this.saveButton);
                }
            }
        });
    }

    /**
     * Shows the cuisine picker popup, or dismisses it if it is already showing. It is built once
     * on the first call, and later calls bring the popup's selection in line with selectedTag
     * before showing.
     */
    public void showTagPopup() {
        this.popupTags = new ArrayList<>();
        if (this.tagPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.upload_tagview_pop, null);
            ImageView deleteButton = (ImageView) view.findViewById(R.id.upload_back);
            TextView cancelButton = (TextView) view.findViewById(R.id.upload_pop_anchor);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (UpLoadActivity.this.tagPopup != null && UpLoadActivity.this.tagPopup.isShowing()) {
                        UpLoadActivity.this.tagPopup.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (UpLoadActivity.this.tagPopup != null && UpLoadActivity.this.tagPopup.isShowing()) {
                        UpLoadActivity.this.tagPopup.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            this.popupTagView = (TagView) view.findViewById(R.id.upload_pop_tagview);
            this.popupTagView.setTextPaddingTop(6);
            this.popupTagView.setTexPaddingBottom(6);
            this.popupTagView.setTextPaddingLeft(12);
            this.popupTagView.setTextPaddingRight(12);
            this.popupTagView.setTagMargin(2);
            this.popupTagView.setLineMargin(12);
            loadPopupTags(this.popupTagView);
            this.popupTagView.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onTagClick(int position, Tag tag) {
                    // Dismisses first, so tapping the already selected tag just closes the popup.
                    if (UpLoadActivity.this.tagPopup == null || !UpLoadActivity.this.tagPopup.isShowing()) {
                        return;
                    }
                    UpLoadActivity.this.tagPopup.dismiss();
                    if (tag.selected) {
                        if (UpLoadActivity.this.tagPopup != null && UpLoadActivity.this.tagPopup.isShowing()) {
                            UpLoadActivity.this.tagPopup.dismiss();
                        }
                    } else {
                        // Moves the selection: it clears it in the popup and in the main row, then
                        // selects the tag in the main row by name if it is there, otherwise adds
                        // this popup tag to the main row.
                        if (!TextUtils.isEmpty(UpLoadActivity.this.selectedTag) && UpLoadActivity.this.popupTagNames.contains(UpLoadActivity.this.selectedTag)) {
                            UpLoadActivity.this.popupTagView.getTags().get(UpLoadActivity.this.popupTagNames.indexOf(UpLoadActivity.this.selectedTag)).selected = false;
                            UpLoadActivity.this.popupTagView.getTags().get(UpLoadActivity.this.popupTagNames.indexOf(UpLoadActivity.this.selectedTag)).layoutColor = Color.parseColor("#f4f4f4");
                            UpLoadActivity.this.popupTagView.getTags().get(UpLoadActivity.this.popupTagNames.indexOf(UpLoadActivity.this.selectedTag)).tagTextColor = Color.parseColor("#4a4a4a");
                            UpLoadActivity.this.popupTagView.updateTag(UpLoadActivity.this.popupTagNames.indexOf(UpLoadActivity.this.selectedTag), UpLoadActivity.this.popupTagView.getTags().get(UpLoadActivity.this.popupTagNames.indexOf(UpLoadActivity.this.selectedTag)));
                        }
                        int realposition = -1;
                        int i = 0;
                        while (true) {
                            if (i >= UpLoadActivity.this.tagView.getTags().size()) {
                                break;
                            } else if (UpLoadActivity.this.tagView.getTags().get(i).selected) {
                                realposition = i;
                                break;
                            } else {
                                i++;
                            }
                        }
                        if (realposition != -1) {
                            UpLoadActivity.this.tagView.getTags().get(realposition).selected = false;
                            UpLoadActivity.this.tagView.getTags().get(realposition).layoutColor = Color.parseColor("#f4f4f4");
                            UpLoadActivity.this.tagView.getTags().get(realposition).tagTextColor = Color.parseColor("#4a4a4a");
                            UpLoadActivity.this.tagView.updateTag(realposition, UpLoadActivity.this.tagView.getTags().get(realposition));
                        }
                        if (UpLoadActivity.this.tagNames.contains(tag.text)) {
                            UpLoadActivity.this.selectedTag = tag.text;
                            UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(tag.text)).selected = true;
                            UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(tag.text)).layoutColor = Color.parseColor("#ece4d5");
                            UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(tag.text)).tagTextColor = Color.parseColor("#ad8748");
                            UpLoadActivity.this.tagView.updateTag(UpLoadActivity.this.tagNames.indexOf(tag.text), UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(tag.text)));
                            return;
                        }
                        UpLoadActivity.this.selectedTag = tag.text;
                        tag.layoutColor = Color.parseColor("#ece4d5");
                        tag.tagTextColor = Color.parseColor("#ad8748");
                        tag.selected = true;
                        UpLoadActivity.this.popupTagView.updateTag(position, tag);
                        // The same Tag object is added to the main row, and tagNames grows with it
                        // so the indexes stay aligned.
                        UpLoadActivity.this.tagNames.add(tag.text);
                        UpLoadActivity.this.tagView.addTag(tag);
                    }
                }
            });
            this.popupTagEdit = (EditText) view.findViewById(R.id.upload_pop_edit_tag);
            this.popupTagEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Removes every space by splitting and rejoining, then moves the cursor to the
                    // end. Example: a b c becomes abc with the cursor at 3. The setText calls this
                    // again, which finds no space and stops.
                    if (s.toString().contains(" ")) {
                        String[] words = s.toString().split(" ");
                        String joined = "";
                        for (int i = 0; i < words.length; i++) {
                            joined = joined + words[i];
                        }
                        UpLoadActivity.this.popupTagEdit.setText(joined);
                        UpLoadActivity.this.popupTagEdit.setSelection(joined.length());
                    }
                }
            });
            this.popupAddButton = (TextView) view.findViewById(R.id.upload_pop__add);
            this.popupAddButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Empty input: only the click is tracked.
                    if (TextUtils.isEmpty(UpLoadActivity.this.popupTagEdit.getText().toString())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (UpLoadActivity.this.tagPopup != null && UpLoadActivity.this.tagPopup.isShowing()) {
                        // The name is a known cuisine in the popup: select it there and in the
                        // main row, adding it to the main row if it is missing.
                        if (UpLoadActivity.this.popupTagNames.contains(UpLoadActivity.this.popupTagEdit.getText().toString())) {
                            // Already selected: just close.
                            if (UpLoadActivity.this.selectedTag.equals(UpLoadActivity.this.popupTagEdit.getText().toString())) {
                                UpLoadActivity.this.tagPopup.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            if (!TextUtils.isEmpty(UpLoadActivity.this.selectedTag) && UpLoadActivity.this.popupTagNames.contains(UpLoadActivity.this.selectedTag)) {
                                UpLoadActivity.this.popupTagView.getTags().get(UpLoadActivity.this.popupTagNames.indexOf(UpLoadActivity.this.selectedTag)).selected = false;
                                UpLoadActivity.this.popupTagView.getTags().get(UpLoadActivity.this.popupTagNames.indexOf(UpLoadActivity.this.selectedTag)).layoutColor = Color.parseColor("#f4f4f4");
                                UpLoadActivity.this.popupTagView.getTags().get(UpLoadActivity.this.popupTagNames.indexOf(UpLoadActivity.this.selectedTag)).tagTextColor = Color.parseColor("#4a4a4a");
                                UpLoadActivity.this.popupTagView.updateTag(UpLoadActivity.this.popupTagNames.indexOf(UpLoadActivity.this.selectedTag), UpLoadActivity.this.popupTagView.getTags().get(UpLoadActivity.this.popupTagNames.indexOf(UpLoadActivity.this.selectedTag)));
                            }
                            if (UpLoadActivity.this.popupTagNames.contains(UpLoadActivity.this.popupTagEdit.getText().toString())) {
                                UpLoadActivity.this.popupTagView.getTags().get(UpLoadActivity.this.popupTagNames.indexOf(UpLoadActivity.this.popupTagEdit.getText().toString())).selected = true;
                                UpLoadActivity.this.popupTagView.getTags().get(UpLoadActivity.this.popupTagNames.indexOf(UpLoadActivity.this.popupTagEdit.getText().toString())).layoutColor = Color.parseColor("#ece4d5");
                                UpLoadActivity.this.popupTagView.getTags().get(UpLoadActivity.this.popupTagNames.indexOf(UpLoadActivity.this.popupTagEdit.getText().toString())).tagTextColor = Color.parseColor("#ad8748");
                                UpLoadActivity.this.popupTagView.updateTag(UpLoadActivity.this.popupTagNames.indexOf(UpLoadActivity.this.popupTagEdit.getText().toString()), UpLoadActivity.this.popupTagView.getTags().get(UpLoadActivity.this.popupTagNames.indexOf(UpLoadActivity.this.popupTagEdit.getText().toString())));
                                UpLoadActivity.this.selectedTag = UpLoadActivity.this.popupTagEdit.getText().toString();
                                int realposition = -1;
                                int i = 0;
                                while (true) {
                                    if (i >= UpLoadActivity.this.tagView.getTags().size()) {
                                        break;
                                    } else if (UpLoadActivity.this.tagView.getTags().get(i).selected) {
                                        realposition = i;
                                        break;
                                    } else {
                                        i++;
                                    }
                                }
                                if (realposition != -1) {
                                    UpLoadActivity.this.tagView.getTags().get(realposition).selected = false;
                                    UpLoadActivity.this.tagView.getTags().get(realposition).layoutColor = Color.parseColor("#f4f4f4");
                                    UpLoadActivity.this.tagView.getTags().get(realposition).tagTextColor = Color.parseColor("#4a4a4a");
                                    UpLoadActivity.this.tagView.updateTag(realposition, UpLoadActivity.this.tagView.getTags().get(realposition));
                                }
                                if (UpLoadActivity.this.tagNames.contains(UpLoadActivity.this.popupTagEdit.getText().toString())) {
                                    UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(UpLoadActivity.this.popupTagEdit.getText().toString())).selected = true;
                                    UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(UpLoadActivity.this.popupTagEdit.getText().toString())).layoutColor = Color.parseColor("#ece4d5");
                                    UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(UpLoadActivity.this.popupTagEdit.getText().toString())).tagTextColor = Color.parseColor("#ad8748");
                                    UpLoadActivity.this.tagView.updateTag(UpLoadActivity.this.tagNames.indexOf(UpLoadActivity.this.popupTagEdit.getText().toString()), UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(UpLoadActivity.this.popupTagEdit.getText().toString())));
                                } else {
                                    // Added without an id, unlike tags from addTagRemote.
                                    Tag newTag = new Tag(UpLoadActivity.this.popupTagEdit.getText().toString());
                                    newTag.selected = true;
                                    newTag.tagTextSize = 13.0f;
                                    newTag.layoutColor = Color.parseColor("#ece4d5");
                                    newTag.tagTextColor = Color.parseColor("#ad8748");
                                    UpLoadActivity.this.tagNames.add(UpLoadActivity.this.popupTagEdit.getText().toString());
                                    UpLoadActivity.this.tagView.addTag(newTag);
                                }
                            }
                            UpLoadActivity.this.selectedTag = UpLoadActivity.this.popupTagEdit.getText().toString();
                            UpLoadActivity.this.tagPopup.dismiss();
                        } else {
                            // Unknown in both lists: it is created on the server through
                            // addTagRemote. Known only in the main row: both selections are
                            // cleared and it is selected there.
                            if (UpLoadActivity.this.tagNames == null || UpLoadActivity.this.tagNames.size() <= 0 || !UpLoadActivity.this.tagNames.contains(UpLoadActivity.this.popupTagEdit.getText().toString())) {
                                UpLoadActivity.this.addTagRemote(UpLoadActivity.this.popupTagView, UpLoadActivity.this.popupTagEdit.getText().toString());
                            } else {
                                int popupPosition = -1;
                                int i = 0;
                                while (true) {
                                    if (i >= UpLoadActivity.this.popupTagView.getTags().size()) {
                                        break;
                                    } else if (UpLoadActivity.this.popupTagView.getTags().get(i).selected) {
                                        popupPosition = i;
                                        break;
                                    } else {
                                        i++;
                                    }
                                }
                                if (popupPosition != -1) {
                                    UpLoadActivity.this.popupTagView.getTags().get(popupPosition).selected = false;
                                    UpLoadActivity.this.popupTagView.getTags().get(popupPosition).layoutColor = Color.parseColor("#f4f4f4");
                                    UpLoadActivity.this.popupTagView.getTags().get(popupPosition).tagTextColor = Color.parseColor("#4a4a4a");
                                    UpLoadActivity.this.popupTagView.updateTag(popupPosition, UpLoadActivity.this.popupTagView.getTags().get(popupPosition));
                                }
                                int realposition = -1;
                                int j = 0;
                                while (true) {
                                    if (j >= UpLoadActivity.this.tagView.getTags().size()) {
                                        break;
                                    } else if (UpLoadActivity.this.tagView.getTags().get(j).selected) {
                                        realposition = j;
                                        break;
                                    } else {
                                        j++;
                                    }
                                }
                                if (realposition != -1) {
                                    UpLoadActivity.this.tagView.getTags().get(realposition).selected = false;
                                    UpLoadActivity.this.tagView.getTags().get(realposition).layoutColor = Color.parseColor("#f4f4f4");
                                    UpLoadActivity.this.tagView.getTags().get(realposition).tagTextColor = Color.parseColor("#4a4a4a");
                                    UpLoadActivity.this.tagView.updateTag(realposition, UpLoadActivity.this.tagView.getTags().get(realposition));
                                }
                                UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(UpLoadActivity.this.popupTagEdit.getText().toString())).selected = true;
                                UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(UpLoadActivity.this.popupTagEdit.getText().toString())).layoutColor = Color.parseColor("#ece4d5");
                                UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(UpLoadActivity.this.popupTagEdit.getText().toString())).tagTextColor = Color.parseColor("#ad8748");
                                UpLoadActivity.this.tagView.updateTag(UpLoadActivity.this.tagNames.indexOf(UpLoadActivity.this.popupTagEdit.getText().toString()), UpLoadActivity.this.tagView.getTags().get(UpLoadActivity.this.tagNames.indexOf(UpLoadActivity.this.popupTagEdit.getText().toString())));
                                UpLoadActivity.this.selectedTag = UpLoadActivity.this.popupTagEdit.getText().toString();
                            }
                            UpLoadActivity.this.tagPopup.dismiss();
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            this.tagPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            this.tagPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            this.tagPopup.setBackgroundDrawable(new ColorDrawable(16777215));
        } else if (this.popupTagView != null) {
            if (!TextUtils.isEmpty(this.selectedTag) && this.popupTagNames.contains(this.selectedTag)) {
                if (!this.popupTagView.getTags().get(this.popupTagNames.indexOf(this.selectedTag)).selected) {
                    int realposition = -1;
                    int i = 0;
                    while (true) {
                        if (i >= this.popupTagView.getTags().size()) {
                            break;
                        } else if (this.popupTagView.getTags().get(i).selected) {
                            realposition = i;
                            break;
                        } else {
                            i++;
                        }
                    }
                    if (realposition != -1) {
                        this.popupTagView.getTags().get(realposition).selected = false;
                        this.popupTagView.getTags().get(realposition).layoutColor = Color.parseColor("#f4f4f4");
                        this.popupTagView.getTags().get(realposition).tagTextColor = Color.parseColor("#4a4a4a");
                        this.popupTagView.updateTag(realposition, this.popupTagView.getTags().get(realposition));
                    }
                    this.popupTagView.getTags().get(this.popupTagNames.indexOf(this.selectedTag)).selected = true;
                    this.popupTagView.getTags().get(this.popupTagNames.indexOf(this.selectedTag)).layoutColor = Color.parseColor("#ece4d5");
                    this.popupTagView.getTags().get(this.popupTagNames.indexOf(this.selectedTag)).tagTextColor = Color.parseColor("#ad8748");
                    this.popupTagView.updateTag(this.popupTagNames.indexOf(this.selectedTag), this.popupTagView.getTags().get(this.popupTagNames.indexOf(this.selectedTag)));
                }
            } else {
                int i = 0;
                while (true) {
                    if (i >= this.popupTagView.getTags().size()) {
                        break;
                    } else if (this.popupTagView.getTags().get(i).selected) {
                        this.popupTagView.getTags().get(i).selected = false;
                        this.popupTagView.getTags().get(i).layoutColor = Color.parseColor("#f4f4f4");
                        this.popupTagView.getTags().get(i).tagTextColor = Color.parseColor("#4a4a4a");
                        this.popupTagView.updateTag(i, this.popupTagView.getTags().get(i));
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        // A second call while the popup is up closes it.
        if (!this.tagPopup.isShowing()) {
            this.tagPopup.showAtLocation(this.anchorView, Gravity.NO_GRAVITY, 0, 0);
        } else {
            this.tagPopup.dismiss();
        }
    }

    /**
     * Receiver callback. -1 shows a network error, a change to type 1 or 2 rebuilds the pending
     * lists from compresslist and rebinds so pending uploads restart, and a repeated type does
     * nothing.
     */
    @Override
    public void getNetType(int type) {
        // -1 is stored too, so the next real type counts as a change and restarts uploads.
        if (type == -1) {
            Toast.makeText(this, getString(R.string.live_surface_livestatus_neterror), Toast.LENGTH_SHORT).show();
            this.netType = type;
        } else if (this.netType == type) {
        } else {
            this.netType = type;
            // Only types 1 and 2 with a non-empty list rebuild the pending lists.
            if ((type == 1 || type == 2) && this.currentFood.getCompresslist() != null && this.currentFood.getCompresslist().size() != 0) {
                this.pendingPhotoPaths.clear();
                this.pendingCompressedPaths.clear();
                for (int i = 1; i < this.currentFood.getCompresslist().size(); i++) {
                    if (this.currentFood.getCompresslist().get(i).getPic2com().equals("")) {
                        this.pendingPhotoPaths.add(this.currentFood.getCompresslist().get(i).getPicadress());
                    } else if (!this.currentFood.getCompresslist().get(i).isHasup()) {
                        this.pendingCompressedPaths.add(this.currentFood.getCompresslist().get(i).getPic2com());
                    }
                }
                this.needUploadFlag = true;
                this.gridAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Extra properties for the analytics page event: a fixed $title.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title", " 发布菜品:1");
        return properties;
    }
}
