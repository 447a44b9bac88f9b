/*
 * Keeps one device's P2P tunnel up by driving a once-per-second timer that counts down
 * mDevInfo.timerTick and starts a tunnel through the shared ZenvivioP2PManager when it hits 0,
 * provided the manager is ready and a network is known. Network changes, failed connects and lost
 * connections each re-arm that countdown, with the delay chosen by error code. A successful
 * connect polls the NAT connection type, broadcasting each online/offline change as an Intent and
 * rechecking 15 seconds later. tickLock guards timerTick between the timer thread and the
 * callbacks. Release stops both timers, unregisters the network receiver and frees the tunnels on
 * a background thread.
 */
package com.dorvirix.libm2m.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dorvirix.libm2m.common.DeviceInfo2;
import com.dorvirix.utils.NetUtils;
import com.dorvirix.utils.NetworkStatusReceiver;
import com.zenvivio.liborbwebiot.ZenvivioP2PManager;
import com.zenvivio.m2m.P2PManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HostManager implements HostApi, NetworkStatusReceiver.OnNetworkChangeListener {
    private final String RDZ = "rdz.relay.example";

    private String TAG;
    private Context mContext = null;
    private DeviceInfo2 mDevInfo = null;
    private NetworkStatusReceiver mNetworkStatusReceiver = null;

    private int NetworkMode = -1;

    private Timer timer = new Timer(true);
    private Timer reconnectTimer = new Timer(true);

    private boolean isReady, isRunning;

    private final Object tickLock = new Object();

    public HostManager(Context context, DeviceInfo2 mDev) {
        TAG = "HostManager " + mDev.sid;
        mContext = context;
        mDevInfo = mDev;
        // -1 keeps the countdown idle until a network change or connection event arms it.
        mDevInfo.timerTick = -1;
        mNetworkStatusReceiver = new NetworkStatusReceiver(this);
        NetUtils.registerNetworkStatusReceiver(mContext, mNetworkStatusReceiver);
        isReady = true;
        Random rand = new Random();
        // rn is 6 to 15, so the first tick comes 600 to 1500 ms after construction.
        int rn = rand.nextInt(10) + 6;
        // Ticks once per second; when the countdown reaches 0 a reconnect is attempted
        reconnectTimer.schedule(new TimerTask() {
            public void run() {
                boolean fire = false;
                synchronized (tickLock) {
                    if (mDevInfo.timerTick > 0) {
                        mDevInfo.timerTick--;
                    } else if (mDevInfo.timerTick == 0) {
                        // Reset to -1 inside the lock so one countdown triggers at most one
                        // attempt.
                        mDevInfo.timerTick = -1;
                        fire = true;
                    }
                }
                // init runs outside the lock; if the manager was released or no network is known,
                // this armed attempt is dropped until something sets the countdown again.
                if (fire && isReady && NetworkMode != -1) init();
            }
        }, rn * 100L, 1000);
    }

    @Override
    public void release() {
        Release();
    }


    @Override
    public int getRTSPPort(int port) {
        int newPort = port;
        // Uses whichever tunnel is online for this SID; with none, the remote port is returned
        // unchanged.
        P2PManager p2pManager = P2P().getOnLineP2PManager(getSID());
        if (p2pManager != null) {
            newPort = p2pManager.getLocalPort(port);
            Log.i(TAG, port + " mapping to " + newPort);
        }
        return newPort;
    }

    @Override
    public int getRTSPPort(int port, int live) {
        int newPort = port;
        // live picks the tunnel kind, such as the 9 and 6 freed in Release.
        P2PManager p2pManager = P2P().getP2PManager(getSID(), live);
        if (p2pManager != null) {
            newPort = p2pManager.getLocalPort(port);
            Log.i(TAG, port + " mapping to " + newPort);
        }
        return newPort;
    }

    @Override
    public String getSID() {
        return mDevInfo.sid;
    }

    public void Release() {
        // Cleared first so the timer and getConnectType stop starting new work.
        isReady = false;
        reconnectTimer.cancel();
        timer.cancel();
        NetUtils.unRegisterNetworkStatusReceiver(mContext, mNetworkStatusReceiver);
        // Frees both tunnel kinds off the caller's thread, checking each exists before freeing it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (P2P().getP2PManager(mDevInfo.sid, 9) != null) {
                    P2P().freeP2PManager(mDevInfo.sid, 9);
                }

                if (P2P().getP2PManager(mDevInfo.sid, 6) != null) {
                    P2P().freeP2PManager(mDevInfo.sid, 6);
                }
            }
        }).start();
    }

    private static ZenvivioP2PManager P2P() {
        return ZenvivioP2PManager.getInstance();
    }

    private void init() {
        // isRunning blocks overlapping attempts until ReadyListener reports a result.
        if (isRunning) return;
        isRunning = true;
        Log.i(TAG, "onConnectDevice "  + mDevInfo.sid);
        List<Integer> rtspsPorts = new ArrayList<>();
        rtspsPorts.clear();
        // Ports must be non-null before the first attempt; these are the ports handed to the
        // tunnel for mapping.
        for (int i : mDevInfo.Ports) rtspsPorts.add(i);
        // 0 marks connecting; if GetClientTunnelConnType later also returns 0, no broadcast is
        // sent and no recheck is scheduled.
        mDevInfo.mode = 0;
        // Kind 9 tunnel via the rendezvous host; the outcome arrives in ReadyListener, and later
        // drops in LostListener.
        P2P().CreateP2PManagerFromID(mContext, mDevInfo.sid, 9, RDZ, rtspsPorts, ReadyListener, LostListener);
    }

    /**
     * Only a change in type is logged, broadcast (online when mode > 0) and followed by another
     * check 15 s later, so polling stops once the type is stable.
     */
    private void getConnectType() {
        if (!isReady) return;
        int mode = P2P().GetClientTunnelConnType(mDevInfo.sid);
        if (mode != mDevInfo.mode) {
            Log.i(TAG, "NAT " + mDevInfo.mode + " -> " + mode);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getConnectType();
                }
            }, 15 * 1000);
            mDevInfo.mode = mode;

            P2PStatusChange(mDevInfo.sid, (mDevInfo.mode > 0));
        }
    }

    private void P2PStatusChange(String sid, boolean status) {
        // Receivers get a Bundle under P2P_STATUS_CHANGE holding the SID and an ONLINE flag.
        Intent intent = new Intent("BROADCAST_P2P_STATUS_CHANGE_ACTION");
        Bundle bundle = new Bundle();
        bundle.putString("SID", sid);
        bundle.putBoolean("ONLINE", status);
        intent.putExtra("P2P_STATUS_CHANGE", bundle);
        mContext.sendBroadcast(intent);
    }

    private void ErrorMessage(String sid, int errorNum)
    {
        String m = sid + " ("+errorNum+") - "+getErrorMessage(errorNum);
        Log.e(TAG, m);
    }

    @Override
    public void onNetworkChange(int type) {
        // Moving to a known network, from none or from another type, arms a reconnect; dropping to
        // -1 only records the state.
        int current = NetworkMode;
        if (current != type) {
            boolean isChange = false;
            if (current == -1 && type != -1) {
                isChange = true;
            } else if (current != -1 && type != -1) {
                isChange = true;
            }
            Log.i(TAG, "onNetworkChange " + current + " -> " + type);
            NetworkMode = type;
            if (isChange) {
                synchronized (tickLock) {
                    // 1 makes the next tick decrement to 0 and the one after fire, about 1 to 2 s
                    // later.
                    mDevInfo.timerTick = 1;
                }
            }
        }
    }

    private ZenvivioP2PManager.P2P_OnConnectionReadyListener ReadyListener = new ZenvivioP2PManager.P2P_OnConnectionReadyListener() {
        public void onConnect(int suc, P2PManager mgr) {
            // Cleared first so a later countdown can start another attempt.
            isRunning = false;
            if (suc != 0) {
                mDevInfo.mode = -1;
                // Retry delay in ticks: 17 by default, 30 for 1005, 3 for 3001; the attempt fires
                // one tick after reaching 0, so 3001 retries in about 4 s.
                int timerTick = 17;
                if (mgr != null && mgr.strSID != null) {
                    ErrorMessage(mgr.strSID, suc);
                    switch (suc) {
                        case 1005:
                            timerTick = 30;
                            break;
                        case 3001:
                            timerTick = 3;
                            break;
                    }
                } else {
                    ErrorMessage("null", suc);
                }
                P2PStatusChange(mDevInfo.sid, false);
                synchronized (tickLock) {
                    mDevInfo.timerTick = timerTick;
                }
            } else {
                // Success is reported by getConnectType once it reads a tunnel type different from
                // 0.
                getConnectType();
            }
        }
    };

    private P2PManager.P2P_OnConnectionLostListener LostListener = new P2PManager.P2P_OnConnectionLostListener() {
        @Override
        public void onConnectionLost(String sid, int errorNum) {
            Log.e(TAG, "onConnectionLost : " + sid + " - " + errorNum);
            // A lost kind-9 tunnel is ignored while a kind-6 tunnel exists for that SID; any other
            // loss marks offline and retries in about 4 s.
            int timerTick = 3;
            if (errorNum == 9) {
                if (P2P().getP2PManager(sid, 6) != null) {
                    timerTick = 0;
                }
            }
            if (timerTick > 0) {
                mDevInfo.mode = -1;
                P2PStatusChange(sid, false);
                synchronized (tickLock) {
                    mDevInfo.timerTick = timerTick;
                }
            }
        }
    };

    /**
     * Known codes map to their names; any other code gets the generic unknown-info name.
     */
    private String getErrorMessage(int errorNum)
    {
        String message;
        if(errorNum == 1001)
        {
            message = "CONN_SERVER_POST_UNKNOWDATA";
        }else
        if(errorNum == 1002)
        {
            message = "CONN_SERVER_UNKNOWNROLE";
        }else
        if(errorNum == 1003)
        {
            message = "CONN_SERVER_INVALID_SID";
        }else
        if(errorNum == 1004)
        {
            message = "CONN_SERVER_NO_VALID_TAT";
        }else
        if(errorNum == 1005)
        {
            message = "CONN_SERVER_HOST_NOT_EXIST";
        }else
        if(errorNum == 3000)
        {
            message = "CONN_CLIENT_RENDEZVOUS_SERVER_ERROR";
        }else
        if(errorNum == 3001)
        {
            message = "CONN_CLIENT_CONNECT_HOST_TIMEOUT";
        }else
        if(errorNum == 3002)
        {
            message = "CONN_CLIENT_CONNECT_HOST_FAIL";
        }else
        {
            message = "CONN_SERVER_UNKNOWNINFO_ERROR";
        }
        return message;
    }
};
