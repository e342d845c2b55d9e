/*
 * Shows one chat-message search hit as a list row. The constructor inflates the row layout, binds
 * its views by id and sends taps on the root layout to the ActionListener with the row's position.
 * bind fills in the sender name, an avatar whose placeholder depends on the message type, the
 * message text and a formatted time. Because holders are reused, each field bind writes has to be
 * written on every call, or the row keeps values from an earlier item.
 */
package com.lorbedor.presentation.ui.chat.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.ui.search.viewholder.ActionListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.NewBadgeView;
import com.dalteza.utils.DateUtil;

import java.util.Date;

public class SearchMessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;

    @BindView(R.id.mbtv_unread_count)
    NewBadgeView mMbtvUnreadCount;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_message)
    MyTextViewEx mTvMessage;

    @BindView(R.id.iv_not_push)
    ImageView mIvNotPush;

    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;

    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private final Context mContext;

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the item view
     * itself. The views are bound before the click listener is set, because mLlRoot is null until
     * ButterKnife.bind runs.
     */
    public SearchMessageViewHolder(ViewGroup viewGroup, final ActionListener actionListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_chat, viewGroup, false));
        mContext = viewGroup.getContext();
        ButterKnife.bind(this, itemView);

        // The position is read when the tap happens, not when the listener is created, so a reused
        // holder reports the row it shows now. A null listener makes taps do nothing.
        mLlRoot.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onItemClick(getLayoutPosition());
            }
        });
    }

    /**
     * Delegates with showDivider set to true.
     */
    public void bind(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity model) {
        bind(model, true);
    }

    public void bind(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity model, boolean showDivider) {
        // The mute icon is hidden at the start of every bind, whatever the model holds.
        mIvNotPush.setVisibility(View.GONE);

        // A null model returns here with the name, avatar, message and time left as the previous
        // item set them.
        if (model != null) {
            if (model.from != null) {
                // An empty name is written as an empty string so that a reused row does not keep
                // the previous sender's name.
                if (!TextUtils.isEmpty(model.from.name)) {
                    mTvName.setText(model.from.name);
                } else {
                    mTvName.setText("");
                }
                // Type 1 loads the avatar with the default placeholder and type 2 with the group
                // placeholder. Any other type leaves the avatar image unchanged.
                switch (model.messageType) {
                    case 1:
                        ImageLoader.displayCircleImage(
                                mContext,
                                model.from.avatar,
                                R.drawable.ic_default,
                                mIvAvatar);
                        break;

                    case 2:
                        ImageLoader.displayCircleImage(
                                mContext,
                                model.from.avatar,
                                R.drawable.ic_discussion_group_loading,
                                mIvAvatar);
                        break;
                }
            }
            // 聊天内容
            if (!TextUtils.isEmpty(model.message)) {
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText(model.message);
                // The time is parsed with the pattern "yyyy-MM-dd HH:mm" and then re-formatted by
                // DateUtil. A missing time or an empty formatted result shows an empty but visible
                // time view.
                String timeline = "";
                if (!TextUtils.isEmpty(model.time)) {
                    timeline = model.time;
                }
                String convertedTimeline = "";
                if (!TextUtils.isEmpty(timeline)) {
                    Date originDate = DateUtil.getDateFromAPI(timeline, "yyyy-MM-dd HH:mm");
                    convertedTimeline = DateUtil.getFormattedDateStr(itemView.getContext(), originDate);
                }
                String displayTime = "";
                if (!TextUtils.isEmpty(convertedTimeline)) {
                    displayTime = convertedTimeline;
                }
                mTvTime.setVisibility(View.VISIBLE);
                mTvTime.setText(displayTime);
            } else {
                // Without message text the message and the time are both hidden, even if a time is
                // present.
                mTvMessage.setVisibility(View.GONE);
                mTvTime.setVisibility(View.GONE);
            }
        }
    }
}
