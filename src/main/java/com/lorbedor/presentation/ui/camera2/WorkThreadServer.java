/*
 * Wraps a fixed-size thread pool for background work. createInstance() builds a separate pool on
 * every call, post() hands tasks to it, and quit() shuts it down and drops the reference, after
 * which post() ignores new tasks.
 */
package com.lorbedor.presentation.ui.camera2;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WorkThreadServer {
    private ThreadPoolExecutor executor;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors(); //当前设备可用处理器核心数
    /**
     * With 8 processors this gives max(2, min(7, 4)) = 4 threads; with 2 processors it gives
     * max(2, 1) = 2.
     */
    private static final int corePoolSize = Math.max(2, Math.min(CPU_COUNT - 1, 4)); //至少保持2个核心线程日常执行
    /**
     * Despite its name, this sets the queue capacity; for example, 8 processors give 17 slots.
     */
    private static final int maximumPoolSize = CPU_COUNT * 2 + 1; //用作任务队列容量
    private static final int keepAliveTime = 30; // 线程空闲存活时间30秒

    private WorkThreadServer() {
        // The pool never grows past corePoolSize, so extra tasks wait in the fair FIFO queue. Once
        // the queue is full, each new task evicts the oldest waiting one.
        executor = new ThreadPoolExecutor(
                corePoolSize,
                corePoolSize, //核心线程数与最大线程数相同
                keepAliveTime,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(maximumPoolSize, true),
                new ThreadPoolExecutor.DiscardOldestPolicy() //队列满时丢弃最旧的任务
        );
    }

    public static WorkThreadServer createInstance() {
        return new WorkThreadServer();
    }

    public void post(Runnable runnable) {
        if (executor != null) executor.execute(runnable);
    }

    public void quit() {
        if (executor != null) {
            // shutdown() still runs tasks that were already queued; it only rejects new ones.
            executor.shutdown(); //关闭线程池，新的任务就不会再执行了
            executor = null;
        }
    }
}
