/*
 * Builds, posts, groups and cancels the app's system notifications for incoming push messages, and
 * maps each push to the screen it should open when tapped. showNotification checks whether the
 * push should be suppressed, then runs NotificationGenerateOnSubscribe, which records the push in
 * mPushData, derives title, content and click intent, and emits one Notification that the
 * subscriber posts and reflects in the app badge. Chat pushes for one session pile up in a shared
 * list under their notification id, so later pushes rewrite one notification and withdrawn
 * messages are removed from it. Event-bus handlers, registered by init and removed by destroy,
 * cancel notifications and forget their stored pushes when messages are marked read.
 */
package com.lorbedor.presentation.util.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.kf5.sdk.ticket.ui.LookFeedBackActivity;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.receivers.MakeReadReceiver;
import com.lorbedor.presentation.receivers.ReplyMessageReceiver;
import com.lorbedor.presentation.service.NotificationClickReceiver;
import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.util.badger.BadgeUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.socket.ISocketManager;
import com.dalteza.assist.L;
import com.dalteza.utils.AppUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NotificationManagerImpl implements INotificationManager {

    /**
     * Extra key under which jump puts the push entity on the launcher intent when the app process
     * is not running.
     */
    public static final String KEY_PUSH_ENTITY = "push_entity";

    /**
     * Pushes still shown, grouped per notification. Chat pushes are keyed by their notification id
     * (the session id's hash); every other kind is keyed by its redirect type from
     * getPushRedirectType. clearNotification and saveData both depend on this keying.
     */
    private final SparseArrayCompat<ArrayList<PushEntity>> mPushData = new SparseArrayCompat<>();
    private final Context mContext;
    private final NotificationManager mNotificationManager;
    private final IResUtil mResUtil;
    private final ISocketManager mSocketManager;
    /**
     * Static so that the static getIntent can look up local sessions; each constructed instance
     * overwrites it, so it holds the data source of the most recently created manager and is null
     * before the first one.
     */
    private static IChatDataSource mChatDataSource;

    public NotificationManagerImpl(Context context,
                                   IResUtil resUtil,
                                   ISocketManager socketManager,
                                   IChatDataSource chatDataSource) {
        this.mContext = context;
        this.mResUtil = resUtil;
        this.mSocketManager = socketManager;
        this.mChatDataSource = chatDataSource;
        // Every notify and cancel in this class goes through this one system service.
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        L.d("---- NotificationManagerImpl created ----");
    }

    /**
     * Chat pushes (type 2) with a session use the session id's hash, so all pushes of one
     * conversation share a single notification that is updated in place. For example, two pushes
     * with session id "s1" both map to "s1".hashCode(). Every other push, and a chat push without
     * a session, uses its own id.
     */
    public static int getNotificationId(PushEntity pushEntity) {
        if (pushEntity.type != 2) {
            return pushEntity.id;
        }
        return pushEntity.session != null ? pushEntity.session.id.hashCode() : pushEntity.id;
    }

    /**
     * Starts the screen for a tapped notification. If the process is alive the target intent is
     * started in a new task, or the home screen when getIntent found none; otherwise the app is
     * cold-started through its launcher intent with the push attached.
     */
    public static void jump(Context context, PushEntity pushEntity) {
        Intent intent = getIntent(context, pushEntity);
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        //判断app进程是否在运行
        if (AppUtil.isAppAlive(context, context.getPackageName())) {
            L.i("NotificationReceiver", "the app process is alive");
            Intent nextIntent = Bundler.newHomeActivity().intent(context).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The lookup sits in a try block, so any exception thrown here, such as from a null
            // intent or one without a component, just leaves nextIntent as the plain home intent.
            try {
                if (intent.getComponent().getClassName().contains("ChatActivity")) {
                    nextIntent = Bundler.newHomeActivity().mTabIndex(0).intent(context).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } catch (Exception e) {

            }
            // nextIntent is only started when getIntent returned null.
            if (intent != null) {
                context.startActivities(new Intent[]{
                        intent
                });
            } else {
                //如果没有找到点击跳转的activity，跳到主页
                context.startActivity(nextIntent);
            }
        } else {
            L.i("NotificationReceiver", "the app process is dead");
            // Starting the launcher activity rather than the target lets the app run its normal
            // startup first; RESET_TASK_IF_NEEDED brings an existing task back to its root.
            Intent homeIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // The push rides along under KEY_PUSH_ENTITY so the launched activity has what it
            // needs to open the target itself.
            homeIntent.putExtra(KEY_PUSH_ENTITY, pushEntity);
            context.startActivity(homeIntent);
        }
    }

    /**
     * Maps a push type to the activity intent that shows it, or null when the push lacks the data
     * the target needs (a chat push with no session, a URL push with an empty url, or a bad
     * worksheet entity id). Types with no case fall to the home screen.
     */
    public static Intent getIntent(Context context, PushEntity pushEntity) {
        Intent intent = null;
        switch (pushEntity.type) {
            case 2:
                // mChatDataSource is static and set by the constructor, so before any instance
                // exists the local lookup is skipped. The pushed session is used whenever no local
                // copy is found. A chat push without a session yields a null intent, and jump()
                // then falls back to the home screen.
                if (pushEntity.session != null) {
                    Session session = mChatDataSource != null ? mChatDataSource.getSessionFromLocal(pushEntity.session.id) : null;
                    intent = Bundler.chatActivity(session == null ? pushEntity.session : session).intent(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
                break;
            case 1:
            case 3:
                // Types 1 and 3 both open the post detail for entityid.
                intent = Bundler.postDetailActivity(pushEntity.entityid).intent(context);
                break;
            case 4:
                intent = Bundler.messageSystemActivity().intent(context);
                break;
            case 10:
                intent = Bundler.messageTaskActivity().intent(context);
                break;
            case 11:
                // A schedule push with an entity id opens that schedule's detail; without one it
                // opens the schedule message list.
                if (TextUtils.isEmpty(pushEntity.entityid)) {
                    intent = Bundler.messageScheduleActivity().intent(context);
                } else {
                    intent = Bundler.scheduleDetailActivity().scheduleId(pushEntity.entityid).intent(context);
                }
                break;
            case 10001:
            case 10002:
                intent = Bundler.newTaskDetailCheckListActivity(pushEntity.entityid).intent(context);
                break;
            case 11001:
            case 11002:
            case 11003:
                intent = Bundler.scheduleDetailActivity().scheduleId(pushEntity.entityid).intent(context);
                break;
            case 16001:
                intent = Bundler.messageWorksheetActivity().intent(context);
                break;
            case 16002:
            case 16003:
            case 16004:
                // Worksheet types 16002 to 16004 open the worksheet view tab for entityid and
                // viewId with the comment view requested.
                intent = Bundler.newWorkSheetViewTabActivity(pushEntity.appId,
                        new AppWorkSheet(pushEntity.entityid), "")
                        .mCurrentViewId(pushEntity.viewId)
                        .mIntoComment(true)
                        .mGetType(3)
                        .intent(context);
                break;
            case 16005:
            case 16006:
            case 16007:
            case 16008:
                try {
                    // entityid 格式为 "工作表id|行id"
                    String[] params = pushEntity.entityid.split("\\|");
                    intent = Bundler.workSheetRecordDetailFragmentActivity(params[0],
                            3,
                            2)
                            .mRowId(params[1])
                            .mAppId(pushEntity.appId)
                            .mWorkSheetView(new WorkSheetView(pushEntity.viewId))
                            .mIntoCommentActivity(true)
                            .mClass(NotificationManagerImpl.class)
                            .intent(context);
                } catch (Exception e) {
                    L.e(e);
                }
                break;
            case 12001:
                intent = Bundler.messageKCActivity().intent(context);
                break;
            case 13001:
            case 13002:
            case 13003:
                intent = Bundler.messageExamineActivity().intent(context);
                break;
            // The 14001 to 14003 group opens the same examine message screen as 13001 to 13003.
            case 14001:
            case 14002:
            case 14003:
                intent = Bundler.messageExamineActivity().intent(context);
                break;
            case 17001:
                intent = Bundler.messageWorkflowActivity().intent(context);
                break;
            case 99999:
                // Only a non-empty url yields a web view; otherwise the intent stays null.
                if (!TextUtils.isEmpty(pushEntity.url)) {
                    intent = Bundler.webViewActivity(pushEntity.url, context.getClass(), null).intent(context);
                }
                break;
            case 99998:
                intent = new Intent(context, LookFeedBackActivity.class);
                break;
            case 99997:
                intent = new Intent(context, KF5ChatActivity.class);
                break;
            default:
                // CLEAR_TOP with SINGLE_TOP reuses an existing home activity instead of stacking a
                // new one.
                intent = Bundler.newHomeActivity().intent(context).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
        }
        return intent;
    }

    /**
     * The isRegistered check makes repeated init calls harmless, since registering the same
     * subscriber twice is rejected by EventBus.
     */
    @Override
    public void init() {
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    @Override
    public void showNotification(final PushEntity pushEntity) {
        //正在查看该会话且屏幕亮着时，不显示通知
        if (pushEntity.type == 2
                && !TextUtils.isEmpty(pushEntity.entityid)
                && pushEntity.entityid.equals(mSocketManager.getCurrentSessionId())
                && !com.lorbedor.app.utils.AppUtil.isScreenOff(mContext)) {
            return;
        }

        // While the home screen is showing and the screen is on, no push of any kind raises a
        // notification.
        if (NotifyAppUtils.isAppOnNewHomeActivity(mContext) && !com.lorbedor.app.utils.AppUtil.isScreenOff(mContext)) {
            L.d("当前应用在首页:不弹通知哦");
            return;
        }

        // Computed once here and handed to both the generator and the subscriber, so storage,
        // click intents, actions and notify all use the same id.
        final int notificationId = getNotificationId(pushEntity);

        // The generator emits exactly one Notification and completes, or emits onError(null) for a
        // chat notification whose content became empty; the empty onError here means that case
        // posts nothing.
        Observable.create(new NotificationGenerateOnSubscribe(pushEntity, notificationId))
                  .subscribeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Subscriber<Notification>() {
                      @Override
                      public void onCompleted() {
                      }

                      @Override
                      public void onError(Throwable e) {
                      }

                      @Override
                      public void onNext(Notification notification) {
                          // Reusing notificationId replaces an existing notification with the same
                          // id, which is how a chat conversation updates in place.
                          mNotificationManager.notify(notificationId, notification);

                          //显示角标数量
                          int workflowToDoBadgeNum = 0;
                          try {
                              // Pending workflow to-do count from preferences; any failure leaves
                              // it at 0 so the badge still posts.
                              workflowToDoBadgeNum = LorbedorApp.getInstance().getApplicationComponent()
                                                               .preferenceManager()
                                                               .uGet("workflow_todo_count", 0);
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                          // The total badge adds the push's own badgeNum and the workflow to-dos;
                          // for example badgeNum 3 with 2 to-dos gives 5.
                          BadgeUtil.sendBadgeNotification(notification,
                                                          notificationId,
                                                          mContext,
                                                          pushEntity.badgeNum,
                                                          pushEntity.badgeNum + workflowToDoBadgeNum);
                      }
                  });
    }

    /**
     * Clears a whole non-chat group. Passing 1 here would clear chat notification id 0.
     */
    @Override
    public void clearNotification(int pushRedirectType) {
        clearNotification(pushRedirectType, 0);
    }

    /**
     * For redirect type 1 (chat) the second argument is the notification id, which is also the
     * mPushData key; for any other type it is ignored and the group keyed by the type is cleared.
     */
    @Override
    public void clearNotification(int pushRedirectType, int notificationId) {
        if (pushRedirectType == 1) {
            mNotificationManager.cancel(notificationId);
            // get returns null when nothing is stored under this id; the resulting exception is
            // caught so the cancel and removal still complete.
            try {
                mPushData.get(notificationId).clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPushData.delete(notificationId);
            mPushData.remove(notificationId);
            return;
        }

        // Every entity in a non-chat group is cancelled by its own notification id, since each of
        // those pushes posted separately under its push id.
        ArrayList<PushEntity> pushEntities = mPushData.get(pushRedirectType);
        if (pushEntities != null) {
            for (PushEntity entity : pushEntities) {
                mNotificationManager.cancel(getNotificationId(entity));
            }
        }
        // Removing the key means the next push of this type starts a new list.
        mPushData.remove(pushRedirectType);
    }

    /**
     * Tears down in reverse of init: stops receiving events, forgets stored pushes, cancels every
     * notification of this app and resets the launcher badge.
     */
    @Override
    public void destroy() {
        MDEventBus.getBus().unregister(this);
        mPushData.clear();
        mNotificationManager.cancelAll();
        //清除角标数量
        BadgeUtil.resetBadgeCount(mContext);
    }

    /**
     * Maps a read category name to its redirect type; "hr" covers both approval (10) and
     * attendance (11). Any other id is taken as a chat session id, whose hash is the
     * conversation's notification id, matching getNotificationId.
     */
    @Override
    @Subscribe
    public void onEventClearUnRead(EventClearUnRead eventClearUnRead) {
        switch (eventClearUnRead.id) {
            case "post":
                clearNotification(2);
                break;
            case "system":
                clearNotification(3);
                break;
            case "task":
                clearNotification(4);
                break;
            case "calendar":
                clearNotification(5);
                break;
            case "knowledge":
                clearNotification(6);
                break;
            case "hr":
                clearNotification(10);
                clearNotification(11);
                break;
            default:
                clearNotification(1, eventClearUnRead.id.hashCode());
                break;
        }
    }

    /**
     * Same category mapping as onEventClearUnRead, except that an unknown type clears redirect
     * type 0, the group of pushes that map to no other type, instead of a chat session.
     */
    @Override
    @Subscribe
    public void onEventNotificationClear(EventNotificationClear eventNotificationClear) {
        switch (eventNotificationClear.type) {
            case "post":
                clearNotification(2);
                break;
            case "system":
                clearNotification(3);
                break;
            case "task":
                clearNotification(4);
                break;
            case "calendar":
                clearNotification(5);
                break;
            case "knowledge":
                clearNotification(6);
                break;
            case "hr":
                clearNotification(10);
                clearNotification(11);
                break;
            default:
                clearNotification(0);
                break;
        }
    }

    /**
     * Clears every non-chat group this class clears by name, then every chat notification, one per
     * locally stored session.
     */
    @Override
    @Subscribe
    public void onEventClearAllUnRead(EventClearAllUnRead eventClearAllUnRead) {
        //自己清除自己需要的消息
        clearNotification(3);
        clearNotification(2);
        clearNotification(5);
        clearNotification(4);
        clearNotification(6);
        clearNotification(10);
        clearNotification(11);
        // The sessions come from the static data source; the clearing happens in doOnNext and the
        // subscriber exists only to start the stream.
        mChatDataSource.getChatList(-1)
                       .doOnNext(new Action1<List<Session>>() {
                           @Override
                           public void call(List<Session> sessions) {
                               for (Session session : sessions) {
                                   // session.id.hashCode() is the same key getNotificationId uses
                                   // for a chat push with that session.
                                   clearNotification(1, session.id.hashCode());
                               }
                           }
                       })
                       .subscribe(new SimpleSubscriber<List<Session>>() {
                           @Override
                           public void onNext(List<Session> sessions) {
                           }
                       });
    }

    @Override
    @Subscribe
    public void onEventSendClearUnRead(EventSendClearUnRead eventClearUnRead) {
        switch (eventClearUnRead.sessionId) {
            case "post":
                clearNotification(2);
                break;
            case "system":
                clearNotification(3);
                break;
            case "task":
                clearNotification(4);
                break;
            case "calendar":
                clearNotification(5);
                break;
            case "knowledge":
                clearNotification(6);
                break;
            case "hr":
                clearNotification(10);
                clearNotification(11);
                break;
            default:
                clearNotification(1, eventClearUnRead.sessionId.hashCode());
                break;
        }
    }

    /**
     * Titles per redirect type. Chat uses the session name, falling back to the default title when
     * the push has no session; post, task, schedule and knowledge titles are formatted with the
     * current app name.
     */
    private String getPushTitle(PushEntity pushEntity) {
        switch (getPushRedirectType(pushEntity.type)) {
            case 0:
                return mResUtil.getString(R.string.notification_default);
            case 1:
                return pushEntity.session != null ? pushEntity.session.name : mResUtil.getString(R.string.notification_default);
            case 2:
                return mResUtil.getString(R.string.notification_post, OemTypeEnumBiz.mCurrentAppName);
            case 3:
                return mResUtil.getString(R.string.notification_default);
            case 4:
                return mResUtil.getString(R.string.notification_task, OemTypeEnumBiz.mCurrentAppName);
            case 5:
                return mResUtil.getString(R.string.notification_schedule, OemTypeEnumBiz.mCurrentAppName);
            case 6:
                return mResUtil.getString(R.string.notification_kc, OemTypeEnumBiz.mCurrentAppName);
            case 7:
                return mResUtil.getString(R.string.notification_feedback_reply);
            case 8:
                return mResUtil.getString(R.string.notification_feedback_result);
            case 10:
                return mResUtil.getString(R.string.approval_message);
            case 11:
                return mResUtil.getString(R.string.attendance_message);
            case 12:
                return mResUtil.getString(R.string.apk_message);
            case 13:
                return mResUtil.getString(R.string.message_workflow);
            default:
                return mResUtil.getString(R.string.notification_default);
        }
    }

    //获取通知的消息内容
    private String getPushContent(PushEntity pushEntity, int notificationId) {
        // Chat content summarises the conversation's stored pushes; every other type shows the
        // push's own content.
        switch (getPushRedirectType(pushEntity.type)) {
            case 1:
                ArrayList<PushEntity> pushEntities = mPushData.get(notificationId);
                // Empty after a withdrawal removed the last stored message; the generator then
                // cancels the notification instead of posting.
                if (pushEntities == null || pushEntities.size() == 0) {
                    return "";
                } else if (pushEntities.size() == 1) {
                    return pushEntities.get(0).content;
                } else {
                    // With several stored pushes the text is built from the template with the
                    // count and the last message, or the withdrawn-message text when this push is
                    // a withdrawal. For example three stored pushes give the template filled with
                    // 3 and the third push's content.
                    String lastContent = pushEntity.iswd ? mContext.getString(R.string.withdraw_a_message) : pushEntities.get(pushEntities.size() - 1).content;
                    return mResUtil.getString(R.string.notification_content_template, pushEntities.size(), lastContent);
                }
            default:
                return pushEntity.content;
        }
    }

    /**
     * Counts the stored pushes of a chat conversation, and 1 for any other type. For a chat push
     * it expects a list to be stored under notificationId.
     */
    private int getMiPushNotifyCount(PushEntity pushEntity, int notificationId) {
        switch (getPushRedirectType(pushEntity.type)) {
            case 1:
                return mPushData.get(notificationId).size();
            default:
                return 1;
        }
    }

    /**
     * Builds the tap action as a broadcast to NotificationClickReceiver carrying the push. The
     * request code decides which PendingIntent is shared: with FLAG_UPDATE_CURRENT, a later push
     * of the same group overwrites the extras of the earlier one, so the tap opens the latest
     * push.
     */
    private PendingIntent getPendingIntent(PushEntity pushEntity, int notificationId) {
        Intent intent = new Intent(mContext, NotificationClickReceiver.class);
        intent.putExtra("pushEntity", pushEntity);
        int id;
        switch (getPushRedirectType(pushEntity.type)) {
            case 1:
                // Each conversation gets its own request code; for example notification id 100
                // gives 111.
                id = 11 + notificationId;
                break;
            case 2:
                id = 12;
                break;
            case 3:
                id = 13;
                break;
            case 4:
                id = 14;
                break;
            case 5:
                id = 15;
                break;
            case 6:
                id = 16;
                break;
            case 7:
                id = 17;
                break;
            case 8:
                id = 18;
                break;
            case 9:
                id = 19;
                break;
            default:
                // Types without a fixed code get a random one, so each such push keeps its own
                // PendingIntent and extras.
                id = UUID.randomUUID().hashCode();
                break;
        }
        return PendingIntent.getBroadcast(mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Groups raw push types into redirect types that pick title, channel, request code and storage
     * key. Any unlisted type, including 11002 and 11003, maps to 0.
     */
    public static int getPushRedirectType(int pushType) {
        switch (pushType) {
            case 2:
                return 1;
            case 1:
            case 3:
                return 2;
            case 4:
                return 3;
            case 10:
            case 10001:
            case 10002:
                return 4;
            case 11:
            case 11001:
                return 5;
            case 12001:
                return 6;
            case 13001:
            case 13002:
            case 13003:
                return 10;
            case 14001:
            case 14002:
            case 14003:
                return 11;
            case 16001:
            case 16002:
            case 16003:
            case 16004:
            case 16005:
            case 16006:
            case 16007:
            case 16008:
                return 12;
            case 17001:
                return 13;
            case 99997://客服消息
                return 7;
            case 99998://反馈结束
                return 8;
            case 99999://网址消息
                return 9;
        }
        return 0;
    }

    /**
     * Records the push under its mPushData key before the notification is built, since content,
     * title and actions are read back from the stored list.
     */
    private void saveData(int pushRedirectType, int notificationId, PushEntity pushEntity) {
        if (pushRedirectType == 1) {
            // Chat pushes are stored per conversation, keyed by notification id instead of by
            // type.
            pushRedirectType = notificationId;
        }
        ArrayList<PushEntity> pushEntities = mPushData.get(pushRedirectType);
        if (pushEntities == null) {
            // A withdrawal with nothing stored has nothing to remove, so no list is created.
            if (!pushEntity.iswd) {
                pushEntities = new ArrayList<>();
                pushEntities.add(pushEntity);
                mPushData.put(pushRedirectType, pushEntities);
            }
        } else {
            // A withdrawal removes the stored push whose messageid matches; if none matches, the
            // list is unchanged.
            if (pushEntity.iswd) {
                for (PushEntity entity : pushEntities) {
                    //删除被撤回的消息
                    if (pushEntity.messageid.equals(entity.messageid)) {
                        pushEntities.remove(entity);
                        // Stopping right after the removal ends the for-each before its iterator
                        // sees the modified list, which would otherwise throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
            } else {
                // A normal push is appended, so the last element is always the newest.
                pushEntities.add(pushEntity);
            }
        }
    }

    /**
     * Produces the Notification for one push when subscribed. State lives in the outer mPushData,
     * so saveData must run first and everything after reads the updated list.
     */
    private class NotificationGenerateOnSubscribe implements rx.Observable.OnSubscribe<Notification> {

        private final PushEntity mPushEntity;
        private final int mNotificationId;

        private NotificationGenerateOnSubscribe(PushEntity pushEntity, int notificationId) {
            this.mPushEntity = pushEntity;
            this.mNotificationId = notificationId;
        }

        @Override
        public void call(final Subscriber<? super Notification> subscriber) {
            // Must precede the title and content lookups; for a withdrawal this is the step that
            // removes the message from the list.
            saveData(getPushRedirectType(mPushEntity.type), mNotificationId, mPushEntity);
            final String title;
            // A withdrawal carries no usable session name, so the title, name and avatar are
            // copied from the first stored push of the conversation, or the title is empty when
            // nothing is left.
            if (mPushEntity.iswd) {
                if (mPushData.get(mNotificationId) != null
                        && mPushData.get(mNotificationId).size() > 0
                        && mPushData.get(mNotificationId).get(0).session != null) {
                    title = mPushData.get(mNotificationId).get(0).session.name;
                    mPushEntity.session.avatar = mPushData.get(mNotificationId).get(0).session.avatar;
                    mPushEntity.session.name = mPushData.get(mNotificationId).get(0).session.name;
                } else {
                    title = "";
                }
            } else {
                // Ordinary pushes get a title from their redirect type.
                title = getPushTitle(mPushEntity);
            }
            final String content = getPushContent(mPushEntity, mNotificationId);
            final PendingIntent pendingIntent = getPendingIntent(mPushEntity, mNotificationId);
            switch (getPushRedirectType(mPushEntity.type)) {
                case 0:
                case 9:
                    generateNotify(subscriber, title, content, pendingIntent, "其他", "channel_other");
                    break;
                case 1:
                    // Empty content means the conversation has no stored messages left, for
                    // example after the only message was withdrawn; the notification is cancelled
                    // and onError(null) tells showNotification to post nothing.
                    if (TextUtils.isEmpty(content)) {
                        clearNotification(1, mPushEntity.session.id.hashCode());
                        subscriber.onError(null);
                    } else {
                        if (mPushEntity.session != null) {
                            // Both actions read the session of the first stored push, so they are
                            // built only on this branch, where content is non-empty and the list
                            // therefore has at least one entry.
                            final NotificationCompat.Action replyAction = generateReplyAction();
                            final NotificationCompat.Action MakeReadAction = generateMakeReadAction();
                            // For a withdrawal the avatar comes from the first stored push, since
                            // the withdrawal push itself has no session of its own.
                            PushEntity entity = mPushEntity.iswd ? mPushData.get(mNotificationId).get(0) : mPushEntity;
                            // The avatar loads asynchronously; a loaded bitmap becomes the
                            // notification's large icon, and a load failure still posts the same
                            // notification without it, so a chat push is never lost to a bad
                            // avatar.
                            ImageLoader.loadCircleImage(mContext, entity.session.avatar)
                                       .subscribe(new SimpleSubscriber<Bitmap>() {
                                           @Override
                                           public void onNext(Bitmap bitmap) {
                                               subscriber.onNext(NotificationUtil.generateNotifyBuilder(mContext,
                                                                                                        bitmap,
                                                                                                        title,
                                                                                                        content,
                                                                                                        pendingIntent,
                                                                                                        "channel_chat",
                                                                                                        "聊天消息",
                                                                                                        replyAction,
                                                                                                        MakeReadAction)
                                                                                 .build());
                                               subscriber.onCompleted();
                                           }

                                           @Override
                                           public void onError(Throwable e) {
                                               subscriber.onNext(NotificationUtil.generateNotifyBuilder(mContext,
                                                                                                        title,
                                                                                                        content,
                                                                                                        pendingIntent,
                                                                                                        "channel_chat",
                                                                                                        "聊天消息",
                                                                                                        replyAction,
                                                                                                        MakeReadAction)
                                                                                 .build());
                                               subscriber.onCompleted();
                                           }
                                       });
                        } else {
                            // A chat redirect without a session posts on the knowledge-center
                            // channel with no reply or mark-read actions.
                            generateNotify(subscriber, title, content, pendingIntent, "知识中心消息", "channel_knowledge_center");
                        }
                    }
                    break;
                case 2:
                    generateNotify(subscriber, title, content, pendingIntent, "动态消息", "channel_post");
                    break;
                case 3:
                    generateNotify(subscriber, title, content, pendingIntent, "系统消息", "channel_system");
                    break;
                case 4:
                    generateNotify(subscriber, title, content, pendingIntent, "任务消息", "channel_task");
                    break;
                case 5:
                    generateNotify(subscriber, title, content, pendingIntent, "日程消息", "channel_schedule");
                    break;
                case 6:
                    generateNotify(subscriber, title, content, pendingIntent, "知识中心消息", "channel_knowledge_center");
                    break;
                case 7:
                case 8:
                    // Support-chat replies (7) and feedback results (8) share one channel.
                    generateNotify(subscriber, title, content, pendingIntent, "客服消息", "channel_kf5_chat");
                    break;
                default:
                    // Redirect types 10 to 13 reach this branch and pass an empty channel name and
                    // id.
                    generateNotify(subscriber, title, content, pendingIntent, "", "");
                    break;
            }
        }

        /**
         * Inline reply action, built only on API 24 (N) and later; returns null before that. The
         * reply text is read back under "key_reply".
         */
        private NotificationCompat.Action generateReplyAction() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RemoteInput remoteInput = new RemoteInput.Builder("key_reply")
                        .setLabel(mContext.getString(R.string.reply))
                        .build();
                Intent msgHeardIntent = new Intent(mContext, ReplyMessageReceiver.class);
                // The receiver gets the notification id and the conversation's session so it can
                // reply and then update or cancel this notification.
                msgHeardIntent.putExtra("notification_id", mNotificationId);
                msgHeardIntent.putExtra("session", mPushData.get(mNotificationId).get(0).session);
                // Request code mNotificationId keeps one reply intent per conversation. The
                // mark-read intent uses the same code but a different receiver component, so the
                // two never replace each other; FLAG_ONE_SHOT lets each be sent only once.
                PendingIntent msgHeardPendingIntent = PendingIntent.getBroadcast(mContext,
                        mNotificationId,
                        msgHeardIntent,
                        PendingIntent.FLAG_ONE_SHOT);
                return new NotificationCompat.Action.Builder(mNotificationId,
                        mContext.getString(R.string.reply),
                        msgHeardPendingIntent)
                        .addRemoteInput(remoteInput)
                        .build();
            }
            return null;
        }

        /**
         * Mark-as-read action, built only on API 23 (M) and later, otherwise null. Like the reply
         * action, it carries the notification id and the first stored push's session.
         */
        private NotificationCompat.Action generateMakeReadAction() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent msgHeardIntent = new Intent(mContext, MakeReadReceiver.class);
                msgHeardIntent.putExtra("notification_id", mNotificationId);
                msgHeardIntent.putExtra("session", mPushData.get(mNotificationId).get(0).session);
                PendingIntent msgHeardPendingIntent = PendingIntent.getBroadcast(mContext,
                        mNotificationId,
                        msgHeardIntent,
                        PendingIntent.FLAG_ONE_SHOT);
                return new NotificationCompat.Action.Builder(mNotificationId,
                        mContext.getString(R.string.make_read),
                        msgHeardPendingIntent
                ).build();
            }
            return null;
        }

        /**
         * Shared path for non-avatar notifications: builds from NotificationUtil with the given
         * channel, emits it once and completes. Every caller in this class passes no actions, so
         * the varargs array is empty.
         */
        private void generateNotify(Subscriber<? super Notification> subscriber,
                                    final String title,
                                    final String content,
                                    final PendingIntent pendingIntent,
                                    String channelName,
                                    String channelId,
                                    NotificationCompat.Action... actions) {
            // NotificationUtil takes the channel id before the channel name, the reverse of this
            // method's parameters.
            subscriber.onNext(NotificationUtil.generateNotifyBuilder(mContext,
                                                                     title,
                                                                     content,
                                                                     pendingIntent,
                                                                     channelId,
                                                                     channelName,
                                                                     actions)
                                             .build());
            subscriber.onCompleted();
        }
    }
}
