/*
 * Concrete binding for the anchor room layout: it finds the eleven id-bearing views once, passes
 * them to the parent's fields, and stores itself as the root view's tag. With no variables or
 * expressions in the layout, the rebind cycle reduces to one dirty flag. The constructor's
 * invalidateAll sets the flag and requests a rebind, and executeBindings resets it, with every
 * access to the flag made under the instance lock.
 */
package com.lanrelix.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.R;

public class ActivityAnchorRoomBindingImpl extends ActivityAnchorRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id a slot in the array that mapBindings fills, starting at 1 because
        // slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_top, 1);
        sViewsWithIds.put(R.id.space_bottom, 2);
        sViewsWithIds.put(R.id.live_view_full, 3);
        sViewsWithIds.put(R.id.live_view_mini, 4);
        sViewsWithIds.put(R.id.live_left_view, 5);
        sViewsWithIds.put(R.id.fl_container, 6);
        sViewsWithIds.put(R.id.live_right_view, 7);
        sViewsWithIds.put(R.id.iv_full_play, 8);
        sViewsWithIds.put(R.id.group_play_mini, 9);
        sViewsWithIds.put(R.id.iv_close_link_mic, 10);
        sViewsWithIds.put(R.id.live_audio, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAnchorRoomBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the eleven ids above; the count must exceed the highest slot index,
        // or that slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAnchorRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot from the table, e.g. flContainer is slot 6 and spaceTop is slot
        // 1. There is no included layout here, so no null check is made before the casts.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.lanrelix.live.room.view.live.LiveAudioView) bindings[11]
            , (com.lanrelix.live.room.view.live.LiveTextureView) bindings[5]
            , (com.lanrelix.live.room.view.live.LiveTextureView) bindings[7]
            , (android.view.TextureView) bindings[3]
            , (android.view.TextureView) bindings[4]
            , (android.view.View) bindings[2]
            , (com.lanrelix.common.statusbar.StatusBarView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding dirty so the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 only; any nonzero value keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id by returning true, but stores nothing, since no variable is
        // read here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; the views keep whatever state other code gives them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
