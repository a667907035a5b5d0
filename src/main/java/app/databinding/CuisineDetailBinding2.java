/*
 * Binds the views of the activity_cuisine_detail layout, whose root is a LinearLayout, to typed
 * final fields so callers reach them without their own lookups. Both inflate overloads end in
 * bind. bind looks up each required child by resource id in a fixed order and wraps the two
 * included sub-layouts in their own binding classes. It builds the instance through the private
 * constructor only when every lookup succeeds, and each field is set once there and never changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CuisineDetailBinding2 implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot. bind casts the passed view to
   * LinearLayout only after all child lookups, so a missing child is reported before a wrong root
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout cuisineAppBarLayout;

  @NonNull
  public final SmartRefreshLayout cuisineDataLayout;

  @NonNull
  public final RecyclerView cuisineDataRecycler;

  @NonNull
  public final MagicIndicator cuisineTabOneIndicator;

  @NonNull
  public final ImageView cuisineTitleBackImg;

  @NonNull
  public final TextView cuisineTitleBackTx;

  @NonNull
  public final TextView cuisineTitleSortTx;

  @NonNull
  public final TextView cuisineTitleTx;

  /**
   * Nested binding for the included erro_net layout. It is built by ErroNetBinding.bind from the
   * view found under that id, so callers reach that layout's own views through it rather than
   * through a raw View.
   */
  @NonNull
  public final ErroNetBinding erroNet;

  @NonNull
  public final IncludeBinding include;

  private CuisineDetailBinding2(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout cuisineAppBarLayout, @NonNull SmartRefreshLayout cuisineDataLayout,
      @NonNull RecyclerView cuisineDataRecycler, @NonNull MagicIndicator cuisineTabOneIndicator,
      @NonNull ImageView cuisineTitleBackImg, @NonNull TextView cuisineTitleBackTx,
      @NonNull TextView cuisineTitleSortTx, @NonNull TextView cuisineTitleTx,
      @NonNull ErroNetBinding erroNet, @NonNull IncludeBinding include) {
    this.rootView = rootView;
    this.cuisineAppBarLayout = cuisineAppBarLayout;
    this.cuisineDataLayout = cuisineDataLayout;
    this.cuisineDataRecycler = cuisineDataRecycler;
    this.cuisineTabOneIndicator = cuisineTabOneIndicator;
    this.cuisineTitleBackImg = cuisineTitleBackImg;
    this.cuisineTitleBackTx = cuisineTitleBackTx;
    this.cuisineTitleSortTx = cuisineTitleSortTx;
    this.cuisineTitleTx = cuisineTitleTx;
    this.erroNet = erroNet;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuisineDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuisineDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; passing parent only lets it build layout parameters
    // for the root. Attaching is done by the addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cuisine_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuisineDetailBinding2 bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left, the
    // message after it names exactly that view. Views are checked in the order below, and only the
    // first missing one is reported.
    int id;
    missingId: {
      id = R.id.cuisine_appBarLayout;
      AppBarLayout cuisineAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (cuisineAppBarLayout == null) {
        break missingId;
      }

      id = R.id.cuisine_data_layout;
      SmartRefreshLayout cuisineDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (cuisineDataLayout == null) {
        break missingId;
      }

      id = R.id.cuisine_data_recycler;
      RecyclerView cuisineDataRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cuisineDataRecycler == null) {
        break missingId;
      }

      id = R.id.cuisine_tab_one_indicator;
      MagicIndicator cuisineTabOneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTabOneIndicator == null) {
        break missingId;
      }

      id = R.id.cuisine_title_back_img;
      ImageView cuisineTitleBackImg = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTitleBackImg == null) {
        break missingId;
      }

      id = R.id.cuisine_title_back_tx;
      TextView cuisineTitleBackTx = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTitleBackTx == null) {
        break missingId;
      }

      id = R.id.cuisine_title_sort_tx;
      TextView cuisineTitleSortTx = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTitleSortTx == null) {
        break missingId;
      }

      id = R.id.cuisine_title_tx;
      TextView cuisineTitleTx = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTitleTx == null) {
        break missingId;
      }

      id = R.id.erro_net;
      View erroNet = ViewBindings.findChildViewById(rootView, id);
      if (erroNet == null) {
        break missingId;
      }
      // A found include view is bound at once. Its own bind may throw for a view missing inside
      // it, and then the later include lookup never runs.
      ErroNetBinding binding_erroNet = ErroNetBinding.bind(erroNet);

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeBinding binding_include = IncludeBinding.bind(include);

      // Reached only when all ten lookups succeed. The cast of rootView to LinearLayout here
      // throws ClassCastException if the root is another view type.
      return new CuisineDetailBinding2((LinearLayout) rootView, cuisineAppBarLayout,
          cuisineDataLayout, cuisineDataRecycler, cuisineTabOneIndicator, cuisineTitleBackImg,
          cuisineTitleBackTx, cuisineTitleSortTx, cuisineTitleTx, binding_erroNet,
          binding_include);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the
    // NullPointerException message tells which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
