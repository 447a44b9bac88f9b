// Stand-in for the Roobo app-common MD5 helper (not served by any registry).
package com.roobo.appcommon.util;

import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5Util {
    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
