/*
 * All methods share one static subject. toSerialized lets send be called from several threads
 * without onNext calls interleaving. register and toObservable return the same class filter.
 */
package com.elvitro.tennews.common.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：send 发出的事件只送给发出时已订阅的观察者。
 */
public class RxBus {
    private static final Subject<Object> BUS = PublishSubject.create().toSerialized();

    public static void send(Object event) {
        BUS.onNext(event);
    }

    public static <T> Observable<T> register(Class<T> type) {
        return BUS.ofType(type);
    }

    public static <T> Observable<T> toObservable(Class<T> type) {
        return BUS.ofType(type);
    }

    /**
     * 只接收与 value 相等的事件（如某个枚举值）
     */
    public static <T> Observable<T> registerEnum(final T value) {
        return BUS.filter(new Predicate<Object>() {
            @Override
            public boolean test(Object event) {
                // Matching uses value.equals, so a null value throws on the first event. For
                // example, registerEnum("ok") passes an event "ok" and drops "no" and 1.
                return value.equals(event);
            }
        }).map(new Function<Object, T>() {
            @Override
            public T apply(Object event) {
                // Emits value itself, which equals the event, and so yields a typed T without a
                // cast.
                return value;
            }
        });
    }
}
