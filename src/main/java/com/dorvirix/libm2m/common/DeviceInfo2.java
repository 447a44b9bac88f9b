/*
 * Extends the library's device record with customer, model and type codes and with the connection
 * state that a HostManager reads and updates.
 */
package com.dorvirix.libm2m.common;

import com.dorvirix.libm2m.manager.HostManager;
import com.zenvivio.liborbwebiot.DeviceInfo;

public class DeviceInfo2 extends DeviceInfo {
    public int dev_cust, dev_model, dev_type;

    public int mode = -1;

    /**
     * Reconnect countdown in seconds; HostManager treats -1 as idle and fires an attempt when it
     * reaches 0.
     */
    public int timerTick = 0;
    public int[] Ports = null;
    public HostManager hostManager = null;

    @Override
    public String toString() {
        return "sid:" + sid + "\n" + "name:" + name + "\n" + "nat:" + mode + "\n" + "Cust:" + dev_cust;
    }
}
