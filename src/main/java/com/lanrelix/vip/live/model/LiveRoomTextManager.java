/*
 * Holds fixed Chinese user-facing texts for the live meeting room: input and exit prompts, success
 * and failure notices for removing, muting and promoting viewers, following, link-mic requests and
 * stream errors, password checks, opening, sharing, disconnects and the end of a session.
 */
package com.lanrelix.vip.live.model;

/**
 * Contains only static string constants and no behaviour. Several texts contain a {0} placeholder,
 * the syntax used by java.text.MessageFormat, so they need the affected user filled in before
 * being shown; the others are complete as they stand.
 */
public class LiveRoomTextManager {

    //请输入名称
    public final static String INPUT_LIVE_ROOM_NAME = "请输入名称";

    //双击退出会议室
    public final static String DOUBLE_CLICK_TO_EXIT_ROOM = "再次点击，将退出会议室";

    //踢出会议室提示
    public final static String TICK_HINT = "您已被移出会议室";

    //踢出会议室成功
    public final static String TICK_SUCCESS = "已将观众【{0}】移除会议室";

    //踢出会议室失败
    public final static String TICK_ERROR = "移除会议室出错";

    //禁言成功 您已被禁言
    public final static String SHUT_UP_HINT = "您已被禁言";

    //禁言成功 您已被永久禁言
    public final static String SHUT_UP_FOREVER_HINT = "您已被永久禁言";

    //设置管理员成功 您已被设置为管理员
    public final static String SET_ADMIN_HINT = "您已被设置为管理员";

    //取消管理员成功 您已被取消管理员资格
    public final static String CANCEL_ADMIN_HINT = "您已被取消管理员资格";

    //取消管理权限失败
    public final static String CANCEL_ADMIN_ERROR = "取消管理员权限出错";

    //取消管理权限成功
    public final static String CANCEL_ADMIN_SUCCESS = "【{0}】已被取消管理员权限";

    //取消禁言成功 您已被取消禁言
    public final static String CANCEL_SHUT_UP_HINT = "您已被取消禁言";

    //取消观众禁言失败
    public final static String CANCEL_SHUT_UP_ERROR = "取消观众【{0}】禁言出错";

    //取消观众禁言成功
    public final static String CANCEL_SHUT_UP_SUCCESS = "已取消观众【{0}】禁言";

    //全员开禁言成功
    public final static String SHUT_UP_ALL_OPEN = "已开启全员禁言";

    //全员取禁言成功
    public final static String SHUT_UP_ALL_CLOSE = "已取消全员禁言";

    //禁言观众失败
    public final static String SHUT_UP_ERROR = "禁言观众【{0}】出错";

    //禁言当前房间成功
    public final static String SHUT_UP_CURRENT_SUCCESS = "观众【{0}】已被本场禁言";

    //禁言永久观众成功
    public final static String SHUT_UP_FOREVER_SUCCESS = "观众【{0}】已被永久禁言";

    //设置管理员失败
    public final static String SET_ADMIN_ERROR = "设置管理员出错";

    //设置管理员成功
    public final static String SET_ADMIN_SUCCESS = "【{0}】已被设为管理员";

    //已取消关注
    public final static String FOLLOW_ERROR = "已取消关注";

    //关注成功
    public final static String FOLLOW_SUCCESS = "关注成功";

    //连麦申请无响应
    public final static String LINK_MIC_ANCHOR_NO_RESPONSE = "讲师无响应";
    //连麦申请被拒绝
    public final static String LINK_MIC_ANCHOR_REFUSE = "讲师拒绝了你的连麦申请！";
    //讲师忙碌
    public final static String LINK_MIC_ANCHOR_BUSY = "讲师正在忙碌";

    //讲师连麦中
    public final static String LINK_MIC_ANCHOR_ING = "讲师连麦中，请稍后再申请连麦";

    //已请求连麦
    public final static String LINK_MIC_REQUEST = "已申请连麦，等待讲师接受";
    //已在连麦中
    public final static String LINK_MIC_ING = "你已在连麦中";

    //取消连麦申请
    public final static String LINK_MIC_CANCEL = "已取消连麦申请";

    //请求连麦地址失败
    public final static String LINK_MIC_REQUEST_PUSH_ERROR = "请求连麦地址失败，请重试";
    //连麦推流失败
    public final static String LINK_MIC_PUSH_ERROR = "连麦推流失败，已退出连麦";
    //连麦拉流失败
    public final static String LINK_MIC_PLAY_ERROR = "连麦拉流失败，已退出连麦";
    //开启画中画时 要取消连麦申请
    public final static String LINK_MIC_REQUEST_NO_MIN = "开启画中画需要取消连麦申请";



    //密码错误
    public final static String LIVE_ROOM_PASSWORD_ERROR = "密码错误";

    //密码不能为空
    public final static String LIVE_ROOM_PASSWORD_EMPTY = "密码不能为空";


    //开播失败
    public final static String LIVE_ROOM_OPEN_ERROR = "开播失败";

    //会议室连接断开
    public final static String LIVE_ROOM_CHAR_CONNECT_ERROR = "会议室连接断开";

    //分享失败
    public final static String LIVE_ROOM_SHARE_ERROR = "分享失败";

    //会议结束
    public final static String LIVE_ROOM_EXIT = "会议结束";


    //进入会议室失败
    public final static String LIVE_ROOM_ENTER_ERROR = "进入会议室出错";

}
