package com.velnerex.dyusdk.basic.unitily;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Password handling for the CMS login: the password is sent as its MD5, and for MonUserLoginMc
 * that MD5 is RSA-encrypted with the key the GetPublicKey call returns.
 */
public class Security {

    /**
     * MD5 of the password as 32 lower-case hex digits.
     */
    public static String md5Pwd(String pwd) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(pwd.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtil.e(LogUtil.LOG, "Security:md5Pwd failed," + e);
            return null;
        }
    }

    /**
     * Encrypts the MD5 text with the public key (Base64 of an X.509 SubjectPublicKeyInfo),
     * RSA/ECB/PKCS1Padding, and returns the cipher text as Base64 without line breaks.
     */
    public static String rsa_md5(String md5, String publicKey) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] out = cipher.doFinal(md5.getBytes("UTF-8"));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e(LogUtil.LOG, "Security:rsa_md5 failed," + e);
            return null;
        }
    }
}
