/*
 * Process-wide event bus: every posted event goes through one subject and reaches subscribers
 * filtered by class. The latest sticky event of each exact class is also stored, and
 * toObservableSticky replays it to later subscribers until it is removed.
 */
package com.android.rxbus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {


    private static volatile RxBus instance;

    /**
     * The serialized wrapper lets onNext be called from several threads; the publish subject
     * delivers only to subscribers present when an event is posted.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }


    public <T> T getStickyEvent(Class<T> eventType) {
        synchronized (stickyEvents) {
            return eventType.cast(stickyEvents.get(eventType));
        }
    }

    public boolean hasSubscribers() {
        return subject.hasObservers();
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            // Keyed by runtime class, so a new sticky event replaces the earlier one of the same
            // class, and a lookup by a supertype finds nothing.
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public void removeAllStickyEvents() {
        synchronized (stickyEvents) {
            stickyEvents.clear();
        }
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        synchronized (stickyEvents) {
            return eventType.cast(stickyEvents.remove(eventType));
        }
    }

    /**
     * 重置，用于生成新的RxBus
     */
    public void reset() {

        // Only drops the shared reference: the next getInstance call builds a new bus, while code
        // holding the old one keeps using it.
        instance = null;

    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return subject.ofType(eventType);
    }

    public <T> Observable<T> toObservableSticky(final Class<T> eventType) {
        synchronized (stickyEvents) {
            Observable<T> observable = subject.ofType(eventType);
            final Object event = stickyEvents.get(eventType);

            // The stored event is emitted once to each new subscriber alongside live events; this
            // created observable never calls onCompleted.
            if (event != null) {
                return observable.mergeWith(Observable.create(new Observable.OnSubscribe<T>() {
                    @Override
                    public void call(final Subscriber<? super T> observer) {
                        observer.onNext(eventType.cast(event));
                    }
                }));
            } else {
                return observable;
            }
        }
    }

}
