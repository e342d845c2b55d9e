/*
 * Renders the knowledge card of a cooperation screen in one of three states, loading, load failed
 * or loaded, and connects its buttons. The constructor inflates the card, binds its views and
 * subscribes three click handlers: the more-knowledge text opens the knowledge screen, while the
 * more-action icon and the reload text go to the adapter's listener when one was given. bind reads
 * mStatus from the card data and sets each section's visibility for that state. When loaded with
 * items it installs a new list adapter over at most five nodes, taken through getFiveData.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.cooperation.adapter.CardKnowledgeDataAdapter;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class CooperationKnowledgeCardViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_reload)
    TextView mTvReload;
    @BindView(R.id.ll_load_error)
    LinearLayout mLlLoadError;
    @BindView(R.id.tv_loading)
    TextView mTvLoading;
    @BindView(R.id.tv_more_knowledges)
    DrawableBoundsTextView mTvMoreKnowledges;
    @BindView(R.id.rl_bottom_knowledge)
    RelativeLayout mRlBottomKnowledge;
    @BindView(R.id.ll_knowlege_data_container)
    LinearLayout mLlKnowlegeDataContainer;
    @BindView(R.id.ll_root_container)
    LinearLayout mLlRootContainer;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    private CooperationModelCardData mCardData;

    public CooperationKnowledgeCardViewHolder(ViewGroup parent, final NewCooperationCardAdapter.OnKnowledgeCardClickListener onKnowledgeCardClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cooperation_knowledge_card, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // Subscribed once per holder, after ButterKnife.bind has assigned the views these handlers
        // listen to.
        RxViewUtil.clicks(mTvMoreKnowledges).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.knowledgeActivity().start(mContext);
            }
        });
        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onKnowledgeCardClickListener != null) {
                    onKnowledgeCardClickListener.onMoreClick(mIvMoreAction);
                }
            }
        });
        RxViewUtil.clicks(mTvReload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onKnowledgeCardClickListener != null) {
                    onKnowledgeCardClickListener.onReload();
                }
            }
        });

    }

    public void bind(CooperationModelCardData cardData) {
        mCardData = cardData;
        // status: 0 loading, 2 load failed, 1 loaded
        if (mCardData.mStatus == 0) {
            // Loading shows only the loading text inside the data container; the footer is
            // INVISIBLE rather than GONE, so the card keeps the footer's space.
            mTvLoading.setVisibility(View.VISIBLE);
            mLlKnowlegeDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.GONE);
            mRlBottomKnowledge.setVisibility(View.INVISIBLE);
        } else if (mCardData.mStatus == 2) {
            mTvLoading.setVisibility(View.GONE);
            mLlKnowlegeDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.GONE);
            mRlBottomKnowledge.setVisibility(View.INVISIBLE);
        } else if (mCardData.mStatus == 1) {
            mTvLoading.setVisibility(View.GONE);
            mLlKnowlegeDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mRlBottomKnowledge.setVisibility(View.VISIBLE);
            // A null or empty list shows the empty view in place of the list.
            if (mCardData.mDataList == null || mCardData.mDataList.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mLlEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // A fresh layout manager and adapter are set on every bind, so a recycled holder
                // does not keep showing the previous card's nodes.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                int size = mCardData.mDataList.size();
                ArrayList<Node> dataList;
                // Lists of six or more are cut to their first five; for example 8 nodes show 5,
                // while a list of exactly 5 passes through whole and also shows 5.
                if (size >= 6) {
                    dataList = getFiveData(mCardData.mDataList);
                } else {
                    dataList = mCardData.mDataList;
                }
                CardKnowledgeDataAdapter adapter = new CardKnowledgeDataAdapter(dataList);
                mRecyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Copies the first five nodes into a new list and leaves the card data's list untouched; the
     * caller only reaches here with six or more nodes, so each get(i) is in range.
     */
    private ArrayList<Node> getFiveData(ArrayList<Node> dataList) {
        ArrayList<Node> result = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            result.add(dataList.get(i));
        }
        return result;
    }
}
