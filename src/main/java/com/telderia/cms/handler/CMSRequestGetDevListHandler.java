/*
 * Callback for device list requests: onSuccess gets the total and the MWDevModel list, and onError
 * gets a code and a message.
 */
package com.telderia.cms.handler;

import com.telderia.cms.been.MWDevModel;

import java.util.ArrayList;

public abstract class CMSRequestGetDevListHandler {
    public abstract void onSuccess(int total, ArrayList<MWDevModel> mList);

    public abstract void onError(int code,String msg);
}
