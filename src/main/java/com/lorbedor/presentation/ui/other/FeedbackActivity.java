/*
 * Feedback hub screen with three entry points: creating feedback, viewing the feedback list, and
 * opening chat. Each one forwards a click to the kF5Manager utility. Two indicator images show or
 * hide according to boolean preference flags. The screen is refreshed once in setView and again
 * whenever an EventKf5NotifyUpdate arrives on the event bus. It registers with the bus in
 * initInjector and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.other;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.view.IFeedbackView;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class FeedbackActivity extends BaseActivityV2 implements IFeedbackView {
    @BindView(R.id.tv_feedback_create)
    TextView mTvFeedbackCreate;
    @BindView(R.id.ll_feedback_list)
    LinearLayout mLlFeedbackList;
    @BindView(R.id.iv_feedback_list_notify)
    ImageView mIvFeedbackListNotify;
    @BindView(R.id.ll_feedback_chat)
    LinearLayout mLlFeedbackChat;
    @BindView(R.id.iv_feedback_chat)
    ImageView mIvFeedbackChat;
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registration here must be matched by the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Nullable
    @Override
    protected IPresenter bindPresenter() {
        // There is no presenter; all actions go straight to utilities.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no notify event reaches this activity while it is being torn
        // down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setView() {
        setTitle(R.string.problem_feedback);
        // Relies on the @BindView fields already being bound when setView runs. A null view here
        // would fail on subscribe.
        RxViewUtil.clicks(mTvFeedbackCreate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                util().kF5Manager().gotoFeedBackActivity(FeedbackActivity.this, false);
            }
        });
        RxViewUtil.clicks(mLlFeedbackList).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                util().kF5Manager().gotoFeedBackListActivity(FeedbackActivity.this);
            }
        });
        RxViewUtil.clicks(mLlFeedbackChat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                util().kF5Manager().gotoKF5ChatActivity(FeedbackActivity.this);
            }
        });
        // Sets the indicators from the stored flags when the screen opens, before any event
        // arrives.
        refreshNotifyView();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void refreshNotifyView() {
        // Both flags default to false, so an indicator is hidden until its flag has been stored as
        // true.
        mIvFeedbackListNotify.setVisibility(util().preferenceManager().uGet("kf5_feedback_new_message", false) ? View.VISIBLE : View.GONE);
        mIvFeedbackChat.setVisibility(util().preferenceManager().uGet("kf5_chat_new_message", false) ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by the bus for each posted EventKf5NotifyUpdate and re-reads both flags. The event's
     * contents are not used.
     */
    @Subscribe
    @Override
    public void onEventKf5NotifyUpdate(EventKf5NotifyUpdate event) {
        refreshNotifyView();
    }
}
