/*
 * Drives the points mall screens under Robolectric against the local server that ShopRule starts
 * for each test. It covers opening the mall from the home shortcut and from the My tab row, and
 * following a grid item into its details page. It also tears the mall or a details screen down
 * while its request is still held back. Each screen is reached by a tap followed through
 * ShopRule.open, which asserts the started activity's class and then builds that activity from the
 * started intent.
 */
package com.selvibex.hgj;

import static com.selvibex.hgj.ShopRule.open;
import static com.selvibex.hgj.ContentTest.row;
import static com.selvibex.hgj.ContentTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selvibex.hgj.activity.PointsMallActivity;
import com.selvibex.hgj.activity.PointsMallDetails;
import com.selvibex.hgj.activity.PointsMallDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    /**
     * A new rule per test gives a fresh server, proxy properties pointing at its port, and a
     * logged-out TApplication state.
     */
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void homeShortcutOpensTheMallAndAnItemItsDetails() {
        // setup() runs the whole create-to-resume sequence, so the home view tree exists before
        // the shortcut is tapped.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        PointsMallActivity mall = open(home, home.findViewById(R.id.iv_navigation_score), PointsMallActivity.class);
        waitForTexts(mall, "环保购物袋", "厨房计时器", "陶瓷保鲜碗套装", "不锈钢保温杯", "200积分");
        SimpleDraweeView banner = mall.findViewById(R.id.iv_pointsMall);
        // Idles the main looper until the banner image view has a controller attached, failing
        // after ShopRule's 15 second limit.
        ShopRule.waitFor(banner::hasController);

        UltimateRecyclerView grid = mall.findViewById(R.id.ultimate_recycler_view_pointsMall);
        // Row 1 is the second cell of the inner RecyclerView, and the name and price checked next
        // must belong to that cell.
        PointsMallDetailsActivity item = open(mall, row(grid.mRecyclerView, 1).findViewById(R.id.root), PointsMallDetailsActivity.class);
        waitForTexts(item, "厨房计时器", "200积分", "1个");
        // The shadow keeps the data of the screen's last loadDataWithBaseURL call, so the
        // description HTML is read without rendering it.
        String page = shadowOf((WebView) item.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // Passing the page as the message puts the whole HTML in any failure report.
        assertTrue(page, page.contains("60分钟定时"));
    }

    @Test
    public void leavingTheMallOrAnItemBeforeItsAnswerDoesNotCrash() {
        leaveBeforeTheAnswer(PointsMallActivity.class, new Intent(), "/api/integralshop.php");
        // Both details screens receive item id 302 in KEY_DATA and request the same details path,
        // so each is checked for the early-leave case.
        leaveBeforeTheAnswer(PointsMallDetailsActivity.class, new Intent().putExtra("KEY_DATA", 302), "/api/shopdetail.php");
        leaveBeforeTheAnswer(PointsMallDetails.class, new Intent().putExtra("KEY_DATA", 302), "/api/shopdetail.php");
    }

    /**
     * Builds the controller without creating it, so ShopRule can run setup while holding the
     * server's lock, wait for the request to arrive, tear the screen down, and only then deliver
     * the answer. Any exception thrown while the late answer is handled fails the test.
     */
    private void leaveBeforeTheAnswer(Class<? extends Activity> screen, Intent intent, String path) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent);
        shop.leaveBeforeTheAnswer(path, controller::setup, () -> controller.pause().stop().destroy());
    }

    @Test
    public void myTabPointsRowNeedsALogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_my_lay).performClick();
        // The My tab's rows exist only after the looper has processed the tab switch, so the row
        // is looked up once it is there.
        ShopRule.waitFor(() -> main.findViewById(R.id.myjifenrel) != null);
        main.findViewById(R.id.myjifenrel).performClick();
        assertEquals("您还没有登录呢!", ShadowToast.getTextOfLatestToast());
        // Logged out, the row only toasts and starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        ShopRule.loginAsDemo();
        // A new MainActivity is built after login rather than reusing main, so the tab is inflated
        // after the login has been recorded.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.main_tab_my_lay).performClick();
        ShopRule.waitFor(() -> again.findViewById(R.id.myjifenrel) != null);
        PointsMallActivity mall = open(again, again.findViewById(R.id.myjifenrel), PointsMallActivity.class);
        waitForTexts(mall, "环保购物袋", "不锈钢保温杯");
    }
}
