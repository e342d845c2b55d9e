/*
 * Shows a project folder's files in a load-more list. initInjector builds the task component,
 * injects the presenter and the folder id, passes that id to the presenter and registers on the
 * event bus; a LinkFileEvent with a file id then reloads the list. Tapping a row opens an image
 * gallery built from the image rows loaded so far, or a file preview for the other file types. Row
 * callbacks open the creator's contact page or the linked task.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.domain.viewdata.task.vm.ProjectFileVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.adapteritem.ProjectFileAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFileView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ProjectFileFragment extends BaseLoadMoreFragment<ProjectFileVM> implements IProjectFileView {

    String mFolderId;

    @Inject
    IProjectFilePresenter mPresenter;

    @Override
    protected void initInjector() {
        // Dagger must fill mPresenter before the lines below use it.
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        // mFolderId has to be injected before it is handed to the presenter.
        Bundler.inject(this);
        mPresenter.setFolderId(mFolderId);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onBeforeLoadData() {}

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        // Pull-to-refresh is turned off, so reloads come from load-more and from the link-file
        // event.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setId(R.id.id_stickynavlayout_innerscrollview);

        mView.setBackgroundColor(Color.TRANSPARENT);
        mAdapter.setOnItemClickListener(new OnItemClickListener<ProjectFileVM>(){

            @Override
            public void onItemClick(ProjectFileVM data, int position) {
                // 1: image, 2/3/4: other previewable files
                switch (data.getData().fileType) {
                    case 1:
                        // The gallery holds only image rows that are already loaded, and the start
                        // index is the tapped file's position among them. For example, with rows
                        // [doc, image A, image B], tapping image B gives [A, B] and index 1. File
                        // types other than 1 to 4 do nothing.
                        List<IPreviewModel> previewModelList = getImageFiles();
                        PreviewUtil.previewNormalImages(getActivity(),
                                previewModelList,
                                previewModelList.indexOf(data.getData()),
                                4,
                                mFolderId,
                                "");
                        break;
                    case 2:
                    case 3:
                    case 4:
                        PreviewUtil.previewFile(getActivity(), data.getData());
                        break;
                }
            }
        });

        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // Each row gets its own listener, and a tap on the creator opens the contact page for that
        // account id.
        return new ProjectFileAdapterItem(new ProjectFileAdapterItem.ActionListener() {

            @Override
            public void onCreatorClick(String accountId) {
                Bundler.contactDetailActivity(accountId).start(getActivity());
            }

            @Override
            public void onTaskClick(String taskId) {
                // A row with no task id ignores task taps.
                if (!TextUtils.isEmpty(taskId)) {
                    Bundler.newTaskDetailCheckListActivity(taskId).start(getActivity());
                }
            }
        });
    }

    private List<IPreviewModel> getImageFiles() {
        List<IPreviewModel> previewModelList = new ArrayList<>();
        // Scans mList, the rows the load-more base holds, so files on pages not yet fetched are
        // not in the gallery.
        for (ProjectFileVM model : mList) {
            if (model.getData().fileType == 1) {
                previewModelList.add(model.getData());
            }
        }
        return previewModelList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void linkFileEvent(LinkFileEvent event) {
        // An event with an empty file id does not reload the list.
        if (!TextUtils.isEmpty(event.fileId)) {
            refresh();
        }
    }
}
