/*
 * Lists companies for selection in one holder type; setCompanyList replaces the list and redraws
 * every row. The company click listener is passed to each holder at creation, so it should be set
 * before the list first lays out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCompanyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectCaompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount reports 0 before the first setCompanyList call.
     */
    private List<Company> mCompanyList = new ArrayList<>();
    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    public SelectCaompanyAdapter() {
    }

    public void setCompanyList(List<Company> companyList) {
        // Stores the given list itself; later edits to it reach the screen only after another
        // notify.
        mCompanyList = companyList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectCompanyViewHolder(parent, mOnCompanyItemClickListener);
    }

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener listener) {
        this.mOnCompanyItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectCompanyViewHolder) {
            ((SelectCompanyViewHolder) holder).bind(mCompanyList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mCompanyList.size();
    }
}
