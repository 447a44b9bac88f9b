/*
 * Callback for share list requests: onSuccess gets the total and the ShareUser list, and onError
 * gets a code and a message.
 */
package com.telderia.cms.handler;

import com.telderia.cms.been.ShareUser;

import java.util.ArrayList;

public abstract class CMSRequestShareListHandler {

    public abstract  void onSuccess(int total,ArrayList<ShareUser> shareList);

    public abstract void onError(int code,String msg);
}
