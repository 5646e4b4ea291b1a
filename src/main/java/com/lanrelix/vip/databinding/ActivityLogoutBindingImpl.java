/*
 * Puts the views of activity_logout into the fields of ActivityLogoutBinding and keeps the binding
 * bookkeeping for a layout that has no variables. The constructor maps the view tree once, binds
 * the title bar view, tags the root and calls invalidateAll. Each later pass only resets the
 * single dirty flag, because no expression writes to a view.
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
 * Maps the views of activity_logout to their slots; no layout expression reads a variable, so a
 * pass only clears the dirty flags.
 */
public class ActivityLogoutBindingImpl extends ActivityLogoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 0 and 1 are not listed here: they
        // hold the root and the title bar view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_reason, 2);
        sViewsWithIds.put(R.id.recycler_reason, 3);
        sViewsWithIds.put(R.id.et_other_reason, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.group_other_reason, 6);
        sViewsWithIds.put(R.id.btn_logout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final CommonTitleBarBinding mboundView1;

    public ActivityLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots, one more than the highest index 7 used in sViewsWithIds, so every
        // entry fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // If slot 1 is empty, the title bar binding stays null, so any code that reads mboundView1
        // must check for null first.
        this.mboundView1 = (bindings[1] != null) ? CommonTitleBarBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. While it is set, hasPendingBindings returns true until
                // executeBindings clears it.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing reads a variable, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
