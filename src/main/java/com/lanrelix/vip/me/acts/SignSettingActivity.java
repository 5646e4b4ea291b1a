/*
 * Lets the user edit their signature and hands the saved text back to the screen that opened it.
 * forward starts this screen for a result and passes any existing signature, which initData puts
 * into the field. The Save menu item trims the text, rejects an empty one and calls the signature
 * update API; only a successful reply sets the result and closes the screen. A text watcher shows
 * the clear icon only while the field has text, and tapping it empties the field.
 */
package com.lanrelix.vip.me.acts;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.IntentCallBackInterface;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivitySignSettingBinding;
import com.lanrelix.vip.me.model.UselessViewModel;

public class SignSettingActivity extends BaseActivity<ActivitySignSettingBinding, UselessViewModel> {

    /**
     * An empty or null sign adds no extra. The callback object goes to the base activity's
     * startActivityForResult overload instead of a request code.
     */
    public static void forward(BaseActivity curActivity, String sign, IntentCallBackInterface resultInterface) {
        Intent intent = new Intent(curActivity, SignSettingActivity.class);
        if (!TextUtils.isEmpty(sign)) {
            intent.putExtra("sign", sign);
        }
        curActivity.startActivityForResult(intent, resultInterface);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_setting;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.title_signature_update));
        setMenu(getString(R.string.save), v -> {
            // Trimming means whitespace-only input counts as empty and gets the hint toast with no
            // request.
            String signature = binding.etName.getText().toString().trim();
            if (TextUtils.isEmpty(signature)) {
                showToast(R.string.sign_hint);
                return;
            }
            signatureUpdate(signature);
        });
    }

    /**
     * The signature is captured by the callback, so the returned value is exactly the trimmed text
     * that was sent, not whatever the field holds when the reply arrives.
     */
    private void signatureUpdate(final String signature) {
        ApiHelper.getInstance().signatureUpdate(signature, new OnResultCallback<Object>() {
            @Override
            public void onResult(String message, Object data) {
                // On success the saved signature is returned with RESULT_OK and the screen closes,
                // so the caller can show it right away. On error the message is logged and shown,
                // the screen stays open and no result is set.
                Intent intent = new Intent();
                intent.putExtra("sign", signature);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.e(message);
                showToast(message);
            }
        });

    }

    @Override
    public void initData(Intent intent) {
        // The prefilled text is set before the watcher from initListener is attached, depending on
        // the base class's call order.
        if (intent.hasExtra("sign")) {
            String sign = intent.getStringExtra("sign");
            binding.etName.setText(sign);
        }
    }

    @Override
    public void initListener() {
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The local phone holds the signature text. It is not trimmed, so a field of only
                // spaces still shows the clear icon.
                String phone = binding.etName.getText().toString();
                binding.ivClear.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The tip view hides itself when tapped. Emptying the field fires the watcher, which then
        // hides the clear icon.
        if (v.getId() == R.id.tip) {
            binding.tip.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_clear) {
            binding.etName.setText("");
        }
    }

    @Override
    public ActivitySignSettingBinding getBinding() {
        return ActivitySignSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }
}
