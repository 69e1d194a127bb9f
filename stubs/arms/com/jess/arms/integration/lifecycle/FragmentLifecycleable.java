// Stand-in for MVPArms' FragmentLifecycleable: a fragment that publishes RxLifecycle FragmentEvents.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * The implementor pushes each FragmentEvent of its own lifecycle into {@link #provideLifecycleSubject()}.
 */
public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
