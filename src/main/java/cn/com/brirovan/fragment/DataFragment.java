/*
 * Shows a user's profile details taken from the fragment arguments: role-dependent titles, unit,
 * duty, native and current place, cuisines and an experience list. newInstance stores the User
 * under the "userinfo" key, onCreate reads it back, and onCreateView finds the views and calls
 * refreshData, which binds that user through bindUserInfo. Binding looks up strings through the
 * Context captured in onAttach and cleared in onDetach, so it only works while the fragment is
 * attached and after its views exist.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.adapter.ExperienceListAdapter;
import cn.com.brirovan.bean.User;
import cn.com.brirovan.util.ListViewHelper;

import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;

/**
 * 我的个人资料_资料
 */

public class DataFragment extends RxFragment {
    private Context context;
    /**
     * Filled from the "userinfo" argument in onCreate and null when no arguments were set; binding
     * a null user throws at the first role check, which the catch in bindUserInfo absorbs, so no
     * view changes.
     */
    private User user, cachedUser;
    private ListView experienceList;
    private TextView unitView, dutyView, provinceView, nowProvinceView;//单位，职务，籍贯，现在所在
    private ScrollView dataScrollView;
    private LinearLayout unitLayout;
    private TextView experienceTitle,dutyNameView,cuisineView;//经历 职位 合适菜系、
    private LinearLayout cuisineLayout;//合适菜系
    ArrayList<String> tagList;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    public DataFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = (User) getArguments().getSerializable("userinfo");
        }
    }

    /**
     * Packs the user into the arguments Bundle as a Serializable so it is restored with the
     * fragment; the key must match the one read in onCreate.
     */
    public static DataFragment newInstance(User user) {
        DataFragment fragment = new DataFragment();
        Bundle args = new Bundle();
        args.putSerializable("userinfo", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.pager_data, null);
        experienceList = (ListView) view.findViewById(R.id.lv_experience);
        //个人资料
        unitView = (TextView) view.findViewById(R.id.tv_unit);//所在单位
        dutyView = (TextView) view.findViewById(R.id.tv_duty);//职务
        provinceView = (TextView) view.findViewById(R.id.tv_province);//籍贯
        nowProvinceView = (TextView) view.findViewById(R.id.tv_now_province);//现在所在
        dataScrollView = (ScrollView) view.findViewById(R.id.sc_data);//数据

        unitLayout = (LinearLayout) view.findViewById(R.id.ll_unit);//所在单位
        experienceTitle = (TextView) view.findViewById(R.id.tv_experience);//经历
        dutyNameView = (TextView) view.findViewById(R.id.tv_duty_name);//职位标题

        cuisineView = (TextView) view.findViewById(R.id.tv_cusion);//合适菜系
        cuisineLayout= (LinearLayout) view.findViewById(R.id.ll_cusion);

        experienceList.setFocusable(false);
        // Scrolls 20 pixels down from the top when the view is built.
        dataScrollView.smoothScrollTo(0, 20);
        refreshData();
        return view;
    }

    /**
     * Rebinds the user held by the fragment; it can be called again after creation to redraw that
     * object, but needs the views from onCreateView and an attached context.
     */
    public void refreshData() {

        bindUserInfo(user);
    }

    /**
     * The parameter shadows the field of the same name, so the user passed in is what gets shown.
     * Any exception on the way, such as from a null field, ends binding at that step and is caught
     * below, leaving the later views as they were.
     */
    private void bindUserInfo(User cachedUser) {
        try {
            // Role "4" hides the unit row and uses the alternative titles; role "1" and every
            // other role show the row with the position title and differ only in the experience
            // heading.
            if ("4".equals(cachedUser.role)) {
                unitLayout.setVisibility(View.GONE);
                dutyNameView.setText(context.getString(R.string.zhiye));
                experienceTitle.setText(context.getString(R.string.myeditor_exp2));
            } else if ("1".equals(cachedUser.role)) {
                dutyNameView.setText(context.getString(R.string.position));
                experienceTitle.setText(context.getString(R.string.experience));
                unitLayout.setVisibility(View.VISIBLE);
            } else {
                dutyNameView.setText(context.getString(R.string.position));
                experienceTitle.setText(context.getString(R.string.myeditor_exp1));
                unitLayout.setVisibility(View.VISIBLE);
            }
            // Only role "1" shows the cuisine row. Names are joined with "、" with none after the
            // last, so names A, B, C give "A、B、C"; an empty list gives empty text.
            if ("1".equals(cachedUser.role)) {
                cuisineLayout.setVisibility(View.VISIBLE);

                StringBuilder builder=new StringBuilder();
                for(int  i=0;i<cachedUser.cuisines.size();i++){
                    if(i==cachedUser.cuisines.size()-1){
                        builder.append(cachedUser.cuisines.get(i).name);
                    }else{
                        builder.append(cachedUser.cuisines.get(i).name+"、");
                    }
                }
                cuisineView.setText(builder);
            } else {
                cuisineLayout.setVisibility(View.GONE);
            }



            // Each empty text field shows the not_sst string in #9b9b9b instead; the text color is
            // changed only on this branch.
            if (TextUtils.isEmpty(cachedUser.unit)) {
                unitView.setText(R.string.not_sst);
                unitView.setTextColor(Color.parseColor("#9b9b9b"));
            } else {
                unitView.setText(cachedUser.unit);
            }
            if (TextUtils.isEmpty(cachedUser.duty)) {
                this.dutyView.setText(R.string.not_sst);
                this.dutyView.setTextColor(Color.parseColor("#9b9b9b"));

            } else {
                this.dutyView.setText(cachedUser.duty);
            }
            if (TextUtils.isEmpty(cachedUser.country)) {
                provinceView.setText(R.string.not_sst);
                provinceView.setTextColor(Color.parseColor("#9b9b9b"));
            } else {
                // For the country value "中国" the country is left out and every "省" is removed from
                // the province, so province "X省" with city "Y" shows "X Y"; other countries show
                // country, province and city separated by spaces.
                if ("中国".equals(cachedUser.country)) {
                    String province = cachedUser.province.replace("省", "");
                    provinceView.setText(province + " " + cachedUser.city);
                } else {
                    provinceView.setText(cachedUser.country + " " + cachedUser.province + " " + cachedUser.city);
                }
            }
            if (TextUtils.isEmpty(cachedUser.nowcountry)) {
                nowProvinceView.setText(R.string.not_sst);
                nowProvinceView.setTextColor(Color.parseColor("#9b9b9b"));
            } else {
                // Same formatting as the native place, applied to the current-location fields.
                if ("中国".equals(cachedUser.nowcountry)) {
                    String province = cachedUser.nowprovince.replace("省", "");
                    nowProvinceView.setText(province + " " + cachedUser.nowcity);
                } else {
                    nowProvinceView.setText(cachedUser.nowcountry + " " + cachedUser.nowprovince + " " + cachedUser.nowcity);
                }
            }
            // With no experience entries a one-row list holding the sst_content string is shown
            // instead, so the list is never left blank. fixListViewHeight runs after each
            // setAdapter so it works on the rows just set.
            if (cachedUser.experience.size()!=0) {
                    experienceList.setAdapter(new ExperienceListAdapter(getActivity(),cachedUser.experience));
                    ListViewHelper.fixListViewHeight(experienceList);
                    experienceList.setVisibility(View.VISIBLE);
            } else {
                    ArrayList<String> expericetList = new ArrayList<>();
                    expericetList.add(context.getString(R.string.sst_content));
                    experienceList.setAdapter(new ExperienceListAdapter(getActivity(), expericetList));
                    ListViewHelper.fixListViewHeight(experienceList);
                    experienceList.setVisibility(View.VISIBLE);

            }

        } catch (Exception e) {
        }

    }

    /**
     * Drops the context, so bindUserInfo can no longer resolve strings once detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }
}
