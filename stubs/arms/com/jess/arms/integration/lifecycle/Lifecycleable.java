// Stand-in for MVPArms' Lifecycleable: a component that publishes its lifecycle events for RxLifecycle.
package com.jess.arms.integration.lifecycle;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    Subject<E> provideLifecycleSubject();
}
