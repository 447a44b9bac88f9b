/*
 * Callback that receives an app version result: a status code, the version, a url and a
 * description.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestAppVersionHandler {
    public abstract void onAppVersion(int code, String ver, String url, String desc);
}
