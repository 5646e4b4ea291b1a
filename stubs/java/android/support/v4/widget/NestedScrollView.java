// Stand-in for the old support library class of the same name: the SmartRefreshLayout AARs on Maven Central are
// built against the support library (an Android build would map them to AndroidX with its jetifier), so their
// references are answered here by the AndroidX class.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
