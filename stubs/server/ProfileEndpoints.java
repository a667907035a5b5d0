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
        s.on("user/me", call -> profile(s, call, call.param("uid").isEmpty()
                ? s.requireLogin(call) : requireUser(s, call.param("uid"))));
        s.on("getUserCenterInfo", call -> profile(s, call, requireUser(s, call.param("uid"))));
        s.on("getUserCenter", call -> profile(s, call, s.requireLogin(call)));
        s.on("user/red_notice", call -> {
            s.requireLogin(call);
            return new LinkedHashMap<String, Object>();
        });

        // follows: follow/unfollow are StubServer's; followUser toggles, cancelFollowUser/cancelFollow end one
        s.on("followUser", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            String other = call.param("follow_user_id");
            if (isFollowing(s, uid, other)) {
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
        // following and fans lists of uid (MyFollewBean rows; fs as the caller sees them)
        s.on("user/follow", call -> followRows(s, call, "uid", "follow_user_id"));
        s.on("user/funs", call -> followRows(s, call, "follow_user_id", "uid"));
    }

    // ---------------------------------------------------------------- records

    private static void seed(StubServer s) {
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
        boolean iFollow = isFollowing(s, me, uid);
        boolean theyFollow = isFollowing(s, uid, me);
        out.put("follow_status", iFollow && theyFollow ? "2" : iFollow ? "1" : theyFollow ? "3" : "0");
        out.put("follow_count", String.valueOf(countFollows(s, "uid", uid)));
        out.put("funs_count", String.valueOf(countFollows(s, "follow_user_id", uid)));
        out.put("praise_count", "0");
        out.put("integral", "0");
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
            boolean iFollow = isFollowing(s, me, other);
            boolean theyFollow = isFollowing(s, other, me);
            row.put("fs", iFollow && theyFollow ? 2 : iFollow ? 1 : 0);
            row.put("unit_duty", "");
            row.put("add_time", "");
            out.add(row);
        }
        return out;
    }

    static boolean isFollowing(StubServer s, String uid, String other) {
        synchronized (s.list("follows")) {
            for (Map<String, Object> row : s.list("follows")) {
                if (uid.equals(row.get("uid")) && other.equals(row.get("follow_user_id"))) {
                    return true;
                }
            }
        }
        return false;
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
