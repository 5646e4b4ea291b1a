/*
 * Wraps the live-room calls of ApiHelper for the room screens, turning many replies into LiveData
 * for observers while other calls simply forward a caller-supplied callback. Creating, entering or
 * restoring a room records its stream and user-list refresh interval. setLocalEnterRoomInfo then
 * starts a main-thread polling loop: getLiveRoomUserNumApi fetches online and link-mic counts into
 * LiveRoomManager, and startLiverRoomUsersCountTask schedules the next round. Some failures go to
 * toastMessage, while others publish null, false or -1 so a single observer sees both outcomes.
 * Clearing the model, or calling removeCallbacksAndMessages, ends the polling.
 */
package com.lanrelix.vip.live.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.BaseListBean;
import com.lanrelix.http.bean.CommonPage;
import com.lanrelix.http.bean.EnterRoomInfo;
import com.lanrelix.http.bean.FollowResult;
import com.lanrelix.http.bean.Gift;
import com.lanrelix.http.bean.Good;
import com.lanrelix.http.bean.ImageUploadResult;
import com.lanrelix.http.bean.LinkMicApply;
import com.lanrelix.http.bean.LinkMicInfo;
import com.lanrelix.http.bean.LinkMicState;
import com.lanrelix.http.bean.LiveRoom;
import com.lanrelix.http.bean.LiveRoomUser;
import com.lanrelix.http.bean.LiveSdk;
import com.lanrelix.http.bean.ManagerResult;
import com.lanrelix.http.bean.NumData;
import com.lanrelix.http.bean.RoomUserInfo;
import com.lanrelix.http.bean.ScreenShare;
import com.lanrelix.http.bean.ShareResult;
import com.lanrelix.http.bean.StatusResponse;
import com.lanrelix.http.bean.StopRoomResult;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.live.room.data.LiveConfig;
import com.lanrelix.live.room.data.LiveRoomManager;

import java.util.List;

public class LiveModel extends ViewModel {
    /**
     * Bound to the main looper, so each delayed poll runs on the main thread; in this class only
     * the polling runnable is posted here, which is why clearing it with a null token cancels
     * polling.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Seconds between user-count polls, taken from the room's userlist_time; a value of zero or
     * below stops rescheduling, and -1 is both the start value and the value set when polling is
     * stopped.
     */
    private int refresh_user_list_time=-1;

    /**
     * Stream of the current room, set by createRoomApi, enterRoomApi or setLocalEnterRoomInfo and
     * read by the poll; while it is null or empty no count request is sent.
     */
    private String live_room_stream;


    /**
     * Receives the stop result, or null when the request fails, so observers must treat null as
     * failure.
     */
    private final MutableLiveData<StopRoomResult> stopRoom = new MutableLiveData<>();

    public LiveData<StopRoomResult> stopRoom(){
        return stopRoom;
    }

    /**
     * Receives whatever the create call returns, possibly null; on failure nothing is published
     * here and only toastMessage is set.
     */
    private final MutableLiveData<LiveRoom> createRoom = new MutableLiveData<>();

    public LiveData<LiveRoom> createRoom(){
        return createRoom;
    }


    /**
     * Holds the thumbnail URL of the first uploaded image only.
     */
    private final MutableLiveData<String> uploadImages = new MutableLiveData<>();

    public LiveData<String> uploadImages(){
        return uploadImages;
    }


    //获取的直播SDK
    public final MutableLiveData<LiveSdk> config = new MutableLiveData<>();



    public void getLiveSdk(){
        ApiHelper.getInstance().getLiveSdk(new OnResultCallback<LiveSdk>() {
            @Override
            public void onResult(String msg, LiveSdk result) {
                if(result!=null){
                    // LiveConfig is updated before config is published, so anything reacting to
                    // config already sees the Android settings applied; a null result changes
                    // neither.
                    LiveConfig.setConfig(result.getAndroid());

                    config.setValue(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Failures are only logged: config keeps its previous value and no toast is
                // raised.
                LogUtil.e(msg);
            }
        });
    }


    public void createRoomApi(String name, int type, String password, String cover_image, String province, String city, double lat, double lng, boolean cartOpen){
        // cartOpen is sent as 1 or 0.
        ApiHelper.getInstance().createRoom(name, type, password, cover_image, province, city, lat, lng, cartOpen ? 1 : 0, new OnResultCallback<LiveRoom>() {
            @Override
            public void onResult(String msg, LiveRoom result) {
                createRoom.setValue(result);
                // Stream and interval are only recorded here; polling does not start until
                // setLocalEnterRoomInfo or getLiveRoomUserNumApi is called.
                if(result!=null){
                    //记录直播流和在线用户数刷新间隔
                    live_room_stream = result.getStream();
                    refresh_user_list_time = result.getUserlist_time();
                }

            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.e(msg);
                toastMessage.setValue(msg);
            }
        });
    }

    public void stopRoomApi(){
        ApiHelper.getInstance().stopRoom(new OnResultCallback<StopRoomResult>() {
            @Override
            public void onResult(String msg, StopRoomResult result) {
                stopRoom.setValue(result);

            }

            @Override
            public void onError(int code, String msg) {
                stopRoom.setValue(null);
            }
        });
    }

    /**
     * Passes the caller's callback straight through; no LiveData is updated and the stored stream
     * is left unchanged.
     */
    public void exitRoom(String room_stream, OnResultCallback<StopRoomResult> callback){
        ApiHelper.getInstance().exitRoom(room_stream, callback);
    }


    public void uploadImagesApi(String path){
        ApiHelper.getInstance().uploadImages(path, new OnResultCallback<List<ImageUploadResult>>() {
            @Override
            public void onResult(String msg, List<ImageUploadResult> result) {
                // A null or empty list publishes nothing, so observers get no notification for
                // that upload.
                if(result!=null&&result.size()>0){
                    uploadImages.setValue(result.get(0).getThumb_url());
                }
            }

            @Override
            public void onError(int code, String msg) {
                toastMessage.setValue(msg);
            }
        });
    }



    private final MutableLiveData<EnterRoomInfo> enterRoom = new MutableLiveData<>();
    public MutableLiveData<EnterRoomInfo> getEnterRoom() {
        return enterRoom;
    }

    private final MutableLiveData<Boolean> checkPassword = new MutableLiveData<>();

    public MutableLiveData<Boolean> getCheckPassword() {
        return checkPassword;
    }

    private final MutableLiveData<LinkMicState> linkMicState = new MutableLiveData<>();

    public MutableLiveData<LinkMicState> getLinkMicState() {
        return linkMicState;
    }

    private final MutableLiveData<Integer> shutUpAll = new MutableLiveData<>();

    public MutableLiveData<Integer> getShutUpAll() {
        return shutUpAll;
    }

    private final MutableLiveData<RoomUserInfo> roomUserInfo = new MutableLiveData<>();

    public MutableLiveData<RoomUserInfo> getRoomUserInfo() {
        return roomUserInfo;
    }

    private final MutableLiveData<ShareResult> shareInfo = new MutableLiveData<>();

    public MutableLiveData<ShareResult> getShareInfo() {
        return shareInfo;
    }

    private final MutableLiveData<FollowResult> followResult = new MutableLiveData<>();

    public MutableLiveData<FollowResult> getFollowResult() {
        return followResult;
    }

    /**
     * Carries server error messages from several of the calls below; calls that publish null,
     * false or -1 on failure mostly leave it untouched.
     */
    public final MutableLiveData<String> toastMessage = new MutableLiveData<>();

    //礼物列表
    public final MutableLiveData<List<Gift>> giftList = new MutableLiveData<>();

    //是否开启/关闭屏幕共享
    public final MutableLiveData<ScreenShare> screenShare = new MutableLiveData<>();

    //申请连麦
    public final MutableLiveData<Boolean> applyLinkMic = new MutableLiveData<>();

    //取消连麦申请
    public final MutableLiveData<Boolean> cancelLinkMic = new MutableLiveData<>();

    //获取连麦申请列表
    public final MutableLiveData<List<LinkMicApply>> getLinkMicList = new MutableLiveData<>();



    //获取直播间人数
    public void getLiveRoomUserNumApi(){
        // Drops any scheduled poll first, so a new call replaces it instead of adding a second
        // one; with an empty stream the method ends here and polling stays stopped until it is
        // called again.
        handler.removeCallbacksAndMessages(null);
        if(!TextUtils.isEmpty(live_room_stream)){
            ApiHelper.getInstance().getLiveRoomUserNum(live_room_stream, new OnResultCallback<NumData>() {
                @Override
                public void onResult(String msg, NumData result) {
                    if(result!=null){
                        // Counts are stored in the shared LiveRoomManager rather than in LiveData,
                        // so readers get them from there.
                        LiveRoomManager.getInstance().setLiveRoomUserCount(result.getNum());
                        LiveRoomManager.getInstance().setLinkMicCount(result.getLink_mic_nums());
                    }
                    // Only the anchor also refreshes the pending link-mic applications each round,
                    // and does so even when the count result was null.
                    if(LiveRoomManager.getInstance().isAnchor())
                        getLinkMicList(live_room_stream);
                    // Success and error both reschedule, so a failed request does not end the
                    // loop; for example userlist_time 10 puts the next poll 10 * 1000 = 10000 ms
                    // later.
                    startLiverRoomUsersCountTask();
                }

                @Override
                public void onError(int code, String msg) {
                    startLiverRoomUsersCountTask();
                }
            });
        }
    }

    //获取在线用户列表
    public void getLiveRoomUsersApi(String stream, int userlist_type,OnResultCallback<BaseListBean<LiveRoomUser>>  callback){
        // The scheduled user-count poll is left running, so the online count keeps updating.
        // With an empty stream no request is made and the callback is never invoked.
        if(!TextUtils.isEmpty(stream)){
            ApiHelper.getInstance().getLiveRoomUsers(stream, userlist_type, callback);
        }
    }

    /**
     * Records stream and interval like createRoomApi, but failure also publishes null to enterRoom
     * besides the toast.
     */
    public void enterRoomApi(int room_id){
        ApiHelper.getInstance().enterRoom(room_id, new OnResultCallback<EnterRoomInfo>() {
            @Override
            public void onResult(String msg, EnterRoomInfo result) {
                enterRoom.setValue(result);
                if(result!=null){
                    //记录直播流和在线用户数刷新间隔
                    live_room_stream = result.getStream();
                    refresh_user_list_time = result.getUserlist_time();
                }
            }

            @Override
            public void onError(int code, String msg) {
                enterRoom.setValue(null);
                toastMessage.setValue(msg);
            }
        });
    }


    public void checkPasswordApi(String password,int room_id){
        // Sends the live id from AppConfig together with the room id; any success publishes true
        // regardless of the body, failure publishes false plus the message.
        ApiHelper.getInstance().checkPassword(AppConfig.getInstance().getLiveId(), room_id,password, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object result) {
                checkPassword.setValue(true);
            }

            @Override
            public void onError(int code, String msg) {
                checkPassword.setValue(false);
                toastMessage.setValue(msg);
            }
        });
    }

    public void getLiveConfig(int room_id, OnResultCallback<EnterRoomInfo> onResultCallback){
        ApiHelper.getInstance().getLiveConfig(room_id, onResultCallback);
    }


    public void getLinkMicInfoApi(int room_id, OnResultCallback<LinkMicInfo> onResultCallback){
        ApiHelper.getInstance().getLinkMicInfo(room_id, onResultCallback);
    }

    public void setLinkMicInfoApi(){
        ApiHelper.getInstance().setLinkMicStatus(new OnResultCallback<LinkMicState>() {
            @Override
            public void onResult(String msg, LinkMicState result) {
                // The returned state is published as is, possibly null; failures only set
                // toastMessage.
                linkMicState.setValue(result);
            }

            @Override
            public void onError(int code, String msg) {
                toastMessage.setValue(msg);
            }
        });
    }


    public void getLinkMicPlayApi(int room_id, OnResultCallback<LinkMicInfo> onResultCallback){
        ApiHelper.getInstance().getLinkMicPlay(room_id, onResultCallback);
    }


    public void removeLiveRoomApi(int userId, int id, OnResultCallback<Object> onResultCallback){
        ApiHelper.getInstance().removeLiveRoom(userId, id, onResultCallback);
    }

    public void setShutUpAll(int status){
        ApiHelper.getInstance().setShutUpAll(status, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object result) {
                // The response body is ignored and the requested status is echoed back; failure
                // publishes -1 instead.
                shutUpAll.setValue(status);
            }

            @Override
            public void onError(int code, String msg) {
                shutUpAll.setValue(-1);
            }
        });
    }


    //禁言观众
    public void setUserShutUp(int userId, int id, int type, String reason, OnResultCallback<Object> onResultCallback){
        ApiHelper.getInstance().setUserShutUp(userId, id, type, reason, onResultCallback);
    }

    //取消禁言观众
    public void cancelUserShutUp(int userId, int id, OnResultCallback<Object> onResultCallback){
        ApiHelper.getInstance().cancelUserShutUp(userId, id, onResultCallback);
    }


    //设置管理员
    public void setAdmin(int userId, OnResultCallback<ManagerResult> onResultCallback){
        ApiHelper.getInstance().setAdmin(userId, onResultCallback);
    }

    //获取房间内用户详情
    public void getRoomUserInfoApi(int id, int userId){
        ApiHelper.getInstance().getRoomUserDetail(id, userId, new OnResultCallback<RoomUserInfo>() {
            @Override
            public void onResult(String msg, RoomUserInfo result) {
                roomUserInfo.setValue(result);
            }

            @Override
            public void onError(int code, String msg) {
                toastMessage.setValue(msg);
            }
        });
    }

    public void getRoomManagerList(OnResultCallback<PageDTO<UserBean>> onResultCallback){
        ApiHelper.getInstance().adminList(onResultCallback);
    }

    public void getShareApi(int mLiveId) {
        ApiHelper.getInstance().getLiveShare(mLiveId, new OnResultCallback<ShareResult>() {
            @Override
            public void onResult(String msg, ShareResult result) {
                shareInfo.setValue(result);
            }

            @Override
            public void onError(int code, String msg) {
                shareInfo.setValue(null);
            }
        });
    }

    public void setFollow(int id){
        ApiHelper.getInstance().followAdd(id, new OnResultCallback<FollowResult>() {
            @Override
            public void onResult(String msg, FollowResult result) {
                // The reply is stamped with the followed id so observers can tell which user it
                // belongs to; failure publishes null.
                if(result!=null) result.setUid(id);

                followResult.setValue(result);
            }

            @Override
            public void onError(int code, String msg) {
                followResult.setValue(null);
            }
        });
    }


    public void getGiftList(){
        ApiHelper.getInstance().getGiftList(new OnResultCallback<List<Gift>>() {
            @Override
            public void onResult(String msg, List<Gift> result) {
                giftList.setValue(result);
            }

            @Override
            public void onError(int code, String msg) {
                toastMessage.setValue(msg);
            }
        });
    }

    //获取商品列表
    public void getSaleGoods(String stream, int page, OnResultCallback<CommonPage<Good>> callback){
        ApiHelper.getInstance().getSaleGoods(stream, page, callback);

    }
    //更改商品状态为讲解 or 未讲解
    public void setGoodsShow(String stream, int goodId, OnResultCallback<StatusResponse> callback){
        ApiHelper.getInstance().setGoodsShow(stream, goodId, callback);

    }
    //讲解其它商品
    public void setGoods(String stream, int good_id, OnResultCallback<StatusResponse> callback){
        // Unlike setGoodsShow, this also sends a fixed 0 as the third argument.
        ApiHelper.getInstance().setGoods(stream, good_id, 0, callback);
    }


    //屏幕共享开关
    public void setScreenShare(boolean open){
        // open is sent as 1 or 0; failure publishes null to screenShare.
        ApiHelper.getInstance().setScreenShare(open ? 1 : 0, new OnResultCallback<ScreenShare>() {
            @Override
            public void onResult(String msg, ScreenShare result) {
                screenShare.setValue(result);
            }

            @Override
            public void onError(int code, String msg) {
                screenShare.setValue(null);
            }
        });
    }

    //申请连麦
    public void applyLinkMicApi(String stream, int type){
        ApiHelper.getInstance().applyLinkMic(stream, type, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object result) {
                // Success publishes true whatever the body; failure publishes false and the
                // message.
                applyLinkMic.setValue(true);
            }

            @Override
            public void onError(int code, String msg) {
                applyLinkMic.setValue(false);
                toastMessage.setValue(msg);
            }
        });
    }

    //取消申请连麦
    public void cancelLinkMic(String stream){
        ApiHelper.getInstance().cancelLinkMic(stream, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object result) {
                // Same true/false pattern as applyLinkMicApi.
                cancelLinkMic.setValue(true);
            }

            @Override
            public void onError(int code, String msg) {
                cancelLinkMic.setValue(false);
                toastMessage.setValue(msg);
            }
        });
    }

    //获取连麦列表 有申请没处理的
    public void getLinkMicList(String stream){
        ApiHelper.getInstance().getLinkMicList(stream, new OnResultCallback<CommonPage<LinkMicApply>>() {
            @Override
            public void onResult(String msg, CommonPage<LinkMicApply> result) {
                // A null page is ignored, leaving both the manager's list and the LiveData
                // unchanged.
                if(result==null) return;
                // The list is stored in LiveRoomManager before publishing, so observers reading
                // the manager see the same list.
                LiveRoomManager.getInstance().setLinkMicApplyList(result.getList());
                getLinkMicList.setValue(result.getList());
            }

            // Errors are dropped silently; this also runs from each anchor poll, so a failure
            // simply waits for the next round.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }




    /**
     * Posts one delayed run of getLiveRoomUserNumApi when the interval is positive;
     * getLiveRoomUserNumApi calls this again after each reply, which forms the loop.
     */
    public void startLiverRoomUsersCountTask(){
        if(refresh_user_list_time>0){
            LogUtil.e("查询");
            handler.postDelayed(this::getLiveRoomUserNumApi, refresh_user_list_time*1000L);
        }
    }

    public void removeCallbacksAndMessages(){
        // Setting -1 first means a count request already in flight will not reschedule when it
        // returns, because startLiverRoomUsersCountTask then sees a non-positive interval.
        refresh_user_list_time = -1;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        LogUtil.e("LiveModel 结束");
        // The posted runnable is a method reference holding this model, so polling is stopped here
        // to keep the handler from calling into a cleared model.
        removeCallbacksAndMessages();
    }

    /**
     * Records stream and interval from an already loaded EnterRoomInfo and starts polling at once;
     * a null argument does nothing.
     */
    public void setLocalEnterRoomInfo(EnterRoomInfo about) {
        if(about!=null){
            live_room_stream = about.getStream();
            refresh_user_list_time = about.getUserlist_time();
            getLiveRoomUserNumApi();
        }

    }
}
