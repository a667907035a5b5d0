/*
 * Shows a full-screen dialog with a rank card image loaded from a URL, plus cancel and save
 * actions. newInstance stores the URL in the arguments, and onCreateView reads it back, loads the
 * bitmap with Glide and positions the card once it has been laid out. onStart stretches the window
 * and makes its background transparent. Saving downloads the image again on an IO thread, stores
 * it on the main thread and reports the result by toast. onDismiss drops the bitmaps and cancels a
 * pending save.
 */
package cn.com.brirovan.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.FileUtils;
import cn.com.brirovan.util.PermissionUtil;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.util.ToastHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RankCardDialog extends DialogFragment {
    private ImageView picImageView;
    private LinearLayout imageContainer;

    /**
     * Shrinks both axes to a fifth with a filtered matrix, so a 1000x2000 bitmap becomes 200x400.
     */
    public Bitmap scaleBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(0.2f, 0.2f);
        Bitmap targetBitmap = Bitmap.createBitmap(bitmap,  0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return targetBitmap;
    }

    public Bitmap originalBitmap;
    public Bitmap scaledBitmap;
    /**
     * Set from the arguments in onCreateView and read by saveRankCard, so a save only has a URL
     * after the view has been created.
     */
    public String imageUrl;
    /**
     * Holds only the most recent save; onDismiss unsubscribes it.
     */
    private Subscription saveSubscription;
    public static final String RANK_DIALOG_KEY = "rank_dialog";

    /**
     * The URL goes into the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static RankCardDialog newInstance(String pic) {
        RankCardDialog rankCardDialog = new RankCardDialog();
        Bundle bundle = new Bundle();
        bundle.putString(RANK_DIALOG_KEY, pic);
        rankCardDialog.setArguments(bundle);
        return rankCardDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.notify_rank_pic, container, false);
        picImageView = view.findViewById(R.id.share_rank_card_pic_img);
        imageContainer = view.findViewById(R.id.share_rank_card_ll_img);
        LinearLayout wechatLl = view.findViewById(R.id.share_rank_card_ll_wx);
        LinearLayout friendLl = view.findViewById(R.id.share_rank_card_ll_wx_circle);
        LinearLayout downloadLl = view.findViewById(R.id.share_rank_card_ll_save);
        TextView cenceTv = view.findViewById(R.id.share_rank_card_tv_cancel);
        // Reads the bundle that newInstance sets under RANK_DIALOG_KEY.
        imageUrl = getArguments().getString(RANK_DIALOG_KEY);
        Glide.with(getActivity())
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        picImageView.setImageBitmap(resource);
                        // Posting with no delay moves the layout check out of this callback, so
                        // adjustImageLayout reads the container's measured height after the new
                        // bitmap has been applied.
                        picImageView.postDelayed(() -> {
                            adjustImageLayout();
                        }, 0);
                        originalBitmap = resource;
                        scaledBitmap = scaleBitmap(resource);
                    }
                });
        cenceTv.setOnClickListener((v) -> {
            dismiss();
        });

        downloadLl.setOnClickListener((v) -> {
            // From API 23 on, storage permissions must be granted at runtime before writing the
            // card; on older versions they are granted at install, so the card is saved at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtil.Companion.requestPermissionsWithNotice(
                        getActivity(),
                        new PermissionUtil.PermissionCallback() {
                            @Override
                            public void onSuccess() {
                                // The flag string is passed unchanged to
                                // FileUtils.saveBitmapAndGetUri.
                                saveRankCard("text12312");
                            }

                            @Override
                            public void onDenied() {
                                ToastHelper.showCenterToastWithDuration(
                                        getActivity(), getString(R.string.permmission_camera), Toast.LENGTH_SHORT);
                            }
                        },
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                saveRankCard("");
            }
        });
        return view;
    }

    // 卡片放得下时居中显示，否则靠顶部并留出间距
    private void adjustImageLayout() {
        int imageHeight = imageContainer.getMeasuredHeight();
        int screenHeight = ScreenUtils.getRealScreenHeight(getActivity());
        // The card is centred only if it fits within the screen height minus 126dp. For example,
        // on a 2400px screen at density 3 the limit is 2400 - 378 = 2022px: an 1800px card is
        // centred, while a 2100px card is placed at the top with a 48dp (144px) margin.
        if (imageHeight <= screenHeight - DensityUtil2.dip2px(getActivity(), 126)) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtil2.dp2px(getActivity(), 0);
            layoutParams.gravity = Gravity.CENTER;
            imageContainer.setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtil2.dp2px(getActivity(), 48);
            layoutParams.gravity = Gravity.TOP;
            imageContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Clearing the bitmaps here drops the dialog's references, so the bitmaps are not held after
     * the dialog closes; a save still downloading ends here too, as it saves through the dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        originalBitmap = null;
        scaledBitmap = null;
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is non-null here because a DialogFragment creates its dialog before onStart;
        // window size and flags take effect only once the window exists.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Full-screen hides the status bar, and layout-in-screen lets the content extend under the
        // system areas. Together with the match-parent size, this makes the card layout cover the
        // whole display.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        );
        // The transparent drawable replaces the dialog's default framed background, so only the
        // inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void saveRankCard(String shareFlag) {
        // The card is downloaded again from imageUrl instead of reusing originalBitmap, so a save
        // also works before Glide has delivered the bitmap.
        saveSubscription = Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber <? super Bitmap> singleSubscriber) {
                singleSubscriber.onNext(FileUtils.downloadBitmap(imageUrl));
                singleSubscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        // A card that could not be downloaded or stored is reported as not saved.
                        Uri saved = FileUtils.saveBitmapAndGetUri(getActivity(), bitmap, shareFlag);
                        Toast.makeText(getActivity(), getString(saved != null ? R.string.food_save_card : R.string.save_fail), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
