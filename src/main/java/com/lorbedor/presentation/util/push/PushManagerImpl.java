/*
 * Chooses and connects one push channel, turns its token or registration id into a device alias,
 * and reports that alias to the server. connect picks the channel from the last successful type
 * saved in preferences, or else from the ROM name. Each channel's callback posts
 * EventPushConnectionChanged, whose handler stores the channel code in mRegisterPushType and calls
 * setAlias. A true EventSetAliasChanged persists the channel, sends the device record through
 * mOauthRepository and then posts EventPushRegisterSuccess. Channel codes are 1 for the
 * connectMdSocket fallback, 2 for FCM, 3 and 6 for MiPush, 4 for HMS and 5 for vivo. init must run
 * first so that both subscribers receive events.
 */
package com.lorbedor.presentation.util.push;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.constant.ThirdPartyConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.push.hw.HwPushUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.SystemUtil;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Func2;

public class PushManagerImpl implements IPushManager {
    private static final String TAG = "PushManagerImpl";

    private static boolean isFirstRegister = true;

    private final Application mApp;
    private final GlobalEntity mGlobalEntity;
    private final IOauthRepository mOauthRepository;
    private final INetworkManager mNetworkManager;
    private final IResUtil mResUtil;

    /**
     * Alias last produced by getAlias or setAlias; it is sent to the server as the device id and
     * removed from MiPush on disconnect.
     */
    private String mCurrentAlias;

    /**
     * connectMiPush sets this only to true; it decides whether a MiPush connection is recorded as
     * code 3 or code 6.
     */
    private boolean mIsMiNotify;
    /**
     * Becomes true only through EventSetAliasChanged(true); while it is true, connect and setAlias
     * return at once. init, destroy, disconnect and failed connections reset it.
     */
    private boolean mIsAliasSet;
    /**
     * Counts setAlias attempts since the last reset; the cap of MAX_RETRY_TIMES stops a channel
     * that keeps reporting false after five tries.
     */
    private int mAliasSetRetryTimes;

    private static final String Umeng_Type = "Umeng_Push";

    private PushClient mVivoPushClient;

    /**
     * Serves both as the cap on alias attempts and as the number of retries for the device
     * request.
     */
    private static final int MAX_RETRY_TIMES = 5;

    public PushManagerImpl(Application app,
                           GlobalEntity globalEntity,
                           IOauthRepository repository,
                           INetworkManager networkManager,
                           IResUtil resUtil) {
        mApp = app;
        mGlobalEntity = globalEntity;
        mOauthRepository = repository;
        mNetworkManager = networkManager;
        mResUtil = resUtil;
    }

    @Override
    public boolean isAliasSet() {
        return mIsAliasSet;
    }

    @Override
    public void init() {
        // Guarded so that repeated init calls register this subscriber only once; init also
        // restarts the alias state.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
        mIsAliasSet = false;
        mAliasSetRetryTimes = 0;
    }

    @Override
    public void destroy() {
        MDEventBus.getBus().unregister(this);
        mIsAliasSet = false;
        mAliasSetRetryTimes = 0;
    }

    @Override
    public void connect() {
        if (!mNetworkManager.isAvailable()) {
            // Without network, the failure goes out as a connection event with channel -1, and the
            // handler turns it into an alias-state reset.
            MDEventBus.getBus().post(new EventPushConnectionChanged(false, mResUtil.getString(R.string.no_network), -1));
            return;
        }
        // Registration needs a session: a non-null token and a current user whose isNull() is
        // false.
        if (mGlobalEntity.getToken() == null || mGlobalEntity.getCurUser().isNull()) {
            return;
        }

        if (mIsAliasSet) {
            return;
        }

        // Resumes the channel that last finished alias registration, as saved by
        // onEventSetAliasChanged or connectMdSocket. A stored 0 or any unlisted value falls
        // through to the ROM-based default; a stored 1 registers nothing.
        int lastRegisterPushType = getPreferManager().get("last_register_success_notify_type", 0);
        switch (lastRegisterPushType) {
            case 1:
                return;
            case 2: {
                connectFCMPush();
                return;
            }
            case 3:
                connectMiPush(true);
                return;
            case 4:
                connectHWPush();
                return;
            case 5:
                connectVivoPush();
                return;
            // A saved 6 goes through connectMiPush(false), which runs registerDefault, and then
            // records 1 whichever channel that picked. A vendor channel that later confirms its
            // alias overwrites the 1 in onEventSetAliasChanged.
            case 6:
                connectMiPush(false);
                getPreferManager().put("last_register_success_notify_type", 1);
                return;
            default:
                registerDefault();
        }
    }

    private void registerDefault() {
        // Maps the ROM name to its vendor channel: emui to HMS, miui to MiPush, and vivo to vivo
        // push only when OemTypeEnumBiz.isLorbeDor() holds. Every other case uses connectMdSocket.
        switch (SystemUtil.getPushRomName()) {
            case "emui":
                connectHWPush();
                break;
            case "miui":
                connectMiPush(true);
                break;
            case "vivo": {
                if (OemTypeEnumBiz.isLorbeDor()) {
                    connectVivoPush();
                }
                else {
                    connectMdSocket();
                }
                break;
            }
            default:
                connectMdSocket();
                break;
        }
    }

    private void connectDefault() {
    }

    private void connectMdSocket() {
        // disconnect runs before mRegisterPushType changes, so it tears down whichever vendor
        // channel was active. Code 1 is then saved under both preference keys without any alias
        // event.
        disconnect();
        mRegisterPushType = 1;
        PreferenceManagerImpl.getInstance(mApp, null).put("push_register_type1", mRegisterPushType);
        getPreferManager().put("last_register_success_notify_type", mRegisterPushType);
    }

    @Override
    public void registerChinaDefault() {
        // Uses the same ROM mapping as registerDefault but has no connectMdSocket fallback, so on
        // other ROMs, or on vivo without isLorbeDor, nothing is connected or recorded.
        switch (SystemUtil.getPushRomName()) {
            case "emui":
                connectHWPush();
                break;
            case "miui":
                connectMiPush(true);
                break;
            case "vivo":
                if (OemTypeEnumBiz.isLorbeDor()) {
                    connectVivoPush();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void connectFCMPush() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // Both failure and success report channel 2; the token is kept in
                        // mFcmToken so that getAlias and disconnectFCMPush can use it.
                        if (!task.isSuccessful()) {
                            L.w("push", "fcm注册失败:" + task.getException());
                            MDEventBus.getBus().post(new EventPushConnectionChanged(false, null, 2));
                            return;
                        }
                        try {
                            // 获取实例id令牌
                            mFcmToken = task.getResult().getToken();
                            MDEventBus.getBus().post(new EventPushConnectionChanged(true, null, 2));
                            L.d("push", "fcm注册成功token:" + mFcmToken);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private String mFcmToken;

    public PreferenceManagerImpl getPreferManager() {
        // A fresh lookup on every call; this store holds push_register_type1 and
        // last_register_success_notify_type.
        return PreferenceManagerImpl.getInstance(mApp, null);
    }

    private void disconnectVivoPush() {
        getVivoPushClient().turnOffPush(state -> {

        });
    }

    @Override
    public void connectVivoPush() {
        // Devices without vivo push support go through connectMiPush(false) to registerDefault.
        if (!getVivoPushClient().isSupport()) {
            connectMiPush(false);
            return;
        }
        // Every callback state is treated as a successful connection on channel 5; the state value
        // is only logged.
        getVivoPushClient().turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                L.d("vivo注册成功：" + state);
                MDEventBus.getBus().post(new EventPushConnectionChanged(true, null, 5));
            }
        });
    }

    public PushClient getVivoPushClient() {
        // Fetches the vivo client on first use and reuses it afterwards.
        if (mVivoPushClient == null) {
            mVivoPushClient = PushClient.getInstance(mApp);
        }
        return mVivoPushClient;
    }

    private void disconnectUmengPush() {
    }

    /**
     * Code of the channel in use; it stays 0 until a connection event or connectMdSocket sets it.
     * It selects the branches in disconnect, getAlias, setAlias and the device request.
     */
    private int mRegisterPushType;

    @Override
    public void connectMiPush(boolean isNotify) {
        // With false, no MiPush registration happens here; control passes to the ROM-based
        // registerDefault instead.
        if (!isNotify) {
            registerDefault();
            return;
        }
        mIsMiNotify = isNotify;
        // Registration runs on a new thread, so this method returns before MiPush answers.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MiPushClient.registerPush(mApp, ThirdPartyConstant.XIAOMI_APP_ID, ThirdPartyConstant.XIAOMI_APP_KEY);
                L.d("push", "开始注册小米推送");
            }
        }).start();
    }

    /**
     * Static, so the HMS token outlives any instance; it is set when HMS returns a non-empty token
     * and cleared by disconnectHWPush.
     */
    public static String HWPushToken;

    @Override
    public void connectHWPush() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Prepares a Looper for this worker thread before the HMS call and enters it
                // afterwards, so the thread keeps processing messages after the token request.
                Looper.prepare();
                try {
                    String token = "";

                    String appId = HwPushUtils.getCurrentHwAppId();
                    L.d("hms 当前 app id:" + appId);
                    token = HmsInstanceId.getInstance(LorbedorApp.getContext()).getToken(appId, "HCM");
                    L.i("hms get token: " + token);
                    // An empty token posts nothing, so no connection event follows; an
                    // ApiException is only logged.
                    if (!TextUtils.isEmpty(token)) {
                        PushManagerImpl.HWPushToken = token;
                        MDEventBus.getBus().post(new EventPushConnectionChanged(true, null, 4));
                    }

                }
                catch (ApiException e) {
                    L.e("hms get token failed, " + e);
                }
                Looper.loop();
            }
        }).start();

    }

    @Override
    public void disconnect() {
        // Codes 0 and 1 have nothing to tear down; vivo also deletes any FCM token.
        switch (mRegisterPushType) {
            case 4:
                disconnectHWPush();
                break;
            case 2:
                disconnectFCMPush();
                break;
            case 3:
            case 6:
                disconnectMiPush();
                break;
            case 5:
                disconnectVivoPush();
                disconnectFCMPush();
                break;
        }
        // Alias state is reset for every channel, so the next connect registers again.
        mIsAliasSet = false;
        mAliasSetRetryTimes = 0;
        mPushRegisterStatus = RegisterStatus.Unregist;
    }

    private void disconnectFCMPush() {
        try {
            // On IOException the stack trace is printed and mFcmToken keeps its value.
            FirebaseInstanceId.getInstance().deleteToken(mFcmToken, "fcm");
            mFcmToken = null;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void disconnectMiPush() {
        L.d("push", "小米推送 连接断开");
        // The alias is unset before unregistering, using the value setAlias last stored in
        // mCurrentAlias.
        MiPushClient.unsetAlias(mApp, mCurrentAlias, null);
        MiPushClient.unregisterPush(mApp);
    }

    private void disconnectHWPush() {
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(HWPushToken)) {
                    try {
                        String appId = HwPushUtils.getCurrentHwAppId();
                        HmsInstanceId.getInstance(LorbedorApp.getContext()).deleteToken(appId, "HCM");
                        L.i("hms token deleted successfully");
                    }
                    catch (ApiException e) {
                        L.e("hms deleteToken failed." + e);
                    }
                }
            }
        }.start();
        HWPushToken = null;
    }

    /**
     * Source-retained int codes stored in mPushRegisterStatus: 0 after disconnect, 2 after a
     * successful connection event and 3 after a failed one.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegisterStatus {
        int Unregist = 0;
        int Registering = 1;
        int RegisterSuccess = 2;
        int RegisterFaile = 3;
        int RegisterUnKnown = 4;
    }

    @Override
    public void clearNotifications() {
        // Clears only notifications shown through MiPush, whichever channel is active.
        MiPushClient.clearNotification(mApp);
    }

    /**
     * 特殊情况下需要定制 一些第三方的推送token/alias 都可以单独
     */
    @Override
    public String getAlias() {
        // HMS (4) and FCM (2) use their raw token as the alias and set mCurrentAlias. Other
        // channels build the alias from a registration id, falling back to the IMEI and then to
        // the session token.
        String alisa = "";
        if (mRegisterPushType == 4) {
            alisa = HWPushToken;
            LorbedorApp.getInstance().getApplicationComponent()
                    .preferenceManager().uPut("push_device", alisa);
            mCurrentAlias = alisa;
            return alisa;
        }
        if (mRegisterPushType == 2) {
            alisa = mFcmToken;
            LorbedorApp.getInstance().getApplicationComponent()
                    .preferenceManager().uPut("push_device", alisa);
            mCurrentAlias = alisa;
            return alisa;
        }

        if (mRegisterPushType == 3
                || mRegisterPushType == 6) {
            alisa = MiPushClient.getRegId(mApp);
        }
        else if (mRegisterPushType == 5) {
            alisa = getVivoPushClient().getRegId();
            L.d("vivo推送regid：" + getVivoPushClient().getRegId());
        }

        if (TextUtils.isEmpty(alisa)) {
            alisa = SystemUtil.getIMEI(mApp);

            if (TextUtils.isEmpty(alisa)) {
                alisa = mGlobalEntity.getToken();
            }
        }
        // For example, id abc, MAC AA:BB and contact id x-y give abc_1AA:BB, then abc_1AABB, then
        // abc_1AABB_3x-y and finally abc_1AABB_3xy. Each replace strips colons or hyphens from the
        // whole string, not only from the appended part.
        String mac = SystemUtil.getMacAddress(mApp);
        if (!TextUtils.isEmpty(mac)) {
            alisa = alisa + "_1" + mac;
            alisa = alisa.replace(":", "");
        }
        if (!TextUtils.isEmpty(mGlobalEntity.getCurUser().contactId)) {
            alisa = alisa + "_3" + mGlobalEntity.getCurUser().contactId;
            alisa = alisa.replace("-", "");
        }
        // The 40-character cap applies only to MiPush, which is cut to 40, and to vivo, which
        // first drops every underscore and is cut only if still longer. For code 1 a long alias is
        // kept whole. Example: a 44-character vivo alias with two underscores shrinks to 42, then
        // is cut to 40.
        if (alisa.length() > 40) {
            if (mRegisterPushType == 3 ||
                    mRegisterPushType == 6) {
                alisa = alisa.substring(0, 40);
            }
            else if (mRegisterPushType == 5) {
                alisa = alisa.replace("_", "");
                if (alisa.length() > 40) {
                    alisa = alisa.substring(0, 40);
                }
            }
        }
        // Saved under push_device on the built-alias path, as on the HMS and FCM paths, so the
        // stored value always matches the latest call.
        LorbedorApp.getInstance().getApplicationComponent()
                .preferenceManager().uPut("push_device", alisa);
        return alisa;
    }

    /**
     * Static, so every instance shares one status, written with RegisterStatus codes.
     */
    private static int mPushRegisterStatus;

    @Override
    @Subscribe
    public void onEventPushConnectionChanged(EventPushConnectionChanged event) {
        L.i("push: connect " + event.isConnected + "   msg:" + event.errorMsg + " 推送渠道：" + mRegisterPushType);
        if (event.isConnected) {
            //小米特殊处理 有可能是小米推送
            if (event.pushType == 3) {
                // Code 3 from the connection event becomes 3 or 6 depending on mIsMiNotify, so
                // later steps can tell which MiPush mode connected.
                if (mIsMiNotify) {
                    mRegisterPushType = 3;
                }
                else {
                    mRegisterPushType = 6;
                }
            }
            else {
                mRegisterPushType = event.pushType;
            }
            // setAlias may return early when an alias is already set or the session is missing,
            // but the status still becomes RegisterSuccess.
            setAlias();
            mPushRegisterStatus = RegisterStatus.RegisterSuccess;

        }
        else {
            // Any failure, including the no-network event with -1, clears the alias flag and retry
            // count, while mRegisterPushType keeps its last value.
            mIsAliasSet = false;
            mAliasSetRetryTimes = 0;
            mPushRegisterStatus = RegisterStatus.RegisterFaile;
        }
    }

    @Override
    @Subscribe
    public void onEventSetAliasChanged(EventSetAliasChanged event) {
        L.i("push: alias set " + event.isSet + "注册渠道为:" + mRegisterPushType + "注册alias：" + mCurrentAlias);
        // The event value replaces the flag, so a false after a success switches it off again and
        // leads to another setAlias attempt.
        mIsAliasSet = event.isSet;
        if (mIsAliasSet) {
            // Saving the channel only after the alias is confirmed makes the next connect resume
            // this channel.
            PreferenceManagerImpl.getInstance(mApp, null).put("push_register_type1", mRegisterPushType);
            getPreferManager().put("last_register_success_notify_type", mRegisterPushType);
            String os = SystemUtil.getOS(mApp);

            String language = "zh-Hans";
            // Setting 0 follows the system language, 1 to 3 map to fixed tags, and any other value
            // keeps zh-Hans.
            switch (PreferenceManagerImpl.getInstance(mApp.getApplicationContext(), mGlobalEntity).get("key_language", 0)) {
                case 0:
                    language = LanguageUtil.getRnSystemLanguageLang();
                    break;
                case 1:
                    language = "zh-Hans";
                    break;
                case 2:
                    language = "zh-Hant";
                    break;
                case 3:
                    language = "en";
                    break;
            }

            // os becomes unknown for MiPush code 6; source is 4 for FCM, 3 for vivo and 0
            // otherwise.
            if (mRegisterPushType == 6) {
                os = "unknown";
            }
            int source = 0;
            if (mRegisterPushType == 2) {
                source = 4;
            }
            else if (mRegisterPushType == 5) {
                source = 3;
            }

            // Sends the alias, os, app version, language, notify type and both source values.
            // retryWhen pairs each error with 1 to 5, allowing up to five resubscriptions; when
            // the range runs out, the retry stream completes instead of emitting the last error.
            mOauthRepository.device(mCurrentAlias, os, PackageUtil.getVersionName(mApp.getApplicationContext()), language, getRegisterNotifyType(), source, getSource())
                    .compose(RxUtil.applyAsySchedulers())
                    .retryWhen(observable -> observable.zipWith(Observable.range(1, MAX_RETRY_TIMES), new Func2<Throwable, Integer, Object>() {
                        @Override
                        public Object call(Throwable throwable, Integer i) {
                            return i;
                        }
                    }))
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean success) {
                            // Only a true response posts EventPushRegisterSuccess; false is
                            // ignored.
                            if (success) {
                                MDEventBus.getBus().post(new EventPushRegisterSuccess());
                            }
                        }
                    });
        }
        else {
            // A false alias result triggers another setAlias, bounded by mAliasSetRetryTimes.
            setAlias();
        }
    }

    public int getSource() {
        // Returns 5 for the isXyzg build and 0 otherwise; it is passed as the last device
        // argument.
        if (OemTypeEnumBiz.isXyzg()) {
            return 5;
        }
        return 0;
    }

    /**
     * Returns 0 when the channel in use is FCM or the vendor channel native to the ROM, and 1
     * otherwise. Examples: on miui, code 3 gives 0 but code 6 gives 1; on emui, code 1 gives 1.
     */
    public int getRegisterNotifyType() {
        // fcm 特殊处理
        if (mRegisterPushType == 2) {
            return 0;
        }
        int pushType = 1;
        switch (SystemUtil.getPushRomName()) {
            case "emui":
                if (mRegisterPushType == 4) {
                    pushType = 0;
                }
                break;
            case "miui":
                if (mRegisterPushType == 3) {
                    pushType = 0;
                }
                break;
            case "vivo":
                if (mRegisterPushType == 5) {
                    pushType = 0;
                }
                break;
            default:
                if (mRegisterPushType == 2) {
                    pushType = 0;
                }
                break;

        }
        return pushType;
    }

    @Override
    public void connectUmengPush() {

    }

    private void setAlias() {
        // Skips when an alias is already confirmed or no session exists; an empty alias also stops
        // here without counting an attempt.
        if (isAliasSet() || mGlobalEntity.getToken() == null || mGlobalEntity.getCurUser().isNull()) {
            return;
        }

        String alias = getAlias();
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        // Only attempts that reach a channel are counted; after five, further calls do nothing
        // until init, destroy, disconnect or a failed connection resets the count.
        if (mAliasSetRetryTimes >= MAX_RETRY_TIMES) {
            return;
        }
        mAliasSetRetryTimes++;
        switch (mRegisterPushType) {
            // FCM and HMS report success at once, without any binding call.
            case 2: {
                MDEventBus.getBus().post(new EventSetAliasChanged(true));
                break;
            }
            case 4:
                MDEventBus.getBus().post(new EventSetAliasChanged(true));
                break;
            case 5: {
                getVivoPushClient().bindAlias(alias, new IPushActionListener() {
                    @Override
                    public void onStateChanged(int i) {
                        L.d("vivo bindAlias:" + i);
                        // vivo states 30001 and 30002 post nothing, leaving the alias unset and
                        // starting no retry; every other state counts as success.
                        if (i == 30001 || i == 30002) {
                            return;
                        }
                        MDEventBus.getBus().post(new EventSetAliasChanged(true));

                    }
                });
                break;
            }
            case 3:
            case 6: {
                // MiPush gets the alias with no callback, and no EventSetAliasChanged is posted
                // here.
                MiPushClient.setAlias(mApp, alias, null);
                break;
            }
        }
        mCurrentAlias = alias;
    }
}
