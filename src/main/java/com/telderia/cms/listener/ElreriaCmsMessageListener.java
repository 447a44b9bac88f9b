/*
 * Callback receiving a message string for a request, or a failure code.
 */
package com.telderia.cms.listener;

public interface ElreriaCmsMessageListener {

    void onSuccess(int reqId, String message);

    void onFailed(int resultCode);
}
