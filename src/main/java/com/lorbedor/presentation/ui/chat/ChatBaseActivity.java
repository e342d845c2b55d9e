/*
 * Handles taps on chat messages for activities that show a conversation, sending each message type
 * to a preview, a detail screen or voice playback. Subclasses supply the adapter that holds the
 * message list and the presenter, and every listener reads the tapped item from that adapter by
 * position. Voice playback state lives in lastPlayedVoiceEntity. A tap stops the previous clip and
 * records the new one, and the start and completion callbacks flip its playStatus and refresh its
 * row. Stopping the screen halts audio, and destroying it notifies the card loader.
 */
package com.lorbedor.presentation.ui.chat;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatBaseView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.List;

public abstract class ChatBaseActivity extends BaseActivity3V2 implements IChatBaseView, ChatActivityAdapter.ActionListener {

    protected abstract ChatActivityAdapter getChatAdapter();

    protected abstract IChatBasePresenter getChatPresenter();

    /**
     * Holds the voice message that is playing now, or null. It is set in onMsgVoiceClick and
     * cleared on completion or when another clip is tapped. Its playStatus is 1 while playing and
     * 0 otherwise.
     */
    public SessionMsgEntity lastPlayedVoiceEntity;

    @Override
    protected void onDestroy() {
        util().cardLoader().onChatViewDestroy();
        super.onDestroy();
    }

    @Override
    public void onVoicePlayedStart() {
        if (lastPlayedVoiceEntity != null) {
            lastPlayedVoiceEntity.playStatus = 1;
            // The row is found by object identity in the current list, so a message that has left
            // the list since the tap gets index -1 and no refresh.
            int index = getChatAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            if (index != -1) {
                getChatAdapter().notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onVoicePlayedCompletion() {
        if (lastPlayedVoiceEntity != null) {
            lastPlayedVoiceEntity.playStatus = 0;
            int index = getChatAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            if (index != -1) {
                getChatAdapter().notifyItemChanged(index);
            }
            // Clearing the field here means the next voice tap has nothing to stop and goes
            // straight to playing.
            lastPlayedVoiceEntity = null;
        }
    }

    @Override
    public void onMsgAvatarClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        Bundler.contactDetailActivity(entity.from.id).start(this);
    }

    @Override
    public void onMsgPicClick(int position, View view) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // A message without a file payload has nothing to show, so the tap is ignored.
        if (entity.msg == null || entity.msg.fileEntity == null) return;
        gotoImageBrowser(entity, view);
    }

    @Override
    protected void onStop() {
        super.onStop();
        util().audioManager().stop();
    }

    @Override
    public void onMsgVoiceClick(final int position) {
        // Storage permission is requested before each playback, and everything else runs in the
        // subscriber only once the result arrives.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission aBoolean) {
                        if (aBoolean.granted) {
                            // Any clip already playing is stopped and its row reset first. Suppose
                            // the clip at index 3 is playing. Tapping index 3 again stops it and
                            // returns, so a second tap acts as stop. Tapping index 5 instead stops
                            // clip 3 and goes on to play clip 5.
                            if (lastPlayedVoiceEntity != null) {
                                lastPlayedVoiceEntity.playStatus = 0;
                                int index = getChatAdapter().getDataList().indexOf(lastPlayedVoiceEntity);

                                if (index != -1) {
                                    getChatAdapter().notifyItemChanged(index);
                                }

                                util().audioManager().stop();
                                lastPlayedVoiceEntity = null;

                                //正在播放的就是点击的这个 则return
                                if (index == position) return;
                            }

                            SessionMsgEntity voiceEntity = getChatAdapter().getItem(position);
                            // The first play marks the voice as read locally, refreshes its row
                            // and reports it through the socket manager. Later plays skip this
                            // step because read stays true.
                            if (!voiceEntity.msg.fileEntity.read) {
                                voiceEntity.msg.fileEntity.read = true;
                                getChatAdapter().notifyItemChanged(position);
                                util().socketManager().setVoiceAsRead(voiceEntity.id);
                            }

                            // This is recorded before playAudio so that onVoicePlayedStart can
                            // find the entity to update.
                            lastPlayedVoiceEntity = voiceEntity;
                            getChatPresenter().playAudio(voiceEntity);
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    @Override
    public void onMsgFileClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // Only types 4, 7 and 5 are handled, and any other type falls through with nothing done.
        switch (entity.type) {
            // file
            case 4:
                if (entity.msg != null && entity.msg.fileEntity != null) {
                    PreviewUtil.previewChatFile(this, entity.msg.fileEntity);
                }
                break;
            // picture
            case 7:
                if (TextUtils.isEmpty(entity.msg.fileEntity.url)) {
                    Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
                    return;
                }
                // The adapter returns a list of the chat's media and the index of this entity
                // within it, and the viewer opens at that index.
                Pair pair = getChatAdapter().getChatImagesAndVideosAndIndex(entity);
                PreviewUtil.previewNormalImages(this, (List) pair.first, (Integer) pair.second, 8, entity.sessionId, "");
                break;
            // card
            case 5:
                if (entity.msgCard == null) return;
                // Cards are routed by their md value. A worksheet card opens the worksheet tab
                // screen on the card's view. A kcfile card fetches the node and previews it. A
                // kcfolder card goes to the presenter. Any other value opens the card's url in a
                // web view if one is set.
                switch (entity.msgCard.md) {
                    case "worksheet":
                        AppWorkSheet workSheet = new AppWorkSheet();
                        workSheet.workSheetName = entity.msgCard.title;
                        workSheet.workSheetId = entity.msgCard.entityid;
                        Bundler.newWorkSheetViewTabActivity(entity.msgCard.extra.appId, workSheet, entity.msgCard.extra.appSectionId)
                                .mCurrentViewId(entity.msgCard.extra.viewId).start(this);
                        break;
                    case "kcfile":
                        getChatPresenter().getNode(entity.msgCard.entityid)
                                .subscribe(new SimpleSubscriber<Node>() {
                                    @Override
                                    public void onNext(Node node) {
                                        // A node without preview permission only shows a message.
                                        // A picture goes to the image viewer for the session, and
                                        // any other file goes to the file previewer.
                                        if (node.can_preview) {
                                            if (FileUtil.isPicture(node.node_name)) {
                                                PreviewUtil.previewMessageNodeImage(ChatBaseActivity.this, node, entity.sessionId);
                                            } else {
                                                PreviewUtil.previewFile(ChatBaseActivity.this, node);
                                            }
                                        } else {
                                            showMsg(R.string.no_preview_authority);
                                        }

                                    }
                                });
                        break;
                    case "kcfolder":
                        // getUserRootExist exists only on IChatPresenter, so with any other
                        // presenter the tap does nothing.
                        if(getChatPresenter() instanceof IChatPresenter) {
                            ((IChatPresenter)getChatPresenter()).getUserRootExist(entity);
                        }
                        break;
                    default:
                        String url = entity.msgCard.url;
                        if (!TextUtils.isEmpty(url)) {
                            Bundler.webViewActivity(url, getClass(), null).start(this);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onMsgCardClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // Cards with no md are ignored, and any unlisted md falls into the empty default branch.
        if (entity.msgCard != null && !TextUtils.isEmpty(entity.msgCard.md)) {
            switch (entity.msgCard.md) {
                // The post and vote cards both open the post detail screen with the card's entity
                // id.
                case "post":
                    Bundler.postDetailActivity(entity.msgCard.entityid).start(this);
                    break;
                case "worksheetrow":
                    // Any exception thrown while building or starting the record screen is logged,
                    // and the tap then has no effect.
                    try {
                        Bundler.workSheetRecordDetailFragmentActivity(
                                entity.msgCard.entityid,
                                3,
                                2
                        )
                                .mRowId(entity.msgCard.extra.rowId)
                                .mAppId(entity.msgCard.extra.appId)
                                .mWorkSheetView(new WorkSheetView(entity.msgCard.extra.viewId))
                                .start(this);
                    } catch (Exception e) {
                        L.e(e);
                    }
                    break;
                case "calendar":
                    Bundler.scheduleDetailActivity().scheduleId(entity.msgCard.entityid).start(this);
                    break;
                case "task":
                    Bundler.newTaskDetailCheckListActivity(entity.msgCard.entityid).start(this);
                    break;
                case "kcfile":
                    getChatPresenter().getNode(entity.msgCard.entityid)
                            .subscribe(new SimpleSubscriber<Node>() {
                                @Override
                                public void onNext(Node node) {
                                    if (node.can_preview) {
                                        if (FileUtil.isPicture(node.node_name)) {
                                            PreviewUtil.previewMessageNodeImage(ChatBaseActivity.this, node, entity.sessionId);
                                        } else {
                                            PreviewUtil.previewFile(ChatBaseActivity.this, node);
                                        }
                                    } else {
                                        showMsg(R.string.no_preview_authority);
                                    }

                                }
                            });
                    break;
                case "vote":
                    Bundler.postDetailActivity(entity.msgCard.entityid).start(this);
                    break;
                default:
                    break;
            }
        }
    }

    private void gotoImageBrowser(SessionMsgEntity entity, View view) {
        // Emotion pictures open no viewer at all.
        if (entity.msg.fileEntity.isEmotion) {
            return;
        }
        String content = entity.msg.fileEntity.url;
        if (TextUtils.isEmpty(content)) {
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
            return;
        }
        Pair pair = getChatAdapter().getChatImagesAndVideosAndIndex(entity);
        // Unlike the other preview calls in this activity, this one also passes the tapped view to
        // the viewer.
        PreviewUtil.previewNormalImages(
                this,
                (List) pair.first,
                (Integer) pair.second,
                8,
                entity.sessionId,
                "",
                view
        );
    }

    @Override
    public void onMsgTextLongClick(View v, int position, boolean isDown) {
        String text = null;
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        if (entity != null) {
            text = entity.msg.con;
        }
        if (!TextUtils.isEmpty(text)) {
        }
    }

    @Override
    public void onMsgLocationClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        Bundler.addressDetailinfoActivity(Double.valueOf(entity.msgLocation.lat), Double.valueOf(entity.msgLocation.lng), entity.msgLocation.title, entity.msgLocation.address).start(this);
    }

    @Override
    public void onMsgVideoClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // A video without a url shows the same cannot-browse toast as a picture and opens nothing.
        if (TextUtils.isEmpty(entity.msg.fileEntity.url)) {
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
            return;
        }
        Pair pair = getChatAdapter().getChatImagesAndVideosAndIndex(entity);
        // Videos open in the same media viewer as images, positioned at this entity.
        PreviewUtil.previewNormalImages(this, (List) pair.first, (Integer) pair.second, 8, entity.sessionId, "");
    }
}
