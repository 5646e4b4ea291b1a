/*
 * Binds activity_login to a LoginModel. setLogin stores the model and sets flag 0x4.
 * executeBindings then reads the model's loginCodeMode and agreeMode LiveData, registers observers
 * on them in local slots 0 and 1, and pushes their values into the visibility of the two groups
 * and the checked state of cbAgree. When an observed LiveData changes, onFieldChange sets flag 0x1
 * or 0x2, so the next pass recomputes only the affected views. Clicks on the two mode tabs and the
 * agreement box go through three numbered listeners to _internalCallbackOnClick, which calls the
 * matching LoginModel method on the current model.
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
import com.lanrelix.vip.user.LoginModel;

/**
 * Binds activity_login to LoginModel: the two mode tabs switch between code and password login and show the
 * matching group; the agreement box toggles and shows agreeMode.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.lanrelix.vip.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The slots missing from this table (2, 3, 12, 13, 16) are views found
        // through their layout tags, because expressions or listeners are bound to them.
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.label_phone, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.label_code, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.btn_get_code, 8);
        sViewsWithIds.put(R.id.label_pwd, 9);
        sViewsWithIds.put(R.id.et_pwd, 10);
        sViewsWithIds.put(R.id.line_pwd, 11);
        sViewsWithIds.put(R.id.btn_forget_pwd, 14);
        sViewsWithIds.put(R.id.btn_login, 15);
        sViewsWithIds.put(R.id.tv_agree, 17);
        sViewsWithIds.put(R.id.tip, 18);
        sViewsWithIds.put(R.id.third_login, 19);
        sViewsWithIds.put(R.id.iv_login_wechat, 20);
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

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots cover the highest index, 20, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: one slot for each observed LiveData, loginCodeMode in
        // slot 0 and agreeMode in slot 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.CheckedTextView) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        // These views were found by their binding tags, which are cleared once the views are held
        // in fields.
        this.cbAgree.setTag(null);
        this.groupCode.setTag(null);
        this.groupPwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modeCode.setTag(null);
        this.modePwd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanrelix.vip.generated.callback.OnClickListener(this, 1);
        // Each wrapper carries its id, and _internalCallbackOnClick switches on it. As wired in
        // executeBindings, 1 is the code tab, 2 the password tab and 3 the agreement box.
        mCallback2 = new com.lanrelix.vip.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lanrelix.vip.generated.callback.OnClickListener(this, 3);
        // The listeners must exist before this call, because the pass it requests attaches them
        // under flag 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Every mask in executeBindings includes it, so the
                // next pass recomputes every view and attaches the listeners.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false. A login value of the wrong type throws ClassCastException
        // from the cast.
        if (BR.login == variableId) {
            setLogin((LoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogin(@Nullable LoginModel Login) {
        this.mLogin = Login;
        synchronized(this) {
            // Flag 0x4 is inside both masks 0xd and 0xe, so a new model refreshes the groups and
            // the checkbox and moves both LiveData registrations to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers are the ones passed to updateLiveDataRegistration in
                // executeBindings.
                return onChangeLoginLoginCodeMode((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeLoginAgreeMode((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginLoginCodeMode(MutableLiveData<Boolean> LoginLoginCodeMode, int fieldId) {
        // Only a whole-value change reported as BR._all sets the flag. Any other field id is
        // ignored, and returning false requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginAgreeMode(MutableLiveData<Boolean> LoginAgreeMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginModel login = mLogin;
        MutableLiveData<Boolean> loginLoginCodeMode = null;
        Boolean loginLoginCodeModeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoginLoginCodeModeGetValue = false;
        int loginLoginCodeModeViewVISIBLEViewGONE = 0;
        int loginLoginCodeModeViewGONEViewVISIBLE = 0;
        MutableLiveData<Boolean> loginAgreeMode = null;
        Boolean loginAgreeModeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoginAgreeModeGetValue = false;

        // 0xf covers all four flags; when none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8: loginCodeMode changed, a new model was set, or everything
            // was invalidated. If only agreeMode changed (0x2), this block is skipped and the slot
            // 0 registration stays as it was.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (login != null) {
                        // read login.loginCodeMode
                        loginLoginCodeMode = login.getLoginCodeMode();
                    }
                    // Passing null here, when there is no model or no LiveData, drops any observer
                    // left over from a previous model.
                    updateLiveDataRegistration(0, loginLoginCodeMode);
                    // safeUnbox turns a null value into false, so with no model or no value
                    // groupCode is GONE and groupPwd VISIBLE. A value of true gives groupCode
                    // VISIBLE and groupPwd GONE.
                    if (loginLoginCodeMode != null) {
                        // read login.loginCodeMode.getValue()
                        loginLoginCodeModeGetValue = loginLoginCodeMode.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(login.loginCodeMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxLoginLoginCodeModeGetValue = safeUnbox(loginLoginCodeModeGetValue);
                    // read login.loginCodeMode.getValue() ? View.VISIBLE : View.GONE
                    loginLoginCodeModeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLoginLoginCodeModeGetValue) ? (View.VISIBLE) : (View.GONE));
                    // read login.loginCodeMode.getValue() ? View.GONE : View.VISIBLE
                    loginLoginCodeModeViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxLoginLoginCodeModeGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xe is 0x2 | 0x4 | 0x8: agreeMode changed, a new model was set, or everything was
            // invalidated.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (login != null) {
                        // read login.agreeMode
                        loginAgreeMode = login.getAgreeMode();
                    }
                    // Uses the same registration rule as slot 0. A null value unboxes to false and
                    // leaves cbAgree unchecked.
                    updateLiveDataRegistration(1, loginAgreeMode);
                    if (loginAgreeMode != null) {
                        // read login.agreeMode.getValue()
                        loginAgreeModeGetValue = loginAgreeMode.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(login.agreeMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxLoginAgreeModeGetValue = safeUnbox(loginAgreeModeGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // Guarded by the same mask as the read above, so the value set here was computed in
            // this pass.
            this.cbAgree.setChecked(androidxDatabindingViewDataBindingSafeUnboxLoginAgreeModeGetValue);
        }
        // Listeners are attached only on invalidate-all. They need no refresh when the model
        // changes, because the callback reads mLogin at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cbAgree.setOnClickListener(mCallback3);
            this.modeCode.setOnClickListener(mCallback1);
            this.modePwd.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both groups take opposite visibilities from the one flag, so exactly one of them
            // shows.
            this.groupCode.setVisibility(loginLoginCodeModeViewVISIBLEViewGONE);
            this.groupPwd.setVisibility(loginLoginCodeModeViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so with no model set every click is ignored.
        LoginModel login = mLogin;
        boolean loginJavaLangObjectNull = (login) != (null);
        switch(sourceId) {
            case 1: {
                // login.switchLoginCodeMode()
                if (loginJavaLangObjectNull) {
                    // The click changes no view directly; views change only through the observed
                    // LiveData or a new setLogin.
                    login.switchLoginCodeMode();
                }
                break;
            }
            case 2: {
                // login.switchLoginPwdMode()
                if (loginJavaLangObjectNull) {
                    login.switchLoginPwdMode();
                }
                break;
            }
            case 3: {
                // login.switchAgreementStatus()
                if (loginJavaLangObjectNull) {
                    login.switchAgreementStatus();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login.loginCodeMode
        flag 1 (0x2L): login.agreeMode
        flag 2 (0x4L): login
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    //end
}
