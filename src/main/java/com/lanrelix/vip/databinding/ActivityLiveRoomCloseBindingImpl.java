/*
 * Turns an inflated activity_live_room_close tree into the fields of ActivityLiveRoomCloseBinding.
 * mapBindings fills a 12-slot array: slot 0 is the ConstraintLayout root and slots 1 to 11 hold
 * the views listed in sViewsWithIds. The private constructor casts each slot into the superclass
 * field in parameter order. One dirty bit, guarded by synchronizing on the binding, marks a
 * pending rebind. The rebind only clears that bit, because the layout has no variables or
 * expressions.
 */
package com.lanrelix.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.common.statusbar.StatusBarView;
import com.lanrelix.common.widget.RoundImageView;
import com.lanrelix.vip.R;

public class ActivityLiveRoomCloseBindingImpl extends ActivityLiveRoomCloseBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // For example, R.id.sbv maps to 1 and R.id.tv_back maps to 11, so bindings[1] becomes sbv
        // and bindings[11] becomes tvBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sbv, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.bg_center, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_live_time, 7);
        sViewsWithIds.put(R.id.tv_live_time_tag, 8);
        sViewsWithIds.put(R.id.tv_live_audience, 9);
        sViewsWithIds.put(R.id.tv_live_audience_tag, 10);
        sViewsWithIds.put(R.id.tv_back, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityLiveRoomCloseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the 11 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLiveRoomCloseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then the slots in superclass order: bindings[3] goes to
        // bgCenter first and bindings[2] goes to tvTitle last.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (RoundImageView) bindings[4]
            , (View) bindings[5]
            , (StatusBarView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Runs after the root tag has been cleared, so the tag afterwards points at this binding.
        setRootTag(root);
        // Schedules the first rebind only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single used bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change callback ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the entire rebind, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
