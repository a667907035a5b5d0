/*
 * Inflates or wraps the new_home_item_vote_select_item view tree, a ConstraintLayout root with a
 * ProgressBar and three TextViews, all required. inflate passes the new tree to bind; bind looks
 * up the four children by id in order and either returns the binding or throws a
 * NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoteSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subName;

  private VoteSelectItemBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar progress,
      @NonNull TextView count, @NonNull TextView name, @NonNull TextView subName) {
    this.root = root;
    this.progress = progress;
    this.count = count;
    this.name = name;
    this.subName = subName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VoteSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must pass
    // the parent.
    View root = inflater.inflate(R.layout.new_home_item_vote_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteSelectItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    missingId: {
      id = R.id.vote_select_item_progress;
      // A view at this id that is not a ProgressBar throws ClassCastException rather than taking
      // the missing-view path.
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.vote_select_item_tv_count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.vote_select_item_tv_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vote_select_item_tv_name2;
      TextView subName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subName == null) {
        break missingId;
      }

      // Only reached after all four lookups returned non-null, so every field of the binding is
      // set.
      return new VoteSelectItemBinding((ConstraintLayout) rootView, progress, count, name, subName);
    }
    // id still holds the failed lookup's id here, and getResourceName renders it as a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
