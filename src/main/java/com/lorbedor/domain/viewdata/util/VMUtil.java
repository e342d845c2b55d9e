/*
 * Wraps plain data objects in ViewModel instances, either directly for one item or a list, or as
 * RxJava transformers that apply the same conversion to every emission. Every path goes through
 * toVM(F, Class), which builds the wrapper reflectively and hands it the data.
 */
package com.lorbedor.domain.viewdata.util;

import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class VMUtil {

    /**
     * Needs a no-argument constructor that can be reached through reflection. If construction
     * throws InstantiationException or IllegalAccessException, the trace is printed, setData is
     * skipped and null is returned instead of an exception.
     */
    public static <T extends ViewModel<F>, F> T toVM(F data, Class<T> tClass) {
        T tvm = null;
        try {
            tvm = tClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (tvm != null) {
            tvm.setData(data);
        }
        return tvm;
    }

    /**
     * The result has one entry per input, in order, and a failed construction leaves a null in
     * that slot. A null fList throws a NullPointerException from the for-each loop.
     */
    public static <T extends ViewModel<F>, F> List<T> toVMList(List<F> fList, Class<T> tClass) {
        List<T> tvms = new ArrayList<>();
        for (F f : fList) {
            tvms.add(toVM(f, tClass));
        }
        return tvms;
    }

    /**
     * flatMap over Observable.just behaves as a one-to-one map, so each upstream item yields
     * exactly one converted item.
     */
    public static <F, T extends ViewModel<F>> Observable.Transformer<F, T> toVM(final Class<T> tClass) {
        return new Observable.Transformer<F, T>() {
            @Override
            public Observable<T> call(Observable<F> observable) {
                return observable.flatMap(new Func1<F, Observable<T>>() {
                    @Override
                    public Observable<T> call(F f) {
                        return Observable.just(toVM(f, tClass));
                    }
                });
            }
        };
    }

    public static <F, T extends ViewModel<F>> Observable.Transformer<List<F>, List<T>> toVMList(final Class<T> tClass) {
        return new Observable.Transformer<List<F>, List<T>>() {
            @Override
            public Observable<List<T>> call(Observable<List<F>> observable) {
                return observable.flatMap(new Func1<List<F>, Observable<List<T>>>() {
                    @Override
                    public Observable<List<T>> call(List<F> fs) {
                        List<T> tList = new ArrayList<>();
                        // A null or empty upstream list still produces an emission, namely an
                        // empty list, so subscribers never receive null here.
                        if (fs != null && fs.size() > 0) {
                            for (F f : fs) {
                                tList.add(toVM(f, tClass));
                            }
                        }

                        return Observable.just(tList);
                    }
                });
            }
        };
    }

}
