/*
 * Base RecyclerView holder for one inflated item_message row. The constructor inflates the row and
 * binds its views through ButterKnife. It also makes content links clickable and routes clicks on
 * the row, the content text and the star to an optional ActionListener by layout position. bind
 * sets the star and the formatted time; subclasses call it first, then fill avatar, title and
 * content.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import rx.functions.Action1;

public abstract class MessageBaseViewHolder<T extends MessageBase> extends RecyclerView.ViewHolder {

    public interface ActionListener {
        void onItemClick(int position);

        void onStarClick(int position);
    }

    // Bound by MessageBaseViewHolder$$ViewBinder
    public ImageView mIvAvatar;
    /**
     * Package-private so the binder class in this package can assign it directly.
     */
    ImageView mIvStar;
    TextView mTvTitle;
    TextView mTvTime;
    MyTextViewEx mTvContent;
    NineGridLayout mNglImages;
    LinearLayout mLlOtherContainer;
    MyTextViewEx mTvOriginContent;
    LinearLayout mLlBottomContainer;
    TextView mTvOrigin;
    ImageView mIvComment;

    protected final Context mContext;

    public MessageBaseViewHolder(ViewGroup parent, final ActionListener actionListener) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
        // Must run before any use of the view fields, which stay null until the binder assigns
        // them.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();

        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    // getLayoutPosition is read at click time, so it reflects the latest layout
                    // rather than the position at construction; with a null listener clicks do
                    // nothing.
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });

        // The content text gets its own subscription so taps on it also report onItemClick, the
        // same as taps on the row.
        RxViewUtil.clicks(mTvContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mIvStar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onStarClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(T t) {

        mIvStar.setSelected(t.isFavorite);

        // createTime is parsed with the yyyy-MM-dd HH:mm:ss pattern, and the resulting date is
        // formatted for display using the holder's context.
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext,
                DateUtil.getDateFromAPI(t.createTime, "yyyy-MM-dd HH:mm:ss")));

    }

    public void displayAvatar(int resId) {
        mIvAvatar.setImageResource(resId);
    }

    /**
     * 设置头像
     */
    public void displayAvatar(String avatar) {
        ImageLoader.displayCircleImage(mContext, avatar, R.drawable.default_avatar, mIvAvatar);
    }
}
