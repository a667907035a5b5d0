/*
 * Converts knowledge and user-center models into other beans. toProductData runs a user's
 * knowledge list through toFoodSearch and pairs it with draft info. emptyUserCenterData supplies a
 * blank profile, and hasFunsRed reads a red-dot value. copyUserCenterInfo copies profile fields
 * onto a user bean and saves it.
 */
package cn.com.brirovan.util;

import android.text.TextUtils;

import cn.com.brirovan.bean.MyCollectionFoodSearch;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.model.KnowledgeDraft;
import cn.com.brirovan.model.Knowledges;
import cn.com.brirovan.model.Productdata;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.model.UserCenterRedDots;
import cn.com.brirovan.model.UserKnowledge;

import java.util.ArrayList;

/**
 * user data convert
 */
public class UserDataConverter {
    /**
     * Always returns a new object; a null argument gives one whose fields are left unset.
     */
    public static MyCollectionFoodSearch toFoodSearch(Knowledges knowledges) {
        MyCollectionFoodSearch foodSearch = new MyCollectionFoodSearch();
        if (knowledges != null) {
            foodSearch.setId(knowledges.getId());
            foodSearch.setFood_name(knowledges.getName());
            foodSearch.setFood_pic_url(knowledges.getPic_url());
            // Status uses the same safe parse as completion below, so a null, empty or
            // non-numeric value does not throw.
            foodSearch.setStatus(TextSpanUtils.parseIntSafe(knowledges.getStatus()));
            foodSearch.setTip_msg(knowledges.getTip_msg());
            foodSearch.setDraw_count(knowledges.getDraft_count());
            final int fraction = TextSpanUtils.parseIntSafe(knowledges.getCompletion());
            foodSearch.setFraction(fraction);
        }
        return foodSearch;
    }

    /**
     * Returns null only for a null argument. Without a draft, the pic URL and count are empty
     * strings, and without a list, the product list is empty. Each list entry, null ones included,
     * becomes one MyCollectionFoodSearch in the same order.
     */
    public static Productdata toProductData(UserKnowledge userKnowledge) {
        Productdata productData = null;
        if (userKnowledge != null) {
            String productdraftpicurl = "";
            String productdraftcount = "";
            KnowledgeDraft draft = userKnowledge.getDraft();
            if (draft != null) {
                productdraftpicurl = userKnowledge.getDraft().getDraft_img_url();
                productdraftcount = userKnowledge.getDraft().getDraft_count();
            }
            ArrayList<MyCollectionFoodSearch> productlist = new ArrayList<>();
            ArrayList<Knowledges> knowledgesList = userKnowledge.getList();
            if (knowledgesList != null && knowledgesList.size() > 0) {
                for (Knowledges knowledge : knowledgesList) {
                    MyCollectionFoodSearch foodSearch = toFoodSearch(knowledge);
                    productlist.add(foodSearch);
                }
            }
            productData = new Productdata(productdraftpicurl, productdraftcount, productlist);
        }
        return productData;
    }

    public static UserCenterData emptyUserCenterData() {
        // The positional arguments must follow UserCenterData's constructor order: strings default
        // to "", object fields to null, with one false, one 1 and two 0s.
        return new UserCenterData("", "", "", "", "", "",
                "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                null, "", "", "", "", "",
                "", "", "", "", "", "",
                "", "", false,
                null, null, "", "", "", "",
                "", "", "", "", "", "",
                null, null, "", 1, "", null, null,
                null, null, "", "", "",
                "", "", "", "", "", "",
                null, null, "", "", null,
                "", "", null, null, 0, 0,
                "", "");
    }

    /**
     * The argument must not be null. The result is true only for a non-empty value other than "0":
     * "3" gives true, "" or "0" false.
     */
    public static boolean hasFunsRed(UserCenterRedDots userCenterRedDots) {
        if (!TextUtils.isEmpty(userCenterRedDots.getFuns_red()) && !"0".equals(userCenterRedDots.getFuns_red())) {
            return true;
        }
        return false;
    }

    public static void copyUserCenterInfo(UserCenterData src, UserInfoBean dst) {
        // Copies only when both beans exist and share a uid, and src.getUid() must be non-null.
        // Fields not listed keep their old values in dst, and nothing is saved on a mismatch.
        if (src != null && dst != null && src.getUid().equals(dst.getUid())) {
            dst.setNick_name(src.getNick_name());
            dst.setHead_pic(src.getHead_pic());
            // The head picture goes into both head-picture fields of dst.
            dst.setHeadpic(src.getHead_pic());
            dst.setAuth_icon(src.getAuth_icon());
            dst.setAuth_link(src.getAuth_link());
            dst.setReal_name(src.getReal_name());
            dst.setIs_user_basic_auth(src.is_user_basic_auth());
            dst.setIsauth(src.getIsauth());
            dst.setRole(src.getRole());
            dst.setUnit(src.getUnit());
            dst.setDuty(src.getDuty());
            dst.setWork_begin_year(src.getWork_begin_year());
            dst.setCountry(src.getCountry());
            dst.setProvince(src.getProvince());
            dst.setCity(src.getCity());
            dst.setNowcountry(src.getNowcountry());
            dst.setNowprovince(src.getNowprovince());
            dst.setNowcity(src.getNowcity());
            dst.setHonor(src.getHonor());
            dst.setWork_experience(src.getWork_experience());
            dst.setCuisines(src.getCuisines());
            // Persists the updated bean so the cached copy matches what was copied.
            CacheHelper.saveUserInfo(dst);
        }
    }
}
