/*
 * Callback for the device LED array: the light value and a code on success, or an error code and
 * message.
 */
package com.telderia.cms.handler;

public abstract  class CMSRequestGetDevLedArrayHandler {
    public abstract void onSuccess(int light,int code);

    public abstract void onError(int code,String msg);
}
