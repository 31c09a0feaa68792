/*
 * Process-wide registry that groups RxJava subscriptions under string keys so each group can be
 * cancelled at once. add creates a CompositeDisposable the first time a key is seen and appends to
 * it afterward. clear disposes the group and forgets the key.
 */
package com.garbedor.zzhopen.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class DisposableManager {
    private static DisposableManager mManager;
    private Map<String, CompositeDisposable> map;
    private DisposableManager() {
        map = new HashMap<>();
    }
    /**
     * The instance is created lazily on the first call; the lock covers only creation, not add or
     * clear.
     */
    public synchronized static DisposableManager getInstance() {
        if (mManager == null) {
            mManager = new DisposableManager();
        }
        return mManager;
    }
    public void add(String key, Disposable d) {
        if (map.keySet().contains(key)){
            map.get(key).add(d);
        }else {
            CompositeDisposable disposable = new CompositeDisposable();
            disposable.add(d);
            map.put(key, disposable);
        }
    }
    public void clear(String key) {
        if (map.keySet().contains(key)){
            // CompositeDisposable.clear disposes every member. Removing the key afterward makes a
            // later add with that key start a new group.
            map.get(key).clear();
            map.remove(key);
        }
    }
}
