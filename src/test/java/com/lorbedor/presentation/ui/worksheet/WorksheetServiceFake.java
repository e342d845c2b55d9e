package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.worksheet.impl.WorksheetRepositoryImpl;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.res.ResUtilImpl;
import com.lorbedor.presentation.util.toast.IToastor;
import com.lorbedor.presentation.util.toast.ToastorImpl;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import java.lang.reflect.Proxy;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * For the worksheet presenter tests: the app's WorksheetViewData over its WorksheetRepositoryImpl,
 * signed in with token "t-1", where each service that ApiServiceProxy hands out (IWorksheetService
 * and the others) answers from {@link #service} by method name; and a UtilComponent with the app's
 * resources, toasts and preferences for user "a1"; and schedulers that run at once.
 */
public final class WorksheetServiceFake {

    public final AppsFlowFakes service = new AppsFlowFakes();

    private final GlobalEntity mSignedIn = new GlobalEntity() {
        @Override
        public String getToken() {
            return "t-1";
        }

        @Override
        public CurUser getCurUser() {
            CurUser me = new CurUser();
            me.contactId = "a1";
            return me;
        }
    };

    public WorksheetViewData viewData() {
        ApiServiceProxy proxy = new ApiServiceProxy(null, null) {
            @Override
            public <T> T getProxy(Class<T> serviceClass) {
                return AppsFlowFakes.repository(serviceClass, service);
            }
        };
        return new WorksheetViewData(new WorksheetRepositoryImpl(proxy, mSignedIn), null, mSignedIn);
    }

    /** Arguments of the last service call of that name (the token first), or null. */
    public Object[] sent(String name) {
        List<Object[]> all = service.argsOfAll(name);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public UtilComponent util() {
        final IResUtil res = new ResUtilImpl(RuntimeEnvironment.getApplication());
        final IToastor toastor = new ToastorImpl(RuntimeEnvironment.getApplication());
        final IPreferenceManager preferences = new PreferenceManagerImpl(RuntimeEnvironment.getApplication(), mSignedIn);
        return (UtilComponent) Proxy.newProxyInstance(UtilComponent.class.getClassLoader(), new Class[]{UtilComponent.class},
                (proxy, method, args) -> method.getReturnType() == IResUtil.class ? res
                        : method.getReturnType() == IToastor.class ? toastor
                        : method.getReturnType() == IPreferenceManager.class ? preferences : null);
    }

    /**
     * Makes the io and main schedulers run at once. AndroidSchedulers keeps the main scheduler it
     * first made, so it is made again under the hook here and again after {@link #resetSchedulers}.
     */
    public static void immediateSchedulers() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        AndroidSchedulers.reset();
    }

    /** Gives the schedulers, which are global, back to the tests that follow as they were. */
    public static void resetSchedulers() {
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }
}
