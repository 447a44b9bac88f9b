// Stand-in for the P2P engine's tunnel com.zenvivio.m2m.P2PManager (not served by any registry): one tunnel, a local port for each device port.
package com.zenvivio.m2m;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class P2PManager {

    public interface P2P_OnConnectionLostListener {
        void onConnectionLost(String sid, int error_code);
    }

    public String strSID;
    public int connType;
    private final Map<Integer, Integer> portMap = new LinkedHashMap<Integer, Integer>();
    /** Told when the tunnel drops; this stand-in's tunnels only end when freed, which is not reported. */
    private P2P_OnConnectionLostListener lostListener;

    public P2PManager(String sid, int connType, P2P_OnConnectionLostListener lostListener) {
        this.strSID = sid;
        this.connType = connType;
        this.lostListener = lostListener;
    }

    /**
     * Gives every device port its own free local port (taken from the system, so never a device
     * port such as 5540). All sockets stay open until every port is chosen, so the ports differ.
     */
    public synchronized boolean mapPorts(List<Integer> ports) throws IOException {
        List<ServerSocket> sockets = new ArrayList<ServerSocket>();
        try {
            for (Integer port : ports) {
                ServerSocket socket = new ServerSocket(0);
                sockets.add(socket);
                portMap.put(port, socket.getLocalPort());
            }
        } finally {
            for (ServerSocket socket : sockets) {
                socket.close();
            }
        }
        return !portMap.isEmpty();
    }

    /** Local port forwarded to the device's port, or -1 when that port is not mapped. */
    public synchronized int getLocalPort(int port) {
        Integer local = portMap.get(port);
        return local == null ? -1 : local;
    }

    public synchronized boolean isPortMapped() {
        return !portMap.isEmpty();
    }

    public synchronized void close() {
        portMap.clear();
    }
}
