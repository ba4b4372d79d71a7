/*
 * Every thread made by one factory shares the same name and daemon setting.
 */
package util.threads

import java.util.concurrent.ThreadFactory

/**
 * 按给定名称和守护标志创建线程的工厂
 */
class DaemonThreadFactory(
    private val name: String,
    private val daemon: Boolean,
) : ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        val runnable = Thread(r, name)
        // The daemon flag is set before returning the thread unstarted.
        runnable.isDaemon = daemon
        return runnable
    }
}
