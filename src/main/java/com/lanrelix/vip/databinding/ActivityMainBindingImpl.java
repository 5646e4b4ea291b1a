/*
 * Connects activity_main to a MainModel. Clicks on the three bottom bar views go to the model, and
 * the model's clickIndex LiveData decides which tab shows as selected. mDirtyFlags holds three
 * bits: clickIndex changed, main replaced, and invalidate all. setMain, a LiveData change and
 * invalidateAll each set one bit and ask for a rebind. executeBindings then copies and clears the
 * bits under the lock before it touches any view. The click listeners are created once in the
 * constructor and are attached only on a pass that carries the invalidate-all bit.
 */
package com.lanrelix.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lanrelix.live.BR;
import com.lanrelix.vip.R;
import com.lanrelix.vip.main.MainModel;

/**
 * Binds activity_main to MainModel: the home and profile tabs call onHomeClick / onProfileClick and show
 * themselves selected from clickIndex, and the start button calls startLive.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.lanrelix.vip.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the fragment container is looked up by id. The root, the tabs and the start button
        // reach their slots because the layout binds expressions to them.
        sViewsWithIds.put(R.id.fragment_container, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses five slots: 0 root, 1 fragment container, 2 home tab, 3 start button, 4 profile
        // tab, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields. Slot 0 is main.clickIndex, which executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.btnLive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navHome.setTag(null);
        this.navProfile.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanrelix.vip.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lanrelix.vip.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lanrelix.vip.generated.callback.OnClickListener(this, 3);
        // Runs after the listeners exist, so the first pass can attach them; it sets the
        // invalidate-all bit that pass needs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is enough on its own: both masks in executeBindings include it, so the next
                // pass attaches the listeners and recomputes the selection.
                mDirtyFlags = 0x4L;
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
        // Accepts only BR.main. Any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (BR.main == variableId) {
            setMain((MainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMain(@Nullable MainModel Main) {
        // The field is assigned before the bit is set, so the pass this call triggers reads the
        // new model. Bit 0x2 recomputes the selection but does not reattach listeners, which read
        // mMain at click time anyway.
        this.mMain = Main;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainClickIndex((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainClickIndex(MutableLiveData<Integer> MainClickIndex, int fieldId) {
        // A LiveData change arrives as BR._all, so it marks clickIndex dirty and returns true, and
        // the base class then schedules a rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together under the lock keeps any flag set during the
            // rest of the pass for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainModel main = mMain;
        MutableLiveData<Integer> mainClickIndex = null;
        Integer mainClickIndexGetValue = null;
        boolean mainClickIndexInt0 = false;
        boolean mainClickIndexInt1 = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (main != null) {
                    // read main.clickIndex
                    mainClickIndex = main.getClickIndex();
                }
                // Registration runs even when mainClickIndex is null. Passing null drops the
                // observer on the previous model's LiveData, so a replaced model stops triggering
                // passes.
                updateLiveDataRegistration(0, mainClickIndex);
                if (mainClickIndex != null) {
                    // read main.clickIndex.getValue()
                    mainClickIndexGetValue = mainClickIndex.getValue();
                }
                // read main.clickIndex.getValue() == 0, == 1
                mainClickIndexInt0 = (safeUnbox(mainClickIndexGetValue)) == (0);
                // safeUnbox turns null into 0. So with no model or an unset clickIndex, null
                // becomes 0, the home tab is selected and the profile tab is not. A value such as
                // 2 leaves both tabs unselected.
                mainClickIndexInt1 = (safeUnbox(mainClickIndexGetValue)) == (1);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on the invalidate-all bit, because the three listener objects stay the
            // same for the life of the binding.
            this.btnLive.setOnClickListener(mCallback2);
            this.navHome.setOnClickListener(mCallback1);
            this.navProfile.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.navHome.setSelected(mainClickIndexInt0);
            this.navProfile.setSelected(mainClickIndexInt1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        MainModel main = mMain;
        // mMain is read when the click happens, so a click before setMain, or after setMain(null),
        // does nothing.
        boolean mainJavaLangObjectNull = (main) != (null);
        // sourceId is the number given to each listener in the constructor: 1 from the home tab, 2
        // from the start button, 3 from the profile tab.
        switch(sourceId) {
            case 1: {
                // main.onHomeClick()
                if (mainJavaLangObjectNull) {
                    main.onHomeClick();
                }
                break;
            }
            case 2: {
                // main.startLive()
                if (mainJavaLangObjectNull) {
                    main.startLive();
                }
                break;
            }
            case 3: {
                // main.onProfileClick()
                if (mainJavaLangObjectNull) {
                    main.onProfileClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): main.clickIndex
        flag 1 (0x2L): main
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    //end
}
