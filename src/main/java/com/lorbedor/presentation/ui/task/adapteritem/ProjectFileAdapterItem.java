/*
 * Shows one project file as a row with an icon, title, time, size, creator and the task the file
 * belongs to, and reports taps on the creator and task texts to an ActionListener. setViews wires
 * the two click streams once. bind stores the current view model in mVM, and the click handlers
 * read it when a tap happens, so they act on whatever file the row shows at that moment.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.domain.viewdata.task.vm.ProjectFileVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.List;

import rx.functions.Action1;

public class ProjectFileAdapterItem extends BaseAdapterItem<ProjectFileVM> {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_creator)
    TextView mTvCreator;
    @BindView(R.id.tv_belong_label)
    TextView mTvBelongLabel;
    @BindView(R.id.tv_belong_task)
    TextView mTvBelongTask;

    /**
     * Replaced on every bind, so a recycled row reports the file it now shows rather than the one
     * it was first bound to.
     */
    private ProjectFileVM mVM;

    /**
     * May be null; both click handlers check it first and ignore the tap when it is missing.
     */
    private ActionListener mActionListener;

    public interface ActionListener {
        void onCreatorClick(String contactId);

        void onTaskClick(String taskId);
    }

    public ProjectFileAdapterItem(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public void setViews() {
        RxViewUtil.clicks(mTvCreator).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null)
                    mActionListener.onCreatorClick(mVM.getData().createUser.contactId);
            }
        });

        RxViewUtil.clicks(mTvBelongTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null)
                    mActionListener.onTaskClick(mVM.getData().taskId);
            }
        });
    }

    @Override
    public void bind(List<ProjectFileVM> data, ProjectFileVM vm, int position) {
        mVM = vm;
        ProjectFile projectFile = vm.getData();
        // fileType 1 gets a thumbnail loaded from originalFileFullPath. Every other type gets a
        // static icon chosen from the file name.
        if (projectFile.fileType == 1) {
            ImageLoader.displayThumbnail(mIvIcon.getContext(), projectFile.originalFileFullPath, mIvIcon);
            mTvSize.setVisibility(View.VISIBLE);
            mTvCreator.setGravity(Gravity.CENTER);
        } else {
            // Any pending image request for this view is cancelled first. Otherwise a thumbnail
            // still loading from an earlier binding of this recycled row could replace the type
            // icon.
            ImageLoader.cancelRequest(mIvIcon.getContext(), mIvIcon);
            mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(projectFile.fileName));

            // fileType 4, and any name whose extension is htm, html or url in any letter case,
            // hides the size and start-aligns the creator. The extension is lowercased before each
            // comparison.
            if (projectFile.fileType == 4 || FileUtil.getFileExtension(projectFile.fileName).toLowerCase().equals("htm")
                    || FileUtil.getFileExtension(projectFile.fileName).toLowerCase().equals("html")
                    || FileUtil.getFileExtension(projectFile.fileName).toLowerCase().equals("url")) {
                mTvSize.setVisibility(View.GONE);
                mTvCreator.setGravity(Gravity.START);
            } else {
                // Visibility and gravity are set in every branch, so a recycled row does not keep
                // the layout of the file it showed before.
                mTvSize.setVisibility(View.VISIBLE);
                mTvCreator.setGravity(Gravity.CENTER);
            }
        }
        mTvTime.setText(DateUtil.getFormattedDateStr(mTvTime.getContext(), DateUtil.getDateFromAPI(projectFile.createTime)));
        mTvTitle.setText(projectFile.fileName);
        mTvSize.setText(FileUtil.getFormatSize(projectFile.fileSize));
        mTvCreator.setText(projectFile.createUser.fullName);

        if (projectFile.isOnFolder) {
            mTvBelongTask.setText("--");
        } else {
            mTvBelongTask.setText(projectFile.taskName);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_project_file;
    }
}
