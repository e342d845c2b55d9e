/*
 * Fetches a web page asynchronously with OkHttp and emits the text of its title tag as a single
 * value, then completes. call builds a GET request for the stored URL and enqueues it. The
 * callback reads the start of a successful body and runs a case-insensitive regex over it. A
 * network, read or build failure, a non-2xx status, or a page with no matching title ends the
 * stream in onError instead.
 */
package com.lorbedor.data.util.onsubscribe;

import java.io.IOException;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

public class TitleExtractorOnSubscribe implements Observable.OnSubscribe<String> {
    /**
     * DOTALL lets the title span lines. The greedy group captures from the first opening tag to
     * the last closing tag in the buffer, so a page with two titles yields both plus the text
     * between them.
     */
    private static final Pattern TITLE_TAG = Pattern.compile("<title>(.*)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * Cap on buffered characters. The loop checks it only before each 1024-char read, so up to
     * 5119 characters can be held (4095 plus a full read).
     */
    private static final int MAX_LENGTH = 4 * 1024;

    private OkHttpClient mOkHttpClient;
    private String mUrl;

    public TitleExtractorOnSubscribe(OkHttpClient okHttpClient, String url) {
        mOkHttpClient = okHttpClient;
        mUrl = url;
    }

    @Override
    public void call(final Subscriber<? super String> subscriber) {
        // Catches a malformed URL, which Request.Builder.url rejects with
        // IllegalArgumentException, and reports it through onError.
        try {
            Request request = new Request.Builder()
                    .url(mUrl)
                    .get()
                    .build();

            // enqueue returns at once, and the subscriber's events arrive later on OkHttp's
            // callback thread.
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    subscriber.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        Reader reader = response.body().charStream();
                        char[] buf = new char[1024];
                        StringBuilder stringBuilder = new StringBuilder();
                        try {
                            while (stringBuilder.length() < MAX_LENGTH) {
                                int length = reader.read(buf, 0, 1024);
                                if (length == -1) {
                                    //结束了
                                    break;
                                }
                                stringBuilder.append(buf, 0, length);
                            }
                        } catch (IOException e) {
                            // A read that fails, e.g. a connection dropped mid-body, closes the
                            // response and ends in onError, since OkHttp only logs what escapes
                            // onResponse.
                            response.close();
                            subscriber.onError(e);
                            return;
                        }
                        reader.close();

                        // A title beyond the characters read is not found, and the request falls
                        // through to the generic error.
                        Matcher m = TITLE_TAG.matcher(stringBuilder);
                        if (m.find()) {
                            subscriber.onNext(m.group(1));
                            subscriber.onCompleted();
                            return;
                        }
                    }
                    // Closing releases the connection of a non-2xx response, whose body is
                    // never read.
                    response.close();
                    //默认出错
                    subscriber.onError(new Exception(String.format("Request %s failed.", mUrl)));
                }
            });
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
