/*
 * Callback reporting a register-check result with request id, device id and state.
 */
package com.telderia.cms.listener;

public interface ElreriaCheckRegisterListner {

    void onResult(int reqId, int result, String deviceId, String state);

}
