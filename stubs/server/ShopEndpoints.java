// Part of the backend stand-in (stubs/server/StubServer.java): the endpoints of product trials, points, daily check-in
// and the points mall, orders, goods and parcel tracking, the wallet and withdrawals, and "my activities". Payment and
// the WeChat transfer are never done here: an order the app would pay stays unpaid, a transfer stays waiting for WeChat.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the shop, points, wallet and trial routes from records in the server's named lists, which
 * register fills with seed data before installing any handler. Handlers needing a user get it
 * through requireLogin and pick that user's rows by uid. A points change rewrites the user's
 * integral and adds a log row at the head of integral_logs. Redeeming a gift takes two calls:
 * gift/lock_order holds an order at status 0, then gift/submit_gift_order takes the points and one
 * piece of stock. A withdrawal likewise needs the token from account/check_withdrawal_code, which
 * submitWithdraw uses up.
 */
final class ShopEndpoints {
    private ShopEndpoints() {
    }

    /** Points one daily check-in gives. */
    static final int SIGN_POINTS = 5;
    /** The task "publish a work": its rule id and the points its reward gives once. */
    static final String PUBLISH_TASK = "publish";
    static final int PUBLISH_POINTS = 20;
    /** The limits of one withdrawal, in yuan. */
    static final String MIN_WITHDRAW = "1";
    static final String MAX_WITHDRAW = "200";
    /** The discounted price of a trial's good. */
    static final String TRIAL_PRICE = "19.90";

    static void register(StubServer s) {
        seed(s);
        registerActivities(s);
        registerPoints(s);
        registerMall(s);
        registerOrders(s);
        registerWallet(s);
        registerTrials(s);
    }

    /** Points, wallets and the records the jobs start from. */
    private static void seed(StubServer s) {
        Map<String, Object> maple = s.findBy("users", "uid", "1001");
        if (maple != null) {
            maple.putIfAbsent("integral", 500);
            maple.putIfAbsent("wallet", "88.00");
            maple.putIfAbsent("is_realname_auth", "1");
            maple.putIfAbsent("wechat_openid", "wx-openid-1001");
            maple.putIfAbsent("wechat_nickname", "Maple");
        }
        Map<String, Object> river = s.findBy("users", "uid", "1002");
        if (river != null) {
            river.putIfAbsent("integral", 50);
            river.putIfAbsent("wallet", "12.50");
            river.putIfAbsent("is_realname_auth", "1");
        }
        for (Map<String, Object> trial : s.list("trials")) {
            trial.putIfAbsent("sale_id", trial.get("goods_id"));
        }
        // Maple's tomato soup was published as the feedback of the cast iron pot trial
        Map<String, Object> feedback = s.findBy("works", "id", "31");
        if (feedback != null) {
            feedback.putIfAbsent("trial_id", "51");
        }
        for (Map<String, Object> gift : s.list("gifts")) {
            gift.putIfAbsent("is_sale", "0");
            gift.putIfAbsent("is_show_price", "1");
            gift.putIfAbsent("is_show_buy", 0);
            gift.putIfAbsent("sale_integral", gift.get("integral"));
        }
        if (s.list("orders").isEmpty()) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("uid", "1001");
            o.put("order_number", "T20260001");
            o.put("order_id", "T20260001");
            o.put("type", "2");
            o.put("type_text", "Trial");
            o.put("title", "Cast iron pot trial");
            o.put("status", "2");
            o.put("status_text", "Shipped");
            o.put("highlight_status", "1");
            o.put("goods_total", 1);
            o.put("goods_title", "Cast iron pot");
            o.put("goods_cover", s.baseUrl() + "img/goods1.png");
            o.put("goods_num", "1");
            o.put("pay_title", "");
            o.put("pay_num", "");
            o.put("des", "goodsview");
            o.put("skuid", "61");
            o.put("link", "");
            o.put("related_id", "61");
            o.put("related_type", "1");
            o.put("express", "Swift Parcel");
            o.put("number", "SP123456789");
            o.put("service_phone", "95000");
            o.put("address", "1 Garden Road");
            o.put("submit_time", "1700000000");
            o.put("history", listOf(mapOf("time", "1700050000", "content", "Picked up at the warehouse"),
                    mapOf("time", "1700090000", "content", "On the way to your city")));
            s.list("orders").add(o);
        }
        if (s.list("wallet_bills").isEmpty()) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("uid", "1001");
            b.put("type", "7");
            b.put("out_bill_no", "W20260001");
            b.put("price", "10.00");
            b.put("pay_time", "1700000000");
            b.put("food_name", "Withdraw to WeChat");
            b.put("state", "WAIT_USER_CONFIRM");
            b.put("package_info", "pkg-W20260001");
            Map<String, Object> who = new LinkedHashMap<>();
            who.put("uid", "1001");
            who.put("nick_name", "Maple Cook");
            who.put("usr_pic", s.baseUrl() + "img/avatar1.png");
            who.put("user_status", "1");
            who.put("is_official", "0");
            b.put("usr_info", who);
            s.list("wallet_bills").add(b);
        }
    }

    private static String uid(StubServer s, StubServer.Call call) {
        return String.valueOf(s.requireLogin(call).get("uid"));
    }

    private static int points(Map<String, Object> user) {
        Object v = user.get("integral");
        return v == null ? 0 : Integer.parseInt(String.valueOf(v).replaceAll("\\.0$", ""));
    }

    private static List<Map<String, Object>> mine(StubServer s, String kind, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s.list(kind)) {
            for (Map<String, Object> row : s.list(kind)) {
                if (uid.equals(String.valueOf(row.get("uid")))) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static void logPoints(StubServer s, String uid, String action, String upDown, int amount) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", uid);
        row.put("action", action);
        row.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        row.put("up_down", upDown);
        row.put("integral", String.valueOf(amount));
        s.list("integral_logs").add(0, row);
    }

    // ---------------------------------------------------------------- my activities

    private static void registerActivities(StubServer s) {
        // the user's activities: the live shows they signed up for and the trials they applied for, all on the first page
        // (an empty timestamp); none after it
        s.on("activity/my_list", call -> {
            String uid = uid(s, call);
            List<Map<String, Object>> out = new ArrayList<>();
            if (call.param("timestamp").isEmpty()) {
                for (Map<String, Object> signUp : mine(s, "live_signups", uid)) {
                    Map<String, Object> live = s.findBy("lives", "id", String.valueOf(signUp.get("liveid")));
                    Map<String, Object> host = s.findBy("users", "uid", String.valueOf(live.get("uid")));
                    String state = String.valueOf(live.get("state"));
                    out.add(mapOf("type", "live", "status_color", 1, "status_name", "Signed up", "title", live.get("title"),
                            "type_name", "Live", "tooltip", "0".equals(state) ? "Upcoming" : "1".equals(state) ? "Live now" : "Replay",
                            "tooltip_right", host == null ? "" : host.get("nick_name"), "pic", live.get("cover"), "des", "liveview",
                            "skuid", String.valueOf(live.get("id")), "link", "", "addtime", ""));
                }
                for (Map<String, Object> apply : mine(s, "trial_applies", uid)) {
                    Map<String, Object> trial = trial(s, String.valueOf(apply.get("trial_id")));
                    out.add(mapOf("type", "trial", "status_color", 1, "status_name", "Applied", "title", trial.get("title"),
                            "type_name", "Trial", "tooltip", "1".equals(apply.get("status")) ? "Waiting for review" : "",
                            "tooltip_right", "Stone Kitchen", "pic", trial.get("pic"), "des", "trialview",
                            "skuid", String.valueOf(trial.get("id")), "link", "", "addtime", apply.get("time")));
                }
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- points and check-in

    private static void registerPoints(StubServer s) {
        s.on("integral/task_center", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> signTask = new LinkedHashMap<>();
            signTask.put("task_name", "Daily check-in");
            signTask.put("integral", SIGN_POINTS);
            signTask.put("des", "signcenter");
            signTask.put("link", "");
            signTask.put("icon", s.baseUrl() + "img/task1.png");
            signTask.put("over_status", signedToday(s, String.valueOf(user.get("uid"))) ? "1" : "0");
            signTask.put("num_top", "1");
            signTask.put("over_num", signedToday(s, String.valueOf(user.get("uid"))) ? "1" : "0");
            signTask.put("toast_list", new ArrayList<>());
            // "publish a work": done once the user has a work, its reward ready (2) until received (3)
            String uid = String.valueOf(user.get("uid"));
            Map<String, Object> publishTask = new LinkedHashMap<>(signTask);
            publishTask.put("rule_id", PUBLISH_TASK);
            publishTask.put("task_name", "Publish a work");
            publishTask.put("integral", PUBLISH_POINTS);
            publishTask.put("des", "publish");
            publishTask.put("over_status", received(s, uid, PUBLISH_TASK) ? "3" : mine(s, "works", uid).isEmpty() ? "0" : "2");
            publishTask.put("over_num", mine(s, "works", uid).isEmpty() ? "0" : "1");
            List<Map<String, Object>> tasks = new ArrayList<>();
            tasks.add(signTask);
            tasks.add(publishTask);
            Map<String, Object> daily = new LinkedHashMap<>();
            daily.put("title", "Daily tasks");
            daily.put("subtitle", "");
            daily.put("draw_button", 0);
            daily.put("list", tasks);
            List<Map<String, Object>> groups = new ArrayList<>();
            groups.add(daily);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("integral", points(user));
            out.put("integral_rule", "");
            out.put("welfare_show", 0);
            out.put("task", groups);
            return out;
        });
        // the automatic daily check-in (MainActivity); code 2 when the user has checked in today
        s.on("autoSignIn", call -> {
            Map<String, Object> user = s.requireLogin(call);
            String uid = String.valueOf(user.get("uid"));
            if (signedToday(s, uid)) {
                throw new StubServer.Fail(2, "Already checked in today");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", uid);
            row.put("day", today());
            s.list("signs").add(row);
            user.put("integral", points(user) + SIGN_POINTS);
            logPoints(s, uid, "Daily check-in", "1", SIGN_POINTS);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("sign_day", String.valueOf(mine(s, "signs", uid).size()));
            out.put("get_integral", String.valueOf(SIGN_POINTS));
            out.put("integral", String.valueOf(SIGN_POINTS));
            return out;
        });
        // the check-in calendar: this week, today marked when checked in
        s.on("getSignCenter", call -> {
            Map<String, Object> user = s.requireLogin(call);
            String uid = String.valueOf(user.get("uid"));
            boolean signed = signedToday(s, uid);
            List<Map<String, Object>> calendar = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("day", String.valueOf(i + 1));
                day.put("black", "0");
                day.put("is_sign", i == 0 && signed ? "1" : "0");
                day.put("gift", i == 6 ? "1" : "0");
                calendar.add(day);
            }
            Map<String, Object> integral = new LinkedHashMap<>();
            integral.put("sign", String.valueOf(mine(s, "signs", uid).size()));
            integral.put("get_integral", String.valueOf(SIGN_POINTS));
            integral.put("is_sign", signed ? "1" : "0");
            integral.put("integral", String.valueOf(points(user)));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("calendar", calendar);
            out.put("gift_pic", "");
            out.put("integral", integral);
            return out;
        });
        // points history, newest first, "listrow" a page
        s.on("getIntegralDetail", call -> {
            String uid = uid(s, call);
            List<Map<String, Object>> all = mine(s, "integral_logs", uid);
            int rows = call.param("listrow").isEmpty() ? 20 : Integer.parseInt(call.param("listrow"));
            int page = call.param("p").isEmpty() ? 1 : Integer.parseInt(call.param("p"));
            int from = Math.min(all.size(), (page - 1) * rows);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("integral_rule", "");
            out.put("integral_detail", new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows))));
            return out;
        });
        // a done task's reward (IntegralTaskAdapter's receiveIntegral, SignPointListAdapter's integral/draw_integral),
        // received once
        StubServer.Handler receive = call -> {
            Map<String, Object> user = s.requireLogin(call);
            String uid = String.valueOf(user.get("uid"));
            if (!PUBLISH_TASK.equals(call.param("rule_id"))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such task");
            }
            if (mine(s, "works", uid).isEmpty()) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "The task is not done yet");
            }
            synchronized (user) {
                if (received(s, uid, PUBLISH_TASK)) {
                    throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "The reward was received already");
                }
                s.list("task_rewards").add(mapOf("uid", uid, "rule_id", PUBLISH_TASK));
                user.put("integral", points(user) + PUBLISH_POINTS);
            }
            logPoints(s, uid, "Published a work", "1", PUBLISH_POINTS);
            return mapOf("title", "Publish a work", "content", "+" + PUBLISH_POINTS + " points", "button", "OK");
        };
        s.on("receiveIntegral", receive);
        s.on("integral/draw_integral", receive);
    }

    private static boolean received(StubServer s, String uid, String ruleId) {
        for (Map<String, Object> row : mine(s, "task_rewards", uid)) {
            if (ruleId.equals(row.get("rule_id"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean signedToday(StubServer s, String uid) {
        for (Map<String, Object> row : mine(s, "signs", uid)) {
            if (today().equals(row.get("day"))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- points mall

    private static Map<String, Object> gift(StubServer s, String id) {
        Map<String, Object> gift = s.findBy("gifts", "id", id);
        if (gift == null) {
            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such product");
        }
        return gift;
    }

    private static int price(Map<String, Object> gift) {
        return Integer.parseInt(String.valueOf("1".equals(gift.get("is_sale")) ? gift.get("sale_integral") : gift.get("integral")));
    }

    private static Map<String, Object> giftOrder(StubServer s, String uid, String orderId) {
        Map<String, Object> order = s.findBy("gift_orders", "order_id", orderId);
        if (order == null || !uid.equals(order.get("uid"))) {
            throw new StubServer.Fail(3, "The order has timed out");
        }
        return order;
    }

    private static void registerMall(StubServer s) {
        // the user's points and the good's stock
        s.on("gift/intergral_stock", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> gift = gift(s, call.param("id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("integral", String.valueOf(points(user)));
            out.put("stock", String.valueOf(gift.get("num")));
            return out;
        });
        // holds one piece for the user; refused (87) when the user's points are too few
        s.on("gift/lock_order", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Map<String, Object> gift = gift(s, call.param("id"));
            if (points(user) < price(gift)) {
                throw new StubServer.Fail(87, "Not enough points");
            }
            if (Integer.parseInt(String.valueOf(gift.get("num"))) <= 0) {
                throw new StubServer.Fail(4, "Sold out");
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("order_id", "G" + (20260000 + s.list("gift_orders").size() + 1));
            order.put("id", String.valueOf(gift.get("id")));
            order.put("uid", String.valueOf(user.get("uid")));
            order.put("status", "0");
            order.put("status_text", "Waiting for the address");
            order.put("submit_time", String.valueOf(System.currentTimeMillis() / 1000));
            s.list("gift_orders").add(order);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", order.get("id"));
            out.put("order_id", order.get("order_id"));
            return out;
        });
        // a held order: the good and the user's default address
        s.on("getGiftExchangeDetail", call -> {
            String uid = uid(s, call);
            Map<String, Object> order = giftOrder(s, uid, call.param("order_id"));
            Map<String, Object> gift = gift(s, String.valueOf(order.get("id")));
            Map<String, Object> goods = new LinkedHashMap<>();
            goods.put("goods_title", gift.get("goods_title"));
            goods.put("goods_pic", gift.get("goods_pic"));
            goods.put("market_price", gift.get("price"));
            goods.put("integral", String.valueOf(price(gift)));
            goods.put("is_free_shipp_text", "包邮");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", order.get("id"));
            out.put("order_id", order.get("order_id"));
            out.put("goods", goods);
            Map<String, Object> location = null;
            for (Map<String, Object> address : mine(s, "addresses", uid)) {
                if (location == null || "1".equals(address.get("is_default"))) {
                    location = address;
                }
            }
            out.put("location", location);
            return out;
        });
        // the address of a held order: the points are spent here, refused (87) when they are too few
        s.on("gift/submit_gift_order", call -> {
            Map<String, Object> user = s.requireLogin(call);
            String uid = String.valueOf(user.get("uid"));
            Map<String, Object> order = giftOrder(s, uid, call.param("order_id"));
            if (!"0".equals(order.get("status"))) {
                throw new StubServer.Fail(88, "The order was submitted already");
            }
            if (call.param("receiver").isEmpty() || call.param("phone").isEmpty() || call.param("address").isEmpty()) {
                throw new StubServer.Fail(89, "Please fill in the address");
            }
            Map<String, Object> gift = gift(s, String.valueOf(order.get("id")));
            int cost = price(gift);
            synchronized (user) {
                if (points(user) < cost) {
                    throw new StubServer.Fail(87, "Not enough points");
                }
                user.put("integral", points(user) - cost);
            }
            gift.put("num", String.valueOf(Integer.parseInt(String.valueOf(gift.get("num"))) - 1));
            for (String key : new String[]{"receiver", "phone", "address", "country_name", "province_name", "city_name"}) {
                order.put(key, call.param(key));
            }
            order.put("integral", String.valueOf(cost));
            order.put("status", "1");
            order.put("status_text", "To be shipped");
            logPoints(s, uid, "Redeemed " + gift.get("goods_title"), "2", cost);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", order.get("id"));
            out.put("order_id", order.get("order_id"));
            return out;
        });
        // one order: a redeemed one, else one of the order list (by its order number)
        s.on("api/order/detail", call -> {
            String uid = uid(s, call);
            Map<String, Object> listed = null;
            for (Map<String, Object> row : orderRows(s, uid, false)) {
                if (call.param("order_id").equals(row.get("order_number"))) {
                    listed = row;
                }
            }
            if (listed != null) {
                Map<String, Object> out = new LinkedHashMap<>(listed);
                out.put("id", listed.get("related_id"));
                out.putIfAbsent("receiver", "");
                out.putIfAbsent("phone", "");
                out.put("is_free_shipp", "1");
                out.putIfAbsent("integral", "0");
                out.put("pay_way", "");
                out.put("goods_list", java.util.Collections.singletonList(mapOf("goods_title", listed.get("goods_title"),
                        "goods_pic", listed.get("goods_cover"), "goods_img", listed.get("goods_cover"), "goods_cover", listed.get("goods_cover"), "goods_num", listed.get("goods_num"), "num", listed.get("goods_num"))));
                return out;
            }
            Map<String, Object> order = giftOrder(s, uid, call.param("order_id"));
            Map<String, Object> gift = gift(s, String.valueOf(order.get("id")));
            Map<String, Object> out = new LinkedHashMap<>(order);
            out.put("related_type", "3");
            out.put("express", "");
            out.put("is_free_shipp", "1");
            out.put("pay_title", "Points");
            out.put("pay_way", "points");
            out.put("goods_list", java.util.Collections.singletonList(goodsRow(gift)));
            return out;
        });
        // the user's redeemed orders
        s.on("gift/exchange_record", call -> {
            String uid = uid(s, call);
            List<Map<String, Object>> out = new ArrayList<>();
            if ("1".equals(call.param("page")) || call.param("page").isEmpty()) {
                for (Map<String, Object> order : mine(s, "gift_orders", uid)) {
                    Map<String, Object> gift = gift(s, String.valueOf(order.get("id")));
                    Map<String, Object> row = new LinkedHashMap<>(order);
                    row.put("goods_title", gift.get("goods_title"));
                    row.put("goods_pic", gift.get("goods_pic"));
                    row.put("goods_cover", gift.get("goods_pic"));
                    row.put("goods_total", 1);
                    row.put("goods_num", "1");
                    row.put("title", gift.get("goods_title"));
                    out.add(row);
                }
            }
            return out;
        });
    }

    private static Map<String, Object> goodsRow(Map<String, Object> gift) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("goods_title", gift.get("goods_title"));
        row.put("goods_pic", gift.get("goods_pic"));
        row.put("goods_cover", gift.get("goods_pic"));
        row.put("goods_num", "1");
        row.put("num", "1");
        row.put("price", gift.get("price"));
        return row;
    }

    // ---------------------------------------------------------------- orders and parcels

    private static void registerOrders(StubServer s) {
        // the user's orders, redeemed gifts and trial orders; type 0 all, 1 to be shipped, 2 shipped, 3 complete; page 1
        // holds them all
        s.on("api/order", call -> {
            String uid = uid(s, call);
            List<Map<String, Object>> list = new ArrayList<>();
            if ("1".equals(call.param("page")) || call.param("page").isEmpty()) {
                for (Map<String, Object> order : orderRows(s, uid, true)) {
                    String type = call.param("type");
                    if (type.isEmpty() || "0".equals(type) || type.equals(order.get("status"))) {
                        list.add(order);
                    }
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list);
            return out;
        });
        // one good (route "goodsview"), with its maker, its trial (0 for none) and the works published as that trial's
        // feedback; a good with no trial shows "want" until the user has asked for it
        s.on("api/goods/detail", call -> {
            Map<String, Object> goods = s.findBy("goods", "id", call.param("id"));
            if (goods == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such good");
            }
            Map<String, Object> trial = s.findBy("trials", "goods_id", String.valueOf(goods.get("id")));
            List<Map<String, Object>> works = trial == null ? new ArrayList<>() : feedbackWorks(s, String.valueOf(trial.get("id")), "foodview");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", Integer.parseInt(String.valueOf(goods.get("id"))));
            out.put("goods_title", goods.get("name"));
            out.put("goods_img", goods.get("pic"));
            out.put("goods_pic", listOf(goods.get("pic")));
            out.put("content", "<p>" + goods.get("name") + "</p>");
            out.put("market_price", goods.get("price"));
            out.put("back_food", works);
            out.put("back_food_count", works.size());
            out.put("tags", new ArrayList<>());
            out.put("parameters", new ArrayList<>());
            out.put("type", 1);
            out.put("is_wei", 0);
            out.put("trial_id", trial == null ? 0 : Integer.parseInt(String.valueOf(trial.get("id"))));
            out.put("is_apply_open_trial", call.user != null && wanted(s, String.valueOf(call.user.get("uid")), String.valueOf(goods.get("id"))) ? 1 : 0);
            out.put("vendor_info", mapOf("uid", 1003, "nick_name", "Stone Kitchen", "auth_pic", "", "isFollow", "0", "isauth", 1, "role", 5));
            return out;
        });
        // "want" on a good: kept once for the user
        s.on("addGoodsFavorite", call -> {
            String uid = uid(s, call);
            Map<String, Object> goods = s.findBy("goods", "id", call.param("goods_id"));
            if (goods == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such good");
            }
            synchronized (s.list("goods_wants")) {
                if (!wanted(s, uid, String.valueOf(goods.get("id")))) {
                    s.list("goods_wants").add(mapOf("uid", uid, "goods_id", String.valueOf(goods.get("id"))));
                }
            }
            return new LinkedHashMap<String, Object>();
        });
        // a good's "more works" (GoodsBackActivity): the feedback works of its trial, page 1 holding them all
        s.on("api/goods/feedback_food", call -> {
            Map<String, Object> trial = s.findBy("trials", "goods_id", call.param("id"));
            List<Map<String, Object>> works = trial == null ? new ArrayList<>() : feedbackWorks(s, String.valueOf(trial.get("id")), "foodview");
            boolean first = "1".equals(call.param("page")) || call.param("page").isEmpty();
            return mapOf("back_food", first ? works : new ArrayList<>(), "back_food_count", works.size());
        });
        // the parcel of an order (by its related id and type); its steps newest first: the order placed, then each move of
        // the parcel, the first of which ships it
        s.on("api/order/track", call -> {
            String uid = uid(s, call);
            Map<String, Object> order = null;
            for (Map<String, Object> row : orderRows(s, uid, true)) {
                if (call.param("id").equals(row.get("related_id"))) {
                    order = row;
                }
            }
            if (order == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No parcel for this order");
            }
            List<Map<String, Object>> history = new ArrayList<>();
            history.add(mapOf("title", "Order placed", "content", "Order " + order.get("order_number"), "status", "1",
                    "time", time(order.get("submit_time")), "children", new ArrayList<>()));
            for (Object step : order.get("history") == null ? new ArrayList<>() : (List<?>) order.get("history")) {
                Map<?, ?> move = (Map<?, ?>) step;
                boolean first = history.size() == 1;
                history.add(0, mapOf("title", first ? "Shipped" : "In transit", "content", move.get("content"), "status", first ? "2" : "3",
                        "time", time(move.get("time")), "children", new ArrayList<>()));
            }
            Map<String, Object> goods = new LinkedHashMap<>();
            goods.put("goods_title", order.get("goods_title"));
            goods.put("goods_img", order.get("goods_cover"));
            goods.put("num", order.get("goods_num"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", order.get("order_id"));
            out.put("title", order.get("status_text"));
            out.put("status_text", order.get("status_text"));
            out.put("cover", order.get("goods_cover"));
            out.put("express", order.get("express"));
            out.put("number", order.get("number"));
            out.put("service_phone", order.get("service_phone"));
            out.put("address", order.get("address"));
            out.put("goods_list", java.util.Collections.singletonList(goods));
            out.put("goods_total", 1);
            out.put("history", history);
            return out;
        });
    }

    private static boolean wanted(StubServer s, String uid, String goodsId) {
        for (Map<String, Object> row : mine(s, "goods_wants", uid)) {
            if (goodsId.equals(row.get("goods_id"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The caller's orders as rows of the order list: the listed ones, their trial orders and (withGifts) their redeemed
     * gifts, which the points records show besides.
     */
    private static List<Map<String, Object>> orderRows(StubServer s, String uid, boolean withGifts) {
        List<Map<String, Object>> out = mine(s, "orders", uid);
        for (Map<String, Object> order : withGifts ? mine(s, "gift_orders", uid) : new ArrayList<Map<String, Object>>()) {
            // a held one (status 0) waits for its address: not redeemed yet
            if (!"0".equals(order.get("status"))) {
                Map<String, Object> gift = gift(s, String.valueOf(order.get("id")));
                out.add(mapOf("uid", uid, "order_number", order.get("order_id"), "order_id", order.get("order_id"), "type", "3",
                        "type_text", "Points", "title", gift.get("goods_title"), "status", order.get("status"),
                        "status_text", order.get("status_text"), "highlight_status", "1", "goods_total", 1,
                        "goods_title", gift.get("goods_title"), "goods_cover", gift.get("goods_pic"), "goods_num", "1",
                        "pay_title", "Points", "pay_num", order.get("integral"), "des", "gift_exchange", "skuid", order.get("id"),
                        "link", "", "related_id", order.get("id"), "related_type", "2", "address", order.get("address"),
                        "submit_time", order.get("submit_time")));
            }
        }
        // a trial order waits for its payment (status 1) or was cancelled (0): status 0 puts it under "all" only
        for (Map<String, Object> order : mine(s, "trial_orders", uid)) {
            Map<String, Object> goods = s.findBy("goods", "id", String.valueOf(order.get("sale_id")));
            out.add(mapOf("uid", uid, "order_number", order.get("order_id"), "order_id", order.get("order_id"), "type", "2",
                    "type_text", "Trial", "title", goods.get("name"), "status", "0", "status_text", order.get("msg"),
                    "highlight_status", order.get("status"), "goods_total", 1, "goods_title", goods.get("name"),
                    "goods_cover", goods.get("pic"), "goods_num", order.get("count"), "pay_title", "Amount",
                    "pay_num", order.get("price"), "integral", order.get("price"), "des", "goodsview", "skuid", order.get("sale_id"),
                    "link", "", "related_id", order.get("order_id"), "related_type", "1", "receiver", order.get("receiver"),
                    "phone", order.get("phone"), "address", order.get("address"), "submit_time", order.get("addtime")));
        }
        return out;
    }

    private static String time(Object seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(String.valueOf(seconds)) * 1000));
    }

    /** The works published as a trial's feedback, as its feedback rows; des is the route that opens one ("" on a trial). */
    private static List<Map<String, Object>> feedbackWorks(StubServer s, String trialId, String des) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s.list("works")) {
            for (Map<String, Object> work : s.list("works")) {
                if (trialId.equals(String.valueOf(work.get("trial_id")))) {
                    String id = String.valueOf(work.get("id"));
                    Map<String, Object> author = s.findBy("users", "uid", String.valueOf(work.get("uid")));
                    out.add(mapOf("id", id, "des", des, "firstpic", work.get("pic"), "food_name", work.get("title"),
                            "title", work.get("title"), "jianjie1", work.get("content") == null ? "" : work.get("content"),
                            "food_like", String.valueOf(WorksEndpoints.saves(s, id)),
                            "nick_name", author == null ? "" : author.get("nick_name"), "foodlive", ""));
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- wallet and withdraw

    private static void registerWallet(StubServer s) {
        s.on("getWalletInfo", call -> {
            Map<String, Object> user = s.requireLogin(call);
            Object openid = user.get("wechat_openid");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("wallet", user.getOrDefault("wallet", "0.00"));
            out.put("msg", "Withdrawals arrive in WeChat.");
            out.put("button", "1");
            out.put("link", "");
            out.put("is_realname_auth", user.getOrDefault("is_realname_auth", "0"));
            out.put("notice_text", "");
            out.put("telphone", user.get("telphone"));
            out.put("country_code", user.get("country_code"));
            out.put("is_need_wechat_oauth", openid == null ? "1" : "0");
            out.put("wechat_nickname", user.get("wechat_nickname"));
            out.put("wechat_openid", openid);
            out.put("min_amount", MIN_WITHDRAW);
            out.put("max_amount", MAX_WITHDRAW);
            return out;
        });
        s.on("getWalletDetail", call -> mine(s, "wallet_bills", uid(s, call)));
        // binds the WeChat account the app got from WeChat's authorization
        s.on("account/bind", call -> {
            Map<String, Object> user = s.requireLogin(call);
            if (call.param("openid").isEmpty()) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No account to bind");
            }
            user.put("wechat_openid", call.param("openid"));
            user.put("wechat_nickname", call.param("nickname"));
            return new LinkedHashMap<String, Object>();
        });
        // the withdraw SMS code (sent by account/send_withdrawal_code): code 2 when wrong; the right one answers the
        // token a withdrawal is submitted with
        s.on("account/check_withdrawal_code", call -> {
            String uid = uid(s, call);
            String code = s.codes.get("withdraw-" + uid);
            if (code == null || !code.equals(call.param("code"))) {
                throw new StubServer.Fail(2, "Wrong code");
            }
            s.codes.remove("withdraw-" + uid);
            String token = "wt-" + uid + "-" + System.nanoTime();
            s.codes.put("withdraw-token-" + uid, token);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("withdrawal_token", token);
            return out;
        });
        // a withdrawal with the token of a checked code (used once), within the limits and the balance: the amount leaves
        // the balance as a bill waiting for the user to confirm the transfer in WeChat, whose transfer info is answered
        s.on("submitWithdraw", call -> {
            Map<String, Object> user = s.requireLogin(call);
            String uid = String.valueOf(user.get("uid"));
            String token = s.codes.get("withdraw-token-" + uid);
            if (token == null || !token.equals(call.param("withdrawal_token"))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Please verify your phone number again");
            }
            java.math.BigDecimal amount;
            try {
                amount = new java.math.BigDecimal(call.param("amount")).setScale(2, java.math.RoundingMode.DOWN);
            } catch (NumberFormatException e) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Please enter an amount");
            }
            if (amount.compareTo(new java.math.BigDecimal(MIN_WITHDRAW)) < 0 || amount.compareTo(new java.math.BigDecimal(MAX_WITHDRAW)) > 0) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "A withdrawal is " + MIN_WITHDRAW + " to " + MAX_WITHDRAW + " yuan");
            }
            synchronized (user) {
                java.math.BigDecimal balance = new java.math.BigDecimal(String.valueOf(user.getOrDefault("wallet", "0.00")));
                if (amount.compareTo(balance) > 0) {
                    throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Not enough balance");
                }
                user.put("wallet", balance.subtract(amount).setScale(2, java.math.RoundingMode.DOWN).toPlainString());
            }
            s.codes.remove("withdraw-token-" + uid);
            String billNo = "W" + (20260000 + s.list("wallet_bills").size() + 1);
            long now = System.currentTimeMillis() / 1000;
            s.list("wallet_bills").add(0, mapOf("uid", uid, "type", "7", "out_bill_no", billNo, "price", amount.toPlainString(),
                    "pay_time", String.valueOf(now), "food_name", "Withdraw to WeChat", "state", "WAIT_USER_CONFIRM",
                    "package_info", "pkg-" + billNo, "usr_info", mapOf("uid", uid, "nick_name", user.get("nick_name"),
                            "usr_pic", user.get("headpic"), "user_status", "1", "is_official", "0")));
            return mapOf("app_id", "YOUR_WECHAT_APP_ID", "mch_id", "1900000000", "out_bill_no", billNo,
                    "amount", amount.toPlainString(), "expire_time", String.valueOf(now + 86400), "package_info", "pkg-" + billNo);
        });
        // the code that confirms the user's own number before it is changed (WithdrawVerifyCodeActivity when not
        // withdrawing), printed to the log as the SMS gateway's stand-in; the right one answers the token for the new number
        s.on("sendChangeTelCode", call -> {
            String uid = uid(s, call);
            String code = String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1000000));
            s.codes.put("change-tel-" + uid, code);
            StubServer.log("SMS change-number code for user " + uid + ": " + code);
            return new LinkedHashMap<String, Object>();
        });
        s.on("checkChangeTelCode", call -> {
            String uid = uid(s, call);
            String code = s.codes.get("change-tel-" + uid);
            if (code == null || !code.equals(call.param("code"))) {
                throw new StubServer.Fail(2, "Wrong code");
            }
            s.codes.remove("change-tel-" + uid);
            String token = "ct-" + uid + "-" + System.nanoTime();
            s.codes.put("change-tel-token-" + uid, token);
            return mapOf("sms_token", token);
        });
        // a withdrawal's transfer state; it stays waiting for the user's confirmation in WeChat
        s.on("getWithdrawStatus", call -> {
            String uid = uid(s, call);
            Map<String, Object> bill = null;
            for (Map<String, Object> row : mine(s, "wallet_bills", uid)) {
                if (call.param("out_bill_no").equals(row.get("out_bill_no"))) {
                    bill = row;
                }
            }
            if (bill == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such withdrawal");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("out_bill_no", bill.get("out_bill_no"));
            out.put("amount", bill.get("price"));
            out.put("state", bill.get("state"));
            out.put("type_text", "Withdraw to WeChat");
            out.put("expire_time", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
            out.put("addtime", bill.get("pay_time"));
            out.put("type", 1);
            out.put("package_info", bill.get("package_info"));
            return out;
        });
    }

    // ---------------------------------------------------------------- product trials

    private static Map<String, Object> trial(StubServer s, String id) {
        Map<String, Object> trial = s.findBy("trials", "id", id);
        if (trial == null) {
            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such trial");
        }
        return trial;
    }

    private static boolean applied(StubServer s, String uid, String trialId) {
        for (Map<String, Object> row : mine(s, "trial_applies", uid)) {
            if (trialId.equals(row.get("trial_id"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A trial's applications, newest first, as its applicants (the page's comment rows, with the plan as words and their
     * replies): page p of 10, or all of them for p 0. None is picked here, so none has the checkmark.
     */
    private static List<Object> applicants(StubServer s, StubServer.Call call, String trialId, int p) {
        List<Object> rows = new ArrayList<>();
        synchronized (s.list("trial_applies")) {
            for (Map<String, Object> apply : s.list("trial_applies")) {
                if (trialId.equals(String.valueOf(apply.get("trial_id")))) {
                    Map<String, Object> user = s.findBy("users", "uid", String.valueOf(apply.get("uid")));
                    rows.add(0, mapOf("id", apply.get("id"), "uid", String.valueOf(apply.get("uid")),
                            "nickname", user == null ? "" : user.get("nick_name"), "headpic", user == null ? "" : user.get("headpic"),
                            "unit_duty", user == null ? null : user.get("unit_duty"), "comment", apply.get("comment"),
                            "child_title", "", "is_select", "0", "zan", String.valueOf(WorksEndpoints.num(apply.get("zan"))),
                            "ps", call != null && call.user != null && WorksEndpoints.findMark(s, "likes", call.user,
                                    WorksEndpoints.likeKey("9", String.valueOf(apply.get("id")))) != null ? "1" : "0",
                            "reply", apply.get("reply")));
                }
            }
        }
        return p == 0 ? rows : new ArrayList<>(rows.subList(Math.min(rows.size(), (p - 1) * 10), Math.min(rows.size(), p * 10)));
    }

    private static Map<String, Object> trialOrder(StubServer s, String uid, String orderId, String saleId) {
        Map<String, Object> found = null;
        for (Map<String, Object> order : mine(s, "trial_orders", uid)) {
            if (orderId.isEmpty() ? saleId.equals(order.get("sale_id")) : orderId.equals(order.get("order_id"))) {
                found = order;
            }
        }
        if (found == null) {
            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such order");
        }
        return found;
    }

    private static List<Object> listOf(Object... items) {
        return new ArrayList<>(java.util.Arrays.asList(items));
    }

    private static Map<String, Object> mapOf(Object... pairs) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            out.put(String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return out;
    }

    private static void registerTrials(StubServer s) {
        long now = s.started;
        // the trials page: open trials (status 1) until their end time, or a trial's own status (2 trying, 3 ended), whose
        // row shows how many joined
        s.on("listTrials", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            if ("1".equals(call.param("p")) || call.param("p").isEmpty()) {
                synchronized (s.list("trials")) {
                    for (Map<String, Object> trial : s.list("trials")) {
                        rows.add(mapOf("id", String.valueOf(trial.get("id")), "name", trial.get("title"),
                                "title", trial.get("title"), "pictop", trial.get("pic"), "status", trial.getOrDefault("status", "1"),
                                "now_time", String.valueOf(now), "end_time", String.valueOf(now + 7 * 86400),
                                "join", String.valueOf(applicants(s, null, String.valueOf(trial.get("id")), 0).size()), "follow", "0", "back_count", "0"));
                    }
                }
            }
            return mapOf("img", s.baseUrl() + "img/trial_head.png", "trial", rows);
        });
        // no won-trial pop-ups to show
        s.on("listUnshownTrials", call -> new ArrayList<>());
        s.on("trial/add_win_popup_log", call -> new ArrayList<>());
        // one trial: ProductTrialActivity (getTrialDetail) and TryActivity (getTryDetail) share this path, so the
        // answer carries the fields of both; the apply form gets the user's default address
        s.on("getTrialDetail", call -> {
            Map<String, Object> trial = trial(s, call.param("id").isEmpty() ? call.param("trialId") : call.param("id"));
            String id = String.valueOf(trial.get("id"));
            boolean done = call.user != null && applied(s, String.valueOf(call.user.get("uid")), id);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", id);
            out.put("trial_title", trial.get("title"));
            out.put("share", s.share("trial.html", id, trial.get("title"), trial.get("pic"), trial.get("title")));
            out.put("left_button", trial.get("sale_id") == null ? "0" : "1");
            out.put("sale_id", trial.get("sale_id"));
            out.put("right_button", done ? "1" : "0");
            out.put("right_button_text", done ? "Applied" : "Apply free");
            out.put("condition", "Free for chefs");
            out.put("conditionTxt", "Free");
            out.put("need_integral", "0");
            out.put("is_show_price", "0");
            out.put("price", "99.00");
            out.put("integral", "0");
            out.put("user_integral", "0");
            out.put("join_identity", "1");
            out.put("trial_num", String.valueOf(trial.get("num")));
            out.put("follow", "0");
            out.put("join", applicants(s, call, id, 0).size());
            out.put("fic_free", 0);
            out.put("begin_time", String.valueOf(now - 86400));
            out.put("end_time", String.valueOf(now + 7 * 86400));
            out.put("now_time", String.valueOf(now));
            out.put("status", "1");
            out.put("trial_status", "1");
            out.put("trial_like", String.valueOf(WorksEndpoints.saves(s, id, "9")));
            out.put("likestatus", call.user != null && WorksEndpoints.findCollect(s, call.user, id, "9") != null ? "1" : "0");
            out.put("good_type", "1");
            out.put("content", "<p>" + trial.get("title") + "</p>");
            List<Map<String, Object>> feedback = feedbackWorks(s, id, "foodview");
            // a tab a section of the page, in the page's order: feedback works, details, rules, recommended works, applicants
            out.put("tabs", listOf(mapOf("is_show", feedback.isEmpty() ? "0" : "1", "title", "Reports"),
                    mapOf("is_show", "1", "title", "Details"), mapOf("is_show", "1", "title", "Rules"),
                    mapOf("is_show", "0", "title", "Works"), mapOf("is_show", "1", "title", "Applicants")));
            out.put("vendor", mapOf("uid", "1003", "nick_name", "Stone Kitchen", "usr_pic", s.baseUrl() + "img/avatar3.png"));
            out.put("vendor_info", listOf(mapOf("uid", "1003", "nick_name", "Stone Kitchen", "usr_pic", s.baseUrl() + "img/avatar3.png",
                    "auth_pic", "", "unit_duty", "", "isFollow", "0")));
            out.put("piclist", listOf(mapOf("width", "750", "height", "750", "picurl", trial.get("pic"), "trialurl", trial.get("pic"))));
            out.put("back_food", mapOf("back_food", feedback, "back_food_count", String.valueOf(feedback.size())));
            out.put("food", mapOf("food", new ArrayList<>(), "food_count", "0"));
            out.put("rule", mapOf("rule", listOf(mapOf("time", "Apply", "img", "", "name", "Apply"),
                    mapOf("time", "Try", "img", "", "name", "Try"), mapOf("time", "Report", "img", "", "name", "Report")),
                    "tast_rule", listOf("Publish a work about the product.")));
            out.put("comment", applicants(s, call, id, 1));
            out.put("info", mapOf("id", id, "trial_title", trial.get("title"), "trialpic", trial.get("pic"),
                    "condition", "Free for chefs", "condition_txt", "Free", "good_type", "1", "trial_plan", "How will you use it?",
                    "prompt", "Your plan", "integral", "0", "price", "99.00", "is_show_price", "0", "user_integral", "0",
                    "status", "1", "apply_msg", "", "mine_msg", "", "need_integral", "0", "incline", ""));
            Map<String, Object> location = null;
            if (call.user != null) {
                for (Map<String, Object> address : mine(s, "addresses", String.valueOf(call.user.get("uid")))) {
                    if (location == null || "1".equals(address.get("is_default"))) {
                        location = address;
                    }
                }
            }
            out.put("location", location);
            out.put("trial_child", new ArrayList<>());
            return out;
        });
        s.on("getTrialComments", call -> applicants(s, call, String.valueOf(trial(s, call.param("id")).get("id")),
                call.param("page").isEmpty() ? 1 : Integer.parseInt(call.param("page"))));
        // the feedback works of one trial ("look more", route "trial_feedback"), page 1 holding them all; des "" marks a
        // work, which ProductTrialFeedbackAdapter opens as one
        s.on("trial/more_food", call -> {
            List<Map<String, Object>> works = feedbackWorks(s, String.valueOf(trial(s, call.param("id")).get("id")), "");
            boolean first = "1".equals(call.param("page")) || call.param("page").isEmpty();
            return mapOf("back_food", first ? works : new ArrayList<>(), "back_food_count", String.valueOf(works.size()));
        });
        // the discounted order of a trial's good (sale_id): price, stock and the user's default address; it is paid in
        // WeChat, which the stand-in never does
        s.on("getTrialOrder", call -> {
            String uid = uid(s, call);
            Map<String, Object> goods = s.findBy("goods", "id", call.param("sale_id"));
            if (goods == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such good");
            }
            Map<String, Object> receiver = new LinkedHashMap<>();
            for (Map<String, Object> address : mine(s, "addresses", uid)) {
                if (receiver.isEmpty() || "1".equals(address.get("is_default"))) {
                    receiver = mapOf("receiver", address.get("receiver"), "phone", address.get("phone"), "address", address.get("address"));
                }
            }
            return mapOf("welfare", "", "freight", "0.00", "hui_price", TRIAL_PRICE, "market_price", goods.get("price"),
                    "img", goods.get("pic"), "goods_title", goods.get("name"), "goods_num", "1",
                    "remain_num", String.valueOf(goods.get("stock")), "purchase_num", "1", "purchase", "1",
                    "user_info", receiver.isEmpty() ? null : receiver);
        });
        // the stock of a trial's good before its order is made
        s.on("checkStock", call -> {
            Map<String, Object> goods = s.findBy("goods", "id", call.param("sale_id"));
            if (goods == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such good");
            }
            return mapOf("remain_num", String.valueOf(goods.get("stock")));
        });
        // the discounted order of a trial's good, to the given address; it waits for a payment that never comes here
        s.on("createTrialOrder", call -> {
            String uid = uid(s, call);
            Map<String, Object> goods = s.findBy("goods", "id", call.param("sale_id"));
            if (goods == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such good");
            }
            if (call.param("receiver").isEmpty() || call.param("phone").isEmpty() || call.param("address").isEmpty()) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Please fill in the address");
            }
            int count = call.param("count").isEmpty() ? 1 : Integer.parseInt(call.param("count"));
            if (count < 1 || count > Integer.parseInt(String.valueOf(goods.get("stock")))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Not enough stock");
            }
            Map<String, Object> order = mapOf("uid", uid, "order_id", "TO" + (20260000 + s.list("trial_orders").size() + 1),
                    "sale_id", String.valueOf(goods.get("id")), "trial_id", call.param("trial_id"), "count", String.valueOf(count),
                    "receiver", call.param("receiver"), "phone", call.param("phone"), "address", call.param("address"),
                    "hui_price", TRIAL_PRICE, "freight", "0.00", "price", new java.math.BigDecimal(TRIAL_PRICE).multiply(new java.math.BigDecimal(count)).toPlainString(),
                    "status", "1", "msg", "Waiting for the payment", "addtime", String.valueOf(System.currentTimeMillis() / 1000));
            s.list("trial_orders").add(order);
            return mapOf("order_id", order.get("order_id"));
        });
        // an unpaid trial order the user gives up
        s.on("cancelOrder", call -> {
            Map<String, Object> order = trialOrder(s, uid(s, call), call.param("order_id"), call.param("sale_id"));
            if (!"1".equals(order.get("status"))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "The order cannot be cancelled");
            }
            order.put("status", "0");
            order.put("msg", "Cancelled");
            return new LinkedHashMap<String, Object>();
        });
        // a trial order (by its id, else the user's last of the good) with its good
        s.on("getTrialOrderInfo", call -> {
            Map<String, Object> order = trialOrder(s, uid(s, call), call.param("order_id"), call.param("sale_id"));
            Map<String, Object> goods = s.findBy("goods", "id", String.valueOf(order.get("sale_id")));
            Map<String, Object> out = new LinkedHashMap<>(order);
            out.put("goods_title", goods == null ? "" : goods.get("name"));
            out.put("img", goods == null ? "" : goods.get("pic"));
            out.put("express", "");
            out.put("odd_numbers", "");
            out.put("express_img", "");
            return out;
        });
        // the user's applications; status 0 all, else only that status (1 waiting for review)
        s.on("trial/my", call -> {
            String uid = uid(s, call);
            List<Map<String, Object>> out = new ArrayList<>();
            if ("1".equals(call.param("p")) || call.param("p").isEmpty()) {
                for (Map<String, Object> row : mine(s, "trial_applies", uid)) {
                    String status = call.param("status");
                    if (status.isEmpty() || "0".equals(status) || status.equals(row.get("status"))) {
                        Map<String, Object> trial = trial(s, String.valueOf(row.get("trial_id")));
                        out.add(mapOf("id", row.get("trial_id"), "name", trial.get("title"), "pictop", trial.get("pic"),
                                "status", row.get("status"), "publish_aduj", String.valueOf(now + 7 * 86400), "time", row.get("time"), "is_pay", "0",
                                "back_count", "0", "order_id", "", "sale_id", trial.get("sale_id"), "back_end_time", "",
                                "trial_status", "1", "back_link", "", "back_food_num", "0", "good_type", "1"));
                    }
                }
            }
            return out;
        });
        // an application for a trial, once a user; the shipping fields must be there
        s.on("api/goods/apply_open_trial", call -> {
            String uid = uid(s, call);
            Map<String, Object> trial = trial(s, call.param("id"));
            if (call.param("receiver").isEmpty() || call.param("phone").isEmpty() || call.param("address").isEmpty()) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Please fill in the address");
            }
            if (applied(s, uid, String.valueOf(trial.get("id")))) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "You have applied already");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", uid);
            row.put("trial_id", String.valueOf(trial.get("id")));
            row.put("status", "1");
            row.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            row.put("id", WorksEndpoints.newId(s, 7000 + s.list("trial_applies").size(), "trial_applies", "comments"));
            row.put("zan", 0L);
            row.put("reply", new ArrayList<Object>());
            for (String key : new String[]{"receiver", "phone", "address", "comment", "child_id"}) {
                row.put(key, call.param(key));
            }
            s.list("trial_applies").add(row);
            call.message = "Your application for " + trial.get("title") + " was received and will be reviewed";
            return new LinkedHashMap<String, Object>();
        });
    }
}
