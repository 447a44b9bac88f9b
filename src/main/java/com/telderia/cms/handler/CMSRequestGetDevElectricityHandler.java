/*
 * Callback for device electricity: the total, the current value and a code on success, or an error
 * code and message.
 */
package com.telderia.cms.handler;

public abstract  class CMSRequestGetDevElectricityHandler {
    public abstract void onSuccess(int total,int cur,int code);

    public abstract void onError(int code,String msg);
}
