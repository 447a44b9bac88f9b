/*
 * Callback receiving a list of IPCEntity objects for a request, or a failure code.
 */
package com.telderia.cms.listener;

import com.telderia.cms.been.IPCEntity;

import java.util.ArrayList;

public interface ElreriaCmsListener {

    void onSuccess(int reqId, ArrayList<IPCEntity> entityArrayList);

    void onFailed(int resultCode);
}
