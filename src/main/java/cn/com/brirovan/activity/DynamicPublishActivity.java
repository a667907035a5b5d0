/*
 * Lets the user write a text post with hashtags and attach either up to nine images or one video,
 * uploading each attachment to OSS as soon as it is picked, then sends the text, topic and
 * uploaded object names to the publish API. The selectedPics list is shared by the grid adapter,
 * the upload callbacks and the publish step, and pickAll switches the grid between the empty,
 * image and video layouts. After a pick, onActivityResult rebuilds selectedPics from MyApp's
 * shared list and queues each entry for compress-then-upload or upload-only. The next adapter bind
 * starts those uploads. Images go through the uploadImage batch, which waits until count reaches
 * imageNum, and onUploadSuccess fills in server names. Publishing is enabled only once every
 * attachment is uploaded, and connectivity changes arriving in getNetType re-queue unfinished
 * uploads.
 */
package cn.com.brirovan.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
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
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.PhotoPagerAdapter;
import cn.com.brirovan.bean.BackState;
import cn.com.brirovan.bean.OssUploadImage;
import cn.com.brirovan.bean.PicCompress;
import cn.com.brirovan.bean.TokenBean;
import cn.com.brirovan.bean.UploadImageBean;
import cn.com.brirovan.callback.ImageCompressListener;
import cn.com.brirovan.callback.NetTypeCallback;
import cn.com.brirovan.callback.UploadListener;
import cn.com.brirovan.event.PublishRefreshEvent;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ResponseFunc;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.receiver.NetWorkChangeReceiver;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.OssServiceUtil;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.ImageCompressor;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.albumlcc.PhotoPickActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//主题发布页面
public class DynamicPublishActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, UploadListener, OssServiceUtil.UploadCallback, NetTypeCallback {
    /**
     * Registered in onCreate and unregistered in onDestroy; it reports connectivity changes back
     * through getNetType, because this activity is passed in as its NetTypeCallback.
     */
    private NetWorkChangeReceiver netWorkChangeReceiver;
    private IntentFilter intentFilter;

    /**
     * Attachments shown in the grid. For images, picadress is the original local path, pic2com is
     * the compressed file path ("" until compression finishes), name4suc is the server name and
     * hasup turns true after upload; in video mode only index 0 is used.
     */
    public ArrayList<PicCompress> selectedPics=new ArrayList<>();

    /**
     * Holds the previous selection only while a pick result is merged, so entries with the same
     * path keep their compressed or uploaded state; cleared at the end of that merge.
     */
    public ArrayList<PicCompress> previousPics =new ArrayList<>();

    /**
     * Its bucket supplies the save-path prefix used for every uploaded object name.
     */
    private TokenBean mToken;

    private OssServiceUtil mOssService;
    /**
     * Beans queued by uploadImage for one compression batch; replaced or cleared whenever the
     * reUpload queues are rebuilt.
     */
    private ArrayList<UploadImageBean> mLists;
    /**
     * Counts images handed to uploadImage(). The batch is started only when this reaches imageNum,
     * so both are reset together whenever the upload lists are rebuilt.
     */
    private int count = 0;

    /**
     * Grid mode: 0 shows the video-add and photo-add tiles, 1 shows picked images, 2 shows the
     * picked video. It falls back to 0 when the picker returns no data, the last image is deleted,
     * or onResume finds the shared list empty.
     */
    private int pickAll = 0;

    /**
     * Backing list of the preview pager; rebuilt from selectedPics each time the popup opens, and
     * kept index-aligned with it on delete.
     */
    public List<String> picPaths=new ArrayList<>();

    private PhotoPagerAdapter photoAdapter;

    private RecyclerView mRecyclerView;
    private PublishImageAdapter mAdapter;
    private TextView mTitle;
    private TextView mPublish;
    private TextView tabPublish;
    private EditText contentEdit;
    private ProgressDialog progressDialog;
    private String rawContent;
    private int count_Label;
    /**
     * Both builders are emptied and refilled in the 201 result to rebuild the editor text with the
     * tags returned from LabelsActivity.
     */
    private StringBuilder changeLabels = new StringBuilder();
    private StringBuilder unLabel = new StringBuilder();
    /**
     * Hashtags found by extractTags; overwritten by every canPublishContent call and replaced by
     * the list returned from LabelsActivity.
     */
    private ArrayList<String> labels = new ArrayList<>();
    /**
     * Original paths that still need compression and then upload; the list below holds compressed
     * paths that need only the upload. Both are filled in onActivityResult and getNetType and read
     * during binding while isNeedUpdate is true.
     */
    private ArrayList<String> reUpload = new ArrayList<>();
    private ArrayList<String> reUploadLocal = new ArrayList<>();
    /**
     * Placeholder that stands in for each hashtag while LabelsActivity is open; the 201 result
     * swaps the returned tags back in, one replaceFirst per placeholder, in order.
     */
    private String replace = "<<<<<<<<<<";
    /**
     * Gates the publish click and is always set together with the publish text colour (tab_color
     * when enabled).
     */
    private Boolean isCanPush = false;
    /**
     * Topic passed in by the caller; prefilled into the editor and always sent as topic_name.
     */
    private String stringTitle;
//    图片预览
    private PopupWindow pop;
    private TextView picNum;
    private ViewPager pagerUpload;
    /**
     * While true, binding an image cell starts its queued upload; set false after a deletion so
     * that the rebind does not start uploads again.
     */
    private boolean isNeedUpdate = true;
    /**
     * Number of entries with no compressed file yet, i.e. how many uploadImage calls the
     * compression batch waits for.
     */
    private int imageNum = 0;
    /**
     * Time of the last permission-denied toast, used to show that toast at most once every 20
     * seconds.
     */
    private long lastTime;

//    单次主题发布的图片模式
    private int pickType = 0;
    // Local path of the video whose upload is in progress, so rebinds do not start it again;
    // cleared when the upload ends, so the same video picked again is uploaded again.
    private String uploadingVideo;
//    0为没有；1为大于等于一张图片；2为视频取文件；
protected void onCreate(Bundle savedInstanceState) {
    // Wires the OSS singleton's callback to this activity, so upload results arrive in
    // onUploadSuccess and onUploadFailure.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dynamic_publish);
    intentFilter = new IntentFilter();
    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    netWorkChangeReceiver = new NetWorkChangeReceiver(this);
    // Paired with unregisterReceiver in onDestroy; without it, getNetType would never be called.
    this.registerReceiver(netWorkChangeReceiver, intentFilter);
    mToken = MyApp.getInstance().getToken();
    mOssService = OssServiceUtil.getInstance();
    mOssService.setCallback(this);
    mLists = new ArrayList<>();
    stringTitle = getIntent().getStringExtra("topic_title");
    mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_public);
    mTitle = (TextView) findViewById(R.id.tv_public_back_head);
    mPublish = (TextView) findViewById(R.id.tv_public_save);
    tabPublish = (TextView) findViewById(R.id.text_publish_tab);
    contentEdit = (EditText) findViewById(R.id.edit_publish);
    // Prefills the topic title and places the cursor after it.
    if (!TextUtils.isEmpty(stringTitle)) {
        contentEdit.setText(stringTitle);
        contentEdit.setSelection(stringTitle.length());
    }
    // Publish state is recomputed after every edit.
    contentEdit.addTextChangedListener(new PublishTextWatcher());
    progressDialog = new ProgressDialog(this);
    mTitle.setOnClickListener(this);
    mPublish.setOnClickListener(this);
    tabPublish.setOnClickListener(this);
    // Five cells per row; in image mode there are at most nine picked images plus an add tile.
    mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
    mAdapter = new PublishImageAdapter();
    mRecyclerView.setAdapter(mAdapter);
}

    /**
     * Clears labels and fills it with every run of "#" followed by ASCII letters, digits or CJK
     * ideographs, stopping at the first other character. Example: "hi #food2, #面 x" gives "#food2"
     * and "#面"; a lone "#" matches nothing.
     */
    private void extractTags(String label) {
        labels.clear();
        Matcher matchLabel = Pattern.compile("#[0-9a-zA-Z\u4e00-\u9fa5]{1,}")
                .matcher(label);
        while (matchLabel.find()) {
            String oneTag = matchLabel.group();
            labels.add(oneTag);
        }
    }

    /**
     * Only afterTextChanged acts; it re-evaluates publishability on the full new text.
     */
    class PublishTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enabled means tab_color and isCanPush true, otherwise the grey title colour and
            // false; the same pairing is repeated wherever publish state changes.
            String newText = s.toString();
            if (canPublishContent(newText)) {
                isCanPush = true;
                mPublish.setTextColor(ContextCompat.getColor(DynamicPublishActivity.this, R.color.tab_color));
            } else {
                mPublish.setTextColor(ContextCompat.getColor(DynamicPublishActivity.this, R.color.public_title_font_color));
                isCanPush = false;
            }
        }
    }

    /**
     * Cell content depends on pickAll, and getItemCount uses the same switch, so the two must
     * change together.
     */
    class PublishImageAdapter extends RecyclerView.Adapter<PublishImageAdapter.ImageViewHolder> {
        private LayoutInflater inflater = LayoutInflater.from(DynamicPublishActivity.this);

        @Override
        public PublishImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PublishImageAdapter.ImageViewHolder(inflater.inflate(R.layout.item_dynamic_grid_image, parent, false));
        }

        @Override
        public void onBindViewHolder(final PublishImageAdapter.ImageViewHolder holder, final int position) {
            // Mode 0 always has two cells. Each tile sets pickAll before launching the picker so
            // that the rebind after the result uses the right layout.
            if (pickAll ==0){
                holder.pic_id.setVisibility(View.INVISIBLE);
                if (position == 0){
                    holder.img.setImageResource(R.mipmap.video_add);
                    holder.img.setOnClickListener(view -> {
                        pickAll = 2;
                        Intent intent = new Intent(DynamicPublishActivity.this, PhotoPickActivity.class);
                        intent.putExtra("is_show_camera", true);
                        intent.putExtra("from", "dynamic");
                        intent.putExtra("type", "Video");
                        // Request code 200 is handled in onActivityResult, which rebuilds
                        // selectedPics from MyApp's shared list.
                        startActivityForResult(intent, 200);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
                if (position ==1){
                    holder.img.setImageResource(R.mipmap.photo_add);
                    holder.img.setOnClickListener(view -> {
                        pickAll = 1;
                        Intent iPhotoUpload = new Intent(DynamicPublishActivity.this, PhotoPickActivity.class);
                        iPhotoUpload.putExtra("is_show_camera", true);
                        iPhotoUpload.putExtra("from", "dynamic");
                        iPhotoUpload.putExtra("type", "pic");
                        startActivityForResult(iPhotoUpload, 200);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
            }else if (pickAll ==1) {
                holder.pic_id.setVisibility(View.INVISIBLE);
                // The extra cell at position == size is the add tile; getItemCount only creates it
                // while fewer than nine images are picked.
                if (position + 1 > selectedPics.size()) {
                    //显示添加
                    holder.progressBar.setVisibility(View.GONE);
                    holder.img.setImageResource(R.mipmap.photo_add);
                    holder.img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // From Android M on, storage and camera permissions are requested at
                            // runtime before the picker opens; on older versions they are granted
                            // at install, so the picker opens directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                RxPermissions rxPermissions = new RxPermissions(DynamicPublishActivity.this);
                                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                Intent iPhotoUpload = new Intent(DynamicPublishActivity.this, PhotoPickActivity.class);
                                                iPhotoUpload.putExtra("is_show_camera", true);
                                                ArrayList<String> lists = new ArrayList<>();
                                                // The shared list's paths are passed as the
                                                // preselection, so the picker opens with the current
                                                // images already checked.
                                                ArrayList<PicCompress> local = MyApp.getInstance().getPicCompresses();
                                                if (local != null && local.size() > 0) {
                                                    for (int i = 0; i < local.size(); i++) {
                                                        lists.add(local.get(i).getPicadress());
                                                    }
                                                }
                                                iPhotoUpload.putExtra("from", "dynamic");
                                                iPhotoUpload.putExtra("type", "pic");
                                                iPhotoUpload.putStringArrayListExtra("select_photo_list", lists);
                                                startActivityForResult(iPhotoUpload, 200);
                                            } else {
                                                // Throttles the denial toast to one every 20000 ms.
                                                if (System.currentTimeMillis() - lastTime > 20000) {
                                                    Toast.makeText(DynamicPublishActivity.this, getString(R.string.permmission_camera), Toast.LENGTH_SHORT).show();
                                                    lastTime = System.currentTimeMillis();
                                                }
                                            }
                                        });
                            }else {
                                Intent iPhotoUpload = new Intent(DynamicPublishActivity.this, PhotoPickActivity.class);
                                iPhotoUpload.putExtra("is_show_camera", true);
                                ArrayList<String> lists = new ArrayList<>();
                                ArrayList<PicCompress> local = MyApp.getInstance().getPicCompresses();
                                if (local != null && local.size() > 0) {
                                    for (int i = 0; i < local.size(); i++) {
                                        lists.add(local.get(i).getPicadress());
                                    }
                                }
                                iPhotoUpload.putExtra("from", "dynamic");
                                iPhotoUpload.putExtra("type", "pic");
                                iPhotoUpload.putStringArrayListExtra("select_photo_list", lists);
                                startActivityForResult(iPhotoUpload, 200);
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    // Thumbnail comes from the original path; the click opens the full-screen
                    // preview at this index.
                    MyApp.appHelper.loadUrl(holder.img, selectedPics.get(position).getPicadress());
                    holder.img.setOnClickListener(view -> {
                        showPopUpwindow(position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    //判断是否已经上传到oss，需要刷新
                    if (selectedPics.get(position).isHasup()) {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.img.setColorFilter(null);
                    }
                    // Images without a compressed file enter the compression batch through
                    // uploadImage; compressed but not-yet-uploaded images go straight to OSS.
                    if (isNeedUpdate) {
                        for (String picPath : reUpload) {
                            if (picPath.equals(selectedPics.get(position).getPicadress())) {
                                if (selectedPics.get(position).getPic2com().equals("")) {
                                    holder.progressBar.setVisibility(View.VISIBLE);
                                    // Integer.MIN_VALUE is 0x80000000, half-transparent black,
                                    // which dims the thumbnail while it uploads.
                                    holder.img.setColorFilter(Integer.MIN_VALUE);
                                    File f = new File(selectedPics.get(position).getPicadress());
                                    // The bean carries this cell's progress bar and image view so
                                    // that the compression callback can hand them to asyncPutFile.
                                    uploadImage(new UploadImageBean(f, selectedPics.get(position).getPicadress(), holder.progressBar, holder.img));
                                }
                            }
                        }
                        for (String pic : reUploadLocal) {
                            if (pic.equals(selectedPics.get(position).getPic2com())) {
                                if (!selectedPics.get(position).isHasup()) {
                                    holder.progressBar.setVisibility(View.VISIBLE);
                                    holder.img.setColorFilter(Integer.MIN_VALUE);
                                    // Object name is the bucket prefix, epoch seconds and a random
                                    // number from 100000 to 999999. Example: seconds 1234 and
                                    // random 0.5 give (0.5*9+1)*100000 = 550000, so prefix +
                                    // "1234550000.jpg".
                                    String nameOfImg = mToken.getBucket().getDynamicSaveUrl()
                                            + System.currentTimeMillis() / 1000
                                            + ((int) ((Math.random() * 9 + 1) * 100000)) + ".jpg";
                                    mOssService.asyncPutFile(nameOfImg, selectedPics.get(position).getPic2com(), holder.progressBar, holder.img, "5");
                                    // Removing the matched path means a later rebind of this cell
                                    // will not upload it again. The break right after removal
                                    // stops the for-each from continuing over a modified list,
                                    // which would throw ConcurrentModificationException.
                                    reUploadLocal.remove(pic);
                                    break;
                                }
                            }
                        }
                    }
                }
            }else if (pickAll ==2){
                // Video mode uses only index 0; video is its local path and may be empty after a
                // server-side state is restored.
                String video = selectedPics.get(0).getPicadress();
                // No local path and no uploaded URL means nothing is chosen yet. This tile opens
                // the picker with startActivity, so no result reaches onActivityResult, and the
                // shared list is cleared first.
                if (TextUtils.isEmpty(video) && (TextUtils.isEmpty(selectedPics.get(0).getPic2com()))){
                    //显示添加
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.img.setColorFilter(null);
                    holder.pic_id.setVisibility(View.INVISIBLE);
                    holder.img.setImageResource(R.mipmap.video_add);
                    holder.img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyApp.getInstance().getPicCompresses().clear();
                            Intent intent = new Intent(DynamicPublishActivity.this, PhotoPickActivity.class);
                            intent.putExtra("is_show_camera", true);
                            intent.putExtra("from", "dynamic");
                            intent.putExtra("type", "Video");
                            startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);}
                });
            }else {
                    holder.pic_id.setVisibility(View.VISIBLE);
                    // Before upload there is no cover URL, so Glide draws the local video file;
                    // after onUploadSuccess the server's cover is loaded instead.
                    if (TextUtils.isEmpty(selectedPics.get(0).getFoodLivePic())){
                        Glide.with(DynamicPublishActivity.this).load(Uri.fromFile(new File(video))).into(holder.img);
                    }else {
                        MyApp.appHelper.loadUrl(holder.img,selectedPics.get(0).getFoodLivePic());
                    }
//                    判断是否已经上传到oss，需要刷新
                    if (!selectedPics.get(position).isHasup()) {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.img.setColorFilter(Integer.MIN_VALUE);
                        // The uploadingVideo check keeps repeated binds of this cell from starting
                        // a second upload of the same file.
                        if (!video.equals(uploadingVideo)) {
                            uploadingVideo = video;
                            // Same naming scheme as images, with the .mp4 extension.
                            String nameOfship = mToken.getBucket().getDynamicSaveUrl()
                                    + System.currentTimeMillis() / 1000
                                    + ((int) ((Math.random() * 9 + 1) * 100000)) + ".mp4";
                            mOssService.asyncPutFile(nameOfship, selectedPics.get(position).getPicadress(), holder.progressBar, holder.img, "7");
                        }
                    }
                    // Preview uses the local file when there is one, else the uploaded URL stored
                    // in pic2com; it opens only after upload has set name4suc.
                    holder.img.setOnClickListener(view -> {
                        Intent intent = new Intent(DynamicPublishActivity.this, UploadPreVideoActivity.class);
                        if (!TextUtils.isEmpty(video)) {
                            intent.putExtra("foodvideo", video);
                            intent.putExtra("islocal", true);
                        } else {
                            intent.putExtra("foodvideo", selectedPics.get(0).getPic2com());
                            intent.putExtra("islocal", false);
                        }
                        if (!TextUtils.isEmpty(selectedPics.get(0).getName4suc())) {
                            startActivity(intent);
                        }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }

            }
        }

        @Override
        public int getItemCount() {
            // Image mode adds the add tile until nine images: 3 images give 4 cells, 9 give 9.
            // Video mode shows the single entry; mode 0 shows the two add tiles.
            if (pickAll == 1){
                if (selectedPics.size() < 9) {
                    return selectedPics.size() + 1;
                } else {
                    return selectedPics.size();
                }
            }else if (pickAll ==2){
                return selectedPics.size();
            }else {
                return 2;
            }
        }

        /**
         * Removes only from selectedPics with an item animation; MyApp's shared list and picPaths
         * are left as they are.
         */
        public void removeItem(int position) {
            selectedPics.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * pic_id is made visible only on a chosen-video cell.
         */
        class ImageViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressBar;
            ImageView img;
            ImageView pic_id;

            public ImageViewHolder(View itemView) {
                super(itemView);
                img = (ImageView) itemView.findViewById(R.id.img_public_item);
                pic_id = (ImageView) itemView.findViewById(R.id.img_pic_id);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progress_publish_dynamic);
            }
        }
    }

    @Override
    public void onUploadStart() {

    }

    /**
     * Counts each call and only queues until count equals imageNum, then queues the last bean and
     * compresses the whole batch. Example: imageNum 3, so calls 1 and 2 only queue, and call 3
     * launches all three. count and imageNum are reset together in getNetType and
     * onActivityResult.
     */
    private void uploadImage(UploadImageBean uploadImageBean) {
        count++;
        if (count != imageNum) {
            mLists.add(uploadImageBean);
        } else {
            mLists.add(uploadImageBean);
            ImageCompressor.with(this).load(mLists).setCompressListener(new ImageCompressListener() {
                @Override
                public void onFileCompressed(File compressFile) {
                }

                @Override
                public void onCompressSuccess(UploadImageBean uploadImageBean) {
                    // A null compressed file is reported as a failed image and nothing is
                    // uploaded.
                    if (uploadImageBean.getmFile() != null) {
                        for (int i = 0; i < selectedPics.size(); i++) {
                            // Stores the compressed path on the entry with the same original path;
                            // onUploadSuccess later finds the entry by this value.
                            if (selectedPics.get(i).getPicadress().equals(uploadImageBean.getPath())) {
                                selectedPics.get(i).setPic2com(uploadImageBean.getmFile().getPath());
                            }
                        }
                        String nameOfImg = mToken.getBucket().getDynamicSaveUrl()
                                + System.currentTimeMillis() / 1000
                                + ((int) ((Math.random() * 9 + 1) * 100000)) + ".jpg";
                        // Uploads the compressed file rather than the original, with the cell's
                        // own progress bar and image view.
                        mOssService.asyncPutFile(nameOfImg, uploadImageBean.getmFile().getPath(), uploadImageBean.getmProgress(), uploadImageBean.getImg(), "5");
                    } else {
                        Toast.makeText(DynamicPublishActivity.this, "获取图片失败，请重新选择", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(DynamicPublishActivity.this, "获取图片失败，请重新选择", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onStart() {
                }
            }).launch();
        }
    }

    /**
     * Parses the server callback body with Gson. In image mode the entry whose pic2com equals
     * img_url is marked uploaded; in video mode index 0 takes the server name, URL, cover, length
     * and cover name.
     */
    @Override
    public void onUploadSuccess(PutObjectResult result, String img_url) {
        String response = result.getServerCallbackReturnBody();
        Gson gson = new Gson();
        OssUploadImage bean = gson.fromJson(response, OssUploadImage.class);
        if (pickAll == 1) {
            for (int i = 0; i < selectedPics.size(); i++) {
                if (selectedPics.get(i).getPic2com().equals(img_url)) {
                    selectedPics.get(i).setName4suc(bean.getData().getImgname());
                    selectedPics.get(i).setHasup(true);
                    break;
                }
            }
        } else if (pickAll == 2) {
            selectedPics.get(0).setName4suc(bean.getData().getImgname());
            selectedPics.get(0).setPic2com(bean.getData().getImgurl());
            selectedPics.get(0).setFoodLivePic(bean.getData().getDynamiclivepic());
            selectedPics.get(0).setFoodliveLength(bean.getData().getVideolength());
            selectedPics.get(0).setFoodlivepicname(bean.getData().getDynamiclivepicname());
            selectedPics.get(0).setHasup(true);
            // Clearing the guard lets the same video be uploaded again if it is picked later.
            uploadingVideo = null;
        }
        // Only enables publishing, when every entry is uploaded; it never disables it, and the
        // text is not checked because attachments make a post publishable on their own.
        boolean canPublish = true;
        for (PicCompress uploadImages : selectedPics) {
            if (!uploadImages.isHasup()) {
                canPublish = false;
                break;
            }
        }
        if (canPublish) {
            isCanPush = true;
            mPublish.setTextColor(ContextCompat.getColor(DynamicPublishActivity.this, R.color.tab_color));
        }
    }

    @Override
    public void onUploadFinish() {
    }

    @Override
    public void onUploadFailure(String objectName) {
        // Clearing the guard lets the next bind of the video cell start the upload again.
        uploadingVideo = null;
    }

    /**
     * Confirm-to-leave dialog: the positive button finishes the activity and the negative one just
     * closes the dialog. Back press and the title both route here.
     */
    public void showExitDialog() {
        new AlertDialog.Builder(this).setTitle(getString(R.string.upload_dialog_title1))
                .setMessage("")
                .setPositiveButton(getString(R.string.upload_dialog_sure), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
                    }
                }).setNegativeButton(getString(R.string.upload_dialog_quit), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
            }
        }).show();
    }

    /**
     * Removes hashtags and ASCII spaces. With no attachments, the result is true only if any text
     * remains; with attachments, it is true only if all are uploaded, whatever the text. Example:
     * "#food " becomes "" (false), and "#food hi" becomes "hi" (true). It also overwrites labels.
     */
    public boolean canPublishContent(String input) {
        extractTags(input);
        for (int i = 0; i < labels.size(); i++) {
            input = input.replace(labels.get(i), "");
        }
        input = input.replace(" ", "");
        boolean canpublish = false;
        //添加了图片,但是还没加载完成
        if (selectedPics.size() == 0 || selectedPics == null) {
            if (!input.equals("")) {
                canpublish = true;
            }
        } else {
            // Counts uploaded entries up to the first one that is not uploaded; i equals num only
            // when every entry is uploaded.
            int num = selectedPics.size();
            int i = 0;
            for (PicCompress pic : selectedPics) {
                if (!pic.isHasup()) {
                    break;
                }
                i++;
            }
            if (num == i) {
                canpublish = true;
            }
        }
        return canpublish;
    }

//    提交主题
    public void publishDynamic(String content, List<String> imgname) {
        // On error the button is re-enabled so the user can retry. On success an event is posted
        // on RxBus to refresh the list, either the standard toast or the points message is shown,
        // and the activity finishes.
        ApiSubscriber<BackState> subscriber = new ApiSubscriber<BackState>(this) {
            @Override
            public void onError(Throwable e) {
                isCanPush = true;
                mPublish.setTextColor(ContextCompat.getColor(DynamicPublishActivity.this, R.color.tab_color));
                if (progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
                Toast.makeText(DynamicPublishActivity.this, getString(R.string.dynamic_dialog_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(BackState backState) {
                if (progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
//                提交主题主页后刷新列表
                PublishRefreshEvent event = new PublishRefreshEvent(true);
                com.android.rxbus.RxBus.getInstance().post(event);
                if (TextUtils.isEmpty(backState.getIntegral_msg())) {
                    Toast.makeText(DynamicPublishActivity.this, getString(R.string.upload2_suc), Toast.LENGTH_SHORT).show();
                } else {
                    showIntegralToast(backState.getIntegral_msg());
                }
                finish();
            }
        };
        // TreeMap keeps the parameters in key order before they reach ParamSigner.sign.
        SortedMap<String, String> tmpMap = new TreeMap<>();
        // uid is always sent and content only when non-empty. If the first entry has a cover URL,
        // the post is a video and sends videolength, dynamiclive and dynamiclivepic. Otherwise the
        // names go as a JSON array in piclist, e.g. ["a.jpg","b.jpg"]. topic_name may be null when
        // no title was passed in.
        tmpMap.put("uid", MyApp.userInfo.getUid());
        if (!TextUtils.isEmpty(content)) {
            tmpMap.put("content", content);
        }
        if (imgname != null && imgname.size() > 0) {
            if (!TextUtils.isEmpty(selectedPics.get(0).getFoodLivePic())) {
                tmpMap.put("videolength", "" + selectedPics.get(0).getFoodliveLength());
                tmpMap.put("dynamiclive", imgname.get(0));
                tmpMap.put("dynamiclivepic", selectedPics.get(0).getFoodlivepicname());
            } else {
                tmpMap.put("piclist", JSON.toJSONString(imgname));
            }
        }
        tmpMap.put("topic_name", stringTitle);
        // Signs the sorted parameters; the returned map is cast back to SortedMap.
        tmpMap = (SortedMap<String, String>) ParamSigner.sign(tmpMap);
        LogUtil.logWithTag("Nora========>", tmpMap.toString());

        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the subscriber can touch views.
        MyApp.mainApiClient.getApi().publishDynamic(tmpMap).map(new ResponseFunc<>()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void getNetType(int netType) {
        if (netType == -1) {
            Toast.makeText(this, getString(R.string.live_surface_livestatus_neterror), Toast.LENGTH_SHORT).show();
        }
        if (netType == 1 || netType == 2) {
            if (canPublishContent(contentEdit.getText().toString())) {
                isCanPush = true;
                mPublish.setTextColor(ContextCompat.getColor(DynamicPublishActivity.this, R.color.tab_color));
            } else {
                mPublish.setTextColor(ContextCompat.getColor(DynamicPublishActivity.this, R.color.public_title_font_color));
                isCanPush = false;
            }
            if (selectedPics == null || selectedPics.size() == 0) {
                return;
            }
//            重新上传图片
            reUpload.clear();
            reUploadLocal.clear();
            // A fresh batch and zeroed counters make the compression batch wait for exactly the
            // images still lacking a compressed file.
            mLists = new ArrayList<>();
            imageNum = 0;
            count = 0;
            for (int i = 0; i < selectedPics.size(); i++) {
                if (selectedPics.get(i).getPic2com().equals("")) {
                    imageNum++;
                    reUpload.add(selectedPics.get(i).getPicadress());
                } else if (!selectedPics.get(i).isHasup()) {
                    reUploadLocal.add(selectedPics.get(i).getPic2com());
                }
            }
            isNeedUpdate = true;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_public_back_head:
                showExitDialog();
                break;
            case R.id.tv_public_save:
                // Shows a non-cancelable spinner, collects the server names of uploaded entries,
                // and disables the button until publishDynamic's error handler re-enables it, so
                // one tap sends one request.
                if (isCanPush) {
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//这个属性设置风格为圆圈，并且不显示数字进度
                    progressDialog.getWindow().setGravity(Gravity.CENTER);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage(getString(R.string.upload2_ing));
                    progressDialog.show();
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < selectedPics.size(); i++) {
                        if (!TextUtils.isEmpty(selectedPics.get(i).getName4suc())) {
                            list.add(selectedPics.get(i).getName4suc());
                        }
                    }
                    publishDynamic(contentEdit.getText().toString(), list);
                    isCanPush = false;
                    mPublish.setTextColor(ContextCompat.getColor(DynamicPublishActivity.this, R.color.public_title_font_color));
                }
                break;
            case R.id.text_publish_tab:
                // Every hashtag in the text is replaced by the placeholder and their count is
                // remembered, so the 201 result can put the edited tags back in place. Example:
                // "hi #a #b" becomes "hi P P", where P is the placeholder, with count_Label 2.
                rawContent = contentEdit.getText().toString();
                extractTags(rawContent);
                count_Label = labels.size();
                for (int i = 0; i < labels.size(); i++) {
                    rawContent = rawContent.replace(labels.get(i), replace);
                }
                Intent intent = new Intent(DynamicPublishActivity.this, LabelsActivity.class);
                if (labels.size() != 0 && labels != null) {
                    intent.putStringArrayListExtra("labelLists", labels);
                }
                startActivityForResult(intent, 201);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //    显示积分toast
    public void showIntegralToast(String msg) {
        // Custom toast layout centred on screen, showing the points message from the server.
        Toast commonToast = new Toast(this);
        commonToast.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pop_success, null);
        TextView showInfo = view.findViewById(R.id.integral_show);
        showInfo.setText(msg);
        commonToast.setView(view);
        commonToast.setDuration(Toast.LENGTH_SHORT);
        commonToast.show();
    }

    @Override
    protected void onDestroy() {
        // Clearing MyApp's shared pick list means the next publish screen starts with no
        // attachments.
        unregisterReceiver(netWorkChangeReceiver);
        this.selectedPics.clear();
        MyApp.getInstance().getPicCompresses().clear();
        this.labels.clear();
        super.onDestroy();
    }

    /**
     * Builds the preview popup on the first call; after that each call toggles it. When not
     * showing, picPaths is refilled from selectedPics and the popup opens at position; when
     * showing, it is dismissed.
     */
    private void showPopUpwindow(int position) {
        if (pop == null) {
            View popView = View.inflate(this, R.layout.uploadphoto_pop, null);
            picNum = (TextView) popView.findViewById(R.id.upload_photo_num);
            TextView picDel = (TextView) popView.findViewById(R.id.upload_photo_del);
            //设置图片预览
            pagerUpload = (ViewPager) popView.findViewById(R.id.upload_photo_vp);
            for (int i = 0; i < selectedPics.size(); i++) {
                picPaths.add(selectedPics.get(i).getPicadress());
            }
            pagerUpload.addOnPageChangeListener(this);
            photoAdapter = new PhotoPagerAdapter(picPaths, pop);
            pagerUpload.setAdapter(photoAdapter);
            pagerUpload.setCurrentItem(position);
            picNum.setText((position + 1) + "/" + selectedPics.size());
            picNum.setOnClickListener(this);
            picDel.setOnClickListener(this);
            //删除图片
            picDel.setOnClickListener(v -> { new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.upload_dialog_title))
                    .setMessage(getString(R.string.upload_dialog_con))
                    .setPositiveButton(getString(R.string.upload_dialog_sure), new DialogInterface.OnClickListener() {
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    // With more than one image, the item at the current pager
                                    // index is removed from the shared list, selectedPics and
                                    // picPaths so they stay index-aligned. isNeedUpdate is set
                                    // false so the rebind starts no uploads.
                                    if (selectedPics.size() > 1) {
                                        MyApp.getInstance().getPicCompresses().remove(pagerUpload.getCurrentItem());
                                        selectedPics.remove(pagerUpload.getCurrentItem());
                                        picNum.setText((pagerUpload.getCurrentItem() + 1) + "/" + selectedPics.size());
                                        picPaths.remove(pagerUpload.getCurrentItem());
                                        String newText = contentEdit.getText().toString();
                                        if (canPublishContent(newText)) {
                                            LogUtil.logWithTag("NewText===>","1="+canPublishContent(newText));
                                            mPublish.setTextColor(ContextCompat.getColor(DynamicPublishActivity.this, R.color.tab_color));
                                            isCanPush = true;
                                        } else {
                                            mPublish.setTextColor(ContextCompat.getColor(DynamicPublishActivity.this, R.color.public_title_font_color));
                                            isCanPush = false;
                                        }
                                        isNeedUpdate = false;
                                        mAdapter.notifyDataSetChanged();
                                        photoAdapter.notifyDataSetChanged();
                                    } else {
                                        // Deleting the last image returns the grid to mode 0 and
                                        // closes the preview.
                                        MyApp.getInstance().getPicCompresses().remove(0);
                                        selectedPics.remove(0);
                                        pickAll = 0;
                                        mAdapter.notifyDataSetChanged();
                                        picPaths.remove(pagerUpload.getCurrentItem());
                                        photoAdapter.notifyDataSetChanged();
                                        picNum.setText((pagerUpload.getCurrentItem() + 1) + "/" + selectedPics.size());
                                        String text = contentEdit.getText().toString();
                                        if (canPublishContent(text)) {
                                    LogUtil.logWithTag("NewText===>","3="+canPublishContent(text));
                                            mPublish.setTextColor(ContextCompat.getColor(DynamicPublishActivity.this, R.color.tab_color));
                                            isCanPush = true;
                                        } else {
                                            mPublish.setTextColor(ContextCompat.getColor(DynamicPublishActivity.this, R.color.public_title_font_color));
                                            isCanPush = false;
                                        }
                                        if (pop != null && pop.isShowing()) {
                                            pop.dismiss();
                                        }
                                    }
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);}
                            }
                    ).setNegativeButton(getString(R.string.upload_dialog_quit),
                            new DialogInterface.OnClickListener() {
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    if (pop.isShowing()) {
                                        pop.dismiss();
                                    }
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);}
                            }
                    ).show();SensorsDataAutoTrackHelper.trackViewOnClick(v);});
            // -1 for both sizes is MATCH_PARENT, so the preview fills the screen; true makes it
            // focusable.
            pop = new PopupWindow(popView, -1, -1, true);
            pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            pop.setBackgroundDrawable(new ColorDrawable(0xffffff));
        }
        if (!pop.isShowing()) {
            picPaths.clear();
            for (int i = 0; i < selectedPics.size(); i++) {
                picPaths.add(selectedPics.get(i).getPicadress());
            }
            photoAdapter.notifyDataSetChanged();
            picNum.setText((position + 1) + "/" + selectedPics.size());
            pagerUpload.setCurrentItem(position);
            pop.showAtLocation(mTitle, Gravity.CENTER, 0, 0);
        } else {
            pop.dismiss();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the "n/total" counter in step with swiping, e.g. page 2 of 5 shows "3/5".
        picNum.setText((i + 1) + "/" + selectedPics.size());
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 200 is the picker and 201 is LabelsActivity; other codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //调用图库
            case 200:
                // A cancelled pick returns the grid to mode 0.
                if (data == null) {
                    pickAll = 0;
                    return;
                }
                // Snapshots the old entries, then rebuilds selectedPics from the shared list with
                // fresh entries, so the grid follows the picker's order.
                for (int i = 0; i < selectedPics.size(); i++) {
                    previousPics.add(selectedPics.get(i));
                }
                mLists.clear();
                selectedPics.clear();
                reUpload.clear();
                reUploadLocal.clear();
                imageNum = 0;
                count = 0;
                if (MyApp.getInstance().getPicCompresses().size() > 0) {
                    for (int i = 0; i < MyApp.getInstance().getPicCompresses().size(); i++) {
                        selectedPics.add(new PicCompress(MyApp.getInstance().getPicCompresses().get(i).getPicadress(), "", false));
                    }
                }
                // Puts back old entries with the same path, so their compression and upload state
                // survives. Example: A was uploaded, and the new pick is A and B, so A stays
                // uploaded and only B is queued.
                for (int i = 0; i < previousPics.size(); i++) {
                    for (int m = 0; m < selectedPics.size(); m++) {
                        if (previousPics.get(i).getPicadress().equals(selectedPics.get(m).getPicadress())) {
                            selectedPics.set(m, previousPics.get(i));
                            break;
                        }
                    }
                }
                // No compressed file means compress then upload, counted in imageNum; compressed
                // but not uploaded means upload only; uploaded entries are not queued.
                for (int n = 0; n < selectedPics.size(); n++) {
                    if (selectedPics.get(n).getPic2com().equals("")) {
                        imageNum++;
                        reUpload.add(selectedPics.get(n).getPicadress());
                    } else if (!selectedPics.get(n).isHasup()) {
                        reUploadLocal.add(selectedPics.get(n).getPic2com());
                    }
                }
                String newText = contentEdit.getText().toString();
                if (canPublishContent(newText)) {
                    mPublish.setTextColor(ContextCompat.getColor(this, R.color.tab_color));
                    isCanPush = true;
                } else {
                    mPublish.setTextColor(ContextCompat.getColor(this, R.color.public_title_font_color));
                    isCanPush = false;
                }
                // Rebinding with isNeedUpdate true is what actually starts the queued uploads.
                isNeedUpdate = true;
                mAdapter.notifyDataSetChanged();
                previousPics.clear();
                break;
            case 201:
                if (data == null) {
                    return;
                }
                // If LabelsActivity returns no list, labels stays empty and every placeholder is
                // removed.
                labels.clear();
                changeLabels.replace(0, changeLabels.length(), "");
                unLabel.replace(0, unLabel.length(), "");
                ArrayList<String> newLists = data.getStringArrayListExtra("newLists");
                if (newLists != null && newLists.size() != 0) {
                    labels = newLists;
                }
                // With fewer tags than placeholders, the first placeholders get tags and the rest
                // are deleted. Example: "x P P" with ["#a"] gives "x #a ".
                if (labels.size() < count_Label) {
                    for (int i = 0; i < count_Label; i++) {
                        if (i < labels.size()) {
                            rawContent = rawContent.replaceFirst(replace, labels.get(i));
                        } else {
                            rawContent = rawContent.replaceFirst(replace, "");
                        }
                    }
                    contentEdit.setText(rawContent);
                } else {
                    // Otherwise placeholders get tags in order, and extra tags are appended at the
                    // end, each followed by a space. Example: "x P" with ["#a","#b"] gives "x #a#b
                    // ".
                    for (int i = 0; i < labels.size(); i++) {
                        if (i < count_Label) {
                            rawContent = rawContent.replaceFirst(replace, labels.get(i));
                        } else {
                            unLabel.append(labels.get(i) + " ");
                        }
                    }
                    changeLabels.append(rawContent).append(unLabel);
                    contentEdit.setText(changeLabels);
                }
                // Cursor goes to the end of the rebuilt text.
                contentEdit.setSelection(contentEdit.getText().length());
                break;
        }
    }

    @Override
    protected void onResume() {
        // An empty shared list, or an empty first path, resets to mode 0 and recomputes publish
        // state from the text alone.
        super.onResume();
        if (MyApp.getInstance().getPicCompresses() == null || MyApp.getInstance().getPicCompresses().size() == 0 || TextUtils.isEmpty(MyApp.getInstance().getPicCompresses().get(0).getPicadress())) {
            selectedPics.clear();
            pickAll = 0;
            if (canPublishContent(contentEdit.getText().toString())) {
                mPublish.setTextColor(ContextCompat.getColor(this, R.color.tab_color));
                isCanPush = true;
            } else {
                mPublish.setTextColor(ContextCompat.getColor(this, R.color.public_title_font_color));
                isCanPush = false;
            }
        }
        // The "record" flag switches to video mode with the first shared entry, disables
        // publishing until its upload succeeds, and is reset so it applies only once.
        if (CacheHelper.getBoolean(this, "record", false)) {
            mPublish.setTextColor(ContextCompat.getColor(this, R.color.public_title_font_color));
            isCanPush = false;
            pickAll = 2;
            selectedPics.add(new PicCompress(MyApp.getInstance().getPicCompresses().get(0).getPicadress(), "", false));
            CacheHelper.putBoolean(this, "record", false);
        }
        // Rebinding here starts the video upload for an entry added above.
        mAdapter.notifyDataSetChanged();
    }

}
