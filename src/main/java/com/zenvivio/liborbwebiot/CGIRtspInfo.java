package com.zenvivio.liborbwebiot;

import java.util.HashMap;
import java.util.Map;

/**
 * Reply of the device's RTSP info request: channel count, status and the live URL per channel.
 */
public class CGIRtspInfo {
    public int MAX_Channels;
    public int STATUS;
    public Map<Integer, String> AliveUrls = new HashMap<Integer, String>();
}
