/*
 * Hides the soft keyboard for an EditText through SoftInputUtil, using the field's own context;
 * null is ignored.
 */
package com.lanrelix.common.util;

import android.widget.EditText;

/**
 * 键盘工具：按输入框收起键盘（由 SoftInputUtil 完成）
 */
public class KeyBoardUtil {

    public static void hideSoftInput(EditText editText) {
        if (editText != null) {
            SoftInputUtil.hideSoftInput(editText.getContext(), editText);
        }
    }
}
