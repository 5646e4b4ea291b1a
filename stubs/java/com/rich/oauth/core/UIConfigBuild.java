/*
 * Each Builder setter writes its arguments into one private UIConfigBuild and returns the builder
 * for chaining. build hands back that same object rather than a copy, so setters called after
 * build still change the config already returned.
 */
package com.rich.oauth.core;

import android.view.View;

/**
 * Stand-in for the one-click carrier login SDK's authorisation page settings (no registry serves the SDK). The
 * stand-in shows no page, so the settings are only kept.
 */
public class UIConfigBuild {
    private View authContentView;
    private int statusBarColor;
    private boolean statusBarLightText;
    private boolean fitsSystemWindows;
    private int numberColor;
    private int numberSize;
    private boolean numberBold;
    private int numberOffsetX;
    private int numFieldOffsetY;
    private int loginBtnBg;
    private String loginBtnText;
    private int loginBtnTextSize;
    private int loginBtnWidth;
    private int loginBtnHight;
    private int loginBtnTextColor;
    private int logBtnOffsetY;
    private int logBtnMarginLeft;
    private int logBtnMarginRight;
    private int unCheckWay;
    private String checkTipText;
    private String protocolName;
    private String protocolUrl;
    private String secondProtocolName;
    private String secondProtocolUrl;
    private String privacyContentText;
    private boolean privacyBookSymbol;
    private int privacyBaseColor;
    private int privacyProtocolColor;
    private int privacyOffsetY_B;
    private int privacyMarginLeft;
    private int privacyMarginRight;
    private int privacyTextSize;
    private boolean gravityCenter;
    private int checkBoxLocation;
    private int privacyNavBgColor;
    private int privacyNavTextColor;
    private int privacyNavTextSize;
    private int privacyNavReturnBackClauseLayoutResID;
    private String authPageActInEnter;
    private String authPageActInExit;
    private String authPageActOutEnter;
    private String authPageActOutExit;
    private boolean autoCloseAuthPage = true;
    private int appLanguageType;

    private UIConfigBuild() {
    }

    public static class Builder {
        private final UIConfigBuild config = new UIConfigBuild();

        public Builder setAuthContentView(View view) {
            config.authContentView = view;
            return this;
        }

        public Builder setStatusBar(int color, boolean lightText) {
            config.statusBarColor = color;
            config.statusBarLightText = lightText;
            return this;
        }

        public Builder setFitsSystemWindows(boolean fits) {
            config.fitsSystemWindows = fits;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int size, boolean bold) {
            config.numberSize = size;
            config.numberBold = bold;
            return this;
        }

        public Builder setNumberOffsetX(int offsetX) {
            config.numberOffsetX = offsetX;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setLoginBtnBg(int drawableRes) {
            config.loginBtnBg = drawableRes;
            return this;
        }

        public Builder setLoginBtnText(String text) {
            config.loginBtnText = text;
            return this;
        }

        public Builder setLoginBtnTextSize(int size) {
            config.loginBtnTextSize = size;
            return this;
        }

        public Builder setLoginBtnWidth(int width) {
            config.loginBtnWidth = width;
            return this;
        }

        public Builder setLoginBtnHight(int height) {
            config.loginBtnHight = height;
            return this;
        }

        public Builder setLoginBtnTextColor(int color) {
            config.loginBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnMarginLeft(int margin) {
            config.logBtnMarginLeft = margin;
            return this;
        }

        public Builder setLogBtnMarginRight(int margin) {
            config.logBtnMarginRight = margin;
            return this;
        }

        public Builder setUnCheckWay(int way) {
            config.unCheckWay = way;
            return this;
        }

        public Builder setCheckTipText(String text) {
            config.checkTipText = text;
            return this;
        }

        public Builder setProtocol(String name, String url) {
            config.protocolName = name;
            config.protocolUrl = url;
            return this;
        }

        public Builder setSecondProtocol(String name, String url) {
            config.secondProtocolName = name;
            config.secondProtocolUrl = url;
            return this;
        }

        public Builder setPrivacyContentText(String text) {
            config.privacyContentText = text;
            return this;
        }

        public Builder setPrivacyBookSymbol(boolean bookSymbol) {
            config.privacyBookSymbol = bookSymbol;
            return this;
        }

        public Builder setPrivacyColor(int baseColor, int protocolColor) {
            config.privacyBaseColor = baseColor;
            config.privacyProtocolColor = protocolColor;
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offsetY) {
            config.privacyOffsetY_B = offsetY;
            return this;
        }

        public Builder setPrivacyMarginLeft(int margin) {
            config.privacyMarginLeft = margin;
            return this;
        }

        public Builder setPrivacyMarginRight(int margin) {
            config.privacyMarginRight = margin;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            config.privacyTextSize = size;
            return this;
        }

        public Builder setIsGravityCenter(boolean center) {
            config.gravityCenter = center;
            return this;
        }

        public Builder setCheckBoxLocation(int location) {
            config.checkBoxLocation = location;
            return this;
        }

        public Builder setPrivacyNavBgColor(int color) {
            config.privacyNavBgColor = color;
            return this;
        }

        public Builder setPrivacyNavTextColor(int color) {
            config.privacyNavTextColor = color;
            return this;
        }

        public Builder setPrivacyNavTextSize(int size) {
            config.privacyNavTextSize = size;
            return this;
        }

        public Builder setPrivacyNavReturnBackClauseLayoutResID(int layoutRes) {
            config.privacyNavReturnBackClauseLayoutResID = layoutRes;
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            config.authPageActInEnter = enterAnim;
            config.authPageActInExit = exitAnim;
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            config.authPageActOutEnter = enterAnim;
            config.authPageActOutExit = exitAnim;
            return this;
        }

        public Builder setAutoClosAuthPage(boolean autoClose) {
            config.autoCloseAuthPage = autoClose;
            return this;
        }

        public Builder setAppLanguageType(int type) {
            config.appLanguageType = type;
            return this;
        }

        public UIConfigBuild build() {
            return config;
        }
    }
}
