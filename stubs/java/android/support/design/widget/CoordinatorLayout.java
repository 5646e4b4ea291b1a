// Stand-in for the old support library class of the same name: the SmartRefreshLayout AARs on Maven Central are
// built against the support library (an Android build would map them to AndroidX with its jetifier), so their
// references are answered here by the AndroidX class.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The app has no coordinator layout; only type checks reach this.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
