/*
 * Shows one cooperation card of posts in a RecyclerView row, in a loading, load-failed or loaded
 * state taken from the card data's status. The constructor inflates the row, binds views through
 * the generated binder, and wires every click handler once. The add button opens the send-post
 * screen, reload and more-action are passed to the adapter's listener, and more-posts and the top
 * count both open the all-post screen, the latter with a filter. bind runs for each item and only
 * switches visibility, except that a loaded card also gets a fresh inner list adapter.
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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.adapter.CardPostDataAdapter;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class CooperationPostCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_add)
    ImageView mIvAdd;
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
    @BindView(R.id.tv_top_num)
    TextView mTvTopNum;
    @BindView(R.id.tv_more_posts)
    DrawableBoundsTextView mTvMorePosts;
    @BindView(R.id.rl_bottom_post)
    RelativeLayout mRlBottomPost;
    @BindView(R.id.ll_post_data_container)
    LinearLayout mLlPostDataContainer;
    @BindView(R.id.ll_root_container)
    LinearLayout mLlRootContainer;

    private final Context mContext;
    private CooperationModelCardData mCardData;

    public CooperationPostCardViewHolder(ViewGroup parent, final NewCooperationCardAdapter.OnPostCardClickListener onPostCardClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cooperation_post_card, parent, false));
        // This must run before the click subscriptions below, which read the bound fields and
        // would otherwise get null views.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        // The subscriptions are made in the constructor, not in bind, so a recycled holder keeps
        // one handler per view instead of adding another on each bind.
        RxViewUtil.clicks(mIvAdd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.newSendPostActivity(1, null, null, NewCooperationFragmentV5.class).start(mContext);
            }
        });

        RxViewUtil.clicks(mTvReload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener may be null, and then a reload tap does nothing.
                if (onPostCardClickListener != null) {
                    onPostCardClickListener.onReload();
                }
            }
        });

        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onPostCardClickListener != null) {
                    // The tapped ImageView itself is handed to the listener.
                    onPostCardClickListener.onMoreClick(mIvMoreAction);
                }
            }
        });

        RxViewUtil.clicks(mTvMorePosts).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.allPostActivity().start(mContext);
            }
        });

        RxViewUtil.clicks(mTvTopNum).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A filter with type 3 is sent to the all-post screen, while the more-posts tap
                // opens the same screen with no filter.
                PostFilter postFilter = new PostFilter();
                postFilter.mFilterType = 3;
                Bundler.allPostActivity().mPostFilter(postFilter).start(mContext);
            }
        });
    }

    /**
     * Statuses 0, 2 and 1 each set the same six views, and the add button and the post container
     * are visible in all three. Any other status changes nothing, so a recycled holder keeps the
     * previous item's state. A null data throws at the status read.
     */
    public void bind(CooperationModelCardData data) {
        this.mCardData = data;
        //加载中
        if (data.mStatus == 0) {
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.VISIBLE);
            mLlPostDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the bottom row's space in the layout while it is
            // hidden.
            mRlBottomPost.setVisibility(View.INVISIBLE);
        }
        //加载失败
        else if (data.mStatus == 2) {
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.GONE);
            mLlPostDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mRlBottomPost.setVisibility(View.INVISIBLE);
        }
        //加载成功
        else if (data.mStatus == 1) {
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.GONE);
            mLlPostDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRlBottomPost.setVisibility(View.VISIBLE);

            // A new layout manager and adapter are installed on every loaded bind, replacing any
            // left from an earlier item.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            CardPostDataAdapter cardPostDataAdapter = new CardPostDataAdapter(data.mDataList);
            mRecyclerView.setAdapter(cardPostDataAdapter);

            // For example, a count of 5 formats top_post_num with 5 and shows it, while 0 hides
            // the view. mTvTopNum is set only in the loaded state, so loading and error cards keep
            // its previous visibility.
            int topNum = data.mTopPostCount;
            if (topNum != 0) {
                mTvTopNum.setText(ResUtil.getStringRes(R.string.top_post_num, topNum));
                mTvTopNum.setVisibility(View.VISIBLE);
            } else {
                mTvTopNum.setVisibility(View.GONE);
            }
        }
    }
}
