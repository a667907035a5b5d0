/*
 * Part of the backend stand-in (see StubServer): the browse endpoints of the home feed, rankings and curated lists,
 * inspiration by cuisine, tag/theme/subject pages, the community feed and discover. Lists page
 * through the store ("page", 1-based; "listrow", "pagesize" or "page_size" rows a page where the app sends one,
 * else 10; the feeds that page by "last_id" give the ten after that id). Records the screens need beyond seed.json
 * (home votes, home ads) are added in seed().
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
        // home feed (HomeFragment): the live shows and trials as the carousel, today's pick, a chef's first work, the
        // votes (each as the asking user sees it), the tags as albums, the brands, the newest works, the top users
        // and the home ads
        s.on("index", call -> {
            List<Object> rows = new ArrayList<>();
            rows.add(row("home_new_activity", carousel(s)));
            Map<String, Object> today = new LinkedHashMap<>();
            today.put("title", "Today's pick");
            today.put("des", "today_recommend");
            today.put("skuid", "");
            today.put("link", "");
            today.put("data", todayCards(s, call.user));
            rows.add(row("home_today_recommend", today));
            Map<String, Object> chefFirst = chefFirst(s, call.user);
            if (chefFirst != null) {
                rows.add(row("home_chef_first", chefFirst));
            }
            Map<String, Object> newest = new LinkedHashMap<>();
            newest.put("title", "Newest");
            newest.put("des", "find_newWork");
            newest.put("skuid", "");
            newest.put("update_time", String.valueOf(System.currentTimeMillis() / 1000));
            List<Map<String, Object>> latest = new ArrayList<>(s.list("works"));
            java.util.Collections.reverse(latest);
            newest.put("data", workCards(s, page(latest, 1, 3)));
            synchronized (s.list("home_votes")) {
                for (Map<String, Object> vote : s.list("home_votes")) {
                    rows.add(row("home_vote_" + vote.getOrDefault("kind", "2"), voteFor(s, vote, call.user)));
                }
            }
            rows.addAll(albums(s, call.user));
            synchronized (s.list("brands")) {
                for (Map<String, Object> brand : s.list("brands")) {
                    rows.add(row("home_brand_zone", brandZone(s, brand, call.user)));
                }
            }
            rows.add(row("home_new_recipes", newest));
            rows.add(row("home_top_user", topUsers(s)));
            rows.addAll(homeAds(s));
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
            out.put("home_type", "home_vote_" + vote.getOrDefault("kind", "2"));
            out.put("home_vote_" + vote.getOrDefault("kind", "2"), voteFor(s, vote, call.user));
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
                row.put("fs", call.user != null && s.isFollowing(String.valueOf(call.user.get("uid")), String.valueOf(user.get("uid"))) ? 1 : 0);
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
            out.put("share", s.share("rank.html", out.get("id"), out.get("title"), works.isEmpty() ? null : works.get(0).get("pic"), out.get("title")));
            return out;
        });
        // the chefs' first works (ChefFirstFoodActivity, route "chef_first"): the works of the asked month (the newest
        // month when none is asked) as cards, newest first, with the nearest newer (up) and older (down) months that
        // hold works
        s.on("chef_first", call -> {
            List<Map<String, Object>> works = new ArrayList<>(s.list("works"));
            works.sort((a, b) -> Long.compare(WorksEndpoints.num(b.get("addtime")), WorksEndpoints.num(a.get("addtime"))));
            java.util.function.Function<Map<String, Object>, java.time.YearMonth> monthOf = work -> java.time.YearMonth.from(
                    java.time.Instant.ofEpochSecond(WorksEndpoints.num(work.get("addtime"))).atZone(java.time.ZoneId.systemDefault()));
            java.util.TreeSet<java.time.YearMonth> months = new java.util.TreeSet<>();
            works.forEach(work -> months.add(monthOf.apply(work)));
            java.time.YearMonth asked = !call.param("year").isEmpty() && !call.param("month").isEmpty()
                    ? java.time.YearMonth.of(Integer.parseInt(call.param("year")), Integer.parseInt(call.param("month")))
                    : months.isEmpty() ? null : months.last();
            java.time.YearMonth up = asked == null ? null : months.higher(asked);
            java.time.YearMonth down = asked == null ? null : months.lower(asked);
            List<Object> cards = new ArrayList<>();
            for (Map<String, Object> work : works) {
                if (!monthOf.apply(work).equals(asked)) {
                    continue;
                }
                Map<String, Object> author = s.findBy("users", "uid", String.valueOf(work.get("uid")));
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("id", String.valueOf(work.get("id")));
                card.put("title", work.get("title"));
                card.put("pic", work.get("pic"));
                // the mark on a card saves the work (type "1"): its saves and the viewer's save
                card.put("food_like", String.valueOf(WorksEndpoints.saves(s, String.valueOf(work.get("id")))));
                card.put("like_status", call.user != null && WorksEndpoints.findCollect(s, call.user, String.valueOf(work.get("id")), "1") != null ? "1" : "0");
                card.put("publish_time", String.valueOf(WorksEndpoints.num(work.get("addtime"))));
                // the work's own date, as the card's date header shows it
                java.time.LocalDate day = java.time.Instant.ofEpochSecond(WorksEndpoints.num(work.get("addtime")))
                        .atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                card.put("year", String.valueOf(day.getYear()));
                card.put("month", day.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH));
                card.put("day", String.valueOf(day.getDayOfMonth()));
                if (author != null) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("uid", String.valueOf(author.get("uid")));
                    info.put("nick_name", author.get("nick_name"));
                    info.put("head_pic", author.get("headpic"));
                    card.put("user_info", info);
                }
                cards.add(card);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", cards);
            out.put("up_year", up == null ? "" : String.valueOf(up.getYear()));
            out.put("up_month", up == null ? "" : String.format("%02d", up.getMonthValue()));
            out.put("down_year", down == null ? "" : String.valueOf(down.getYear()));
            out.put("down_month", down == null ? "" : String.format("%02d", down.getMonthValue()));
            // the page's header picture: the newest work's picture
            out.put("top_img", works.isEmpty() ? "" : works.get(0).get("pic"));
            // the newest and the oldest work's time, the ends of the page's month list
            out.put("first_date", works.isEmpty() ? "" : String.valueOf(WorksEndpoints.num(works.get(0).get("addtime"))));
            out.put("last_date", works.isEmpty() ? "" : String.valueOf(WorksEndpoints.num(works.get(works.size() - 1).get("addtime"))));
            return out;
        });
        // a ranking by "type": works by likes (food_popular) or by saves (food_collect), users by works (user_active),
        // wiki entries (ingredient_popular)
        s.on("getHomeV3P2", call -> {
            String type = call.param("type");
            List<Object> rows = new ArrayList<>();
            if ("user_active".equals(type)) {
                List<Map<String, Object>> users = new ArrayList<>(s.list("users"));
                users.sort((a, b) -> Integer.compare(worksOf(s, b), worksOf(s, a)));
                synchronized (s.list("users")) {
                    for (Map<String, Object> user : users) {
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
                works.sort((a, b) -> "food_collect".equals(type) ? Integer.compare(WorksEndpoints.saves(s, String.valueOf(b.get("id"))),
                        WorksEndpoints.saves(s, String.valueOf(a.get("id")))) : Integer.compare(likes(b), likes(a)));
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
                    row.put("heat", String.valueOf("food_collect".equals(type) ? WorksEndpoints.saves(s, String.valueOf(work.get("id"))) : likes(work)));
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

    /** The carousel (HomeNewBean): the live shows (type 1, by state) and the trials (type 2, to their end time). */
    private static Map<String, Object> carousel(StubServer s) {
        List<Object> slides = new ArrayList<>();
        synchronized (s.list("lives")) {
            for (Map<String, Object> live : s.list("lives")) {
                slides.add(slide(String.valueOf(live.get("id")), live.get("title"), live.get("cover"), "1",
                        String.valueOf(live.get("state")), live.get("begin_time"), "liveview"));
            }
        }
        synchronized (s.list("trials")) {
            for (Map<String, Object> trial : s.list("trials")) {
                slides.add(slide(String.valueOf(trial.get("id")), trial.get("title"), trial.get("pic"), "2", "",
                        trial.get("end_time"), "trialview"));
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", slides);
        return out;
    }

    private static Map<String, Object> slide(String id, Object title, Object pic, String type, String state, Object time, String des) {
        Map<String, Object> slide = new LinkedHashMap<>();
        slide.put("id", id);
        slide.put("title", title);
        slide.put("pics", java.util.Collections.singletonList(pic));
        slide.put("type", type);
        slide.put("type_name", "1".equals(type) ? "Live" : "Trial");
        slide.put("state", state);
        slide.put("time", time == null ? "" : String.valueOf(time));
        slide.put("label", "");
        slide.put("des", des);
        slide.put("skuid", id);
        slide.put("link", "");
        return slide;
    }

    /**
     * Today's pick on the feed: today's date card (card_type 9), the first four works (1, or 2 with a video), then the
     * first record of each other kind HomeCardAdapter shows: a tag as a theme (3), an article (4), a wiki entry (5), a
     * chef (6: role 7), a live show (7), a brand (8) and a restaurant (10: role 6).
     */
    private static List<Object> todayCards(StubServer s, Map<String, Object> viewer) {
        java.time.LocalDate day = java.time.LocalDate.now();
        Map<String, Object> time = new LinkedHashMap<>();
        time.put("mYear", String.valueOf(day.getYear()));
        time.put("mMonth", String.valueOf(day.getMonthValue()));
        time.put("mDay", String.valueOf(day.getDayOfMonth()));
        Map<String, Object> date = new LinkedHashMap<>();
        date.put("card_type", "9");
        date.put("mTime", time);
        List<Object> out = new ArrayList<>();
        out.add(date);
        for (Map<String, Object> work : page(s.list("works"), 1, 4)) {
            Map<String, Object> card = homeCard(s, work, viewer);
            card.put("today_recommend_id", card.get("id"));
            out.add(card);
        }
        for (String[] kind : new String[][]{{"tags", "3", "pagview", ""}, {"news", "4", "newsview", "Article"},
                {"wiki", "5", "wikiview", "Wiki"}, {"lives", "7", "liveview", "Live"}, {"brands", "8", "userview", ""}}) {
            for (Map<String, Object> r : page(s.list(kind[0]), 1, 1)) {
                Object pic = r.get("pic") != null ? r.get("pic") : r.get("cover") != null ? r.get("cover") : r.get("logo");
                out.add(todayCard(kind[1], r.get("brands".equals(kind[0]) ? "uid" : "id"),
                        r.get("title") != null ? r.get("title") : r.get("name"), pic, kind[2], kind[3]));
            }
        }
        for (String[] role : new String[][]{{"7", "6"}, {"6", "10"}}) {
            Map<String, Object> user = s.findBy("users", "role", role[0]);
            if (user != null) {
                Map<String, Object> card = todayCard(role[1], user.get("uid"), user.get("nick_name"), user.get("headpic"), "userview", "");
                card.put("content", user.get("sign_text") == null ? "" : user.get("sign_text"));
                card.put("user_info", userInfo(s, String.valueOf(user.get("uid"))));
                out.add(card);
            }
        }
        return out;
    }

    /** A today's pick card of a kind other than a work (HomeCardData). */
    private static Map<String, Object> todayCard(String type, Object id, Object title, Object pic, String des, String typeName) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", String.valueOf(id));
        card.put("card_type", type);
        card.put("title", title);
        card.put("content", "");
        card.put("pic", pic == null ? "" : pic);
        card.put("type_name", typeName);
        card.put("des", des);
        card.put("skuid", String.valueOf(id));
        card.put("link", "");
        return card;
    }

    /** The newest work of a chef (role 7), as HomeV3P0ChefFirst; null when no chef has a work. */
    private static Map<String, Object> chefFirst(StubServer s, Map<String, Object> viewer) {
        Map<String, Object> first = null;
        synchronized (s.list("works")) {
            for (Map<String, Object> work : s.list("works")) {
                Map<String, Object> author = s.findBy("users", "uid", String.valueOf(work.get("uid")));
                if (author != null && "7".equals(String.valueOf(author.get("role")))) {
                    first = work;
                }
            }
        }
        if (first == null) {
            return null;
        }
        String id = String.valueOf(first.get("id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", id);
        data.put("title", first.get("title"));
        data.put("pic", first.get("pic"));
        data.put("recommend_reason", first.get("content") == null ? "" : first.get("content"));
        data.put("des", "foodview");
        data.put("skuid", id);
        data.put("food_like", likes(first));
        data.put("like_status", viewer != null && WorksEndpoints.findMark(s, "likes", viewer, id) != null ? 1 : 0);
        data.put("user_info", userInfo(s, String.valueOf(first.get("uid"))));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("title", "Chef's first");
        out.put("des", "chef_first");
        out.put("skuid", "");
        out.put("link", "");
        out.put("data", data);
        return out;
    }

    /** The tags with works as albums: the first with its works (home_content_album), the others as subjects. */
    private static List<Object> albums(StubServer s, Map<String, Object> viewer) {
        List<Object> rows = new ArrayList<>();
        synchronized (s.list("tags")) {
            for (Map<String, Object> tag : s.list("tags")) {
                String tagId = String.valueOf(tag.get("id"));
                List<Object> cards = new ArrayList<>();
                Object pic = "";
                synchronized (s.list("works")) {
                    for (Map<String, Object> work : s.list("works")) {
                        if (tagId.equals(String.valueOf(work.get("tag_id")))) {
                            cards.add(homeCard(s, work, viewer));
                            pic = work.get("pic");
                        }
                    }
                }
                if (cards.isEmpty()) {
                    continue;
                }
                Map<String, Object> album = new LinkedHashMap<>();
                album.put("title", tag.get("name"));
                album.put("des", "pagview");
                album.put("skuid", tagId);
                album.put("subject_id", tagId);
                if (rows.isEmpty()) {
                    album.put("data", cards);
                    rows.add(row("home_content_album", album));
                } else {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("id", tagId);
                    data.put("title", tag.get("name"));
                    data.put("pic", pic);
                    data.put("content", "");
                    data.put("count", String.valueOf(cards.size()));
                    album.put("data", data);
                    rows.add(row("home_subject_album", album));
                }
            }
        }
        return rows;
    }

    /** A brand's zone (HomeBrandZone): its logo, its page and its works. */
    private static Map<String, Object> brandZone(StubServer s, Map<String, Object> brand, Map<String, Object> viewer) {
        List<Object> cards = new ArrayList<>();
        synchronized (s.list("works")) {
            for (Map<String, Object> work : s.list("works")) {
                if (String.valueOf(brand.get("uid")).equals(String.valueOf(work.get("uid")))) {
                    cards.add(homeCard(s, work, viewer));
                }
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("des", "userview");
        out.put("skuid", String.valueOf(brand.get("uid")));
        out.put("logo", brand.get("logo"));
        out.put("pic", brand.get("logo"));
        out.put("data", cards);
        return out;
    }

    /** The top users (HomeTopUserBean): the users by their number of works. */
    private static Map<String, Object> topUsers(StubServer s) {
        List<Map<String, Object>> users = new ArrayList<>(s.list("users"));
        users.sort((a, b) -> Integer.compare(worksOf(s, b), worksOf(s, a)));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> user : users) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(user.get("uid")));
            row.put("pic", user.get("headpic"));
            row.put("title", user.get("nick_name"));
            row.put("nick_name", user.get("nick_name"));
            row.put("desc", user.get("sign_text") == null ? "" : user.get("sign_text"));
            row.put("duty", "");
            row.put("unit", "");
            row.put("des", "userview");
            row.put("skuid", String.valueOf(user.get("uid")));
            row.put("link", "");
            rows.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("title", "Top cooks");
        out.put("des", "home_ranking");
        out.put("skuid", "");
        out.put("update_time", java.time.LocalDate.now().toString());
        out.put("data", rows);
        return out;
    }

    private static int worksOf(StubServer s, Map<String, Object> user) {
        int n = 0;
        synchronized (s.list("works")) {
            for (Map<String, Object> work : s.list("works")) {
                if (String.valueOf(user.get("uid")).equals(String.valueOf(work.get("uid")))) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The home ads by their slot (home_ad_1 to home_ad_4; home_ad_3 holds a list). */
    private static List<Object> homeAds(StubServer s) {
        List<Object> rows = new ArrayList<>();
        List<Object> pair = new ArrayList<>();
        synchronized (s.list("home_ads")) {
            for (Map<String, Object> ad : s.list("home_ads")) {
                Map<String, Object> bean = new LinkedHashMap<>(ad);
                bean.remove("slot");
                bean.put("id", Integer.parseInt(String.valueOf(ad.get("id"))));
                if ("home_ad_3".equals(ad.get("slot"))) {
                    pair.add(bean);
                } else {
                    rows.add(row(String.valueOf(ad.get("slot")), bean));
                }
            }
        }
        if (!pair.isEmpty()) {
            rows.add(row("home_ad_3", pair));
        }
        return rows;
    }

    /** A work as a feed card (HomeCardData, card_type 1, or 2 for a video work), with the viewer's like. */
    private static Map<String, Object> homeCard(StubServer s, Map<String, Object> work, Map<String, Object> viewer) {
        String id = String.valueOf(work.get("id"));
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", id);
        card.put("card_type", work.get("foodlivename") == null || "".equals(work.get("foodlivename")) ? "1" : "2");
        card.put("title", work.get("title"));
        card.put("content", work.get("content") == null ? "" : work.get("content"));
        card.put("pic", work.get("pic"));
        card.put("des", "foodview");
        card.put("skuid", id);
        card.put("link", "");
        card.put("praise_type", "1");
        card.put("zan", String.valueOf(likes(work)));
        card.put("ps", viewer != null && WorksEndpoints.findMark(s, "likes", viewer, id) != null ? "1" : "0");
        card.put("user_info", userInfo(s, String.valueOf(work.get("uid"))));
        return card;
    }

    /** A user as the feed's UserInfo. */
    private static Map<String, Object> userInfo(StubServer s, String uid) {
        Map<String, Object> user = s.findBy("users", "uid", uid);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", Integer.parseInt(uid));
        info.put("nick_name", user == null ? "" : user.get("nick_name"));
        info.put("head_pic", user == null ? "" : user.get("headpic"));
        info.put("duty", "");
        info.put("unit", "");
        return info;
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
            return tagCards(s, page(call, works), call.user);
        });
        // a tab's cards: the tag named "subject_title" as a subject to follow (card_type 3) on the first page, then
        // its works, a page at a time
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
            List<Object> cards = tagCards(s, page(call, works), call.user);
            if (tag != null && (call.param("page").isEmpty() || "1".equals(call.param("page")))) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("id", String.valueOf(tag.get("id")));
                card.put("card_type", "3");
                card.put("name", tag.get("name"));
                card.put("pic_url", works.isEmpty() ? "" : works.get(works.size() - 1).get("pic"));
                card.put("des", "pagview");
                card.put("skuid", String.valueOf(tag.get("id")));
                card.put("link", "");
                card.put("is_top", "0");
                card.put("follow_status", call.user != null && followsTag(s, String.valueOf(call.user.get("uid")), String.valueOf(tag.get("id"))) ? "1" : "0");
                cards.add(0, card);
            }
            return cards;
        });
    }

    /** Works as InspirationTagContent cards (card_type 4: the plain work card), with the viewer's like and follow. */
    private static List<Object> tagCards(StubServer s, List<Map<String, Object>> works, Map<String, Object> viewer) {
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
            card.put("ps", viewer != null && WorksEndpoints.findMark(s, "likes", viewer, String.valueOf(work.get("id"))) != null ? "1" : "0");
            card.put("is_top", "0");
            Map<String, Object> named = s.findBy("tags", "name", String.valueOf(work.get("title")));
            card.put("follow_status", viewer != null && named != null && followsTag(s, String.valueOf(viewer.get("uid")), String.valueOf(named.get("id"))) ? "1" : "0");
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
                        works.add(0, work);
                    }
                }
            }
            // "sort" 1 (the Latest tab): newest first; 2 (the Popular tab): most liked first
            if ("2".equals(call.param("sort"))) {
                works.sort((a, b) -> Integer.compare(likes(b), likes(a)));
            }
            String p = call.param("page");
            String size = call.param("listrow");
            List<Object> cards = tagCards(s, page(works, p.isEmpty() ? 1 : Integer.parseInt(p), size.isEmpty() ? 10 : Integer.parseInt(size)), call.user);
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
            out.put("share", s.share("subject.html", tag.get("id"), tag.get("name"), null, tag.get("name")));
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
        // a mark (tag) page (LableDeteilActivity, route "markview"): the tag's name and the contents filed under it
        // ("mark_contents": an article type 1, a topic article type 4, a video des videoview, a live show des
        // liveview), a page at a time
        s.on("getMarkDetail", call -> {
            Map<String, Object> tag = s.findBy("tags", "id", call.param("id"));
            if (tag == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such tag");
            }
            List<Map<String, Object>> filed = new ArrayList<>();
            synchronized (s.list("mark_contents")) {
                for (Map<String, Object> content : s.list("mark_contents")) {
                    if (call.param("id").equals(String.valueOf(content.get("tag_id")))) {
                        filed.add(content);
                    }
                }
            }
            List<Object> mix = new ArrayList<>();
            for (Map<String, Object> content : page(call, filed)) {
                boolean live = "liveview".equals(content.get("des"));
                Map<String, Object> item = s.findBy(live ? "lives" : "news", "id", String.valueOf(content.get("id")));
                if (item == null) {
                    continue;
                }
                Map<String, Object> author = s.findBy("users", "uid", String.valueOf(item.get("uid")));
                int signups = 0;
                synchronized (s.list("live_signups")) {
                    for (Map<String, Object> signup : s.list("live_signups")) {
                        signups += String.valueOf(item.get("id")).equals(signup.get("liveid")) ? 1 : 0;
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(item.get("id")));
                row.put("type", String.valueOf(content.get("type")));
                row.put("des", content.get("des"));
                row.put("title", item.get("title"));
                row.put("stitle", live ? (author == null ? "" : author.get("nick_name")) : item.get("summary"));
                row.put("picnewurl", live ? item.get("cover") : item.get("pic"));
                row.put("addtime", item.get("addtime") != null ? String.valueOf(item.get("addtime")) : "1700000000");
                row.put("play_num", String.valueOf(WorksEndpoints.num(item.get("views"))));
                row.put("video_time", String.valueOf(WorksEndpoints.num(item.get("video_time"))));
                row.put("livestate", live ? Integer.parseInt(String.valueOf(item.get("state"))) : 0);
                row.put("signupnum", String.valueOf(signups));
                row.put("livingpeoplecount", live ? String.valueOf(s.viewers(String.valueOf(item.get("id")))) : "0");
                row.put("historypeoplecount", live ? String.valueOf(s.viewers(String.valueOf(item.get("id")))) : "0");
                mix.add(row);
            }
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("share_link", s.baseUrl() + "h5/mark.html?id=" + tag.get("id"));
            share.put("share_title", "#" + tag.get("name"));
            share.put("share_img", "");
            share.put("share_desc", "");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("name", tag.get("name"));
            out.put("pictop", "");
            out.put("mix_data", mix);
            out.put("des", "pagview");
            out.put("skuid", String.valueOf(tag.get("id")));
            out.put("link", "");
            out.put("share", share);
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
                row.put("addtime", String.valueOf(WorksEndpoints.num(work.get("addtime"))));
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

    /** A work's tag as its subjects (FoodView.subject): id, title and the tag page's route. */
    static List<Object> subjectsOf(StubServer s, Map<String, Object> work) {
        List<Object> out = new ArrayList<>();
        Map<String, Object> tag = s.findBy("tags", "id", String.valueOf(work.get("tag_id")));
        if (tag != null) {
            out.add(subjectRow(tag));
        }
        return out;
    }

    /** The #tags of a work's text that name a tag (FoodView.pags), as subjects. */
    static List<Object> pagsOf(StubServer s, Map<String, Object> work) {
        List<Object> out = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[#\uFF03]([0-9a-zA-Z\u4e00-\u9fa5&]+)")
                .matcher(work.get("content") == null ? "" : String.valueOf(work.get("content")));
        while (m.find()) {
            Map<String, Object> tag = s.findBy("tags", "name", m.group(1));
            if (tag != null) {
                out.add(subjectRow(tag));
            }
        }
        return out;
    }

    private static Map<String, Object> subjectRow(Map<String, Object> tag) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(tag.get("id")));
        row.put("title", tag.get("name"));
        row.put("des", "pagview");
        row.put("skuid", String.valueOf(tag.get("id")));
        return row;
    }

    /** A tag as AllSubject, with the user's follow status. */
    static Map<String, Object> subject(StubServer s, Map<String, Object> tag, String uid) {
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
        // of the users one follows (type 1), ten after "last_id", the first page led by their likes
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
            // the first page opens with one card (type 6) for each followed user who liked works: those works, newest like first
            for (String other : "0".equals(call.param("last_id")) || call.param("last_id").isEmpty() ? followed : List.<String>of()) {
                List<Map<String, Object>> liked = likedWorks(s, other);
                if (liked.isEmpty()) {
                    continue;
                }
                Map<String, Object> user = s.findBy("users", "uid", other);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("uid", other);
                info.put("nick_name", user.get("nick_name"));
                info.put("headpic", user.get("headpic"));
                List<Object> fold = new ArrayList<>();
                for (Map<String, Object> work : liked) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("pic_url", work.get("pic"));
                    row.put("des", "foodview");
                    row.put("skuid", String.valueOf(work.get("id")));
                    row.put("user_infos", List.of(info));
                    fold.add(row);
                }
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("card_type", "6");
                card.put("user_infos", List.of(info));
                card.put("icon", s.baseUrl() + "img/icon_like.png");
                card.put("action_name", "liked " + liked.size() + (liked.size() == 1 ? " work" : " works"));
                card.put("fold_list", fold);
                card.put("des", "user_action_list");
                card.put("skuid", other);
                // a like keeps no time: the card's is now; last in a page without works, its last_id asks for no more cards
                card.put("time", String.valueOf(System.currentTimeMillis() / 1000));
                card.put("last_id", other);
                timeline.add(card);
            }
            for (Map<String, Object> work : works.subList(from, Math.min(works.size(), from + 10))) {
                timeline.add(timelineRow(s, work, call.user));
            }
            out.put("type", "1");
            out.put("follow_count", String.valueOf(followed.size()));
            out.put("recommended_user_list", new ArrayList<>());
            out.put("timeline_list", timeline);
            return out;
        });
        // an event banner of the following feed closed by the user (EventItemLayout): kept for that user
        s.on("closeEvent", call -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", String.valueOf(s.requireLogin(call).get("uid")));
            row.put("id", call.param("id"));
            s.list("closed_events").add(row);
            return new LinkedHashMap<String, Object>();
        });
        // users to follow (ChefDiscoverFragment "normal": cooks; BrandDiscoverFragment "restaurant": brands, role 5),
        // not the viewer, ten a page
        s.on("getRecommendedUsers", call -> {
            String viewer = call.user == null ? null : String.valueOf(call.user.get("uid"));
            boolean brands = "restaurant".equals(call.param("user_type"));
            String brandId = call.param("brand_id");
            List<Map<String, Object>> users = new ArrayList<>();
            synchronized (s.list("users")) {
                for (Map<String, Object> user : s.list("users")) {
                    if (brandId.isEmpty() && !String.valueOf(user.get("uid")).equals(viewer) && brands == "5".equals(String.valueOf(user.get("role")))) {
                        users.add(user);
                    }
                }
            }
            // a brand's chefs page (BrandChefTabActivity, with brand_id) reads a list of the brand's members
            synchronized (s.list("brand_members")) {
                for (Map<String, Object> row : s.list("brand_members")) {
                    if (brandId.equals(row.get("brand_id")) && Integer.valueOf(2).equals(row.get("status"))
                            && s.findBy("users", "uid", String.valueOf(row.get("uid"))) != null) {
                        users.add(s.findBy("users", "uid", String.valueOf(row.get("uid"))));
                    }
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> user : page(call, users)) {
                rows.add(recommendedUser(s, user, viewer));
            }
            if (!brandId.isEmpty()) {
                return rows;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("recommended_user_list", rows);
            return out;
        });
        // the works a user liked (FoldListActivity, "Likes", opened by a Following card of type 6), newest like first,
        // ten after "last_id"
        s.on("getFoldList", call -> {
            List<Map<String, Object>> works = likedWorks(s, call.param("user_id"));
            int from = 0;
            for (int i = 0; i < works.size(); i++) {
                if (String.valueOf(works.get(i).get("id")).equals(call.param("last_id"))) {
                    from = i + 1;
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> work : works.subList(from, Math.min(works.size(), from + 10))) {
                Map<String, Object> row = timelineRow(s, work, call.user);
                // the fold list's cards show no comment block (FoldListActivity takes no finger there)
                row.put("is_show_interactive", "0");
                list.add(row);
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
                    row.put("join_num", subject(s, tag, "").get("join_num"));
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
                list.add(timelineRow(s, work, call.user));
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
                        row.put("fs", call.user != null && s.isFollowing(String.valueOf(call.user.get("uid")), String.valueOf(user.get("uid"))) ? "1" : "0");
                        found.add(row);
                    }
                }
            }
            String p = call.param("page");
            String size = call.param("listrow");
            return page(found, p.isEmpty() ? 1 : Integer.parseInt(p), size.isEmpty() ? 10 : Integer.parseInt(size));
        });
    }

    /** The works a user liked, newest like first (a work's like is kept under the work's own id, whatever card sent it). */
    private static List<Map<String, Object>> likedWorks(StubServer s, String uid) {
        List<Map<String, Object>> works = new ArrayList<>();
        for (Map<String, Object> like : new ArrayList<>(s.list("likes"))) {
            Map<String, Object> work = s.findBy("works", "id", String.valueOf(like.get("id")));
            if (uid.equals(like.get("uid")) && work != null) {
                works.add(0, work);
            }
        }
        return works;
    }

    /** A work as a feed card (TimelineListBean, the square's ListBeanX): card_type 1, action_type 1 = a work, with the viewer's like. */
    private static Map<String, Object> timelineRow(StubServer s, Map<String, Object> work, Map<String, Object> viewer) {
        Map<String, Object> author = s.findBy("users", "uid", String.valueOf(work.get("uid")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(work.get("id")));
        row.put("last_id", String.valueOf(work.get("id")));
        row.put("card_type", "1");
        row.put("action_type", "1");
        row.put("work_type", "1");
        row.put("food_name", work.get("title"));
        row.put("title", work.get("title"));
        row.put("content", work.get("content") == null ? "" : work.get("content"));
        row.put("pic_url", work.get("pic"));
        row.put("foodlivepic", work.get("pic"));
        row.put("zan", String.valueOf(likes(work)));
        row.put("comment_sum", String.valueOf(WorksEndpoints.comments(s, String.valueOf(work.get("id"))).size()));
        row.put("time", String.valueOf(WorksEndpoints.num(work.get("addtime"))));
        row.put("publishtime", String.valueOf(WorksEndpoints.num(work.get("addtime"))));
        row.put("skuid", String.valueOf(work.get("id")));
        row.put("des", "foodview");
        row.put("ps", viewer != null && WorksEndpoints.findMark(s, "likes", viewer, String.valueOf(work.get("id"))) != null ? "1" : "0");
        // a feed card's comment block (its latest comments, newest first, by each commenter's nickname, and "Say something")
        row.put("is_show_interactive", "1");
        List<Object> comments = new ArrayList<>();
        for (Map<String, Object> c : WorksEndpoints.comments(s, String.valueOf(work.get("id")))) {
            Map<String, Object> writer = s.findBy("users", "uid", String.valueOf(c.get("uid")));
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("nick_name", writer == null ? "" : writer.get("nick_name"));
            comment.put("comment", c.get("comment"));
            comments.add(0, comment);
        }
        row.put("comment", comments);
        if (author != null) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("uid", String.valueOf(author.get("uid")));
            info.put("nick_name", author.get("nick_name"));
            info.put("headpic", author.get("headpic"));
            row.put("user_info", info);
            // who did what the row tells (here the author, who published it): the row's header shows them
            row.put("user_infos", new ArrayList<>(List.of(info)));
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
        if (s.list("home_ads").isEmpty()) {
            s.list("home_ads").add(homeAd(s, "82", "home_ad_1", "Cast iron pot trial", "trialview", "51"));
            s.list("home_ads").add(homeAd(s, "83", "home_ad_2", "Noodle class", "liveview", "41"));
            s.list("home_ads").add(homeAd(s, "84", "home_ad_3", "Tomato soup", "foodview", "31"));
            s.list("home_ads").add(homeAd(s, "85", "home_ad_3", "Hand pulled noodles", "foodview", "32"));
            s.list("home_ads").add(homeAd(s, "86", "home_ad_4", "Plain bread", "foodview", "33"));
        }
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
            // a like-or-unlike vote (home_vote_1): its first option is the like side
            Map<String, Object> rating = new LinkedHashMap<>();
            rating.put("id", "92");
            rating.put("kind", "1");
            rating.put("title", "Is a cast iron pot worth it?");
            rating.put("desc", "Tell us what you think");
            rating.put("option", new ArrayList<Object>(java.util.Arrays.asList(option("921", "Worth it"), option("922", "Not for me"))));
            s.list("home_votes").add(rating);
        }
    }

    private static Map<String, Object> homeAd(StubServer s, String id, String slot, String title, String des, String skuid) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", id);
        ad.put("slot", slot);
        ad.put("title", title);
        ad.put("pic", s.baseUrl() + "img/ad" + id + ".png");
        ad.put("label", "Ad");
        ad.put("des", des);
        ad.put("skuid", skuid);
        ad.put("link", "");
        ad.put("ad_template", slot);
        return ad;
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
            card.put("publish_time", String.valueOf(WorksEndpoints.num(work.get("addtime"))));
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
