/*
 * Lists workflow messages along with a pending to-do count. initInjector injects the presenter and
 * registers on the event bus. setView attaches an adapter listener that either opens a workflow
 * detail parsed from a row's eventContent or opens the to-do pager. Each initData reloads the base
 * list and asks the presenter for the pending count, and loadPendingCountResult or an
 * EventUpdateTodoCount pushes that count into the adapter. Read-clear, refresh-count,
 * approval-submit and input-submit events all rerun initData, and onDestroy unregisters from the
 * bus.
 */
package com.lorbedor.presentation.ui.message;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageWorkflowAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorkflowPresenter;
import com.lorbedor.presentation.ui.message.view.IMessageWorkflowView;
import com.lorbedor.presentation.ui.workflow.event.EventEntityReadClear;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventRefreshWorkFlowTodoCount;
import com.lorbedor.presentation.ui.workflow.event.EventUpdateTodoCount;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class MessageWorkflowActivity extends MessageBaseActivity<MessageWorkflow> implements IMessageWorkflowView {
    /**
     * Public so MessageWorkflowActivity_MembersInjector can assign it.
     */
    @Inject
    public MessageWorkflowPresenter mPresenter;
    private MessageWorkflowAdapter mAdapter = new MessageWorkflowAdapter();
    /**
     * Last known pending count, kept in step with the adapter by updateTodoCount.
     */
    private int mTodoCount = 0;

    @Override
    protected void setEmptyView(CommonEmptyLayout commonEmptyLayout) {
        commonEmptyLayout.setIconDrawableId(R.drawable.ic_btn_workflow_gray);
        commonEmptyLayout.setTitle(util().res().getString(R.string.message_workflow_empty));
    }

    @Override
    protected int getFilterLayoutId() {
        // Returns 0 where MessageTaskActivity returns a filter layout.
        return 0;
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessageWorkflow, RecyclerView.ViewHolder> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below fire only
        // between those two points.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.message_workflow);
        mAdapter.setActionListener(new MessageWorkflowAdapter.ActionListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // Adapter positions are one ahead of getItem indexes, so row 1 maps to item 0.
                    MessageWorkflow workflow = mAdapter.getItem(position - 1);
                    // eventContent must split on commas into exactly two parts with a non-empty
                    // second part; the instance id is that second part up to the first '|'. For
                    // example, "abc,def|1" opens workflowDetailActivity("abc", "def", 0, null),
                    // and any other shape opens nothing. Any exception, such as a null
                    // eventContent, is caught and passed to L.e.
                    String[] eventContent = workflow.eventContent.split(",");
                    if (eventContent.length == 2 && !TextUtils.isEmpty(eventContent[1])) {
                        String instanceId = eventContent[1].split("\\|")[0];
                        Bundler.workflowDetailActivity(eventContent[0], instanceId, 0, null).start(MessageWorkflowActivity.this);
                    }
                } catch (Exception e) {
                    L.e(e);
                }
            }

            @Override
            public void onStarClick(int position) {

            }

            @Override
            public void todoClick() {
                Bundler.newWorkFlowToDoPagerActivity(null).start(MessageWorkflowActivity.this);
            }


        });
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // mMenuItem may still be null here; when present, it is hidden.
        if (mMenuItem != null) {
            mMenuItem.setVisible(false);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The pending count is requested on every initData, including the reloads triggered by bus
        // events.
        mPresenter.getPendingCount();
    }

    @Override
    public void loadPendingCountResult(boolean result, int todoCount) {
        // The count is applied whether result is true or false.
        updateTodoCount(todoCount);
    }

    private void updateTodoCount(int todoCount) {
        mTodoCount = todoCount;
        mAdapter.setPendingCount(mTodoCount);
    }

    @Subscribe
    public void eventUpdateTodoCount(EventUpdateTodoCount eventUpdateTodoCount) {
        updateTodoCount(eventUpdateTodoCount.mTodoCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventEntityReadClear(EventEntityReadClear event) {
        initData();
    }

    @Subscribe
    public void onEventRefreshWorkFlowTodoCount(EventRefreshWorkFlowTodoCount event) {
        initData();
    }

    @Subscribe
    public void onEventFlowApprovalSubmit(EventFlowApprovalSubmit event) {
        initData();
    }

    @Subscribe
    public void onEventFlowInputSubmit(EventFlowInputSubmit event) {
        initData();
    }
}
