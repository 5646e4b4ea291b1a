/*
 * Builds the permission settings binding: mapBindings walks the inflated tree once into fourteen
 * slots, and the private constructor passes slots 2 to 13 to the parent's six row layouts and six
 * text views. It then binds the title bar from slot 1 and tags the root LinearLayout. After that
 * only mDirtyFlags changes, under this object's lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it without writing to any view.
 */
package com.lanrelix.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.common.databinding.CommonTitleBarBinding;
import com.lanrelix.vip.R;

/**
 * Maps the views of activity_permission_setting to their slots; no layout expression reads a variable, so a
 * pass only clears the dirty flags.
 */
public class ActivityPermissionSettingBindingImpl extends ActivityPermissionSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids alternate row then text in layout order, so each group_ id has an even slot and its
        // tv_ id the next odd one, from 2 up to 13. The array size passed to mapBindings must stay
        // one above the highest slot.
        sViewsWithIds.put(R.id.group_camera, 2);
        sViewsWithIds.put(R.id.tv_camera, 3);
        sViewsWithIds.put(R.id.group_album, 4);
        sViewsWithIds.put(R.id.tv_album, 5);
        sViewsWithIds.put(R.id.group_location, 6);
        sViewsWithIds.put(R.id.tv_location, 7);
        sViewsWithIds.put(R.id.group_alert_pop, 8);
        sViewsWithIds.put(R.id.tv_alert_pop, 9);
        sViewsWithIds.put(R.id.group_micphone, 10);
        sViewsWithIds.put(R.id.tv_micphone, 11);
        sViewsWithIds.put(R.id.group_phone, 12);
        sViewsWithIds.put(R.id.tv_phone, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final CommonTitleBarBinding mboundView1;

    public ActivityPermissionSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's name-ordered parameters, so the slots are read out of
        // order: 4 and 8 come first, for album and alert pop, and camera's 2 comes third.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView1 = (bindings[1] != null) ? CommonTitleBarBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any id and keeps nothing; no field here holds a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the parent was given a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
