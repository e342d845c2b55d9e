/*
 * Shows a list of tip strings with one QrCodeScannerSettingsTipsViewHolder per entry, binding each
 * with its text and position.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.ui.addressbook.viewholder.QrCodeScannerSettingsTipsViewHolder;

import java.util.ArrayList;

public class QrCodeScannerSettingsTipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, and the constructor replaces it with the caller's list; a null list gives zero rows.
     */
    public ArrayList<String> mDataList = new ArrayList<>();

    public QrCodeScannerSettingsTipsAdapter(ArrayList<String> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so the holder is built from the parent without checking
        // viewType.
        return new QrCodeScannerSettingsTipsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof QrCodeScannerSettingsTipsViewHolder) {
            QrCodeScannerSettingsTipsViewHolder holder = (QrCodeScannerSettingsTipsViewHolder) viewHolder;
            // The position is passed along with the text, so the holder can use the row index.
            holder.bind(mDataList.get(position), position);
        }

    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }
}
