/*
 * Receives content other apps share through send or send-multiple intents and lets a signed-in
 * user forward it to a chat, a new post or a task, or save a link. onBeforeCreate reads the
 * intent's action and MIME type and picks a share type from 0 to 4. initData waits for the
 * EXTERNAL permission group and only on grant calls updateShareUI, which fills mShareFiles,
 * mShareImages and the link or text fields for that type. The four click handlers read that shared
 * state, start the matching screen and finish this one. A missing user, a refused permission or no
 * usable content each end in a toast and finishView.
 */
package com.lorbedor.presentation.ui.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.NineGridLayoutAdapter;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.share.view.IShareToLorbedorView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.rx.permission.Permissions;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Acts as its own view: bindPresenter returns null and initInjector is empty, so the share logic
 * in this class runs without a presenter.
 */
public class ShareToLorbedorActivity extends BaseActivityV2 implements IShareToLorbedorView {
    @BindView(R.id.iv_share_thumbnail)
    ImageView mIvShareThumbnail;
    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;
    @BindView(R.id.tv_share_link)
    TextView mTvShareLink;
    @BindView(R.id.tv_send_message)
    DrawableBoundsTextView mTvSendMessage;
    @BindView(R.id.tv_send_post)
    DrawableBoundsTextView mTvSendPost;
    @BindView(R.id.tv_add_to_task)
    DrawableBoundsTextView mTvAddToTask;
    @BindView(R.id.tv_save_link)
    DrawableBoundsTextView mTvSaveLink;
    @BindView(R.id.ll_share_link)
    LinearLayout mLlShareLink;
    @BindView(R.id.ngl_share_image)
    NineGridLayout<File> mNglShareImage;
    @BindView(R.id.iv_file_icon)
    ImageView mIvFileIcon;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.tv_file_count_tips)
    TextView mTvFileCountTips;
    @BindView(R.id.ll_share_file)
    LinearLayout mLlShareFile;
    @BindView(R.id.tv_share_text)
    TextView mTvShareText;
    @BindView(R.id.tv_share_to_lorbedor)
    TextView mTvShareToLorbedor;

    private Intent mIntent;
    /**
     * Set in onBeforeCreate and read by every switch below: 0 for text or a link, 1 for one image,
     * 2 for several images, 3 for one file, 4 for several files. It stays 0 when the action
     * matches neither case.
     */
    private int mShareType;

    /*分享的标题 url 评论*/
    private String mSharedTitle, mSharedLinkURL;
    /**
     * Raw EXTRA_TEXT, filled only by dealShareTextInfo, so it is null until updateShareUI runs for
     * type 0 and stays null if the sender supplied no text; mSharedLinkURL likewise stays null
     * unless a URL is found there.
     */
    private String mSharedText;
    /**
     * Value of the "from" extra, 0 when absent; 1 turns off URL detection in dealShareTextInfo.
     */
    private int mShareFrom;

    /**
     * For types 1 and 2 each accepted image goes into both lists in the same order: the File into
     * mShareFiles for the grid and chat, its ImageFile wrapper into mShareImages for posts and
     * tasks. Types 3 and 4 fill only mShareFiles.
     */
    private ArrayList<ImageFile> mShareImages = new ArrayList<>();
    private ArrayList<File> mShareFiles = new ArrayList<>();

    @Override
    protected void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // Without a signed-in user the screen closes at once; the return skips intent parsing, so
        // mIntent stays null and mShareType 0.
        if (getApplicationComponent().globalEntity().getCurUser().isNull()) {
            Toastor.showLongToast(this, getString(R.string.please_login_lorbedor, OemTypeEnumBiz.mCurrentAppName));
            finishView();
            return;
        }

        mIntent = getIntent();
        String action = mIntent.getAction();
        String type = mIntent.getType();

        switch (action) {
            case Intent.ACTION_SEND:
                // text/plain normally means text or a link (type 0), but when it also carries an
                // EXTRA_STREAM that resolves to a file it is treated as one file (type 3).
                if ("text/plain".equals(type)) {
                    Uri fileUri = mIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                    if (fileUri == null || FileUtil.getFileFromUri(fileUri, this) == null) {
                        mShareType = 0;
                    } else {
                        mShareType = 3;
                    }
                } else if (type.startsWith("image/")) {
                    String text = mIntent.getStringExtra(Intent.EXTRA_TEXT);
                    if (TextUtils.isEmpty(text) || !hasLink(text)) {
                        mShareType = 1;
                    } else {
                        mShareType = 0;
                    }
                } else {
                    // Any other single MIME type is a one-file share.
                    mShareType = 3;
                }
                break;
            // Several items split only on whether the MIME type starts with image/: images become
            // type 2, everything else type 4.
            case Intent.ACTION_SEND_MULTIPLE:
                if (type.startsWith("image/")) {
                    mShareType = 2;
                } else {
                    mShareType = 4;
                }
                break;
        }
    }

    @Override
    public void updateShareUI() {
        // Builds the preview for the chosen type and collects the data the send methods pass on,
        // so those methods see empty lists and null fields until this has run.
        switch (mShareType) {
            case 0:
                mTvSaveLink.setVisibility(View.VISIBLE);
                dealShareTextInfo();
                break;
            case 1:
            case 2:
                // Image shares hide the link block and show the nine-grid instead.
                mLlShareLink.setVisibility(View.GONE);
                mNglShareImage.setVisibility(View.VISIBLE);
                ArrayList<Uri> uris = new ArrayList<>();
                if (mShareType == 1) {
                    // Type 1 wraps the single EXTRA_STREAM in a list so both image types share one
                    // loop; type 2 takes the whole array extra, which may be null.
                    uris.add(mIntent.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
                } else {
                    uris = mIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                }
                if (uris != null) {
                    for (Uri uri : uris) {
                        // file: URIs pointing inside this app's own data directory are skipped;
                        // see isPrivateFileUri.
                        if (isPrivateFileUri(uri)) {
                            continue;
                        }
                        File file = FileUtil.getFileFromUri(uri, this);
                        // Only existing, non-empty files are kept, and each goes into both lists
                        // so the grid and later posts or tasks list the same images.
                        if (file != null && file.exists() && file.length() > 0) {
                            mShareFiles.add(file);
                            mShareImages.add(new ImageFile(file));
                        }
                    }
                }
                // An empty result toasts and finishes the screen; the grid then receives
                // mShareFiles either way.
                if (CollectionUtil.isEmpty(mShareFiles)) {
                    showEmptyShareContent();
                }
                mNglShareImage.setImagesData(mShareFiles);
                break;
            case 3:
            case 4:
                ArrayList<Uri> list = new ArrayList<>();
                if (mShareType == 3) {
                    list.add(mIntent.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
                } else {
                    list = mIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                }
                if (list != null) {
                    for (Uri u : list) {
                        if (isPrivateFileUri(u)) {
                            continue;
                        }
                        File file = FileUtil.getFileFromUri(u, this);
                        if (file != null && file.exists() && file.length() > 0) {
                            // Files above 20 MiB minus 200 KiB are skipped with a warning:
                            // 20*1024*1024 - 200*1024 = 20,971,520 - 204,800 = 20,766,720 bytes,
                            // so a 20,766,721-byte file is dropped while one of exactly 20,766,720
                            // bytes is kept.
                            if (file.length() > 20 * 1024 * 1024 - 200 * 1024) {
                                util().toastor().showToast(R.string.chat_send_file_size_warning);
                                continue;
                            }
                            mShareFiles.add(file);
                        }
                    }
                }
                // Here an empty list breaks out before the preview is filled, so
                // mShareFiles.get(0) below always has an element.
                if (CollectionUtil.isEmpty(mShareFiles)) {
                    showEmptyShareContent();
                    break;
                }
                mLlShareFile.setVisibility(View.VISIBLE);
                // The preview shows only the first accepted file's name, with an icon chosen from
                // that name; further files appear only as a count.
                String fileName = FileUtil.getFileName(mShareFiles.get(0).getPath());
                mIvFileIcon.setImageResource(FileUtil.getFileTypeImgRes(fileName));
                mTvFileName.setText(fileName);
                // With three accepted files, for example, the count text is formatted with 3; a
                // single file hides the count line.
                if (mShareFiles.size() > 1) {
                    mTvFileCountTips.setText(getString(R.string.all_file_count_format, mShareFiles.size()));
                } else {
                    mTvFileCountTips.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_to_lorbedor;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // The button handlers read the shared fields at click time rather than here, so they send
        // whatever updateShareUI collected.
        OemTypeEnumBiz.formatStringShow(this, mTvShareToLorbedor, R.string.share_to_lorbedor);
        // The grid creates plain ImageViews and loads each File through ImageLoader; its data
        // comes from setImagesData in updateShareUI.
        mNglShareImage.setAdapter(new NineGridLayoutAdapter<File>() {
            @Override
            protected ImageView generateImageView(Context context) {
                return new ImageView(context);
            }

            @Override
            protected void displayImageView(Context context, ImageView imageView, File file) {
                System.out.println(file.getPath());
                ImageLoader.displayImage(ShareToLorbedorActivity.this, file, imageView);
            }
        });

        // Each button starts its target screen and then finishes this one, so the user leaves this
        // screen after one choice.
        RxViewUtil.clicks(mTvSendMessage)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        sendToMessage();
                        finishView();
                    }
                });
        RxViewUtil.clicks(mTvSendPost)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        sendToPost();
                        finishView();
                    }
                });
        RxViewUtil.clicks(mTvAddToTask)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        sendToTask();
                        finishView();
                    }
                });
        RxViewUtil.clicks(mTvSaveLink)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        saveLink();
                        finishView();
                    }
                });
    }

    private void saveLink() {
        // With no detected URL the whole shared text is passed as the link; otherwise the URL and
        // its title are passed separately.
        if (TextUtils.isEmpty(mSharedLinkURL)) {
            Bundler.saveLinkActivity(true).link(mSharedText).isShare(true).start(this);
        } else {
            Bundler.saveLinkActivity(true).link(mSharedLinkURL).title(mSharedTitle).isShare(true).start(this);
        }
    }

    @Override
    public void sendToMessage() {
        // The first argument follows the type groups: 2 for text or link, 3 for images, 4 for
        // files. A link sends its title as the text plus the URL; plain text sends the whole
        // EXTRA_TEXT.
        switch (mShareType) {
            case 0:
                if (TextUtils.isEmpty(mSharedLinkURL)) {
                    Bundler.chatSelectActivity(2, null, ShareToLorbedorActivity.class)
                            .mShareText(mSharedText)
                            .start(this);
                } else {
                    Bundler.chatSelectActivity(2, null, ShareToLorbedorActivity.class)
                            .mShareText(mSharedTitle)
                            .mShareURL(mSharedLinkURL)
                            .start(this);
                }
                break;
            case 1:
            case 2:
                Bundler.chatSelectActivity(3, null, ShareToLorbedorActivity.class)
                        .mShareFiles(mShareFiles)
                        .start(this);
                break;
            case 3:
            case 4:
                Bundler.chatSelectActivity(4, null, ShareToLorbedorActivity.class)
                        .mShareFiles(mShareFiles)
                        .start(this);
                break;
        }

    }

    @Override
    public void sendToPost() {
        // Every post starts with the same leading argument 1; the share type only decides what is
        // filled in: text, or link title and URL, the ImageFile list for images, or the File list
        // for other files.
        switch (mShareType) {
            case 0:
                if (TextUtils.isEmpty(mSharedLinkURL)) {
                    Bundler.newSendPostActivity(1, null, null, ShareToLorbedorActivity.class)
                            .mShareText(mSharedText)
                            .isShare(true)
                            .start(context());
                } else {
                    Bundler.newSendPostActivity(1, null, null, ShareToLorbedorActivity.class)
                            .mShareLinkTitle(mSharedTitle)
                            .mShareLinkURL(mSharedLinkURL)
                            .isShare(true)
                            .start(context());
                }
                break;
            case 1:
            case 2:
                Bundler.newSendPostActivity(1, null, null, ShareToLorbedorActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(true)
                        .start(context());
                break;
            case 3:
            case 4:
                Bundler.newSendPostActivity(1, null, null, ShareToLorbedorActivity.class)
                        .mShareFileList(mShareFiles)
                        .isShare(true)
                        .start(context());
                break;
        }

    }

    @Override
    public void sendToTask() {
        // Uses the same 2/3/4 grouping as chat, but type 0 always passes the raw text and never
        // the split title and URL; images go as ImageFile objects rather than Files.
        switch (mShareType) {
            case 0:
                Bundler.shareTaskListActivity(2, ShareToLorbedorActivity.class, null)
                        .mShareText(mSharedText)
                        .start(this);
                break;
            case 1:
            case 2:
                Bundler.shareTaskListActivity(3, ShareToLorbedorActivity.class, null)
                        .mShareImages(mShareImages)
                        .start(this);
                break;
            case 3:
            case 4:
                Bundler.shareTaskListActivity(4, ShareToLorbedorActivity.class, null)
                        .mShareFiles(mShareFiles)
                        .start(this);
                break;
        }
    }

    //需要处理分享文本 分享标题 并判断是否含有URL
    @Override
    public void dealShareTextInfo() {
        // The thumbnail comes from a separate "share_screenshot_as_stream" extra, not
        // EXTRA_STREAM; without it the thumbnail view is hidden.
        Uri previewUri = mIntent.getParcelableExtra("share_screenshot_as_stream");
        if (previewUri != null) {
            ImageLoader.displayImage(this, previewUri, mIvShareThumbnail);
        } else {
            mIvShareThumbnail.setVisibility(View.GONE);
        }
        mSharedTitle = mIntent.getStringExtra(Intent.EXTRA_SUBJECT);
        //需要判断出标题 URL
        mSharedText = mIntent.getStringExtra(Intent.EXTRA_TEXT);
        mShareFrom = mIntent.getIntExtra("from", 0);
        // With "from" set to 1 no URL is looked for: a subject is shown as title over the raw
        // text, otherwise the text alone, and saving a link is hidden; mSharedLinkURL stays null,
        // so the send methods take their plain-text paths.
        if (mShareFrom == 1) {
            mTvSaveLink.setVisibility(View.GONE);
            if (mSharedTitle != null) {
                mLlShareLink.setVisibility(View.VISIBLE);
                mTvShareTitle.setText(mSharedTitle);
                mTvShareLink.setText(mSharedText);
            } else {
                mTvShareText.setVisibility(View.VISIBLE);
                mTvShareText.setText(mSharedText);
            }
        } else {
            // find takes the first http or https run up to the next whitespace, so for text made
            // of a title, a space and a URL only the URL part becomes mSharedLinkURL, and
            // punctuation stuck to it stays in it.
            Pattern pattern = Pattern.compile("https?://\\S+");
            // mSharedText comes from EXTRA_TEXT and may be null, so the matcher gets an empty
            // string in that case.
            Matcher matcher = pattern.matcher(mSharedText == null ? "" : mSharedText);
            if (matcher.find()) {
                mLlShareLink.setVisibility(View.VISIBLE);
                mSharedLinkURL = matcher.group(0);
                // Without a subject the full text, URL included, becomes the title shown above the
                // link.
                if (TextUtils.isEmpty(mSharedTitle)) {
                    mSharedTitle = mSharedText;
                }
                mTvShareTitle.setText(mSharedTitle);
                mTvShareLink.setText(mSharedLinkURL);
            } else {
                // No URL found: saving a link is hidden and the share falls back to title plus
                // text, or text alone.
                mTvSaveLink.setVisibility(View.GONE);
                if (mSharedTitle != null) {
                    mLlShareLink.setVisibility(View.VISIBLE);
                    mTvShareTitle.setText(mSharedTitle);
                    mTvShareLink.setText(mSharedText);
                } else {
                    mTvShareText.setVisibility(View.VISIBLE);
                    mTvShareText.setText(mSharedText);
                }
            }
        }
    }

    @Override
    protected void initData() {
        // A signed-out user's screen is already closing from onBeforeCreate; nothing is asked.
        if (isFinishing()) return;
        util().socketManager().connect(false);
        // all emits a single Boolean that is true only when every requested permission was
        // granted, so a partial grant counts as a refusal.
        requestPermission(Permissions.EXTERNAL).all(new Func1<Permission, Boolean>() {
            @Override
            public Boolean call(Permission permission) {
                return permission.granted;
            }
        }).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                // updateShareUI runs only after the grant, so the shared files are read with
                // storage access in place; a refusal closes the screen before any preview is
                // built.
                if (!granted) {
                    Toastor.showLongToast(ShareToLorbedorActivity.this, R.string.please_grant_permission);
                    finishView();
                } else {
                    updateShareUI();
                }
            }
        });

    }

    /**
     * Uses the same pattern as dealShareTextInfo, so an image counts as a link share exactly when
     * later parsing would find a URL. A null string would throw in matcher; the only caller checks
     * for empty text first.
     */
    public boolean hasLink(String str) {
        Pattern pattern = Pattern.compile("https?://\\S+");
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    private boolean isPrivateFileUri(Uri uri) {
        // Only file: URIs with a path are checked; null, content: and other schemes return false
        // and go on to FileUtil.
        if (uri == null || !"file".equalsIgnoreCase(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        try {
            // Both paths are resolved to canonical form before comparing, so .. segments and
            // symbolic links are taken into account.
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String path = new File(uri.getPath()).getCanonicalPath();
            // Appending the separator stops a sibling such as /data/data/appx from matching a data
            // directory of /data/data/app, while the directory itself still matches through
            // equals.
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // If either path cannot be resolved the URI is treated as private and skipped.
            return true;
        }
    }

    @Override
    public void showEmptyShareContent() {
        Toastor.showLongToast(this, R.string.share_content_is_empty);
        finishView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through the view binder; code that touches any view field
        // needs this binding to have happened.
        ButterKnife.bind(this);
        // Portrait is locked on every API level except Android 8.0 (API 26), where the requested
        // orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
