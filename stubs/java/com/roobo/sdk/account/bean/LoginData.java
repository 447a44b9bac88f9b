// Stand-in for the Roobo SDK's login reply (not served by any registry).
package com.roobo.sdk.account.bean;

public class LoginData {
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
