/*
 * Connects the person-info layout to the fields declared in ActivityPersonInfoBinding and holds
 * one PersonInfoModel variable. The public constructor has mapBindings collect the layout's views
 * into a 15-slot array, placing each id-marked view at the slot given in sViewsWithIds. The
 * private constructor then casts those slots into the superclass fields. One dirty-flag word, read
 * and written under the instance lock, records whether a rebind is pending: invalidateAll sets it
 * and executeBindings clears it.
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
import com.lanrelix.vip.me.model.PersonInfoModel;

public class ActivityPersonInfoBindingImpl extends ActivityPersonInfoBinding  {

    /**
     * Null, so no included layout is resolved through an include table here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array. Slots 0 and 1 are
        // not listed here: the constructor reads slot 0 as the root layout and slot 1 as the title
        // bar view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.action_nickname, 4);
        sViewsWithIds.put(R.id.action_sex, 5);
        sViewsWithIds.put(R.id.action_birthday, 6);
        sViewsWithIds.put(R.id.action_area, 7);
        sViewsWithIds.put(R.id.action_sign, 8);
        sViewsWithIds.put(R.id.divider_phone, 9);
        sViewsWithIds.put(R.id.action_phone, 10);
        sViewsWithIds.put(R.id.divider_weichat, 11);
        sViewsWithIds.put(R.id.action_weichat, 12);
        sViewsWithIds.put(R.id.divider_apple, 13);
        sViewsWithIds.put(R.id.action_apple, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView01;
    @Nullable
    private final CommonTitleBarBinding mboundView0;

    public ActivityPersonInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, covering slots 0 through 14, the highest index put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPersonInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // react to. The arguments follow the superclass parameter order, not slot order:
        // action_apple, at slot 14, comes first.
        super(bindingComponent, root, 0
            , (com.lanrelix.vip.view.LabelDisplayActionView) bindings[14]
            , (com.lanrelix.vip.view.LabelDisplayActionView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.lanrelix.vip.view.LabelDisplayActionView) bindings[6]
            , (com.lanrelix.vip.view.LabelDisplayActionView) bindings[4]
            , (com.lanrelix.vip.view.LabelDisplayActionView) bindings[10]
            , (com.lanrelix.vip.view.LabelDisplayActionView) bindings[5]
            , (com.lanrelix.vip.view.LabelDisplayActionView) bindings[8]
            , (com.lanrelix.vip.view.LabelDisplayActionView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (com.ruffian.library.widget.RImageView) bindings[3]
            );
        // Slot 1 can be empty, and then this reference stays null instead of wrapping a title bar
        // binding.
        this.mboundView0 = (bindings[1] != null) ? CommonTitleBarBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the plain tag on the root layout once mapBindings has read the views.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // The field initializer runs after super returns, so mDirtyFlags is all ones at this
        // point, and this call narrows it to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because hasPendingBindings only tests for nonzero.
                mDirtyFlags = 0x2L;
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
        // 5 is the id of the personInfo variable
        if (5 == variableId) {
            // A non-null argument of another type throws ClassCastException; null is accepted.
            setPersonInfo((PersonInfoModel) variable);
        }
        else {
            // A false result tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonInfo(@Nullable com.lanrelix.vip.me.model.PersonInfoModel PersonInfo) {
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.mPersonInfo = PersonInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, so hasPendingBindings reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
