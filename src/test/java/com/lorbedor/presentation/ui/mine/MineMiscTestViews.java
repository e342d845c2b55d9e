package com.lorbedor.presentation.ui.mine;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Map;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Hands a mine, search or attachment presenter a recorded view and runs the schedulers at once.
 */
public final class MineMiscTestViews {

    private MineMiscTestViews() {
    }

    /**
     * setView keeps the view before it refuses one that is not a screen class.
     */
    public static <V extends IBaseView> TaskViewRecorder attach(BasePresenter<V> presenter, Class<V> viewType) {
        TaskViewRecorder.immediateSchedulers();
        TaskViewRecorder recorder = new TaskViewRecorder();
        try {
            presenter.setView(TaskViewRecorder.create(viewType, recorder));
        } catch (RuntimeException notAScreen) {
            // the recorded view is kept all the same
        }
        return recorder;
    }

    public static <R> R fake(Class<R> type, AppsFlowFakes fakes) {
        return AppsFlowFakes.repository(type, fakes);
    }

    /**
     * Puts the running app's component behind one that answers the named members (repositories,
     * data sources, managers) with the values given and hands every other call to the app's own,
     * so a screen built from the app's start reaches the fakes through its usual graph.
     */
    public static void swapInApp(final Map<String, Object> members) throws Exception {
        LorbedorApp app = LorbedorApp.getInstance();
        final ApplicationComponent own = app.getApplicationComponent();
        Object swapped = Proxy.newProxyInstance(ApplicationComponent.class.getClassLoader(), new Class[]{ApplicationComponent.class},
                (proxy, method, args) -> {
                    if ((args == null || args.length == 0) && members.containsKey(method.getName())) {
                        return members.get(method.getName());
                    }
                    try {
                        return method.invoke(own, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        Field component = LorbedorApp.class.getDeclaredField("mApplicationComponent");
        component.setAccessible(true);
        component.set(app, swapped);
    }

    /**
     * For a screen under test: work sent to the io scheduler runs at once, while timers and the
     * main looper stay as the app has them (a screen's periodic timers would never end at once).
     */
    public static void ioAtOnce() {
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        // The main-thread scheduler is kept once made, so an earlier test's hook would stay.
        AndroidSchedulers.reset();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    /**
     * After a screen test: the hooks and the kept main-thread scheduler are dropped, so a later
     * test's hooks apply (a presenter test that blocks on its result needs its own main thread).
     */
    public static void dropSchedulers() {
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }
}
