/*
 * Shows a full-screen dialog that renders a food card: images, texts, a horizontal list and a QR
 * code of the food URL. It then snapshots the card as bitmaps to share through ShareHelper on one
 * of five channels, or saves it as a JPEG on external storage. newInstance stores the caller's
 * bitmaps in a static list shared by every instance. onCreateView binds the views and calls
 * updateCard, which takes those bitmaps by index and otherwise loads URLs, then starts a 100 ms
 * polling loop through refreshHandler. That loop waits until rootLayout is measured and then
 * centres or top-aligns moveLayout; onDestroy empties and nulls the static list.
 */
package cn.com.brirovan.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.FicAdapter;
import cn.com.brirovan.bean.FoodCardBean;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.RandomUtils;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.util.ShareHelper;
import cn.com.brirovan.util.QrCodeUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NotifyShareFoodCardFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the serialized FoodCardBean and onCreate reads it
     * back.
     */
    private static final String ARG_PARAM = "param1";
    public FoodCardBean foodCard;
    private LinearLayout rootLayout;
    private LinearLayout shareWxLayout, shareWxCircleLayout, shareQqLayout, shareQqZoneLayout, shareSinaLayout, shareSaveLayout;
    private RecyclerView ficRecycler;
    private View occupyView;
    private ImageView foodImage, headerImage, iconImage, labelImage, scanCodeImage;
    private TextView nameText, subNameText, titleText, contentText;
    private TextView cancelText;
    /**
     * Static, so it is shared by every instance; slot 0 is the background image, 1 the header, 2
     * the icon and 3 the label, matching the indexes updateCard reads.
     */
    private static List<Bitmap> cardBitmaps;
    private LinearLayout moveLayout;

    public NotifyShareFoodCardFragment() {
    }

    /**
     * Copies the bitmaps into a fresh static list before building the fragment, so a later
     * newInstance call replaces the images of any instance still showing; the caller's list object
     * itself is not kept.
     */
    public static NotifyShareFoodCardFragment newInstance(FoodCardBean foodCard, List<Bitmap> bitmaps) {
        cardBitmaps = new ArrayList<>();
        cardBitmaps.clear();
        cardBitmaps.addAll(bitmaps);
        NotifyShareFoodCardFragment fragment = new NotifyShareFoodCardFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, foodCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            foodCard = (FoodCardBean) getArguments().getSerializable(ARG_PARAM);
        }
    }

    /**
     * Stretches the dialog window to the whole screen with a transparent background, so only the
     * inflated layout is visible and moveLayout can be placed anywhere within the screen height.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        layoutParams.gravity = Gravity.CENTER;
        //设置宽度
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置高度

        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = inflater.inflate(R.layout.notify_share_food_card, container, false);

        rootLayout = (LinearLayout) view.findViewById(R.id.notify_share_ll);
        shareWxLayout = (LinearLayout) view.findViewById(R.id.share_food_card_ll_wx);
        shareWxCircleLayout = (LinearLayout) view.findViewById(R.id.share_food_card_ll_wx_circle);
        shareQqLayout = (LinearLayout) view.findViewById(R.id.share_food_card_ll_qq);
        shareQqZoneLayout = (LinearLayout) view.findViewById(R.id.share_food_card_ll_qq_zone);
        shareSinaLayout = (LinearLayout) view.findViewById(R.id.share_food_card_ll_sina);
        shareSaveLayout = (LinearLayout) view.findViewById(R.id.share_food_card_save);
        cancelText = (TextView) view.findViewById(R.id.food_share_card_cancel);

        shareWxLayout.setOnClickListener(this);
        shareWxCircleLayout.setOnClickListener(this);
        shareQqLayout.setOnClickListener(this);
        shareQqZoneLayout.setOnClickListener(this);
        shareSinaLayout.setOnClickListener(this);
        shareSaveLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        foodImage = (ImageView) view.findViewById(R.id.food_card_img);
        headerImage = (ImageView) view.findViewById(R.id.food_card_header);
        iconImage = (ImageView) view.findViewById(R.id.food_card_icon);
        labelImage = (ImageView) view.findViewById(R.id.food_card_label);
        nameText = (TextView) view.findViewById(R.id.food_card_name);
        subNameText = (TextView) view.findViewById(R.id.food_card_subName);
        titleText = (TextView) view.findViewById(R.id.food_card_title);
        contentText = (TextView) view.findViewById(R.id.food_card_content);
        scanCodeImage = (ImageView) view.findViewById(R.id.food_card_scancode);
        ficRecycler = (RecyclerView) view.findViewById(R.id.recycler_fic);
        occupyView = view.findViewById(R.id.occupy_view);
        moveLayout = (LinearLayout) view.findViewById(R.id.notify_share_ll_move);
        // Every view must be bound before this call, because updateCard writes to all of them.
        updateCard();
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // updateCard runs again on each resume after already running in onCreateView, so the
        // images and QR code are rebuilt and another layout poll is scheduled each time.
        updateCard();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The snapshot is taken on every click, cancel included; index 0 is the full-size drawing
        // cache and index 1 the copy scaled to one fifth.
        List<Bitmap> list = captureBitmaps(rootLayout);
        switch (v.getId()) {
            case R.id.food_share_card_cancel:
                dismiss();
                break;
            case R.id.share_food_card_ll_wx:
                // The five share branches differ only in the channel string, except that sina also
                // passes the food name and title where the others pass empty strings.
                ShareHelper.shareFoodCard(foodCard.getFoodId(), getActivity(), list.get(0), list.get(1), "wx", "", "", foodCard.getFoodUrl());
                break;
            case R.id.share_food_card_ll_wx_circle:
                ShareHelper.shareFoodCard(foodCard.getFoodId(), getActivity(), list.get(0), list.get(1), "circle", "", "", foodCard.getFoodUrl());
                break;
            case R.id.share_food_card_ll_qq:
                ShareHelper.shareFoodCard(foodCard.getFoodId(), getActivity(), list.get(0), list.get(1), "qq", "", "", foodCard.getFoodUrl());
                break;
            case R.id.share_food_card_ll_qq_zone:
                ShareHelper.shareFoodCard(foodCard.getFoodId(), getActivity(), list.get(0), list.get(1), "zone", "", "", foodCard.getFoodUrl());
                break;
            case R.id.share_food_card_ll_sina:
                ShareHelper.shareFoodCard(foodCard.getFoodId(), getActivity(), list.get(0), list.get(1), "sina", foodCard.getName(), foodCard.getFoodTitle(), foodCard.getFoodUrl());
                break;
            case R.id.share_food_card_save:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The application context is taken before the asynchronous permission request,
                    // so saveCardImage still has a context if the result arrives after the
                    // fragment is detached.
                    final Context appContext = getActivity().getApplicationContext();
                    //申请权限
                    new RxPermissions(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // All requested permissions are granted
                                saveCardImage(appContext, list.get(0));
                            } else {
                                // At least one permission is denied
                                Toast.makeText(getActivity(), getString(R.string.permmission_write), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    // Below Android M, storage permissions are granted at install time, so the
                    // image is saved directly.
                    saveCardImage(getActivity(), list.get(0));
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * For each image slot, a non-null bitmap at that index in cardBitmaps wins; otherwise the URL
     * from foodCard is loaded. With two bitmaps passed in, for example, the background and header
     * come from memory, while the icon and label, when their URLs are non-empty, are loaded by
     * URL. Requires foodCard and all views to be set.
     */
    public void updateCard() {
        // Recreates the list if onDestroy of any instance has nulled the shared static field.
        if (cardBitmaps == null) {
            cardBitmaps = new ArrayList<>();
        }
        if (cardBitmaps.size() > 0 && cardBitmaps.get(0) != null) {
            foodImage.setImageBitmap(cardBitmaps.get(0));
        } else {
            MyApp.appHelper.loadUrl(foodImage, foodCard.getImgBg());
        }

        if (cardBitmaps.size() > 1 && cardBitmaps.get(1) != null) {
            headerImage.setImageBitmap(cardBitmaps.get(1));
        } else {
            MyApp.appHelper.loadUrl(headerImage, foodCard.getImgHeader());
        }

        // An empty icon URL hides the icon even when a bitmap exists at index 2.
        if (TextUtils.isEmpty(foodCard.getImgIcon())) {
            iconImage.setVisibility(View.GONE);
        } else {
            iconImage.setVisibility(View.VISIBLE);
            if (cardBitmaps.size() > 2 && cardBitmaps.get(2) != null) {
                iconImage.setImageBitmap(cardBitmaps.get(2));
            } else {
                MyApp.appHelper.loadUrl(iconImage, foodCard.getImgIcon());
            }
        }
        if (TextUtils.isEmpty(foodCard.getImgLabel())) {
            labelImage.setVisibility(View.GONE);
        } else {
            labelImage.setVisibility(View.VISIBLE);
            if (cardBitmaps.size() > 3 && cardBitmaps.get(3) != null) {
                labelImage.setImageBitmap(cardBitmaps.get(3));
            } else {
                MyApp.appHelper.loadUrl(labelImage, foodCard.getImgLabel());
            }
        }
        // A null or empty list hides the recycler, so it takes no space in the snapshot.
        if (foodCard.getFicList() != null && foodCard.getFicList().size() > 0) {
            ficRecycler.setVisibility(View.VISIBLE);
            ficRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            ficRecycler.setAdapter(new FicAdapter(foodCard.getFicList(), getActivity(), false));
        } else {
            ficRecycler.setVisibility(View.GONE);
        }

        nameText.setText(foodCard.getName());
        subNameText.setText(foodCard.getSubName());
        titleText.setText(foodCard.getFoodTitle());
        contentText.setText(foodCard.getFoodDetials());
        Bitmap brandbitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logocode);
        // The QR code encodes the food URL at size 400, combined with the logo decoded from
        // resources.
        Bitmap bitmap = QrCodeUtils.createQrCodeWithLogo(foodCard.getFoodUrl(), 400, brandbitmap);
        scanCodeImage.setImageBitmap(bitmap);

        // The views are not measured yet at this point, so the layout adjustment is left to
        // refreshRunnable. It keeps polling every 100 ms until handleMessage sees a measured
        // rootLayout.
        refreshHandler.postDelayed(refreshRunnable, 100);
    }

    /**
     * Forces a measure with unspecified size so the drawing cache reflects the card's natural
     * size, then builds a copy scaled by 0.2 on both axes; a 1080 by 1800 cache gives a 216 by 360
     * copy.
     */
    private List<Bitmap> captureBitmaps(View v) {
        List<Bitmap> list = new ArrayList<>();
        v.setDrawingCacheEnabled(true);
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Bitmap cacheBitmap = v.getDrawingCache();
        Matrix matrix = new Matrix();
        Matrix scale = new Matrix();
        scale.postScale(0.2f, 0.2f);
        Bitmap cacheBitmap1 = Bitmap.createBitmap(cacheBitmap, 0, 0, cacheBitmap.getWidth(), cacheBitmap.getHeight(), scale, true);

        list.add(cacheBitmap);
        list.add(cacheBitmap1);
        return list;
    }

    /**
     * 保存图片
     *
     * @param context 上下文
     * @param bitmap  要保存的图片
     */
    public void saveCardImage(Context context, Bitmap bitmap) {
        // Images go into a "brirovan" folder at the external storage root; mkdir creates only that
        // one level.
        File file = new File(Environment.getExternalStorageDirectory(), "brirovan");
        if (!file.exists()) {
            file.mkdir();
        }
        String cur = "";
        String name = "";
        // The file name is the food name plus a hyphen, then the title, then the three characters
        // returned by RandomUtils.randomString, then ".jpg". Name "Tofu", title "Soup" and suffix
        // "a1b" give "Tofu-Soupa1b.jpg"; with both empty the name is just the suffix and
        // extension.
        if (!TextUtils.isEmpty(foodCard.getName())) {
            cur += foodCard.getName() + "-";
        }
        if (!TextUtils.isEmpty(foodCard.getFoodTitle())) {
            cur += foodCard.getFoodTitle();
        }

       name = cur + RandomUtils.randomString(3) + ".jpg";

        File f = new File(file, name);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            // Quality 100 is the highest JPEG quality; on a write error the method returns before
            // the scanner broadcast and the toast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        Uri uri = Uri.fromFile(f);
        // Asks the media scanner to index the new file so it appears in gallery apps.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        // The permission callback can arrive after the fragment is detached, and getString needs
        // an attached fragment, so the toast is skipped then.
        if (isAdded())
            Toast.makeText(getActivity(), getString(R.string.food_save_card), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the list is static, this also empties it for any other instance still showing,
        // which then falls back to URLs on its next updateCard.
        cardBitmaps.clear();
        cardBitmaps = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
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

    /**
     * Message 1 compares the card's measured height with the screen height minus 292 dp. If dp2px
     * gives 876 px on a 1920 px screen, the threshold is 1044: a 900 px card is centred with
     * occupyView hidden, and a 1200 px card is pinned to the top with occupyView shown.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (rootLayout.getMeasuredHeight() > 0 && rootLayout.getMeasuredWidth() > 0) {
                        if (rootLayout.getMeasuredHeight() <= ScreenUtils.getScreenHeight(getActivity()) - DensityUtil2.dp2px(getActivity(), 292)) {
                            occupyView.setVisibility(View.GONE);

                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.CENTER;
                            moveLayout.setLayoutParams(params);
                        } else {
                            occupyView.setVisibility(View.VISIBLE);

                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.TOP;
                            moveLayout.setLayoutParams(params);
                        }
                        // Polling stops only once a non-zero measurement has been handled; until
                        // then refreshRunnable keeps re-posting itself.
                        refreshHandler.removeCallbacks(refreshRunnable);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Each run queues message 1 and re-posts itself after 100 ms. The queued message is handled
     * first, so removeCallbacks in the handler cancels that pending repost.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshHandler.sendEmptyMessage(1);
            refreshHandler.postDelayed(this, 100);
        }
    };

}
