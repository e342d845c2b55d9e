/*
 * Schedules and cancels four repeating background alarms, and arranges a delayed shutdown once the
 * app goes to the background. start() posts a start event, cancels any pending shutdown countdown,
 * then registers each alarm whose PendingIntent field is still null. stop() posts a stop event,
 * cancels each registered alarm and clears its field, so the next start() registers it again.
 * runningBackground() marks the app as backgrounded and begins a ten-minute countdown whose
 * completion enqueues StopPollingService work. The PendingIntent fields and the countdown
 * subscriber are the state these calls share, and they live only as long as this instance.
 */
package com.lorbedor.presentation.util.polling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.ContactIntentService;
import com.lorbedor.presentation.service.GroupIntentService;
import com.lorbedor.presentation.service.StopPollingService;
import com.lorbedor.presentation.service.event.EventStartPolling;
import com.lorbedor.presentation.service.event.EventStopPolling;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;

public class PollingManagerImpl implements IPollingManager {
    private static final int PERIOD = 60;
    /**
     * Held for the life of the manager; every alarm lookup, every PendingIntent and the delayed
     * StopPollingService work are built from it.
     */
    private final Context mContext;
    /**
     * Each of these four fields is non-null only between the start() that registered its alarm and
     * the next stop(); stop() cancels with the stored object.
     */
    private PendingIntent mBgTaskPendingIntent;
    private PendingIntent mBgContactTaskPendingIntent;
    private PendingIntent mBgGroupTaskPendingIntent;
    private PendingIntent mBgPushCheckingPendingIntent;
    /**
     * Pending countdown subscriber, non-null from runningBackground() until start() unsubscribes
     * it; that non-null state is what keeps a second runningBackground() call from starting
     * another countdown.
     */
    private Subscriber<Integer> mStopPollingObservable;

    public PollingManagerImpl(Context context) {
        mContext = context;
    }

    @Override
    public void start() {
        // The event is posted before any alarm work, even when every alarm is already registered.
        MDEventBus.getBus().post(new EventStartPolling());
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        // Returning to the foreground aborts the background shutdown: unsubscribing stops the
        // countdown from reaching onCompleted, and clearing the field lets the next
        // runningBackground() start a fresh one.
        if (mStopPollingObservable != null) {
            mStopPollingObservable.unsubscribe();
            mStopPollingObservable = null;
        }

        Intent i;
        // One timestamp serves all four alarms, so they share a first trigger time equal to the
        // current moment: each fires at once, then every interval. ELAPSED_REALTIME counts from
        // boot and does not wake a sleeping device.
        long elapsedTime = SystemClock.elapsedRealtime();
        if (mBgTaskPendingIntent == null) {
            i = Bundler.executorIntentService(1)
                    .intent(mContext);
            // Each alarm gets its own request code (3, 4, 1, 2). PendingIntent identity ignores
            // extras, so intents for the same component need distinct codes, or
            // FLAG_UPDATE_CURRENT would merge them into one.
            mBgTaskPendingIntent = PendingIntent.getService(mContext, 3, i, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, elapsedTime, TimeUnit.MINUTES.toMillis(1), mBgTaskPendingIntent);
        }

        if (mBgPushCheckingPendingIntent == null) {
            i = Bundler.executorIntentService(4)
                    .intent(mContext);
            mBgPushCheckingPendingIntent = PendingIntent.getService(mContext, 4, i, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, elapsedTime, TimeUnit.MINUTES.toMillis(1), mBgPushCheckingPendingIntent);
        }

        if (mBgContactTaskPendingIntent == null) {
            i = new Intent(mContext, ContactIntentService.class);
            mBgContactTaskPendingIntent = PendingIntent.getService(mContext, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
            // Contact and group refreshes repeat every 60 minutes (3600000 ms), against one minute
            // (60000 ms) for the two executor alarms.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, elapsedTime, TimeUnit.MINUTES.toMillis(60), mBgContactTaskPendingIntent);
        }

        if (mBgGroupTaskPendingIntent == null) {
            i = new Intent(mContext, GroupIntentService.class);
            mBgGroupTaskPendingIntent = PendingIntent.getService(mContext, 2, i, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, elapsedTime, TimeUnit.MINUTES.toMillis(60), mBgGroupTaskPendingIntent);
        }
    }

    @Override
    public void stop() {
        MDEventBus.getBus().post(new EventStopPolling());
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // A null field means this instance registered nothing, so a second stop() only posts the
        // event again.
        if (mBgTaskPendingIntent != null) {
            alarmManager.cancel(mBgTaskPendingIntent);
            mBgTaskPendingIntent = null;
        }
        if (mBgPushCheckingPendingIntent != null) {
            alarmManager.cancel(mBgPushCheckingPendingIntent);
            mBgPushCheckingPendingIntent = null;
        }
        if (mBgContactTaskPendingIntent != null) {
            alarmManager.cancel(mBgContactTaskPendingIntent);
            mBgContactTaskPendingIntent = null;
        }
        if (mBgGroupTaskPendingIntent != null) {
            alarmManager.cancel(mBgGroupTaskPendingIntent);
            mBgGroupTaskPendingIntent = null;
        }
    }

    @Override
    public void runningBackground() {
        LorbedorApp.isRunningBackground = true;
        // Only one countdown runs at a time, and the field stays non-null even after completion,
        // so later calls start nothing until start() has cleared it.
        if (mStopPollingObservable == null) {
            mStopPollingObservable = new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                    // After ten uninterrupted minutes in the background, this hands stopping over
                    // to StopPollingService with an empty Intent.
                    StopPollingService.enqueueWork(mContext, new Intent());
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Integer integer) {

                }
            };
            RxUtil.countdown(10, TimeUnit.MINUTES, mStopPollingObservable);
        }
    }
}
