package com.lanrelix.vip;

import com.lanrelix.common.base.BaseApplication;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.live.room.data.LiveRoomManager;

/**
 * The app class: BaseApplication sets up toasts, MMKV, permissions and the activity tracking, then
 * init() does what the app needs at start.
 */
public class VipApplication extends BaseApplication {

    @Override
    public void init() {
        AppConfig.getInstance().init();
        LiveRoomManager.getInstance().init(this);
    }

    @Override
    public void appTurnToForeground() {

    }

    @Override
    public void appTurnToBackground() {

    }
}
