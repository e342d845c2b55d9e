/*
 * A dialog that previews content being shared to one or more chat sessions and lets the user type
 * an extra message before sending. Builder collects the sessions, an integer share type and the
 * optional files, text, URL and send callback. The private constructor inflates and binds the
 * layout, sizes the window, copies the builder's values and then fills the views. The session area
 * shows either one avatar and name or a five-column avatar grid, and the content area picks a
 * preview from the share type. Send hands the typed message to SendAction and then dismisses the
 * dialog.
 */
package com.lorbedor.presentation.ui.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.NineGridLayoutAdapter;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.share.adapter.GridAvatarAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.util.List;

import rx.functions.Action1;

public class ShareToChatDialog extends Dialog {

    /**
     * These view fields are package-private rather than private because the generated
     * ShareToChatDialog$$ViewBinder in the same package assigns them directly.
     */
    RoundedImageView mRivSessionAvatar;
    TextView mTvSessionName;
    RecyclerView mRvAvatars;
    NineGridLayout<File> mNglShareImages;
    ImageView mIvFileIcon;
    TextView mTvFileName;
    TextView mTvFileCountTips;
    LinearLayout mLlShareFile;
    TextView mTvActionCancel;
    TextView mTvActionSend;
    LinearLayout mLlSingleSession;
    EditText mEtAttachMessage;
    TextView mTvShareText;
    TextView mTvLinkTitle;
    LinearLayout mLlShareLink;
    ImageView mIvLinkIcon;
    TextView mTvFileDispatchDialogTitle;

    private Context mContext;
    private List<Session> mSessions;
    private SendAction mSendAction;
    /**
     * The content switch handles only the values 2, 3, 4, 6 and 7. Any other value leaves every
     * content preview at its layout default.
     */
    private int mShareType;
    private List<File> mShareFiles;
    private String mShareText;
    private String mShareURL;


    /**
     * The order matters here: initView must bind the view fields before updateView reads them, and
     * the builder values must be copied before updateView uses them.
     */
    private ShareToChatDialog(Context context, Builder builder) {
        super(context, R.style.MyDialogStyleBottom);
        mContext = context;
        initView();

        mSessions = builder.mSessionList;
        mSendAction = builder.mSendAction;
        mShareType = builder.mShareType;
        mShareFiles = builder.mShareFiles;
        mShareText = builder.mShareText;
        mShareURL = builder.mShareURL;
        updateView();
    }

    private void initView() {
        // The layout is inflated with no parent, so the dialog window decides its size.
        // ButterKnife.bind runs after setContentView so the bound views can be found in the
        // dialog.
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_share_to_chat, null);
        setContentView(view);
        initShowParams();
        ButterKnife.bind(this);
    }


    /**
     * The window width is the screen width in pixels minus 32 dp converted to pixels. For example,
     * on a 1080 px screen where 32 dp is 96 px, the width is 984 px, which leaves equal side
     * margins once the window is centred horizontally.
     */
    private void initShowParams() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            int w = DisplayUtil.getScreenWidthPixel(LorbedorApp.getContext()) - DisplayUtil.dp2Px(getContext(), 32);
            params.width = w;
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            params.alpha = 1.0f;
            // A dim amount of 0.6 darkens the activity behind the dialog while it is shown.
            params.dimAmount = 0.6f;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
    }

    /**
     * Both click subscriptions are made once per dialog and are not stored anywhere. Cancel only
     * dismisses the dialog.
     */
    private void updateView() {
        updateSessionView();
        updateShareContentView();


        RxView.clicks(mTvActionCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });

        // Send passes the message text even when it is empty. The callback is optional, but the
        // dialog is dismissed whether or not a callback is set.
        RxView.clicks(mTvActionSend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mSendAction != null) {
                    mSendAction.onSend(mEtAttachMessage.getText().toString());
                }
                dismiss();
            }
        });
    }

    private void updateSessionView() {
        // mSessions must not be null. With exactly one session, that session's name and avatar are
        // shown. With any other size, including zero, the grid is shown with one avatar per
        // session, five per row.
        if (mSessions.size() == 1) {
            mLlSingleSession.setVisibility(View.VISIBLE);
            mRvAvatars.setVisibility(View.GONE);
            mTvSessionName.setText(mSessions.get(0).name);
            ImageLoader.displayAvatar(mContext, mSessions.get(0).avatar, mRivSessionAvatar);
        } else {
            mLlSingleSession.setVisibility(View.GONE);
            mRvAvatars.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
            mRvAvatars.setLayoutManager(gridLayoutManager);
            GridAvatarAdapter gridAvatarAdapter = new GridAvatarAdapter(mSessions);
            mRvAvatars.setAdapter(gridAvatarAdapter);
        }
    }


    private void updateShareContentView() {
        switch (mShareType) {
            // For type 2, a non-empty URL selects the link card, with mShareText as its title; the
            // URL itself is never displayed. Otherwise the text is shown as plain text.
            case 2: {
                if (!TextUtils.isEmpty(mShareURL)) {
                    mLlShareLink.setVisibility(View.VISIBLE);
                    mTvLinkTitle.setText(mShareText);
                } else {
                    mTvShareText.setVisibility(View.VISIBLE);
                    mTvShareText.setText(mShareText);
                }
                break;
            }
            case 3: {
                // With no files, the method returns and no image preview becomes visible. Since
                // the switch is the last statement, this has the same effect as break.
                if (mShareFiles == null || mShareFiles.size() == 0) return;
                mNglShareImages.setVisibility(View.VISIBLE);
                // The adapter creates plain ImageViews and loads each File into one of them
                // through ImageLoader, using the dialog's context.
                mNglShareImages.setAdapter(new NineGridLayoutAdapter<File>() {
                    @Override
                    protected ImageView generateImageView(Context context) {
                        return new ImageView(context);
                    }

                    @Override
                    protected void displayImageView(Context context, ImageView imageView, File file) {
                        System.out.println(file.getPath());
                        ImageLoader.displayImage(ShareToChatDialog.this.mContext, file, imageView);
                    }
                });
                mNglShareImages.setImagesData(mShareFiles);
                break;
            }
            case 4: {
                if (mShareFiles == null || mShareFiles.size() == 0) return;
                mLlShareFile.setVisibility(View.VISIBLE);
                // Only the first file's name drives the icon and the label. For example, three
                // files show the first file's name plus a tip formatted with the count 3, while a
                // single file hides the tip.
                String fileName = FileUtil.getFileName(mShareFiles.get(0).getPath());
                mIvFileIcon.setImageResource(FileUtil.getFileTypeImgRes(fileName));
                mTvFileName.setText(fileName);
                if (mShareFiles.size() > 1) {
                    mTvFileCountTips.setText(mContext.getString(R.string.all_file_count_format, mShareFiles.size()));
                } else {
                    mTvFileCountTips.setVisibility(View.GONE);
                }
                break;
            }
            // Types 6 and 7 share the link card but with a fixed worksheet icon, 10 dp of padding
            // on every side and a fixed background colour, and the text shown as the title.
            case 6:
            case 7: {
                mLlShareLink.setVisibility(View.VISIBLE);
                mTvLinkTitle.setText(mShareText);
                mIvLinkIcon.setPadding(DisplayUtil.dp2Px(getContext(), 10), DisplayUtil.dp2Px(getContext(), 10), DisplayUtil.dp2Px(getContext(), 10), DisplayUtil.dp2Px(getContext(), 10));
                mIvLinkIcon.setBackgroundColor(Color.parseColor("#66bdbdbd"));
                mIvLinkIcon.setImageResource(R.drawable.ic_worksheet);
                break;
            }
        }
    }


    /**
     * Takes the context, sessions and share type up front. The remaining values are optional and
     * set through chained setters that each return this.
     */
    public static class Builder {

        private Context mContext;
        private List<Session> mSessionList;
        private SendAction mSendAction;
        private int mShareType;
        private List<File> mShareFiles;
        private String mShareText;
        private String mShareURL;

        public Builder(Context context, List<Session> sessions, int shareType) {
            mContext = context;
            mSessionList = sessions;
            mShareType = shareType;
        }

        public Builder setShareFiles(List<File> shareFiles) {
            mShareFiles = shareFiles;
            return this;
        }

        public Builder setShareText(String shareText) {
            mShareText = shareText;
            return this;
        }

        public Builder setShareURL(String shareURL) {
            mShareURL = shareURL;
            return this;
        }

        public Builder setSendAction(SendAction sendAction) {
            this.mSendAction = sendAction;
            return this;
        }

        public ShareToChatDialog build() {
            // Building the dialog inflates and fills its views right away, but nothing appears
            // until the caller shows it.
            return new ShareToChatDialog(mContext, this);
        }
    }

    /**
     * Receives the contents of the attached-message field when the user taps Send.
     */
    public interface SendAction {
        void onSend(String message);
    }

}
