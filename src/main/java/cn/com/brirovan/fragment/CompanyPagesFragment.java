/*
 * Shows a company profile page: header, follow button, intro, product and menu grids, adviser,
 * trial and relation lists. onCreateView reads the profile id from the arguments and builds the
 * shared requestParams map. It then binds a cached PersonInfoBean or fetches one over the network,
 * and bindPersonInfo fills every section. Scrolling fades in the action bar, stores the offset
 * that onResume restores, and toggles a return-to-top button. When the scroll view reports a
 * scroll down, the next page of relations is fetched with the same map and appended to the
 * relation list.
 */
package cn.com.brirovan.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.CompanyAdviserAdapter;
import cn.com.brirovan.adapter.CompanyDynamicAdapter;
import cn.com.brirovan.adapter.CompanyMenuAdapter;
import cn.com.brirovan.adapter.CompanyProductAdapter;
import cn.com.brirovan.adapter.CompanyTrialAdapter;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.bean.PersonInfoBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.FollowButtonStyler;
import cn.com.brirovan.customview.ObservableScrollView;
import cn.com.brirovan.customview.ScrollViewListener;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.util.FollowHelper;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.PersonInfoHolder;
import cn.com.brirovan.util.ShareHelper;

import com.bumptech.glide.Glide;
import com.dalrolin.view.GradientActionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CompanyPagesFragment extends Fragment implements ObservableScrollView.OnScrollDownListener {
    private ObservableScrollView scrollView;
    private View includeView;
    private View errorNetView;
    private GifImageView loadMoreView;
    GradientActionBar actionBar;
    RelativeLayout backLayout;
    ImageView shareButton;
    private String userId;
    private String personalId;
    ImageView overlayImage;
    ImageView closeHeaderButton;
    ImageView shareHeaderButton;
    CircleImageView avatarImage;
    CircleImageView authIcon;
    RelativeLayout firstItemLayout;
    TextView nicknameText;
    ImageView spareImage;
    TextView introText;
    RelativeLayout secondItemLayout;
    TextView secondNicknameText;
    TextView secondIntroText;
    Button followButton;
    TextView companyIntroText;
    TextView lookMoreInfoText;;
    RecyclerView productList;
    TextView lookMoreProductText;
    CompanyProductAdapter productAdapter;
    TextView productTitle;
    TextView noProductText;
    View productBlankView;
    RecyclerView menuList;
    TextView lookMoreMenuText;
    CompanyMenuAdapter menuAdapter;
    TextView menuTitle;
    TextView noMenuText;
    View menuBlankView;
    RelativeLayout adviserLayout;
    RecyclerView adviserList;
    CompanyAdviserAdapter adviserAdapter;
    TextView adviserTitle;
    RelativeLayout trialLayout;
    RecyclerView trialList;
    CompanyTrialAdapter trialAdapter;
    TextView trialTitle;
    RelativeLayout dynamicLayout;
    RecyclerView dynamicList;
    CompanyDynamicAdapter dynamicAdapter;
    TextView noDataText;
    TextView dynamicTitle;
    private RelativeLayout productLayout;
    private RelativeLayout menuLayout;
    /**
     * Page of relations last loaded; starts at 1 to match the "p" value of the first request and
     * is stepped back when a later page comes back empty or fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private TextView titleName;
    private ImageView titleAuthenIcon;
    private ImageView returnTopButton;
    /**
     * Raw map holding only the "uid" entry, filled in onCreateView.
     */
    HashMap headerParams = new HashMap();
    /**
     * Profile bound by bindPersonInfo; stays null until a bean arrives, and the click handlers
     * check it before use.
     */
    PersonInfoBean personInfo = null;
    List<PersonInfoBean.PersonalRelation> relations = new ArrayList<>();
    /**
     * Last saved vertical scroll offset, written by the scroll listener and replayed by onResume.
     */
    private int scrollPosition = 0;
    /**
     * When true, the next scroll event does not overwrite scrollPosition; shareCompany sets it and
     * the scroll listener clears it on the next event.
     */
    boolean suppressScrollSave = false;
    /**
     * Parameters for every getPersonInfo call. onCreateView fills id, uid, p and listrow once, and
     * loadMoreRelations only replaces "p" before passing the map through ParamSigner.sign again.
     */
    Map requestParams = new TreeMap();

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // The view is created in onCreateView, so this guard only matters if onResume runs before
        // a view exists; with a view, the page returns to the offset saved by the scroll listener.
        if (scrollView != null) {
            scrollView.smoothScrollTo(0,scrollPosition);
        }
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The id comes from the "personal_id" argument written by newInstance; without arguments
        // personalId stays null.
        if (getArguments() != null) {
            personalId = getArguments().getString("personal_id");
        }
        PersonInfoBean personInfoBean = PersonInfoHolder.getPersonInfo();

        // An empty uid becomes "0", so both headerParams and requestParams always carry a uid
        // value.
        userId = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(userId)) {
            userId = "0";
        }
        headerParams.put("uid",userId);
        // initViews must run before any binding, because bindPersonInfo and setClickListeners
        // dereference the view fields it assigns.
        View view = inflater.inflate(R.layout.fragment_company_pages, container, false);
        initViews(view);
        // The request map is built before the branch below so that loadPersonInfo, and later
        // loadMoreRelations, find it ready; p starts at 1 with 10 rows per page.
        requestParams.put("id",personalId);
        requestParams.put("uid",userId);
        requestParams.put("p",1);
        requestParams.put("listrow",10);
        requestParams = ParamSigner.sign(requestParams);
        // A bean already held by PersonInfoHolder is bound at once with no request; otherwise a
        // request is made only when getNetworkType does not return -1, and the page stays unbound
        // if it does.
        if (personInfoBean != null) {
            bindPersonInfo(personInfoBean);
        } else {
            if (NetworkUtil.getNetworkType(getContext()) != -1) {
                loadPersonInfo();
            }
        }
        // Listeners are attached in every case, including when no profile was bound, so handlers
        // that read personInfo must allow for null.
        setClickListeners();
        return view;
    }

    /**
     * Fills every section from one bean. Each list section shows its views only when its list is
     * non-null and non-empty; otherwise the matching hide or show-no-data method collapses it.
     * Also stores the bean in personInfo, which the click handlers and the bind helpers read.
     */
    private void bindPersonInfo(PersonInfoBean personInfoBean) {
        if (personInfoBean.getShow_more().equals("0")) {
            lookMoreInfoText.setVisibility(View.GONE);
        } else {
            lookMoreInfoText.setVisibility(View.VISIBLE);
        }
        personInfo = personInfoBean;
        // The same placeholder image serves while the background loads and when the load fails.
        Glide.with(getContext()).load(personInfoBean.getBgpic()).centerCrop().placeholder(R.mipmap.placeholder_companypage)
                .error(R.mipmap.placeholder_companypage)
                .into(overlayImage);

        MyApp.appHelper.loadUrlAvatar(avatarImage,personInfoBean.getHeadpic());
        if (!TextUtils.isEmpty(personInfoBean.getAuth_icon())){
            authIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(authIcon,personInfoBean.getAuth_icon());
        } else {
            authIcon.setVisibility(View.GONE);
        }
        // fs is parsed as an int: 1 and 2 pick the two followed backgrounds, and any other number
        // gets the add-follow background plus FollowButtonStyler styling.
        int followState = Integer.parseInt(personInfoBean.fs);
        if (followState == 1) {
            followButton.setBackgroundResource(R.mipmap.user_following);
        }else if (followState == 2) {
            followButton.setBackgroundResource(R.mipmap.user_followed_eachother);
        }else {
            followButton.setBackgroundResource(R.mipmap.addfollow);
            FollowButtonStyler.style(followButton);
        }
        // The follow button is hidden only when a logged-in user views their own profile. With no
        // uid, its visibility is left as the layout set it.
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            if (personInfoBean.getUid().equals(MyApp.userInfo.getUid())) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
            }
        }
        nicknameText.setText(personInfoBean.nick_name);
        titleName.setText(personInfoBean.nick_name);
        secondNicknameText.setText(personInfoBean.nick_name);

        // Only the first entry of the user icon list is shown, as the title bar's badge.
        if (personInfoBean.getUsericonlist() != null && personInfoBean.getUsericonlist().size()>0) {
            Glide.with(getContext()).asBitmap().load(personInfoBean.getUsericonlist().get(0)).into(titleAuthenIcon);
        }


        // Only the first experience string is used. Its width decides which of the two header
        // layouts is visible, and both intro views get the text so either layout can show it.
        if (personInfoBean.getExperience() != null && personInfoBean.getExperience().size()>0) {
            String str = personInfoBean.getExperience().get(0);
            // A fresh Paint measures at its default text size, not the TextView's, so the 180
            // limit compares against that default-size width; for example, a string measuring 200
            // picks the second layout.
            Paint textPaint = new Paint();;
            Rect rect = new Rect();
            textPaint.getTextBounds(str,0,str.length(),rect);
            // Wide intro text goes to the second layout
            if (rect.width() > 180) {
                firstItemLayout.setVisibility(View.GONE);
                secondItemLayout.setVisibility(View.VISIBLE);
            } else {
                firstItemLayout.setVisibility(View.VISIBLE);
                secondItemLayout.setVisibility(View.GONE);
            }
            introText.setText(str);
            secondIntroText.setText(str);

        } else {
            // With no experience entries, the first layout shows a default intro string and the
            // second intro view is left unchanged.
            firstItemLayout.setVisibility(View.VISIBLE);
            secondItemLayout.setVisibility(View.GONE);
            introText.setText(getString(R.string.company_default_intro));
        }
        companyIntroText.setText(personInfoBean.getIntroduction());
        List<PersonInfoBean.PersonalProduct> companyProductList = personInfoBean.getPersonalProduct();
        // The title is set from personInfo before the list check, so it is updated even when the
        // section is then hidden.
        productTitle.setText(personInfo.getProduct_group_title());
        if (companyProductList != null && companyProductList.size() > 0) {
            // The total count comes from the bean as a string and is parsed; bindProducts compares
            // it with the number of items actually delivered.
            bindProducts(Integer.parseInt(personInfoBean.getProductnum()),companyProductList);
        } else {
            hideProducts();
        }

        List<MarkVIew> menuList = personInfoBean.getFood();
        menuTitle.setText(personInfo.getFood_group_title());
        if (menuList != null && menuList.size() > 0) {
            // Same pattern as products: the parsed total from getFoodnum decides whether a "look
            // more" link appears.
            bindMenu(Integer.parseInt(personInfoBean.getFoodnum()),menuList);
        } else {
            hideMenu();
        }
        List<PersonInfoBean.PersonalKitChenConsultant> companyAdviserList = personInfoBean.getKitchenconsultant();
        if (companyAdviserList != null && companyAdviserList.size() > 0) {
            bindAdvisers(companyAdviserList);
        } else {
            hideAdvisers();
        }
        List<PersonInfoBean.PersonalTrial> trialList = personInfoBean.getTrial();
        if (trialList != null && trialList.size() > 0) {
            bindTrials(trialList);
        } else {
            hideTrials();
        }
        List<PersonInfoBean.PersonalRelation> relationList = personInfoBean.getRelation();
        // The first page of relations comes with the profile; later pages are added by
        // loadMoreRelations.
        if (relationList != null && relationList.size() > 0) {
            bindRelations(relationList);
        } else {
            showNoRelations();
        }
    }

    /**
     * Keeps the section title visible but swaps the list and its container for the no-data text.
     */
    private void showNoRelations() {
        dynamicTitle.setVisibility(View.VISIBLE);
        dynamicList.setVisibility(View.GONE);
        dynamicLayout.setVisibility(View.GONE);
        noDataText.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the list in relations and creates dynamicAdapter. loadMoreRelations appends to that
     * adapter once it exists and calls this method only when it does not yet exist.
     */
    private void bindRelations(List<PersonInfoBean.PersonalRelation> relationList) {
        relations = relationList;
        dynamicTitle.setText(personInfo.getDynamic_group_title());
        dynamicTitle.setVisibility(View.VISIBLE);
        dynamicLayout.setVisibility(View.VISIBLE);
        dynamicList.setVisibility(View.VISIBLE);
        noDataText.setVisibility(View.GONE);
        // With vertical scrolling turned off, the RecyclerView does not scroll on its own, so the
        // outer ObservableScrollView handles all vertical scrolling; the same override appears on
        // the other lists.
        dynamicList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        dynamicAdapter = new CompanyDynamicAdapter(relationList);
        dynamicList.setAdapter(dynamicAdapter);
    }

    private void hideTrials() {
        trialLayout.setVisibility(View.GONE);
    }

    private void bindTrials(List<PersonInfoBean.PersonalTrial> companyTrialList) {
        trialTitle.setText(personInfo.getTrial_group_title());
        trialLayout.setVisibility(View.VISIBLE);
        trialList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        trialList.setAdapter(new CompanyTrialAdapter(companyTrialList));
    }

    private void hideAdvisers() {
        adviserLayout.setVisibility(View.GONE);
    }

    private void bindAdvisers(List<PersonInfoBean.PersonalKitChenConsultant> companyAdviserList) {
        adviserTitle.setText(personInfo.getUser_group_title());
        adviserLayout.setVisibility(View.VISIBLE);
        // Advisers are laid out in a horizontal row; only vertical scrolling is disabled, so the
        // row can still be swiped sideways.
        adviserList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adviserList.setAdapter(new CompanyAdviserAdapter(companyAdviserList));
    }

    /**
     * Hides the menu container, the grid, the link and the spacer together, so no empty gap stays
     * behind.
     */
    private void hideMenu() {
        menuLayout.setVisibility(View.GONE);
        menuList.setVisibility(View.GONE);
        lookMoreMenuText.setVisibility(View.GONE);
        menuBlankView.setVisibility(View.GONE);
    }

    /**
     * total is the server-side count and companyMenuList the delivered items. Example: total 8
     * with 4 delivered shows the spacer and a link formatted with 8; total 4 with 4 delivered
     * hides both.
     */
    private void bindMenu(int total,List<MarkVIew> companyMenuList) {
        if (total > companyMenuList.size()) {
            menuBlankView.setVisibility(View.VISIBLE);
            lookMoreMenuText.setVisibility(View.VISIBLE);
            lookMoreMenuText.setText(String.format(getActivity().getString(R.string.look_more_tip), total));
            lookMoreMenuText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Menu and product links open the same screen; true here and false in
                    // bindProducts tell it which kind of list to open. Both parse personalId as an
                    // int.
                    JumpUtil.toCompanyWorks(getActivity(), true,
                            Integer.parseInt(personalId),
                            personInfo.getShow_product_detail());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            menuBlankView.setVisibility(View.GONE);
            lookMoreMenuText.setVisibility(View.GONE);
        }
        menuList.setVisibility(View.VISIBLE);

        // Menu items are laid out two per row; products use three.
        menuList.setLayoutManager(new GridLayoutManager(getContext(),  2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        menuList.setAdapter(new CompanyMenuAdapter(companyMenuList));
    }

    private void hideProducts() {
        productLayout.setVisibility(View.GONE);
        productBlankView.setVisibility(View.GONE);
        lookMoreProductText.setVisibility(View.GONE);
        productList.setVisibility(View.GONE);
    }

    /**
     * Mirrors bindMenu for products: when total exceeds the delivered count, the link formatted
     * with the total and the spacer are shown. Example: total 12 with 6 delivered shows the link
     * with 12.
     */
    private void bindProducts(int total,List<PersonInfoBean.PersonalProduct> companyProductList) {
        productList.setVisibility(View.VISIBLE);
        if (total > companyProductList.size()) {
            lookMoreProductText.setVisibility(View.VISIBLE);
            lookMoreProductText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    JumpUtil.toCompanyWorks(getActivity(),
                            false,
                            Integer.parseInt(personalId),
                            personInfo.getShow_product_detail());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            lookMoreProductText.setText(String.format(getContext().getResources().getString(R.string.look_more_tip), total));
            productBlankView.setVisibility(View.VISIBLE);
        } else {
            lookMoreProductText.setVisibility(View.GONE);
            productBlankView.setVisibility(View.GONE);
        }
        productList.setLayoutManager(new GridLayoutManager(getContext(),3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter also gets the show_product_detail flag from the profile.
        productList.setAdapter(new CompanyProductAdapter(companyProductList,personInfo.getShow_product_detail()));
    }

    private void setClickListeners() {
        // Nothing happens when the viewed id equals the logged-in uid. A logged-out user gets a
        // login prompt and is sent to the login screen. A logged-in user with a bound profile
        // toggles the follow state.
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (!personalId.equals(MyApp.userInfo.getUid())) {
                    if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                        Toast.makeText(getContext(), R.string.longin, Toast.LENGTH_SHORT).show();
                        JumpUtil.toLogin(getActivity());

                    } else if (personInfo != null) {
                        // FollowHelper updates the button and returns the new status string.
                        // Storing it in personInfo.fs makes the next tap toggle from the current
                        // state rather than the one first loaded.
                        String currentStatus = FollowHelper.toggleFollowButton(getActivity(),
                                personalId,
                                followButton,
                                personInfo.fs);
                        personInfo.fs = currentStatus;

                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The header close button and the action bar back area both finish the host activity.
        closeHeaderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Both share buttons go through shareCompany, which does nothing until a profile is bound.
        shareHeaderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                shareCompany();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                shareCompany();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The large avatar opens only when a profile exists and its large-image URL is
                // non-empty.
                if (personInfo != null && !TextUtils.isEmpty(personInfo.getHeadpic_l())) {
                    JumpUtil.toBigImage(getContext(),personInfo.getHeadpic_l());

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        lookMoreInfoText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                JumpUtil.toWebPage(personInfo.getIntroduction_more(),getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Registers this fragment for the scroll view's scroll-down callback, which drives the
        // paging in onScrollDown.
        scrollView.setOnScrollViewDownListener(CompanyPagesFragment.this);
        scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView observableScrollView, int i, int i2, int i3, int i4) {
                // Fade in the action bar over the first 150dp of scrolling
                float dis = scrollView.getScrollY();
                // Alpha grows with the scroll offset: with 150dp equal to 450px, an offset of
                // 225px gives 0.5. Past 150dp the ratio goes above 1 and is passed as is.
                float percent = dis / MyApp.dpToPx(150);
                actionBar.setAlpha(percent);
                // The offset is saved unless a share just set suppressScrollSave. The flag is then
                // cleared, so only one scroll event is skipped per share.
                if (!suppressScrollSave) {
                    scrollPosition = (int)dis;
                }
                suppressScrollSave = false;
                // Integer division halves the offset first, so the button appears only past about
                // twice the screen height. Example: with a 2000px screen, 4002 gives 2001 and
                // shows it, while 4001 gives 2000 and hides it.
                if (scrollPosition / 2 > MyApp.getInstance().getScreenHeight()) {
                    returnTopButton.setVisibility(View.VISIBLE);
                } else {
                    returnTopButton.setVisibility(View.GONE);
                }

            }

        });

        returnTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Scrolling to the top then runs the listener again, which hides this button and
                // fades the action bar back out.
                scrollView.smoothScrollTo(0,0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void shareCompany () {
        // Sharing needs a bound profile because the share data and uid come from personInfo.
        if (personInfo == null) {
            return;
        }
        if (personInfo.getExperience() != null && personInfo.getExperience().size()>0) {
            String resume = personInfo.getExperience().get(0);
        }
        ShareHelper.share(getActivity(),personInfo.getShare(),
                personInfo.getUid(),"copy",
                "CompanyType");
        // Setting the flag after the share call keeps the next scroll event from overwriting
        // scrollPosition, so onResume can restore the offset saved before sharing.
        suppressScrollSave = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * One-shot fetch of the full profile with the map from onCreateView. A non-null result goes
     * through bindPersonInfo; errors are passed to the ProgressSubscriber's own handling and then
     * logged.
     */
    private void loadPersonInfo() {
        ProgressSubscriber<PersonInfoBean> subscriber
                = new ProgressSubscriber<PersonInfoBean>(getContext()) {
            @Override
            public void onNext(PersonInfoBean personInfoBean) {
                handleResult(personInfoBean);
            }

            public void handleResult(PersonInfoBean personInfoBean) {
                if (personInfoBean != null) {
                    bindPersonInfo(personInfoBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.logWithTag("PersonSecondDetailActivity",e.getMessage());
            }
        };
        MyApp.mainApiClient.getApi()
                .getPersonInfo(requestParams)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Looks up every view from the inflated layout. Besides assigning fields, it loads the loading
     * GIF, which is only logged if it fails, and starts the action bar fully transparent so the
     * scroll listener can fade it in.
     */
    private void initViews(View view) {
        scrollView = (ObservableScrollView) view.findViewById(R.id.scro_observer);
        errorNetView = view.findViewById(R.id.erro_net);
        includeView = view.findViewById(R.id.include);
        loadMoreView = (GifImageView) view.findViewById(R.id.iv_load_more);
        try {
            loadMoreView.setImageDrawable(new GifDrawable(getResources(), R.drawable.animation_load));

        } catch (IOException e) {
            e.printStackTrace();
        }
        actionBar = (GradientActionBar) view.findViewById(R.id.actionbar);
        actionBar.setAlpha(0);
        backLayout = (RelativeLayout) view.findViewById(R.id.rl_back);
        shareButton = (ImageView) view.findViewById(R.id.topic_share);
        overlayImage = (ImageView) view.findViewById(R.id.iv_company_overlay);
        closeHeaderButton = (ImageView) view.findViewById(R.id.topic_close_header);
        shareHeaderButton = (ImageView) view.findViewById(R.id.topic_share_header);
        avatarImage = (CircleImageView) view.findViewById(R.id.iv_circle_pic);
        authIcon = (CircleImageView) view.findViewById(R.id.cimg_header_icon);
        firstItemLayout = (RelativeLayout) view.findViewById(R.id.re_one_item);
        nicknameText = (TextView) view.findViewById(R.id.tv_nickname);
        introText = (TextView) view.findViewById(R.id.tv_jianjie);
        secondItemLayout = (RelativeLayout) view.findViewById(R.id.re_second_item);
        secondNicknameText = (TextView) view.findViewById(R.id.tv_nickname_second);
        secondIntroText = (TextView) view.findViewById(R.id.tv_jianjie_second);
        followButton = (Button) view.findViewById(R.id.bt_person_attention);
        companyIntroText = (TextView) view.findViewById(R.id.tv_company_jianjie);
        lookMoreInfoText = (TextView) view.findViewById(R.id.tv_look_more_info);
        productList = (RecyclerView) view.findViewById(R.id.rv_company_product);
        lookMoreProductText = (TextView) view.findViewById(R.id.tv_look_more_company_product);
        productTitle = (TextView) view.findViewById(R.id.tv_company_product);
        noProductText = (TextView) view.findViewById(R.id.tv_has_no_product);
        productLayout = (RelativeLayout) view.findViewById(R.id.re_company_product);
        productBlankView = view.findViewById(R.id.view_blank_company_product);
        menuList = (RecyclerView) view.findViewById(R.id.rv_company_menu);
        lookMoreMenuText = (TextView) view.findViewById(R.id.tv_look_more_company_menu);
        menuTitle = (TextView) view.findViewById(R.id.tv_company_menu);
        noMenuText = (TextView) view.findViewById(R.id.tv_has_no_menu);
        menuLayout = (RelativeLayout) view.findViewById(R.id.re_company_menu);
        menuBlankView = view.findViewById(R.id.view_blank_company_menu);
        adviserLayout = (RelativeLayout) view.findViewById(R.id.re_company_adviser);
        adviserList = (RecyclerView) view.findViewById(R.id.rv_company_adviser);
        adviserTitle = (TextView) view.findViewById(R.id.tv_company_adviser);
        trialLayout = (RelativeLayout) view.findViewById(R.id.re_company_trial);
        trialList = (RecyclerView) view.findViewById(R.id.rv_company_trial);
        trialTitle = (TextView) view.findViewById(R.id.tv_company_trial);
        dynamicLayout = (RelativeLayout) view.findViewById(R.id.re_company_dynamic);
        dynamicList = (RecyclerView) view.findViewById(R.id.rv_company_dynamic);
        dynamicTitle = (TextView) view.findViewById(R.id.tv_company_dynamic);
        noDataText = (TextView) view.findViewById(R.id.tv_no_data);
        titleName = (TextView) view.findViewById(R.id.tv_title_name);
        titleAuthenIcon = (ImageView) view.findViewById(R.id.iv_title_authen);
        returnTopButton = (ImageView) view.findViewById(R.id.iv_return_top);
    }

    /**
     * The id is stored under the same "personal_id" key that onCreateView reads back.
     */
    public static CompanyPagesFragment newInstance(String personal_id) {
        CompanyPagesFragment fragment = new CompanyPagesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("personal_id", personal_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onScrollDown() {
        loadMoreRelations();
    }

    /**
     * pageIndex is incremented before the request and written into the shared map, which is then
     * passed through ParamSigner.sign again. Example: after the first page, p becomes 2; if page 2
     * comes back empty or fails, pageIndex returns to 1, so the next scroll asks for 2 again.
     */
    private void loadMoreRelations() {
        pageIndex ++;
        requestParams.put("p",pageIndex);
        requestParams = ParamSigner.sign(requestParams);
        ProgressSubscriber<PersonInfoBean> subscriber
                = new ProgressSubscriber<PersonInfoBean>(getContext()) {
            @Override
            public void onNext(PersonInfoBean personInfoBean) {
                handleResult(personInfoBean);
            }

            public void handleResult(PersonInfoBean personInfoBean) {
                // A page counts as loaded only when it has at least one relation. Otherwise the
                // else branch shows the no-data text and rolls the page back.
                if (personInfoBean != null
                        && personInfoBean.getRelation() != null
                        && personInfoBean.getRelation().size() > 0) {
                    List<PersonInfoBean.PersonalRelation> relationList =
                            personInfoBean.getRelation();
                    // Appends to the existing adapter. If the first page had no relations, the
                    // adapter is created here instead, but only once a profile is bound, since
                    // bindRelations reads its title.
                    if (dynamicAdapter != null) {
                        dynamicAdapter.addRelations(relationList);
                    } else if (personInfo != null) {
                        bindRelations(relationList);
                    }
                    noDataText.setVisibility(View.GONE);
                    // loadMoreComplete is called on success, on an empty page and on error, so
                    // every request started by onScrollDown is reported back to the scroll view.
                    scrollView.loadMoreComplete();

                } else {
                    // Nothing more on this page; step back so the next scroll retries it
                    pageIndex--;
                    noDataText.setVisibility(View.VISIBLE);
                    scrollView.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d("个人页CompanyFragment",e.getMessage());
                // Undoes the increment from the start of the method so a failed page is requested
                // again on the next scroll.
                pageIndex--;
                scrollView.loadMoreComplete();
            }
        };
        MyApp.mainApiClient.getApi()
                .getPersonInfo(requestParams)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // This and the two overrides below call the superclass first and then report the same
        // event to SensorsDataAutoTrackHelper.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
