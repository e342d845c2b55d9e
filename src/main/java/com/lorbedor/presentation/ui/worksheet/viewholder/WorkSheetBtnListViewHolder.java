/*
 * Shows one custom row button in a RecyclerView: an icon, a name and a tinted background, with a
 * greyed look when the button is disabled. The constructor inflates the row, binds the views and
 * subscribes once to item clicks. Those clicks reach the adapter listener with the layout position
 * unless the currently bound button is disabled. bind sets the name, loads a remote icon or falls
 * back to a local one, tints everything with the button's color or the app blue, and applies the
 * disabled style last. mBtn is the state that the click handler and the async icon callback both
 * check.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetBtnListViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvIcon;
    TextView mBtnName;
    LinearLayout mLlBg;

    private final Context mContext;
    private WorkSheetRowBtn mBtn;

    public WorkSheetBtnListViewHolder(ViewGroup viewGroup, final OnRecyclerItemClickListener onRecyclerClickListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_worksheet_btn_list, viewGroup, false));
        mContext = viewGroup.getContext();
        ButterKnife.bind(this, itemView);
        // The subscription lives as long as the holder, so it reads mBtn at click time and sees
        // the most recently bound button.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerClickListener != null && !mBtn.disable) {
                    onRecyclerClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(final WorkSheetRowBtn btn) {
        mBtn = btn;
        mBtnName.setText(btn.name);
        // A non-empty icon loads a remote image with ic_default as placeholder; otherwise a
        // bundled icon is tinted at once.
        if (!TextUtils.isEmpty(btn.icon)) {
            ImageLoader.displayImageWithGlide(mContext, btn.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // The row may have been rebound while the image loaded, so a result for an
                    // earlier button is dropped and cannot replace the current icon.
                    if (mBtn != btn) {
                        return;
                    }
                    mIvIcon.setImageBitmap(bitmap);
                    if (!TextUtils.isEmpty(btn.color)) {
                        ImageUtil.changeImageColor(mIvIcon, Color.parseColor(btn.color));
                    } else {
                        ImageUtil.changeImageColor(mIvIcon, ResUtil.getColorRes(R.color.blue_lorbedor));
                    }
                    // Re-applied because the tint just above overwrites the grey icon that the
                    // call at the end of bind had already set.
                    handleBtnDisableShow(btn);
                }

                @Override
                public void onFailed() {

                }
            });

        } else {
            mIvIcon.setImageResource(R.drawable.ic_custom_actions_blue);
            if (!TextUtils.isEmpty(btn.color)) {
                ImageUtil.changeImageColor(mIvIcon, Color.parseColor(btn.color));
            } else {
                ImageUtil.changeImageColor(mIvIcon, ResUtil.getColorRes(R.color.blue_lorbedor));
            }
        }
        if (!TextUtils.isEmpty(btn.color)) {
            // The background gets the button color at 0.1 alpha via addAlphaByColor;
            // Color.parseColor throws IllegalArgumentException if btn.color is not a parseable
            // color string.
            ImageUtil.changeDrawableColor(mLlBg.getBackground(), Color.parseColor(WorkSheetControlUtils.addAlphaByColor(btn.color, 0.1f)));
            mBtnName.setTextColor(Color.parseColor(btn.color));
        } else {
            ImageUtil.changeDrawableColor(mLlBg.getBackground(), Color.parseColor(WorkSheetControlUtils.addAlphaByColor("#2196f3", 0.1f)));
            mBtnName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        }
        handleBtnDisableShow(btn);
    }

    //禁用按钮
    private void handleBtnDisableShow(WorkSheetRowBtn btn) {
        // Disabled buttons get grey text and a grey icon on an opaque #f5f5f5 background; both
        // branches reset alpha to 1.
        if (btn.disable) {
            mIvIcon.setAlpha(1f);
            mBtnName.setAlpha(1f);
            mBtnName.setTextColor(ResUtil.getColorRes(R.color.worksheet_btn_text_disable));
            ImageUtil.changeDrawableColor(mLlBg.getBackground(), Color.parseColor(WorkSheetControlUtils.addAlphaByColor("#f5f5f5", 1f)));
            try {
                ImageUtil.changeImageColor(mIvIcon, ResUtil.getColorRes(R.color.worksheet_btn_text_disable));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mIvIcon .setAlpha(1f);
            mBtnName.setAlpha(1f);
        }
    }
}
