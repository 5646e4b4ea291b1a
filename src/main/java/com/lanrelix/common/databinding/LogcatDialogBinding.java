/*
 * View binding for the logcat dialog layout: it holds the title background, a text field, close
 * and down icons, a radio group, four radio buttons, a console text view and a title text view,
 * next to the ConstraintLayout root. inflate loads the layout unattached, adds it to the parent
 * only when asked, then calls bind. bind checks eleven ids in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names it, so every public field of a returned
 * binding is non-null.
 */
package com.lanrelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.common.R;
import com.lanrelix.common.logcat.OkEditText;

public final class LogcatDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any kind of view with this id passes the lookup.
   */
  @NonNull
  public final View bgTitle;

  /**
   * Uses the project's own OkEditText type; a view of another class under et_content fails at the
   * assignment in bind.
   */
  @NonNull
  public final OkEditText etContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbError;

  @NonNull
  public final RadioButton rbSystemOut;

  @NonNull
  public final RadioButton rbWarming;

  @NonNull
  public final RadioGroup rgGrade;

  @NonNull
  public final TextView tvConsole;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * found.
   */
  private LogcatDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTitle,
      @NonNull OkEditText etContent, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivDown, @NonNull RadioButton rbAll, @NonNull RadioButton rbError,
      @NonNull RadioButton rbSystemOut, @NonNull RadioButton rbWarming, @NonNull RadioGroup rgGrade,
      @NonNull TextView tvConsole, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgTitle = bgTitle;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.ivDown = ivDown;
    this.rbAll = rbAll;
    this.rbError = rbError;
    this.rbSystemOut = rbSystemOut;
    this.rbWarming = rbWarming;
    this.rgGrade = rgGrade;
    this.tvConsole = tvConsole;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogcatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogcatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loaded unattached so the inflater returns the layout's own root; the optional addView
    // attaches it afterwards.
    View root = inflater.inflate(R.layout.logcat_dialog, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogcatDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findChildViewById looks among the root's descendants, not the root itself, and returns
      // null when the id is absent.
      id = R.id.bg_title;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.et_content;
      // The result is cast to the declared type at this assignment, so a view of another class
      // with this id throws ClassCastException rather than breaking out.
      OkEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_error;
      RadioButton rbError = ViewBindings.findChildViewById(rootView, id);
      if (rbError == null) {
        break missingId;
      }

      id = R.id.rb_system_out;
      RadioButton rbSystemOut = ViewBindings.findChildViewById(rootView, id);
      if (rbSystemOut == null) {
        break missingId;
      }

      id = R.id.rb_warming;
      RadioButton rbWarming = ViewBindings.findChildViewById(rootView, id);
      if (rbWarming == null) {
        break missingId;
      }

      id = R.id.rg_grade;
      RadioGroup rgGrade = ViewBindings.findChildViewById(rootView, id);
      if (rgGrade == null) {
        break missingId;
      }

      id = R.id.tv_console;
      TextView tvConsole = ViewBindings.findChildViewById(rootView, id);
      if (tvConsole == null) {
        break missingId;
      }

      // Last check; a binding is built only after all eleven lookups succeed.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LogcatDialogBinding((ConstraintLayout) rootView, bgTitle, etContent, ivClose,
          ivDown, rbAll, rbError, rbSystemOut, rbWarming, rgGrade, tvConsole, tvTitle);
    }
    // With tv_title missing, for example, id still holds R.id.tv_title here and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
