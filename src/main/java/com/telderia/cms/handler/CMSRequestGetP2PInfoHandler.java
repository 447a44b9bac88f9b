/*
 * Callback for P2P info: the connect type, address, uid, ishere flag and code, or an error code
 * and message.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestGetP2PInfoHandler {
    public abstract void onSuccess(int connect_type,String address,String uid,int ishere,int code);

    public abstract void onError(int code,String msg);
}
