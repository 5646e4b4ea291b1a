/*
 * Binds the view_good_card layout, exposing a sale-over frame, a logo image, four plain text views
 * and two DrawableTextView views as final typed fields. Callers either inflate a fresh layout or
 * hand an existing root to bind. Both paths end in bind, which resolves all eight ids and throws
 * on the first one it cannot find. Nothing is looked up again after construction, and instances
 * share no state.
 */
package com.lanrelix.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.live.R;

public final class ViewGoodCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by fl_sale_over and held like every other field. This class never sets its visibility,
   * so showing or hiding it is left to callers.
   */
  @NonNull
  public final FrameLayout flSaleOver;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuota;

  /**
   * Declared with the DrawableTextView type. The cast in bind throws ClassCastException if the
   * layout puts a plain TextView under this id.
   */
  @NonNull
  public final DrawableTextView tvSpec;

  @NonNull
  public final DrawableTextView tvStock;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked every
   * argument for null.
   */
  private ViewGoodCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSaleOver,
      @NonNull ImageView ivLogo, @NonNull TextView tvCompany, @NonNull TextView tvPrice,
      @NonNull TextView tvQuota, @NonNull DrawableTextView tvSpec,
      @NonNull DrawableTextView tvStock, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSaleOver = flSaleOver;
    this.ivLogo = ivLogo;
    this.tvCompany = tvCompany;
    this.tvPrice = tvPrice;
    this.tvQuota = tvQuota;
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
  public static ViewGoodCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the card's root rather than parent. Attaching is done
    // separately, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_good_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path. break skips the
    // constructor call and falls through to the throw with id still naming the view that failed.
    missingId: {
      id = R.id.fl_sale_over;
      FrameLayout flSaleOver = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSaleOver == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quota;
      TextView tvQuota = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      DrawableTextView tvSpec = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      DrawableTextView tvStock = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewGoodCardBinding((ConstraintLayout) rootView, flSaleOver, ivLogo, tvCompany,
          tvPrice, tvQuota, tvSpec, tvStock, tvTitle);
    }
    // getResourceName maps the numeric id back to its name, so the NullPointerException message
    // reads, for example, "Missing required view with ID: " followed by the tv_stock resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
