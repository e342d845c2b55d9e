/*
 * Holds one worksheet cell in a section's grid. It shows the worksheet name, a marker view only
 * when status is 2, and an icon fetched with Glide and tinted with the section's colour. The
 * constructor binds the views and connects click and long click to the listener. Both report the
 * outer section position given at creation, this cell's layout position and the worksheet last
 * bound. Taps pass mAppWorkSheet as bind stored it, so bind must run before a tap carries a
 * worksheet.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;

import rx.functions.Action1;

public class AppGradeWorksheetListViewHolder extends StickyHeaderGridAdapter.ViewHolder {
    ImageView mIvWorksheetIcon;

    TextView mTvWorksheetName;

    ImageView mIvWorksheetHide;

    RelativeLayout mRootLayout;
    private AppWorkSheet mAppWorkSheet;
    private final Context mContext;

    public int mWidth;

    /**
     * outpos is captured once for the holder's lifetime, and bind never updates it.
     */
    public AppGradeWorksheetListViewHolder(ViewGroup parent, final AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener, final int outpos) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_worksheet_grad_list_inner, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // Width of one cell across three columns with four 8dp gaps (both edges plus two between).
        // For example, on a 1080 px screen where 8dp is 24 px, the result is (1080 - 96) / 3 = 328
        // px. Integer division drops any remainder.
        mWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(8.0F) * 4) / 3;

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onWorkSheetClickListener != null) {
                    // mAppWorkSheet is null until the first bind, and a tap passes whatever was
                    // bound last.
                    onWorkSheetClickListener.onWorkSheetClick(outpos, getLayoutPosition(), mAppWorkSheet);
                }
            }
        });

        // The long-click stream is separate from the click stream and sends the same three values
        // to onWorkSheetLongClick.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onWorkSheetClickListener != null) {
                    onWorkSheetClickListener.onWorkSheetLongClick(outpos, getLayoutPosition(), mAppWorkSheet);
                }
            }
        });

    }

    public void bind(AppWorkSheet appWorkSheet, final String iconColor) {
        // Stored for the click callbacks, which read it when the tap happens.
        mAppWorkSheet = appWorkSheet;
        mTvWorksheetName.setText(appWorkSheet.workSheetName);
        // Any status other than 2 hides the marker, which also resets a recycled cell.
        if (appWorkSheet.status == 2) {
            mIvWorksheetHide.setVisibility(View.VISIBLE);
        } else {
            mIvWorksheetHide.setVisibility(View.GONE);
        }

        // The image loads asynchronously with ic_default as placeholder. onFailed does nothing, so
        // the view is left as the loader has it.
        ImageLoader.displayImageWithGlide(mContext, appWorkSheet.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mIvWorksheetIcon.setImageBitmap(bitmap);
                // The tint is applied after the bitmap is set, so it covers the new image.
                // Color.parseColor needs a colour string such as "#FF8800" and throws
                // IllegalArgumentException for text it cannot parse.
                ImageUtil.changeImageColor(mIvWorksheetIcon, Color.parseColor(iconColor));
            }

            @Override
            public void onFailed() {
            }
        });
    }

}
