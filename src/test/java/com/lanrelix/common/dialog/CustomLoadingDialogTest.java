/*
 * Shows CustomLoadingDialog in a plain activity and checks that setTitle writes into tv_title of
 * the dialog layout, that this view belongs to DialogCustomLoadingBinding, and that an empty title
 * hides it.
 */
package com.lanrelix.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanrelix.common.R;
import com.lanrelix.common.databinding.DialogCustomLoadingBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomLoadingDialogTest {

    @Test
    public void showsTitleThroughItsLayoutAndHidesAnEmptyOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomLoadingDialog dialog = new CustomLoadingDialog(activity);
        // The dialog is shown before setTitle, and the looper is idled afterwards, so the lookup
        // below runs after any posted update.
        dialog.show();
        dialog.setTitle("上传中");
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = dialog.findViewById(R.id.tv_title);
        assertEquals("上传中", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        // bind on the title's parent only succeeds if that parent is the root of the dialog
        // layout, and the binding must return the very same TextView.
        DialogCustomLoadingBinding binding = DialogCustomLoadingBinding.bind((View) title.getParent());
        assertSame(title, binding.tvTitle);

        // An empty title makes the view GONE, not just blank.
        dialog.setTitle("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, title.getVisibility());
    }
}
