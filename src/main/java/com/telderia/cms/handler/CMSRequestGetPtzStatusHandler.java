/*
 * Callback for Ptz status: res, pos and a code on success, or an error code and message.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestGetPtzStatusHandler {
    public abstract void onSuccess(int res, int pos, int code);

    public abstract void onError(int code, String msg);
}
