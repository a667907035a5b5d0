/*
 * Stand-in for the app's own backend API server (BuildConfig.API_BASE_URL, https://api.appvendor.example/,
 * and the H5/image host), which cannot be reached here. It runs on 127.0.0.1 only, reads the app's
 * form-encoded (or query) requests signed by cn.com.brirovan.network.ParamSigner, checks the signature and the
 * "Authorization: Bearer <auth_token>" header that cn.com.brirovan.util.OkHttpManager sends, and answers in the
 * app's envelope {code, message, data}: code 1 on success, 28 when the call needs a login it lacks, other codes
 * with a message. Its data lives in memory, seeded from seed.json beside this file. The SMS gateway's stand-in is
 * the server log: a login code is printed there (and kept in the store for tests).
 *
 * Start: new StubServer(port).start() (port 0 = any free port), or StubServer.startForApp(), which also sets the
 * system properties brirovan.baseUrl and brirovan.h5Url so that MyApp points the app at it. From a shell:
 * java -cp <classes>:<gson.jar> server.StubServer [port]   (port also from -Dbrirovan.stubPort).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's API calls over HTTP on the loopback address from an in-memory store seeded
 * from seed.json, whose "{base}" marks become this server's own base URL. serve() first handles
 * images, OSS uploads and H5 pages by path, then merges query and form parameters into one map and
 * passes them to answer(). answer() finds the handler registered with on() (trying a "{id}"
 * pattern when a numeric segment has none), checks the request signature unless the path is in
 * unsigned, and maps the bearer token to a user through tokens. It wraps the handler's result in
 * the envelope {code, message, data}, with any Fail thrown turned into its code and message.
 * Handlers, store, tokens and codes are shared by every request thread, so the lists are
 * synchronized while walked.
 */
public class StubServer {

    /** System property with the port for {@link #startForApp()} and {@link #main}; 0 or unset = any free port. */
    public static final String PROP_PORT = "brirovan.stubPort";
    /** System properties MyApp reads for the API and H5 base URLs. */
    public static final String PROP_BASE_URL = "brirovan.baseUrl";
    public static final String PROP_H5_URL = "brirovan.h5Url";
    /** System property with another seed file; default: seed.json beside this class (classpath, then stubs/server/). */
    public static final String PROP_SEED = "brirovan.stubSeed";

    /** The key ParamSigner appends before hashing. */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";

    public static final int CODE_OK = 1;
    public static final int CODE_NOT_LOGGED_IN = 28;
    public static final int CODE_BAD_SIGN = 2;
    public static final int CODE_BAD_PARAM = 3;
    public static final int CODE_WRONG_CODE = 10;
    public static final int CODE_WRONG_PASSWORD = 11;
    public static final int CODE_UNKNOWN_PATH = 404;

    /** A 1x1 grey PNG served for every placeholder image. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGNoaGj4DwAFhAKAjM1mJgAAAABJRU5ErkJggg==");

    public interface Handler {
        Object handle(Call call);
    }

    /** One request: its path, decoded parameters and the user its bearer token belongs to (or null). */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, Object> user;
        /** The answer's message: "ok", unless the handler says what became of the request. */
        public String message = "ok";

        Call(String path, Map<String, String> params, Map<String, Object> user) {
            this.path = path;
            this.params = params;
            this.user = user;
        }

        public String param(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }
    }

    /** Thrown by a handler to answer with a code other than 1. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Random random = new Random();
    /** When the stand-in started, in epoch seconds: its trials opened for applying a day before. */
    final long started = System.currentTimeMillis() / 1000;

    /** The in-memory store: lists of records per kind, seeded from seed.json. */
    public final Map<String, List<Map<String, Object>>> store = new ConcurrentHashMap<>();
    public final Map<String, Object> singles = new ConcurrentHashMap<>();
    /** auth_token -> uid */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** country_code + "-" + telphone -> last login code sent */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Paths whose outside host does not take the app's signature (e.g. the map service's IP location). */
    public final java.util.Set<String> unsigned = ConcurrentHashMap.newKeySet();
    /** Every request path served, in order (for tests). */
    public final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());
    /** Files PUT by the Aliyun OSS SDK (pointed here by the ossToken answer's endPoint), by object name. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        loadSeed();
        registerLaunchAndSignIn();
        registerLiveRoom();
        registerShopSearchAndAddress();
        ShopEndpoints.register(this);
        BrowseEndpoints.register(this);
        ProfileEndpoints.register(this);
        WorksEndpoints.register(this);
        LiveEndpoints.register(this);
        MessageEndpoints.register(this);
        AccountEndpoints.register(this);
    }

    public StubServer start() {
        http.start();
        log("listening on " + baseUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** An item's share data: its page on the stand-in's H5 host (page and id), its title, picture and description. */
    public Map<String, Object> share(String page, Object id, Object title, Object img, Object desc) {
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("share_link", baseUrl() + "h5/" + page + "?id=" + id);
        share.put("share_img", img == null ? "" : img);
        share.put("share_title", title);
        share.put("share_desc", desc == null ? "" : desc);
        return share;
    }

    /**
     * Starts a server on the port of -Dbrirovan.stubPort (any free port if unset) and points the app at it
     * through the system properties brirovan.baseUrl and brirovan.h5Url. A later call in the same process takes the
     * port of the one before (stopped by then), since the app keeps its Retrofit clients for the process's life.
     */
    public static StubServer startForApp() throws IOException {
        int port = Integer.getInteger(PROP_PORT, 0);
        String before = System.getProperty(PROP_BASE_URL, "");
        if (port == 0 && before.matches("http://127\\.0\\.0\\.1:\\d+/")) {
            port = Integer.parseInt(before.substring("http://127.0.0.1:".length(), before.length() - 1));
        }
        StubServer server = new StubServer(port).start();
        System.setProperty(PROP_BASE_URL, server.baseUrl());
        System.setProperty(PROP_H5_URL, server.baseUrl() + "h5/");
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PROP_PORT, 8089);
        new StubServer(port).start();
    }

    /** The last login code sent to this phone number (country code 86 if none given), or null. */
    public String lastCode(String telphone) {
        return codes.get("86-" + telphone);
    }

    public String lastCode(String countryCode, String telphone) {
        return codes.get(countryCode + "-" + telphone);
    }

    /** Adds (or replaces) the handler of a path; the *Endpoints files add theirs this way. */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The handler of a path, for an area that answers one kind of its calls itself (LiveEndpoints, a dynamic's comments), or a test that puts it back. */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    static void log(String message) {
        System.out.println("[stub-server] " + message);
    }

    // ---------------------------------------------------------------- endpoints

    private void registerLaunchAndSignIn() {
        // splash ad list
        on("getAdvertise", call -> list("ads"));
        // version check (VersionChecker uses checkVersion, WelcomeGuideActivity the older "version")
        on("checkVersion", call -> singles.get("version"));
        on("version", call -> singles.get("version"));
        // SMS login code: stored, and printed to the log in place of the SMS gateway
        on("account/send_telphone_login_code", call -> {
            String phone = requirePhone(call);
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(countryCode(call) + "-" + phone, code);
            log("SMS login code for +" + countryCode(call) + " " + phone + ": " + code);
            return new LinkedHashMap<String, Object>();
        });
        // log in (or sign up) with the SMS code
        on("account/check_telphone_login_code", call -> {
            String phone = requirePhone(call);
            String sent = codes.get(countryCode(call) + "-" + phone);
            if (sent == null || !sent.equals(call.param("telphone_code"))) {
                throw new Fail(CODE_WRONG_CODE, "Wrong verification code");
            }
            codes.remove(countryCode(call) + "-" + phone);
            Map<String, Object> user = findBy("users", "telphone", phone);
            if (user == null) {
                user = new LinkedHashMap<>();
                user.put("uid", String.valueOf(2000 + list("users").size()));
                user.put("telphone", phone);
                user.put("country_code", countryCode(call));
                user.put("password", "");
                user.put("open_router", "gc_router_basic_info");
                user.put("nick_name", "New cook " + phone.substring(Math.max(0, phone.length() - 4)));
                user.put("headpic", baseUrl() + "img/avatar0.png");
                user.put("sex", "0");
                user.put("role", "1");
                user.put("region", "1");
                user.put("reg_time", String.valueOf(System.currentTimeMillis() / 1000));
                list("users").add(user);
            }
            return loginAs(user);
        });
        // log in with phone and password (the app sends md5(password))
        on("account/login", call -> {
            String phone = requirePhone(call);
            Map<String, Object> user = findBy("users", "telphone", phone);
            if (user == null || !String.valueOf(user.getOrDefault("password_md5", md5(String.valueOf(user.get("password"))))).equalsIgnoreCase(call.param("password"))) {
                throw new Fail(CODE_WRONG_PASSWORD, "Wrong phone number or password");
            }
            return loginAs(user);
        });
        // log out: the token stops working
        on("logout", call -> {
            requireLogin(call);
            tokens.values().removeIf(uid -> uid.equals(call.user.get("uid")));
            return new LinkedHashMap<String, Object>();
        });
    }

    // ---------------------------------------------------------------- live room (LiveActivity and its dialogs)

    private void registerLiveRoom() {
        // the live room's show: anchor card, contributors, notices, chat room and stream
        on("liveShow/get", call -> {
            Map<String, Object> live = requireLive(call.param("id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", String.valueOf(live.get("id")));
            out.put("name", live.get("title"));
            out.put("pictop", live.get("cover"));
            out.put("uid", String.valueOf(live.get("uid")));
            out.put("livestate", String.valueOf(live.get("state")));
            out.put("chatroomid", chatRoomId(live));
            out.put("liveurl", baseUrl() + "live/" + live.get("id") + ".m3u8");
            out.put("gift", "1");
            out.put("share", LiveEndpoints.share(this, live));
            List<Object> usrall = new ArrayList<>();
            Map<String, Object> anchor = findBy("users", "uid", String.valueOf(live.get("uid")));
            if (anchor != null) {
                usrall.add(userCard(anchor, call.user));
            }
            out.put("usrall", usrall);
            List<Object> active = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            synchronized (list("live_gifts")) {
                for (Map<String, Object> gift : list("live_gifts")) {
                    String uid = String.valueOf(gift.get("uid"));
                    Map<String, Object> giver = findBy("users", "uid", uid);
                    if (String.valueOf(live.get("id")).equals(gift.get("liveid")) && giver != null && !seen.contains(uid)) {
                        seen.add(uid);
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("portrait", giver.get("headpic"));
                        row.put("auth_icon", "");
                        active.add(row);
                    }
                }
            }
            out.put("activelist", active);
            out.put("screenmsg", live.getOrDefault("notices", new ArrayList<>()));
            return out;
        });
        // the live show's introduction (LiveContentFragment)
        on("home/liveview", call -> {
            Map<String, Object> live = requireLive(call.param("id"));
            long begin = live.get("begin_time") != null ? Long.parseLong(String.valueOf(live.get("begin_time")))
                    : System.currentTimeMillis() / 1000 - 600;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("name", live.get("title"));
            out.put("begin_time", String.valueOf(begin));
            out.put("end_time", String.valueOf(begin + 3600));
            out.put("livestate", String.valueOf(live.get("state")));
            out.put("price", "0.00");
            out.put("signupuser", new ArrayList<>());
            Map<String, Object> anchor = findBy("users", "uid", String.valueOf(live.get("uid")));
            Map<String, Object> user = new LinkedHashMap<>();
            if (anchor != null) {
                user.put("uid", String.valueOf(anchor.get("uid")));
                user.put("headpic", anchor.get("headpic"));
                user.put("nick_name", anchor.get("nick_name"));
                user.put("role", String.valueOf(anchor.get("role")));
            }
            user.put("experience", new ArrayList<>());
            user.put("usericonlist", new ArrayList<>());
            out.put("user", user);
            out.put("signupnum", "0");
            out.put("livingpeoplecount", String.valueOf(viewers(String.valueOf(live.get("id")))));
            out.put("historypeoplecount", String.valueOf(viewers(String.valueOf(live.get("id")))));
            out.put("content", live.get("content") == null ? "" : live.get("content"));
            return out;
        });
        // RongCloud token: the RongCloud stand-in takes the token as the user id
        on("rongyun/gettoken", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("rongcloudtoken", String.valueOf(requireLogin(call).get("uid")));
            return out;
        });
        // entering the live room
        on("live/addliveviewlog", call -> {
            requireLive(call.param("liveid"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", call.param("uid"));
            row.put("liveid", call.param("liveid"));
            row.put("time", System.currentTimeMillis() / 1000);
            list("live_views").add(row);
            return new LinkedHashMap<String, Object>();
        });
        // saved chat messages of a chat room
        on("live/getbarrage", call -> {
            List<Object> out = new ArrayList<>();
            synchronized (list("barrages")) {
                for (Map<String, Object> row : list("barrages")) {
                    if (call.param("chatroomid").equals(String.valueOf(row.get("chatroomid")))) {
                        out.add(row);
                    }
                }
            }
            return out;
        });
        // a like (gift) sent in the live room
        on("live/addgift", call -> {
            Map<String, Object> user = requireLogin(call);
            requireLive(call.param("liveid"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", String.valueOf(user.get("uid")));
            row.put("liveid", call.param("liveid"));
            row.put("gift", call.param("gift"));
            row.put("num", call.param("num"));
            list("live_gifts").add(row);
            return new LinkedHashMap<String, Object>();
        });
        // ten minutes watched: the integral, once per user and show
        on("live/addwatchvideotime", call -> {
            Map<String, Object> user = requireLogin(call);
            Map<String, Object> out = new LinkedHashMap<>();
            String key = user.get("uid") + "-" + call.param("id");
            if (findBy("watch_integrals", "key", key) == null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("key", key);
                row.put("uid", String.valueOf(user.get("uid")));
                row.put("id", call.param("id"));
                list("watch_integrals").add(row);
                out.put("integral_msg", "10");
            } else {
                out.put("integral_msg", "");
            }
            return out;
        });
        // leaving the live room (or its replay): the time watched
        on("live/watch_live_time", call -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", call.param("uid"));
            row.put("liveid", call.param("liveid"));
            row.put("livestate", call.param("livestate"));
            row.put("videotime", call.param("videotime"));
            list("watch_times").add(row);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("integral_msg", "");
            return out;
        });
        // a user's card in the live room
        on("userCard/get", call -> {
            Map<String, Object> user = findBy("users", "uid", call.param("live_uid"));
            if (user == null) {
                throw new Fail(CODE_BAD_PARAM, "No such user");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("usrall", userCard(user, call.user));
            out.put("cuisine", new ArrayList<>());
            List<Object> food = new ArrayList<>();
            synchronized (list("works")) {
                for (Map<String, Object> work : list("works")) {
                    if (String.valueOf(user.get("uid")).equals(String.valueOf(work.get("uid")))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("id", String.valueOf(work.get("id")));
                        row.put("food_name", work.get("title"));
                        row.put("foodpicurl", work.get("pic"));
                        row.put("firstpic", work.get("pic"));
                        food.add(row);
                    }
                }
            }
            out.put("food", food);
            return out;
        });
        // the card shown when a live show ends: its anchor (id = the show, or the anchor's uid) and other shows
        on("liveEndCard/get", call -> {
            Map<String, Object> live = findBy("lives", "id", call.param("id"));
            Map<String, Object> anchor = findBy("users", "uid", live != null ? String.valueOf(live.get("uid")) : call.param("id"));
            if (anchor == null) {
                throw new Fail(CODE_BAD_PARAM, "No such live show");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("prompt_info", "");
            out.put("usrall", userCard(anchor, call.user));
            out.put("cuisine", new ArrayList<>());
            List<Object> relation = new ArrayList<>();
            synchronized (list("lives")) {
                for (Map<String, Object> other : list("lives")) {
                    if (live == null || !String.valueOf(live.get("id")).equals(String.valueOf(other.get("id")))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("id", Long.parseLong(String.valueOf(other.get("id"))));
                        row.put("title", other.get("title"));
                        row.put("pictop", other.get("cover"));
                        row.put("livestate", String.valueOf(other.get("state")));
                        relation.add(row);
                    }
                }
            }
            out.put("relation", relation);
            return out;
        });
    }

    Map<String, Object> requireLive(String id) {
        Map<String, Object> live = findBy("lives", "id", id);
        if (live == null) {
            throw new Fail(CODE_BAD_PARAM, "No such live show");
        }
        return live;
    }

    private static String chatRoomId(Map<String, Object> live) {
        return "live" + live.get("id");
    }

    int viewers(String liveId) {
        List<String> uids = new ArrayList<>();
        synchronized (list("live_views")) {
            for (Map<String, Object> row : list("live_views")) {
                if (liveId.equals(row.get("liveid")) && !uids.contains(String.valueOf(row.get("uid")))) {
                    uids.add(String.valueOf(row.get("uid")));
                }
            }
        }
        return uids.size();
    }

    /** A user as LiveUserCardBean.Usrall: uid as a number, isFollow 1 when the caller follows them. */
    private Map<String, Object> userCard(Map<String, Object> user, Map<String, Object> caller) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("uid", Long.parseLong(String.valueOf(user.get("uid"))));
        card.put("nick_name", user.get("nick_name"));
        card.put("usr_pic", user.get("headpic"));
        card.put("auth_icon", "");
        card.put("isFollow", caller != null && isFollowing(String.valueOf(caller.get("uid")), String.valueOf(user.get("uid"))) ? 1 : 0);
        card.put("duty", "");
        return card;
    }

    /**
     * Search, points mall and product, shipping addresses, contact matching and follows, trial feedback, dynamic
     * detail and the withdraw SMS code (the screens FindSearch, PointsMall, ProductDetail, AddressList/CreateAndEdit,
     * ContactFriendsList, ProductTrialFeedback, DynamicsDetail, WithdrawGetNumber).
     */
    private void registerShopSearchAndAddress() {
        // search: users by nick name, works by title
        on("searchAll", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("users", searchUsers(call.param("keyword"), call.user));
            out.put("foods", searchWorks(call.param("keyword"), call.param("sort")));
            out.put("contents", searchContents(call.param("keyword"), ""));
            out.put("keyword", new ArrayList<>());
            return out;
        });
        on("searchWorks", call -> {
            // My works / inspirations (MyInspirationActivity) send work_type and read a food_list of their own works
            if (!call.param("work_type").isEmpty()) {
                return handler("searchMyFoods").handle(call);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", searchWorks(call.param("keyword"), call.param("sort")));
            return out;
        });
        on("search", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", searchUsers(call.param("keyword"), call.user));
            out.put("keyword", new ArrayList<>());
            return out;
        });
        // content of the kind the filter's table_type names (none: all), first page only
        on("searchAllNews", call -> {
            String table = call.param("filter").isEmpty() ? ""
                    : String.valueOf(gson.fromJson(call.param("filter"), Map.class).get("table_type"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", call.param("page").isEmpty() || "1".equals(call.param("page"))
                    ? searchContents(call.param("keyword"), table) : new ArrayList<>());
            out.put("event", new ArrayList<>());
            out.put("keyword", new ArrayList<>());
            return out;
        });
        // points mall goods and one good's detail
        on("gift/list", call -> list("gifts"));
        on("gift/detail", call -> {
            Map<String, Object> gift = findBy("gifts", "id", call.param("id"));
            if (gift == null) {
                throw new Fail(CODE_BAD_PARAM, "No such product");
            }
            return gift;
        });
        // shipping addresses of the logged-in user
        on("address/list", call -> {
            String uid = String.valueOf(requireLogin(call).get("uid"));
            List<Map<String, Object>> mine = new ArrayList<>();
            synchronized (list("addresses")) {
                for (Map<String, Object> row : list("addresses")) {
                    if (uid.equals(row.get("uid"))) {
                        mine.add(row);
                    }
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", mine);
            return out;
        });
        on("address", call -> {
            String uid = String.valueOf(requireLogin(call).get("uid"));
            if (call.param("receiver").isEmpty() || call.param("phone").isEmpty() || call.param("address").isEmpty()) {
                throw new Fail(CODE_BAD_PARAM, "Please fill in the address");
            }
            Map<String, Object> row = call.param("id").isEmpty() ? null : findBy("addresses", "id", call.param("id"));
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("id", String.valueOf(3000 + list("addresses").size()));
                row.put("uid", uid);
                list("addresses").add(row);
            } else if (!uid.equals(row.get("uid"))) {
                throw new Fail(CODE_BAD_PARAM, "No such address");
            }
            for (String key : new String[]{"receiver", "phone", "country_code", "country_id", "province_code", "city_code", "country_name",
                    "province_name", "city_name", "address", "is_default"}) {
                row.put(key, call.param(key));
            }
            if ("1".equals(call.param("is_default"))) {
                synchronized (list("addresses")) {
                    for (Map<String, Object> other : list("addresses")) {
                        if (other != row && uid.equals(other.get("uid"))) {
                            other.put("is_default", "0");
                        }
                    }
                }
            }
            return new LinkedHashMap<String, Object>();
        });
        on("address/delete", call -> {
            String uid = String.valueOf(requireLogin(call).get("uid"));
            list("addresses").removeIf(row -> uid.equals(row.get("uid")) && call.param("id").equals(row.get("id")));
            return new LinkedHashMap<String, Object>();
        });
        // phone-book matching: users whose number is among "phones", with the follow status
        on("matchContacts", call -> {
            String uid = String.valueOf(requireLogin(call).get("uid"));
            List<String> phones = java.util.Arrays.asList(call.param("phones").split(","));
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (list("users")) {
                for (Map<String, Object> user : list("users")) {
                    if (phones.contains(String.valueOf(user.get("telphone"))) && !uid.equals(user.get("uid"))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("id", String.valueOf(user.get("uid")));
                        row.put("headpic", user.get("headpic"));
                        row.put("nick_name", user.get("nick_name"));
                        row.put("contacts_user_name", user.get("telphone"));
                        row.put("follow_status", isFollowing(uid, String.valueOf(user.get("uid"))) ? "1" : "0");
                        out.add(row);
                    }
                }
            }
            return out;
        });
        on("follow", call -> {
            String uid = String.valueOf(requireLogin(call).get("uid"));
            if (!isFollowing(uid, call.param("follow_user_id"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", uid);
                row.put("follow_user_id", call.param("follow_user_id"));
                list("follows").add(row);
            }
            return new LinkedHashMap<String, Object>();
        });
        on("unfollow", call -> {
            String uid = String.valueOf(requireLogin(call).get("uid"));
            list("follows").removeIf(row -> uid.equals(row.get("uid")) && call.param("follow_user_id").equals(row.get("follow_user_id")));
            return new LinkedHashMap<String, Object>();
        });
        // one dynamic with its author
        on("dynamic/view", call -> {
            Map<String, Object> dynamic = findBy("dynamics", "id", call.param("id"));
            if (dynamic == null) {
                throw new Fail(CODE_BAD_PARAM, "No such dynamic");
            }
            Map<String, Object> out = new LinkedHashMap<>(dynamic);
            Map<String, Object> author = findBy("users", "uid", String.valueOf(dynamic.get("uid")));
            if (author != null) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("uid", String.valueOf(author.get("uid")));
                a.put("headpic", author.get("headpic"));
                a.put("nick_name", author.get("nick_name"));
                out.put("author", a);
            }
            LiveEndpoints.putDynamicDetail(this, call, out);
            return out;
        });
        // withdraw SMS code to the user's own number, printed to the log in place of the SMS gateway
        on("account/send_withdrawal_code", call -> {
            Map<String, Object> user = requireLogin(call);
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put("withdraw-" + user.get("uid"), code);
            log("SMS withdraw code for user " + user.get("uid") + ": " + code);
            return new LinkedHashMap<String, Object>();
        });
    }

    boolean isFollowing(String uid, String other) {
        synchronized (list("follows")) {
            for (Map<String, Object> row : list("follows")) {
                if (uid.equals(row.get("uid")) && other.equals(row.get("follow_user_id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<Map<String, Object>> searchUsers(String keyword, Map<String, Object> caller) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (list("users")) {
            for (Map<String, Object> user : list("users")) {
                if (String.valueOf(user.get("nick_name")).toLowerCase().contains(keyword.toLowerCase())) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("uid", String.valueOf(user.get("uid")));
                    row.put("headpic", user.get("headpic"));
                    row.put("nick_name", user.get("nick_name"));
                    row.put("fs", caller != null && isFollowing(String.valueOf(caller.get("uid")), String.valueOf(user.get("uid"))) ? "1" : "0");
                    out.add(row);
                }
            }
        }
        return out;
    }

    /** Works whose title holds the keyword, most first by the works tab's sort ({"zan":1}, {"likenum":1}, {"publish_date":1}). */
    private List<Map<String, Object>> searchWorks(String keyword, String sort) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (list("works")) {
            for (Map<String, Object> work : list("works")) {
                if (String.valueOf(work.get("title")).toLowerCase().contains(keyword.toLowerCase())) {
                    Map<String, Object> author = findBy("users", "uid", String.valueOf(work.get("uid")));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", String.valueOf(work.get("id")));
                    row.put("firstpic", work.get("pic"));
                    row.put("food_name", work.get("title"));
                    row.put("likenum", String.valueOf(WorksEndpoints.saves(this, String.valueOf(work.get("id")))));
                    row.put("nick_name", author == null ? "" : author.get("nick_name"));
                    row.put("zan", String.valueOf(WorksEndpoints.num(work.get("praise_times"))));
                    row.put("publish_date", String.valueOf(WorksEndpoints.num(work.get("addtime"))));
                    out.add(row);
                }
            }
        }
        if (!sort.isEmpty()) {
            String key = String.valueOf(gson.fromJson(sort, Map.class).keySet().iterator().next());
            out.sort((a, b) -> Long.compare(WorksEndpoints.num(b.get(key)), WorksEndpoints.num(a.get(key))));
        }
        return out;
    }

    /**
     * Articles ("news"), live shows ("live"), trials ("trial"), events ("operation_activity") and wiki entries
     * ("subject") whose title holds the keyword, as search results; table "" for all.
     */
    List<Map<String, Object>> searchContents(String keyword, String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        String[] kinds = {"news", "lives", "trials", "activities", "wiki"};
        String[] tables = {"news", "live", "trial", "operation_activity", "subject"};
        String[] routes = {"newsview", "liveview", "trialview", "h5", "wikiview"};
        for (int k = 0; k < kinds.length; k++) {
            String kind = kinds[k];
            if (!table.isEmpty() && !tables[k].equals(table)) {
                continue;
            }
            synchronized (list(kind)) {
                for (Map<String, Object> item : list(kind)) {
                    Object title = item.get(kind.equals("wiki") ? "name" : "title");
                    if (keyword.trim().isEmpty() || !String.valueOf(title).toLowerCase().contains(keyword.trim().toLowerCase())) {
                        continue;
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", String.valueOf(item.get("id")));
                    row.put("title", title);
                    row.put("stitle", title);
                    row.put("des", routes[k]);
                    row.put("skuid", String.valueOf(item.get("id")));
                    row.put("picnewurl", kind.equals("lives") ? item.get("cover") : item.get("pic"));
                    row.put("desc", item.get("summary") == null ? "" : item.get("summary"));
                    row.put("addtime", item.get("addtime") != null ? String.valueOf(item.get("addtime")) : String.valueOf(System.currentTimeMillis() / 1000));
                    if (kind.equals("news") && LiveEndpoints.video(item)) {
                        // a video news shows as a video, with its plays and length, as the tag page's list does
                        row.put("des", "videoview");
                        row.put("play_num", String.valueOf(WorksEndpoints.num(item.get("views"))));
                        row.put("video_time", String.valueOf(WorksEndpoints.num(item.get("video_time"))));
                    }
                    if (kind.equals("trials")) {
                        // a trial's row is dated by when applying opened, as its page answers (ShopEndpoints' getTrialDetail)
                        row.put("begin_time", String.valueOf(started - 86400));
                    }
                    if (kind.equals("activities")) {
                        // an event opens its page and shows when it starts
                        row.put("link", item.get("link"));
                        row.put("join_start_time", String.valueOf(item.get("join_start_time")));
                    }
                    if (kind.equals("lives")) {
                        int signups = 0;
                        synchronized (list("live_signups")) {
                            for (Map<String, Object> signup : list("live_signups")) {
                                signups += row.get("id").equals(signup.get("liveid")) ? 1 : 0;
                            }
                        }
                        row.put("livestate", String.valueOf(item.get("state")));
                        row.put("price", item.get("price") == null ? "0.00" : String.valueOf(item.get("price")));
                        row.put("signupnum", String.valueOf(signups));
                        row.put("livingpeoplecount", String.valueOf(viewers(String.valueOf(item.get("id")))));
                        row.put("historypeoplecount", String.valueOf(viewers(String.valueOf(item.get("id")))));
                    }
                    out.add(row);
                }
            }
        }
        return out;
    }

    public Map<String, Object> loginAs(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, String.valueOf(user.get("uid")));
        Map<String, Object> out = publicUser(user);
        out.put("auth_token", token);
        log("user " + user.get("uid") + " logged in");
        return out;
    }

    Map<String, Object> requireLogin(Call call) {
        if (call.user == null) {
            throw new Fail(CODE_NOT_LOGGED_IN, "Please log in");
        }
        return call.user;
    }

    private String requirePhone(Call call) {
        String phone = call.param("telphone").trim();
        if (phone.isEmpty()) {
            throw new Fail(CODE_BAD_PARAM, "Please enter a phone number");
        }
        return phone;
    }

    static String countryCode(Call call) {
        String cc = call.param("country_code");
        return cc.isEmpty() ? "86" : cc;
    }

    static Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>(user);
        out.remove("password");
        out.remove("password_md5");
        return out;
    }

    // ---------------------------------------------------------------- store

    public List<Map<String, Object>> list(String kind) {
        return store.computeIfAbsent(kind, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    public Map<String, Object> findBy(String kind, String key, String value) {
        synchronized (list(kind)) {
            for (Map<String, Object> row : list(kind)) {
                if (value.equals(String.valueOf(row.get(key)))) {
                    return row;
                }
            }
        }
        return null;
    }

    private void loadSeed() throws IOException {
        String text = readSeed().replace("{base}", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                JsonArray array = e.getValue().getAsJsonArray();
                List<Map<String, Object>> rows = list(e.getKey());
                for (JsonElement item : array) {
                    rows.add(toMap(item.getAsJsonObject()));
                }
            } else if (e.getValue().isJsonObject()) {
                singles.put(e.getKey(), toMap(e.getValue().getAsJsonObject()));
            }
        }
    }

    /** JSON object to a mutable map; whole numbers stay whole (Gson would make them doubles). */
    private static Map<String, Object> toMap(JsonObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            map.put(e.getKey(), toValue(e.getValue()));
        }
        return map;
    }

    private static Object toValue(JsonElement value) {
        if (value.isJsonObject()) {
            return toMap(value.getAsJsonObject());
        }
        if (value.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : value.getAsJsonArray()) {
                list.add(toValue(item));
            }
            return list;
        }
        if (value.isJsonNull()) {
            return null;
        }
        if (value.getAsJsonPrimitive().isNumber()) {
            double d = value.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                return (long) d;
            }
            return d;
        }
        if (value.getAsJsonPrimitive().isBoolean()) {
            return value.getAsBoolean();
        }
        return value.getAsString();
    }

    private static String readSeed() throws IOException {
        String custom = System.getProperty(PROP_SEED);
        if (custom != null) {
            return new String(Files.readAllBytes(new File(custom).toPath()), StandardCharsets.UTF_8);
        }
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        File file = new File("stubs/server/seed.json");
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- http

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            requests.add(path);
            if (path.startsWith("img/") || path.startsWith("h5/img/")) {
                send(exchange, 200, "image/png", PNG);
                return;
            }
            // Unlike Aliyun OSS, which posts the upload to the callback URL named in the
            // x-oss-callback header and answers with that server's reply, this stub calls no
            // callback. It reads only x-oss-callback-var and builds the answer itself.
            if ("PUT".equals(exchange.getRequestMethod()) && path.startsWith("oss/")) {
                // stored, then answered with what the upload callback (upload/callback) gives back through OSS
                String object = path.substring("oss/".length());
                uploads.put(object, readAll(exchange.getRequestBody()));
                // the callback's variables: an avatar (x:action "1") becomes x:uid's picture, as the app's server keeps it
                String vars = exchange.getRequestHeaders().getFirst("x-oss-callback-var");
                Map<String, Object> callback = vars == null ? new HashMap<>()
                        : toMap(JsonParser.parseString(new String(Base64.getDecoder().decode(vars), StandardCharsets.UTF_8)).getAsJsonObject());
                Map<String, Object> owner = findBy("users", "uid", String.valueOf(callback.get("x:uid")));
                if ("1".equals(callback.get("x:action")) && owner != null) {
                    owner.put("headpic", baseUrl() + path);
                }
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("imgname", object);
                file.put("imgurl", baseUrl() + path);
                Map<String, Object> envelope = new LinkedHashMap<>();
                envelope.put("code", CODE_OK);
                envelope.put("message", "ok");
                envelope.put("data", file);
                // OSS derives an object's ETag from its content (the MD5 of the bytes for a simple
                // upload). This stub hashes the path instead, so two uploads to one path get the
                // same ETag whatever their bytes.
                exchange.getResponseHeaders().set("ETag", "\"" + md5(path) + "\"");
                send(exchange, 200, "application/json", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("h5/articles/") && LiveEndpoints.articlePage(this, path) != null) {
                send(exchange, 200, "text/html; charset=utf-8", LiveEndpoints.articlePage(this, path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            // a page of the site that the stand-in links (about, agreements, rules, contact, an event): short and plain
            Map<String, Object> page = findBy("h5_pages", "path", path);
            if (page != null) {
                send(exchange, 200, "text/html; charset=utf-8", ("<html><head><title>" + page.get("title") + "</title></head><body><h1>"
                        + page.get("title") + "</h1><p>" + page.get("text") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("oss/") && uploads.containsKey(path.substring("oss/".length()))) {
                // an uploaded object, served back as OSS serves it
                send(exchange, 200, "application/octet-stream", uploads.get(path.substring("oss/".length())));
                return;
            }
            Map<String, String> params = new TreeMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            send(exchange, 200, "application/json; charset=utf-8",
                    gson.toJson(answer(path, params, exchange.getRequestHeaders().getFirst("Authorization")))
                            .getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log("error: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Builds the envelope for one API call. */
    Map<String, Object> answer(String path, Map<String, String> params, String authorization) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        Handler handler = handlers.get(path);
        if (handler == null) {
            // a path with an id that no handler names (api/wiki/9999): the handler of its pattern (api/wiki/{id}), if any
            handler = handlers.get(path.replaceAll("/[0-9]+(?=/|$)", "/{id}"));
        }
        if (handler == null) {
            log("no endpoint " + path + " " + params.keySet());
            return fail(envelope, CODE_UNKNOWN_PATH, "Unknown endpoint " + path);
        }
        if (!unsigned.contains(path) && !signOk(params)) {
            log("bad sign on " + path);
            return fail(envelope, CODE_BAD_SIGN, "Bad request signature");
        }
        Map<String, Object> user = null;
        if (authorization != null && authorization.startsWith("Bearer ")) {
            String uid = tokens.get(authorization.substring("Bearer ".length()).trim());
            if (uid != null) {
                user = findBy("users", "uid", uid);
            }
        }
        try {
            Call call = new Call(path, params, user);
            Object data = handler.handle(call);
            envelope.put("code", CODE_OK);
            envelope.put("message", call.message);
            envelope.put("data", data);
            // a server-driven popup put in the store goes out once, with the next answer
            Object alertBox = singles.remove("alert_box");
            if (alertBox != null) {
                envelope.put("alert_box", alertBox);
            }
            log(path + " -> 1");
        } catch (Fail f) {
            log(path + " -> " + f.code + " " + f.getMessage());
            fail(envelope, f.code, f.getMessage());
        }
        return envelope;
    }

    private static Map<String, Object> fail(Map<String, Object> envelope, int code, String message) {
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", null);
        return envelope;
    }

    /** ParamSigner's rule: non-empty params but sign, sorted by key, "k=v&" each, then "key=" + key; md5 hex. */
    static boolean signOk(Map<String, String> params) {
        String sign = params.get("sign");
        if (sign == null) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getValue().isEmpty() && !"sign".equals(e.getKey())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        return sign.equalsIgnoreCase(md5(sb + "key=" + SIGN_KEY));
    }

    static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
