/*
 * Callback receiving an integer result for a request, or a failure code.
 */
package com.telderia.cms.listener;

public interface ElreriaCmsIntListener {

    void onSuccess(int reqId, int version);

    void onFailed(int resultCode);
}
