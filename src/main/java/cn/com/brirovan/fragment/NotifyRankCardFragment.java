/*
 * Shows a rank card image, loaded from a URL, in a full-screen dialog with options to share it to
 * two channels, save it, or cancel. newInstance puts the URL in the arguments; onCreateView reads
 * it back and loads the bitmap with Glide. Once the bitmap arrives, the image is placed centred or
 * top-aligned depending on its measured height, and both the full bitmap and a one-fifth copy are
 * kept for sharing. Share clicks do nothing until that copy exists. Saving asks for storage
 * permission on Android 6.0 and later, then downloads the image again off the main thread and
 * writes it through FileUtils; onDismiss drops both bitmap references.
 */
package cn.com.brirovan.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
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

import cn.com.brirovan.R;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.FileUtils;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.util.ShareHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NotifyRankCardFragment extends DialogFragment {

    private ImageView picImage;
    private LinearLayout imageLayout;
    /**
     * The full-size bitmap from Glide, passed to ShareHelper along with the scaled copy; it is
     * null before loading and after dismissal.
     */
    public Bitmap originalBitmap;
    /**
     * The one-fifth copy built by scaleBitmap; share clicks test this field, so they are ignored
     * until the image has loaded.
     */
    public Bitmap shareBitmap;

    public static final String RANK_DIALOG_KEY = "rank_dialog";
    /**
     * The URL read back from the arguments in onCreateView; saveRankCard downloads from it again
     * rather than reusing the loaded bitmap.
     */
    public String imageUrl;


    /**
     * The URL travels in the arguments bundle, which the fragment manager restores if the fragment
     * is recreated.
     */
    public static NotifyRankCardFragment newInstance(String imgUrl) {
        NotifyRankCardFragment fragment = new NotifyRankCardFragment();
        Bundle args = new Bundle();
        args.putString(RANK_DIALOG_KEY, imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // The fullscreen flag plus layout-in-screen let the dialog extend over the status bar area
        // as well, on top of the MATCH_PARENT size set above.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.notify_rank_pic, container, false);
        picImage = view.findViewById(R.id.share_rank_card_pic_img);
        imageLayout = view.findViewById(R.id.share_rank_card_ll_img);
        LinearLayout wxLayout = view.findViewById(R.id.share_rank_card_ll_wx);
        LinearLayout wxCircleLayout = view.findViewById(R.id.share_rank_card_ll_wx_circle);
        LinearLayout saveLayout = view.findViewById(R.id.share_rank_card_ll_save);
        TextView cancelText = view.findViewById(R.id.share_rank_card_tv_cancel);

        imageUrl = getArguments().getString(RANK_DIALOG_KEY);

        // Glide delivers the bitmap later on the main thread; until then the image view is empty
        // and both bitmap fields stay null.
        Glide.with(getActivity()).asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource
                            , Transition<? super Bitmap> glideAnimation) {
                        picImage.setImageBitmap(resource);
                        // Posting the check lets the hierarchy lay out the newly set image before
                        // the container's measured height is read.
                        picImage.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //适配若未超过屏幕高度，则自动垂直居中显示
                                if (imageLayout.getMeasuredHeight() <= ScreenUtils.getScreenHeight(getActivity()) - DensityUtil2.dp2px(getActivity(), 126f)) {
                                    // Reached when the container fits within the screen height
                                    // minus 126dp. For example, if the screen helper reports 2000
                                    // pixels and dp2px returns 378, the cut-off is 1622, so a
                                    // 1500-pixel container is centred with no top margin, while an
                                    // 1800-pixel one goes to the else branch.
                                    FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    imageParams.topMargin = DensityUtil2.dip2px(getActivity(), 0f);
                                    imageParams.gravity = Gravity.CENTER;
                                    imageLayout.setLayoutParams(imageParams);
                                } else {//超过屏幕高度则顶部对齐并留出上边距
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                    // Taller content is pinned to the top with a 48dp margin
                                    // instead of being centred, so its upper part is not pushed
                                    // off screen.
                                    params.topMargin = DensityUtil2.dip2px(getActivity(), 48f);
                                    params.gravity = Gravity.TOP;
                                    imageLayout.setLayoutParams(params);
                                }

                            }
                        }, 0);
                        // The full bitmap is kept for ShareHelper; the reduced copy is set last,
                        // and it is the field the share clicks test.
                        originalBitmap = resource;
                        shareBitmap = scaleBitmap(resource);
                    }
                });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Does nothing before the image has loaded or after dismissal; the channel string
                // ("wx" here, "circle" below) is the only argument that differs between the two
                // share buttons.
                if (shareBitmap != null) {
                    ShareHelper.shareImage("", getActivity(), originalBitmap, shareBitmap, "wx", "", "", "");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        wxCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (shareBitmap != null) {
                    ShareHelper.shareImage("", getActivity(), originalBitmap, shareBitmap, "circle", "", "", "");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Runtime permission requests apply only from API 23; older installs hold the
                // storage permissions already, so the save runs directly with an empty text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    new RxPermissions(getActivity())
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE
                                    , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Action1() {
                                @Override
                                public void call(Object o) {
                                    // RxPermissions emits a Boolean that is true only when every
                                    // requested permission was granted.
                                    handlePermission((Boolean) o);
                                }

                                public void handlePermission(Boolean granted) {
                                    if (granted) {
                                        saveRankCard("text12312");
                                    } else {
                                        // When permission is refused the image is not saved; only
                                        // a short toast from the permission string is shown.
                                        Toast.makeText(getActivity(), getString(R.string.permmission_write),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                } else {
                    saveRankCard("");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return view;
    }

    /**
     * Emits one downloaded bitmap on a new thread, then switches to the main thread to hand it and
     * the text to FileUtils; the Uri that call returns is not used here.
     */
    public void saveRankCard(final String text) {
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                subscriber.onNext(FileUtils.downloadBitmap(imageUrl));
                subscriber.onCompleted();
            }
        }).subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        saveBitmap((Bitmap) o);
                    }

                    public void saveBitmap(Bitmap bitmap) {
                        FileUtils.saveBitmapAndGetUri(getActivity(), bitmap, text);
                    }
                });
    }


    /**
     * Scales both axes by 0.2 with bitmap filtering, so a 1080x1920 image becomes 216x384; the
     * input bitmap is passed in as is and a new bitmap is returned.
     */
    public Bitmap scaleBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(0.2f, 0.2f);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizeBmp;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing both references turns later share clicks into no-ops and drops this fragment's
        // hold on the bitmaps.
        originalBitmap = null;
        shareBitmap = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each lifecycle override keeps the superclass behaviour, then reports the event to the
        // Sensors Data helper.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
