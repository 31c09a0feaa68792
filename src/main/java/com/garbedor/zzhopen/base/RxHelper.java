/*
 * Supplies a transformer for request observables. Composing it moves subscription onto io threads,
 * delivers results on the Android main thread, and completes the stream once a chosen fragment
 * event arrives on a subject the fragment feeds. The class holds only static factories.
 */
package com.garbedor.zzhopen.base;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * 请求的线程切换与生命周期绑定
 */
public class RxHelper {

    /**
     * No instances; use the static factory.
     */
    private RxHelper() {
    }

    /**
     * Runs the request on the io scheduler, delivers on the main thread, and ends the stream when
     * lifecycleSubject emits the given event.
     */
    public static <T> ObservableTransformer<T, T> handleResult(final FragmentEvent event,
                                                               final PublishSubject<FragmentEvent> lifecycleSubject) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Only the matching event counts, and take(1) completes this signal after the
                // first match.
                Observable<FragmentEvent> lifecycleEnd = lifecycleSubject.filter(new Predicate<FragmentEvent>() {
                    @Override
                    public boolean test(FragmentEvent fragmentEvent) throws Exception {
                        return fragmentEvent.equals(event);
                    }
                }).take(1);
                // A PublishSubject does not replay, so an event emitted before subscription does
                // not end the stream.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(lifecycleEnd);
            }
        };
    }
}
