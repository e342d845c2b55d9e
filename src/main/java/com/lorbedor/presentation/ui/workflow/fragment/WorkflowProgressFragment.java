/*
 * Shows a workflow's progress steps in a list under a header built from the app's icon, colour and
 * name plus a title. It lets the user open a step's submitted-field log or urge a pending step.
 * initInjector gets the presenter from Dagger and the arguments from Bundler, and setView draws
 * the header and builds WorkflowProgressAdapter with the current user's contact id. Item taps go
 * to the IProgressFragmentView host and urge taps go to the presenter. Of the
 * IWorkflowDetailInfoView callbacks it implements, only urgeResult changes anything: it marks the
 * bean urged and refreshes the list.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.view.IProgressFragmentView;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowDetailInfoView;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

public class WorkflowProgressFragment extends BaseFragmentV2 implements IWorkflowDetailInfoView {

    /**
     * Filled from the arguments and given to the adapter; urgeResult changes beans in place rather
     * than replacing the list.
     */
    ArrayList<WorkflowBean> mWorkflowBeans;

    /**
     * Source of the header's icon URL, background colour and name; a null value is tolerated by
     * the header code in setView.
     */
    HomeApp mApp;

    String mTitle;

    ImageView mIvBack;
    TextView mTvTitle;
    LinearLayout mLlTitle;
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    ImageView mIvApp;
    RelativeLayout mRlBgApp;

    /**
     * Filled by the Dagger component in initInjector and returned from bindPresenter; setView also
     * reads the current user from it.
     */
    @Inject
    IWorkflowDetailPresenter mPresenter;

    private WorkflowProgressAdapter mAdapter;
    /**
     * Held here because setIsMyCreate may run before setView creates the adapter; setView passes
     * the stored value on.
     */
    private boolean mIsMyCreate;
    /**
     * Must be set before an item with submitted fields is tapped, since onItemClick calls it
     * directly.
     */
    private IProgressFragmentView mProgressFragmentView;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.common_filter_fragment;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter, then Bundler fills the argument fields.
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    public void setProgressFragmentView(IProgressFragmentView progressFragmentView) {
        mProgressFragmentView = progressFragmentView;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        // The back icon gets the close drawable but stays hidden on this screen.
        mIvBack.setVisibility(View.GONE);
        mIvBack.setImageResource(R.drawable.btn_close_dark);
        // A null mApp makes the mApp.iconUrl access throw; it is caught here, so the header simply
        // shows no icon.
        try {
            ImageLoader.displayImageWithGlide(mView.getContext(), mApp.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // The loaded bitmap is shown and then tinted white so it stands out on the
                    // coloured background.
                    mIvApp.setImageBitmap(bitmap);
                    ImageUtil.changeImageColor(mIvApp, Color.WHITE);
                }

                @Override
                public void onFailed() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // parseColor throws for a string it cannot parse, and a null mApp throws too; the catch
        // leaves the background at its layout colour.
        try {
            ImageUtil.changeDrawableColor(mRlBgApp.getBackground(), Color.parseColor(mApp.iconColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Title is app name, a separator, then mTitle, e.g. "Sales" and "Approval" give "Sales ·
        // Approval"; null mApp gives "Approval", null mTitle gives "Sales · ".
        StringBuilder builder = new StringBuilder();

        if(mApp != null)
            builder.append(mApp.name).append(" · ");
        else
            builder.append("");

        if(mTitle != null)
            builder.append(mTitle);
        else
            builder.append("");

        mTvTitle.setText(builder.toString());

        setShadow(mLlTitle);

        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the current user's contact id from the presenter, so mPresenter must
        // already be injected when setView runs.
        mAdapter = new WorkflowProgressAdapter(getContext(), mPresenter.getCurUser().contactId, mWorkflowBeans);
        mAdapter.setIsMyCreate(mIsMyCreate);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new WorkflowProgressAdapter.ProgressItemClickListener() {
            @Override
            public void onItemClick(WorkItemEntity entity) {
                // Only entries whose log has a non-empty submitted-field list open the log screen;
                // the others ignore the tap.
                if (entity != null && entity.mWorkItemLog != null && entity.mWorkItemLog.mSubmitFields != null && !entity.mWorkItemLog.mSubmitFields.isEmpty()) {
                    mProgressFragmentView.jumpToLog(entity.mWorkItemAccount.fullName, entity.mWorkItemLog.mSubmitFields, null, null, null, entity.logIds);
                }
            }

            @Override
            public void onUrgeClick(WorkflowBean workflowBean) {
                // Urges only steps that allow it and were not already urged; once urgeResult sets
                // urged, more taps on that step do nothing.
                if (workflowBean.allowUrge && !workflowBean.urged) {
                    mPresenter.urge(workflowBean);
                }
            }
        });
    }

    /**
     * This callback and the other empty ones below belong to the shared detail view and have no
     * role in the progress list.
     */
    @Override
    public void getWorkflowRowDetail(WorkSheetAndRowIdData data) {

    }

    @Override
    public void renderInfo(NewWorkflowDetailInfoEntity entity) {

    }

    @Override
    public void showPassResult(Boolean success) {

    }

    @Override
    public void showStopResult(Boolean success) {

    }

    @Override
    public void showTransferResult(Boolean success) {

    }

    @Override
    public void showRevokeResult(Boolean success) {

    }

    @Override
    public void showSignResult(Boolean success) {

    }

    @Override
    public void showVoteResult(Boolean success) {

    }

    @Override
    public void showForwardResult(Boolean success) {

    }

    @Override
    public void showSubmitResult(Boolean result) {

    }

    @Override
    public void urgeResult(Boolean result, WorkflowBean bean) {
        // On success, the returned bean is flagged and the whole list is redrawn; on failure
        // nothing changes, so the step can be urged again.
        if (result) {
            bean.urged = true;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderLastSign(SignImage entity, String accountId) {

    }

    @Override
    public void renderLastSignAndDoAction(SignImage entity, String accountId, int actionType, NewWorkflowDetailInfoEntity infoEntity) {

    }

    @Override
    public void jumpFlowResult(Boolean success) {

    }

    @Override
    public void showErrorView(APIException e) {

    }

    @Override
    public void onSubmitClickHandle(int actionType, String accountId, String opinion, WorkflowFlowNodeEntity entity, AttachmentUploadInfo info) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Butter Knife binds the fields to the view the base class returned, and the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields after the base class tears down; a second call would throw.
        unbinder.unbind();
    }

    /**
     * Works before or after setView: the flag is always stored, and it is pushed to the adapter at
     * once only if the adapter exists.
     */
    public void setIsMyCreate(boolean isMyCreate) {
        mIsMyCreate = isMyCreate;
        if (mAdapter != null) {
            mAdapter.setIsMyCreate(isMyCreate);
        }
    }
}
