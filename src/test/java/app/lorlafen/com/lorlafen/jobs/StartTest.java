package app.lorlafen.com.lorlafen.jobs;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.lorlafen.com.lorlafen.JobBase;
import app.lorlafen.com.lorlafen.activity.EntranceActivity;
import app.lorlafen.com.lorlafen.activity.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher fades the splash in, then opens EntranceActivity and finishes. */
public class StartTest extends JobBase {
    @Test
    public void splashOpensEntranceAndFinishes() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = start(launch);
        Intent next = waitForStart(splash);
        assertEquals(EntranceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
