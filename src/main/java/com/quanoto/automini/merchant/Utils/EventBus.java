/*
 * Runs an in-process publish and subscribe bus with callbacks grouped by owner object. Registering
 * reads the event class from the callback's generic interface and stores it under the owner. post
 * moves to the main thread when needed. deliver snapshots the matching subscribers under the lock,
 * then calls them outside it, checking again that each is still registered. Matching uses
 * isInstance, so a callback for a supertype also gets subtype events, and callbacks of different
 * owners run in no set order.
 */
package com.quanoto.automini.merchant.Utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 进程内事件总线：按回调接口的泛型参数分发事件，回调在主线程执行
 */
public class EventBus {
    private static final EventBus instance = new EventBus();

    /**
     * IdentityHashMap keys owners by reference, so owners that override equals never collide;
     * every access locks on this map.
     */
    private final Map<Object, List<Subscriber>> subscribers = new IdentityHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return instance;
    }

    /**
     * 注册回调，同一个owner可注册多个不同事件类型的回调
     */
    public <T> void registerOnMainThread(Object owner, EventCallback<T> callback) {
        // The event type is resolved before locking, so a bad callback throws before anything is
        // stored.
        Subscriber subscriber = new Subscriber(eventTypeOf(callback.getClass()), callback);
        synchronized (subscribers) {
            List<Subscriber> list = subscribers.get(owner);
            if (list == null) {
                list = new ArrayList<>();
                subscribers.put(owner, list);
            }
            // There is no duplicate check, so registering the same callback twice delivers each
            // event twice.
            list.add(subscriber);
        }
    }

    /**
     * 移除owner的全部回调
     */
    public void unregister(Object owner) {
        synchronized (subscribers) {
            // Removing the owner drops all its callbacks at once; an unknown owner is ignored.
            subscribers.remove(owner);
        }
    }

    /**
     * 可在任意线程调用，事件在主线程交给类型匹配的回调
     */
    public void post(final Object event) {
        // A null event is dropped silently.
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread, delivery happens before post returns.
            deliver(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object event) {
        // The snapshot lets callbacks register or unregister without
        // ConcurrentModificationException and keeps the lock released while callbacks run.
        List<Subscriber> targets = new ArrayList<>();
        synchronized (subscribers) {
            for (List<Subscriber> list : subscribers.values()) {
                for (Subscriber subscriber : list) {
                    if (subscriber.eventType.isInstance(event)) {
                        targets.add(subscriber);
                    }
                }
            }
        }
        for (Subscriber subscriber : targets) {
            // 前面的回调可能已注销后面的owner
            if (isRegistered(subscriber)) {
                ((EventCallback<Object>) subscriber.callback).onEvent(event);
            }
        }
    }

    /**
     * Scans every owner's list, and contains falls back to Object.equals, so only the exact
     * registered Subscriber object matches.
     */
    private boolean isRegistered(Subscriber subscriber) {
        synchronized (subscribers) {
            for (List<Subscriber> list : subscribers.values()) {
                if (list.contains(subscriber)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 从回调类实现的EventCallback<T>中读出T；lambda等读不出T的回调在注册时即报错，而不是收到所有事件
     */
    private static Class<?> eventTypeOf(Class<?> clazz) {
        // Walks up the superclasses, so a callback that extends a class implementing
        // EventCallback<T> still resolves; only the interfaces each class declares directly are
        // checked.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == EventCallback.class) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (arg instanceof ParameterizedType) {
                        // Type arguments are erased at runtime, so EventCallback<List<String>>
                        // resolves to List.class.
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    // A type-variable argument, such as one from a generic subclass, is not a
                    // Class, so it is skipped and leads to the exception below.
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        throw new IllegalArgumentException("EventCallback的事件类型需由实现类的泛型参数给出: " + clazz.getName());
    }

    private static class Subscriber {
        final Class<?> eventType;
        final EventCallback<?> callback;

        Subscriber(Class<?> eventType, EventCallback<?> callback) {
            this.eventType = eventType;
            this.callback = callback;
        }
    }

    public interface EventCallback<T> {
        void onEvent(T value);
    }
}
