/*
 * Finds the page title for a link the user types and saves edits to a task's link attachment.
 * detectTitle keeps a handle to its running lookup in a field, so a newer URL cancels the older
 * request and only the latest title reaches updateTitle. editLinkFile sends the edited name and
 * URL, and notifies the view only on a true result.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.presenter.ILinkFilePresenter;
import com.lorbedor.presentation.ui.task.view.ILinkFileView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class LinkFilePresenter<T extends ILinkFileView> extends BasePresenter<T> implements ILinkFilePresenter {

    private KnowledgeViewData mKnowledgeViewData;
    private TaskViewData mTaskViewData;

    /**
     * Null until the first detectTitle call; replaced on every call.
     */
    private Subscription mDetectSubscription;

    @Inject
    public LinkFilePresenter(KnowledgeViewData knowledgeViewData, TaskViewData taskViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mTaskViewData = taskViewData;
    }

    @Override
    public void detectTitle(String url) {
        // Cancelling here stops a slower, older lookup from overwriting the title for the URL just
        // typed.
        if (mDetectSubscription != null && !mDetectSubscription.isUnsubscribed()) {
            mDetectSubscription.unsubscribe();
        }
        //not start with http we give it a http start
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        L.d("get title from " + url);
        mDetectSubscription = mKnowledgeViewData.getHTMLTitle(url)
                .compose(RxUtil.<String>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        mView.updateTitle(s);
                    }
                });
    }

    @Override
    public void editLinkFile(String fileId, String title, String originLinkUrl) {
        // replace removes every ".url" occurrence, so "notes.url" becomes "notes".
        String fileName = title.replace(".url", "");
        // The URL is sent unchanged, without the http prefixing that the title lookup applies, and
        // the request runs through the dialog-showing transformer.
        mTaskViewData.editLinkAttachment(fileId, fileName, originLinkUrl)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.editLinkFileSuccess();
                        }
                    }
                });
    }
}
