/*
 * Shows one file passed in through WeakDataHolder and lets the user download, open, preview
 * online, share, save or delete it, depending on the mFrom value and the file's permission flags.
 * setView picks one of three layouts: a WebView loading a server preview URL when downloading is
 * blocked, a link-file panel, or a common-file panel with a confirm button. initBottomBar fills
 * the bottom bar with the action buttons for the current mFrom. initData then registers a status
 * listener on PreviewFile whose status (0/4 not downloaded or failed, 2 downloading, 3 downloaded)
 * drives all later UI changes, and it needs mPreviewFile and mTvOpen already set by setView.
 * Presenter callbacks (progress, completion, failure, download record found or missing) feed back
 * into that status, and EventBus subscribers react to link edits, folder selection and share
 * results.
 */
package com.lorbedor.presentation.ui.preview;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.view.IFilePreviewView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetImagePreviewDelete;
import com.lorbedor.presentation.util.app.PrintUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tencent.smtt.sdk.ValueCallback;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class FilePreviewActivity extends BaseActivityV2 implements IFilePreviewView {
    ImageView mIvFileType;
    Button mBtnConfirm;
    ProgressBar mPbProgress;
    TextView mTvProgress;
    LinearLayout mLlProgressLayout;
    TextView mTvFileSize;
    TextView mTvFileUnauthorized;
    TextView mToolbarTitle;
    Toolbar mMyToolbar;
    LinearLayout mBottomBar;
    LinearLayout mLlLayoutCommonFile;
    LinearLayout mLlLayoutLinkFile;
    Button mBtnLinkOpen;
    TextView mTvLink;
    TextView mTvLinkUnauthorized;
    TextView mTvMessageNotify;
    MarkdownView mMarkdownView;
    Button mBtnPreviewOnline;
    Button mBtnPreviewOtherApp;
    Button mBtnPreviewLocalFolder;
    LinearLayout mLlFilePreviewOther;
    WebView mWebView;

    /**
     * WeakDataHolder key under which the caller stores the PreviewFile read in setView.
     */
    public static final String PREVIEW_FILE_ID = "preview_file";
    /**
     * WeakDataHolder key for the full attachment list that the delete button edits.
     */
    public static final String OriginFilesKey = "OriginFilesKey";
    @Inject
    IFilePreviewPresenter mPresenter;
    /**
     * Never assigned in this class itself, only read; it selects the bottom bar buttons, the
     * preview URL form, the download-record key and the options menu.
     */
    int mFrom;
    PreviewFile mPreviewFile;
    /**
     * When true, setView goes straight to the web preview and the status listener does not try to
     * open the file after download.
     */
    boolean mCanNotDownload;
    /**
     * Tag carried on the delete event so the receiver can match it.
     */
    String mEventBusId;
    boolean mHasDeleteWorkSheetPermission;
    /**
     * Index into mAllWorkSheetAttachmentInfos removed when delete is clicked.
     */
    int mDeletePosition;
    /**
     * Replaced in setView by whatever WeakDataHolder holds under OriginFilesKey, which may be
     * null.
     */
    public ArrayList<AttachmentUploadInfo> mAllWorkSheetAttachmentInfos = new ArrayList<>();
    /**
     * These bottom views exist only when initBottomBar creates them for the current mFrom; the
     * rest stay null.
     */
    DrawableBoundsTextView mTvOpen;
    DrawableBoundsTextView mTvPrint;
    DrawableBoundsTextView mTvDownload;
    DrawableBoundsTextView mTvShare;
    DrawableBoundsTextView mTvSaveTo;
    DrawableBoundsTextView mTvDelete;
    HashMap<String, String> extraParams = new HashMap();
    private static final String AND = "&";
    private static final String LINE = "/";
    /**
     * Built by formatePreviewUrl and loaded by startPreview; empty until the first build.
     */
    private String mPreviewUrl;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        DaggerPreviewComponent.builder().applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);

        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_file_preview;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, util().res().getColor(R.color.preview_toolbar_bg));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through FilePreviewActivity$$ViewBinder; they are null before
        // this.
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        try {
            mAllWorkSheetAttachmentInfos = (ArrayList<AttachmentUploadInfo>) WeakDataHolder.getInstance().getData(OriginFilesKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object data = WeakDataHolder.getInstance().getData(PREVIEW_FILE_ID);
            if (data != null) {
                mPreviewFile = (PreviewFile) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no file to preview, e.g. after the process was recreated, the screen closes.
        if (mPreviewFile == null) {
            finishView();
            return;
        }
        try {
            L.d("PreviewFile: " + mPreviewFile.getOrigin() + "\nAllowDownload: " + mPreviewFile.allowDownload()
                    + "\nAllowPreview: " + mPreviewFile.allowPreview() + "\nLinkFile: " + mPreviewFile.isLinkFile());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mToolbarTitle.setText(mPreviewFile.getName());
        initBottomBar();
        // The online preview button needs a deployment that is not private and an id canOpenOnLine
        // accepts.
        if (!OemTypeEnumBiz.isPrivate() && canOpenOnLine()) {
            mBtnPreviewOnline.setVisibility(View.VISIBLE);
        } else {
            mBtnPreviewOnline.setVisibility(View.GONE);
        }
        // Web preview is chosen when no local download is possible, except for a file that is both
        // knowledge and link. Example: a non-knowledge file with mCanNotDownload true goes to the
        // WebView; a knowledge link file with the same flag goes to the link panel below.
        if ((mCanNotDownload || !mPreviewFile.canDownloadReally()) && (!mPreviewFile.isKnowledge() || !mPreviewFile.isLinkFile())) {
            mWebView.setVisibility(View.VISIBLE);
            initWebView();
            formatePreviewUrl();
            startPreview();
            // No local copy will exist, so open, share and save are disabled; the try covers
            // buttons that initBottomBar did not create for this mFrom.
            try {
                mTvOpen.setEnabled(false);
                mTvShare.setEnabled(false);
                mTvSaveTo.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mPreviewFile.isLinkFile()) {
                mLlLayoutLinkFile.setVisibility(View.VISIBLE);
                mLlLayoutCommonFile.setVisibility(View.GONE);
                if (!mPreviewFile.allowPreview()) {
                    mTvLink.setVisibility(View.GONE);
                    mBtnLinkOpen.setVisibility(View.GONE);
                    mTvLinkUnauthorized.setVisibility(View.VISIBLE);
                    // Returning here also skips registering the three preview-button listeners at
                    // the end of this method.
                    return;
                } else {
                    // Only knowledge link files keep the bottom bar.
                    if (!mPreviewFile.isKnowledge()) {
                        mBottomBar.setVisibility(View.GONE);
                    }
                    mTvLink.setText(mPreviewFile.getOrigin());

                    RxViewUtil.clicks(mBtnLinkOpen).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void v) {
                            openFile();
                        }
                    });
                }
            } else {
                mLlLayoutLinkFile.setVisibility(View.GONE);
                mLlLayoutCommonFile.setVisibility(View.VISIBLE);
                // The icon is chosen from the file name, not from the content.
                mIvFileType.setImageResource(FileUtil.getFileTypeImgRes(mPreviewFile.getName()));
                if (!mPreviewFile.allowPreview()) {
                    showNotPreviewState();
                    // As with the link branch, this return leaves the online, other-app and
                    // local-folder buttons without click listeners.
                    return;
                } else {
                    mTvFileSize.setText(FileUtil.getFormatSize(mPreviewFile.getSize()));
                    RxViewUtil.clicks(mBtnConfirm)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    // 0/4：未下载或下载失败，3：已下载
                                    if (mPreviewFile.getStatus() == 0 ||
                                            mPreviewFile.getStatus() == 4) {
                                        startDownload();
                                    } else if (mPreviewFile.getStatus() == 3) {
                                        openFile();
                                    }
                                }
                            });
                }
            }
        }
        // Reached only when neither early return fired. Clicking again only reloads, since
        // initWebView configures the WebView once.
        RxViewUtil.clicks(mBtnPreviewOnline)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mWebView.setVisibility(View.VISIBLE);
                        initWebView();
                        formatePreviewUrl();
                        startPreview();
                    }
                });
        RxViewUtil.clicks(mBtnPreviewOtherApp)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Uses the local path, which is only meaningful once the file has been
                        // downloaded.
                        AppOpenUtil.openFileOtherApp(FilePreviewActivity.this, mPreviewFile.getFilePath());
                    }
                });
        RxViewUtil.clicks(mBtnPreviewLocalFolder)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AppOpenUtil.openLocalFolder(FilePreviewActivity.this, mPreviewFile.getFilePath());
                    }
                });
    }

    /**
     * Guards initWebView so settings and clients are applied once per activity.
     */
    private boolean mIsWebviewInited;

    /**
     * Builds HOST/api/file/owa?api=true plus pst, id and accountId, using wwwapi instead of api on
     * private deployments. Example: a knowledge file with node id n1 gives
     * .../api/file/owa?api=true&pst=2&id=n1&accountId=<contactId>; for mFrom 9 pst is 3, ext and
     * url come from the name and origin, and id stays empty.
     */
    private void formatePreviewUrl() {
        //当前正在预览的文件id
        String fileId = "";
        //当前预览文件类型
        String pst;
        mPreviewUrl = "";
        String str = OemTypeEnumBiz.isPrivate() ? "wwwapi" : "api";
        StringBuilder buffer = new StringBuilder(NetConstant.HOST + LINE + str);
        buffer.append(LINE);
        buffer.append("file");
        buffer.append(LINE);
        buffer.append("owa");
        buffer.append("?");
        buffer.append("api=true");
        // Knowledge files and mFrom 2 both prefer the node id and fall back to the file id, with
        // pst 2.
        if (mPreviewFile.isKnowledge()) {
            fileId = mPreviewFile.getNodeId();
            if (TextUtils.isEmpty(fileId)) {
                fileId = mPreviewFile.getFileId();
            }
            pst = "2";
        } else if (mFrom == 2) {
            fileId = mPreviewFile.getNodeId();
            if (TextUtils.isEmpty(fileId)) {
                fileId = mPreviewFile.getFileId();
            }
            pst = "2";
        } else if (mFrom == 9) {
            pst = "3";
            buffer.append(AND + "ext=" + FileUtil.getFileExtension(mPreviewFile.getName()));
            buffer.append(AND + "url=" + Uri.encode(mPreviewFile.getOrigin()));
        } else {
            fileId = mPreviewFile.fileId;
            pst = "1";
        }
        buffer.append(AND + "pst=" + pst);
        buffer.append(AND + "id=" + fileId);
        buffer.append(AND + "accountId=" + mPresenter.getCurUser().contactId);
        mPreviewUrl = buffer.toString();
        L.d("h5文件预览地址：" + mPreviewUrl);
    }

    /**
     * Follows the same branches as formatePreviewUrl. Only the last branch can fail, because it
     * sends fileId as the sole id, so an empty fileId hides the online button. A null mPreviewFile
     * gives false.
     */
    public boolean canOpenOnLine() {
        if (mPreviewFile != null) {
            if (mPreviewFile.isKnowledge()) {
                return true;
            } else if (mFrom == 2) {
                return true;
            } else if (mFrom == 9) {
                return true;
            } else {
                return !TextUtils.isEmpty(mPreviewFile.fileId);
            }
        }
        return false;
    }

    /**
     * formatePreviewUrl must run first, or an empty or stale URL is loaded.
     */
    private void startPreview() {
        mWebView.loadUrl(mPreviewUrl);
    }

    /**
     * Applies WebView settings once; later calls return at the guard.
     */
    private void initWebView() {
        if (mIsWebviewInited) {
            return;
        }
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);//支持与js交互
        webSetting.setNeedInitialFocus(false);
        // 支持自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        //缩放操作
        //设置支持缩放  
        webSetting.setBuiltInZoomControls(true);

        webSetting.setSupportZoom(true);         //设置是否支持变焦  
        webSetting.setUseWideViewPort(true);   //设置此属性，可任意比例缩放。大视图模式
        webSetting.setLoadWithOverviewMode(true);   //和setUseWideViewPort(true)一起解决网页自适应问题   
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        // setMediaPlaybackRequiresUserGesture exists only from API 17, so the version check avoids
        // calling it on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSetting.setMediaPlaybackRequiresUserGesture(true);
        }
        // 隐藏缩放按钮
        webSetting.setDisplayZoomControls(false);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        /*申明Webview的User-Agent*/
        String userAgentString = webSetting.getUserAgentString();
        // Appends a fixed suffix to the default user agent string of this WebView.
        userAgentString += " Lorbedor" + " Application";
        webSetting.setUserAgentString(userAgentString);
        webSetting.setDatabaseEnabled(true);
        // The app-private "database" directory is created if needed and used as the geolocation
        // database path.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setGeolocationEnabled(true);
        webSetting.setGeolocationDatabasePath(dir);
        webSetting.setDomStorageEnabled(true);
        // Removes these JavaScript interface names, which some older system WebViews expose by
        // default.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mIsWebviewInited = true;
    }

    /**
     * Replaces the download controls with the unauthorized message.
     */
    private void showNotPreviewState() {
        mBtnConfirm.setVisibility(View.GONE);
        mLlProgressLayout.setVisibility(View.GONE);
        mTvFileSize.setVisibility(View.GONE);
        mTvFileUnauthorized.setVisibility(View.VISIBLE);
        mTvMessageNotify.setVisibility(View.GONE);
    }

    /**
     * removeAllViews keeps a second call from duplicating buttons. Open is always added first; the
     * mFrom cases add the rest, mFrom 10 also starts a download at once, and unknown values hide
     * the whole bar.
     */
    private void initBottomBar() {
        mBottomBar.removeAllViews();
        initOpenButton();
        switch (mFrom) {
            case 1:
            case 9:
                initSaveButton();
                initShareButton();
                break;
            case 2:
                initDownloadButton();
                initShareButton();
                break;
            case 8:
                initSaveButton();
                initShareButton();
                initDeleteButton();
                break;
            case 10:
                initShareButton();
                startDownload();
                break;
            default:
                mBottomBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Enabled at first only for previewable link files; for other files the status listener
     * enables it when the status reaches 3.
     */
    private void initOpenButton() {
        mTvOpen = generateBottomView(R.drawable.sel_file_preview_open, R.string.open);
        if ((mPreviewFile.isLinkFile() && mPreviewFile.allowPreview())) {
            mTvOpen.setEnabled(true);
        } else {
            mTvOpen.setEnabled(false);
        }
        mBottomBar.addView(mTvOpen);
        RxViewUtil.clicks(mTvOpen)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openFile();
                    }
                });
    }

    /**
     * Saving to KC needs a real download right on the file.
     */
    private void initSaveButton() {
        mTvSaveTo = generateBottomView(R.drawable.sel_file_preview_save, R.string.save_to_kc);
        mBottomBar.addView(mTvSaveTo);
        if (mPreviewFile.canDownloadReally()) {
            mTvSaveTo.setEnabled(true);
        } else {
            mTvSaveTo.setEnabled(false);
        }
        RxViewUtil.clicks(mTvSaveTo)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        saveFileToKC();
                    }
                });
    }

    private void initDownloadButton() {
        mTvDownload = generateBottomView(R.drawable.sel_file_preview_download, R.string.download);
        mBottomBar.addView(mTvDownload);
        if (mPreviewFile.canDownloadReally()) {
            mTvDownload.setEnabled(true);
        } else {
            mTvDownload.setEnabled(false);
        }
        RxViewUtil.clicks(mTvDownload)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        downloadFromKC();
                    }
                });
    }

    /**
     * Knowledge files need preview rights to share, other files need download rights.
     */
    private void initShareButton() {
        mTvShare = generateBottomView(R.drawable.sel_file_preview_share, R.string.share);
        mBottomBar.addView(mTvShare);
        if (mPreviewFile.isKnowledge() && mPreviewFile.allowPreview() || (!mPreviewFile.isKnowledge() && mPreviewFile.allowDownload())) {
            mTvShare.setEnabled(true);
        } else {
            mTvShare.setEnabled(false);
        }
        RxViewUtil.clicks(mTvShare)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareFile();
                    }
                });
    }

    /**
     * Print is always enabled; printFile downloads first when the file is not yet local.
     */
    private void initPrintButton() {
        mTvPrint = generateBottomView(R.drawable.sel_file_preview_print, R.string.row_print);
        mBottomBar.addView(mTvPrint);
        mTvPrint.setEnabled(true);
        RxViewUtil.clicks(mTvPrint)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        printFile();
                    }
                });
    }

    /**
     * With status other than 3 it asks the presenter for both a plain download and a download
     * followed by printing; with status 3 it prints the existing local file.
     */
    private void printFile() {
        if (mPreviewFile.getStatus() != 3) {
            startDownload();
            startDownloadAndPrint();
        } else {
            startPrint();
        }
    }

    /**
     * Enabled only with delete permission. A click removes the entry at mDeletePosition, stores
     * the shortened list, posts the removed item with mEventBusId and closes the screen; a null
     * list or bad index is caught and logged, and the screen stays open.
     */
    private void initDeleteButton() {
        mTvDelete = generateBottomView(R.drawable.sel_file_preview_delete, R.string.delete);
        mBottomBar.addView(mTvDelete);
        mTvDelete.setEnabled(mHasDeleteWorkSheetPermission);
        RxViewUtil.clicks(mTvDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        try {
                            // The item is read before removal so the event can carry it.
                            AttachmentUploadInfo data = mAllWorkSheetAttachmentInfos.get(mDeletePosition);
                            mAllWorkSheetAttachmentInfos.remove(mDeletePosition);
                            WeakDataHolder.getInstance().saveData("preview_all_files", mAllWorkSheetAttachmentInfos);
                            MDEventBus.getBus().post(new EventUpdateWorkSheetImagePreviewDelete(mEventBusId, data));
                            finishView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Link files open their origin URL in the in-app web view. Other files go to
     * AppOpenUtil.openFile when an app here can open them; if none can, videos go to openVideo and
     * everything else to AppOpenUtil.openFile. The answer arrives in an asynchronous callback.
     */
    private void openFile() {
        if (mPreviewFile.isLinkFile()) {
            String url = mPreviewFile.getOrigin();
            Bundler.webViewActivity(url, FilePreviewActivity.class, null).start(this);
        } else {
            AppOpenUtil.canOpenFile(this, mPreviewFile.getFilePath(), new ValueCallback<Boolean>() {

                @Override
                public void onReceiveValue(Boolean value) {
                    if (value) {
                        AppOpenUtil.openFile(FilePreviewActivity.this, mPreviewFile.getFilePath());
                    } else if (FileUtil.isVideo(mPreviewFile.getName())) {
                        openVideo();
                    } else {
                        AppOpenUtil.openFile(FilePreviewActivity.this, mPreviewFile.getFilePath());
                    }
                }
            });
        }
    }

    /**
     * After storage permission, opens the folder picker with rename enabled; the chosen folder
     * comes back through onUploadFolderSelected.
     */
    private void saveFileToKC() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    Bundler.selectFolderActivity().mShowChangeFileName(true).mSaveFileName(mPreviewFile.getName()).mFor(2).start(FilePreviewActivity.this);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    /**
     * Link files have nothing to download. Otherwise one DownloadInfo built from the node is
     * queued in the download service, and progress is not shown on this screen.
     */
    private void downloadFromKC() {
        if (mPreviewFile.isLinkFile()) {
            showMsg(R.string.link_file_cant_download);
            return;
        }
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    final ArrayList<DownloadInfo> downloadInfos = new ArrayList<>();
                    downloadInfos.add(new DownloadInfo(mPreviewFile.getNode()));
                    Bundler.downloadUploadService().toDownloadInfos(downloadInfos).start(FilePreviewActivity.this);
                    util().toastor().showToast(getString(R.string.added_download_list));

                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });

    }

    private void shareFile() {
        mPresenter.shareFile(mPreviewFile);
    }

    /**
     * The listener is registered before any setStatus call below so every status change reaches
     * the UI. An existing local file jumps to status 3 and skips the record lookup. Otherwise a
     * previewable file looks up an earlier download record, keyed by node hash for mFrom 2 or by
     * the origin without its query string for 1, 8 and 9, the same keys downloadComplete saves.
     * mFrom 3 is treated as already local, and other values do no lookup.
     */
    @Override
    protected void initData() {
        // setView has closed the screen when there is no file.
        if (mPreviewFile == null) {
            return;
        }
        extraParams.put("style", "1");
        String menuData = "{pkgName:\"com.lorbedor\", className:\"com.lorbedor.presentation.ui.preview.FilePreviewActivity2\"," +
                "thirdCtx: {filePath:" + mPreviewFile.getFilePath() + "},menuItems:[{id:0,iconResId:" + R.drawable.ic_preview_file_kc + ",text:\"保存到知识中心\"}]}";
        extraParams.put("menuData", menuData);
        // 状态：2 下载中，3 已下载，4 下载失败
        mPreviewFile.setOnStatusChangedListener(new PreviewFile.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(int status) {
                // Open works only on a local copy, so it follows status 3.
                mTvOpen.setEnabled(status == 3);
                switch (status) {
                    case 2:
                        mBtnConfirm.setVisibility(View.GONE);
                        mLlProgressLayout.setVisibility(View.VISIBLE);
                        mTvMessageNotify.setVisibility(View.GONE);
                        break;
                    // The confirm button stays visible, and in status 3 its click calls openFile.
                    // Link files and files with mCanNotDownload stop here; for the others the file
                    // is opened at once by another app when one can open it, as video or as
                    // markdown, and if none of these
                    // apply the button turns into open-with-other-app.
                    case 3:
                        mBtnConfirm.setVisibility(View.VISIBLE);
                        mLlProgressLayout.setVisibility(View.GONE);
                        mLlFilePreviewOther.setVisibility(View.VISIBLE);
                        if (mPreviewFile.isLinkFile() || mCanNotDownload)
                            return;
                        AppOpenUtil.canOpenFile(FilePreviewActivity.this, mPreviewFile.getFilePath(), new ValueCallback<Boolean>() {

                            @Override
                            public void onReceiveValue(Boolean value) {
                                mTvMessageNotify.setVisibility(value ? View.GONE : View.VISIBLE);
                                if (value) {
                                    mBtnConfirm.setText(R.string.file_preview_continue);
                                    AppOpenUtil.openFile(FilePreviewActivity.this, mPreviewFile.getFilePath());
                                } else if (FileUtil.isVideo(mPreviewFile.getName())) {
                                    mTvMessageNotify.setVisibility(View.GONE);
                                    mBtnConfirm.setText(R.string.file_preview_continue);
                                    openVideo();
                                } else if (FileUtil.isMdFile(mPreviewFile.getFilePath())) {
                                    mTvMessageNotify.setVisibility(View.GONE);
                                    mBtnConfirm.setText(R.string.file_preview_continue);
                                    mMarkdownView.setVisibility(View.VISIBLE);
                                    try {
                                        mMarkdownView.loadMarkdownFromFile(new File(mPreviewFile.getFilePath()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    mTvMessageNotify.setText(R.string.file_not_support);
                                    mBtnConfirm.setText(R.string.open_with_other_app);
                                }
                            }
                        });
                        break;
                    // A failed download shows the confirm button as redownload; in status 4 its
                    // click calls startDownload.
                    case 4:
                        mBtnConfirm.setVisibility(View.VISIBLE);
                        mLlProgressLayout.setVisibility(View.GONE);
                        mTvMessageNotify.setVisibility(View.GONE);
                        mBtnConfirm.setText(R.string.file_redownload);
                        break;
                }
            }
        });
        // A null path throws inside the try and is only logged, so the record lookup below still
        // runs.
        try {
            File file = new File(mPreviewFile.getFilePath());
            if (file.exists()) {
                mPreviewFile.setStatus(3);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mPreviewFile.allowPreview()) {
            switch (mFrom) {
                case 2:
                    mPresenter.checkDownloadRecord(mPreviewFile.getNode().node_hash);
                    break;
                case 1:
                case 8:
                case 9:
                    mPresenter.checkDownloadRecord(StringUtil.removeQueryParams(mPreviewFile.getOrigin()));
                    break;
                case 3:
                    mPreviewFile.setStatus(3);
                    break;
            }
        } else {
            showNotPreviewState();
        }
    }

    /**
     * Needs a local path and returns without doing anything if it is empty. path is read before
     * the node, so if getNode throws, the path is kept and only the URL becomes empty.
     */
    private void openVideo() {
        String path = null;
        String url = null;
        try {
            path = mPreviewFile.getFilePath();
            url = mPreviewFile.getNode().origin_link_url;
        } catch (Exception e) {
            e.printStackTrace();
            url = "";
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Bundler.videoPlayerActivity(path, url).start(this);
    }

    /**
     * Called when no download record exists. It runs on the UI thread because it changes views
     * whatever thread calls it. Files up to 5 * 1024 * 1024 = 5,242,880 bytes download at once; a
     * 6,000,000-byte file shows the large-file notice instead.
     */
    private void autoDownload() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPreviewFile.allowPreview() && mPreviewFile.allowDownload() && !mPreviewFile.isLinkFile()) {
                    if (mPreviewFile.getSize() <= 5 * 1024 * 1024) {
                        startDownload();
                    } else {
                        mTvMessageNotify.setVisibility(View.VISIBLE);
                        mTvMessageNotify.setText(R.string.large_file);
                    }
                }
            }
        });
    }

    /**
     * The status is set to 2 right after asking the presenter, so the progress layout appears
     * before the first progress callback. The presenter reports back through
     * updateDownloadProgress, downloadComplete or downloadFailed.
     */
    public void startDownload() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    mPresenter.downloadFile(mPreviewFile.getOrigin(), mPreviewFile.getName(), mPreviewFile.getSize());
                    mPreviewFile.setStatus(2);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    /**
     * Same flow as startDownload, but completion comes back through downloadCompletePrint.
     */
    public void startDownloadAndPrint() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    mPresenter.downloadFileAndPrint(mPreviewFile.getOrigin(), mPreviewFile.getName(), mPreviewFile.getSize());
                    mPreviewFile.setStatus(2);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }


    @Override
    public void updateDownloadProgress(int percent) {
        mPbProgress.setProgress(percent);
        // percent is shown as given, e.g. 42 becomes "42%".
        mTvProgress.setText(percent + "%");
    }

    @Override
    public void downloadFailed() {
        util().toastor().showToast(R.string.download_file_failed);
        mPreviewFile.setStatus(4);
    }

    @Override
    public void downloadComplete(String filepath) {
        // The cleaned path is used for the toast, the PreviewFile and the saved record alike.
        filepath = FileUtil.replaceStar(filepath);
        util().toastor().showToast(util().res().getString(R.string.file_had_download_to_, filepath));
        mPreviewFile.setFilePath(filepath);
        // Status 3 fires the listener, which may open the file right away.
        mPreviewFile.setStatus(3);
        switch (mFrom) {
            case 2:
                mPresenter.saveDownloadRecord(mPreviewFile.getNode().node_hash, filepath);
                break;
            case 1:
            case 8:
            case 9:
                mPresenter.saveDownloadRecord(StringUtil.removeQueryParams(mPreviewFile.getOrigin()), filepath);
                break;
        }
        // Markdown is loaded here as well, whether or not the status listener has already shown
        // it.
        if (!TextUtils.isEmpty(filepath) && FileUtil.isMdFile(filepath)) {
            mMarkdownView.setVisibility(View.VISIBLE);
            try {
                mMarkdownView.loadMarkdownFromFile(new File(filepath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void downloadCompletePrint(String filePath) {
        util().toastor().showToast(util().res().getString(R.string.file_had_download_to_, filePath));
        mPreviewFile.setFilePath(filePath);
        mPreviewFile.setStatus(3);
        startPrint();

    }

    private void startPrint() {
        // Skipped when mContext is null; the file at the local path is handed to the PDF printer.
        if (mContext != null) {
            PrintUtils.printPdfFile(mPreviewFile.getFilePath(), mContext);
        }
    }

    @Override
    public void notFindDownload() {
        autoDownload();
    }

    @Override
    public void gotDownloadRecord(DownloadRecord record) {
        // The record is attached before the status change so the listener sees it.
        mPreviewFile.setDownloadRecord(record);
        mPreviewFile.setStatus(3);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // mFrom 3 gets an open menu, mFrom 2 gets the detail menu only with preview rights, and
        // mFrom 1 and 4 get an edit item, without its icon, for link files outside knowledge that
        // is visible only when editing is allowed.
        switch (mFrom) {
            case 3:
                getMenuInflater().inflate(R.menu.menu_file_open, menu);
                break;
            case 2:
                if (mPreviewFile.allowPreview()) {
                    getMenuInflater().inflate(R.menu.menu_file_preview, menu);
                }
                break;
            case 4:
                if (FileUtil.isLinkFile(mPreviewFile.getName()) && !mPreviewFile.isKnowledge()) {
                    getMenuInflater().inflate(R.menu.menu_task_structure_edit, menu);
                    menu.getItem(0).setIcon(null);
                    if (mPreviewFile.isAllowEdit()) {
                        menu.getItem(0).setVisible(true);
                    } else {
                        menu.getItem(0).setVisible(false);
                    }
                }
                break;
            case 1:
                if (FileUtil.isLinkFile(mPreviewFile.getName()) && !mPreviewFile.isKnowledge()) {
                    getMenuInflater().inflate(R.menu.menu_task_structure_edit, menu);
                    menu.getItem(0).setIcon(null);
                    if (mPreviewFile.isAllowEdit()) {
                        menu.getItem(0).setVisible(true);
                    } else {
                        menu.getItem(0).setVisible(false);
                    }
                }
                break;
            default:
                break;
        }
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_open:
                openFile();
                break;
            case R.id.edit:
                editLinkFile();
                break;
            case R.id.menu_file_preview_detail:
                Bundler.nodeDetailActivity(mPreviewFile.getNode().node_id).start(this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initToolbar() {
        // The layout's own toolbar is assigned before the base setup uses mToolbar.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        // Clears any sticky EventFileDispatch left by sharing, so a later screen does not receive
        // it.
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
        extraParams = null;
    }

    /**
     * 编辑链接文件
     */
    private void editLinkFile() {
        // The edited title and URL come back through linkFileEvent, tagged with this class and an
        // empty string.
        Bundler.linkFileActivity(FilePreviewActivity.class, "")
                .fileId(mPreviewFile.getFileId())
                .title(mPreviewFile.getName())
                .originLinkUrl(mPreviewFile.getOrigin()).start(this);
    }

    @Subscribe
    public void linkFileEvent(LinkFileEvent event) {
        // Matches only events tagged the way editLinkFile tagged its request.
        if (event.check(FilePreviewActivity.class, "")) {
            mPreviewFile.setName(event.title);
            mPreviewFile.setOrigin(event.linkUrl);
            mToolbarTitle.setText(mPreviewFile.getName());
            mTvLink.setText(mPreviewFile.getOrigin());
        }
    }

    public DrawableBoundsTextView generateBottomView(int res, int stringRes) {
        // Inflated with mBottomBar for layout params but not attached; the caller adds it. The
        // drawable goes on top of the text.
        DrawableBoundsTextView textView = (DrawableBoundsTextView) LayoutInflater.from(this).inflate(R.layout.item_common_preview_bottom_view, mBottomBar, false);
        Drawable drawable = ContextCompat.getDrawable(this, res);
        textView.setCompoundDrawables(null, drawable, null, null);
        textView.setText(stringRes);
        return textView;
    }

    @Subscribe
    public void onUploadFolderSelected(KcSelectUploadFolderEvent event) {
        // An empty new name falls back to the current file name.
        mPresenter.saveFileToKC(TextUtils.isEmpty(event.mNewFileName) ? mPreviewFile.getName() : event.mNewFileName, mPreviewFile.getOrigin(), mPreviewFile.getSize(), event.mSelectFolder);
    }

    @Subscribe
    public void onSendPostSuccess(final SendPostResultEvent postResultEvent) {
        // The sticky EventFileDispatch is removed whether or not the event matches this class.
        if (postResultEvent != null && postResultEvent.check(getClass(), null)) {
            final Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
            snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundler.postDetailActivity(postResultEvent.mPost.postId).mPost(postResultEvent.mPost)
                            .start(FilePreviewActivity.this);
                }
            });
            snackbar.show();
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onSendTaskReplySuccess(final TaskReplyResultEvent replyResultEvent) {
        if (replyResultEvent != null && replyResultEvent.checkClass(getClass())) {
            final Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
            snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundler.newTaskDetailCheckListActivity(replyResultEvent.mId).start(FilePreviewActivity.this);
                }
            });
            snackbar.show();
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onSendMsgSuccess(final EventChatSelectResult chatSelectResult) {
        if (chatSelectResult != null && chatSelectResult.check(getClass(), null)) {
            // A snackbar that links to the chat appears only when exactly one session was chosen;
            // several sessions get a plain message.
            if (chatSelectResult.mSessionList != null && chatSelectResult.mSessionList.size() == 1) {
                final Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
                snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Session session = chatSelectResult.mSessionList.get(0);
                        // The locally stored session is preferred when one exists for that id.
                        Session localSession = util().socketManager().getSessionFromLocal(session.id);
                        session = localSession != null ? localSession : session;
                        Bundler.chatActivity(session).start(FilePreviewActivity.this);
                    }
                });
                snackbar.show();
            } else {
                showMsg(R.string.share_success);
            }
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Override
    public void openNormalFileShareView() {
        // Ordinary files are shared without a node.
        openKnowledgeFileShareView(null);
    }

    @Override
    public void openKnowledgeFileShareView(Node node) {
        // The share screen is told whether a local copy exists, via status 3.
        Bundler.fileDispatchShareActivity(getClass(), mPreviewFile).mNode(node).mIsDownloaded(mPreviewFile.getStatus() == 3).start(this);
    }

}
