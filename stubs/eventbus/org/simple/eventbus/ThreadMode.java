// Stand-in for AndroidEventBus' org.simple.eventbus.ThreadMode: the thread a subscriber is called on.
package org.simple.eventbus;

public enum ThreadMode {
    /** on the main thread */
    MAIN,
    /** on the thread that posts */
    POST,
    /** on a background thread */
    ASYNC
}
