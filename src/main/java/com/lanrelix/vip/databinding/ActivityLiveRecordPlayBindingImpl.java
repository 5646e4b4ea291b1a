/*
 * Maps an inflated activity_live_record_play tree into the view fields of
 * ActivityLiveRecordPlayBinding and keeps the rebind bookkeeping for a layout that has no
 * variables or expressions. The public constructor calls mapBindings, which fills an 18-slot
 * array: slot 0 is the root and slots 1 to 17 are the id-bearing views, at the indices set in
 * sViewsWithIds. The private constructor then casts each slot into its superclass field. A single
 * dirty flag, guarded by synchronizing on the binding, records whether a rebind is pending.
 * invalidateAll sets the flag and requestRebind schedules executeBindings, which only clears it.
 */
package com.lanrelix.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.vip.R;
import com.ruffian.library.widget.RImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class ActivityLiveRecordPlayBindingImpl extends ActivityLiveRecordPlayBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots for mapBindings; for example, R.id.video_view maps to 9, so
        // bindings[9] becomes videoView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_1, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar_v, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.id_val, 5);
        sViewsWithIds.put(R.id.btn_follow, 6);
        sViewsWithIds.put(R.id.btn_share, 7);
        sViewsWithIds.put(R.id.btn_back, 8);
        sViewsWithIds.put(R.id.video_view, 9);
        sViewsWithIds.put(R.id.loading, 10);
        sViewsWithIds.put(R.id.btn_play, 11);
        sViewsWithIds.put(R.id.cur_time, 12);
        sViewsWithIds.put(R.id.seek_bar, 13);
        sViewsWithIds.put(R.id.duration, 14);
        sViewsWithIds.put(R.id.btn_exit_fullscreen, 15);
        sViewsWithIds.put(R.id.label_choose_time, 16);
        sViewsWithIds.put(R.id.recyclerView_times, 17);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ActivityLiveRecordPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus the 17 ids registered above; if the array were smaller, a registered
        // index would fall outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLiveRecordPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then the slots in the superclass parameter order: bindings[2]
        // goes to avatar first and bindings[9] goes to videoView last.
        super(bindingComponent, root, 0
            , (RImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[15]
            , (TextView) bindings[6]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[16]
            , (ProgressBar) bindings[10]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[17]
            , (SeekBar) bindings[13]
            , (TXCloudVideoView) bindings[9]
            );
        // Slot 0 always holds the root, which this layout makes a LinearLayoutCompat.
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root after mapBindings has read the root's original tag, so
        // that the binding can later be found from the view.
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit, and this call replaces the all-ones starting value
                // during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings has run once.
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
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
