/*
 * Part of the stand-in for the app's own backend API server (see StubServer): profiles and their role pages,
 * follows and the following/fans lists, the personal business card, profile editing, honors and work experience,
 * brand pages and companies. It answers from StubServer's store; the users it seeds carry the roles that pick each
 * profile page (role 5 brand, 6 restaurant, 7 the third kind, others the personal page).
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProfileEndpoints {
    private ProfileEndpoints() {
    }

    static void register(StubServer s) {
        seed(s);

        // profile of any user (uid), or the caller's own
        s.on("user/me", call -> sections(s, call, profile(s, call, call.param("uid").isEmpty()
                ? s.requireLogin(call) : requireUser(s, call.param("uid")))));
        s.on("getUserCenterInfo", call -> profile(s, call, requireUser(s, call.param("uid"))));
        s.on("getUserCenter", call -> profile(s, call, s.requireLogin(call)));

        // follows: follow/unfollow are StubServer's; followUser toggles, cancelFollowUser/cancelFollow end one
        s.on("followUser", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            String other = call.param("follow_user_id");
            if (s.isFollowing(uid, other)) {
                unfollow(s, uid, other);
            } else {
                follow(s, uid, other);
            }
            return new LinkedHashMap<String, Object>();
        });
        StubServer.Handler cancel = call -> {
            unfollow(s, String.valueOf(s.requireLogin(call).get("uid")), call.param("follow_user_id"));
            return new LinkedHashMap<String, Object>();
        };
        s.on("cancelFollowUser", cancel);
        s.on("cancelFollow", cancel);
        s.on("unfollowUser", cancel);
        // following and fans lists of uid (MyFollewBean rows; fs as the caller sees them)
        s.on("user/follow", call -> followRows(s, call, "uid", "follow_user_id"));
        s.on("user/funs", call -> followRows(s, call, "follow_user_id", "uid"));
        // a brand's fans (FansListFragment)
        s.on("getFollowList", call -> followRows(s, call, "follow_user_id", "uid"));

        // profile edits: each stores its field on the caller's record
        setter(s, "user/set_nickname", "nickname", "nick_name");
        setter(s, "user/set_sex", "sex", "sex");
        setter(s, "user/set_duty", "duty", "duty");
        setter(s, "user/set_unit", "unit", "unit");
        setter(s, "user/set_experience", "experience", "other_experience");
        setter(s, "user/save_birthday", "birthday", "birthday");
        setter(s, "user/save_work_begin_year", "work_begin_year", "work_begin_year");
        setter(s, "user/set_role", "role", "role");

        // honors (HonorList / HonorData); GET api/user/honor lists, POST (with content) saves
        s.on("api/user/honor", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            if (call.params.containsKey("content")) {
                return save(s, "honors", uid, call, "time", "content");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", mine(s, "honors", uid));
            return out;
        });
        s.on("api/user/honor/info", call -> requireMine(s, "honors", call));
        s.on("api/user/honor/delete", call -> delete(s, "honors", call));
        // work experience (ExpList / WorkExperience)
        s.on("getExpList", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", mine(s, "experiences", String.valueOf(s.requireLogin(call).get("uid"))));
            return out;
        });
        s.on("getWorkExperience", call -> requireMine(s, "experiences", call));
        s.on("saveWorkExperience", call -> save(s, "experiences", String.valueOf(s.requireLogin(call).get("uid")), call,
                "start_time", "end_time", "unit", "duty"));
        s.on("api/user/work/delete", call -> delete(s, "experiences", call));

        // brands recommended on the company-name entry (BrandRecommend rows): the brand accounts (role 5)
        s.on("brand/brand_recommend", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (s.list("users")) {
                for (Map<String, Object> user : s.list("users")) {
                    if ("5".equals(String.valueOf(user.get("role")))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("uid", user.get("uid"));
                        row.put("nick_name", user.get("nick_name"));
                        row.put("brand_name", user.get("nick_name"));
                        row.put("brief", user.get("sign_text"));
                        row.put("usr_pic", user.get("headpic"));
                        row.put("role", 5);
                        row.put("isauth", 0);
                        row.put("auth_icon", "");
                        row.put("recommend_user", new ArrayList<>());
                        out.add(row);
                    }
                }
            }
            return out;
        });
        // joining a brand: the brand card with the caller's membership (member_status 0 none, 1 applied,
        // 2 member, 3 refused), and the application
        s.on("getBrandApply", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            Map<String, Object> brand = requireUser(s, call.param("brand_id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uid", brand.get("uid"));
            out.put("nick_name", brand.get("nick_name"));
            out.put("brand_name", brand.get("nick_name"));
            out.put("usr_pic", brand.get("headpic"));
            out.put("brief", brand.get("sign_text"));
            out.put("role", Integer.valueOf(String.valueOf(brand.get("role"))));
            out.put("isauth", 0);
            out.put("follow_status", profile(s, call, brand).get("follow_status"));
            Map<String, Object> member = membership(s, String.valueOf(brand.get("uid")), uid);
            out.put("member_status", member == null ? 0 : member.get("status"));
            out.put("verify_info", member == null ? "" : member.get("verify_info"));
            return out;
        });
        s.on("submitVerify", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            String brandId = String.valueOf(requireUser(s, call.param("brand_id")).get("uid"));
            if ("2".equals(call.param("type"))) {
                // an invitation: the brand (the caller) invites uid; status 4 invited
                brandId = uid;
                uid = String.valueOf(requireUser(s, call.param("uid")).get("uid"));
            }
            Map<String, Object> member = membership(s, brandId, uid);
            if (member == null) {
                member = new LinkedHashMap<>();
                member.put("brand_id", brandId);
                member.put("uid", uid);
                s.list("brand_members").add(member);
            }
            member.put("status", "2".equals(call.param("type")) ? 4 : 1);
            member.put("verify_info", call.param("verify_info"));
            return new LinkedHashMap<String, Object>();
        });

        // companies: a company is a brand account (role 5); its creator is its owner (brand_members type "1")
        s.on("getCompanyList", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            boolean own = !"2".equals(call.param("type"));
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (s.list("brand_members")) {
                for (Map<String, Object> row : s.list("brand_members")) {
                    if (uid.equals(row.get("uid")) && Integer.valueOf(2).equals(row.get("status"))
                            && own == "1".equals(row.get("type"))) {
                        out.add(company(s, call, requireUser(s, String.valueOf(row.get("brand_id")))));
                    }
                }
            }
            return out;
        });
        // the edit form sends usr_pic back as it got it: the logo's object name (the list draws usr_pic as its address)
        s.on("getCompanyDetail", call -> {
            Map<String, Object> out = company(s, call, requireUser(s, call.param("brand_id")));
            out.put("usr_pic", String.valueOf(out.get("usr_pic_url")).replace(s.baseUrl() + "oss/headpic/", ""));
            return out;
        });
        // what creating a company asks: real-name verification and 20 fans
        s.on("getCreateCompanyData", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("role", user.get("role"));
            out.put("is_realname_auth", user.getOrDefault("is_realname_auth", "0"));
            out.put("food_count", "0");
            out.put("follow_count", String.valueOf(countFollows(s, "follow_user_id", String.valueOf(user.get("uid")))));
            return out;
        });
        s.on("createCompanyInfo", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            Map<String, Object> brand;
            if (call.param("brand_id").isEmpty()) {
                brand = new LinkedHashMap<>();
                brand.put("uid", String.valueOf(3000 + s.list("users").size()));
                brand.put("password", "");
                brand.put("role", "5");
                brand.put("isauth", "0");
                brand.put("is_user_basic_auth", "1");
                s.list("users").add(brand);
                Map<String, Object> owner = new LinkedHashMap<>();
                owner.put("brand_id", brand.get("uid"));
                owner.put("uid", uid);
                owner.put("type", "1");
                owner.put("status", 2);
                s.list("brand_members").add(owner);
            } else {
                brand = requireUser(s, call.param("brand_id"));
            }
            brand.put("nick_name", call.param("nick_name"));
            brand.put("company_type", call.param("type"));
            // an upload's object name, or the address of a logo that was never uploaded (the seed's), sent back as is
            String pic = call.param("usr_pic");
            brand.put("headpic", pic.isEmpty() || pic.startsWith("http") ? pic : s.baseUrl() + "oss/headpic/" + pic);
            brand.put("sign_text", call.param("brief"));
            brand.put("introduction", call.param("introduction"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("auth_link", s.baseUrl() + "h5/brand_auth?brand_id=" + brand.get("uid"));
            return out;
        });

        // the caller's own profile for the Me page's create/works screen
        s.on("getMineCenter", call -> profile(s, call, s.requireLogin(call)));
        // IP location for the region screen, in the map service's reply shape (status 0 = found); the map service
        // takes its own key (ak), not the app's signature
        s.unsigned.add("getLocation");
        // The answer is fixed, the same province and city for every caller, and nothing from the
        // request is read, whereas an IP location lookup resolves the address the request comes
        // from.
        s.on("getLocation", call -> {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("province", "浙江省");
            detail.put("city", "杭州市");
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("address_detail", detail);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", 0);
            out.put("address", "CN|浙江|杭州|None|None|100|100");
            out.put("content", content);
            return out;
        });

        // a company's members (BrandMemberListData): members, applications and invitations
        s.on("getBrandMembers", call -> {
            String me = String.valueOf(s.requireLogin(call).get("uid"));
            String brandId = String.valueOf(requireUser(s, call.param("brand_id")).get("uid"));
            List<Map<String, Object>> members = new ArrayList<>();
            List<Map<String, Object>> applications = new ArrayList<>();
            List<Map<String, Object>> invitations = new ArrayList<>();
            Map<String, Object> self = null;
            synchronized (s.list("brand_members")) {
                for (Map<String, Object> row : s.list("brand_members")) {
                    if (!brandId.equals(row.get("brand_id"))) {
                        continue;
                    }
                    Map<String, Object> user = s.findBy("users", "uid", String.valueOf(row.get("uid")));
                    if (user == null) {
                        continue;
                    }
                    Map<String, Object> member = new LinkedHashMap<>();
                    member.put("uid", user.get("uid"));
                    member.put("nick_name", user.get("nick_name"));
                    member.put("usr_pic", user.get("headpic"));
                    member.put("role", user.get("role"));
                    member.put("member_role", memberRole(row));
                    member.put("recommend_status", row.getOrDefault("recommend_status", "0"));
                    member.put("member_status", MEMBER_STATUS.getOrDefault(row.get("status"), "1"));
                    member.put("verify_info", row.get("verify_info"));
                    member.put("follow_status", profile(s, call, user).get("follow_status"));
                    if (Integer.valueOf(2).equals(row.get("status"))) {
                        members.add(member);
                        if (me.equals(user.get("uid"))) {
                            self = member;
                        }
                    } else if (Integer.valueOf(1).equals(row.get("status"))) {
                        applications.add(member);
                    } else if (Integer.valueOf(4).equals(row.get("status")) || Integer.valueOf(5).equals(row.get("status"))) {
                        invitations.add(member);
                    }
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("admin_count", "1");
            out.put("member_role", self == null ? "0" : self.get("member_role"));
            out.put("self", self);
            out.put("list", members);
            out.put("apply_list", applications);
            out.put("invite_list", invitations);
            return out;
        });

        // personal business card (CardInfo) of the caller, and saving one
        s.on("user/personal_card", call -> {
            Map<String, Object> user = s.requireLogin(call);
            String uid = String.valueOf(user.get("uid"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uid", uid);
            out.put("nick_name", user.get("nick_name"));
            out.put("head_pic", user.get("headpic"));
            out.put("unit", user.get("unit"));
            out.put("duty", user.get("duty"));
            out.put("funs_count", countFollows(s, "follow_user_id", uid));
            out.put("look_time", user.getOrDefault("look_time", 0));
            // the user's works, the likes, saves and views they hold, the most liked one, the days since signing up
            long saves = 0;
            long views = 0;
            Map<String, Object> top = null;
            synchronized (s.list("works")) {
                for (Map<String, Object> w : s.list("works")) {
                    if (uid.equals(String.valueOf(w.get("uid")))) {
                        saves += WorksEndpoints.saves(s, String.valueOf(w.get("id")));
                        views += WorksEndpoints.num(w.get("views"));
                        top = top == null || WorksEndpoints.num(w.get("praise_times")) > WorksEndpoints.num(top.get("praise_times")) ? w : top;
                    }
                }
            }
            out.put("food_count", String.valueOf(WorksEndpoints.countWorks(s, uid, "1")));
            out.put("zan_count", String.valueOf(worksLikes(s, uid)));
            out.put("like_count", String.valueOf(saves));
            out.put("look_count", String.valueOf(views));
            out.put("food_name", top == null ? "" : top.get("title"));
            out.put("food_hot", top == null ? "0" : String.valueOf(WorksEndpoints.num(top.get("praise_times"))));
            long now = System.currentTimeMillis() / 1000;
            out.put("join_day", String.valueOf((now - (user.get("reg_time") == null ? now : WorksEndpoints.num(user.get("reg_time")))) / 86400));
            out.put("soup_content", List.of("Cook with heart."));
            out.put("list", List.of("Fresh every day."));
            out.put("qr_url", s.baseUrl() + "img/qr.png");
            out.put("personal_card", s.findBy("cards", "uid", uid));
            return out;
        });
        s.on("user/save_personal_card", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            s.list("cards").removeIf(row -> uid.equals(row.get("uid")));
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("uid", uid);
            card.put("card_type", Integer.valueOf(call.param("card_type")));
            card.put("pic", call.param("pic"));
            // the card's picture as its address (the app uploads it under the bucket's card/), beside its name
            card.put("compose_pic", WorksEndpoints.ossUrl(s, "card/" + call.param("compose_pic")));
            card.put("compose_pic_name", call.param("compose_pic"));
            card.put("info", call.param("info"));
            s.list("cards").add(card);
            return new LinkedHashMap<String, Object>();
        });

        edits(s);
        brands(s);
    }

    /** How BrandMemberAdapter reads a membership status (1 applied, 2 member, 3 refused, 4 invited, 5 invitation refused). */
    private static final Map<Object, String> MEMBER_STATUS = Map.of(1, "4", 4, "2", 5, "5");
    /** Job groups (MyEditJobActivity, DutyTabFragment): name, type, then the duties. */
    private static final String[][] JOBS = {{"Kitchen", "1", "Head chef", "Sous chef", "Pastry chef"},
            {"Front of house", "2", "Owner", "Manager", "Sommelier"}};
    /** Duty groups (DutyTabFragment): one a tab of the duty picker, named as its tabs (china_food, west_food). */
    private static final String[][] DUTIES = {{"Chinese cuisine", "1", "Head chef", "Wok chef", "Dim sum chef"},
            {"Western cuisine", "2", "Sous chef", "Pastry chef", "Saucier"}};
    /** Cuisine groups (ChangeTagActivity), as the profile steps list them. */
    private static final String[][] CUISINES = {{"Chinese", "1", "Sichuan", "Cantonese", "Hunan"},
            {"Western", "2", "French", "Italian", "Spanish"}, {"Other", "3", "Japanese", "Thai", "Indian"}};
    private static final String[][] SECTIONS = {{"brand_food", "Works"}, {"brand_product", "Products"},
            {"brand_trial", "Trials"}, {"brand_chef", "Chefs"}, {"brand_dynamic", "News"}};

    /** Job, cuisines, region, pendants and head backgrounds of the caller's profile. */
    private static void edits(StubServer s) {
        // job groups and the duty picker's groups (KandV1 rows with children); editJob stores the picked duty and its group type
        s.on("user/get_job_type_v2", call -> groups(JOBS, null));
        s.on("getDutyList", call -> groups(DUTIES, null));
        s.on("editJob", call -> {
            Map<String, Object> user = s.requireLogin(call);
            user.put("duty", call.param("duty"));
            user.put("dutyname", call.param("duty"));
            user.put("job_type", call.param("job_type"));
            return profile(s, call, user);
        });
        // cuisines (ChangeCuisineBean) with the caller's picks checked; user/cuisine stores the picks (KandV1 JSON)
        s.on("getCuisines", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("cuisines", groups(CUISINES, s.requireLogin(call).get("cuisines")));
            out.put("upgrade_tip", 0);
            return out;
        });
        s.on("user/cuisine", call -> {
            s.requireLogin(call).put("cuisines", new com.google.gson.Gson().fromJson(call.param("cuisines"), List.class));
            return new LinkedHashMap<String, Object>();
        });
        // hometown and where the caller lives now: the ids picked, stored by their names
        s.on("user/set_hometown", call -> region(s, call, ""));
        s.on("user/set_now_living", call -> region(s, call, "now"));
        s.on("updateCurrentLocation", call -> region(s, call, "now"));
        // avatar pendants (PendantList) of a type (1 earned, 2 not yet); operatePendant 1 puts one on, 2 takes it off
        s.on("getPendantList", call -> {
            Map<String, Object> user = s.requireLogin(call);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (s.list("pendants")) {
                for (Map<String, Object> pendant : s.list("pendants")) {
                    if (call.param("type").equals(pendant.get("type"))) {
                        Map<String, Object> row = new LinkedHashMap<>(pendant);
                        row.put("status", pendant.get("id").equals(user.get("pendant_id")) ? 1 : 0);
                        list.add(row);
                    }
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("head_pic", user.get("headpic"));
            info.put("auth_icon", "");
            info.put("avatar_pendant", user.getOrDefault("avatar_pendant", ""));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("user_info", info);
            out.put("list", list);
            return out;
        });
        s.on("operatePendant", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> pendant = s.findBy("pendants", "id", call.param("id"));
            boolean on = "1".equals(call.param("type"));
            if (on && (pendant == null || !"1".equals(pendant.get("type")))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such pendant");
            }
            user.put("pendant_id", on ? pendant.get("id") : "");
            user.put("avatar_pendant", on ? pendant.get("pic") : "");
            return new LinkedHashMap<String, Object>();
        });
        // head backgrounds: the official ones (UserCenterHeadBg), one picked by name, or an uploaded image
        s.on("user/bg_img", call -> s.list("head_bgs"));
        s.on("user/set_bg_img", call -> {
            Map<String, Object> bg = s.findBy("head_bgs", "name", call.param("bg_img"));
            if (bg == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such background");
            }
            s.requireLogin(call).put("bg_img", bg.get("url"));
            return new LinkedHashMap<String, Object>();
        });
        s.on("brand/update_bg_img", call -> {
            s.requireLogin(call).put("bg_img", s.baseUrl() + "oss/headpic/" + call.param("bg_img"));
            return new LinkedHashMap<String, Object>();
        });
        s.on("updateBrandBackground", call -> {
            Map<String, Object> brand = requireManager(s, call, call.param("brand_id"));
            brand.put("bg_img", s.baseUrl() + "oss/headpic/" + call.param("img"));
            return profile(s, call, brand);
        });
    }

    /** Managing a company: members, invitations, the page's sections, switching identity, the push device. */
    private static void brands(StubServer s) {
        // users the brand (the caller) may invite (InviteUser); status 1 once invited or a member
        s.on("getInviteUsers", call -> {
            String brandId = String.valueOf(s.requireLogin(call).get("uid"));
            List<Map<String, Object>> out = new ArrayList<>();
            if (!call.param("page").isEmpty() && !"1".equals(call.param("page"))) {
                return out;
            }
            synchronized (s.list("users")) {
                for (Map<String, Object> user : s.list("users")) {
                    String uid = String.valueOf(user.get("uid"));
                    if ("5".equals(String.valueOf(user.get("role"))) || !String.valueOf(user.get("nick_name")).toLowerCase()
                            .contains(call.param("key").toLowerCase())) {
                        continue;
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("uid", uid);
                    row.put("nick_name", user.get("nick_name"));
                    row.put("usr_pic", user.get("headpic"));
                    row.put("role", Integer.valueOf(String.valueOf(user.get("role"))));
                    row.put("isauth", 0);
                    row.put("auth_icon", "");
                    row.put("unit", user.getOrDefault("unit", ""));
                    row.put("dutyname", user.getOrDefault("duty", ""));
                    row.put("status", membership(s, brandId, uid) == null ? 0 : 1);
                    out.add(row);
                }
            }
            return out;
        });
        // the page's sections (BrandSettingInfoData); saveBrandConfig stores them as the JSON list sent
        s.on("getBrandSettings", call -> {
            s.requireLogin(call);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("default_status", "0");
            out.put("config", brandConfig(s, String.valueOf(requireUser(s, call.param("brand_id")).get("uid"))));
            out.put("default_config", brandConfig(s, ""));
            return out;
        });
        s.on("saveBrandConfig", call -> {
            String brandId = String.valueOf(requireManager(s, call, call.param("brand_id")).get("uid"));
            s.list("brand_configs").removeIf(row -> brandId.equals(row.get("brand_id")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("brand_id", brandId);
            row.put("config", new com.google.gson.Gson().fromJson(call.param("config"), List.class));
            s.list("brand_configs").add(row);
            return new LinkedHashMap<String, Object>();
        });
        // the caller answers a brand's invitation: type 1 joins, 2 refuses; answers the caller's company
        s.on("operateBrand", call -> {
            Map<String, Object> brand = requireUser(s, call.param("brand_id"));
            Map<String, Object> member = membership(s, String.valueOf(brand.get("uid")),
                    String.valueOf(s.requireLogin(call).get("uid")));
            if (member == null || !Integer.valueOf(4).equals(member.get("status"))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No invitation");
            }
            member.put("status", "1".equals(call.param("type")) ? 2 : 5);
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(company(s, call, brand));
            return out;
        });
        // a manager changes a member: 1/2 recommended off/on, 3/4 manager off/on, 5 leaves, 6/7 agrees to/refuses
        // an application, 8 withdraws an invitation, 9 invites again, 10 drops a refused invitation
        s.on("changeMemberType", call -> {
            String uid = call.param("uid");
            String brandId = String.valueOf(uid.equals(String.valueOf(s.requireLogin(call).get("uid")))
                    ? requireUser(s, call.param("brand_id")).get("uid") : requireManager(s, call, call.param("brand_id")).get("uid"));
            Map<String, Object> member = membership(s, brandId, uid);
            if (member == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such member");
            }
            String type = call.param("type");
            if ("1".equals(type) || "2".equals(type)) {
                member.put("recommend_status", "2".equals(type) ? "1" : "0");
            } else if ("3".equals(type) || "4".equals(type)) {
                member.put("type", "4".equals(type) ? "2" : "3");
            } else if ("6".equals(type) || "7".equals(type) || "9".equals(type)) {
                member.put("status", "6".equals(type) ? 2 : "7".equals(type) ? 3 : 4);
            } else if ("5".equals(type) || "8".equals(type) || "10".equals(type)) {
                s.list("brand_members").remove(member);
            } else {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such change");
            }
            return new LinkedHashMap<String, Object>();
        });
        s.on("getBrandRelation", call -> {
            s.requireLogin(call);
            Map<String, Object> member = membership(s, call.param("brand_id"), call.param("uid"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("member_status", member == null ? 0 : member.get("status"));
            return out;
        });
        // switching identity (ChangeRoleData): to a company the caller is a member of, or back from it to a member
        s.on("getChangeRole", call -> {
            String me = String.valueOf(s.requireLogin(call).get("uid"));
            Map<String, Object> target = requireUser(s, call.param("brand_id"));
            String uid = String.valueOf(target.get("uid"));
            Map<String, Object> member = membership(s, uid, me);
            Map<String, Object> back = membership(s, me, uid);
            if (!uid.equals(me) && (member == null || !Integer.valueOf(2).equals(member.get("status")))
                    && (back == null || !Integer.valueOf(2).equals(back.get("status")))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Not a member");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("token", s.loginAs(target).get("auth_token"));
            out.put("rongCloudToken", "");
            out.put("nick_name", target.get("nick_name"));
            out.put("role", String.valueOf(target.get("role")));
            return out;
        });
        // the push client id of an identity
        s.on("registerDevice", call -> {
            s.requireLogin(call);
            s.list("devices").removeIf(row -> call.param("uid").equals(row.get("uid")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", call.param("uid"));
            row.put("devicetoken", call.param("devicetoken"));
            row.put("model", call.param("model"));
            s.list("devices").add(row);
            return new LinkedHashMap<String, Object>();
        });
    }

    /** KandV1 groups with their children; a child (and its group) is checked when picks holds its name. */
    private static List<Object> groups(String[][] groups, Object picks) {
        String picked = picks == null ? "" : new com.google.gson.Gson().toJson(picks);
        List<Object> out = new ArrayList<>();
        for (int g = 0; g < groups.length; g++) {
            List<Object> children = new ArrayList<>();
            String check = "0";
            for (int i = 2; i < groups[g].length; i++) {
                Map<String, Object> child = new LinkedHashMap<>();
                child.put("id", groups[g][1] + i);
                child.put("name", groups[g][i]);
                child.put("type", groups[g][1]);
                child.put("check", picked.contains("\"" + groups[g][i] + "\"") ? "1" : "0");
                check = "1".equals(child.get("check")) ? "1" : check;
                children.add(child);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", groups[g][1]);
            row.put("name", groups[g][0]);
            row.put("type", groups[g][1]);
            row.put("check", check);
            row.put("children", children);
            out.add(row);
        }
        return out;
    }

    /** Stores the names of the country, province and city ids sent, looked up in the area list the app ships. */
    private static Map<String, Object> region(StubServer s, StubServer.Call call, String prefix) {
        Map<String, Object> user = s.requireLogin(call);
        String[] keys = {"country", "province", "city"};
        com.google.gson.JsonArray level;
        try {
            level = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                    "src/main/assets/locationInfomation.json")), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (java.io.IOException e) {
            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No area list");
        }
        for (String key : keys) {
            com.google.gson.JsonArray next = null;
            user.put(prefix + key, "");
            for (int i = 0; level != null && i < level.size(); i++) {
                com.google.gson.JsonObject area = level.get(i).getAsJsonObject();
                if (area.get("id").getAsString().equals(call.param(key))) {
                    user.put(prefix + key, area.get(key + "_name").getAsString());
                    next = area.has("item") ? area.getAsJsonArray("item") : null;
                }
            }
            level = next;
        }
        return new LinkedHashMap<String, Object>();
    }

    /** The brand of that id, if the caller is the brand itself or its owner or a manager. */
    private static Map<String, Object> requireManager(StubServer s, StubServer.Call call, String brandId) {
        Map<String, Object> brand = requireUser(s, brandId);
        String me = String.valueOf(s.requireLogin(call).get("uid"));
        Map<String, Object> member = membership(s, String.valueOf(brand.get("uid")), me);
        if (!me.equals(brand.get("uid")) && (member == null || !Integer.valueOf(2).equals(member.get("status"))
                || "3".equals(memberRole(member)))) {
            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Not a manager of this brand");
        }
        return brand;
    }

    /** 1 owner, 2 manager, 3 member. */
    private static String memberRole(Map<String, Object> member) {
        return "1".equals(member.get("type")) || "2".equals(member.get("type")) ? String.valueOf(member.get("type")) : "3";
    }

    /** A brand's sections as saved (all five shown until it saves its own); the defaults for an empty brand id. */
    @SuppressWarnings("unchecked")
    private static List<Object> brandConfig(StubServer s, String brandId) {
        Map<String, Object> saved = s.findBy("brand_configs", "brand_id", brandId);
        if (saved != null) {
            return (List<Object>) saved.get("config");
        }
        List<Object> out = new ArrayList<>();
        for (String[] section : SECTIONS) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("card_type", section[0]);
            card.put("num", "6");
            card.put("sort", "1");
            card.put("style", "1");
            card.put("type", "1");
            card.put("hide", "0");
            card.put("title", section[1]);
            out.add(card);
        }
        return out;
    }

    /** A brand's page (role 5) also carries its shown sections (BrandList; the chefs are its members), the caller's role and invitation. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> sections(StubServer s, StubServer.Call call, Map<String, Object> out) {
        if (!"5".equals(String.valueOf(out.get("role")))) {
            return out;
        }
        String brandId = String.valueOf(out.get("uid"));
        String me = call.user == null ? "" : String.valueOf(call.user.get("uid"));
        List<Map<String, Object>> chefs = new ArrayList<>();
        synchronized (s.list("brand_members")) {
            for (Map<String, Object> row : s.list("brand_members")) {
                Map<String, Object> user = s.findBy("users", "uid", String.valueOf(row.get("uid")));
                if (brandId.equals(row.get("brand_id")) && Integer.valueOf(2).equals(row.get("status")) && user != null) {
                    Map<String, Object> chef = new LinkedHashMap<>();
                    chef.put("uid", user.get("uid"));
                    chef.put("nick_name", user.get("nick_name"));
                    chef.put("usr_pic", user.get("headpic"));
                    chef.put("unit", user.getOrDefault("unit", ""));
                    chefs.add(chef);
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object item : brandConfig(s, brandId)) {
            Map<String, Object> card = (Map<String, Object>) item;
            if (!"1".equals(card.get("hide"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("brand_type", card.get("card_type"));
                row.put("title", card.get("title"));
                row.put("style", card.get("style"));
                row.put("data", "brand_chef".equals(card.get("card_type")) ? chefs : new ArrayList<>());
                list.add(row);
            }
        }
        out.put("list", list);
        Map<String, Object> member = membership(s, brandId, me);
        out.put("member_role", brandId.equals(me) ? "1" : member == null ? "0" : memberRole(member));
        // the caller's open invitation (status 4) from this brand (InviteData), answered through operateBrand
        if (member != null && Integer.valueOf(4).equals(member.get("status"))) {
            Map<String, Object> invite = new LinkedHashMap<>();
            invite.put("brand_id", brandId);
            invite.put("uid", brandId);
            invite.put("nick_name", out.get("nick_name"));
            invite.put("usr_pic", out.get("headpic"));
            invite.put("brief", out.get("brief"));
            invite.put("role", 5);
            invite.put("isauth", Integer.valueOf(String.valueOf(out.getOrDefault("isauth", "0"))));
            invite.put("auth_icon", "");
            out.put("invite_data", invite);
        }
        return out;
    }

    /** An edit endpoint: the request's param is stored as field of the caller's record; answers the profile. */
    private static void setter(StubServer s, String path, String param, String field) {
        s.on(path, call -> {
            Map<String, Object> user = s.requireLogin(call);
            user.put(field, call.param(param));
            return profile(s, call, user);
        });
    }

    /** A brand account as CompanyData reads it. */
    private static Map<String, Object> company(StubServer s, StubServer.Call call, Map<String, Object> brand) {
        String brandId = String.valueOf(brand.get("uid"));
        String me = call.user == null ? "" : String.valueOf(call.user.get("uid"));
        Map<String, Object> member = membership(s, brandId, me);
        int members = 0;
        synchronized (s.list("brand_members")) {
            for (Map<String, Object> row : s.list("brand_members")) {
                if (brandId.equals(row.get("brand_id")) && Integer.valueOf(2).equals(row.get("status"))) {
                    members++;
                }
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("uid", brandId);
        out.put("usr_pic", brand.get("headpic"));
        out.put("usr_pic_url", brand.get("headpic"));
        out.put("nick_name", brand.get("nick_name"));
        out.put("brand_name", brand.get("nick_name"));
        out.put("isauth", String.valueOf(brand.getOrDefault("isauth", "0")));
        out.put("member_status", member == null ? "0" : String.valueOf(member.get("status")));
        out.put("follow", String.valueOf(countFollows(s, "uid", brandId)));
        out.put("funs", String.valueOf(countFollows(s, "follow_user_id", brandId)));
        out.put("member_count", String.valueOf(members));
        out.put("type", brand.getOrDefault("company_type", "1"));
        out.put("brief", brand.get("sign_text"));
        out.put("introduction", brand.getOrDefault("introduction", ""));
        out.put("auth_link", s.baseUrl() + "h5/brand_auth?brand_id=" + brandId);
        return out;
    }

    static Map<String, Object> membership(StubServer s, String brandId, String uid) {
        synchronized (s.list("brand_members")) {
            for (Map<String, Object> row : s.list("brand_members")) {
                if (brandId.equals(row.get("brand_id")) && uid.equals(row.get("uid"))) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The caller's records of a kind. */
    private static List<Map<String, Object>> mine(StubServer s, String kind, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s.list(kind)) {
            for (Map<String, Object> row : s.list(kind)) {
                if (uid.equals(row.get("uid"))) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    private static Map<String, Object> requireMine(StubServer s, String kind, StubServer.Call call) {
        Map<String, Object> row = s.findBy(kind, "id", call.param("id"));
        if (row == null || !row.get("uid").equals(s.requireLogin(call).get("uid"))) {
            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such record");
        }
        return row;
    }

    /** Saves the params as a new record of the caller's (empty id) or over the caller's record with that id. */
    private static Map<String, Object> save(StubServer s, String kind, String uid, StubServer.Call call, String... fields) {
        Map<String, Object> row;
        if (call.param("id").isEmpty()) {
            row = new LinkedHashMap<>();
            row.put("id", java.util.UUID.randomUUID().toString().substring(0, 8));
            row.put("uid", uid);
            s.list(kind).add(row);
        } else {
            row = requireMine(s, kind, call);
        }
        for (String field : fields) {
            row.put(field, call.param(field));
        }
        return new LinkedHashMap<String, Object>();
    }

    private static Map<String, Object> delete(StubServer s, String kind, StubServer.Call call) {
        Map<String, Object> row = requireMine(s, kind, call);
        s.list(kind).remove(row);
        return new LinkedHashMap<String, Object>();
    }

    // ---------------------------------------------------------------- records

    private static void seed(StubServer s) {
        // not verified (isauth "0"), basic data complete (is_user_basic_auth "1")
        synchronized (s.list("users")) {
            for (Map<String, Object> user : s.list("users")) {
                user.putIfAbsent("isauth", "0");
                user.putIfAbsent("is_user_basic_auth", "1");
                // signed up (unix seconds) before the stand-in's other seeded records
                user.putIfAbsent("reg_time", "1700000000");
            }
        }
        if (s.list("pendants").isEmpty()) {
            String[][] pendants = {{"1", "Golden Spoon", "1"}, {"2", "Copper Pot", "1"}, {"3", "Star Chef", "2"}};
            for (String[] p : pendants) {
                Map<String, Object> pendant = new LinkedHashMap<>();
                pendant.put("id", p[0]);
                pendant.put("pendant_id", p[0]);
                pendant.put("title", p[1]);
                pendant.put("pic", s.baseUrl() + "img/pendant" + p[0] + ".png");
                pendant.put("type", p[2]);
                pendant.put("text_time", "");
                pendant.put("is_new", 0);
                s.list("pendants").add(pendant);
            }
        }
        if (s.list("head_bgs").isEmpty()) {
            for (String name : new String[] {"bg1", "bg2", "bg3"}) {
                Map<String, Object> bg = new LinkedHashMap<>();
                bg.put("name", name);
                bg.put("url", s.baseUrl() + "img/" + name + ".png");
                s.list("head_bgs").add(bg);
            }
        }
        if (s.findBy("users", "uid", "1004") == null) {
            Map<String, Object> hotel = new LinkedHashMap<>();
            hotel.put("uid", "1004");
            hotel.put("telphone", "13800000004");
            hotel.put("country_code", "86");
            hotel.put("password", "fig321");
            hotel.put("nick_name", "Harbour Hotel");
            hotel.put("headpic", s.baseUrl() + "img/avatar4.png");
            hotel.put("sex", "0");
            hotel.put("role", "6");
            hotel.put("region", "1");
            hotel.put("sign_text", "Rooms and a kitchen.");
            hotel.put("isauth", "0");
            hotel.put("is_user_basic_auth", "1");
            s.list("users").add(hotel);
        }
    }

    static Map<String, Object> requireUser(StubServer s, String uid) {
        Map<String, Object> user = s.findBy("users", "uid", uid);
        if (user == null) {
            throw new StubServer.Fail(404, "No such user");
        }
        return user;
    }

    /** A user as UserCenterData reads it; follow_status as seen by the caller (0 none, 1 following, 2 both, 3 fan). */
    static Map<String, Object> profile(StubServer s, StubServer.Call call, Map<String, Object> user) {
        Map<String, Object> out = StubServer.publicUser(user);
        String uid = String.valueOf(user.get("uid"));
        out.put("uid", uid);
        out.put("head_pic", user.get("headpic"));
        out.put("head_pic_big", user.get("headpic"));
        out.put("brief", user.get("sign_text"));
        String me = call.user == null ? "" : String.valueOf(call.user.get("uid"));
        boolean iFollow = s.isFollowing(me, uid);
        boolean theyFollow = s.isFollowing(uid, me);
        out.put("follow_status", iFollow && theyFollow ? "2" : iFollow ? "1" : theyFollow ? "3" : "0");
        out.put("follow_count", String.valueOf(countFollows(s, "uid", uid)));
        out.put("funs_count", String.valueOf(countFollows(s, "follow_user_id", uid)));
        out.put("praise_count", String.valueOf(worksLikes(s, uid)));
        // the points the points center and the mall keep on the user
        out.put("integral", String.valueOf(user.get("integral") == null ? 0 : user.get("integral")).replaceAll("\\.0$", ""));
        out.put("food_count", String.valueOf(WorksEndpoints.countWorks(s, uid, "1")));
        out.put("muse_count", String.valueOf(WorksEndpoints.countWorks(s, uid, "2")));
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("share_link", s.baseUrl() + "h5/user?uid=" + uid);
        share.put("share_img", user.get("headpic"));
        share.put("share_title", user.get("nick_name"));
        share.put("share_desc", user.get("sign_text") == null ? "" : user.get("sign_text"));
        out.put("share", share);
        // the verification page an unverified user's change-cover row opens
        out.put("auth_link", s.baseUrl() + "h5/verify.html");
        return out;
    }

    /** Users on the other end of uid's follow rows (page 1 holds them all), filtered by keyword. */
    private static List<Map<String, Object>> followRows(StubServer s, StubServer.Call call, String mine, String theirs) {
        String uid = call.param("uid");
        String me = call.user == null ? "" : String.valueOf(call.user.get("uid"));
        List<String> others = new ArrayList<>();
        synchronized (s.list("follows")) {
            for (Map<String, Object> row : s.list("follows")) {
                if (uid.equals(row.get(mine))) {
                    others.add(String.valueOf(row.get(theirs)));
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        if (!call.param("page").isEmpty() && !"1".equals(call.param("page"))) {
            return out;
        }
        for (String other : others) {
            Map<String, Object> user = s.findBy("users", "uid", other);
            if (user == null || !String.valueOf(user.get("nick_name")).toLowerCase()
                    .contains(call.param("keyword").toLowerCase())) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", other);
            row.put("nick_name", user.get("nick_name"));
            row.put("headpic", user.get("headpic"));
            boolean iFollow = s.isFollowing(me, other);
            boolean theyFollow = s.isFollowing(other, me);
            row.put("fs", iFollow && theyFollow ? 2 : iFollow ? 1 : 0);
            row.put("unit_duty", "");
            row.put("add_time", "");
            out.add(row);
        }
        return out;
    }

    /** The likes the user's works hold, as postAction counts them on each work. */
    private static long worksLikes(StubServer s, String uid) {
        long n = 0;
        synchronized (s.list("works")) {
            for (Map<String, Object> w : s.list("works")) {
                if (uid.equals(String.valueOf(w.get("uid")))) {
                    n += WorksEndpoints.num(w.get("praise_times"));
                }
            }
        }
        return n;
    }

    private static int countFollows(StubServer s, String key, String uid) {
        int n = 0;
        synchronized (s.list("follows")) {
            for (Map<String, Object> row : s.list("follows")) {
                if (uid.equals(row.get(key))) {
                    n++;
                }
            }
        }
        return n;
    }

    private static void follow(StubServer s, String uid, String other) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", uid);
        row.put("follow_user_id", other);
        s.list("follows").add(row);
    }

    private static void unfollow(StubServer s, String uid, String other) {
        s.list("follows").removeIf(row -> uid.equals(row.get("uid")) && other.equals(row.get("follow_user_id")));
    }
}
