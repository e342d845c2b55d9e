/*
 * Delivers a prepared chat message by calling SocketManagerImpl.doSendMessage, and FileUploadJob
 * queues it once an upload succeeds. Any throwable from onRun makes the queue call
 * shouldReRunOnThrowable. That call raises the shared retryCount, posts a status event and waits
 * retryCount seconds before the next run. On cancellation a message still at status -1 can be
 * moved to -2 and saved.
 */
package com.lorbedor.presentation.util.socket;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.dalteza.assist.L;

public class SendMessageJob extends Job {
    public static final String TAG = "sendMessage";
    public static final int PRIORITY = 1;
    private final int limitCount = 10000;
    private final long DEFAULT_RETRY_TIME = 1000;

    private SessionMsgEntity entity;
    private SocketManagerImpl mSocketManager;
    private boolean hasRefer;
    private String msgid;

    public SendMessageJob(SessionMsgEntity entity, boolean hasRefer, String msgid, SocketManagerImpl socketManager, long newDelay) {
        // This delayed variant sets no single id, so it is not tied to any other pending job for
        // the same message.
        super(new Params(PRIORITY).requireNetwork().delayInMs(newDelay).addTags(TAG));
        this.entity = entity;
        this.hasRefer = hasRefer;
        this.msgid = msgid;
        this.mSocketManager = socketManager;
    }

    public SendMessageJob(SessionMsgEntity entity, boolean hasRefer, String msgid, SocketManagerImpl socketManager) {
        // setSingleId(autoId) lets the queue keep at most one such pending job per message, so
        // adding the same message twice does not produce two sends.
        super(new Params(PRIORITY).requireNetwork().addTags(TAG).setSingleId(entity.autoId));
        this.entity = entity;
        this.hasRefer = hasRefer;
        this.msgid = msgid;
        this.mSocketManager = socketManager;
    }

    @Override
    public void onAdded() {
        L.d("onAdded");

    }

    @Override
    public void onRun() throws Throwable {
        // An exception thrown from doSendMessage is what leads the queue to
        // shouldReRunOnThrowable.
        mSocketManager.doSendMessage(entity, hasRefer, msgid);

    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        makeMessageToFailStatus();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        throwable.printStackTrace();
        entity.retryCount++;
        // Posted on every rerun so listeners see the updated retryCount.
        MDEventBus.getBus().post(new EventMessageStatusChanged(entity));
        RetryConstraint retryConstraint = RetryConstraint.createExponentialBackoff(limitCount, DEFAULT_RETRY_TIME);
        // Linear wait: a retryCount of 2 before this call becomes 3 and gives 3000 ms. This delay
        // replaces the one from the exponential constraint.
        retryConstraint.setNewDelayInMs(DEFAULT_RETRY_TIME * entity.retryCount);
        return retryConstraint;
    }

    @Override
    protected int getRetryLimit() {
        return limitCount;
    }

    private void makeMessageToFailStatus() {
        // Changes only a message still at -1, and only when isInitiativeCancelJobManager returns
        // true.
        if (entity.sendStatus == -1 && LorbedorApp.getInstance().isInitiativeCancelJobManager()) {
            entity.sendStatus = -2;
            saveAndNotify(entity, SocketManagerImpl.NotifyType.STATUS_CHANGED, false, false);
        }
    }

    private void saveAndNotify(final SessionMsgEntity entity, final SocketManagerImpl.NotifyType type, final boolean unReadCountPlus, final boolean frome) {
        mSocketManager.saveAndNotify(entity, type, unReadCountPlus, frome);
    }
}
