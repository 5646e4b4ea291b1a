/*
 * Keeps process-wide settings and session state in one eagerly built singleton: third-party app
 * ids, WeChat OAuth URL templates and agreement paths as constants, plus the current location,
 * user, token and login type. Each of those four values sits in a field and is mirrored in MMKV
 * under its own key; the save and set methods write both, and the getters (or init, for location)
 * reload the field from storage when it is empty. init must run before getWxApi returns a non-null
 * object, and it also restores the saved location. Refresh tokens and the one-key-login flag live
 * only in memory.
 */
package com.lanrelix.common.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lanrelix.common.base.BaseApplication;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.util.LocationUtil;
import com.lanrelix.common.util.MMKVUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {

    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String TENCENT_SDK_APP_ID = "YOUR_TENCENT_SDK_APP_ID";
    /**
     * Format strings with positional arguments: String.format(WX_GET_INFO, token, openId) fills
     * %1$s and then %2$s. WX_ACCESS_TOKEN takes app id, secret and code in that order.
     * They lie below WX_API_ROOT, WeChat's API address unless the system property "xwmeeting.wx_api_root" points
     * it elsewhere (at the server stand-in, which answers the WeChat OAuth calls).
     */
    public static final String WX_API_ROOT = System.getProperty("xwmeeting.wx_api_root", "https://api.weixin.qq.com/");

    /**
     * The root is read once, when the class initializes, so setting the property later changes
     * nothing; an override must end with "/" like the default, because each path is appended
     * straight after it.
     */
    public static final String WX_GET_INFO = WX_API_ROOT + "sns/userinfo?access_token=%1$s&openid=%2$s";


    public static final String WX_ACCESS_TOKEN = WX_API_ROOT + "sns/oauth2/access_token?appid=%1$s&secret=%2$s&code=%3$s&grant_type=authorization_code";

    /**
     * Arguments go app id first, then the refresh token, e.g. String.format(WX_REFRESH_TOKEN,
     * WX_APP_ID, rt).
     */
    public static final String WX_REFRESH_TOKEN = WX_API_ROOT + "sns/oauth2/refresh_token?appid=%1$s&grant_type=refresh_token&refresh_token=%2$s";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";


    /**
     * 隐私政策超链接
     */
    public static final String STATIC_PRIVACY_URL = "agreement/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96";
    /**
     * Relative path that is already percent-encoded, so joining it to a base address needs no
     * further encoding.
     */
    public static final String STATIC_USER_URL = "agreement/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE";
    public static final int SPLASH_TIME_SECOND = 1;
    public static final int COUNT_DOWN_SECOND = 60;

    private LocationUtil.Location location = null;
    private UserBean userBean;
    private String token;
    private String login_type;//登录方式
    private IWXAPI iwxapi;

    private static final AppConfig instance = new AppConfig();

    private Map<String, String> refreshTokenMap = new HashMap<>();
    private boolean oneKeyLoginInit = false;

    public static AppConfig getInstance() {
        return instance;
    }

    private AppConfig() {
    }

    public void init() {
        String s = MMKVUtils.getInstance().get("location", "");
        if (!TextUtils.isEmpty(s)) {
            Gson gson = new Gson();
            location = gson.fromJson(s, LocationUtil.Location.class);
        }
        // A stored location with an empty address counts as no location, so getLocation returns
        // null for it.
        if (location != null && TextUtils.isEmpty(location.getAddress())) {
            location = null;
        }
        // The third argument asks the SDK to check the app signature.
        iwxapi = WXAPIFactory.createWXAPI(BaseApplication.getAppContext(), WX_APP_ID, true);
    }

    /**
     * 设置定位信息
     */
    public void setLocation(LocationUtil.Location location) {
        this.location = location;

        Gson gson = new Gson();
        String s = gson.toJson(location);
        MMKVUtils.getInstance().put("location", s);
    }


    /**
     * 返回定位信息
     */
    public LocationUtil.Location getLocation() {
        return location;
    }

    public void clearLocation() {
        this.location = null;
        // Writes an empty string rather than removing the key; init treats an empty value as no
        // saved location.
        MMKVUtils.getInstance().put("location", "");
    }



    /**
     * Stored as fastjson JSON; null is written as an empty string, which getUser reads back as no
     * user.
     */
    public void saveUser(UserBean userBean) {
        this.userBean = userBean;
        if (userBean != null) {
            MMKVUtils.getInstance().put("userBean", JSON.toJSONString(userBean));
        } else {
            MMKVUtils.getInstance().put("userBean", "");
        }
    }

    /**
     * Clears only user, token and login type; location, refresh tokens and the one-key flag keep
     * their values.
     */
    public void logout() {
        saveUser(null);
        saveToken(null);
        saveLoginType(null);
    }

    public boolean isOneKeyLoginInit() {
        return oneKeyLoginInit;
    }

    public void setOneKeyLoginInit(boolean oneKeyLoginInit) {
        this.oneKeyLoginInit = oneKeyLoginInit;
    }

    public UserBean getUser() {
        // Loads the user from storage on first use; an empty stored value returns null without
        // caching anything, so each later call reads storage again.
        if (userBean == null) {
            String s = MMKVUtils.getInstance().get("userBean", "");
            if (TextUtils.isEmpty(s)) return null;
            UserBean userBean = JSON.parseObject(s, UserBean.class);
            this.userBean = userBean;
        }
        return userBean;
    }


    public int getLiveId() {
        return getUser() != null ? getUser().getUid() : 0;
    }

    public String getToken() {
        // Only a non-null value stays cached; while nothing is stored, every call reads MMKV
        // again.
        if (token == null) {
            token = MMKVUtils.getInstance().get("token", null);
        }
        return token;
    }

    public void saveToken(String token) {
        MMKVUtils.getInstance().put("token", token);
        this.token = token;
    }

    public String getLoginType() {
        if (login_type == null) {
            login_type = MMKVUtils.getInstance().get("login_type", null);
        }
        return login_type;
    }

    public void saveLoginType(String login_type) {
        MMKVUtils.getInstance().put("login_type", login_type);
        this.login_type = login_type;
    }



    public IWXAPI getWxApi() {
        return iwxapi;
    }

    public void saveRefreshToken(String user_tag, String refresh_token) {
        refreshTokenMap.put(user_tag, refresh_token);
    }

    /**
     * Returns null both for an unknown tag and for a tag saved with a null token.
     */
    public String getRefreshToken(String user_tag) {
        if (refreshTokenMap.containsKey(user_tag)) {
            return refreshTokenMap.get(user_tag);
        }
        return null;
    }
}
