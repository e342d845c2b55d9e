package com.lorbedor.presentation.util.rx;

import com.google.gson.Gson;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Transformers the presenters compose onto their requests: work on the io thread, results on the
 * main thread, and the view's loading indicator and error display around the request.
 */
public class RxUtil {

    /**
     * How long a request may run before the delayed dialog variants show their loading dialog.
     */
    public static final long DIALOG_DELAY_MILLIS = 500;

    /**
     * Callbacks of {@link #cacheList}: whether to show the stored list first, whether to store
     * this result, and what to do once either happened.
     */
    public interface DataCacheInterface<T> {
        boolean isLoadCache();

        void onCacheLoaded(T entities);

        void onDataCached();

        boolean isCached();
    }

    public static <T> Observable.Transformer<T, T> applyAsySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Schedulers plus the view's error display.
     */
    public static <T> Observable.Transformer<T, T> common(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.compose(RxUtil.<T>applyAsySchedulers()).compose(RxUtil.<T>error(view));
            }
        };
    }

    /**
     * Schedulers only: the subscriber alone handles a failure.
     */
    public static <T> Observable.Transformer<T, T> commonNoShowError(IBaseView view) {
        return applyAsySchedulers();
    }

    /**
     * Like {@link #common}, with the subscription starting after a short delay.
     */
    public static <T> Observable.Transformer<T, T> commonDelay(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.delaySubscription(DIALOG_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                        .compose(RxUtil.<T>common(view));
            }
        };
    }

    /**
     * {@link #common} with the loading dialog shown for the whole request.
     */
    public static <T> Observable.Transformer<T, T> commonWithDialog(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.compose(RxUtil.<T>common(view)).compose(RxUtil.<T>loadingDialog(view));
            }
        };
    }

    /**
     * {@link #common} with the loading dialog shown only when the request is still running after
     * {@link #DIALOG_DELAY_MILLIS}, so quick answers don't flash it.
     */
    public static <T> Observable.Transformer<T, T> commonWithDialogDelay(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.compose(RxUtil.<T>common(view)).compose(RxUtil.<T>loadingDialogDelay(view));
            }
        };
    }

    /**
     * The loading dialog, shown only when the request is still running after
     * {@link #DIALOG_DELAY_MILLIS} and hidden when it ends.
     */
    public static <T> Observable.Transformer<T, T> loadingDialogDelay(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                final rx.Subscription[] pending = new rx.Subscription[1];
                final Action0 hide = new Action0() {
                    @Override
                    public void call() {
                        if (pending[0] != null) {
                            pending[0].unsubscribe();
                        }
                        view.hideLoadingDialog();
                    }
                };
                return observable
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                pending[0] = Observable.timer(DIALOG_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Action1<Long>() {
                                            @Override
                                            public void call(Long aLong) {
                                                view.showLoadingDialog();
                                            }
                                        });
                            }
                        })
                        .doOnTerminate(hide)
                        .doOnUnsubscribe(hide);
            }
        };
    }

    /**
     * Shows the view's error for a failure; the error still reaches the subscriber.
     */
    public static <T> Observable.Transformer<T, T> error(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showError(throwable);
                    }
                });
            }
        };
    }

    /**
     * Like {@link #error(IBaseView)}, with the given text where the error brings none of its own.
     */
    public static <T> Observable.Transformer<T, T> error(final IBaseView view, final int errorResId) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showError(throwable, errorResId);
                    }
                });
            }
        };
    }

    /**
     * Like {@link #error(IBaseView)}, showing the given text.
     */
    public static <T> Observable.Transformer<T, T> error(final IBaseView view, final String errorText) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showError(throwable, errorText);
                    }
                });
            }
        };
    }

    /**
     * The view's in-page loading state for the request.
     */
    public static <T> Observable.Transformer<T, T> loadingView(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                Action0 hide = new Action0() {
                    @Override
                    public void call() {
                        view.hideLoading();
                    }
                };
                return observable.doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).doOnTerminate(hide).doOnUnsubscribe(hide);
            }
        };
    }

    public static <T> Observable.Transformer<T, T> loadingDialog(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                Action0 hide = new Action0() {
                    @Override
                    public void call() {
                        view.hideLoadingDialog();
                    }
                };
                return observable.doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).doOnTerminate(hide).doOnUnsubscribe(hide);
            }
        };
    }

    /**
     * A loading dialog the user can cancel; cancelling it ends the request.
     */
    public static <T> Observable.Transformer<T, T> loadingCancelDialog(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(final Observable<T> observable) {
                return Observable.create(new Observable.OnSubscribe<T>() {
                    @Override
                    public void call(final Subscriber<? super T> subscriber) {
                        view.showLoadingDialog(new android.content.DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(android.content.DialogInterface dialog) {
                                subscriber.unsubscribe();
                            }
                        });
                        observable.doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                view.hideLoadingDialog();
                            }
                        }).unsafeSubscribe(subscriber);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Keeps the items of each emitted list that pass {@code predicate}.
     */
    public static <T> Observable.Transformer<List<T>, List<T>> filter(final Func1<T, Boolean> predicate) {
        return new Observable.Transformer<List<T>, List<T>>() {
            @Override
            public Observable<List<T>> call(Observable<List<T>> observable) {
                return observable.map(new Func1<List<T>, List<T>>() {
                    @Override
                    public List<T> call(List<T> list) {
                        return filter(list, predicate);
                    }
                });
            }
        };
    }

    public static <T> List<T> filter(List<T> list, Func1<T, Boolean> predicate) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (T item : list) {
            if (Boolean.TRUE.equals(predicate.call(item))) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Completes {@code subscriber} after the given time; unsubscribing it stops the countdown.
     */
    public static void countdown(long time, TimeUnit unit, Subscriber<Integer> subscriber) {
        Observable.timer(time, unit)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return 0;
                    }
                })
                .subscribe(subscriber);
    }

    /**
     * Shows the list stored under {@code key} for the current user before the request answers,
     * and stores the answer when {@code cacheInterface.isCached()} says so.
     */
    @SuppressWarnings("unchecked")
    public static <T extends List<?>> Observable.Transformer<T, T> cacheList(final IBaseView view, final Class<?> itemClass,
                                                                             final String key, final DataCacheInterface<T> cacheInterface) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                final IPreferenceManager preferenceManager = view.util().preferenceManager();
                if (cacheInterface.isLoadCache()) {
                    List<?> cached = preferenceManager.uGetJsonList(key, itemClass);
                    if (cached != null && !cached.isEmpty()) {
                        cacheInterface.onCacheLoaded((T) cached);
                    }
                }
                return observable.doOnNext(new Action1<T>() {
                    @Override
                    public void call(T list) {
                        if (list != null && cacheInterface.isCached()) {
                            preferenceManager.uPutJson(key, new Gson().toJson(list));
                            cacheInterface.onDataCached();
                        }
                    }
                });
            }
        };
    }
}
