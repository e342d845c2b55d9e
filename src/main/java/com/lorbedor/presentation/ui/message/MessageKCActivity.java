/*
 * Shows a starrable list of MessageSystem messages by plugging its presenter, adapter, empty-state
 * look and filter drawer layout into MessageBaseActivity. Tapping a row either asks the presenter
 * for shared-folder details or opens a member or node screen, chosen by the message's eventType.
 * Starring a row is delegated to the presenter. Choosing an option in the drawer's radio group
 * switches the presenter between all and starred messages, closes the drawer and reloads through
 * initData.
 */
package com.lorbedor.presentation.ui.message;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageKCAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;
import com.lorbedor.presentation.ui.message.view.IMessageKCView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class MessageKCActivity extends MessageBaseActivity<MessageSystem> implements IMessageKCView {

    /**
     * Assigned by MessageKCActivity$$ViewBinder from rg_filter and nulled on unbind, so it is
     * package-visible rather than private.
     */
    RadioGroup mRgFilter;

    /**
     * Set by MessageKCActivity_MembersInjector during initInjector; the same instance is handed to
     * the base class through bindMessagePresenter.
     */
    @Inject
    IMessageKCPresenter mPresenter;

    /**
     * Created with the activity, so it exists before setView attaches the listener; bindAdapter
     * returns this same instance.
     */
    private final MessageKCAdapter mAdapter = new MessageKCAdapter();

    @Override
    protected void setEmptyView(CommonEmptyLayout emptyLayout) {
        emptyLayout.setIconDrawableId(R.drawable.ic_task_file_null);
        emptyLayout.setTitle(util().res().getString(R.string.message_kc_empty));
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessageSystem, MessageBaseViewHolder<MessageSystem>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        // The component injects mPresenter first; Bundler.inject then reads intent extras, of
        // which this screen declares none.
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Superclass setup runs first, then the title, row actions and filter handling are added
        // on top.
        super.setView();
        setTitle(R.string.knowledge_center_message);

        mAdapter.setActionListener(new MessageBaseViewHolder.ActionListener() {
            @Override
            public void onStarClick(int position) {
                mPresenter.toggleStar(mAdapter.getItem(position));
            }

            @Override
            public void onItemClick(int position) {
                MessageSystem messageSystem = mAdapter.getItem(position);
                String[] eventInfo = messageSystem.getEventInfo();
                // A row needs at least two eventInfo entries with a non-empty first one, which is
                // the id passed on below; for example a single-entry array or {"", "x"} is ignored
                // without any feedback.
                if (eventInfo.length < 2 || TextUtils.isEmpty(eventInfo[0])) {
                    return;
                }
                // Any eventType other than 11, 12 or 13 shows an unsupported-operation message
                // instead of navigating.
                switch (messageSystem.eventType) {
                    case 11:
                        // Asks the presenter for the folder's details; gotoShareFolder is the view
                        // method that opens a folder from a RootDetail.
                        mPresenter.getShareFolderDetail(eventInfo[0]);
                        break;
                    case 12:
                        Bundler.folderMemberActivity(eventInfo[0])
                                .start(MessageKCActivity.this);
                        break;
                    case 13:
                        Bundler.nodeDetailActivity(eventInfo[0])
                                .start(MessageKCActivity.this);
                        break;
                    default:
                        showMsg(R.string.operation_not_supported_in_current_version);
                        break;
                }
            }
        });

        // checkedChanges emits the current selection on subscribe, so skip(1) drops it and setup
        // does not trigger a reload.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer id) {
                        // The filter icon is highlighted whenever any option other than all
                        // messages is checked.
                        updateFilterIconColor(id != R.id.rb_all_message);
                        // An id matching neither button leaves the favorite flag unchanged, but
                        // the drawer still closes and the data still reloads.
                        switch (id) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                break;
                        }
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_system;
    }

    @Override
    public void gotoShareFolder(RootDetail rootDetail) {
        // Opens a node list rooted at the shared folder, with editing allowed only when
        // rootDetail.allowEdit() is true.
        Bundler.nodeListActivity(0)
                .rootNode(Node.fromRootDetail(rootDetail))
                .editable(rootDetail.allowEdit())
                .start(this);
    }
}
