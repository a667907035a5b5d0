/*
 * A ViewPager2 and a MagicIndicator tab strip are both driven by the tabs list: the
 * FragmentStateAdapter makes one page per entry and the CommonNavigatorAdapter one title per
 * entry. Title taps move the pager, and the pager callback forwards every scroll, selection and
 * state change to the indicator so the two stay in step. tabs is filled from the intent before
 * either adapter is set and is not changed afterwards.
 */
package cn.com.brirovan.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.ActivityAllCuisineDetailBinding;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.CuisineGroup;
import cn.com.brirovan.bean.SubCuisine;
import cn.com.brirovan.customview.ColorFlipPagerTitleView;
import cn.com.brirovan.fragment.InspirationTagFragment;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * One cuisine group opened from CuisineAdapter (extras "cuisine": the CuisineGroup, "index": the
 * tapped child). Each child of the group is a tab whose page is an InspirationTagFragment for that
 * cuisine; the tapped child is selected first.
 */
public class AllCuisineDetailActivity extends BaseActivity {

    private ActivityAllCuisineDetailBinding binding;
    private final List<SubCuisine> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllCuisineDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        // A missing extra leaves tabs empty, giving no pages or titles, and the title text stays
        // as in the layout.
        CuisineGroup cuisineGroup = (CuisineGroup) getIntent().getSerializableExtra("cuisine");
        int index = getIntent().getIntExtra("index", 0);
        if (cuisineGroup != null) {
            binding.cuisineTitleTx.setText(cuisineGroup.getTitle());
            if (cuisineGroup.getChildren() != null) {
                // Must be filled before the adapters are set below, since nothing notifies them of
                // later changes.
                tabs.addAll(cuisineGroup.getChildren());
            }
        }
        binding.cuisineTitleBackImg.setOnClickListener(v -> finish());
        binding.cuisineTitleBackTx.setOnClickListener(v -> finish());

        binding.vp.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page is built from the child's title alone.
                return InspirationTagFragment.Companion.newInstance(tabs.get(position).getTitle());
            }

            @Override
            public int getItemCount() {
                return tabs.size();
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        // A pivot of 0.5 scrolls the strip so the selected title sits near the middle.
        navigator.setScrollPivotX(0.5f);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(AllCuisineDetailActivity.this);
                titleView.setText(tabs.get(position).getTitle());
                titleView.setTextSize(14f);
                titleView.setNormalColor(ContextCompat.getColor(AllCuisineDetailActivity.this, R.color.color_9B9B9B));
                titleView.setSelectedColor(ContextCompat.getColor(AllCuisineDetailActivity.this, R.color.color_AD8748));
                // position is the tapped title's index; changing the page here comes back through
                // the pager callback below to move the indicator.
                titleView.setOnClickListener(v -> binding.vp.setCurrentItem(position));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(AllCuisineDetailActivity.this);
                // MODE_EXACTLY draws a line of fixed size, here 20dp wide and 2dp high with 3dp
                // rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(AllCuisineDetailActivity.this, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(AllCuisineDetailActivity.this, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(AllCuisineDetailActivity.this, 3.0));
                indicator.setColors(ContextCompat.getColor(AllCuisineDetailActivity.this, R.color.color_AD8748));
                return indicator;
            }
        });
        binding.cuisineTabOneIndicator.setNavigator(navigator);
        // The pager does not drive the indicator by itself, so each callback is forwarded by hand;
        // without this the tab strip would not follow swipes.
        binding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.cuisineTabOneIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.cuisineTabOneIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.cuisineTabOneIndicator.onPageScrollStateChanged(state);
            }
        });
        // Index 0 is already the first page and an index past the last tab is ignored; for
        // example, index 2 with 3 tabs jumps straight to the third page without animation.
        if (index > 0 && index < tabs.size()) {
            binding.vp.setCurrentItem(index, false);
        }
    }
}
