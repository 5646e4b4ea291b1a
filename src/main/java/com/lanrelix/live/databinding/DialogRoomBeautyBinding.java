/*
 * Inflates or wraps the dialog_room_beauty layout and exposes sixteen child views of seven types
 * as final fields beside the ConstraintLayout root. Each inflate overload funnels into bind, which
 * resolves the children one by one in field order and stops at the first missing one. Bindings
 * share no state: each successful bind call creates a new instance over the root it was given.
 */
package com.lanrelix.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.common.widget.AutoSeekBar;
import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.live.R;

public final class DialogRoomBeautyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBeautyParams;

  @NonNull
  public final ConstraintLayout clTab1;

  @NonNull
  public final ConstraintLayout clTab2;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoSeekBar sbBeautyColor;

  @NonNull
  public final AutoSeekBar sbBeautyRed;

  @NonNull
  public final AutoSeekBar sbBeautyWhite;

  @NonNull
  public final TextView tvBeautyColor;

  @NonNull
  public final TextView tvBeautyRed;

  @NonNull
  public final TextView tvBeautyWhite;

  @NonNull
  public final DrawableTextView tvReset;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  /**
   * The constructor is private, so a binding only comes from bind, which passes every argument
   * non-null after its lookups succeed.
   */
  private DialogRoomBeautyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBeautyParams, @NonNull ConstraintLayout clTab1,
      @NonNull ConstraintLayout clTab2, @NonNull ImageView ivTab1, @NonNull ImageView ivTab2,
      @NonNull LinearLayout llTab, @NonNull RecyclerView recyclerView,
      @NonNull AutoSeekBar sbBeautyColor, @NonNull AutoSeekBar sbBeautyRed,
      @NonNull AutoSeekBar sbBeautyWhite, @NonNull TextView tvBeautyColor,
      @NonNull TextView tvBeautyRed, @NonNull TextView tvBeautyWhite,
      @NonNull DrawableTextView tvReset, @NonNull TextView tvTab1, @NonNull TextView tvTab2) {
    this.rootView = rootView;
    this.clBeautyParams = clBeautyParams;
    this.clTab1 = clTab1;
    this.clTab2 = clTab2;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.llTab = llTab;
    this.recyclerView = recyclerView;
    this.sbBeautyColor = sbBeautyColor;
    this.sbBeautyRed = sbBeautyRed;
    this.sbBeautyWhite = sbBeautyWhite;
    this.tvBeautyColor = tvBeautyColor;
    this.tvBeautyRed = tvBeautyRed;
    this.tvBeautyWhite = tvBeautyWhite;
    this.tvReset = tvReset;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params taken from any container, for callers that
    // attach it themselves, such as a dialog setting its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets the inflater use parent only for layout params, and the explicit
    // addView below does the attaching; a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_room_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomBeautyBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are missing the error names the earliest.
    // If both cl_tab_1 and tv_reset are absent, only cl_tab_1 is reported.
    missingId: {
      id = R.id.cl_beauty_params;
      // findChildViewById looks only below rootView, not at rootView itself, so a root that is not
      // a ViewGroup fails here with cl_beauty_params named.
      ConstraintLayout clBeautyParams = ViewBindings.findChildViewById(rootView, id);
      if (clBeautyParams == null) {
        break missingId;
      }

      id = R.id.cl_tab_1;
      ConstraintLayout clTab1 = ViewBindings.findChildViewById(rootView, id);
      if (clTab1 == null) {
        break missingId;
      }

      id = R.id.cl_tab_2;
      ConstraintLayout clTab2 = ViewBindings.findChildViewById(rootView, id);
      if (clTab2 == null) {
        break missingId;
      }

      id = R.id.iv_tab_1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.iv_tab_2;
      ImageView ivTab2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is only located here; nothing in this class gives it an adapter or layout
      // manager, so the holder of the binding must do that.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb_beauty_color;
      // The generic lookup is cast to the local's type, so a view with this id that is not an
      // AutoSeekBar fails with a ClassCastException rather than the missing-view error.
      AutoSeekBar sbBeautyColor = ViewBindings.findChildViewById(rootView, id);
      if (sbBeautyColor == null) {
        break missingId;
      }

      id = R.id.sb_beauty_red;
      AutoSeekBar sbBeautyRed = ViewBindings.findChildViewById(rootView, id);
      if (sbBeautyRed == null) {
        break missingId;
      }

      id = R.id.sb_beauty_white;
      AutoSeekBar sbBeautyWhite = ViewBindings.findChildViewById(rootView, id);
      if (sbBeautyWhite == null) {
        break missingId;
      }

      id = R.id.tv_beauty_color;
      TextView tvBeautyColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyColor == null) {
        break missingId;
      }

      id = R.id.tv_beauty_red;
      TextView tvBeautyRed = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyRed == null) {
        break missingId;
      }

      id = R.id.tv_beauty_white;
      TextView tvBeautyWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyWhite == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      // Same rule for the DrawableTextView: a wrong view type under tv_reset throws at this
      // assignment, not through the missingId path.
      DrawableTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_tab_1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a root of any other type fails here even
      // after all sixteen lookups succeed.
      return new DialogRoomBeautyBinding((ConstraintLayout) rootView, clBeautyParams, clTab1,
          clTab2, ivTab1, ivTab2, llTab, recyclerView, sbBeautyColor, sbBeautyRed, sbBeautyWhite,
          tvBeautyColor, tvBeautyRed, tvBeautyWhite, tvReset, tvTab1, tvTab2);
    }
    // Reached only through a break, so id names the view that was missing. If sb_beauty_red is
    // missing, the message ends with its package:id/sb_beauty_red resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
