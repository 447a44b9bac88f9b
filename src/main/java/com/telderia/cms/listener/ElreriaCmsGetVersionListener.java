/*
 * Callback receiving a version string and URL, or a failure code.
 */
package com.telderia.cms.listener;

public interface ElreriaCmsGetVersionListener {

    void onSuccess(int reqId, String version, String url);

    void onFailed(int resultCode);
}
