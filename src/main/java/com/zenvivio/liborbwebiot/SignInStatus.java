/*
 * Plain record of a sign-in result: company, email, session token and its issue time, plus
 * verified and deleted flags, in public fields.
 */
package com.zenvivio.liborbwebiot;

import java.io.Serializable;

public class SignInStatus implements Cloneable, Serializable {
    public String company;
    public String email;
    public String session_token;
    public String session_issued_at;
    public boolean is_verified;
    public boolean is_deleted;

    private final String TAG = getClass().getSimpleName();

    @Override
    public SignInStatus clone() throws CloneNotSupportedException {
        return (SignInStatus) super.clone();
    }

    @Override
    public String toString() {
        return  "company:" + company +
                "\nemail:" + email +
                "\nsession_token:" + session_token +
                "\nsession_issued_at:" + session_issued_at +
                "\nis_verified:" + is_verified +
                "\nis_deleted:" + is_deleted;
    }

}
