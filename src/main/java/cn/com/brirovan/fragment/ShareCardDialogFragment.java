/*
 * Builds a full-screen dialog card showing a user's avatar, a share name and a QR code, and saves
 * an image of the card on request. newInstance stores the inputs both in static fields and in the
 * arguments, and onCreateView restores them from the arguments, then picks a long or normal layout
 * by screen shape. Once the background image is laid out, a posted task places the content frame
 * from the image height and shrinks the share name to fit the width. On Android 6.0 and above,
 * saving first asks for storage permission through ShareCardPermissionCallback, which calls back
 * into saveCardToAlbum; on older versions the card is saved straight away.
 */
package cn.com.brirovan.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.util.AppStateManager;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.PermissionUtil;
import cn.com.brirovan.util.QrCodeUtils;
import cn.com.brirovan.util.ScreenDisplayUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import listener.BitmapCallback;

public class ShareCardDialogFragment extends DialogFragment {
    private RelativeLayout picLayout;
    private TextView shareNameView;
    private ImageView backgroundView;
    private FrameLayout contentFrame;
    private ImageView headerView;
    private ImageView qrCodeView;
    private TextView titleView;
    private Bitmap qrBitmap;
    private TextView saveButton;
    private TextView backText;
    private ImageView backButton;

    /**
     * Inputs are static, so they are shared by every instance; newInstance also keeps them in the
     * arguments Bundle, and onCreateView reloads them from there so a recreated fragment has them.
     */
    private static String userName;
    private static String headerUrl;
    private static String shareName;
    private static String qrContent;

    /**
     * Turns on the drawing cache, measures the view with no size limits and returns the cached
     * bitmap; this bitmap is what gets saved.
     */
    private Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getDrawingCache();
    }

    private void onBackClick(View v) {
        dismiss();
    }

    /**
     * Saving happens only in the callback's onSuccess; a denial shows a toast instead.
     */
    private void onSaveClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查该权限是否已经获取
            PermissionUtil.Companion.requestPermissionsWithNotice(getActivity(),
                    new ShareCardPermissionCallback(this),
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            saveCardToAlbum();
        }
    }

    /**
     * Stores the four values in the static fields and in the Bundle passed to setArguments.
     */
    public static ShareCardDialogFragment newInstance(String name, String headlmg, String shareText, String qrCodeContent) {
        // Because these are static, the latest call sets the values for every live instance until
        // an instance reloads its own arguments in onCreateView.
        userName = name;
        headerUrl = headlmg;
        shareName = shareText;
        qrContent = qrCodeContent;
        Bundle args = new Bundle();
        args.putString("userName", name);
        args.putString("headerUrl", headlmg);
        args.putString("shareName", shareText);
        args.putString("qrContent", qrCodeContent);
        ShareCardDialogFragment dialogFragment = new ShareCardDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    void saveCardToAlbum() {
        // Captures picLayout and passes it on with a true flag, and compressAndNotify starts the
        // save.
        AppStateManager.getInstance().setBitmapWithOptions(getActivity(), captureView(picLayout),true)
                .setCallback(new BitmapCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The toast shows only while the fragment is still added, since getString
                        // needs an attached fragment; errors are ignored.
                        if (isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.food_save_card), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).compressAndNotify();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view;
        Bundle args = getArguments();
        // The shareName key marks arguments written by newInstance; without it the static values
        // stay as they are.
        if (args != null && args.containsKey("shareName")) {
            userName = args.getString("userName");
            headerUrl = args.getString("headerUrl");
            shareName = args.getString("shareName");
            qrContent = args.getString("qrContent");
        }
        // The title feature must be removed before the dialog's content is set, so it is done here
        // before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 适配长屏幕 分享
        if (ScreenDisplayUtils.isLongScreen()) {
            view = inflater.inflate(R.layout.save_share_long_pic_layout, container, false);
        } else {
            view = inflater.inflate(R.layout.save_share_pic_layout, container, false);
        }

        shareNameView = view.findViewById(R.id.share_name);
        backgroundView = view.findViewById(R.id.iv_bg);
        contentFrame = view.findViewById(R.id.fl);
        headerView = view.findViewById(R.id.share_header);
        qrCodeView = view.findViewById(R.id.share_code);
        saveButton = view.findViewById(R.id.share_pic_save);
        picLayout = view.findViewById(R.id.share_pic);
        backText = view.findViewById(R.id.head_view_back_t);
        backButton = view.findViewById(R.id.head_view_back);
        titleView = view.findViewById(R.id.head_view_title);
        // One-element arrays let the posted Runnable write these values; weight holds the width.
        final int[] height = new int[1];
        final int[] weight = new int[1];

        // Posted so it runs after the view is attached, once the background drawable from the
        // layout can be read.
        backgroundView.post(new Runnable() {
            @Override
            public void run() {
                weight[0] = backgroundView.getDrawable().getIntrinsicWidth();
                height[0] = backgroundView.getDrawable().getIntrinsicHeight();

                int margin = DensityUtil2.dp2px(getContext(), 85);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams();
                // The frame's top margin is the background height less 85dp; at density 3, 85dp is
                // 255px, so a 1200px-tall image gives 945px and the frame overlaps the bottom of
                // the image.
                int top = height[0] - margin;
                layoutParams.setMargins(0, top, 0, 0);
                contentFrame.setLayoutParams(layoutParams);

                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                shareNameView.setText(shareName);
                // Measuring with UNSPECIFIED gives the text's natural width on a single line.
                shareNameView.measure(spec, spec);
                int nameWidth = shareNameView.getMeasuredWidth();

                int padding = DensityUtil2.dp2px(getContext(), 40);
                // The name may use the image width less 40dp.
                int maxWidth = weight[0] - padding;
                if (nameWidth > maxWidth) {
                    ViewGroup.LayoutParams params = shareNameView.getLayoutParams();
                    // applyDimension with COMPLEX_UNIT_PX returns maxWidth unchanged, so the view
                    // width is set to exactly maxWidth.
                    params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, maxWidth, getResources().getDisplayMetrics());

                    shareNameView.setLayoutParams(params);
                    //计算文字缩放比例
                    float desiredWidth = (params.width - shareNameView.getPaddingLeft() - shareNameView.getPaddingRight()) * 0.95f;
                    float measureWidth = shareNameView.getPaint().measureText(shareName);
                    // Example: a usable width of 600px gives 570px desired, so text measuring
                    // 760px gets a scale of 0.75 and is drawn at three quarters of its size.
                    float relScale = desiredWidth / measureWidth;

                    SpannableString spannableString = new SpannableString(shareName);
                    // The span covers the whole string, so every character is scaled the same.
                    spannableString.setSpan(new RelativeSizeSpan(relScale), 0, shareName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    shareNameView.setText(spannableString);
                }else{
                    shareNameView.setText(shareName);
                }

            }
        });

        backText.setVisibility(View.GONE);
        backButton.setOnClickListener(v -> {
            onBackClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleView.setText(getString(R.string.mycenter_invite));
        Bitmap in = BitmapFactory.decodeResource(getResources(), R.mipmap.code_center_img);
        // The decoded image is the logo placed in a QR code of size 200 built from qrContent.
        qrBitmap = QrCodeUtils.createQrCodeWithLogo(qrContent, 200, in);
        qrCodeView.setImageBitmap(qrBitmap);

        MyApp.appHelper.loadUrlAvatar(headerView, headerUrl);
        saveButton.setOnClickListener(v -> {
            onSaveClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so here it is centered, made to fill the screen and given
        // a transparent background, leaving only the layout's own drawing visible.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;//设置位置
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; //设置高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
