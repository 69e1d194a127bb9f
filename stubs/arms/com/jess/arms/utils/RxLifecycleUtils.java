// Stand-in for MVPArms' RxLifecycleUtils (with the app's ActivityLifeCycleEvent additions): ends Rx streams with the lifecycle of a screen, through RxLifecycle.
package com.jess.arms.utils;

import android.content.ContextWrapper;
import android.view.View;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * bindToLifecycle / bindUntilEvent 接受 Lifecycleable (BaseActivity, BaseFragment), 实现了它的 IView,
 * 或包着它的 Context / View. bindUntilEvent(event) / sendLifeCycleEvent 是全局的事件: sendLifeCycleEvent 发出事件,
 * bindUntilEvent(event) 绑定的流在该事件到来时结束.
 */
public final class RxLifecycleUtils {
    public enum ActivityLifeCycleEvent {
        DESTORY
    }

    private static final Subject<ActivityLifeCycleEvent> LIFE_CYCLE_SUBJECT =
            PublishSubject.<ActivityLifeCycleEvent>create().toSerialized();

    private RxLifecycleUtils() {
    }

    /**
     * 绑定到生命周期, 在对应的结束事件 (如 CREATE 后绑定则 DESTROY) 时结束
     */
    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindToLifecycle(Object target) {
        Lifecycleable<?> lifecycleable = lifecycleableOf(target);
        if (lifecycleable instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) lifecycleable).provideLifecycleSubject());
        } else if (lifecycleable instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) lifecycleable).provideLifecycleSubject());
        }
        // Any other Lifecycleable ends the stream at its subject's next event, whereas MVPArms
        // throws IllegalArgumentException for a Lifecycleable that is neither an Activity nor a
        // Fragment one.
        return RxLifecycle.bind(lifecycleable.provideLifecycleSubject());
    }

    /**
     * 绑定到生命周期, 在 event (ActivityEvent / FragmentEvent) 到来时结束
     */
    @SuppressWarnings("unchecked")
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(Object target, R event) {
        Lifecycleable<R> lifecycleable = (Lifecycleable<R>) lifecycleableOf(target);
        return RxLifecycle.bindUntilEvent(lifecycleable.provideLifecycleSubject(), event);
    }

    /**
     * 流在 sendLifeCycleEvent(event) 发出 event 时结束
     */
    public static <T> LifecycleTransformer<T> bindUntilEvent(ActivityLifeCycleEvent event) {
        return RxLifecycle.bindUntilEvent(LIFE_CYCLE_SUBJECT, event);
    }

    public static void sendLifeCycleEvent(ActivityLifeCycleEvent event) {
        LIFE_CYCLE_SUBJECT.onNext(event);
    }

    private static Lifecycleable<?> lifecycleableOf(Object target) {
        // Looks through a View's Context and down the ContextWrapper bases, whereas MVPArms
        // accepts only an IView or a Lifecycleable itself and throws IllegalArgumentException for
        // anything else.
        Object current = target instanceof View ? ((View) target).getContext() : target;
        while (!(current instanceof Lifecycleable) && current instanceof ContextWrapper
                && ((ContextWrapper) current).getBaseContext() != current) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        if (current instanceof Lifecycleable) {
            return (Lifecycleable<?>) current;
        }
        throw new IllegalArgumentException(target + " is not Lifecycleable");
    }
}
