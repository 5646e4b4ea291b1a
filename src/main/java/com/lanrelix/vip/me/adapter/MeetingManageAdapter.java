/*
 * Lists live records in rows that swipe to reveal a delete action, plus an edit mode where tapping
 * a row toggles its checkbox instead of opening it. Two flags shape each bind: editMode shows the
 * checkbox and disables swiping, and deleteAble turns swiping off altogether. Both setters rebind
 * every row. Taps report record ids to the Callback: itemClick outside edit mode, statics from the
 * statistics button, and onDelete with the id and position from the revealed delete action.
 * onDelete only notifies; the row leaves the list when removeItem is called. mItemManger,
 * inherited from RecyclerSwipeAdapter, tracks which swipe rows are open.
 */
package com.lanrelix.vip.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.lanrelix.http.bean.LiveRecordBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ItemMeetingManageBinding;

import java.util.ArrayList;
import java.util.List;

public class MeetingManageAdapter extends RecyclerSwipeAdapter<MeetingManageAdapter.ViewHolder> {
    private Context mContext;
    /**
     * setList stores the caller's list itself rather than a copy, and getDataset returns the same
     * object.
     */
    private List<LiveRecordBean> mDataset;

    private boolean editMode = false;//编辑模式
    private boolean deleteAble = true;//是否可以滑动删除

    public MeetingManageAdapter(Context context) {
        mContext = context;
        mDataset = new ArrayList<>();
    }

    public void setEnableDelete(boolean deleteAble){
        this.deleteAble = deleteAble;
        notifyItemRangeChanged(0, getItemCount());
    }

    public void setList(List<LiveRecordBean> list) {
        this.mDataset = list;
        notifyDataSetChanged();
    }

    public void insertList(List<LiveRecordBean> list){
        // Covers the case where setList was given null.
        if (mDataset == null){
            mDataset = new ArrayList<>();
        }
        int start = mDataset.size();
        mDataset.addAll(list);
        // Only the appended range is announced; for example, 10 existing items plus 5 new ones
        // gives an insert at 10 with count 5.
        notifyItemRangeInserted(start, list.size());
    }

    public void setEditMode(boolean model) {
        editMode = model;
        // Open swipe rows are closed before the rebind disables swiping for edit mode.
        closeAllItems();
        notifyItemRangeChanged(0, getItemCount());
    }

    public List<LiveRecordBean> getDataset() {
        return mDataset;
    }

    private Callback callback;

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_meeting_manage, viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        holder.binding.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {

            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // The holder's absolute position, not the index argument, drives the data lookup and is
        // captured by the click handlers below.
        int position = viewHolder.getAbsoluteAdapterPosition();
        viewHolder.binding.ctvCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
        final LiveRecordBean curr = mDataset.get(position);
        viewHolder.binding.tvName.setText(curr.getTitle());
        viewHolder.binding.tvWatch.setText(String.valueOf(curr.getNums()));
        viewHolder.binding.tvTime.setText(curr.getTime());
        viewHolder.binding.ctvCheck.setChecked(curr.isSelected());

        viewHolder.binding.btnStatics.setOnClickListener(view -> {
            if (callback != null) {
                callback.statics(curr.getId());
            }
        });
        // Swiping is allowed only when deletion is enabled and edit mode is off.
        viewHolder.binding.swipeLayout.setSwipeEnabled(deleteAble && (editMode?false:true));
        viewHolder.binding.itemLayout.setOnClickListener(view -> {
            if (editMode) {
                boolean newSelect = !curr.isSelected();
                // Selection is stored on the bean so it survives view recycling; only this row is
                // rebound.
                curr.setSelected(newSelect);
                notifyItemChanged(position);
            } else {
                if (callback != null) {
                    callback.itemClick(curr.getId());
                }
            }
        });

        viewHolder.binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        viewHolder.binding.tvDelete.setOnClickListener(view -> {
            // Takes this layout out of the manager's set of open rows before reporting the delete.
            mItemManger.removeShownLayouts(viewHolder.binding.swipeLayout);
            if (callback != null) {
                callback.onDelete(curr.getId(), position);
            }
        });
        // Lets the swipe manager restore this position's open or closed state on the recycled
        // view.
        mItemManger.bindView(viewHolder.itemView, position);

    }

    public void removeItem(int position) {
        mDataset.remove(position);
        notifyItemRemoved(position);
        // Rebinding from the removed index onward refreshes the positions captured by later rows,
        // which each shift down by one. Any open swipe rows are then closed.
        notifyItemRangeChanged(position, mDataset.size());
        mItemManger.closeAllItems();
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same id, which the swipe manager uses to find the SwipeLayout.
        return R.id.swipe_layout;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemMeetingManageBinding binding;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemMeetingManageBinding.bind(itemView);
        }
    }

    public interface Callback {
        void onDelete(int id, int position);
        void statics(int id);
        void itemClick(int id);
    }
}
