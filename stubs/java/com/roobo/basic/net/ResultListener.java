// Stand-in for the Roobo SDK's reply listener (not served by any registry).
package com.roobo.basic.net;

import com.roobo.basic.bean.ResultSupport;

public interface ResultListener {
    void onSuccess(ResultSupport result);

    void onError(int code, String msg);
}
