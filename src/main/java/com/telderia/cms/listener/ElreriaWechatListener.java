/*
 * Callback for heartbeat status, call start and stop, and received audio messages, each tagged
 * with spgwName.
 */
package com.telderia.cms.listener;

public interface ElreriaWechatListener {

    void onHeartBeat(String spgwName, int status, int msgType);

    void onCallUpStart(String spgwName);

    void onCallUpStop(String spgwName);

    void onReceive(String spgwName, String audioMessage);

}
