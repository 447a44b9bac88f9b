/*
 * Declares an empty public class with no members.
 */
package com.mw.audio.media;

public class AudioDeviceFactory {
}
