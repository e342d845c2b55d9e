/*
 * Backs a chat message RecyclerView: it maps each SessionMsgEntity to a view type from the sender
 * side, the message type, whether it quotes another message and its unread-divider flag. For each
 * type it inflates a layered bubble layout and binds text, pictures, voice, files, cards,
 * locations or system notices into holders, which expose their views through the nested
 * interfaces. Every full bind first runs a shared pass (time label, fault and error rows,
 * highlight), then a side pass, then a content pass. Partial refreshes arrive as string payloads.
 * Gestures leave through ActionListener, and insertions and unread-divider binds are reported
 * through two small listeners.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorbedor.R;
import com.lorbedor.app.biz.MessageBiz;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.viewholders.ChatBaseViewHolder;
import com.lorbedor.app.viewholders.ChatLeftCardViewHolder;
import com.lorbedor.app.viewholders.ChatLeftFileViewHolder;
import com.lorbedor.app.viewholders.ChatLeftLocationViewHolder;
import com.lorbedor.app.viewholders.ChatLeftMsgViewHolder;
import com.lorbedor.app.viewholders.ChatLeftPicViewHolder;
import com.lorbedor.app.viewholders.ChatLeftVideoVideHolder;
import com.lorbedor.app.viewholders.ChatLeftViewHolder;
import com.lorbedor.app.viewholders.ChatLeftVoiceViewHolder;
import com.lorbedor.app.viewholders.ChatRightCardViewHolder;
import com.lorbedor.app.viewholders.ChatRightFileViewHolder;
import com.lorbedor.app.viewholders.ChatRightLocationViewHolder;
import com.lorbedor.app.viewholders.ChatRightMsgViewHolder;
import com.lorbedor.app.viewholders.ChatRightPicViewHolder;
import com.lorbedor.app.viewholders.ChatRightVideoVideHolder;
import com.lorbedor.app.viewholders.ChatRightViewHolder;
import com.lorbedor.app.viewholders.ChatRightVoiceViewHolder;
import com.lorbedor.app.viewholders.ChatSystemViewHolder;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.MsgLocation;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreFootViewHolder;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.chat.viewholder.ChatGroupCreateViewHolder;
import com.lorbedor.presentation.util.cardloader.ICardLoader;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.QiNiuUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Single messages are inserted at index 0, while the list's other end is read by getLastSinceTime.
 * The extra group-create slot, when present, sits after the last message.
 */
public class ChatActivityAdapter extends BaseLoadMoreRecyclerViewAdapter<SessionMsgEntity, RecyclerView.ViewHolder> {
    /**
     * Payload values recognised by onBindViewHolder, which matches them with equals. They rebind
     * only the highlight background or the picture upload progress instead of the whole item.
     */
    public static final String KEY_REFRESH_BG = "refresh_bg";
    public static final String KEY_UPDATE_IMAGE_PROGRESS = "update_image_progress";

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final CurUser mCurUser;
    /**
     * Pixel size of the square box for ordinary pictures. It is also the requested decode size for
     * emotion images loaded from bundled resources or from plain URLs.
     */
    private final int mChatImageWidth;
    /**
     * Pixel size of the square box given to emotion images before loading. Only images whose key
     * contains "aru" can widen it, to the bitmap's own width.
     */
    private final int mChatBearImageWidth;
    private final ICardLoader mCardLoader;
    private Session mSession;
    private ActionListener mActionListener;
    private OnDataAddedListener mOnDataAddedListener;
    private OnUnReadDividerVisibleListener mOnUnReadDividerVisibleListener; // 未读红线出现的listener
    /**
     * Set by the caller. Together with session type 2 and no more history, it enables the extra
     * group-create slot in getCount and getViewType.
     */
    private final boolean mIsChatInterface;
    /**
     * Card container heights computed once, 176dp for most cards and 192dp for "vote" cards, and
     * applied on every bind in onBindChatItemCard.
     */
    private final int mCardHeightDefault;
    private final int mCardHeightVote;
    /**
     * Holds the background animation of whichever voice holder was bound most recently; each voice
     * bind overwrites it rather than keeping one per holder.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Starts true, so the group-create slot stays hidden until setHasMoreData(false) is called;
     * that setter itself calls no notify method.
     */
    private boolean mHasMoreData = true;

    /**
     * Resolves the dimension and dp values once so every bind reuses them. Listeners are not taken
     * here and come only through the setters.
     */
    public ChatActivityAdapter(Context mContext,
                               Session mSession,
                               CurUser loginInfo,
                               ICardLoader cardLoader,
                               boolean isChatInterface) {
        super(mContext);
        this.mContext = mContext;
        this.mSession = mSession;
        this.mInflater = LayoutInflater.from(mContext);
        this.mCurUser = loginInfo;
        this.mCardLoader = cardLoader;
        mChatImageWidth = mContext.getResources().getDimensionPixelSize(R.dimen.chat_image_width);
        mChatBearImageWidth = mContext.getResources().getDimensionPixelSize(R.dimen.chat_bear_image_width);
        mIsChatInterface = isChatInterface;
        mCardHeightDefault = DisplayUtil.dp2Px(mContext, 176);
        mCardHeightVote = DisplayUtil.dp2Px(mContext, 192);
    }

    /**
     * Footer holder for the load-more row, inflated from its own layout and outside the chat view
     * types.
     */
    @Override
    public BaseLoadMoreFootViewHolder getFootViewHolder(ViewGroup parent) {
        return new ChatFootViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_chat_footview, parent, false), mContext);
    }

    /**
     * Ids come from the position, not the message: position 7 gives "7".hashCode(), which is 55.
     * An item's id therefore changes when rows are inserted above it.
     */
    @Override
    public long getItemId(int position) {
        return String.valueOf(position).hashCode();
    }

    /**
     * Holders receive this listener when createHolder builds them, so holders created before this
     * call keep the value they got then. The adapter's own click handlers read the field at click
     * time instead.
     */
    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    public void setOnDataAddedListener(OnDataAddedListener listener) {
        mOnDataAddedListener = listener;
    }

    public void setOnUnReadDividerVisibleListener(OnUnReadDividerVisibleListener listener) {
        mOnUnReadDividerVisibleListener = listener;
    }

    public void setHasMoreData(boolean mHasMoreData) {
        this.mHasMoreData = mHasMoreData;
    }

    /**
     * Delegates the list addition and its notification to the base adapter, then informs the
     * data-added listener.
     */
    @Override
    public void addData(List<SessionMsgEntity> dataList) {
        super.addData(dataList);

        if (mOnDataAddedListener != null) {
            mOnDataAddedListener.onDataAdded();
        }
    }

    /**
     * True prepends the batch at index 0; false appends it. For an append the insert start is the
     * new size minus the batch size: 20 existing items plus 5 new gives
     * notifyItemRangeInserted(20, 5).
     */
    public void addData(List<SessionMsgEntity> data, boolean isATIOrInPager) {
        if (isATIOrInPager) {
            getDataList().addAll(0, data);
            notifyItemRangeInserted(0, data.size());
        } else {
            getDataList().addAll(data);
            notifyItemRangeInserted(getDataList().size() - data.size(), data.size());
        }

        if (mOnDataAddedListener != null) {
            mOnDataAddedListener.onDataAdded();
        }
    }

    /**
     * A single message always goes to index 0, the same end that getFirstSinceTime reads.
     */
    @Override
    public void addData(SessionMsgEntity data) {
        getDataList().add(0, data);
        notifyItemInserted(0);

        if (mOnDataAddedListener != null) {
            mOnDataAddedListener.onDataAdded();
        }
    }

    /**
     * View type ids. TYPE_SYSTEM (0) is also what getViewType returns when no case matches. Every
     * left type has an unread twin built with the unread container; right types have none.
     */
    private static final int TYPE_SYSTEM = 0;
    private static final int TYPE_LEFT_MSG = 1;
    private static final int TYPE_LEFT_MSG_UNREAD = 2;
    private static final int TYPE_LEFT_MSG_REFER_UNREAD = 3;
    private static final int TYPE_LEFT_MSG_REFER = 4;
    private static final int TYPE_LEFT_PIC = 5;
    private static final int TYPE_LEFT_PIC_UNREAD = 6;
    private static final int TYPE_LEFT_VOICE = 7;
    private static final int TYPE_LEFT_VOICE_UNREAD = 10;
    private static final int TYPE_LEFT_FILE = 11;
    private static final int TYPE_LEFT_FILE_UNREAD = 12;
    private static final int TYPE_LEFT_CARD = 13;
    private static final int TYPE_LEFT_CARD_UNREAD = 14;
    private static final int TYPE_LEFT_VIDEO = 15;
    private static final int TYPE_LEFT_VIDEO_UNREAD = 16;
    private static final int TYPE_LEFT_LOCATION = 17;
    private static final int TYPE_LEFT_LOCATION_UNREAD = 18;
    private static final int TYPE_RIGHT_MSG = 19;
    private static final int TYPE_RIGHT_MSG_REFER = 20;
    private static final int TYPE_RIGHT_PIC = 21;
    private static final int TYPE_RIGHT_VOICE = 22;
    private static final int TYPE_RIGHT_FILE = 23;
    private static final int TYPE_RIGHT_CARD = 24;
    private static final int TYPE_RIGHT_VIDEO = 25;
    private static final int TYPE_RIGHT_LOCATION = 26;
    private static final int TYPE_GROUP_CREATE = 27;

    /**
     * Plain bubble with no system row, unread divider, voice container or card container.
     */
    private View getItemView(ViewGroup parent, boolean leftOrRight, @LayoutRes int layout) {
        return getItemView(parent, leftOrRight, false, false, false, false, layout);
    }

    /**
     * Like getItemView but with the card-shaped inner container; used for cards, videos and
     * locations.
     */
    private View getCardItemView(ViewGroup parent, boolean leftOrRight, @LayoutRes int layout) {
        return getItemView(parent, leftOrRight, false, false, false, true, layout);
    }

    /**
     * Unread-divider variant. The card flag selects the card inner container for card, video and
     * location types.
     */
    private View getUnreadItemView(ViewGroup parent, boolean leftOrRight, boolean card, @LayoutRes int layout) {
        return getItemView(parent, leftOrRight, false, true, false, card, layout);
    }

    /**
     * Voice variant. The voice flag only changes the left inner container; right voice bubbles use
     * the normal right container.
     */
    private View getVoiceItemView(ViewGroup parent, boolean leftOrRight, boolean unread, @LayoutRes int layout) {
        return getItemView(parent, leftOrRight, false, unread, true, false, layout);
    }

    /**
     * Builds an item in three layers: an outer row container, an inner side container added as its
     * child, and the content layout inflated into the inner container's rl_message view. A true
     * leftOrRight means the right side, the current user's own messages.
     */
    private View getItemView(ViewGroup parent,
                             boolean leftOrRight,
                             boolean systemMsg,
                             boolean unread,
                             boolean voice,
                             boolean card,
                             @LayoutRes int layout) {
        ViewGroup contaner = (ViewGroup) mInflater.inflate(
                leftOrRight ? R.layout.item_chat_msg_container : R.layout.item_chat_msg_container_left, parent, false);

        // The unread container replaces the side-specific outer container for both sides. From
        // then on the side is expressed only by the inner container.
        if (unread) {
            contaner = (ViewGroup) mInflater.inflate(R.layout.item_chat_msg_container_unread, parent, false);
        }

        if (systemMsg) {
            // System rows get no inner container and ignore the layout argument; createHolder
            // passes 0 for it.
            contaner.addView(mInflater.inflate(R.layout.item_chat_system, null), unread ? 2 : 1);
        } else {
            int containerLayout;
            if (leftOrRight) {
                containerLayout = R.layout.item_chat_msg_right_container;
            } else {
                if (voice) {
                    containerLayout = R.layout.item_chat_msg_left_container_voice;
                } else {
                    containerLayout = R.layout.item_chat_msg_left_container;
                }
            }
            // Inflated with a null root, so the layout's own root layout params are not applied.
            // addView then gives the view the container's default params.
            View container = mInflater.inflate(containerLayout, null);

            if (card) {
                container = mInflater.inflate(leftOrRight ? R.layout.item_chat_msg_right_container_card : R.layout.item_chat_msg_left_container_card, null);
            }
            // Inserted at child index 2 in the unread container and at index 1 otherwise. These
            // indexes depend on how many children each outer layout already holds, so editing
            // those layouts means revisiting them.
            contaner.addView(container, unread ? 2 : 1);
            // Every inner container, the card ones included, must contain an rl_message
            // LimitedRelativeLayout; otherwise this cast or the inflate below fails.
            LimitedRelativeLayout llMessage = (LimitedRelativeLayout) contaner.findViewById(R.id.rl_message);
            mInflater.inflate(layout, llMessage, true);
        }
        return contaner;
    }

    /**
     * The group-create slot has no SessionMsgEntity, so the method returns before getItem. The
     * shared pass runs first, then the side pass, then the content pass. For outgoing pictures,
     * bindChatPicProgress runs before onBindRightItem, which leaves the spinner untouched for type
     * 2.
     */
    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position); // 每个item对应的viewtype
        if (viewType == TYPE_GROUP_CREATE) {
            return;
        }
        SessionMsgEntity item = getItem(position);
        SessionMsgEntity nextItem = null;
        // position + 1 is checked against the data list size, so the last message gets a null
        // nextItem and the group-create slot is never used as one.
        if (position + 1 < getDataList().size()) {
            nextItem = getItem(position + 1);
        }
        onBindBaseItem((ChatBaseViewHolder) holder, item, nextItem, position);
        switch (viewType) {
            case TYPE_SYSTEM:
                onBindSystemItem((ChatSystemViewHolder) holder, item);
                break;
            case TYPE_LEFT_MSG:
            case TYPE_LEFT_MSG_UNREAD:
            case TYPE_LEFT_MSG_REFER_UNREAD:
            case TYPE_LEFT_MSG_REFER:
                onBindLeftItem((ChatLeftViewHolder) holder, item);
                onBindChatItemMsg((ChatLeftMsgViewHolder) holder, item, position);
                break;
            case TYPE_LEFT_PIC:
            case TYPE_LEFT_PIC_UNREAD:
                onBindLeftItem((ChatLeftViewHolder) holder, item);
                onBindChatItemPic((ChatLeftPicViewHolder) holder, item);
                break;
            case TYPE_LEFT_VOICE:
            case TYPE_LEFT_VOICE_UNREAD:
                onBindLeftItem((ChatLeftViewHolder) holder, item);
                onBindChatItemVoice((ChatLeftVoiceViewHolder) holder, item, false);
                break;
            case TYPE_LEFT_FILE_UNREAD:
            case TYPE_LEFT_FILE:
                onBindLeftItem((ChatLeftViewHolder) holder, item);
                onBindChatItemFile((ChatLeftFileViewHolder) holder, item);
                break;
            case TYPE_LEFT_CARD_UNREAD:
            case TYPE_LEFT_CARD:
                onBindLeftItem((ChatLeftViewHolder) holder, item);
                onBindChatItemCard((ChatLeftCardViewHolder) holder, item);
                break;
            case TYPE_LEFT_VIDEO:
            case TYPE_LEFT_VIDEO_UNREAD:
                onBindLeftItem((ChatLeftViewHolder) holder, item);
                onBindChatItemVideo((ChatLeftVideoVideHolder) holder, item);
                break;
            case TYPE_LEFT_LOCATION_UNREAD:
            case TYPE_LEFT_LOCATION:
                onBindLeftItem((ChatLeftViewHolder) holder, item);
                onBindChatItemLocation((ChatLeftLocationViewHolder) holder, item);
                break;
            case TYPE_RIGHT_MSG:
            case TYPE_RIGHT_MSG_REFER:
                onBindRightItem((ChatRightViewHolder) holder, item);
                onBindChatItemMsg((ChatRightMsgViewHolder) holder, item, position);
                break;
            case TYPE_RIGHT_PIC:
                bindChatPicProgress((ChatRightViewHolder) holder, item);
                onBindRightItem((ChatRightViewHolder) holder, item);
                onBindChatItemPic((ChatRightPicViewHolder) holder, item);
                break;
            case TYPE_RIGHT_VOICE:
                onBindRightItem((ChatRightViewHolder) holder, item);
                onBindChatItemVoice((ChatRightVoiceViewHolder) holder, item, true);
                break;
            case TYPE_RIGHT_FILE:
                onBindRightItem((ChatRightViewHolder) holder, item);
                onBindChatItemFile((ChatRightFileViewHolder) holder, item);
                break;
            case TYPE_RIGHT_CARD:
                onBindRightItem((ChatRightViewHolder) holder, item);
                onBindChatItemCard((ChatRightCardViewHolder) holder, item);
                break;
            case TYPE_RIGHT_VIDEO:
                onBindRightItem((ChatRightViewHolder) holder, item);
                onBindChatItemVideo((ChatRightVideoVideHolder) holder, item);
                break;
            case TYPE_RIGHT_LOCATION:
                onBindRightItem((ChatRightViewHolder) holder, item);
                onBindChatItemLocation((ChatRightLocationViewHolder) holder, item);
                break;
        }
    }

    /**
     * An empty payload list means a full bind through the base class. Otherwise each payload is
     * applied on its own, so several payloads in one call all take effect.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (payload.equals(KEY_UPDATE_IMAGE_PROGRESS)) {
                    // Progress payloads for non-picture rows are ignored. For outgoing pictures
                    // the sending spinner is recomputed as well, since reaching percent 1 switches
                    // from the overlay to the spinner.
                    if (!(getItemViewType(position) == TYPE_LEFT_PIC || getItemViewType(position) == TYPE_RIGHT_PIC)) {
                        continue;
                    }
                    if (getItemViewType(position) == TYPE_RIGHT_PIC) {
                        bindChatPicProgress((ChatRightViewHolder) holder, getDataList().get(position));
                    }
                    // Both picture holders are cast to IChatPic here. While sendStatus is -1 and
                    // percent is below 1, the overlay shows the truncated percentage: 0.456 gives
                    // 45%. At 1, or in any other status, the overlay is hidden.
                    IChatPic iChatPic = (IChatPic) holder;
                    double percent = getDataList().get(position).msg.fileEntity.percent;
                    if (getDataList().get(position).sendStatus == -1 && percent != 1) {
                        if (!iChatPic.getProgressLayout().isShown()) {
                            iChatPic.getProgressLayout().setVisibility(View.VISIBLE);
                        }
                        // The percentage text is written on every progress payload.
                        iChatPic.getProgressTextView().setText((int) (percent * 100) + "%");
                    } else {
                        iChatPic.getProgressLayout().setVisibility(View.GONE);
                    }
                } else if (payload.equals(KEY_REFRESH_BG)) {
                    // Rows whose view type is -100 are skipped before the ChatBaseViewHolder cast
                    // below.
                    if (getItemViewType(position) == -100) continue;

                    ChatBaseViewHolder baseViewHolder = (ChatBaseViewHolder) holder;
                    SessionMsgEntity item = getItem(position);
                    setItemHighlightBG(baseViewHolder, item.highlightBg);
                }
            }
        }
    }

    /**
     * Spinner for outgoing pictures. It is visible only while sendStatus is -1 and the upload
     * percent is exactly 1, which is when the progress overlay has been hidden; every other case
     * hides it.
     */
    private void bindChatPicProgress(ChatRightViewHolder chatBearViewHolder, SessionMsgEntity item) {
        if (item.sendStatus == -1) {
            if (item.msg.fileEntity.percent == 1) {
                chatBearViewHolder.pbSending.setVisibility(View.VISIBLE);
            } else {
                chatBearViewHolder.pbSending.setVisibility(View.GONE);
            }
        } else {
            chatBearViewHolder.pbSending.setVisibility(View.GONE);
        }
    }

    /**
     * Each view type maps to one layout recipe and one holder class, and the unread variants reuse
     * the holder classes of their plain twins. An unrecognised viewType returns null. The
     * group-create holder is built from the parent directly and reads mSession.ispost only at
     * creation.
     */
    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_SYSTEM:
                view = getItemView(parent, false, true, false, false, false, 0);
                viewHolder = new ChatSystemViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_MSG:
                view = getItemView(parent, false, R.layout.item_chat_msg_text);
                viewHolder = new ChatLeftMsgViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_MSG_UNREAD:
                view = getUnreadItemView(parent, false, false, R.layout.item_chat_msg_text);
                viewHolder = new ChatLeftMsgViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_MSG_REFER_UNREAD:
                view = getUnreadItemView(parent, false, false, R.layout.item_chat_msg_refer);
                viewHolder = new ChatLeftMsgViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_MSG_REFER:
                view = getItemView(parent, false, R.layout.item_chat_msg_refer);
                viewHolder = new ChatLeftMsgViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_PIC:
                view = getItemView(parent, false, R.layout.item_chat_msg_pic);
                viewHolder = new ChatLeftPicViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_PIC_UNREAD:
                view = getUnreadItemView(parent, false, false, R.layout.item_chat_msg_pic);
                viewHolder = new ChatLeftPicViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_VOICE:
                view = getVoiceItemView(parent, false, false, R.layout.item_chat_msg_left_voice);
                viewHolder = new ChatLeftVoiceViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_VOICE_UNREAD:
                view = getVoiceItemView(parent, false, true, R.layout.item_chat_msg_left_voice);
                viewHolder = new ChatLeftVoiceViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_FILE:
                view = getItemView(parent, false, R.layout.item_chat_msg_file);
                viewHolder = new ChatLeftFileViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_FILE_UNREAD:
                view = getUnreadItemView(parent, false, false, R.layout.item_chat_msg_file);
                viewHolder = new ChatLeftFileViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_CARD:
                view = getCardItemView(parent, false, R.layout.item_chat_msg_card);
                viewHolder = new ChatLeftCardViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_CARD_UNREAD:
                view = getUnreadItemView(parent, false, true, R.layout.item_chat_msg_card);
                viewHolder = new ChatLeftCardViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_VIDEO:
                view = getCardItemView(parent, false, R.layout.item_chat_msg_video_left);
                viewHolder = new ChatLeftVideoVideHolder(view, mActionListener);
                break;
            case TYPE_LEFT_VIDEO_UNREAD:
                view = getUnreadItemView(parent, false, true, R.layout.item_chat_msg_video_left);
                viewHolder = new ChatLeftVideoVideHolder(view, mActionListener);
                break;
            case TYPE_LEFT_LOCATION:
                view = getCardItemView(parent, false, R.layout.item_chat_msg_location);
                viewHolder = new ChatLeftLocationViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_LOCATION_UNREAD:
                view = getUnreadItemView(parent, false, true, R.layout.item_chat_msg_location);
                viewHolder = new ChatLeftLocationViewHolder(view, mActionListener);
                break;
            case TYPE_RIGHT_MSG:
                view = getItemView(parent, true, R.layout.item_chat_msg_text);
                viewHolder = new ChatRightMsgViewHolder(view, mActionListener);
                break;
            case TYPE_RIGHT_MSG_REFER:
                view = getItemView(parent, true, R.layout.item_chat_msg_refer);
                viewHolder = new ChatRightMsgViewHolder(view, mActionListener);
                break;
            case TYPE_RIGHT_PIC:
                view = getItemView(parent, true, R.layout.item_chat_msg_pic);
                viewHolder = new ChatRightPicViewHolder(view, mActionListener);
                break;
            case TYPE_RIGHT_VOICE:
                view = getItemView(parent, true, R.layout.item_chat_msg_right_voice);
                viewHolder = new ChatRightVoiceViewHolder(view, mActionListener);
                break;
            case TYPE_RIGHT_FILE:
                view = getItemView(parent, true, R.layout.item_chat_msg_file);
                viewHolder = new ChatRightFileViewHolder(view, mActionListener);
                break;
            case TYPE_RIGHT_CARD:
                view = getCardItemView(parent, true, R.layout.item_chat_msg_card);
                viewHolder = new ChatRightCardViewHolder(view, mActionListener);
                break;
            case TYPE_RIGHT_VIDEO:
                view = getCardItemView(parent, true, R.layout.item_chat_msg_video);
                viewHolder = new ChatRightVideoVideHolder(view, mActionListener);
                break;
            case TYPE_RIGHT_LOCATION:
                view = getCardItemView(parent, true, R.layout.item_chat_msg_location);
                viewHolder = new ChatRightLocationViewHolder(view, mActionListener);
                break;
            case TYPE_GROUP_CREATE:
                viewHolder = new ChatGroupCreateViewHolder(parent, mActionListener, mSession.ispost);
                break;
        }
        return viewHolder;
    }

    /**
     * Clears image loads on the avatar, picture, video thumbnail and map views, so a reused holder
     * does not receive a late image from its old message. Card holders only drop their type image.
     * A holder can match several of these checks.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ChatLeftViewHolder) {
            ChatLeftViewHolder chatVH = (ChatLeftViewHolder) holder;
            ImageLoader.glideClear(mContext, chatVH.ivAvatar);
        }

        if (holder instanceof IChatPic) {
            IChatPic imgViewHolder = (IChatPic) holder;
            ImageLoader.glideClear(mContext, imgViewHolder.getShapedDraweeView());
        }

        if (holder instanceof IChatVideo) {
            IChatVideo imgViewHolder = (IChatVideo) holder;
            ImageLoader.glideClear(mContext, imgViewHolder.getShapedDraweeView());
        }

        if (holder instanceof ICharLocation) {
            ICharLocation imgViewHolder = (ICharLocation) holder;
            ImageLoader.glideClear(mContext, imgViewHolder.getIvMap());
        }

        if (holder instanceof IChatCard) {
            IChatCard imgViewHolder = (IChatCard) holder;
            imgViewHolder.getIvType().setImageResource(0);
        }
    }

    /**
     * The extra slot is appended only when no more history will load, this adapter is the chat
     * interface and the session type is 2. getViewType maps that slot to TYPE_GROUP_CREATE.
     */
    @Override
    public int getCount() {
        // 群聊创建卡片单独计算
        int count = getDataList().size();
        if (!mHasMoreData && mIsChatInterface && mSession.type == 2) {
            return count + 1;
        }
        return count;
    }

    /**
     * The group-create slot is the last data slot: getItemCount() minus 2 when isShowLoadMore() is
     * true, minus 1 otherwise. If getItemCount() is 12 with the load-more row shown, the card is
     * at position 10.
     */
    @Override
    public int getViewType(int position) {
        // 群聊创建卡片单独计算
        if (!mHasMoreData && mIsChatInterface && position == getItemCount() - (isShowLoadMore() ? 2 : 1) && mSession.type == 2) {
            return TYPE_GROUP_CREATE;
        }
        SessionMsgEntity entity = getItem(position);
        int viewType = 0;
        // System entries keep viewType 0. Otherwise an entry is outgoing when its sender id equals
        // the current user's contactId, and outgoing types never use unread variants. An
        // entity.type not listed in the switch leaves typeValue at 0, which renders as
        // TYPE_SYSTEM.
        if (!entity.isSysType()) {
            int typeValue = 0;
            if (mCurUser.contactId.equals(entity.from.id)) {
                switch (entity.type) {
                    case 1:
                        //文本(添加引用处理)
                        if (entity.refer != null && entity.refer.user != null && !TextUtils.isEmpty(entity.refer.msg)) {
                            typeValue = TYPE_RIGHT_MSG_REFER;
                        } else {
                            typeValue = TYPE_RIGHT_MSG;
                        }
                        break;
                    case 2:
                        typeValue = TYPE_RIGHT_PIC;
                        break;
                    case 3:
                        typeValue = TYPE_RIGHT_VOICE;
                        break;
                    case 4:
                        typeValue = TYPE_RIGHT_FILE;
                        break;
                    case 5:// 卡片
                        // md values post, task, worksheetrow, calendar and vote get the card
                        // layout. An empty md or any other value falls back to the file layout,
                        // which onBindChatItemFile labels by md.
                        if (TextUtils.isEmpty(entity.msgCard.md)) {
                            typeValue = TYPE_RIGHT_FILE;
                        } else {
                            switch (entity.msgCard.md) {
                                case "post":
                                case "task":
                                case "worksheetrow":
                                case "calendar":
                                case "vote":
                                    typeValue = TYPE_RIGHT_CARD;
                                    break;
                                default:
                                    typeValue = TYPE_RIGHT_FILE;
                                    break;
                            }
                        }
                        break;
                    case 6:
                        typeValue = TYPE_RIGHT_LOCATION;
                        break;
                    // Type 7 uses the file layout as well.
                    case 7:
                        typeValue = TYPE_RIGHT_FILE;
                        break;
                }
                viewType = typeValue;
            } else {
                // Incoming messages mirror the outgoing mapping. Each picks its unread twin when
                // showUnReadDivider is set, and createHolder builds that twin with the unread
                // container.
                switch (entity.type) {
                    case 1:
                        //文本(添加引用处理)
                        if (entity.refer != null && entity.refer.user != null && !TextUtils.isEmpty(entity.refer.msg)) {
                            if (entity.showUnReadDivider) {
                                typeValue = TYPE_LEFT_MSG_REFER_UNREAD;
                            } else {
                                typeValue = TYPE_LEFT_MSG_REFER;
                            }
                        } else {
                            if (entity.showUnReadDivider) {
                                typeValue = TYPE_LEFT_MSG_UNREAD;
                            } else {
                                typeValue = TYPE_LEFT_MSG;
                            }
                        }
                        break;
                    case 2:
                        if (entity.showUnReadDivider) {
                            typeValue = TYPE_LEFT_PIC_UNREAD;
                        } else {
                            typeValue = TYPE_LEFT_PIC;
                        }
                        break;
                    case 3:
                        if (entity.showUnReadDivider) {
                            typeValue = TYPE_LEFT_VOICE_UNREAD;
                        } else {
                            typeValue = TYPE_LEFT_VOICE;
                        }
                        break;
                    case 4:
                        if (entity.showUnReadDivider) {
                            typeValue = TYPE_LEFT_FILE_UNREAD;
                        } else {
                            typeValue = TYPE_LEFT_FILE;
                        }
                        break;
                    case 7:
                        if (entity.showUnReadDivider) {
                            typeValue = TYPE_LEFT_FILE_UNREAD;
                        } else {
                            typeValue = TYPE_LEFT_FILE;
                        }
                        break;
                    case 5:// 卡片
                        if (TextUtils.isEmpty(entity.msgCard.md)) {
                            if (entity.showUnReadDivider) {
                                typeValue = TYPE_LEFT_FILE_UNREAD;
                            } else {
                                typeValue = TYPE_LEFT_FILE;
                            }
                        } else {
                            switch (entity.msgCard.md) {
                                case "post":
                                case "task":
                                case "worksheetrow":
                                case "calendar":
                                case "vote":
                                    if (entity.showUnReadDivider) {
                                        typeValue = TYPE_LEFT_CARD_UNREAD;
                                    } else {
                                        typeValue = TYPE_LEFT_CARD;
                                    }
                                    break;
                                default:
                                    if (entity.showUnReadDivider) {
                                        typeValue = TYPE_LEFT_FILE_UNREAD;
                                    } else {
                                        typeValue = TYPE_LEFT_FILE;
                                    }
                                    break;
                            }
                        }
                        break;
                    // Incoming locations use the unread variant when showUnReadDivider is set.
                    case 6:
                        if (entity.showUnReadDivider) {
                            typeValue = TYPE_LEFT_LOCATION_UNREAD;
                        } else {
                            typeValue = TYPE_LEFT_LOCATION;
                        }
                        break;
                }
                viewType = typeValue;
            }
        }
        return viewType;
    }

    /**
     * Title and address are reset to empty when missing, so a recycled holder does not keep the
     * previous message's text. The map image is requested with lat and lng converted by
     * Double.valueOf.
     */
    private void onBindChatItemLocation(ICharLocation viewHolder, SessionMsgEntity item) {
        if (item.msgLocation != null) {
            MsgLocation msgLocation = item.msgLocation;
            if (!TextUtils.isEmpty(msgLocation.title)) {
                viewHolder.getTvTitle().setText(msgLocation.title);
            } else {
                viewHolder.getTvTitle().setText("");
            }
            if (!TextUtils.isEmpty(msgLocation.address)) {
                viewHolder.getTvTvAddress().setText(msgLocation.address);
            } else {
                viewHolder.getTvTvAddress().setText("");
            }
            ImageLoader.displayChatMapView(mContext, Double.valueOf(msgLocation.lat), Double.valueOf(msgLocation.lng), msgLocation.title, viewHolder.getIvMap());
        }
    }

    /**
     * Sizes the container from the video's aspect ratio. Equal sides give a 144dp square.
     * Otherwise the longer side is fixed at 180dp and the shorter side scales by the ratio, with a
     * 90dp floor. For example, 1080x1920 gives 180dp tall by about 101dp wide, while 400x1600
     * gives 45dp, raised to 90dp.
     */
    private void onBindChatItemVideo(IChatVideo viewHolder, SessionMsgEntity item) {
        if (item.msg.fileEntity != null) {
            MsgFileEntity msgFileEntity = item.msg.fileEntity;
            int defaultWidthAndHeigh = DisplayUtil.dp2Px(mContext, 144);
            int maxWidth = DisplayUtil.dp2Px(mContext, 180);
            int minWidth = DisplayUtil.dp2Px(mContext, 90);
            ViewGroup.LayoutParams layoutParams = viewHolder.getRlContainer().getLayoutParams();
            if (msgFileEntity.videoWidth == msgFileEntity.videoHeight) { // 正方形
                layoutParams.width = defaultWidthAndHeigh;
                layoutParams.height = defaultWidthAndHeigh;
            } else if (msgFileEntity.videoWidth < msgFileEntity.videoHeight) { // 长视频  宽<高
                layoutParams.height = maxWidth;
                // The string round trip converts both sides to doubles, so the ratio is computed
                // in floating point: 1080 over 1920 gives 0.5625.
                double width = Double.parseDouble(maxWidth * (Double.parseDouble(msgFileEntity.videoWidth + ".0") / Double.parseDouble(msgFileEntity.videoHeight + ".0")) + "");
                if (width < minWidth) {
                    width = minWidth;
                }
                layoutParams.width = (int) width;
            } else {  // 宽视频
                layoutParams.width = maxWidth;
                double height = Double.parseDouble(maxWidth * (Double.parseDouble(msgFileEntity.videoHeight + ".0") / Double.parseDouble(msgFileEntity.videoWidth + ".0")) + "");
                if (height < minWidth) {
                    height = minWidth;
                }
                layoutParams.height = (int) height;
            }
            viewHolder.getRlContainer().setLayoutParams(layoutParams);
            ImageLoader.displayImageWithGlide(mContext, item.msg.fileEntity.video_pic, R.drawable.ic_default, viewHolder.getShapedDraweeView());
            // videoDuration is parsed as a decimal and multiplied by 1000 before formatting, so
            // "12.5" becomes 12500. The text is set only when the string is non-empty.
            if (!TextUtils.isEmpty(item.msg.fileEntity.videoDuration)) {
                viewHolder.getTvDuration().setText(DateUtil.durationToTime((int) (Double.parseDouble(item.msg.fileEntity.videoDuration) * 1000)));
            }
        }
    }

    /**
     * A null msg clears the text. Otherwise con is formatted by MDStringFormatter with events
     * enabled, rendered through insertGif and given LinkMovementClickMethod as its movement
     * method.
     */
    private void onBindChatItemMsg(IChatMsg viewHolder, SessionMsgEntity item, int position) {
        if (item.msg == null) {
            viewHolder.getTvMsg().setText("");
        } else {
            Spannable spannable = new MDStringFormatter(item.msg.con.toString())
                    .addEvent(true, mContext)
                    .format();
            viewHolder.getTvMsg().insertGif(spannable);
            viewHolder.getTvMsg().setMovementMethod(LinkMovementClickMethod.getInstance());
            // The quoted text is only filled for the REFER types, including the unread variant.
            if (getViewType(position) == TYPE_LEFT_MSG_REFER || getViewType(position) == TYPE_LEFT_MSG_REFER_UNREAD || getViewType(position) == TYPE_RIGHT_MSG_REFER) {
                // A withdrawn quote shows a fixed string. Otherwise the quote is formatted and
                // placed into refer_message_template with the quoted user's fullName. Both are
                // wrapped in a SpannableString built from the formatted text's toString, so spans
                // from the formatter are dropped before insertGif.
                if (item.refer.iswd) {
                    Spannable referSpan = new MDStringFormatter(mContext.getResources().getString(R.string.refer_was_withdrawn)).format();
                    SpannableString spannableString = new SpannableString(referSpan.toString());
                    viewHolder.getTvRefer().insertGif(spannableString);
                } else {
                    //引用消息在前半段
                    Spannable referSpan = new MDStringFormatter(item.refer.msg).format();
                    SpannableString spannableString = new SpannableString(mContext.getResources().getString(R.string.refer_message_template, item.refer.user.fullName, referSpan.toString()));
                    viewHolder.getTvRefer().insertGif(spannableString);
                }
            }
        }
    }

    /**
     * Both paths share one layout-params object. Emotions drop the bubble background and resolve a
     * bundled drawable from the file key, while ordinary pictures get the default bubble and a
     * square thumbnail. The upload overlay is then updated, but only for non-emotion pictures.
     */
    private void onBindChatItemPic(final IChatPic viewHolder, SessionMsgEntity item) {
        if (item.msg != null && item.msg.fileEntity != null) {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.getShapedDraweeView().getLayoutParams();
            if (item.msg.fileEntity.isEmotion) {
                viewHolder.getgetRlContainer().setBackgroundResource(0); // 去掉气泡背景
                // The resource name is the key's text between the first slash and the last dot,
                // with any remaining slashes turned into underscores: "a/b/c.gif" becomes "b/c"
                // and then "b_c". Keys with no slash, or with the last dot before the first slash,
                // load nothing.
                String key = item.msg.fileEntity.key;
                key = URLDecoder.decode(key);
                int slashIndex = key.indexOf("/");
                int dotIndex = key.lastIndexOf(".");
                if (slashIndex >= 0 && dotIndex > slashIndex) {
                    String resName = key.substring(slashIndex + 1, dotIndex);
                    resName = resName.replaceAll("/", "_");
                    // getIdentifier returns 0 when no drawable has that name, which sends the load
                    // to the URL branch below.
                    int resId = mContext.getResources().getIdentifier(resName,
                            "drawable", mContext.getPackageName());
                    layoutParams.width = mChatBearImageWidth;
                    layoutParams.height = mChatBearImageWidth;
                    viewHolder.getShapedDraweeView().setLayoutParams(layoutParams);
                    if (resId > 0) {
                        ImageLoader.displayImageCenterCrop(mContext, resId, R.drawable.ic_default, mChatImageWidth, mChatImageWidth, viewHolder.getShapedDraweeView());
                    } else {
                        // Keys containing "aru" load into a custom target that keeps the captured
                        // layout params and widens the view to the bitmap's width when that width
                        // exceeds mChatBearImageWidth. Other keys load into the square box.
                        if (key.contains("aru")) {
                            ImageLoader.displayImageCenterCrop(mContext, item.msg.fileEntity.url, R.drawable.ic_default, new SimpleTarget<BitmapDrawable>() {
                                @Override
                                public void onResourceReady(@NonNull BitmapDrawable bitmapDrawable, @Nullable Transition<? super BitmapDrawable> transition) {
                                    if (bitmapDrawable.getBitmap().getWidth() > mChatBearImageWidth) {
                                        layoutParams.width = bitmapDrawable.getBitmap().getWidth();
                                        viewHolder.getShapedDraweeView().setLayoutParams(layoutParams);
                                    }
                                    viewHolder.getShapedDraweeView().setImageDrawable(bitmapDrawable);
                                }
                            });
                        } else {
                            ImageLoader.displayImageCenterCrop(mContext, item.msg.fileEntity.url, R.drawable.ic_default, mChatImageWidth, mChatImageWidth, viewHolder.getShapedDraweeView());
                        }
                    }
                }
            } else {
                viewHolder.setRlBackground(); // 设置默认背景图
                // 设置照片背景图
                String picUrl = item.msg.fileEntity.url;
                // With no URL the method returns here, which also skips the progress-overlay
                // update further down.
                if (TextUtils.isEmpty(picUrl)) {
                    return;
                }
                String thumbnailUrl;
                if (picUrl.startsWith("http")) {
                    thumbnailUrl = QiNiuUtil.getThumbUrl(picUrl);
                } else {
                    thumbnailUrl = "file://" + picUrl;
                }
                layoutParams.width = mChatImageWidth;
                layoutParams.height = mChatImageWidth;
                viewHolder.getShapedDraweeView().setLayoutParams(layoutParams);
                ImageLoader.displayImageCenterCrop(mContext, thumbnailUrl, R.drawable.ic_default, mChatImageWidth, mChatImageWidth, viewHolder.getShapedDraweeView());
            }
            // Same overlay rule as the progress payload in onBindViewHolder. Here the percentage
            // text is written even when percent has reached 1 and the overlay is hidden.
            if (!item.msg.fileEntity.isEmotion && item.sendStatus == -1) {
                if (item.msg.fileEntity.percent != 1) {
                    if (!viewHolder.getProgressLayout().isShown()) {
                        viewHolder.getProgressLayout().setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.getProgressLayout().setVisibility(View.GONE);
                }
                viewHolder.getProgressTextView().setText((int) (item.msg.fileEntity.percent * 100) + "%");
            } else {
                viewHolder.getProgressLayout().setVisibility(View.GONE);
            }
        }
    }

    /**
     * The duration len is floored at 1. The label caps at 60'' and the bar is 10dp per unit up to
     * 12: len 0 shows 1'' at 10dp, len 30 shows 30'' at 120dp, and len 75 shows 60'' at 120dp.
     */
    private void onBindChatItemVoice(IChatVoice viewHolder, SessionMsgEntity item, boolean isMe) {
        if (item.msg != null && item.msg.fileEntity != null) {
            int len = item.msg.fileEntity.len;
            String length;
            int vLen;
            len = len > 0 ? len : 1;
            length = len > 60 ? "60''" : len + "''";
            // 设置显示长度
            viewHolder.getTvVoiceLength().setText(length);
            vLen = len > 12 ? 12 : len;
            // 设置长度
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.getVVoiceLength().getLayoutParams();
            layoutParams.width = DisplayUtil.dp2Px(LorbedorApp.getContext(), vLen * 10);
            viewHolder.getVVoiceLength().setLayoutParams(layoutParams);

            // The icon's background must be an AnimationDrawable for this cast to succeed.
            animationDrawable = (AnimationDrawable) viewHolder.getIvVoiceIcon().getBackground();

            // playStatus 0 replaces the background with a fresh animation resource for the side,
            // so no running animation carries over from an earlier bind. Any other status starts
            // the current animation if it is not already running.
            if (item.playStatus == 0) {
                viewHolder.getIvVoiceIcon().setBackgroundDrawable(null);
                viewHolder.getIvVoiceIcon().setBackgroundResource(
                        isMe ? R.drawable.animation_sound_right : R.drawable.animation_sound_left);
            } else {
                // 开始播放录音动画
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
            }

            // 添加未读提示消息
            if (viewHolder.getVVoiceUnRead() != null) {
                // The unread dot is checked for null because a holder may not provide one; it is
                // visible while the file entity's read flag is false.
                viewHolder.getVVoiceUnRead().setVisibility(item.msg.fileEntity.read ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Types 4 and 7 show the generic file label and an icon chosen from the file name. Type 5
     * cards that getViewType routed to the file layout are labelled by md. Any other type leaves
     * the holder's previous content in place.
     */
    private void onBindChatItemFile(IChatFile viewHolder, SessionMsgEntity item) {
        switch (item.type) {
            case 4:
            case 7:
                if (item.msg == null || item.msg.fileEntity == null) {
                    return;
                }
                viewHolder.getTvType().setText(R.string.file);
                viewHolder.getTvTitle().setText(item.msg.fileEntity.name);
                viewHolder.getIvIcon().setImageResource(FileUtil.getFileTypeImgRes(item.msg.fileEntity.name));
                break;
            case 5: {
                if (item.msgCard == null) {
                    return;
                }

                // An empty or null md reaching here shows as a link.
                switch (item.msgCard.md == null ? "" : item.msgCard.md) {
                    case "kcfile":
                        viewHolder.getTvType().setText(R.string.chat_kcfile);
                        // kcfile icons are chosen from the card title, passed as a file name.
                        viewHolder.getIvIcon().setImageResource(FileUtil.getFileTypeImgRes(item.msgCard.title));
                        break;
                    case "kcfolder":
                        viewHolder.getTvType().setText(R.string.chat_kcfolder);
                        viewHolder.getIvIcon().setImageResource(R.drawable.ic_message_folder);
                        break;
                    case "worksheet":
                        viewHolder.getTvType().setText(R.string.from_worksheet);
                        viewHolder.getIvIcon().setImageResource(R.drawable.ic_worksheet);
                        break;
                    default:
                        viewHolder.getTvType().setText(R.string.link);
                        viewHolder.getIvIcon().setImageResource(R.drawable.ic_message_link);
                        break;
                }
                viewHolder.getTvTitle().setText(item.msgCard.title);
            }
            break;
        }
    }

    /**
     * Sets the container height, type label, background image and type icon from md, then hands
     * the holder to ICardLoader. A zero label or icon resource leaves the holder's earlier value
     * in place, while the background image is always set.
     */
    private void onBindChatItemCard(IChatCard viewHolder, SessionMsgEntity item) {
        if (item.msgCard == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = viewHolder.getRlCardContainer().getLayoutParams();

        // 处理不同的高度
        if (TextUtils.equals(item.msgCard.md, "vote")) {
            layoutParams.height = mCardHeightVote;
        } else {
            layoutParams.height = mCardHeightDefault;
        }
        viewHolder.getRlCardContainer().setLayoutParams(layoutParams);

        int typeStrRes = MessageBiz.getCardTypeStringRes(item.msgCard.md);
        if (typeStrRes > 0) {
            viewHolder.getDbtvType().setText(typeStrRes);
        }
        viewHolder.getIvType().setImageResource(MessageBiz.getCardBgRes(item.msgCard.md));
        int iconRes = MessageBiz.getCardIconRes(item.msgCard.md);
        if (iconRes > 0) {
            viewHolder.getDbtvType().setCompoundDrawables(ContextCompat.getDrawable(mContext, iconRes), null, null, null);
        }
        mCardLoader.displayCard(viewHolder, item.msgCard, mContext);
    }

    /**
     * Withdrawn messages pick their text from three facts: whether the current user sent it,
     * whether wdAdminid is set, and whether wdAdminid is the current user. For the user's own
     * message, no admin or self as admin reads as the user's withdrawal; another admin reads as an
     * admin withdrawing it. For others' messages: no admin shows the sender's quoted name, self as
     * admin shows the member's name, and another admin shows a generic notice. Non-withdrawn
     * entries show msg.con; a null msg leaves the text unchanged.
     */
    private void onBindSystemItem(ChatSystemViewHolder viewHolder, SessionMsgEntity item) {
        if (item.iswd) {
            if (TextUtils.equals(item.from.id, mCurUser.contactId)) {
                if (TextUtils.isEmpty(item.wdAdminid)) {
                    viewHolder.chat_tv_xiaomi.setText(R.string.you_withdraw_a_message);
                } else {
                    if (TextUtils.equals(mCurUser.contactId, item.wdAdminid)) {
                        viewHolder.chat_tv_xiaomi.setText(R.string.you_withdraw_a_message);
                    } else {
                        viewHolder.chat_tv_xiaomi.setText(R.string.admin_withdraw_your_message);
                    }
                }
            } else {
                if (TextUtils.isEmpty(item.wdAdminid)) {
                    viewHolder.chat_tv_xiaomi.setText("\"" + item.from.name + "\""
                            + mContext.getResources().getString(R.string.withdraw_a_message));
                } else {
                    if (TextUtils.equals(mCurUser.contactId, item.wdAdminid)) {
                        viewHolder.chat_tv_xiaomi.setText(mContext.getString(R.string.you_withdraw_a_member_message, item.from.name));
                    } else {
                        viewHolder.chat_tv_xiaomi.setText(R.string.admin_withdraw_member_message);
                    }
                }
            }
        } else {
            if (item.msg != null) {
                viewHolder.chat_tv_xiaomi.setText(item.msg.con);
            }
        }
    }

    /**
     * Listeners are reattached on every bind and read the holder's adapter position at click time,
     * so inserts after binding do not deliver a stale index. A long press is consumed only when a
     * listener is set.
     */
    private void onBindLeftItem(final ChatLeftViewHolder viewHolder, final SessionMsgEntity item) {
        viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onMsgAvatarClick(viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.ivAvatar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onMsgAvatarLongClick(viewHolder.getAdapterPosition());
                    return true;
                }
                return false;
            }
        });
        // Session type 1 shows the session's avatar and hides the name. Type 2 shows each sender's
        // logo and name. Other types load no avatar and leave the name's visibility as it was.
        switch (mSession.type) {
            case 1:
                ImageLoader.displayCircleImage(mContext, mSession.avatar, R.drawable.default_avatar, viewHolder.ivAvatar);
                viewHolder.tvName.setVisibility(View.GONE);
                break;
            case 2:
                ImageLoader.displayCircleImage(mContext, item.from.logo, R.drawable.default_avatar, viewHolder.ivAvatar);
                viewHolder.tvName.setVisibility(View.VISIBLE);
                viewHolder.tvName.setText(item.from.name);
                break;
        }
    }

    /**
     * sendStatus -2 shows the error icon with a retry click and -1 handles the sending spinner;
     * any other status hides both.
     */
    private void onBindRightItem(final ChatRightViewHolder viewHolder, final SessionMsgEntity item) {
        // 发送失败
        if (item.sendStatus == -2) {
            viewHolder.ivError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onMsgErrorClick(viewHolder.getAdapterPosition());
                    }
                }
            });
            viewHolder.ivError.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivError.setVisibility(View.GONE);
        }
        // 等待发送
        if (item.sendStatus == -1) {
            // 文件立即显示发送中,图片不在此处理,其他消息延迟显示
            if (item.type != 4 && item.type != 2) {
                // The spinner is shown after 1000 ms only if the holder still sits at a valid
                // position, holds this same entity object and the status is still -1. Without this
                // check a recycled holder could show another message's spinner. Files (type 4)
                // show it at once, and pictures (type 2) are left to bindChatPicProgress.
                viewHolder.pbSending.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int pos = viewHolder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION || pos >= getDataList().size() || getItem(pos) != item) {
                            return;
                        }
                        if (item.sendStatus == -1) {
                            viewHolder.pbSending.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.pbSending.setVisibility(View.GONE);
                        }
                    }
                }, 1000);
            } else if (item.type != 2) {
                viewHolder.pbSending.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.pbSending.setVisibility(View.GONE);
        }
    }

    /**
     * Shared bind pass for every message holder; nextItem is used only for the time-label
     * decision.
     */
    private void onBindBaseItem(final ChatBaseViewHolder viewHolder, final SessionMsgEntity item, SessionMsgEntity nextItem, final int position) {
        // The time label shows when the next entry falls in a different minute, or on the last entry.
        boolean showAsterisk = true;
        if (nextItem != null) {
            Date date = DateUtil.getDateFromAPI(item.time);
            Date dateNext = DateUtil.getDateFromAPI(nextItem.time);
            // Times are reduced to whole minutes by integer division of milliseconds by 60000.
            // 10:01:05 and 10:01:50 share a minute, so the label is hidden; 10:01:50 and 10:02:10
            // do not, so it shows.
            showAsterisk = date.getTime() / 60000 == dateNext.getTime() / 60000 ? false : true;
        }
        if (showAsterisk) {
            viewHolder.mTvTime.setVisibility(View.VISIBLE);
            viewHolder.mTvTime.setText(DateUtil.getFormattedDateStr(LorbedorApp.getContext(), DateUtil.getDateFromAPI(item.time)));
        } else {
            viewHolder.mTvTime.setVisibility(View.GONE);
        }

        // The unread listener fires on every bind of a flagged item, so it is called again each
        // time that row is rebound.
        if (item.showUnReadDivider) {
            if (mOnUnReadDividerVisibleListener != null) {
                mOnUnReadDividerVisibleListener.onUnReadDividerVisible();
            }
        }

        // 检查消息错误状态
        if (item.faultMessageStatus == 2) {
            // faultMessageStatus 2 shows the loading bar, 1 shows the tappable fault text, and
            // anything else hides both.
            viewHolder.mTvFault.setVisibility(View.GONE);
            viewHolder.mPbLoading.setVisibility(View.VISIBLE);
        } else if (item.faultMessageStatus == 1) {
            viewHolder.mTvFault.setVisibility(View.VISIBLE);
            viewHolder.mPbLoading.setVisibility(View.GONE);
        } else {
            viewHolder.mTvFault.setVisibility(View.GONE);
            viewHolder.mPbLoading.setVisibility(View.GONE);
        }

        // 显示错误消息
        if (item.sendStatus == -2 && !TextUtils.isEmpty(item.errorMsg)) {
            // The error row shows only for failed sends that carry an error text.
            viewHolder.mLlError.setVisibility(View.VISIBLE);
            viewHolder.mTvError.setText(item.errorMsg);
        } else if (viewHolder.mLlError != null) {
            viewHolder.mLlError.setVisibility(View.GONE);
        }

        setItemHighlightBG(viewHolder, item.highlightBg);

        // The fault click resolves the position at click time and ignores a holder that is no
        // longer attached. It passes the id of the entry just before it, or an empty string at
        // position 0.
        RxViewUtil.clicks(viewHolder.mTvFault).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    int currentPosition = viewHolder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String previousMessageId = "";
                    if (currentPosition >= 1 && getDataList().get(currentPosition - 1) != null) {
                        previousMessageId = getItem(currentPosition - 1).id;
                    }
                    mActionListener.loadFaultMessage(currentPosition, item.id, previousMessageId);
                }
            }
        });
    }

    /**
     * A highlight paints the root with a fixed color, and 0 clears it to transparent. Both
     * branches matter, because a recycled holder must lose an earlier highlight.
     */
    private void setItemHighlightBG(ChatBaseViewHolder viewHolder, boolean highlightBg) {
        if (highlightBg) {
            viewHolder.mLlRoot.setBackgroundColor(Color.parseColor("#d7dee2"));
        } else {
            viewHolder.mLlRoot.setBackgroundColor(0);
        }
    }

    /**
     * Time of the entry at the end of the list, or an empty string when there are no entries.
     */
    public String getLastSinceTime() {
        if (!getDataList().isEmpty()) {
            SessionMsgEntity lastEntity = getItem(getDataList().size() - 1);
            return lastEntity.time;
        } else {
            return "";
        }
    }

    /**
     * Time of the entry at index 0, where single new messages are inserted, or an empty string
     * when the list is empty.
     */
    public String getFirstSinceTime() {
        if (!getDataList().isEmpty()) {
            SessionMsgEntity lastEntity = getItem(0);
            return lastEntity.time;
        } else {
            return "";
        }
    }

    /**
     * Collects non-emotion pictures that have a URL, in list order, and records where startEntity
     * falls by equals. The list is then reversed and the index mirrored: 5 pictures with the start
     * at 1 give 5 - 1 - 1 = 3. If startEntity is not among them, index stays -1 and the result
     * equals the list size.
     */
    public Pair<List<MsgFileEntity>, Integer> getChatImagesAndIndex(SessionMsgEntity startEntity) {
        List<MsgFileEntity> imageList = new ArrayList<>();
        int index = -1;

        for (int i = 0; i < getDataList().size(); i++) {
            SessionMsgEntity item = getItem(i);
            if (item.type == 2 && item.msg != null && item.msg.fileEntity != null && !item.msg.fileEntity.isEmotion) {
                MsgFileEntity fileEntity = item.msg.fileEntity;
                if (!TextUtils.isEmpty(fileEntity.url)) {
                    imageList.add(fileEntity);
                    if (item.equals(startEntity)) {
                        index = imageList.size() - 1;
                    }
                }
            }
        }
        Collections.reverse(imageList);
        return Pair.create(imageList, imageList.size() - index - 1);
    }

    /**
     * Same scan as getChatImagesAndIndex, but type 7 entries are taken as well. Each matching file
     * entity gets the message's sendStatus copied onto it before the URL check, so entries without
     * a URL are updated too.
     */
    public Pair<List<MsgFileEntity>, Integer> getChatImagesAndVideosAndIndex(SessionMsgEntity startEntity) {
        List<MsgFileEntity> imageList = new ArrayList<>();
        int index = -1;

        for (int i = 0; i < getDataList().size(); i++) {
            SessionMsgEntity item = getItem(i);
            if ((item.type == 2 || item.type == 7)
                    && item.msg != null && item.msg.fileEntity != null && !item.msg.fileEntity.isEmotion) {
                MsgFileEntity fileEntity = item.msg.fileEntity;
                fileEntity.sendStatus = item.sendStatus;
                L.d("sendStatus: " + fileEntity.sendStatus);
                if (!TextUtils.isEmpty(fileEntity.url)) {
                    imageList.add(fileEntity);
                    if (item.equals(startEntity)) {
                        index = imageList.size() - 1;
                    }
                }
            }
        }
        Collections.reverse(imageList);
        return Pair.create(imageList, imageList.size() - index - 1);
    }

    /**
     * Binding reads mSession for avatars, the name row, the group-create slot and that holder's
     * ispost, so the whole list is rebound.
     */
    public void setSession(Session session) {
        mSession = session;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for row gestures, with positions given as adapter positions. Holders receive this
     * listener in createHolder, while the adapter itself calls onMsgErrorClick, onMsgAvatarClick,
     * onMsgAvatarLongClick and loadFaultMessage.
     */
    public interface ActionListener {
        void onMsgFileClick(int position);

        void onMsgFileLongClick(View v, int position, boolean isMe);

        void onMsgPicClick(int position, View v);

        void onMsgPicLongClick(View v, int position, boolean isMe);

        void onMsgVoiceClick(int position);

        void onMsgVoiceLongClick(View v, int position, boolean isMe);

        void onMsgCardClick(int position);

        void onMsgVideoClick(int position);

        void onMsgVideoLongClick(View v, int position, boolean isMe);

        void onMsgCardLongClick(View v, int position, boolean isMe);

        void onMsgLocationClick(int position);

        void onMsgLocationLongClick(View v, int position, boolean isMe);

        void onMsgErrorClick(int position);

        void onMsgAvatarClick(int position);

        void onMsgAvatarLongClick(int position);

        void onMsgTextClick(int position);

        void onMsgTextLongClick(View v, int position, boolean fromMe);

        void onItemClick(int position);

        void loadFaultMessage(int position, String msgId, String previousMsgId);

        void onGroupCreateCardClick();

        void onReferMsgClick(int position);
    }

    /**
     * Views of text rows; both are MyTextViewEx because the formatted text and the quote are
     * rendered through insertGif.
     */
    public interface IChatMsg {
        MyTextViewEx getTvMsg();

        MyTextViewEx getTvRefer();
    }

    /**
     * Implemented by both picture holders. onBindViewHolder casts to it for progress payloads, and
     * onViewRecycled clears its image view.
     */
    public interface IChatPic {
        ImageView getShapedDraweeView();

        FrameLayout getProgressLayout();

        TextView getProgressTextView();

        RelativeLayout getgetRlContainer();

        void setRlBackground();
    }

    /**
     * getVVoiceUnRead may return null, in which case the bind skips the unread dot.
     */
    public interface IChatVoice {
        ImageView getIvVoiceIcon();

        TextView getTvVoiceLength();

        View getVVoiceLength();

        View getVVoiceUnRead();
    }

    /**
     * Used by file holders, including those showing card messages that getViewType routed to the
     * file layout.
     */
    public interface IChatFile {
        TextView getTvType();

        TextView getTvTitle();

        ImageView getIvIcon();

        LimitedRelativeLayout getRlMessage();
    }

    /**
     * onBindChatItemCard uses only the container, type label and type image itself, and passes the
     * holder to ICardLoader.displayCard.
     */
    public interface IChatCard {
        RelativeLayout getRlCardContainer();

        DrawableBoundsTextView getDbtvType();

        ImageView getIvType();

        TextView getTvTime1();

        TextView getTvTitle();

        TextView getTvContent();

        TextView getTvUser();

        TextView getTvTime2();

        LinearLayout getLlVote();

        List<DrawableBoundsTextView> getDbtvVotes();

        ImageView getIvAttachmentFlag();

        int viewHolderPosition();
    }

    /**
     * The thumbnail view is cleared in onViewRecycled, and the container is resized on each bind
     * from the video's dimensions.
     */
    public interface IChatVideo {
        ImageView getShapedDraweeView();

        TextView getTvDuration();

        RelativeLayout getRlContainer();
    }

    /**
     * The map view is cleared in onViewRecycled.
     */
    public interface ICharLocation {
        TextView getTvTitle();

        TextView getTvTvAddress();

        ImageView getIvMap();
    }

    /**
     * Called after each of the three addData methods has inserted and notified.
     */
    public interface OnDataAddedListener {
        void onDataAdded();
    }

    /**
     * Called from the shared bind pass whenever a row with showUnReadDivider is bound.
     */
    public interface OnUnReadDividerVisibleListener {
        void onUnReadDividerVisible();
    }
}
