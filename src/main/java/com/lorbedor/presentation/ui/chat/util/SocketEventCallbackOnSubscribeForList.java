/*
 * Bridges a named socket.io event to an RxJava 1 stream of lists. Each subscription registers its
 * own listener, which parses the first event argument with Gson using the supplied Type and emits
 * the resulting list. Removing the listener on unsubscribe ends delivery. Parse errors, empty
 * argument arrays and null results are sent to onError, and the stream never completes by itself.
 */
package com.lorbedor.presentation.ui.chat.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dalteza.assist.L;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SocketEventCallbackOnSubscribeForList<T> implements Observable.OnSubscribe<List<T>> {

    private final Socket mClient;
    private final String mEvent;
    /**
     * Must describe a List whose elements are T, for example the type of a Gson TypeToken for
     * List<String>. Gson's result is assigned to List<T> without a check.
     */
    private final Type mType;

    public SocketEventCallbackOnSubscribeForList(Socket client, String event, Type type) {
        mClient = client;
        mEvent = event;
        mType = type;
    }

    @Override
    public void call(final Subscriber<? super List<T>> subscriber) {
        final Emitter.Listener mListener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    L.d(mEvent + ":\n" + args[0].toString());
                    List<T> list = new Gson().fromJson(args[0].toString(), mType);
                    // A JSON null payload yields null, which is reported as a JsonParseException.
                    if (list != null) {
                        subscriber.onNext(list);
                    } else {
                        subscriber.onError(new JsonParseException(""));
                    }
                }catch (Exception e){
                    L.e(mEvent + ": " + Arrays.toString(args));
                    // Logs the exception itself as well as the raw arguments before forwarding it.
                    L.e(e);
                    subscriber.onError(e);
                }
            }
        };

        mClient.on(mEvent, mListener);
        subscriber.add(new Subscription() {
            @Override
            public void unsubscribe() {
                mClient.off(mEvent, mListener);
            }

            @Override
            public boolean isUnsubscribed() {
                return false;
            }
        });
    }
}
