/*
 * Binds the favorite-subject fragment layout: a SmartRefreshLayout, a RecyclerView, an empty-state
 * group of layout, image and text, and a header exposed as a nested HeadViewBinding. inflate
 * builds the tree, and bind resolves each child by id in order. The header's view is passed to
 * HeadViewBinding.bind, which binds that view's own children. A missing id at either level raises
 * a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFavoriteSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView subjectRecycler;

  @NonNull
  public final RelativeLayout followNobodyLayout;

  @NonNull
  public final ImageView followNobodyPic;

  @NonNull
  public final TextView followNobodyText;

  /**
   * headView holds a full binding rather than a view, so header children are reached through its
   * fields, such as headView.headViewTitle, and the header root through headView.getRoot().
   */
  @NonNull
  public final HeadViewBinding headView;

  private FragmentFavoriteSubjectBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView subjectRecycler,
      @NonNull RelativeLayout followNobodyLayout, @NonNull ImageView followNobodyPic,
      @NonNull TextView followNobodyText, @NonNull HeadViewBinding headView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.subjectRecycler = subjectRecycler;
    this.followNobodyLayout = followNobodyLayout;
    this.followNobodyPic = followNobodyPic;
    this.followNobodyText = followNobodyText;
    this.headView = headView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attaching waits for the explicit
    // check; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_favoritesubject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteSubjectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.id_favoritesubject_refresh_ptrl;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.id_favoritesubject_subject_rv;
      RecyclerView subjectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subjectRecycler == null) {
        break missingId;
      }

      id = R.id.my_follow_nobody;
      RelativeLayout followNobodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (followNobodyLayout == null) {
        break missingId;
      }

      id = R.id.my_follow_nobody_pic;
      ImageView followNobodyPic = ViewBindings.findChildViewById(rootView, id);
      if (followNobodyPic == null) {
        break missingId;
      }

      id = R.id.my_follow_nobody_text;
      TextView followNobodyText = ViewBindings.findChildViewById(rootView, id);
      if (followNobodyText == null) {
        break missingId;
      }

      // The header is found as a plain View, because the nested binding decides its type and casts
      // it to RelativeLayout.
      id = R.id.my_head;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // A missing header child throws from inside HeadViewBinding.bind with its own message and
      // skips this method's error path. The ids checked before this line were all found by then.
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      return new FragmentFavoriteSubjectBinding((RelativeLayout) rootView, refreshLayout,
          subjectRecycler, followNobodyLayout, followNobodyPic, followNobodyText,
          binding_headView);
    }
    // Only the six direct lookups above can lead here; id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
