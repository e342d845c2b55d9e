/*
 * Lists post tags in a RecyclerView, one row per entry in the supplied list, with each tag shown
 * through a formatted string resource. A row click reports the holder's current position together
 * with the tag to the OnPostTagItemClickListener, which each holder receives when it is created.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class PostTagAdapter extends RecyclerView.Adapter<PostTagAdapter.PostTagViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<PostTag> mPostTagList;
    private OnPostTagItemClickListener mPostTagItemClickListener;


    /**
     * Keeps the caller's list reference, so changes to that list show up only after the caller
     * notifies the adapter.
     */
    public PostTagAdapter(Context context, List<PostTag> postTagList) {
        this.mContext = context;
        this.mPostTagList = postTagList;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public PostTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read at creation, so set it before the list first lays out.
        PostTagViewHolder postTagViewHolder = new PostTagViewHolder(mInflater.inflate(R.layout.item_post_tag, parent, false));
        postTagViewHolder.setPostTagItemClickListener(mPostTagItemClickListener);
        return postTagViewHolder;
    }

    @Override
    public void onBindViewHolder(PostTagViewHolder holder, int position) {
        holder.bind(mPostTagList.get(position));
    }

    @Override
    public int getItemCount() {
        // Fails if the list passed to the constructor was null.
        return mPostTagList.size();
    }


    public void setPostTagItemClickListener(OnPostTagItemClickListener postTagItemClickListener) {
        mPostTagItemClickListener = postTagItemClickListener;
    }

    public interface OnPostTagItemClickListener {

        void onTagItemClick(int position, PostTag postTag);

    }

    public static class PostTagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tag_name)
        TextView mTvTagName;
        private Context mContext;
        private OnPostTagItemClickListener mPostTagItemClickListener;


        public PostTagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }

        public void bind(final PostTag postTag) {
            // The tag's mName is placed into the post_tag_format resource instead of being shown
            // as is.
            mTvTagName.setText(mContext.getString(R.string.post_tag_format, postTag.mName));
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mPostTagItemClickListener != null) {
                        // getLayoutPosition is read at click time, so the reported index follows
                        // the row's current place instead of the one at bind time.
                        mPostTagItemClickListener.onTagItemClick(getLayoutPosition(), postTag);
                    }
                }
            });
        }

        public void setPostTagItemClickListener(OnPostTagItemClickListener postTagItemClickListener) {
            mPostTagItemClickListener = postTagItemClickListener;
        }
    }


}
