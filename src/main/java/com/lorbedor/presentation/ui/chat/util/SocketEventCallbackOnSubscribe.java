/*
 * Turns each arrival of one named socket.io event into items of an RxJava 1 stream. Every
 * subscription registers its own listener, which parses the event's first argument with Gson into
 * the given class and emits the result. Unsubscribing removes exactly that listener. The stream
 * never completes on its own, and parse failures go to onError.
 */
package com.lorbedor.presentation.ui.chat.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dalteza.assist.L;

import java.util.Arrays;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SocketEventCallbackOnSubscribe<T> implements Observable.OnSubscribe<T> {

    private final Socket mClient;
    private final String mEvent;
    private final Class<T> mClass;

    public SocketEventCallbackOnSubscribe(Socket client, String event, Class<T> mClass) {
        mClient = client;
        mEvent = event;
        this.mClass = mClass;
    }

    @Override
    public void call(final Subscriber<? super T> subscriber) {
        final Emitter.Listener mListener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    // Reads args[0]; an event sent with no arguments throws here and reaches
                    // onError through the catch below.
                    L.d("SocketEventCallback: " + mEvent + "\n result: " + args[0].toString());
                    T t = new Gson().fromJson(args[0].toString(), mClass);
                    // Gson returns null for a JSON null payload, which is reported as a
                    // JsonParseException with an empty message instead of being emitted.
                    if (t != null) {
                        subscriber.onNext(t);
                    } else {
                        subscriber.onError(new JsonParseException(""));
                    }
                }catch (Exception e){
                    L.e(mEvent + ": " + Arrays.toString(args));
                    subscriber.onError(e);
                }
            }
        };

        mClient.on(mEvent, mListener);
        subscriber.add(new Subscription() {
            @Override
            public void unsubscribe() {
                // Detaches only this subscription's listener, so other subscribers to the same
                // event keep receiving it.
                mClient.off(mEvent, mListener);
            }

            @Override
            public boolean isUnsubscribed() {
                return false;
            }
        });
    }
}
