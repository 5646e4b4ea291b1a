/*
 * Given the root of an inflated activity_course_upload tree, the constructor finds 28 views by id
 * into a 29-slot array, passes them to the parent constructor and keeps the root. The id table
 * built once in the static block decides which slot each view lands in, and the casts in the
 * constructor must agree with it slot for slot. A single dirty-flag word under the object lock
 * tracks pending work: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.lanrelix.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.R;

/**
 * Maps the views of activity_course_upload to their slots; no layout expression reads a variable, so a
 * pass only clears the dirty flags.
 */
public class ActivityCourseUploadBindingImpl extends ActivityCourseUploadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot index; it is shared by all instances and only read after this
     * block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices follow layout order, each row and its parts numbered in turn from 1; slot 0
        // stays for the root.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.item_video, 2);
        sViewsWithIds.put(R.id.tv_video_tag, 3);
        sViewsWithIds.put(R.id.tv_video_star, 4);
        sViewsWithIds.put(R.id.iv_video_add, 5);
        sViewsWithIds.put(R.id.item_video_cover, 6);
        sViewsWithIds.put(R.id.tv_video_cover_tag, 7);
        sViewsWithIds.put(R.id.iv_video_cover_add, 8);
        sViewsWithIds.put(R.id.item_video_name, 9);
        sViewsWithIds.put(R.id.tv_video_name_tag, 10);
        sViewsWithIds.put(R.id.tv_video_name_star, 11);
        sViewsWithIds.put(R.id.et_video_name, 12);
        sViewsWithIds.put(R.id.item_video_password, 13);
        sViewsWithIds.put(R.id.tv_video_password_tag, 14);
        sViewsWithIds.put(R.id.et_video_password, 15);
        sViewsWithIds.put(R.id.tv_video_password_hint, 16);
        sViewsWithIds.put(R.id.item_video_type, 17);
        sViewsWithIds.put(R.id.tv_video_type_tag, 18);
        sViewsWithIds.put(R.id.tv_video_type_star, 19);
        sViewsWithIds.put(R.id.tv_video_type, 20);
        sViewsWithIds.put(R.id.item_video_state, 21);
        sViewsWithIds.put(R.id.tv_video_state_tag, 22);
        sViewsWithIds.put(R.id.tv_video_state_star, 23);
        sViewsWithIds.put(R.id.tv_video_enable, 24);
        sViewsWithIds.put(R.id.tv_video_disable, 25);
        sViewsWithIds.put(R.id.tv_video_state_hint, 26);
        sViewsWithIds.put(R.id.item_video_submit, 27);
        // Slot 28 is the highest index, which is why the array length below is 29.
        sViewsWithIds.put(R.id.tv_sure, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCourseUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots hold indices 0 to 28; a smaller count would leave the later reads outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityCourseUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not by number: the first two are 12
        // and 15, the name and password fields, then the row containers 2, 6, 9, 13, 21, 27 and
        // 17. Many arguments share a type, such as the TextView slots, so a misordered slot would
        // bind the wrong view without any cast error.
        super(bindingComponent, root, 0
            , (com.lanrelix.common.widget.DrawableEditTextView) bindings[12]
            , (com.lanrelix.common.widget.DrawableEditTextView) bindings[15]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.lanrelix.vip.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (com.lanrelix.common.widget.DrawableTextView) bindings[25]
            , (com.lanrelix.common.widget.DrawableTextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (com.lanrelix.common.widget.DrawableTextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // The root is kept here and not passed to the parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole layout; the field starts with all bits set until this
                // first call.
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

    /**
     * The layout declares no variables, so every id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is tracked, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
