package com.velnerex.dyusdk.basic.unitily;

/**
 * Input checks used by the account screens and managers.
 */
public class ValidateUtil {

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("^1\\d{10}$");
    }

    /**
     * Password of 6 to 20 characters ("请输入6-20位的密码").
     */
    public static boolean validatePassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20;
    }
}
