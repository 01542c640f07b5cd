package com.lorretec;

/**
 * One callback receiving vertx, requestBody and the StartupSortStore result.
 */
public interface RequestCallback {

    void onResult(Startup<?> vertx, Object requestBody, StartupSortStore result);

}
