/*
 * Gives typed, non-null access to the views of the account security screen layout: three text
 * rows, a spacer view and the included title bar, each stored once by the protected constructor.
 * Instances come from the inflate overloads, which inflate R.layout.activity_account_security, or
 * from bind on a view that is already inflated. The data binding library builds the concrete
 * subclass in both cases, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.common.databinding.CommonTitleBarBinding;
import com.lanrelix.vip.R;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupPermission;

  @NonNull
  public final TextView groupProtocolPrivacy;

  @NonNull
  public final TextView groupProtocolUser;

  @NonNull
  public final View space;

  /**
   * A binding for the shared title bar layout rather than a view; its own fields hold that
   * layout's views.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  /**
   * The subclass passes views in this parameter order after casting them from mapped slots, so the
   * two lists must change together.
   */
  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView groupPermission, TextView groupProtocolPrivacy,
      TextView groupProtocolUser, View space, CommonTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupPermission = groupPermission;
    this.groupProtocolPrivacy = groupProtocolPrivacy;
    this.groupProtocolUser = groupProtocolUser;
    this.space = space;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, giving the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params and the inflated view is
    // left unattached.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root view that has no parent layout params.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast is valid only when the view is the root of an activity_account_security layout, because
    // the library chooses the binding class from that layout id.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
