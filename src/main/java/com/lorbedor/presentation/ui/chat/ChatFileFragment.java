/*
 * Shows the files of one chat session as a load-more list and opens a preview when a row is
 * tapped. The session id arrives through fragment arguments and is handed to the injected
 * presenter, which supplies the pages of rows. Single files open on their own, while images are
 * gathered from the loaded rows into one gallery. The fragment subscribes to the event bus from
 * setView until onDestroyView, and a refresh event reloads the list.
 */
package com.lorbedor.presentation.ui.chat;

import android.util.Log;

import com.lorbedor.app.views.DividerItemDecoration;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.StickyItemDecoration;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.chat.adapteritem.ChatFileAdapterItem;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.ChatFileRefresh;
import com.lorbedor.presentation.ui.chat.presenter.IChatFilePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatFileView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Func1;

public class ChatFileFragment extends BaseLoadMoreFragment<ChatFileEntityVM> implements IChatFileView {

    /**
     * Filled from the fragment arguments by Bundler.inject in initInjector; package-private so the
     * generated parser can assign it. Stays null if the arguments carry no session id.
     */
    String mSessionId;

    /**
     * Created in setView, so getStickyItemDecoration returns null before the view is set up.
     */
    private StickyItemDecoration mDecoration;

    public StickyItemDecoration getStickyItemDecoration() {
        return mDecoration;
    }

    @Inject
    IChatFilePresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerChatComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        mPresenter.setSession(mSessionId);
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        // Registration is paired with the unregister call in onDestroyView, so each created view
        // is registered once.
        MDEventBus.getBus().register(this);

        mAdapter.setOnItemClickListener(new OnItemClickListener<ChatFileEntityVM>() {
            @Override
            public void onItemClick(final ChatFileEntityVM entityVM, int position) {
                // The row is read from mList by position rather than taken from the clicked
                // argument. The type decides the action, and any type other than 2, 4 or 7 does
                // nothing.
                final ChatFileEntityVM currentVM = mList.get(position);
                switch (currentVM.getData().type) {
                    case 4:
                        PreviewUtil.previewChatFile(getActivity(), currentVM.getData());
                        break;
                    case 2:
                    case 7:
                        // Types 2 and 7 are browsed together as an image gallery
                        Observable
                                .from(mList)
                                .map(new Func1<ChatFileEntityVM, ChatFileEntity>() {
                                    @Override
                                    public ChatFileEntity call(ChatFileEntityVM vm) {
                                        return vm.getData();
                                    }
                                })
                                .filter(new Func1<ChatFileEntity, Boolean>() {
                                    @Override
                                    public Boolean call(ChatFileEntity entity) {
                                        return entity.type == 2 || entity.type == 7;
                                    }
                                })
                                .toList()
                                .subscribe(new SimpleSubscriber<List<ChatFileEntity>>() {
                                    @Override
                                    public void onNext(List<ChatFileEntity> entities) {
                                        // indexOf relies on the tapped entity being the same
                                        // object or equal to one in the filtered list, which holds
                                        // because both come from mList.
                                        PreviewUtil.previewNormalImages(getActivity(), entities, entities.indexOf(currentVM.getData()), 8, mSessionId,"");
                                    }
                                });
                        break;
                }
            }
        });
        // Three decorations are stacked in this order: the default divider, the sticky header
        // built on the adapter, and a second divider. The sticky one is kept for
        // getStickyItemDecoration.
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
        mDecoration = new StickyItemDecoration(mAdapter);
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // The first load starts here, once the click listener and the decorations are in place.
        refresh();
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // Every row uses the same item class whatever the view type, and tapping a row's creator
        // opens that contact's detail screen.
        ChatFileAdapterItem item = new ChatFileAdapterItem();
        item.setActionListener(new ChatFileAdapterItem.ActionListener() {
            @Override
            public void onCreatorClick(ChatFileEntityVM file) {
                Bundler.contactDetailActivity(file.getData().createAccount.contactId)
                        .start(ChatFileFragment.this.getActivity());
            }
        });
        return item;
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(com.lorbedor.R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(com.lorbedor.R.string.empty_file));
    }

    @Subscribe
    public void onEventChatFileRefreh(ChatFileRefresh chatFileRefresh) {
        // Any ChatFileRefresh posted on the bus reloads the list from the start.
        Log.i("refresh", "refresh");
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super keeps bus events from reaching a fragment whose view is being
        // torn down.
        MDEventBus.getBus().unregister(this);
        super.onDestroyView();
    }
}
