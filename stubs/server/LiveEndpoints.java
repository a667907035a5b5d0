/*
 * Part of the backend stand-in (see StubServer): the live show list, detail and sign-up (the live
 * room itself is StubServer.registerLiveRoom), articles and news and topic discussions. A free
 * show signs the user up at once (one with a points price when the user pays its points); a paid one gets an unpaid
 * order, and nothing here ever marks an order paid; a paid
 * article opens for a user who pays its points (the app's own currency) and stays locked for others.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds a StubServer's handlers for live shows, news articles, topic dynamics and WeChat Pay
 * parameters, all reading and writing the server's named lists of string-keyed maps, which are
 * walked while holding a lock on the list. register seeds first, adding the categories, shows,
 * articles and topic 131 only where their ids are absent, then adds the route groups.
 * registerTopics keeps the handler s.handler returns for postComment at that moment and passes it
 * every comment whose type is not 8, so that handler must be registered before. Points live in
 * each user's integral field; createOrder and fic/buy_news lower it and put a log row at the front
 * of integral_logs.
 */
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
        // one category's shows (typeid): live now, upcoming, finished; later pages only add finished ones (none here)
        s.on("live/index", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            List<Object> living = new ArrayList<>();
            List<Object> belive = new ArrayList<>();
            List<Object> lived = new ArrayList<>();
            if (call.param("page").isEmpty() || "1".equals(call.param("page"))) {
                synchronized (s.list("lives")) {
                    for (Map<String, Object> live : s.list("lives")) {
                        if (!call.param("typeid").isEmpty() && !call.param("typeid").equals(String.valueOf(live.get("typeid")))) {
                            continue;
                        }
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
            out.put("is_fic", points(live) > 0 ? 1 : 0);
            out.put("integral", points(live));
            out.put("available_integral", call.user == null ? 0 : points(call.user));
            out.put("replay_is_ready", "2".equals(String.valueOf(live.get("state"))) ? 1 : 0);
            out.put("live_share_img", "");
            out.put("share", share(s, live));
            List<Object> anchors = new ArrayList<>();
            Map<String, Object> anchor = s.findBy("users", "uid", String.valueOf(live.get("uid")));
            if (anchor != null) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("uid", Long.parseLong(String.valueOf(anchor.get("uid"))));
                card.put("nick_name", anchor.get("nick_name"));
                card.put("usr_pic", anchor.get("headpic"));
                card.put("isFollow", call.user != null && s.isFollowing(String.valueOf(call.user.get("uid")), String.valueOf(anchor.get("uid"))) ? 1 : 0);
                anchors.add(card);
            }
            out.put("anchor", anchors);
            out.put("like_num", marks(s, "collects", id, "7", null));
            out.put("like_status", marked(s, call, "collects", id, "7") ? 1 : 0);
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
            out.put("share", share(s, live));
            out.put("like_num", marks(s, "collects", id, "7", null));
            out.put("like_status", marked(s, call, "collects", id, "7") ? 1 : 0);
            out.put("is_fic", points(live) > 0 ? 1 : 0);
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
        // sign-up: a free show at once, a points show for its points; a paid show (the app sends its price) gets an order that stays unpaid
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
            String spent = "";
            if (!signedUp(s, id, uid)) {
                // a show with a points price takes them from the user's points, when they hold enough
                int cost = points(live);
                if (cost > 0) {
                    synchronized (user) {
                        if (points(user) < cost) {
                            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Not enough points to sign up for this live show");
                        }
                        user.put("integral", points(user) - cost);
                    }
                    Map<String, Object> log = new LinkedHashMap<>();
                    log.put("uid", uid);
                    log.put("action", "Signed up for " + live.get("title"));
                    log.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
                    log.put("up_down", "2");
                    log.put("integral", String.valueOf(cost));
                    s.list("integral_logs").add(0, log);
                    spent = "-" + cost + " points";
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", uid);
                row.put("liveid", id);
                s.list("live_signups").add(row);
            }
            out.put("order_id", "");
            out.put("integral_msg", spent);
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
        // a comment on a dynamic (type 8) is kept with the dynamic; the works' handler files the other types
        StubServer.Handler others = s.handler("postComment");
        s.on("postComment", call -> {
            if (!"8".equals(call.param("type"))) {
                return others.handle(call);
            }
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> dynamic = s.findBy("dynamics", "id", call.param("id"));
            if (dynamic == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such dynamic");
            }
            if (call.param("comment").trim().isEmpty()) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Please write a comment");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", String.valueOf(900 + s.list("dynamic_comments").size()));
            c.put("dynamic_id", String.valueOf(dynamic.get("id")));
            c.put("uid", String.valueOf(user.get("uid")));
            c.put("comment", call.param("comment"));
            c.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
            s.list("dynamic_comments").add(c);
            dynamic.put("comment_sum", String.valueOf(WorksEndpoints.num(dynamic.get("comment_sum")) + 1));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", c.get("id"));
            return out;
        });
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
                        row.put("tag", dynamic.get("tag"));
                        row.put("addtime", String.valueOf(dynamic.get("addtime")));
                        row.put("comment_sum", String.valueOf(dynamic.get("comment_sum")));
                        row.put("commentnum", String.valueOf(dynamic.get("comment_sum")));
                        row.put("zan", String.valueOf(dynamic.get("zan")));
                        row.put("fs", call.user != null && s.isFollowing(String.valueOf(call.user.get("uid")), uid) ? "1" : "0");
                        row.put("ps", marked(s, call, "likes", WorksEndpoints.likeKey("8", String.valueOf(dynamic.get("id"))), "8") ? "1" : "0");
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
            head.put("share", s.share("topic.html", topic.get("id"), topic.get("name"), topic.get("pic"), topic.get("content")));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("topic", head);
            out.put("list", list);
            return out;
        });
    }

    /** dynamic/view's rest for the caller: the comments, praise and collect states and counts, the share data. */
    static void putDynamicDetail(StubServer s, StubServer.Call call, Map<String, Object> out) {
        String id = String.valueOf(out.get("id"));
        List<Object> comments = new ArrayList<>();
        synchronized (s.list("dynamic_comments")) {
            for (Map<String, Object> c : s.list("dynamic_comments")) {
                if (id.equals(c.get("dynamic_id"))) {
                    Map<String, Object> author = s.findBy("users", "uid", String.valueOf(c.get("uid")));
                    Map<String, Object> row = new LinkedHashMap<>(c);
                    row.put("nickname", author == null ? "" : author.get("nick_name"));
                    comments.add(row);
                }
            }
        }
        out.put("comments", comments);
        out.put("commentnum", String.valueOf(comments.size()));
        out.put("fs", call.user != null && s.isFollowing(String.valueOf(call.user.get("uid")), String.valueOf(out.get("uid"))) ? "1" : "0");
        out.put("ps", marked(s, call, "likes", WorksEndpoints.likeKey("8", id), "8") ? "1" : "0");
        out.put("like_status", marked(s, call, "collects", id, "8") ? "1" : "0");
        out.put("like_num", String.valueOf(marks(s, "collects", id, "8", null)));
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("share_link", s.baseUrl() + "h5/dynamic.html?id=" + id);
        share.put("share_title", out.get("content"));
        share.put("share_desc", out.get("content"));
        out.put("share", share);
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
            out.put("is_allow", locked(s, call, news) ? 0 : 1);
            out.put("integral", paid(news) ? Integer.parseInt(String.valueOf(news.get("integral"))) : 0);
            out.put("available_integral", String.valueOf(call.user == null ? 0 : points(call.user)));
            putMarks(s, call, out, String.valueOf(news.get("id")), "4", "like_status", "like_num");
            putComments(s, call, out, String.valueOf(news.get("id")), "head_pic");
            out.put("praise_list", new ArrayList<>());
            // up to 3 other articles of the store to read next (a video news, with no text of its own, is none)
            List<Object> others = new ArrayList<>();
            synchronized (s.list("news")) {
                for (Map<String, Object> other : s.list("news")) {
                    if (others.size() < 3 && !news.get("id").equals(other.get("id"))
                            && !video(other)) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("id", String.valueOf(other.get("id")));
                        row.put("title", other.get("title"));
                        row.put("stitle", other.get("summary"));
                        row.put("picnewurl", other.get("pic"));
                        row.put("addtime", String.valueOf(other.getOrDefault("addtime", System.currentTimeMillis() / 1000)));
                        others.add(row);
                    }
                }
            }
            out.put("news", others);
            // a paid article's paywall: Learn more opens the points center, where the points to unlock it are earned
            List<Object> fic = new ArrayList<>();
            if (paid(news)) {
                Map<String, Object> learnMore = new LinkedHashMap<>();
                learnMore.put("des", "integralcenter");
                learnMore.put("link", "");
                fic.add(learnMore);
            }
            out.put("fic_info", fic);
            out.put("share", s.share("news.html", news.get("id"), news.get("title"), news.get("pic"), news.get("title")));
            return out;
        });
        // the article's body for the H5 template; a paid one only its opening
        s.on("getFastWebContent", call -> {
            Map<String, Object> news = requireNews(s, call.param("id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("title", news.get("title"));
            out.put("content", locked(s, call, news) ? "<p>" + news.get("summary") + "</p>"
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
            putMarks(s, call, out, String.valueOf(article.get("id")), "6", "like_status", "like_num");
            out.put("share", s.share("articles.html", article.get("id"), article.get("title"), article.get("pic"), article.get("title")));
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
            putMarks(s, call, out, String.valueOf(video.get("id")), "10", "likestatus", "likenum");
            putComments(s, call, out, String.valueOf(video.get("id")), "headpic");
            // page "p" of the comments, 10 a page (comment_sum counts them all)
            List<?> all = (List<?>) out.get("comments");
            int from = Math.min(all.size(), ((call.param("p").isEmpty() ? 1 : Integer.parseInt(call.param("p"))) - 1) * 10);
            out.put("comments", new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10))));
            out.put("praiselist", new ArrayList<>());
            out.put("share", s.share("video.html", video.get("id"), video.get("title"), video.get("pic"), video.get("title")));
            return out;
        });
        // paying points for an article: taken from the caller's points when they are enough; it opens for that user
        s.on("fic/buy_news", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> news = requireNews(s, call.param("id"));
            int cost = paid(news) ? Integer.parseInt(String.valueOf(news.get("integral"))) : 0;
            if (locked(s, call, news)) {
                if (points(user) < cost) {
                    throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Not enough points to read this article");
                }
                user.put("integral", points(user) - cost);
                s.list("news_bought").add(WorksEndpoints.mark(user, String.valueOf(news.get("id")), "4"));
                Map<String, Object> log = new LinkedHashMap<>();
                log.put("uid", String.valueOf(user.get("uid")));
                log.put("action", "Read " + news.get("title"));
                log.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
                log.put("up_down", "2");
                log.put("integral", String.valueOf(cost));
                s.list("integral_logs").add(0, log);
            }
            return cost + " points paid";
        });
    }

    /** A topic article's H5 page (h5/articles/<id>.html, linked by articles_view) from the store; a paid one only its opening. */
    static String articlePage(StubServer s, String path) {
        Map<String, Object> article = s.findBy("news", "id", path.replaceAll("^h5/articles/|\\.html$", ""));
        if (article == null) {
            return null;
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + article.get("title") + "</title></head><body><h1>"
                + article.get("title") + "</h1><p>" + article.get("summary") + "</p>"
                + (paid(article) ? "" : "<p>" + article.get("body") + "</p>") + "</body></html>";
    }

    /**
     * A news item's comments (kept with the works' comments, by news_id), each with its author (the picture under the
     * field the page reads) and replies; comment_sum counts the comments and their replies, as the pages count them.
     */
    private static void putComments(StubServer s, StubServer.Call call, Map<String, Object> out, String newsId, String picture) {
        List<Object> comments = new ArrayList<>();
        int sum = 0;
        synchronized (s.list("comments")) {
            for (Map<String, Object> c : s.list("comments")) {
                if (newsId.equals(c.get("news_id"))) {
                    Map<String, Object> author = s.findBy("users", "uid", String.valueOf(c.get("uid")));
                    Map<String, Object> row = new LinkedHashMap<>(c);
                    row.put("nickname", author == null ? "" : author.get("nick_name"));
                    row.put(picture, author == null ? "" : author.get("headpic"));
                    row.put("zan", String.valueOf(WorksEndpoints.num(c.get("zan"))));
                    row.put("ps", call.user != null && WorksEndpoints.findMark(s, "likes", call.user, WorksEndpoints.likeKey("9", String.valueOf(c.get("id")))) != null ? "1" : "0");
                    comments.add(row);
                    sum += 1 + ((List<?>) c.get("reply")).size();
                }
            }
        }
        out.put("comment_sum", String.valueOf(sum));
        out.put("comments", comments);
    }

    private static Map<String, Object> requireNews(StubServer s, String id) {
        Map<String, Object> news = s.findBy("news", "id", id);
        if (news == null) {
            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such article");
        }
        return news;
    }

    /** A video news: a news item without text of its own. */
    static boolean video(Map<String, Object> news) {
        return String.valueOf(news.getOrDefault("body", "")).isEmpty();
    }

    private static boolean paid(Map<String, Object> news) {
        return news.get("integral") != null && !"0".equals(String.valueOf(news.get("integral")));
    }

    /** A paid article the caller has not bought with points. */
    private static boolean locked(StubServer s, StubServer.Call call, Map<String, Object> news) {
        return paid(news) && !marked(s, call, "news_bought", String.valueOf(news.get("id")), "4");
    }

    /** The "integral" a row holds: a user's points, or a show's points price (0: not paid with points). */
    private static int points(Map<String, Object> user) {
        Object v = user.get("integral");
        return v == null ? 0 : Integer.parseInt(String.valueOf(v).replaceAll("\\.0$", ""));
    }

    /** How many rows of kind ("likes" by postAction, "collects" by collect) mark this id of this type, or the user's only. */
    private static int marks(StubServer s, String kind, String id, String type, Map<String, Object> user) {
        int n = 0;
        synchronized (s.list(kind)) {
            for (Map<String, Object> row : s.list(kind)) {
                if (id.equals(row.get("id")) && type.equals(row.get("type"))
                        && (user == null || String.valueOf(user.get("uid")).equals(row.get("uid")))) {
                    n++;
                }
            }
        }
        return n;
    }

    private static boolean marked(StubServer s, StubServer.Call call, String kind, String id, String type) {
        return call.user != null && marks(s, kind, id, type, call.user) > 0;
    }

    /** An item's collect state and count (under the app's names for them) and its like state "ps" and count "zan". */
    private static void putMarks(StubServer s, StubServer.Call call, Map<String, Object> out, String id, String type,
                                 String collected, String collects) {
        String like = WorksEndpoints.likeKey(type, id);
        out.put(collected, marked(s, call, "collects", id, type) ? "1" : "0");
        out.put(collects, String.valueOf(marks(s, "collects", id, type, null)));
        out.put("ps", marked(s, call, "likes", like, type) ? "1" : "0");
        out.put("zan", String.valueOf(marks(s, "likes", like, type, null)));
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
            news.put("addtime", "1699963200");
            s.list("news").add(news);
        }
    }

    /** The categories and the shows the jobs need beside the seed's live show 41 (on now, free); articles; a topic. */
    private static void seed(StubServer s) {
        if (s.list("live_types").isEmpty()) {
            for (String[] name : new String[][]{{"1", "Cooking classes"}, {"2", "Replays"}}) {
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("id", name[0]);
                type.put("name", name[1]);
                s.list("live_types").add(type);
            }
        }
        Map<String, Object> noodles = s.findBy("lives", "id", "41");
        if (noodles != null) {
            noodles.putIfAbsent("typeid", "1");
        }
        addLive(s, "42", "1001", "Bread basics", "0", "0.00", "1");
        addLive(s, "43", "1002", "Knife skills masterclass", "0", "19.90", "1");
        addLive(s, "44", "1002", "Noodle class, the replay", "2", "0.00", "2");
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

    private static void addLive(StubServer s, String id, String uid, String title, String state, String price, String typeid) {
        if (s.findBy("lives", "id", id) == null) {
            Map<String, Object> live = new LinkedHashMap<>();
            live.put("id", id);
            live.put("uid", uid);
            live.put("title", title);
            live.put("cover", s.baseUrl() + "img/live" + id + ".png");
            live.put("state", state);
            live.put("price", price);
            live.put("typeid", typeid);
            s.list("lives").add(live);
        }
    }

    /** A show's share data: its page on the stand-in's H5 host, its cover and title. */
    static Map<String, Object> share(StubServer s, Map<String, Object> live) {
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("share_link", s.baseUrl() + "h5/live.html?id=" + live.get("id"));
        share.put("share_img", live.get("cover"));
        share.put("share_title", live.get("title"));
        share.put("share_desc", live.get("title"));
        return share;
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
