/*
 * Shows three cuisine cards, fills them from a signed cuisine-list request, and hands the chosen
 * one to the host activity after an animation. The ButterKnife-bound card views are copied into
 * four parallel lists indexed 0 to 2, so card position, list index and the response index all line
 * up. Card taps only work once data has arrived. A tap runs a slide-and-grow animation, and its
 * end passes the position and the stored list to the activity. The loading dialog belongs to the
 * host activity and is shown before each request and dismissed on success, error or a destroyed
 * view.
 */
package cn.com.brirovan.fucation.cuisine.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.BaseActivity;
import cn.com.brirovan.activity.CompleteCuisineActivity;
import cn.com.brirovan.fragment.BaseContentFragment;
import cn.com.brirovan.fucation.bean.KandV1;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ApiSubscriber;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

public class CompleteCuisineFirstFragment extends BaseContentFragment implements View.OnClickListener {

    @BindView(R.id.rl_cuisine1)
    RelativeLayout rl_cuisine1;
    @BindView(R.id.rl_cuisine2)
    RelativeLayout rl_cuisine2;
    @BindView(R.id.rl_cuisine3)
    RelativeLayout rl_cuisine3;
    @BindView(R.id.iv_cuisine1)
    ImageView iv_cuisine1;
    @BindView(R.id.iv_cuisine2)
    ImageView iv_cuisine2;
    @BindView(R.id.iv_cuisine3)
    ImageView iv_cuisine3;
    @BindView(R.id.tv_cuisine1)
    TextView tv_cuisine1;
    @BindView(R.id.tv_cuisine2)
    TextView tv_cuisine2;
    @BindView(R.id.tv_cuisine3)
    TextView tv_cuisine3;
    @BindView(R.id.tv_works_num1)
    TextView tv_works_num1;
    @BindView(R.id.tv_works_num2)
    TextView tv_works_num2;
    @BindView(R.id.tv_works_num3)
    TextView tv_works_num3;
    /**
     * Created in onCreateView and released in onDestroyView, which nulls every bound view field.
     */
    private Unbinder unbinder;
    /**
     * Set in onAttach; the callbacks here use it for the loading dialog, status bar height and
     * selection.
     */
    private CompleteCuisineActivity activity;

    /**
     * Filled by bindCuisineViews in card order, so index i of each list belongs to card i+1.
     */
    private ArrayList<RelativeLayout> cuisineLayouts = new ArrayList<>();
    private ArrayList<ImageView> cuisineImages = new ArrayList<>();
    private ArrayList<TextView> cuisineNames = new ArrayList<>();
    private ArrayList<TextView> cuisineWorkCounts = new ArrayList<>();
    /**
     * Replaced by the response in onNext and passed whole to the activity when a card is chosen.
     */
    private ArrayList<KandV1> cuisineList = new ArrayList<>();

    private void loadCuisines() {
        if (null != this.activity.loadingDialog) {
            this.activity.loadingDialog.show();
        }
        // The request sends no parameters of its own; only the signing step adds to this empty
        // map.
        HashMap<String, String> params = new HashMap<>();

        ApiSubscriber<ArrayList<KandV1>> subscriber = new ApiSubscriber<ArrayList<KandV1>>(getContext()) {
            @Override
            public void onNext(ArrayList<KandV1> cuisines) {
                // The bindings are nulled in onDestroyView, so a response that arrives after the
                // view is gone only closes the dialog and touches no views.
                if (null == rl_cuisine1) {
                    if (null != activity.loadingDialog) {
                        activity.loadingDialog.dismiss();
                    }
                    return;
                }
                cuisineList = cuisines;
                // Each response entry fills the card at the same index, so the list is expected to
                // hold at most three entries.
                for (int i = 0; i < cuisines.size(); i++) {
                    MyApp.appHelper.loadUrl(cuisineImages.get(i), cuisines.get(i).getPic());
                    cuisineNames.get(i).setText(cuisines.get(i).getName());
                    // For a desc of "120", the text is "120+ " followed by the professional_works
                    // string.
                    cuisineWorkCounts.get(i).setText(cuisines.get(i).getDesc() + "+ " + CompleteCuisineFirstFragment.this.getContext().getResources().getString(R.string.professional_works));
                }
                // Listeners are attached only here, so a tap before data loads does nothing and
                // cuisineList is never empty when a selection is made.
                rl_cuisine1.setOnClickListener(CompleteCuisineFirstFragment.this);
                rl_cuisine2.setOnClickListener(CompleteCuisineFirstFragment.this);
                rl_cuisine3.setOnClickListener(CompleteCuisineFirstFragment.this);
                if (null != activity.loadingDialog) {
                    activity.loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The superclass handles the error first, then the dialog is closed so it does not
                // stay on screen.
                super.onError(e);
                if (null != activity.loadingDialog) {
                    activity.loadingDialog.dismiss();
                }
            }
        };

        MyApp.mainApiClient.getApi().getCuisineList(ParamSigner.signParams(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Must run after ButterKnife.bind, or the lists would hold nulls. Clearing first stops a
     * recreated view from adding a second set of entries.
     */
    private void bindCuisineViews() {
        cuisineLayouts.clear();
        cuisineImages.clear();
        cuisineNames.clear();
        cuisineWorkCounts.clear();
        cuisineLayouts.add(rl_cuisine1);
        cuisineLayouts.add(rl_cuisine2);
        cuisineLayouts.add(rl_cuisine3);
        cuisineImages.add(iv_cuisine1);
        cuisineImages.add(iv_cuisine2);
        cuisineImages.add(iv_cuisine3);
        cuisineNames.add(tv_cuisine1);
        cuisineNames.add(tv_cuisine2);
        cuisineNames.add(tv_cuisine3);
        cuisineWorkCounts.add(tv_works_num1);
        cuisineWorkCounts.add(tv_works_num2);
        cuisineWorkCounts.add(tv_works_num3);
    }

    private void animateCuisine(final int position) {
        activity.prepareCuisineAnimation();
        int cuisineTop = cuisineLayouts.get(position).getTop();
        // With a card top of 600 px and a 72 px status bar, the card moves to -672 px, which puts
        // its top above the status bar.
        int height = BaseActivity.getStatusBarHeight(activity);
        // Slide the chosen card up to the top while enlarging it slightly
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(
                cuisineLayouts.get(position),
                View.TRANSLATION_Y,
                0F, -(cuisineTop + height) * 1F);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(
                cuisineLayouts.get(position),
                View.SCALE_X, 1F, 1.16F);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(
                cuisineLayouts.get(position),
                View.SCALE_Y, 1F, 1.1F);
        transAnimator.setDuration(500);
        animatorX.setDuration(500);
        animatorY.setDuration(500);
        // Only the translation animator has a listener, so its end alone triggers the selection.
        // The scale animators use the same 500 ms and finish at the same time.
        transAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                activity.onCuisineSelected(position, cuisineList);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        transAnimator.start();
        animatorX.start();
        animatorY.start();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast means this fragment can only attach to that activity type; any other host
        // throws ClassCastException.
        activity = (CompleteCuisineActivity) context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each card id maps to its index in the parallel lists.
        switch (v.getId()) {
            case R.id.rl_cuisine1:
                animateCuisine(0);
                break;
            case R.id.rl_cuisine2:
                animateCuisine(1);
                break;
            case R.id.rl_cuisine3:
                animateCuisine(2);
                break;
            default:
                break;
        }
        // Tracking runs for every click, including ids that match no card.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete_cuisine_first, container, false);
        // The order matters: views are bound, then gathered into the lists, then the request
        // starts and its callback fills them.
        unbinder = ButterKnife.bind(this, view);
        bindCuisineViews();
        loadCuisines();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getContentLayoutResource() {
        // The same layout that onCreateView inflates directly.
        return R.layout.fragment_complete_cuisine_first;
    }
}
