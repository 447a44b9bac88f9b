/*
 * Callback for a Ptz drag control: res and a code on success, or an error code and message.
 */
package com.telderia.cms.handler;

public abstract  class CMSRequestPtzCtrlDragHandler {

    public abstract void onSuccess(int res ,int code);

    public abstract void onError(int code,String msg);
}
