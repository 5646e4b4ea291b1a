package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.viewbinding:viewbinding (no registry serves it). */
public interface ViewBinding {
    View getRoot();
}
