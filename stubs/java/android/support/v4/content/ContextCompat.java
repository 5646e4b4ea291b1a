// Stand-in for the old support library class of the same name: the SmartRefreshLayout AARs on Maven Central are
// built against the support library (an Android build would map them to AndroidX with its jetifier), so their
// references are answered here by the AndroidX class.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
