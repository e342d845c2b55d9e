/*
 * Footer row of the app editing list. The constructor inflates it, binds its two buttons and
 * forwards their clicks to the footer listener, and bind only decides which buttons are visible.
 * The click handlers are subscribed once, so rebinding with new data changes visibility without
 * adding subscriptions.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class EditAppDetailFooterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_delete_app)
    LinearLayout mLlDeleteApp;
    @BindView(R.id.ll_add_section)
    LinearLayout mLlAddSection;

    public EditAppDetailFooterViewHolder(ViewGroup parent, final EditAppDetailAdapter.OnEditAppFooterListener onEditAppFooterListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_app_detail_footer, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mLlAddSection)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A null listener makes both buttons do nothing when tapped.
                        if (onEditAppFooterListener != null) {
                            onEditAppFooterListener.onAddSectionClick();
                        }
                    }
                });
        RxViewUtil.clicks(mLlDeleteApp)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onEditAppFooterListener != null) {
                            onEditAppFooterListener.onDeleteAppClick();
                        }
                    }
                });

    }

    public void bind( boolean isAdmin,AppDetailData appDetailData) {
        // Delete is offered only to admins; isAdmin false hides it whatever the app state is.
        mLlDeleteApp.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        // Add-section is hidden when the app is locked or expired, and is shown only when both
        // checks are false.
        mLlAddSection.setVisibility(appDetailData.isLock() || appDetailData.isExpire() ? View.GONE : View.VISIBLE);
    }
}
