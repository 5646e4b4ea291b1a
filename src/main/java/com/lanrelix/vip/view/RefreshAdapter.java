/*
 * Base RecyclerView adapter over a mutable list, with an optional single header view at position
 * 0. Adapter positions are shifted by one when a header is set, both when binding rows and when
 * resolving clicks. Subclasses supply only the row layout and the binding in convertHolder. The
 * methods refreshData, insertList and clearData act only after the adapter has been attached to a
 * RecyclerView, which stores that view in mRecyclerView.
 */
package com.lanrelix.vip.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.base.BaseApplication;
import com.lanrelix.vip.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 继承RecyclerView.Adapter 的adapter 基类
 * 主要实现 onBindViewHolder，主要继承后实现convertHolder
 */
public abstract class RefreshAdapter<T> extends RecyclerView.Adapter {
    /**
     * 这里区分可以用枚举类替换
     */
    //View 类型 0-->HEAD 1-->ITEM
    private static final int HEAD = 0;
    private static final int ITEM = 1;
    protected List<T> mList;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected RecyclerView mRecyclerView;
    /**
     * When non-null, occupies adapter position 0 and shifts every list item down by one.
     */
    private View mHeadView;
    // 自定义属性，实现item 点击
    protected OnItemClick<T> onItemClickListener;

    // 一个接口用于实现item 的点击事件
    public interface OnItemClick<T> {
        void onItemClick(T t, int position);
    }

    /**
     * 用于传递一个onClickItemClick 的对象
     */
    public void setOnItemClickListener(OnItemClick<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RefreshAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param list    数据
     */
    public RefreshAdapter(Context context, List<T> list) {
        mList = list;
        mContext = context;
        // 使用 Application 的 Context 获取 LayoutInflater
        mInflater = LayoutInflater.from(BaseApplication.getAppContext());
    }

    public void setHeadView(View headView) {
        this.mHeadView = headView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The header counts as one row: a header with 3 items returns 4, a header with a null list
        // returns 1, and neither returns 0.
        int count= (mHeadView == null) ? 0 : 1;
        /**
         列表的长短
         */
        if (mList != null) {
            count = (count != 0) ? mList.size() + 1 : mList.size();
        }
        return count;
    }

    /**
     * 思想：根据position当前的位置对mHeaderView设置view类型
     * @param position item的位置
     * 返回0 1 来设置view类型
     * eg:返回值设为0 view类型就是HEAD
     * 返回值设置为1 view类型就是ITEM
     */
    @Override
    public int getItemViewType(int position) {
        if (position==0&&mHeadView!=null){
            return HEAD;
        }else {
            return ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType==HEAD){
            // A view can have only one parent, so the header is taken out of any previous parent
            // before being wrapped. It is marked non-recyclable so its holder is not put back for
            // reuse as a list row.
            ViewParent viewParent = mHeadView.getParent();
            if (viewParent != null){
                ViewGroup groupParent = (ViewGroup) viewParent;
                groupParent.removeView(mHeadView);
            }
            VH vh = new VH(mHeadView);
            vh.setIsRecyclable(false);
            return vh;
        }else {
            /**
             * 这里可以扩展一个方法 用于当list 为null 或size <=0 之后返回emptyView
             */
            View view = mInflater.inflate(getLayoutRes(), viewGroup, false);
            return new VH(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (position==HEAD&&mHeadView!=null){
            return;
        }else {
            // The list index is the adapter position minus the header offset: with a header,
            // position 3 binds mList.get(2).
            int p = position;
            if (mHeadView==null){
                p=position;
            } else {
                p=position-1;
            }

            // The adapter position, not the list index, is passed on, so overriders of the
            // three-argument convertHolder must subtract the header offset themselves.
            convertHolder(mList.get(p), viewHolder.itemView, position);


            // The index is read at the tap: a removal above moves the row without binding it again.
            viewHolder.itemView.setOnClickListener(view -> {
                int itemPosition = viewHolder.getAdapterPosition() - (mHeadView == null ? 0 : 1);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mList.get(itemPosition), itemPosition);
                }
            });
        }
    }

    /**
     * Default bridge to the two-argument abstract form; override this one when the row needs its
     * position.
     */
    public void convertHolder(T t, View itemView, int position) {
        convertHolder(t, itemView);
    }

    public abstract void convertHolder(T t, View itemView);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    protected abstract int getLayoutRes();

    static class VH extends RecyclerView.ViewHolder {

        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setList(List<T> list) {
        if (mList != null) {
            mList.clear();
            mList.addAll(list);
        }
    }

    public void refreshData(List<T> list) {
        // Ignored until attached or when list is null; mList keeps its identity and is refilled in
        // place.
        if (mRecyclerView == null || list == null) return;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void insertList(List<T> list) {
        if (mRecyclerView == null || mList == null || list == null || list.size() <= 0)
            return;
        // The insertion point is computed before addAll: with a header and 5 items, adding 3
        // notifies positions 6 to 8.
        int pos = mList.size() + (mHeadView == null ? 0 : 1);
        mList.addAll(list);
        notifyItemRangeInserted(pos, list.size());
    }

    public void clearData() {
        if (mRecyclerView == null)
            return;

        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }
    // 避免快速点击
    protected boolean canClick() {
        return ClickUtil.canClick();
    }

    @Nullable
    public List<T> getList() {
        return mList;
    }
}
