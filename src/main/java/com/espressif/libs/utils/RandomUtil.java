/*
 * Produces random byte arrays and lowercase base-36 strings, each call creating a new
 * java.util.Random.
 */
package com.espressif.libs.utils;

import java.util.Random;

public class RandomUtil {

    /**
     * Maps 0-9 to digit characters and 10-35 to 'a'-'z'; for example 35 gives char 97+25, which is
     * 'z'.
     */
    private static String map(int dig) {
        if (dig < 10) {
            return Integer.toString(dig);
        } else {
            return Character.toString((char)(97+dig-10));
        }
    }

    public static byte[] randomBytes(int len) {
        Random rand = new Random();
        byte[] b = new byte[len];
        rand.nextBytes(b);
        return b;
    }

    public static String randomString(int len) {
        Random rand = new Random();
        String s = "";
        int dig = 0;
        for (int i = 0; i < len; i++) {
            dig = rand.nextInt(36);
            s += map(dig);
        }
        return s;
    }
}
