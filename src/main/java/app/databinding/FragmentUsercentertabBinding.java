/*
 * Binds the fragment_usercentertab layout under a RelativeLayout root. Its views are a list with a
 * refresh layout, an empty-content text, and a horizontally scrolling row of tag texts. inflate
 * creates the tree, and bind resolves all ten children in a fixed order before constructing
 * anything, so every public field of a returned binding is non-null. The first id that cannot be
 * found ends the search and is reported by resource name in a NullPointerException. Ids later in
 * the order are not checked in that case.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUsercentertabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView nocontentText;

  @NonNull
  public final TextView tagActivityText;

  @NonNull
  public final TextView tagAllText;

  @NonNull
  public final TextView tagInspirationText;

  @NonNull
  public final TextView tagTypeText;

  /**
   * A HorizontalScrollView rather than a layout class. It is looked up separately from the tag
   * TextViews, so nothing here requires those texts to sit inside it.
   */
  @NonNull
  public final HorizontalScrollView tagWarrperLayout;

  @NonNull
  public final TextView tagWikiText;

  @NonNull
  public final TextView tagZuopinText;

  private FragmentUsercentertabBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView nocontentText, @NonNull TextView tagActivityText,
      @NonNull TextView tagAllText, @NonNull TextView tagInspirationText,
      @NonNull TextView tagTypeText, @NonNull HorizontalScrollView tagWarrperLayout,
      @NonNull TextView tagWikiText, @NonNull TextView tagZuopinText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.nocontentText = nocontentText;
    this.tagActivityText = tagActivityText;
    this.tagAllText = tagAllText;
    this.tagInspirationText = tagInspirationText;
    this.tagTypeText = tagTypeText;
    this.tagWarrperLayout = tagWarrperLayout;
    this.tagWikiText = tagWikiText;
    this.tagZuopinText = tagZuopinText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsercentertabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsercentertabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. The root is attached below, so bind receives the
    // root itself.
    View root = inflater.inflate(R.layout.fragment_usercentertab, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsercentertabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Each lookup only requires its id somewhere below the root, not under a particular parent. If
    // id_usercentertab_tagall_tv is missing, the break leaves id at that value, and the four
    // earlier lookups have already succeeded.
    missingId: {
      id = R.id.id_usercenter_content_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.id_usercenter_content_srl;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.id_usercentertab_nocontent_tv;
      TextView nocontentText = ViewBindings.findChildViewById(rootView, id);
      if (nocontentText == null) {
        break missingId;
      }

      id = R.id.id_usercentertab_tagactivity_tv;
      TextView tagActivityText = ViewBindings.findChildViewById(rootView, id);
      if (tagActivityText == null) {
        break missingId;
      }

      id = R.id.id_usercentertab_tagall_tv;
      TextView tagAllText = ViewBindings.findChildViewById(rootView, id);
      if (tagAllText == null) {
        break missingId;
      }

      id = R.id.id_usercentertab_taginspiration_tv;
      TextView tagInspirationText = ViewBindings.findChildViewById(rootView, id);
      if (tagInspirationText == null) {
        break missingId;
      }

      id = R.id.id_usercentertab_tagtype_tv;
      TextView tagTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tagTypeText == null) {
        break missingId;
      }

      id = R.id.id_usercentertab_tagwarrper_ll;
      HorizontalScrollView tagWarrperLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagWarrperLayout == null) {
        break missingId;
      }

      id = R.id.id_usercentertab_tagwiki_tv;
      TextView tagWikiText = ViewBindings.findChildViewById(rootView, id);
      if (tagWikiText == null) {
        break missingId;
      }

      id = R.id.id_usercentertab_tagzuopin_tv;
      TextView tagZuopinText = ViewBindings.findChildViewById(rootView, id);
      if (tagZuopinText == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after all ten views are found.
      return new FragmentUsercentertabBinding((RelativeLayout) rootView, recyclerView, refreshLayout,
          nocontentText, tagActivityText, tagAllText, tagInspirationText, tagTypeText,
          tagWarrperLayout, tagWikiText, tagZuopinText);
    }
    // getResourceName converts the int id to its full name. This runs only after a break, so id is
    // always one of the ten values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
