/*
 * Hosts the knowledge module's two tabs in a ViewPager and remembers the last one shown under the
 * "task_knowledge" user preference. The floating buttons start pickers tagged with this class and
 * a null id. The pickers answer through the event bus, and onFileSelectedToUpload turns the chosen
 * paths into UploadInfo records for the upload service. The bus registration in initInjector is
 * paired with unregistering in onDestroy. The empty-module guide opens folder creation, and
 * CreateFolderEvent closes the guide and switches to the second tab.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.KnowledgePagerAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeView;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.LoadUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action0;

/**
 * 根页面，有两个tab，分别是最近使用和文件
 */
public class KnowledgeActivity extends BaseModuleActivity implements IKnowledgeView {
    /**
     * The next three ids are sentinels compared with the upload location's node_id and root_id in
     * onFileSelectedToUpload.
     */
    public static final String FILE_NODE_RECENTLY_ID = "file_node_recently_id";
    public static final String FILE_NODE_MINE_ID = "file_node_mine_id";
    public static final String SHARE_FOLDER_ID_FLAG = "share_folder_id_flag";

    /**
     * Passed to the picture picker as mImageCount, the most images that can be picked at once.
     */
    public static final int MAX_IMAGE_UPLOAD_COUNT = 9;

    /**
     * Values saved under the "task_knowledge" preference to remember the selected tab.
     */
    private static final String TAB_RECENTLY_LIST = "tab_recently_list";
    private static final String TAB_FILE_LIST = "tab_file_list";

    private KnowledgePagerAdapter mAdapter;

    @Inject
    IKnowledgePresenter mPresenter;

    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, where the base class makes mToolbarLayout available, and
        // enlarges the toolbar to 112dp.
        mToolbarLayout.getLayoutParams().height = DisplayUtil.dp2Px(112F);
    }

    @Override
    public String getModuleName() {
        return res().getString(R.string.knowledge);
    }

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Dagger injects mPresenter first, then the launch extras are applied. Bus registration
        // comes last, so handlers only run on a fully set-up activity.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onLoadContent() {
        mAdapter = new KnowledgePagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Defaults to the recent tab when nothing is saved. A value that matches neither constant
        // leaves the pager on its initial page.
        String tab = util().preferenceManager().uGet("task_knowledge", TAB_RECENTLY_LIST);
        if (tab.equals(TAB_RECENTLY_LIST)) {
            mViewPager.setCurrentItem(0);
        } else if (tab.equals(TAB_FILE_LIST)) {
            mViewPager.setCurrentItem(1);
        }
        // Added after the restore above, so the initial setCurrentItem does not write the
        // preference again. Each later page change saves position 0 or 1 as the matching tab
        // constant.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    util().preferenceManager().uPut("task_knowledge", TAB_RECENTLY_LIST);
                } else if (position == 1) {
                    util().preferenceManager().uPut("task_knowledge", TAB_FILE_LIST);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onGuideCreate() {
        // Uses the same launcher as the "create root folder" button. When the folder is made,
        // CreateFolderEvent brings control back to onShareFolderCreated.
        Bundler.createShareFolderActivity(KnowledgeActivity.class).start(this);
    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_kc_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_kc_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.create_root_folder);
    }

    @Override
    public int getCardType() {
        return 0;
    }

    @Override
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_kc);
    }

    @Override
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_kc_pressed);
    }

    @Override
    public boolean needDrawer() {
        return false;
    }

    @Override
    public boolean hasTabLayout() {
        return true;
    }

    @Override
    public void initTabs() {
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.use_recently), true);
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.all));
    }

    @Override
    public int getHeaderImage() {
        return R.drawable.cooperation_card_knowledge;
    }

    @Override
    public void initFAB() {
        makeFAB(R.drawable.btn_upload_pictures, R.string.upload_picture, new Action0() {
            @Override
            public void call() {
                // Starts the picture picker tagged with (KnowledgeActivity.class, null), which is
                // the same pair the upload handler checks. It allows up to 9 images, shows the
                // camera and uses selectMode 1.
                Bundler.kcSelectPicActivity(KnowledgeActivity.class, null)
                        .isFromHome(false)
                        .mImageCount(MAX_IMAGE_UPLOAD_COUNT)
                        .mIsShowCamera(true)
                        .selectMode(1)
                        .start(KnowledgeActivity.this);
            }
        });
        makeFAB(R.drawable.btn_knowledge_link_gray, R.string.save_link, new Action0() {
            @Override
            public void call() {
                Bundler.saveLinkActivity(true).start(KnowledgeActivity.this);
            }
        });
        makeFAB(R.drawable.btn_upload_file, R.string.upload_file, new Action0() {
            @Override
            public void call() {
                // Uses the same (KnowledgeActivity.class, null) tag as the picture picker, so both
                // kinds of selection arrive at onFileSelectedToUpload.
                Bundler.kcSelectLocalFileActivity(KnowledgeActivity.class, null).isFromHome(false).start(KnowledgeActivity.this);
            }
        });
        makeFAB(R.drawable.btn_upload_folder, R.string.create_root_folder, new Action0() {
            @Override
            public void call() {
                Bundler.createShareFolderActivity(KnowledgeActivity.class).start(KnowledgeActivity.this);
            }
        });
    }

    @Override
    protected void initContentView() {
        setTitle(R.string.knowledge);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_knowledge;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_kc, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                Bundler.searchActivity(5).start(this);
                break;
            case R.id.action_setting:
                Bundler.knowledgeSettingActivity().start(this);
                break;
            case R.id.action_transition:
                Bundler.transmissionCenterActivity().start(this);
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles only events that pass event.check for this class and a null id, so pickers opened
     * elsewhere are ignored. When uploads are limited to Wi-Fi and Wi-Fi is not connected, the
     * user is told once and each record gets loadStatus 5 instead of being dropped.
     */
    @Subscribe
    public void onFileSelectedToUpload(final KcFileSelectEvent event) {
        if (!event.check(KnowledgeActivity.class, null)) {
            return;
        }
        boolean onlyWifi = util().preferenceManager().get("knowledge_center_only_wifi", false);
        boolean needWaitWifiConnected = onlyWifi && !NetworkUtil.isActiveWifiConnected(this);
        if (needWaitWifiConnected) {
            showMsg(R.string.transform_only_on_wifi);
        }
        ArrayList<UploadInfo> uploadInfoList = new ArrayList<>();
        for (String path : event.fileList) {
            // Paths that FileUtil recognises as pictures get media type 1, and every other path
            // gets 2.
            int fileMediaType = FileUtil.isPicture(path) ? 1 : 2;
            UploadInfo uploadInfo = new UploadInfo(FileUtil.getFileName(path), path, fileMediaType);
            // Paths whose fileLength is not positive are skipped, so empty or unreadable files are
            // never queued.
            if (uploadInfo.fileLength > 0L) {
                uploadInfo.size = LoadUtil.formatSize(uploadInfo.fileLength);
                uploadInfo.parentId = event.uploadLocation.node_id;
                uploadInfo.rootId = event.uploadLocation.root_id;
                // By default the record takes node_id as parent and root_id as root. For a shared
                // folder, where root_id is the SHARE_FOLDER_ID_FLAG sentinel, the node becomes
                // both parent and root. Example: node "abc" with root SHARE_FOLDER_ID_FLAG gives
                // parentId "abc" and rootId "abc".
                if (event.uploadLocation.node_id != null && TextUtils.equals(event.uploadLocation.root_id, SHARE_FOLDER_ID_FLAG)) {
                    uploadInfo.parentId = event.uploadLocation.node_id;
                    uploadInfo.rootId = event.uploadLocation.node_id;
                }
                // Checked last, so it wins over the shared-folder rule. When node_id is
                // FILE_NODE_MINE_ID, both ids are cleared.
                if (event.uploadLocation.node_id != null && TextUtils.equals(event.uploadLocation.node_id, FILE_NODE_MINE_ID)) {
                    uploadInfo.parentId = null;
                    uploadInfo.rootId = null;
                }
                if (needWaitWifiConnected) {
                    uploadInfo.loadStatus = 5;
                }
                uploadInfoList.add(uploadInfo);
            }
        }
        // When every path was skipped, nothing is shown and the upload service is not started.
        if (uploadInfoList.size() == 0) {
            return;
        }
        util().toastor().showToast(getString(R.string.added_upload_list));
        Bundler.downloadUploadService().toUploadInfos(uploadInfoList).start(this);
    }

    @Subscribe
    public void onShareFolderCreated(CreateFolderEvent event) {
        // Ends the empty-module guide and jumps straight to the second tab, without the page
        // animation, so the new folder is in view.
        exitGuide();
        mViewPager.setCurrentItem(1, false);
    }

    @Override
    public String getSPKey() {
        return "onboard_share_folder_created";
    }
}
