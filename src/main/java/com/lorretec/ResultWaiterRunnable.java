/*
 * Runs one provider call with the engine holder's context and scope, storing the value in
 * results[0] or a thrown RuntimeException in errors[0]; the caller shares both arrays.
 */
package com.lorretec;

import java.util.Objects;

/** 执行调用并写入结果，完成后唤醒在结果数组上等待的线程。 */
public final class ResultWaiterRunnable implements Runnable {
    public final JsSpider.JsEngineHolder engineHolder;
    public final Object[] results;
    public final JsSpider.JsObjectProvider invoker;
    public final RuntimeException[] errors;

    public ResultWaiterRunnable(JsSpider.JsEngineHolder engineHolder, Object[] results,
                                JsSpider.JsObjectProvider invoker, RuntimeException[] errors) {
        this.engineHolder = engineHolder;
        this.results = results;
        this.invoker = invoker;
        this.errors = errors;
    }

    @Override
    public void run() {
        Objects.requireNonNull(engineHolder);
        try {
            results[0] = invoker.provide(engineHolder.context, engineHolder.getScope());
        } catch (RuntimeException e) {
            errors[0] = e;
        }
        // Completion is flagged in results[1] under the results monitor in both outcomes, so a
        // thread waiting on that array wakes whether the call returned or threw.
        synchronized (results) {
            results[1] = Boolean.TRUE;
            results.notifyAll();
        }
    }
}
