/*
 * Shows picked feedback images, stored as local file paths, followed by an "add" tile. The item
 * count is min(maxSize, pics.size()+1), and any position past the last picture is the add tile, so
 * the tile appears only while the count leaves room for it. With maxSize 1, no pictures gives one
 * add tile, and one picture gives just that picture. Tapping the add tile fires Callback.addImage;
 * pictures are added through addImage and removed by each tile's delete button.
 */
package com.lanrelix.vip.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.vip.R;
import com.lanrelix.vip.utils.ImgLoader;
import com.ruffian.library.widget.RImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.VH> {

  static final int item_default = 0x01;
  static final int item_real = 0x02;

  /**
   * Upper bound on the number of tiles; at 1, the add tile disappears as soon as one picture is
   * added.
   */
  int maxSize = 1;

  private Callback callback;

  /**
   * Also returned as-is by getPics, so callers see the live contents.
   */
  List<String> pics;

  public FeedbackAdapter() {
    pics = new ArrayList<>();
  }

  @Override
  public int getItemViewType(int position) {
    // pics.size()-1 is the index of the last picture; when pics is empty it is -1, so position 0
    // becomes the add tile.
    if (position > (pics.size() - 1)) {
      return item_default;
    }
    return item_real;
  }

  public List<String> getPics(){
    return pics;
  }

  @NonNull
  @Override
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    VH holder;
    switch (viewType) {
      case item_default:
        holder = new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_default, parent, false));
        break;
      case item_real:
        holder = new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false));
        break;
      default:
        holder = new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_default, parent, false));
        break;
    }
    return holder;
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public void addImage(String local) {
    pics.add(local);
    // A full refresh is needed because the add tile may disappear, which changes both the count
    // and the view types.
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    int type = getItemViewType(position);
    switch (type) {
      case item_default:
        holder.itemView.findViewById(R.id.iv_default).setOnClickListener(view -> {
          if (callback != null) {
            callback.addImage();
          }
        });
        break;
      case item_real:
        RImageView retImage = holder.itemView.findViewById(R.id.iv_pic);
        retImage.setOnClickListener(view -> {

        });
        // The stored string is treated as a local file path.
        ImgLoader.display(holder.itemView.getContext(), new File(pics.get(position)),retImage);
        holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(view -> {
          // Removes by the index captured at bind time. notifyDataSetChanged then rebinds every
          // row, so each delete listener gets its current index again.
          pics.remove(position);
          notifyDataSetChanged();
        });
        break;
    }
  }

  @Override
  public int getItemCount() {
    return Math.min(maxSize, pics.size() + 1);
  }

  static class VH extends RecyclerView.ViewHolder {
    public VH(@NonNull View itemView) {
      super(itemView);
    }
  }

  public interface Callback {
    void addImage();
  }
}
