/*
 * Row that inflates item_my_home_app_add and, when tapped, asks the supplied listener to add an
 * app to the given project and group. The project id and group are fixed at construction and
 * captured by the click subscription, so a holder reports the same pair no matter how it is later
 * bound. The background of the rl_bg view is tinted once, here.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class HomeAppAddV2ViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_name)
    TextView mTvName;

    public HomeAppAddV2ViewHolder(ViewGroup container, MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener onHomeAppActionListener, String projectId, HomeAppGroup mHomeGroup) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_my_home_app_add, container, false));
        // Must run before mRlBg is read below, because the bound fields are null until then.
        ButterKnife.bind(this, itemView);
        mContext = container.getContext();
        // The listener, projectId and mHomeGroup are captured from the constructor arguments, not
        // read from fields at tap time.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a null listener, taps do nothing.
                if (onHomeAppActionListener != null) {
                    onHomeAppActionListener.addApp(projectId,mHomeGroup);
                }
            }
        });
        // The tint goes onto whatever Drawable the background returns, using the fixed color
        // parsed from the hex string.
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#f5f5f5"));
    }

    public void bind(HomeApp homeApp) {

    }
}
