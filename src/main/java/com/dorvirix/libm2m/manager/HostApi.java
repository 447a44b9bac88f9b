/*
 * Declares SID lookup, remote-to-local port mapping and release for one host connection.
 */
package com.dorvirix.libm2m.manager;

public interface HostApi {
    String getSID();

    int getRTSPPort(int port);

    int getRTSPPort(int port, int live);

    void release();
}
