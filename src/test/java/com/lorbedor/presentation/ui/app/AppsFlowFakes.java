package com.lorbedor.presentation.ui.app;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A repository for the apps-flow presenter tests: any repository interface, answering each method
 * with the value given for its name (an Observable) and keeping the calls with their arguments.
 */
public final class AppsFlowFakes implements InvocationHandler {

    /** An answer worked out from the call's arguments. */
    public interface Answer {
        Object call(Object[] args);
    }

    public final List<String> calls = new ArrayList<>();
    private final List<Object[]> mArgs = new ArrayList<>();
    private final Map<String, Object> mAnswers = new HashMap<>();

    public static <R> R repository(Class<R> type, AppsFlowFakes fakes) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, fakes));
    }

    /** The method of that name answers with this value from now on. */
    public AppsFlowFakes answer(String methodName, Object value) {
        mAnswers.put(methodName, value);
        return this;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] a) {
        if (method.getDeclaringClass() == Object.class) {
            return "equals".equals(method.getName()) ? proxy == a[0] : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : "repository";
        }
        calls.add(method.getName());
        mArgs.add(a == null ? new Object[0] : a);
        if (!mAnswers.containsKey(method.getName())) {
            throw new AssertionError("unexpected call " + method.getName());
        }
        Object answer = mAnswers.get(method.getName());
        return answer instanceof Answer ? ((Answer) answer).call(a) : answer;
    }

    /** Arguments of each call of that name, in order. */
    public List<Object[]> argsOfAll(String name) {
        List<Object[]> out = new ArrayList<>();
        for (int i = 0; i < calls.size(); i++) {
            if (calls.get(i).equals(name)) {
                out.add(mArgs.get(i));
            }
        }
        return out;
    }
}
