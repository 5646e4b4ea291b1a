/*
 * Edits the nickname and returns it to the caller. forward pre-fills the field through the
 * "nickname" extra and starts the screen for a result with the given callback interface. The save
 * menu trims the text, rejects empty input with a toast and calls nicknameUpdate. On success it
 * returns RESULT_OK with the trimmed name as the "nickname" extra and finishes. A text watcher
 * keeps the clear button visible only while the field has text, and onClick handles the tip and
 * the clear button.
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
import com.lanrelix.vip.databinding.ActivityNicknameSettingBinding;
import com.lanrelix.vip.me.model.UselessViewModel;

/**
 * 昵称修改界面
 */
public class NicknameSettingActivity extends BaseActivity<ActivityNicknameSettingBinding, UselessViewModel> {

    public static void forward(BaseActivity activity, String nickname, IntentCallBackInterface intentIntentCallBackInterface) {
        Intent intent = new Intent(activity, NicknameSettingActivity.class);
        // A null or empty nickname adds no extra, so the hasExtra check in initData leaves the
        // field blank.
        if (!TextUtils.isEmpty(nickname)) {
            intent.putExtra("nickname", nickname);
        }
        activity.startActivityForResult(intent, intentIntentCallBackInterface);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname_setting;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.title_nickname_update));
        setMenu(getString(R.string.save), v -> {
            String nickname = binding.etName.getText().toString().trim();
            // Text made only of spaces is trimmed to empty and rejected here.
            if (TextUtils.isEmpty(nickname)) {
                showToast(R.string.nickname_hint);
                return;
            }
            updateNickname(nickname);
        });
    }

    private void updateNickname(final String nickname) {
        ApiHelper.getInstance().nicknameUpdate(nickname, new OnResultCallback<Object>() {
            @Override
            public void onResult(String m, Object o) {
                Intent intent = new Intent();
                // Returns the trimmed string that was sent to the server, under the same
                // "nickname" key the caller used for input.
                intent.putExtra("nickname", nickname);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(int code, String e) {
                // On failure the screen stays open with the text intact, so saving can be retried.
                LogUtil.e(e);
                showToast(e);
            }
        });
    }

    @Override
    public void initData(Intent intent) {
        if (intent.hasExtra("nickname")) {
            String nickname = intent.getStringExtra("nickname");
            binding.etName.setText(nickname);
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
                // Reads the untrimmed text, so a field holding only spaces still shows the clear
                // button.
                String name = binding.etName.getText().toString();
                binding.ivClear.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The base handling runs first, then the tip or the clear button is checked by view id.
        super.onClick(v);
        if (v.getId() == R.id.tip) {
            binding.tip.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_clear) {
            // Clearing the text fires the watcher, which hides the clear button again.
            binding.etName.setText("");
        }
    }

    @Override
    public ActivityNicknameSettingBinding getBinding() {
        return ActivityNicknameSettingBinding.inflate(getLayoutInflater());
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
