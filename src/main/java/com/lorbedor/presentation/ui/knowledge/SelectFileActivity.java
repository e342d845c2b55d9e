/*
 * Screen for picking files from a knowledge store and reporting them back through the event bus.
 * After injection, initData asks the presenter to read companies from the local database. The
 * presenter then calls loadCompanies, which shows a company picker, or the file list directly when
 * there is exactly one company. Child fragments post navigation events, and each new fragment is
 * pushed on mFragmentStack, which back presses unwind. Picked nodes collect in selectedNodes. The
 * confirm button, or the first pick when limit is 1, posts a NodeSelectResultEvent carrying mClass
 * and mId and closes the screen.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeCanceledEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeSelectedEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.interfaces.SelectNodeListener;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileView;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectFileActivity extends BaseActivityV2 implements ISelectFileView, SelectNodeListener {

    @Inject
    ISelectFilePresenter mPresenter;

    @BindView(R.id.tv_file_node_cancel)
    TextView mTvCancel;

    @BindView(R.id.tv_file_node_confirm)
    TextView mTvConfirm;
    @BindView(R.id.option_container)
    LinearLayout mOptionContainer;
    private FragmentManager manager;
    private Fragment currentFragment;
    /**
     * Mirrors the fragments shown in fragment_container in navigation order; the bottom entry is
     * the first fragment added by loadCompanies.
     */
    private Stack<Fragment> mFragmentStack = new Stack<>();
    /**
     * Handed to the result event and returned by getSelectedNodes as this same list object, not a
     * copy.
     */
    private List<Node> selectedNodes = new ArrayList<>();
    /**
     * Maximum number of picks; a value of 1 hides the option bar and turns each pick into an
     * immediate confirm.
     */
    int limit;
    /**
     * Folder whose contents are showing, used for the title; null at the top level or in the
     * company picker.
     */
    private Node currentNode;

    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    @Nullable
    WorksheetTemplateControl mOcrControl;
    @Arg
    public int source_type;
    @Arg
    public String source_id;
    @Arg
    ArrayList<String> mExtensionList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_file;
    }

    @Override
    protected void initInjector() {
        // Dagger injection supplies mPresenter; Bundler.inject then fills the @Arg fields from the
        // launch extras.
        DaggerKnowledgeComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_associated_controls, menu);
        // The first menu item is shown only when source_id is non-empty, matching the showRecently
        // flag passed to the company picker.
        menu.getItem(0).setVisible(!TextUtils.isEmpty(source_id));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // Opens the associated-controls screen with this screen's source and result
            // identifiers. associatedControlsEvent closes this screen when an
            // AssociatedControlsEvent matching mClass and mId arrives.
            Bundler.associatedControlsActivity(4, source_type, source_id, mClass, mId).start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setView() {
        // Registration here is paired with unregister in onDestroy; the @Subscribe handlers below
        // fire only in between.
        MDEventBus.getBus().register(this);
        setTitle(getString(R.string.select_file));
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NodeSelectResultEvent event = new NodeSelectResultEvent();
                // Posts the current list even when it is empty, so confirming with no picks still
                // reports a result.
                event.mSelectedNodeList = selectedNodes;
                event.mClass = mClass;
                event.mId = mId;
                event.isOcrControl = mOcrControl != null;
                MDEventBus.getBus().post(event);
                finish();
            }
        });
        RxViewUtil.clicks(mTvCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        // With a single pick allowed, onNodeSelected finishes on its own, so the confirm/cancel
        // bar is hidden.
        if (limit == 1) {
            mOptionContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getCompaniesFromDb();
        manager = getSupportFragmentManager();
    }

    @Override
    public void loadCompanies() {
        // With one company, the file list opens without a company argument. Otherwise the picker
        // is shown, and the file list follows on KcSelectCompanyEvent. Both branches use add,
        // because this is the first fragment in the container.
        if (mPresenter.getLocalCompaniesData().size() == 1) {
            currentFragment = Bundler.selectFileFragment()
                    .mOcrControl(isOcrControl())
                    .create();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, currentFragment, "project_mine");
            transaction.commit();
            mFragmentStack.add(currentFragment);
        } else {
            currentFragment = Bundler.kcSelectCompanyFragment()
                    .companies((ArrayList) mPresenter.getLocalCompaniesData())
                    .showRecently(!TextUtils.isEmpty(source_id))
                    .create();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, currentFragment, KcSelectCompanyFragment.class.getSimpleName());
            transaction.commit();
            mFragmentStack.add(currentFragment);
        }
    }

    @Subscribe
    public void onSelectCompany(@NonNull KcSelectCompanyEvent event) {
        // Replaces the picker with that company's file list, tagged by companyId; title and
        // currentNode are left unchanged.
        currentFragment = Bundler.selectFileFragment()
                .mOcrControl(isOcrControl())
                .company(event.mCompany)
                .create();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, event.mCompany.companyId);
        transaction.commit();
        mFragmentStack.add(currentFragment);
    }

    @Subscribe
    public void gotoNextLevel(@NonNull KcSelectNextLevelFileEvent event) {
        // Each deeper folder is pushed, and it becomes currentNode so the title can be restored on
        // back.
        currentFragment = Bundler.selectFileFragment()
                .mOcrControl(isOcrControl())
                .node(event.mNode)
                .create();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, event.mNode.node_id);
        transaction.commit();
        mFragmentStack.add(currentFragment);
        setTitle(event.mNode.node_name);
        currentNode = event.mNode;
    }

    @Subscribe
    public void myFile(@NonNull KcSelectNextLevelFolderEvent event) {
        // A folder with the id file_node_recently_id opens the recent-files list instead of a
        // folder listing; all other folders open as in gotoNextLevel.
        if (event.mNode.node_id.equals("file_node_recently_id")) {
            currentFragment = Bundler.recentlyFragment(mClass, mId, 4, source_type, source_id).create();
        } else {
            currentFragment = Bundler.selectFileFragment()
                    .mOcrControl(isOcrControl())
                    .node(event.mNode)
                    .create();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, event.mNode.node_id);
        transaction.commit();
        mFragmentStack.add(currentFragment);
        setTitle(event.mNode.node_name);
        currentNode = event.mNode;
    }

    /**
     * Returns the mOcrControl argument itself, which is null when none was passed; child fragments
     * receive it unchanged.
     */
    private WorksheetTemplateControl isOcrControl() {
        return mOcrControl;
    }

    @Subscribe
    public void onNodeSelected(@NonNull KcNodeSelectedEvent event) {
        selectedNodes.add(event.mNode);
        // With limit 1, the first pick is also the final answer. Otherwise only the counter
        // changes; for example, a second pick with limit 9 shows the confirm text followed by
        // (2/9).
        if (limit == 1) {
            NodeSelectResultEvent event1 = new NodeSelectResultEvent();
            event1.mSelectedNodeList = selectedNodes;
            event1.mClass = mClass;
            event1.mId = mId;
            event1.isOcrControl = mOcrControl != null;
            MDEventBus.getBus().post(event1);
            finish();
        } else {
            refreshCounter();
        }

    }

    @Subscribe
    public void onNodeCanceled(@NonNull KcNodeCanceledEvent event) {
        // Removes one equal node; a node that was never selected only triggers a counter refresh.
        if (selectedNodes.contains(event.mNode)) {
            selectedNodes.remove(event.mNode);
        }
        refreshCounter();
    }

    @Subscribe
    public void associatedControlsEvent(AssociatedControlsEvent event) {
        if (event.check(mClass, mId)) {
            finish();
        }
    }

    private void refreshCounter() {
        mTvConfirm.setText(getString(R.string.confirm) + "(" + selectedNodes.size() + "/" + limit + ")");
    }

    @Override
    public void onBackPressed() {
        // The root fragment is never popped, so back at the first level leaves the activity
        // instead of emptying the stack.
        if (mFragmentStack.size() > 1) {
            handleBackPress();
        } else {
            super.onBackPressed();
        }
    }

    private void handleBackPress() {
        // pop drops the current level, and peek gives the previous one, which is put back with
        // replace. The size check in onBackPressed keeps peek from hitting an empty stack.
        mFragmentStack.pop();
        currentFragment = mFragmentStack.peek();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
        // The title comes from the node held by the restored file fragment. It falls back to the
        // default title for the top-level list or the company picker.
        if (currentFragment instanceof SelectFileFragment) {
            currentNode = ((SelectFileFragment) currentFragment).getNode();
        }
        if (currentFragment instanceof KcSelectCompanyFragment) {
            currentNode = null;
        }
        if (currentNode == null) {
            setTitle(getString(R.string.select_file));
        } else {
            setTitle(currentNode.node_name);
        }
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * These ISelectFileView accessors let the presenter and fragments read the shared selection,
     * the limit and the allowed extensions.
     */
    @Override
    public List<Node> getSelectedNodes() {
        return selectedNodes;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public ArrayList<String> getExtensionList() {
        return mExtensionList;
    }
}
