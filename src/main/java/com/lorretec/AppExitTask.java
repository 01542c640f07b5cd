/*
 * Runnable that, when run, invokes the callback held by its host.
 */
package com.lorretec;

public class AppExitTask implements Runnable {
    public final TaskHost host;

    public AppExitTask(TaskHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.callback.invoke();
    }
}
