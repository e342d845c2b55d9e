/*
 * Saves a new visibility type for a knowledge node, then broadcasts the change and closes the view
 * once the server call emits. init should run first, so that the posted event carries the caller
 * class and id. updateNodeVisibleType resends the node's current download and edit flags and
 * replaces only the visibility type.
 */
package com.lorbedor.presentation.ui.dispatch.presenter.impl;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.dispatch.event.EventFileAuthorityEdit;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchAuthorityEditView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class FileDispatchAuthorityEditPresenter<T extends IFileDispatchAuthorityEditView> extends BasePresenter<T> implements IFileDispatchAuthorityEditPresenter {

    KnowledgeViewData mKnowledgeViewData;
    private Class mClass;
    private String mId;

    public FileDispatchAuthorityEditPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void init(Class c, String id) {
        this.mClass = c;
        this.mId = id;
    }

    @Override
    public void updateNodeVisibleType(final Node node, final int checkType) {
        // The request shows a dialog through commonWithDialog and is bound to the destroy event.
        // The event and view closing happen only when an item is emitted, so an error leaves the
        // screen open.
        mKnowledgeViewData.updateNodeShare(node.node_id,
                node.is_downloadable,
                node.is_editable,
                checkType)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // mClass and mId are null here if init was never called.
                        EventFileAuthorityEdit event = new EventFileAuthorityEdit(mClass, mId);
                        event.nodeShareType = checkType;
                        MDEventBus.getBus().post(event);
                        // The screen closes only after the event with the new type has been
                        // posted.
                        mView.finishView();
                    }
                 });
    }
}
