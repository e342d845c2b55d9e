/*
 * Shows a folder list where the user picks a target folder for a move or an upload, and reports
 * the choice over the event bus. initInjector injects the presenter, runs Bundler injection and
 * registers on the bus. setView wires the refresh, cancel, confirm and rename controls, and
 * initData asks the presenter for either a company's root list or one folder's contents. The
 * presenter answers through renderList, which rebuilds the adapter over its local folder list, and
 * through onCreateNormalFolderSuccess, which reloads. Tapping a folder posts an event to open the
 * next level.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.CommonFileAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderOnSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.EventRenameFileName;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectFolderForMoveEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderFragmentView;
import com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectFolderFragment extends BaseFragmentV2
        implements ISelectFolderFragmentView {

    @Inject
    ISelectFolderFragmentPresenter mPresenter;

    /**
     * Folder whose contents are listed and which confirm sends as the selection; it must be set
     * whenever company is null.
     */
    Node node;

    /**
     * Chooses behaviour by value: 2 and 3 decide the parent of new folders, and 4 makes the menu
     * open the share folder screen instead of the create dialog.
     */
    int locationType;

    /**
     * True makes confirm post a move event; false makes it post an upload event.
     */
    boolean isMove;

    String companyId;

    /**
     * When set, initData lists this company's root folders instead of node's contents.
     */
    Company company;

    LinearLayout mLlChangeFileName;
    DrawableBoundsTextView mTvFileName;

    LinearLayout mOptionContainer;

    RecyclerView mRecyclerView;
    TextView mTvFileNodeCancel;
    TextView mTvFileNodeConfirm;
    RefreshLayout mRefreshLayout;
    private CommonFileAdapter mAdapter;
    /**
     * Name given through setFileName; setView copies it over mSaveFileName when it is not empty.
     */
    private String mUpdateFileName;
    /**
     * Extension of mSaveFileName taken in setView and re-appended to names typed in the rename
     * dialog.
     */
    private String mFileExt;

    String mSaveFileName;
    boolean mShowChangeFileName;
    Unbinder unbinder;

    @Override
    protected void initInjector() {
        // The bus registration made here is undone in onDestroy, so events reach the fragment for
        // its whole lifetime in between.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        //重命名
        if (!TextUtils.isEmpty(mUpdateFileName)) {
            // A name passed through setFileName takes precedence over any mSaveFileName already
            // set.
            mSaveFileName = mUpdateFileName;
        }
        if (!TextUtils.isEmpty(mSaveFileName)) {
            // Taken once here, so later renames keep this extension even though they change
            // mSaveFileName.
            mFileExt = FileUtil.getFileExt(mSaveFileName);
        }
        setHasOptionsMenu(true);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        RxViewUtil.clicks(mTvFileNodeCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getActivity().finish();
            }
        });

        RxViewUtil.clicks(mTvFileNodeConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The host activity is finished before the event is posted; the event carries
                // node, plus locationType for a move or the current save name for an upload.
                getActivity().finish();
                if (isMove) {
                    KcSelectFolderForMoveEvent event = new KcSelectFolderForMoveEvent();
                    event.mNode = node;
                    event.locationType = locationType;
                    MDEventBus.getBus().post(event);
                } else {
                    KcSelectUploadFolderEvent event = new KcSelectUploadFolderEvent();
                    event.mSelectFolder = node;
                    // An empty save name leaves mNewFileName unset.
                    if (!TextUtils.isEmpty(mSaveFileName)) {
                        event.mNewFileName = mSaveFileName;
                    }
                    MDEventBus.getBus().post(event);
                }
            }
        });

        RxViewUtil.clicks(mLlChangeFileName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (getActivity() != null) {
                    new DialogBuilder(getActivity())
                            .title(R.string.rename_file_name)
                            .input("", FileUtil.getFileNameWithoutExtension(mSaveFileName), false, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {

                                }
                            })
                            .positiveColor(res().getColor(R.color.blue_lorbedor))
                            .negativeColor(res().getColor(R.color.text_gray_3))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {

                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // If the name had no extension when setView ran, mFileExt is
                                    // empty, and the input is used as the whole name.
                                    String inputName = dialog.getInputEditText().getText().toString();
                                    // For example, with mFileExt "pdf" and input "draft" the label
                                    // becomes "draft.pdf"; mSaveFileName is then read back from
                                    // the label so the two agree.
                                    mTvFileName.setText(TextUtils.isEmpty(mFileExt) ? inputName : inputName + "." + mFileExt);
                                    mSaveFileName = mTvFileName.getText().toString();
                                    MDEventBus.getBus().post(new EventRenameFileName(mSaveFileName));
                                }
                            })
                            .show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Expects node to be non-null whenever company is null. An empty companyId is passed to
        // getRootList as null.
        if (company != null) {
            if (TextUtils.isEmpty(company.companyId)) {
                mPresenter.getRootList(null);
            } else {
                mPresenter.getRootList(company.companyId);
            }
        } else {
            if (node.node_id != null) {
                // This special id selects the user's own files instead of a folder query.
                if (node.node_id.equals("file_node_mine_id")) {
                    mPresenter.getMyFile();
                } else {
                    boolean isInCompany = !TextUtils.isEmpty(node.root_id);
                    // A node with an empty root_id is treated as outside a company: root_id ""
                    // gives folderType 1, and any non-empty root_id gives 2.
                    int folderType = !isInCompany ? 1 : 2;
                    mPresenter.getFilesByFolderId(node.node_id, folderType, null, 0, 0);
                }
            }
            // The option bar and rename row are set up only in the folder branch, not for a
            // company's root list.
            mOptionContainer.setVisibility(View.VISIBLE);
            refreshRenameFileNameView(mSaveFileName);
        }
    }

    public void refreshRenameFileNameView(String saveFileName) {
        // Hides the rename row when mShowChangeFileName is false and then leaves the label
        // untouched.
        mLlChangeFileName.setVisibility(mShowChangeFileName ? View.VISIBLE : View.GONE);
        if (mShowChangeFileName) {
            mTvFileName.setText(saveFileName);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_folder;
    }

    @Override
    public void renderList() {
        // A pull-to-refresh ends here: the spinner stops once data arrives, but only when an
        // adapter already existed.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }
        // The adapter is rebuilt from the presenter's current folder list on every call.
        mAdapter = new CommonFileAdapter(getActivity(), mPresenter.getLocalFolder(), true);
        mAdapter.setOnFileItemClickAction(new FileViewHolder.OnFileItemClickAction() {
            @Override
            public void onClickItem(int position) {
                KcSelectNextLevelFolderEvent event = new KcSelectNextLevelFolderEvent();
                // The tapped node is read from the presenter's list at click time, so that list
                // must still match what the adapter shows.
                event.mNode = mPresenter.getLocalFolder().get(position);
                event.companyId = companyId;
                MDEventBus.getBus().post(event);
            }

            @Override
            public void onClickAction(int position) {
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Runs for any menu item. With locationType 4 it requires company, copies its name and
        // maps an empty companyId to "project_mine" before opening the share folder screen.
        if (locationType == 4) {
            Company company = new Company();
            company.companyName = this.company.companyName;
            company.companyId = TextUtils.isEmpty(this.company.companyId) ? "project_mine" : this.company.companyId;
            Bundler.createShareFolderActivity(SelectFolderFragment.class)
                    .defaultCompany(company)
                    .start(getActivity());
        } else {
            showCreateFolderDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_folder_chooser, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreateNormalFolderSuccess(Node node) {
        mRefreshLayout.setRefreshing(true);
        initData();
    }

    @Override
    public void showCreateFolderDialog() {
        DialogUtil.showInputDialog(getActivity(), null, getString(R.string.file_folder_name), null, getString(R.string.file_folder_name_cant_be_null), new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, final CharSequence input) {
                String folderId = null;
                String rootId = null;
                // The parent depends on locationType: 2 uses node_id for both folder and root, 3
                // uses node_id and node's root_id, and any other value sends both as null.
                if (locationType == 2) {
                    folderId = node.node_id;
                    rootId = node.node_id;
                }
                if (locationType == 3) {
                    folderId = node.node_id;
                    rootId = node.root_id;
                }

                // The name is trimmed before creation; success comes back through
                // onCreateNormalFolderSuccess, which reloads the list.
                mPresenter.createNormalFolder(input.toString().trim(), folderId, rootId, null, 0, 1);
                dialog.dismiss();
            }
        }, null);
    }

    @Subscribe
    public void onCreateShareFolderEvent(CreateFolderOnSelectEvent event) {
        // Events can arrive after onDestroyView has cleared the bound views; without a view,
        // touching mRefreshLayout would fail, so the event is dropped.
        if (getView() == null) {
            return;
        }
        mRefreshLayout.setRefreshing(true);
        initData();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initInjector.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    public Node getNode() {
        return node;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields from the layout the base class inflated; onDestroyView releases
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null until the next onCreateView, which is why the bus
        // handler checks getView.
        unbinder.unbind();
    }

    public void setFileName(String saveFileName) {
        // Read only in setView, so a call made after setView does not change the shown name.
        mUpdateFileName = saveFileName;
    }
}
