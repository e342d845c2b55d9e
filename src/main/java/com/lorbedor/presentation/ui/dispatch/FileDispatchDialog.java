/*
 * Shows a confirmation dialog before a file, image or folder is sent to one or more sessions, with
 * an optional typed message. Builder collects the dispatch entity, the session list and the send
 * callback, checks the session count, and constructs the dialog. The constructor inflates and
 * binds the layout, copies the builder state, fills the views and wires the buttons. That order
 * matters because filling the views reads both the bound views and the copied state. Send
 * dismisses the dialog and hands the message to the callback; cancel only dismisses.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.share.adapter.GridAvatarAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.util.List;

import rx.functions.Action1;

public class FileDispatchDialog extends Dialog {

    /**
     * Assigned by the view binder during ButterKnife.bind and nulled by its unbinder. They are
     * package-private so that binder, in the same package, can write them.
     */
    ImageView mIvFileDispatchDialogFile;
    ImageView mIvFileDispatchDialogImage;
    RecyclerView mRvAvatars;
    TextView mTvFileDispatchDialogTitle;
    TextView mTvFileDispatchDialogMemberName;
    RelativeLayout mRlFileDispatchDialogMember;
    TextView mTvFileDispatchDialogFileName;
    RelativeLayout mRlFileDispatchDialogFile;
    EditText mEtFileDispatchDialogMessage;
    TextView mTvFileDispatchDialogSend;
    TextView mTvFileDispatchDialogCancel;
    RoundedImageView mRivFileDispatchMemberAvatar;

    /**
     * Gives code outside the dialog access to the message box. It is non-null once construction
     * has finished.
     */
    public EditText getEtFileDispatchDialogMessage() {
        return mEtFileDispatchDialogMessage;
    }

    /**
     * Kept as an Activity and used both to get the inflater and as the context for avatar and
     * image loading.
     */
    private Activity mContext;
    public static final int MARGIN_RIGHT_VALUE = 16;
    private FileDispatchEntity mDispatchEntity;
    private List<Session> mSessions;
    private Action1<String> mSendAction;

    /**
     * Only Builder.build calls this, after it has checked the activity and the session count.
     */
    private FileDispatchDialog(Activity activity, Builder builder) {
        super(activity, R.style.MyDialogStyleBottom);
        mContext = activity;
        initView();
        // The builder values are copied after initView but before updateViewShow, which reads them
        // together with the bound views.
        mDispatchEntity = builder.mDispatchEntity;
        mSessions = builder.mSessionList;
        mSendAction = builder.mSendAction;
        updateViewShow();
        setListener();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's own layout params are not applied. The window
        // width is set in initShowParams instead.
        setContentView(inflater.inflate(R.layout.dialog_file_dispatch, null));
        initShowParams();
        // Binding must follow setContentView, because the lookups search the dialog's content for
        // the layout's ids.
        ButterKnife.bind(this);
    }

    private void initShowParams() {
        Window dialogWindow = getWindow();
        // getWindow can return null. In that case the default window size and dim are kept, but
        // outside-touch cancelling is still enabled below.
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
            // Leaves a 32 dp total gap across the screen width. For example, if dp2Px turns 32 dp
            // into 96 px, a 1080 px wide screen gives a 984 px wide dialog.
            int width = DisplayUtil.getScreenWidthPixel(LorbedorApp.getContext()) - DisplayUtil.dp2Px(getContext(), 32.0f);
            p.width = width;
            p.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            p.alpha = 1.0f;
            // Applies a dim amount of 0.6 behind the dialog while the dialog itself stays fully
            // opaque.
            p.dimAmount = 0.6f;
            dialogWindow.setAttributes(p);
        }
        // Tapping outside closes the dialog the same way cancel does, without calling the send
        // action.
        setCanceledOnTouchOutside(true);
    }

    private void updateViewShow() {
        // Builder guarantees between one and ten sessions, so this split covers every case. One
        // session gets the named single-member row; two to ten get the avatar grid.
        if (mSessions.size() == 1) {
            mTvFileDispatchDialogTitle.setText(R.string.file_dispatch_send_to);
            mRvAvatars.setVisibility(View.GONE);
            mRlFileDispatchDialogMember.setVisibility(View.VISIBLE);
            ImageLoader.displayAvatar(mContext, mSessions.get(0).avatar, mRivFileDispatchMemberAvatar);
            mTvFileDispatchDialogMemberName.setText(mSessions.get(0).name);
        } else {
            mTvFileDispatchDialogTitle.setText(R.string.file_dispatch_send_to_each);
            mRvAvatars.setVisibility(View.VISIBLE);
            mRlFileDispatchDialogMember.setVisibility(View.GONE);
            // Five columns fit at most ten sessions into one or two rows. For example, seven
            // sessions give a row of five and a row of two.
            GridLayoutManager layout = new GridLayoutManager(mContext, 5);
            mRvAvatars.setLayoutManager(layout);
            mRvAvatars.setAdapter(new GridAvatarAdapter(mSessions));
        }
        // 图片预览模型或图片节点显示为图片，其余显示为文件
        if (mDispatchEntity.mPreviewModel instanceof PreviewImage
            || (mDispatchEntity.mNode != null && FileUtil.isPicture(mDispatchEntity.mNode.node_name))) {
            mIvFileDispatchDialogImage.setVisibility(View.VISIBLE);
            mRlFileDispatchDialogFile.setVisibility(View.GONE);
            // A preview image takes priority over the node when both are present and loads from
            // the preview's origin. Otherwise the picture node's file_path is loaded.
            if (mDispatchEntity.mPreviewModel instanceof PreviewImage) {
                ImageLoader.displayImageWithGlideFitCenter(mContext, mDispatchEntity.mPreviewModel.getOrigin(), mIvFileDispatchDialogImage);
            } else {
                ImageLoader.displayImageWithGlideFitCenter(mContext, mDispatchEntity.mNode.file_path, mIvFileDispatchDialogImage);
            }
        } else {
            mIvFileDispatchDialogImage.setVisibility(View.GONE);
            mRlFileDispatchDialogFile.setVisibility(View.VISIBLE);
            // In this branch the file name always comes from the preview model, even when a node
            // is present.
            mTvFileDispatchDialogFileName.setText(mDispatchEntity.mPreviewModel.getName());
            if (mDispatchEntity.mPreviewModel instanceof PreviewFile) {
                mIvFileDispatchDialogFile.setImageResource(FileUtil.getFileTypeImgRes(mDispatchEntity.mPreviewModel.getName()));
            }
            // The node check runs after the preview check, so when both exist the node's folder or
            // type icon replaces the preview's icon.
            if (mDispatchEntity.mNode != null) {
                //文件夹显示
                if (mDispatchEntity.mNode.type == 1) {
                    mIvFileDispatchDialogFile.setImageResource(R.drawable.ic_knowledge_share_folder);
                } else {
                    mIvFileDispatchDialogFile.setImageResource(FileUtil.getFileTypeImgRes(mDispatchEntity.mNode.node_name));
                }
            }
        }
    }

    private void setListener() {
        RxViewUtil.clicks(mTvFileDispatchDialogCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
        RxViewUtil.clicks(mTvFileDispatchDialogSend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The dialog is dismissed before the callback runs, so it is already closing when
                // the send work starts.
                dismiss();
                if (mSendAction != null) {
                    // Passes the current text, which may be empty, or null when the field has no
                    // Editable.
                    if (mEtFileDispatchDialogMessage.getText() != null) {
                        mSendAction.call(mEtFileDispatchDialogMessage.getText().toString());
                    } else {
                        mSendAction.call(null);
                    }
                }
            }
        });
    }

    /**
     * Fluent holder whose setters may be called in any order or repeated; the last value wins.
     */
    public static final class Builder {
        private FileDispatchEntity mDispatchEntity;
        private List<Session> mSessionList;
        private Action1<String> mSendAction;

        public Builder dispatchEntity(FileDispatchEntity val) {
            mDispatchEntity = val;
            return this;
        }

        public Builder sessions(List<Session> val) {
            mSessionList = val;
            return this;
        }

        public Builder sendAction(Action1<String> sendAction) {
            this.mSendAction = sendAction;
            return this;
        }

        /**
         * Only the activity and the session count are checked here. For example, an empty list or
         * eleven sessions throw IllegalArgumentException before any view is created.
         */
        public FileDispatchDialog build(Activity context) {
            if (context == null) {
                throw new IllegalArgumentException("Activity 不能为空");
            }
            if (mSessionList == null || mSessionList.size() == 0) {
                throw new IllegalArgumentException("必须至少传递一个用户或者群组");
            }
            if (mSessionList.size() > 10) {
                throw new IllegalArgumentException("最多选择十个用户或者群组");
            }
            return new FileDispatchDialog(context, this);
        }
    }
}
