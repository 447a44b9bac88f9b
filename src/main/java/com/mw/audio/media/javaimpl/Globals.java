/*
 * Mutable static flags JavaAudioSource reads to choose its capture source and frame forwarding.
 */
package com.mw.audio.media.javaimpl;

public class Globals {
    public static boolean forceAecOff = false;
    public static boolean isAecOn = true;
}
