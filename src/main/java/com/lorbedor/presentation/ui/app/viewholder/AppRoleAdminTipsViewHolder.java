/*
 * Inflates item_app_role_admin_tip and binds its two views. bind sets only the given text on
 * mTvAdminOrOwner and does not change mLlMemberTips.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class AppRoleAdminTipsViewHolder extends RecyclerView.ViewHolder {
    TextView mTvAdminOrOwner;
    LinearLayout mLlMemberTips;

    public AppRoleAdminTipsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_admin_tip, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(String tips) {
        mTvAdminOrOwner.setText(tips);
    }

}
