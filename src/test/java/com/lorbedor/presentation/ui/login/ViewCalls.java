/*
 * Records each call made on a proxy view so presenter tests can check which view methods ran and
 * with what arguments. Calls to Object's own methods are answered directly and not recorded.
 * util() gives a UtilComponent whose preference manager writes put and uPut values into the shared
 * prefs map and answers get and uGet from it, falling back to the passed default.
 * immediateSchedulers() maps the io, new-thread and main-thread schedulers to the immediate one,
 * so a presenter's Rx chain ends before the call that starts it returns.
 */
package com.lorbedor.presentation.ui.login;

import android.content.Context;
import android.view.View;

import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * For the login and home presenter tests: a view of any interface that keeps the calls it gets,
 * a UtilComponent whose preferences live in a map, and schedulers that run at once.
 */
public final class ViewCalls implements InvocationHandler {

    /**
     * calls and args stay in step: args at index i holds the arguments of the method named at
     * index i of calls.
     */
    public final List<String> calls = new ArrayList<>();
    public final List<Object[]> args = new ArrayList<>();
    public final Map<String, Object> prefs = new HashMap<>();

    /**
     * The proxy implements only viewType and sends every call to invoke here, so all views made
     * from one ViewCalls share these lists.
     */
    public <V> V view(Class<V> viewType) {
        return viewType.cast(Proxy.newProxyInstance(viewType.getClassLoader(), new Class[]{viewType}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] a) {
        // equals compares identity and hashCode gives the identity hash; the remaining Object
        // method, toString, gets "view". None of them are recorded.
        if (method.getDeclaringClass() == Object.class) {
            return "equals".equals(method.getName()) ? proxy == a[0] : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : "view";
        }
        calls.add(method.getName());
        // A method with no parameters arrives with a null array; an empty one is stored, so argsOf
        // never returns null for a method that was called.
        args.add(a == null ? new Object[0] : a);
        // Returning null for a primitive result makes a proxy throw, so the primitive types
        // handled here get zero or false.
        return defaultOf(method.getReturnType());
    }

    static Object defaultOf(Class<?> r) {
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == long.class) return 0L;
        if (r == float.class) return 0f;
        if (Context.class.isAssignableFrom(r)) return RuntimeEnvironment.getApplication();
        if (View.class.isAssignableFrom(r)) return new View(RuntimeEnvironment.getApplication());
        return null;
    }

    public Object[] argsOf(String name) {
        // lastIndexOf means that for a method called several times the latest arguments come back;
        // a method never called gives null.
        int i = calls.lastIndexOf(name);
        return i < 0 ? null : args.get(i);
    }

    /**
     * preferenceManager() keeps what is put (plain and per-user keys alike) in prefs.
     */
    public UtilComponent util() {
        final IPreferenceManager preferences = (IPreferenceManager) Proxy.newProxyInstance(IPreferenceManager.class.getClassLoader(),
                new Class[]{IPreferenceManager.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] a) {
                        String name = method.getName();
                        // Only the two-argument forms match, that is put(key, value) and get(key,
                        // default). uPut and uGet use the same map with no user part, so a value
                        // stored with uPut is also read by a plain get.
                        if ((name.equals("put") || name.equals("uPut")) && a.length == 2) {
                            prefs.put((String) a[0], a[1]);
                            return null;
                        }
                        if ((name.equals("get") || name.equals("uGet")) && a.length == 2) {
                            // containsKey decides, so a key stored with a null value gives null
                            // rather than the default.
                            return prefs.containsKey(a[0]) ? prefs.get(a[0]) : a[1];
                        }
                        return defaultOf(method.getReturnType());
                    }
                });
        return (UtilComponent) Proxy.newProxyInstance(UtilComponent.class.getClassLoader(), new Class[]{UtilComponent.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] a) {
                        // Every UtilComponent method whose return type is IPreferenceManager gets
                        // the same map-backed manager.
                        if (method.getReturnType() == IPreferenceManager.class) {
                            return preferences;
                        }
                        return defaultOf(method.getReturnType());
                    }
                });
    }

    public static void immediateSchedulers() {
        final Func1<Scheduler, Scheduler> immediate = new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        };
        // The function ignores the scheduler it is given, so work subscribed on io or newThread
        // runs on the calling thread.
        RxJavaHooks.setOnIOScheduler(immediate);
        RxJavaHooks.setOnNewThreadScheduler(immediate);
        // RxAndroid allows only one schedulers hook to be registered, so the plugins are reset
        // before registering.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // The main-thread scheduler an earlier test's app made (on the looper) is dropped, so it is made from this hook.
        AndroidSchedulers.reset();
    }
}
