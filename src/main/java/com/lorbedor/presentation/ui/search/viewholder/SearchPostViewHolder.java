/*
 * Shows one post from the global search results. The constructor inflates item_search_post, keeps
 * the parent's context, binds the views and sends row taps to the listener with the current layout
 * position. bind fills in the author's avatar and full name, a formatted creation time and the
 * post message.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.search.GlobalSearch.PostsWrapperEntity.PostsEntity;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import rx.functions.Action1;

public class SearchPostViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_time)
    TextView         mTvTime;
    @BindView(R.id.tv_name)
    TextView         mTvName;
    @BindView(R.id.tv_content)
    TextView         mTvContent;

    /**
     * The parent RecyclerView's context, which bind passes to ImageLoader and DateUtil.
     */
    private final Context mContext;

    public SearchPostViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_post, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(PostsEntity model) {
        bind(model, true);
    }

    /**
     * A null model leaves the previous row's content in place. model.account is read without a
     * check, so a non-null model must carry an account.
     */
    public void bind(PostsEntity model, boolean showDivider) {
        if (model == null) {
            return;
        }
        ImageLoader.displayAvatar(mContext, model.account.avatar, mIvAvatar);
        mTvName.setText(model.account.fullName);
        // createTime is parsed with the pattern yyyy-MM-dd HH:mm, and DateUtil then formats the
        // result for display.
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(model.createTime, "yyyy-MM-dd HH:mm")));
        mTvContent.setText(model.postMessage);
    }
}
