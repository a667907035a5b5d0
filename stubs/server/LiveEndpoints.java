/*
 * Part of the backend stand-in (see StubServer): the live show list, detail and sign-up (the live
 * room itself is StubServer.registerLiveRoom), articles and news and topic discussions. A free
 * show signs the user up at once; a paid one gets an unpaid order, and nothing here ever marks an order paid; a paid
 * article stays locked.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LiveEndpoints {
    private LiveEndpoints() {
    }

    static void register(StubServer s) {
        seed(s);
        registerNews(s);
        registerTopics(s);
        registerWxPay(s);
        // the live categories (Live4AllActivity's tabs)
        s.on("live/type_list", call -> s.list("live_types"));
        // one category's shows: live now, upcoming, finished; later pages only add finished ones (none here)
        s.on("live/index", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            List<Object> living = new ArrayList<>();
            List<Object> belive = new ArrayList<>();
            List<Object> lived = new ArrayList<>();
            if (call.param("page").isEmpty() || "1".equals(call.param("page"))) {
                synchronized (s.list("lives")) {
                    for (Map<String, Object> live : s.list("lives")) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("id", String.valueOf(live.get("id")));
                        row.put("name", live.get("title"));
                        row.put("pictop", live.get("cover"));
                        row.put("uid", String.valueOf(live.get("uid")));
                        row.put("livestate", String.valueOf(live.get("state")));
                        row.put("price", price(live));
                        row.put("signupnum", String.valueOf(signUps(s, String.valueOf(live.get("id")))));
                        row.put("livingpeoplecount", "0");
                        row.put("historypeoplecount", "0");
                        row.put("time_info", "");
                        String state = String.valueOf(live.get("state"));
                        ("1".equals(state) ? living : "0".equals(state) ? belive : lived).add(row);
                    }
                }
            }
            out.put("living", living);
            out.put("belive", belive);
            out.put("lived", lived);
            return out;
        });
        // a show's detail (LiveDetailActivity)
        s.on("liveShow/detail", call -> {
            Map<String, Object> live = s.requireLive(call.param("id"));
            String id = String.valueOf(live.get("id"));
            long begin = System.currentTimeMillis() / 1000 + ("0".equals(String.valueOf(live.get("state"))) ? 86400 : -600);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", Long.parseLong(id));
            out.put("name", live.get("title"));
            out.put("begin_time", begin);
            out.put("end_time", begin + 3600);
            out.put("pic_top", live.get("cover"));
            out.put("live_state", Integer.parseInt(String.valueOf(live.get("state"))));
            out.put("share_des", "");
            out.put("sign_up_num", signUps(s, id));
            out.put("history_people_count", 0);
            out.put("living_people_count", 0);
            out.put("price", price(live));
            out.put("sign_up_status", call.user != null && signedUp(s, id, String.valueOf(call.user.get("uid"))) ? 1 : 0);
            out.put("pay_msg", "Sign-up is open until the show starts.");
            out.put("is_fic", 0);
            out.put("integral", 0);
            out.put("replay_is_ready", 0);
            out.put("live_share_img", "");
            List<Object> anchors = new ArrayList<>();
            Map<String, Object> anchor = s.findBy("users", "uid", String.valueOf(live.get("uid")));
            if (anchor != null) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("uid", Long.parseLong(String.valueOf(anchor.get("uid"))));
                card.put("nick_name", anchor.get("nick_name"));
                card.put("usr_pic", anchor.get("headpic"));
                card.put("isFollow", 0);
                anchors.add(card);
            }
            out.put("anchor", anchors);
            out.put("like_num", 0);
            out.put("like_status", 0);
            return out;
        });
        // a show's introduction (HTML)
        s.on("liveShow/content", call -> {
            Map<String, Object> live = s.requireLive(call.param("id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("content", "<p>" + live.get("title") + "</p>");
            return out;
        });
        // a finished show's replay (LiveVideoActivity): the video on the stand-in's host
        s.on("liveShow/replay", call -> {
            Map<String, Object> live = s.requireLive(call.param("id"));
            String id = String.valueOf(live.get("id"));
            long begin = System.currentTimeMillis() / 1000 - 86400;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", Long.parseLong(id));
            out.put("name", live.get("title"));
            out.put("type_name", "");
            out.put("begin_time", begin);
            out.put("end_time", begin + 3600);
            out.put("pic_top", live.get("cover"));
            out.put("live_state", Integer.parseInt(String.valueOf(live.get("state"))));
            out.put("price", price(live));
            out.put("sign_up_status", call.user != null && signedUp(s, id, String.valueOf(call.user.get("uid"))) ? 1 : 0);
            out.put("video_length", 3600);
            out.put("live_url", s.baseUrl() + "live/" + id + "/replay.m3u8");
            out.put("replay_is_ready", "2".equals(String.valueOf(live.get("state"))) ? 1 : 0);
            out.put("chat_room_id", Long.parseLong(id));
            out.put("like_num", 0);
            out.put("like_status", 0);
            out.put("is_fic", 0);
            return out;
        });
        // the quick phrases offered in a replay's chat box
        s.on("phrase/get", call -> {
            List<Object> out = new ArrayList<>();
            for (String text : new String[]{"Looks delicious!", "Thank you, chef!"}) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("content", text);
                out.add(row);
            }
            return out;
        });
        // whether the user signed up and whether the show is live now
        s.on("liveShow/state", call -> {
            Map<String, Object> live = s.requireLive(call.param("id"));
            String id = String.valueOf(live.get("id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", Integer.parseInt(id));
            out.put("sign_up_status", call.user != null && signedUp(s, id, String.valueOf(call.user.get("uid"))) ? 1 : 0);
            out.put("live_state", Integer.parseInt(String.valueOf(live.get("state"))));
            return out;
        });
        // sign-up: a free show at once; a paid show (the app sends its price) gets an order that stays unpaid
        s.on("createOrder", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> live = s.requireLive(call.param("liveid"));
            String id = String.valueOf(live.get("id"));
            String uid = String.valueOf(user.get("uid"));
            Map<String, Object> out = new LinkedHashMap<>();
            if (!"0.00".equals(price(live))) {
                if (call.param("price").isEmpty()) {
                    throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Please pay for this live show");
                }
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("order_id", "L" + (5000 + s.list("live_orders").size()));
                order.put("uid", uid);
                order.put("liveid", id);
                order.put("price", price(live));
                order.put("status", "unpaid");
                s.list("live_orders").add(order);
                out.put("order_id", order.get("order_id"));
                out.put("integral_msg", "");
                return out;
            }
            if (!signedUp(s, id, uid)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", uid);
                row.put("liveid", id);
                s.list("live_signups").add(row);
            }
            out.put("order_id", "");
            out.put("integral_msg", "");
            return out;
        });
    }

    /** WeChat Pay for an order (a live show's, type 3): the prepay parameters; only WeChat could pay, so it stays unpaid. */
    private static void registerWxPay(StubServer s) {
        s.on("getWxPayParams", call -> {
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
        s.on("queryPayResult", call -> {
            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "The order is not paid");
        });
    }

    /** Topic discussions: a topic with its dynamics, newest first (one page holds them all). */
    private static void registerTopics(StubServer s) {
        s.on("topic/view", call -> {
            Map<String, Object> topic = s.findBy("topics", "id", call.param("id"));
            if (topic == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such topic");
            }
            List<Object> list = new ArrayList<>();
            List<Object> joined = new ArrayList<>();
            List<String> uids = new ArrayList<>();
            if (call.param("p").isEmpty() || "1".equals(call.param("p"))) {
                synchronized (s.list("dynamics")) {
                    for (Map<String, Object> dynamic : s.list("dynamics")) {
                        if (!String.valueOf(topic.get("id")).equals(String.valueOf(dynamic.get("topic_id")))) {
                            continue;
                        }
                        String uid = String.valueOf(dynamic.get("uid"));
                        Map<String, Object> user = s.findBy("users", "uid", uid);
                        Map<String, Object> author = new LinkedHashMap<>();
                        author.put("uid", uid);
                        author.put("headpic", user == null ? "" : user.get("headpic"));
                        author.put("nick_name", user == null ? "" : user.get("nick_name"));
                        author.put("unit_duty", "");
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("id", String.valueOf(dynamic.get("id")));
                        row.put("uid", uid);
                        row.put("author", author);
                        row.put("content", dynamic.get("content"));
                        row.put("addtime", String.valueOf(dynamic.get("addtime")));
                        row.put("comment_sum", String.valueOf(dynamic.get("comment_sum")));
                        row.put("commentnum", String.valueOf(dynamic.get("comment_sum")));
                        row.put("zan", String.valueOf(dynamic.get("zan")));
                        row.put("fs", "0");
                        row.put("ps", "0");
                        list.add(0, row);
                        if (!uids.contains(uid)) {
                            uids.add(uid);
                            Map<String, Object> join = new LinkedHashMap<>();
                            join.put("headpic", author.get("headpic"));
                            joined.add(join);
                        }
                    }
                }
            }
            Map<String, Object> head = new LinkedHashMap<>();
            head.put("id", String.valueOf(topic.get("id")));
            head.put("name", topic.get("name"));
            head.put("toppic", topic.get("pic"));
            head.put("content", topic.get("content"));
            head.put("join_num", String.valueOf(uids.size()));
            head.put("joinuserlist", joined);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("topic", head);
            out.put("list", list);
            return out;
        });
    }

    /** News: the article's data, its H5 content (asked by the page through the bridge) and paying for it. */
    private static void registerNews(StubServer s) {
        s.on("news/info", call -> {
            Map<String, Object> news = requireNews(s, call.param("id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", String.valueOf(news.get("id")));
            out.put("news_title", news.get("title"));
            out.put("title", news.get("title"));
            out.put("pic", news.get("pic"));
            out.put("is_allow", paid(news) ? 0 : 1);
            out.put("integral", paid(news) ? Integer.parseInt(String.valueOf(news.get("integral"))) : 0);
            out.put("available_integral", "0");
            out.put("like_status", "0");
            out.put("like_num", "0");
            out.put("ps", "0");
            out.put("zan", "0");
            out.put("comment_sum", "0");
            out.put("comments", new ArrayList<>());
            out.put("praise_list", new ArrayList<>());
            out.put("news", new ArrayList<>());
            out.put("fic_info", new ArrayList<>());
            return out;
        });
        // the article's body for the H5 template; a paid one only its opening
        s.on("getFastWebContent", call -> {
            Map<String, Object> news = requireNews(s, call.param("id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("title", news.get("title"));
            out.put("content", paid(news) ? "<p>" + news.get("summary") + "</p>"
                    : "<p>" + news.get("summary") + "</p><p>" + news.get("body") + "</p>");
            out.put("current_lang", "");
            out.put("exist_lang", new ArrayList<>());
            return out;
        });
        s.on("news/comment", call -> new ArrayList<>());
        // a topic article (TopicDetialsActivity): its H5 page on the stand-in's H5 host
        s.on("articles_view", call -> {
            Map<String, Object> article = requireNews(s, call.param("id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", String.valueOf(article.get("id")));
            out.put("news_title", article.get("title"));
            out.put("h5_link", s.baseUrl() + "h5/articles/" + article.get("id") + ".html");
            out.put("like_status", "0");
            out.put("like_num", "0");
            out.put("ps", "0");
            out.put("zan", "0");
            return out;
        });
        // a video news (VideoNewsActivity)
        s.on("videoView", call -> {
            Map<String, Object> video = requireNews(s, call.param("id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", String.valueOf(video.get("id")));
            out.put("title", video.get("title"));
            out.put("info", video.get("summary"));
            out.put("video_url", s.baseUrl() + "video/" + video.get("id") + ".mp4");
            out.put("video_pic", video.get("pic"));
            out.put("likestatus", "0");
            out.put("likenum", "0");
            out.put("ps", "0");
            out.put("zan", "0");
            out.put("comment_sum", "0");
            out.put("comments", new ArrayList<>());
            out.put("praiselist", new ArrayList<>());
            return out;
        });
        // paying points for an article: no user here has the points, so it stays locked
        s.on("fic/buy_news", call -> {
            s.requireLogin(call);
            requireNews(s, call.param("id"));
            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Not enough points to read this article");
        });
    }

    private static Map<String, Object> requireNews(StubServer s, String id) {
        Map<String, Object> news = s.findBy("news", "id", id);
        if (news == null) {
            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such article");
        }
        return news;
    }

    private static boolean paid(Map<String, Object> news) {
        return news.get("integral") != null && !"0".equals(String.valueOf(news.get("integral")));
    }

    private static void addNews(StubServer s, String id, String title, String integral, String summary, String body) {
        if (s.findBy("news", "id", id) == null) {
            Map<String, Object> news = new LinkedHashMap<>();
            news.put("id", id);
            news.put("title", title);
            news.put("pic", s.baseUrl() + "img/news" + id + ".png");
            news.put("integral", integral);
            news.put("summary", summary);
            news.put("body", body);
            s.list("news").add(news);
        }
    }

    /** The categories and the shows the jobs need beside the seed's live show 41 (on now, free); articles; a topic. */
    private static void seed(StubServer s) {
        if (s.list("live_types").isEmpty()) {
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("id", "1");
            type.put("name", "Cooking classes");
            s.list("live_types").add(type);
        }
        addLive(s, "42", "1001", "Bread basics", "0", "0.00");
        addLive(s, "43", "1002", "Knife skills masterclass", "0", "19.90");
        addLive(s, "44", "1002", "Noodle class, the replay", "2", "0.00");
        addNews(s, "101", "Winter soups", "0", "Three soups for cold days.", "Start with a clear stock.");
        addNews(s, "102", "Secrets of a good stock", "50", "What chefs do before the soup.", "Roast the bones first.");
        addNews(s, "111", "A week of school lunches", "0", "Five lunches a child will eat.", "Plan on Sunday.");
        addNews(s, "121", "Folding dumplings", "0", "Three folds in one minute.", "");
        if (s.findBy("topics", "id", "131") == null) {
            Map<String, Object> topic = new LinkedHashMap<>();
            topic.put("id", "131");
            topic.put("name", "Your best winter soup");
            topic.put("pic", s.baseUrl() + "img/topic131.png");
            topic.put("content", "Tell us the soup that keeps you warm.");
            s.list("topics").add(topic);
            Map<String, Object> dynamic = new LinkedHashMap<>();
            dynamic.put("id", "72");
            dynamic.put("uid", "1002");
            dynamic.put("topic_id", "131");
            dynamic.put("content", "Beef noodle soup with a lot of pepper");
            dynamic.put("zan", "4");
            dynamic.put("comment_sum", "0");
            dynamic.put("addtime", "1700001000");
            s.list("dynamics").add(dynamic);
        }
    }

    private static void addLive(StubServer s, String id, String uid, String title, String state, String price) {
        if (s.findBy("lives", "id", id) == null) {
            Map<String, Object> live = new LinkedHashMap<>();
            live.put("id", id);
            live.put("uid", uid);
            live.put("title", title);
            live.put("cover", s.baseUrl() + "img/live" + id + ".png");
            live.put("state", state);
            live.put("price", price);
            s.list("lives").add(live);
        }
    }

    private static String price(Map<String, Object> live) {
        return live.get("price") == null ? "0.00" : String.valueOf(live.get("price"));
    }

    private static boolean signedUp(StubServer s, String liveId, String uid) {
        synchronized (s.list("live_signups")) {
            for (Map<String, Object> row : s.list("live_signups")) {
                if (liveId.equals(row.get("liveid")) && uid.equals(row.get("uid"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int signUps(StubServer s, String liveId) {
        int n = 0;
        synchronized (s.list("live_signups")) {
            for (Map<String, Object> row : s.list("live_signups")) {
                if (liveId.equals(row.get("liveid"))) {
                    n++;
                }
            }
        }
        return n;
    }
}
