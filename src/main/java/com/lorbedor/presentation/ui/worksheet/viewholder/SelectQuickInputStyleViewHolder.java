/*
 * Shows one selectable quick-input style as an icon with a label; clicks on the whole row go to
 * the listener with the row's current layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectQuickInputStyleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_style)
    ImageView mIvStyle;
    @BindView(R.id.tv_style)
    TextView mTvStyle;

    public SelectQuickInputStyleViewHolder(final ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener){
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_quicnk_input_style, parent, false));
        // Fills mIvStyle and mTvStyle through this holder's binder class; bind must not run before
        // this.
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener may be null, in which case clicks are ignored.
                if (onRecyclerItemClickListener != null)
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });
    }


    public void bind(int quickInputStyle) {
        // Style 1 shows the location entry, 2 and 3 share the QR code entry and 4 the clipboard
        // entry; any other value sets nothing, so the views keep whatever the holder last showed.
        switch (quickInputStyle) {
            case 1:
                mIvStyle.setImageResource(R.drawable.ic_quick_input_location);
                mTvStyle.setText(R.string.quick_input_location);
                break;

            case 2:
            case 3:
                mIvStyle.setImageResource(R.drawable.ic_quick_input_qr_code);
                mTvStyle.setText(R.string.quick_input_qr_code);
                break;

            case 4:
                mIvStyle.setImageResource(R.drawable.ic_quick_input_copyboard);
                mTvStyle.setText(R.string.quick_input_clipboard);
                break;
        }
    }
}
