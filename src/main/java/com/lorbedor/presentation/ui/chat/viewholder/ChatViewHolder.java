package com.lorbedor.presentation.ui.chat.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.DateUtil;

import org.json.JSONObject;

/**
 * One row of the session list: avatar, name, time of the last message, its text (or the draft),
 * the unread count, or a dot where the group is muted, and the muted icon.
 */
public class ChatViewHolder extends RecyclerView.ViewHolder {

    public ImageView mIvAvatar;
    TextView mTvName;
    TextView mTvTime;
    TextView mTvMessage;
    TextView mTvUnreadCount;
    View mVWeak;
    ImageView mIvNotPush;

    private final Context mContext;

    public ChatViewHolder(ViewGroup parent, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.item_chat_session, parent, false));
        mContext = itemView.getContext();
        mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
        mTvMessage = (TextView) itemView.findViewById(R.id.tv_message);
        mTvUnreadCount = (TextView) itemView.findViewById(R.id.tv_unread_count);
        mVWeak = itemView.findViewById(R.id.v_weak);
        mIvNotPush = (ImageView) itemView.findViewById(R.id.iv_not_push);
    }

    public void bind(Session session, CurUser curUser) {
        setAvatarAndName(session);
        String count = String.valueOf(Math.min(session.count, 99));
        setMsgContent(session, curUser, count);
        boolean isMutedGroup = session.type == 2 && !session.ispush;
        setNotifyViewVisible(isMutedGroup);
        setCountOrWeak(session, session.type == 2 ? isMutedGroup : session.count == 0 && session.weakNum > 0, count);
    }

    /**
     * A system inbox without a name of its own is named by its type.
     */
    public void setAvatarAndName(Session session) {
        String name = session.name;
        if (TextUtils.isEmpty(name) && session.isSysType()) {
            name = mContext.getString(Session.getSystemTextResIdByType(session.type));
        }
        mTvName.setText(name);
        ImageLoader.displayCircleImage(mContext, session.avatar, R.drawable.default_avatar, mIvAvatar);
    }

    /**
     * The draft wins over the last message; in a group the sender is named unless it is the user,
     * and a muted group with unread messages shows their count in front.
     */
    public void setMsgContent(Session session, CurUser curUser, String count) {
        String time = session.msg != null && !TextUtils.isEmpty(session.msg.time) ? session.msg.time : session.createTime;
        mTvTime.setText(TextUtils.isEmpty(time) ? "" : DateUtil.getFormattedDateStr(mContext,
                DateUtil.getDateFromAPI(time, "yyyy-MM-dd HH:mm:ss")));
        String draft = draftText(session.draft);
        if (!TextUtils.isEmpty(draft)) {
            mTvMessage.setText(mContext.getString(R.string.chat_draft_format, draft));
            return;
        }
        String content = session.msg != null && session.msg.msg != null ? new MDStringFormatter(session.msg.msg.con).toString() : "";
        if (session.type == 2 && session.msg != null && session.msg.from != null && !TextUtils.isEmpty(session.msg.from.name)
                && (curUser == null || !TextUtils.equals(curUser.contactId, session.msg.from.id))) {
            content = session.msg.from.name + ": " + content;
        }
        if (session.type == 2 && !session.ispush && session.count > 0) {
            content = mContext.getString(R.string.chat_unread_prefix, count) + content;
        }
        mTvMessage.setText(content);
    }

    public void setNotifyViewVisible(boolean visible) {
        mIvNotPush.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * weakVisible shows a dot in place of the number (a muted group, or only quiet messages).
     */
    public void setCountOrWeak(Session session, boolean weakVisible, String count) {
        if (weakVisible) {
            mTvUnreadCount.setVisibility(View.GONE);
            mVWeak.setVisibility(session.count > 0 || session.weakNum > 0 ? View.VISIBLE : View.GONE);
        } else {
            mVWeak.setVisibility(View.GONE);
            mTvUnreadCount.setVisibility(session.count > 0 ? View.VISIBLE : View.GONE);
            mTvUnreadCount.setText(count);
        }
    }

    /**
     * The draft is stored as JSON with its text under "draft", or as plain text.
     */
    static String draftText(String draft) {
        if (TextUtils.isEmpty(draft)) {
            return null;
        }
        try {
            return new JSONObject(draft).optString("draft", null);
        } catch (Exception e) {
            return draft;
        }
    }
}
