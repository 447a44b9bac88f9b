// Stand-in for the Roobo SDK's helpers (not served by any registry).
package com.roobo.sdk.base.utils;

public class Util {
    /** The bare mobile number: spaces, dashes and a +86 prefix dropped. */
    public static String getPhone(String phone) {
        String p = phone.replaceAll("[\\s-]", "");
        return p.startsWith("+86") ? p.substring(3) : p;
    }
}
