// Stand-in for MVPArms' ActivityLifecycleable: an activity that publishes RxLifecycle ActivityEvents.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * The implementor pushes each ActivityEvent of its own lifecycle into {@link #provideLifecycleSubject()}.
 */
public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
