/*
 * Binds the fragment_brand_fans layout: a LinearLayout root holding a MagicIndicator, a ViewPager
 * and a header wrapped as HeadViewBinding. inflate creates the tree and defers to bind. bind
 * resolves the indicator, then the pager, then the header by id, and throws a NullPointerException
 * naming the first one absent. The indicator and pager are only exposed here; linking them to each
 * other and giving the pager an adapter is left to the code that holds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 *
 * Fragment 的 ViewBinding 类
 * 对应布局文件：fragment_brand_fans.xml
 */
public final class FragmentBrandFansBinding implements ViewBinding {

    // region 字段成员
    /**
     * 根布局（LinearLayout类型）
     * 对应XML中的LinearLayout根元素
     */
    @NonNull
    private final LinearLayout rootView;

    // ========== 主布局区域 ==========
    /**
     * ViewPager 用于显示Tab页内容
     * 对应 id: id_watchlist_vp
     */
    @NonNull
    public final ViewPager viewPager;
    /**
     * Tab 指示器
     * 对应 id: id_watchlist_indicator_mi
     */
    @NonNull
    public final MagicIndicator indicator;



    // ========== 头部区域 ==========
    /**
     * 头部区域（HeadViewBinding）
     * 对应 id: myfollow_head
     */
    @NonNull
    public final HeadViewBinding myFollowHeader;



    // endregion

    // region 构造方法
    /**
     * 私有构造方法
     * 外部不可直接创建实例，需通过inflate()或bind()方法
     */
    private FragmentBrandFansBinding(
            @NonNull LinearLayout rootView,
            @NonNull MagicIndicator indicator,
            @NonNull ViewPager viewpager,
            @NonNull HeadViewBinding myFollowHeader
    ) {
        // The parameter order is indicator then viewpager, which differs from the field
        // declaration order. bind follows this parameter order, and the viewpager parameter lands
        // in the viewPager field.
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewPager = viewpager;
        this.myFollowHeader = myFollowHeader;
    }
    // endregion

    // region ViewBinding实现
    /**
     * 获取根视图
     *
     * @return 根布局（LinearLayout）
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout given to bind, so a fragment can return it as its content
        // view.
        return rootView;
    }
    // endregion

    // region inflate & bind
    /**
     * 填充布局（从XML创建）
     *
     * @param inflater LayoutInflater对象
     * @return FragmentBrandFansBinding实例
     */
    @NonNull
    public static FragmentBrandFansBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the tree is built detached and without a parent's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    /**
     * 填充布局（从XML创建，带父容器）
     *
     * @param inflater LayoutInflater对象
     * @param parent 父容器View
     * @param attachToParent 是否添加到父容器
     * @return FragmentBrandFansBinding实例
     */
    @NonNull
    public static FragmentBrandFansBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach false so the returned view is the layout root itself, then attaches
        // it by hand. A true attachToParent needs a non-null parent, or addView throws a
        // NullPointerException.
        View view = inflater.inflate(R.layout.fragment_brand_fans, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * 绑定布局（绑定已创建的视图）
     *
     * @param rootView 根视图
     * @return FragmentBrandFansBinding实例
     * @throws NullPointerException 如果找不到必需的视图
     */
    @NonNull
    public static FragmentBrandFansBinding bind(@NonNull View rootView) {
        // 绑定MagicIndicator (id_watchlist_indicator_mi)
        int indicatorId = R.id.id_watchlist_indicator_mi;
        // Each id is kept in a local so the same value serves both the lookup and the error
        // message if the view is missing.
        MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, indicatorId);
        // 检查是否为null，如果为null则抛出异常
        if (indicator == null) {
            // getResourceName turns the numeric id into its full package:type/entry name, so the
            // exception says which view is missing instead of a bare number.
            String name = rootView.getResources().getResourceName(indicatorId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // 绑定ViewPager (id_watchlist_vp)
        int viewpagerId = R.id.id_watchlist_vp;
        // Checked only after the indicator succeeded; if both views are missing, only
        // id_watchlist_indicator_mi is reported.
        ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, viewpagerId);
        if (viewpager == null) {
            String name = rootView.getResources().getResourceName(viewpagerId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }



        // 绑定头部区域 (myfollow_head)
        int headerId = R.id.myfollow_head;
        // Found as a plain View since it is not cast; it is handed to HeadViewBinding.bind once it
        // is known to be non-null.
        View headerView = ViewBindings.findChildViewById(rootView, headerId);
        if (headerView == null) {
            String name = rootView.getResources().getResourceName(headerId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        
        // 使用HeadViewBinding绑定头部区域
        HeadViewBinding myFollowHeader = HeadViewBinding.bind(headerView);



        // 返回FragmentBrandFansBinding实例，传入所有视图引用
        return new FragmentBrandFansBinding(
                (LinearLayout) rootView, // 传入根LinearLayout
                indicator, // 传入MagicIndicator
                viewpager, // 传入ViewPager
                myFollowHeader // 传入HeadViewBinding
        );
    }
    // endregion
}
