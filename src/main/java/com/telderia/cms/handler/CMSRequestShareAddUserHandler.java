/*
 * Callback for adding a share user: a code and the userid, or an error code and message.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestShareAddUserHandler {
    public abstract void onResult(int code, String userid);

    public abstract void onError(int code,String msg);
}
