package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The in-memory data of the stand-in server: accounts, sessions, SMS codes, relations, rooms, records, goods,
 * messages, courses, stored files. Every public method runs under the store's lock, shared by HTTP and chat.
 */
public class Store {

    public static class User {
        public int uid;
        public String phone = "";
        public String password = "";
        public String nickname = "";
        /** A path below the server or an address; until one is uploaded, the served default picture. */
        public String avatar = "static/avatar.png";
        public String gender = "";
        public String birthday = "";
        public String signature = "";
        public String provinceId = "";
        public String cityId = "";
        public String districtId = "";
        public int level = 1;
        /** -1 none, 0 checking, 1 passed, 2 failed (UserBean.user_auth). */
        public int userAuth = -1;
        public int authType = 0;
        public String companyName = "";
        public String loginType = "";
        public String wxOpenid = "";
        public String wxNickname = "";
        public String realName = "";
        public String realPhone = "";
        public String idCardNumber = "";
        public String idCardCopy = "";
        public String idCardNational = "";
        public String idCardHandle = "";
        public String authFailMsg = "";
        public long createdAt = System.currentTimeMillis();
    }

    public static class Room {
        public int liveUid;
        public String stream;
        public String title = "";
        public int type;
        public String typeVal = "";
        public String thumb = "";
        public String province = "";
        public String city = "";
        public double lat;
        public double lng;
        public int isShop;
        public long startedAt = System.currentTimeMillis();
        /** Users in the room now (entered and not left). */
        public final Set<Integer> viewers = new LinkedHashSet<>();
        /** Everyone who ever entered, for the record's count. */
        public final Set<Integer> visited = new LinkedHashSet<>();
        public final Set<Integer> kicked = new LinkedHashSet<>();
        /** Users muted in this room for this session (setUserShutUp type 1). */
        public final Set<Integer> sessionMutes = new LinkedHashSet<>();
        public final Set<Integer> passwordOk = new LinkedHashSet<>();
        public int isMic;
        public int isShareScreen;
        public int shutAll;
        /** Link-mic applications: uid -> type, in order of arrival. */
        public final Map<Integer, Integer> linkMicApplies = new LinkedHashMap<>();
        public final Map<Integer, Long> linkMicApplyTimes = new HashMap<>();
        public int linkMicUid;
        public int linkMicType;
        public String linkMicStream = "";
        /** Goods on sale in this room (ids, in order put on sale). */
        public final Set<Integer> saleGoods = new LinkedHashSet<>();
        public int shownGood;
        public float votes;
    }

    public static class Record {
        public int id;
        public int uid;
        public String title = "";
        public String thumb = "";
        public String stream = "";
        public long start;
        public long end;
        public int nums;
        public float votes;
        public String province = "";
        public String city = "";
    }

    public static class Goods {
        public int id;
        public String name;
        public String picPath;
        public String price;
        public String spec;
        public String manufacturer;
        public int stock;
        public int quota;
    }

    /** An anchor's own settings of one goods (setGoodsInfo). */
    public static class GoodsSetting {
        public String price;
        public int stock;
        public int quota;
    }

    public static class Message {
        public int id;
        public int touid;
        public int fromUid;
        public String title;
        public String content;
        public long time = System.currentTimeMillis();
        public boolean read;
    }

    public static class Course {
        public int id;
        public int uid;
        public int classId;
        public String title = "";
        public String thumb = "";
        public String password = "";
        public int isShow;
        /** 0 waiting for review, 1 passed. The stand-in passes at once. */
        public int status = 1;
        public String objectKey = "";
        public String videoUrl = "";
        public int views;
        public final Set<Integer> finishedBy = new LinkedHashSet<>();
        public long createdAt = System.currentTimeMillis();
    }

    public static class Blob {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        public Blob(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static class Report {
        public int fromUid;
        public int touid;
        public String type;
        public String content;
        public long time = System.currentTimeMillis();
    }

    public static class Feedback {
        public int uid;
        public String version;
        public String equipment;
        public String content;
        public String pic;
        public long time = System.currentTimeMillis();
    }

    public static class Sms {
        public final String code;
        public final int type;
        public final long time = System.currentTimeMillis();

        Sms(String code, int type) {
            this.code = code;
            this.type = type;
        }
    }

    public static class WxGrant {
        public String openid;
        public String accessToken;
        public String refreshToken;
        public String nickname;
        public String avatar;
    }

    public final String host;
    public final int httpPort;
    public final int chatPort;
    private final SecureRandom random = new SecureRandom();
    private Chat chat;

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, Sms> sms = new HashMap<>();
    public final Map<Integer, Set<Integer>> follows = new HashMap<>();
    public final Map<Integer, Set<Integer>> blocks = new HashMap<>();
    public final Map<Integer, Set<Integer>> admins = new HashMap<>();
    /** Anchor uid -> users muted in the anchor's rooms for good (setUserShutUp type 0). */
    public final Map<Integer, Set<Integer>> mutes = new HashMap<>();
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    public final Map<Integer, Record> records = new LinkedHashMap<>();
    public final Map<Integer, Goods> goods = new LinkedHashMap<>();
    public final Map<String, GoodsSetting> goodsSettings = new HashMap<>();
    /** Goods each anchor has put on sale in the shop of the room (kept across rooms). */
    public final Map<Integer, Set<Integer>> sales = new HashMap<>();
    /** Who has opened which course (viewCourse). */
    public final Map<Integer, Set<Integer>> courseViews = new HashMap<>();
    public final Map<Integer, Message> messages = new LinkedHashMap<>();
    public final Map<Integer, Course> courses = new LinkedHashMap<>();
    public final Map<String, Blob> files = new HashMap<>();
    public final Map<String, Blob> cosObjects = new HashMap<>();
    public final Map<String, String> cosSigns = new HashMap<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final Map<String, WxGrant> wxCodes = new HashMap<>();
    public final Map<String, WxGrant> wxAccess = new HashMap<>();
    public final Map<String, WxGrant> wxRefresh = new HashMap<>();
    /** WeChat logins waiting for a phone to bind: openid -> grant. */
    public final Map<String, WxGrant> wxPending = new HashMap<>();
    /** Face-verification orders issued by getIdCardAuthSign: order number -> uid. */
    public final Map<String, Integer> authOrders = new HashMap<>();
    private int nextUid;
    private int nextId;

    public Store(String host, int httpPort, int chatPort) {
        this.host = host;
        this.httpPort = httpPort;
        this.chatPort = chatPort;
        reset();
    }

    void setChat(Chat chat) {
        this.chat = chat;
    }

    public Chat chat() {
        return chat;
    }

    public synchronized void reset() {
        users.clear();
        tokens.clear();
        sms.clear();
        follows.clear();
        blocks.clear();
        admins.clear();
        mutes.clear();
        rooms.clear();
        records.clear();
        goods.clear();
        goodsSettings.clear();
        sales.clear();
        courseViews.clear();
        messages.clear();
        courses.clear();
        files.clear();
        cosObjects.clear();
        cosSigns.clear();
        reports.clear();
        feedbacks.clear();
        wxCodes.clear();
        wxAccess.clear();
        wxRefresh.clear();
        wxPending.clear();
        authOrders.clear();
        nextUid = 10001;
        nextId = 1;
        String[][] catalogue = {
                {"商务笔记本", "12.80", "A5 / 100页", "文具制造厂"},
                {"保温杯", "59.00", "500ml", "家居用品厂"},
                {"无线耳机", "199.00", "蓝牙 5.0", "电子科技公司"},
                {"会议记录本套装", "35.50", "3本装", "文具制造厂"},
        };
        for (String[] g : catalogue) {
            Goods item = new Goods();
            item.id = nextId();
            item.name = g[0];
            item.price = g[1];
            item.spec = g[2];
            item.manufacturer = g[3];
            item.picPath = baseUrl() + "static/goods/" + item.id + ".png";
            item.stock = 100;
            item.quota = 5;
            goods.put(item.id, item);
        }
        if (chat != null) {
            chat.closeAll();
        }
    }

    // ---- addresses ----

    public String baseUrl() {
        return "http://" + host + ":" + httpPort + "/";
    }

    public String chatServer() {
        return "http://" + host + ":" + chatPort;
    }

    public String rtmp(String stream) {
        return "rtmp://" + host + "/live/" + stream;
    }

    // ---- ids and secrets ----

    public synchronized int nextId() {
        return nextId++;
    }

    public synchronized String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public synchronized String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts and sessions ----

    public synchronized User newUser(String phone) {
        User u = new User();
        u.uid = nextUid++;
        u.phone = phone == null ? "" : phone;
        u.nickname = "用户" + u.uid;
        users.put(u.uid, u);
        return u;
    }

    public synchronized User byPhone(String phone) {
        for (User u : users.values()) {
            if (!phone.isEmpty() && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User byOpenid(String openid) {
        for (User u : users.values()) {
            if (!openid.isEmpty() && openid.equals(u.wxOpenid)) {
                return u;
            }
        }
        return null;
    }

    public synchronized String issueToken(User u) {
        String token = randomHex(16);
        tokens.put(token, u.uid);
        return token;
    }

    public synchronized User byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Integer uid = tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    public synchronized void dropTokens(int uid) {
        tokens.values().removeIf(v -> v == uid);
    }

    public synchronized void deleteUser(int uid) {
        dropTokens(uid);
        users.remove(uid);
        Room room = rooms.get(uid);
        if (room != null) {
            closeRoom(room);
        }
        follows.remove(uid);
        follows.values().forEach(s -> s.remove(uid));
        blocks.remove(uid);
        blocks.values().forEach(s -> s.remove(uid));
        admins.remove(uid);
        admins.values().forEach(s -> s.remove(uid));
        mutes.remove(uid);
        mutes.values().forEach(s -> s.remove(uid));
        messages.values().removeIf(m -> m.touid == uid);
    }

    /** Issues a 6-digit code for the phone; the stand-in "sends" it by keeping it for GET /debug/sms. */
    public synchronized String sendSms(String phone, int type) {
        String code = randomDigits(6);
        sms.put(phone, new Sms(code, type));
        System.out.println("backend: sms " + phone + " -> " + code);
        return code;
    }

    /** Checks and uses up the code last sent to the phone (valid 10 minutes). */
    public synchronized void checkSms(String phone, String code) {
        Sms s = sms.get(phone);
        if (s == null || System.currentTimeMillis() - s.time > 10 * 60 * 1000L) {
            throw ApiError.bad("请先获取验证码");
        }
        if (!s.code.equals(code)) {
            throw ApiError.bad("验证码错误");
        }
        sms.remove(phone);
    }

    public synchronized String lastSmsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code;
    }

    // ---- relations ----

    public synchronized Set<Integer> set(Map<Integer, Set<Integer>> map, int key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    public synchronized boolean isFollowing(int from, int to) {
        return follows.getOrDefault(from, Set.of()).contains(to);
    }

    public synchronized List<Integer> fansOf(int uid) {
        List<Integer> fans = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> e : follows.entrySet()) {
            if (e.getValue().contains(uid)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    public synchronized boolean isAdmin(int anchor, int uid) {
        return admins.getOrDefault(anchor, Set.of()).contains(uid);
    }

    public synchronized boolean isMuted(Room room, int uid) {
        if (uid == room.liveUid || isAdmin(room.liveUid, uid)) {
            return false;
        }
        return room.shutAll == 1 || room.sessionMutes.contains(uid)
                || mutes.getOrDefault(room.liveUid, Set.of()).contains(uid);
    }

    public synchronized void message(int touid, int fromUid, String title, String content) {
        Message m = new Message();
        m.id = nextId();
        m.touid = touid;
        m.fromUid = fromUid;
        m.title = title;
        m.content = content;
        messages.put(m.id, m);
    }

    // ---- rooms ----

    public synchronized Room roomByStream(String stream) {
        for (Room r : rooms.values()) {
            if (r.stream.equals(stream)) {
                return r;
            }
        }
        return null;
    }

    /** Ends a room: writes its record and tells the chat room it has ended (StartEndLive 18). */
    public synchronized Record closeRoom(Room room) {
        rooms.remove(room.liveUid);
        Record rec = new Record();
        rec.id = nextId();
        rec.uid = room.liveUid;
        rec.title = room.title;
        rec.thumb = room.thumb;
        rec.stream = room.stream;
        rec.start = room.startedAt;
        rec.end = System.currentTimeMillis();
        rec.nums = room.visited.size();
        rec.votes = room.votes;
        rec.province = room.province;
        rec.city = room.city;
        records.put(rec.id, rec);
        if (chat != null) {
            chat.roomEnded(room.liveUid, 18);
        }
        return rec;
    }

    // ---- files ----

    public synchronized String putFile(String name, String contentType, byte[] bytes) {
        String id = randomHex(8);
        files.put(id, new Blob(name, contentType, bytes));
        return "files/" + id + "/" + name;
    }

    public synchronized Blob file(String id) {
        return files.get(id);
    }

    /** A stored path ("files/<id>/<name>") or a full URL of this server, as a full URL. */
    public String url(String pathOrUrl) {
        if (pathOrUrl == null || pathOrUrl.isEmpty() || pathOrUrl.contains("://")) {
            return pathOrUrl == null ? "" : pathOrUrl;
        }
        return baseUrl() + (pathOrUrl.startsWith("/") ? pathOrUrl.substring(1) : pathOrUrl);
    }

    public synchronized String signCos(String bucketAndKey) {
        String sign = "q-sign-algorithm=sha256&q-key=" + sha256(bucketAndKey + randomHex(8));
        cosSigns.put(bucketAndKey, sign);
        return sign;
    }

    /** Stores an object-storage upload when the sign matches the one getCosSdk issued; returns its URL or null. */
    public synchronized String putCosObject(String bucketAndKey, String sign, String contentType, byte[] bytes) {
        String expected = cosSigns.get(bucketAndKey);
        if (expected == null || !expected.equals(sign)) {
            return null;
        }
        cosObjects.put(bucketAndKey, new Blob(bucketAndKey, contentType, bytes));
        return cosUrl(bucketAndKey);
    }

    public String cosUrl(String bucketAndKey) {
        return baseUrl() + "cos/" + bucketAndKey;
    }

    public synchronized Blob cosObject(String bucketAndKey) {
        return cosObjects.get(bucketAndKey);
    }

    // ---- pages ----

    /** Type and title; the app asks for types "1,2" and reads privacy first, then the user agreement. */
    public static final String[][] AGREEMENTS = {
            {"1", "隐私政策"},
            {"2", "用户协议"},
    };

    public String agreementPage(String title) {
        for (String[] a : AGREEMENTS) {
            if (a[1].equals(title)) {
                return "<html><head><meta charset=\"utf-8\"><title>" + a[1] + "</title></head><body><h1>" + a[1]
                        + "</h1><p>本服务为测试环境。使用本应用即表示您同意" + a[1] + "的全部条款。</p></body></html>";
            }
        }
        return null;
    }

    public String infoPage(String name) {
        if ("version".equals(name)) {
            return "<html><head><meta charset=\"utf-8\"><title>版本历史</title></head><body><h1>版本历史</h1>"
                    + "<p>1.0 首个版本</p></body></html>";
        }
        if ("company".equals(name)) {
            return "<html><head><meta charset=\"utf-8\"><title>公司介绍</title></head><body><h1>公司介绍</h1>"
                    + "<p>会议直播服务。</p></body></html>";
        }
        return null;
    }

    // ---- WeChat OAuth stand-in ----

    /**
     * GET /sns/oauth2/access_token?appid&secret&code&grant_type, /sns/oauth2/refresh_token?appid&grant_type&refresh_token,
     * /sns/userinfo?access_token&openid. Any fresh code is accepted once; a code "<user>.<nonce>" stands for that
     * WeChat user (openid derived from the user part), any other code for a user of its own.
     */
    public synchronized Map<String, Object> wechat(String path, Map<String, String> q) {
        switch (path) {
            case "oauth2/access_token": {
                String code = q.getOrDefault("code", "");
                if (code.isEmpty()) {
                    return J.obj("errcode", 41008, "errmsg", "missing code");
                }
                if (wxCodes.containsKey(code)) {
                    return J.obj("errcode", 40163, "errmsg", "code been used");
                }
                WxGrant g = new WxGrant();
                g.openid = "o" + sha256("openid:" + code.split("\\.", 2)[0]).substring(0, 27);
                g.nickname = "微信用户" + g.openid.substring(1, 5);
                g.avatar = baseUrl() + "static/wx/" + g.openid + ".png";
                wxCodes.put(code, g);
                return grant(g);
            }
            case "oauth2/refresh_token": {
                WxGrant g = wxRefresh.get(q.getOrDefault("refresh_token", ""));
                if (g == null) {
                    return J.obj("errcode", 40030, "errmsg", "invalid refresh_token");
                }
                wxAccess.remove(g.accessToken);
                wxRefresh.remove(g.refreshToken);
                return grant(g);
            }
            case "userinfo": {
                WxGrant g = wxAccess.get(q.getOrDefault("access_token", ""));
                if (g == null || !g.openid.equals(q.getOrDefault("openid", ""))) {
                    return J.obj("errcode", 40001, "errmsg", "invalid access_token");
                }
                return J.obj("openid", g.openid, "nickname", g.nickname, "sex", 0, "province", "", "city", "",
                        "country", "CN", "headimgurl", g.avatar, "privilege", new ArrayList<>(), "unionid", "u" + g.openid);
            }
            default:
                return J.obj("errcode", 40066, "errmsg", "invalid url");
        }
    }

    private Map<String, Object> grant(WxGrant g) {
        g.accessToken = randomHex(16);
        g.refreshToken = randomHex(16);
        wxAccess.put(g.accessToken, g);
        wxRefresh.put(g.refreshToken, g);
        return J.obj("access_token", g.accessToken, "expires_in", 7200, "refresh_token", g.refreshToken,
                "openid", g.openid, "scope", "snsapi_userinfo", "unionid", "u" + g.openid);
    }
}
