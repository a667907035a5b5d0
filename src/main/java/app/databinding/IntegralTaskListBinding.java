/*
 * Binds the integral_task_list layout: a RelativeLayout root with two TextViews and a RecyclerView
 * under it. bind looks up integral_task_type, integral_task_type_text and sign_point_list in that
 * order. The first absent ID ends the search and is named in a NullPointerException, so a binding
 * is produced only when all three are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class IntegralTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView taskType;

  @NonNull
  public final TextView taskTypeText;

  @NonNull
  public final RecyclerView signPointList;

  private IntegralTaskListBinding(@NonNull RelativeLayout rootView, @NonNull TextView taskType,
      @NonNull TextView taskTypeText, @NonNull RecyclerView signPointList) {
    this.rootView = rootView;
    this.taskType = taskType;
    this.taskTypeText = taskTypeText;
    this.signPointList = signPointList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.integral_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralTaskListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so breaking out of this block leaves it on the failed
    // lookup; with the text view missing, sign_point_list is never searched.
    missingId: {
      id = R.id.integral_task_type;
      TextView taskType = ViewBindings.findChildViewById(rootView, id);
      if (taskType == null) {
        break missingId;
      }

      id = R.id.integral_task_type_text;
      TextView taskTypeText = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeText == null) {
        break missingId;
      }

      id = R.id.sign_point_list;
      RecyclerView signPointList = ViewBindings.findChildViewById(rootView, id);
      if (signPointList == null) {
        break missingId;
      }

      return new IntegralTaskListBinding((RelativeLayout) rootView, taskType, taskTypeText, signPointList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
