package com.lorbedor.presentation.ui.chat;

import android.content.Context;

import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.socket.ISocketManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * For the chat and inbox presenter tests: any interface (a view, a repository, a data source, the
 * socket manager) that keeps the calls it gets and answers them as told, else with plain
 * defaults. Also makes the io and main schedulers run at once.
 */
public final class FakeCalls implements InvocationHandler {

    public interface Answer {
        Object answer(Object[] args);
    }

    public final List<String> calls = new ArrayList<>();
    private final List<Object[]> mArgs = new ArrayList<>();
    private final Map<String, Answer> mAnswers = new HashMap<>();

    public FakeCalls on(String method, Answer answer) {
        mAnswers.put(method, answer);
        return this;
    }

    public <V> V as(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, this));
    }

    @Override
    public synchronized Object invoke(Object proxy, Method method, Object[] a) {
        if (method.getDeclaringClass() == Object.class) {
            return "equals".equals(method.getName()) ? proxy == a[0] : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : "fake";
        }
        Object[] args = a == null ? new Object[0] : a;
        calls.add(method.getName());
        mArgs.add(args);
        Answer answer = mAnswers.get(method.getName());
        if (answer != null) return answer.answer(args);
        Class<?> r = method.getReturnType();
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == long.class) return 0L;
        if (Context.class.isAssignableFrom(r)) return RuntimeEnvironment.getApplication();
        return null;
    }

    /** Arguments of the last call of that name, or null when it never came. */
    public synchronized Object[] argsOf(String name) {
        int i = calls.lastIndexOf(name);
        return i < 0 ? null : mArgs.get(i);
    }

    public synchronized int count(String name) {
        int n = 0;
        for (String c : calls) if (c.equals(name)) n++;
        return n;
    }

    /** A util component whose socket manager is the one given. */
    public static UtilComponent util(final ISocketManager socketManager) {
        return new FakeCalls().on("socketManager", new Answer() {
            @Override
            public Object answer(Object[] args) {
                return socketManager;
            }
        }).as(UtilComponent.class);
    }

    /** Hands a presenter its view as the screens do, without the screen classes. */
    public static void attach(BasePresenter<?> presenter, Object view) throws Exception {
        Field field = BasePresenter.class.getDeclaredField("mView");
        field.setAccessible(true);
        field.set(presenter, view);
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
    }
}
