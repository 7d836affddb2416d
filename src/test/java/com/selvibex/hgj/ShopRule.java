package com.selvibex.hgj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvibex.hgj.activity.UserLoginActivity;

import com.selvibex.hgj.bean.UserBean;
import com.selvibex.hgj.server.ShopServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.util.List;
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

    /** Waits until the stand-in has answered the path, then lets the main looper deliver the answers. */
    public void deliver(String path) {
        waitFor(() -> server.answered.contains(path));
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Leaves a screen after its request for the path has reached the stand-in and before the answer is sent:
     * the stand-in answers while holding its own lock, so holding it keeps the answer back. Then delivers it.
     */
    public void leaveBeforeTheAnswer(String path, Runnable open, Runnable leave) {
        server.arrived.clear();
        server.answered.clear();
        synchronized (server) {
            open.run();
            waitFor(() -> server.arrived.contains(path));
            leave.run();
        }
        deliver(path);
    }

    /** Follows the screen the activity started last, as the person now sees it. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Taps the view and opens the screen the tap started. */
    static <T extends Activity> T open(Activity from, View tap, Class<T> cls) {
        tap.performClick();
        return follow(from, cls);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of the view and all views below it. */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
