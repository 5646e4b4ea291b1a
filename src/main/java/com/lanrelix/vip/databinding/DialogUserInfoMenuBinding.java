/*
 * Gives typed access to the four entries of the dialog_user_info_menu layout through plain view
 * binding. Both inflate overloads reach bind, which looks up menu_block, menu_copy, menu_report
 * and menu_wechat in that order. Only after all four are found does it construct the holder, with
 * the root cast to LinearLayout. A failed lookup stops the chain and raises NullPointerException
 * naming the first missing id, so a partly bound holder is never returned.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.vip.R;

/**
 * View binding for dialog_user_info_menu: share to WeChat, copy link, block and report.
 */
public final class DialogUserInfoMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuBlock;

  @NonNull
  public final TextView menuCopy;

  @NonNull
  public final TextView menuReport;

  @NonNull
  public final TextView menuWechat;

  private DialogUserInfoMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView menuBlock, @NonNull TextView menuCopy, @NonNull TextView menuReport, @NonNull TextView menuWechat) {
    this.rootView = rootView;
    this.menuBlock = menuBlock;
    this.menuCopy = menuCopy;
    this.menuReport = menuReport;
    this.menuWechat = menuWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_info_menu, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_block;
      TextView menuBlock = ViewBindings.findChildViewById(rootView, id);
      if (menuBlock == null) {
        break missingId;
      }

      id = R.id.menu_copy;
      TextView menuCopy = ViewBindings.findChildViewById(rootView, id);
      if (menuCopy == null) {
        break missingId;
      }

      id = R.id.menu_report;
      TextView menuReport = ViewBindings.findChildViewById(rootView, id);
      if (menuReport == null) {
        break missingId;
      }

      id = R.id.menu_wechat;
      TextView menuWechat = ViewBindings.findChildViewById(rootView, id);
      if (menuWechat == null) {
        break missingId;
      }

      return new DialogUserInfoMenuBinding((LinearLayout) rootView, menuBlock, menuCopy, menuReport, menuWechat);
    }
    // id still holds the id of the failed lookup; for example, it is R.id.menu_copy when the first
    // check passed and the second did not. getResourceName turns that id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
