/*
 * Wraps the root LinearLayout of the chef_first_list_item_header layout, which exposes no child
 * views. Both inflate overloads build the view from XML and hand it to bind. bind is the only path
 * to the private constructor, so a view inflated elsewhere can also be wrapped through it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * chef_first_list_item_header 布局的 ViewBinding 类
 */
public final class ChefFirstListItemHeaderBinding implements ViewBinding {

    /**
     * 根布局（LinearLayout）
     */
    @NonNull
    private final LinearLayout rootView;

    // region 构造方法
    /**
     * 私有构造方法
     */
    private ChefFirstListItemHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    // endregion

    // region ViewBinding实现
    /**
     * 获取根视图
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    //endregion

    // region inflate & bind
    /**
     * 填充布局（从XML创建）
     */
    @NonNull
    public static ChefFirstListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout is inflated without a parent's layout parameters and
        // is not attached to anything.
        return inflate(inflater, null, false);
    }

    /**
     * 填充布局（从XML创建，带父容器）
     */
    @NonNull
    public static ChefFirstListItemHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always uses attach false, so the call returns the inflated root rather than
        // the parent, and parent only supplies layout parameters. The view is then added by hand.
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.chef_first_list_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定布局（绑定已创建的视图）
     */
    @NonNull
    public static ChefFirstListItemHeaderBinding bind(@NonNull View rootView) {
        // 根视图不能为空
        Objects.requireNonNull(rootView, "rootView");

        // The cast throws ClassCastException if the view is not a LinearLayout, so bind accepts
        // only the root of this layout.
        return new ChefFirstListItemHeaderBinding((LinearLayout) rootView);
    }
    // endregion
}
