/*
 * Binds a list of Company rows to SelectInstallAppCompanyViewHolder instances and passes every row
 * the same installing flag. The click listener is handed to each holder when it is created, so
 * setOnRecyclerClickListener has to be called before the list first lays out its rows.
 * setInstalling flips the shared flag and rebinds all rows.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.app.viewholder.SelectInstallAppCompanyViewHolder;

import java.util.ArrayList;

public class SelectInstallAppCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Company> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * Defaults to false and is passed to every bind call, so all rows always show the same
     * installing state.
     */
    private boolean mInstallIng;

    /**
     * Keeps the caller's list reference rather than a copy; a null list makes getItemCount throw.
     */
    public SelectInstallAppCompanyAdapter(ArrayList<Company> dataList) {
        mDataList = dataList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The listener value is captured here, so holders created before a later
        // setOnRecyclerClickListener call keep the earlier value.
        return new SelectInstallAppCompanyViewHolder(viewGroup,  mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are left unbound.
        if (viewHolder instanceof SelectInstallAppCompanyViewHolder) {
            ((SelectInstallAppCompanyViewHolder) viewHolder).bind(mDataList.get(position), mInstallIng);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    public void setInstalling(boolean isInstalling) {
        mInstallIng = isInstalling;
        // A full refresh is needed because the flag affects every row, not a single position.
        notifyDataSetChanged();
    }

}
