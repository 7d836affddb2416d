/*
 * Robolectric tests of MainActivity's bottom tabs. They check which fragment shows at start and
 * after each tab click, that recreating the activity leaves one fragment per tab, that the cart
 * tab sends a logged-out user to login, and that back must be pressed twice to leave. shown finds
 * the tab on screen as the single fragment that is not hidden, and fails if a second one is
 * visible.
 */
package com.selvibex.hgj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.selvibex.hgj.activity.UserLoginActivity;
import com.selvibex.hgj.fragment.CarFragment;
import com.selvibex.hgj.fragment.CategoryFragment;
import com.selvibex.hgj.fragment.HomeFragment;
import com.selvibex.hgj.fragment.UserFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public ShopRule shop = new ShopRule();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopRule.waitFor(() -> true);
        return activity;
    }

    /**
     * Null entries in the manager's list are skipped, and null is returned when all fragments are
     * hidden.
     */
    private Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f != null && !f.isHidden()) {
                assertEquals("only one tab shows", null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void startsOnHomeTab() {
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof HomeFragment);
        int appcolor = activity.getResources().getColor(R.color.appcolor);
        // The home tab is marked at start by its label taking appcolor and by its icon being the
        // one created from home1.
        assertEquals(appcolor, ((TextView) activity.findViewById(R.id.tab1)).getCurrentTextColor());
        assertEquals(R.drawable.home1, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.main_tab_home)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = start();
        activity.findViewById(R.id.main_tab_cate_lay).performClick();
        ShopRule.waitFor(() -> shown(activity) instanceof CategoryFragment);
        activity.findViewById(R.id.main_tab_my_lay).performClick();
        ShopRule.waitFor(() -> shown(activity) instanceof UserFragment);
        // Login is needed before the cart click: logged out, the cart tab starts UserLoginActivity
        // and home stays shown, as cartTabWhileLoggedOutOpensLogin checks.
        ShopRule.loginAsDemo();
        activity.findViewById(R.id.main_tab_cart_lay).performClick();
        ShopRule.waitFor(() -> shown(activity) instanceof CarFragment);
        activity.findViewById(R.id.main_tab_home_lay).performClick();
        ShopRule.waitFor(() -> shown(activity) instanceof HomeFragment);
    }

    @Test
    public void recreatedActivityKeepsOneOfEachTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.main_tab_cate_lay).performClick();
        ShopRule.waitFor(() -> shown(controller.get()) instanceof CategoryFragment);
        // The category tab's answers arrive first: it does not cancel them when its view goes.
        shop.deliver("/api/sort2.php");
        // Recreation rebuilds the activity and home shows again. After categories are opened, the
        // manager holds 2 fragments, home and category, so the fragments of the old instance are
        // not added a second time.
        controller.recreate();
        MainActivity activity = controller.get();
        ShopRule.waitFor(() -> shown(activity) instanceof HomeFragment);
        activity.findViewById(R.id.main_tab_cate_lay).performClick();
        ShopRule.waitFor(() -> shown(activity) instanceof CategoryFragment);
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void cartTabWhileLoggedOutOpensLogin() {
        MainActivity activity = start();
        activity.findViewById(R.id.main_tab_cart_lay).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        // Starting login leaves the tabs as they were: home is still the shown fragment.
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void twoBackPressesExit() {
        MainActivity activity = start();
        // The first back press only shows the toast and leaves the activity running. The test
        // advances no clock before the second press, which finishes the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
