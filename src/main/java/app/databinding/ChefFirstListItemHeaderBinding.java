package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;

import d0.c_2;

import java.util.Objects;

/**
 * chef_first_list_item_header 布局的 ViewBinding 类
 */
public final class ChefFirstListItemHeaderBinding implements c_2 {

    /**
     * 根布局（LinearLayout）
     */
    @l0_2
    private final LinearLayout rootView;

    // region 构造方法
    /**
     * 私有构造方法
     */
    private ChefFirstListItemHeaderBinding(@l0_2 LinearLayout rootView) {
        // Holds only the root view; this layout exposes no child view references.
        this.rootView = rootView;
    }
    // endregion

    // region ViewBinding实现
    /**
     * 获取根视图
     */
    @Override
    @l0_2
    public LinearLayout getRoot() {
        return rootView;
    }
    //endregion

    // region inflate & bind
    /**
     * 填充布局（从XML创建）
     */
    @l0_2
    public static ChefFirstListItemHeaderBinding inflate(@l0_2 LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * 填充布局（从XML创建，带父容器）
     */
    @l0_2
    public static ChefFirstListItemHeaderBinding inflate(
            @l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent,
            boolean attachToParent) {
        // Always passes false and attaches manually below, so bind() receives the inflated root
        // itself rather than the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.chef_first_list_item_header, parent, false);
        if (attachToParent) {
            // Parent may be null when attachToParent is false; passing true with a null parent
            // throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定布局（绑定已创建的视图）
     */
    @l0_2
    public static ChefFirstListItemHeaderBinding bind(@l0_2 View rootView) {
        // 根视图不能为空
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the given view is not a LinearLayout, since the layout's
        // root must be one.
        return new ChefFirstListItemHeaderBinding((LinearLayout) rootView);
    }
    // endregion
}
