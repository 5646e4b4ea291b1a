package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime is served by no
 * registry). Only the members that the generated *Binding / *BindingImpl classes call: slot mapping over the view
 * tree ("layout/&lt;name&gt;_0" root, "binding_N" tags, ids of sViewsWithIds), and rebinding on the main thread.
 */
public abstract class ViewDataBinding implements ViewBinding {
    /**
     * Bindings are kept in this weak map keyed by view, not in a view tag as in the library.
     */
    private static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private LifecycleOwner mLifecycleOwner;
    /** LiveData a layout expression reads, by local field id, with the observer that marks the binding dirty. */
    private final Map<Integer, LiveData<?>> mLiveData = new HashMap<>();
    private final Map<Integer, Observer<Object>> mLiveDataObservers = new HashMap<>();
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    /** Included layouts of a binding layout; the generated classes here pass none. */
    protected static class IncludedLayouts {
    }

    /**
     * localFieldCount is ignored here; the library sizes its per-field observer array with it.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : BOUND.get(view);
    }

    protected void setRootTag(View view) {
        BOUND.put(view, this);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        for (Map.Entry<Integer, LiveData<?>> entry : mLiveData.entrySet()) {
            Observer<Object> observer = mLiveDataObservers.remove(entry.getKey());
            if (observer != null) {
                entry.getValue().removeObserver(observer);
            }
        }
        mLifecycleOwner = lifecycleOwner;
        for (Map.Entry<Integer, LiveData<?>> entry : mLiveData.entrySet()) {
            observe(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Watches the LiveData that a layout expression reads (one per local field id): a change calls
     * onFieldChange and, when it reports true, rebinds. Observing waits for a lifecycle owner. Returns true
     * when the LiveData of that field changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveData<?> old = mLiveData.get(localFieldId);
        if (old == observable) {
            return false;
        }
        if (old != null) {
            Observer<Object> observer = mLiveDataObservers.remove(localFieldId);
            if (observer != null) {
                old.removeObserver(observer);
            }
            mLiveData.remove(localFieldId);
        }
        if (observable != null) {
            mLiveData.put(localFieldId, observable);
            observe(localFieldId, observable);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void observe(int localFieldId, LiveData<?> liveData) {
        if (mLifecycleOwner == null) {
            return;
        }
        // This observer holds the binding strongly, where the library goes through weak listeners.
        Observer<Object> observer = value -> {
            if (onFieldChange(localFieldId, liveData, 0)) {
                requestRebind();
            }
        };
        mLiveDataObservers.put(localFieldId, observer);
        ((LiveData<Object>) liveData).observe(mLifecycleOwner, observer);
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Unlike the library, this posts to a main-thread Handler without checking the lifecycle
     * owner. The library skips the rebind until the owner is at least STARTED and posts a
     * Choreographer frame callback on newer platforms.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /** Fills one slot per bound view: 0 for the tagged root, N for a "binding_N" tag, the sViewsWithIds slot by id. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // includes is ignored; the library binds included layouts into their slots from it.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            // The root always takes slot 0, where the library reads the number after the tag's
            // last underscore.
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
