/*
 * Shows one app as a tile with a name, a tinted icon, a colored background and at most one status
 * badge. The constructor inflates item_my_home_app, fills the four @BindView fields and wires the
 * tap and long-press handlers once. bind(HomeApp) refills the tile each time the holder is reused.
 * The handlers read mHomeApp when the event fires, so they act on the app bound most recently: a
 * tap goes to the listener from MyHomeGroupAppOutV2Adapter, and a long press starts a drag on the
 * given ItemTouchHelper.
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
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class HomeAppV2ViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    /**
     * Set by bind and read by the tap handler and the icon callback. It stays null until the first
     * bind, so a tap before then passes null to onAppClick.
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

    public HomeAppV2ViewHolder(ViewGroup viewGroup, ItemTouchHelper itemSortHelper, MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener onHomeAppActionListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_home_app, viewGroup, false));
        // Fills mIvIcon, mRlBg, mTvName and mTvNew from itemView; bind relies on all four being
        // set.
        ButterKnife.bind(this, itemView);
        mContext = viewGroup.getContext();

        // Subscribed once per holder rather than once per bind, so the null check and the mHomeApp
        // lookup both happen at each tap.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onHomeAppActionListener != null) {
                    onHomeAppActionListener.onAppClick(mHomeApp);
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (itemSortHelper != null) {
                    // Passing this holder lets the helper drag the tile at its current adapter
                    // position. With a null helper, long presses do nothing.
                    itemSortHelper.startDrag(HomeAppV2ViewHolder.this);
                }
            }
        });
    }

    public void bind(HomeApp homeApp) {
        mHomeApp = homeApp;
        mTvName.setText(homeApp.name);
        // A loaded icon is tinted white to sit on the colored tile. The old bitmap is cleared
        // first, and a load that finishes after a later bind() is ignored.
        mIvIcon.setImageDrawable(null);
        ImageLoader.displayImageWithGlide(mContext, homeApp.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap resource) {
                // The comparison is by reference. Rebinding with a different HomeApp object, even
                // one for the same app, discards this bitmap, and the newer bind's own load sets
                // the icon instead.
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
        // Color.parseColor throws IllegalArgumentException on a malformed value such as "red1", so
        // a bad iconColor from the server falls back to the default tile color.
        if (!TextUtils.isEmpty(homeApp.iconColor)) {
            try {
                ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(homeApp.iconColor));
            } catch (IllegalArgumentException e) {
                ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#f5f5f5"));
            }
        } else {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#f5f5f5"));
        }
        // The badges are checked in priority order, so at most one shows. With isGoodsStatus
        // false, the expire badge wins even when fixed or isNew is true. With fixed and isNew both
        // true, the fixed badge shows. Every branch sets visibility, so a recycled tile never
        // keeps the previous app's badge.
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
