/*
 * Runs Runnables on an executor from the platform's TaskScheduleService, or on a local
 * ThreadPoolExecutor when the service or the schedule type is missing. A lazily created singleton
 * builds the local pool once. execute2 looks up the service on demand and caches it, and
 * getExecutor and executeUrgent depend on that cache. executeWithPriority always uses the local
 * pool.
 */
package me.jessyan.armscomponent.commonsdk.utils

import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.framework.LauncherApplicationAgent
import com.alipay.mobile.framework.service.common.TaskScheduleService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadUtils {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls create and set up only
         * one instance.
         */
        private val instance: Lazy<ThreadUtils> = lazy {
            ThreadUtils().also {
                it.initTaskExecutor()
            }
        }

        fun getInstance() = instance.value

        private const val TAG = "ThreadUtils"
        const val corePoolSize = 2
        const val maxPoolSize = 8
        const val keepAliveTime = 30 * 1000L

        private fun newThread2(runnable: Runnable): Thread {
            return Thread(runnable).apply {
                priority = Thread.MIN_PRIORITY
                // The name comes from the creation time, so threads made in the same millisecond
                // share a name.
                name = "ThreadUtils_${System.currentTimeMillis()}"
            }
        }

    }

    private var taskExecutor: ThreadPoolExecutor? = null
    private var taskScheduleService: TaskScheduleService? = null

    private fun initTaskExecutor() {
        // Up to 1024 tasks wait behind the 2 core threads. The pool grows toward 8 threads only
        // once that queue is full, and a task that arrives with 8 running and 1024 queued is
        // rejected with RejectedExecutionException.
        taskExecutor =
            ThreadPoolExecutor(
                corePoolSize, maxPoolSize,
                keepAliveTime, TimeUnit.MILLISECONDS,
                LinkedBlockingQueue(1024)
            ) {
                    runnable: Runnable -> newThread2(runnable)
            }
        LoggerFactory.getTraceLogger().info(TAG, "taskExecutor init finish $taskExecutor")
    }

    fun execute2(type: TaskScheduleService.ScheduleType?, runnable: Runnable?): Boolean {
        if (runnable == null) {
            return false
        }
        // The lookup runs only while no service is cached and the micro application context
        // exists, so early calls fall back to the local pool and later calls retry it.
        if (taskScheduleService == null && LauncherApplicationAgent.getInstance()
                .microApplicationContext != null
        ) {
            taskScheduleService =
                LauncherApplicationAgent.getInstance()
                    .microApplicationContext.findServiceByInterface(
                        TaskScheduleService::class.java.name
                    ) as TaskScheduleService?
            LoggerFactory.getTraceLogger()
                .info(TAG, "taskScheduleService init finish $taskScheduleService")
        }
        if (taskScheduleService != null && type != null) {
            taskScheduleService!!.acquireExecutor(type).execute(runnable)
            LoggerFactory.getTraceLogger().info(TAG, "execute in taskScheduleService $runnable")
        } else {
            if (taskExecutor == null) {
                return false
            }
            taskExecutor!!.execute(runnable)
            LoggerFactory.getTraceLogger().info(TAG, "execute in taskExecutor $runnable")
        }
        return true
    }

    fun executeWithPriority(runnable: Runnable?, priority: Int): Boolean {
        if (runnable == null) {
            return false
        }
        if (taskExecutor != null) {
            // Pool threads are reused, so the old priority is put back in finally, even when the
            // runnable throws.
            taskExecutor!!.execute {
                val thread = Thread.currentThread()
                val oldPriority = thread.priority
                thread.priority = priority
                try {
                    runnable.run()
                } finally {
                    thread.priority = oldPriority
                }
            }
            LoggerFactory.getTraceLogger().info(TAG, "execute in taskExecutor $runnable")
            return true
        }
        return false
    }

    /**
     * 获取指定调度类型的线程池，不可用时返回本地线程池
     */
    fun getExecutor(type: TaskScheduleService.ScheduleType?): ThreadPoolExecutor? {
        // This method never looks up the service, so it sees the service only after execute2 has
        // cached it.
        var executor: ThreadPoolExecutor? = null
        if (taskScheduleService != null && type != null) {
            executor = taskScheduleService!!.acquireExecutor(type)
        }
        return executor ?: taskExecutor
    }

    fun executeUrgent(runnable: Runnable?): Boolean {
        return execute2(TaskScheduleService.ScheduleType.URGENT, runnable)
    }
}
