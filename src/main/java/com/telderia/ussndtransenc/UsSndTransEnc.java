/*
 * Declares the native sonic encoder entry points for init, text input, PCM output, close and
 * version query.
 */
package com.telderia.ussndtransenc;

public class UsSndTransEnc {
    public native static int usSndTransEncInit();
    public native static int usSndTransEncInput(String s, int char_len);
    public native static int usSndTransEncClose();
    public native static int usSndTransEncGetPcm(byte[] buf, int max_len);
    public native static String usSndTransEncGetVer();
}
