/*
 * Binds the live room view layout: a ConstraintLayout root with a BaseLiveView, a BaseVideoView, a
 * Group and four ImageViews. inflate() inflates the layout unattached and passes it to bind().
 * bind() looks up the seven required children in a fixed order and throws a NullPointerException
 * naming the first missing id. The fields are final and set once, so a binding always refers to
 * the views found when it was bound.
 */
package com.lanrelix.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.live.R;
import com.lanrelix.live.room.view.live.BaseLiveView;
import com.lanrelix.live.room.view.live.BaseVideoView;

public final class ViewLiveRoomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseLiveView baseLiveView;

    @NonNull
    public final BaseVideoView baseVideoView;

    /**
     * A ConstraintLayout Group; changing its visibility changes that of every view it references
     * in the layout.
     */
    @NonNull
    public final Group groupLinkMicVoiceView;

    @NonNull
    public final ImageView ivCloseLinkMic;

    @NonNull
    public final ImageView ivCloseLinkMicVoice;

    @NonNull
    public final ImageView ivLinkMicVoice;

    @NonNull
    public final ImageView ivLinkMicVoice1;

    private ViewLiveRoomBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseLiveView baseLiveView, @NonNull BaseVideoView baseVideoView,
            @NonNull Group groupLinkMicVoiceView, @NonNull ImageView ivCloseLinkMic,
            @NonNull ImageView ivCloseLinkMicVoice, @NonNull ImageView ivLinkMicVoice,
            @NonNull ImageView ivLinkMicVoice1) {
        this.rootView = rootView;
        this.baseLiveView = baseLiveView;
        this.baseVideoView = baseVideoView;
        this.groupLinkMicVoiceView = groupLinkMicVoiceView;
        this.ivCloseLinkMic = ivCloseLinkMic;
        this.ivCloseLinkMicVoice = ivCloseLinkMicVoice;
        this.ivLinkMicVoice = ivLinkMicVoice;
        this.ivLinkMicVoice1 = ivLinkMicVoice1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind() gets the layout's own root; attaching with a null parent
        // throws.
        View root = inflater.inflate(R.layout.view_live_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveRoomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup first stores its id, so a break leaves the id of the missing view. Lookups
        // stop at the first failure, so only that view is reported.
        missingId: {
            id = R.id.base_live_view;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself, and returns null when nothing matches.
            BaseLiveView baseLiveView = ViewBindings.findChildViewById(rootView, id);
            if (baseLiveView == null) {
                break missingId;
            }

            id = R.id.base_video_view;
            BaseVideoView baseVideoView = ViewBindings.findChildViewById(rootView, id);
            if (baseVideoView == null) {
                break missingId;
            }

            id = R.id.group_link_mic_voice_view;
            // The result is typed by the variable; a view of a different class under this id
            // throws ClassCastException.
            Group groupLinkMicVoiceView = ViewBindings.findChildViewById(rootView, id);
            if (groupLinkMicVoiceView == null) {
                break missingId;
            }

            id = R.id.iv_close_link_mic;
            ImageView ivCloseLinkMic = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseLinkMic == null) {
                break missingId;
            }

            id = R.id.iv_close_link_mic_voice;
            ImageView ivCloseLinkMicVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseLinkMicVoice == null) {
                break missingId;
            }

            id = R.id.iv_link_mic_voice;
            ImageView ivLinkMicVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivLinkMicVoice == null) {
                break missingId;
            }

            id = R.id.iv_link_mic_voice_1;
            ImageView ivLinkMicVoice1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLinkMicVoice1 == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded.
            return new ViewLiveRoomBinding((ConstraintLayout) rootView, baseLiveView, baseVideoView,
                    groupLinkMicVoiceView, ivCloseLinkMic, ivCloseLinkMicVoice, ivLinkMicVoice, ivLinkMicVoice1);
        }
        // For example, if iv_close_link_mic is absent, id still holds that id, and the message
        // ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
