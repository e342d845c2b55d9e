/*
 * Row holder for the compose-a-post entry in a post list. It inflates the item layout, binds its
 * views through ButterKnife and wires two click streams. A tap on the row starts PostActivity
 * through Bundler with 1 and two nulls, while a tap on the photo icon goes to the listener set by
 * setOnPostActionListener. bind only loads the current user's avatar.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.post.PostActivity;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class AddPostViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView mRivAvatar;
    TextView mTvAddNewPostTips;
    ImageView mIvAddPhotoPost;

    private PostAdapter.OnPostActionListener mOnPostActionListener;
    private Context mContext;

    public AddPostViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_post, parent, false));
        mContext = parent.getContext();
        // This must run before the click subscriptions below, because mIvAddPhotoPost stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.newSendPostActivity(1, null, null, PostActivity.class).start(mContext);
            }
        });

        RxViewUtil.clicks(mIvAddPhotoPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener is read on each click rather than captured here, so it may be set
                // after construction or left unset.
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onAddPhotoClick();
                }
            }
        });
    }

    public void bind(String curUserAvatar) {
        ImageLoader.displayAvatar(mContext, curUserAvatar, mRivAvatar);
    }

    public void setOnPostActionListener(PostAdapter.OnPostActionListener onPostActionListener) {
        mOnPostActionListener = onPostActionListener;
    }
}
