/*
 * Robolectric test that the nutrition screen, opened with no connection, shows the no-network
 * toast and fills no list, and that it loads again once the connection is back. connection
 * switches the shadow network's state and broadcasts the change, which NetWorkReceiver's static
 * isNetWorkOk is checked to follow.
 */
package com.selvibex.hgj;

import static com.selvibex.hgj.ShopRule.open;
import static com.selvibex.hgj.ContentTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;

import com.selvibex.hgj.activity.NutritionActivity;
import com.selvibex.hgj.util.NetWorkReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Rule
    public ShopRule shop = new ShopRule();

    /** Sets the device's connection and sends the broadcast the system sends on a change. */
    static void connection(NetworkInfo.State state) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Changes the state of the active network that the ConnectivityManager shadow reports; the
        // broadcast then lets registered receivers read the new state.
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(state);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the main looper's queued work, so receivers have run before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutAConnectionScreensSayNoNetworkAndSendNothing() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        connection(NetworkInfo.State.DISCONNECTED);
        assertFalse(NetWorkReceiver.isNetWorkOk);
        NutritionActivity offline = open(home, home.findViewById(R.id.iv_navigation_nutrition), NutritionActivity.class);
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
        // Waits half a second of real time and then drains the main looper, so a load started in
        // the background has had the chance to post its rows. The adapter still being null shows
        // none was set.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((ListView) offline.findViewById(R.id.recycleview)).getAdapter());

        connection(NetworkInfo.State.CONNECTED);
        NutritionActivity online = open(home, home.findViewById(R.id.iv_navigation_nutrition), NutritionActivity.class);
        waitForTexts(online, "王雅琴");
    }
}
