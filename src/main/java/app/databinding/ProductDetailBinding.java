/*
 * Binds the activity_product_detail layout to typed fields: a RelativeLayout root, a BannerLayout,
 * a title bar with a close icon and two texts, a blank View, a WebView, and two included layouts
 * wrapped as NetErrorBinding and AnimationMoreBinding. bind checks nine IDs in a fixed order and
 * builds each nested binding as soon as its included view is found. It throws a
 * NullPointerException naming the first missing ID. inflate creates the layout and passes it to
 * bind, and getRoot returns the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.BannerLayout;

public final class ProductDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BannerLayout bannerLayout;

    /**
     * A nested binding over the erro_net child, so that layout's own views are reached through it.
     */
    @NonNull
    public final NetErrorBinding errorNet;

    /**
     * A nested binding over the child with ID include.
     */
    @NonNull
    public final AnimationMoreBinding include;

    @NonNull
    public final ImageView ivTitleClose;

    @NonNull
    public final RelativeLayout reTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleContent;

    @NonNull
    public final View viewBlank;

    @NonNull
    public final WebView webView;

    private ProductDetailBinding(@NonNull RelativeLayout relativeLayout, @NonNull BannerLayout bannerLayout, @NonNull NetErrorBinding netErrorBinding, @NonNull AnimationMoreBinding animationMoreBinding, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view, @NonNull WebView webView) {
        this.rootView = relativeLayout;
        this.bannerLayout = bannerLayout;
        this.errorNet = netErrorBinding;
        this.include = animationMoreBinding;
        this.ivTitleClose = imageView;
        this.reTitle = relativeLayout2;
        this.tvTitle = textView;
        this.tvTitleContent = textView2;
        this.viewBlank = view;
        this.webView = webView;
    }

    @NonNull
    public static ProductDetailBinding bind(@NonNull View view) {
        View view2;
        View view3;
        // The checks run in this order: banner_layout, erro_net, include, iv_title_close,
        // re_title, tv_title, tv_title_content, view_blank, web_view. id is set before each one,
        // so for example a missing re_title yields a message naming re_title and nothing after it
        // is looked up.
        int id = R.id.banner_layout;
        // findChildViewById is generic in its return type here, so no explicit casts are written.
        // A found view of a different type than the target variable fails with ClassCastException
        // at the assignment.
        BannerLayout bannerLayout = ViewBindings.findChildViewById(view, id);
        if (bannerLayout != null && (view2 = ViewBindings.findChildViewById(view, (id = R.id.erro_net))) != null) {
            // NetErrorBinding.bind runs before the later IDs are checked, so any exception it
            // throws surfaces ahead of a missing include or later view.
            NetErrorBinding netErrorBindingBind = NetErrorBinding.bind(view2);
            id = R.id.include;
            View viewById = ViewBindings.findChildViewById(view, id);
            if (viewById != null) {
                AnimationMoreBinding animationMoreBindingBind = AnimationMoreBinding.bind(viewById);
                id = R.id.iv_title_close;
                ImageView imageView = ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.re_title;
                    RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        id = R.id.tv_title;
                        TextView textView = ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.tv_title_content;
                            TextView textView2 = ViewBindings.findChildViewById(view, id);
                            if (textView2 != null && (view3 = ViewBindings.findChildViewById(view, (id = R.id.view_blank))) != null) {
                                id = R.id.web_view;
                                WebView webView = ViewBindings.findChildViewById(view, id);
                                if (webView != null) {
                                    // The root is cast to RelativeLayout only after every child is
                                    // resolved.
                                    return new ProductDetailBinding((RelativeLayout) view, bannerLayout, netErrorBindingBind, animationMoreBindingBind, imageView, relativeLayout, textView, textView2, view3, webView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root. viewGroup must be
        // non-null when attachToParent is true.
        View viewInflate = layoutInflater.inflate(R.layout.activity_product_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
