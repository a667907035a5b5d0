/*
 * Part of the stand-in for the app's own backend API server (see StubServer): the works endpoints - a work's
 * detail page, its recommendations, view count, likes, collects, follows, comments, reports and tips (the tip's
 * order stays unpaid: the WeChat Pay stand-in never pays), publishing with photos (the upload goes to this server
 * in place of Aliyun OSS), drafts, my works and favorites, and the share count.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WorksEndpoints {

    static void register(StubServer s) {
        // ------------------------------------------------------------ view a work
        s.on("food/food_view", call -> {
            Map<String, Object> work = work(s, call.param("id"));
            return foodView(s, work, call.user);
        });
        s.on("food/recommend", call -> {
            List<Object> out = new ArrayList<>();
            synchronized (s.list("works")) {
                for (Map<String, Object> w : s.list("works")) {
                    if (!String.valueOf(w.get("id")).equals(call.param("id"))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("id", String.valueOf(w.get("id")));
                        row.put("title", w.get("title"));
                        row.put("pic", w.get("pic"));
                        out.add(row);
                    }
                }
            }
            return out;
        });
        // view count
        s.on("addFoodCount", call -> {
            Map<String, Object> work = work(s, call.param("fid"));
            work.put("views", num(work.get("views")) + 1);
            return new LinkedHashMap<String, Object>();
        });
        // delete one's own work
        s.on("food/del_food", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> work = work(s, call.param("id"));
            if (!String.valueOf(work.get("uid")).equals(String.valueOf(user.get("uid")))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Not your work");
            }
            s.list("works").remove(work);
            return new LinkedHashMap<String, Object>();
        });
        // like a work (type 1) or a comment (type 9)
        s.on("postAction", call -> {
            Map<String, Object> user = s.requireLogin(call);
            boolean comment = "9".equals(call.param("type"));
            Map<String, Object> target = comment ? s.findBy("comments", "id", call.param("id")) : work(s, call.param("id"));
            if (target == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "The comment was deleted");
            }
            String key = comment ? "c" + call.param("id") : call.param("id");
            if (findMark(s, "likes", user, key) == null) {
                s.list("likes").add(mark(user, key, call.param("type")));
                String field = comment ? "zan" : "praise_times";
                target.put(field, num(target.get(field)) + 1);
            }
            return new LinkedHashMap<String, Object>();
        });
        // collect / uncollect (a toggle)
        s.on("collect", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> old = findMark(s, "collects", user, call.param("id"));
            if (old != null) {
                s.list("collects").remove(old);
            } else {
                s.list("collects").add(mark(user, call.param("id"), call.param("type")));
            }
            return new LinkedHashMap<String, Object>();
        });
        // follow the author (the same records as ProfileEndpoints' followUser)
        s.on("follow", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            String other = call.param("follow_user_id");
            if (!ProfileEndpoints.isFollowing(s, uid, other)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", uid);
                row.put("follow_user_id", other);
                s.list("follows").add(row);
            }
            return new LinkedHashMap<String, Object>();
        });

        // ------------------------------------------------------------ comments, replies, reports
        if (s.list("comments").isEmpty()) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", "301");
            c.put("food_id", "31");
            c.put("uid", "1002");
            c.put("comment", "Lovely colour!");
            c.put("addtime", "1700000000");
            c.put("zan", 0L);
            c.put("reply", new ArrayList<Object>());
            s.list("comments").add(c);
        }
        s.on("food/food_comment", call -> {
            List<Object> out = new ArrayList<>();
            if (!"1".equals(call.param("page")) && !call.param("page").isEmpty()) {
                return out;
            }
            for (Map<String, Object> c : comments(s, call.param("id"))) {
                Map<String, Object> author = s.findBy("users", "uid", String.valueOf(c.get("uid")));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(c.get("id")));
                row.put("uid", String.valueOf(c.get("uid")));
                row.put("nickname", author == null ? "" : author.get("nick_name"));
                row.put("headpic", author == null ? "" : author.get("headpic"));
                row.put("role", author == null ? "1" : String.valueOf(author.get("role")));
                row.put("comment", c.get("comment"));
                row.put("addtime", String.valueOf(c.get("addtime")));
                row.put("zan", String.valueOf(num(c.get("zan"))));
                row.put("ps", call.user != null && findMark(s, "likes", call.user, "c" + c.get("id")) != null ? "1" : "0");
                row.put("experience", new ArrayList<>());
                row.put("reply", c.get("reply"));
                out.add(row);
            }
            return out;
        });
        // a comment on a work (pid empty) or a reply to a comment (pid = the comment's id)
        s.on("postComment", call -> {
            Map<String, Object> user = s.requireLogin(call);
            if (call.param("comment").trim().isEmpty()) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Please write a comment");
            }
            String id = String.valueOf(400 + s.list("comments").size() + s.list("replies").size());
            Map<String, Object> parent = call.param("pid").isEmpty() ? null : s.findBy("comments", "id", call.param("pid"));
            if (parent == null) {
                work(s, call.param("id"));
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", id);
                c.put("food_id", call.param("id"));
                c.put("uid", String.valueOf(user.get("uid")));
                c.put("comment", call.param("comment"));
                c.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
                c.put("zan", 0L);
                c.put("reply", new ArrayList<Object>());
                s.list("comments").add(c);
            } else {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", id);
                r.put("uid", String.valueOf(user.get("uid")));
                r.put("nickname", user.get("nick_name"));
                r.put("ruid", call.param("ruid"));
                r.put("content", call.param("comment"));
                @SuppressWarnings("unchecked")
                List<Object> replies = (List<Object>) parent.get("reply");
                replies.add(r);
                s.list("replies").add(r);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", id);
            return out;
        });
        // delete one's own comment or reply
        s.on("deleteReply", call -> {
            Map<String, Object> user = s.requireLogin(call);
            String cid = call.param("cid");
            Map<String, Object> c = s.findBy("comments", "id", cid);
            Map<String, Object> r = s.findBy("replies", "id", cid);
            Map<String, Object> row = c != null ? c : r;
            if (row == null || !String.valueOf(user.get("uid")).equals(String.valueOf(row.get("uid")))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Not your comment");
            }
            s.list("comments").remove(c);
            if (r != null) {
                s.list("replies").remove(r);
                synchronized (s.list("comments")) {
                    for (Map<String, Object> parent : s.list("comments")) {
                        ((List<?>) parent.get("reply")).remove(r);
                    }
                }
            }
            return new LinkedHashMap<String, Object>();
        });
        // report a work or a conversation
        s.on("report", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", String.valueOf(user.get("uid")));
            row.put("object_id", call.param("object_id"));
            row.put("object_type", call.param("object_type"));
            row.put("report_type", call.param("report_type"));
            row.put("content", call.param("content"));
            s.list("reports").add(row);
            return new LinkedHashMap<String, Object>();
        });

        // ------------------------------------------------------------ tip an author (WeChat Pay; never paid here)
        s.on("createAppreciateOrder", call -> {
            Map<String, Object> user = s.requireLogin(call);
            work(s, call.param("foodid"));
            String id = "T" + (5000 + s.list("tip_orders").size());
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("order_id", id);
            order.put("uid", String.valueOf(user.get("uid")));
            order.put("foodid", call.param("foodid"));
            order.put("receive_uid", call.param("receive_uid"));
            order.put("price", call.param("price"));
            order.put("paid", false);
            s.list("tip_orders").add(order);
            return id;
        });
        // WeChat prepay parameters for an order; the payment itself only WeChat could make
        s.on("createWxPay", call -> {
            s.requireLogin(call);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("appid", "YOUR_WECHAT_APP_ID");
            out.put("partnerid", "1900000000");
            out.put("prepayid", "wx" + call.param("order_id"));
            out.put("noncestr", StubServer.md5(call.param("order_id")).substring(0, 16));
            out.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            out.put("wxpackage", "Sign=WXPay");
            out.put("sign", StubServer.md5("wx" + call.param("order_id")).toUpperCase());
            return out;
        });
        StubServer.Handler unpaid = call -> {
            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "The order is not paid");
        };
        s.on("queryWxPayResult", unpaid);
        s.on("checkWxPayResult", unpaid);
        s.on("checkFicPayResult", unpaid);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> work(StubServer s, String id) {
        Map<String, Object> work = s.findBy("works", "id", id);
        if (work == null) {
            throw new StubServer.Fail(StubServer.CODE_UNKNOWN_PATH, "The work was deleted");
        }
        return work;
    }

    /** The FoodView bean FoodDetailActivity reads. */
    static Map<String, Object> foodView(StubServer s, Map<String, Object> work, Map<String, Object> viewer) {
        String id = String.valueOf(work.get("id"));
        Map<String, Object> author = s.findBy("users", "uid", String.valueOf(work.get("uid")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("uid", String.valueOf(work.get("uid")));
        out.put("nick_name", author == null ? "" : author.get("nick_name"));
        out.put("headpic", author == null ? "" : author.get("headpic"));
        out.put("role", author == null ? "1" : String.valueOf(author.get("role")));
        out.put("food_name", work.get("title"));
        out.put("content", work.get("content") == null ? "" : work.get("content"));
        out.put("work_type", work.get("work_type") == null ? "1" : String.valueOf(work.get("work_type")));
        List<Object> pics = new ArrayList<>();
        Map<String, Object> pic = new LinkedHashMap<>();
        pic.put("foodurl", work.get("pic"));
        pic.put("foodurl_photo", work.get("pic"));
        pic.put("imgname", "");
        pics.add(pic);
        out.put("piclist", pics);
        out.put("zan", String.valueOf(num(work.get("praise_times"))));
        out.put("ps", viewer != null && findMark(s, "likes", viewer, id) != null ? "1" : "0");
        out.put("likenum", String.valueOf(count(s, "collects", id)));
        out.put("likestatus", viewer != null && findMark(s, "collects", viewer, id) != null ? "1" : "0");
        out.put("fs", viewer != null && ProfileEndpoints.isFollowing(s, String.valueOf(viewer.get("uid")), String.valueOf(work.get("uid"))) ? "1" : "0");
        out.put("comment_sum", String.valueOf(comments(s, id).size()));
        out.put("commentnum", String.valueOf(comments(s, id).size()));
        out.put("views", String.valueOf(num(work.get("views"))));
        Map<String, Object> trial = new LinkedHashMap<>();
        trial.put("id", "");
        trial.put("trial_title", "");
        out.put("trial", trial);
        out.put("is_look", "1");
        out.put("point_out", "0");
        out.put("point_count", String.valueOf(count(s, "tips_paid", id)));
        out.put("vendor", new ArrayList<>());
        out.put("completion", "100");
        out.put("not_edit", "0");
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("share_link", s.baseUrl() + "h5/food/" + id);
        share.put("share_img", work.get("pic"));
        share.put("share_title", work.get("title"));
        share.put("share_desc", work.get("content") == null ? "" : work.get("content"));
        out.put("share", share);
        return out;
    }

    static List<Map<String, Object>> comments(StubServer s, String workId) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s.list("comments")) {
            for (Map<String, Object> c : s.list("comments")) {
                if (workId.equals(String.valueOf(c.get("food_id")))) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    static Map<String, Object> mark(Map<String, Object> user, String id, String type) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", String.valueOf(user.get("uid")));
        row.put("id", id);
        row.put("type", type);
        return row;
    }

    static Map<String, Object> findMark(StubServer s, String kind, Map<String, Object> user, String id) {
        synchronized (s.list(kind)) {
            for (Map<String, Object> row : s.list(kind)) {
                if (String.valueOf(user.get("uid")).equals(row.get("uid")) && id.equals(row.get("id"))) {
                    return row;
                }
            }
        }
        return null;
    }

    static int count(StubServer s, String kind, String id) {
        int n = 0;
        synchronized (s.list(kind)) {
            for (Map<String, Object> row : s.list(kind)) {
                if (id.equals(String.valueOf(row.get("id")))) {
                    n++;
                }
            }
        }
        return n;
    }

    static long num(Object value) {
        if (value == null || String.valueOf(value).isEmpty()) {
            return 0;
        }
        return Long.parseLong(String.valueOf(value));
    }
}
