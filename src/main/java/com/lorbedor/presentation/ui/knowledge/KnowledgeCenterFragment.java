/*
 * Shows the knowledge-center home screen: an expandable list whose groups are companies and whose
 * children are share folders, headed by a "my file" and a "star file" entry. The presenter holds
 * the company list, a map from company id to folder list, and a child-loaded flag array indexed by
 * group position; the fragment reads these and edits the map in place, then calls
 * notifyDataSetChanged. initData asks the presenter for companies, and the loadCompanies view
 * callback then builds the adapter and wires group expansion, which fetches a company's folders on
 * demand. EventBus handlers, registered in setView and unregistered in onDestroyView, patch the
 * folder map when folders are renamed, created or deleted.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.NestedExpandableListView;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.ShareFolderAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.DeleteFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFileListEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateShareFolderNameEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKcHomeView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class KnowledgeCenterFragment extends BaseFragmentV2 implements IKcHomeView {

    @Inject
    IKcActivityPresenter mPresenter;

    @BindView(R.id.list_view)
    NestedExpandableListView mListView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.list_container)
    RelativeLayout mListContainer;

    /**
     * Stays null until loadCompanies runs with at least one company.
     */
    private ShareFolderAdapter mAdapter;
    /**
     * Inflated once in initHeader; it becomes the list header, or is added straight to
     * mListContainer when there are no companies.
     */
    private View header;

    @Override
    protected void initInjector() {
        // Builds the knowledge component on top of the application component to inject mPresenter;
        // Bundler then injects any bundled arguments.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_center;
    }

    @Override
    protected void setView() {
        // This registration is paired with the unregister call in onDestroyView.
        MDEventBus.getBus().register(this);
        initHeader();
        // A null indicator removes the default expand arrow from the group rows.
        mListView.setGroupIndicator(null);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only groups whose children were already loaded are fetched again; with loaded
                // flags [true, false, true], groups 0 and 2 are requested and group 1 stays lazy.
                for (int i = 0; i < mPresenter.getExpandableData().size(); i++) {
                    if (mPresenter.getChildLoaded()[i]) {
                        String companyId = mPresenter.getLocalCompaniesData().get(i).companyId;
                        mPresenter.getRootList(companyId, i);
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // The indicator is switched off as soon as the loop has issued its requests.
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initHeader() {
        // The view is inflated without a parent, so it can later be attached either as a list
        // header or directly to the container.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_file_root_header, null);
        RelativeLayout myFile = (RelativeLayout) header.findViewById(R.id.item_my_file);
        RelativeLayout starFile = (RelativeLayout) header.findViewById(R.id.item_star_file);

        RxViewUtil.clicks(myFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The integer separates the three node-list entries here: 1 from the my-file item,
                // 2 from the star-file item, and 0 from a share-folder row.
                Bundler.nodeListActivity(1).start(getActivity());
            }
        });

        RxViewUtil.clicks(starFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.nodeListActivity(2).start(getActivity());
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getCompaniesFromNet(true, null);
    }

    @Override
    public void showShareFolderOptionDialog(final int groupPosition, final int childPosition) {
        // The folder is located by turning the group position into a company id and then indexing
        // that company's folder list by child position.
        String companyId = mPresenter.getLocalCompaniesData().get(groupPosition).companyId;
        final ShareFolder shareFolder = mPresenter
                .getExpandableData()
                .get(companyId)
                .get(childPosition);

        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity())
                .sheet(R.menu.menu_kc_action_share_folder)
                .title(shareFolder.root_name).listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.menu_kc_share_folder_edit:
                                Bundler.editShareFolderActivity(shareFolder.root_id).start(getActivity());
                                break;
                            case R.id.menu_kc_share_folder_star:
                                // The negated current flag is passed, so the same menu item
                                // toggles the star; both positions are passed on so
                                // handleStarActionSuccess can update that row.
                                mPresenter.starShareFolder(shareFolder.root_id,
                                        !shareFolder.star, groupPosition, childPosition);
                                break;
                        }
                        return false;
                    }
                });

        // The menu resource supplies the star title; for a folder that is already starred, the
        // title is changed to unstar on the menu of the dialog returned by show().
        if (shareFolder.star) {
            MenuItem starMenu = builder.show().getMenu().findItem(R.id.menu_kc_share_folder_star);
            starMenu.setTitle(getString(R.string.file_node_unstar));
        } else {
            builder.show();
        }

    }

    @Override
    public void handleStarActionSuccess(int groupPosition, int childPosition, boolean isActionStar) {
        if (isActionStar) {
            util().toastor().showToast(getString(R.string.file_node_star_success));
        } else {
            util().toastor().showToast(getString(R.string.file_node_unstar_success));
        }
        String companyId = mPresenter.getLocalCompaniesData().get(groupPosition).companyId;
        // The cached folder is updated in place rather than fetched again, and the adapter is then
        // told to redraw.
        mPresenter.getExpandableData().get(companyId).get(childPosition).star = isActionStar;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddNodeSuccess(Node node) {
        // Other screens subscribed to UpdateFileListEvent reload their file lists in response.
        MDEventBus.getBus().post(new UpdateFileListEvent());
    }

    @Override
    public void loadCompanies() {
        // With no companies the list is hidden and no adapter is created, but the header is added
        // to the container with its empty hint shown, so the my-file and star-file entries remain
        // reachable.
        if (mPresenter.getLocalCompaniesData().size() == 0) {
            mListView.setVisibility(View.GONE);
            mListContainer.addView(header);
            View emptyHintContainer = header.findViewById(R.id.empty_hint_container);
            emptyHintContainer.setVisibility(View.VISIBLE);
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        View emptyHintContainer = header.findViewById(R.id.empty_hint_container);
        emptyHintContainer.setVisibility(View.GONE);
        // The adapter receives the presenter's company list, folder map and loaded flags, which
        // are the same objects that the handlers below read and edit.
        mAdapter = new ShareFolderAdapter(mPresenter.getLocalCompaniesData(), getActivity(),
                mPresenter.getExpandableData(), mPresenter.getChildLoaded());
        mAdapter.setChildClickListener(new ShareFolderAdapter.ChildItemClickListener() {
            @Override
            public void onOptionClick(int groupPosition, int childPosition) {
                showShareFolderOptionDialog(groupPosition, childPosition);
            }

            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                ShareFolder shareFolder = mPresenter.getExpandableData()
                        .get(mPresenter.getLocalCompaniesData().get(groupPosition).companyId)
                        .get(childPosition);
                // "empty_flag" marks the placeholder row of a company with no folders (see
                // onFolderDeleted), so a click on that row is ignored.
                if (shareFolder.root_id.equals("empty_flag")) {
                    return;
                }
                // For a company that is not enabled, the node list is opened with outdated set to
                // true.
                boolean enable = mPresenter.getLocalCompaniesData().get(groupPosition).isEnabled();
                Bundler.nodeListActivity(0)
                        .rootNode(Node.fromShareFolder(shareFolder)).outdated(!enable)
                        .editable(shareFolder.editable())
                        .start(getActivity());
            }
        });
        mAdapter.setListView(mListView);
        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Folders are requested only on the first expansion of a group that has not been
                // loaded; later expansions reuse the cached list.
                if (!mPresenter.getChildLoaded()[groupPosition]) {
                    String companyId = mPresenter.getLocalCompaniesData().get(groupPosition).companyId;
                    // the personal group is requested with an empty company id
                    if (companyId.equals("project_mine")) {
                        companyId = "";
                    }
                    mPresenter.getRootList(companyId, groupPosition);
                }
            }
        });
        // addHeaderView is called before setAdapter, because older Android versions require the
        // header to be added first.
        mListView.addHeaderView(header);
        mListView.setAdapter(mAdapter);
        if (mPresenter.getHasOneCompany()) {
            // expandGroup also fires the expand listener set above, so the group at index 1 gets
            // its folders fetched straight away.
            mListView.expandGroup(1);
        }
        if (mPresenter.getOnlyMine()) {
            mAdapter.handleOnlyOne();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are torn down keeps event handlers from touching
        // destroyed views.
        MDEventBus.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void refresh() {
        // refresh can arrive before loadCompanies has created an adapter, which this check allows
        // for.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onFolderNameChanged(UpdateShareFolderNameEvent event) {
        // Only the first folder whose root_id matches is renamed, and the search stops there,
        // across all companies.
        for (String key: mPresenter.getExpandableData().keySet()) {
            List<ShareFolder> folders = mPresenter.getExpandableData().get(key);
            for (ShareFolder folder: folders) {
                if (folder.root_id.equals(event.folderId)) {
                    folder.root_name = event.folderName;
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onFolderCreated(CreateFolderEvent event) {
        for (String key: mPresenter.getExpandableData().keySet()) {
            // A new folder goes to the group whose map key equals its project_id; if no key
            // matches, the event is dropped.
            if (!TextUtils.equals(key, event.mShareFolder.project_id)) {
                continue;
            }

            List<ShareFolder> folders = mPresenter.getExpandableData().get(key);

            // A lone placeholder is removed before the add, so [empty_flag] becomes [new folder]
            // and not [empty_flag, new folder].
            if (folders.size() == 1 && TextUtils.equals(folders.get(0).root_id, "empty_flag")) {
                folders.clear();
            }

            folders.add(event.mShareFolder);
            mAdapter.notifyDataSetChanged();
            return;
        }
    }

    @Subscribe
    public void onFolderDeleted(DeleteFolderEvent event) {
        for (List<ShareFolder> folders: mPresenter.getExpandableData().values()) {
            for (Iterator<ShareFolder> iterator = folders.iterator(); iterator.hasNext(); ) {
                ShareFolder folder = iterator.next();
                if (TextUtils.equals(folder.root_id, event.mFolderId)) {
                    // Removing through the iterator avoids a ConcurrentModificationException in
                    // the for loop.
                    iterator.remove();

                    // Deleting the last folder puts in an "empty_flag" placeholder, so the group
                    // keeps a row that onItemClick ignores.
                    if (folders.size() == 0) {
                        folder = new ShareFolder();
                        folder.root_id = "empty_flag";
                        folders.add(folder);
                    }
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
