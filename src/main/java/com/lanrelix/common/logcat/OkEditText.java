/*
 * Compound view that inflates its own layout through view binding and reports the trimmed text of
 * its input field to a listener whenever the OK image is clicked. Every constructor funnels into
 * initView, so the binding and the click handler exist whichever constructor the inflater or code
 * uses. The listener is read only at click time, so it can be set or replaced at any point after
 * construction.
 */
package com.lanrelix.common.logcat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrelix.common.databinding.OkEdittextBinding;

import java.util.Objects;

/**
 * 自己定义好，如下
 * <com.lanrelix.common.logcat.OkEditText
 *         android:id="@+id/ok_editText"
 *         android:layout_width="match_parent"
 *         android:layout_height="wrap_content"
 *         app:layout_constraintTop_toTopOf="parent" />
 * 然后在 Java 里面设置点击回调就行了
 */
public class OkEditText extends ConstraintLayout {

    private OkEdittextBinding binding;

    private OnClickOkListener onClickOkListener;

    public OkEditText(Context context) {
        super(context);
        initView(context);
    }

    public OkEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OkEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OkEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot set to true adds the layout's views as children of this
        // ConstraintLayout, so no separate addView call is needed.
        binding = OkEdittextBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivOk.setOnClickListener(view -> {
            // With no listener set, a click does nothing. requireNonNull throws
            // NullPointerException if the field returns null text. Because of trim, an input of "
            // abc " arrives as "abc".
            if (onClickOkListener != null) onClickOkListener.onOk(Objects.requireNonNull(binding.etContent.getText()).toString().trim());
        });
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    public interface OnClickOkListener {
        void onOk(String content);
    }
}
