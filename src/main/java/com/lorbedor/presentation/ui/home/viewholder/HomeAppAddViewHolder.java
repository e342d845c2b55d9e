/*
 * Row built from item_my_home_app_add whose only behavior is a tap that calls addApp on the
 * listener with the project id given at construction. Unlike the V2 row, no group is passed along.
 * The background of mRlBg is tinted once when the holder is created.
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
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class HomeAppAddViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_name)
    TextView mTvName;

    public HomeAppAddViewHolder(ViewGroup container, MyHomeAppOutAdapter.OnHomeAppActionListener onHomeAppActionListener, String projectId) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_my_home_app_add, container, false));
        // Binding has to precede the mRlBg access below, because the fields stay null until then.
        ButterKnife.bind(this, itemView);
        mContext = container.getContext();
        // projectId and the listener are captured at construction, so every tap on this holder
        // reports the same project.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Taps are ignored when no listener was supplied.
                if (onHomeAppActionListener != null) {
                    onHomeAppActionListener.addApp(projectId);
                }
            }
        });
        // Tints the background Drawable with the fixed color parsed from the hex string.
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#f5f5f5"));
    }

    public void bind(HomeApp homeApp) {

    }
}
