/*
 * Callback for the login result: a code, account, session and name in one method, with no separate
 * error callback.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestLoginHandler {

    public abstract void onLoginResult(int code, String account, String session, String name);

}
