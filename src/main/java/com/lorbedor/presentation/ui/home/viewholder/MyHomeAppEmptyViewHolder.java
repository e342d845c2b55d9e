/*
 * Shows a row with two text actions, one opening the create-company screen and one opening the
 * join-company screen through Bundler. The constructor inflates item_my_home_app_epmty, binds six
 * views and subscribes both actions once, starting the screens from the parent's context.
 * bind(boolean) then sets the root container's height, shows or hides the divider according to the
 * flag, and makes both actions visible.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class MyHomeAppEmptyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_iv_tv)
    RelativeLayout mLlIvTv;
    @BindView(R.id.rl_root_container)
    PercentRelativeLayout mRlRootContainer;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_join_company)
    TextView mTvJoinCompany;
    @BindView(R.id.tv_create_company)
    TextView mTvCreateCompany;

    public MyHomeAppEmptyViewHolder(final ViewGroup viewGroup, final MyHomeAppOutAdapter.OnHomeAppActionListener onHomeAppActionListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_home_app_epmty, viewGroup, false));
        ButterKnife.bind(this, itemView);
        // Subscribing on mTvCreateCompany depends on ButterKnife.bind having filled that field
        // just above, so the two steps must stay in this order.
        RxViewUtil.clicks(mTvCreateCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.createCompanyActivity(false).start(viewGroup.getContext());
            }
        });
        RxViewUtil.clicks(mTvJoinCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.joinCompanyActivity().start(viewGroup.getContext());
            }
        });
    }

    public void bind(boolean onlyHasExtenal) {
        ViewGroup.LayoutParams layoutParams = mRlRootContainer.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mLlContainer.getLayoutParams();
        // With the flag true, the root gets a fixed height from DisplayUtil.dp2Px(400.0F) and the
        // divider shows. With false, the root is set to MATCH_PARENT and the divider is hidden.
        if (onlyHasExtenal) {
            layoutParams.height = DisplayUtil.dp2Px(400.0F);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (onlyHasExtenal) {
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mDivider.setVisibility(View.GONE);
        }
        // Both actions are made visible on every bind, whatever the flag.
        mTvCreateCompany.setVisibility(View.VISIBLE);
        mTvJoinCompany.setVisibility(View.VISIBLE);

    }
}
