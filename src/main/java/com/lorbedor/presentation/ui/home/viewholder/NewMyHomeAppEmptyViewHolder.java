/*
 * Shows the home screen's empty card, which offers actions to create or join a company. The
 * constructor binds the views and wires both click actions once; bind only switches the card's
 * content by OEM type. Under isPrivate the create area is hidden and a tip without the create
 * option is shown; otherwise the create area is visible with the general tip.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class NewMyHomeAppEmptyViewHolder extends RecyclerView.ViewHolder {
    TextView mTvJoin;
    TextView mTvCreate;
    RelativeLayout mRlCreate;
    TextView mTvTips;
    LinearLayout mLlEmpty;

    public NewMyHomeAppEmptyViewHolder(final ViewGroup parent, MyHomeAppOutAdapter.OnHomeAppActionListener onHomeAppActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_my_home_app_empty, parent, false));
        ButterKnife.bind(this, itemView);

        // Clicks are subscribed once here rather than in bind, so rebinding a recycled holder adds
        // no extra handlers. Both actions start their activity with the parent's context.
        RxViewUtil.clicks(mTvCreate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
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

    public void bind() {
        // Set visible on every bind, because the holder may be reused.
        mLlEmpty.setVisibility(View.VISIBLE);
        // The tip text and the create area are switched together, so the text never mentions an
        // action that is hidden.
        if (OemTypeEnumBiz.isPrivate()) {
            mRlCreate.setVisibility(View.GONE);
            mTvTips.setText(R.string.new_my_home_app_empty_tips_no_create);
        } else {
            mTvTips.setText(R.string.new_my_home_app_empty_tips);
            mRlCreate.setVisibility(View.VISIBLE);
        }
    }
}
