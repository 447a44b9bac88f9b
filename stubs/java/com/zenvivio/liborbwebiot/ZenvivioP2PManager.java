// Stand-in for the P2P engine com.zenvivio.liborbwebiot.ZenvivioP2PManager (not served by any registry): tunnels by device id and type, connected at once.
package com.zenvivio.liborbwebiot;

import android.content.Context;
import android.util.Log;

import com.zenvivio.m2m.P2PManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZenvivioP2PManager {

    private static final String TAG = "ZenvivioP2PManager";

    /** Tunnel kinds reported by GetClientTunnelConnType. */
    public static final int TUNNEL_OFFLINE = -1;
    public static final int TUNNEL_LAN = 1;

    /** CONN_SERVER_INVALID_SID */
    public static final int ERROR_INVALID_SID = 1003;
    /** CONN_CLIENT_CONNECT_HOST_FAIL */
    public static final int ERROR_CONNECT_HOST_FAIL = 3002;

    public interface P2P_OnConnectionReadyListener {
        void onConnect(int error_code, P2PManager p2pManager);
    }

    private static ZenvivioP2PManager instance;

    /** Tunnels keyed by sid + "#" + connection type. */
    private final Map<String, P2PManager> managers = new LinkedHashMap<String, P2PManager>();

    public static synchronized ZenvivioP2PManager getInstance() {
        if (instance == null) {
            instance = new ZenvivioP2PManager();
        }
        return instance;
    }

    private static String key(String sid, int connType) {
        return sid + "#" + connType;
    }

    public void CreateP2PManagerFromID(Context context, String sid, int connType, String rdz, List<Integer> ports,
                                       P2P_OnConnectionReadyListener ready, P2PManager.P2P_OnConnectionLostListener lost) {
        CreateP2PManagerFromID(context, sid, connType, rdz, ports, ready, lost, null, null);
    }

    /**
     * Opens the tunnel to device sid and maps its ports, then reports the result to ready on the
     * caller's thread: 0 when connected, 1003 for an empty id, 3002 when no local port was free.
     * A tunnel of the same id and type made earlier is replaced.
     */
    public void CreateP2PManagerFromID(Context context, String sid, int connType, String rdz, List<Integer> ports,
                                       P2P_OnConnectionReadyListener ready, P2PManager.P2P_OnConnectionLostListener lost,
                                       String account, String password) {
        Log.i(TAG, "connect " + sid + " type " + connType + " via " + rdz + " ports " + ports);
        P2PManager manager = new P2PManager(sid, connType, lost);
        int error = 0;
        if (sid == null || sid.length() == 0) {
            error = ERROR_INVALID_SID;
        } else {
            try {
                manager.mapPorts(ports == null ? new ArrayList<Integer>() : ports);
            } catch (IOException e) {
                manager.close();
                error = ERROR_CONNECT_HOST_FAIL;
            }
        }
        if (error == 0) {
            P2PManager old;
            synchronized (this) {
                old = managers.put(key(sid, connType), manager);
            }
            if (old != null) {
                old.close();
            }
        }
        if (ready != null) {
            ready.onConnect(error, manager);
        }
    }

    /** A connected tunnel of device sid, or null. */
    public synchronized P2PManager getOnLineP2PManager(String sid) {
        for (P2PManager manager : managers.values()) {
            if (manager.strSID.equals(sid) && manager.isPortMapped()) {
                return manager;
            }
        }
        return null;
    }

    public synchronized P2PManager getP2PManager(String sid, int connType) {
        return managers.get(key(sid, connType));
    }

    public synchronized P2PManager getP2PManagerFromID(String sid) {
        for (P2PManager manager : managers.values()) {
            if (manager.strSID.equals(sid)) {
                return manager;
            }
        }
        return null;
    }

    /** 1 (LAN) while device sid has a connected tunnel, otherwise -1. */
    public int GetClientTunnelConnType(String sid) {
        return getOnLineP2PManager(sid) != null ? TUNNEL_LAN : TUNNEL_OFFLINE;
    }

    public void freeP2PManager(String sid, int connType) {
        P2PManager manager;
        synchronized (this) {
            manager = managers.remove(key(sid, connType));
        }
        if (manager != null) {
            manager.close();
        }
    }

    public void ReleaseAllP2PManager() {
        List<P2PManager> all;
        synchronized (this) {
            all = new ArrayList<P2PManager>(managers.values());
            managers.clear();
        }
        for (P2PManager manager : all) {
            manager.close();
        }
    }
}
