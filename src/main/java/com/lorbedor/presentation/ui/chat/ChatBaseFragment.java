/*
 * Routes taps and long presses on chat message rows for concrete chat screens, which supply the
 * list adapter and the presenter through two abstract methods. Taps open detail, preview, gallery
 * or web screens chosen by message type and card md. Voice taps first ask for the storage
 * permission, then toggle playback. lastPlayedVoiceEntity is shared with the playback start and
 * completion callbacks so that each row's playStatus stays current. Long presses reuse one
 * FloatMenu, whose items are toggled per message kind and send status and which is placed at the
 * last touch-down point captured by mDispatchListener.
 */
package com.lorbedor.presentation.ui.chat;

import android.Manifest;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.util.Pair;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatBaseView;
import com.lorbedor.presentation.ui.chat.view.IFragmentDispatchListener;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.List;

public abstract class ChatBaseFragment extends BaseFragmentV2 implements IChatBaseView, ChatActivityAdapter.ActionListener {
    /**
     * Single popup menu reused by every long press. It is created in setView, and each
     * showLongPressDialog call rewrites its item visibility and click listener.
     */
    public FloatMenu mFloatMenu;
    /**
     * Message whose audio was last started from onMsgVoiceClick. The playback callbacks update its
     * playStatus and completion clears it. A second tap on the same message uses it to stop
     * playback instead of restarting it.
     */
    private SessionMsgEntity lastPlayedVoiceEntity;
    /**
     * Raw coordinates of the latest ACTION_DOWN seen by mDispatchListener. The long-press menu is
     * shown at this point, and it stays at (0,0) until a touch arrives.
     */
    private Point mPoint = new Point();

    @Override
    protected void setView() {
        // Inflating here fills the menu with the items that showLongPressDialog later looks up by
        // id, so this must run before any long press.
        mFloatMenu = new FloatMenu(getContext());
        mFloatMenu.inflate(R.menu.chat_pop_menu);
    }

    @Override
    public void onDestroyView() {
        // Notifies the card loader before the base class tears down the view.
        util().cardLoader().onChatViewDestroy();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any playing voice message once the fragment is stopped.
        util().audioManager().stop();
    }

    @Override
    public void onVoicePlayedStart() {
        // Marks the tracked message as playing (playStatus 1) and redraws only its row. indexOf
        // returns -1 when the message is no longer in the list, and then only the field changes.
        if (lastPlayedVoiceEntity != null) {
            lastPlayedVoiceEntity.playStatus = 1;
            int i = getAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            if (i != -1) {
                getAdapter().notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onVoicePlayedCompletion() {
        // Reverse of onVoicePlayedStart: playStatus goes back to 0 and the row is redrawn if it is
        // still present. The reference is then dropped, so the next tap starts playback fresh
        // instead of acting as a stop.
        if (lastPlayedVoiceEntity != null) {
            lastPlayedVoiceEntity.playStatus = 0;
            int i = getAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            if (i != -1) {
                getAdapter().notifyItemChanged(i);
            }
            lastPlayedVoiceEntity = null;
        }
    }

    @Override
    public void onMsgAvatarClick(int position) {
        SessionMsgEntity sessionMsgEntity = getAdapter().getItem(position);
        // Opens the contact page of the sender, using the id from the message's from field.
        Bundler.contactDetailActivity(sessionMsgEntity.from.id).start(getActivity());
    }

    @Override
    public void onMsgAvatarLongClick(int position) {

    }

    @Override
    public void onMsgTextClick(int position) {

    }

    @Override
    public void onMsgPicClick(int position, View view) {
        SessionMsgEntity item = getAdapter().getItem(position);
        // Messages without a file payload have nothing to browse, so the tap is ignored.
        if (item.msg == null || item.msg.fileEntity == null) {
            return;
        }
        gotoImageBrowser(item);
    }

    @Override
    public void onMsgErrorClick(int position) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onMsgVoiceClick(final int position) {
        // Playback runs only after the storage permission result arrives. The callback may run
        // after the list has changed, so the tapped message's index is looked up again inside it.
        final SessionMsgEntity tapped = getAdapter().getItem(position);
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    final int current = getAdapter().getDataList().indexOf(tapped);
                    if (current == -1) {
                        return;
                    }
                    // Anything already playing is stopped first. If it is the message just tapped
                    // (same index), the tap acts as a toggle and ends here. Example: A playing,
                    // tap A: A is reset and stopped, then return. A playing, tap B: A is reset and
                    // stopped, then B plays.
                    if (lastPlayedVoiceEntity != null) {
                        lastPlayedVoiceEntity.playStatus = 0;

                        int i = getAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
                        if (i != -1) {
                            getAdapter().notifyItemChanged(i);
                        }

                        // Audio is stopped even when switching to another message, so the previous
                        // voice does not keep playing over the new one.
                        util().audioManager().stop();
                        lastPlayedVoiceEntity = null;
                        if (i == current) {
                            return;
                        }
                    }

                    SessionMsgEntity item = tapped;

                    // The first play of an unread voice marks it read locally, redraws its row so
                    // the unread state can change, and reports the read state through the socket
                    // manager by message id.
                    if (!item.msg.fileEntity.read) {
                        item.msg.fileEntity.read = true;
                        getAdapter().notifyItemChanged(current);
                        util().socketManager().setVoiceAsRead(item.id);
                    }
                    // Recorded before playback is requested so that onVoicePlayedStart and
                    // onVoicePlayedCompletion find this message.
                    lastPlayedVoiceEntity = item;
                    getChatPresenter().playAudio(item);
                } else {
                    // A denied permission only shows a prompt; the current playback state is left
                    // unchanged.
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    @Override
    public void onGroupCreateCardClick() {

    }

    @Override
    public void onMsgFileClick(int position) {
        SessionMsgEntity entity = getAdapter().getItem(position);
        // Dispatches on the message type. Type 4 previews the attached file, 5 routes on the
        // card's md, and 7 opens the shared image and video gallery. Any other type does nothing.
        switch (entity.type) {
            case 4:
                if (entity.msg == null || entity.msg.fileEntity == null) {
                    return;
                }
                PreviewUtil.previewChatFile(getActivity(), entity.msg.fileEntity);
                break;
            case 5:
                if (entity.msgCard == null) {
                    return;
                }
                switch (entity.msgCard.md) {
                    case "worksheet":
                        // Builds a minimal worksheet from the card's title and entity id, so the
                        // tab screen can open it with the app, section and view ids carried in the
                        // card's extra.
                        AppWorkSheet workSheet = new AppWorkSheet();
                        workSheet.workSheetName = entity.msgCard.title;
                        workSheet.workSheetId = entity.msgCard.entityid;
                        Bundler.newWorkSheetViewTabActivity(entity.msgCard.extra.appId, workSheet, entity.msgCard.extra.appSectionId)
                                .mCurrentViewId(entity.msgCard.extra.viewId)
                                .start(getContext());
                        break;
                    case "kcfile":
                        // The node is fetched asynchronously, and preview happens only in onNext
                        // and only when can_preview is set. File names that FileUtil recognises as
                        // pictures open in the image viewer tied to this session; all others open
                        // in the generic file preview.
                        getChatPresenter().getNode(entity.msgCard.entityid).subscribe(new SimpleSubscriber<Node>() {
                            @Override
                            public void onNext(Node node) {
                                if (!node.can_preview) {
                                    showMsg(R.string.no_preview_authority);
                                } else {
                                    if (FileUtil.isPicture(node.node_name)) {
                                        PreviewUtil.previewMessageNodeImage(getActivity(), node, entity.sessionId);
                                    } else {
                                        PreviewUtil.previewFile(getActivity(), node);
                                    }
                                }
                            }
                        });
                        break;
                    case "kcfolder":
                        // Folder cards are handed to whichever presenter interface the subclass's
                        // presenter implements. A presenter that implements neither interface
                        // ignores the tap.
                        if (getChatPresenter() instanceof IChatPresenter){
                            ((IChatPresenter)getChatPresenter()).getUserRootExist(entity);
                        }
                        else if (getChatPresenter() instanceof IChatHistoryPagerPresenter){
                            ((IChatHistoryPagerPresenter)getChatPresenter()).getUserRootExist(entity);
                        }
                        break;
                    default:
                        // Any other card md falls back to opening the card's url in a web view.
                        // This is skipped when the url is empty.
                        String url = entity.msgCard.url;
                        if (!TextUtils.isEmpty(url)) {
                            Bundler.webViewActivity(url, getClass(), null).start(getActivity());
                        }
                        break;
                }
                break;
            case 7:
                // Same gallery flow as gotoImageBrowser, but without the emotion check.
                if (TextUtils.isEmpty(entity.msg.fileEntity.url)) {
                    Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
                } else {
                    // The adapter returns the chat's images and videos as pair.first and this
                    // message's index within them as pair.second. The viewer therefore opens on
                    // the tapped item and can page through the rest.
                    Pair pair = getAdapter().getChatImagesAndVideosAndIndex(entity);
                    PreviewUtil.previewNormalImages(getActivity(), (List) pair.first, ((Integer) pair.second).intValue(), 8, entity.sessionId, "");
                }
                break;
        }
    }

    @Override
    public void onMsgCardClick(int position) {
        SessionMsgEntity entity = getAdapter().getItem(position);
        // Cards without an md cannot be routed. Unknown md values fall through the switch and do
        // nothing.
        if (entity.msgCard == null || TextUtils.isEmpty(entity.msgCard.md)) {
            return;
        }
        switch (entity.msgCard.md) {
            // Post and vote cards share the same detail screen, keyed by the card's entity id.
            case "post":
            case "vote":
                Bundler.postDetailActivity(entity.msgCard.entityid).start(getActivity());
                break;
            case "calendar":
                // Calendar cards open the schedule detail by entity id; task cards open the
                // checklist task detail below.
                Bundler.scheduleDetailActivity().scheduleId(entity.msgCard.entityid).start(getActivity());
                break;
            case "task":
                Bundler.newTaskDetailCheckListActivity(entity.msgCard.entityid).start(getActivity());
                break;
            case "kcfile":
                // Same node lookup and preview rules as the kcfile branch of onMsgFileClick.
                getChatPresenter().getNode(entity.msgCard.entityid).subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        if (!node.can_preview) {
                            showMsg(R.string.no_preview_authority);
                        } else {
                            if (FileUtil.isPicture(node.node_name)) {
                                PreviewUtil.previewMessageNodeImage(getActivity(), node, entity.sessionId);
                            } else {
                                PreviewUtil.previewFile(getActivity(), node);
                            }
                        }
                    }
                });
                break;
            case "worksheetrow":
                // Any exception thrown while building or starting the record screen, such as when
                // reading rowId from an absent extra, is logged instead of reaching the click
                // handler.
                try {
                    Bundler.workSheetRecordDetailFragmentActivity(entity.msgCard.entityid, 3, 2)
                            .mRowId(entity.msgCard.extra.rowId)
                            .start(getContext());
                } catch (Exception e) {
                    L.e(e);
                }
                break;
        }
    }

    /**
     * Opens a picture message in the gallery. Emotion stickers are skipped, and an empty url only
     * shows a toast.
     */
    private void gotoImageBrowser(SessionMsgEntity entity) {
        //表情包
        if (entity.msg.fileEntity.isEmotion) {
            return;
        }
        if (TextUtils.isEmpty(entity.msg.fileEntity.url)) {
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
        } else {
            Pair pair = getAdapter().getChatImagesAndVideosAndIndex(entity);
            PreviewUtil.previewNormalImages(getActivity(), (List) pair.first, ((Integer) pair.second).intValue(), 8, entity.sessionId, "");
        }
    }

    @Override
    public void onMsgTextLongClick(View view, int position, boolean isSent) {
        // The last argument is the message kind that showLongPressDialog switches on: 1 for text
        // here; the long-click handlers below pass 5 card, 2 picture, 4 file, 3 voice, 7 video and
        // 6 location.
        showLongPressDialog(view, isSent, position, 1);
    }

    @Override
    public void onMsgCardLongClick(View view, int position, boolean isSent) {
        showLongPressDialog(view, isSent, position, 5);
    }

    @Override
    public void onMsgPicLongClick(View view, int position, boolean isSent) {
        showLongPressDialog(view, isSent, position, 2);
    }

    @Override
    public void onMsgFileLongClick(View view, int position, boolean isSent) {
        showLongPressDialog(view, isSent, position, 4);
    }

    @Override
    public void onMsgVoiceLongClick(View v, int position, boolean isSent) {
        showLongPressDialog(v, isSent, position, 3);
    }

    @Override
    public void onMsgVideoLongClick(View view, int position, boolean isSent) {
        showLongPressDialog(view, isSent, position, 7);
    }

    @Override
    public void onMsgLocationLongClick(View v, int position, boolean isSent) {
        showLongPressDialog(v, isSent, position, 6);
    }

    @Override
    public void onMsgLocationClick(int position) {
        SessionMsgEntity item = getAdapter().getItem(position);
        // Opens the address detail screen with the message's latitude, longitude, title and
        // address.
        Bundler.addressDetailinfoActivity(Double.valueOf(item.msgLocation.lat), Double.valueOf(item.msgLocation.lng), item.msgLocation.title, item.msgLocation.address).start(getActivity());
    }

    @Override
    public void onMsgVideoClick(int position) {
        SessionMsgEntity sessionMsgEntity = getAdapter().getItem(position);
        // Videos without a url only show a toast. Otherwise they open in the same gallery as
        // pictures, at their own index.
        if (TextUtils.isEmpty(sessionMsgEntity.msg.fileEntity.url)) {
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
        } else {
            Pair pair = getAdapter().getChatImagesAndVideosAndIndex(sessionMsgEntity);
            PreviewUtil.previewNormalImages(getActivity(), (List) pair.first, ((Integer) pair.second).intValue(), 8, sessionMsgEntity.sessionId, "");
        }
    }

    /**
     * Visibility is rebuilt from scratch on each call because an earlier long press may have
     * hidden items. The six items start visible, then reference and revoke are hidden, and nothing
     * below turns them back on.
     */
    public void showLongPressDialog(View v, boolean isSend, int position, int type) {
        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
        // sendStatus values other than 0 and -3 trim the menu. For text (1) only task and schedule
        // are removed, so copy and select-copy remain. For kinds 2 to 7, every branch hides copy,
        // select-copy, task and schedule whatever isSend or the emotion flag is, so all six items
        // handled here end up hidden.
        switch (type) {
            case 1:
                if (getAdapter().getItem(position).sendStatus != 0 && getAdapter().getItem(position).sendStatus != -3) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }
                break;
            case 2:
                if (getAdapter().getItem(position).sendStatus != 0 && getAdapter().getItem(position).sendStatus != -3) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    break;
                }
                if (isSend) {
                    if (getAdapter().getItem(position).msg.fileEntity.isEmotion) {
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    } else {
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }
                } else {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }
                break;
            case 3:
                if (getAdapter().getItem(position).sendStatus != 0 && getAdapter().getItem(position).sendStatus != -3) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    break;
                }
                if (isSend) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                } else {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }
                break;
            case 4:
                if (getAdapter().getItem(position).sendStatus != 0 && getAdapter().getItem(position).sendStatus != -3) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    break;
                }
                if (isSend) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                } else {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }
                break;
            case 5:
                if (getAdapter().getItem(position).sendStatus != 0 && getAdapter().getItem(position).sendStatus != -3) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    break;
                }
                if (isSend) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                } else {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }
                break;
            case 6:
                if (getAdapter().getItem(position).sendStatus != 0 && getAdapter().getItem(position).sendStatus != -3) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    break;
                }
                if (isSend) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                } else {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }
                break;
            case 7:
                if (getAdapter().getItem(position).sendStatus != 0 && getAdapter().getItem(position).sendStatus != -3) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    break;
                }
                if (isSend) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                } else {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }
                break;
            default:
                break;
        }
        // Replaces the previous listener. The captured position is used to read that message again
        // from the adapter when an item is picked. The handler returns false for every item.
        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // All four actions work on the message's con text, read from the adapter at click
                // time.
                String text = getAdapter().getItem(position).msg.con;
                switch (item.getItemId()) {
                    case R.id.pop_menu_build_schedule:
                        //建日程
                        String userId = new GlobalEntity().getCurUserId();
                        Bundler.scheduleCreateOrEditActivity(0, getClass(), userId).description(text).start(getActivity());
                        break;
                    case R.id.pop_menu_build_task:
                        //建任务
                        String uId = new GlobalEntity().getCurUserId();
                        Bundler.taskCreateActivity(0, getClass(), uId).mDescription(text).start(getActivity());
                        break;
                    case R.id.pop_menu_copy:
                        //复制
                        AppUtil.copy(text);
                        showMsg(R.string.copy_success);
                        break;
                    case R.id.pop_menu_select_copy:
                        //选择复制
                        Bundler.chatTextCopyEditActivity(ChatBaseFragment.class, "", text).start(getActivity());
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Text, location and video (1, 6, 7) show the menu whenever any item is visible. Card,
        // voice, picture and file (5, 3, 2, 4) also require sendStatus 0. Example: a text with
        // sendStatus -3 shows the menu, while a picture with -3 shows none.
        if (5 != type && 3 != type && 2 != type && 4 != type) {

            if (mFloatMenu.getMenu().hasVisibleItems())
                mFloatMenu.show(mView, mPoint.x, mPoint.y);
        } else {
            if (getAdapter().getItem(position).sendStatus == 0) {
                if (mFloatMenu.getMenu().hasVisibleItems())
                    mFloatMenu.show(mView, mPoint.x, mPoint.y);
            }

        }
    }

    /**
     * Touch hook that records every ACTION_DOWN position for the next long-press menu. A down
     * event while the menu is showing dismisses it and returns 1; every other case returns -1.
     */
    public IFragmentDispatchListener mDispatchListener = new IFragmentDispatchListener() {
        @Override
        public int dispatchTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // The position is updated before the dismiss check, so even a tap that only
                // dismisses the menu moves the anchor for the next long press.
                mPoint.x = (int) event.getRawX();
                mPoint.y = (int) event.getRawY();


                if (mFloatMenu != null && mFloatMenu.isShowing()) {
                    mFloatMenu.dismiss();
                    return 1;
                }
                return -1;
            }
            return -1;
        }
    };

    /**
     * Adapter backing the message list. Every position argument in this class indexes into it, and
     * its data list is searched to find rows again after asynchronous callbacks.
     */
    protected abstract ChatActivityAdapter getAdapter();

    /**
     * Presenter used for audio playback, node lookups and folder checks. The kcfolder branch casts
     * it to IChatPresenter or IChatHistoryPagerPresenter.
     */
    protected abstract IChatBasePresenter getChatPresenter();
}
