/*
 * Shows one level of a folder tree of nodes (folders, files, links) and lets the user browse,
 * search, upload, download and manage them. The injected presenter does the loading and calls back
 * into renderNodes, showLoading, downloadNodes and userExitRoot. initInjector must run first: it
 * injects the presenter, fills fields through Bundler.inject and registers on the event bus, and
 * onDestroy unregisters. setView then wires the list, pull-to-refresh and FAB menu, and initData
 * picks the root node and loads it. Per-node bottom sheets start actions whose results come back
 * as bus events, and lastTitle keeps the toolbar title in step with folder depth.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.Manifest;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.EventFolderPermissonChange;
import com.lorbedor.presentation.ui.knowledge.event.FinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectFolderForMoveEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkSavedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.view.INodeListView;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.util.other.MatcherUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.LoadUtil;
import com.dalteza.utils.StringUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class NodeListActivity extends BaseActivityV2 implements INodeListView {

    /**
     * Source-only marker for the three values type may hold; initNode, setView, initEmptyView and
     * the menu code branch on them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

        int SHARE_FOLDER = 0;
        int MY_FILE = 1;
        int STAR_FILE = 2;
    }

    /**
     * Most pictures the picture picker may return for one upload.
     */
    private static final int IMAGE_COUNT = 9;


    /**
     * One of the Type values; it chooses the root node, whether the FAB menu exists and which
     * empty-state text is shown.
     */
    int type;

    /**
     * When true, every FAB tap shows the invalid-network toast instead of running its action (see
     * initFab).
     */
    boolean outdated;

    /**
     * Defaults to true; false hides the FAB menu, keeps it hidden after search closes and drops
     * the upload hint from the empty view.
     */
    boolean editable = true;

    /**
     * Top of the browsed tree; initNode fills it only while it is still null, and userExitRoot
     * reloads from it.
     */
    Node rootNode;

    /**
     * Passed to the presenter before the first load, in initData.
     */
    boolean isSharedClick = false;
    /**
     * Selects the web-hint subtitle of the empty view in initEmptyView.
     */
    boolean isFromShareKCFolderUrl;

    RecyclerView mRecyclerView;
    CommonEmptyLayout mEmptyView;
    NestedScrollView mVEmpty;
    RefreshLayout mRefreshLayout;
    View mVCover;
    FloatingActionButton mFabUploadPic;
    FloatingActionButton mFabSaveLink;
    FloatingActionButton mFabUploadFile;
    FloatingActionButton mFabCreateFolder;
    FloatingActionsMenu mFabMenu;

    @Inject
    INodeListPresenter mPresenter;

    private KCNodeAdapter mAdapter;
    private SearchCallback mSearchCallback;
    private MenuItem mSearchMenu;
    /**
     * Node picked for Move, held until a KcSelectFolderForMoveEvent names its destination, then
     * cleared once the move request is sent.
     */
    private Node mTempNodeForMove;
    /**
     * Stack of folder names: loadNodes pushes one and onBackPressed pops one, so the title follows
     * the current path. It is set to null in onDestroy.
     */
    private ArrayList<String> lastTitle = new ArrayList<>();



    /**
     * Injection has to come first, because setView and initData use mPresenter. Bus registration
     * here is balanced by the unregister in onDestroy.
     */
    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_list;
    }

    /**
     * The adapter starts without nodes; the list is only filled when the presenter calls
     * renderNodes.
     */
    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new KCNodeAdapter(null, true);
        mAdapter.setListener(new KCNodeAdapter.SimpleNodeClickListener() {
            @Override
            public void onFolderAction(Node node) {
                showFolderActions(node);
            }

            @Override
            public void onFileAction(Node node) {
                showFileActions(node);
            }

            @Override
            public void onImageClick(final Node node) {
                // Collects the nodes in the current list that pass
                // PreviewUtil.KC_NODE_IMAGE_FILTER, so the previewer can page through all of them.
                // The start index is the clicked node's position in that filtered list. For
                // example, if the filter keeps A and B out of [folder, A, doc, B] and B was
                // tapped, the preview opens at index 1.
                Observable.from(mAdapter.mNodes)
                        .filter(PreviewUtil.KC_NODE_IMAGE_FILTER)
                        .toList()
                        .subscribe(new SimpleSubscriber<List<Node>>() {
                            @Override
                            public void onNext(List<Node> nodes) {
                                PreviewUtil.previewImagesForKC(NodeListActivity.this, nodes, nodes.indexOf(node));
                            }
                        });
            }

            @Override
            public void onLinkClick(Node node) {
                PreviewUtil.previewFileForKC(NodeListActivity.this, node);
            }

            @Override
            public void onFileClick(Node node) {
                PreviewUtil.previewFileForKC(NodeListActivity.this, node);
            }

            @Override
            public void onFolderClick(Node node) {
                // Running the close callback after hideSearch restores pull-to-refresh, the empty
                // text and the FAB before the folder loads.
                if (mIsSearchMode) {
                    hideSearch();
                    mSearchCallback.onSearchClose();
                }
                loadNodes(node);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Each pull-to-refresh gesture only calls refreshNodes; the presenter decides what to
        // reload.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                mPresenter.refreshNodes();
            }
        });

        // The starred view and read-only lists get no creation actions, so the whole menu is
        // hidden and the FABs are never wired.
        if (type == Type.STAR_FILE || !editable) {
            mFabMenu.setVisibility(View.GONE);
        } else {
            // mPresenter.prepareNode() is evaluated inside call(), at tap time, so each action
            // gets whatever destination the presenter holds at that moment.
            initFab(mFabUploadPic, new Action0() {
                @Override
                public void call() {
                    Bundler
                            .kcSelectPicActivity(NodeListActivity.class, null)
                            .mImageCount(IMAGE_COUNT)
                            .mIsShowCamera(true)
                            .mFolder(mPresenter.prepareNode())
                            .selectMode(1)
                            .start(NodeListActivity.this);
                }
            });
            initFab(mFabSaveLink, new Action0() {
                @Override
                public void call() {
                    Bundler.saveLinkActivity(true)
                            .folder(mPresenter.prepareNode())
                            .start(NodeListActivity.this);
                }
            });
            initFab(mFabUploadFile, new Action0() {
                @Override
                public void call() {
                    Bundler.kcSelectLocalFileActivity(NodeListActivity.class, null)
                            .mFolder(mPresenter.prepareNode())
                            .start(NodeListActivity.this);
                }
            });
            initFab(mFabCreateFolder, new Action0() {
                @Override
                public void call() {
                    showCreateFolderDialog();
                }
            });
        }
        // Tapping the dimming cover collapses the menu; the update listener below hides the cover
        // again on collapse.
        RxViewUtil.clicks(mVCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mFabMenu.collapse();
            }
        });

        mFabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                AnimUtil.showCover(mVCover);
            }

            @Override
            public void onMenuCollapsed() {
                AnimUtil.hideCover(mVCover);
            }
        });

        initEmptyView();
    }

    /**
     * The starred view always gets its own title and icon. Otherwise a folder opened from a share
     * URL gets the web hint, an editable list gets the upload hint, and a read-only one sets no
     * subtitle here.
     */
    private void initEmptyView() {
        if (type == Type.STAR_FILE) {
            mEmptyView.setTitle(getString(R.string.no_star_files));
            mEmptyView.setIconDrawableId(R.drawable.ic_knowledge_star_file_null);
        } else {
            mEmptyView.setTitle(getString(R.string.empty_file));
            if(isFromShareKCFolderUrl){
                mEmptyView.setSubtitle(getString(R.string.open_it_for_web));
            }else{
                if(editable) {
                    mEmptyView.setSubtitle(getString(R.string.file_list_empty_text));
                }
            }
            mEmptyView.setIconDrawableId(R.drawable.no_document_black);
        }
    }

    /**
     * 文件夹的操作
     * @param node
     */
    private void showFolderActions(final Node node) {
        // Items the node's permission flags forbid are hidden before the sheet is shown, so those
        // actions can't be picked.
        BottomSheet bottomSheet = new BottomSheet.Builder(this)
                .title(node.node_name)
                .sheet(R.menu.menu_kc_action_folder)
                .listener(new FolderActionHandler(node))
                .build();
        if (!node.can_download) {
            bottomSheet.getMenu().findItem(R.id.menu_kc_folder_download).setVisible(false);
        }
        // A single flag, can_edit, governs both rename and move.
        if (!node.can_edit) {
            bottomSheet.getMenu().findItem(R.id.menu_kc_folder_rename).setVisible(false);
            bottomSheet.getMenu().findItem(R.id.menu_kc_folder_move).setVisible(false);
        }
        if (!node.can_delete) {
            bottomSheet.getMenu().findItem(R.id.menu_kc_folder_delete).setVisible(false);
        }
        bottomSheet.show();
    }

    /**
     * 文件的操作
     * @param node
     */
    private void showFileActions(final Node node) {
        BottomSheet bottomSheet = new BottomSheet.Builder(this)
                .title(node.node_name)
                .sheet(R.menu.menu_kc_action_file)
                .listener(new FileActionHandler(node))
                .build();
        // One item toggles the star: its label reads unstar when the node is already starred, and
        // starNode is called in both cases.
        if (node.star) {
            bottomSheet.getMenu().findItem(R.id.menu_kc_file_star).setTitle(getString(R.string.file_node_unstar));
        }
        // For links the rename item is relabelled Edit, and FileActionHandler opens the link
        // screen instead of the rename dialog.
        if(node.isLink()){
            bottomSheet.getMenu().findItem(R.id.menu_kc_file_rename).setTitle(R.string.edit);
        }
        if (!node.can_download) {
            bottomSheet.getMenu().findItem(R.id.menu_kc_file_download).setVisible(false);
        }
        if (!node.can_edit) {
            bottomSheet.getMenu().findItem(R.id.menu_kc_file_rename).setVisible(false);
            bottomSheet.getMenu().findItem(R.id.menu_kc_file_move).setVisible(false);
        }
        if (!node.can_delete) {
            bottomSheet.getMenu().findItem(R.id.menu_kc_file_delete).setVisible(false);
        }
        bottomSheet.show();
    }

    /**
     * autoDismiss(false) leaves closing to explicit dismiss calls; onInput dismisses after every
     * outcome, including a rejected name.
     */
    private void showCreateFolderDialog() {
        new DialogBuilder(this)
                .input(R.string.input_folder_name, 0, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        String trimInput = input.toString();
                        // The name must be non-blank and free of invalid characters; only text
                        // passing both checks reaches createFolder, otherwise a toast explains
                        // why.
                        if (StringUtil.isBlank(trimInput)) {
                            util().toastor().showToast(R.string.file_folder_name_cant_be_null);
                        } else if (StringUtil.hasInvalidChars(trimInput)) {
                            util().toastor().showToast(R.string.file_name_with_invalid_character);
                        } else {
                            mPresenter.createFolder(trimInput);
                        }
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                    }
                }).autoDismiss(false)
                .show();
    }

    /**
     * Wraps a FAB action: when outdated is set it shows the invalid-network toast instead, and in
     * both cases it collapses the menu afterwards.
     */
    private void initFab(FloatingActionButton fab, final Action0 onclick) {
        RxViewUtil.clicks(fab).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (outdated) {
                    util().toastor().showToast(getString(R.string.invalid_net));
                } else {
                    onclick.call();
                }
                mFabMenu.collapse();
            }
        });
    }



    @Override
    protected void initData() {
        // initNode has to run before loadNodes(rootNode), and the presenter gets the shared flag
        // and the type before this first load.
        initNode();
        mPresenter.initSharedClick(this.isSharedClick);
        mPresenter.init(type);
        loadNodes(rootNode);
        // The callback is also kept in mSearchCallback, so folder clicks and back presses can call
        // onSearchClose after hideSearch.
        addSearchCallback(mSearchCallback = new SearchCallback() {
            @Override
            public void onShowSearch() {
                // While searching, refresh, the empty-view subtitle and the FAB menu are all
                // switched off; onSearchClose restores them.
                mFabMenu.collapse();
                mRefreshLayout.setEnabled(false);
                mEmptyView.setSubtitle(null);
                mFabMenu.setVisibility(View.GONE);
            }

            @Override
            public void onSearchTextChanged(String s) {
                // Queries are lowercased, and an empty or null query is sent as "", the same as
                // clearing.
                mPresenter.doSearch(!TextUtils.isEmpty(s) ? s.toLowerCase() : "");
            }

            @Override
            public void onSearchClear() {
                mPresenter.doSearch("");
            }

            @Override
            public void onSearchClose() {
                mRefreshLayout.setEnabled(true);
                initEmptyView();
                mPresenter.clearSearch();
                if (editable && type != Type.STAR_FILE) {
                    // The FAB is faded back in 300 ms after search closes, over 500 ms, and only
                    // when editable. It is never shown again for STAR_FILE.
                    mFabMenu.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mFabMenu.setAlpha(0);
                            mFabMenu.setVisibility(View.VISIBLE);
                            mFabMenu.animate().alpha(1).setDuration(500).start();
                        }
                    }, 300);
                }
            }
        });
    }

    /**
     * The list is cleared before the presenter answers, so rows from the previous folder are not
     * shown under the new title. Each call pushes one name onto lastTitle.
     */
    private void loadNodes(Node node) {
        mAdapter.clear();
        setTitle(node.node_name);
        lastTitle.add(node.node_name);
        mPresenter.loadNodes(node);
    }

    /**
     * Keeps a rootNode that is already set. Otherwise MY_FILE and STAR_FILE get placeholder roots
     * with fixed ids, SHARE_FOLDER is left as it is, and any other value gets an empty Node. The
     * "file_node_mine_id" placeholder is recognised again in onSelectedMoveToFolderEvent and
     * onFileSelectedToUpload, where it becomes an empty or null parent.
     */
    private void initNode() {
        if (rootNode != null) return;
        switch (type) {
            case Type.MY_FILE:
                rootNode = new Node("file_node_mine_id",
                        getString(R.string.my_file));
                break;
            case Type.STAR_FILE:
                rootNode = new Node("node_star_file_id",
                        getString(R.string.star_file));
                break;
            case Type.SHARE_FOLDER:
                break;
            default:
                rootNode = new Node();
                break;
        }
    }

    /**
     * Unregistering balances the register in initInjector; lastTitle is emptied and dropped before
     * the base class tears down.
     */
    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        lastTitle.clear();
        lastTitle = null;
        super.onDestroy();
    }


    /**
     * Exactly one of the list and the empty view is visible afterwards; a size of zero shows the
     * empty view.
     */
    @Override
    public void renderNodes(List<Node> nodes) {
        mAdapter.setNodes(nodes, true);
        boolean isEmpty = CollectionUtil.getSize(nodes) == 0;
        mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mVEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }


    /**
     * Back closes one layer at a time: an expanded FAB menu, then search mode, then one folder
     * level through the presenter, and only then the activity.
     */
    @Override
    public void onBackPressed() {
        if (mFabMenu.isExpanded()) {
            mFabMenu.collapse();
        } else if (mIsSearchMode) {
            hideSearch();
            mSearchCallback.onSearchClose();
        } else if (mPresenter.canGoBack()) {
            // Only the title is popped here, and never below one entry. For example, [Root, A, B]
            // becomes [Root, A] and shows A; at [Root] the root title simply stays.
            if (lastTitle.size() >= 2) {
                lastTitle.remove(lastTitle.size() - 1);
            }
            setTitle(lastTitle.get(lastTitle.size() - 1));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    /**
     * Returns false only when the only-Wi-Fi preference is on and the active connection is not
     * Wi-Fi. For example, with the preference on and mobile data it gives false; with the
     * preference off it always gives true.
     */
    private boolean networkAvailable() {
        boolean onlyWifi = util().preferenceManager().get("knowledge_center_only_wifi", false);
        boolean isWifi = NetworkUtil.isActiveWifiConnected(this);
        return onlyWifi ? isWifi : true;
    }

    @Override
    public void downloadNodes(final List<Node> nodes) {
        // Storage write permission is requested first; if it is refused, only a message is shown
        // and nothing is queued.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            boolean ignoreFile = false;
                            boolean filterStatus = false;
                            boolean networkAvailable = networkAvailable();
                            // Without an allowed network the downloads are still queued, but each
                            // is marked with loadStatus 5 after the Wi-Fi-only message.
                            if (!networkAvailable) {
                                filterStatus = true;
                                showMsg(R.string.transform_only_on_wifi);
                            }
                            ArrayList<DownloadInfo> downloadInfoList = new ArrayList<>();
                            for (Node node : nodes) {
                                //暂不支持下载文件夹。
                                if (node.type == 2 && node.can_download) {
                                    // Links are skipped, and ignoreFile records this so the final
                                    // message can say links were left out.
                                    if (node.isLink()) {
                                        ignoreFile = true;
                                        continue;
                                    }
                                    DownloadInfo downloadInfo = DownloadInfo.getDownloadInfo(node);
                                    if (filterStatus) {
                                        downloadInfo.loadStatus = 5;
                                    }
                                    downloadInfoList.add(downloadInfo);
                                }
                            }
                            // There are four outcomes: nothing queued because only links
                            // qualified, nothing queued at all, queued with links skipped, or all
                            // queued. Only a non-empty list starts the service. For example,
                            // [link, file] queues one download and shows the links-ignored
                            // message.
                            if (downloadInfoList.size() == 0) {
                                if (ignoreFile) {
                                    showMsg(R.string.ignore_link_files);
                                } else {
                                    showMsg(R.string.folder_is_empty);
                                }
                            } else {
                                if (ignoreFile) {
                                    showMsg(R.string.add_to_transport_list_ignore_link_files);
                                } else {
                                    showMsg(R.string.added_download_list);
                                }
                                Bundler.downloadUploadService()
                                        .toDownloadInfos(downloadInfoList)
                                        .start(NodeListActivity.this);
                            }
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    @Override
    public void userExitRoot(Node node) {
        // A non-null node reloads from rootNode, not from the node passed in. null hides search
        // and the FAB menu and shows the empty state.
        if (node != null) {
            loadNodes(rootNode);
        } else {
            mSearchMenu.setVisible(false);
            mFabMenu.setVisibility(View.GONE);
            renderNodes(null);
        }

    }

    /**
     * The class passed here is the same getClass() that the result handlers below compare against
     * in check and checkClass.
     */
    public void shareNode(Node node){
        Bundler.fileDispatchShareActivity(getClass(), PreviewFile.from(node))
                .mNode(node)
                .mClass(getClass())
                .mIsDownloaded(false)
                .start(this);
    }

    @Subscribe
    public void onSendPostSuccess(final SendPostResultEvent postResultEvent) {
        // Only results whose check matches this activity's class get the snackbar.
        if (postResultEvent != null && postResultEvent.check(getClass(), null)) {
            showGotoSeeSnackBar(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundler
                            .postDetailActivity(postResultEvent.mPost.postId)
                            .mPost(postResultEvent.mPost)
                            .start(NodeListActivity.this);
                }
            });
        }
        // The sticky EventFileDispatch is removed every time, even when the result came from
        // another screen.
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onSendTaskReplySuccess(final TaskReplyResultEvent replyResultEvent) {
        // Same pattern as onSendPostSuccess; the go-to-see action opens the detail screen for the
        // reply's id.
        if (replyResultEvent != null && replyResultEvent.checkClass(this.getClass())) {
            showGotoSeeSnackBar(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundler.newTaskDetailCheckListActivity(replyResultEvent.mId)
                            .start(NodeListActivity.this);
                }
            });
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onSendMsgSuccess(final EventChatSelectResult chatSelectResult) {
        if (chatSelectResult != null && chatSelectResult.check(getClass(), null)) {
            // With exactly one target session, the action opens that chat, preferring the locally
            // stored Session over the one carried in the event. With several sessions, or none,
            // only a success message is shown.
            if (chatSelectResult.mSessionList != null && chatSelectResult.mSessionList.size() == 1) {
                showGotoSeeSnackBar(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Session session = util().socketManager().getSessionFromLocal(chatSelectResult.mSessionList.get(0).id);
                        Bundler
                                .chatActivity(session == null ? chatSelectResult.mSessionList.get(0) : session)
                                .start(NodeListActivity.this);
                    }
                });
            } else {
                showMsg(R.string.share_success);
            }
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    /**
     * Used by all three result handlers: a long snackbar saying share succeeded, with a blue
     * go-to-see action.
     */
    private void showGotoSeeSnackBar(View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
        snackbar.setAction(R.string.common_go_to_see, onClickListener);
        snackbar.show();
    }

    @Subscribe
    public void onSelectedMoveToFolderEvent(KcSelectFolderForMoveEvent event) {
        // Ignores events when no node is waiting to be moved or when the destination is the node
        // itself.
        if (mTempNodeForMove != null &&
                !TextUtils.equals(mTempNodeForMove.node_id, event.mNode.node_id)) {
            String newParentId = event.mNode.node_id;
            // The personal-root placeholder id is sent as an empty parent id. For example, moving
            // X into "file_node_mine_id" calls moveNode(X's id, "", locationType).
            if (TextUtils.equals(newParentId, "file_node_mine_id")) {
                newParentId = "";
            }

            mPresenter.moveNode(mTempNodeForMove.node_id, newParentId,event.locationType);
            mTempNodeForMove = null;
        }
    }

    /**
     * Handles bottom-sheet choices for one folder; each known id returns true, and any other id
     * returns false and stays unhandled.
     */
    private class FolderActionHandler implements MenuItem.OnMenuItemClickListener {

        private Node mNode;

        FolderActionHandler(Node file) {
            this.mNode = file;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_kc_folder_rename:
                    showRenameFolderDialog(mNode);
                    return true;
                case R.id.menu_kc_folder_move:
                    // Move only remembers the node and opens the folder picker; the actual request
                    // is sent from onSelectedMoveToFolderEvent.
                    mTempNodeForMove = this.mNode;
                    Bundler.selectFolderActivity()
                            .mFor(1)
                            .start(NodeListActivity.this);
                    return true;
                case R.id.menu_kc_folder_delete:
                    showDeleteNodeConfirmDialog(mNode);
                    return true;
                case R.id.menu_kc_folder_download:
                    downloadFolder(mNode);
                    return true;
                case R.id.menu_kc_folder_detail:
                    Bundler.nodeDetailActivity(mNode.node_id).start(NodeListActivity.this);
                    return true;
                case R.id.menu_kc_folder_share:
                    shareNode(mNode);
                    return true;
            }
            return false;
        }
    }

    /**
     * Handles bottom-sheet choices for one file or link, mirroring FolderActionHandler except for
     * the link, star and single-file download cases.
     */
    private class FileActionHandler implements MenuItem.OnMenuItemClickListener {

        private Node mNode;

        FileActionHandler(Node file) {
            this.mNode = file;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_kc_file_rename:
                    // Links go back to the save-link screen with the node instead of the rename
                    // dialog.
                    if(mNode.isLink()){
                        Bundler.saveLinkActivity(false).linkNode(mNode).start(NodeListActivity.this);
                    }else {
                        showRenameFileDialog(mNode);
                    }
                    return true;
                case R.id.menu_kc_file_move:
                    mTempNodeForMove = this.mNode;
                    Bundler.selectFolderActivity()
                            .mFor(1)
                            .start(NodeListActivity.this);
                    return true;
                case R.id.menu_kc_file_delete:
                    showDeleteNodeConfirmDialog(mNode);
                    return true;
                case R.id.menu_kc_file_download:
                    // Links are refused here; other files go through downloadNodes as a one-item
                    // list, which repeats the permission and network checks.
                    if(mNode.isLink()){
                        showMsg(R.string.link_file_cant_download);
                    }else {
                        downloadNodes(CollectionUtil.singleItemArrayList(mNode));
                    }
                    return true;
                case R.id.menu_kc_file_star:
                    mPresenter.starNode(mNode);
                    return true;
                case R.id.menu_kc_file_detail:
                    Bundler.nodeDetailActivity(mNode.node_id).start(NodeListActivity.this);
                    return true;
                case R.id.menu_kc_file_share:
                    shareNode(mNode);
                    return true;
            }
            return false;
        }
    }

    private void showRenameFileDialog(final Node node) {
        // Only the base name is edited. The old extension is added back, so "a.pdf" renamed to "b"
        // becomes "b.pdf". With no extension the new name is used as typed.
        String fileNameWithoutExt = com.dalteza.utils.FileUtil.getFileNameWithoutExtension(node.node_name);
        final String ext = com.dalteza.utils.FileUtil.getFileExtension(node.node_name);

        new DialogBuilder(this)
                .title(R.string.rename_file_name)
                .input(null, fileNameWithoutExt, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Surrounding spaces are trimmed. An empty result or one containing
                        // special characters shows a message and is not sent.
                        String newFileName = input.toString().trim();
                        if (TextUtils.isEmpty(newFileName)) {
                            showMsg(R.string.file_file_name_cant_be_null);
                            return;
                        }
                        if (MatcherUtil.specialCharMatcher(newFileName)) {
                            showMsg(R.string.can_not_contain_special_characters);
                            return;
                        }
                        mPresenter.renameNode(node, TextUtils.isEmpty(ext) ? newFileName : newFileName + "." + ext);
                    }
                })
                .show();
    }

    private void showDeleteNodeConfirmDialog(final Node node) {
        // The confirmation text is filled with the word for file or folder and the node name;
        // deletion runs only from the positive button.
        final String fileOrFolder = getString(node.isFile() ? R.string.file : R.string.folder);
        new DialogBuilder(this)
                .content(R.string.confirm_to_delete_file_or_folder, fileOrFolder, node.node_name)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.deleteNode(node);
                    }
                }).show();
    }

    /**
     * Checks run in this order: the network preference, the download permission, then an empty
     * position, which shows the folder-empty message. Only after all three pass does the presenter
     * fetch the folder's nodes.
     */
    private void downloadFolder(Node node) {
        boolean isWifi = networkAvailable();
        if (!isWifi) {
            showMsg(R.string.transform_only_on_wifi);
            return;
        }
        if (!node.can_download) {
            showMsg(R.string.no_permission);
            return;
        }
        if (TextUtils.isEmpty(node.position)) {
            showMsg(R.string.file_center_folder_empty);
            return;
        }
        mPresenter.getAllNodesOfFolder(node);
    }

    /**
     * Unlike file rename, the whole name is edited with no extension handling. Only blank input is
     * rejected, and the text is trimmed before it is sent.
     */
    private void showRenameFolderDialog(final Node node) {
        new DialogBuilder(this)
                .title(R.string.rename_file_name)
                .input(null, node.node_name, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        if (StringUtil.isBlank(input.toString())) {
                            showMsg(R.string.content_cant_be_empty);
                        } else {
                            mPresenter.renameNode(node, input.toString().trim());
                        }
                    }
                }).show();
    }

    /**
     * A finished upload only triggers a presenter refresh.
     */
    @Subscribe
    public void onUploadFinish(FinishUploadEvent event) {
        mPresenter.refreshNodes();
    }

    @Subscribe
    public void onLinkFileSaved(final LinkSavedEvent event) {
        // Refreshes even when the event carries no node; the share snackbar is offered only when
        // there is one.
        mPresenter.refreshNodes();
        final Node node = event.mNode;
        if (node == null) {
            return;
        }

        Snackbar.make(mRootView, R.string.save_success, Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(this, R.color.text_blue))
                .setAction(R.string.share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundler
                                .fileDispatchShareActivity(getClass(), PreviewFile.from(node))
                                .mClass(NodeListActivity.class)
                                .mIsDownloaded(false)
                                .start(NodeListActivity.this);
                    }
                }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_normal, menu);
        // The item at index 1 is kept as the search item so userExitRoot can hide it, which
        // depends on the item order in menu_search_normal.
        mSearchMenu = menu.getItem(1);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The first menu item is hidden in the starred view and shown in the other types.
        menu.getItem(0).setVisible(type != Type.STAR_FILE);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The transmission-center item opens its screen; every selection, including that one, is
        // still passed to super.
        if(item.getItemId() == R.id.menu_tran_center){
            Bundler.transmissionCenterActivity()
                    .start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onFileSelectedToUpload(final KcFileSelectEvent event) {
        // Only selections addressed to this activity's class are handled.
        if (!event.check(NodeListActivity.class, null)) return;

        boolean filterStatus = false;
        boolean onlyWifi = util().preferenceManager().get("knowledge_center_only_wifi", false);
        boolean isWifi = NetworkUtil.isActiveWifiConnected(this);
        // Same rule as networkAvailable, computed inline: without an allowed network the uploads
        // are queued with loadStatus 5 instead of being dropped.
        if (onlyWifi && !isWifi) {
            filterStatus = true;
            showMsg(R.string.transform_only_on_wifi);
        }
        ArrayList<UploadInfo> uploadList = new ArrayList<>();
        for (String path : event.fileList) {
            String fileName = FileUtil.getFileName(path);
            boolean isImage = FileUtil.isPicture(path);
            UploadInfo uploadInfo = new UploadInfo(fileName, path, isImage ? 1 : 2);
            // Files reporting zero length are skipped without a message.
            if (uploadInfo.fileLength > 0) {
                uploadInfo.size = LoadUtil.formatSize(uploadInfo.fileLength);
                // The destination defaults to the chosen location's node and root ids, and the two
                // checks below override it. For example, node_id "abc" with root_id
                // "share_folder_id_flag" gives parentId = rootId = "abc", while node_id
                // "file_node_mine_id" gives null for both.
                uploadInfo.parentId = event.uploadLocation.node_id;
                uploadInfo.rootId = event.uploadLocation.root_id;
                if (event.uploadLocation.node_id != null && TextUtils.equals(event.uploadLocation.root_id,
                        "share_folder_id_flag")) {//进入分享文件夹的子文件夹，上传到该文件夹。
                    uploadInfo.parentId = event.uploadLocation.node_id;
                    uploadInfo.rootId = event.uploadLocation.node_id;
                }
                if (event.uploadLocation.node_id != null && TextUtils.equals(event.uploadLocation.node_id,
                        "file_node_mine_id")) {//我的，rootId=null parentId=null
                    uploadInfo.parentId = null;
                    uploadInfo.rootId = null;
                }
                if (filterStatus) {
                    uploadInfo.loadStatus = 5;
                }
                uploadList.add(uploadInfo);
            }
        }
        // If every file was skipped, no toast appears and the service is not started.
        if (uploadList.size() == 0) {
            return;
        }

        util().toastor().showToast(getString(R.string.added_upload_list));
        Bundler.downloadUploadService()
                .toUploadInfos(uploadList)
                .start(this);
    }

    /**
     * A permission change on a folder only triggers a presenter refresh, so the menus are rebuilt
     * from fresh flags the next time a sheet opens.
     */
    @Subscribe
    public void onEventFolderPermissonChange(EventFolderPermissonChange event) {
        mPresenter.refreshNodes();
    }

}
