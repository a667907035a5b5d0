/*
 * Shows one person's profile: unit, duty, cuisines, home and current location, and an experience
 * list. newInstance stores a PersonInfoBean in the arguments, and onCreateView reads it back and
 * passes it to bindInfo. When that profile belongs to the logged-in user, bindInfo also copies it
 * into the shared MyApp.userInfo. A bus subscription calls refreshView, which redraws the same
 * views from MyApp.userInfo instead of from the bean. Both binders write to the view fields set by
 * initViews, so initViews must run before either of them.
 */
package cn.com.brirovan.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.ExperienceListAdapter;
import cn.com.brirovan.fucation.bean.KandV1;
import cn.com.brirovan.bean.PersonInfoBean;
import cn.com.brirovan.bean.User;
import cn.com.brirovan.event.UserRefreshEvent;
import cn.com.brirovan.util.ListViewHelper;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;

import java.util.ArrayList;

import rx.Subscription;

/**
 * Profile detail page. It shows either the bean passed to newInstance or, after a
 * UserRefreshEvent, the data in MyApp.userInfo.
 */
public class PersonalInfoFragment extends Fragment {
    ArrayList<String> items;
    User user;
    private ListView experienceListView;
    private TextView unitView;
    private TextView dutyView;
    private TextView provinceView;
    private TextView nowProvinceView;
    private LinearLayout unitLayout, dutyLayout;
    private TextView experienceView, dutyNameView, cushionView;
    private LinearLayout cushionLayout;
    private View itemView;
    /**
     * Holds the bean read from the arguments in onCreateView; it is null when newInstance was
     * given null.
     */
    private PersonInfoBean personInfoBean;
    /**
     * Set by subscribeEvent in each onCreateView and ended in onDestroyView; onDestroyView needs
     * it to be non-null.
     */
    private Subscription subscription;

    /**
     * The "user_info" key must match the one onCreateView reads. A null bean is allowed:
     * onCreateView then skips bindInfo and the views keep their layout defaults until a refresh
     * event arrives.
     */
    public static PersonalInfoFragment newInstance(PersonInfoBean personInfoBean) {
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        Bundle args = new Bundle();

        args.putSerializable("user_info", personInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_info, container, false);
        // Subscribed on every view creation and unsubscribed when that view is destroyed, so a
        // recreated view holds one subscription.
        subscribeEvent();
        // Must come before bindInfo, because bindInfo writes to the view fields that initViews
        // assigns.
        initViews(view);
        // Precondition: the fragment is built through newInstance, so getArguments returns a
        // Bundle rather than null.
        personInfoBean = (PersonInfoBean) getArguments().getSerializable("user_info");
        if (personInfoBean != null) {
            bindInfo(personInfoBean);
        }
        return view;
    }

    private void initViews(View view) {
        experienceListView = view.findViewById(R.id.lv_experience);
        unitView = view.findViewById(R.id.tv_unit);
        dutyView = view.findViewById(R.id.tv_duty);
        dutyLayout = view.findViewById(R.id.ll_duty);
        provinceView = view.findViewById(R.id.tv_province);
        nowProvinceView = view.findViewById(R.id.tv_now_province);
        unitLayout = view.findViewById(R.id.ll_unit);
        experienceView = view.findViewById(R.id.tv_experience);
        dutyNameView = view.findViewById(R.id.tv_duty_name);
        cushionView = view.findViewById(R.id.tv_cusion);
        cushionLayout = view.findViewById(R.id.ll_cusion);
        itemView = view.findViewById(R.id.view_item);
        // Makes the experience list unfocusable, so it does not take focus from the views around
        // it.
        experienceListView.setFocusable(false);
    }

    /**
     * Rebinds every field from MyApp.userInfo. Role "4" hides unit and duty, role "1" alone
     * shows cuisines, and other roles show unit and duty with the myeditor_exp1 label.
     */
    public void refreshView() {

        // The role decides which rows show. Role "4" hides unit and duty, and every other role
        // shows duty and unit. The two non-"4" branches differ only in the experience label text.
        if ("4".equals(MyApp.userInfo.getRole())) {
            unitLayout.setVisibility(View.GONE);
            dutyLayout.setVisibility(View.GONE);
            experienceView.setText(getActivity().getString(R.string.myeditor_exp2));
        } else {
            dutyLayout.setVisibility(View.VISIBLE);
            if ("1".equals(MyApp.userInfo.getRole())) {
                dutyNameView.setText(getActivity().getString(R.string.position));
                experienceView.setText(getActivity().getString(R.string.myeditor_exp));
                unitLayout.setVisibility(View.VISIBLE);
            } else {
                dutyNameView.setText(getActivity().getString(R.string.position));
                experienceView.setText(getActivity().getString(R.string.myeditor_exp1));
                unitLayout.setVisibility(View.VISIBLE);
            }
        }

        // Joins the cuisine names with "、", with no separator after the last name. For example,
        // names A, B and C give "A、B、C", and an empty list gives empty text. getCuisines must not
        // be null for role "1".
        if ("1".equals(MyApp.userInfo.getRole())) {
            cushionLayout.setVisibility(View.VISIBLE);
            itemView.setVisibility(View.VISIBLE);
            StringBuilder cushion = new StringBuilder();
            for (int i = 0; i < MyApp.userInfo.getCuisines().size(); i++) {
                if (i == MyApp.userInfo.getCuisines().size() - 1) {
                    cushion.append(MyApp.userInfo.getCuisines().get(i).getName());
                } else {
                    cushion.append(MyApp.userInfo.getCuisines().get(i).getName() + "、");
                }
            }
            cushionView.setText(cushion);
        } else {
            cushionLayout.setVisibility(View.GONE);
            itemView.setVisibility(View.GONE);
        }

        // The colour is set on both branches, because refreshView can run many times on the same
        // views. A placeholder turns the text grey, and real text must turn it back to black.
        if (TextUtils.isEmpty(MyApp.userInfo.getUnit())) {
            unitView.setText(R.string.not_sst);
            unitView.setTextColor(Color.parseColor("#9b9b9b"));
        } else {
            unitView.setTextColor(Color.parseColor("#000000"));
            unitView.setText(MyApp.userInfo.getUnit());
        }

        if (TextUtils.isEmpty(MyApp.userInfo.getDuty())) {
            dutyView.setText(R.string.not_sst);
            dutyView.setTextColor(Color.parseColor("#9b9b9b"));
        } else {
            dutyView.setTextColor(Color.parseColor("#000000"));
            dutyView.setText(MyApp.userInfo.getDuty());
        }

        if (TextUtils.isEmpty(MyApp.userInfo.getCountry())) {
            provinceView.setText(R.string.not_sst);
            provinceView.setTextColor(Color.parseColor("#9b9b9b"));
        } else {
            provinceView.setTextColor(Color.parseColor("#000000"));
            // Only the literal 中国 takes this branch. The country is left out and the 省 character
            // is removed from the province, so province "X省" with city "Y" shows "X Y". Other
            // countries show "country province city".
            if ("中国".equals(MyApp.userInfo.getCountry())) {
                String temp_p = MyApp.userInfo.getProvince().replace("省", "");
                provinceView.setText(temp_p + " " + MyApp.userInfo.getCity());
            } else {
                provinceView.setText(MyApp.userInfo.getCountry() + " " + MyApp.userInfo.getProvince() + " " + MyApp.userInfo.getCity());
            }
        }

        if (TextUtils.isEmpty(MyApp.userInfo.getNowcountry())) {
            nowProvinceView.setText(R.string.not_sst);
            nowProvinceView.setTextColor(Color.parseColor("#9b9b9b"));
        } else {
            nowProvinceView.setTextColor(Color.parseColor("#000000"));
            if ("中国".equals(MyApp.userInfo.getNowcountry())) {
                String temp_p = MyApp.userInfo.getNowprovince().replace("省", "");
                nowProvinceView.setText(temp_p + " " + MyApp.userInfo.getNowcity());
            } else {
                nowProvinceView.setText(MyApp.userInfo.getNowcountry() + " " + MyApp.userInfo.getNowprovince() + " " + MyApp.userInfo.getNowcity());
            }
        }

        // A null or empty experience list still shows one row, holding the sst_content string.
        // setListViewHeight is called after each setAdapter, so it works on the new rows.
        if (MyApp.userInfo.getExperience() != null && MyApp.userInfo.getExperience().size() != 0) {

            // The cast requires getExperience to hold an ArrayList.
            experienceListView.setAdapter(new ExperienceListAdapter(getActivity(), (ArrayList<String>) MyApp.userInfo.getExperience()));
            ListViewHelper.setListViewHeight(experienceListView);
            experienceListView.setVisibility(View.VISIBLE);
        } else {
            ArrayList<String> notSst = new ArrayList<>();
            notSst.add(getActivity().getString(R.string.sst_content));
            experienceListView.setAdapter(new ExperienceListAdapter(getActivity(), notSst));
            ListViewHelper.setListViewHeight(experienceListView);
            experienceListView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Binds a fetched profile. When it belongs to the logged-in user, it is first copied into
     * MyApp.userInfo and saved, so other screens see the same data.
     */
    private void bindInfo(PersonInfoBean personInfoBean) {

        // The copy runs only when the logged-in uid is known and equals the bean's uid. Viewing
        // anyone else's profile leaves MyApp.userInfo untouched.
        if (MyApp.userInfo.getUid() != null) {
            if (MyApp.userInfo.getUid().equals(personInfoBean.uid)) {
                MyApp.userInfo.setExperience(personInfoBean.getExperience());
                MyApp.userInfo.setRole(personInfoBean.getRole());
                MyApp.userInfo.setUsericonlist(personInfoBean.getUsericonlist());
                MyApp.userInfo.setIsauth(personInfoBean.getIsauth());
                MyApp.userInfo.setUnit(personInfoBean.getUnit());
                MyApp.userInfo.setSex(personInfoBean.sex);
                MyApp.userInfo.setExperience(personInfoBean.experience);
                MyApp.userInfo.setCity(personInfoBean.city);
                MyApp.userInfo.setCountry(personInfoBean.country);
                MyApp.userInfo.setHeadpic(personInfoBean.headpic);

                // Cuisines are replaced only when the bean has at least one. A null or empty list
                // keeps the cuisines already held in MyApp.userInfo. Each entry's id and name are
                // copied into a new KandV1.
                if (personInfoBean.cuisines != null && personInfoBean.cuisines.size() > 0) {
                    ArrayList<KandV1> temp = new ArrayList<>();
                    for (PersonInfoBean.Cuisine cuisine : personInfoBean.cuisines) {
                        KandV1 kandV = new KandV1();
                        kandV.setId(cuisine.id);
                        kandV.setName(cuisine.name);
                        temp.add(kandV);
                    }
                    MyApp.userInfo.setCuisines(temp);
                }

                MyApp.userInfo.setDuty(personInfoBean.duty);
                MyApp.userInfo.setNick_name(personInfoBean.nick_name);
                MyApp.userInfo.setNowcity(personInfoBean.nowcity);
                MyApp.userInfo.setNowcountry(personInfoBean.nowcountry);
                MyApp.userInfo.setProvince(personInfoBean.province);
                MyApp.userInfo.setNowprovince(personInfoBean.nowprovince);

                // Runs after every setter, so the saved state holds all of the copied fields.
                MyApp.saveUserInfo("个人中心保存");
            }
        }

        // Any exception thrown while binding is swallowed here and ends binding at that point.
        // Views not yet reached keep whatever they showed before.
        try {
            // Role "4" hides the unit, duty and cuisine rows together and sets the zhiye label.
            if ("4".equals(personInfoBean.role)) {
                dutyLayout.setVisibility(View.GONE);
                unitLayout.setVisibility(View.GONE);
                dutyNameView.setText(getActivity().getString(R.string.zhiye));
                experienceView.setText(getActivity().getString(R.string.myeditor_exp2));
                cushionLayout.setVisibility(View.GONE);
                itemView.setVisibility(View.GONE);
            } else {
                dutyLayout.setVisibility(View.VISIBLE);
                if ("1".equals(personInfoBean.role)) {
                    dutyNameView.setText(getActivity().getString(R.string.position));
                    experienceView.setText(getActivity().getString(R.string.experience));
                    unitLayout.setVisibility(View.VISIBLE);
                } else {
                    dutyNameView.setText(getActivity().getString(R.string.position));
                    experienceView.setText(getActivity().getString(R.string.myeditor_exp1));
                    unitLayout.setVisibility(View.VISIBLE);
                }
            }

            // For role "1", cuisines must be non-null. Otherwise the loop throws and the catch
            // below ends binding. The names are joined with "、" in the same way as in refreshView.
            if ("1".equals(personInfoBean.role)) {
                dutyLayout.setVisibility(View.VISIBLE);
                itemView.setVisibility(View.VISIBLE);
                cushionLayout.setVisibility(View.VISIBLE);
                StringBuilder cushion = new StringBuilder();
                for (int i = 0; i < personInfoBean.cuisines.size(); i++) {
                    if (i == personInfoBean.cuisines.size() - 1) {
                        cushion.append(personInfoBean.cuisines.get(i).name);
                    } else {
                        cushion.append(personInfoBean.cuisines.get(i).name + "、");
                    }
                }
                cushionView.setText(cushion);
            } else {
                cushionLayout.setVisibility(View.GONE);
                itemView.setVisibility(View.GONE);
            }

            // An empty or null unit shows the not_sst placeholder in grey. A non-empty unit is set
            // as text without changing the colour.
            if (TextUtils.isEmpty(personInfoBean.unit)) {
                unitView.setText(R.string.not_sst);
                unitView.setTextColor(Color.parseColor("#9b9b9b"));

            } else {
                unitView.setText(personInfoBean.unit);
            }

            if (TextUtils.isEmpty(personInfoBean.duty)) {
                dutyView.setText(R.string.not_sst);
                dutyView.setTextColor(Color.parseColor("#9b9b9b"));

            } else {
                dutyView.setText(personInfoBean.duty);

            }

            if (TextUtils.isEmpty(personInfoBean.country)) {

                provinceView.setText(R.string.not_sst);
                provinceView.setTextColor(Color.parseColor("#9b9b9b"));

            } else {

                // The bean's province or nowprovince must be non-null whenever the matching
                // country is 中国, because replace is called on it. The layout of the text is the
                // same as in refreshView.
                if ("中国".equals(personInfoBean.country)) {
                    String temp_p = personInfoBean.province.replace("省", "");
                    provinceView.setText(temp_p + " " + personInfoBean.city);

                } else {
                    provinceView.setText(personInfoBean.country + " " + personInfoBean.province + " " + personInfoBean.city);
                }
            }
            if (TextUtils.isEmpty(personInfoBean.nowcountry)) {
                nowProvinceView.setText(R.string.not_sst);
                nowProvinceView.setTextColor(Color.parseColor("#9b9b9b"));

            } else {
                if ("中国".equals(personInfoBean.nowcountry)) {
                    String temp_p = personInfoBean.nowprovince.replace("省", "");
                    nowProvinceView.setText(temp_p + " " + personInfoBean.nowcity);

                } else {
                    nowProvinceView.setText(personInfoBean.nowcountry + " " + personInfoBean.nowprovince + " " + personInfoBean.nowcity);
                }
            }

            // experience must be non-null here, because size() is called on it directly. An empty
            // list shows the single sst_content row.
            if (personInfoBean.experience.size() != 0) {
                experienceListView.setAdapter(new ExperienceListAdapter(getActivity(), personInfoBean.experience));
                ListViewHelper.setListViewHeight(experienceListView);
                experienceListView.setVisibility(View.VISIBLE);
            } else {
                ArrayList<String> notSst = new ArrayList<>();
                notSst.add(getActivity().getString(R.string.sst_content));
                experienceListView.setAdapter(new ExperienceListAdapter(getActivity(), notSst));
                ListViewHelper.setListViewHeight(experienceListView);
                experienceListView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    private void subscribeEvent() {
        // Listens for UserRefreshEvent on the shared RxBus. A null event, or one with needRefresh
        // false, is ignored, so only needRefresh true redraws the view from MyApp.userInfo.
        subscription = RxBus.getInstance().toObservable(UserRefreshEvent.class).subscribe(new RxBusSubscriber<UserRefreshEvent>() {
            @Override
            public void onEvent(UserRefreshEvent users) {
                if (users != null) {

                    if (users.needRefresh) {
                        refreshView();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are passed on to RxBusSubscriber's own handling.
                super.onError(e);
            }
        });
    }

    /**
     * The bus subscription refreshes this view, so it ends with the view made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the subscription made in the matching onCreateView, so later events no longer reach
        // views that have been destroyed.
        subscription.unsubscribe();
    }
}
