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
    /** The code the app shows as a toast with the message (FoodEditActivity: 70, 2 or 80). */
    static final int CODE_PUBLISH_RULE = 70;
    static final int MAX_TAGS = 5;
    /** The language ids the app sends (TextSpanUtils.getLanguageCode) and their names. */
    static final Map<String, String> LANGS = Map.of("1", "简体中文", "2", "繁體中文", "3", "English");

    /** The store a like counts on by its type: news 4, topic articles 6, dynamics 8, video news 10, wiki entries 11. */
    static final Map<String, String> LIKED = Map.of("4", "news", "6", "news", "8", "dynamics", "10", "news", "11", "wiki");

    /** The saves a favorites tag lists besides works (collect type 1), by the collect's type: the tag (3 articles,
     *  4 activities, 5 wiki), the store of the saved item and the route its card opens. */
    static final Map<String, String[]> SAVED = Map.of("4", new String[] {"3", "news", "newsview"},
            "6", new String[] {"3", "news", "articlesview"}, "10", new String[] {"3", "news", "videoview"},
            "7", new String[] {"4", "lives", "liveview"}, "9", new String[] {"4", "trials", "trialview"},
            "13", new String[] {"5", "wiki", "wikiview"});

    /** The id a like is stored under in "likes": a work's own id, "c" and a comment's id, else type ":" id. */
    static String likeKey(String type, String id) {
        return "9".equals(type) ? "c" + id : LIKED.containsKey(type) ? type + ":" + id : id;
    }

    static void register(StubServer s) {
        // ------------------------------------------------------------ view a work
        s.on("food/food_view", call -> {
            Map<String, Object> work = work(s, call.param("id"));
            Map<String, Object> out = foodView(s, work, call.user);
            // its tag as the subject, and the #tags of its text that name a tag
            out.put("subject", BrowseEndpoints.subjectsOf(s, work));
            out.put("pags", BrowseEndpoints.pagsOf(s, work));
            // the languages its text is kept in, and the text of the one "lang_id" picks (else its latest)
            @SuppressWarnings("unchecked")
            Map<String, List<String>> texts = (Map<String, List<String>>) work.getOrDefault("texts", new LinkedHashMap<>());
            String lang = texts.containsKey(call.param("lang_id")) ? call.param("lang_id") : String.valueOf(work.get("lang_id"));
            List<Object> langs = new ArrayList<>();
            for (String id : texts.keySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", id);
                row.put("name", LANGS.get(id));
                langs.add(row);
            }
            out.put("exist_lang", langs);
            out.put("current_lang", LANGS.getOrDefault(lang, ""));
            if (texts.containsKey(lang)) {
                out.put("food_name", texts.get(lang).get(0));
                out.put("content", texts.get(lang).get(1));
            }
            return out;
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
        // like a work (type 1), a comment or a trial's application (type 9) or an item of LIKED (a news, article, video, dynamic or wiki entry)
        s.on("postAction", call -> {
            Map<String, Object> user = s.requireLogin(call);
            String type = call.param("type");
            boolean comment = "9".equals(type);
            Map<String, Object> target = comment ? comment(s, call.param("id"))
                    : LIKED.containsKey(type) ? s.findBy(LIKED.get(type), "id", call.param("id")) : work(s, call.param("id"));
            if (target == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, comment ? "The comment was deleted" : "It was deleted");
            }
            String key = likeKey(type, call.param("id"));
            if (findMark(s, "likes", user, key) == null) {
                s.list("likes").add(mark(user, key, type));
                String field = comment || LIKED.containsKey(type) ? "zan" : "praise_times";
                target.put(field, num(target.get(field)) + 1);
            }
            return new LinkedHashMap<String, Object>();
        });
        // collect / uncollect (a toggle)
        s.on("collect", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> old = findCollect(s, user, call.param("id"), call.param("type"));
            if (old != null) {
                s.list("collects").remove(old);
            } else {
                s.list("collects").add(mark(user, call.param("id"), call.param("type")));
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
        // a comment on a work, or on a news item (an article "4", a topic article "6" or a video news "10", kept by news_id)
        // (rid empty), or a reply under a comment
        // (rid = the comment's or a trial application's id; pid "0" or the reply answered)
        s.on("postComment", call -> {
            Map<String, Object> user = s.requireLogin(call);
            if (call.param("comment").trim().isEmpty()) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Please write a comment");
            }
            String id = newId(s, 400 + s.list("comments").size() + s.list("replies").size(), "comments", "replies", "trial_applies");
            Map<String, Object> parent = call.param("rid").isEmpty() ? null : comment(s, call.param("rid"));
            if (parent == null) {
                boolean article = "4".equals(call.param("type")) || "6".equals(call.param("type")) || "10".equals(call.param("type"));
                if (!article) {
                    work(s, call.param("id"));
                }
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", id);
                c.put(article ? "news_id" : "food_id", call.param("id"));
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
                r.put("rnickname", s.findBy("users", "uid", call.param("ruid")) == null ? "" : s.findBy("users", "uid", call.param("ruid")).get("nick_name"));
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
                for (String kind : new String[]{"comments", "trial_applies"}) {
                    synchronized (s.list(kind)) {
                        for (Map<String, Object> parent : s.list(kind)) {
                            ((List<?>) parent.get("reply")).remove(r);
                        }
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
            // The prepayid is built from the order id and the sign is an MD5 of that prepayid,
            // beside a fixed partnerid. WeChat Pay instead issues the prepay id itself and expects
            // a sign computed over these parameters with the merchant's API key.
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

        // ------------------------------------------------------------ publish a work
        // the OSS STS token: the bucket's endPoint is this server, so the Aliyun OSS SDK PUTs files here ("oss/...")
        s.on("ossToken", call -> {
            Map<String, Object> bucket = new LinkedHashMap<>();
            bucket.put("bucketName", "oss");
            bucket.put("endPoint", s.baseUrl());
            bucket.put("headpicSaveUrl", "headpic/");
            bucket.put("foodSaveUrl", "food/");
            bucket.put("foodliveSaveUrl", "foodlive/");
            bucket.put("dynamicSaveUrl", "dynamic/");
            bucket.put("signSaveUrl", "sign/");
            bucket.put("personalCardUrl", "card/");
            Map<String, Object> credentials = new LinkedHashMap<>();
            // The STS credentials are fixed strings, where Aliyun STS would issue fresh temporary
            // keys. Only the expiration changes: it is set one hour ahead of now, in ISO-8601 UTC
            // form truncated to whole seconds.
            credentials.put("accessKeyId", "STS.stand-in");
            credentials.put("accessKeySecret", "stand-in-secret");
            credentials.put("securityToken", "stand-in-token");
            credentials.put("expiration", java.time.Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("bucket", bucket);
            out.put("credentials", credentials);
            return out;
        });
        // the publish popup's trial list (none open) and the publish form's cuisines
        s.on("food/trial_pop", call -> new ArrayList<>());
        // the form's subject picker: the tags (a work's subject is its tag), a page at a time
        s.on("selectTryReport", call -> {
            String uid = call.user == null ? "" : String.valueOf(call.user.get("uid"));
            List<Object> subjects = new ArrayList<>();
            synchronized (s.list("tags")) {
                for (Map<String, Object> tag : s.list("tags")) {
                    subjects.add(BrowseEndpoints.subject(s, tag, uid));
                }
            }
            return BrowseEndpoints.page(call, subjects);
        });
        // the cuisine groups a work is filed under, as the profile offers them
        s.on("food/get_cuisine_on_publish", call -> AccountEndpoints.cuisines(s));
        // publish (is_draft 0) or save a draft (is_draft 1); a work needs a name, a photo (or video) and at most
        // MAX_TAGS #tags in its text
        s.on("uploadWork", call -> {
            Map<String, Object> user = s.requireLogin(call);
            boolean draft = "1".equals(call.param("is_draft"));
            List<String> pics = new ArrayList<>();
            String piclist = call.param("piclist").trim();
            if (piclist.startsWith("[")) {
                for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(piclist).getAsJsonArray()) {
                    pics.add(e.getAsString());
                }
            }
            if (!draft) {
                if (call.param("name").trim().isEmpty()) {
                    throw new StubServer.Fail(CODE_PUBLISH_RULE, "Please give the work a name");
                }
                if (pics.isEmpty() && call.param("foodlivename").isEmpty()) {
                    throw new StubServer.Fail(CODE_PUBLISH_RULE, "Please add at least one photo");
                }
                if (tags(call.param("content")) > MAX_TAGS) {
                    throw new StubServer.Fail(CODE_PUBLISH_RULE, "At most " + MAX_TAGS + " #tags in a work");
                }
                for (String pic : pics) {
                    if (!s.uploads.containsKey(pic)) {
                        throw new StubServer.Fail(CODE_PUBLISH_RULE, "A photo was not uploaded");
                    }
                }
            }
            Map<String, Object> work = call.param("id").isEmpty() ? null : s.findBy(draft ? "drafts" : "works", "id", call.param("id"));
            if (work == null) {
                work = new LinkedHashMap<>();
                work.put("id", newId(s, draft ? 700 + s.list("drafts").size() : 100 + s.list("works").size(), "works", "drafts"));
                work.put("uid", String.valueOf(user.get("uid")));
                work.put("praise_times", 0L);
                work.put("comment_times", 0L);
                s.list(draft ? "drafts" : "works").add(work);
            }
            work.put("title", call.param("name"));
            work.put("content", call.param("content"));
            // its text also under the language the form was written in (the app's "lang"), beside the others
            work.put("lang_id", langId(call.param("lang")));
            @SuppressWarnings("unchecked")
            Map<String, Object> texts = (Map<String, Object>) work.computeIfAbsent("texts", k -> new LinkedHashMap<String, Object>());
            texts.put(langId(call.param("lang")), java.util.Arrays.asList(call.param("name"), call.param("content")));
            work.put("ingredients", call.param("ingredients").isEmpty() ? new ArrayList<>()
                    : new com.google.gson.Gson().fromJson(call.param("ingredients"), List.class));
            // the cuisines the form checked (KandV1.Children), kept checked as food/info answers them
            List<?> cuisines = call.param("cuisines").isEmpty() ? new ArrayList<>()
                    : new com.google.gson.Gson().fromJson(call.param("cuisines"), List.class);
            cuisines.forEach(c -> ((Map<String, Object>) c).put("check", "1"));
            work.put("cuisines", cuisines);
            work.put("tag_id", call.param("subject_id"));
            work.put("piclist", pics);
            work.put("pic", pics.isEmpty() ? s.baseUrl() + "img/work0.png" : s.baseUrl() + "oss/" + pics.get(0));
            work.put("work_type", call.param("work_type").isEmpty() ? "1" : call.param("work_type"));
            work.put("foodlivename", call.param("foodlivename"));
            work.put("foodlivepicname", call.param("foodlivepicname"));
            work.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
            if (!draft) {
                // a published draft leaves the drafts
                s.list("drafts").remove(s.findBy("drafts", "id", call.param("id")));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", String.valueOf(work.get("id")));
            out.put("work_type", String.valueOf(work.get("work_type")));
            out.put("integral_msg", "");
            return out;
        });

        // ------------------------------------------------------------ drafts (saved by uploadWork with is_draft 1)
        // a draft (status 5) or one's own work (status 1) opened in the publish form, as FoodInfo
        s.on("food/info", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> draft = s.findBy("drafts", "id", call.param("id"));
            Map<String, Object> work = draft != null ? draft : s.findBy("works", "id", call.param("id"));
            if (work == null || !String.valueOf(user.get("uid")).equals(String.valueOf(work.get("uid")))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such work");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", String.valueOf(work.get("id")));
            out.put("uid", String.valueOf(work.get("uid")));
            out.put("food_name", work.get("title"));
            out.put("content", work.get("content") == null ? "" : work.get("content"));
            out.put("status", draft != null ? "5" : "1");
            out.put("work_type", work.get("work_type") == null ? "1" : String.valueOf(work.get("work_type")));
            out.put("foodlivename", work.get("foodlivename") == null ? "" : work.get("foodlivename"));
            out.put("foodlivepicname", work.get("foodlivepicname") == null ? "" : work.get("foodlivepicname"));
            out.put("foodlive", ossUrl(s, work.get("foodlivename")));
            out.put("foodlivepic", ossUrl(s, work.get("foodlivepicname")));
            List<Object> pics = new ArrayList<>();
            for (Object name : (List<?>) work.getOrDefault("piclist", new ArrayList<>())) {
                Map<String, Object> pic = new LinkedHashMap<>();
                pic.put("foodurl", ossUrl(s, name));
                pic.put("foodurl_photo", ossUrl(s, name));
                pic.put("imgname", name);
                pics.add(pic);
            }
            out.put("piclist", pics);
            out.put("ingredients", work.getOrDefault("ingredients", new ArrayList<>()));
            out.put("food_relation_cuisine", work.getOrDefault("cuisines", new ArrayList<>()));
            out.put("subject", BrowseEndpoints.subjectsOf(s, work));
            return out;
        });
        StubServer.Handler draftRows = call -> {
            Map<String, Object> user = s.requireLogin(call);
            List<Object> rows = new ArrayList<>();
            if ("1".equals(call.param("page")) || call.param("page").isEmpty()) {
                synchronized (s.list("drafts")) {
                    for (Map<String, Object> d : s.list("drafts")) {
                        if (String.valueOf(user.get("uid")).equals(String.valueOf(d.get("uid")))) {
                            Map<String, Object> row = new LinkedHashMap<>();
                            row.put("id", Long.parseLong(String.valueOf(d.get("id"))));
                            row.put("food_name", d.get("title"));
                            row.put("food_pic_url", d.get("pic"));
                            row.put("add_time", num(d.get("addtime")));
                            row.put("work_type", d.get("work_type") == null ? "2" : String.valueOf(d.get("work_type")));
                            rows.add(row);
                        }
                    }
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("draft_list", rows);
            out.put("total", String.valueOf(rows.size()));
            out.put("is_show_more_button", "0");
            return out;
        };
        s.on("draftList", draftRows);
        s.on("my/draft_food", draftRows);
        // a draft an older version kept on the device, sent up once (the cover as foodlivename, the other photos in
        // piclist): kept with the user's drafts
        StubServer.Handler localDraft = call -> {
            Map<String, Object> user = s.requireLogin(call);
            com.google.gson.JsonObject sent = com.google.gson.JsonParser.parseString(call.param("content")).getAsJsonObject();
            List<String> pics = new ArrayList<>();
            if (sent.has("foodlivename")) {
                pics.add(sent.get("foodlivename").getAsString());
            }
            if (sent.has("piclist")) {
                for (com.google.gson.JsonElement e : sent.getAsJsonArray("piclist")) {
                    pics.add(e.getAsString());
                }
            }
            Map<String, Object> draft = new LinkedHashMap<>();
            draft.put("id", newId(s, 700 + s.list("drafts").size(), "works", "drafts"));
            draft.put("uid", String.valueOf(user.get("uid")));
            draft.put("title", sent.has("name") ? sent.get("name").getAsString() : "");
            draft.put("content", sent.has("content") ? sent.get("content").getAsString() : "");
            draft.put("piclist", pics);
            draft.put("pic", pics.isEmpty() ? s.baseUrl() + "img/work0.png" : s.baseUrl() + "oss/" + pics.get(0));
            draft.put("work_type", "2");
            draft.put("addtime", sent.has("add_time") ? sent.get("add_time").getAsString() : String.valueOf(System.currentTimeMillis() / 1000));
            s.list("drafts").add(draft);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("draft_id", call.param("draft_id"));
            out.put("id", String.valueOf(draft.get("id")));
            return out;
        };
        s.on("food/upload_draft", localDraft);
        s.on("uploadDraft", localDraft);
        s.on("deleteDraft", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> draft = s.findBy("drafts", "id", call.param("id"));
            if (draft == null || !String.valueOf(user.get("uid")).equals(String.valueOf(draft.get("uid")))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such draft");
            }
            s.list("drafts").remove(draft);
            return new LinkedHashMap<String, Object>();
        });

        // ------------------------------------------------------------ my works, inspirations (work_type 1, 2) and
        // favorites (3) of a user, as profile tab cards, ten a page; also a brand's works list (MyProductActivity)
        StubServer.Handler knowledge = call -> {
            String uid = call.param("uid");
            String workType = call.param("work_type");
            // the favorites' tag: 0 all, 1 works, 2 inspirations, 3 articles, 4 activities, 5 wiki
            String tag = call.param("type").isEmpty() ? "0" : call.param("type");
            List<Object> cards = new ArrayList<>();
            int[] liked = new int[6];
            List<Map<String, Object>> works = new ArrayList<>();
            synchronized (s.list("works")) {
                for (Map<String, Object> w : s.list("works")) {
                    String type = w.get("work_type") == null ? "1" : String.valueOf(w.get("work_type"));
                    boolean mine = uid.equals(String.valueOf(w.get("uid")));
                    boolean collected = "3".equals(workType) && collectedBy(s, uid, String.valueOf(w.get("id")));
                    if (collected) {
                        liked[0]++;
                        liked["2".equals(type) ? 2 : 1]++;
                    }
                    if (collected ? "0".equals(tag) || tag.equals(type) : !"3".equals(workType) && mine && type.equals(workType)) {
                        works.add(w);
                    }
                }
            }
            // the user's saves of the other kinds, each drawn from its stored item
            List<Object> saved = new ArrayList<>();
            for (Map<String, Object> c : new ArrayList<>(s.list("collects"))) {
                String[] kind = "3".equals(workType) ? SAVED.get(String.valueOf(c.get("type"))) : null;
                Map<String, Object> item = kind == null || !uid.equals(c.get("uid")) ? null : s.findBy(kind[1], "id", String.valueOf(c.get("id")));
                if (item != null) {
                    liked[0]++;
                    liked[Integer.parseInt(kind[0])]++;
                    if ("0".equals(tag) || tag.equals(kind[0])) {
                        saved.add(savedCard(s, item, String.valueOf(c.get("type")), call.user));
                    }
                }
            }
            for (Map<String, Object> w : works) {
                cards.add(card(s, w, call.user));
            }
            cards.addAll(saved);
            int drafts = 0;
            synchronized (s.list("drafts")) {
                for (Map<String, Object> d : s.list("drafts")) {
                    if (uid.equals(String.valueOf(d.get("uid")))) {
                        drafts++;
                    }
                }
            }
            Map<String, Object> draft = new LinkedHashMap<>();
            draft.put("draft_img_url", "");
            draft.put("draft_count", drafts == 0 ? "" : String.valueOf(drafts));
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("like_all_count", String.valueOf(liked[0]));
            like.put("like_food_count", String.valueOf(liked[1]));
            like.put("like_inspiration_count", String.valueOf(liked[2]));
            like.put("like_wiki_count", String.valueOf(liked[5]));
            like.put("like_content_count", String.valueOf(liked[3]));
            like.put("like_activity_count", String.valueOf(liked[4]));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", BrowseEndpoints.page(call, cards));
            out.put("like", like);
            out.put("draft", draft);
            return out;
        };
        s.on("user/knowledge", knowledge);
        s.on("my/published_food", knowledge);
        // uncollect (CancelCollectRequest, a collected work's collect button)
        s.on("cancelCollect", call -> {
            s.list("collects").remove(findCollect(s, s.requireLogin(call), call.param("id"), call.param("type")));
            return new LinkedHashMap<String, Object>();
        });
        // the favorites screen first reads the own profile (the same answer as ProfileEndpoints' getUserCenter)
        s.on("userCenter", call -> ProfileEndpoints.profile(s, call, s.requireLogin(call)));
        // the search in a brand's works list (MyProductActivity): the user's works of a work_type ("" = all)
        s.on("searchMyFoods", call -> {
            String uid = call.param("uid").isEmpty() ? String.valueOf(s.requireLogin(call).get("uid")) : call.param("uid");
            String keyword = call.param("keyword").toLowerCase();
            List<Object> rows = new ArrayList<>();
            if ("1".equals(call.param("page")) || call.param("page").isEmpty()) {
                synchronized (s.list("works")) {
                    for (Map<String, Object> w : s.list("works")) {
                        String type = w.get("work_type") == null ? "1" : String.valueOf(w.get("work_type"));
                        if (uid.equals(String.valueOf(w.get("uid")))
                                && (call.param("work_type").isEmpty() || call.param("work_type").contains(type))
                                && String.valueOf(w.get("title")).toLowerCase().contains(keyword)) {
                            Map<String, Object> row = new LinkedHashMap<>();
                            row.put("id", String.valueOf(w.get("id")));
                            row.put("uid", Long.parseLong(uid));
                            row.put("food_name", w.get("title"));
                            row.put("food_pic_url", w.get("pic"));
                            row.put("food_like", saves(s, String.valueOf(w.get("id"))));
                            row.put("material", w.get("content") == null ? "" : w.get("content"));
                            Map<String, Object> author = new LinkedHashMap<>();
                            author.put("uid", Long.parseLong(uid));
                            author.put("nick_name", s.findBy("users", "uid", uid) == null ? "" : s.findBy("users", "uid", uid).get("nick_name"));
                            row.put("author", author);
                            row.put("status", 1);
                            row.put("add_time", num(w.get("addtime")));
                            rows.add(row);
                        }
                    }
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("draft_img_url", "");
            out.put("draft_count", "0");
            out.put("food_list", rows);
            return out;
        });
        // the share count, after a share a platform reported as done
        s.on("addForward", call -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", call.param("id"));
            row.put("type", call.param("type"));
            s.list("forwards").add(row);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("integral_msg", "");
            return out;
        });
    }

    // ---------------------------------------------------------------- records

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
        // the stored photos, as food/info answers them; a work with none stored (the seed's) shows its picture
        List<?> names = (List<?>) work.getOrDefault("piclist", new ArrayList<>());
        List<Object> pics = new ArrayList<>();
        for (Object name : names.isEmpty() ? java.util.Collections.singletonList(null) : names) {
            Map<String, Object> pic = new LinkedHashMap<>();
            pic.put("foodurl", name == null ? work.get("pic") : ossUrl(s, name));
            pic.put("foodurl_photo", name == null ? work.get("pic") : ossUrl(s, name));
            pic.put("imgname", name == null ? "" : name);
            pics.add(pic);
        }
        out.put("piclist", pics);
        out.put("foodlive", ossUrl(s, work.get("foodlivename")));
        out.put("foodlivepic", ossUrl(s, work.get("foodlivepicname")));
        out.put("ingredients", work.getOrDefault("ingredients", new ArrayList<>()));
        out.put("zan", String.valueOf(num(work.get("praise_times"))));
        out.put("ps", viewer != null && findMark(s, "likes", viewer, id) != null ? "1" : "0");
        out.put("likenum", String.valueOf(saves(s, id)));
        out.put("likestatus", viewer != null && findCollect(s, viewer, id, "1") != null ? "1" : "0");
        out.put("fs", viewer != null && s.isFollowing(String.valueOf(viewer.get("uid")), String.valueOf(work.get("uid"))) ? "1" : "0");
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
        share.put("share_link", s.baseUrl() + "h5/food.html?id=" + id);
        share.put("share_img", work.get("pic"));
        share.put("share_title", work.get("title"));
        share.put("share_desc", work.get("content") == null ? "" : work.get("content"));
        out.put("share", share);
        return out;
    }

    /** The language id of the app's "lang" (en-US, zh-CN, zh-TW ...), as TextSpanUtils.getLanguageCode maps it. */
    static String langId(String lang) {
        return lang.contains("en") ? "3" : lang.contains("zh") && !lang.contains("CN") ? "2" : "1";
    }

    /** A comment by its id: a work's or a news item's, or a trial's application, which the trial page lists as one. */
    static Map<String, Object> comment(StubServer s, String id) {
        Map<String, Object> c = s.findBy("comments", "id", id);
        return c != null ? c : s.findBy("trial_applies", "id", id);
    }

    /** An id from base on that no record of the kinds holds. */
    static String newId(StubServer s, long base, String... kinds) {
        for (long id = base; ; id++) {
            boolean held = false;
            for (String kind : kinds) {
                held |= s.findBy(kind, "id", String.valueOf(id)) != null;
            }
            if (!held) {
                return String.valueOf(id);
            }
        }
    }

    /** A user's works of a work_type (1 works, 2 inspirations), as the profile tabs count them. */
    static int countWorks(StubServer s, String uid, String workType) {
        int n = 0;
        synchronized (s.list("works")) {
            for (Map<String, Object> w : s.list("works")) {
                if (uid.equals(String.valueOf(w.get("uid"))) && workType.equals(w.get("work_type") == null ? "1" : String.valueOf(w.get("work_type")))) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The address an uploaded OSS object is served at ("" for none). */
    static String ossUrl(StubServer s, Object name) {
        return name == null || String.valueOf(name).isEmpty() ? "" : s.baseUrl() + "oss/" + name;
    }

    /** A user's save of a work: a collect of type "1", as a wiki entry may share the work's id. */
    static boolean collectedBy(StubServer s, String uid, String workId) {
        synchronized (s.list("collects")) {
            for (Map<String, Object> row : s.list("collects")) {
                if (uid.equals(row.get("uid")) && workId.equals(row.get("id")) && "1".equals(row.get("type"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A work as a profile tab card (Knowledges, card type 0). */
    static Map<String, Object> card(StubServer s, Map<String, Object> w, Map<String, Object> viewer) {
        String id = String.valueOf(w.get("id"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("name", w.get("title"));
        row.put("title", w.get("title"));
        row.put("skuid", id);
        row.put("des", "foodview");
        row.put("link", "");
        row.put("status", "1");
        row.put("pic_url", w.get("pic"));
        row.put("pic_big", w.get("pic"));
        row.put("completion", "100");
        row.put("card_type", "0");
        row.put("zan", String.valueOf(num(w.get("praise_times"))));
        row.put("is_top", "0");
        row.put("ps", viewer != null && findMark(s, "likes", viewer, id) != null ? "1" : "0");
        row.put("follow_status", viewer != null && s.isFollowing(String.valueOf(viewer.get("uid")), String.valueOf(w.get("uid"))) ? "1" : "0");
        row.put("praise_type", "1");
        row.put("draft_img_url", "");
        row.put("draft_count", "0");
        row.put("tip_msg", "");
        row.put("button_type", "");
        row.put("like_type", "1");
        row.put("content", w.get("content") == null ? "" : w.get("content"));
        return row;
    }

    /** A saved item of SAVED as a favorites card: a wiki card (12, or 13 with no picture) or a wide card (1) that
     *  opens the item's screen; a like or an uncollect from the card goes by the save's type. */
    static Map<String, Object> savedCard(StubServer s, Map<String, Object> item, String type, Map<String, Object> viewer) {
        Map<String, Object> w = new LinkedHashMap<>(item);
        w.putIfAbsent("title", item.get("name"));
        w.putIfAbsent("pic", item.get("cover"));
        w.put("praise_times", item.get("zan"));
        Map<String, Object> row = card(s, w, viewer);
        row.put("des", SAVED.get(type)[2]);
        row.put("card_type", "13".equals(type) ? (w.get("pic") == null ? "13" : "12") : "1");
        row.put("ps", viewer != null && findMark(s, "likes", viewer, likeKey(type, String.valueOf(item.get("id")))) != null ? "1" : "0");
        row.put("praise_type", type);
        row.put("like_type", type);
        return row;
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

    /** A user's collect of an id of one type: a dynamic and a wiki entry may share an id. */
    static Map<String, Object> findCollect(StubServer s, Map<String, Object> user, String id, String type) {
        synchronized (s.list("collects")) {
            for (Map<String, Object> row : s.list("collects")) {
                if (String.valueOf(user.get("uid")).equals(row.get("uid")) && id.equals(row.get("id")) && type.equals(row.get("type"))) {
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

    /** A work's saves: collects of type "1" only, as a wiki entry may share the work's id. */
    static int saves(StubServer s, String workId) {
        return saves(s, workId, "1");
    }

    /** The collects of one type with an id (a trial's saves are type "9"). */
    static int saves(StubServer s, String id, String type) {
        int n = 0;
        synchronized (s.list("collects")) {
            for (Map<String, Object> row : s.list("collects")) {
                if (id.equals(row.get("id")) && type.equals(row.get("type"))) {
                    n++;
                }
            }
        }
        return n;
    }

    /** #tags in a text, as FoodEditActivity highlights them. */
    static int tags(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[#\uFF03][0-9a-zA-Z\u4e00-\u9fa5&]+").matcher(text);
        int n = 0;
        while (m.find()) {
            n++;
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
