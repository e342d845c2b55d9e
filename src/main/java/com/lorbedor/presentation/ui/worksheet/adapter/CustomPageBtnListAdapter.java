/*
 * Lists the buttons of one button component in a RecyclerView, giving each row holder the button
 * data, the whole component, the outer position and the click listener so a click can be reported
 * through OnBtnClickListener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageBtnListViewHolder;

import java.util.ArrayList;

public class CustomPageBtnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<ComponentButton.ButtonListBean> mDataList= new ArrayList<>();
    private final ComponentButton mBtn;
    /**
     * Position of the owning component in the custom page list; every row holder gets this same
     * value.
     */
    private final int mOutPosition;
    private final CustomPageAdapter.OnBtnClickListener mOnBtnClickListener;


    public CustomPageBtnListAdapter(ComponentButton btn, CustomPageAdapter.OnBtnClickListener onBtnClickListener, int outPosition) {
        mBtn = btn;
        // The cast needs buttonList to be an ArrayList at runtime, otherwise it throws
        // ClassCastException; a null list is kept and shows no rows.
        mDataList = (ArrayList<ComponentButton.ButtonListBean>) btn.buttonList;
        mOutPosition = outPosition;
        mOnBtnClickListener = onBtnClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomPageBtnListViewHolder(parent, mOutPosition, mOnBtnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomPageBtnListViewHolder) {
            ((CustomPageBtnListViewHolder) holder).bind(mDataList.get(position),mBtn);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList==null?0:mDataList.size();
    }


}
