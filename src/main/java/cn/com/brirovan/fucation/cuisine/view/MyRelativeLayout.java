/*
 * Shows up to five user avatars from a fixed inflated layout, each slot with an optional pendant
 * image and an auth icon. initViews gathers the slot containers, avatar images, pendant images and
 * auth icons into four parallel lists, where index i is the same slot in every list. setData
 * stores the users and calls updateViews, which hides all slots and then fills one slot per user
 * for the first five users. Auth icons appear only when there is exactly one user; with more users
 * every visible slot hides its auth icon. Images load through MyApp.appHelper.loadUrl.
 */
package cn.com.brirovan.fucation.cuisine.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.fucation.bean.UserInfosBean;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class MyRelativeLayout extends FrameLayout {
    /**
     * Each of these four lists holds five views, and index i in every list belongs to slot i.
     */
    private List<View> headerLayouts = new ArrayList<>();
    private List<View> headerImages = new ArrayList<>();
    private List<View> pendantImages = new ArrayList<>();
    private List<View> authIcons = new ArrayList<>();
    private ConstraintLayout headerLayout1;
    private ConstraintLayout headerLayout2;
    private ConstraintLayout headerLayout3;
    private ConstraintLayout headerLayout4;
    private ConstraintLayout headerLayout5;
    private ShapeableImageView headerImage1;
    private ShapeableImageView headerImage2;
    private ShapeableImageView headerImage3;
    private ShapeableImageView headerImage4;
    private ShapeableImageView headerImage5;
    private ImageView pendantImage1;
    private ImageView pendantImage2;
    private ImageView pendantImage3;
    private ImageView pendantImage4;
    private ImageView pendantImage5;
    private ImageView authIcon1;
    private ImageView authIcon2;
    private ImageView authIcon3;
    private ImageView authIcon4;
    private ImageView authIcon5;
    private Context context;
    /**
     * The last list passed to setData; it may be null or empty, and then every slot is hidden.
     */
    private List<UserInfosBean> users;

    /**
     * Every constructor stores the context and inflates the layout through initViews.
     */
    public MyRelativeLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * This constructor stores the context and calls initViews, like the other constructors.
     */
    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Inflating with this as the root attaches the layout to this FrameLayout. The add order below
     * maps cl1 to slot 0 through cl5 to slot 4.
     */
    private void initViews() {
        View view = inflate(context, R.layout.layout_top_header, this);
        headerLayout1 = view.findViewById(R.id.cl1);
        headerLayout2 = view.findViewById(R.id.cl2);
        headerLayout3 = view.findViewById(R.id.cl3);
        headerLayout4 = view.findViewById(R.id.cl4);
        headerLayout5 = view.findViewById(R.id.cl5);
        headerImage1 = view.findViewById(R.id.siv_header1);
        headerImage2 = view.findViewById(R.id.siv_header2);
        headerImage3 = view.findViewById(R.id.siv_header3);
        headerImage4 = view.findViewById(R.id.siv_header4);
        headerImage5 = view.findViewById(R.id.siv_header5);
        pendantImage1 = view.findViewById(R.id.iv_pendant1);
        pendantImage2 = view.findViewById(R.id.iv_pendant2);
        pendantImage3 = view.findViewById(R.id.iv_pendant3);
        pendantImage4 = view.findViewById(R.id.iv_pendant4);
        pendantImage5 = view.findViewById(R.id.iv_pendant5);
        authIcon1 = view.findViewById(R.id.iv_auth_icon1);
        authIcon2 = view.findViewById(R.id.iv_auth_icon2);
        authIcon3 = view.findViewById(R.id.iv_auth_icon3);
        authIcon4 = view.findViewById(R.id.iv_auth_icon4);
        authIcon5 = view.findViewById(R.id.iv_auth_icon5);
        headerLayouts.add(headerLayout1);
        headerLayouts.add(headerLayout2);
        headerLayouts.add(headerLayout3);
        headerLayouts.add(headerLayout4);
        headerLayouts.add(headerLayout5);
        headerImages.add(headerImage1);
        headerImages.add(headerImage2);
        headerImages.add(headerImage3);
        headerImages.add(headerImage4);
        headerImages.add(headerImage5);
        pendantImages.add(pendantImage1);
        pendantImages.add(pendantImage2);
        pendantImages.add(pendantImage3);
        pendantImages.add(pendantImage4);
        pendantImages.add(pendantImage5);
        authIcons.add(authIcon1);
        authIcons.add(authIcon2);
        authIcons.add(authIcon3);
        authIcons.add(authIcon4);
        authIcons.add(authIcon5);
    }

    private void hideHeaderLayouts() {
        // The bound of five matches the fixed size of each slot list.
        for (int i = 0; i < 5; i++) {
            headerLayouts.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Hiding every slot first keeps slots from an earlier, longer list from staying on screen; for
     * example, four users followed by two users leaves slots 2 and 3 hidden.
     */
    private void updateViews() {
        hideHeaderLayouts();
        if (users == null || users.size() == 0) {
            return;
        }
        if (users.size() == 1) {
            headerLayouts.get(0).setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl((ShapeableImageView) headerImages.get(0), users.get(0).getHeadpic());
            // An empty pendant hides the view, so a reused slot does not keep an earlier image.
            if (!TextUtils.isEmpty(users.get(0).getAvatar_pendant())) {
                pendantImages.get(0).setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl((ImageView) pendantImages.get(0), users.get(0).getAvatar_pendant());
            }else {
                pendantImages.get(0).setVisibility(View.GONE);
            }
            // Only the single-user case shows an auth icon, and only when its URL is non-empty.
            if (!TextUtils.isEmpty(users.get(0).getAuth_icon())) {
                authIcons.get(0).setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl((ImageView) authIcons.get(0), users.get(0).getAuth_icon());
            }else {
                authIcons.get(0).setVisibility(View.GONE);
            }
        } else if (users.size() > 1 && users.size() <= 5) {
            for (int i = 0; i < users.size(); i++) {
                headerLayouts.get(i).setVisibility(View.VISIBLE);
                authIcons.get(i).setVisibility(View.GONE);
                MyApp.appHelper.loadUrl((ShapeableImageView) headerImages.get(i), users.get(i).getHeadpic());
                if (!TextUtils.isEmpty(users.get(i).getAvatar_pendant())) {
                    pendantImages.get(i).setVisibility(View.VISIBLE);
                    MyApp.appHelper.loadUrl((ImageView) pendantImages.get(i), users.get(i).getAvatar_pendant());
                }else {
                    pendantImages.get(i).setVisibility(View.GONE);
                }
            }
        } else if (users.size() > 5) {
            for (int i = 0; i < 5; i++) {
                headerLayouts.get(i).setVisibility(View.VISIBLE);
                authIcons.get(i).setVisibility(View.GONE);
                MyApp.appHelper.loadUrl((ShapeableImageView) headerImages.get(i), users.get(i).getHeadpic());
                if (!TextUtils.isEmpty(users.get(i).getAvatar_pendant())) {
                    pendantImages.get(i).setVisibility(View.VISIBLE);
                    MyApp.appHelper.loadUrl((ImageView) pendantImages.get(i), users.get(i).getAvatar_pendant());
                }else {
                    pendantImages.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * Replaces the stored list and redraws at once; since this changes views, it must be called on
     * the main thread.
     */
    public void setData(List<UserInfosBean> users) {
        this.users = users;
        updateViews();
    }
}
