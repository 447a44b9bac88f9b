/*
 * Callback for the voice prompt: a code, the able flag, and start and end strings, or an error.
 */
package com.telderia.cms.handler;

public abstract class CMSRequestGetVoicePromptHandler {
    public abstract void onSuccess(int code, int able, String start, String end);

    public abstract void onError(int code,String msg);
}
