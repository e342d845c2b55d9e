/*
 * Shows one selectable colour as a tinted swatch with a check mark. bind parses the row's colour
 * string, applies it to the swatch's background through ImageUtil and shows the check only when
 * the row's colour equals the selected one. Every click on the whole row goes to the listener with
 * the row's layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetOptionColorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectWorkSheetOptionColorViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_option_color, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(String mCurrentColor, String mSelectedColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // mCurrentColor passed in must be a valid colour string.
        ImageUtil.changeDrawableColor(mIvBg.getBackground(), Color.parseColor(mCurrentColor));
        // An empty or null selection hides the check on every row.
        if (!TextUtils.isEmpty(mSelectedColor)) {
            // The comparison is exact and case-sensitive. Example: "#FFFFFF" against "#ffffff"
            // hides the check even though both strings parse to the same colour.
            mIvSelected.setVisibility(mCurrentColor.equals(mSelectedColor) ? View.VISIBLE : View.GONE);
        } else {
            mIvSelected.setVisibility(View.GONE);
        }
    }
}
