/*
 * Gives typed access to the dialog_sex layout's views through plain view binding, not a data
 * binding object. inflate always inflates with attachToRoot false, adds the view to the parent
 * itself only when asked, and then calls bind. bind looks up each required child by id and builds
 * the holder. It fails fast: the first child it cannot find stops the lookups and is reported by
 * its resource name.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.vip.R;

/**
 * View binding for dialog_sex: the two choices and the cancel and confirm buttons.
 */
public final class DialogSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CheckedTextView ctvMan;

  @NonNull
  public final CheckedTextView ctvWomen;

  private DialogSexBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull CheckedTextView ctvMan, @NonNull CheckedTextView ctvWomen) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ctvMan = ctvMan;
    this.ctvWomen = ctvWomen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater use the parent's layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_sex, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path while id still holds the id
    // that was not found.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ctv_man;
      CheckedTextView ctvMan = ViewBindings.findChildViewById(rootView, id);
      if (ctvMan == null) {
        break missingId;
      }

      id = R.id.ctv_women;
      CheckedTextView ctvWomen = ViewBindings.findChildViewById(rootView, id);
      if (ctvWomen == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new DialogSexBinding((LinearLayout) rootView, btnCancel, btnConfirm, ctvMan, ctvWomen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
