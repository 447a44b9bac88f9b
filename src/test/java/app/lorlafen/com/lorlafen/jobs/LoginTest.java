package app.lorlafen.com.lorlafen.jobs;

import org.junit.Test;

import app.lorlafen.com.lorlafen.JobBase;

/** A2: a right password runs the login chain and opens MainActivity. */
public class LoginTest extends JobBase {
    @Test
    public void rightPasswordOpensMain() {
        account(PHONE, PWD);
        logIn(PHONE, PWD);
    }
}
