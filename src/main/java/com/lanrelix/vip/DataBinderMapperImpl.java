/*
 * Turns this module's layout ids and root-view tags into AndroidX data binding objects. It also
 * names the other mappers a caller can try. An R.layout id goes through a SparseIntArray to a
 * dense local id. A switch on that local id then checks the root view's tag against the layout's
 * expected tag string before it builds the binding class for that layout. getLayoutId works the
 * other way, from a tag string to an R.layout id, and convertBrIdToString turns a small
 * binding-variable id into its name. The tables are filled in static initializers and only read by
 * the methods; ids they don't hold give null or 0 rather than an error.
 */
package com.lanrelix.vip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.databinding.ActivityAboutUsBindingImpl;
import com.lanrelix.vip.databinding.ActivityAccountSecurityBindingImpl;
import com.lanrelix.vip.databinding.ActivityAnchorLiveBindingImpl;
import com.lanrelix.vip.databinding.ActivityAnchorRoomBindingImpl;
import com.lanrelix.vip.databinding.ActivityAudienceLiveBindingImpl;
import com.lanrelix.vip.databinding.ActivityAudienceRoomBindingImpl;
import com.lanrelix.vip.databinding.ActivityAuthBindingImpl;
import com.lanrelix.vip.databinding.ActivityAuthDemoBindingImpl;
import com.lanrelix.vip.databinding.ActivityCourseClassBindingImpl;
import com.lanrelix.vip.databinding.ActivityCourseEditBindingImpl;
import com.lanrelix.vip.databinding.ActivityCourseHomeBindingImpl;
import com.lanrelix.vip.databinding.ActivityCourseListBindingImpl;
import com.lanrelix.vip.databinding.ActivityCoursePlayBindingImpl;
import com.lanrelix.vip.databinding.ActivityCourseUploadBindingImpl;
import com.lanrelix.vip.databinding.ActivityEntryBindingImpl;
import com.lanrelix.vip.databinding.ActivityFansBindingImpl;
import com.lanrelix.vip.databinding.ActivityFeedbackBindingImpl;
import com.lanrelix.vip.databinding.ActivityForgetPwdBindingImpl;
import com.lanrelix.vip.databinding.ActivityLiveRecordPlayBindingImpl;
import com.lanrelix.vip.databinding.ActivityLiveRoomCloseBindingImpl;
import com.lanrelix.vip.databinding.ActivityLoginBindingImpl;
import com.lanrelix.vip.databinding.ActivityLogoutBindingImpl;
import com.lanrelix.vip.databinding.ActivityMainBindingImpl;
import com.lanrelix.vip.databinding.ActivityMeetingManageBindingImpl;
import com.lanrelix.vip.databinding.ActivityMeetingSettingBindingImpl;
import com.lanrelix.vip.databinding.ActivityNicknameSettingBindingImpl;
import com.lanrelix.vip.databinding.ActivityPermissionSettingBindingImpl;
import com.lanrelix.vip.databinding.ActivityPersonInfoBindingImpl;
import com.lanrelix.vip.databinding.ActivityPhoneSettingBindingImpl;
import com.lanrelix.vip.databinding.ActivityPrivacySecurityBindingImpl;
import com.lanrelix.vip.databinding.ActivityPwdSettingBindingImpl;
import com.lanrelix.vip.databinding.ActivityRecommendLiveBindingImpl;
import com.lanrelix.vip.databinding.ActivityRefreshLayoutBindingImpl;
import com.lanrelix.vip.databinding.ActivityShopManagerBindingImpl;
import com.lanrelix.vip.databinding.ActivitySignSettingBindingImpl;
import com.lanrelix.vip.databinding.ActivitySplashBindingImpl;
import com.lanrelix.vip.databinding.ActivityTipOffBindingImpl;
import com.lanrelix.vip.databinding.ActivityUserInfoBindingImpl;
import com.lanrelix.vip.databinding.FragmentAuthBindingImpl;
import com.lanrelix.vip.databinding.FragmentAuthCheckingBindingImpl;
import com.lanrelix.vip.databinding.FragmentAuthWbcloudFaceBindingImpl;
import com.lanrelix.vip.databinding.FragmentAuthWelcomeBindingImpl;
import com.lanrelix.vip.databinding.FragmentCurrentPhoneBindingImpl;
import com.lanrelix.vip.databinding.FragmentHomeBindingImpl;
import com.lanrelix.vip.databinding.FragmentProfileBindingImpl;
import com.lanrelix.vip.databinding.FragmentSettingPhoneBindingImpl;
import com.lanrelix.vip.databinding.FragmentSettingPhoneStep2BindingImpl;
import com.lanrelix.vip.databinding.FragmentWeichatBindPhoneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout must agree in four places: its LAYOUT_ constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, its switch case with tag string and binding class, and its put into
 * InnerLayoutIdLookup. A layout put into the lookup but given no case would pass the positive-id
 * test in getDataBinder and leave the switch with null. A case with no lookup entry could never be
 * reached.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 48 and start at 1 because SparseIntArray.get returns 0 for a
   * missing key, so 0 must stay free to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * Like every LAYOUT_ constant here, this must stay a compile-time constant, because Java only
   * accepts constants as case labels in the getDataBinder switch. Two constants with the same
   * value would stop the switch from compiling.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYANCHORROOM = 3;

  private static final int LAYOUT_ACTIVITYAUDIENCEROOM = 4;

  private static final int LAYOUT_ACTIVITYAUTH = 5;

  private static final int LAYOUT_ACTIVITYAUTHDEMO = 6;

  private static final int LAYOUT_ACTIVITYCOURSECLASS = 7;

  private static final int LAYOUT_ACTIVITYCOURSEEDIT = 8;

  private static final int LAYOUT_ACTIVITYCOURSEHOME = 9;

  private static final int LAYOUT_ACTIVITYCOURSELIST = 10;

  private static final int LAYOUT_ACTIVITYCOURSEPLAY = 11;

  private static final int LAYOUT_ACTIVITYCOURSEUPLOAD = 12;

  private static final int LAYOUT_ACTIVITYENTRY = 13;

  private static final int LAYOUT_ACTIVITYFANS = 14;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 15;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 16;

  private static final int LAYOUT_ACTIVITYLIVERECORDPLAY = 17;

  private static final int LAYOUT_ACTIVITYLIVEROOMCLOSE = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYLOGOUT = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMEETINGMANAGE = 22;

  private static final int LAYOUT_ACTIVITYMEETINGSETTING = 23;

  private static final int LAYOUT_ACTIVITYNICKNAMESETTING = 24;

  private static final int LAYOUT_ACTIVITYPERMISSIONSETTING = 25;

  private static final int LAYOUT_ACTIVITYPERSONINFO = 26;

  private static final int LAYOUT_ACTIVITYPHONESETTING = 27;

  private static final int LAYOUT_ACTIVITYPRIVACYSECURITY = 28;

  private static final int LAYOUT_ACTIVITYPWDSETTING = 29;

  private static final int LAYOUT_ACTIVITYRECOMMENDLIVE = 30;

  private static final int LAYOUT_ACTIVITYREFRESHLAYOUT = 31;

  private static final int LAYOUT_ACTIVITYSHOPMANAGER = 32;

  private static final int LAYOUT_ACTIVITYSIGNSETTING = 33;

  private static final int LAYOUT_ACTIVITYSPLASH = 34;

  private static final int LAYOUT_ACTIVITYTIPOFF = 35;

  private static final int LAYOUT_ACTIVITYUSERINFO = 36;

  private static final int LAYOUT_FRAGMENTAUTH = 37;

  private static final int LAYOUT_FRAGMENTAUTHCHECKING = 38;

  private static final int LAYOUT_FRAGMENTAUTHWBCLOUDFACE = 39;

  private static final int LAYOUT_FRAGMENTAUTHWELCOME = 40;

  private static final int LAYOUT_FRAGMENTCURRENTPHONE = 41;

  private static final int LAYOUT_FRAGMENTHOME = 42;

  private static final int LAYOUT_FRAGMENTPROFILE = 43;

  private static final int LAYOUT_FRAGMENTSETTINGPHONE = 44;

  private static final int LAYOUT_FRAGMENTSETTINGPHONESTEP2 = 45;

  private static final int LAYOUT_FRAGMENTWEICHATBINDPHONE = 46;

  /**
   * Ids 47 and 48 come after the fragment layouts instead of in name order with the other activity
   * layouts. The switch and the lookup depend only on each id being unique and between 1 and 48,
   * not on any order.
   */
  private static final int LAYOUT_ACTIVITYANCHORLIVE = 47;

  /**
   * This is the highest local id, so it equals the number of layouts. The capacities 48 below
   * track it and should be raised together when a layout is added.
   */
  private static final int LAYOUT_ACTIVITYAUDIENCELIVE = 48;

  /**
   * Maps R.layout ids, which are large and sparse, to the dense local ids used by the switch. For
   * example, R.layout.activity_main maps to 21. The initial capacity 48 matches the number of
   * puts, so filling the table does not grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Runs once, when the outer class is initialized, so the table is full before any
    // getDataBinder call reads it. Each of the 48 local ids is put exactly once, so no two layouts
    // share a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchor_room, LAYOUT_ACTIVITYANCHORROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audience_room, LAYOUT_ACTIVITYAUDIENCEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_demo, LAYOUT_ACTIVITYAUTHDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_class, LAYOUT_ACTIVITYCOURSECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_edit, LAYOUT_ACTIVITYCOURSEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_home, LAYOUT_ACTIVITYCOURSEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_list, LAYOUT_ACTIVITYCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_play, LAYOUT_ACTIVITYCOURSEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_upload, LAYOUT_ACTIVITYCOURSEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entry, LAYOUT_ACTIVITYENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fans, LAYOUT_ACTIVITYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_record_play, LAYOUT_ACTIVITYLIVERECORDPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_room_close, LAYOUT_ACTIVITYLIVEROOMCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_manage, LAYOUT_ACTIVITYMEETINGMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_setting, LAYOUT_ACTIVITYMEETINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nickname_setting, LAYOUT_ACTIVITYNICKNAMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_setting, LAYOUT_ACTIVITYPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_setting, LAYOUT_ACTIVITYPHONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_security, LAYOUT_ACTIVITYPRIVACYSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pwd_setting, LAYOUT_ACTIVITYPWDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend_live, LAYOUT_ACTIVITYRECOMMENDLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refresh_layout, LAYOUT_ACTIVITYREFRESHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_manager, LAYOUT_ACTIVITYSHOPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_setting, LAYOUT_ACTIVITYSIGNSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tip_off, LAYOUT_ACTIVITYTIPOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_checking, LAYOUT_FRAGMENTAUTHCHECKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_wbcloud_face, LAYOUT_FRAGMENTAUTHWBCLOUDFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_welcome, LAYOUT_FRAGMENTAUTHWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_phone, LAYOUT_FRAGMENTCURRENTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_phone, LAYOUT_FRAGMENTSETTINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_phone_step2, LAYOUT_FRAGMENTSETTINGPHONESTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weichat_bind_phone, LAYOUT_FRAGMENTWEICHATBINDPHONE);
    // The entries for ids 47 and 48 are added last. SparseIntArray keeps its keys sorted and
    // searches them, so the order of these puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchor_live, LAYOUT_ACTIVITYANCHORLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audience_live, LAYOUT_ACTIVITYAUDIENCELIVE);
  }

  /**
   * Returns a new binding for a root view inflated from one of this module's layouts. The layout
   * id is checked before the tag, so a view from a layout this module does not hold is never asked
   * for its tag and just yields null. For a held layout the tag must be present and must equal
   * that layout's tag string exactly. A null tag raises RuntimeException, and any other tag raises
   * IllegalArgumentException, which quotes the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a key it does not hold, and the test below treats 0 as a
    // miss. For example, R.layout.activity_login gives 19, while an R id not put above gives 0 and
    // skips to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module. Views from other
      // layouts may carry no tag at all without causing an error here.
      final Object tag = view.getTag();
      if(tag == null) {
        // This message is the same for every layout. The IllegalArgumentException thrown inside
        // each case names the layout instead.
        throw new RuntimeException("view must have a tag");
      }
      // The lookup can only yield 1 to 48 here, and each of those ids has a case that either
      // returns or throws. So control cannot leave this switch normally while the constants, the
      // lookup and the cases agree.
      switch(localizedLayoutId) {
        // Every case follows one pattern. It calls equals on the expected tag literal, builds that
        // layout's binding from the given component and view, or throws with the layout's name.
        // Because equals is called on the literal, a tag of another type, such as an Integer, just
        // fails the match instead of failing a cast.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The received tag is joined into the message by string concatenation, which uses its
          // toString, so the message shows what the view actually carried.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          if ("layout/activity_account_security_0".equals(tag)) {
            return new ActivityAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANCHORROOM: {
          if ("layout/activity_anchor_room_0".equals(tag)) {
            return new ActivityAnchorRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anchor_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIENCEROOM: {
          if ("layout/activity_audience_room_0".equals(tag)) {
            return new ActivityAudienceRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audience_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHDEMO: {
          if ("layout/activity_auth_demo_0".equals(tag)) {
            return new ActivityAuthDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSECLASS: {
          if ("layout/activity_course_class_0".equals(tag)) {
            return new ActivityCourseClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEEDIT: {
          if ("layout/activity_course_edit_0".equals(tag)) {
            return new ActivityCourseEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEHOME: {
          if ("layout/activity_course_home_0".equals(tag)) {
            return new ActivityCourseHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSELIST: {
          if ("layout/activity_course_list_0".equals(tag)) {
            return new ActivityCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEPLAY: {
          if ("layout/activity_course_play_0".equals(tag)) {
            return new ActivityCoursePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEUPLOAD: {
          if ("layout/activity_course_upload_0".equals(tag)) {
            return new ActivityCourseUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTRY: {
          if ("layout/activity_entry_0".equals(tag)) {
            return new ActivityEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANS: {
          if ("layout/activity_fans_0".equals(tag)) {
            return new ActivityFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVERECORDPLAY: {
          if ("layout/activity_live_record_play_0".equals(tag)) {
            return new ActivityLiveRecordPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_record_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEROOMCLOSE: {
          if ("layout/activity_live_room_close_0".equals(tag)) {
            return new ActivityLiveRoomCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_room_close is invalid. Received: " + tag);
        }
        // Worked example: a root from activity_login should carry layout/activity_login_0. The
        // lookup gave 19 for R.layout.activity_login, this case matches, and a new
        // ActivityLoginBindingImpl is returned. If the same id arrives with a view tagged
        // layout/activity_logout_0, the strings differ and IllegalArgumentException is thrown
        // instead of building the logout binding.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUT: {
          if ("layout/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGMANAGE: {
          if ("layout/activity_meeting_manage_0".equals(tag)) {
            return new ActivityMeetingManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGSETTING: {
          if ("layout/activity_meeting_setting_0".equals(tag)) {
            return new ActivityMeetingSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNICKNAMESETTING: {
          if ("layout/activity_nickname_setting_0".equals(tag)) {
            return new ActivityNicknameSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nickname_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONSETTING: {
          if ("layout/activity_permission_setting_0".equals(tag)) {
            return new ActivityPermissionSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONINFO: {
          if ("layout/activity_person_info_0".equals(tag)) {
            return new ActivityPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONESETTING: {
          if ("layout/activity_phone_setting_0".equals(tag)) {
            return new ActivityPhoneSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSECURITY: {
          if ("layout/activity_privacy_security_0".equals(tag)) {
            return new ActivityPrivacySecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPWDSETTING: {
          if ("layout/activity_pwd_setting_0".equals(tag)) {
            return new ActivityPwdSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pwd_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMENDLIVE: {
          if ("layout/activity_recommend_live_0".equals(tag)) {
            return new ActivityRecommendLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFRESHLAYOUT: {
          if ("layout/activity_refresh_layout_0".equals(tag)) {
            return new ActivityRefreshLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refresh_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPMANAGER: {
          if ("layout/activity_shop_manager_0".equals(tag)) {
            return new ActivityShopManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNSETTING: {
          if ("layout/activity_sign_setting_0".equals(tag)) {
            return new ActivitySignSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIPOFF: {
          if ("layout/activity_tip_off_0".equals(tag)) {
            return new ActivityTipOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tip_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTH: {
          if ("layout/fragment_auth_0".equals(tag)) {
            return new FragmentAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHCHECKING: {
          if ("layout/fragment_auth_checking_0".equals(tag)) {
            return new FragmentAuthCheckingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_checking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHWBCLOUDFACE: {
          if ("layout/fragment_auth_wbcloud_face_0".equals(tag)) {
            return new FragmentAuthWbcloudFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_wbcloud_face is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHWELCOME: {
          if ("layout/fragment_auth_welcome_0".equals(tag)) {
            return new FragmentAuthWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENTPHONE: {
          if ("layout/fragment_current_phone_0".equals(tag)) {
            return new FragmentCurrentPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_current_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPHONE: {
          if ("layout/fragment_setting_phone_0".equals(tag)) {
            return new FragmentSettingPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_phone is invalid. Received: " + tag);
        }
        // The comparison is on whole strings, so the tag of fragment_setting_phone cannot match
        // here even though this layout's name starts the same way. Each of the two layouts is
        // accepted only by its own case.
        case  LAYOUT_FRAGMENTSETTINGPHONESTEP2: {
          if ("layout/fragment_setting_phone_step2_0".equals(tag)) {
            return new FragmentSettingPhoneStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_phone_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEICHATBINDPHONE: {
          if ("layout/fragment_weichat_bind_phone_0".equals(tag)) {
            return new FragmentWeichatBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weichat_bind_phone is invalid. Received: " + tag);
        }
        // The last two cases handle local ids 47 and 48. Their position in the switch does not
        // affect which case runs, since the value alone selects the case.
        case  LAYOUT_ACTIVITYANCHORLIVE: {
          if ("layout/activity_anchor_live_0".equals(tag)) {
            return new ActivityAnchorLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anchor_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIENCELIVE: {
          if ("layout/activity_audience_live_0".equals(tag)) {
            return new ActivityAudienceLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audience_live is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every local id from 1 to 48 has a case
    // above that returns or throws. Returning null rather than throwing lets a caller see that
    // this mapper does not know the layout.
    return null;
  }

  /**
   * Array form of the lookup. Only views[0] is read, for its tag; the other elements are never
   * touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout id is looked up, so no tag check
    // happens and no exception is raised for a held layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same SparseIntArray lookup as the single-view form. For an id this module does not hold, the
    // method returns null without reading views[0].
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a held layout, a first view without a tag raises the same RuntimeException as the
      // single-view form's first check. A non-null tag is not compared with anything here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. This method never returns a binding for any of the
    // 48 layouts.
    return null;
  }

  /**
   * Works the opposite way from getDataBinder. It takes a tag string and returns the R.layout id,
   * not the dense local id, so the result can be passed back as getDataBinder's layoutId. For
   * example, layout/fragment_home_0 yields R.layout.fragment_home, which the outer lookup then
   * maps to 42. A null tag or a tag missing from the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 directly, the same answer an unknown tag gets from the map below.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that holder class and fills its 48
    // entries; later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key returns null, which is turned into 0 here. Unboxing the null Integer directly
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding-variable id in the eight-entry table, whose ids run from 0 to 7. For
   * example, 5 gives personInfo and 0 gives _all. Unlike getLayoutId there is no fallback value:
   * an id outside 0 to 7 gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its table; the value is returned as
    // found, null included.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of five new mapper instances on every call, in the order of the adds below.
   * The capacity of 5 equals the number of adds, so the list never grows while it is filled.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the mapper of the AndroidX data binding base adapters. The other four are
    // the mappers of the packages named in their adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dorvivia.logcat.DataBinderMapperImpl());
    result.add(new com.lanrelix.common.DataBinderMapperImpl());
    result.add(new com.lanrelix.live.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable names. As a static nested class it is initialized on the first
   * read of sKeys, in convertBrIdToString, not when the outer class loads. Its keys run densely
   * from 0 to 7, and the capacity of 8 equals the number of entries, so filling it does not grow
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is named _all, and ids 1 to 7 name single variables. A new name needs an id not used
      // here, and the capacity should grow with the entry count.
      sKeys.put(0, "_all");
      sKeys.put(1, "forgetPwd");
      sKeys.put(2, "home");
      sKeys.put(3, "login");
      sKeys.put(4, "main");
      sKeys.put(5, "personInfo");
      sKeys.put(6, "profile");
      sKeys.put(7, "pwdSetting");
    }
  }

  /**
   * Holder for the map from tag string to R.layout id that getLayoutId reads. It is initialized on
   * the first read of sKeys, not with the outer class. Its 48 keys are the tag strings the
   * getDataBinder switch compares against. Each value is the R id that the outer lookup maps to
   * the local id of the case accepting that same string, so a tag found here always leads back to
   * the case that accepts it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 48 up to a table of 64 buckets with a resize threshold of 48
     * (64 × 0.75). All 48 entries therefore fit without a rehash, but one more layout would pass
     * the threshold.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // The fully qualified R used in these puts is this package's own R class, the same one the
      // outer lookup uses without qualification. Both tables therefore hold the same id for each
      // layout.
      sKeys.put("layout/activity_about_us_0", com.lanrelix.vip.R.layout.activity_about_us);
      sKeys.put("layout/activity_account_security_0", com.lanrelix.vip.R.layout.activity_account_security);
      sKeys.put("layout/activity_anchor_room_0", com.lanrelix.vip.R.layout.activity_anchor_room);
      sKeys.put("layout/activity_audience_room_0", com.lanrelix.vip.R.layout.activity_audience_room);
      sKeys.put("layout/activity_auth_0", com.lanrelix.vip.R.layout.activity_auth);
      sKeys.put("layout/activity_auth_demo_0", com.lanrelix.vip.R.layout.activity_auth_demo);
      sKeys.put("layout/activity_course_class_0", com.lanrelix.vip.R.layout.activity_course_class);
      sKeys.put("layout/activity_course_edit_0", com.lanrelix.vip.R.layout.activity_course_edit);
      sKeys.put("layout/activity_course_home_0", com.lanrelix.vip.R.layout.activity_course_home);
      sKeys.put("layout/activity_course_list_0", com.lanrelix.vip.R.layout.activity_course_list);
      sKeys.put("layout/activity_course_play_0", com.lanrelix.vip.R.layout.activity_course_play);
      sKeys.put("layout/activity_course_upload_0", com.lanrelix.vip.R.layout.activity_course_upload);
      sKeys.put("layout/activity_entry_0", com.lanrelix.vip.R.layout.activity_entry);
      sKeys.put("layout/activity_fans_0", com.lanrelix.vip.R.layout.activity_fans);
      sKeys.put("layout/activity_feedback_0", com.lanrelix.vip.R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_pwd_0", com.lanrelix.vip.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_live_record_play_0", com.lanrelix.vip.R.layout.activity_live_record_play);
      sKeys.put("layout/activity_live_room_close_0", com.lanrelix.vip.R.layout.activity_live_room_close);
      sKeys.put("layout/activity_login_0", com.lanrelix.vip.R.layout.activity_login);
      sKeys.put("layout/activity_logout_0", com.lanrelix.vip.R.layout.activity_logout);
      sKeys.put("layout/activity_main_0", com.lanrelix.vip.R.layout.activity_main);
      sKeys.put("layout/activity_meeting_manage_0", com.lanrelix.vip.R.layout.activity_meeting_manage);
      sKeys.put("layout/activity_meeting_setting_0", com.lanrelix.vip.R.layout.activity_meeting_setting);
      sKeys.put("layout/activity_nickname_setting_0", com.lanrelix.vip.R.layout.activity_nickname_setting);
      sKeys.put("layout/activity_permission_setting_0", com.lanrelix.vip.R.layout.activity_permission_setting);
      sKeys.put("layout/activity_person_info_0", com.lanrelix.vip.R.layout.activity_person_info);
      sKeys.put("layout/activity_phone_setting_0", com.lanrelix.vip.R.layout.activity_phone_setting);
      sKeys.put("layout/activity_privacy_security_0", com.lanrelix.vip.R.layout.activity_privacy_security);
      sKeys.put("layout/activity_pwd_setting_0", com.lanrelix.vip.R.layout.activity_pwd_setting);
      sKeys.put("layout/activity_recommend_live_0", com.lanrelix.vip.R.layout.activity_recommend_live);
      sKeys.put("layout/activity_refresh_layout_0", com.lanrelix.vip.R.layout.activity_refresh_layout);
      sKeys.put("layout/activity_shop_manager_0", com.lanrelix.vip.R.layout.activity_shop_manager);
      sKeys.put("layout/activity_sign_setting_0", com.lanrelix.vip.R.layout.activity_sign_setting);
      sKeys.put("layout/activity_splash_0", com.lanrelix.vip.R.layout.activity_splash);
      sKeys.put("layout/activity_tip_off_0", com.lanrelix.vip.R.layout.activity_tip_off);
      sKeys.put("layout/activity_user_info_0", com.lanrelix.vip.R.layout.activity_user_info);
      sKeys.put("layout/fragment_auth_0", com.lanrelix.vip.R.layout.fragment_auth);
      sKeys.put("layout/fragment_auth_checking_0", com.lanrelix.vip.R.layout.fragment_auth_checking);
      sKeys.put("layout/fragment_auth_wbcloud_face_0", com.lanrelix.vip.R.layout.fragment_auth_wbcloud_face);
      sKeys.put("layout/fragment_auth_welcome_0", com.lanrelix.vip.R.layout.fragment_auth_welcome);
      sKeys.put("layout/fragment_current_phone_0", com.lanrelix.vip.R.layout.fragment_current_phone);
      sKeys.put("layout/fragment_home_0", com.lanrelix.vip.R.layout.fragment_home);
      sKeys.put("layout/fragment_profile_0", com.lanrelix.vip.R.layout.fragment_profile);
      sKeys.put("layout/fragment_setting_phone_0", com.lanrelix.vip.R.layout.fragment_setting_phone);
      sKeys.put("layout/fragment_setting_phone_step2_0", com.lanrelix.vip.R.layout.fragment_setting_phone_step2);
      sKeys.put("layout/fragment_weichat_bind_phone_0", com.lanrelix.vip.R.layout.fragment_weichat_bind_phone);
      // The last two keys match the layouts with local ids 47 and 48. HashMap ignores insertion
      // order for get, so their place in this list has no effect.
      sKeys.put("layout/activity_anchor_live_0", com.lanrelix.vip.R.layout.activity_anchor_live);
      sKeys.put("layout/activity_audience_live_0", com.lanrelix.vip.R.layout.activity_audience_live);
    }
  }
}
