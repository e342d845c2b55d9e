/*
 * Shows one selectable contact row. The constructor inflates the row layout, binds its avatar,
 * name and check-mark views, keeps the parent's Context and forwards clicks to the listener. bind
 * loads the contact's avatar through ImageLoader and shows the contact's name.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetRowOwnerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    /**
     * Parent's Context, kept because ImageLoader.displayAvatar needs one on every bind.
     */
    private final Context mContext;

    public SelectWorkSheetRowOwnerViewHolder(ViewGroup parent, final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_row_onwer, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A row click is passed to the listener's onItemLongClick, with the
                        // position read at click time so that recycled rows report their current
                        // place; a null listener means clicks are ignored.
                        if (onRecyclerItemLongClickListener != null) {
                            onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    /**
     * An empty fullName clears the name text, so a recycled row does not show an earlier
     * contact's name. contact itself must not be null.
     */
    public void bind(Contact contact) {
        // The avatar is loaded from contact.avatar, so a null contact fails here before the name
        // is set.
        ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);
        if (!TextUtils.isEmpty(contact.fullName)) {
            mTvName.setText(contact.fullName);
        } else {
            mTvName.setText("");
        }
    }
}
