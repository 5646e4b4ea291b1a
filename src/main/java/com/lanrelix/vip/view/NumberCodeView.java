/*
 * Six-digit numeric code input. A transparent, cursorless EditText stretched over a row of six
 * boxes receives all typing, and a text watcher copies each typed character into its box. When
 * exactly six characters are present, it enables an optionally bound button and reports the code
 * to a finish callback; fewer characters disable that button. On detach the callback is dropped
 * and the watcher removed, and on attach both are restored, the callback from its saved copy.
 */
package com.lanrelix.vip.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lanrelix.vip.R;
import com.lanrelix.vip.utils.DpUtil;

import java.util.ArrayList;
import java.util.List;

public class NumberCodeView extends FrameLayout {

    /**
     * 验证码输入完成回调
     */
    public interface FinishCallback {
        void onFinish(String code);
    }

    /**
     * Display boxes in left-to-right order; box i shows character i of the hidden input.
     */
    private final List<TextView> childViews = new ArrayList<>();
    private final EditText editText;
    private static final int MAX_LENGTH = 6;

    private View button;// 输入完成后才可用的按钮
    // 输入完成回调
    private FinishCallback callback;
    // 调用方设置的回调，重新 attach 时恢复
    private FinishCallback savedCallback;
    /**
     * Kept in a field so the same watcher instance can be removed on detach and added again on
     * attach.
     */
    private TextWatcher simpleTextChangeWatcher;


    public View getEditText() {
        return editText;
    }

    public NumberCodeView(Context context) {
        this(context, null);
    }

    public NumberCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new EditText(context);
        // 背景透明，文字颜色透明，没有光标，输入法是数字，文字大小为0
        editText.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        /* 文本颜色这里用透明，就不显示了，只有原来那几个框框显示 */
        editText.setTextColor(getResources().getColor(android.R.color.transparent));
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Zero text size together with the transparent colour keeps the typed digits invisible, so
        // only the boxes show them.
        editText.setTextSize(0);
        editText.setLayoutParams(new LayoutParams(-1, -1));
        // Caps input at MAX_LENGTH characters, so the watcher never sees more characters than
        // there are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        editText.setLongClickable(false);
        // 禁用复制粘贴菜单
        ActionMode.Callback callback = new ActionMode.Callback() {
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }
        };
        // Both action modes share this callback, whose create method returns false, which stops
        // the mode before any menu is shown.
        editText.setCustomInsertionActionModeCallback(callback);
        editText.setCustomSelectionActionModeCallback(callback);
        LinearLayoutCompat linearLayoutCompat = new LinearLayoutCompat(context);
        linearLayoutCompat.setOrientation(LinearLayoutCompat.HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        linearLayoutCompat.setLayoutParams(layoutParams);
        for (int i = 0; i < MAX_LENGTH; i++) {
            TextView textView = new EditText(context);
            textView.setBackgroundResource(R.drawable.bg_phone_code);
            // hint 文字颜色
            textView.setHintTextColor(Color.parseColor("#000000"));
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setGravity(Gravity.CENTER);
            textView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            textView.setTextSize(23);
            LinearLayoutCompat.LayoutParams textViewParams = new LinearLayoutCompat.LayoutParams(0, -2);
            textViewParams.weight = 1;
            // Every box but the last gets a 5 dp right gap; zero width with weight 1 splits the
            // remaining row width equally among the six.
            textViewParams.rightMargin = i == MAX_LENGTH - 1 ? 0 : DpUtil.dp2px(5);
            textView.setLayoutParams(textViewParams);
            linearLayoutCompat.addView(textView);
            childViews.add(textView);
        }
        addView(linearLayoutCompat);
        // Added after the row, so it is drawn above the boxes and is the child that receives taps
        // and keyboard input.
        addView(editText);
        initClickEvent();
    }

    /**
     * EditText 的监听，刷新 childViews 的显示，判断当前输入是否完成（并更新按钮状态、通知回调）
     */
    private void initClickEvent() {
        simpleTextChangeWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Reads the trimmed EditText text rather than s; each index within the typed
                // length fills a box and the rest are blanked. For "123", boxes one to three show
                // 1, 2 and 3, the other three are empty, and finish stays false.
                String editString = NumberCodeView.this.editText.getText().toString().trim();
                char[] chars = editString.toCharArray();
                boolean finish = false;
                for (int i = 0; i < NumberCodeView.this.childViews.size(); i++) {
                    TextView textView = NumberCodeView.this.childViews.get(i);
                    if (i < chars.length) {
                        textView.setText(String.valueOf(chars[i]));
                    } else {
                        textView.setText("");
                    }
                }
                // Finish holds only at exactly six characters; deleting one digit afterwards
                // disables the bound button again without another callback.
                if (editString.length() == NumberCodeView.this.childViews.size()) {
                    finish = true;
                }
                if (NumberCodeView.this.button != null) {
                    NumberCodeView.this.button.setEnabled(finish);
                }
                if (finish && NumberCodeView.this.callback != null) {
                    NumberCodeView.this.callback.onFinish(NumberCodeView.this.getNumberCodeString());
                }
            }
        };
        editText.addTextChangedListener(simpleTextChangeWatcher);
    }

    /**
     * 设置输入框内容
     * @param text 验证码文本
     */
    public void setText(String text) {
        // Text set here goes through the same watcher, so a six-digit value also enables the
        // button and fires the callback.
        editText.setText(text);
    }

    /**
     * 设置输入完成回调
     */
    public void setCallback(FinishCallback callback) {
        this.callback = callback;
        // savedCallback survives detach, so onAttachedToWindow can restore callback after
        // onDetachedFromWindow sets it to null.
        this.savedCallback = callback;
    }

    /**
     * 绑定按钮，验证码输入完成时可用，否则置灰
     *
     * @param button 需要绑定的按钮
     */
    public void bindButton(View button) {
        // The button state is only updated on the next text change; binding alone does not change
        // it.
        this.button = button;
    }

    public String getNumberCodeString() {
        return editText.getText().toString().trim();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        callback = savedCallback;
        // Removing first keeps the watcher registered once, even on the first attach after the
        // constructor already added it.
        editText.removeTextChangedListener(simpleTextChangeWatcher);
        editText.addTextChangedListener(simpleTextChangeWatcher);
    }

    /**
     * 1. 回调置空 2. 移除监听事件（避免内存泄漏）
     */
    @Override
    protected void onDetachedFromWindow() {
        if (callback != null) {
            callback = null;
        }

        if (editText != null) {
            editText.removeTextChangedListener(simpleTextChangeWatcher);
        }
        super.onDetachedFromWindow();
    }

}
