// Stand-in for the Roobo SDK's Wi-Fi setup listener (not served by any registry).
package com.roobo.sdk.base;

public interface WifiConfigListener {
    void onSuccess(String json);

    void onError(int code, String msg);
}
