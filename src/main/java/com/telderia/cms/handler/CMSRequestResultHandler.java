/*
 * General request callback: onResult gets only a code, and onError gets a code and a message.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestResultHandler {
    public abstract void onResult(int code);

    public abstract void onError(int code,String msg);
}
