package backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The API calls of com.lanrelix.http.ApiService (POST /api/<name>), each working on the Store. The data of each
 * answer has the field names of the app's result bean.
 */
public class Calls {

    /** Calls made before sign-in: no token needed. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("loginSendCode", "bindSmsSend",
            "localPhoneLogin", "phoneLogin", "accountLogin", "wechatLogin", "bindWeichat", "forgetPassword",
            "systemConfig", "getAgreementList", "getVersionHistory", "getCompanyDesc", "getShare"));

    private static final Map<String, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put("loginSendCode", "验证码已发送");
        MESSAGES.put("bindSmsSend", "验证码已发送");
        MESSAGES.put("phoneLogin", "登录成功");
        MESSAGES.put("accountLogin", "登录成功");
        MESSAGES.put("localPhoneLogin", "登录成功");
        MESSAGES.put("wechatLogin", "登录成功");
        MESSAGES.put("bindWeichat", "绑定成功");
        MESSAGES.put("forgetPassword", "密码已重置");
        MESSAGES.put("changePhone", "手机号已更换");
        MESSAGES.put("logout", "已退出登录");
        MESSAGES.put("logoff", "注销成功");
        MESSAGES.put("feedback", "感谢您的反馈");
        MESSAGES.put("doReport", "举报成功");
        MESSAGES.put("uploadImages", "上传成功");
    }

    static final List<Map<String, Object>> GIFTS = Collections.unmodifiableList(Arrays.asList(
            J.obj("id", 1, "giftname", "鲜花", "type", 0, "needcoin", 1, "swftype", -1, "swftime", 0f),
            J.obj("id", 2, "giftname", "掌声", "type", 0, "needcoin", 5, "swftype", 0, "swftime", 2f),
            J.obj("id", 3, "giftname", "奖杯", "type", 1, "needcoin", 50, "swftype", 1, "swftime", 3f),
            J.obj("id", 4, "giftname", "火箭", "type", 1, "needcoin", 100, "swftype", 1, "swftime", 4f)));

    private static final String[][] COURSE_CLASSES = {{"1", "企业管理"}, {"2", "市场营销"}, {"3", "职业技能"}, {"4", "其他"}};
    private static final String[][] REPORT_TYPES = {{"1", "色情低俗"}, {"2", "政治敏感"}, {"3", "违法犯罪"},
            {"4", "垃圾广告"}, {"5", "侵权"}, {"6", "其他"}};
    private static final String[][] LOGOFF_REASONS = {{"1", "不再使用"}, {"2", "账号安全问题"}, {"3", "功能不满足需求"},
            {"99", "其他"}};
    /** Province codes (GB/T 2260) and names, to show a location from the codes the picker sends. */
    private static final String[][] PROVINCES = {{"11", "北京市"}, {"12", "天津市"}, {"13", "河北省"}, {"14", "山西省"},
            {"15", "内蒙古自治区"}, {"21", "辽宁省"}, {"22", "吉林省"}, {"23", "黑龙江省"}, {"31", "上海市"}, {"32", "江苏省"},
            {"33", "浙江省"}, {"34", "安徽省"}, {"35", "福建省"}, {"36", "江西省"}, {"37", "山东省"}, {"41", "河南省"},
            {"42", "湖北省"}, {"43", "湖南省"}, {"44", "广东省"}, {"45", "广西壮族自治区"}, {"46", "海南省"}, {"50", "重庆市"},
            {"51", "四川省"}, {"52", "贵州省"}, {"53", "云南省"}, {"54", "西藏自治区"}, {"61", "陕西省"}, {"62", "甘肃省"},
            {"63", "青海省"}, {"64", "宁夏回族自治区"}, {"65", "新疆维吾尔自治区"}, {"71", "台湾省"}, {"81", "香港特别行政区"},
            {"82", "澳门特别行政区"}};
    /** Cities and districts, "code name", of the regions that the app's address picker offers. */
    private static final String[] REGIONS = ("110100 市辖区,110101 东城区,110102 西城区,110105 朝阳区,110108 海淀区,"
            + "120100 市辖区,120101 和平区,120102 河东区,310100 市辖区,310101 黄浦区,310104 徐汇区,310115 浦东新区,"
            + "320100 南京市,320102 玄武区,320106 鼓楼区,330100 杭州市,330102 上城区,330106 西湖区,420100 武汉市,"
            + "420102 江岸区,420106 武昌区,440100 广州市,440104 越秀区,440106 天河区,440300 深圳市,440304 福田区,"
            + "440305 南山区,500100 市辖区,500103 渝中区,500105 江北区,510100 成都市,510104 锦江区,510107 武侯区")
            .split(",");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final String COS_BUCKET = "videos";

    private final Store s;
    private final Map<String, Function<Req, Object>> calls = new HashMap<>();

    public Calls(Store store) {
        this.s = store;
        accounts();
        profile();
        relations();
        rooms();
        linkMic();
        shop();
        records();
        courses();
        misc();
    }

    public String messageFor(String name) {
        return MESSAGES.getOrDefault(name, "操作成功");
    }

    public Object call(Req r) {
        Function<Req, Object> f = calls.get(r.name);
        if (f == null) {
            throw new ApiError(404, "接口不存在: " + r.name);
        }
        synchronized (s) {
            if (!PUBLIC.contains(r.name)) {
                r.user = s.byToken(r.token);
                if (r.user == null) {
                    throw new ApiError(401, "登录已失效，请重新登录");
                }
            } else {
                r.user = s.byToken(r.token);
            }
            return f.apply(r);
        }
    }

    private void on(String name, Function<Req, Object> f) {
        calls.put(name, f);
    }

    // ------------------------------------------------------------------ accounts

    private String phone(Req r, String key) {
        String phone = r.need(key);
        if (!PHONE.matcher(phone).matches()) {
            throw ApiError.bad("手机号格式不正确");
        }
        return phone;
    }

    private Map<String, Object> login(Store.User u, String type) {
        u.loginType = type;
        return J.obj("token", s.issueToken(u), "login_type", type);
    }

    private void accounts() {
        on("loginSendCode", r -> {
            s.sendSms(phone(r, "mobile"), r.integer("type", 0));
            return null;
        });
        on("bindSmsSend", r -> {
            s.sendSms(phone(r, "mobile"), r.integer("type", 0));
            return null;
        });
        on("phoneLogin", r -> {
            String phone = phone(r, "mobile");
            s.checkSms(phone, r.need("msg_captcha"));
            Store.User u = s.byPhone(phone);
            if (u == null) {
                u = s.newUser(phone);
            }
            return login(u, "phone");
        });
        on("accountLogin", r -> {
            String name = r.need("username");
            String password = r.need("password");
            Store.User u = s.byPhone(name);
            if (u == null || u.password.isEmpty() || !u.password.equals(Store.sha256(u.uid + ":" + password))) {
                throw ApiError.bad("账号或密码错误");
            }
            return login(u, "account");
        });
        on("localPhoneLogin", r -> {
            // The carrier's one-tap token stands for the device's number: "<number>:<nonce>" from the one-click
            // stand-in, a number itself, or else a number derived from the token, so that the same token always
            // signs in the same account.
            String token = r.need("tencent_token");
            String number = token.split(":", 2)[0];
            String phone = PHONE.matcher(number).matches() ? number
                    : "19" + String.format("%09d", Math.abs(Store.sha256(token).hashCode()) % 1_000_000_000);
            Store.User u = s.byPhone(phone);
            if (u == null) {
                u = s.newUser(phone);
            }
            return login(u, "local");
        });
        on("wechatLogin", r -> {
            Store.WxGrant g = wxGrant(r);
            Store.User u = s.byOpenid(g.openid);
            if (u == null) {
                s.wxPending.put(g.openid, g);
                return J.obj("next", "binding", "user", null);
            }
            return J.obj("next", "login", "user", login(u, "wx"));
        });
        on("bindWeichat", r -> {
            Store.WxGrant g = wxGrant(r);
            String phone = phone(r, "phone");
            s.checkSms(phone, r.need("captcha"));
            Store.User other = s.byOpenid(g.openid);
            Store.User u = s.byPhone(phone);
            if (other != null && other != u) {
                throw ApiError.bad("该微信已绑定其他账号");
            }
            if (u == null) {
                u = s.newUser(phone);
                u.nickname = r.has("nickname") ? r.str("nickname") : g.nickname;
                u.avatar = r.has("avatar") ? r.str("avatar") : g.avatar;
            }
            if (!u.wxOpenid.isEmpty() && !u.wxOpenid.equals(g.openid)) {
                throw ApiError.bad("该手机号已绑定其他微信");
            }
            u.wxOpenid = g.openid;
            u.wxNickname = g.nickname;
            s.wxPending.remove(g.openid);
            return login(u, "wx");
        });
        on("forgetPassword", r -> {
            String phone = phone(r, "mobile");
            String password = r.need("password");
            if (password.length() < 6) {
                throw ApiError.bad("密码至少6位");
            }
            Store.User u = s.byPhone(phone);
            if (u == null) {
                throw ApiError.bad("该手机号未注册");
            }
            s.checkSms(phone, r.need("msg_captcha"));
            u.password = Store.sha256(u.uid + ":" + password);
            s.dropTokens(u.uid);
            return null;
        });
        on("changePhone", r -> {
            String phone = phone(r, "mobile");
            Store.User other = s.byPhone(phone);
            if (other != null && other != r.user) {
                throw ApiError.bad("该手机号已被使用");
            }
            s.checkSms(phone, r.need("msg_captcha"));
            r.user.phone = phone;
            return null;
        });
        on("logout", r -> {
            s.tokens.remove(r.token);
            return null;
        });
        on("unbind", r -> {
            Store.User u = r.user;
            if (r.integer("type", 0) == 1) {
                if (u.wxOpenid.isEmpty()) {
                    throw ApiError.bad("未绑定微信");
                }
                if (u.phone.isEmpty()) {
                    throw ApiError.bad("解绑后将无法登录");
                }
                u.wxOpenid = "";
                u.wxNickname = "";
            } else {
                if (u.phone.isEmpty()) {
                    throw ApiError.bad("未绑定手机号");
                }
                if (u.wxOpenid.isEmpty()) {
                    throw ApiError.bad("解绑后将无法登录");
                }
                u.phone = "";
            }
            return null;
        });
        on("logoffReason", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] x : LOGOFF_REASONS) {
                list.add(J.obj("reason_id", Integer.parseInt(x[0]), "name", x[1]));
            }
            return list;
        });
        on("checkLogoff", r -> s.rooms.containsKey(r.user.uid)
                ? J.obj("can_cancel", 0, "reason", "您正在直播，请先结束直播")
                : J.obj("can_cancel", 1, "reason", ""));
        on("logoff", r -> {
            int reason = r.integer("reason_id", 0);
            boolean known = false;
            for (String[] x : LOGOFF_REASONS) {
                known |= Integer.parseInt(x[0]) == reason;
            }
            if (!known) {
                throw ApiError.bad("请选择注销原因");
            }
            if (reason == 99 && !r.has("reason")) {
                throw ApiError.bad("请填写注销原因");
            }
            if (s.rooms.containsKey(r.user.uid)) {
                throw ApiError.forbidden("您正在直播，请先结束直播");
            }
            s.deleteUser(r.user.uid);
            return null;
        });
    }

    /** The grant the WeChat stand-in issued for this access_token, which must belong to the openid sent. */
    private Store.WxGrant wxGrant(Req r) {
        Store.WxGrant g = s.wxAccess.get(r.need("access_token"));
        if (g == null || !g.openid.equals(r.need("openid"))) {
            throw new ApiError(401, "微信授权已失效，请重新授权");
        }
        return g;
    }

    // ------------------------------------------------------------------ profile

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private String location(Store.User u) {
        String province = u.provinceId;
        for (String[] p : PROVINCES) {
            if (u.provinceId.startsWith(p[0])) {
                province = p[1];
            }
        }
        return String.join(" ", Arrays.stream(new String[]{province, region(u.cityId), region(u.districtId)})
                .filter(x -> !x.isEmpty()).toArray(String[]::new));
    }

    /** The name of a city or district code, or the code itself when it is none of REGIONS. */
    private static String region(String code) {
        for (String r : REGIONS) {
            if (!code.isEmpty() && r.startsWith(code + " ")) {
                return r.substring(code.length() + 1);
            }
        }
        return code;
    }

    /** UserBean of u as the viewer sees it. */
    Map<String, Object> userBean(Store.User u, Store.User viewer) {
        boolean self = viewer != null && viewer.uid == u.uid;
        int followType = 0;
        if (viewer != null && !self && s.isFollowing(viewer.uid, u.uid)) {
            followType = s.isFollowing(u.uid, viewer.uid) ? 2 : 1;
        }
        int lives = 0;
        for (Store.Record rec : s.records.values()) {
            lives += rec.uid == u.uid ? 1 : 0;
        }
        String share = s.baseUrl() + "share/user/" + u.uid;
        Map<String, Object> m = J.obj("uid", u.uid, "nickname", u.nickname, "avatar", s.url(u.avatar),
                "gender", u.gender, "birthday", u.birthday, "signature", u.signature, "location", location(u),
                "province_id", u.provinceId, "city_id", u.cityId, "district_id", u.districtId,
                "phone", self ? u.phone : mask(u.phone), "level", String.valueOf(u.level), "user_auth", u.userAuth,
                "auth_type", u.authType, "company_name", u.companyName, "fans_count", s.fansOf(u.uid).size(),
                "follow_count", s.follows.getOrDefault(u.uid, Set.of()).size(), "follow_type", followType,
                "live_count", lives, "login_type", self ? u.loginType : "", "wx_bind", u.wxOpenid.isEmpty() ? 0 : 1,
                "wx_nickname", u.wxNickname, "share_url", share,
                "wx_share", J.obj("url", share, "title", u.nickname + "的主页", "desc", u.signature, "avatar", s.url(u.avatar)));
        if (self) {
            m.put("menu", Arrays.asList(
                    J.obj("name", "版本历史", "icon", s.baseUrl() + "static/menu/version.png", "url", s.baseUrl() + "page/version"),
                    J.obj("name", "公司介绍", "icon", s.baseUrl() + "static/menu/company.png", "url", s.baseUrl() + "page/company")));
        }
        return m;
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : "";
    }

    private Store.User user(int uid) {
        Store.User u = s.users.get(uid);
        if (u == null) {
            throw ApiError.notFound("用户不存在");
        }
        return u;
    }

    private Map<String, Object> upload(String path) {
        return J.obj("url", s.url(path), "path", path, "thumb_url", s.url(path), "thumb_path", path);
    }

    /** A path or URL the client sends back for an upload: must be a file stored here. */
    private String storedPath(String pathOrUrl) {
        String p = pathOrUrl.startsWith(s.baseUrl()) ? pathOrUrl.substring(s.baseUrl().length()) : pathOrUrl;
        String[] parts = p.split("/");
        if (parts.length < 2 || !parts[0].equals("files") || s.file(parts[1]) == null) {
            throw ApiError.bad("图片不存在，请重新上传");
        }
        return p;
    }

    private void profile() {
        on("uploadImages", r -> {
            if (r.files.isEmpty()) {
                throw ApiError.bad("请选择文件");
            }
            List<Object> out = new ArrayList<>();
            for (Req.Part p : r.files) {
                if (p.bytes.length == 0) {
                    throw ApiError.bad("文件为空");
                }
                String name = p.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                out.add(upload(s.putFile(name.isEmpty() ? "file" : name, p.contentType, p.bytes)));
            }
            return out;
        });
        on("baseInfo", r -> userBean(r.user, r.user));
        on("fansDetail", r -> userBean(user(r.needInt("touid")), r.user));
        on("signatureUpdate", r -> {
            String text = r.str("signature");
            if (text.length() > 60) {
                throw ApiError.bad("签名不能超过60个字");
            }
            r.user.signature = text;
            return null;
        });
        on("nicknameUpdate", r -> {
            String name = r.need("nickname");
            if (name.length() > 20) {
                throw ApiError.bad("昵称不能超过20个字");
            }
            r.user.nickname = name;
            return null;
        });
        on("genderUpdate", r -> {
            int g = r.needInt("gender");
            if (g != 1 && g != 2) {
                throw ApiError.bad("性别参数错误");
            }
            // kept as the text the app shows (its profile screen puts 男/女 in the same field after an update)
            r.user.gender = g == 1 ? "男" : "女";
            return null;
        });
        on("birthdayUpdate", r -> {
            String b = r.need("birthday");
            if (!b.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
                throw ApiError.bad("生日格式不正确");
            }
            r.user.birthday = b;
            return null;
        });
        on("locationUpdate", r -> {
            r.user.provinceId = r.need("province_id");
            r.user.cityId = r.str("city_id");
            r.user.districtId = r.str("district_id");
            return null;
        });
        on("avatarUpdate", r -> {
            r.user.avatar = storedPath(r.need("avatar"));
            return J.obj("avatar", s.url(r.user.avatar));
        });
        on("region", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] p : PROVINCES) {
                list.add(J.obj("id", p[0] + "0000", "name", p[1]));
            }
            return list;
        });
        on("realNameAuth", r -> {
            Store.User u = r.user;
            return J.obj("name", u.realName, "phone", u.realPhone, "id_card_number", u.idCardNumber,
                    "id_card_copy", u.idCardCopy.isEmpty() ? null : upload(u.idCardCopy),
                    "id_card_national", u.idCardNational.isEmpty() ? null : upload(u.idCardNational),
                    "id_card_handle", u.idCardHandle.isEmpty() ? null : upload(u.idCardHandle),
                    "status", u.userAuth, "fail_msg", u.authFailMsg);
        });
        on("realNameAuthAdd", r -> {
            Store.User u = r.user;
            if (u.userAuth == 1) {
                throw ApiError.bad("已完成实名认证");
            }
            if (r.has("name")) {
                u.realName = r.str("name");
            }
            if (r.has("phone")) {
                u.realPhone = r.str("phone");
            }
            if (r.has("id_card_number")) {
                u.idCardNumber = r.str("id_card_number");
            }
            if (r.has("id_card_copy")) {
                u.idCardCopy = storedPath(r.str("id_card_copy"));
            }
            if (r.has("id_card_national")) {
                u.idCardNational = storedPath(r.str("id_card_national"));
            }
            if (r.has("id_card_handle")) {
                u.idCardHandle = storedPath(r.str("id_card_handle"));
            }
            review(u);
            return null;
        });
        on("getAuthStatus", r -> J.obj("status", r.user.userAuth == 1 || r.user.userAuth == 3 ? 1 : 0));
        on("getIdCardAuthSign", r -> {
            String order = "ORD" + System.currentTimeMillis() + s.randomDigits(4);
            s.authOrders.put(order, r.user.uid);
            String nonce = s.randomHex(16);
            return J.obj("appid", "local-face", "faceId", s.randomHex(12), "licence", "local-licence",
                    "nonce", nonce, "orderNo", order, "sign", Store.sha256(order + nonce + r.user.uid),
                    "userid", String.valueOf(r.user.uid), "version", "1.0.0");
        });
        on("postIdCard", r -> {
            r.user.idCardCopy = storedPath(r.need("id_card_copy"));
            r.user.idCardNational = storedPath(r.need("id_card_national"));
            return null;
        });
        on("getIdCardAuthResult", r -> {
            Integer uid = s.authOrders.get(r.need("order_no"));
            if (uid == null || uid != r.user.uid) {
                throw ApiError.bad("认证订单不存在");
            }
            if (r.user.idCardCopy.isEmpty() || r.user.idCardNational.isEmpty()) {
                throw ApiError.bad("请先上传身份证照片");
            }
            s.authOrders.remove(r.str("order_no"));
            if (sameCardSides(r.user)) {
                r.user.userAuth = 2;
                r.user.authFailMsg = "身份证人像面与国徽面为同一张照片";
                throw ApiError.bad(r.user.authFailMsg);
            }
            r.user.userAuth = 1;
            r.user.authType = 1;
            r.user.authFailMsg = "";
            return null;
        });
    }

    /** Whether the front and the back of the user's ID card are one and the same picture. */
    private boolean sameCardSides(Store.User u) {
        String[] front = u.idCardCopy.split("/");
        String[] back = u.idCardNational.split("/");
        return front.length > 1 && back.length > 1 && s.file(front[1]) != null && s.file(back[1]) != null
                && Arrays.equals(s.file(front[1]).bytes, s.file(back[1]).bytes);
    }

    /** The stand-in's review of a real-name submission: complete and well-formed passes, otherwise it fails. */
    private void review(Store.User u) {
        List<String> missing = new ArrayList<>();
        if (u.realName.isEmpty()) {
            missing.add("姓名");
        }
        if (!ID_CARD.matcher(u.idCardNumber).matches()) {
            missing.add("身份证号");
        }
        if (u.idCardCopy.isEmpty() || u.idCardNational.isEmpty() || u.idCardHandle.isEmpty() || sameCardSides(u)) {
            missing.add("身份证照片");
        }
        if (missing.isEmpty()) {
            u.userAuth = 1;
            u.authType = 1;
            u.authFailMsg = "";
            s.message(u.uid, 0, "实名认证", "您的实名认证已通过");
        } else {
            u.userAuth = 2;
            u.authFailMsg = String.join("、", missing) + "不完整或不正确";
        }
    }

    // ------------------------------------------------------------------ relations

    private Map<String, Object> users(Collection<Integer> uids, Req r, int page, int size) {
        List<Object> list = new ArrayList<>();
        for (int uid : uids) {
            Store.User u = s.users.get(uid);
            if (u != null) {
                list.add(userBean(u, r.user));
            }
        }
        return pageDto(list, page, size);
    }

    /** PageDTO / BaseListBean: {list, page:{page, total_page, total}}. */
    static Map<String, Object> pageDto(List<?> all, int page, int size) {
        Map<String, Object> p = J.page(all, page, size);
        return J.obj("list", p.get("list"), "page", J.obj("page", p.get("page"), "total_page", p.get("total_page"),
                "total", p.get("total")));
    }

    /** CommonPage: {list, page, total_page, total_num}. */
    static Map<String, Object> commonPage(List<?> all, int page, int size) {
        Map<String, Object> p = J.page(all, page, size);
        return J.obj("list", p.get("list"), "page", p.get("page"), "total_page", p.get("total_page"),
                "total_num", p.get("total"));
    }

    private static <T> List<T> newestFirst(Collection<T> items) {
        List<T> list = new ArrayList<>(items);
        Collections.reverse(list);
        return list;
    }

    private void relations() {
        on("fans", r -> {
            int uid = r.integer("uid", 0) == 0 ? r.user.uid : r.integer("uid", 0);
            return users(newestFirst(s.fansOf(uid)), r, r.integer("page", 1), 20);
        });
        on("follows", r -> {
            int uid = r.integer("uid", 0) == 0 ? r.user.uid : r.integer("uid", 0);
            return users(newestFirst(s.follows.getOrDefault(uid, Set.of())), r, r.integer("page", 1), 20);
        });
        on("followAdd", r -> {
            Store.User to = user(r.needInt("touid"));
            if (to.uid == r.user.uid) {
                throw ApiError.bad("不能关注自己");
            }
            Set<Integer> mine = s.set(s.follows, r.user.uid);
            if (mine.remove(to.uid)) {
                return J.obj("follow_type", 0, "uid", to.uid);
            }
            if (s.blocks.getOrDefault(to.uid, Set.of()).contains(r.user.uid)) {
                throw ApiError.forbidden("对方已将你拉黑");
            }
            mine.add(to.uid);
            s.message(to.uid, r.user.uid, "新粉丝", r.user.nickname + "关注了你");
            return J.obj("follow_type", s.isFollowing(to.uid, r.user.uid) ? 2 : 1, "uid", to.uid);
        });
        on("blockList", r -> users(newestFirst(s.blocks.getOrDefault(r.user.uid, Set.of())), r, r.integer("page", 1), 20));
        on("blockedAdd", r -> {
            Store.User to = user(r.needInt("touid"));
            if (to.uid == r.user.uid) {
                throw ApiError.bad("不能拉黑自己");
            }
            Set<Integer> mine = s.set(s.blocks, r.user.uid);
            if (!mine.remove(to.uid)) {
                mine.add(to.uid);
                s.set(s.follows, to.uid).remove(r.user.uid);
            }
            return null;
        });
        on("adminList", r -> users(newestFirst(s.admins.getOrDefault(r.user.uid, Set.of())), r, 1, 100));
        on("setAdmin", r -> {
            Store.User to = user(r.needInt("uid"));
            if (to.uid == r.user.uid) {
                throw ApiError.bad("不能设置自己");
            }
            Set<Integer> mine = s.set(s.admins, r.user.uid);
            if (mine.remove(to.uid)) {
                s.message(to.uid, r.user.uid, "管理员", "你已被" + r.user.nickname + "取消会议室管理员");
                return J.obj("isadmin", 0);
            }
            mine.add(to.uid);
            s.message(to.uid, r.user.uid, "管理员", "你已被" + r.user.nickname + "设为会议室管理员");
            return J.obj("isadmin", 1);
        });
        on("getShutList", r -> users(newestFirst(s.mutes.getOrDefault(r.user.uid, Set.of())), r, r.integer("page", 1), 20));
        on("cancelShutUp", r -> {
            int uid = r.needInt("uid");
            if (!s.set(s.mutes, r.user.uid).remove(uid)) {
                throw ApiError.bad("该用户未被禁言");
            }
            Store.Room room = s.rooms.get(r.user.uid);
            if (room != null) {
                room.sessionMutes.remove(uid);
            }
            return null;
        });
    }

    // ------------------------------------------------------------------ rooms

    private static final String[] ROOM_TYPES = {"公开", "加密", "门票"};

    private Map<String, Object> liveBean(Store.Room room) {
        Store.User a = s.users.get(room.liveUid);
        return J.obj("uid", room.liveUid, "title", room.title, "nickname", a.nickname, "avatar", s.url(a.avatar),
                "cover", room.thumb.isEmpty() ? s.url(a.avatar) : s.url(room.thumb), "room_type", room.type,
                "room_type_str", room.type >= 0 && room.type < ROOM_TYPES.length ? ROOM_TYPES[room.type] : "",
                "online_num", room.viewers.size(), "is_shop", room.isShop);
    }

    /** Live rooms the viewer may see, newest first; with followedOnly, only of anchors the viewer follows. */
    private List<Object> liveRooms(Store.User viewer, boolean followedOnly, String keyword) {
        List<Object> list = new ArrayList<>();
        for (Store.Room room : newestFirst(s.rooms.values())) {
            Store.User a = s.users.get(room.liveUid);
            if (a == null || room.liveUid == viewer.uid
                    || s.blocks.getOrDefault(viewer.uid, Set.of()).contains(room.liveUid)
                    || s.blocks.getOrDefault(room.liveUid, Set.of()).contains(viewer.uid)
                    || (followedOnly && !s.isFollowing(viewer.uid, room.liveUid))
                    || (!keyword.isEmpty() && !room.title.contains(keyword) && !a.nickname.contains(keyword))) {
                continue;
            }
            list.add(liveBean(room));
        }
        return list;
    }

    private Store.Room room(int liveUid) {
        Store.Room room = s.rooms.get(liveUid);
        if (room == null) {
            throw ApiError.notFound("会议已结束");
        }
        return room;
    }

    private Store.Room roomOfStream(Req r) {
        Store.Room room = s.roomByStream(r.need("stream"));
        if (room == null) {
            throw ApiError.notFound("会议已结束");
        }
        return room;
    }

    private Store.Room ownRoom(Req r) {
        Store.Room room = s.rooms.get(r.user.uid);
        if (room == null) {
            throw ApiError.notFound("当前没有进行中的会议");
        }
        return room;
    }

    private void checkManager(Store.Room room, Store.User u) {
        if (room.liveUid != u.uid && !s.isAdmin(room.liveUid, u.uid)) {
            throw ApiError.forbidden("没有权限");
        }
    }

    private Map<String, Object> brief(Store.User u) {
        return J.obj("uid", u.uid, "nickname", u.nickname, "avatar_thumb", s.url(u.avatar), "auth_type", u.authType);
    }

    /** LiveRoomUser of a user (also the `ct` of the chat's `disconnect` frame). */
    static Map<String, Object> roomUser(Store store, Store.User u, int uid, Store.Room room) {
        return J.obj("id", uid, "user_nickname", u == null ? "" : u.nickname,
                "avatar_thumb", u == null ? "" : store.url(u.avatar), "avatar", u == null ? "" : store.url(u.avatar),
                "is_admin", room != null && store.isAdmin(room.liveUid, uid) ? 1 : 0);
    }

    private Map<String, Object> goodBean(int anchor, Store.Goods g, Store.Room room) {
        Store.GoodsSetting set = s.goodsSettings.get(anchor + ":" + g.id);
        return J.obj("id", g.id, "pic_path", g.picPath, "common_name", g.name,
                "price", set == null ? g.price : set.price, "url", s.baseUrl() + "share/goods/" + g.id,
                "spec", g.spec, "manufacturer", g.manufacturer, "quota", set == null ? g.quota : set.quota,
                "stock", set == null ? g.stock : set.stock, "is_sale", s.set(s.sales, anchor).contains(g.id) ? 1 : 0,
                "is_show", room != null && room.shownGood == g.id ? 1 : 0);
    }

    /** EnterRoomInfo of a room for a user. */
    private Map<String, Object> enterInfo(Store.Room room, Store.User u) {
        Store.User a = s.users.get(room.liveUid);
        Store.User mic = room.linkMicUid == 0 ? null : s.users.get(room.linkMicUid);
        Store.Goods shown = s.goods.get(room.shownGood);
        boolean muted = room.sessionMutes.contains(u.uid) || s.mutes.getOrDefault(room.liveUid, Set.of()).contains(u.uid);
        return J.obj("stream", room.stream, "pull", s.rtmp(room.stream),
                "hls_pull", "http://" + s.host + "/live/" + room.stream + ".m3u8",
                "live_user", brief(a), "user", brief(u), "anyway", 0, "is_shop", room.isShop,
                "is_share_screen", room.isShareScreen, "is_mic", room.isMic,
                "is_admin", s.isAdmin(room.liveUid, u.uid) ? 1 : 0,
                "isattention", s.isFollowing(u.uid, room.liveUid) ? 1 : 0, "userlist_time", 10,
                "chatserver", s.chatServer(), "is_statement", muted && u.uid != room.liveUid ? 1 : 0,
                "user_statement", room.shutAll, "online_num", room.viewers.size(), "link_mic_uid", room.linkMicUid,
                "show_goods", shown == null ? null : goodBean(room.liveUid, shown, room), "gift_lock", 0,
                "link_mic_avatar", mic == null ? "" : s.url(mic.avatar),
                "link_mic_nickname", mic == null ? "" : mic.nickname,
                "link_mic_exist", room.linkMicApplies.containsKey(u.uid) ? 1 : 0,
                "link_mic_pull", room.linkMicStream.isEmpty() ? "" : s.rtmp(room.linkMicStream),
                "connect_type", room.linkMicType);
    }

    private Map<String, Object> stopResult(Store.Record rec) {
        Store.User a = s.users.get(rec.uid);
        long secs = Math.max(0, (rec.end - rec.start) / 1000);
        return J.obj("length", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60),
                "votes", rec.votes, "nums", rec.nums, "avatar_thumb", a == null ? "" : s.url(a.avatar),
                "nickname", a == null ? "" : a.nickname);
    }

    private void rooms() {
        on("getLiveSdk", r -> J.obj("android", J.obj("resolution", 2, "fps", 20, "gop", 3, "bitrate", 1200,
                "bitrate_min", 800, "bitrate_max", 1800, "audiorate", 48000), "is_shop", 1));
        on("createRoom", r -> {
            String title = r.need("title");
            int type = r.integer("type", 0);
            if (type < 0 || type >= ROOM_TYPES.length) {
                throw ApiError.bad("会议类型不正确");
            }
            if (type == 1 && !r.has("type_val")) {
                throw ApiError.bad("请设置会议密码");
            }
            Store.Room old = s.rooms.get(r.user.uid);
            if (old != null) {
                s.closeRoom(old);
            }
            Store.Room room = new Store.Room();
            room.liveUid = r.user.uid;
            room.stream = r.user.uid + "_" + System.currentTimeMillis();
            room.title = title;
            room.type = type;
            room.typeVal = r.str("type_val");
            room.thumb = r.has("thumb") ? r.str("thumb") : "";
            room.province = r.str("province");
            room.city = r.str("city");
            room.lat = r.dbl("lat", 0);
            room.lng = r.dbl("lng", 0);
            room.isShop = r.integer("is_shop", 0) == 1 ? 1 : 0;
            s.rooms.put(room.liveUid, room);
            for (int fan : s.fansOf(r.user.uid)) {
                s.message(fan, r.user.uid, "开播提醒", "你关注的" + r.user.nickname + "开始了会议：" + title);
            }
            Store.User u = r.user;
            return J.obj("live_uid", u.uid, "nickname", u.nickname, "avatar_thumb", s.url(u.avatar),
                    "auth_type", u.authType, "stream", room.stream, "pull", s.rtmp(room.stream),
                    "push", s.rtmp(room.stream), "hls_pull", "http://" + s.host + "/live/" + room.stream + ".m3u8",
                    "thumb", s.url(room.thumb), "chatserver", s.chatServer(), "userlist_time", 10,
                    "is_shop", room.isShop, "gift_lock", 0);
        });
        on("checkPassword", r -> {
            Store.Room room = room(r.needInt("live_uid"));
            if (room.type != 1) {
                return null;
            }
            if (!room.typeVal.equals(r.str("password"))) {
                throw ApiError.bad("密码错误");
            }
            room.passwordOk.add(r.user.uid);
            return null;
        });
        on("enterRoom", r -> {
            Store.Room room = room(r.needInt("live_uid"));
            int uid = r.user.uid;
            if (uid != room.liveUid) {
                if (room.kicked.contains(uid)) {
                    throw ApiError.forbidden("你已被移出该会议室");
                }
                if (s.blocks.getOrDefault(room.liveUid, Set.of()).contains(uid)) {
                    throw ApiError.forbidden("你无法进入该会议室");
                }
                if (room.type == 1 && !room.passwordOk.contains(uid)) {
                    throw ApiError.forbidden("请输入会议密码");
                }
                room.viewers.add(uid);
                room.visited.add(uid);
            }
            return enterInfo(room, r.user);
        });
        on("getLiveConfig", r -> enterInfo(room(r.needInt("live_uid")), r.user));
        on("exitRoom", r -> {
            String stream = r.need("stream");
            Store.Room room = s.roomByStream(stream);
            if (room != null) {
                room.viewers.remove(r.user.uid);
                room.linkMicApplies.remove(r.user.uid);
                Store.Record now = new Store.Record();
                now.uid = room.liveUid;
                now.start = room.startedAt;
                now.end = System.currentTimeMillis();
                now.nums = room.visited.size();
                now.votes = room.votes;
                return stopResult(now);
            }
            for (Store.Record rec : s.records.values()) {
                if (rec.stream.equals(stream)) {
                    return stopResult(rec);
                }
            }
            throw ApiError.notFound("会议不存在");
        });
        on("stopRoom", r -> stopResult(s.closeRoom(ownRoom(r))));
        on("getLiveRoomUserNum", r -> {
            Store.Room room = roomOfStream(r);
            return J.obj("num", room.viewers.size(), "link_mic_nums", room.linkMicUid == 0 ? 0 : 1);
        });
        on("getLiveRoomUsers", r -> {
            Store.Room room = roomOfStream(r);
            List<Object> list = new ArrayList<>();
            for (int uid : newestFirst(room.viewers)) {
                list.add(roomUser(s, s.users.get(uid), uid, room));
            }
            return pageDto(list, r.integer("page", 1), 50);
        });
        on("removeLiveRoom", r -> {
            Store.Room room = room(r.needInt("live_uid"));
            checkManager(room, r.user);
            int uid = r.needInt("uid");
            if (uid == room.liveUid) {
                throw ApiError.bad("不能移出主持人");
            }
            room.kicked.add(uid);
            room.viewers.remove(uid);
            room.linkMicApplies.remove(uid);
            return null;
        });
        on("setShutUpAll", r -> {
            ownRoom(r).shutAll = r.integer("status", 0) == 1 ? 1 : 0;
            return null;
        });
        on("setUserShutUp", r -> {
            Store.Room room = room(r.needInt("live_uid"));
            checkManager(room, r.user);
            int uid = r.needInt("uid");
            if (uid == room.liveUid || s.isAdmin(room.liveUid, uid) && room.liveUid != r.user.uid) {
                throw ApiError.forbidden("不能禁言该用户");
            }
            if (r.integer("type", 1) == 0) {
                s.set(s.mutes, room.liveUid).add(uid);
            } else {
                room.sessionMutes.add(uid);
            }
            return null;
        });
        on("cancelUserShutUp", r -> {
            Store.Room room = room(r.needInt("live_uid"));
            checkManager(room, r.user);
            int uid = r.needInt("uid");
            room.sessionMutes.remove(uid);
            s.set(s.mutes, room.liveUid).remove(uid);
            return null;
        });
        on("getRoomUserDetail", r -> {
            int liveUid = r.needInt("live_uid");
            Store.User u = user(r.needInt("uid"));
            Store.Room room = s.rooms.get(liveUid);
            boolean muted = room != null && room.sessionMutes.contains(u.uid)
                    || s.mutes.getOrDefault(liveUid, Set.of()).contains(u.uid);
            return J.obj("uid", u.uid, "nickname", u.nickname, "avatar", s.url(u.avatar),
                    "company_name", u.companyName, "location", location(u), "signature", u.signature,
                    "fans_count", s.fansOf(u.uid).size(), "follow_count", s.follows.getOrDefault(u.uid, Set.of()).size(),
                    "is_self", u.uid == r.user.uid ? 1 : 0, "is_admin", s.isAdmin(liveUid, u.uid) ? 1 : 0,
                    "is_follow", s.isFollowing(r.user.uid, u.uid) ? 1 : 0, "is_shut_up", muted ? 1 : 0,
                    "admin_role", r.user.uid == liveUid ? 1 : 0);
        });
        on("setScreenShare", r -> {
            Store.Room room = ownRoom(r);
            room.isShareScreen = r.integer("open", 0) == 1 ? 1 : 0;
            return J.obj("is_share_screen", room.isShareScreen);
        });
        on("index", r -> {
            List<Object> recommend = liveRooms(r.user, false, "");
            List<Object> follow = liveRooms(r.user, true, "");
            List<Object> course = listedCourses("");
            return J.obj("user", userBean(r.user, r.user), "recommend", first(recommend, 4),
                    "is_recommend_more", recommend.size() > 4, "follow", first(follow, 4),
                    "follow_live_num", follow.size(), "is_follow_more", follow.size() > 4,
                    "course", first(course, 4), "is_course_more", course.size() > 4);
        });
        on("recommendList", r -> pageDto(liveRooms(r.user, false, r.str("keyword")), r.integer("page", 1), 20));
        on("followList", r -> pageDto(liveRooms(r.user, true, r.str("keyword")), r.integer("page", 1), 20));
        on("getGiftList", r -> GIFTS.stream().map(g -> J.obj("id", g.get("id"), "giftname", g.get("giftname"),
                "type", g.get("type"), "gifticon", s.baseUrl() + "static/gift/" + g.get("id") + ".png",
                "swf", s.baseUrl() + "static/gift/" + g.get("id") + ((int) g.get("swftype") == 1 ? ".svga" : ".gif"),
                "swftype", g.get("swftype"), "swftime", g.get("swftime"), "needcoin", g.get("needcoin")))
                .collect(Collectors.toList()));
        on("getLiveShare", r -> {
            Store.Room room = room(r.needInt("live_uid"));
            Store.User a = s.users.get(room.liveUid);
            return J.obj("title", room.title, "desc", a.nickname + "正在开会，快来参加", "avatar", s.url(a.avatar),
                    "url", s.baseUrl() + "share/live/" + room.liveUid);
        });
    }

    private static List<Object> first(List<Object> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    // ------------------------------------------------------------------ link mic

    private Map<String, Object> micAddresses(String stream) {
        return J.obj("stream", stream, "push_url", s.rtmp(stream), "play_url", s.rtmp(stream));
    }

    private void linkMic() {
        on("setLinkMicStatus", r -> {
            Store.Room room = ownRoom(r);
            room.isMic = room.isMic == 1 ? 0 : 1;
            if (room.isMic == 0) {
                room.linkMicApplies.clear();
            }
            return J.obj("is_mic", room.isMic);
        });
        on("applyLinkMic", r -> {
            Store.Room room = roomOfStream(r);
            if (r.user.uid == room.liveUid) {
                throw ApiError.bad("主持人无需申请连麦");
            }
            if (room.isMic != 1) {
                throw ApiError.forbidden("主持人未开启连麦");
            }
            if (room.linkMicUid == r.user.uid) {
                throw ApiError.bad("你已在连麦中");
            }
            room.linkMicApplies.put(r.user.uid, r.integer("type", 1));
            room.linkMicApplyTimes.put(r.user.uid, System.currentTimeMillis());
            return null;
        });
        on("cancelLinkMic", r -> {
            if (roomOfStream(r).linkMicApplies.remove(r.user.uid) == null) {
                throw ApiError.bad("没有待处理的连麦申请");
            }
            return null;
        });
        on("getLinkMicList", r -> {
            Store.Room room = roomOfStream(r);
            checkManager(room, r.user);
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : room.linkMicApplies.entrySet()) {
                Store.User u = s.users.get(e.getKey());
                if (u != null) {
                    list.add(J.obj("uid", u.uid, "user_nickname", u.nickname, "avatar", s.url(u.avatar),
                            "add_time", time(room.linkMicApplyTimes.getOrDefault(u.uid, 0L)), "connect_type", e.getValue()));
                }
            }
            return commonPage(list, 1, 100);
        });
        on("getLinkMicInfo", r -> {
            Store.Room room = room(r.needInt("live_uid"));
            return micAddresses(room.liveUid + "_mic_" + r.user.uid);
        });
        on("getLinkMicPlay", r -> {
            int id = r.needInt("live_uid");
            Store.Room room = s.rooms.get(id);
            if (room != null && room.liveUid != r.user.uid) {
                // a guest asks for the anchor's stream, to play it while linked
                return micAddresses(room.stream);
            }
            if (room == null) {
                for (Store.Room x : s.rooms.values()) {
                    room = x.linkMicUid == id ? x : room;
                }
            }
            if (room == null || room.linkMicUid == 0) {
                throw ApiError.notFound("当前没有连麦");
            }
            return micAddresses(room.linkMicStream.isEmpty() ? room.liveUid + "_mic_" + room.linkMicUid : room.linkMicStream);
        });
    }

    // ------------------------------------------------------------------ goods and shop

    /** The anchor a shop call is about: the room of the stream sent, or the caller. */
    private int shopOwner(Req r) {
        Store.Room room = r.has("stream") ? s.roomByStream(r.str("stream")) : null;
        return room == null ? r.user.uid : room.liveUid;
    }

    private Store.Goods goods(int id) {
        Store.Goods g = s.goods.get(id);
        if (g == null) {
            throw ApiError.notFound("商品不存在");
        }
        return g;
    }

    private void shop() {
        on("getGoods", r -> {
            int owner = shopOwner(r);
            String keyword = r.str("keyword");
            Store.Room room = s.rooms.get(owner);
            List<Object> list = new ArrayList<>();
            for (Store.Goods g : s.goods.values()) {
                if (keyword.isEmpty() || g.name.contains(keyword) || g.manufacturer.contains(keyword)) {
                    list.add(goodBean(owner, g, room));
                }
            }
            return commonPage(list, r.integer("page", 1), 20);
        });
        on("getSaleGoods", r -> {
            int owner = shopOwner(r);
            Store.Room room = s.rooms.get(owner);
            List<Object> list = new ArrayList<>();
            for (int id : s.set(s.sales, owner)) {
                list.add(goodBean(owner, goods(id), room));
            }
            return commonPage(list, r.integer("page", 1), 20);
        });
        on("setGoods", r -> {
            int owner = shopOwner(r);
            if (owner != r.user.uid) {
                throw ApiError.forbidden("没有权限");
            }
            Store.Goods g = goods(r.needInt("goods_id"));
            int status = r.integer("status", 0) == 1 ? 1 : 0;
            if (status == 1) {
                s.set(s.sales, owner).add(g.id);
            } else {
                s.set(s.sales, owner).remove(g.id);
                Store.Room room = s.rooms.get(owner);
                if (room != null && room.shownGood == g.id) {
                    room.shownGood = 0;
                }
            }
            return J.obj("status", status);
        });
        on("setGoodsInfo", r -> {
            int owner = shopOwner(r);
            if (owner != r.user.uid) {
                throw ApiError.forbidden("没有权限");
            }
            Store.Goods g = goods(r.needInt("goods_id"));
            double price = r.dbl("price", -1);
            int stock = r.integer("stock", -1);
            int quota = r.integer("quota", -1);
            if (price < 0 || stock < 0 || quota < 0) {
                throw ApiError.bad("价格、库存和限购不能为负");
            }
            Store.GoodsSetting set = new Store.GoodsSetting();
            set.price = String.format("%.2f", price);
            set.stock = stock;
            set.quota = quota;
            s.goodsSettings.put(owner + ":" + g.id, set);
            return null;
        });
        on("setGoodsShow", r -> {
            Store.Room room = roomOfStream(r);
            checkManager(room, r.user);
            Store.Goods g = goods(r.needInt("goods_id"));
            if (!s.set(s.sales, room.liveUid).contains(g.id)) {
                throw ApiError.bad("该商品未上架");
            }
            room.shownGood = room.shownGood == g.id ? 0 : g.id;
            return J.obj("status", room.shownGood == g.id ? 1 : 0);
        });
    }

    // ------------------------------------------------------------------ meeting records, messages

    private Store.Record ownRecord(Req r) {
        Store.Record rec = s.records.get(r.needInt("id"));
        if (rec == null || rec.uid != r.user.uid) {
            throw ApiError.notFound("会议记录不存在");
        }
        return rec;
    }

    private String recordUrl(Store.Record rec) {
        return s.baseUrl() + "record/" + rec.stream + ".mp4";
    }

    private void records() {
        on("liveRecord", r -> {
            int uid = r.integer("uid", 0) == 0 ? r.user.uid : r.integer("uid", 0);
            String keyword = r.str("keyword");
            List<Object> list = new ArrayList<>();
            for (Store.Record rec : newestFirst(s.records.values())) {
                if (rec.uid == uid && (keyword.isEmpty() || rec.title.contains(keyword))) {
                    list.add(J.obj("id", rec.id, "title", rec.title, "nums", rec.nums, "time", time(rec.start)));
                }
            }
            return pageDto(list, r.integer("page", 1), 20);
        });
        on("deleteLiveRecords", r -> {
            List<Integer> ids = new ArrayList<>();
            for (String id : r.need("ids").split(",")) {
                Store.Record rec = s.records.get(Chat.num(id));
                if (rec == null || rec.uid != r.user.uid) {
                    throw ApiError.notFound("会议记录不存在");
                }
                ids.add(rec.id);
            }
            ids.forEach(s.records::remove);
            return null;
        });
        on("liveExportUrl", r -> recordUrl(ownRecord(r)));
        on("liveRecordDetail", r -> {
            Store.Record rec = ownRecord(r);
            SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
            return J.obj("user", userBean(r.user, r.user), "list", Collections.singletonList(J.obj("time_lot",
                    hm.format(new Date(rec.start)) + "-" + hm.format(new Date(rec.end)), "video_url", recordUrl(rec))),
                    "is_mul", 0, "video_url", recordUrl(rec));
        });
        on("messages", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Message m : newestFirst(s.messages.values())) {
                if (m.touid == r.user.uid) {
                    list.add(J.obj("id", m.id, "title", m.title, "content", m.content, "addtime", time(m.time),
                            "is_read", m.read ? 1 : 0));
                }
            }
            return pageDto(list, r.integer("page", 1), 20);
        });
        on("readMessages", r -> {
            for (String id : r.need("ids").split(",")) {
                Store.Message m = s.messages.get(Chat.num(id));
                if (m != null && m.touid == r.user.uid) {
                    m.read = true;
                }
            }
            return null;
        });
    }

    // ------------------------------------------------------------------ courses

    private Map<String, Object> courseBean(Store.Course c, Store.User viewer) {
        Store.User owner = s.users.get(c.uid);
        boolean mine = viewer != null && viewer.uid == c.uid;
        return J.obj("id", c.id, "class_id", c.classId, "title", c.title, "thumb", s.url(c.thumb),
                "href", mine || c.password.isEmpty() ? c.videoUrl : "", "password", mine ? c.password : "",
                "duration", "", "addtime", time(c.createdAt), "views", c.views, "status", c.status,
                "status_str", c.status == 1 ? "审核通过" : c.status == 2 ? "审核未通过" : "审核中", "is_show", c.isShow,
                "is_lock", c.password.isEmpty() ? 0 : 1, "nickname", owner == null ? "" : owner.nickname,
                "avatar", owner == null ? "" : s.url(owner.avatar));
    }

    private List<Object> listedCourses(String keyword) {
        List<Object> list = new ArrayList<>();
        for (Store.Course c : newestFirst(s.courses.values())) {
            if (c.isShow == 1 && c.status == 1 && (keyword.isEmpty() || c.title.contains(keyword))) {
                list.add(courseBean(c, null));
            }
        }
        return list;
    }

    private Store.Course course(Req r) {
        Store.Course c = s.courses.get(r.needInt("id"));
        if (c == null) {
            throw ApiError.notFound("课程不存在");
        }
        return c;
    }

    private Store.Course ownCourse(Req r) {
        Store.Course c = course(r);
        if (c.uid != r.user.uid) {
            throw ApiError.notFound("课程不存在");
        }
        return c;
    }

    private int courseClass(Req r) {
        int id = r.needInt("class_id");
        for (String[] c : COURSE_CLASSES) {
            if (Integer.parseInt(c[0]) == id) {
                return id;
            }
        }
        throw ApiError.bad("请选择课程分类");
    }

    private void courses() {
        on("getCourseClass", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] c : COURSE_CLASSES) {
                list.add(J.obj("id", Integer.parseInt(c[0]), "name", c[1]));
            }
            return list;
        });
        on("getCosSdk", r -> {
            String key = "course/" + r.user.uid + "/" + s.randomHex(8) + ".mp4";
            return J.obj("region", "local", "bucket", COS_BUCKET, "objectKey", key, "sign", s.signCos(COS_BUCKET + "/" + key));
        });
        on("submitCourse", r -> {
            int classId = courseClass(r);
            String key = r.need("object_key");
            if (!key.startsWith("course/" + r.user.uid + "/") || s.cosObject(COS_BUCKET + "/" + key) == null) {
                throw ApiError.bad("视频未上传");
            }
            Store.Course c = new Store.Course();
            c.id = s.nextId();
            c.uid = r.user.uid;
            c.classId = classId;
            c.title = r.has("title") ? r.str("title") : "未命名课程";
            c.isShow = r.integer("is_show", 0) == 1 ? 1 : 0;
            c.objectKey = key;
            c.videoUrl = s.cosUrl(COS_BUCKET + "/" + key);
            c.thumb = r.str("thumb");
            c.password = r.str("password");
            s.courses.put(c.id, c);
            s.message(r.user.uid, 0, "课程审核", "您的课程《" + c.title + "》已通过审核");
            return null;
        });
        on("getMyCourseList", r -> {
            String keyword = r.str("keyword");
            List<Object> list = new ArrayList<>();
            for (Store.Course c : newestFirst(s.courses.values())) {
                if (c.uid == r.user.uid && (keyword.isEmpty() || c.title.contains(keyword))) {
                    list.add(courseBean(c, r.user));
                }
            }
            return commonPage(list, r.integer("page", 1), 20);
        });
        on("getMyCourseInfo", r -> courseBean(ownCourse(r), r.user));
        on("updateCourse", r -> {
            Store.Course c = ownCourse(r);
            c.classId = courseClass(r);
            if (r.has("title")) {
                c.title = r.str("title");
            }
            if (r.has("thumb")) {
                c.thumb = r.str("thumb");
            }
            if (r.has("password")) {
                c.password = r.str("password");
            }
            return null;
        });
        on("changeCourseEnable", r -> {
            Store.Course c = ownCourse(r);
            c.isShow = c.isShow == 1 ? 0 : 1;
            return courseBean(c, r.user);
        });
        on("deleteCourse", r -> {
            Store.Course c = ownCourse(r);
            s.courses.remove(c.id);
            s.cosObjects.remove(COS_BUCKET + "/" + c.objectKey);
            return null;
        });
        on("getCourseExport", r -> J.obj("url", ownCourse(r).videoUrl));
        on("getCourseList", r -> commonPage(listedCourses(r.str("keyword")), r.integer("page", 1), 20));
        on("getCourseInfo", r -> {
            Store.Course c = course(r);
            boolean mine = c.uid == r.user.uid;
            if (!mine && (c.isShow != 1 || c.status != 1)) {
                throw ApiError.notFound("课程不存在");
            }
            if (!mine && !c.password.isEmpty() && !c.password.equals(r.str("password"))) {
                throw ApiError.forbidden(r.has("password") ? "密码错误" : "请输入课程密码");
            }
            Store.User owner = s.users.get(c.uid);
            return J.obj("uid", c.uid, "nickname", owner == null ? "" : owner.nickname,
                    "avatar", owner == null ? "" : s.url(owner.avatar), "title", c.title, "href", c.videoUrl,
                    "is_follow", s.isFollowing(r.user.uid, c.uid) ? 1 : 0,
                    "viewed_status", c.finishedBy.contains(r.user.uid) ? 2 : s.courseViews.getOrDefault(c.id, Set.of()).contains(r.user.uid) ? 1 : 0,
                    "viewed_length", 0f);
        });
        on("viewCourse", r -> {
            Store.Course c = course(r);
            c.views++;
            s.courseViews.computeIfAbsent(c.id, k -> new LinkedHashSet<>()).add(r.user.uid);
            return null;
        });
        on("finishCourse", r -> {
            Store.Course c = course(r);
            c.finishedBy.add(r.user.uid);
            return null;
        });
    }

    // ------------------------------------------------------------------ misc

    private void misc() {
        on("systemConfig", r -> J.obj("apk_version", "1.0.0", "ipa_version", "1.0.0",
                "apk_url", s.baseUrl() + "static/app.apk", "ipk_url", "", "apk_desc", "首个版本", "ipa_desc", "",
                "is_up", 0));
        on("getVersionHistory", r -> s.baseUrl() + "page/version");
        on("getCompanyDesc", r -> s.baseUrl() + "page/company");
        on("getAgreementList", r -> {
            Set<String> wanted = new HashSet<>(Arrays.asList(r.str("type").split(",")));
            List<Object> list = new ArrayList<>();
            for (String[] a : Store.AGREEMENTS) {
                if (wanted.contains(a[0]) || r.str("type").isEmpty()) {
                    list.add(J.obj("title", a[1], "url",
                            s.baseUrl() + "agreement/" + URLEncoder.encode(a[1], StandardCharsets.UTF_8)));
                }
            }
            return list;
        });
        on("getReportType", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] x : REPORT_TYPES) {
                list.add(J.obj("id", x[0], "name", x[1]));
            }
            return list;
        });
        on("doReport", r -> {
            Store.User to = user(r.needInt("touid"));
            String type = r.need("type");
            boolean known = false;
            for (String[] x : REPORT_TYPES) {
                known |= x[0].equals(type);
            }
            if (!known) {
                throw ApiError.bad("请选择举报类型");
            }
            Store.Report rep = new Store.Report();
            rep.fromUid = r.user.uid;
            rep.touid = to.uid;
            rep.type = type;
            rep.content = r.str("content");
            s.reports.add(rep);
            return null;
        });
        on("feedback", r -> {
            Store.Feedback f = new Store.Feedback();
            f.uid = r.user.uid;
            f.content = r.need("content");
            f.version = r.str("version");
            f.equipment = r.str("equipment");
            f.pic = r.has("pic") ? storedPath(r.str("pic")) : "";
            s.feedbacks.add(f);
            return null;
        });
        on("getShare", r -> J.obj("title", "会议直播", "desc", "随时随地开会、听课", "avatar", s.baseUrl() + "static/logo.png",
                "url", s.baseUrl() + "share/app"));
    }
}
