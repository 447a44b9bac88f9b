/*
 * Callback for device mute: a code, the disturb flag, and start and end strings, or an error.
 */
package com.telderia.cms.handler;

public abstract  class CMSRequestGetDevMuteHandler {
    public abstract void onSuccess(int code,int disturb,String start,String end);

    public abstract void onError(int code,String msg);
}
