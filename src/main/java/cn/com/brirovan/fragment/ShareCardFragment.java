/*
 * Shows a full-screen share dialog that renders a food card, a grid of share platforms and a
 * cancel button, and sends a snapshot of the card to the platform the user taps. newInstance
 * stores the card and share data in the arguments and copies the caller's bitmaps into a static
 * list, which bindData prefers over loading URLs. bindData then polls every 100 ms through a
 * main-thread Handler until the card is measured, and either centres it or pins it to the top.
 * shareToPlatform captures the card as a scaled bitmap for ShareHelper or for saving.
 */
package cn.com.brirovan.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.SharePlatformAdapter;
import cn.com.brirovan.bean.FoodCardBean;
import cn.com.brirovan.bean.ShareData;
import cn.com.brirovan.bean.SharePlatformData;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.PermissionUtil;
import cn.com.brirovan.util.QrCodeUtils;
import cn.com.brirovan.util.RandomUtils;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.ShareHelper;
import cn.com.brirovan.util.CardTypeUtils;
import cn.com.brirovan.widget.GridDividerDecoration;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ShareCardFragment extends DialogFragment implements View.OnClickListener {
    private static final String ARG_FOOD_CARD = "param1";
    private static final String ARG_SHARE_DATA = "param2";
    public FoodCardBean foodCard;
    public ShareData shareData;
    /**
     * Shared by every instance: newInstance replaces it, and onDestroy of any instance sets it to
     * null. bindData reads index 0 as the card background, 1 as the header, 2 as the icon and 3 as
     * the label.
     */
    private static List<Bitmap> cachedBitmaps = null;

    //用于在布局未完成的时候，延迟设置高度使用

    private View occupyView;
    /**
     * Its gravity is switched between CENTER and TOP by the Handler once the card has been
     * measured.
     */
    private LinearLayout moveContainer;
    /**
     * This is the view captured for image shares and for saving, and the one whose measured size
     * the Handler waits for.
     */
    private LinearLayout shareContainer;
    private ImageView cardImageView;
    private ImageView headerImageView;
    private ImageView iconImageView;
    private ImageView labelImageView;
    private TextView nameView;
    private TextView subNameView;
    private TextView titleView;
    private TextView contentView;
    private ImageView qrCodeImageView;
    private TextView cancelButton;
    private RecyclerView platformList;

    public ShareCardFragment() {
    }

    /**
     * Rebuilds the drawing cache on each call so the snapshot shows the current content, then
     * returns a copy scaled by 0.7 on both axes with filtering. For example, a 1000 x 1600 view
     * becomes 700 x 1120. Returns null when no cache could be built.
     */
    private Bitmap captureView(View view) {
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null) {
            Matrix matrix1 = new Matrix() ;
            matrix1.postScale(0.7f, 0.7f);//长宽放大缩小的比例

            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix1, true);
        }
        return null;
    }

    /**
     * Maps the platform id to a ShareHelper call. Each image branch captures the card at tap time,
     * so it shows whatever bindData has drawn by then, and it reads foodCard, which must be
     * non-null. Ids not listed, such as 8, do nothing.
     */
    private void shareToPlatform(int position, SharePlatformData platformData) {
        switch (platformData.getPlatformId()) {
            case 1:

                    ShareHelper.shareToWechat(shareData, captureView(shareContainer), foodCard.foodId, "");

                break;
            case 2:
                    ShareHelper.shareToWechatMoments(shareData, captureView(shareContainer), foodCard.foodId, "");

                break;
            case 3:
                    ShareHelper.shareToSinaWeibo(shareData, captureView(shareContainer), foodCard.foodId, "");
                break;
            case 4:
                ShareHelper.shareToQQ(shareData, captureView(shareContainer), foodCard.foodId, "");
                break;
            case 5:
                ShareHelper.shareToQZone(shareData, captureView(shareContainer), foodCard.foodId, "");
                break;
            case 6: // 复制链接
                  // The copy-link branch appends &from=copylink to the share link, so a link
                  // ending in ?id=5 becomes ?id=5&from=copylink; with no share data nothing
                  // happens.
                  if(null!=shareData){
                      ShareHelper.copyLink(shareData, shareData.getShare_link()+"&from=copylink",getContext());

                  }
                break;
            case 7:
                // SMS is the only share branch that sends no snapshot.
                ShareHelper.shareToSms(shareData, foodCard.foodId, "");
                break;

            case 9:
                    ShareHelper.shareToFacebook(shareData, captureView(shareContainer), foodCard.foodId, "");

                break;
            case 10:
                ShareHelper.shareToLine(shareData, captureView(shareContainer), foodCard.foodId, "");
                break;
            case 11:
                ShareHelper.shareToInstagram(shareData,captureView(shareContainer), foodCard.foodId, "");
                break;
            case 12:
                ShareHelper.shareToWhatsApp(shareData,captureView(shareContainer), foodCard.foodId, "");
                break;

            case 13: // 保存图片
                // From API 23 on, saving waits for the storage permission. The snapshot is then
                // taken later in ShareCardFragmentPermissionCallback.onSuccess rather than now.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //6.0申请读写权限
                    PermissionUtil.Companion.requestPermissionsWithNotice(getActivity(), new ShareCardFragmentPermissionCallback(this), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    // Below API 23 the snapshot is taken and saved at once.
                    saveCardImage(getActivity(), captureView(shareContainer));
                }
                break;
        }
    }



    public static ShareCardFragment newInstance(FoodCardBean foodCard, List<Bitmap> cachedBitmaps, ShareData shareData) {
        // The list is copied, so later changes to the caller's list do not reach it. A null
        // argument makes addAll throw NullPointerException. Because the copy is static, it also
        // replaces the bitmaps seen by any instance still showing.
        ShareCardFragment.cachedBitmaps = new ArrayList<>();
        ShareCardFragment.cachedBitmaps.addAll(cachedBitmaps);
        ShareCardFragment fragment = new ShareCardFragment();
        Bundle args = new Bundle();
        // Both beans go through putSerializable and are cast back in onCreate.
        args.putSerializable(ARG_FOOD_CARD, foodCard);
        args.putSerializable(ARG_SHARE_DATA, shareData);
        fragment.setArguments(args);
        return fragment;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the cancel button is wired to this listener; platform taps reach shareToPlatform
        // through the adapter instead.
        if (v.getId() == R.id.food_share_card_cancel) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindData dereferences foodCard, so the arguments must hold a card.
        if (getArguments() != null) {
            foodCard = (FoodCardBean) getArguments().getSerializable(ARG_FOOD_CARD);
            shareData = (ShareData) getArguments().getSerializable(ARG_SHARE_DATA);
        }
    }

    @Override
    @Nullable
    @RequiresApi(api = 21)
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.notify_share_food_card, container, false);
        //几个需要处理的View
        shareContainer = view.findViewById(R.id.notify_share_ll);
        platformList = view.findViewById(R.id.rlv_share_platforms);
        cancelButton = view.findViewById(R.id.food_share_card_cancel);

        cardImageView = view.findViewById(R.id.food_card_img);
        headerImageView = view.findViewById(R.id.food_card_header);
        iconImageView = view.findViewById(R.id.food_card_icon);
        labelImageView = view.findViewById(R.id.food_card_label);
        nameView = view.findViewById(R.id.food_card_name);
        subNameView = view.findViewById(R.id.food_card_subName);
        titleView = view.findViewById(R.id.food_card_title);
        contentView = view.findViewById(R.id.food_card_content);
        qrCodeImageView = view.findViewById(R.id.food_card_scancode);

        occupyView = view.findViewById(R.id.occupy_view);
        moveContainer = view.findViewById(R.id.notify_share_ll_move);

        cancelButton.setOnClickListener(this);
        List<SharePlatformData> platformDatas = new ArrayList<>();
        // collectSharePlatforms fills the empty list passed in, and that list then backs the
        // adapter.
        SharePopupHelper.collectSharePlatforms(getContext(), true, true, platformDatas);
        // 设置分享平台列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        platformList.setLayoutManager(gridLayoutManager);
        GridDividerDecoration itemDividerDecorationGrid = new GridDividerDecoration(getContext().getDrawable(R.drawable.bg_grid_divider), 1, 3);
        platformList.addItemDecoration(itemDividerDecorationGrid);
        SharePlatformAdapter adapter = new SharePlatformAdapter(getContext(), platformDatas, (position, platformData) -> {
            shareToPlatform(position, platformData);
        });
        platformList.setAdapter(adapter);
        // bindData runs here and again in onResume, so on first show it runs twice, and each run
        // restarts the layout polling.
        bindData();

        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the static list is cleared, any later bindData falls back to loading every image
        // from its URL.
        ShareCardFragment.cachedBitmaps = null;
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();

        // Rebinding on every resume regenerates the QR code and restarts the layout polling.
        bindData();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 用于绑定数据
     * 用于调整长图的位置和高度
     */
    public void bindData() {
        // Example: with two cached bitmaps, the card and header use them, while the icon and label
        // load from their URLs if these are set.
        if (ShareCardFragment.cachedBitmaps != null && ShareCardFragment.cachedBitmaps.size() > 0 && ShareCardFragment.cachedBitmaps.get(0) != null) {
            cardImageView.setImageBitmap(ShareCardFragment.cachedBitmaps.get(0));
        } else {
            MyApp.appHelper.loadUrl(cardImageView, foodCard.getImgBg());
        }

        if (ShareCardFragment.cachedBitmaps != null && ShareCardFragment.cachedBitmaps.size() > 1 && ShareCardFragment.cachedBitmaps.get(1) != null) {
            headerImageView.setImageBitmap(ShareCardFragment.cachedBitmaps.get(1));
        } else {
            MyApp.appHelper.loadUrl(headerImageView, foodCard.getImgHeader());
        }

        // An empty icon URL hides the view without looking at the cache, even if index 2 holds a
        // bitmap; the label below follows the same rule.
        if (TextUtils.isEmpty(foodCard.getImgIcon())) {
            iconImageView.setVisibility(View.GONE);
        } else {
            iconImageView.setVisibility(View.VISIBLE);
            if (ShareCardFragment.cachedBitmaps!=null && ShareCardFragment.cachedBitmaps.size() > 2 && ShareCardFragment.cachedBitmaps.get(2)!=null) {
                iconImageView.setImageBitmap(ShareCardFragment.cachedBitmaps.get(2));
            } else {
                MyApp.appHelper.loadUrl(iconImageView, foodCard.getImgIcon());
            }
        }
        if (TextUtils.isEmpty(foodCard.getImgLabel())) {
            labelImageView.setVisibility(View.GONE);
        } else {
            labelImageView.setVisibility(View.VISIBLE);
            if (ShareCardFragment.cachedBitmaps!=null&&ShareCardFragment.cachedBitmaps.size() > 3 && ShareCardFragment.cachedBitmaps.get(3)!=null) {
                labelImageView.setImageBitmap(ShareCardFragment.cachedBitmaps.get(3));
            } else {
                MyApp.appHelper.loadUrl(labelImageView, foodCard.getImgLabel());
            }
        }

        nameView.setText(foodCard.getName());
        subNameView.setText(foodCard.getSubName());
        titleView.setText(foodCard.getFoodTitle());
        contentView.setText(foodCard.getFoodDetials());
        // A new QR bitmap is generated from the food URL, with the logo decoded from resources, on
        // every call.
        Bitmap bitmap = QrCodeUtils.createQrCodeWithLogo(foodCard.getFoodUrl(), 400, BitmapFactory.decodeResource(getResources(), R.mipmap.code_center_img));
        qrCodeImageView.setImageBitmap(bitmap);
        // 轮询等待布局测量完成
        handler.postDelayed(layoutChecker, 100L);

    }

    /**
     * Bound to the main looper so it can update views. Only layoutChecker sends message 1; any
     * other message goes straight to super.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A zero width or height means the card has not been measured yet. The message
                    // is then ignored and layoutChecker keeps polling.
                    if (shareContainer.getMeasuredHeight() > 0 && shareContainer.getMeasuredWidth() > 0) {
                        // The card counts as fitting when it leaves at least 292 dp of the real
                        // screen height free. If 292 dp comes to 876 px on a 2400 px screen, the
                        // limit is 1524 px. A 1400 px card is then centred, and a 1600 px card is
                        // pinned to the top with the spacer shown.
                        if (shareContainer.getMeasuredHeight() <= ScreenUtils.getRealScreenHeight(getActivity()) - DensityUtil2.dpToPx(getActivity(), 292.0F)) {

                            occupyView.setVisibility(View.GONE);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.CENTER;
                            moveContainer.setLayoutParams(params);
                        } else {
                            occupyView.setVisibility(View.VISIBLE);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.TOP;
                            moveContainer.setLayoutParams(params);
                        }
                        // Drops the repost that layoutChecker queued just after sending this
                        // message, along with any other pending post of it, which ends the
                        // polling.
                        handler.removeCallbacks(layoutChecker);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Sends the check message first and then reschedules itself 100 ms later. The message is
     * handled before the repost fires, so a check that succeeds can cancel it.
     */
    private final Runnable layoutChecker = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
            handler.postDelayed(this, 100L);
        }
    };

    /**
     * 保存分享卡片图片
     */
    public void saveCardImage(Context context, Bitmap bitmap) {
        // A failed capture returns null, and nothing is saved.
        if (bitmap == null) {
            return;
        }
        String filePrefix = "";
        if (!TextUtils.isEmpty(foodCard.getName())) {
            filePrefix = filePrefix + foodCard.getName() + "-";
        }
        if (!TextUtils.isEmpty(foodCard.getFoodTitle())) {
            filePrefix = filePrefix + foodCard.getFoodTitle();
        }
        // Example: name Tea and title Green give Tea-Green followed by the result of randomString
        // and .jpg. With both empty, the file name is only that random part plus .jpg.
        filePrefix = filePrefix + RandomUtils.randomString(3) + ".jpg";
        CardTypeUtils.saveBitmap(getActivity(), filePrefix, bitmap);
    }

    // 供权限回调访问
    static LinearLayout shareContainerOf(ShareCardFragment fragment) {
        return fragment.shareContainer;
    }

    /**
     * Returns the same 0.7-scaled snapshot that shareToPlatform uses, or null.
     */
    static Bitmap captureViewOf(ShareCardFragment fragment, View view) {
        return fragment.captureView(view);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each analytics override calls super first and then reports the same event to
        // FragmentTrackHelper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
