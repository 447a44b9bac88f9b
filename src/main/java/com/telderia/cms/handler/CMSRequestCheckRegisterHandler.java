/*
 * Callback for a register check: a code, a register flag, a key and a secret.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestCheckRegisterHandler {
    public abstract void onResult(int code, int register, String key, String secret);
}
