/*
 * Binds the item_good layout: a ConstraintLayout root with an ImageView, a LinearLayout, five
 * TextViews and two DrawableTextViews. inflate always routes the new view tree through bind. bind
 * looks up the nine children by id in field order and stops at the first one it cannot find,
 * reporting that id's name. When all nine are present it casts the root and returns the binding.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.vip.R;

public final class ItemGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSet;

  /**
   * Typed as the library's DrawableTextView, as is tvStock, so a view with this id must be that
   * class for bind to succeed.
   */
  @NonNull
  public final DrawableTextView tvSpec;

  @NonNull
  public final DrawableTextView tvStock;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ItemGoodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llAction, @NonNull TextView tvAdd, @NonNull TextView tvCompany,
      @NonNull TextView tvPrice, @NonNull TextView tvSet, @NonNull DrawableTextView tvSpec,
      @NonNull DrawableTextView tvStock, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llAction = llAction;
    this.tvAdd = tvAdd;
    this.tvCompany = tvCompany;
    this.tvPrice = tvPrice;
    this.tvSet = tvSet;
    this.tvSpec = tvSpec;
    this.tvStock = tvStock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params; attaching, if asked, happens by hand below and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodBinding bind(@NonNull View rootView) {
    // If tv_price is missing, iv_logo through tv_company have been found, the break leaves id at
    // tv_price, and tv_set, tv_spec, tv_stock and tv_title are not looked up.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_action;
      // Typed as LinearLayout, so a view with id ll_action of another class fails at this
      // assignment with ClassCastException.
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      DrawableTextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      DrawableTextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, after all nine lookups.
      return new ItemGoodBinding((ConstraintLayout) rootView, ivLogo, llAction, tvAdd, tvCompany,
          tvPrice, tvSet, tvSpec, tvStock, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
