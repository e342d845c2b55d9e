/*
 * Drives a save-link screen: it looks up a page title for a typed URL, creates a new link node, or
 * edits an existing one, and reports each result to the view held in mView. Each request is an Rx
 * stream from KnowledgeViewData, composed with an RxUtil transformer and with bindToDestroyEvent,
 * so its callbacks are tied to the presenter's lifetime. Only title lookups are stored in a field,
 * so a newer lookup can cancel one still running.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.event.LinkSavedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISaveLinkView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import rx.Subscription;

public class SaveLinkPresenter<T extends ISaveLinkView> extends BasePresenter<T> implements ISaveLinkPresenter {
    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Holds only the latest title lookup, so detectTitle can cancel an earlier request whose late
     * reply would otherwise overwrite a newer title.
     */
    private Subscription mDetectSubscription;

    public SaveLinkPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void detectTitle(String url) {
        // Drops any lookup still in flight before starting another, so replies for older URLs
        // cannot reach updateTitle after the current one.
        if (mDetectSubscription != null && !mDetectSubscription.isUnsubscribed())
            mDetectSubscription.unsubscribe();

        if (!url.startsWith("http"))
            url = "http://" + url;
        L.d("get title from " + url);
        mDetectSubscription = mKnowledgeViewData.getHTMLTitle(url)
                .compose(RxUtil.<String>applyAsySchedulers())
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String title) {
                        mView.updateTitle(title);
                    }
                });
    }

    @Override
    public void saveLinkFile(String name, String linkURL, Node node) {
        String parentId = null;
        String rootId = null;

        // Picks the parent and root ids for the new link from the target node: a root_id equal to
        // the share flag makes the node both parent and root, a node_id equal to the mine marker
        // leaves both null, and any other node becomes the parent and passes on its own root_id.
        if (TextUtils.equals("share_folder_id_flag", node.root_id)) {
            parentId = node.node_id;
            rootId = node.node_id;
        } else if (TextUtils.equals("file_node_mine_id", node.node_id)) {
            rootId = null;
        } else {
            parentId = node.node_id;
            rootId = node.root_id;
        }

        // The name gets a ".url" suffix before it is sent, so "notes" is stored as "notes.url";
        // the created node is handed to the view on success.
        mKnowledgeViewData.addLinkFile(name + ".url", linkURL, parentId, rootId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>(){
                    @Override
                    public void onNext(Node node) {
                        mView.saveLinkFileSuccess(node);
                    }
                });
    }

    @Override
    public void updateLinkFile(String name, String linkURL, Node linkNode) {
        // A field equal to the node's current value is nulled, so only changed values reach the
        // request; the name is compared before the suffix is added.
        name =  TextUtils.equals(name, linkNode.node_name) ? null : name;
        linkURL = TextUtils.equals(linkURL, linkNode.origin_link_url) ? null : linkURL;

        // Nothing changed, so the screen closes without any request.
        if (name == null && linkURL == null){
            mView.finishView();
            return;
        }

        // a null value leaves that field unchanged
        mKnowledgeViewData.updateLinkFile(linkNode.node_id, name == null ? null : name + ".url", linkURL)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean success) {
                        // A false result leaves the screen open, with no toast and no event.
                        if (!success)
                            return;
                        util().toastor().showToast(com.lorbedor.R.string.modify_success);
                        // Posts a LinkSavedEvent carrying null on the shared bus before closing,
                        // so bus subscribers learn of the edit.
                        MDEventBus.getBus().post(new LinkSavedEvent(null));
                        mView.finishView();
                    }
                });
    }
}
