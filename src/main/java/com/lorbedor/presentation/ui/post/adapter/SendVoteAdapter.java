/*
 * Edits the options of a vote draft. Each row shows the option's picture or a camera placeholder,
 * a title field whose edits are written straight back into the Option object, and a delete icon.
 * Picture and delete taps are reported by layout position through OnVoteOptionClickListener.
 * Holders copy that listener when they are created, so it should be set before rows are built. The
 * adapter reads the list it was handed directly, so changes to that list must be followed by the
 * matching notify call.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class SendVoteAdapter extends RecyclerView.Adapter<SendVoteAdapter.VoteOptionViewHolder> {
    private Context mContext;
    private List<PostVote.Option> mOptionList;
    private LayoutInflater mInflater;
    private OnVoteOptionClickListener mVoteOptionClickListener;

    /**
     * The list reference is stored as given; the adapter always reads this same list object.
     */
    public SendVoteAdapter(Context context, List<PostVote.Option> postVoteOptionList) {
        mContext = context;
        mOptionList = postVoteOptionList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public VoteOptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        VoteOptionViewHolder voteOptionViewHolder = new VoteOptionViewHolder(
                mInflater.inflate(R.layout.item_send_vote_option, viewGroup, false));
        voteOptionViewHolder.setOptionClickListener(mVoteOptionClickListener);
        return voteOptionViewHolder;
    }

    @Override
    public void onBindViewHolder(VoteOptionViewHolder voteOptionViewHolder, int i) {
        // Binds the option at adapter index i; the holder may then edit that Option's name in
        // place.
        voteOptionViewHolder.bind(mOptionList.get(i));
    }

    public void setVoteOptionClickListener(OnVoteOptionClickListener voteOptionClickListener) {
        mVoteOptionClickListener = voteOptionClickListener;
    }

    @Override
    public int getItemCount() {
        return mOptionList.size();
    }

    public static class VoteOptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_option_img)
        ImageView mIvOptionImg;
        @BindView(R.id.et_option_title)
        EditText mEtOptionTitle;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        private Context mContext;
        private OnVoteOptionClickListener mOptionClickListener;

        /**
         * Click subscriptions are made once per holder. mOptionClickListener is read at tap time,
         * so setting it later still takes effect.
         */
        public VoteOptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
            RxViewUtil.clicks(mIvDel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOptionClickListener != null) {
                        mOptionClickListener.onOptionDelClick(getLayoutPosition());
                    }
                }
            });
            RxViewUtil.clicks(mIvOptionImg).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOptionClickListener != null) {
                        mOptionClickListener.onOptionPicClick(getLayoutPosition());
                    }
                }
            });
        }

        public void bind(final PostVote.Option option) {
            // The first two rows hide the delete icon but keep its space, so the first two options
            // cannot be removed from this screen; from position 2 on, the icon shows.
            if (getLayoutPosition() == 0 || getLayoutPosition() == 1) {
                mIvDel.setVisibility(View.INVISIBLE);
            } else {
                mIvDel.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(option.thumbnailPic)) {
                mIvOptionImg.setImageResource(R.drawable.ic_camera);
            } else {
                // thumbnailPic is treated as a local file path and turned into a file URI, loaded
                // at 256 by 256.
                ImageLoader.displayImage(mContext, "file://" + option.thumbnailPic, mIvOptionImg, 256, 256);
            }

            // The previous option's watcher is removed before setText. Otherwise setText would
            // fire it and copy the new option's name into the option this recycled row showed
            // before.
            if (mEtOptionTitle.getTag() instanceof TextWatcher) {
                mEtOptionTitle.removeTextChangedListener((TextWatcher) mEtOptionTitle.getTag());
            }
            mEtOptionTitle.setText(option.optionName);
            final TextWatcher tw = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    option.optionName = editable.toString();
                }
            };
            // Added after setText, so loading the text does not trigger a write back into the
            // option.
            mEtOptionTitle.addTextChangedListener(tw);
            // The tag holds the current watcher so the next bind can find and remove it.
            mEtOptionTitle.setTag(tw);
        }

        public void setOptionClickListener(OnVoteOptionClickListener optionClickListener) {
            mOptionClickListener = optionClickListener;
        }
    }

    /**
     * Both callbacks receive the holder's layout position at the moment of the tap.
     */
    public interface OnVoteOptionClickListener {
        void onOptionPicClick(int position);

        void onOptionDelClick(int position);
    }

    public interface OnOptionTextChangedListener {
        void onOptionTextChanged(int position,String optionText);
    }
}
