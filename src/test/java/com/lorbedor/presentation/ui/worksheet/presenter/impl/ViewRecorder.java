/*
 * Stands in for a presenter's view: create builds a java.lang.reflect.Proxy that implements one
 * view interface and sends every call to this handler. invoke records each view call in calls and
 * args at the same index and answers with a zero, false, the Robolectric application or null, so
 * presenters run without a real screen. Tests read the record back through calls, argsOf or
 * toString. immediateSchedulers swaps RxJava's io scheduler and RxAndroid's main-thread scheduler
 * for Schedulers.immediate(), so work a presenter schedules on them runs on the calling thread
 * before the call returns.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.content.Context;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * A presenter's view for tests: any view interface, answering with plain defaults and keeping
 * the calls it got. Also makes the io and main schedulers run at once.
 */
final class ViewRecorder implements InvocationHandler {

    /**
     * Method names in call order; args holds the matching argument array at the same index, so the
     * two lists always have the same length.
     */
    final List<String> calls = new ArrayList<>();
    final List<Object[]> args = new ArrayList<>();

    /**
     * The proxy implements only viewType, so the cast cannot fail.
     */
    static <V> V create(Class<V> viewType, ViewRecorder recorder) {
        return viewType.cast(Proxy.newProxyInstance(viewType.getClassLoader(), new Class[]{viewType}, recorder));
    }

    /** Hands the presenter the recorded view; setView keeps it before refusing a view that is no screen. */
    static <V extends IBaseView> void attach(BasePresenter<V> presenter, Class<V> viewType, ViewRecorder recorder) {
        try {
            presenter.setView(create(viewType, recorder));
        } catch (RuntimeException notAScreen) {
            // the recorded view is kept all the same
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] a) {
        // equals, hashCode and toString reach the handler too; they get answers here and are not
        // recorded, so printing or comparing the view leaves calls unchanged.
        if (method.getDeclaringClass() == Object.class) {
            // equals compares identity and hashCode is the identity hash, which keeps the two
            // consistent for the proxy; toString always returns the fixed text "view".
            return "equals".equals(method.getName()) ? proxy == a[0] : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : "view";
        }
        calls.add(method.getName());
        // Reflection passes null for a method with no parameters. Storing an empty array keeps
        // argsOf returning null only for a method that was never called.
        args.add(a == null ? new Object[0] : a);
        // Primitive returns need a boxed zero or false, because returning null for them would
        // throw when the proxy unboxes it.
        Class<?> r = method.getReturnType();
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == long.class) return 0L;
        if (r == float.class) return 0f;
        if (r == double.class) return 0d;
        if (r == short.class) return (short) 0;
        if (r == byte.class) return (byte) 0;
        if (r == char.class) return (char) 0;
        // A presenter that asks its view for a Context gets the test application instead of null.
        if (Context.class.isAssignableFrom(r)) return RuntimeEnvironment.getApplication();
        return null;
    }

    Object[] argsOf(String name) {
        // lastIndexOf gives the latest call: for calls [show, hide, show], argsOf("show") returns
        // the arguments at index 2.
        int i = calls.lastIndexOf(name);
        return i < 0 ? null : args.get(i);
    }

    @Override
    public String toString() {
        // deepToString prints the contents of each argument array, including nested arrays, rather
        // than array identities.
        return calls.toString() + " " + Arrays.deepToString(args.toArray());
    }

    static void immediateSchedulers() {
        final Func1<Scheduler, Scheduler> immediate = new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        };
        // Every later lookup of the io scheduler goes through this function and gets the immediate
        // scheduler.
        RxJavaHooks.setOnIOScheduler(immediate);
        // registerSchedulersHook throws IllegalStateException when a hook is already registered,
        // so resetting first lets several tests call this method.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
    }
}
