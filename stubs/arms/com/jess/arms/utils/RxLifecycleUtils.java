// Stand-in for MVPArms' RxLifecycleUtils (with the app's ActivityLifeCycleEvent additions): ends Rx streams with the lifecycle of a screen, through RxLifecycle.
package com.jess.arms.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * bindToLifecycle / bindUntilEvent 接受 Lifecycleable (BaseActivity, BaseFragment), 实现了它的 IView,
 * 或包着它的 Context / View. f / j 是全局的事件: j 发出事件, f 绑定的流在该事件到来时结束.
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
        return RxLifecycle.bind(lifecycleable.provideLifecycleSubject());
    }

    public static <T> LifecycleTransformer<T> h(IView view) {
        return bindToLifecycle(view);
    }

    public static <T> LifecycleTransformer<T> b(Context context) {
        return bindToLifecycle(context);
    }

    public static <T> LifecycleTransformer<T> g(Lifecycleable<?> lifecycleable) {
        return bindToLifecycle(lifecycleable);
    }

    /**
     * 绑定到生命周期, 在 event (ActivityEvent / FragmentEvent) 到来时结束
     */
    @SuppressWarnings("unchecked")
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(Object target, R event) {
        Lifecycleable<R> lifecycleable = (Lifecycleable<R>) lifecycleableOf(target);
        return RxLifecycle.bindUntilEvent(lifecycleable.provideLifecycleSubject(), event);
    }

    public static <T> LifecycleTransformer<T> c(Lifecycleable<ActivityEvent> lifecycleable, ActivityEvent event) {
        return bindUntilEvent(lifecycleable, event);
    }

    /**
     * 流在 j(event) 发出 event 时结束
     */
    public static <T> LifecycleTransformer<T> f(ActivityLifeCycleEvent event) {
        return RxLifecycle.bindUntilEvent(LIFE_CYCLE_SUBJECT, event);
    }

    public static void j(ActivityLifeCycleEvent event) {
        LIFE_CYCLE_SUBJECT.onNext(event);
    }

    private static Lifecycleable<?> lifecycleableOf(Object target) {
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
