/*
 * Lazily builds one thread pool, sized from the processor count, that every caller of getExecutor
 * shares.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.core.DefaultThreadFactory;

public class ExecutorUtils {
    /**
     * Volatile so the null test outside the lock only ever sees a fully built pool.
     */
    private static volatile ExecutorService executor;
    /**
     * 获取线程池
     *
     * @return 共享的线程池
     */
    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (ExecutorUtils.class) {
                if (executor == null) {
                    //获取CPU核心数量
                    int nThreads = Runtime.getRuntime().availableProcessors();
                    // With 4 processors this gives 4 core threads and up to 8 in all, extra
                    // threads ending after 1 second idle; a rejected task runs on the submitting
                    // thread.
                    executor = new ThreadPoolExecutor(nThreads, 2 * nThreads,
                            1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                            new DefaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
                }
            }
        }
        return executor;
    }
}
