/*
 * Connects the fragment_profile view tree to the typed fields of FragmentProfileBinding. The
 * public constructor has mapBindings fill a 20-slot array, with slot 0 the root and slots 1 to 19
 * taken from the id table. The private constructor casts those slots into the superclass, tags the
 * root and schedules a first pass. mDirtyFlags is the shared state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings zeroes it, each under the instance lock.
 */
package com.lanrelix.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.R;
import com.lanrelix.vip.me.model.ProfileModel;

/**
 * Maps the views of fragment_profile to their slots; no layout expression reads a variable, so a
 * pass only clears the dirty flags.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here are the indexes the private constructor casts, so adding or
        // renumbering an id means updating those casts and the count of 20 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar_v, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.tv_enterprise, 5);
        sViewsWithIds.put(R.id.iv_message, 6);
        sViewsWithIds.put(R.id.btn_edit, 7);
        sViewsWithIds.put(R.id.display_attentions, 8);
        sViewsWithIds.put(R.id.display_fans, 9);
        sViewsWithIds.put(R.id.group_v, 10);
        sViewsWithIds.put(R.id.tv_v_status, 11);
        sViewsWithIds.put(R.id.menu_course_manage, 12);
        sViewsWithIds.put(R.id.ll_menu_remote, 13);
        sViewsWithIds.put(R.id.menu_meeting_setting, 14);
        sViewsWithIds.put(R.id.menu_meeting_manage, 15);
        sViewsWithIds.put(R.id.menu_account_security, 16);
        sViewsWithIds.put(R.id.menu_privacy_security, 17);
        sViewsWithIds.put(R.id.menu_about_us, 18);
        sViewsWithIds.put(R.id.menu_logout, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false. Each cast must match the view's class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.lanrelix.vip.view.LabelDisplayTextView) bindings[8]
            , (com.lanrelix.vip.view.LabelDisplayTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // This runs after the field initializer, so the all-ones flags become a single bit, and
        // the first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the lock the writers use, so the latest value is seen from
            // any thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is routed to setProfile. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (6 == variableId) {
            setProfile((ProfileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable ProfileModel Profile) {
        // Only keeps the reference. No dirty bit is set and no pass is requested, so a new profile
        // changes nothing on screen.
        this.mProfile = Profile;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
