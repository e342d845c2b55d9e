/*
 * Hosts a stack of folder-picker fragments used to choose a destination folder for an upload, move
 * or save. When the presenter delivers companies it calls loadCompanies, which shows either a
 * first-level folder list (one company) or a company list. Event-bus events for picking a company
 * or opening a subfolder then swap in new fragments. Every fragment shown is pushed onto
 * mFragmentStack, so its top is the visible one, and back presses pop it and redisplay the new
 * top. The title follows the current node's name, falling back to the purpose-based title when
 * there is no node.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.EventRenameFileName;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderView;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class SelectFolderActivity extends BaseActivityV2 implements ISelectFolderView {

    /**
     * Purpose codes stored in mFor; Move is the only value that makes the folder fragments open
     * with isMove true, and each value picks its own title in updateTitle.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface For {
        int Upload = 0;
        int Move = 1;
        int Save = 2;
    }

    /**
     * Passed to SelectFolderFragment to say what kind of level it shows; onNextLevelFolder chooses
     * among MY_FILE, ROOT_NODE and CHILD_NODE, while the company-level screens use
     * FIRST_LEVEL_OF_COMPANY.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LocationType {
        int MY_FILE = 1;
        int ROOT_NODE = 2;
        int CHILD_NODE = 3;
        int FIRST_LEVEL_OF_COMPANY = 4;
    }

    /**
     * Defaults to 0, which is For.Upload, when nothing sets it.
     */
    int mFor = 0;

    boolean mShowChangeFileName;

    /**
     * File name handed to each folder fragment; rename events replace it so the latest name
     * survives navigation.
     */
    String mSaveFileName;

    @Inject
    ISelectFolderPresenter mPresenter;
    /**
     * Mirrors the fragments shown, with the current one on top; the transactions are not added to
     * the FragmentManager back stack, so back navigation is driven from this stack.
     */
    private Stack<Fragment> mFragmentStack = new Stack<>();
    private Fragment currentFragment;
    private FragmentManager manager;

    private Node currentNode;

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers get company,
        // folder and rename events only while the activity lives.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        updateTitle();
    }

    @Override
    protected void initData() {
        mPresenter.getCompaniesFromDb();
        manager = getSupportFragmentManager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_folder;
    }

    @Override
    public void loadCompanies() {
        // With exactly one company the company list is skipped and the folder fragment gets an
        // empty Company and an empty companyId; any other count, including zero, shows the company
        // picker.
        if (mPresenter.getLocalCompaniesData().size() == 1) {
            currentFragment = Bundler.selectFolderFragment()
                    .mShowChangeFileName(mShowChangeFileName)
                    .company(new Company())
                    .mSaveFileName(mSaveFileName)
                    .companyId("")
                    .isMove(mFor == For.Move)
                    .locationType(LocationType.FIRST_LEVEL_OF_COMPANY)
                    .create();
            FragmentTransaction transaction = manager.beginTransaction();
            // The first fragment is added while later screens use replace; it becomes the bottom
            // of the stack, so back from it closes the activity.
            transaction.add(R.id.fragment_container, currentFragment);
            transaction.commit();
            mFragmentStack.add(currentFragment);
            invalidateOptionsMenu();
        } else {
            currentFragment = Bundler.kcSelectCompanyFragment()
                    .mShowChangeFileName(mShowChangeFileName)
                    .companies((ArrayList<Company>) mPresenter.getLocalCompaniesData())
                    .create();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, currentFragment);
            transaction.commit();
            mFragmentStack.add(currentFragment);
            invalidateOptionsMenu();
        }
    }

    @Subscribe
    public void onSelectCompany(KcSelectCompanyEvent event) {
        currentFragment = Bundler.selectFolderFragment()
                .company(event.mCompany)
                .mSaveFileName(mSaveFileName)
                .companyId(event.mCompany.companyId)
                .mShowChangeFileName(mShowChangeFileName)
                .isMove(mFor == For.Move)
                .locationType(LocationType.FIRST_LEVEL_OF_COMPANY)
                .create();

        FragmentTransaction transaction = manager.beginTransaction();
        // Replace swaps out the company list in the container, but it stays on the stack so back
        // returns to it.
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
        mFragmentStack.add(currentFragment);
    }

    @Subscribe
    public void onNextLevelFolder(KcSelectNextLevelFolderEvent event) {
        // Starts as CHILD_NODE. A node with root_id "share_folder_id_flag" and a non-empty node_id
        // becomes ROOT_NODE, and a node_id of "file_node_mine_id" becomes MY_FILE, winning over
        // ROOT_NODE because that check runs second.
        int locationType = LocationType.CHILD_NODE;

        // Shared-folder roots and the personal folder get their own location types
        if (!TextUtils.isEmpty(event.mNode.root_id)
                && event.mNode.root_id.equals("share_folder_id_flag")) {
            if (!TextUtils.isEmpty(event.mNode.node_id)) {
                locationType = LocationType.ROOT_NODE;
            }
        }
        if (!TextUtils.isEmpty(event.mNode.node_id)
                && event.mNode.node_id.equals("file_node_mine_id")) {
            locationType = LocationType.MY_FILE;
        }

        currentFragment = Bundler.selectFolderFragment()
                .locationType(locationType)
                .mSaveFileName(mSaveFileName)
                .mShowChangeFileName(mShowChangeFileName)
                .companyId(event.companyId)
                .node(event.mNode)
                .isMove(mFor == For.Move)
                .create();

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
        mFragmentStack.add(currentFragment);

        // currentNode tracks the folder whose name is shown as the title.
        setTitle(event.mNode.node_name);
        currentNode = event.mNode;
    }

    @Override
    public void onBackPressed() {
        // With one fragment or none left there is nothing to go back to inside the picker, so the
        // normal back closes the activity; this also keeps pop and peek from running on an empty
        // stack.
        if (mFragmentStack.size() <= 1) {
            super.onBackPressed();
        } else {
            handleBackPress();
        }
    }

    @Subscribe
    public void onEventRename(EventRenameFileName event) {
        // Null or empty names are ignored, keeping the previous name.
        if (!TextUtils.isEmpty(event.fileName)) {
            mSaveFileName = event.fileName;
        }
    }

    private void handleBackPress() {
        mFragmentStack.pop();
        currentFragment = mFragmentStack.peek();
        // The restored fragment is given the current name, so a rename made in a deeper folder is
        // not lost on back.
        if (currentFragment instanceof SelectFolderFragment)
            ((SelectFolderFragment) currentFragment).setFileName(mSaveFileName);

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();

        // Title after back is the restored folder's node name, or the purpose title when the node
        // is null; for example, returning to the company list sets currentNode to null and shows
        // the move title when mFor is 1.
        if (currentFragment instanceof SelectFolderFragment)
            currentNode = ((SelectFolderFragment) currentFragment).getNode();
        if (currentFragment instanceof KcSelectCompanyFragment)
            currentNode = null;
        if (currentNode == null) {
            updateTitle();
        } else
            setTitle(currentNode.node_name);
    }

    @Override
    public void updateTitle() {
        switch (mFor) {
            case For.Upload:
                setTitle(R.string.upload_to);
                break;
            case For.Move:
                setTitle(R.string.move_to);
                break;
            case For.Save:
                setTitle(R.string.save_to);
                break;
            // An mFor outside 0 to 2 leaves the title unchanged.
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
