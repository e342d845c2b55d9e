package com.lorbedor.presentation.ui.task.presenter;

import android.content.Context;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * A task screen for presenter tests: any view interface, answering with plain defaults and
 * keeping the calls it got with their arguments. Also makes the io and main schedulers run at
 * once.
 */
public final class TaskViewRecorder implements InvocationHandler {

    public final List<String> calls = new ArrayList<>();
    private final List<Object[]> mArgs = new ArrayList<>();

    public static <V> V create(Class<V> viewType, TaskViewRecorder recorder) {
        return viewType.cast(Proxy.newProxyInstance(viewType.getClassLoader(), new Class[]{viewType}, recorder));
    }

    /**
     * Hands the presenter a recorded view. setView keeps the view before it refuses one that is
     * not a screen class, so the recorder stays attached.
     */
    public static <V extends IBaseView> void attach(BasePresenter<V> presenter, Class<V> viewType, TaskViewRecorder recorder) {
        try {
            presenter.setView(create(viewType, recorder));
        } catch (RuntimeException notAScreen) {
            // the recorded view is kept all the same
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] a) {
        if (method.getDeclaringClass() == Object.class) {
            return "equals".equals(method.getName()) ? proxy == a[0] : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : "view";
        }
        calls.add(method.getName());
        mArgs.add(a == null ? new Object[0] : a);
        Class<?> r = method.getReturnType();
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == long.class) return 0L;
        if (r == float.class) return 0f;
        if (r == double.class) return 0d;
        if (Context.class.isAssignableFrom(r)) return RuntimeEnvironment.getApplication();
        return null;
    }

    /** Arguments of the last call of that name, or null when it never came. */
    public Object[] argsOf(String name) {
        int i = calls.lastIndexOf(name);
        return i < 0 ? null : mArgs.get(i);
    }

    public static void immediateSchedulers() {
        final Func1<Scheduler, Scheduler> immediate = new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        };
        RxJavaHooks.setOnIOScheduler(immediate);
        RxJavaHooks.setOnComputationScheduler(immediate);
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers keeps the main scheduler it first made: ask again under this hook.
        AndroidSchedulers.reset();
    }
}
