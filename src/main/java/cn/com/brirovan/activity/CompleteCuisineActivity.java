package cn.com.brirovan.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import cn.com.brirovan.fucation.bean.KandV1;
import cn.com.brirovan.fucation.cuisine.fragment.CompleteCuisineFirstFragment;
import cn.com.brirovan.fucation.cuisine.fragment.CompleteCuisineSecondFragment;
import cn.com.brirovan.util.AppNavigator;

/**
 * 完善资料——擅长菜系: hosts the cuisine steps. The first page shows the three cuisines; the one the user picks
 * opens the second page on that cuisine's tab, whose next step routes on by the server's next_router.
 */
public class CompleteCuisineActivity extends BaseActivity implements CompleteCuisineSecondFragment.NextStepListener {

    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(android.R.id.tabcontent);
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setWhiteStatusBar();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), new CompleteCuisineFirstFragment())
                    .commit();
        } else {
            Object restored = getSupportFragmentManager().findFragmentById(container.getId());
            if (restored instanceof CompleteCuisineSecondFragment) {
                ((CompleteCuisineSecondFragment) restored).setListener(this);
            }
        }
    }

    /**
     * The chosen card moves up to the top of the screen, past its own layout: nothing may clip it on the way.
     */
    public void prepareCuisineAnimation() {
        container.setClipChildren(false);
    }

    public void onCuisineSelected(int position, ArrayList<KandV1> cuisineList) {
        Bundle arguments = new Bundle();
        arguments.putInt("index", position);
        arguments.putSerializable("data", cuisineList);
        CompleteCuisineSecondFragment second = new CompleteCuisineSecondFragment();
        second.setArguments(arguments);
        second.setListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), second)
                .commitAllowingStateLoss();
    }

    @Override
    public void onNextStep(String nextRouter, String buttonMsg) {
        AppNavigator.routeGcRouter(this, nextRouter, buttonMsg, "gc_router_good_cuisine", null, null);
        finish();
    }
}
