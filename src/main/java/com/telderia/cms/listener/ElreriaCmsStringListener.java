/*
 * Callback receiving a string, named accountId, for a request, or a failure code.
 */
package com.telderia.cms.listener;

public interface ElreriaCmsStringListener {

    void onSuccess(int reqId, String accountId);

    void onFailed(int resultCode);
}
