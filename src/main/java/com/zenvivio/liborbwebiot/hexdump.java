package com.zenvivio.liborbwebiot;

/**
 * Hex dump of a frame for the debug log, 16 bytes a line.
 */
public class hexdump {

    public static String dump(String tag, byte[] buf) {
        if (buf == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < buf.length; i++) {
            sb.append(String.format("%02x ", buf[i] & 0xff));
            if (i % 16 == 15) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }
}
