/*
 * Part of the stand-in for the app's own backend API server (see StubServer): the account's own calls after sign-in.
 * The start route for a user who has not completed the profile (initialization's open_router), the profile steps
 * (basic info, job, good cuisines and their list, interests), the change-password codes and the new password, and
 * the account deletion check and deletion. It answers from StubServer's store; a user signed up by SMS code carries
 * open_router "gc_router_basic_info" until the steps are saved.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(StubServer s) {
        Random random = new Random();
        // country_code + "-" + telphone whose change-password code was checked
        Set<String> verified = ConcurrentHashMap.newKeySet();

        // startup settings and the web configuration: agreement pages, region, the news template zip (not served
        // here: its download gets the stand-in's unknown-path answer) and no tab skin package
        s.on("getSettings", call -> new LinkedHashMap<String, Object>());
        s.on("getTabZip", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("package_url", "");
            return out;
        });
        s.on("getWebZip", call -> {
            Map<String, Object> news = new LinkedHashMap<>();
            news.put("version", "1");
            news.put("download", s.baseUrl() + "h5/news.zip");
            Map<String, Object> template = new LinkedHashMap<>();
            template.put("news", news);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("template_detail", template);
            out.put("template_base_url", s.baseUrl() + "h5/");
            out.put("server_time", System.currentTimeMillis() / 1000);
            out.put("about_us", s.baseUrl() + "h5/about.html");
            out.put("user_agreement", s.baseUrl() + "h5/agreement.html");
            out.put("privacy_agreement", s.baseUrl() + "h5/privacy.html");
            out.put("community_manage_rule", s.baseUrl() + "h5/rules.html");
            out.put("link_us", s.baseUrl() + "h5/contact.html");
            out.put("system_message", "");
            out.put("xiaoqiweixin", "");
            out.put("area", "1");
            out.put("region", "1");
            out.put("country_code", "86");
            out.put("coefficient", 1);
            return out;
        });

        // start configuration: the profile step the logged-in user has still to complete
        s.on("initialization", call -> {
            Map<String, Object> out = new LinkedHashMap<>((Map<String, Object>) s.singles.get("init"));
            if (call.user != null && call.user.get("open_router") != null) {
                out.put("open_router", call.user.get("open_router"));
            }
            return out;
        });

        // the user's basic info, with the avatar's image name and url the profile steps read
        s.on("account/get_basic_info", call -> {
            Map<String, Object> out = StubServer.publicUser(s.requireLogin(call));
            out.put("img_name", out.get("img_name") == null ? "" : out.get("img_name"));
            out.put("usr_pic", out.get("headpic"));
            return out;
        });

        // profile steps: each saves its fields and answers the step to open next
        s.on("account/submit_user_info", call -> {
            Map<String, Object> user = s.requireLogin(call);
            copy(call, user, "nick_name", "sex", "role");
            if (!call.param("usr_pic").isEmpty()) {
                user.put("img_name", call.param("usr_pic"));
            }
            return next(user, call.param("open_router"));
        });
        s.on("getJobInfo", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("unit", user.get("unit") == null ? "" : user.get("unit"));
            out.put("work_begin_year", user.get("work_begin_year") == null ? "" : user.get("work_begin_year"));
            return out;
        });
        s.on("saveJobInfo", call -> {
            Map<String, Object> user = s.requireLogin(call);
            copy(call, user, "dutyname", "job_type", "unit", "work_begin_year", "experience");
            return next(user, call.param("open_router"));
        });
        // the three cuisine groups (Chinese, Western, other) with the cuisines a cook picks from
        s.on("getCuisineList", call -> cuisines(s));
        // the good-cuisine step: the picked cuisines of one group, as JSON
        s.on("postRouterInfo", call -> {
            Map<String, Object> user = s.requireLogin(call);
            copy(call, user, "cuisine", "cuisine_type");
            return next(user, "gc_router_interest_content");
        });
        s.on("pag/interesting_content", call -> {
            s.requireLogin(call);
            List<Object> out = new ArrayList<>();
            synchronized (s.list("tags")) {
                for (Map<String, Object> tag : s.list("tags")) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("title", tag.get("name"));
                    row.put("pic", s.baseUrl() + "img/tag" + tag.get("id") + ".png");
                    row.put("check", false);
                    out.add(row);
                }
            }
            return out;
        });
        s.on("submitRouterInfo", call -> {
            Map<String, Object> user = s.requireLogin(call);
            copy(call, user, "content");
            return next(user, call.param("open_router").isEmpty() ? "gc_router_welcome" : call.param("open_router"));
        });

        // change password: a code to the user's own phone, its check, then the new password (md5 from the app)
        s.on("sendChangePasswordCode", call -> {
            Map<String, Object> user = s.requireLogin(call);
            if (!call.param("telphone").equals(String.valueOf(user.get("telphone")))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "This is not the phone number of your account");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            s.codes.put(StubServer.countryCode(call) + "-" + call.param("telphone"), code);
            StubServer.log("SMS password code for +" + StubServer.countryCode(call) + " " + call.param("telphone") + ": " + code);
            return new LinkedHashMap<String, Object>();
        });
        s.on("verifyChangePasswordCode", call -> {
            s.requireLogin(call);
            String key = StubServer.countryCode(call) + "-" + call.param("telphone");
            String sent = s.codes.get(key);
            if (sent == null || !sent.equals(call.param("telphone_code"))) {
                throw new StubServer.Fail(StubServer.CODE_WRONG_CODE, "Wrong verification code");
            }
            s.codes.remove(key);
            verified.add(key);
            return new LinkedHashMap<String, Object>();
        });
        s.on("setPassword", call -> {
            Map<String, Object> user = s.requireLogin(call);
            if (!verified.remove(StubServer.countryCode(call) + "-" + call.param("telphone"))) {
                throw new StubServer.Fail(StubServer.CODE_WRONG_CODE, "Please verify your phone number first");
            }
            if (call.param("password").isEmpty() || !call.param("password").equals(call.param("re_password"))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "The passwords do not match");
            }
            user.put("password_md5", call.param("password"));
            return new LinkedHashMap<String, Object>();
        });

        // delete account: the check lists what stands in the way (money left in the wallet), then the deletion
        s.on("account/logout/check", call -> {
            Map<String, Object> user = s.requireLogin(call);
            boolean walletEmpty = Double.parseDouble(String.valueOf(user.getOrDefault("wallet", "0"))) <= 0;
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("type", "wallet");
            wallet.put("status", walletEmpty ? "0" : "1");
            wallet.put("msg", walletEmpty ? "No money left in the wallet" : "Withdraw the money in your wallet first");
            wallet.put("wallet", String.valueOf(user.getOrDefault("wallet", "0")));
            List<Object> reasons = new ArrayList<>();
            reasons.add(wallet);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("can_logout", walletEmpty ? "1" : "0");
            out.put("reasons", reasons);
            return out;
        });
        s.on("account/logout_account", call -> {
            Map<String, Object> user = s.requireLogin(call);
            if (Double.parseDouble(String.valueOf(user.getOrDefault("wallet", "0"))) > 0) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Withdraw the money in your wallet first");
            }
            String uid = String.valueOf(user.get("uid"));
            s.list("users").remove(user);
            s.tokens.values().removeIf(uid::equals);
            StubServer.log("user " + uid + " deleted");
            return new LinkedHashMap<String, Object>();
        });
    }

    private static List<Object> cuisines(StubServer s) {
        String[][] groups = {{"1", "Chinese", "Sichuan", "Cantonese", "Hunan"}, {"2", "Western", "French", "Italian", "Spanish"},
                {"3", "Other", "Japanese", "Thai", "Indian"}};
        List<Object> out = new ArrayList<>();
        for (String[] group : groups) {
            List<Object> children = new ArrayList<>();
            for (int i = 2; i < group.length; i++) {
                Map<String, Object> child = new LinkedHashMap<>();
                child.put("id", group[0] + i);
                child.put("name", group[i]);
                child.put("type", group[0]);
                child.put("check", "0");
                children.add(child);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", group[0]);
            row.put("name", group[1]);
            row.put("type", group[0]);
            row.put("pic", s.baseUrl() + "img/cuisine" + group[0] + ".png");
            row.put("desc", "100");
            row.put("children", children);
            out.add(row);
        }
        return out;
    }

    private static void copy(StubServer.Call call, Map<String, Object> user, String... keys) {
        for (String key : keys) {
            if (call.params.containsKey(key)) {
                user.put(key, call.param(key));
            }
        }
    }

    /** BackData: the step to open next, which the user keeps as the start route until it is done. */
    private static Map<String, Object> next(Map<String, Object> user, String router) {
        if (router.startsWith("gc_router_welcome")) {
            user.remove("open_router");
        } else {
            user.put("open_router", router);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("next_router", router);
        out.put("button_msg", "");
        out.put("integral_info_alert_msg", null);
        return out;
    }
}
