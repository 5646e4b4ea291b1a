/*
 * Single-choice list of deletion reasons, where each row shows a reason name as a checkable item.
 * Tapping a row records its position, redraws the list so only that row is checked, and notifies
 * the listener. The first row stays checked until the user picks another.
 */
package com.lanrelix.vip.user;

import android.content.Context;
import android.view.View;

import com.lanrelix.http.bean.LogoffBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ItemLogoutReasonBinding;
import com.lanrelix.vip.view.RefreshAdapter;

public class ReasonAdapter extends RefreshAdapter<LogoffBean> {
  private OnItemChangeListener onItemChangeListener;
  /**
   * Package-visible so LogoutActivity can read it directly to find the chosen reason.
   */
  int currentPosition = 0;

  public ReasonAdapter(Context mContext) {
    super(mContext);
  }

  public OnItemChangeListener getOnItemChangeListener() {
    return onItemChangeListener;
  }

  public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
    this.onItemChangeListener = onItemChangeListener;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.item_logout_reason;
  }

  @Override
  public void convertHolder(LogoffBean bean, View view) {

  }

  @Override
  public void convertHolder(LogoffBean bean, View view, int position) {
    super.convertHolder(bean, view, position);
    ItemLogoutReasonBinding binding = ItemLogoutReasonBinding.bind(view);
    binding.tvItem.setText(bean.getName());
    // The click captures the position bound here, and notifyDataSetChanged rebinds every row so
    // the previous choice becomes unchecked.
    binding.tvItem.setOnClickListener(v -> {
      currentPosition = position;
      notifyDataSetChanged();
      if (onItemChangeListener != null) {
        onItemChangeListener.onItemChange(bean, position);
      }
    });
    binding.tvItem.setChecked(currentPosition == position);
  }

  public interface OnItemChangeListener {
    /**
     * 选项变更(变为选中)时回调
     *
     * @param bean     变更后的数据
     * @param position 变更后的位置
     */
    void onItemChange(LogoffBean bean, int position);
  }
}
