/*
 * Shows one app as a tile: its name, a white-tinted icon loaded through Glide, a background tinted
 * from iconColor and an expire, fixed or new badge. The constructor inflates item_my_home_app,
 * binds the views and subscribes the tap and long-press handlers once for the holder's life.
 * bind(HomeApp) is called on each reuse, and it stores the app in mHomeApp, which the handlers and
 * the icon callback read later. A tap reports to the listener from MyHomeAppOutAdapter, and a long
 * press starts an ItemTouchHelper drag.
 */
package com.lorbedor.presentation.ui.home.viewholder;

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

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class HomeAppViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    /**
     * Holds the app from the latest bind. It is null before the first bind, so an early tap hands
     * null to onAppClick.
     */
    private HomeApp mHomeApp;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_new)
    TextView mTvNew;

    public HomeAppViewHolder(ViewGroup viewGroup, ItemTouchHelper itemSortHelper, MyHomeAppOutAdapter.OnHomeAppActionListener onHomeAppActionListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_home_app, viewGroup, false));
        // Must run before bind is called, because bind writes to all four @BindView fields.
        ButterKnife.bind(this, itemView);
        mContext = viewGroup.getContext();

        // The handler reads mHomeApp at tap time, not at subscribe time, so it follows whatever
        // app the recycled holder now shows.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onHomeAppActionListener != null) {
                    onHomeAppActionListener.onAppClick(mHomeApp);
                }
            }
        });
        // Starting the drag from a long press lets the user reorder tiles. If no ItemTouchHelper
        // is passed, long presses are ignored.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (itemSortHelper != null) {
                    itemSortHelper.startDrag(HomeAppViewHolder.this);
                }
            }
        });
    }

    public void bind(HomeApp homeApp) {
        mHomeApp = homeApp;
        mTvName.setText(homeApp.name);
        // Tint is applied only after a successful load. A failed load leaves the icon empty.
        mIvIcon.setImageDrawable(null);
        ImageLoader.displayImageWithGlide(mContext, homeApp.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap resource) {
                // Glide may finish after the holder has been rebound to another app. This identity
                // check drops such a stale bitmap so it cannot overwrite the newer app's icon.
                if (mHomeApp != homeApp) {
                    return;
                }
                mIvIcon.setImageBitmap(resource);
                ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
            }

            @Override
            public void onFailed() {

            }
        });
        // An empty, null or malformed iconColor falls back to the light grey default.
        if (!TextUtils.isEmpty(homeApp.iconColor)) {
            try {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", for example
                // "#3366CC". A string it rejects lands in the catch.
                ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(homeApp.iconColor));
            } catch (IllegalArgumentException e) {
                ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#f5f5f5"));
            }
        } else {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#f5f5f5"));
        }
        // Only one badge shows: expired first, then fixed, then new. For example, isGoodsStatus
        // true, fixed false and isNew true gives the new badge. Each branch sets visibility, so a
        // reused tile drops any earlier badge.
        if (!homeApp.isGoodsStatus) {
            mTvNew.setVisibility(View.VISIBLE);
            mTvNew.setBackground(mContext.getResources().getDrawable(R.drawable.shape_app_expire));
            mTvNew.setText(R.string.app_expire);
        } else if (homeApp.fixed) {
            mTvNew.setVisibility(View.VISIBLE);
            mTvNew.setBackground(mContext.getResources().getDrawable(R.drawable.shape_app_fixed));
            mTvNew.setText(R.string.app_fixed);
        } else if (homeApp.isNew) {
            mTvNew.setVisibility(View.VISIBLE);
            mTvNew.setBackground(mContext.getResources().getDrawable(R.drawable.shape_app_new));
            mTvNew.setText(R.string.new_app_tip);
        } else {
            mTvNew.setVisibility(View.GONE);
        }

    }
}
