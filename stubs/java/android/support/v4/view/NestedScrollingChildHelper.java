// Stand-in for the old support library class of the same name: the SmartRefreshLayout AARs on Maven Central are
// built against the support library (an Android build would map them to AndroidX with its jetifier), so their
// references are answered here by the AndroidX class.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
