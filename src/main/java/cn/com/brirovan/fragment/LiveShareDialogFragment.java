/*
 * Shows a live stream share card as a full-screen dialog, with the stream's cover image, a QR code
 * of the share link and a grid of share platforms. The stream bean and share data come in through
 * the arguments. onCreateView and onResume fill the card and start a 100 ms polling loop on a
 * main-thread handler. Once the card layout has been measured, the loop either centres the card or
 * pins it to the top. Tapping a platform snapshots the card view as a scaled bitmap and hands it
 * to ShareHelper, or saves it to the gallery. Lifecycle and click callbacks also report to Sensors
 * Data tracking.
 */
package cn.com.brirovan.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.SharePlatformAdapter;
import cn.com.brirovan.bean.LiveVideoDetailBean;
import cn.com.brirovan.bean.ShareData;
import cn.com.brirovan.bean.SharePlatformData;
import cn.com.brirovan.util.CardTypeUtils;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.PermissionUtil;
import cn.com.brirovan.util.QrCodeUtils;
import cn.com.brirovan.util.RandomUtils;
import cn.com.brirovan.util.ScreenDisplayUtils;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.util.ShareHelper;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.widget.GridDividerDecoration;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class LiveShareDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final String BEAN_ARG_KEY = "param1";
    private static final String DATA_ARG_KEY = "param2";

    public LiveVideoDetailBean liveDetail;
    public ShareData shareData;
    private ImageView cardImage;
    private ImageView qrCodeImage;
    private RecyclerView platformList;
    private TextView cancelButton;
    private RelativeLayout shareLayout;
    private LinearLayout moveLayout;
    private View occupyView;
    /**
     * Runs on the main looper, so it may touch views directly; what 1 is the only message it acts
     * on and is sent by layoutChecker.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // 判断 shareLayout 宽高是否已获取
                if (shareLayout.getMeasuredHeight() > 0 && shareLayout.getMeasuredWidth() > 0) {
                    // The card fits if its height is at most the real screen height minus 292 dp.
                    // For example, with a 2000 px screen at density 3 (292 dp = 876 px), the limit
                    // is 1124 px, so a 1000 px card is centred and occupyView is hidden. A taller
                    // card is top-aligned and occupyView is shown.
                    if (shareLayout.getMeasuredHeight() <= ScreenUtils.getRealScreenHeight(getActivity()) - DensityUtil2.dp2px(getActivity(), 292.0F) ) {
                        occupyView.setVisibility(View.GONE);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        moveLayout.setLayoutParams(layoutParams);
                    }else {
                        occupyView.setVisibility(View.VISIBLE);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.TOP;
                        moveLayout.setLayoutParams(layoutParams);
                    }
                    // Stopping the loop only after both sizes are non-zero means that an
                    // unmeasured layout keeps the polling going. The call removes every queued
                    // copy of layoutChecker, including ones queued by repeated updateCardContent
                    // calls.
                    handler.removeCallbacks(layoutChecker);
                }
            }
            super.handleMessage(msg);
        }
    };

    // Polls every 100 ms until the share layout has been measured
    private final Runnable layoutChecker = new Runnable() {
        @Override
        public void run() {
            // Sends the check right away and then reschedules itself. Only the handler's
            // successful measurement branch, or onDestroy, ends the cycle.
            handler.sendEmptyMessage(1);
            handler.postDelayed(this, 100);
        }
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LiveShareDialogFragment.
     */
    public static LiveShareDialogFragment newInstance(LiveVideoDetailBean liveDetail, ShareData shareData) {
        // Both objects go into the arguments as Serializable, so they survive the fragment being
        // recreated and are read back in onCreate.
        LiveShareDialogFragment fragment = new LiveShareDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(BEAN_ARG_KEY, liveDetail);
        args.putSerializable(DATA_ARG_KEY, shareData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the cancel view closes the dialog. The tracking call below runs for every click
        // routed here.
        if (v.getId() == R.id.food_share_card_cancel) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are set only when arguments exist; newInstance always supplies them.
        if (getArguments() != null) {
            liveDetail = (LiveVideoDetailBean) getArguments().getSerializable(BEAN_ARG_KEY);
            shareData = (ShareData) getArguments().getSerializable(DATA_ARG_KEY);
        }
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view;
        // The two layouts are swapped by screen aspect, so both must define every ID looked up
        // below.
        if (ScreenDisplayUtils.isLongScreen()) {
            view = inflater.inflate(R.layout.notify_share_live_card, container, false);
        } else {
            view = inflater.inflate(R.layout.notify_share_live_card2, container, false);
        }
        shareLayout = view.findViewById(R.id.notify_share_ll);
        platformList = view.findViewById(R.id.rlv_share_platforms);
        cancelButton = view.findViewById(R.id.food_share_card_cancel);
        cancelButton.setOnClickListener(this);
        cardImage = view.findViewById(R.id.food_card_img);
        qrCodeImage = view.findViewById(R.id.food_card_scancode);
        occupyView = view.findViewById(R.id.occupy_view);
        moveLayout = view.findViewById(R.id.notify_share_ll_move);

        // 初始化分享平台列表
        List<SharePlatformData> platforms = new ArrayList<>();
        // The two true flags are passed through to the helper unchanged; it fills the list in
        // place.
        SharePopupHelper.collectSharePlatforms(getContext(), true, true, platforms);

        // 设置平台列表
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        platformList.setLayoutManager(layoutManager);

        GridDividerDecoration itemDecoration = new GridDividerDecoration(getContext().getDrawable(R.drawable.bg_grid_divider),1,3);
        platformList.addItemDecoration(itemDecoration);
        // Each tapped grid item is routed to shareToPlatform with its position and platform entry.
        SharePlatformAdapter adapter = new SharePlatformAdapter(getContext(), platforms, (position, platform) -> shareToPlatform(position, platform));
        platformList.setAdapter(adapter);

        // Runs after all views are bound, because it uses cardImage and qrCodeImage and starts the
        // measurement polling.
        updateCardContent();

        return view;
    }

    @Override
    public void onDestroy() {
        // Clears the polling runnable and any pending message, so the handler does not touch the
        // views after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Refreshes the card and restarts layout polling each time the dialog resumes, as well as
        // once in onCreateView.
        updateCardContent();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window is stretched to the full screen and made transparent, so the inflated layout
        // controls both the backdrop and the card's position.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void updateCardContent() {
        // The cover image is loaded through the app-wide helper, while the QR code is built
        // synchronously from the share link at 400 in size.
        MyApp.appHelper.loadUrl(cardImage, liveDetail.live_share_img);
        //生成二维码
        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(shareData.getShare_link(), 400);
        qrCodeImage.setImageBitmap(qrCodeBitmap);
        // Starts the measurement loop 100 ms later, giving the layout a chance to be measured
        // first.
        handler.postDelayed(layoutChecker, 100);
    }


    /**
     * A null bitmap, which drawViewBitmap can return, is ignored, so nothing is saved.
     */
    public void saveCardImage(Context context, Bitmap bitmap) {
        if (bitmap == null)
            return;
        String title = "";
        if (!TextUtils.isEmpty(liveDetail.getName())) {
            title += liveDetail.getName() + "-";
        }
        if (!TextUtils.isEmpty(liveDetail.getName())) {
            title += liveDetail.getName();
        }
        // The three random characters help keep repeated saves of the same stream from producing
        // identical file names.
        title += RandomUtils.randomString(3) + ".jpg";
        CardTypeUtils.saveImageToGallery(getActivity(), title, bitmap);
    }


    private void shareToPlatform(int position, SharePlatformData platform) {
        // Matches on the platform ID from SharePopupHelper. ID 8, and any ID without a case, does
        // nothing.
        switch (platform.getPlatformId()) {
            case 1:
                // Each image-sharing case takes a fresh snapshot of the card at tap time and
                // passes the stream ID as a string.
                ShareHelper.shareToWechat(shareData, drawViewBitmap(shareLayout), "" + liveDetail.getId(), "");
                break;
            case 2:
                ShareHelper.shareToWechatMoments(shareData, drawViewBitmap(shareLayout), "" + liveDetail.getId(), "");
                break;
            case 3:
                ShareHelper.shareToSinaWeibo(shareData, drawViewBitmap(shareLayout), "" + liveDetail.getId(), "");
                break;
            case 4:
                ShareHelper.shareToQQ(shareData, drawViewBitmap(shareLayout), "" + liveDetail.getId(), "");
                break;
            case 5:
                ShareHelper.shareToQZone(shareData, drawViewBitmap(shareLayout), "" + liveDetail.getId(), "");
                break;

            case 6:
                if (shareData != null) {
                    // The copied link gets a from=copylink query parameter; the code expects the
                    // share link to already contain a query string.
                    ShareHelper.copyLink(shareData, shareData.getShare_link() + "&from=copylink",getContext());
                }
                break;

            case 7:
                // SMS sends only the share data and ID, with no card image.
                ShareHelper.shareToSms(shareData, "" + liveDetail.getId(), "");
                break;
            case 9:
                ShareHelper.shareToFacebook(shareData, drawViewBitmap(shareLayout), "" + liveDetail.getId(), "");
                break;

            case 10:
                ShareHelper.shareToLine(shareData, drawViewBitmap(shareLayout), "" + liveDetail.getId(), "");
                break;
            case 11:
                ShareHelper.shareToInstagram(shareData, drawViewBitmap(shareLayout), "" + liveDetail.getId(), "");
                break;
            case 12:
                ShareHelper.shareToWhatsApp(shareData, drawViewBitmap(shareLayout), "" + liveDetail.getId(), "");
                break;
            case 13:
                // From API 23, storage access is a runtime permission, so saving waits for the
                // grant. Older versions grant it at install and save straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtil.Companion.requestPermissionsWithNotice(getActivity(), new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onSuccess() {
                            saveCardImage(getActivity(), drawViewBitmap(shareLayout));
                        }

                        @Override
                        public void onDenied() {
                            // If permission is refused, a centred toast explains that write access
                            // is needed and nothing is saved.
                            ToastHelper.showCenterToastWithDuration(getActivity(), getString(R.string.permmission_write), 0);
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    saveCardImage(getActivity(), drawViewBitmap(shareLayout));
                }
                break;
        }
    }



    private Bitmap drawViewBitmap(View shareLayout) {
        Bitmap bitmap = null;
        // 先清空上次留下痕迹
        shareLayout.destroyDrawingCache();
        shareLayout.setDrawingCacheEnabled(true);
        shareLayout.buildDrawingCache();
        bitmap = shareLayout.getDrawingCache();

        // getDrawingCache can return null, for example before the view has a size; callers receive
        // null in that case.
        if(bitmap == null)
            return null;
        Matrix matrix = new Matrix();
        // The snapshot is scaled down to 75 percent with filtering. For example, a 1080×1600 card
        // becomes 810×1200.
        matrix.postScale(0.75F,0.75F);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),matrix, true);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // This and the overrides below call super first, then forward the lifecycle event to
        // Sensors Data tracking.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
