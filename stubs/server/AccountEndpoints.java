/*
 * Part of the stand-in for the app's own backend API server (see StubServer): the account's own calls after sign-in.
 * The start route for a user who has not completed the profile (initialization's open_router), the profile steps
 * (basic info, job, good cuisines and their list, interests), the change-password and forgotten-password codes and
 * the new password, the device's push id, changing the bound phone, third-party accounts (login, binding to a phone,
 * bind info, unbinding), the real-name check, and the account deletion check and deletion. It answers from StubServer's store; a user signed up by SMS code carries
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
            out.put("xiaoqiweixin", ((Map<String, Object>) s.singles.get("init")).get("xiaoqiweixin"));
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
                user.put("headpic", s.baseUrl() + "oss/" + call.param("usr_pic"));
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

        // forgotten password: a code to the phone of an account, its check, then the new password, which logs in
        s.on("sendFindPasswordCode", call -> {
            if (s.findBy("users", "telphone", call.param("telphone")) == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No account has this phone number");
            }
            sendCode(s, random, StubServer.countryCode(call), call.param("telphone"));
            return new LinkedHashMap<String, Object>();
        });
        s.on("verifyFindPasswordCode", call -> {
            String key = StubServer.countryCode(call) + "-" + call.param("telphone");
            checkCode(s, key, call.param("telphone_code"));
            verified.add(key);
            return new LinkedHashMap<String, Object>();
        });
        s.on("resetPassword", call -> {
            Map<String, Object> user = s.findBy("users", "telphone", call.param("telphone"));
            if (user == null || !verified.remove(StubServer.countryCode(call) + "-" + call.param("telphone"))) {
                throw new StubServer.Fail(StubServer.CODE_WRONG_CODE, "Please verify your phone number first");
            }
            if (call.param("password").isEmpty() || !call.param("password").equals(call.param("re_password"))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "The passwords do not match");
            }
            user.put("password_md5", call.param("password"));
            return s.loginAs(user);
        });

        // the push client id of the device the user logs in on (none when the push service gave no id)
        s.on("postDeviceToken", call -> {
            String uid = call.user == null ? "0" : String.valueOf(call.user.get("uid"));
            Map<String, Object> device = s.findBy("devices", "uid", uid);
            if (device == null) {
                device = new LinkedHashMap<>();
                device.put("uid", uid);
                s.list("devices").add(device);
            }
            device.put("devicetoken", call.param("devicetoken"));
            device.put("model", call.param("model"));
            return new LinkedHashMap<String, Object>();
        });

        // change the phone: the account proves itself by a code to the old phone or by its password, then a code
        // to the new number binds it
        Set<String> provedOld = ConcurrentHashMap.newKeySet();
        Map<String, String> newTel = new ConcurrentHashMap<>();
        s.on("sendOldTelCode", call -> {
            Map<String, Object> user = s.requireLogin(call);
            sendCode(s, random, String.valueOf(user.getOrDefault("country_code", "86")), String.valueOf(user.get("telphone")));
            return new LinkedHashMap<String, Object>();
        });
        s.on("changeMobile/verifySms", call -> {
            Map<String, Object> user = s.requireLogin(call);
            checkCode(s, user.getOrDefault("country_code", "86") + "-" + user.get("telphone"), call.param("code"));
            provedOld.add(String.valueOf(user.get("uid")));
            return new LinkedHashMap<String, Object>();
        });
        s.on("bindNewTel", call -> {
            Map<String, Object> user = s.requireLogin(call);
            if (!call.param("mobile").equals(String.valueOf(user.get("telphone")))
                    || !call.param("password").equalsIgnoreCase(password(user))) {
                throw new StubServer.Fail(StubServer.CODE_WRONG_PASSWORD, "Wrong phone number or password");
            }
            provedOld.add(String.valueOf(user.get("uid")));
            return new LinkedHashMap<String, Object>();
        });
        s.on("sendBindNewTelCode", call -> {
            Map<String, Object> user = s.requireLogin(call);
            if (!provedOld.contains(String.valueOf(user.get("uid")))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Please verify your current phone number first");
            }
            requireFree(s, call.param("mobile"));
            sendCode(s, random, StubServer.countryCode(call), call.param("mobile"));
            newTel.put(String.valueOf(user.get("uid")), StubServer.countryCode(call) + "-" + call.param("mobile"));
            return new LinkedHashMap<String, Object>();
        });
        s.on("bindNewTelApi", call -> {
            Map<String, Object> user = s.requireLogin(call);
            String key = newTel.get(String.valueOf(user.get("uid")));
            if (key == null || !provedOld.contains(String.valueOf(user.get("uid")))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Please verify your current phone number first");
            }
            checkCode(s, key, call.param("code"));
            setTel(s, user, key);
            provedOld.remove(String.valueOf(user.get("uid")));
            newTel.remove(String.valueOf(user.get("uid")));
            return new LinkedHashMap<String, Object>();
        });
        // the withdrawal's new number (BindNewNumberActivity): a code to it, then the bind with that code
        s.on("account/send_code_bind_telphone", call -> {
            s.requireLogin(call);
            requireFree(s, call.param("telphone"));
            sendCode(s, random, StubServer.countryCode(call), call.param("telphone"));
            return new LinkedHashMap<String, Object>();
        });
        s.on("bindNewPhone", call -> {
            Map<String, Object> user = s.requireLogin(call);
            String key = StubServer.countryCode(call) + "-" + call.param("telphone");
            requireFree(s, call.param("telphone"));
            checkCode(s, key, call.param("code"));
            setTel(s, user, key);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("region", user.getOrDefault("region", "1"));
            return out;
        });

        // third-party accounts (rtype 6 WeChat, 4 Weibo, 3 QQ, 10 LINE): login by a bound account; else the app asks
        // for a phone (code 56), whose code binds the account to the phone's user (a new one if none) and logs in
        s.on("account/other_login", call -> {
            Map<String, Object> user = s.findBy("users", platform(call.param("rtype")) + "_openid", call.param("openid"));
            if (call.param("openid").isEmpty() || user == null) {
                throw new StubServer.Fail(56, "Please bind a phone number");
            }
            return s.loginAs(user);
        });
        s.on("sendBindTelCode", call -> {
            sendCode(s, random, StubServer.countryCode(call), call.param("telphone"));
            return new LinkedHashMap<String, Object>();
        });
        s.on("bindTel", call -> {
            sendCode(s, random, StubServer.countryCode(call), call.param("telphone"));
            return new LinkedHashMap<String, Object>();
        });
        s.on("bindThirdParty", call -> {
            checkCode(s, StubServer.countryCode(call) + "-" + call.param("telphone"), call.param("telphone_code"));
            Map<String, Object> user = s.findBy("users", "telphone", call.param("telphone"));
            if (user == null) {
                user = new LinkedHashMap<>();
                user.put("uid", String.valueOf(2000 + s.list("users").size()));
                user.put("telphone", call.param("telphone"));
                user.put("country_code", StubServer.countryCode(call));
                user.put("password", "");
                user.put("open_router", "gc_router_basic_info");
                user.put("nick_name", call.param("nickname"));
                user.put("headpic", call.param("headpic"));
                user.put("sex", call.param("sex"));
                user.put("role", "1");
                user.put("region", "1");
                user.put("reg_time", String.valueOf(System.currentTimeMillis() / 1000));
                s.list("users").add(user);
            }
            user.put(platform(call.param("rtype")) + "_openid", call.param("openid"));
            user.put(platform(call.param("rtype")) + "_nickname", call.param("nickname"));
            return s.loginAs(user);
        });
        // the account's phone and the third-party accounts bound to it; unbinding one
        s.on("account/bind_info", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> out = new LinkedHashMap<>();
            Map<String, Object> tel = new LinkedHashMap<>();
            tel.put("country_code", user.getOrDefault("country_code", "86"));
            tel.put("telphone", user.get("telphone"));
            tel.put("binded", user.get("telphone") == null ? "0" : "1");
            out.put("telphone", tel);
            for (String name : new String[]{"wechat", "sina", "qq", "line"}) {
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("binded", user.get(name + "_openid") == null ? "0" : "1");
                state.put("nickname", user.getOrDefault(name + "_nickname", ""));
                out.put(name, state);
            }
            boolean walletEmpty = Double.parseDouble(String.valueOf(user.getOrDefault("wallet", "0"))) <= 0;
            out.put("user_logout_status", walletEmpty ? "1" : "0");
            out.put("android_logout_status", walletEmpty ? "1" : "0");
            return out;
        });
        s.on("account/unbind", call -> {
            Map<String, Object> user = s.requireLogin(call);
            if (user.remove(platform(call.param("type")) + "_openid") == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "This account is not bound");
            }
            user.remove(platform(call.param("type")) + "_nickname");
            return new LinkedHashMap<String, Object>();
        });

        // real-name check before a withdrawal: the name and ID number are kept; code 74 when already checked
        s.on("account/realname_auth", call -> {
            Map<String, Object> user = s.requireLogin(call);
            if ("1".equals(String.valueOf(user.get("is_realname_auth")))) {
                throw new StubServer.Fail(74, "Your real name is already verified");
            }
            if (call.param("realname").trim().isEmpty() || !call.param("number").matches("\\d{17}[\\dXx]")) {
                throw new StubServer.Fail(2, "The name and ID number do not match");
            }
            user.put("realname", call.param("realname").trim());
            user.put("id_number", call.param("number"));
            user.put("is_realname_auth", "1");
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

    static List<Object> cuisines(StubServer s) {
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

    /** Sends an SMS code (printed to the log in place of the SMS gateway) and keeps it for the number. */
    private static void sendCode(StubServer s, Random random, String countryCode, String telphone) {
        if (telphone.trim().isEmpty()) {
            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Please enter a phone number");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        s.codes.put(countryCode + "-" + telphone, code);
        StubServer.log("SMS code for +" + countryCode + " " + telphone + ": " + code);
    }

    /** The code last sent to country_code + "-" + telphone must be the one given; it is used up. */
    private static void checkCode(StubServer s, String key, String code) {
        String sent = s.codes.get(key);
        if (sent == null || !sent.equals(code)) {
            throw new StubServer.Fail(StubServer.CODE_WRONG_CODE, "Wrong verification code");
        }
        s.codes.remove(key);
    }

    private static void requireFree(StubServer s, String telphone) {
        if (s.findBy("users", "telphone", telphone) != null) {
            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "This phone number already has an account");
        }
    }

    /** Binds the number of country_code + "-" + telphone to the user. */
    private static void setTel(StubServer s, Map<String, Object> user, String key) {
        requireFree(s, key.substring(key.indexOf('-') + 1));
        user.put("country_code", key.substring(0, key.indexOf('-')));
        user.put("telphone", key.substring(key.indexOf('-') + 1));
    }

    /** md5 of the user's password, as the app sends it. */
    private static String password(Map<String, Object> user) {
        return String.valueOf(user.getOrDefault("password_md5", StubServer.md5(String.valueOf(user.get("password")))));
    }

    /** The store's key of a third-party account type (rtype). */
    private static String platform(String rtype) {
        switch (rtype) {
            case "6":
                return "wechat";
            case "4":
                return "sina";
            case "3":
                return "qq";
            case "10":
                return "line";
            default:
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Unknown account type");
        }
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
