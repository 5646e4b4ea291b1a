/*
 * Holds typed references to the views of the login screen and one bindable LoginModel variable,
 * and provides static factories for the activity_login layout. The factories follow one path: the
 * overloads without a component add DataBindingUtil's default component, then call the deprecated
 * overloads. Those hand the layout id to ViewDataBinding.inflateInternal, or to
 * ViewDataBinding.bind for an existing tree. Subclasses set the view fields through the protected
 * constructor and implement setLogin, which decides how the model reaches the views. getLogin
 * reads back whatever model is currently stored.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.R;
import com.lanrelix.vip.user.LoginModel;

/**
 * Unlike the view-only bindings, this class carries a bindable variable, so a subclass has real
 * work to do when it rebinds.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnForgetPwd;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckedTextView cbAgree;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  /**
   * groupCode and groupPwd are ConstraintLayout Groups, so a visibility set on one of them applies
   * to every view it references.
   */
  @NonNull
  public final Group groupCode;

  @NonNull
  public final Group groupPwd;

  @NonNull
  public final ImageView ivLoginWechat;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView labelCode;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelPwd;

  @NonNull
  public final View linePwd;

  @NonNull
  public final TextView modeCode;

  @NonNull
  public final TextView modePwd;

  @NonNull
  public final LinearLayoutCompat thirdLogin;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvAgree;

  @Bindable
  protected LoginModel mLogin;

  /**
   * The twenty view parameters must keep this order; many of them share a type, such as TextView
   * or EditText, so a wrong order would still compile.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnForgetPwd, TextView btnGetCode, TextView btnLogin, CheckedTextView cbAgree,
      EditText etCode, EditText etPhone, EditText etPwd, Group groupCode, Group groupPwd,
      ImageView ivLoginWechat, ImageView ivLogo, TextView labelCode, TextView labelPhone,
      TextView labelPwd, View linePwd, TextView modeCode, TextView modePwd,
      LinearLayoutCompat thirdLogin, TextView tip, TextView tvAgree) {
    // Registers the root and the number of observed fields before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgetPwd = btnForgetPwd;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.groupCode = groupCode;
    this.groupPwd = groupPwd;
    this.ivLoginWechat = ivLoginWechat;
    this.ivLogo = ivLogo;
    this.labelCode = labelCode;
    this.labelPhone = labelPhone;
    this.labelPwd = labelPwd;
    this.linePwd = linePwd;
    this.modeCode = modeCode;
    this.modePwd = modePwd;
    this.thirdLogin = thirdLogin;
    this.tip = tip;
    this.tvAgree = tvAgree;
  }

  /**
   * Abstract because storing the model and scheduling the matching rebind belong to the subclass.
   */
  public abstract void setLogin(@Nullable LoginModel login);

  @Nullable
  public LoginModel getLogin() {
    // Returns the last model stored by the subclass, or null if none has been set.
    return mLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_login tree.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
