package com.lanrelix.http;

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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 接口定义。The contract between the app and the server: every call is a POST to
 * "api/<ApiHelper method name>" below Api.ROOT_URL, with header "token" = Api.TOKEN. Parameters
 * are form fields named after what the callers send; the map calls send ApiHelper's map keys.
 * The answer is always {"code":200,"message":"...","data":...}; data has the type given here.
 */
public interface ApiService {

    /**
     * One image per call. ApiHelper names the file part "file[]".
     */
    @Multipart
    @POST("api/uploadImages")
    Call<BaseRespose<List<ImageUploadResult>>> uploadImages(@Part MultipartBody.Part file);

    @POST("api/getLiveSdk")
    Call<BaseRespose<LiveSdk>> getSdk();

    /**
     * title, type, type_val, province, city, lng, lat, is_shop, thumb
     */
    @FormUrlEncoded
    @POST("api/createRoom")
    Call<BaseRespose<LiveRoom>> createRoom(@FieldMap Map<String, Object> map);

    /**
     * @param liveUid the room is the anchor's uid
     */
    @FormUrlEncoded
    @POST("api/enterRoom")
    Call<BaseRespose<EnterRoomInfo>> enterRoom(@Field("live_uid") int liveUid);

    @FormUrlEncoded
    @POST("api/getLinkMicInfo")
    Call<BaseRespose<LinkMicInfo>> getLinkMicInfo(@Field("live_uid") int liveUid);

    @FormUrlEncoded
    @POST("api/getLinkMicPlay")
    Call<BaseRespose<LinkMicInfo>> getLinkMicPlay(@Field("live_uid") int liveUid);

    @POST("api/setLinkMicStatus")
    Call<BaseRespose<LinkMicState>> setLinkMicStatus();

    /**
     * @param open 1 = start screen sharing, 0 = stop it (LiveModel.setScreenShare)
     */
    @FormUrlEncoded
    @POST("api/setScreenShare")
    Call<BaseRespose<ScreenShare>> setScreenShare(@Field("open") int open);

    @FormUrlEncoded
    @POST("api/removeLiveRoom")
    Call<BaseRespose<Object>> removeLiveRoom(@Field("live_uid") int liveUid, @Field("uid") int uid);

    /**
     * @param status 1 = mute the whole room, 0 = lift it
     */
    @FormUrlEncoded
    @POST("api/setShutUpAll")
    Call<BaseRespose<Object>> setShutUpAll(@Field("status") int status);

    /**
     * One call sets and removes; ManagerResult.isadmin tells which.
     */
    @FormUrlEncoded
    @POST("api/setAdmin")
    Call<BaseRespose<ManagerResult>> setAdmin(@Field("uid") int uid);

    /**
     * @param type 1 = muted for this session, 0 = muted for good
     */
    @FormUrlEncoded
    @POST("api/setUserShutUp")
    Call<BaseRespose<Object>> setUserShutUp(@Field("live_uid") int liveUid, @Field("uid") int uid, @Field("type") int type, @Field("stream") String stream);

    @FormUrlEncoded
    @POST("api/cancelUserShutUp")
    Call<BaseRespose<Object>> cancelUserShutUp(@Field("live_uid") int liveUid, @Field("uid") int uid);

    @FormUrlEncoded
    @POST("api/getRoomUserDetail")
    Call<BaseRespose<RoomUserInfo>> getRoomUserDetail(@Field("live_uid") int liveUid, @Field("uid") int uid);

    /**
     * uid, live_uid, password
     */
    @FormUrlEncoded
    @POST("api/checkPassword")
    Call<BaseRespose<Object>> checkPassword(@FieldMap Map<String, Object> map);

    @POST("api/stopRoom")
    Call<BaseRespose<StopRoomResult>> stopRoom();

    @FormUrlEncoded
    @POST("api/exitRoom")
    Call<BaseRespose<StopRoomResult>> exitRoom(@Field("stream") String stream);

    @FormUrlEncoded
    @POST("api/getLiveRoomUserNum")
    Call<BaseRespose<NumData>> getLiveRoomUserNum(@Field("stream") String stream);

    @FormUrlEncoded
    @POST("api/getLiveRoomUsers")
    Call<BaseRespose<BaseListBean<LiveRoomUser>>> getLiveRoomUsers(@Field("stream") String stream, @Field("page") int page);

    /**
     * mobile, type
     */
    @FormUrlEncoded
    @POST("api/loginSendCode")
    Call<BaseRespose<Object>> loginSendCode(@FieldMap Map<String, Object> map);

    /**
     * mobile, type
     */
    @FormUrlEncoded
    @POST("api/bindSmsSend")
    Call<BaseRespose<Object>> bindSmsSend(@FieldMap Map<String, Object> map);

    /**
     * tencent_token, tencent_carrier
     */
    @FormUrlEncoded
    @POST("api/localPhoneLogin")
    Call<BaseRespose<LoginBean>> localPhoneLogin(@FieldMap Map<String, Object> map);

    /**
     * mobile, msg_captcha, source
     */
    @FormUrlEncoded
    @POST("api/phoneLogin")
    Call<BaseRespose<LoginBean>> phoneLogin(@FieldMap Map<String, Object> map);

    /**
     * username, password, source
     */
    @FormUrlEncoded
    @POST("api/accountLogin")
    Call<BaseRespose<LoginBean>> accountLogin(@FieldMap Map<String, Object> map);

    /**
     * openid, nickname, avatar, access_token, source
     */
    @FormUrlEncoded
    @POST("api/wechatLogin")
    Call<BaseRespose<WxLoginDTO>> wechatLogin(@FieldMap Map<String, Object> map);

    /**
     * WxLoginDTO.weichatParams plus phone, captcha
     */
    @FormUrlEncoded
    @POST("api/bindWeichat")
    Call<BaseRespose<LoginBean>> bindWeichat(@FieldMap Map<String, Object> map);

    /**
     * mobile, msg_captcha, password, source
     */
    @FormUrlEncoded
    @POST("api/forgetPassword")
    Call<BaseRespose<Object>> forgetPassword(@FieldMap Map<String, Object> map);

    /**
     * mobile, msg_captcha, source
     */
    @FormUrlEncoded
    @POST("api/changePhone")
    Call<BaseRespose<Object>> changePhone(@FieldMap Map<String, Object> map);

    @POST("api/logout")
    Call<BaseRespose<Object>> logout();

    @POST("api/index")
    Call<BaseRespose<IndexDTO>> index();

    /**
     * @param keyword the search text of RecommendLiveActivity
     */
    @FormUrlEncoded
    @POST("api/recommendList")
    Call<BaseRespose<PageDTO<LiveBean>>> recommendList(@Field("keyword") String keyword, @Field("page") int page);

    /**
     * @param keyword the search text of AttentionLiveActivity
     */
    @FormUrlEncoded
    @POST("api/followList")
    Call<BaseRespose<PageDTO<LiveBean>>> followList(@Field("keyword") String keyword, @Field("page") int page);

    @POST("api/systemConfig")
    Call<BaseRespose<SystemConfigBean>> systemConfig();

    @POST("api/baseInfo")
    Call<BaseRespose<UserBean>> baseInfo();

    @FormUrlEncoded
    @POST("api/signatureUpdate")
    Call<BaseRespose<Object>> signatureUpdate(@Field("signature") String signature);

    @FormUrlEncoded
    @POST("api/nicknameUpdate")
    Call<BaseRespose<Object>> nicknameUpdate(@Field("nickname") String nickname);

    /**
     * @param gender 1 = male, 2 = female
     */
    @FormUrlEncoded
    @POST("api/genderUpdate")
    Call<BaseRespose<Object>> genderUpdate(@Field("gender") int gender);

    @FormUrlEncoded
    @POST("api/birthdayUpdate")
    Call<BaseRespose<Object>> birthdayUpdate(@Field("birthday") String birthday);

    /**
     * province_id, city_id, district_id
     */
    @FormUrlEncoded
    @POST("api/locationUpdate")
    Call<BaseRespose<Object>> locationUpdate(@FieldMap Map<String, Object> map);

    /**
     * @param avatar the path (ImageUploadResult.path) of an uploaded image
     */
    @FormUrlEncoded
    @POST("api/avatarUpdate")
    Call<BaseRespose<AvatarBean>> avatarUpdate(@Field("avatar") String avatar);

    @POST("api/region")
    Call<BaseRespose<List<RegionBean>>> region();

    @POST("api/realNameAuth")
    Call<BaseRespose<RealNameAuthBean>> realNameAuth();

    /**
     * name, phone, id_card_number, id_card_copy, id_card_national, id_card_handle (each optional)
     */
    @FormUrlEncoded
    @POST("api/realNameAuthAdd")
    Call<BaseRespose<Object>> realNameAuthAdd(@FieldMap Map<String, Object> map);

    /**
     * @param uid whose fans (FansActivity)
     */
    @FormUrlEncoded
    @POST("api/fans")
    Call<BaseRespose<PageDTO<UserBean>>> fans(@Field("uid") int uid, @Field("page") int page);

    /**
     * @param uid whose follows (FollowsActivity)
     */
    @FormUrlEncoded
    @POST("api/follows")
    Call<BaseRespose<PageDTO<UserBean>>> follows(@Field("uid") int uid, @Field("page") int page);

    @POST("api/adminList")
    Call<BaseRespose<PageDTO<UserBean>>> adminList();

    @FormUrlEncoded
    @POST("api/getShutList")
    Call<BaseRespose<PageDTO<UserBean>>> getShutList(@Field("page") int page);

    @FormUrlEncoded
    @POST("api/cancelShutUp")
    Call<BaseRespose<Object>> cancelShutUp(@Field("uid") int uid);

    @FormUrlEncoded
    @POST("api/blockList")
    Call<BaseRespose<PageDTO<UserBean>>> blockList(@Field("page") int page);

    /**
     * BlocksActivity calls it to take a user off the list too: adds or removes.
     */
    @FormUrlEncoded
    @POST("api/blockedAdd")
    Call<BaseRespose<Object>> blockedAdd(@Field("touid") int touid);

    /**
     * @param keyword the search text of MeetingManageActivity
     * @param uid     whose records
     */
    @FormUrlEncoded
    @POST("api/liveRecord")
    Call<BaseRespose<PageDTO<LiveRecordBean>>> liveRecord(@Field("keyword") String keyword, @Field("uid") int uid, @Field("page") int page);

    /**
     * ids (comma-joined)
     */
    @FormUrlEncoded
    @POST("api/deleteLiveRecords")
    Call<BaseRespose<Object>> deleteLiveRecords(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/liveExportUrl")
    Call<BaseRespose<String>> liveExportUrl(@Field("id") int id);

    @FormUrlEncoded
    @POST("api/liveRecordDetail")
    Call<BaseRespose<LiveRecordDetailDTO>> liveRecordDetail(@Field("id") int id);

    /**
     * data: a page URL
     */
    @POST("api/getVersionHistory")
    Call<BaseRespose<String>> getVersionHistory();

    /**
     * data: a page URL
     */
    @POST("api/getCompanyDesc")
    Call<BaseRespose<String>> getCompanyDesc();

    /**
     * FeedbackActivity sends the app version, "brand model", the text and one picture path.
     */
    @FormUrlEncoded
    @POST("api/feedback")
    Call<BaseRespose<Object>> feedback(@Field("version") String version, @Field("equipment") String equipment, @Field("content") String content, @Field("pic") String pic);

    @POST("api/logoffReason")
    Call<BaseRespose<List<LogoffBean>>> logoffReason();

    @POST("api/checkLogoff")
    Call<BaseRespose<CheckLogoffBean>> checkLogoff();

    /**
     * @param reasonId LogoffBean.reason_id
     * @param reason   the text typed for "other"
     */
    @FormUrlEncoded
    @POST("api/logoff")
    Call<BaseRespose<Object>> logoff(@Field("reason_id") int reasonId, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("api/fansDetail")
    Call<BaseRespose<UserBean>> fansDetail(@Field("touid") int touid);

    /**
     * Follows or unfollows; FollowResult.follow_type tells which.
     */
    @FormUrlEncoded
    @POST("api/followAdd")
    Call<BaseRespose<FollowResult>> followAdd(@Field("touid") int touid);

    /**
     * @param type comma-joined agreement types, e.g. "1,2"
     */
    @FormUrlEncoded
    @POST("api/getAgreementList")
    Call<BaseRespose<List<AgreementBean>>> getAgreementList(@Field("type") String type);

    @POST("api/getReportType")
    Call<BaseRespose<List<ReportTypeBean>>> getReportType();

    /**
     * @param touid   the reported user
     * @param type    ReportTypeBean.id
     * @param content the reason typed
     */
    @FormUrlEncoded
    @POST("api/doReport")
    Call<BaseRespose<Object>> doReport(@Field("touid") int touid, @Field("type") String type, @Field("content") String content);

    @POST("api/getShare")
    Call<BaseRespose<ShareResult>> getShare();

    @FormUrlEncoded
    @POST("api/getLiveShare")
    Call<BaseRespose<ShareResult>> getLiveShare(@Field("live_uid") int liveUid);

    /**
     * @param type 1 = WeChat, 2 = phone (PersonInfoActivity)
     */
    @FormUrlEncoded
    @POST("api/unbind")
    Call<BaseRespose<Object>> unbind(@Field("type") int type);

    @POST("api/getGiftList")
    Call<BaseRespose<List<Gift>>> getGiftList();

    @FormUrlEncoded
    @POST("api/messages")
    Call<BaseRespose<PageDTO<MessageBean>>> messages(@Field("page") int page);

    @FormUrlEncoded
    @POST("api/readMessages")
    Call<BaseRespose<Object>> readMessages(@Field("ids") String ids);

    @POST("api/getAuthStatus")
    Call<BaseRespose<StatusResponse>> getAuthStatus();

    /**
     * ShopManagerActivity: goods of the room's shop.
     */
    @FormUrlEncoded
    @POST("api/getGoods")
    Call<BaseRespose<CommonPage<Good>>> getGoods(@Field("stream") String stream, @Field("page") int page, @Field("keyword") String keyword);

    /**
     * @param status 1 = put the goods on sale in the room, 0 = take it off
     */
    @FormUrlEncoded
    @POST("api/setGoods")
    Call<BaseRespose<StatusResponse>> setGoods(@Field("stream") String stream, @Field("goods_id") int goodsId, @Field("status") int status);

    @FormUrlEncoded
    @POST("api/setGoodsInfo")
    Call<BaseRespose<Object>> setGoodsInfo(@Field("stream") String stream, @Field("goods_id") int goodsId, @Field("price") String price, @Field("stock") int stock, @Field("quota") int quota);

    @FormUrlEncoded
    @POST("api/getSaleGoods")
    Call<BaseRespose<CommonPage<Good>>> getSaleGoods(@Field("stream") String stream, @Field("page") int page);

    /**
     * Shows the goods in the room, or hides it when it is shown; StatusResponse.status 1 = shown.
     */
    @FormUrlEncoded
    @POST("api/setGoodsShow")
    Call<BaseRespose<StatusResponse>> setGoodsShow(@Field("stream") String stream, @Field("goods_id") int goodsId);

    /**
     * AuthWbCloudFaceFragment sends the two ID-card photos (front, back).
     */
    @FormUrlEncoded
    @POST("api/postIdCard")
    Call<BaseRespose<Object>> postIdCard(@Field("id_card_copy") String idCardCopy, @Field("id_card_national") String idCardNational);

    @POST("api/getIdCardAuthSign")
    Call<BaseRespose<AuthSign>> getIdCardAuthSign();

    /**
     * @param orderNo AuthSign.orderNo of the face verification
     */
    @FormUrlEncoded
    @POST("api/getIdCardAuthResult")
    Call<BaseRespose<Object>> getIdCardAuthResult(@Field("order_no") String orderNo);

    @FormUrlEncoded
    @POST("api/getLiveConfig")
    Call<BaseRespose<EnterRoomInfo>> getLiveConfig(@Field("live_uid") int liveUid);

    /**
     * @param type the link-mic type chosen (LinkMicTypeDialog)
     */
    @FormUrlEncoded
    @POST("api/applyLinkMic")
    Call<BaseRespose<Object>> applyLinkMic(@Field("stream") String stream, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/cancelLinkMic")
    Call<BaseRespose<Object>> cancelLinkMic(@Field("stream") String stream);

    @FormUrlEncoded
    @POST("api/getLinkMicList")
    Call<BaseRespose<CommonPage<LinkMicApply>>> getLinkMicList(@Field("stream") String stream);

    @POST("api/getCosSdk")
    Call<BaseRespose<CosSDK>> getCosSdk();

    @POST("api/getCourseClass")
    Call<BaseRespose<List<CourseClass>>> getCourseClass();

    /**
     * @param keyword the search text of CourseHomeActivity
     */
    @FormUrlEncoded
    @POST("api/getMyCourseList")
    Call<BaseRespose<CommonPage<Course>>> getMyCourseList(@Field("keyword") String keyword, @Field("page") int page);

    /**
     * class_id, title, is_show, object_key, thumb, password
     */
    @FormUrlEncoded
    @POST("api/submitCourse")
    Call<BaseRespose<Object>> submitCourse(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/getMyCourseInfo")
    Call<BaseRespose<Course>> getMyCourseInfo(@Field("id") int id);

    /**
     * id, class_id, title, thumb, password
     */
    @FormUrlEncoded
    @POST("api/updateCourse")
    Call<BaseRespose<Object>> updateCourse(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/changeCourseEnable")
    Call<BaseRespose<Course>> changeCourseEnable(@Field("id") int id);

    @FormUrlEncoded
    @POST("api/deleteCourse")
    Call<BaseRespose<Object>> deleteCourse(@Field("id") int id);

    @FormUrlEncoded
    @POST("api/getCourseExport")
    Call<BaseRespose<CourseExport>> getCourseExport(@Field("id") int id);

    @FormUrlEncoded
    @POST("api/finishCourse")
    Call<BaseRespose<Object>> finishCourse(@Field("id") int id);

    @FormUrlEncoded
    @POST("api/viewCourse")
    Call<BaseRespose<Object>> viewCourse(@Field("id") int id);

    /**
     * @param keyword the search text of CourseListActivity
     */
    @FormUrlEncoded
    @POST("api/getCourseList")
    Call<BaseRespose<CommonPage<Course>>> getCourseList(@Field("keyword") String keyword, @Field("page") int page);

    /**
     * id, password
     */
    @FormUrlEncoded
    @POST("api/getCourseInfo")
    Call<BaseRespose<CourseInfo>> getCourseInfo(@FieldMap Map<String, Object> map);
}
