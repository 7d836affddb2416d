package com.selvibex.hgj;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.selvibex.hgj.activity.UserLoginActivity;

import com.selvibex.hgj.bean.UserBean;
import com.selvibex.hgj.server.ShopServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Starts a fresh shop API stand-in for each test and points the device's HTTP proxy at it. */
public class ShopRule extends ExternalResource {

    public ShopServer server;

    @Override
    protected void before() {
        server = ShopServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Statics outlive a test in Robolectric's sandbox: start each test logged out, as a new install.
        TApplication.state = false;
        TApplication.sUserBean = new UserBean();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Logs in as the seeded demo user through the login screen, as a person would. */
    public static void loginAsDemo() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("demo");
        ((EditText) login.findViewById(R.id.pswd)).setText("123456");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> TApplication.state);
    }

    /** Lets the main looper run until the condition holds, as the app waits for the server's answers. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for the screen");
    }
}
