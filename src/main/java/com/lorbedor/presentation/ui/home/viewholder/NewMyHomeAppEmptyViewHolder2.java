/*
 * An empty-state row for a home app list that inflates its layout, binds six views, and opens the
 * create-company or join-company screen when the matching text is clicked. bind decides which of
 * the create and join rows show, and which tip text appears, from two OemTypeEnumBiz checks.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class NewMyHomeAppEmptyViewHolder2 extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.tv_create)
    TextView mTvCreate;
    @BindView(R.id.rl_create)
    RelativeLayout mRlCreate;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.rl_join)
    RelativeLayout mRlJoin;

    public NewMyHomeAppEmptyViewHolder2(final ViewGroup parent, MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener onHomeAppActionListener) {
        // The layout is inflated against parent so it gets layout params, but with attachToRoot
        // false, because the RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_my_home_app_empty, parent, false));
        // The bound fields stay null until this call, so the click subscriptions below must come
        // after it.
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mTvCreate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // This starts the screen with the parent's context, which the constructor
                // captured.
                Bundler.createCompanyActivity(false).start(parent.getContext());
            }
        });
        RxViewUtil.clicks(mTvJoin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.joinCompanyActivity().start(parent.getContext());
            }
        });
    }

    /**
     * Worked cases: if isWND is true, both rows are hidden and the tip text is left as it was.
     * Otherwise the join row shows. Then isPrivate true hides the create row and sets the
     * no-create tip, while false shows the create row with the normal tip.
     */
    public void bind() {
        mLlEmpty.setVisibility(View.VISIBLE);

        if (OemTypeEnumBiz.isWND()) {
            mRlCreate.setVisibility(View.GONE);
            mRlJoin.setVisibility(View.GONE);
        } else {
            mRlJoin.setVisibility(View.VISIBLE);

            if (OemTypeEnumBiz.isPrivate()) {
                mRlCreate.setVisibility(View.GONE);
                mTvTips.setText(R.string.new_my_home_app_empty_tips_no_create);
            } else {
                mTvTips.setText(R.string.new_my_home_app_empty_tips);
                mRlCreate.setVisibility(View.VISIBLE);
            }
        }
    }
}
