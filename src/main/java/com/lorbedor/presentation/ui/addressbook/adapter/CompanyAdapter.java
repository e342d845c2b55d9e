/*
 * Shows a plain list of companies with one CompanyViewHolder per row, in list order. Each bind
 * passes the company at that position and reattaches the click listener, so a listener set later
 * still reaches rows once they are rebound.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.CompanyViewHolder;

import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyViewHolder> {

    private Context mContext;
    private List<Company> mCompanyList;
    private LayoutInflater mInflater;
    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    /**
     * The list is stored by reference without a null check, so it must be non-null before
     * getItemCount is called.
     */
    public CompanyAdapter(Context context, List<Company> companyList) {
        this.mContext = context;
        this.mCompanyList = companyList;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is built with its flag set to true, whereas the address book list builds the
        // same holder with false.
        return new CompanyViewHolder(mInflater.inflate(R.layout.item_company, parent, false), true);
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder holder, int position) {
        holder.bind(mCompanyList.get(position));
        holder.setOnCompanyItemClickListener(mOnCompanyItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mCompanyList.size();
    }

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        this.mOnCompanyItemClickListener = onCompanyItemClickListener;
    }
}
