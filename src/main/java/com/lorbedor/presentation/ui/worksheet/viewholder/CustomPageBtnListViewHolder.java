/*
 * Renders one button inside a custom page's button grid. bind sets the label, picks an icon URL
 * and then sets the background, overlay, icon and colours according to the parent
 * ComponentButton's style, 1, 2 or 3. Clicks pass three things to the adapter's listener: the
 * outer position fixed at construction, this row's layout position and the button from the latest
 * bind. Icons load asynchronously through Glide and are tinted in the success callback.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class CustomPageBtnListViewHolder  extends RecyclerView.ViewHolder {

    TextView mTvBtn;
    View mViewMengban;
    RelativeLayout mRlBtn;
    ImageView mIvIcon;

    /**
     * This is the button from the latest bind; the click handler passes it to the listener.
     */
    private ComponentButton.ButtonListBean mBtn;
    private final Context mContext;

    /**
     * outPosition is captured once, so it stays the same when this holder is later rebound to
     * another button.
     */
    public CustomPageBtnListViewHolder(ViewGroup itemView, final int outPosition, final CustomPageAdapter.OnBtnClickListener onBtnClickListener) {
        super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_custom_page_btn, itemView, false));
        mContext = itemView.getContext();
        ButterKnife.bind(this, this.itemView);
        RxViewUtil.clicks(this.itemView).subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            if(null != onBtnClickListener){
               onBtnClickListener.onBtnClick(outPosition,getLayoutPosition(),mBtn);
            }
          }
        });
    }

    public void bind(final ComponentButton.ButtonListBean btn, ComponentButton componentButton){
        mBtn = btn;
        mTvBtn.setText(btn.name);
        String iconUrl;
        // A non-empty config.iconUrl wins over btn.icon. For example, config.iconUrl "a" with icon
        // "b" loads "a", while a null config or an empty iconUrl falls back to "b".
        if (mBtn.config != null && !TextUtils.isEmpty(mBtn.config.iconUrl)) {
            iconUrl = mBtn.config.iconUrl;
        } else {
            iconUrl = btn.icon;
        }
        // For any style other than 1, 2 or 3, nothing changes, so the views keep whatever an
        // earlier bind set on this recycled holder.
        switch (componentButton.style) {
            case 1:
                mRlBtn.setBackground(ResUtil.getDrawableRes(R.drawable.shape_custom_btn_rect));
                // Styles 1 and 2 differ only in which background and overlay drawables they use.
                mViewMengban.setVisibility(View.VISIBLE);
                mViewMengban.setBackground(ResUtil.getDrawableRes(R.drawable.sel_custom_btn_rect_mengban));
                if (!TextUtils.isEmpty(iconUrl)) {
                    mIvIcon.setVisibility(View.VISIBLE);
                    ImageLoader.displayImageWithGlide(mContext, iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            mIvIcon.setImageBitmap(bitmap);
                            // On the coloured backgrounds of styles 1 and 2, the loaded icon is
                            // tinted white after the bitmap is set.
                            ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                } else {
                    // With no icon URL the icon view is removed from layout, which also undoes
                    // VISIBLE from an earlier bind.
                    mIvIcon.setVisibility(View.GONE);
                }
                // btn.color must be a string that Color.parseColor accepts, such as "#RRGGBB", or
                // parseColor throws. The tint goes onto the background drawable set just above.
                if (!TextUtils.isEmpty(btn.color)) {
                    ImageUtil.changeDrawableColor(mRlBtn.getBackground(), Color.parseColor(btn.color));
                }
                break;
            case 2:
                mRlBtn.setBackground(ResUtil.getDrawableRes(R.drawable.shape_custom_btn_corners));
                mViewMengban.setVisibility(View.VISIBLE);
                mViewMengban.setBackground(ResUtil.getDrawableRes(R.drawable.sel_custom_btn_corners_mengban));
                if (!TextUtils.isEmpty(iconUrl)) {
                    mIvIcon.setVisibility(View.VISIBLE);
                    ImageLoader.displayImageWithGlide(mContext, iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            mIvIcon.setImageBitmap(bitmap);
                            ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                } else {
                    mIvIcon.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(btn.color)) {
                    ImageUtil.changeDrawableColor(mRlBtn.getBackground(), Color.parseColor(btn.color));
                }
                break;
            case 3:
                mRlBtn.setBackground(ResUtil.getDrawableRes(R.drawable.sel_custom_btn_text_style_bg));
                // Style 3 hides the overlay and puts the colour on the text and the icon instead
                // of the background.
                mViewMengban.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(iconUrl)) {
                    mIvIcon.setVisibility(View.VISIBLE);
                    ImageLoader.displayImageWithGlide(mContext, iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            mIvIcon.setImageBitmap(bitmap);
                            // Without a colour, the loaded icon keeps its own colours.
                            if (!TextUtils.isEmpty(btn.color)) {
                                ImageUtil.changeImageColor(mIvIcon, Color.parseColor(btn.color));
                            }
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                } else {
                    mIvIcon.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(btn.color)) {
                    // parseColor has the same format rule here; an empty colour leaves the text
                    // colour as it was.
                    mTvBtn.setTextColor(Color.parseColor(btn.color));
                }
                break;
            default:
                break;
        }
    }
}
