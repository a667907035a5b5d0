/*
 * Shows how much of the current user's profile is filled in, as a progress bar and percent text,
 * plus a popup listing each field. refresh reads the app-wide user data, picks a field list by
 * role, copies it, marks each copy complete or not and computes the percent. It then stores the
 * list for showPopup, which dims unfinished fields. Tapping the info icon before any refresh does
 * nothing, since no list is stored yet.
 */
package cn.com.brirovan.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.util.DensityUtil2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 个人信息完成度展示
 * 1、显示当前完成度进度条
 * 2、弹窗列出各填写项，未完成的半透明显示
 */
public class ProfileCompletenessView extends LinearLayout {

    // 用户角色取值
    private static final int STATUS_ONE = 1;
    private static final int STATUS_TWO = 2;
    private static final int STATUS_THREE = 3;
    private static final int STATUS_FOUR = 4;

    /**
     * Ten fields, used for role 1 and for any unknown role; this is the only list containing
     * work_begin_year.
     */
    private static final List<ProfileItem> defaultItems = Arrays.asList(
            new ProfileItem("headpic", "上传您的头像"),
            new ProfileItem("nick_name", "填写您的昵称"),
            new ProfileItem("sex", "选择您的性别"),
            new ProfileItem("birthday", "填写您的生日"),
            new ProfileItem("nowcity", "填写您的常居地"),
            new ProfileItem("other_experience", "填写您的个人简介"),
            new ProfileItem("work_begin_year", "填写您的从厨时间"),
            new ProfileItem("duty", "填写您的职位"),
            new ProfileItem("unit", "填写您的单位"),
            new ProfileItem("cuisines", "填写您的擅长菜系")
    );

    /**
     * Role 4 uses seven fields, without work_begin_year, duty or unit.
     */
    private static final List<ProfileItem> roleFourItems = Arrays.asList(
            new ProfileItem("headpic", "上传您的头像"),
            new ProfileItem("nick_name", "填写您的昵称"),
            new ProfileItem("sex", "选择您的性别"),
            new ProfileItem("birthday", "填写您的生日"),
            new ProfileItem("nowcity", "填写您的常居地"),
            new ProfileItem("other_experience", "填写您的个人简介"),
            new ProfileItem("cuisines", "填写您的擅长菜系")
    );

    /**
     * Role 3 uses nine fields, dropping only work_begin_year from the default list.
     */
    private static final List<ProfileItem> roleThreeItems = Arrays.asList(
            new ProfileItem("headpic", "上传您的头像"),
            new ProfileItem("nick_name", "填写您的昵称"),
            new ProfileItem("sex", "选择您的性别"),
            new ProfileItem("birthday", "填写您的生日"),
            new ProfileItem("nowcity", "填写您的常居地"),
            new ProfileItem("other_experience", "填写您的个人简介"),
            new ProfileItem("duty", "填写您的职位"),
            new ProfileItem("unit", "填写您的单位"),
            new ProfileItem("cuisines", "填写您的擅长菜系")
    );

    /**
     * Role 2 shares the role 3 list.
     */
    private static final List<ProfileItem> roleTwoItems = roleThreeItems;

    /**
     * Result of the last refresh, read by showPopup; null until refresh has run.
     */
    private List<ProfileItem> items;

    /**
     * Returns fresh items with completed set to false, so marking completion in refresh never
     * changes the shared static templates or a list built by an earlier refresh.
     */
    private List<ProfileItem> copyItems(List<ProfileItem> itemList) {
        List<ProfileItem> targetList = new ArrayList<>();
        for (ProfileItem item : itemList) {
            targetList.add(new ProfileItem(item.key, item.label));
        }
        return targetList;
    }

    private ProgressBar progressBar;
    private TextView percentText;
    private ImageView infoIcon;

    public ProfileCompletenessView(Context context) {
        super(context);
        init(context);
    }

    public ProfileCompletenessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProfileCompletenessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_profile_completeness, this, true);

        progressBar = findViewById(R.id.pb_profile_completeness);
        percentText = findViewById(R.id.tv_profile_completeness_percent);
        infoIcon = findViewById(R.id.iv_profile_completeness_info);

        infoIcon.setOnClickListener(v -> showPopup());
    }

    private void showPopup() {
        if (items == null || items.isEmpty()) {
            return;
        }

        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_profile_completeness_popup, null);
        LinearLayout itemsLayout = popupView.findViewById(R.id.layout_popup_items);

        for (int i = 0; i < items.size(); i++) {
            ProfileItem item = items.get(i);
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_profile_completeness_popup, null);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Every row but the first gets a top margin from DensityUtil2.dp2px with 6.0f.
            if (i > 0) {
                lp.setMargins(0, DensityUtil2.dp2px(getContext(), 6.0f), 0, 0);
            }
            itemView.setLayoutParams(lp);
            TextView itemName = itemView.findViewById(R.id.tv_name);
            itemName.setText(item.label);
            // Completed fields are fully opaque and pending ones half transparent.
            itemView.setAlpha(item.completed ? 1 : 0.5f);
            itemsLayout.addView(itemView);
        }

        // -2 is WRAP_CONTENT for both sizes; passing true makes the window focusable.
        PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);

        int[] location = new int[2];
        infoIcon.getLocationOnScreen(location);
        // x starts from the icon's left edge on screen, then moves left by half the popup view's
        // measured width and a further 16 dp through DensityUtil2; y sits 4 dp below the icon's
        // bottom edge.
        int x = location[0] - popupView.getMeasuredWidth() / 2 - DensityUtil2.dp2px(getContext(), 16.0f);
        int y = location[1] + infoIcon.getHeight() + DensityUtil2.dp2px(getContext(), 4.0f);

        popupWindow.showAtLocation(infoIcon, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Requires MyApp.userCenterData to be set before calling, and MyApp.userInfo as well for the
     * location field.
     */
    public void refresh() {
        UserCenterData userCenterData = MyApp.userCenterData;

        int role;
        // Any exception while parsing, such as a non-numeric role, falls back to role 1.
        try {
            role = Integer.parseInt(userCenterData.getRole());
        } catch (Exception e) {
            role = STATUS_ONE;
        }

        List<ProfileItem> profileItems;
        if(role == STATUS_ONE) {
            profileItems = copyItems(defaultItems);
        } else if(role == STATUS_FOUR) {
            profileItems = copyItems(roleFourItems);
        } else if(role == STATUS_THREE) {
            profileItems = copyItems(roleThreeItems);
        } else if(role == STATUS_TWO) {
            profileItems = copyItems(roleTwoItems);
        } else {
            profileItems = copyItems(defaultItems);
        }
        int completedCount = 0;

        for (ProfileItem item : profileItems) {
            // Keys without a case leave completed false; every key in the lists above has a case.
            switch (item.key) {
                case "headpic":
                    // Counts as complete only when the flag equals Integer 1; a null flag counts
                    // as incomplete.
                    item.completed = Objects.equals(userCenterData.is_avatar_complete(), 1);
                    break;
                case "nick_name":
                    item.completed = Objects.equals(userCenterData.is_nickname_complete(), 1);
                    break;
                case "sex":
                    // An empty value or the string "0" means not set, the same rule used for
                    // birthday and work_begin_year below.
                    item.completed = !TextUtils.isEmpty(userCenterData.getSex()) && !"0".equals(userCenterData.getSex());
                    break;
                case "birthday":
                    item.completed = !TextUtils.isEmpty(userCenterData.getBirthday()) && !"0".equals(userCenterData.getBirthday());
                    break;
                case "nowcity":
                    // Country comes from userCenterData, while province and city come from
                    // MyApp.userInfo. The parts are joined with spaces, and the field counts as
                    // done if any one part is non-empty.
                    String nowcity = userCenterData.getNowcountry();
                    if (!TextUtils.isEmpty(MyApp.userInfo.getNowprovince())) {
                        nowcity = TextUtils.isEmpty(nowcity) ? MyApp.userInfo.getNowprovince() : nowcity + " " + MyApp.userInfo.getNowprovince();
                    }
                    if (!TextUtils.isEmpty(MyApp.userInfo.getNowcity())) {
                        nowcity = TextUtils.isEmpty(nowcity) ? MyApp.userInfo.getNowcity() : nowcity + " " + MyApp.userInfo.getNowcity();
                    }
                    item.completed = !TextUtils.isEmpty(nowcity);
                    break;
                case "other_experience":
                    item.completed = !TextUtils.isEmpty(userCenterData.getOther_experience());
                    break;
                case "work_begin_year":
                    item.completed = !TextUtils.isEmpty(userCenterData.getWork_begin_year()) && !"0".equals(userCenterData.getWork_begin_year());
                    break;
                case "duty":
                    item.completed = !TextUtils.isEmpty(userCenterData.getDuty());
                    break;
                case "unit":
                    item.completed = !TextUtils.isEmpty(userCenterData.getUnit());
                    break;
                case "cuisines":
                    // A null or empty cuisine list counts as incomplete.
                    item.completed = userCenterData.getCuisines() != null && userCenterData.getCuisines().size() > 0;
                    break;
            }

            if (item.completed) {
                completedCount++;
            }
        }

        // Rounds to the nearest whole percent: 7 of 9 gives 700/9 = 77.8 and shows 78%, and all
        // done gives 100. Every list has at least seven items, so this never divides by zero.
        int percent = Math.min(Math.round(completedCount * 100f / profileItems.size()), 100);
        progressBar.setProgress(percent);
        percentText.setText(percent + "%");

        // Stored only after the percent is shown, so an exception above leaves the previous list
        // in place for the popup.
        this.items = profileItems;
    }

    /**
     * One profile field: key selects the check in refresh, label is the popup text, and completed
     * is set by refresh.
     */
    private static class ProfileItem {
        String key;
        String label;
        boolean completed;

        ProfileItem(String key, String label) {
            this.key = key;
            this.label = label;
            this.completed = false;
        }
    }
}
