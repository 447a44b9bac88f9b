/*
 * Callback for unit app info: a code, sn, appid and appkey, or an error code and message.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestUnitAppInfoHandler {
    public abstract void onUnitAppInfoResult(int code, String sn, String appid, String appkey);

    public abstract void onError(int code,String msg);
}
