/*
 * Shows a bottom dialog for picking attachments: device images and videos read from MediaStore,
 * recent knowledge nodes that the presenter delivers to renderList, and local or linked files
 * opened in other screens. Taps change resultImageList and resultNodes, and each change emits the
 * shared pair so the done button shows the running count; limits are enforced through
 * getSelectFileSize and resetSelectFile. Results travel over the event bus: setDoneEvent posts one
 * combined event, while onDismiss posts a cancel event when the close was not completed and
 * deletes edited copies that were not chosen. initInjector registers the fragment on the bus and
 * onDestroy unregisters it.
 */
package com.lorbedor.presentation.ui.post;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventSelectV4Cancel;
import com.lorbedor.presentation.ui.base.BaseV4DialogFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectOriginEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKCRecentUsedFileView;
import com.lorbedor.presentation.ui.post.adapter.SelectImageAdapter;
import com.lorbedor.presentation.ui.post.adapter.SelectKnowledgeAdapter;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.preview.event.EventEditImage;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.util.intent.IntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * 附件選擇器
 */
public class SelectFileV4Fragment extends BaseV4DialogFragment implements IKCRecentUsedFileView {

    /**
     * Set in onCreateView and released in onDestroyView; its unbind nulls the bound views, which
     * is why the background threads check a view for null before posting to it.
     */
    Unbinder unbinder;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so the two
     * values must stay distinct.
     */
    private final int REQUEST_CAMERA = 1;
    private final int RESULT_FILE = 2;

    /**
     * Fallback cap that Builder.create applies when no positive limit is given for files or for
     * knowledge nodes.
     */
    private static final int MAX_SELECT_COUNT = 10;
    /**
     * Passed as the payload of every notifyItemChanged call here, so the adapters can tell a
     * selection toggle apart from a full rebind.
     */
    public static final String SELECTION_PAYLOAD = "selection";
    public static final float UNSELECTED_SCALE = 1f;
    public static final float SELECTED_SCALE = 0.8f;

    /**
     * Column order matters: the image loader reads path, name, modification date and size by
     * indexes 0 to 3, and the query sorts on index 2.
     */
    private final String[] IMAGE_PROJECTION = new String[]{MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.SIZE, MediaStore.Images.Media._ID};
    /**
     * Indexes 0 to 3 line up with IMAGE_PROJECTION, and indexes 5, 6 and 7 give duration, width
     * and height. The video query passes a null projection, so these names are used only to look
     * up columns by name.
     */
    private final String[] VIDEO_PROJECTION = new String[]{MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.SIZE, MediaStore.Video.Media._ID
            , MediaStore.Video.VideoColumns.DURATION
            , MediaStore.Video.VideoColumns.WIDTH
            , MediaStore.Video.VideoColumns.HEIGHT};

    private FragmentManager fragmentManager;

    /**
     * Defaults for a fragment created without the Builder; Builder.create overwrites each of
     * these.
     */
    private int maxSelectCount = MAX_SELECT_COUNT;
    private int maxKnowledgeCount;
    private boolean showImageFile = true;
    private boolean showChooseKnowledge = true;
    private boolean showVideoFile = true;
    private boolean showLinkFile = false;
    private boolean showLocalFile = true;
    /**
     * When true, limits are checked per source: images against maxSelectCount and knowledge nodes
     * against maxKnowledgeCount. When false, both kinds share maxSelectCount.
     */
    private boolean isFromApproval = false;
    private boolean mIsH5TakePhoto = false;

    private boolean isOcr;
    private boolean isNewFirst;
    private boolean mIsSelectOcrControl;
    /**
     * mOcrControl is passed to the knowledge adapter, the file selector, the knowledge screen and
     * the OCR camera; mCurrentFileControl decides whether original images are allowed and goes to
     * the photo camera.
     */
    private WorksheetTemplateControl mOcrControl;
    private WorksheetTemplateControl mCurrentFileControl;
    private String mWorkSheetId;
    private String mSourceId;
    /**
     * Together with mSourceId, identifies the caller: incoming events are handled only when their
     * check against these two values passes, and every outgoing event carries both.
     */
    private Class mClass;
    /**
     * Chosen images and videos, in tap order. It and resultNodes are the two lists held by pair,
     * so changing them in place is what the done-button subscriber sees.
     */
    private ArrayList<ImageFile> resultImageList = new ArrayList<>();
    /**
     * Rows shown in recyclerViewCamera, rebuilt by updateData from onlyImageFiles and
     * onlyImageVideoFiles; adapter positions are offset from these indexes by the leading camera
     * and video tiles.
     */
    private ArrayList<ImageFile> imageFiles = new ArrayList<>();
    private ArrayList<ImageFile> onlyImageFiles = new ArrayList<>();
    private ArrayList<ImageFile> onlyImageVideoFiles = new ArrayList<>();
    private ArrayList<Node> nodes = new ArrayList<>();
    private ArrayList<Node> resultNodes = new ArrayList<>();
    /**
     * Target of camera captures. onActivityResult opens it in the editor or deletes it on a
     * cancelled result, and onEventTakePhoto adds it as a selection.
     */
    private File mTmpFile;
    private Uri imageUri;
    private boolean hasExternalPermission = false;
    /**
     * Each ObservableData call pushes pair here; the subscriber set up at the end of initData
     * recounts the selection and updates tvDone.
     */
    private PublishSubject<Pair<ArrayList<ImageFile>, ArrayList<Node>>> changeObservable = PublishSubject.create();
    private Pair<ArrayList<ImageFile>, ArrayList<Node>> pair;
    /**
     * Loader id for the video query. The image query uses id 0, so each query keeps its own loader
     * under the same LoaderManager.
     */
    private final int ALL_VIDEO = 2;
    /**
     * Timestamps used only to log how long the media load took.
     */
    private long mStartTime;
    private long mEndTime;

    @Inject
    IKCRecentUsedFilePresenter mPresenter;

    /**
     * Collects options and copies them onto one fragment in create. That fragment is kept, so
     * later create or show calls reconfigure and reuse the same instance.
     */
    public static class Builder {
        private SelectFileV4Fragment fragment;
        private FragmentManager fragmentManager;
        private int maxSelectCount = MAX_SELECT_COUNT;
        private int maxKnowledgeCount;
        private boolean showImageFile = true;
        private boolean showChooseKnowledge = true;
        private boolean showVideoFile = true;
        private boolean showLocalFile = true;
        private String mSourceId;
        private Class mClass;
        public boolean showLinkFile = false;
        private boolean isFromApproval = false;
        private boolean mIsH5TakePhoto = false;
        private boolean isOcr = false;
        private boolean isNewFirst;
        private boolean mIsSelectOcr;
        private WorksheetTemplateControl mOcrControl;
        private WorksheetTemplateControl mCurrentFileControl;
        private String mWorkSheetId;


        public Builder(FragmentManager fm, Class clazz, String sourceId) {
            this.fragmentManager = fm;
            this.mSourceId = sourceId;
            this.mClass = clazz;
        }

        /**
         * Example: setMaxSelectCount(0) yields 10 because non-positive values fall back to
         * MAX_SELECT_COUNT; an unset maxKnowledgeCount of 0 also becomes 10, while
         * setMaxKnowledgeCount(3) keeps 3.
         */
        public SelectFileV4Fragment create() {
            if (fragment == null) {
                fragment = new SelectFileV4Fragment();
            }
            fragment.fragmentManager = fragmentManager;
            fragment.maxSelectCount = maxSelectCount <= 0 ? MAX_SELECT_COUNT : maxSelectCount;
            fragment.maxKnowledgeCount = maxKnowledgeCount > 0 ? maxKnowledgeCount : MAX_SELECT_COUNT;
            fragment.showImageFile = showImageFile;
            fragment.showVideoFile = showVideoFile;
            fragment.showLocalFile = showLocalFile;
            fragment.showChooseKnowledge = showChooseKnowledge;
            fragment.mSourceId = mSourceId;
            fragment.mClass = mClass;
            fragment.showLinkFile = showLinkFile;
            fragment.isFromApproval = isFromApproval;
            fragment.mIsH5TakePhoto = mIsH5TakePhoto;
            fragment.isOcr = isOcr;
            fragment.isNewFirst = isNewFirst;
            fragment.mIsSelectOcrControl = mIsSelectOcr;
            fragment.mOcrControl = mOcrControl;
            fragment.mCurrentFileControl = mCurrentFileControl;
            fragment.mWorkSheetId = mWorkSheetId;
            return fragment;
        }

        public Builder setIsOcr(boolean isOcr) {
            this.isOcr = isOcr;
            return this;
        }

        /**
         * create runs first so that fragment is non-null and carries the current options before it
         * is shown.
         */
        public void show() {
            create();
            fragment.show(fragmentManager, "SelectFileV4Fragment");
        }

        public Builder setMaxSelectCount(int maxImageCount) {
            this.maxSelectCount = maxImageCount;
            return this;
        }

        public Builder setMaxKnowledgeCount(int maxKnowledgeCount) {
            this.maxKnowledgeCount = maxKnowledgeCount;
            return this;
        }

        public Builder setShowImageFile(boolean show) {
            this.showImageFile = show;
            return this;
        }

        public Builder setIsNewFirst(boolean isNewFirst) {
            this.isNewFirst = isNewFirst;
            return this;
        }

        public Builder setIsFromApproval(boolean isFromApproval) {
            this.isFromApproval = isFromApproval;
            return this;
        }

        public Builder setIsH5TakePhoto(boolean isH5TakePhoto) {
            this.mIsH5TakePhoto = isH5TakePhoto;
            return this;
        }

        public Builder setShowChooseKnowledge(boolean show) {
            this.showChooseKnowledge = show;
            return this;
        }

        public Builder setShowVideoFile(boolean show) {
            this.showVideoFile = show;
            return this;
        }

        public Builder setShowLocalFile(boolean show) {
            this.showLocalFile = show;
            return this;
        }

        public Builder setShowLinkFile(boolean show) {
            this.showLinkFile = show;
            return this;
        }

        public Builder setIsSelectOcrPicOrPdf(boolean isSelectOcr) {
            this.mIsSelectOcr = isSelectOcr;
            return this;
        }

        public Builder setOcrControl(WorksheetTemplateControl ocrControl) {
            this.mOcrControl = ocrControl;
            return this;
        }

        public Builder setCurrentFileControl(WorksheetTemplateControl currentFileControl) {
            this.mCurrentFileControl = currentFileControl;
            return this;
        }

        public Builder setWsId(String workSheetId) {
            this.mWorkSheetId = workSheetId;
            return this;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_knowledgefile;
    }

    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.recyclerView_camera)
    RecyclerView recyclerViewCamera;
    @BindView(R.id.tv_knowledge_file)
    TextView tvKnowledgeFile;
    @BindView(R.id.recyclerView_knowledge)
    RecyclerView recyclerViewKnowledge;
    @BindView(R.id.layout_knowledge_empty)
    LinearLayout layoutKnowledgeEmpty;
    @BindView(R.id.layout_knowledge)
    LinearLayout layoutKnowledge;
    @BindView(R.id.tv_choose_file)
    TextView tvChooseFile;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.tv_choose_knowledge_file)
    TextView tvChooseKnowledgeFile;
    @BindView(R.id.rb_origin_pic)
    AppCompatCheckBox mRbOriginPic;


    private SelectKnowledgeAdapter selectKnowledgeAdapter;
    private SelectImageAdapter selectImageAdapter;

    /**
     * Set by dismiss and setDoneEvent; onDismiss reads it to tell a completed close from a cancel.
     */
    private boolean isDoneClick;

    /**
     * Injects mPresenter and registers this fragment on the event bus; onDestroy undoes the
     * registration.
     */
    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        initView();
        initViewClick();
    }

    /**
     * Handles results of activities started by this fragment itself. Any exception, including a
     * null intent reaching sendLocalFile, is caught and printed so the dialog keeps running.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {

                    // The camera wrote its photo to mTmpFile. That file is opened in the image
                    // editor together with this fragment's class, so the editor can address its
                    // result back to this class.
                    case REQUEST_CAMERA:
                        if (mTmpFile != null) {
                            File file = mTmpFile;
                            Uri uri = Uri.fromFile(file);
                            Bundler.iMGEditActivity(uri, file.getAbsolutePath(), null, 10)
                                    .misOcr(isOcr)
                                    .mClass(this.getClass())
                                    .start(getActivity());
                        }
                        break;
                    case RESULT_FILE:
                        sendLocalFile(data);
                        break;
                    default:
                        break;
                }
            } else {
                // Any result other than RESULT_OK deletes mTmpFile if it exists, whatever the
                // request code was.
                if (mTmpFile != null) {
                    File file = mTmpFile;
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Accepts only events whose mClass equals this fragment's runtime class. mTmpFile is added as
     * a selection, and setDoneEvent then posts the result and closes the picker straight away.
     */
    @Subscribe
    public void onEventTakePhoto(EventTakePhoto event) {
        if (event.mClass.equals(getClass())) {
            resultImageList.add(new ImageFile(mTmpFile));
            if (resultImageList.isEmpty()) {
                mRbOriginPic.setChecked(true);
            }
            setDoneEvent();
        }
    }

    /**
     * Receives files captured by the in-app camera screen. Priority 30 makes it run before
     * lower-priority subscribers, and POSTING runs it on the thread that posted the event.
     */
    @Subscribe(priority = 30, threadMode = ThreadMode.POSTING)
    public void onEventOnlyGetCamera2PicList(final EventOnlyGetCamera2PicList event) {
        if (event.check(mClass, mSourceId)) {
            try {
                // When the caller is AttachmentUploadActivity, the picker only closes and leaves
                // the captured list to that screen.
                if (mClass.equals(AttachmentUploadActivity.class)) {
                    dismiss();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reading video metadata opens each file, so this work runs on a separate thread and
            // only the finished list goes back to the UI thread.
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    final ArrayList<ImageFile> captured = new ArrayList<>();
                    if (event.piclist != null && event.piclist.size() > 0) {
                        for (String path : event.piclist) {
                            File file = new File(path);
                            ImageFile imageFile = new ImageFile(file);
                            if (FileUtil.isVideo(path)) {
                                imageFile.isVideo = true;
                                imageFile.duration = (int) FileUtil.getVideoDuration(getActivity(), file);

                                // Example: a 1920x1080 clip with rotation 90 is stored with width
                                // 1080 and height 1920.
                                int degree = FileUtil.getVideoRotation(getActivity(), file);
                                // 视频旋转90或270度时宽高互换
                                if (degree == 90 || degree == 270) {
                                    imageFile.width = FileUtil.getVideoHeight(getActivity(), file);
                                    imageFile.height = FileUtil.getVideoWidth(getActivity(), file);
                                } else {
                                    imageFile.width = FileUtil.getVideoWidth(getActivity(), file);
                                    imageFile.height = FileUtil.getVideoHeight(getActivity(), file);
                                }
                            }
                            captured.add(imageFile);
                        }
                    }
                    // The view is null after unbind, so if the dialog closed in the meantime the
                    // captured list is dropped instead of being posted to a released view.
                    if (recyclerViewCamera != null) {
                        // Posting to the view moves the list update and setDoneEvent onto the UI
                        // thread, where every other change to resultImageList happens.
                        recyclerViewCamera.post(new Runnable() {
                            @Override
                            public void run() {
                                resultImageList.addAll(captured);
                                if (resultImageList.isEmpty()) {
                                    mRbOriginPic.setChecked(true);
                                }
                                setDoneEvent();
                            }
                        });
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * Keeps this picker in step with selections made in another screen: the image is added or
     * removed, then the first row in imageFiles with the same path has its click flag flipped.
     */
    @Subscribe
    public void eventImageSelect(ImageSelectEvent event) {
        if (event.select) {
            resultImageList.add(event.mImageFile);
        } else {
            resultImageList.remove(event.mImageFile);
        }
        ObservableData();

        int index = 0;
        for (ImageFile imageFile : imageFiles) {
            if (TextUtils.equals(imageFile.path, event.mImageFile.path)) {
                imageFile.click = !imageFile.click;
                // Adapter positions skip the leading tiles: two when both images and videos are
                // shown, otherwise one. Example: imageFiles index 3 with both shown is adapter
                // position 5.
                selectImageAdapter.notifyItemChanged(index + (showImageFile && showVideoFile ? 2 : 1), SELECTION_PAYLOAD);
                break;
            }
            index++;
        }
    }

    /**
     * Mirrors an original-image choice made elsewhere; a change of the box also reaches the
     * preference subscriber set up in initViewClick.
     */
    @Subscribe
    public void onImageSelectOriginEvent(ImageSelectOriginEvent event) {
        if (event.check(mClass, mSourceId)) {
            mRbOriginPic.setChecked(event.mOrigin);
        }
    }

    /**
     * 发送本地文件
     *
     * @param data
     */
    private void sendLocalFile(Intent data) {
        // Called with the ACTION_GET_CONTENT result. The content URI is resolved to a file path
        // and posted as a FileSelectResultEvent addressed to mClass and mSourceId.
        Uri uri = data.getData();
        L.d("文件选择回调:" + IntentUtils.getRealPathFromURI(getActivity(), uri));
        FileSelectResultEvent event = new FileSelectResultEvent(IntentUtils.getRealPathFromURI(getActivity(), uri), mClass, mSourceId);
        event.mIsOcrControl = mIsSelectOcrControl;
        MDEventBus.getBus().post(event);

        // For an OCR control the picker closes at once. dismissAllowingStateLoss bypasses the
        // dismiss override, so isDoneClick is not set here.
        if (mIsSelectOcrControl) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {
        // pair wraps the live result lists, not copies, so every later emission carries the
        // current selection.
        pair = new Pair<>(resultImageList, resultNodes);
        resultImageList.clear();
        resultNodes.clear();
        ObservableData();

        selectImageAdapter = new SelectImageAdapter(getContext(), hasExternalPermission, showImageFile, showVideoFile, imageFiles);
        recyclerViewCamera.setAdapter(selectImageAdapter);
        selectImageAdapter.setClickListener(new SelectImageAdapter.SelectImageClickListener() {
            @Override
            public void cameraClick() {//点击相机图片
                // cameraClick counts images and nodes together. At the limit, a one-item picker
                // swaps: resetSelectFile drops the current choice so the new capture replaces it.
                // A larger limit only shows a toast.
                if (getSelectFileSize(0) >= maxSelectCount) {
                    if (maxSelectCount != 1) {
                        toast(R.string.max_choose);
                        return;
                    }
                    resetSelectFile(1);
                }
                requestsCameraPermission();
            }

            @Override
            public void videoClick() {
                requestsToVideoRecord();
            }

            @Override
            public void requestPermissionClick() {
                requestExternalPermission();
            }

            @Override
            public void imageClick(View view, int position) {//点击其它图片
                // Turns the adapter position back into an imageFiles index by removing the one or
                // two leading tiles.
                ImageFile imageFile = imageFiles.get(position - (showImageFile && showVideoFile ? 2 : 1));
                if (resultImageList.contains(imageFile)) {
                    resultImageList.remove(imageFile);
                    ObservableData();
                } else {
                    // In approval mode only images count here (type 1); otherwise images and nodes
                    // share the limit.
                    if (getSelectFileSize(1) >= maxSelectCount) {
                        if (maxSelectCount != 1) {
                            toast(R.string.max_choose);
                            return;
                        }
                        resetSelectFile(1);
                    }
                    // Records when the item was selected, just before it joins the result list.
                    imageFile.clickSelectTime = new Date().getTime();
                    resultImageList.add(imageFile);
                    ObservableData();
                }
                // The click flag is flipped on both add and remove, so it matches membership in
                // resultImageList, which resetSelectFile relies on when it looks for a selected
                // row.
                imageFile.click = !imageFile.click;
                selectImageAdapter.notifyItemChanged(position, SELECTION_PAYLOAD);
            }
        });
        // Asks for storage access each time data is initialised; a grant starts the MediaStore
        // loaders that fill imageFiles.
        requestExternalPermission();
        // Hiding the knowledge section also skips creating selectKnowledgeAdapter and requesting
        // recent files.
        if (!showChooseKnowledge) {
            tvKnowledgeFile.setVisibility(View.GONE);
            layoutKnowledge.setVisibility(View.GONE);
        } else {
            selectKnowledgeAdapter = new SelectKnowledgeAdapter(getContext(), nodes);
            // In OCR-control mode the adapter is also given the OCR control; otherwise it gets
            // null.
            selectKnowledgeAdapter.setIsOcrControl(mIsSelectOcrControl);
            selectKnowledgeAdapter.setOcrControl(mIsSelectOcrControl ? mOcrControl : null);
            recyclerViewKnowledge.setAdapter(selectKnowledgeAdapter);
            selectKnowledgeAdapter.setClickListener(new KCNodeAdapter.OnNodeClickListener() {
                @Override
                public void onClick(Node node) {//点击其它知识
                    if (resultNodes.contains(node)) {
                        resultNodes.remove(node);
                        ObservableData();
                    } else {
                        // Approval mode checks only the node count against maxKnowledgeCount;
                        // otherwise nodes and images together are checked against maxSelectCount.
                        // Example: in approval mode with a limit of 3 and 3 nodes chosen, the
                        // toast appears even if no image is selected.
                        if (getSelectFileSize(2) >= (isFromApproval ? maxKnowledgeCount : maxSelectCount)) {
                            if ((isFromApproval ? maxKnowledgeCount : maxSelectCount) != 1) {
                                toast(R.string.max_choose);
                                return;
                            }
                            resetSelectFile(2);
                        }
                        node.clickSelectTime = new Date().getTime();
                        resultNodes.add(node);
                        ObservableData();
                    }
                    node.isSelected = !node.isSelected;
                    // The row position is the node's index in nodes, which is the list the adapter
                    // was built with.
                    selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
                }

                @Override
                public void onAction(Node basicNode) {

                }
            });
            // Recent files arrive later, through renderList.
            mPresenter.getRecentFiles();
        }
        // Example: two images and one node give a count of 3, so tvDone reads 完成(3) and is
        // clickable at full opacity; a count of zero makes it unclickable at half opacity.
        changeObservable.subscribe(new Action1<Pair<ArrayList<ImageFile>, ArrayList<Node>>>() {
            @Override
            public void call(Pair<ArrayList<ImageFile>, ArrayList<Node>> arrayListArrayListPair) {
                int count = getSelectFileSize(0);
                if (count > 0) {
                    tvDone.setClickable(true);
                    tvDone.setAlpha(1f);
                    tvDone.setText("完成(" + count + ")");
                } else {
                    tvDone.setText("完成");
                    tvDone.setClickable(false);
                    tvDone.setAlpha(0.5f);
                }
            }
        });
    }

    private void resetSelectFile(int type) {
        // Frees one slot when a one-item limit is hit. Outside approval mode a chosen image is
        // dropped first, and a node only when no image is chosen; in approval mode the type picks
        // the list that loses its entry (1 images, 2 nodes).
        if (!isFromApproval) {
            if (resultImageList.size() > 0) {
                // Only the first row whose click flag is set is cleared before the loop stops; its
                // adapter row is index plus the tile offset.
                for (ImageFile imageFile : imageFiles) {
                    if (imageFile.click) {
                        resultImageList.remove(imageFile);
                        ObservableData();
                        imageFile.click = false;
                        selectImageAdapter.notifyItemChanged(imageFiles.indexOf(imageFile) + (showImageFile && showVideoFile ? 2 : 1), SELECTION_PAYLOAD);
                        break;
                    }
                }
            } else {
                for (Node node : nodes) {
                    if (node.isSelected) {
                        resultNodes.remove(node);
                        ObservableData();
                        node.isSelected = false;
                        selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
                        break;
                    }
                }
            }
        } else {
            if (type == 1) {
                if (resultImageList.size() > 0) {
                    for (ImageFile imageFile : imageFiles) {
                        if (imageFile.click) {
                            resultImageList.remove(imageFile);
                            ObservableData();
                            imageFile.click = false;
                            selectImageAdapter.notifyItemChanged(imageFiles.indexOf(imageFile) + (showImageFile && showVideoFile ? 2 : 1), SELECTION_PAYLOAD);
                            break;
                        }
                    }
                }
            } else if (type == 2) {
                for (Node node : nodes) {
                    if (node.isSelected) {
                        resultNodes.remove(node);
                        ObservableData();
                        node.isSelected = false;
                        selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Any exception from emitting is caught and printed, such as the one raised after onDestroy
     * sets changeObservable to null, so callers can use this at any point in the lifecycle.
     */
    private void ObservableData() {
        try {
            changeObservable.onNext(pair);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        //进出动画
        mDialog.getWindow().getAttributes().windowAnimations = R.style.AnimBottom;
        return mDialog;
    }

    /**
     * Type 0 always returns the combined count; types 1 and 2 pick a single list only in approval
     * mode. Example: 2 images and 3 nodes give 5 for any type outside approval mode, and 2 or 3
     * for type 1 or 2 inside it.
     */
    private int getSelectFileSize(int type) {
        if (!isFromApproval) {
            return resultImageList.size() + resultNodes.size();
        } else {
            if (type == 1) {
                return resultImageList.size();
            } else if (type == 2) {
                return resultNodes.size();
            } else {
                return resultImageList.size() + resultNodes.size();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog exists: it anchors the window to the bottom edge at full width, and
        // ColorDrawable(0) makes the window background fully transparent.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void show() {
        show(fragmentManager, "SelectFileV4Fragment");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment with commitAllowingStateLoss, so showing it after the host has saved
        // its state does not throw, although that saved state will not include the addition.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Every close made through this method counts as completed, so onDismiss neither clears
        // the selection nor posts a cancel event.
        isDoneClick = true;
        dismissAllowingStateLoss();
    }

    private void initView() {
        // Both lists scroll horizontally. INVISIBLE keeps tvChooseFile's space in the layout, and
        // with link files enabled its label switches to the longer menu's text.
        recyclerViewCamera.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewKnowledge.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        if (!showLocalFile) {
            tvChooseFile.setVisibility(View.INVISIBLE);
        } else {
            if (showLinkFile) {
                tvChooseFile.setText(getString(R.string.more_file_add));
            }
        }
    }

    private void toast(int resId) {
        util().toastor().showToast(resId);
    }

    private void initViewClick() {
        RxViewUtil.clicks(tvCamera).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                // With both images and videos hidden, the camera entry does nothing.
                if (!showImageFile && !showVideoFile) {
                    return;
                }
                // Selected images are shown under their edited path, so the original path is
                // restored before launch; the selector also receives mOldImages, which maps each
                // original path to its edited copy.
                for (ImageFile imageFile : resultImageList) {
                    for (PreviewImage value : mOldImages) {
                        if (imageFile.path.equals(value.editedPath)) {
                            imageFile.path = value.getFilePath();
                        }
                    }
                }

                Bundler.imageSelectorActivity(false, maxSelectCount, false, mClass, mSourceId)
                        .mHasVideoFile(showVideoFile)
                        .mHasImageFile(showImageFile)
                        .mShowTakeVideo(true)
                        .mSelectedPicPathList(resultImageList)
                        .mOldImages(mOldImages)
                        .mIsOcr(isOcr)
                        .mOrigin(mRbOriginPic.isChecked())
                        .start(getActivity());
            }
        });

        RxViewUtil.clicks(tvKnowledgeFile).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                goToKnowledgeFile();
            }
        });

        RxViewUtil.clicks(tvChooseFile).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                showOtherFileDialog(showLinkFile);
            }
        });

        RxViewUtil.clicks(tvChooseKnowledgeFile).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                goToKnowledgeFile();
            }
        });

        RxViewUtil.clicks(tvDone).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                setDoneEvent();
            }
        });
        // skip(1) drops the current state that RxBinding emits on subscribe. Later changes store
        // the choice in the preference and apply it to images already chosen, until the destroy
        // event ends the subscription.
        RxCompoundButton.checkedChanges(mRbOriginPic)
                .skip(1)
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        util().preferenceManager().uPut("select_ori_image", aBoolean.booleanValue());

                        for (ImageFile imageFile : resultImageList) {
                            imageFile.isOriginFile = aBoolean;
                        }
                    }
                });
        // Setting the stored value fires the subscriber only if the box actually changes, and
        // forcing it off for a control that needs compression also writes false into the
        // preference.
        boolean isOriginFile = util().preferenceManager().uGet("select_ori_image", false);
        mRbOriginPic.setChecked(isOriginFile);
        if (WorkSheetControlUtils.isControlNeedCompress(mCurrentFileControl)) {
            mRbOriginPic.setChecked(false);
            mRbOriginPic.setEnabled(false);
        }
    }

    private void showOtherFileDialog(boolean showLinkFile) {
        new MaterialDialog.Builder(getContext())
                .items(showLinkFile ? R.array.more_file_add_link : R.array.more_file_add)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Index 0 opens the in-app file selector and closes the picker. Index 1
                        // opens the system picker and keeps the dialog open so onActivityResult
                        // can receive RESULT_FILE. Index 2 opens the link-file screen.
                        switch (which) {
                            case 0:
                                openLocalFileSelect();
                                dismiss();
                                break;
                            case 1:
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                try {
                                    startActivityForResult(intent, RESULT_FILE);
                                } catch (ActivityNotFoundException ex) {
                                    Toastor.showToast(getActivity(), R.string.no_file_selector);
                                }
                                break;
                            case 2:
                                Bundler.linkFileActivity(mClass, mSourceId).start(getContext());
                                dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }).build().show();
    }

    private void openLocalFileSelect() {
        // A suffix list is built only for OCR controls: picture extensions, plus pdf when the
        // control's mEnumDefault equals 3. Every other caller passes null.
        ArrayList<String> supportedSuffixList = null;
        if (mIsSelectOcrControl) {
            if (mOcrControl != null && mOcrControl.mEnumDefault == 3) {
                supportedSuffixList = new ArrayList<>(FileUtil.getPictureExtList());
                supportedSuffixList.add("pdf");
            } else {
                supportedSuffixList = new ArrayList<>(FileUtil.getPictureExtList());
            }
        }
        Bundler.fileSelectActivity(supportedSuffixList, mClass, mSourceId)
                .mOcrControl(mOcrControl)
                .start(getActivity());
    }

    private void setDoneEvent() {
        SelectKnowledgeAndImageEvent event = new SelectKnowledgeAndImageEvent();

        // The checkbox state is copied onto each image first, so the posted event carries the
        // final original-image choice.
        for (ImageFile imageFile : resultImageList) {
            imageFile.isOriginFile = mRbOriginPic.isChecked();
        }
        // Images and nodes each get their own result event and are then packed into one, all
        // addressed to mClass and mSourceId, so a single subscriber receives both.
        ImageSelectResultEvent imageSelectResultEvent = new ImageSelectResultEvent(resultImageList, mClass, mSourceId, isOcr);
        NodeSelectResultEvent nodeSelectResultEvent = new NodeSelectResultEvent();
        nodeSelectResultEvent.mSelectedNodeList = resultNodes;
        nodeSelectResultEvent.mClass = mClass;
        nodeSelectResultEvent.mId = mSourceId;
        event.imageSelectResultEvent = imageSelectResultEvent;
        event.nodeSelectResultEvent = nodeSelectResultEvent;
        event.mClass = mClass;
        event.mId = mSourceId;
        event.isOcr = isOcr;
        event.isOcrControl = mIsSelectOcrControl;

        MDEventBus.getBus().post(event);
        L.d("附件v4:send：SelectKnowledgeAndImageEvent");
        isDoneClick = true;
        dismiss();
    }

    @Subscribe
    public void onImageSelectResultEvent(ImageSelectResultEvent event) {
        // When the image selector posts its result for the same caller, the picker closes as
        // completed.
        if (event.check(mClass, mSourceId)) {
            dismiss();
        }
    }

    private void requestExternalPermission() {
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        // What loads depends on the flags. Images only, or images and videos,
                        // start loader 0, whose callback chains the video loader when videos are
                        // shown; videos only starts ALL_VIDEO directly; with neither, nothing
                        // loads.
                        if (permission.granted) {
                            selectImageAdapter.setHasPermission(true);
                            // The shown list is emptied before the asynchronous load refills it
                            // through updateData.
                            imageFiles.clear();
                            mStartTime = new Date().getTime();
                            L.d("加载开始：" + mStartTime);
                            if (showImageFile && !showVideoFile) {
                                // getActivity is null once the fragment is detached, and then no
                                // load starts.
                                if (getActivity() != null)
                                    getActivity().getSupportLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                            } else if (!showImageFile && showVideoFile) {
                                if (getActivity() != null)
                                    getActivity().getSupportLoaderManager().restartLoader(ALL_VIDEO, null, mVideoLoaderCallback);
                            } else if (showImageFile && showVideoFile) {
                                if (getActivity() != null)
                                    getActivity().getSupportLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                            }
                        } else {
                            // On denial the adapter is flagged and a toast asks for access; the
                            // adapter's requestPermissionClick callback can run this method again.
                            selectImageAdapter.setHasPermission(false);
                            toast(R.string.please_grant_permission);
                        }
                    }
                });
    }

    private void goToKnowledgeFile() {
        // The knowledge-file screen gets the same limit rule as taps here: maxKnowledgeCount in
        // approval mode, maxSelectCount otherwise.
        Bundler.selectFileActivity(isFromApproval ? maxKnowledgeCount : maxSelectCount)
                .mClass(mClass).mId(mSourceId)
                .mOcrControl(mOcrControl)
                .start(getActivity());
    }

    private void requestsCameraPermission() {
        requestPermission(Manifest.permission.CAMERA)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            // An OCR control gets a one-item capture with its control and
                            // worksheet id, and the picker closes at once. Otherwise the camera
                            // may add the remaining slots. Example: a limit of 10 with 3 items
                            // chosen allows 7.
                            if (mIsSelectOcrControl) {
                                Bundler.camera2RecordActivity(0, 1, mClass, mSourceId, 6)
                                        .mCurrentControl(mOcrControl)
                                        .mWorkSheetId(mWorkSheetId)
                                        .start(getActivity());
                                dismiss();
                            } else {
                                Bundler.camera2RecordActivity(0, maxSelectCount - getSelectFileSize(0), mClass, mSourceId, 1)
                                        .mNewFirst(isNewFirst)
                                        .mCurrentControl(mCurrentFileControl)
                                        .start(getActivity());
                            }
                            try {
                                // For an AttachmentUploadActivity caller the picker also closes
                                // after the camera starts.
                                if (AttachmentUploadActivity.class.equals(mClass)) {
                                    dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            DeviceUtil.showNoPermissionDialog(getContext(), getString(R.string.need_camera_permission));
                        }
                    }
                });
    }

    private void requestsToVideoRecord() {
        requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
                .subscribeOn(AndroidSchedulers.mainThread())
                .all(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission permission) {
                        return permission.granted;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // Remaining slots are computed as in the photo path, from the combined
                            // image and node count.
                            Bundler.camera2RecordActivity(0, maxSelectCount - getSelectFileSize(0), mClass, mSourceId, 2)
                                    .mNewFirst(isNewFirst)
                                    .start(getActivity());
                            if (AttachmentUploadActivity.class.equals(mClass)) {
                                dismiss();
                            }
                        } else {
                            DeviceUtil.showNoPermissionDialog(getContext(), getString(R.string.need_video_permission));
                        }
                    }
                });
    }

    private void showCameraAction() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            mTmpFile = FileUtil.createCameraFile(getActivity());
            imageUri = AppOpenUtil.getUriFromFile(getActivity(), mTmpFile);
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, mTmpFile.getAbsolutePath());
                Uri uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                imageUri = uri;
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            startActivityForResult(captureIntent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void renderList(List<Node> list) {
        // A null or empty list shows the empty-state layout and leaves nodes as it was.
        if (list != null && list.size() > 0) {
            layoutKnowledgeEmpty.setVisibility(View.GONE);
            recyclerViewKnowledge.setVisibility(View.VISIBLE);
            // nodes is refilled in place because selectKnowledgeAdapter was built around this same
            // list.
            this.nodes.clear();
            this.nodes.addAll(list);
            if (resultNodes.size() > 0) {
                // Earlier choices are matched by node_id rather than by identity, and the matching
                // nodes in the new list are marked selected; resultNodes itself is left unchanged.
                for (Node node : list) {
                    for (Node node1 : resultNodes) {
                        if (node1.node_id.equals(node.node_id)) {
                            node.isSelected = true;
                        }
                    }
                }
            }
            selectKnowledgeAdapter.notifyDataSetChanged();
        } else {
            layoutKnowledgeEmpty.setVisibility(View.VISIBLE);
            recyclerViewKnowledge.setVisibility(View.GONE);
        }
        ObservableData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.d("拍照Fragment:onDestroy");
        mTmpFile = null;
        // Listeners are cleared and the adapters, pair and subject dropped; a later ObservableData
        // call then fails inside its try block instead of touching released objects.
        if (selectKnowledgeAdapter != null) {
            selectKnowledgeAdapter.setClickListener(null);
            selectKnowledgeAdapter = null;
        }
        if (selectImageAdapter != null) {
            selectImageAdapter.setClickListener(null);
            selectImageAdapter = null;
        }
        pair = null;
        changeObservable = null;

        // Matches the register call in initInjector; after this the fragment receives no bus
        // events.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding here fills the @BindView fields that the
        // rest of this class reads.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which the background loaders and the camera handler
        // check before posting.
        unbinder.unbind();
    }

    private LoaderManager.LoaderCallbacks<Cursor> mImageLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Reads the images in MediaStore with the IMAGE_PROJECTION columns, newest
            // modification date first.
            return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                    null, null, IMAGE_PROJECTION[2] + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, final Cursor data) {
            // A null or empty cursor goes straight to the video loader when videos are shown.
            if (data != null && data.getCount() > 0) {
                L.d("data.count: " + data.getCount());

                mEndTime = new Date().getTime();
                L.d("加载结束耗时1：" + (mEndTime - mStartTime) + "毫秒");

                // Rows are read on a separate thread, using the cursor passed in as the final data
                // parameter.
                Thread thread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        final ArrayList<ImageFile> loaded = new ArrayList<>();
                        try {
                            if (data.moveToFirst()) {
                                do {
                                    String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                                    String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                                    long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                                    long size = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                                    // A row whose file is missing or empty on disk has length 0
                                    // and is skipped.
                                    if (new File(path).length() > 0) {
                                        ImageFile image = new ImageFile(path, name, dateTime, size);
                                        loaded.add(image);
                                    }
                                } while (data.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The loaded list reaches the UI thread through a post to tvChooseFile and
                        // is dropped if that view was already unbound.
                        if (tvChooseFile != null) {
                            tvChooseFile.post(new Runnable() {
                                @Override
                                public void run() {
                                    L.d("加载结束耗时3：" + (mEndTime - mStartTime) + "毫秒");
                                    onlyImageFiles.clear();
                                    onlyImageFiles.addAll(loaded);
                                    updateData();
                                }
                            });
                        }
                    }
                });
                thread.start();

                // The video loader starts right away instead of waiting for this thread, so the
                // two lists can arrive in either order; updateData rebuilds from both each time
                // one arrives.
                if (showVideoFile) {
                    if (getActivity() != null)
                        getActivity().getSupportLoaderManager().restartLoader(ALL_VIDEO, null, mVideoLoaderCallback);
                }
                mEndTime = new Date().getTime();
                L.d("加载结束耗时2：" + (mEndTime - mStartTime) + "毫秒");
            } else {
                if (showVideoFile) {
                    if (getActivity() != null)
                        getActivity().getSupportLoaderManager().restartLoader(ALL_VIDEO, null, mVideoLoaderCallback);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    private LoaderManager.LoaderCallbacks<Cursor> mVideoLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Same flow as the image callback, but with a null projection, and each row also
            // carries duration, width and height.
            return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                    null, null, VIDEO_PROJECTION[2] + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, final Cursor data) {
            if (data != null && data.getCount() > 0) {
                L.d("data.count: " + data.getCount());

                Thread thread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        final ArrayList<ImageFile> loaded = new ArrayList<>();
                        try {
                            if (data.moveToFirst()) {
                                do {
                                    String path = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
                                    String name = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
                                    long dateTime = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[2]));
                                    long size = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[3]));
                                    int duration = 0;
                                    int width = 0;
                                    int height = 0;
                                    // A missing column throws IllegalArgumentException here; it is
                                    // caught so the row is kept with 0 for these three values.
                                    try {
                                        duration = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[5]));
                                        width = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[6]));
                                        height = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[7]));
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    }
                                    if (new File(path).length() > 0) {
                                        ImageFile image = new ImageFile(path, name, dateTime, size);
                                        image.isVideo = true;
                                        image.duration = duration;
                                        image.width = width;
                                        image.height = height;
                                        loaded.add(image);
                                    }
                                } while (data.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (tvChooseFile != null) {
                            tvChooseFile.post(new Runnable() {
                                @Override
                                public void run() {
                                    onlyImageVideoFiles.clear();
                                    onlyImageVideoFiles.addAll(loaded);
                                    updateData();
                                }
                            });
                        }
                    }
                });
                thread.start();

            }

        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    private void sortImages() {
        // Orders by the time field, largest first, because appending the video list after the
        // image list breaks the per-query order. Example: times 5, 9 and 7 end up as 9, 7, 5.
        Collections.sort(imageFiles, new Comparator<ImageFile>() {
            @Override
            public int compare(ImageFile o1, ImageFile o2) {
                if (o2.time > o1.time) {
                    return 1;
                }
                if (o2.time == o1.time)
                    return 0;
                return -1;
            }
        });
    }

    private void updateData() {
        // Rebuilds imageFiles from whichever source lists are enabled, then reapplies edits and
        // selections before refreshing the adapter and the done count.
        imageFiles.clear();
        if (showImageFile) {
            imageFiles.addAll(onlyImageFiles);
        }
        if (showVideoFile) {
            imageFiles.addAll(onlyImageVideoFiles);
        }

        // Swaps each original for its edited copy, so an edited image keeps its edited path when
        // the lists reload.
        for (ImageFile imageFile : imageFiles) {
            for (PreviewImage value : mOldImages) {
                if (imageFile != null && imageFile.path.equals(value.getFilePath())) {
                    imageFile.path = value.editedPath;
                }
            }
        }
        // Selections are matched by path, because each load creates new ImageFile objects; a
        // chosen image therefore keeps its checkmark after a reload.
        if (resultImageList.size() > 0) {
            for (ImageFile imageFile : imageFiles) {
                for (ImageFile resultImage : resultImageList) {
                    if (resultImage != null && imageFile != null && resultImage.path.equals(imageFile.path)) {
                        imageFile.click = true;
                    }
                }
            }
        }

        sortImages();

        if (selectImageAdapter != null) {
            selectImageAdapter.notifyDataSetChanged();
        }

        ObservableData();
    }

    /**
     * Pairs each original path with its edited copy; updateData, the camera click and
     * checkDeleteFile all read it.
     */
    private ArrayList<PreviewImage> mOldImages = new ArrayList<>();
    /**
     * Every edited path received: scanned into the media library on dismiss, and deleted then if
     * it was not chosen.
     */
    private ArrayList<String> mEditedNewPathList = new ArrayList<>();

    @Subscribe
    public void onEventEditImage(EventEditImage event) {
        // The new path is always recorded, but only the first row with the old path is renamed and
        // marked clicked, and only that row's mapping is stored.
        mEditedNewPathList.add(event.mNewPath);

        for (ImageFile imageFile : imageFiles) {
            if (imageFile.path.equals(event.mOldPath)) {
                imageFile.path = event.mNewPath;
                imageFile.click = true;
                selectImageAdapter.notifyDataSetChanged();
                PreviewImage previewImage = new PreviewImage();
                previewImage.setFilePath(event.mOldPath);
                previewImage.editedPath = event.mNewPath;
                mOldImages.add(previewImage);

                break;
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every edited file goes to the media scanner first. A close that was not completed clears
        // resultImageList and posts EventSelectV4Cancel, so checkDeleteFile then removes every
        // edited copy.
        notifyScanFile();
        if (!isDoneClick) {
            resultImageList.clear();
            MDEventBus.getBus().post(new EventSelectV4Cancel(mSourceId, mClass));
        }
        checkDeleteFile();
        super.onDismiss(dialog);
    }

    private void notifyScanFile() {
        if (mEditedNewPathList != null && !mEditedNewPathList.isEmpty()) {
            for (String editedPath : mEditedNewPathList) {
                util().app().notifyMediaToScan(getActivity(), editedPath);
            }
        }
    }

    private void checkDeleteFile() {
        // Deletes edited copies that did not end up chosen. Result paths are first switched to
        // their edited form; each path in mEditedNewPathList with no matching result is deleted if
        // it is an existing regular file. Example: two edits with one chosen deletes only the
        // other.
        ArrayList<String> needToDeleteFileList = new ArrayList<>();
        for (ImageFile imageFile : resultImageList) {
            for (PreviewImage value : mOldImages) {
                if (imageFile.path.equals(value.getFilePath())) {
                    imageFile.path = value.editedPath;
                }
            }
        }
        for (String path : mEditedNewPathList) {
            boolean contains = false;
            for (ImageFile resultImage : resultImageList) {
                if (path.equals(resultImage.path)) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                needToDeleteFileList.add(path);
            }
        }
        if (!needToDeleteFileList.isEmpty()) {
            for (String needToDeletePath : needToDeleteFileList) {
                File file = new File(needToDeletePath);
                if (file != null && file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
