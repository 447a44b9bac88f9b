/*
 * Callback for the device version: the vid, the version and a description, or an error code and
 * message.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestGetDevVersionHandler {

    public abstract void onSuccess(int vid, String version,String desc);

    public abstract void onError(int code,String msg);
}
