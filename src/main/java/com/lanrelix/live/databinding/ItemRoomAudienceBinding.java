/*
 * Binds the room audience item layout, whose only named view is the ConstraintLayout root itself,
 * so cvRoot and getRoot() return the same object. bind() does no child lookups; it only checks the
 * root for null and casts it.
 */
package com.lanrelix.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrelix.live.R;

public final class ItemRoomAudienceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cvRoot;

    private ItemRoomAudienceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cvRoot) {
        this.rootView = rootView;
        this.cvRoot = cvRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomAudienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_audience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomAudienceBinding bind(@NonNull View rootView) {
        // An explicit check despite the annotation, so a null view fails with a
        // NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as cvRoot; a root of another type throws ClassCastException here.
        ConstraintLayout cvRoot = (ConstraintLayout) rootView;

        return new ItemRoomAudienceBinding((ConstraintLayout) rootView, cvRoot);
    }
}
