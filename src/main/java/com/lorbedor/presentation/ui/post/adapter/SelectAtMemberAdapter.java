/*
 * Shows a list of Contact entries for choosing members, building every row with
 * SelectAtMemberViewHolder. The fixed type value and the click listener are handed to each holder
 * when it is created, and each bind passes one contact together with the whole list.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.post.viewholder.SelectAtMemberViewHolder;

import java.util.ArrayList;

public class SelectAtMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final int mType;
  /**
   * The empty default is replaced by whatever list the constructor receives.
   */
  private ArrayList<Contact> mDataList = new ArrayList<>();
  private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

  public SelectAtMemberAdapter(ArrayList<Contact> list, int type) {
    mDataList = list;
    mType = type;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The holder inflates its own view from parent; the listener is captured here, so set it
    // before rows are created.
    SelectAtMemberViewHolder holder =
        new SelectAtMemberViewHolder(parent, mType, mOnRecyclerItemClickListener);
    return holder;
  }

  public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
    mOnRecyclerItemClickListener = onRecyclerItemClickListener;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The full list goes along with the item so the holder can work with other entries.
    if (holder instanceof SelectAtMemberViewHolder) {
      ((SelectAtMemberViewHolder) holder).bindData(mDataList.get(position), mDataList);
    }
  }

  @Override public int getItemCount() {
    return mDataList.size();
  }
}
