/*
 * Shows one picture of a library entry as a fixed-width card in a horizontal list and forwards
 * card taps with the row position. The constructor sizes the root layout from the screen width
 * once. bind then sets the left margin for the row's position and loads the picture's view URL
 * into mIvPicture.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppCategoryFileUrl;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

public class ApkLibraryPicturesViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.root_layout)
    ConstraintLayout mRootLayout;
    @BindView(R.id.card_view)
    CardView mCardView;


    public ApkLibraryPicturesViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_detail_pictures, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        // The width is the screen width minus 16dp and 76dp; on a 1080px screen at density 3 that
        // gives 1080 - 48 - 228 = 804px, so each card is narrower than the screen.
        int itemWidth = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(16) - DisplayUtil.dp2Px(76);
        mRootLayout.getLayoutParams().width = itemWidth;
        mRootLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        RxViewUtil.clicks(mCardView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(AppCategoryFileUrl picture, int position) {
        // Only the first row gets a 16dp left margin, and every other position resets it to zero;
        // this matters because a recycled holder may still carry the first row's margin.
        if (position == 0) {
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(DisplayUtil.dp2Px(16), 0, 0, 0);
        } else {
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, picture.viewUrl, mIvPicture);
    }
}
