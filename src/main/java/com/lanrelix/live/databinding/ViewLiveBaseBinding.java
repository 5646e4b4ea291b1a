/*
 * Binds the view_live_base layout and exposes its one required child, a TXCloudVideoView from the
 * Tencent RTMP library, as viewLive. inflate passes the new root to bind, and bind either builds
 * the binding or throws.
 */
package com.lanrelix.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ViewLiveBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TXCloudVideoView viewLive;

  private ViewLiveBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TXCloudVideoView viewLive) {
    this.rootView = rootView;
    this.viewLive = viewLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveBaseBinding bind(@NonNull View rootView) {
    // With only one view to resolve, a plain if replaces the labeled block used by the other
    // bindings. A missing view_live still throws NullPointerException carrying its resource name.
    int id = R.id.view_live;
    TXCloudVideoView viewLive = (TXCloudVideoView) ViewBindings.findChildViewById(rootView, id);
    if (viewLive == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to ConstraintLayout, so a layout with a different root type throws
    // ClassCastException here.
    return new ViewLiveBaseBinding((ConstraintLayout) rootView, viewLive);
  }
}
