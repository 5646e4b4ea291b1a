/*
 * Holds typed references to the views of the view_gift layout: a barrier, an inner container, an
 * avatar, an SVGA animation view and four text views. inflate builds the layout and passes its
 * root to bind. bind resolves all eight children by id in a fixed order. It either returns a fully
 * populated binding or throws, naming the first id it could not find. The fields are final and set
 * once in the private constructor, so only bind creates instances.
 */
package com.lanrelix.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.common.widget.RoundImageView;
import com.lanrelix.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper rather than a drawn view, but it carries an id in the
   * layout. bind therefore finds and requires it like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final RoundImageView ivAvator;

  /**
   * Typed as the SVGA player's image view, so callers can drive its animation without casting.
   */
  @NonNull
  public final SVGAImageView ivGift;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private ViewGiftBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clItem, @NonNull RoundImageView ivAvator,
      @NonNull SVGAImageView ivGift, @NonNull TextView tvCount, @NonNull TextView tvGiftName,
      @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clItem = clItem;
    this.ivAvator = ivAvator;
    this.ivGift = ivGift;
    this.tvCount = tvCount;
    this.tvGiftName = tvGiftName;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root bind expects.
    // parent, if given, only supplies layout params until addView below. attachToParent true with
    // a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.view_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. For example, if both tv_count and tv_tag are missing, id
    // holds tv_count at the first break, so only tv_count is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      RoundImageView ivAvator = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      SVGAImageView ivGift = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root that is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-view error.
      return new ViewGiftBinding((ConstraintLayout) rootView, barrier, clItem, ivAvator, ivGift,
          tvCount, tvGiftName, tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
