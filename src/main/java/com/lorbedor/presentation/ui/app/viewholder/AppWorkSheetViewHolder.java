/*
 * Shows one work sheet as a list row. The constructor inflates the row, binds its views and wires
 * the click and long-click handlers once. bind is then called for each work sheet to fill in the
 * name, the hide marker, the bottom line and the icon. The handlers report the work sheet stored
 * by the latest bind, so a click before any bind passes null.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppWorkSheetViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_worksheet_hide)
    ImageView mIvWorksheetHide;
    @BindView(R.id.line_bottom)
    View mLineBottom;

    /**
     * Set on every bind and read by both click handlers when they fire.
     */
    private AppWorkSheet mAppWorkSheet;
    private final Context mContext;

    /**
     * outpos is fixed when the holder is built and is passed back with every click, while the
     * row's own position comes from getLayoutPosition at click time.
     */
    public AppWorkSheetViewHolder(ViewGroup parent, final AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener,  final int outpos) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_worksheet, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The listener may be null, and taps are then ignored.
                        if (onWorkSheetClickListener != null) {
                            onWorkSheetClickListener.onWorkSheetClick(outpos, getLayoutPosition(), mAppWorkSheet);
                        }
                    }
                });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onWorkSheetClickListener != null) {
                    onWorkSheetClickListener.onWorkSheetLongClick(outpos,getLayoutPosition(),mAppWorkSheet);
                }
            }
        });
    }

    public void bind(final AppWorkSheet appWorkSheet,boolean isShowBottomLine) {
        mLineBottom.setVisibility(isShowBottomLine ? View.VISIBLE : View.GONE);
        mAppWorkSheet = appWorkSheet;
        mTvName.setText(appWorkSheet.workSheetName);

        // Only status 2 shows the hide marker and every other value hides it, so a reused row
        // never keeps a stale marker.
        if (appWorkSheet.status == 2) {
            mIvWorksheetHide.setVisibility(View.VISIBLE);
        } else {
            mIvWorksheetHide.setVisibility(View.GONE);
        }

        // The bitmap is set in the callback rather than by the loader, so the tint below can be
        // applied once the new image is in the view.
        ImageLoader.displayImageWithGlide(mContext, appWorkSheet.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mIvIcon.setImageBitmap(bitmap);
                if (!TextUtils.isEmpty(appWorkSheet.iconColor)) {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot read;
                    // for example "#1E88E5" parses to an opaque blue. An empty or null color skips
                    // tinting.
                    ImageUtil.changeImageColor(mIvIcon, Color.parseColor(appWorkSheet.iconColor));
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }
}
