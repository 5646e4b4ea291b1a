/*
 * Fills ActivityRecommendLiveBinding from a four-slot array produced by mapBindings, and also
 * keeps a private title bar binding that the superclass does not expose. No variables are
 * declared, so setVariable stores nothing. The dirty-flag word, read under the instance lock, is
 * set by invalidateAll and cleared by executeBindings.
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

public class ActivityRecommendLiveBindingImpl extends ActivityRecommendLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 2 and 3 are keyed by id; the constructor reads slot 0 as the root layout and
        // slot 1 as the title bar view.
        sViewsWithIds.put(R.id.et_keyword, 2);
        sViewsWithIds.put(R.id.common_refresh_view, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView01;
    @Nullable
    private final CommonTitleBarBinding mboundView0;

    public ActivityRecommendLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRecommendLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The refresh view at slot 3 comes before the keyword field at slot 2, following the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (com.lanrelix.vip.view.CommonRefreshView) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        // The title bar is wrapped only when slot 1 holds a view; otherwise mboundView0 is null.
        this.mboundView0 = (bindings[1] != null) ? CommonTitleBarBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the plain tag on the root layout after mapping.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 replaces the all-ones initial value.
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
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
