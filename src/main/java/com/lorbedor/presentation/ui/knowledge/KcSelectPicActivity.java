/*
 * Knowledge-base picture upload: it hosts an ImageSelectorFragment whose result is addressed to
 * this class and fromId, and it shows the target folder, which defaults to the user's own files.
 * It listens on the event bus for two things, a folder chosen in the folder picker and the
 * fragment's picture result. It then reposts the picked paths with the current folder, as
 * KcFileSelectHomeEvent when isFromHome is set and otherwise as KcFileSelectEvent for fromClass
 * and fromId. The bus registration lasts from setView to onDestroy.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectHomeEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;
import rx.functions.Action1;

/**
 * Picks pictures from the phone to upload into a knowledge folder (the user's own files unless one
 * is given or chosen), and hands them on like the local file chooser does.
 */
public class KcSelectPicActivity extends BaseActivityV2 {

    Class fromClass;
    String fromId;
    boolean isFromHome;
    boolean mIsShowCamera;
    Node mFolder;
    /**
     * Passed to the fragment as its maximum count, where 0 means no limit.
     */
    int mImageCount;
    /**
     * Mode 0 gives single-select; any other value allows several pictures.
     */
    int selectMode;
    ArrayList<String> defaultSelectedResult;

    private TextView mFolderButton;

    /**
     * The node standing for the user's own files.
     */
    public static Node getMineNode() {
        Node node = new Node();
        node.node_id = KnowledgeActivity.FILE_NODE_MINE_ID;
        // The name is read through the application context, so this works without an activity.
        node.node_name = LorbedorApp.getContext().getString(R.string.my_file);
        node.type = Node.NodeType.FOLDER;
        return node;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kc_select_pic;
    }

    @Override
    protected void setView() {
        // Registration must come before the folder picker or the fragment can post, or their
        // events are missed.
        MDEventBus.getBus().register(this);
        setTitle(R.string.upload_picture);
        mFolderButton = (TextView) findViewById(R.id.tv_upload_folder);
        // With no folder given, uploads go to the user's own files.
        if (mFolder == null) {
            mFolder = getMineNode();
        }
        mFolderButton.setText(mFolder.node_name);
        RxViewUtil.clicks(mFolderButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The picker's choice comes back as KcSelectUploadFolderEvent, handled in
                // onSelectUploadLocation.
                Bundler.selectFolderActivity().start(KcSelectPicActivity.this);
            }
        });
        ArrayList<ImageFile> selected = new ArrayList<>();
        // Paths are wrapped as ImageFile so the fragment can match them by path and show them as
        // checked.
        if (defaultSelectedResult != null) {
            for (String path : defaultSelectedResult) {
                selected.add(new ImageFile(path));
            }
        }
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, ImageSelectorFragmentBundler.build()
                            .mClass(KcSelectPicActivity.class)
                            .mId(fromId)
                            .isSingleSelect(selectMode == 0)
                            .mMaxSelectCount(mImageCount)
                            .isShowCamera(mIsShowCamera)
                            .mHasImageFile(true)
                            .mAlreadySelectedPicList(selected)
                            .create())
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }

    @Subscribe
    public void onSelectUploadLocation(KcSelectUploadFolderEvent event) {
        // A null folder leaves the current one and its label unchanged.
        if (event.mSelectFolder != null) {
            mFolder = event.mSelectFolder;
            mFolderButton.setText(mFolder.node_name);
        }
    }

    @Subscribe
    public void onImagesSelected(ImageSelectResultEvent event) {
        // Goes on only when event.check accepts this class and fromId.
        if (!event.check(KcSelectPicActivity.class, fromId)) return;
        ArrayList<String> paths = new ArrayList<>();
        // The fragment posts this event and then finishes the activity; with the library's default
        // posting mode this handler runs inside post, before finish.
        for (ImageFile file : event.getSelectedImages()) {
            paths.add(file.path);
        }
        // The home event carries no origin, while KcFileSelectEvent carries fromClass and fromId
        // for its receiver.
        if (isFromHome) {
            KcFileSelectHomeEvent result = new KcFileSelectHomeEvent();
            result.fileList = paths;
            result.uploadLocation = mFolder;
            MDEventBus.getBus().post(result);
        } else {
            KcFileSelectEvent result = new KcFileSelectEvent(fromClass, fromId);
            result.fileList = paths;
            result.uploadLocation = mFolder;
            MDEventBus.getBus().post(result);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super ends delivery of bus events to this destroyed activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
