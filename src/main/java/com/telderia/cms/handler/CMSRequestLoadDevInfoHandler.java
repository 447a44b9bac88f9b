package com.telderia.cms.handler;

import com.telderia.cms.been.MWDevModel;

/**
 * Load device handler
 */
public abstract class CMSRequestLoadDevInfoHandler {

    /**
     * if load device success, this method will be called.
     *
     * @param code    response code;
     * @param devInfo devInfo;
     */
    public abstract void onSuccess(int code, MWDevModel.DevInfo devInfo);

    /**
     * if load device fail, this method will be called.
     *
     * @param code    response code;
     * @param message message msg;
     */
    public abstract void onError(int code, String message);
}
