/*
 * Binds the mymessage_list_content layout: a RelativeLayout root with an IncludeHeaderBinding4
 * header, a talk icon, two images, seven text views and a FrameLayout. The inflate overloads
 * produce a root and pass it to bind. bind finds twelve children in a fixed order, binds the
 * header as soon as its view is found, and builds the instance only when every lookup succeeds. If
 * one is missing, bind throws a NullPointerException naming the first id not found, so edits to
 * the layout's ids, view types or root type must be matched here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

public final class MymessageListContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Wraps the child with id cl_header through IncludeHeaderBinding4.bind.
   */
  @NonNull
  public final IncludeHeaderBinding4 header;

  /**
   * Comes from id iv_talk; mymsgTalk, by contrast, is the TextView with id mymsg_talk.
   */
  @NonNull
  public final ImageView talkIcon;

  @NonNull
  public final TextView mymsgCContent;

  @NonNull
  public final TextView mymsgCName;

  @NonNull
  public final ImageView mymsgCPic;

  @NonNull
  public final ImageView mymsgCPicLive;

  @NonNull
  public final TextView mymsgCTime;

  @NonNull
  public final TextView mymsgCTitle;

  @NonNull
  public final TextView mymsgCTxt;

  @NonNull
  public final TextView mymsgTalk;

  /**
   * The FrameLayout with id mymsq_c_view, spelled as in the layout.
   */
  @NonNull
  public final FrameLayout mymsqCView;

  @NonNull
  public final TextView tvOffice;

  /**
   * Seven parameters are TextViews and three are ImageViews, so callers must keep the order exact;
   * a swap of two views of the same type compiles but binds the wrong view.
   */
  private MymessageListContentBinding(@NonNull RelativeLayout root,
      @NonNull IncludeHeaderBinding4 header, @NonNull ImageView talkIcon,
      @NonNull TextView mymsgCContent, @NonNull TextView mymsgCName, @NonNull ImageView mymsgCPic,
      @NonNull ImageView mymsgCPicLive, @NonNull TextView mymsgCTime,
      @NonNull TextView mymsgCTitle, @NonNull TextView mymsgCTxt, @NonNull TextView mymsgTalk,
      @NonNull FrameLayout mymsqCView, @NonNull TextView tvOffice) {
    this.root = root;
    this.header = header;
    this.talkIcon = talkIcon;
    this.mymsgCContent = mymsgCContent;
    this.mymsgCName = mymsgCName;
    this.mymsgCPic = mymsgCPic;
    this.mymsgCPicLive = mymsgCPicLive;
    this.mymsgCTime = mymsgCTime;
    this.mymsgCTitle = mymsgCTitle;
    this.mymsgCTxt = mymsgCTxt;
    this.mymsgTalk = mymsgTalk;
    this.mymsqCView = mymsqCView;
    this.tvOffice = tvOffice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MymessageListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MymessageListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done afterwards by hand, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mymessage_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MymessageListContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_header;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // Bound before any later id is checked, so a failure inside the header's own bind surfaces
      // before a missing-view error from the ids below.
      IncludeHeaderBinding4 binding_clHeader = IncludeHeaderBinding4.bind(clHeader);

      id = R.id.iv_talk;
      ImageView ivTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivTalk == null) {
        break missingId;
      }

      id = R.id.mymsg_c_content;
      TextView mymsgCContent = ViewBindings.findChildViewById(rootView, id);
      if (mymsgCContent == null) {
        break missingId;
      }

      id = R.id.mymsg_c_name;
      TextView mymsgCName = ViewBindings.findChildViewById(rootView, id);
      if (mymsgCName == null) {
        break missingId;
      }

      id = R.id.mymsg_c_pic;
      ImageView mymsgCPic = ViewBindings.findChildViewById(rootView, id);
      if (mymsgCPic == null) {
        break missingId;
      }

      // Both pictures are required. If mymsg_c_pic is present but mymsg_c_pic_live is missing, the
      // break leaves id at R.id.mymsg_c_pic_live, and that name is what gets reported.
      id = R.id.mymsg_c_pic_live;
      ImageView mymsgCPicLive = ViewBindings.findChildViewById(rootView, id);
      if (mymsgCPicLive == null) {
        break missingId;
      }

      id = R.id.mymsg_c_time;
      TextView mymsgCTime = ViewBindings.findChildViewById(rootView, id);
      if (mymsgCTime == null) {
        break missingId;
      }

      id = R.id.mymsg_c_title;
      TextView mymsgCTitle = ViewBindings.findChildViewById(rootView, id);
      if (mymsgCTitle == null) {
        break missingId;
      }

      id = R.id.mymsg_c_txt;
      TextView mymsgCTxt = ViewBindings.findChildViewById(rootView, id);
      if (mymsgCTxt == null) {
        break missingId;
      }

      id = R.id.mymsg_talk;
      TextView mymsgTalk = ViewBindings.findChildViewById(rootView, id);
      if (mymsgTalk == null) {
        break missingId;
      }

      id = R.id.mymsq_c_view;
      FrameLayout mymsqCView = ViewBindings.findChildViewById(rootView, id);
      if (mymsqCView == null) {
        break missingId;
      }

      id = R.id.tv_office;
      TextView tvOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvOffice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout. The argument order
      // matches the constructor parameter by parameter.
      return new MymessageListContentBinding((RelativeLayout) rootView, binding_clHeader, ivTalk,
          mymsgCContent, mymsgCName, mymsgCPic, mymsgCPicLive, mymsgCTime, mymsgCTitle, mymsgCTxt,
          mymsgTalk, mymsqCView, tvOffice);
    }
    // getResourceName turns the id held at the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
