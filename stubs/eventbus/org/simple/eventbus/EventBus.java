// Stand-in for AndroidEventBus' org.simple.eventbus.EventBus: delivers posted events to @Subscriber methods by parameter type and tag.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final String TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    /** the last sticky event of each class and tag */
    private final List<Object[]> stickyEvents = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService asyncExecutor = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null) return;
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.subscriber == subscriber) return;
            }
            for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber annotation = m.getAnnotation(Subscriber.class);
                    if (annotation == null || m.getParameterTypes().length != 1) continue;
                    m.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, m, annotation.tag(), annotation.mode()));
                }
            }
        }
    }

    /** registers, then hands the subscriber every sticky event it takes */
    public void registerSticky(Object subscriber) {
        register(subscriber);
        for (Object[] sticky : stickyEvents) {
            for (Subscription s : subscriptions) {
                if (s.subscriber == subscriber && s.accepts(sticky[0], (String) sticky[1])) deliver(s, sticky[0]);
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) subscriptions.remove(s);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) return;
        List<Subscription> targets = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.accepts(event, tag)) targets.add(s);
        }
        for (Subscription s : targets) deliver(s, event);
    }

    public void postSticky(Object event) {
        postSticky(event, DEFAULT_TAG);
    }

    public void postSticky(Object event, String tag) {
        if (event == null) return;
        for (Object[] old : stickyEvents) {
            if (old[0].getClass() == event.getClass() && old[1].equals(tag)) stickyEvents.remove(old);
        }
        stickyEvents.add(new Object[]{event, tag});
        post(event, tag);
    }

    private void deliver(final Subscription s, final Object event) {
        Runnable call = () -> s.invoke(event);
        switch (s.mode) {
            case POST:
                call.run();
                break;
            case ASYNC:
                asyncExecutor.execute(call);
                break;
            default:
                // A MAIN subscriber posted from the main thread runs at once, inside post, whereas
                // AndroidEventBus always posts it to the main Handler to run later.
                if (Looper.myLooper() == Looper.getMainLooper()) call.run();
                else mainHandler.post(call);
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.");
    }

    private static final class Subscription {
        /**
         * The subscriber is held strongly until unregister, whereas AndroidEventBus keeps only a
         * weak reference, so a subscriber left registered here is never collected.
         */
        final Object subscriber;
        final Method method;
        final Class<?> eventType;
        final String tag;
        final ThreadMode mode;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.tag = tag;
            this.mode = mode;
        }

        boolean accepts(Object event, String postTag) {
            return tag.equals(postTag) && eventType.isInstance(event);
        }

        void invoke(Object event) {
            try {
                method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
                // An unchecked exception thrown by the subscriber reaches the poster here, whereas
                // AndroidEventBus catches every invocation failure and only prints it.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                Log.e(TAG, "subscriber " + method + " failed", cause);
            } catch (IllegalAccessException e) {
                Log.e(TAG, "cannot call " + method, e);
            }
        }
    }
}
