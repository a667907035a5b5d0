/*
 * Binds the activity_my_editor layout, which has a RelativeLayout root, to one object that holds a
 * typed, non-null reference to each required child view. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up every child by ID, wraps the included header
 * in its own HeadViewBinding, and builds the instance only after every lookup succeeds. If any
 * child is absent, bind throws with the resource name of the first missing ID. All fields are
 * final and set once in the private constructor, so a binding always refers to the views of the
 * one inflated tree it came from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.widget.ProfileCompletenessView;

/**
 * Each public field maps to one view ID from the layout, so after bind returns, callers can read
 * any field without a null check.
 */
public final class ActivityMyEditorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the ViewBinding contract's way of
   * reaching the top-level view, for example to pass it to setContentView.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Comes from R.id.caixi, which is a different view from caixiValue
   * (R.id.myeditor_caixi_view_caixi). Writing to the wrong one of the pair changes a different
   * widget.
   */
  @NonNull
  public final TextView caixi;

  @NonNull
  public final RecyclerView expRecycler;

  @NonNull
  public final RecyclerView honorRecycler;

  @NonNull
  public final LinearLayout expContent;

  @NonNull
  public final LinearLayout honorContent;

  @NonNull
  public final TextView jiaxiang;

  @NonNull
  public final RelativeLayout birthdayView;

  @NonNull
  public final TextView birthdayExp;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final RelativeLayout caixiView;

  @NonNull
  public final TextView caixiValue;

  @NonNull
  public final RelativeLayout danweiView;

  @NonNull
  public final TextView danweiValue;

  @NonNull
  public final TextView danweiName;

  @NonNull
  public final LinearLayout expView;

  @NonNull
  public final LinearLayout headpicView;

  @NonNull
  public final CircleImageView headImage;

  /**
   * Holds a nested binding rather than a View, so the included header's own children are reached
   * through headView's fields and not through this class.
   */
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final RelativeLayout homelandView;

  @NonNull
  public final TextView homelandValue;

  @NonNull
  public final TextView honorExp;

  @NonNull
  public final LinearLayout honorWrapper;

  @NonNull
  public final RelativeLayout locationView;

  @NonNull
  public final TextView locationValue;

  @NonNull
  public final RelativeLayout nameView;

  /**
   * nameValue (R.id.myeditor_name_view_name) and nameText (R.id.name) are two separate views. The
   * same split exists for sexValue/sexText, realNameValue/realNameText and zhiweiValue/zhiweiText.
   */
  @NonNull
  public final TextView nameValue;

  /**
   * otherText (R.id.myeditor_other_tv) is distinct from otherLabel (R.id.other), and otherAddress
   * (R.id.myeditor_other_tv_address) is distinct from otherAddressLabel (R.id.other_address).
   */
  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView otherAddress;

  @NonNull
  public final RelativeLayout otherWrapper;

  @NonNull
  public final RelativeLayout realNameView;

  @NonNull
  public final TextView realNameValue;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final RelativeLayout sexView;

  @NonNull
  public final TextView sexValue;

  @NonNull
  public final LinearLayout identityView;

  @NonNull
  public final TextView subtitleJob;

  @NonNull
  public final RelativeLayout timeView;

  @NonNull
  public final TextView timeExp;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout zhiweiView;

  @NonNull
  public final TextView zhiweiValue;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView otherLabel;

  @NonNull
  public final TextView otherAddressLabel;

  /**
   * Typed as the project's own ProfileCompletenessView, so the view under this ID in the layout
   * must be that class or a subclass. Otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ProfileCompletenessView completenessView;

  @NonNull
  public final ProgressBar careerProgress;

  @NonNull
  public final TextView realNameText;

  @NonNull
  public final RelativeLayout addressManagement;

  @NonNull
  public final TextView sexText;

  /**
   * Declared only as View because bind needs no wider type for R.id.view_bottom, so callers can
   * use only the base View API without casting.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView xianju;

  @NonNull
  public final TextView zhiweiText;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned non-null. Many parameters share a type, so if the argument order in bind drifted
   * from this list, fields would be silently swapped rather than failing to compile.
   */
  private ActivityMyEditorBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView caixi,
      @NonNull RecyclerView expRecycler, @NonNull RecyclerView honorRecycler,
      @NonNull LinearLayout expContent, @NonNull LinearLayout honorContent,
      @NonNull TextView jiaxiang, @NonNull RelativeLayout birthdayView,
      @NonNull TextView birthdayExp, @NonNull TextView birthdayText,
      @NonNull RelativeLayout caixiView, @NonNull TextView caixiValue,
      @NonNull RelativeLayout danweiView, @NonNull TextView danweiValue,
      @NonNull TextView danweiName, @NonNull LinearLayout expView,
      @NonNull LinearLayout headpicView, @NonNull CircleImageView headImage,
      @NonNull HeadViewBinding headView, @NonNull RelativeLayout homelandView,
      @NonNull TextView homelandValue, @NonNull TextView honorExp,
      @NonNull LinearLayout honorWrapper, @NonNull RelativeLayout locationView,
      @NonNull TextView locationValue, @NonNull RelativeLayout nameView,
      @NonNull TextView nameValue, @NonNull TextView otherText, @NonNull TextView otherAddress,
      @NonNull RelativeLayout otherWrapper, @NonNull RelativeLayout realNameView,
      @NonNull TextView realNameValue, @NonNull TextView roleText,
      @NonNull RelativeLayout sexView, @NonNull TextView sexValue,
      @NonNull LinearLayout identityView, @NonNull TextView subtitleJob,
      @NonNull RelativeLayout timeView, @NonNull TextView timeExp, @NonNull TextView timeText,
      @NonNull RelativeLayout zhiweiView, @NonNull TextView zhiweiValue,
      @NonNull TextView nameText, @NonNull TextView otherLabel,
      @NonNull TextView otherAddressLabel, @NonNull ProfileCompletenessView completenessView,
      @NonNull ProgressBar careerProgress, @NonNull TextView realNameText,
      @NonNull RelativeLayout addressManagement, @NonNull TextView sexText,
      @NonNull View bottomView, @NonNull TextView xianju, @NonNull TextView zhiweiText) {
    // Each assignment copies the parameter of the same name. The order here carries no meaning
    // beyond keeping the list easy to check against the parameter list.
    this.rootLayout = rootLayout;
    this.caixi = caixi;
    this.expRecycler = expRecycler;
    this.honorRecycler = honorRecycler;
    this.expContent = expContent;
    this.honorContent = honorContent;
    this.jiaxiang = jiaxiang;
    this.birthdayView = birthdayView;
    this.birthdayExp = birthdayExp;
    this.birthdayText = birthdayText;
    this.caixiView = caixiView;
    this.caixiValue = caixiValue;
    this.danweiView = danweiView;
    this.danweiValue = danweiValue;
    this.danweiName = danweiName;
    this.expView = expView;
    this.headpicView = headpicView;
    this.headImage = headImage;
    this.headView = headView;
    this.homelandView = homelandView;
    this.homelandValue = homelandValue;
    this.honorExp = honorExp;
    this.honorWrapper = honorWrapper;
    this.locationView = locationView;
    this.locationValue = locationValue;
    this.nameView = nameView;
    this.nameValue = nameValue;
    this.otherText = otherText;
    this.otherAddress = otherAddress;
    this.otherWrapper = otherWrapper;
    this.realNameView = realNameView;
    this.realNameValue = realNameValue;
    this.roleText = roleText;
    this.sexView = sexView;
    this.sexValue = sexValue;
    this.identityView = identityView;
    this.subtitleJob = subtitleJob;
    this.timeView = timeView;
    this.timeExp = timeExp;
    this.timeText = timeText;
    this.zhiweiView = zhiweiView;
    this.zhiweiValue = zhiweiValue;
    this.nameText = nameText;
    this.otherLabel = otherLabel;
    this.otherAddressLabel = otherAddressLabel;
    this.completenessView = completenessView;
    this.careerProgress = careerProgress;
    this.realNameText = realNameText;
    this.addressManagement = addressManagement;
    this.sexText = sexText;
    this.bottomView = bottomView;
    this.xianju = xianju;
    this.zhiweiText = zhiweiText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received as rootView, cast when the instance was
    // built.
    return rootLayout;
  }

  /**
   * Convenience form for when there is no parent, such as an Activity that passes the root to
   * setContentView. It delegates with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityMyEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the root element's layout_* attributes
    // against a container, so the caller decides the layout params when it attaches the root.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the root. When attachToParent is false, parent is used only to build layout params during
   * inflation.
   */
  @NonNull
  public static ActivityMyEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. bind needs that root; passing true would return the parent and the child lookups
    // would run against the wrong view.
    View root = inflater.inflate(R.layout.activity_my_editor, parent, false);
    // Attaching by hand after inflation gives the same end result as inflating with attachToRoot
    // true, while still keeping a reference to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind, such as a missing child ID, propagates out of inflate. By then the root
    // has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_my_editor tree. Its children are looked up by ID, and
   * rootView itself is cast to RelativeLayout only at the end, after every child lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityMyEditorBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first one missing is reported by its ID.
    int id;
    // A labeled block stands in for early returns: each break leaves the block with id set to the
    // missing view, and only the final statement inside the block returns normally.
    missingId: {
      // The lookups run in a fixed order and stop at the first failure. If, say, both R.id.caixi
      // and R.id.zhiwei are absent, only R.id.caixi appears in the exception.
      id = R.id.caixi;
      // ViewBindings.findChildViewById returns null when no view with this ID is found under
      // rootView. The generic return is assigned to TextView, so a view of another class with this
      // ID would throw a ClassCastException instead of breaking.
      TextView caixi = ViewBindings.findChildViewById(rootView, id);
      if (caixi == null) {
        break missingId;
      }

      id = R.id.id_editexplist_exp_rv;
      RecyclerView expRecycler = ViewBindings.findChildViewById(rootView, id);
      if (expRecycler == null) {
        break missingId;
      }

      id = R.id.id_editexplist_honor_rv;
      RecyclerView honorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (honorRecycler == null) {
        break missingId;
      }

      id = R.id.id_myedit_exp_content_ll;
      LinearLayout expContent = ViewBindings.findChildViewById(rootView, id);
      if (expContent == null) {
        break missingId;
      }

      id = R.id.id_myedit_honor_content_ll;
      LinearLayout honorContent = ViewBindings.findChildViewById(rootView, id);
      if (honorContent == null) {
        break missingId;
      }

      id = R.id.jiaxiang;
      TextView jiaxiang = ViewBindings.findChildViewById(rootView, id);
      if (jiaxiang == null) {
        break missingId;
      }

      id = R.id.myeditor_birthday_view;
      RelativeLayout birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.myeditor_birthday_view_exp;
      TextView birthdayExp = ViewBindings.findChildViewById(rootView, id);
      if (birthdayExp == null) {
        break missingId;
      }

      id = R.id.myeditor_birthday_view_txt;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.myeditor_caixi_view;
      RelativeLayout caixiView = ViewBindings.findChildViewById(rootView, id);
      if (caixiView == null) {
        break missingId;
      }

      id = R.id.myeditor_caixi_view_caixi;
      TextView caixiValue = ViewBindings.findChildViewById(rootView, id);
      if (caixiValue == null) {
        break missingId;
      }

      id = R.id.myeditor_danwei_view;
      RelativeLayout danweiView = ViewBindings.findChildViewById(rootView, id);
      if (danweiView == null) {
        break missingId;
      }

      id = R.id.myeditor_danwei_view_danwei;
      TextView danweiValue = ViewBindings.findChildViewById(rootView, id);
      if (danweiValue == null) {
        break missingId;
      }

      id = R.id.myeditor_danwei_view_name;
      TextView danweiName = ViewBindings.findChildViewById(rootView, id);
      if (danweiName == null) {
        break missingId;
      }

      id = R.id.myeditor_exp_view;
      LinearLayout expView = ViewBindings.findChildViewById(rootView, id);
      if (expView == null) {
        break missingId;
      }

      id = R.id.myeditor_headpic_view;
      LinearLayout headpicView = ViewBindings.findChildViewById(rootView, id);
      if (headpicView == null) {
        break missingId;
      }

      id = R.id.myeditor_headpic_view_headimg;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      // Looked up as a plain View because this ID marks an included layout, whose root is then
      // handed to HeadViewBinding.bind below.
      id = R.id.myeditor_headview;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // Runs only after the null check above, so HeadViewBinding.bind always receives a non-null
      // view. Any exception it throws leaves this method without reaching the missing-ID message.
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.myeditor_homeland_view;
      RelativeLayout homelandView = ViewBindings.findChildViewById(rootView, id);
      if (homelandView == null) {
        break missingId;
      }

      id = R.id.myeditor_homeland_view_land;
      TextView homelandValue = ViewBindings.findChildViewById(rootView, id);
      if (homelandValue == null) {
        break missingId;
      }

      id = R.id.myeditor_honor_view_exp;
      TextView honorExp = ViewBindings.findChildViewById(rootView, id);
      if (honorExp == null) {
        break missingId;
      }

      id = R.id.myeditor_honor_warrper_ll;
      LinearLayout honorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (honorWrapper == null) {
        break missingId;
      }

      id = R.id.myeditor_location_view;
      RelativeLayout locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.myeditor_location_view_loc;
      TextView locationValue = ViewBindings.findChildViewById(rootView, id);
      if (locationValue == null) {
        break missingId;
      }

      id = R.id.myeditor_name_view;
      RelativeLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.myeditor_name_view_name;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.myeditor_other_tv;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.myeditor_other_tv_address;
      TextView otherAddress = ViewBindings.findChildViewById(rootView, id);
      if (otherAddress == null) {
        break missingId;
      }

      id = R.id.myeditor_other_warrper_rl;
      RelativeLayout otherWrapper = ViewBindings.findChildViewById(rootView, id);
      if (otherWrapper == null) {
        break missingId;
      }

      id = R.id.myeditor_real_name_view;
      RelativeLayout realNameView = ViewBindings.findChildViewById(rootView, id);
      if (realNameView == null) {
        break missingId;
      }

      id = R.id.myeditor_real_name_view_name;
      TextView realNameValue = ViewBindings.findChildViewById(rootView, id);
      if (realNameValue == null) {
        break missingId;
      }

      id = R.id.myeditor_role_text;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.myeditor_sex_view;
      RelativeLayout sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.myeditor_sex_view_sex;
      TextView sexValue = ViewBindings.findChildViewById(rootView, id);
      if (sexValue == null) {
        break missingId;
      }

      id = R.id.myeditor_shenfen_view;
      LinearLayout identityView = ViewBindings.findChildViewById(rootView, id);
      if (identityView == null) {
        break missingId;
      }

      id = R.id.myeditor_subtitle_job;
      TextView subtitleJob = ViewBindings.findChildViewById(rootView, id);
      if (subtitleJob == null) {
        break missingId;
      }

      id = R.id.myeditor_time_view;
      RelativeLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.myeditor_time_view_exp;
      TextView timeExp = ViewBindings.findChildViewById(rootView, id);
      if (timeExp == null) {
        break missingId;
      }

      id = R.id.myeditor_time_view_txt;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.myeditor_zhiwei_view;
      RelativeLayout zhiweiView = ViewBindings.findChildViewById(rootView, id);
      if (zhiweiView == null) {
        break missingId;
      }

      id = R.id.myeditor_zhiwei_view_zhiwei;
      TextView zhiweiValue = ViewBindings.findChildViewById(rootView, id);
      if (zhiweiValue == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.other;
      TextView otherLabel = ViewBindings.findChildViewById(rootView, id);
      if (otherLabel == null) {
        break missingId;
      }

      id = R.id.other_address;
      TextView otherAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (otherAddressLabel == null) {
        break missingId;
      }

      // A custom view class; the assignment target fixes the class that the layout must supply
      // under R.id.profile_completeness_view.
      id = R.id.profile_completeness_view;
      ProfileCompletenessView completenessView = ViewBindings.findChildViewById(rootView, id);
      if (completenessView == null) {
        break missingId;
      }

      id = R.id.progress_career;
      ProgressBar careerProgress = ViewBindings.findChildViewById(rootView, id);
      if (careerProgress == null) {
        break missingId;
      }

      id = R.id.real_name;
      TextView realNameText = ViewBindings.findChildViewById(rootView, id);
      if (realNameText == null) {
        break missingId;
      }

      id = R.id.rl_address_management;
      RelativeLayout addressManagement = ViewBindings.findChildViewById(rootView, id);
      if (addressManagement == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sexText = ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      // Kept as a plain View, so any widget class placed under R.id.view_bottom passes this step.
      id = R.id.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.xianju;
      TextView xianju = ViewBindings.findChildViewById(rootView, id);
      if (xianju == null) {
        break missingId;
      }

      // Last lookup in the sequence; reaching the return below means all listed IDs were found and
      // every constructor argument is non-null.
      id = R.id.zhiwei;
      TextView zhiweiText = ViewBindings.findChildViewById(rootView, id);
      if (zhiweiText == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout is unchecked until this point, so a tree whose
      // children all match but whose root is another ViewGroup type fails here with a
      // ClassCastException.
      return new ActivityMyEditorBinding((RelativeLayout) rootView, caixi, expRecycler,
          honorRecycler, expContent, honorContent, jiaxiang, birthdayView, birthdayExp,
          birthdayText, caixiView, caixiValue, danweiView, danweiValue, danweiName, expView,
          headpicView, headImage, binding_headView, homelandView, homelandValue, honorExp,
          honorWrapper, locationView, locationValue, nameView, nameValue, otherText, otherAddress,
          otherWrapper, realNameView, realNameValue, roleText, sexView, sexValue, identityView,
          subtitleJob, timeView, timeExp, timeText, zhiweiView, zhiweiValue, nameText, otherLabel,
          otherAddressLabel, completenessView, careerProgress, realNameText, addressManagement,
          sexText, bottomView, xianju, zhiweiText);
    }
    // Reached only through a break, so id is the first ID not found. getResourceName turns the
    // integer into its full resource name, of the form package:id/entry, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name. This is the only way bind reports a
    // missing view; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
