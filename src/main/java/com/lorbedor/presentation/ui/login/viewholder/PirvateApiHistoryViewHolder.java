/*
 * Row of the private API host history list. The constructor inflates item_private_api_history,
 * binds four views through the generated binder and forwards row clicks to a listener with the row
 * position. bind then copies one PrivateApiHostHistory into those views.
 */
package com.lorbedor.presentation.ui.login.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.login.PrivateApiHostHistory;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class PirvateApiHistoryViewHolder extends RecyclerView.ViewHolder {

    TextView mTvHost;
    TextView mTvUrlString;
    TextView mTvVersion;
    ImageView mIvSelected;

    public PirvateApiHistoryViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onItemClickListener) {
        // With attachToRoot false, RecyclerView adds the row itself while the parent still
        // supplies layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_private_api_history, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onItemClickListener != null) {
                    // getLayoutPosition is read at click time, so it gives where the row sits now,
                    // not where it was when created; with a null listener, clicks do nothing.
                    onItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(PrivateApiHostHistory privateApiHostHistory) {
        mTvHost.setText(privateApiHostHistory.host);
        mTvUrlString.setText(privateApiHostHistory.apiInfoUrl);
        // Holders are recycled, so the version must be blanked when not loaded; otherwise an
        // earlier row's version would stay visible.
        if (privateApiHostHistory.isLoaded) {
            mTvVersion.setText(privateApiHostHistory.version);
        } else {
            mTvVersion.setText("");
        }
        // GONE rather than INVISIBLE also frees the tick's space when the entry is not selected.
        mIvSelected.setVisibility(privateApiHostHistory.isSelected ? View.VISIBLE : View.GONE);
    }
}
