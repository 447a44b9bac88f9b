/*
 * Callback for an SMS auth code request: onResult gets a code and a status, and onError gets a
 * code and a message.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestGetSMSAuthCodeHandler {
    public abstract void onResult(int code, String status);

    public abstract void onError(int code, String msg);
}
