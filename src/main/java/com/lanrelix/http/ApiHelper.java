/*
 * Wraps the app's backend endpoints behind one process-wide object obtained through getInstance.
 * Most methods either pass their arguments straight to the matching method of Api.getApiService()
 * or first pack them into a HashMap of form keys. They then hand the resulting call and the
 * caller's OnResultCallback to a new ApiUtil, typed with the expected payload, which delivers the
 * outcome. Three methods instead run their call synchronously with execute(). They turn the
 * wrapped BaseRespose into a plain return value, using body code 200 as the success test and fixed
 * strings for failures. Apart from the static singleton reference the class keeps no state, and
 * setLanguage only forwards to Api.
 */
package com.lanrelix.http;

import android.text.TextUtils;

import com.lanrelix.common.base.LoginBean;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.http.bean.AgreementBean;
import com.lanrelix.http.bean.AuthSign;
import com.lanrelix.http.bean.AvatarBean;
import com.lanrelix.http.bean.BaseListBean;
import com.lanrelix.http.bean.BaseRespose;
import com.lanrelix.http.bean.CheckLogoffBean;
import com.lanrelix.http.bean.CommonPage;
import com.lanrelix.http.bean.CosSDK;
import com.lanrelix.http.bean.Course;
import com.lanrelix.http.bean.CourseClass;
import com.lanrelix.http.bean.CourseExport;
import com.lanrelix.http.bean.CourseInfo;
import com.lanrelix.http.bean.EnterRoomInfo;
import com.lanrelix.http.bean.FollowResult;
import com.lanrelix.http.bean.Gift;
import com.lanrelix.http.bean.Good;
import com.lanrelix.http.bean.ImageUploadResult;
import com.lanrelix.http.bean.LinkMicApply;
import com.lanrelix.http.bean.LinkMicInfo;
import com.lanrelix.http.bean.LinkMicState;
import com.lanrelix.http.bean.LiveBean;
import com.lanrelix.http.bean.LiveRecordBean;
import com.lanrelix.http.bean.LiveRoom;
import com.lanrelix.http.bean.LiveRoomUser;
import com.lanrelix.http.bean.LiveSdk;
import com.lanrelix.http.bean.LogoffBean;
import com.lanrelix.http.bean.ManagerResult;
import com.lanrelix.http.bean.MessageBean;
import com.lanrelix.http.bean.NumData;
import com.lanrelix.http.bean.RealNameAuthBean;
import com.lanrelix.http.bean.RegionBean;
import com.lanrelix.http.bean.ReportTypeBean;
import com.lanrelix.http.bean.RoomUserInfo;
import com.lanrelix.http.bean.ScreenShare;
import com.lanrelix.http.bean.ShareResult;
import com.lanrelix.http.bean.StatusResponse;
import com.lanrelix.http.bean.StopRoomResult;
import com.lanrelix.http.bean.SystemConfigBean;
import com.lanrelix.http.bean.dto.IndexDTO;
import com.lanrelix.http.bean.dto.LiveRecordDetailDTO;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.http.bean.dto.WxLoginDTO;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Each method builds exactly one request from its arguments and forwards it. Because the class
 * keeps no fields besides the static instance, a method's behaviour depends only on its arguments
 * and on Api.
 */
public class ApiHelper {

    public static final String TAG = "ApiHelper";

    /**
     * volatile guarantees that a thread seeing a non-null value in the unlocked first check of
     * getInstance also sees a fully constructed object, not one still being initialised.
     */
    private volatile static ApiHelper helper;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ApiHelper() {
    }

    public static ApiHelper getInstance() {
        // This unlocked check lets every call after the first return at once, without taking the
        // class lock.
        if (helper == null) {
            synchronized (ApiHelper.class) {
                // Checked again under the lock because two threads can both pass the first check.
                // Without this second test, each of them would construct its own instance.
                if (helper == null) {
                    helper = new ApiHelper();
                }
            }
        }
        return helper;
    }

    /**
     * 设置语言
     *
     * @param language
     */
    public void setLanguage(String language) {
        // Only forwards to Api; nothing about the language is stored on this object.
        Api.setLanguage(language);
    }

    /**
     * 上传图片
     *
     * @param path 文件的路径
     */
    public void uploadImages(String path, OnResultCallback<List<ImageUploadResult>> callback) {
        // The path is wrapped without checking that the file exists or is readable, and the whole
        // file becomes the request body with the multipart/form-data media type.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field name file[] with the file's own name. For example,
        // /sdcard/a.jpg goes out with filename a.jpg and no directory.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);

        // The callback receives the full list the server returns, unlike the blocking overload
        // below, which keeps only the first URL.
        new ApiUtil<List<ImageUploadResult>>().post(Api.getApiService().uploadImages(part), callback);
    }

    /**
     * 上传图片
     *
     * @param path 文件的路径
     */
    public String uploadImages(String path) {
        // Builds the same multipart part as the callback overload, but runs the call on the
        // calling thread. Android forbids network access on the main thread, so this overload has
        // to be called from a worker thread.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);
        try {
            // execute() blocks until a response arrives. A transport failure throws IOException,
            // which is caught below and ends in the network message.
            Response<BaseRespose<List<ImageUploadResult>>> response = Api.getApiService().uploadImages(part).execute();
            // A non-2xx HTTP status or a null body skips every branch below and falls through to
            // the final return.
            if (response.isSuccessful()) {
                BaseRespose<List<ImageUploadResult>> body = response.body();
                if (body != null) {
                    // Code 200 inside the body is the application-level success marker, separate
                    // from the HTTP status tested above. A 2xx response with another code returns
                    // the server's message.
                    if (body.getCode() == 200) {
                        List<ImageUploadResult> data = body.getData();
                        // A null or empty list under code 200 is treated as a failed upload, not
                        // as a network problem.
                        if (data != null && !data.isEmpty()) {
                            // Only the first entry's URL is returned; any further entries are
                            // dropped.
                            return data.get(0).getUrl();
                        } else {
                            // Success and failure share the String return type, so a caller tells
                            // a URL from this message or a server message only by the string's
                            // content.
                            return "上传失败，请重试。";
                        }
                    } else {
                        return body.getMessage();
                    }
                }
            }
        } catch (IOException e) {
            // The exception is only printed and not passed on, so the caller sees the same text as
            // for a bad HTTP status.
            e.printStackTrace();
        }
        // Reached for an IOException, a non-successful HTTP status and a null body alike, so all
        // three give the same network-unavailable text.
        return "当前网络不可用，请选择可用网络";
    }

    /**
     * 获取SDK
     */
    public void getLiveSdk(OnResultCallback<LiveSdk> callback) {
        new ApiUtil<LiveSdk>().post(Api.getApiService().getSdk(), callback);
    }

    /**
     * 开启直播
     *
     * @param title    直播间标题
     * @param type     付费观看 1=密码 2=门票
     * @param typeVal  如果付费方式为密码观看, 密码内容为此字段内容
     * @param thumbUrl 封面
     * @param province 省份
     * @param city     城市
     * @param lat      纬度
     * @param lng      经度
     * @param isShop   0否1是
     */
    public void createRoom(String title, int type, String typeVal, String thumbUrl, String province, String city, double lat, double lng, int isShop, OnResultCallback<LiveRoom> callback) {
        // Optional values are left out of the map rather than sent as empty strings. province,
        // city and thumb are added only when non-empty, while title, type, lng, lat and is_shop
        // are always sent, even as 0.
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("type", type);
        // type_val is added only for type 1 (password viewing). For type 2 (ticket), any typeVal
        // passed is dropped and never reaches the server.
        if (type == 1) {
            map.put("type_val", typeVal);
        }
        if (!TextUtils.isEmpty(province)) {
            map.put("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        // Coordinates go out as doubles with no range check, so a caller without a location fix
        // sends whatever it passes, such as 0.0 and 0.0.
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("is_shop", isShop);
        if (!TextUtils.isEmpty(thumbUrl)) {
            map.put("thumb", thumbUrl);
        }
        // The service builds the call from the finished map, and a fresh ApiUtil typed with
        // LiveRoom delivers the parsed room to the callback.
        new ApiUtil<LiveRoom>().post(Api.getApiService().createRoom(map), callback);
    }

    /**
     * 进入直播间
     *
     * @param roomId 房间号
     */
    public void enterRoom(int roomId, OnResultCallback<EnterRoomInfo> callback) {
        new ApiUtil<EnterRoomInfo>().post(Api.getApiService().enterRoom(roomId), callback);
    }

    /**
     * 获取推流地址
     *
     * @param roomId 房间号
     */
    public void getLinkMicInfo(int roomId, OnResultCallback<LinkMicInfo> callback) {
        new ApiUtil<LinkMicInfo>().post(Api.getApiService().getLinkMicInfo(roomId), callback);
    }

    /**
     * 获取连麦拉流地址
     *
     * @param uid 用户ID
     */
    public void getLinkMicPlay(int uid, OnResultCallback<LinkMicInfo> callback) {
        new ApiUtil<LinkMicInfo>().post(Api.getApiService().getLinkMicPlay(uid), callback);
    }

    /**
     * 开启连麦后设置开启连麦状态
     */
    public void setLinkMicStatus(OnResultCallback<LinkMicState> callback) {
        new ApiUtil<LinkMicState>().post(Api.getApiService().setLinkMicStatus(), callback);
    }

    /**
     * 申请屏幕共享
     *
     * @param type 主播标识 1=申请屏幕共享 2=挂断屏幕共享
     */
    public void setScreenShare(int type, OnResultCallback<ScreenShare> callback) {
        new ApiUtil<ScreenShare>().post(Api.getApiService().setScreenShare(type), callback);
    }

    /**
     * 移除房间人员
     *
     * @param roomId 直播间id
     * @param uid    移除uid
     */
    public void removeLiveRoom(int roomId, int uid, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().removeLiveRoom(roomId, uid), callback);
    }

    /**
     * 一键禁言
     *
     * @param roomId 直播间id
     */
    public void setShutUpAll(int roomId, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().setShutUpAll(roomId), callback);
    }

    /**
     * 设置/取消直播间管理员
     *
     * @param uid 需要设置用户uid
     */
    public void setAdmin(int uid, OnResultCallback<ManagerResult> callback) {
        new ApiUtil<ManagerResult>().post(Api.getApiService().setAdmin(uid), callback);
    }

    /**
     * 设为禁言
     *
     * @param roomId 直播间id
     * @param uid    房间用户id
     * @param mins   禁言时长（分钟数）
     * @param reason 原因
     */
    public void setUserShutUp(int roomId, int uid, int mins, String reason, OnResultCallback<Object> callback) {
        // mins and reason are passed through unchecked, so a zero or negative duration or an empty
        // reason reaches the server exactly as given.
        new ApiUtil<>().post(Api.getApiService().setUserShutUp(roomId, uid, mins, reason), callback);
    }

    /**
     * 取消禁言
     *
     * @param roomId 直播间id
     * @param uid    房间用户id
     */
    public void cancelUserShutUp(int roomId, int uid, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().cancelUserShutUp(roomId, uid), callback);
    }

    /**
     * 查看房间用户信息
     *
     * @param roomId 直播id
     * @param uid    主播id
     */
    public void getRoomUserDetail(int roomId, int uid, OnResultCallback<RoomUserInfo> callback) {
        new ApiUtil<RoomUserInfo>().post(Api.getApiService().getRoomUserDetail(roomId, uid), callback);
    }

    /**
     * 验证密码
     */
    public void checkPassword(int uid, int roomId, String typeVal, OnResultCallback<Object> callback) {
        // The roomId argument is sent under the key live_uid, not room id, and typeVal is sent as
        // password. This mirrors the type_val that createRoom sends for type-1 rooms.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("live_uid", roomId);
        map.put("password", typeVal);
        new ApiUtil<>().post(Api.getApiService().checkPassword(map), callback);
    }

    /**
     * 关闭直播间
     */
    public void stopRoom(OnResultCallback<StopRoomResult> callback) {
        new ApiUtil<StopRoomResult>().post(Api.getApiService().stopRoom(), callback);
    }

    /**
     * 退出房间
     *
     * @param roomId 直播间ID
     */
    public void exitRoom(String roomId, OnResultCallback<StopRoomResult> callback) {
        new ApiUtil<StopRoomResult>().post(Api.getApiService().exitRoom(roomId), callback);
    }

    /**
     * 房间和围观人数
     *
     * @param roomId 直播间ID
     */
    public void getLiveRoomUserNum(String roomId, OnResultCallback<NumData> callback) {
        new ApiUtil<NumData>().post(Api.getApiService().getLiveRoomUserNum(roomId), callback);
    }

    /**
     * 围观人员列表（管理员/普通用户）
     *
     * @param roomId 直播id
     * @param page   页码
     */
    public void getLiveRoomUsers(String roomId, int page, OnResultCallback<BaseListBean<LiveRoomUser>> callback) {
        new ApiUtil<BaseListBean<LiveRoomUser>>().post(Api.getApiService().getLiveRoomUsers(roomId, page), callback);
    }

    /**
     * 手机号登录验证码发送
     *
     * @param mobile 手机号
     * @param type   type=1 注册 type=2 登录 type=3 忘记密码
     */
    public void loginSendCode(String mobile, int type, OnResultCallback<Object> callback) {
        // type selects the purpose of the code (1 register, 2 login, 3 forgotten password) and is
        // passed through without validation.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        new ApiUtil<>().post(Api.getApiService().loginSendCode(map), callback);
    }

    /**
     * 手机号绑定验证码发送
     *
     * @param mobile 手机号
     */
    public void bindSmsSend(String mobile, int type, OnResultCallback<Object> callback) {
        // Uses the same two keys as loginSendCode but calls the binding endpoint, so a code sent
        // here is separate from a login code.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        new ApiUtil<>().post(Api.getApiService().bindSmsSend(map), callback);
    }

    /**
     * 本机号码登录验证
     *
     * @param token     token
     * @param carrier   运营商 1：移动 2： 联通 3： 电信
     */
    public void localPhoneLogin(String token, String carrier, OnResultCallback<LoginBean> callback) {
        // Both values go out unchanged under the tencent_token and tencent_carrier keys. carrier
        // stays a string, such as 1, and is not parsed into a number.
        Map<String, Object> map = new HashMap<>();
        map.put("tencent_token", token);
        map.put("tencent_carrier", carrier);
        new ApiUtil<LoginBean>().post(Api.getApiService().localPhoneLogin(map), callback);
    }

    /**
     * 手机号登录
     *
     * @param mobile  手机号
     * @param captcha 短信验证码
     */
    public void phoneLogin(String mobile, String captcha, OnResultCallback<LoginBean> callback) {
        // source is fixed to android here and in accountLogin, wechatLogin, forgetPassword and
        // changePhone. It is not added in localPhoneLogin or bindWeichat.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("msg_captcha", captcha);
        map.put("source", "android");
        new ApiUtil<LoginBean>().post(Api.getApiService().phoneLogin(map), callback);
    }

    /**
     * 账号密码登录
     *
     * @param account  账号 手机号/用户名
     * @param password 密码
     */
    public void accountLogin(String account, String password, OnResultCallback<LoginBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // The account may be a phone number or a user name; both go under the single username key,
        // and the server tells them apart.
        map.put("username", account);
        map.put("password", password);
        map.put("source", "android");
        new ApiUtil<LoginBean>().post(Api.getApiService().accountLogin(map), callback);
    }

    /**
     * 微信登录
     *
     * @param openId      微信id
     * @param nickname    昵称
     * @param avatar      头像
     * @param accessToken token
     */
    public void wechatLogin(String openId, String nickname, String avatar, String accessToken, OnResultCallback<WxLoginDTO> callback) {
        // Unlike the other login calls, this one is typed with WxLoginDTO rather than LoginBean.
        // nickname and avatar are put even when null.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", openId);
        map.put("nickname", nickname);
        map.put("avatar", avatar);
        map.put("access_token", accessToken);
        map.put("source", "android");
        new ApiUtil<WxLoginDTO>().post(Api.getApiService().wechatLogin(map), callback);
    }

    /**
     * 绑定手机号
     *
     * @param queryMap 绑定参数
     */
    public void bindWeichat(Map<String, Object> queryMap, OnResultCallback<LoginBean> callback) {
        // The caller supplies the complete parameter map and nothing is added here, not even the
        // source key the other login calls send.
        new ApiUtil<LoginBean>().post(Api.getApiService().bindWeichat(queryMap), callback);
    }

    /**
     * 忘记密码
     *
     * @param mobile   手机号
     * @param captcha  短信验证码
     * @param password 新密码
     */
    public void forgetPassword(String mobile, String captcha, String password, OnResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("msg_captcha", captcha);
        map.put("password", password);
        map.put("source", "android");
        new ApiUtil<>().post(Api.getApiService().forgetPassword(map), callback);
    }

    /**
     * 更换手机号
     *
     * @param mobile  手机号
     * @param captcha 短信验证码
     */
    public void changePhone(String mobile, String captcha, OnResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("msg_captcha", captcha);
        map.put("source", "android");
        new ApiUtil<>().post(Api.getApiService().changePhone(map), callback);
    }

    /**
     * 退出登录
     */
    public void logout(OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().logout(), callback);
    }

    /**
     * 首页
     */
    public void index(OnResultCallback<IndexDTO> callback) {
        new ApiUtil<IndexDTO>().post(Api.getApiService().index(), callback);
    }

    /**
     * 推荐列表
     *
     * @param uid  用户id
     * @param page 页面 页码，默认从1开始
     */
    public void recommendList(String uid, int page, OnResultCallback<PageDTO<LiveBean>> callback) {
        new ApiUtil<PageDTO<LiveBean>>().post(Api.getApiService().recommendList(uid, page), callback);
    }

    /**
     * 关注列表
     *
     * @param uid  用户id
     * @param page 页面 页码，默认从1开始
     */
    public void followList(String uid, int page, OnResultCallback<PageDTO<LiveBean>> callback) {
        new ApiUtil<PageDTO<LiveBean>>().post(Api.getApiService().followList(uid, page), callback);
    }

    /**
     * 系统配置
     */
    public void systemConfig(OnResultCallback<SystemConfigBean> callback) {
        new ApiUtil<SystemConfigBean>().post(Api.getApiService().systemConfig(), callback);
    }

    /**
     * 信息
     */
    public void baseInfo(OnResultCallback<UserBean> callback) {
        new ApiUtil<UserBean>().post(Api.getApiService().baseInfo(), callback);
    }

    /**
     * 修改签名
     */
    public void signatureUpdate(String signature, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().signatureUpdate(signature), callback);
    }

    /**
     * 修改昵称
     */
    public void nicknameUpdate(String nickname, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().nicknameUpdate(nickname), callback);
    }

    /**
     * 修改性别
     *
     * @param isMale true是男，false是女
     */
    public void genderUpdate(boolean isMale, OnResultCallback<Object> callback) {
        // true becomes 1 and false becomes 2, so this method cannot send an unset gender.
        new ApiUtil<>().post(Api.getApiService().genderUpdate(isMale ? 1 : 2), callback);
    }

    /**
     * 修改生日
     */
    public void birthdayUpdate(String birthday, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().birthdayUpdate(birthday), callback);
    }

    /**
     * 修改位置
     */
    public void locationUpdate(String province, String city, String district, OnResultCallback<Object> callback) {
        // Unlike the optional-field builders elsewhere, all three ids are put unconditionally,
        // including null or empty values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("province_id", province);
        map.put("city_id", city);
        map.put("district_id", district);
        new ApiUtil<>().post(Api.getApiService().locationUpdate(map), callback);
    }

    /**
     * 修改头像
     *
     * @param path 文件路径
     */
    public void avatarUpdate(String path, OnResultCallback<AvatarBean> callback) {
        // The path string itself is given to the service method. No multipart body is built here,
        // unlike uploadImages, so any upload depends on how the service method treats the string.
        new ApiUtil<AvatarBean>().post(Api.getApiService().avatarUpdate(path), callback);
    }

    /**
     * 地区
     */
    public void region(OnResultCallback<List<RegionBean>> callback) {
        new ApiUtil<List<RegionBean>>().post(Api.getApiService().region(), callback);
    }

    /**
     * 实名信息
     */
    public void realNameAuth(OnResultCallback<RealNameAuthBean> callback) {
        new ApiUtil<RealNameAuthBean>().post(Api.getApiService().realNameAuth(), callback);
    }

    /**
     * 更改或添加实名认证信息
     *
     * @param name           名字
     * @param telephone      电话号
     * @param cardId         身份证号
     * @param positiveImage  身份证正面照
     * @param opppsiteImage  身份证反面照
     * @param cardHoldImage  手持身份证照
     */
    public void realNameAuthAdd(String name, String telephone, String cardId, String positiveImage, String opppsiteImage, String cardHoldImage, OnResultCallback<Object> callback) {
        // Each field is added only when non-empty, under server keys that differ from the
        // parameter names, for example cardHoldImage becomes id_card_handle. A call with only name
        // and telephone sends just name and phone.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(telephone)) {
            map.put("phone", telephone);
        }
        if (!TextUtils.isEmpty(cardId)) {
            map.put("id_card_number", cardId);
        }
        if (!TextUtils.isEmpty(positiveImage)) {
            map.put("id_card_copy", positiveImage);
        }
        if (!TextUtils.isEmpty(opppsiteImage)) {
            map.put("id_card_national", opppsiteImage);
        }
        if (!TextUtils.isEmpty(cardHoldImage)) {
            map.put("id_card_handle", cardHoldImage);
        }

        // If every argument is null or empty, an empty map is sent.
        new ApiUtil<>().post(Api.getApiService().realNameAuthAdd(map), callback);
    }

    /**
     * 粉丝列表
     */
    public void fans(int page, int pageSize, OnResultCallback<PageDTO<UserBean>> callback) {
        // Both page and pageSize come from the caller, so the page size is not fixed here; follows
        // takes the same pair.
        new ApiUtil<PageDTO<UserBean>>().post(Api.getApiService().fans(page, pageSize), callback);
    }

    /**
     * 关注列表
     */
    public void follows(int page, int pageSize, OnResultCallback<PageDTO<UserBean>> callback) {
        new ApiUtil<PageDTO<UserBean>>().post(Api.getApiService().follows(page, pageSize), callback);
    }

    /**
     * 管理员列表
     */
    public void adminList(OnResultCallback<PageDTO<UserBean>> callback) {
        // Takes no page number, unlike the other calls returning PageDTO of UserBean, so it asks
        // for whatever the server returns by default.
        new ApiUtil<PageDTO<UserBean>>().post(Api.getApiService().adminList(), callback);
    }

    /**
     * 禁言列表
     */
    public void getShutList(int page, OnResultCallback<PageDTO<UserBean>> callback) {
        new ApiUtil<PageDTO<UserBean>>().post(Api.getApiService().getShutList(page), callback);
    }

    /**
     * 解除禁言
     */
    public void cancelShutUp(int userId, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().cancelShutUp(userId), callback);
    }

    /**
     * 黑名单列表
     */
    public void blockList(int page, OnResultCallback<PageDTO<UserBean>> callback) {
        new ApiUtil<PageDTO<UserBean>>().post(Api.getApiService().blockList(page), callback);
    }

    /**
     * 加入黑名单
     */
    public void blockedAdd(int touid, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().blockedAdd(touid), callback);
    }

    /**
     * 直播记录
     */
    public void liveRecord(String platform, int page, int pageSize, OnResultCallback<PageDTO<LiveRecordBean>> callback) {
        new ApiUtil<PageDTO<LiveRecordBean>>().post(Api.getApiService().liveRecord(platform, page, pageSize), callback);
    }

    /**
     * 删除直播记录
     */
    public void deleteLiveRecords(String[] ids, OnResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // The ids are joined into one comma-separated value. For example, {"3","7"} becomes "3,7",
        // and an empty array gives an empty string.
        map.put("ids", TextUtils.join(",", ids));
        new ApiUtil<>().post(Api.getApiService().deleteLiveRecords(map), callback);
    }

    /**
     * 导出回放链接
     */
    public void liveExportUrl(int id, OnResultCallback<String> callback) {
        // The payload is the export link as a plain String rather than a wrapper object.
        new ApiUtil<String>().post(Api.getApiService().liveExportUrl(id), callback);
    }

    /**
     * 直播记录详情
     */
    public void liveRecordDetail(int id, OnResultCallback<LiveRecordDetailDTO> callback) {
        new ApiUtil<LiveRecordDetailDTO>().post(Api.getApiService().liveRecordDetail(id), callback);
    }

    /**
     * 版本历史
     */
    public void getVersionHistory(OnResultCallback<String> callback) {
        new ApiUtil<String>().post(Api.getApiService().getVersionHistory(), callback);
    }

    /**
     * 公司介绍
     */
    public void getCompanyDesc(OnResultCallback<String> callback) {
        new ApiUtil<String>().post(Api.getApiService().getCompanyDesc(), callback);
    }

    /**
     * 意见反馈
     */
    public void feedback(String text, String contact, String paths, String version_no, OnResultCallback<Object> callback) {
        // paths is a single string, not a list, so the caller must combine several image paths
        // before calling.
        new ApiUtil<>().post(Api.getApiService().feedback(text, contact, paths, version_no), callback);
    }

    /**
     * 获取注销原因
     */
    public void logoffReason(OnResultCallback<List<LogoffBean>> callback) {
        new ApiUtil<List<LogoffBean>>().post(Api.getApiService().logoffReason(), callback);
    }

    /**
     * 获取是否可以注销
     */
    public void checkLogoff(OnResultCallback<CheckLogoffBean> callback) {
        new ApiUtil<CheckLogoffBean>().post(Api.getApiService().checkLogoff(), callback);
    }

    /**
     * 注销账号
     */
    public void logoff(int reason, String password, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().logoff(reason, password), callback);
    }

    /**
     * 查看用户资料
     */
    public void fansDetail(int touid, OnResultCallback<UserBean> callback) {
        new ApiUtil<UserBean>().post(Api.getApiService().fansDetail(touid), callback);
    }

    /**
     * 关注/取关
     */
    public void followAdd(int touid, OnResultCallback<FollowResult> callback) {
        new ApiUtil<FollowResult>().post(Api.getApiService().followAdd(touid), callback);
    }

    /**
     * 协议
     */
    public void getAgreementList(String type, OnResultCallback<List<AgreementBean>> callback) {
        new ApiUtil<List<AgreementBean>>().post(Api.getApiService().getAgreementList(type), callback);
    }

    /**
     * 举报类型
     */
    public void getReportType(OnResultCallback<List<ReportTypeBean>> callback) {
        new ApiUtil<List<ReportTypeBean>>().post(Api.getApiService().getReportType(), callback);
    }

    /**
     * 举报
     *
     * @param id      被举报对象的id
     * @param type    举报类型（student or live）
     * @param content 理由
     */
    public void doReport(int id, String type, String content, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().doReport(id, type, content), callback);
    }

    /**
     * 分享配置
     */
    public void getShare(OnResultCallback<ShareResult> callback) {
        new ApiUtil<ShareResult>().post(Api.getApiService().getShare(), callback);
    }

    /**
     * 直播分享配置
     */
    public void getLiveShare(int roomId, OnResultCallback<ShareResult> callback) {
        new ApiUtil<ShareResult>().post(Api.getApiService().getLiveShare(roomId), callback);
    }

    /**
     * sdk授权列表
     *
     * @param type 1=取消微信报名授权
     */
    public void unbind(int type, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().unbind(type), callback);
    }

    /**
     * 礼物列表
     */
    public void getGiftList(OnResultCallback<List<Gift>> callback) {
        new ApiUtil<List<Gift>>().post(Api.getApiService().getGiftList(), callback);
    }

    //私信相关
    public void messages(int page, OnResultCallback<PageDTO<MessageBean>> callback) {
        new ApiUtil<PageDTO<MessageBean>>().post(Api.getApiService().messages(page), callback);
    }

    //私信相关
    public void readMessages(String ids, OnResultCallback<Object> callback) {
        // ids is sent as one ready-made string; unlike deleteLiveRecords, no joining happens here.
        new ApiUtil<>().post(Api.getApiService().readMessages(ids), callback);
    }

    /**
     * 开播权限
     */
    public void getAuthStatus(OnResultCallback<StatusResponse> callback) {
        new ApiUtil<StatusResponse>().post(Api.getApiService().getAuthStatus(), callback);
    }

    /**
     * 商品列表
     *
     * @param type    商品类型 1-淘宝客 2-东风
     * @param page    页码
     * @param keyword 搜索关键字
     */
    public void getGoods(String type, int page, String keyword, OnResultCallback<CommonPage<Good>> callback) {
        new ApiUtil<CommonPage<Good>>().post(Api.getApiService().getGoods(type, page, keyword), callback);
    }

    /**
     * 增加/删除商品
     *
     * @param goodsId 商品id
     * @param action  不传为开启删除商品的状态, -1 为取消删除商品的状态, 9527为删除
     * @param liveId  直播id
     */
    public void setGoods(String goodsId, int action, int liveId, OnResultCallback<StatusResponse> callback) {
        new ApiUtil<StatusResponse>().post(Api.getApiService().setGoods(goodsId, action, liveId), callback);
    }

    /**
     * 设置商品信息
     *
     * @param goodsId   商品ID
     * @param type      商品类型
     * @param name      商品名称
     * @param discprice 自定义价格
     * @param cartnum   自定义库存
     */
    public void setGoodsInfo(String goodsId, int type, String name, int discprice, int cartnum, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().setGoodsInfo(goodsId, type, name, discprice, cartnum), callback);
    }

    /**
     * 直播间商品列表
     *
     * @param liveId 直播id
     * @param page   页码
     */
    public void getSaleGoods(String liveId, int page, OnResultCallback<CommonPage<Good>> callback) {
        new ApiUtil<CommonPage<Good>>().post(Api.getApiService().getSaleGoods(liveId, page), callback);
    }

    /**
     * 直播间商品展示
     *
     * @param goodsId 商品id
     * @param status  是否展示
     */
    public void setGoodsShow(String goodsId, int status, OnResultCallback<StatusResponse> callback) {
        new ApiUtil<StatusResponse>().post(Api.getApiService().setGoodsShow(goodsId, status), callback);
    }

    /**
     * 新实名认证
     */
    public void postIdCard(String name, String idCard, OnResultCallback<Object> callback) {
        // Callback form of postIdCard. The blocking overload further down calls the same service
        // method and returns a String instead.
        new ApiUtil<>().post(Api.getApiService().postIdCard(name, idCard), callback);
    }

    /**
     * 新实名认证
     */
    public void getIdCardAuthSign(OnResultCallback<AuthSign> callback) {
        // Callback form; the blocking overload below returns the AuthSign or an error string
        // directly.
        new ApiUtil<AuthSign>().post(Api.getApiService().getIdCardAuthSign(), callback);
    }


    /**
     * 新实名认证
     */
    public void getIdCardAuthResult(String biz_token, OnResultCallback<Object> callback) {
        // biz_token is passed through unchanged to ask the server for the outcome of the identity
        // check.
        new ApiUtil<>().post(Api.getApiService().getIdCardAuthResult(biz_token), callback);
    }

    /**
     * 获取直播配置
     *
     * @param liveid 直播id
     */
    public void getLiveConfig(int liveid, OnResultCallback<EnterRoomInfo> callback) {
        new ApiUtil<EnterRoomInfo>().post(Api.getApiService().getLiveConfig(liveid), callback);
    }

    /**
     * Blocking, so it must run off the main thread. It returns an AuthSign when the body code is
     * 200 and a String for every failure, so callers must check the runtime type, for example with
     * instanceof AuthSign.
     */
    public Object getIdCardAuthSign() {
        try {
            // An IOException from execute() is caught below and turned into the
            // network-unavailable text, like a non-successful response.
            Response<BaseRespose<AuthSign>> response = Api.getApiService().getIdCardAuthSign().execute();
            if (response.isSuccessful()) {
                BaseRespose<AuthSign> body = response.body();
                if (body != null) {
                    if (body.getCode() == 200) {
                        // If the code is 200 but the body carries no data, null is returned, which
                        // is neither an AuthSign nor an error string.
                        return body.getData();
                    } else {
                        return body.getMessage();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A non-2xx status, a null body and an IOException all end here with the same text.
        return "当前网络不可用，请选择可用网络";
    }

    /**
     * Blocking variant that reports success as the literal string OK. Any other return is the
     * server's message or the network text, so callers compare the result against OK.
     */
    public String postIdCard(String name, String idCard) {
        try {
            Response<BaseRespose<Object>> response = Api.getApiService().postIdCard(name, idCard).execute();
            if (response.isSuccessful()) {
                BaseRespose<Object> body = response.body();
                if (body != null) {
                    if (body.getCode() == 200) {
                        // The body's data is ignored on success; only the code decides the result.
                        return "OK";
                    } else {
                        return body.getMessage();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "当前网络不可用，请选择可用网络";
    }

    /**
     * 申请上麦
     *
     * @param liveId
     * @param micId  谁
     */
    public void applyLinkMic(String liveId, int micId, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().applyLinkMic(liveId, micId), callback);
    }

    /**
     * 取消上麦
     *
     * @param liveId
     */
    public void cancelLinkMic(String liveId, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().cancelLinkMic(liveId), callback);
    }

    /**
     * 上麦列表
     *
     * @param liveId
     */
    public void getLinkMicList(String liveId, OnResultCallback<CommonPage<LinkMicApply>> callback) {
        new ApiUtil<CommonPage<LinkMicApply>>().post(Api.getApiService().getLinkMicList(liveId), callback);
    }

    public void getCosSdk(OnResultCallback<CosSDK> callback) {
        new ApiUtil<CosSDK>().post(Api.getApiService().getCosSdk(), callback);
    }

    public void getCourseClass(OnResultCallback<List<CourseClass>> callback) {
        new ApiUtil<List<CourseClass>>().post(Api.getApiService().getCourseClass(), callback);
    }

    //获取我的视屏
    public void getMyCourseList(String kind, int page, OnResultCallback<CommonPage<Course>> callback) {
        new ApiUtil<CommonPage<Course>>().post(Api.getApiService().getMyCourseList(kind, page), callback);
    }

    /**
     * 上传回调
     *
     * @param classId   视频分类id
     * @param video     视频标题
     * @param objectKey 视频回调的key
     * @param imgUrl    视频封面
     * @param videokey  加密
     * @param submit    状态
     */
    public void submitCourse(int classId, String video, String objectKey, String imgUrl, String videokey, boolean submit, OnResultCallback<Object> callback) {
        // is_show is 1 when submit is true and 0 otherwise. class_id, title and object_key are
        // always sent, while thumb and password are added only when non-empty.
        Map<String, Object> map = new HashMap<>();
        map.put("class_id", classId);
        map.put("title", video);
        map.put("is_show", submit ? 1 : 0);
        map.put("object_key", objectKey);
        if (!TextUtils.isEmpty(imgUrl))
            map.put("thumb", imgUrl);
        if (!TextUtils.isEmpty(videokey))
            map.put("password", videokey);
        new ApiUtil<>().post(Api.getApiService().submitCourse(map), callback);
    }

    //获取我的视屏详情
    public void getMyCourseInfo(int id, OnResultCallback<Course> callback) {
        new ApiUtil<Course>().post(Api.getApiService().getMyCourseInfo(id), callback);
    }

    /**
     * 修改视频
     *
     * @param id       id
     * @param classId  分类id
     * @param video    视频标题
     * @param imgUrl   封面
     * @param videokey 加密
     */
    public void updateCourse(int id, int classId, String video, String imgUrl, String videokey, OnResultCallback<Object> callback) {
        // id and class_id are always sent; title, thumb and password only when non-empty. An empty
        // string therefore cannot be used through this method to blank any of those fields.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("class_id", classId);
        if (!TextUtils.isEmpty(video))
            map.put("title", video);
        if (!TextUtils.isEmpty(imgUrl))
            map.put("thumb", imgUrl);
        if (!TextUtils.isEmpty(videokey))
            map.put("password", videokey);
        new ApiUtil<>().post(Api.getApiService().updateCourse(map), callback);
    }

    /**
     * 修改上下架 & 立即上传
     *
     * @param id 视频ID
     */
    public void changeCourseEnable(int id, OnResultCallback<Course> callback) {
        new ApiUtil<Course>().post(Api.getApiService().changeCourseEnable(id), callback);
    }

    /**
     * 删除视频
     *
     * @param id 视频ID
     */
    public void deleteCourse(int id, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().deleteCourse(id), callback);
    }

    /**
     * 导出视频
     *
     * @param id 视频ID
     */
    public void getCourseExport(int id, OnResultCallback<CourseExport> callback) {
        new ApiUtil<CourseExport>().post(Api.getApiService().getCourseExport(id), callback);
    }

    /**
     * 学习完成
     *
     * @param id id
     */
    public void finishCourse(int id, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().finishCourse(id), callback);
    }

    /**
     * 访问量添加
     *
     * @param id 视频ID
     */
    public void viewCourse(int id, OnResultCallback<Object> callback) {
        new ApiUtil<>().post(Api.getApiService().viewCourse(id), callback);
    }


    //获取视屏列表
    public void getCourseList(String name, int page, OnResultCallback<CommonPage<Course>> callback) {
        new ApiUtil<CommonPage<Course>>().post(Api.getApiService().getCourseList(name, page), callback);
    }

    /**
     * 课程详情
     *
     * @param id       视频ID
     * @param password 视频密码
     */
    public void getCourseInfo(int id, String password, OnResultCallback<CourseInfo> callback) {
        // password is added only when non-empty, so a call with a null or empty password sends
        // just the id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (!TextUtils.isEmpty(password))
            map.put("password", password);
        new ApiUtil<CourseInfo>().post(Api.getApiService().getCourseInfo(map), callback);
    }

}
