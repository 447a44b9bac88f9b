package com.velnerex.dyusdk.basic.unitily;

/**
 * Screen states of the live video page.
 */
public class FullScreenState {
    public static final int FULL_NORMAL = 0;
    public static final int FULL_SCREEN = 1;
    public static final int SCREEN_ROTSTING = 2;
}
