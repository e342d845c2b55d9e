/*
 * Shows a share sheet for one previewed file or image, with in-app targets (message, post, task),
 * external share buttons, link copying and a more action. Bundler fills the argument fields,
 * Dagger injects the presenter, and the event bus registration made in initInjector is undone in
 * onDestroy. initData passes the arguments to the presenter, adapts the view to knowledge or other
 * files, and wires the clicks. Buttons that need sharing enabled ask the presenter to change the
 * node's visibility and keep the clicked view; refreshView then updates the labels and replays
 * that action, while the IFileDispatchShareView methods start the chat, post and task screens.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.dispatch.component.DaggerDispatchComponent;
import com.lorbedor.presentation.ui.dispatch.event.EventFileAuthorityEdit;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchShareView;
import com.lorbedor.presentation.ui.knowledge.event.EventFolderPermissonChange;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class FileDispatchShareActivity extends BaseActivityV2 implements IFileDispatchShareView {
    /**
     * Assigned by FileDispatchShareActivity$$ViewBinder; these view fields are null until that
     * binding has run.
     */
    LinearLayout mLlKnowledgeAuthority;
    TextView mTvShareFilePreviewAuthority;
    TextView mTvShareVisibleMembers;
    DrawableBoundsTextView mDbtFileShareSendMsg;
    DrawableBoundsTextView mDbtFileShareSendPost;
    DrawableBoundsTextView mDbtFileShareAddTask;
    DrawableBoundsTextView mDbtFileShareWechat;
    DrawableBoundsTextView mDbtFileShareCircle;
    DrawableBoundsTextView mDbtFileShareQq;
    DrawableBoundsTextView mDbtFileShareCopyLink;
    DrawableBoundsTextView mDbtFileShareMore;
    GridLayout mGlDialogFileShare;
    View mFileShareEmpty;

    @Inject
    IFileDispatchSharePresenter mPresenter;
    @Arg
    public Node mNode;
    @Arg
    public PreviewModel mPreviewModel;
    /**
     * Calling-page class forwarded unchanged to every screen this activity starts through Bundler,
     * except the authority editor, which receives this activity's own class instead.
     */
    @Arg
    public Class mClass;
    /**
     * When true, a PreviewFile is shared straight from local storage by the more button. When
     * false and a node is present, that button's text is drawn gray.
     */
    @Arg
    public boolean mIsDownloaded;

    /**
     * Last clicked share button that may need sharing enabled first; refreshView reads its id to
     * choose which action to replay. The copy-link button never sets it.
     */
    private View mClickView;

    /**
     * Reused list of local files handed to the chat and post screens; handleShareFiles refills it
     * before each use.
     */
    private ArrayList<File> mShareFiles = new ArrayList<>();

    @Override
    protected void initInjector() {
        // Bundler.inject fills the @Arg fields from the launching intent before Dagger injection.
        // The bus registration here is balanced by the unregister in onDestroy.
        Bundler.inject(this);
        DaggerDispatchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait on every API level except 26 (Android 8.0), where the
        // requested orientation is left unchanged.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected void setView() {
        // Removes the QR code button from the grid only when the layout contains one; the null
        // check keeps removeView from receiving null.
        if (mGlDialogFileShare.findViewById(R.id.dbt_file_share_qr_code) != null)
            mGlDialogFileShare.removeView(mGlDialogFileShare.findViewById(R.id.dbt_file_share_qr_code));

        // Tapping the empty area outside the sheet closes the activity, and the subscription is
        // tied to the activity's lifecycle.
        RxViewUtil.clicks(mFileShareEmpty)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        if (OemTypeEnumBiz.isNeedHideWxShare()) {
            mDbtFileShareWechat.setVisibility(View.GONE);
            mDbtFileShareCircle.setVisibility(View.GONE);
        }
        // The QQ-named button is shown only when OemTypeEnumBiz.isLorbeDor() is true and is hidden
        // otherwise, whatever its layout visibility.
        if (OemTypeEnumBiz.isLorbeDor()) {
            mDbtFileShareQq.setVisibility(View.VISIBLE);
        } else {
            mDbtFileShareQq.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The presenter receives the arguments before initViewShow asks it whether the file comes
        // from the knowledge area.
        mPresenter.init(mPreviewModel, mNode, mClass);
        initViewShow();
        setListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_dispatch_share;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    private void initViewShow() {
        // There are three paths. A knowledge file with a node shows its authority text at once. A
        // knowledge file without a node asks the presenter for node details, and updateNode fills
        // the labels later. Any other file hides the authority row and trims the grid.
        if (mPresenter.isFileFormKnowledge()) {
            if (mNode != null) {
                setAuthorityShow();
            } else {
                mPresenter.getNodeDetail();
            }
        } else {
            setMoreBtnShow();
            updateViewVisibleContent();
        }
    }

    private void updateViewVisibleContent() {
        mLlKnowledgeAuthority.setVisibility(View.GONE);

        // Removes four consecutive grid children starting at index 3. The first three children and
        // any children that were after index 6 remain.
        mGlDialogFileShare.removeViews(3, 4);
    }

    private void setMoreBtnShow() {
        if (mPreviewModel instanceof PreviewFile) {
            // Only the text color changes; the click still reaches moreBtnClick, which shows the
            // download-first toast for an undownloaded PreviewFile and then finishes.
            if (mNode != null && !mIsDownloaded) {
                mDbtFileShareMore.setTextColor(ContextCompat.getColor(this, R.color.gray));
            }
        }
    }

    private void setAuthorityShow() {
        if (mNode != null) {
            // visible_type selects the label pair. Values 1 and 4 set a fixed title and clear the
            // member text. Value 2 chooses between the creator's name and the project or company
            // name. Any other value only logs and leaves the old labels in place.
            if (mNode.visible_type == 1) {
                mTvShareFilePreviewAuthority.setText(R.string.share_file_preview_authority_close);
                mTvShareVisibleMembers.setText("");
            } else if (mNode.visible_type == 4) {
                mTvShareFilePreviewAuthority.setText(R.string.share_file_preview_authority_all);
                mTvShareVisibleMembers.setText("");
            } else if (mNode.visible_type == 2) {
                // Example: visible_type 2 with an empty project_id shows the creator's full name
                // under the friend title. With project_id set and project_name empty, it shows the
                // company string under the member title.
                if (TextUtils.isEmpty(mNode.project_id)) {
                    mTvShareVisibleMembers.setText(mNode.getCreator().fullName);
                    mTvShareFilePreviewAuthority.setText(R.string.share_file_authority_title_friend);
                } else {
                    mTvShareFilePreviewAuthority.setText(R.string.share_file_preview_authority_member);
                    if (!TextUtils.isEmpty(mNode.project_name))
                        mTvShareVisibleMembers.setText(mNode.project_name);
                    else
                        mTvShareVisibleMembers.setText(R.string.company);
                }
            } else {
                L.e("无法对应的链接预览权限类型: visible_type= " + mNode.visible_type);
            }
        }
    }

    private void setListener() {
        RxViewUtil.clicks(mLlKnowledgeAuthority)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the authority editor only for a node whose can_change_sharable is
                        // true. It passes this class and the node id so the resulting
                        // EventFileAuthorityEdit can be matched in onFileShareAuthorityEdit.
                        // Otherwise a toast says the link cannot be edited.
                        if (mNode != null) {
                            if (mNode.can_change_sharable) {
                                Bundler.fileDispatchAuthorityEditActivity(mNode, FileDispatchShareActivity.this.getClass(), mNode.node_id).start(FileDispatchShareActivity.this);
                            } else {
                                Toast.makeText(FileDispatchShareActivity.this, getString(R.string.share_file_cannot_edit_link), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


        RxViewUtil.clicks(mDbtFileShareSendMsg)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The buttons below share this pattern: share at once when no permission
                        // change is needed, otherwise try to enable sharing. The clicked view is
                        // recorded in both cases so refreshView can repeat the action.
                        if (!mPresenter.needOpenSharedPermission()) {
                            mPresenter.share(1);
                        } else {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareSendMsg;
                    }
                });


        RxViewUtil.clicks(mDbtFileShareSendPost)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            mPresenter.share(2);
                        } else {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareSendPost;
                    }
                });


        RxViewUtil.clicks(mDbtFileShareAddTask)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            mPresenter.share(3);
                        } else {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareAddTask;
                    }
                });

        RxViewUtil.clicks(mDbtFileShareWechat)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            // getShareBuilder returns null without a node; in that case nothing is
                            // shared and the activity stays open.
                            ShareUtil.Builder builder = getShareBuilder(mNode);
                            if (builder != null) {
                                builder.build().share(1);
                                finish();
                            }
                        } else {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareWechat;
                    }
                });

        RxViewUtil.clicks(mDbtFileShareCircle)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            ShareUtil.Builder builder = getShareBuilder(mNode);
                            if (builder != null) {
                                builder.build().share(2);
                                finish();
                            }
                        } else {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareCircle;
                    }
                });


        RxViewUtil.clicks(mDbtFileShareQq)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            ShareUtil.Builder builder = getShareBuilder(mNode);
                            if (builder != null) {
                                builder.build().share(8);
                            }
                        } else {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareQq;
                    }
                });

        RxViewUtil.clicks(mDbtFileShareCopyLink)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Copying the link needs no permission check and does not set mClickView.
                        // Without a node the click does nothing.
                        if (mNode != null) {
                            AppUtil.copy(mNode.share_url);
                            finish();
                        }
                    }
                });
        RxViewUtil.clicks(mDbtFileShareMore)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            moreBtnClick();
                        } else {
                            // For "more", the share permission is enabled through the same
                            // can_change_sharable check used by the other buttons.
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareMore;
                    }
                });
    }

    private void checkOpenSharePermission() {
        // Reads mNode directly, so a node must be present. If can_change_sharable is true, the
        // presenter updates the node's visible type; otherwise a no-permission toast is shown and
        // nothing is shared.
        if (mNode.can_change_sharable) {
            mPresenter.updateNodeVisibleType();
        } else {
            Toast.makeText(this, getString(R.string.no_permission), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void gotoSendLocalImageTask() {
        // Precondition: mPreviewModel must be a PreviewImage, as the cast requires. A missing or
        // zero-length file leaves the list empty, and the task list still opens with that empty
        // list.
        ArrayList<ImageFile> taskFiles = new ArrayList<>();
        File file = new File(((PreviewImage) mPreviewModel).getFilePath());
        if (file.exists() && file.length() > 0)
            taskFiles.add(new ImageFile(file));
        Bundler.shareTaskListActivity(3, mClass, "")
                .mShareImages(taskFiles)
                .mIsShare(false)
                .start(this);
        finishView();
    }

    @Override
    public void gotoTaskSelectPage(String workId) {
        Bundler.shareTaskListActivity(1, mClass, workId)
                .start(this);
    }

    @Override
    public void gotoSendMsgPage() {
        // The chat mode depends on the preview. A local video uses 4 and a local non-video image
        // uses 3, both with the local file list. Remote images and all non-image models use 1
        // without files.
        if (mPreviewModel instanceof PreviewImage) {
            if (((PreviewImage) mPreviewModel).isLocalFile()) {
                handleShareFiles();
                if (((PreviewImage) mPreviewModel).isVideo) {
                    Bundler.chatSelectActivity(4, null, mClass)
                            .mShareFiles(mShareFiles)
                            .start(this);
                } else {
                    Bundler.chatSelectActivity(3, null, mClass)
                            .mShareFiles(mShareFiles)
                            .start(this);
                }
            } else {
                Bundler.chatSelectActivity(1, null, mClass)
                        .start(this);
            }
        } else {
            Bundler.chatSelectActivity(1, null, mClass)
                    .start(this);
        }
    }

    private void handleShareFiles() {
        // The list is cleared first so repeated shares from this screen never add the file twice.
        // A missing or empty file yields an empty list.
        mShareFiles.clear();

        File file = new File(((PreviewImage) mPreviewModel).getFilePath());
        if (file.exists() && file.length() > 0) {
            mShareFiles.add(file);
        }
    }

    @Override
    public void gotoSendPostPage() {
        Bundler.newSendPostActivity(1, null, null, mClass)
                .start(FileDispatchShareActivity.this);
    }

    @Override
    public void gotoSendLocalImagePost() {
        handleShareFiles();
        Bundler.newSendPostActivity(1, null, null, mClass)
                .mShareFileList(mShareFiles)
                .start(this);
        finishView();
    }

    @Override
    public void updateNode(Node node) {
        // Stores the given node, so later share and copy-link actions use it, then redraws the
        // authority labels from it.
        mNode = node;
        setAuthorityShow();
    }

    @Override
    public void refreshView() {
        // Once sharing is enabled, the local node is set to visible_type 4, so setAuthorityShow
        // shows the share-to-all label without fetching the node again.
        Toastor.showToast(this, R.string.open_share_permisson);
        if (mNode != null) {
            mNode.visible_type = 4;
            setAuthorityShow();
        }

        // The permission change is broadcast as EventFolderPermissonChange carrying the node id.
        MDEventBus.getBus().post(new EventFolderPermissonChange(mNode.node_id));
        // Re-run the share action that was waiting for the permission change
        mClickView.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (mClickView.getId()) {
                    case R.id.dbt_file_share_send_msg:
                        mPresenter.share(1);
                        break;
                    case R.id.dbt_file_share_send_post:
                        mPresenter.share(2);
                        break;
                    case R.id.dbt_file_share_add_task:
                        mPresenter.share(3);
                        break;
                    case R.id.dbt_file_share_wechat:
                        ShareUtil.Builder builder = getShareBuilder(mNode);
                        if (builder != null) {
                            builder.build().share(1);
                            finish();
                        }
                        break;
                    case R.id.dbt_file_share_circle:
                        ShareUtil.Builder builderCircle = getShareBuilder(mNode);
                        if (builderCircle != null) {
                            builderCircle.build().share(2);
                            finish();
                        }
                        break;
                    case R.id.dbt_file_share_qq:
                        ShareUtil.Builder qqBuilder = getShareBuilder(mNode);
                        if (qqBuilder != null) {
                            qqBuilder.build().share(8);
                            finish();
                        }
                        break;
                    case R.id.dbt_file_share_more:
                        moreBtnClick();
                        break;
                }
            }
        }, 1000);
    }

    private void moreBtnClick() {
        // Outside the knowledge area, the more button shares a local file directly: either a
        // downloaded PreviewFile, or a PreviewImage video whose path exists as a regular file.
        // Non-video images go to presenter.openImage. These branches return before the trailing
        // finish; any other model shows a download-first toast and then finishes.
        if (!mPresenter.isFileFormKnowledge()) {
            if (mPreviewModel instanceof PreviewFile && mIsDownloaded) {
                AppOpenUtil.shareFileDirectly(this, ((PreviewFile) mPreviewModel).getFilePath());
                finishView();
                return;
            }
            if (mPreviewModel instanceof PreviewImage) {
                PreviewImage previewModel = ((PreviewImage) mPreviewModel);
                if (FileUtil.isVideo(previewModel.getName())) {
                    if (TextUtils.isEmpty(previewModel.getFilePath())) {
                        Toast.makeText(FileDispatchShareActivity.this, getString(R.string.share_file_download_first), Toast.LENGTH_SHORT).show();
                    } else {
                        File file = new File(previewModel.getFilePath());
                        if (!file.exists() || !file.isFile()) {
                            Toast.makeText(FileDispatchShareActivity.this, getString(R.string.share_file_download_first), Toast.LENGTH_SHORT).show();
                        } else {
                            AppOpenUtil.shareFileDirectly(this, previewModel.getFilePath());
                            finishView();
                        }
                    }
                } else {
                    mPresenter.openImage(previewModel.getOrigin(), mPreviewModel.getName());
                }
                return;
            }
            Toast.makeText(FileDispatchShareActivity.this, getString(R.string.share_file_download_first), Toast.LENGTH_SHORT).show();
        } else {
            // Knowledge files are shared as a link built from the node with share type 0. The
            // activity finishes whether or not a node was present.
            if (mNode != null) {
                ShareUtil.Builder builder = getShareBuilder(mNode);
                if (builder != null) {
                    builder.build().share(0);
                }
            } else {
                L.e("属于知识中心的文件, 但是没有传递 文件的 Node");
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bus registration made in initInjector, so events no longer reach a destroyed
        // activity.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onFileShareAuthorityEdit(EventFileAuthorityEdit eventFileAuthorityEdit) {
        // Applies an authority edit only when the event's check accepts this activity's class and
        // the current node id. It then redraws the labels using the event's nodeShareType.
        if (eventFileAuthorityEdit != null
                && eventFileAuthorityEdit.check(getClass(), mNode.node_id)) {
            mNode.visible_type = eventFileAuthorityEdit.nodeShareType;
            setAuthorityShow();
        }
    }

    private ShareUtil.Builder getShareBuilder(Node node) {
        // A null node gives a null builder, and every caller checks for that before sharing. The
        // title and URL come from the node, the text from a string resource formatted with
        // OemTypeEnumBiz.mCurrentAppName, and the image is a fixed drawable.
        if (node != null) {
            return new ShareUtil.Builder(this)
                    .mTitle(node.node_name)
                    .mText(res().getString(R.string.share_from_bimfish_knowledge, OemTypeEnumBiz.mCurrentAppName))
                    .mImageId(R.drawable.icon_share_knowledge)
                    .mUrl(node.share_url);
        } else {
            return null;
        }
    }
}
