/*
 * Binds a goods detail screen rooted at a RelativeLayout. It exposes fourteen views found directly
 * plus three included layouts, each wrapped in its own binding type. inflate builds the tree and
 * passes it to bind, which looks up every id in a fixed order and throws a NullPointerException
 * naming the first absent one. Each included layout is found by its include id and then handed to
 * the nested class's bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

/**
 * Fields are final and assigned only by the private constructor, which only bind calls.
 */
public final class IntegralGoodsDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout detialLlIntegral;

  /**
   * Holds the binding built from the view with id erro_net, not that view itself.
   */
  @NonNull
  public final NetErrorBinding erroNet;

  @NonNull
  public final View goodLine;

  @NonNull
  public final TextView goodTable;

  @NonNull
  public final TextView goodsBuy;

  @NonNull
  public final TextView goodsChange;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsRemainCount;

  @NonNull
  public final RelativeLayout goodsRlBottom;

  @NonNull
  public final TextView goodsTvIntegral;

  @NonNull
  public final TextView goodsTvIntegralCount;

  @NonNull
  public final TextView goodsTvOldPrice;

  /**
   * Bound from the view with id include, with AnimationMoreBinding.bind doing the inner lookups.
   */
  @NonNull
  public final AnimationMoreBinding include;

  /**
   * The header follows the same pattern: the view found by myeditor_headview is passed to
   * HeadViewBinding.bind.
   */
  @NonNull
  public final HeadViewBinding myeditorHeadview;

  @NonNull
  public final LinearLayout saleShow;

  /**
   * A WebView taken from the layout; the binding only holds it and does no loading or setup.
   */
  @NonNull
  public final WebView webViewId;

  /**
   * Parameters follow field order, and the three include slots take nested bindings rather than
   * raw views.
   */
  private IntegralGoodsDetailsBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout detialLlIntegral, @NonNull NetErrorBinding erroNet,
      @NonNull View goodLine, @NonNull TextView goodTable, @NonNull TextView goodsBuy,
      @NonNull TextView goodsChange, @NonNull ImageView goodsImg, @NonNull TextView goodsName,
      @NonNull TextView goodsRemainCount, @NonNull RelativeLayout goodsRlBottom,
      @NonNull TextView goodsTvIntegral, @NonNull TextView goodsTvIntegralCount,
      @NonNull TextView goodsTvOldPrice, @NonNull AnimationMoreBinding include,
      @NonNull HeadViewBinding myeditorHeadview, @NonNull LinearLayout saleShow,
      @NonNull WebView webViewId) {
    this.root = root;
    this.detialLlIntegral = detialLlIntegral;
    this.erroNet = erroNet;
    this.goodLine = goodLine;
    this.goodTable = goodTable;
    this.goodsBuy = goodsBuy;
    this.goodsChange = goodsChange;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.goodsRemainCount = goodsRemainCount;
    this.goodsRlBottom = goodsRlBottom;
    this.goodsTvIntegral = goodsTvIntegral;
    this.goodsTvIntegralCount = goodsTvIntegralCount;
    this.goodsTvOldPrice = goodsTvOldPrice;
    this.include = include;
    this.myeditorHeadview = myeditorHeadview;
    this.saleShow = saleShow;
    this.webViewId = webViewId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static IntegralGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent when one is given; attaching is left to the flag
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_integral_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralGoodsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Each lookup sets id before searching, so at a break id holds exactly the view that failed.
      id = R.id.detial_ll_integral;
      LinearLayout detialLlIntegral = ViewBindings.findChildViewById(rootView, id);
      if (detialLlIntegral == null) {
        break missingId;
      }

      id = R.id.erro_net;
      // Typed as View because only its presence is checked here; the nested binding below does the
      // typed lookups.
      View erroNet = ViewBindings.findChildViewById(rootView, id);
      if (erroNet == null) {
        break missingId;
      }
      // The nested binding runs at once, before the later ids in this method are checked, so any
      // failure it raises surfaces ahead of them.
      NetErrorBinding binderroNet = NetErrorBinding.bind(erroNet);

      id = R.id.good_line;
      View goodLine = ViewBindings.findChildViewById(rootView, id);
      if (goodLine == null) {
        break missingId;
      }

      id = R.id.good_table;
      TextView goodTable = ViewBindings.findChildViewById(rootView, id);
      if (goodTable == null) {
        break missingId;
      }

      id = R.id.goods_buy;
      TextView goodsBuy = ViewBindings.findChildViewById(rootView, id);
      if (goodsBuy == null) {
        break missingId;
      }

      id = R.id.goods_change;
      TextView goodsChange = ViewBindings.findChildViewById(rootView, id);
      if (goodsChange == null) {
        break missingId;
      }

      id = R.id.goods_img;
      ImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      // If goods_name and webView_id are both absent, only goods_name is reported, since it is
      // checked earlier.
      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_remainCount;
      TextView goodsRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (goodsRemainCount == null) {
        break missingId;
      }

      id = R.id.goods_rl_bottom;
      RelativeLayout goodsRlBottom = ViewBindings.findChildViewById(rootView, id);
      if (goodsRlBottom == null) {
        break missingId;
      }

      id = R.id.goods_tv_integral;
      TextView goodsTvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (goodsTvIntegral == null) {
        break missingId;
      }

      id = R.id.goods_tv_integralCount;
      TextView goodsTvIntegralCount = ViewBindings.findChildViewById(rootView, id);
      if (goodsTvIntegralCount == null) {
        break missingId;
      }

      id = R.id.goods_tv_oldPrice;
      TextView goodsTvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsTvOldPrice == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // As with erro_net, the raw include view is replaced by its binding, and only the binding
      // reaches the constructor.
      AnimationMoreBinding binderinclude = AnimationMoreBinding.bind(include);

      id = R.id.myeditor_headview;
      View myeditorHeadview = ViewBindings.findChildViewById(rootView, id);
      if (myeditorHeadview == null) {
        break missingId;
      }
      HeadViewBinding bindermyeditorHeadview = HeadViewBinding.bind(myeditorHeadview);

      id = R.id.sale_show;
      LinearLayout saleShow = ViewBindings.findChildViewById(rootView, id);
      if (saleShow == null) {
        break missingId;
      }

      id = R.id.webView_id;
      // This is the last lookup; reaching the return means all seventeen entries were found and
      // the three nested binds completed.
      WebView webViewId = ViewBindings.findChildViewById(rootView, id);
      if (webViewId == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; the objects passed for the includes are the
      // bindings, not the views found above.
      return new IntegralGoodsDetailsBinding((RelativeLayout) rootView, detialLlIntegral,
          binderroNet, goodLine, goodTable, goodsBuy, goodsChange, goodsImg, goodsName,
          goodsRemainCount, goodsRlBottom, goodsTvIntegral, goodsTvIntegralCount, goodsTvOldPrice,
          binderinclude, bindermyeditorHeadview, saleShow, webViewId);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
