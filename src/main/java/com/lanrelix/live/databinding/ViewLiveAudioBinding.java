/*
 * Binds the view_live_audio layout: a background view, a close image, a rounded logo image and a
 * title text. inflate and bind follow the same path as the other bindings. bind requires all four
 * children and throws with the resource name of the first missing id.
 */
package com.lanrelix.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.common.widget.RoundImageView;
import com.lanrelix.live.R;

public final class ViewLiveAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so bind takes it without a cast and any view type under bg_content fits.
   */
  @NonNull
  public final View bgContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundImageView ivLogo;

  @NonNull
  public final TextView tvTitle;

  private ViewLiveAudioBinding(@NonNull ConstraintLayout rootView, @NonNull View bgContent,
      @NonNull ImageView ivClose, @NonNull RoundImageView ivLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not parent, reaches bind. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_live_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when several views are absent the error always names bg_content ahead of
      // the others.
      id = R.id.bg_content;
      View bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      // Cast to the project's RoundImageView. A plain ImageView under iv_logo would throw
      // ClassCastException here rather than the missing-view error.
      RoundImageView ivLogo = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewLiveAudioBinding((ConstraintLayout) rootView, bgContent, ivClose, ivLogo,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
