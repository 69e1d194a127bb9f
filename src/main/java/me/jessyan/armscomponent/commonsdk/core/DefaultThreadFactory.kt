/*
 * Creates non-daemon, normal-priority threads named pool-N-thread-M. N counts factories created in
 * the process, and M counts threads made by this factory.
 */
package me.jessyan.armscomponent.commonsdk.core

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class DefaultThreadFactory:ThreadFactory {
    private  val threadNumber = AtomicInteger(1)
    private  val group:ThreadGroup
        get
    private  val namePrefix:String
        get

    init {
        val s = System.getSecurityManager()
        group = if (s != null) {
            s.getThreadGroup();
        } else {
           Thread.currentThread().getThreadGroup();
        }

        // poolNumber is shared by all instances, so the first factory names threads
        // pool-1-thread-M and the second pool-2-thread-M.
        namePrefix = "pool-" +
                poolNumber.getAndIncrement() +
                "-thread-"
    }

    companion object{
        private val poolNumber = AtomicInteger(1)
    }

    override fun newThread( r: Runnable?): Thread {
        val t = Thread(group, r,namePrefix + threadNumber.getAndIncrement(),0);
        // A new thread inherits daemon status and priority from the thread that creates it, so
        // both are reset here.
        if (t.isDaemon()) t.setDaemon(false)
        if (t.priority != Thread.NORM_PRIORITY){
            t.priority = Thread.NORM_PRIORITY;
        }
        return t;
    }
}
