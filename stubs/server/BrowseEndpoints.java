/*
 * Part of the backend stand-in (see StubServer): the browse endpoints of the home feed, rankings and curated lists,
 * inspiration by cuisine, tag/theme/subject pages, the community feed and discover. Lists page
 * through the store ("page", 1-based; "listrow", "pagesize" or "page_size" rows a page where the app sends one,
 * else 10; the feeds that page by "last_id" give the ten after that id). Records the screens need beyond seed.json
 * (home votes) are added in seed().
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BrowseEndpoints {
    private BrowseEndpoints() {
    }

    static void register(StubServer s) {
        seed(s);
        registerCommunity(s);
        registerRankings(s);
        registerInspiration(s);
        registerTags(s);
        // home feed (HomeFragment): the votes and the newest works, each vote as the asking user sees it
        s.on("index", call -> {
            List<Object> rows = new ArrayList<>();
            Map<String, Object> newest = new LinkedHashMap<>();
            newest.put("title", "Newest");
            newest.put("des", "find_newWork");
            newest.put("skuid", "");
            newest.put("update_time", String.valueOf(System.currentTimeMillis() / 1000));
            newest.put("data", workCards(s, page(s.list("works"), 1, 3)));
            synchronized (s.list("home_votes")) {
                for (Map<String, Object> vote : s.list("home_votes")) {
                    rows.add(row("home_vote_2", voteFor(s, vote, call.user)));
                }
            }
            rows.add(row("home_new_recipes", newest));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("ad_float", null);
            out.put("list", rows);
            return out;
        });
        // a vote on a home card: once per user; answers the card as it now stands
        s.on("home/vote", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            Map<String, Object> vote = s.findBy("home_votes", "id", call.param("vote_id"));
            if (vote == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such vote");
            }
            if (myOption(s, vote, uid) == null) {
                Map<String, Object> cast = new LinkedHashMap<>();
                cast.put("uid", uid);
                cast.put("vote_id", call.param("vote_id"));
                cast.put("vote_option_id", call.param("vote_option_id"));
                s.list("home_vote_casts").add(cast);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("home_type", "home_vote_2");
            out.put("home_vote_2", voteFor(s, vote, call.user));
            return out;
        });
    }

    /** Rankings (TopListActivity's HomeTopListFragment pages) and today's pick. */
    @SuppressWarnings("unchecked")
    private static void registerRankings(StubServer s) {
        // today's pick (TodayRecActivity): the works as cards
        s.on("today_recommend", call -> {
            List<Object> cards = new ArrayList<>();
            for (Object card : workCards(s, page(call, s.list("works")))) {
                ((Map<String, Object>) card).put("card_type", "1");
                ((Map<String, Object>) card).put("today_recommend_id", ((Map<String, Object>) card).get("id"));
                ((Map<String, Object>) card).put("zan", "0");
                cards.add(card);
            }
            return cards;
        });
        // the brands list (ListsTypeAllActivity, route "brand"): users of role 5, a page at a time
        s.on("brand/list", call -> {
            List<Map<String, Object>> brands = new ArrayList<>();
            synchronized (s.list("users")) {
                for (Map<String, Object> user : s.list("users")) {
                    if ("5".equals(String.valueOf(user.get("role")))) {
                        brands.add(user);
                    }
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> user : page(call, brands)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", String.valueOf(user.get("uid")));
                row.put("nick_name", user.get("nick_name"));
                row.put("head_pic", user.get("headpic"));
                row.put("role", "5");
                row.put("fs", 0);
                row.put("unit_duty", "");
                row.put("experience", new ArrayList<>());
                row.put("product", new ArrayList<>());
                row.put("members", new ArrayList<>());
                out.add(row);
            }
            return out;
        });
        // the topics list (ListsTypeAllActivity, route "articles"): the tags, a page at a time
        s.on("getTopicLists", call -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> tag : page(call, s.list("tags"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", call.param("type"));
                row.put("id", String.valueOf(tag.get("id")));
                row.put("title", tag.get("name"));
                row.put("stitle", "");
                row.put("picnewurl", "");
                row.put("addtime", "1700000000");
                out.add(row);
            }
            return out;
        });
        // a ranking of works by likes (RankListFoodActivity, route "rank")
        s.on("getRankListFood", call -> {
            List<Map<String, Object>> works = new ArrayList<>(s.list("works"));
            works.sort((a, b) -> Integer.compare(likes(b), likes(a)));
            List<Object> foods = new ArrayList<>();
            for (Map<String, Object> work : works) {
                Map<String, Object> author = s.findBy("users", "uid", String.valueOf(work.get("uid")));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(work.get("id")));
                row.put("food_name", work.get("title"));
                row.put("foodpicurl", work.get("pic"));
                row.put("hot", String.valueOf(likes(work)));
                Map<String, Object> by = new LinkedHashMap<>();
                by.put("uid", String.valueOf(work.get("uid")));
                by.put("nick_name", author == null ? "" : author.get("nick_name"));
                by.put("headpic", author == null ? "" : author.get("headpic"));
                row.put("author", by);
                foods.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", "1");
            out.put("title", "Ranking");
            out.put("notice_text", "");
            out.put("date_text", "");
            out.put("bgpic", "");
            out.put("foodlist", foods);
            return out;
        });
        // the chefs' first works (ChefFirstFoodActivity, route "chef_first"): the works as cards
        s.on("chef_first", call -> {
            List<Object> cards = new ArrayList<>();
            for (Map<String, Object> work : s.list("works")) {
                Map<String, Object> author = s.findBy("users", "uid", String.valueOf(work.get("uid")));
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("id", String.valueOf(work.get("id")));
                card.put("title", work.get("title"));
                card.put("pic", work.get("pic"));
                card.put("food_like", String.valueOf(likes(work)));
                card.put("like_status", "0");
                card.put("publish_time", "1700000000");
                if (author != null) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("uid", String.valueOf(author.get("uid")));
                    info.put("nick_name", author.get("nick_name"));
                    info.put("headpic", author.get("headpic"));
                    card.put("user_info", info);
                }
                cards.add(card);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", cards);
            out.put("up_year", "");
            out.put("up_month", "");
            out.put("down_year", "");
            out.put("down_month", "");
            out.put("top_img", "");
            return out;
        });
        // a ranking by "type": works by likes (food_popular, food_collect), users by works (user_active),
        // wiki entries (ingredient_popular)
        s.on("getHomeV3P2", call -> {
            String type = call.param("type");
            List<Object> rows = new ArrayList<>();
            if ("user_active".equals(type)) {
                synchronized (s.list("users")) {
                    for (Map<String, Object> user : s.list("users")) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("type", type);
                        row.put("user_id", String.valueOf(user.get("uid")));
                        row.put("nick_name", user.get("nick_name"));
                        row.put("pic", user.get("headpic"));
                        row.put("des", "userview");
                        row.put("skuid", String.valueOf(user.get("uid")));
                        rows.add(row);
                    }
                }
            } else if ("ingredient_popular".equals(type)) {
                synchronized (s.list("wiki")) {
                    for (Map<String, Object> wiki : s.list("wiki")) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("type", type);
                        row.put("title", wiki.get("title") != null ? wiki.get("title") : wiki.get("name"));
                        row.put("des", "wikiview");
                        row.put("skuid", String.valueOf(wiki.get("id")));
                        rows.add(row);
                    }
                }
            } else {
                List<Map<String, Object>> works = new ArrayList<>(s.list("works"));
                works.sort((a, b) -> Integer.compare(likes(b), likes(a)));
                for (Map<String, Object> work : works) {
                    Map<String, Object> author = s.findBy("users", "uid", String.valueOf(work.get("uid")));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("type", type);
                    row.put("title", work.get("title"));
                    row.put("pic", work.get("pic"));
                    row.put("des", "foodview");
                    row.put("skuid", String.valueOf(work.get("id")));
                    row.put("user_id", String.valueOf(work.get("uid")));
                    row.put("nick_name", author == null ? "" : author.get("nick_name"));
                    row.put("heat", String.valueOf(likes(work)));
                    row.put("trend", "0");
                    row.put("trend_num", "0");
                    rows.add(row);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("tooltip", null);
            out.put("data", rows);
            return out;
        });
    }

    private static int likes(Map<String, Object> work) {
        Object n = work.get("praise_times");
        return n == null ? 0 : (int) Double.parseDouble(String.valueOf(n));
    }

    /** Inspiration by cuisine (InspirationFragment, InspirationPageFragment): one tab a tag, its works as cards. */
    private static void registerInspiration(StubServer s) {
        s.on("inspiration/index", call -> {
            List<Object> tabs = new ArrayList<>();
            synchronized (s.list("tags")) {
                for (Map<String, Object> tag : s.list("tags")) {
                    Map<String, Object> tab = new LinkedHashMap<>();
                    tab.put("name", tag.get("name"));
                    tab.put("type", 1);
                    tab.put("icon", "");
                    tabs.add(tab);
                }
            }
            // the search box: its hint is the title of the most liked work
            Map<String, Object> searchs = new LinkedHashMap<>();
            Map<String, Object> hot = null;
            synchronized (s.list("works")) {
                for (Map<String, Object> work : s.list("works")) {
                    if (hot == null || likes(work) > likes(hot)) {
                        hot = work;
                    }
                }
            }
            searchs.put("id", 1);
            searchs.put("name", "search");
            searchs.put("link", "");
            searchs.put("des", "search");
            searchs.put("skuid", "0");
            searchs.put("keyword", hot == null ? "" : hot.get("title"));
            searchs.put("pic_url", s.baseUrl() + "img/search_bg.png");
            searchs.put("links", new ArrayList<>());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("searchs", searchs);
            out.put("menus", new ArrayList<>());
            out.put("tabs", tabs);
            return out;
        });
        s.on("inspiration/red_dot", call -> new LinkedHashMap<String, Object>());
        // a cuisine page (CuisineDetailActivity, route "tab"): its tabs are the tags
        s.on("tab_label", call -> {
            List<Object> tabs = new ArrayList<>();
            synchronized (s.list("tags")) {
                for (Map<String, Object> tag : s.list("tags")) {
                    Map<String, Object> tab = new LinkedHashMap<>();
                    tab.put("title", tag.get("name"));
                    tab.put("label_id", String.valueOf(tag.get("id")));
                    tabs.add(tab);
                }
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("title", "Cuisines");
            group.put("data", tabs);
            List<Object> out = new ArrayList<>();
            out.add(group);
            return out;
        });
        // a cuisine tab's cards: the works of the tag "label_id", a page at a time
        s.on("getCuisineContents", call -> {
            List<Map<String, Object>> works = new ArrayList<>();
            synchronized (s.list("works")) {
                for (Map<String, Object> work : s.list("works")) {
                    if (call.param("label_id").equals(String.valueOf(work.get("tag_id")))) {
                        works.add(work);
                    }
                }
            }
            return tagCards(page(call, works));
        });
        // a tab's cards: the works of the tag named "subject_title", a page at a time
        s.on("tab_label_content", call -> {
            Map<String, Object> tag = s.findBy("tags", "name", call.param("subject_title"));
            List<Map<String, Object>> works = new ArrayList<>();
            synchronized (s.list("works")) {
                for (Map<String, Object> work : s.list("works")) {
                    if (tag != null && String.valueOf(tag.get("id")).equals(String.valueOf(work.get("tag_id")))) {
                        works.add(work);
                    }
                }
            }
            return tagCards(page(call, works));
        });
    }

    /** Works as InspirationTagContent cards (card_type 4: the plain work card). */
    private static List<Object> tagCards(List<Map<String, Object>> works) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> work : works) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", String.valueOf(work.get("id")));
            card.put("card_type", "4");
            card.put("name", work.get("title"));
            card.put("pic_url", work.get("pic"));
            card.put("des", "foodview");
            card.put("skuid", String.valueOf(work.get("id")));
            card.put("link", "");
            card.put("zan", String.valueOf(likes(work)));
            card.put("praise_times", String.valueOf(likes(work)));
            card.put("praise_type", "0");
            card.put("is_top", "0");
            card.put("follow_status", "0");
            out.add(card);
        }
        return out;
    }

    /** Tag, theme and subject pages (LabelCollectActivity, ProductFragment) and following a tag. */
    private static void registerTags(StubServer s) {
        StubServer.Handler tagPage = call -> {
            Map<String, Object> tag = call.param("id").isEmpty() ? s.findBy("tags", "name", call.param("subject_title"))
                    : s.findBy("tags", "id", call.param("id"));
            if (tag == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such tag");
            }
            List<Map<String, Object>> works = new ArrayList<>();
            synchronized (s.list("works")) {
                for (Map<String, Object> work : s.list("works")) {
                    if (String.valueOf(tag.get("id")).equals(String.valueOf(work.get("tag_id")))) {
                        works.add(work);
                    }
                }
            }
            String p = call.param("page");
            String size = call.param("listrow");
            List<Object> cards = new ArrayList<>();
            for (Map<String, Object> work : page(works, p.isEmpty() ? 1 : Integer.parseInt(p), size.isEmpty() ? 10 : Integer.parseInt(size))) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("id", String.valueOf(work.get("id")));
                card.put("card_type", "4");
                card.put("name", work.get("title"));
                card.put("pic_url", work.get("pic"));
                card.put("des", "foodview");
                card.put("skuid", String.valueOf(work.get("id")));
                card.put("zan", String.valueOf(likes(work)));
                card.put("praise_type", "0");
                card.put("is_top", "0");
                cards.add(card);
            }
            boolean following = call.user != null && followsTag(s, String.valueOf(call.user.get("uid")), String.valueOf(tag.get("id")));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", String.valueOf(tag.get("id")));
            out.put("title", tag.get("name"));
            out.put("desc", "");
            out.put("join_num", String.valueOf(works.size()));
            out.put("follow_status", following ? "1" : "0");
            out.put("header_img_url", "");
            out.put("is_subject", "0");
            out.put("is_audit", "0");
            out.put("list", cards);
            out.put("list_total", works.size());
            return out;
        };
        s.on("secondaryLabelCollectList", tagPage);
        s.on("labelCollectList", tagPage);
        s.on("subjectCollectList", tagPage);
        // the tag page's second tab (LabelCollectNewestFragment): the same works, newest or hottest
        s.on("getlablecollect", tagPage);
        s.on("getlablecollectnew", tagPage);
        s.on("getlablecollectheat", tagPage);
        // the tags a user follows (FavoriteSubjectFragment, "uid" or the caller), by "keyword", "listrow" a page
        s.on("user/subject", call -> {
            String uid = !call.param("uid").isEmpty() ? call.param("uid")
                    : String.valueOf(s.requireLogin(call).get("uid"));
            List<Object> mine = new ArrayList<>();
            synchronized (s.list("tags")) {
                for (Map<String, Object> tag : s.list("tags")) {
                    if (followsTag(s, uid, String.valueOf(tag.get("id")))
                            && String.valueOf(tag.get("name")).toLowerCase().contains(call.param("keyword").toLowerCase())) {
                        mine.add(subject(s, tag, uid));
                    }
                }
            }
            String p = call.param("page");
            String size = call.param("listrow");
            return page(mine, p.isEmpty() ? 1 : Integer.parseInt(p), size.isEmpty() ? 10 : Integer.parseInt(size));
        });
        // all tags to subscribe to (SubjectListFragment)
        s.on("subscribeTheme", call -> {
            String uid = call.user == null ? "" : String.valueOf(call.user.get("uid"));
            List<Object> all = new ArrayList<>();
            synchronized (s.list("tags")) {
                for (Map<String, Object> tag : s.list("tags")) {
                    all.add(subject(s, tag, uid));
                }
            }
            return all;
        });
        // follow / unfollow a tag by id
        s.on("followTag", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            if (s.findBy("tags", "id", call.param("id")) == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such tag");
            }
            if (!followsTag(s, uid, call.param("id"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", uid);
                row.put("tag_id", call.param("id"));
                s.list("tag_follows").add(row);
            }
            return new LinkedHashMap<String, Object>();
        });
        // a mark (tag) page (LableDeteilActivity, route "markview"): the tag's works a page at a time
        s.on("getMarkDetail", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("mix_data", new ArrayList<>());
            out.put("des", "");
            out.put("skuid", "");
            out.put("link", "");
            return out;
        });
        s.on("getMarkFoods", call -> {
            List<Map<String, Object>> works = new ArrayList<>();
            synchronized (s.list("works")) {
                for (Map<String, Object> work : s.list("works")) {
                    if (call.param("id").equals(String.valueOf(work.get("tag_id")))) {
                        works.add(work);
                    }
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> work : page(call, works)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(work.get("id")));
                row.put("food_name", work.get("title"));
                row.put("foodpicurl", work.get("pic"));
                row.put("picnewurl", work.get("pic"));
                row.put("addtime", "1700000000");
                row.put("type", "1");
                row.put("status", "1");
                out.add(row);
            }
            return out;
        });
        s.on("unfollowTag", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            s.list("tag_follows").removeIf(row -> uid.equals(row.get("uid")) && call.param("id").equals(row.get("tag_id")));
            return new LinkedHashMap<String, Object>();
        });
        // themes, pages and subjects are tags too: followed by "id", or by name in "subject_title"
        StubServer.Handler follow = call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            String tagId = tagOf(s, call);
            if (!followsTag(s, uid, tagId)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", uid);
                row.put("tag_id", tagId);
                s.list("tag_follows").add(row);
            }
            return new LinkedHashMap<String, Object>();
        };
        StubServer.Handler unfollow = call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            String tagId = tagOf(s, call);
            s.list("tag_follows").removeIf(row -> uid.equals(row.get("uid")) && tagId.equals(row.get("tag_id")));
            return new LinkedHashMap<String, Object>();
        };
        for (String path : new String[]{"api/theme/follow", "followPage", "subject/follow", "followSubjectByTitle", "subscribeSubject"}) {
            s.on(path, follow);
        }
        for (String path : new String[]{"api/theme/unfollow", "unfollowPage", "subject/cancel_follow", "unfollowSubjectByTitle", "unsubscribeSubject"}) {
            s.on(path, unfollow);
        }
    }

    /** A tag as AllSubject, with the user's follow status. */
    private static Map<String, Object> subject(StubServer s, Map<String, Object> tag, String uid) {
        int works = 0;
        synchronized (s.list("works")) {
            for (Map<String, Object> work : s.list("works")) {
                if (String.valueOf(tag.get("id")).equals(String.valueOf(work.get("tag_id")))) {
                    works++;
                }
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(tag.get("id")));
        row.put("title", tag.get("name"));
        row.put("desc", "");
        row.put("join_num", String.valueOf(works));
        row.put("today_increase_count", "0");
        row.put("follow_status", followsTag(s, uid, String.valueOf(tag.get("id"))) ? "1" : "0");
        row.put("hot", "0");
        row.put("cover_pic_url", "");
        row.put("icon", "");
        row.put("des", "pagview");
        row.put("skuid", String.valueOf(tag.get("id")));
        return row;
    }

    /** The tag a follow call names, by "id" or by name in "subject_title". */
    private static String tagOf(StubServer s, StubServer.Call call) {
        Map<String, Object> tag = call.param("id").isEmpty() ? s.findBy("tags", "name", call.param("subject_title"))
                : s.findBy("tags", "id", call.param("id"));
        if (tag == null) {
            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such tag");
        }
        return String.valueOf(tag.get("id"));
    }

    private static boolean followsTag(StubServer s, String uid, String tagId) {
        synchronized (s.list("tag_follows")) {
            for (Map<String, Object> row : s.list("tag_follows")) {
                if (uid.equals(row.get("uid")) && tagId.equals(row.get("tag_id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The community feed and discover: newest works, users found by name. */
    private static void registerCommunity(StubServer s) {
        // newest works (NewestWorksActivity): newest first, a page at a time, as MarkVIew
        s.on("food/newest", call -> {
            List<Map<String, Object>> works = new ArrayList<>(s.list("works"));
            java.util.Collections.reverse(works);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> work : page(call, works)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(work.get("id")));
                row.put("food_name", work.get("title"));
                row.put("foodpicurl", work.get("pic"));
                row.put("picnewurl", work.get("pic"));
                row.put("addtime", work.get("addtime") != null ? String.valueOf(work.get("addtime")) : "1700000000");
                row.put("type", "1");
                row.put("status", "1");
                out.add(row);
            }
            return out;
        });
        // the following feed (CommunityAttentionFragment): logged out, users to follow (type 0); logged in, the works
        // of the users one follows (type 1), ten after "last_id"
        s.on("getAttentionData", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("more_friends", "0");
            out.put("event_activity", new ArrayList<>());
            if (call.user == null) {
                List<Object> users = new ArrayList<>();
                synchronized (s.list("users")) {
                    for (Map<String, Object> user : s.list("users")) {
                        users.add(recommendedUser(s, user, null));
                    }
                }
                out.put("type", "0");
                out.put("follow_count", "0");
                out.put("recommended_user_list", users);
                out.put("timeline_list", new ArrayList<>());
                return out;
            }
            String uid = String.valueOf(call.user.get("uid"));
            List<String> followed = new ArrayList<>();
            synchronized (s.list("follows")) {
                for (Map<String, Object> row : s.list("follows")) {
                    if (uid.equals(row.get("uid"))) {
                        followed.add(String.valueOf(row.get("follow_user_id")));
                    }
                }
            }
            List<Map<String, Object>> works = new ArrayList<>();
            synchronized (s.list("works")) {
                for (Map<String, Object> work : s.list("works")) {
                    if (followed.contains(String.valueOf(work.get("uid")))) {
                        works.add(work);
                    }
                }
            }
            java.util.Collections.reverse(works);
            int from = 0;
            for (int i = 0; i < works.size(); i++) {
                if (String.valueOf(works.get(i).get("id")).equals(call.param("last_id"))) {
                    from = i + 1;
                }
            }
            List<Object> timeline = new ArrayList<>();
            for (Map<String, Object> work : works.subList(from, Math.min(works.size(), from + 10))) {
                timeline.add(timelineRow(s, work));
            }
            out.put("type", "1");
            out.put("follow_count", String.valueOf(followed.size()));
            out.put("recommended_user_list", new ArrayList<>());
            out.put("timeline_list", timeline);
            return out;
        });
        // users to follow (ChefDiscoverFragment "normal": cooks; BrandDiscoverFragment "restaurant": brands, role 5),
        // not the viewer, ten a page
        s.on("getRecommendedUsers", call -> {
            String viewer = call.user == null ? null : String.valueOf(call.user.get("uid"));
            boolean brands = "restaurant".equals(call.param("user_type"));
            List<Map<String, Object>> users = new ArrayList<>();
            synchronized (s.list("users")) {
                for (Map<String, Object> user : s.list("users")) {
                    if (!String.valueOf(user.get("uid")).equals(viewer) && brands == "5".equals(String.valueOf(user.get("role")))) {
                        users.add(user);
                    }
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> user : page(call, users)) {
                rows.add(recommendedUser(s, user, viewer));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("recommended_user_list", rows);
            return out;
        });
        // a user's other works folded under one feed card (FoldListActivity), ten after "last_id"
        s.on("getFoldList", call -> {
            List<Map<String, Object>> works = new ArrayList<>();
            synchronized (s.list("works")) {
                for (Map<String, Object> work : s.list("works")) {
                    if (call.param("user_id").isEmpty() || call.param("user_id").equals(String.valueOf(work.get("uid")))) {
                        works.add(work);
                    }
                }
            }
            java.util.Collections.reverse(works);
            int from = 0;
            for (int i = 0; i < works.size(); i++) {
                if (String.valueOf(works.get(i).get("id")).equals(call.param("last_id"))) {
                    from = i + 1;
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> work : works.subList(from, Math.min(works.size(), from + 10))) {
                list.add(timelineRow(s, work));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list);
            return out;
        });
        // the square (SquareFragment): the tags as hot subjects, then every work, newest first, a page at a time
        s.on("getCommunitySquare", call -> {
            List<Object> subjects = new ArrayList<>();
            synchronized (s.list("tags")) {
                for (Map<String, Object> tag : s.list("tags")) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("title", tag.get("name"));
                    row.put("hot", "0");
                    row.put("join_num", "0");
                    row.put("cover_pic_url", "");
                    row.put("des", "pagview");
                    row.put("skuid", String.valueOf(tag.get("id")));
                    // the subject's latest work
                    Map<String, Object> food = new LinkedHashMap<>();
                    food.put("food_name", "");
                    food.put("nick_name", "");
                    synchronized (s.list("works")) {
                        for (Map<String, Object> work : s.list("works")) {
                            Map<String, Object> author = s.findBy("users", "uid", String.valueOf(work.get("uid")));
                            if (String.valueOf(tag.get("id")).equals(String.valueOf(work.get("tag_id")))) {
                                food.put("food_name", work.get("title"));
                                food.put("nick_name", author == null ? "" : author.get("nick_name"));
                            }
                        }
                    }
                    row.put("food", food);
                    subjects.add(row);
                }
            }
            Map<String, Object> hot = new LinkedHashMap<>();
            hot.put("title", "Hot subjects");
            hot.put("list", subjects);
            List<Map<String, Object>> works = new ArrayList<>(s.list("works"));
            java.util.Collections.reverse(works);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> work : page(call, works)) {
                list.add(timelineRow(s, work));
            }
            Map<String, Object> recommend = new LinkedHashMap<>();
            recommend.put("title", "Recommended");
            recommend.put("list", list);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("hot_subject", hot);
            out.put("recommend", recommend);
            return out;
        });
        // find users by nick name (FindUserActivity), "listrow" a page
        s.on("searchUsers", call -> {
            String keyword = call.param("keyword").toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (s.list("users")) {
                for (Map<String, Object> user : s.list("users")) {
                    if (!keyword.isEmpty() && String.valueOf(user.get("nick_name")).toLowerCase().contains(keyword)) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("uid", String.valueOf(user.get("uid")));
                        row.put("headpic", user.get("headpic"));
                        row.put("nick_name", user.get("nick_name"));
                        row.put("unit_duty", "");
                        row.put("fs", "0");
                        found.add(row);
                    }
                }
            }
            String p = call.param("page");
            String size = call.param("listrow");
            return page(found, p.isEmpty() ? 1 : Integer.parseInt(p), size.isEmpty() ? 10 : Integer.parseInt(size));
        });
    }

    /** A work as a feed card (TimelineListBean, the square's ListBeanX): card_type 1, action_type 1 = a work. */
    private static Map<String, Object> timelineRow(StubServer s, Map<String, Object> work) {
        Map<String, Object> author = s.findBy("users", "uid", String.valueOf(work.get("uid")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(work.get("id")));
        row.put("last_id", String.valueOf(work.get("id")));
        row.put("card_type", "1");
        row.put("action_type", "1");
        row.put("work_type", "1");
        row.put("food_name", work.get("title"));
        row.put("title", work.get("title"));
        row.put("pic_url", work.get("pic"));
        row.put("foodlivepic", work.get("pic"));
        row.put("zan", String.valueOf(likes(work)));
        row.put("comment_sum", "0");
        row.put("time", "1700000000");
        row.put("publishtime", "1700000000");
        row.put("skuid", String.valueOf(work.get("id")));
        row.put("des", "foodview");
        row.put("ps", "0");
        if (author != null) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("uid", String.valueOf(author.get("uid")));
            info.put("nick_name", author.get("nick_name"));
            info.put("headpic", author.get("headpic"));
            row.put("user_info", info);
        }
        return row;
    }

    /** A user as RecommendedUserListBean, with the viewer's follow status and a few works. */
    static Map<String, Object> recommendedUser(StubServer s, Map<String, Object> user, String viewer) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", String.valueOf(user.get("uid")));
        row.put("nick_name", user.get("nick_name"));
        row.put("headpic", user.get("headpic"));
        row.put("unit", "");
        row.put("duty", "");
        row.put("role_text", "");
        boolean following = false;
        if (viewer != null) {
            synchronized (s.list("follows")) {
                for (Map<String, Object> f : s.list("follows")) {
                    following |= viewer.equals(f.get("uid")) && String.valueOf(user.get("uid")).equals(f.get("follow_user_id"));
                }
            }
        }
        row.put("follow_status", following ? "1" : "0");
        List<Object> food = new ArrayList<>();
        synchronized (s.list("works")) {
            for (Map<String, Object> work : s.list("works")) {
                if (String.valueOf(user.get("uid")).equals(String.valueOf(work.get("uid"))) && food.size() < 3) {
                    Map<String, Object> f = new LinkedHashMap<>();
                    f.put("id", String.valueOf(work.get("id")));
                    f.put("food_name", work.get("title"));
                    f.put("firstpic", work.get("pic"));
                    f.put("foodpicurl", work.get("pic"));
                    food.add(f);
                }
            }
        }
        row.put("food", food);
        return row;
    }

    /** Records the jobs need that seed.json does not hold. */
    private static void seed(StubServer s) {
        if (s.list("home_votes").isEmpty()) {
            Map<String, Object> vote = new LinkedHashMap<>();
            vote.put("id", "91");
            vote.put("title", "Which soup warms you most?");
            vote.put("desc", "Pick one");
            List<Object> options = new ArrayList<>();
            options.add(option("911", "Tomato soup"));
            options.add(option("912", "Bone broth"));
            vote.put("option", options);
            s.list("home_votes").add(vote);
        }
    }

    private static Map<String, Object> option(String id, String name) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", name);
        return o;
    }

    private static Map<String, Object> row(String type, Object block) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("home_type", type);
        row.put(type, block);
        return row;
    }

    /** The option this user chose in the vote, or null. */
    private static String myOption(StubServer s, Map<String, Object> vote, String uid) {
        synchronized (s.list("home_vote_casts")) {
            for (Map<String, Object> cast : s.list("home_vote_casts")) {
                if (uid.equals(cast.get("uid")) && String.valueOf(vote.get("id")).equals(cast.get("vote_id"))) {
                    return String.valueOf(cast.get("vote_option_id"));
                }
            }
        }
        return null;
    }

    /** A vote as HomeVoteBean: the join count, the user's choice and each option's count. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> voteFor(StubServer s, Map<String, Object> vote, Map<String, Object> user) {
        String mine = user == null ? null : myOption(s, vote, String.valueOf(user.get("uid")));
        int join = 0;
        List<Object> options = new ArrayList<>();
        for (Map<String, Object> o : (List<Map<String, Object>>) vote.get("option")) {
            int count = 0;
            synchronized (s.list("home_vote_casts")) {
                for (Map<String, Object> cast : s.list("home_vote_casts")) {
                    if (String.valueOf(vote.get("id")).equals(cast.get("vote_id")) && String.valueOf(o.get("id")).equals(cast.get("vote_option_id"))) {
                        count++;
                    }
                }
            }
            join += count;
            Map<String, Object> row = new LinkedHashMap<>(o);
            row.put("vote_user_count", String.valueOf(count));
            options.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", String.valueOf(vote.get("id")));
        data.put("title", vote.get("title"));
        data.put("desc", vote.get("desc"));
        data.put("join", String.valueOf(join));
        data.put("join_status", mine == null ? "0" : "1");
        data.put("vote_option_id", mine == null ? "" : mine);
        data.put("option", options);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", data);
        return out;
    }

    /** Works as the feed's cards (HomeNewRecipesData, HomeCardData and the like). */
    static List<Object> workCards(StubServer s, List<Map<String, Object>> works) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> work : works) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", String.valueOf(work.get("id")));
            card.put("uid", String.valueOf(work.get("uid")));
            card.put("title", work.get("title"));
            card.put("content", work.get("title"));
            card.put("pic", work.get("pic"));
            card.put("des", "foodview");
            card.put("skuid", String.valueOf(work.get("id")));
            card.put("link", "");
            card.put("publish_time", String.valueOf(System.currentTimeMillis() / 1000));
            card.put("label", new ArrayList<>());
            Map<String, Object> author = s.findBy("users", "uid", String.valueOf(work.get("uid")));
            if (author != null) {
                card.put("nick_name", author.get("nick_name"));
                card.put("headpic", author.get("headpic"));
            }
            out.add(card);
        }
        return out;
    }

    /** One page of a list: page 1-based. */
    static <T> List<T> page(List<T> all, int page, int size) {
        synchronized (all) {
            int from = Math.max(0, (page - 1) * size);
            if (from >= all.size()) {
                return new ArrayList<>();
            }
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }

    static <T> List<T> page(StubServer.Call call, List<T> all) {
        String p = call.param("page");
        String size = !call.param("listrow").isEmpty() ? call.param("listrow")
                : !call.param("pagesize").isEmpty() ? call.param("pagesize") : call.param("page_size");
        return page(all, p.isEmpty() ? 1 : Integer.parseInt(p), size.isEmpty() ? 10 : Integer.parseInt(size));
    }
}
