/*
 * Feeds a RecyclerView with company cards. Each row is a CompanyCardViewHolder built with the
 * adapter's context and edit-click listener. It is then filled from the company at that position
 * plus the shared username. Set the listener with setCompanyCardItemAction before holders are
 * created: onCreateViewHolder passes its current value into each new holder, and later changes
 * never reach holders that already exist.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Company;

import java.util.List;

public class CompanyCardAdapter extends RecyclerView.Adapter<CompanyCardViewHolder> {

    private Context mContext;
    private List<Company> mCompanyList;
    private String mUsername;
    private CompanyCardViewHolder.onCompanyCardItemAction mCompanyCardItemAction;

    public CompanyCardAdapter(Context context, List<Company> companyList, String userName) {
        mContext = context;
        mCompanyList = companyList;
        mUsername = userName;
    }

    /**
     * Empties the held list in place, copies the new entries in, then redraws every row. The list
     * passed to the constructor is therefore the one being changed.
     */
    public void setCompanyList(List<Company> companyList) {
        mCompanyList.clear();
        mCompanyList.addAll(companyList);
        notifyDataSetChanged();
    }

    public void setCompanyCardItemAction(CompanyCardViewHolder.onCompanyCardItemAction companyCardItemAction) {
        mCompanyCardItemAction = companyCardItemAction;
    }

    @Override
    public CompanyCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyCardViewHolder(mContext, parent, mCompanyCardItemAction);
    }

    @Override
    public void onBindViewHolder(CompanyCardViewHolder holder, int position) {
        holder.bind(mCompanyList.get(position), mUsername);
    }

    @Override
    public int getItemCount() {
        return mCompanyList != null ? mCompanyList.size() : 0;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

}
