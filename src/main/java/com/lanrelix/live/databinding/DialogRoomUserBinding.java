/*
 * Holds typed references to the views of the room user dialog layout: a ConstraintLayout root with
 * a RecyclerView and a title TextView. inflate() builds the layout and hands the root to bind().
 * bind() looks up each required child by id and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.lanrelix.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.live.R;

public final class DialogRoomUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rcvOnlineUser;

    @NonNull
    public final TextView tvTitle;

    private DialogRoomUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rcvOnlineUser, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rcvOnlineUser = rcvOnlineUser;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params are resolved; attaching happens explicitly
        // below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_room_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomUserBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // After each lookup id holds the id just searched, so a break leaves the id of the missing
        // view for the message below.
        missingId: {
            id = R.id.rcv_online_user;
            RecyclerView rcvOnlineUser = ViewBindings.findChildViewById(rootView, id);
            if (rcvOnlineUser == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; a root of any other type throws
            // ClassCastException.
            return new DialogRoomUserBinding((ConstraintLayout) rootView, rcvOnlineUser, tvTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
