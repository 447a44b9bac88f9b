package com.zenvivio.liborbwebiot;

/**
 * Result of a back-end or device request: success and the reply text or error.
 */
public interface CommonListener {
    void onDone(boolean success, String error);
}
