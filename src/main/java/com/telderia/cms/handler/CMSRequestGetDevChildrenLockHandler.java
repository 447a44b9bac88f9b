/*
 * Callback for the device children lock: the lock value and code on success, or an error code and
 * message.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestGetDevChildrenLockHandler {

    public abstract void onSuccess(int lock,int code);

    public abstract void onError(int code,String msg);
}
