/*
 * Shows a bottom dialog where the user picks device images and videos plus recent knowledge nodes,
 * then posts the choice on the event bus. Builder copies limits and flags onto the fragment.
 * initData builds both adapters and asks for storage permission, whose grant starts the cursor
 * loaders that fill imageFiles, while the presenter fills nodes through renderList. Taps move
 * items in and out of resultImageList and resultNodes, and each change pushes the shared pair
 * through changeObservable to update the Done button. Other buttons open other screens, whose
 * results return through onActivityResult or bus events matched on mClass and mSourceId.
 */
package com.lorbedor.presentation.ui.post;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.LoaderManager;
import android.content.ActivityNotFoundException;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseDialogFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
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
import com.lorbedor.presentation.util.intent.IntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.rx.permission.Permission;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * Acts as the view for the recent-file presenter, so the reply to mPresenter.getRecentFiles
 * arrives through renderList.
 */
public class MultipleFileSelectFragment extends BaseDialogFragment implements IKCRecentUsedFileView{

    /**
     * Filled by the Dagger component in initInjector and handed to the base class through
     * bindPresenter; it is asked for data only when the knowledge section is shown.
     */
    @Inject
    IKCRecentUsedFilePresenter mPresenter;

    /**
     * Request code for the system camera intent; onActivityResult answers it by sending the
     * captured temp file to the image edit screen.
     */
    private final int REQUEST_CAMERA = 1;
    /**
     * Request code for the ACTION_GET_CONTENT picker opened from the file dialog; a successful
     * result is posted as a FileSelectResultEvent.
     */
    private final int RESULT_FILE = 20;

    // 查询图片需要的数据列
    private final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,           //图片的真实路径
            MediaStore.Images.Media.DISPLAY_NAME,   //图片的显示名称
            MediaStore.Images.Media.DATE_MODIFIED,  //图片最后修改时间
            MediaStore.Images.Media.SIZE,            //图片大小
            MediaStore.Images.Media._ID
    };
    // 查询视频需要的数据列
    private final String[] VIDEO_PROJECTION = new String[] {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DURATION
    };
    /**
     * Payload for every notifyItemChanged call here, marking the change as a selection toggle so
     * the adapter may update just that state.
     */
    public static final String SELECTION_PAYLOAD = "selection";
    public static final float SELECTED_SCALE = 0.8f;
    public static final float UNSELECTED_SCALE = 1f;
    /**
     * Fallback for both limits when the Builder was given zero or a negative value.
     */
    private static final int MAX_SELECT_COUNT = 10;
    /**
     * Both limits are compared with getSelectFileSize, the total of images and nodes together, not
     * with their own list alone: maxSelectCount when adding an image or opening the camera,
     * maxKnowledgeCount when adding a node.
     */
    private int maxSelectCount;
    private int maxKnowledgeCount;
    /**
     * These three flags decide which sections are visible and which media loaders run; with both
     * media flags false the media row is hidden and no loader starts.
     */
    private boolean showImageFile = true;
    private boolean showChooseKnowledge = true;
    private boolean showVideoFile = true;

    /**
     * Collects options and copies them onto a fragment; every setter returns the Builder for
     * chaining.
     */
    public static class Builder {
        private MultipleFileSelectFragment fragment;
        private FragmentManager fragmentManager;
        private String mSourceId;
        private Class mClass;
        private int maxSelectCount;
        private int maxKnowledgeCount;
        private boolean showImageFile = true;
        private boolean showChooseKnowledge = true;
        private boolean showVideoFile = true;

        public Builder(FragmentManager manager, Class clazz, String sourceId){
            fragmentManager = manager;
            mSourceId = sourceId;
            mClass = clazz;
        }

        /**
         * Reuses the same fragment on repeated calls and overwrites its settings each time. Limits
         * of zero or less fall back to MAX_SELECT_COUNT, so setMaxSelectCount(0) yields 10 while
         * setMaxSelectCount(3) yields 3.
         */
        public MultipleFileSelectFragment create(){
            if(fragment == null) {
                fragment = new MultipleFileSelectFragment();
            }
            fragment.fragmentManager = fragmentManager;
            fragment.maxSelectCount = maxSelectCount > 0 ? maxSelectCount : MAX_SELECT_COUNT;
            fragment.maxKnowledgeCount = maxKnowledgeCount > 0 ? maxKnowledgeCount : MAX_SELECT_COUNT;
            fragment.showImageFile = showImageFile;
            fragment.showVideoFile = showVideoFile;
            fragment.showChooseKnowledge = showChooseKnowledge;
            fragment.mSourceId = mSourceId;
            fragment.mClass = mClass;
            return fragment;
        }

        /**
         * Uses the FragmentManager given to the constructor; create runs first so the fragment
         * exists and carries the current options.
         */
        public void show(){
            create();
            fragment.show(fragmentManager, "MultipleFileSelectFragment");
        }

        public Builder setMaxSelectCount(int maxImageCount) {
            this.maxSelectCount = maxImageCount;
            return this;
        }

        public Builder setMaxKnowledgeCount(int maxKnowledgeCount) {
            this.maxKnowledgeCount = maxKnowledgeCount;
            return this;
        }

        public Builder setShowImageFile(boolean showImageFile) {
            this.showImageFile = showImageFile;
            return this;
        }

        public Builder setShowChooseKnowledge(boolean showChooseKnowledge) {
            this.showChooseKnowledge = showChooseKnowledge;
            return this;
        }

        public Builder setShowVideoFile(boolean showVideoFile) {
            this.showVideoFile = showVideoFile;
            return this;
        }
    }


    /**
     * Set only by Builder.create; the no-argument show relies on it.
     */
    private FragmentManager fragmentManager;
    /**
     * mSourceId and mClass tag every screen launched and every event posted from here, and
     * onEventOnlyGetCamera2PicList acts only on events whose check against them passes.
     */
    private String mSourceId;
    private Class mClass;
    /**
     * Passed to the adapter constructor; later permission answers update the adapter through
     * setHasPermission instead of this field.
     */
    private boolean hasExternalPermission = false;

    /**
     * Loaders build fresh ImageFile objects, so selected items are re-marked by comparing paths
     * with resultImageList before the adapter redraws, using a nested loop over both lists. It
     * then pushes the current pair so the Done label stays in step.
     */
    private void refreshImageData(){
        if (resultImageList.size() > 0) {
            for (ImageFile imageFile : imageFiles) {
                for (ImageFile imageFileInside : resultImageList) {
                    if (imageFileInside.path.equals(imageFile.path)) {
                        imageFile.click = true;
                    }
                }
            }
        }
        if (selectImageAdapter != null) {
            selectImageAdapter.notifyDataSetChanged();
        }
        ObservableData();
    }


    /**
     * Besides injection this registers the fragment on the event bus, matched by the unregister in
     * onDestroyView.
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
    public void onDestroyView() {
        super.onDestroyView();
        MDEventBus.getBus().unregister(this);
        unbinder.unbind();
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
     * Handles the edit screen's result only when the event's mClass equals this class, the same
     * class handed to the edit screen in onActivityResult. It adds the temp camera file as a pick
     * and finishes at once through setDoneEvent.
     */
    @Subscribe
    public void onEventTakePhoto(EventTakePhoto eventTakePhoto){
        if(eventTakePhoto.mClass.equals(getClass())){
            ImageFile imageFile = new ImageFile(mTmpFile);
            resultImageList.add(imageFile);
            setDoneEvent();
        }
    }

    /**
     * On RESULT_OK, a camera result opens the image edit screen on mTmpFile and a file result
     * dismisses and then posts the picked path. Any other result code, including a cancel,
     * dismisses and deletes the temp camera file if it exists. Each branch prints and swallows its
     * exceptions.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                try {
                    if(mTmpFile != null){
                        Bundler.iMGEditActivity(Uri.fromFile(mTmpFile), mTmpFile.getAbsolutePath(), null, 10)
                                .mClass(getClass())
                                .start(getActivity());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == RESULT_FILE) {
                try {
                    dismiss();
                    sendLocalFile(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                dismiss();
                if (mTmpFile != null && mTmpFile.exists())
                    mTmpFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private SelectKnowledgeAdapter selectKnowledgeAdapter;
    private SelectImageAdapter selectImageAdapter;
    /**
     * Holds the two result lists themselves, so each emission of the pair shows their current
     * contents without building a new pair.
     */
    private Pair<ArrayList<ImageFile>, ArrayList<Node>> pair;

    @Override
    protected void initData() {
        // pair is built before the lists are cleared; clear keeps the same list objects, so the
        // pair stays valid.
        pair = new Pair<>(resultImageList, resultNodes);
        resultImageList.clear();
        resultNodes.clear();
        ObservableData();
        // Either media flag enables the media row; the adapter gets both flags and the shared
        // imageFiles list that the loaders fill.
        if(showImageFile || showVideoFile) {
            selectImageAdapter = new SelectImageAdapter(getActivity(), hasExternalPermission, showImageFile, showVideoFile, imageFiles);
            recyclerViewCamera.setAdapter(selectImageAdapter);
            selectImageAdapter.setClickListener(new SelectImageAdapter.SelectImageClickListener() {
                @Override
                public void cameraClick() {
                    // With a limit of 1 a full selection is replaced rather than refused:
                    // resetSelectFile frees the one slot and the camera opens. With any other
                    // limit the toast shows and the camera does not open.
                    if (getSelectFileSize() >= maxSelectCount) {
                        if (maxSelectCount != 1){
                            toast(R.string.max_choose);
                            return;
                        }
                        resetSelectFile();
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

                // index is an adapter position; the first seat positions are not files, one
                // normally and two when both images and videos are shown. With both shown, tapping
                // position 2 selects imageFiles.get(0).
                @Override
                public void imageClick(View view, int index) {
                    int seat = 1;
                    if(showImageFile && showVideoFile){
                        seat = 2;
                    }
                    ImageFile imageFile = imageFiles.get(index - seat);
                    if (resultImageList.contains(imageFile)) {
                        resultImageList.remove(imageFile);
                        ObservableData();
                    } else {
                        // Same limit rule as cameraClick: at the limit a single-item picker swaps
                        // the old pick for this one, while a larger limit refuses.
                        if (getSelectFileSize() >= maxSelectCount) {
                            if (maxSelectCount != 1){
                                toast(R.string.max_choose);
                                return;
                            }
                            resetSelectFile();
                        }
                        resultImageList.add(imageFile);
                        ObservableData();
                    }
                    // The flag is flipped only after the list change, so the early return at the
                    // limit leaves both untouched.
                    imageFile.click = !imageFile.click;
                    selectImageAdapter.notifyItemChanged(index, SELECTION_PAYLOAD);
                }
            });
            // Runs after selectImageAdapter is assigned because the permission callback calls it.
            requestExternalPermission();
        }else{
            tvCamera.setVisibility(View.GONE);
            recyclerViewCamera.setVisibility(View.GONE);
        }
        if(showChooseKnowledge) {
            selectKnowledgeAdapter = new SelectKnowledgeAdapter(getActivity(), nodes);
            recyclerViewKnowledge.setAdapter(selectKnowledgeAdapter);
            selectKnowledgeAdapter.setClickListener(new KCNodeAdapter.OnNodeClickListener() {
                @Override
                public void onClick(Node node) {
                    if (resultNodes.contains(node)) {
                        resultNodes.remove(node);
                        ObservableData();
                    } else {
                        // The combined count is tested against maxKnowledgeCount, so images count
                        // too. With maxKnowledgeCount 1 and one image picked, resetSelectFile
                        // drops that image because resultImageList is not empty, and then the node
                        // is added.
                        if (getSelectFileSize() >= maxKnowledgeCount) {
                            if (maxKnowledgeCount != 1){
                                toast(R.string.max_choose);
                                return;
                            }
                            resetSelectFile();
                        }
                        resultNodes.add(node);
                        ObservableData();
                    }
                    node.isSelected = !node.isSelected;
                    // Knowledge positions match indices in nodes with no leading items, unlike the
                    // media list.
                    selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
                }

                @Override
                public void onAction(Node node) {

                }
            });
            // The presenter replies through renderList; until then nodes stays empty.
            mPresenter.getRecentFiles();
        }else{
            tvKnowledgeFile.setVisibility(View.GONE);
            layoutKnowledge.setVisibility(View.GONE);
        }
        // Keeps the Done button in step with the count: 3 picks give the label 完成(3), clickable at
        // full opacity, while 0 gives 完成, not clickable, at half opacity. A PublishSubject does
        // not replay, so only emissions after this subscribe reach here.
        changeObservable.subscribe(new Action1<Pair<ArrayList<ImageFile>, ArrayList<Node>>>() {
            @Override
            public void call(Pair<ArrayList<ImageFile>, ArrayList<Node>> selectPair) {
                int count = getSelectFileSize();
                if (count > 0) {
                    tvDone.setClickable(true);
                    tvDone.setAlpha(1.0f);
                    tvDone.setText("完成(" + count + ")");
                }else{
                    tvDone.setText("完成");
                    tvDone.setClickable(false);
                    tvDone.setAlpha(0.5f);
                }
            }
        });
    }

    private PublishSubject<Pair<ArrayList<ImageFile>, ArrayList<Node>>> changeObservable = PublishSubject.create();
    /**
     * Every selection change ends here. After onDestroy sets changeObservable to null a call
     * throws, and the catch prints it instead of crashing.
     */
    private void ObservableData(){
        try {
            changeObservable.onNext(pair);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only the window animation style is changed here; gravity, width and background are set in
     * onStart.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.windowAnimations = R.style.AnimBottom;
        return dialog;
    }

    private File mTmpFile;

    private ArrayList<ImageFile> resultImageList = new ArrayList<>();
    private ArrayList<ImageFile> imageFiles = new ArrayList<>();
    private ArrayList<Node> nodes = new ArrayList<>();
    private ArrayList<Node> resultNodes = new ArrayList<>();

    /**
     * Images plus nodes; this total is what both limits and the Done label use.
     */
    private int getSelectFileSize(){
        return resultImageList.size() + resultNodes.size();
    }

    /**
     * Image count only, used to tell the camera screen how many slots remain.
     */
    private int getSelectImageSize(){
        return resultImageList == null ? 0 : resultImageList.size();
    }

    /**
     * Runs each time the dialog starts: pins the window to the bottom at full width and sets a
     * transparent window background.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(){
        show(fragmentManager, "MultipleFileSelectFragment");
    }

    /**
     * Adds the fragment by tag without a back stack entry; commitAllowingStateLoss lets it show
     * even after the host activity has saved its state, at the cost of the add being lost if that
     * state is restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Every dismiss call here goes through dismissAllowingStateLoss, so closing does not throw
     * when the state is already saved.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    private void initView(){
        // Both lists scroll horizontally.
        recyclerViewCamera.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewKnowledge.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void toast(int strId){
        util().toastor().showToast(strId);
    }

    private void initViewClick(){
        RxViewUtil.clicks(tvCamera).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Opens the full image selector with the current picks, the same limit and the
                // video flag, then closes this dialog.
                Bundler.imageSelectorActivity(false, maxSelectCount, false, mClass, mSourceId)
                        .mHasVideoFile(showVideoFile)
                        .mShowTakeVideo(true)
                        .mSelectedPicPathList(resultImageList)
                        .start(getActivity());
                dismiss();
            }
        });

        // The knowledge label and the choose-knowledge button both lead to goToKnowledgeFile.
        RxViewUtil.clicks(tvKnowledgeFile).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                goToKnowledgeFile();
            }
        });

        RxViewUtil.clicks(tvChooseFile).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // false selects the R.array.more_file_add item list.
                showOtherFileDialog(false);
            }
        });

        RxViewUtil.clicks(tvChooseKnowledgeFile).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                goToKnowledgeFile();
            }
        });

        RxViewUtil.clicks(tvDone).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                setDoneEvent();
            }
        });

        // RxBinding emits the box's current state on subscribe; skip(1) drops that, so only user
        // changes rewrite isOriginFile on the current picks. The subscription ends with the
        // destroy event.
        RxCompoundButton.checkedChanges(mRbOriginPic)
                .skip(1)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        for (ImageFile image : resultImageList) {
                            image.isOriginFile = aBoolean;
                        }
                    }
                });
    }

    /**
     * Turns the picker's content URI into a file path and posts it with mClass and mSourceId.
     */
    private void sendLocalFile(Intent data){
        Uri uri = data.getData();
        MDEventBus.getBus().post(new FileSelectResultEvent(IntentUtils.getRealPathFromURI(getActivity(), uri), mClass, mSourceId));
    }

    /**
     * Positions 0 and 2 open another screen and close this dialog; position 1 leaves the dialog
     * open, since its result returns here through onActivityResult with RESULT_FILE.
     */
    private void showOtherFileDialog(boolean isAdmin){
        new MaterialDialog.Builder(getActivity())
                .items(isAdmin ? R.array.more_file_add_link : R.array.more_file_add)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position){
                            case 0:
                                openLocalFileSelect();
                                dismiss();
                                break;
                            case 1:
                                Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                getContentIntent.setType("*/*");
                                getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                                try {
                                    startActivityForResult(getContentIntent, RESULT_FILE);
                                }catch (ActivityNotFoundException exception){
                                    Toastor.showToast(getActivity(), R.string.no_file_selector);
                                }
                                break;
                            case 2:
                                Bundler.linkFileActivity(mClass, mSourceId).start(getActivity());
                                dismiss();
                                break;
                        }
                    }
                }).build().show();
    }

    private void openLocalFileSelect(){
        Bundler.fileSelectActivity(null, mClass, mSourceId).start(getActivity());
    }

    /**
     * Stamps every picked image with the current original-image choice, wraps both lists in result
     * events, posts one combined event tagged with mClass and mSourceId, then dismisses. With
     * nothing picked it still posts, with empty lists.
     */
    private void setDoneEvent(){
        SelectKnowledgeAndImageEvent event = new SelectKnowledgeAndImageEvent();
        ImageSelectResultEvent imageEvent = null;
        NodeSelectResultEvent nodeEvent = null;
        try {
            for (ImageFile imageFile : resultImageList) {
                imageFile.isOriginFile = mRbOriginPic.isChecked();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        imageEvent = new ImageSelectResultEvent(resultImageList, mClass, mSourceId);
        nodeEvent = new NodeSelectResultEvent();
        // The node event holds resultNodes itself, not a copy.
        nodeEvent.mSelectedNodeList = resultNodes;
        nodeEvent.mClass = mClass;
        nodeEvent.mId = mSourceId;
        event.imageSelectResultEvent = imageEvent;
        event.nodeSelectResultEvent = nodeEvent;
        event.mClass = mClass;
        event.mId = mSourceId;
        MDEventBus.getBus().post(event);
        dismiss();
    }

    /**
     * On grant it empties imageFiles and starts loader 0: the image loader when only images are
     * shown, otherwise the video loader, which then chains to the image loader when images are
     * shown too. Reusing id 0 makes each restart replace the previous loader. On denial the
     * adapter is told and a toast asks for the permission.
     */
    private void requestExternalPermission(){
        requestRxPermission(Manifest.permission.READ_EXTERNAL_STORAGE).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Permission>(){
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    selectImageAdapter.setHasPermission(true);
                    imageFiles.clear();
                    if(showImageFile && !showVideoFile) {
                        getLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                    }else{
                        getLoaderManager().restartLoader(0, null, mVideoLoaderCallback);
                    }
                } else {
                    selectImageAdapter.setHasPermission(false);
                    toast(R.string.please_grant_permission);
                }
            }
        });
    }

    /**
     * Opens the knowledge file picker with its own limit and closes this dialog.
     */
    private void goToKnowledgeFile(){
        Bundler.selectFileActivity(maxKnowledgeCount).mClass(mClass).mId(mSourceId).start(getActivity());
        dismiss();
    }

    private void requestsCameraPermission() {
        requestRxPermission(Manifest.permission.CAMERA)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            // The second argument is the remaining image slots: a limit of 10 with
                            // 3 images picked gives 7. The last argument is 1 here and 2 in the
                            // video path.
                            Bundler.camera2RecordActivity(0, maxSelectCount - getSelectImageSize(), mClass, mSourceId, 1)
                                .start(MultipleFileSelectFragment.this.getActivity());

                        } else{
                            DeviceUtil.showNoPermissionDialog(getActivity(), getString(R.string.need_camera_permission));
                        }
                    }
                });
    }

    private void requestsToVideoRecord(){
        // all folds the three answers into one boolean that is true only if each permission was
        // granted.
        requestRxPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO)
                .subscribeOn(AndroidSchedulers.mainThread())
                .all(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission permission) {
                        return permission.granted;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if(granted){
                            Bundler.camera2RecordActivity(0, maxSelectCount - getSelectImageSize(), mClass, mSourceId, 2)
                                    .start(MultipleFileSelectFragment.this.getActivity());
                        }else {
                            DeviceUtil.showNoPermissionDialog(getActivity(), getString(R.string.need_video_permission));
                        }
                    }
                });
    }

    /**
     * Accepts only events whose check passes for this dialog's mClass and mSourceId. Each path
     * becomes a pick; videos also get a duration and a size, with width and height swapped when
     * rotation is 90 or 270, so a 1920x1080 clip at rotation 90 is stored as 1080 wide and 1920
     * high. The batch is then posted at once through setDoneEvent.
     */
    @Subscribe
    public void onEventOnlyGetCamera2PicList(EventOnlyGetCamera2PicList event){
        if (event.check(mClass, mSourceId)) {
            List<String> pictureList = event.piclist;
            if (pictureList != null && pictureList.size() > 0) {
                for (String path : pictureList) {
                    File file = new File(path);
                    ImageFile imageFile = new ImageFile(file);
                    if (FileUtil.isVideo(path)) {
                        imageFile.isVideo = true;
                        imageFile.duration = (int) FileUtil.getVideoDuration(getActivity(), file);
                        int rotation = FileUtil.getVideoRotation(getActivity(), file);
                        if (rotation == 90 || rotation == 270) {
                            imageFile.width = FileUtil.getVideoHeight(getActivity(), file);
                            imageFile.height = FileUtil.getVideoWidth(getActivity(), file);

                        } else {
                            imageFile.width = FileUtil.getVideoWidth(getActivity(), file);
                            imageFile.height = FileUtil.getVideoHeight(getActivity(), file);
                        }
                    }
                    resultImageList.add(imageFile);
                }
            }
            // With nothing picked the original-image box is checked before setDoneEvent posts
            // empty lists.
            if(resultImageList.isEmpty()){
                mRbOriginPic.setChecked(true);
            }
            setDoneEvent();
        }
    }

    private void showCameraAction() {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // 设置系统相机拍摄照片完成后图片文件的存放地址
            mTmpFile = FileUtil.createCameraFile(getActivity());
            Uri uri = AppOpenUtil.getUriFromFile(getActivity(), mTmpFile);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 读取手机图片
     */
    private LoaderManager.LoaderCallbacks<Cursor> mImageLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Queries external images newest first by DATE_MODIFIED.
            return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION, null, null, IMAGE_PROJECTION[2] + " DESC");
        }

        // Runs when the image query completes; a null or empty cursor leaves the list unchanged.
        // Otherwise image entries are rebuilt while videos from the video loader are kept.
        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            if (data != null) {
                if (data.getCount() > 0) {

                    L.d("data.count: " + data.getCount());

                    // Walks backward so removing an entry does not shift the ones still to visit.
                    for (int i = imageFiles.size() - 1; i >= 0; i--) {
                        if (!imageFiles.get(i).isVideo) {
                            imageFiles.remove(i);
                        }
                    }

                    if (data.moveToFirst()) {
                        do {
                            String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                            String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                            long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                            long size = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));


                            // Rows whose file no longer exists on disk are skipped.
                            if (!new File(path).exists()) {
                                continue;
                            }

                            ImageFile imageFile = new ImageFile(path, name, dateTime, size);
                            imageFiles.add(imageFile);
                        } while (data.moveToNext());

                    }
                    // Only when videos are shown is the merged list reordered newest first; times
                    // 100 and 200 compare to 100, putting the 200 entry ahead.
                    if(showVideoFile) {
                        Collections.sort(imageFiles, new Comparator<ImageFile>() {
                            @Override
                            public int compare(ImageFile lhs, ImageFile rhs) {
                                return (int) (rhs.time - lhs.time);
                            }
                        });
                    }
                    refreshImageData();
                }

            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    /**
     * 读取手机视频
     */
    private LoaderManager.LoaderCallbacks<Cursor> mVideoLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
            // Same query shape for videos, with DURATION as the extra sixth column.
            return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, null, null,
                    VIDEO_PROJECTION[2] + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Replaces video entries with the new rows and redraws before the image query starts,
            // then chains to the image loader when images are shown. With no video rows the image
            // loader still starts, so images load even when the device has no videos.
            if (data != null && data.getCount() > 0) {

                L.d("data.count: " + data.getCount());

                for (int i = imageFiles.size() - 1; i >= 0; i--) {
                    if (imageFiles.get(i).isVideo) {
                        imageFiles.remove(i);
                    }
                }

                if (data.moveToFirst()) {
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
                        long dateTime = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[2]));
                        long size = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[3]));
                        int duration = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[5]));

                        if (!new File(path).exists()) {
                            continue;
                        }

                        ImageFile imageFile = new ImageFile(path, name, dateTime, size);
                        imageFile.isVideo = true;
                        imageFile.duration = duration;
                        imageFiles.add(imageFile);
                    } while (data.moveToNext());
                }
                refreshImageData();
                if(showImageFile){
                    getLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                }

            } else {
                if(showImageFile){
                    getLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    /**
     * Replaces nodes with the presenter's list and re-marks entries whose node_id matches a
     * current pick, so incoming objects are matched by id, not by reference. A null or empty list
     * shows the empty layout instead. It pushes the pair either way.
     */
    @Override
    public void renderList(List<Node> list) {
        if (list != null && list.size() > 0) {
            layoutKnowledgeEmpty.setVisibility(View.GONE);
            recyclerViewKnowledge.setVisibility(View.VISIBLE);
            nodes.clear();
            nodes.addAll(list);
            if(resultNodes.size() > 0){
                for (Node node : list) {
                    for (Node insideNode : resultNodes) {
                        if(insideNode.node_id.equals(node.node_id)){
                            node.isSelected = true;
                        }
                    }
                }
            }
            // selectKnowledgeAdapter is set only when the knowledge section is shown, the only
            // case in which getRecentFiles is called.
            selectKnowledgeAdapter.notifyDataSetChanged();
        }else{
            layoutKnowledgeEmpty.setVisibility(View.VISIBLE);
            recyclerViewKnowledge.setVisibility(View.GONE);
        }
        ObservableData();
    }

    /**
     * Frees exactly one slot for the single-pick case. If any image is picked, the first clicked
     * entry in imageFiles order is unpicked, its position shifted by the same leading count as in
     * imageClick; otherwise the first selected node is unpicked. With both media types shown and
     * imageFiles[0] picked, position 2 is redrawn.
     */
    private void resetSelectFile(){
        if(resultImageList.size() > 0){
            for (ImageFile imageFile: imageFiles ) {
                if(imageFile.click){
                    resultImageList.remove(imageFile);
                    ObservableData();
                    imageFile.click = false;
                    int seat = 1;
                    if(showImageFile && showVideoFile){
                        seat = 2;
                    }
                    selectImageAdapter.notifyItemChanged(imageFiles.indexOf(imageFile) + seat , SELECTION_PAYLOAD);
                    return;
                }
            }
        }else{
            for (Node node : nodes) {
                if(node.isSelected){
                    resultNodes.remove(node);
                    ObservableData();
                    node.isSelected = false;
                    selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node) , SELECTION_PAYLOAD);
                    return;
                }
            }
        }
    }


    /**
     * Drops all lists, both adapters with their listeners, the pair and the subject; any later
     * ObservableData call then hits the null subject and is caught there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        imageFiles.clear();
        resultImageList.clear();
        nodes.clear();
        resultNodes.clear();
        mTmpFile = null;
        if(selectKnowledgeAdapter != null) {
            selectKnowledgeAdapter.setClickListener(null);
            selectKnowledgeAdapter = null;
        }

        if(selectImageAdapter != null){
            selectImageAdapter.setClickListener(null);
            selectImageAdapter = null;
        }
        pair = null;
        changeObservable = null;
    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields onto the root returned by the base class and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected int getLayoutId() {
        // The layout must hold every id named in the @BindView fields, or binding fails.
        return R.layout.fragment_choose_knowledgefile;
    }
}
