/*
 * Part of the stand-in for the app's own backend API server (see StubServer): the wiki and its audit by moderators,
 * messages and notices with their red dots, private chat (rooms, messages, blocking), settings (feedback, watermark)
 * and the push client's device token. It answers from StubServer's store and seeds the records these screens read:
 * wiki corrections waiting for audit, notices, and one chat room with a message. An "alert_box" put in the store's
 * singles is sent with the next answer (see StubServer.answer).
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageEndpoints {
    private MessageEndpoints() {
    }

    /** Room status: "1" open, "2" messages refused (blocked). */
    static final String ROOM_OPEN = "1";
    static final String ROOM_BLOCKED = "2";
    static final int CODE_BLOCKED = 40;

    static void register(StubServer s) {
        seed(s);
        registerWiki(s);
        registerMessages(s);
        registerChat(s);
        registerSettingsAndPush(s);
        registerSearch(s);
    }

    private static void seed(StubServer s) {
        if (s.list("wiki_feedback").isEmpty()) {
            s.list("wiki_feedback").add(feedback("81", "71", "1002", "Tomato", "1", "Origin", "Tomatoes came from South America."));
            s.list("wiki_feedback").add(feedback("82", "72", "1003", "Flour", "1", "Kinds", "Bread flour has more protein."));
        }
        if (s.list("notices").isEmpty()) {
            s.list("notices").add(notice("91", "1001", "4", "1003", "Your work was chosen for the home page", "foodview", "31"));
            s.list("notices").add(notice("92", "1001", "2", "1002", "Great soup!", "foodview", "31"));
            s.list("notices").add(notice("93", "1001", "3", "1002", "liked your work", "foodview", "31"));
        }
        if (s.list("chat_rooms").isEmpty()) {
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("room_id", "51");
            room.put("uid", "1001");
            room.put("to_uid", "1002");
            room.put("disable_status", ROOM_OPEN);
            s.list("chat_rooms").add(room);
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("room_id", "51");
            msg.put("from_uid", "1002");
            msg.put("to_uid", "1001");
            msg.put("content", "Hello, how do you make the soup?");
            msg.put("add_time", String.valueOf(System.currentTimeMillis() / 1000 - 3600));
            msg.put("read", "0");
            s.list("chat_msgs").add(msg);
        }
    }

    private static Map<String, Object> feedback(String id, String wikiId, String uid, String title, String category,
                                                String categorySecond, String content) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("wiki_id", wikiId);
        row.put("uid", uid);
        row.put("title", title);
        row.put("lang_id", "1");
        row.put("category", category);
        row.put("category_second", categorySecond);
        row.put("content", content);
        row.put("status", "0");
        row.put("action", "");
        row.put("reject_content", "");
        row.put("created_at", "2026-12-01 10:00");
        return row;
    }

    private static Map<String, Object> notice(String id, String uid, String action, String sender, String content,
                                              String des, String skuid) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("uid", uid);
        row.put("action", action);
        row.put("senduid", sender);
        row.put("content", content);
        row.put("title", content);
        row.put("des", des);
        row.put("skuid", skuid);
        row.put("isread", "0");
        row.put("object_type", "1");
        row.put("object_id", skuid);
        row.put("obj_status", "1");
        row.put("content_status", "1");
        row.put("rcontent", "");
        row.put("rcontent_status", "1");
        row.put("islive", "0");
        row.put("mode", "0");
        row.put("addtime", String.valueOf(System.currentTimeMillis() / 1000 - 7200));
        return row;
    }

    // ---------------------------------------------------------------- wiki and its audit

    private static void registerWiki(StubServer s) {
        synchronized (s.list("wiki")) {
            for (Map<String, Object> wiki : s.list("wiki")) {
                registerWikiEntry(s, String.valueOf(wiki.get("id")));
            }
        }
        synchronized (s.list("wiki_feedback")) {
            for (Map<String, Object> row : s.list("wiki_feedback")) {
                registerFeedback(s, String.valueOf(row.get("id")));
            }
        }
        // an entry whose paths are not named yet: named now if the store holds it, else the app's missing-entry error
        s.on("api/wiki/{id}", call -> {
            String id = call.path.substring("api/wiki/".length());
            if (s.findBy("wiki", "id", id) == null) {
                throw new StubServer.Fail(StubServer.CODE_UNKNOWN_PATH, "This content no longer exists");
            }
            registerWikiEntry(s, id);
            return s.handler(call.path).handle(call);
        });
        // the wiki card of the first entry whose name holds the keyword (none: wiki null)
        s.on("api/search/wiki", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("wiki", null);
            synchronized (s.list("wiki")) {
                for (Map<String, Object> wiki : s.list("wiki")) {
                    if (!call.param("keyword").trim().isEmpty()
                            && String.valueOf(wiki.get("name")).toLowerCase().contains(call.param("keyword").trim().toLowerCase())) {
                        Map<String, Object> card = new LinkedHashMap<>();
                        card.put("id", Long.parseLong(String.valueOf(wiki.get("id"))));
                        card.put("title", wiki.get("name"));
                        card.put("intro", wiki.get("intro") == null ? "" : wiki.get("intro"));
                        card.put("card_image", wiki.get("pic"));
                        card.put("keyword", new ArrayList<>());
                        out.put("wiki", card);
                        break;
                    }
                }
            }
            return out;
        });
        // corrections waiting for audit, and the ones audited
        s.on("api/wiki/audit", call -> {
            s.requireLogin(call);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("data", auditItems(s, true, call.param("page")));
            out.put("today_audit_total", String.valueOf(auditItems(s, false, "1").size()));
            out.put("audit_total", String.valueOf(auditItems(s, false, "1").size()));
            return out;
        });
        s.on("api/wiki/audit/logs", call -> {
            s.requireLogin(call);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("data", auditItems(s, false, call.param("page")));
            return out;
        });
    }

    /** The paths of one wiki entry: its detail, related goods and a correction sent by a user. */
    private static void registerWikiEntry(StubServer s, String id) {
        s.on("api/wiki/" + id, call -> {
            Map<String, Object> wiki = s.findBy("wiki", "id", id);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", Long.parseLong(id));
            out.put("title", wiki.get("name"));
            out.put("intro", wiki.get("intro") == null ? "" : wiki.get("intro"));
            out.put("content", wiki.get("content"));
            out.put("lang_id", 1);
            out.put("like", wikiCollects(s, id, null));
            out.put("is_like", call.user == null ? 0 : wikiCollects(s, id, call.user));
            out.put("zan", wikiLikes(s, id, null));
            out.put("is_zan", call.user == null ? 0 : wikiLikes(s, id, call.user));
            out.put("images", new ArrayList<>());
            out.put("recommends", recommends(s, wiki, call.user));
            // the kinds of correction a user can send (WikiCorrectionDialog)
            List<Object> category = new ArrayList<>();
            Map<String, Object> kind = new LinkedHashMap<>();
            kind.put("name", "Content");
            kind.put("val", 1);
            category.add(kind);
            out.put("category", category);
            Map<String, Object> second = new LinkedHashMap<>();
            List<Object> parts = new ArrayList<>();
            parts.add("Origin");
            parts.add("Use");
            second.put("1", parts);
            out.put("category_second", second);
            out.put("audit_desc_link", s.baseUrl() + "h5/wiki_audit.html");
            return out;
        });
        s.on("api/wiki/" + id + "/recommends", call -> "1".equals(call.param("page")) || call.param("page").isEmpty()
                ? recommends(s, s.findBy("wiki", "id", id), call.user) : new ArrayList<>());
        s.on("api/wiki/" + id + "/feedback", call -> {
            Map<String, Object> user = s.requireLogin(call);
            if (call.param("content").trim().isEmpty()) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Please enter the content");
            }
            Map<String, Object> wiki = s.findBy("wiki", "id", id);
            String fid = String.valueOf(100 + s.list("wiki_feedback").size());
            Map<String, Object> row = feedback(fid, id, String.valueOf(user.get("uid")), String.valueOf(wiki.get("name")),
                    call.param("category"), call.param("category_second"), call.param("content"));
            row.put("lang_id", call.param("wiki_lang_id"));
            s.list("wiki_feedback").add(row);
            registerFeedback(s, fid);
            return new LinkedHashMap<String, Object>();
        });
    }

    /** Likes (postAction type 11) of a wiki entry, by everyone or by one user, kept under WorksEndpoints.likeKey. */
    private static int wikiLikes(StubServer s, String id, Map<String, Object> user) {
        int n = 0;
        synchronized (s.list("likes")) {
            for (Map<String, Object> row : s.list("likes")) {
                if ("11".equals(row.get("type")) && WorksEndpoints.likeKey("11", id).equals(String.valueOf(row.get("id")))
                        && (user == null || String.valueOf(user.get("uid")).equals(row.get("uid")))) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Collects (collect type 13, WikiDetailActivity) of a wiki entry, by everyone or by one user. */
    private static int wikiCollects(StubServer s, String id, Map<String, Object> user) {
        int n = 0;
        synchronized (s.list("collects")) {
            for (Map<String, Object> row : s.list("collects")) {
                if ("13".equals(row.get("type")) && id.equals(row.get("id"))
                        && (user == null || String.valueOf(user.get("uid")).equals(row.get("uid")))) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The works linked to a wiki entry: those whose title names it, as profile cards. */
    private static List<Map<String, Object>> recommends(StubServer s, Map<String, Object> wiki, Map<String, Object> viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        String name = String.valueOf(wiki.get("name")).toLowerCase();
        synchronized (s.list("works")) {
            for (Map<String, Object> work : s.list("works")) {
                if (String.valueOf(work.get("title")).toLowerCase().contains(name)) {
                    out.add(WorksEndpoints.card(s, work, viewer));
                }
            }
        }
        return out;
    }

    /** The paths of one correction in the audit: its detail, pass, reject and ignore. */
    private static void registerFeedback(StubServer s, String fid) {
        s.on("api/wiki/audit/" + fid, call -> {
            s.requireLogin(call);
            Map<String, Object> row = requirePending(s, fid);
            Map<String, Object> out = new LinkedHashMap<>(row);
            Map<String, Object> author = s.findBy("users", "uid", String.valueOf(row.get("uid")));
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("nick_name", author == null ? "" : author.get("nick_name"));
            user.put("usr_pic", author == null ? "" : author.get("headpic"));
            out.put("user", user);
            return out;
        });
        // pass: the correction's content goes into the entry
        s.on("api/wiki/audit/" + fid + "/pass", call -> {
            s.requireLogin(call);
            Map<String, Object> row = requirePending(s, fid);
            Map<String, Object> wiki = s.findBy("wiki", "id", String.valueOf(row.get("wiki_id")));
            if (wiki != null) {
                wiki.put("content", wiki.get("content") + "\n" + row.get("content"));
            }
            row.put("status", "1");
            row.put("action", "pass");
            return new LinkedHashMap<String, Object>();
        });
        s.on("api/wiki/audit/" + fid + "/reject", call -> {
            s.requireLogin(call);
            Map<String, Object> row = requirePending(s, fid);
            row.put("status", "2");
            row.put("action", "reject");
            row.put("reject_content", call.param("content"));
            return new LinkedHashMap<String, Object>();
        });
        s.on("api/wiki/audit/" + fid + "/ignore", call -> {
            s.requireLogin(call);
            Map<String, Object> row = requirePending(s, fid);
            row.put("status", "3");
            row.put("action", "ignore");
            return new LinkedHashMap<String, Object>();
        });
    }

    /** Code 998: the correction was audited already (the audit screens close on it). */
    private static Map<String, Object> requirePending(StubServer s, String fid) {
        Map<String, Object> row = s.findBy("wiki_feedback", "id", fid);
        if (row == null || !"0".equals(row.get("status"))) {
            throw new StubServer.Fail(998, "This correction has been audited");
        }
        return row;
    }

    private static List<Map<String, Object>> auditItems(StubServer s, boolean pending, String page) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!page.isEmpty() && !"1".equals(page)) {
            return out;
        }
        synchronized (s.list("wiki_feedback")) {
            for (Map<String, Object> row : s.list("wiki_feedback")) {
                if ("0".equals(row.get("status")) == pending) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", row.get("id"));
                    item.put("title", row.get("title"));
                    item.put("action", row.get("action"));
                    item.put("created_at", row.get("created_at"));
                    item.put("status", row.get("status"));
                    item.put("reject_content", row.get("reject_content"));
                    out.add(item);
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- messages, notices, red dots

    private static void registerMessages(StubServer s) {
        // notices of one kind (action: 2 comments, 3 likes, 4 system notices), first page only; a look (is_look 1) marks them read
        s.on("notice", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            List<Map<String, Object>> out = new ArrayList<>();
            if (!call.param("p").isEmpty() && !"1".equals(call.param("p"))) {
                return out;
            }
            synchronized (s.list("notices")) {
                for (Map<String, Object> row : s.list("notices")) {
                    if (uid.equals(row.get("uid")) && call.param("action").equals(row.get("action"))) {
                        Map<String, Object> item = new LinkedHashMap<>(row);
                        Map<String, Object> sender = s.findBy("users", "uid", String.valueOf(row.get("senduid")));
                        item.put("name", sender == null ? "" : sender.get("nick_name"));
                        item.put("headpic", sender == null ? "" : sender.get("headpic"));
                        item.put("date_format", new SimpleDateFormat("yyyy-MM-dd HH:mm")
                                .format(new Date(Long.parseLong(String.valueOf(row.get("addtime"))) * 1000)));
                        out.add(item);
                        if ("1".equals(call.param("is_look"))) {
                            row.put("isread", "1");
                        }
                    }
                }
            }
            return out;
        });
        // the caller's unread counts
        s.on("user/red_notice", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            int comments = unreadNotices(s, uid, "2");
            int likes = unreadNotices(s, uid, "3");
            int notices = unreadNotices(s, uid, "4");
            int chats = 0;
            synchronized (s.list("chat_msgs")) {
                for (Map<String, Object> msg : s.list("chat_msgs")) {
                    if (uid.equals(msg.get("to_uid")) && "0".equals(msg.get("read"))) {
                        chats++;
                    }
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("comment_red", String.valueOf(comments));
            out.put("remind_red", String.valueOf(likes));
            out.put("notice_red", String.valueOf(notices));
            out.put("notice", String.valueOf(comments + likes + notices + chats));
            out.put("funs_red", "0");
            out.put("count", String.valueOf(comments + likes + notices + chats));
            out.put("event_activity_status", "0");
            out.put("event_activity_link", "");
            return out;
        });
        // mark all the caller's notices and received chat messages read
        s.on("mark_read", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            synchronized (s.list("notices")) {
                for (Map<String, Object> row : s.list("notices")) {
                    if (uid.equals(row.get("uid"))) {
                        row.put("isread", "1");
                    }
                }
            }
            synchronized (s.list("chat_msgs")) {
                for (Map<String, Object> msg : s.list("chat_msgs")) {
                    if (uid.equals(msg.get("to_uid"))) {
                        msg.put("read", "1");
                    }
                }
            }
            return new LinkedHashMap<String, Object>();
        });
    }

    private static int unreadNotices(StubServer s, String uid, String action) {
        int n = 0;
        synchronized (s.list("notices")) {
            for (Map<String, Object> row : s.list("notices")) {
                if (uid.equals(row.get("uid")) && action.equals(row.get("action")) && "0".equals(row.get("isread"))) {
                    n++;
                }
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- private chat

    private static void registerChat(StubServer s) {
        // the caller's conversations, newest first
        s.on("chat_msg", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            List<Map<String, Object>> list = new ArrayList<>();
            if (call.param("page").isEmpty() || "1".equals(call.param("page"))) {
                synchronized (s.list("chat_rooms")) {
                    for (Map<String, Object> room : s.list("chat_rooms")) {
                        String other = otherUid(room, uid);
                        if (other == null) {
                            continue;
                        }
                        Map<String, Object> last = null;
                        int unread = 0;
                        for (Map<String, Object> msg : messages(s, String.valueOf(room.get("room_id")))) {
                            last = msg;
                            if (uid.equals(msg.get("to_uid")) && "0".equals(msg.get("read"))) {
                                unread++;
                            }
                        }
                        Map<String, Object> user = s.findBy("users", "uid", other);
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("to_uid", other);
                        item.put("nick_name", user == null ? "" : user.get("nick_name"));
                        item.put("usr_pic", user == null ? "" : user.get("headpic"));
                        item.put("auth_icon", "");
                        item.put("is_official", "0");
                        item.put("new_content", last == null ? "" : last.get("content"));
                        item.put("chat_time", last == null ? "" : last.get("add_time"));
                        item.put("unread_count", unread);
                        list.add(0, item);
                    }
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list);
            return out;
        });
        // one conversation with a user (uid); reading it marks its messages read
        s.on("chat/chat_room", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            String other = call.param("uid");
            Map<String, Object> otherUser = s.findBy("users", "uid", other);
            if (otherUser == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such user");
            }
            Map<String, Object> room = room(s, uid, other);
            List<Map<String, Object>> list = new ArrayList<>();
            if (call.param("page").isEmpty() || "1".equals(call.param("page"))) {
                for (Map<String, Object> msg : messages(s, String.valueOf(room.get("room_id")))) {
                    if (uid.equals(msg.get("to_uid"))) {
                        msg.put("read", "1");
                    }
                    Map<String, Object> from = s.findBy("users", "uid", String.valueOf(msg.get("from_uid")));
                    Map<String, Object> item = chatUser(from);
                    item.put("type", "1");
                    item.put("add_time", msg.get("add_time"));
                    item.put("content", msg.get("content"));
                    item.put("msg_type", msg.getOrDefault("msg_type", "0"));
                    list.add(0, item);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("room_id", room.get("room_id"));
            out.put("is_official", "0");
            out.put("follow_status", s.isFollowing(uid, other) ? "1" : "0");
            out.put("disable_status", room.get("disable_status"));
            out.put("to_info", chatUser(otherUser));
            out.put("list", list);
            return out;
        });
        // may the caller write to a user (to_uid): the caller's auth state; an auth_alert would stop the chat
        s.on("checkChatAuth", call -> {
            Map<String, Object> user = s.requireLogin(call);
            if (s.findBy("users", "uid", call.param("to_uid")) == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such user");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("role", String.valueOf(user.get("role")));
            out.put("isauth", user.get("isauth") == null ? "0" : String.valueOf(user.get("isauth")));
            out.put("is_realname_auth", user.get("is_realname_auth") == null ? "0" : String.valueOf(user.get("is_realname_auth")));
            out.put("brand_show", "0");
            out.put("usr_pic", new ArrayList<>());
            out.put("auth_alert", "");
            return out;
        });
        // send a message to a user (uid); refused when either side has blocked the conversation
        s.on("chat/send", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            String other = call.param("uid");
            if (s.findBy("users", "uid", other) == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such user");
            }
            if (call.param("content").trim().isEmpty()) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Please enter a message");
            }
            Map<String, Object> room = room(s, uid, other);
            if (ROOM_BLOCKED.equals(room.get("disable_status"))) {
                throw new StubServer.Fail(CODE_BLOCKED, "Messages to this user are turned off");
            }
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("room_id", room.get("room_id"));
            msg.put("from_uid", uid);
            msg.put("to_uid", other);
            msg.put("content", call.param("content"));
            msg.put("msg_type", call.param("msg_type").isEmpty() ? "0" : call.param("msg_type"));
            msg.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            msg.put("read", "0");
            s.list("chat_msgs").add(msg);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("content", "");
            out.put("avatar_pendant", "");
            return out;
        });
        // turn the conversation's messages off ("2") or on ("1")
        s.on("chat/chat_set_disable", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            Map<String, Object> room = s.findBy("chat_rooms", "room_id", call.param("room_id"));
            if (room == null || otherUid(room, uid) == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such conversation");
            }
            room.put("disable_status", ROOM_BLOCKED.equals(call.param("status")) ? ROOM_BLOCKED : ROOM_OPEN);
            return new LinkedHashMap<String, Object>();
        });
        // clear the conversation's messages
        s.on("chat/chat_set_clear", call -> {
            String uid = String.valueOf(s.requireLogin(call).get("uid"));
            Map<String, Object> room = s.findBy("chat_rooms", "room_id", call.param("room_id"));
            if (room == null || otherUid(room, uid) == null) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "No such conversation");
            }
            s.list("chat_msgs").removeIf(msg -> String.valueOf(room.get("room_id")).equals(msg.get("room_id")));
            return new LinkedHashMap<String, Object>();
        });
    }

    /** The room of two users, made on first use. */
    private static Map<String, Object> room(StubServer s, String uid, String other) {
        synchronized (s.list("chat_rooms")) {
            for (Map<String, Object> room : s.list("chat_rooms")) {
                if (other.equals(otherUid(room, uid))) {
                    return room;
                }
            }
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("room_id", String.valueOf(51 + s.list("chat_rooms").size()));
            room.put("uid", uid);
            room.put("to_uid", other);
            room.put("disable_status", ROOM_OPEN);
            s.list("chat_rooms").add(room);
            return room;
        }
    }

    private static String otherUid(Map<String, Object> room, String uid) {
        if (uid.equals(room.get("uid"))) {
            return String.valueOf(room.get("to_uid"));
        }
        if (uid.equals(room.get("to_uid"))) {
            return String.valueOf(room.get("uid"));
        }
        return null;
    }

    private static List<Map<String, Object>> messages(StubServer s, String roomId) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s.list("chat_msgs")) {
            for (Map<String, Object> msg : s.list("chat_msgs")) {
                if (roomId.equals(msg.get("room_id"))) {
                    out.add(msg);
                }
            }
        }
        return out;
    }

    private static Map<String, Object> chatUser(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("uid", user == null ? "" : String.valueOf(user.get("uid")));
        out.put("nick_name", user == null ? "" : user.get("nick_name"));
        out.put("usr_pic", user == null ? "" : user.get("headpic"));
        out.put("role", user == null ? "" : String.valueOf(user.get("role")));
        out.put("auth_icon", "");
        out.put("avatar_pendant", "");
        return out;
    }

    // ---------------------------------------------------------------- settings and push

    private static void registerSettingsAndPush(StubServer s) {
        // feedback from the settings page (logged out too, as uid 0)
        s.on("submitFeedback", call -> {
            if (call.param("opinion").trim().isEmpty()) {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Please enter your feedback");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", call.param("uid"));
            row.put("telphone", call.param("telphone"));
            row.put("opinion", call.param("opinion"));
            s.list("feedbacks").add(row);
            return new LinkedHashMap<String, Object>();
        });
        // the watermark on the caller's published pictures: off (switch 0) or at a corner 1..3
        s.on("user/watermark_config", call -> {
            Map<String, Object> user = s.requireLogin(call);
            String location = "0".equals(call.param("watermark_switch")) ? "0" : call.param("watermark_location");
            user.put("watermark_location", location);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("checked", location);
            return out;
        });
        // the push client id of a device (uid 0 when logged out)
        s.on("uploadDeviceToken", call -> {
            Map<String, Object> row = s.findBy("devices", "devicetoken", call.param("devicetoken"));
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("devicetoken", call.param("devicetoken"));
                s.list("devices").add(row);
            }
            row.put("uid", call.param("uid"));
            row.put("model", call.param("model"));
            return new LinkedHashMap<String, Object>();
        });
        s.on("uploadPushUser", call -> new LinkedHashMap<String, Object>());
    }
    // ---------------------------------------------------------------- search's content and news pages

    private static void registerSearch(StubServer s) {
        // content (articles, live shows, trials, events and wiki entries) whose title holds the keyword, first page only (p)
        s.on("searchContent", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", call.param("p").isEmpty() || "1".equals(call.param("p"))
                    ? s.searchContents(call.param("keyword"), "") : new ArrayList<>());
            out.put("event", new ArrayList<>());
            out.put("keyword", new ArrayList<>());
            return out;
        });
        // articles whose title holds the keyword, first page only (p)
        s.on("searchNews", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if (call.param("p").isEmpty() || "1".equals(call.param("p"))) {
                for (Map<String, Object> row : s.searchContents(call.param("keyword"), "news")) {
                    Map<String, Object> news = new LinkedHashMap<>();
                    news.put("id", row.get("id"));
                    news.put("title", row.get("title"));
                    news.put("stitle", row.get("stitle"));
                    news.put("picnewurl", row.get("picnewurl"));
                    news.put("addtime", Long.parseLong(String.valueOf(row.get("addtime"))));
                    news.put("ps", "0");
                    list.add(news);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list);
            out.put("keyword", new ArrayList<>());
            return out;
        });
    }
}
