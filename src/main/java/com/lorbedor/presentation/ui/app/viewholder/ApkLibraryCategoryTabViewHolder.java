/*
 * Displays one library category name as a tab row: the constructor inflates
 * item_apk_library_tab_category against the parent without attaching it and binds mTvName, and
 * bind copies the category's name into that view each time the row is reused.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppLibraryCategoryInfo;

public class ApkLibraryCategoryTabViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;


    public ApkLibraryCategoryTabViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_library_tab_category, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(AppLibraryCategoryInfo categoryInfo) {
        mTvName.setText(categoryInfo.name);
    }
}
