/*
 * Callback for the Mp2 volume: vol and cur values on success, or an error code and message.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestGetMp2VolumeHandler {
    public abstract void onSuccess(int vol, int cur);

    public abstract void onError(int code,String msg);
}
