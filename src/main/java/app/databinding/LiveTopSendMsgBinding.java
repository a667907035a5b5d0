/*
 * Binds the livevideo_top_sendmsg layout: a LinearLayout root containing an EditText, a TextView
 * stored as sendView, and a RecyclerView. inflate creates the tree and passes its root to bind.
 * bind checks those three children by id and throws a NullPointerException naming the first one
 * missing. The root is also exposed as container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveTopSendMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, which getRoot also returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView sendView;

  @NonNull
  public final RecyclerView recyclerView;

  private LiveTopSendMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull EditText etInput, @NonNull TextView sendView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.etInput = etInput;
    this.sendView = sendView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTopSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTopSendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind gets this layout's root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.livevideo_top_sendmsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTopSendMsgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Cast before any lookup and before id is set, so a root of another type throws
      // ClassCastException at once. No break can come before an assignment to id, so id is always
      // set when the block is left early.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.livevideo_top_edit_view_et;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Example: if the send view is absent but the edit field is present, the block breaks here
      // with id set to livevideo_top_edit_view_send, and recycler_view2 is never checked.
      id = R.id.livevideo_top_edit_view_send;
      TextView sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LiveTopSendMsgBinding((LinearLayout) rootView, container, etInput, sendView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
