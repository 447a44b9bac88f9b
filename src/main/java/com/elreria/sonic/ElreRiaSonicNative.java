package com.elreria.sonic;

public class ElreRiaSonicNative {

    public static native void sonicInit();

    public static native void sonicGetData(String data, int len, ElreRiaSonic sonicWave);

    public static native void sonicDestroy();

}
