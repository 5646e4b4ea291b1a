/*
 * Passes the caller's intent through unchanged and converts the outcome into a nullable Intent.
 * The base activity and fragment read null as a cancel.
 */
package com.lanrelix.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @ClassName: IntentActivityResultContract
 */
public class IntentActivityResultContract extends ActivityResultContract<Intent, Intent> {
    @Override
    public Intent parseResult(int resultCode, @Nullable Intent input) {
        if (resultCode == Activity.RESULT_OK) {
            // RESULT_OK without returned data still yields an empty Intent, so success is never
            // mistaken for a cancel.
            return input == null ? new Intent() : input;
        }
        return null;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Intent input) {
        // No wrapping is done; the given intent is launched as is.
        return input;
    }

}
