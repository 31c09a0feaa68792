/*
 * Singleton that connects a service Observable to a BaseNetObserver. The stream goes through
 * RxHelper.handleResult with the given event and lifecycle subject. The observer's progress dialog
 * opens when the subscription is made, and the observer then receives the results and closes the
 * dialog in onError or onComplete.
 */
package com.garbedor.zzhopen.base;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/***
 * 单例封装类
 *
 */
public class HttpUtil {
    private HttpUtil() {

    }

    public static HttpUtil getInstance() {

        return SingletonHolder.INSTANCE;
    }

    /**
     * 订阅中传入service的接口方法 ob，加上返回处理 拦截处理
     */
    public void toSubscribe(Observable ob, final FragmentEvent event, final PublishSubject<FragmentEvent> lifecycleSubject,
                            final BaseNetObserver subscriber) {
        ob.compose(RxHelper.handleResult(event, lifecycleSubject))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        subscriber.showProgressDialog();
                    }
                })
                .subscribe(subscriber);
    }

    /**
     * The holder class defers creating INSTANCE until getInstance first touches it, and the class
     * loader makes that initialisation thread-safe.
     */
    private static class SingletonHolder {
        private static final HttpUtil INSTANCE = new HttpUtil();
    }

}
