/*
 * Shows a schedule's attachments in a vertical list and opens the one that is tapped. setView
 * builds the layout manager and an adapter around mFileList and installs the click listener, and
 * initData then only refreshes the adapter. A tap routes by fileType. Images go through an Rx
 * chain into the image previewer together with the schedule id and name. Folders open their share
 * folder URL, and every other type goes to the file previewer.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleFilesAdapter;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ScheduleFilesFragment extends BaseFragmentV2 {
    ArrayList<ScheduleFile> mFileList;
    String mScheduleId;
    String mScheduleName;

    /**
     * Assigned by the generated ViewBinder and set back to null on unbind.
     */
    RecyclerView mRecyclerView;

    /**
     * Created in setView. initData and the listener setup both dereference it, so setView must
     * have run before either of them.
     */
    private ScheduleFilesAdapter mScheduleFilesAdapter;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return com.lorbedor.R.layout.fragment_schedule_files;
    }

    @Override
    protected void setView() {
        LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llManager);
        // The adapter receives this same list object, so later changes to mFileList appear after a
        // notify.
        mScheduleFilesAdapter = new ScheduleFilesAdapter(getActivity(), mFileList);
        mRecyclerView.setAdapter(mScheduleFilesAdapter);
        setListener();
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    public void initData() {
        // With no list supplied, there is nothing to refresh.
        if (mFileList != null) {
            mScheduleFilesAdapter.notifyDataSetChanged();
        }
    }

    public void setListener() {
        mScheduleFilesAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions outside the list, such as -1.
                if (position < 0 || position >= mFileList.size()) {
                    return;
                }
                final ScheduleFile file = mFileList.get(position);
                switch (file.fileType) {
                    case 1: // 图片
                        // Emits the whole list once through RxUtil.filter with a predicate that
                        // keeps fileType 1. The subscriber receives a List of ScheduleFile.
                        Observable.just(mFileList).compose(RxUtil.filter(new Func1<ScheduleFile, Boolean>() {
                            @Override
                            public Boolean call(ScheduleFile scheduleFile) {
                                return scheduleFile.fileType == 1;
                            }
                        })).subscribe(new Action1<List<ScheduleFile>>() {
                            @Override
                            public void call(List<ScheduleFile> fileList) {
                                // indexOf finds the tapped file in the list the subscriber
                                // receives. If that list holds only the images, tapping B in [doc,
                                // A, B] gives index 1 rather than its adapter position 2.
                                PreviewUtil.previewNormalImages(
                                        getActivity(),
                                        fileList,
                                        fileList.indexOf(file),
                                        2,
                                        mScheduleId,
                                        mScheduleName);
                            }
                        });
                        break;
                    case 5: // 文件夹
                        // Only the folder's shareFolderUrl is passed, not the ScheduleFile itself.
                        PreviewUtil.previewFolder(getActivity(), file.shareFolderUrl);
                        break;
                    default:
                        PreviewUtil.previewFile(getActivity(), file);
                        break;
                }

            }
        });
    }
}
