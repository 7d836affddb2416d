/*
 * Robolectric tests of the cart: adding goods, set meals and points items from their detail
 * screens, then working with the cart tab's two pages. On those pages they check counts,
 * selection, totals with freight, deletion, promo codes, and a promo reply that arrives after the
 * screen is gone. Helpers chain the screens: follow starts whatever activity was last requested,
 * toastOf clicks and returns the new toast, and the add helpers return the added item's title. row
 * finds an item's cart row by that title, and cartPage opens the cart tab and picks a page from
 * CarFragment's child fragments.
 */
package com.selvibex.hgj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.facebook.drawee.view.SimpleDraweeView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selvibex.hgj.fragment.CarFragment;
import com.selvibex.hgj.fragment.CarFragmentCode;
import com.selvibex.hgj.fragment.CarFragmentGood;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Rule
    public ShopRule shop = new ShopRule();

    /** Starts the screen the activity just asked for, with the intent it built. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) throws Exception {
        // Reading the next started intent also takes it from the shadow's record, so each follow
        // uses up one start.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        // Built with the recorded intent so its extras reach the new screen; setup() runs create,
        // start and resume.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Clicks and returns the toast the click brings, waiting for the server when needed. */
    static String toastOf(View view) {
        // Counting toasts instead of resetting them lets one click show the same text as the last
        // toast, as the repeated add does.
        int before = ShadowToast.shownToastCount();
        view.performClick();
        ShopRule.waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    static List<String> texts(View view, List<String> out) {
        // Checks only the view's own visibility, so a visible TextView inside a hidden parent is
        // still collected. EditText counts as a TextView, so count fields are included.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        // Walks depth-first in child order, so the texts come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the first tile of a Home grid (hot goods or set meals) and returns its title. */
    static Activity openHomeTile(MainActivity main, int grid, String[] title) throws Exception {
        GridView gv = main.findViewById(grid);
        // The tiles appear only after the server reply fills the grid.
        ShopRule.waitFor(() -> gv.getChildCount() > 0);
        // The title is returned through the one-element array, while the method returns the detail
        // screen.
        title[0] = text(gv.getChildAt(0), R.id.tv_name);
        gv.getChildAt(0).performClick();
        return follow(main);
    }

    /** Adds the first tile of a Home grid to the cart from its detail screen; returns its title. */
    static String addFromHome(MainActivity main, int grid) throws Exception {
        String[] title = new String[1];
        // Expects the success toast, so callers must log in first.
        assertEquals("添加成功", toastOf(openHomeTile(main, grid, title).findViewById(R.id.bt_add_to_car)));
        return title[0];
    }

    /** Adds the points mall's first item to the cart, from Home's points button; returns its title. */
    static String addPointsItem(MainActivity main) throws Exception {
        main.findViewById(R.id.iv_navigation_score).performClick();
        Activity mall = follow(main);
        ViewGroup list = mall.findViewById(R.id.ultimate_recycler_view_pointsMall);
        // Waits until a row with id root has been bound, which means the mall's list has arrived.
        ShopRule.waitFor(() -> list.findViewById(R.id.root) != null);
        String title = text(list, R.id.tv_name);
        list.findViewById(R.id.root).performClick();
        assertEquals("添加成功", toastOf(follow(mall).findViewById(R.id.bt_add_to_car)));
        return title;
    }

    /** The shown row whose name ends with the title. */
    static View row(Fragment page, String title) {
        // Searches the inner RecyclerView's children, which are only the rows now laid out; rows
        // scrolled off screen are not found.
        RecyclerView list = ((UltimateRecyclerView) page.getView().findViewById(R.id.recycleview)).mRecyclerView;
        ShopRule.waitFor(() -> true);
        for (int i = 0; i < list.getChildCount(); i++) {
            // endsWith also matches set meal rows, whose description has a prefix before the
            // title.
            if (text(list.getChildAt(i), R.id.tv_desc).endsWith(title)) return list.getChildAt(i);
        }
        // null means no shown row matches, which the deletion check waits for.
        return null;
    }

    /** Clicks and lets the screen settle. */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShopRule.waitFor(() -> true);
    }

    /** The cart tab's page of the given kind, once the tab shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T cartPage(MainActivity main, Class<T> kind) {
        // The tab is clicked on every call, so the test can return to the cart after visiting
        // other screens.
        main.findViewById(R.id.main_tab_cart_lay).performClick();
        ShopRule.waitFor(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarFragment) {
                // The pages are child fragments because CarFragment gives its pager the child
                // fragment manager.
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (kind.isInstance(page)) return (T) page;
                }
            }
        }
        // Thrown when neither cart fragment nor the requested page exists yet.
        throw new AssertionError("no cart page " + kind);
    }

    static void setNetwork(NetworkInfo info) {
        Context app = RuntimeEnvironment.getApplication();
        // A null info leaves no active network, which the app treats as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        // Broadcasts the change so a registered receiver such as NetWorkReceiver reads the state
        // again.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShopRule.waitFor(() -> true);
    }

    /** Waits until the stand-in has answered the path, without running the screens, so the answer arrives later. */
    static void answered(ShopRule shop, String path) throws InterruptedException {
        // Gives up after 15 s with an assertion naming the path.
        long end = System.currentTimeMillis() + 15000;
        while (!shop.server.answered.contains(path)) {
            assertTrue("no answer to " + path, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The live threads of Volley request queues. */
    private static int dispatchers() {
        int n = 0;
        // Every started Volley RequestQueue runs its own NetworkDispatcher threads, so a new queue
        // raises this count.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t instanceof NetworkDispatcher && t.isAlive()) n++;
        return n;
    }

    @Test
    public void addToCartFromGoodsSetMealAndPointsScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] goods = new String[1];
        View add = openHomeTile(main, R.id.gv_good_recommend, goods).findViewById(R.id.bt_add_to_car);
        // Online but logged out gives the login prompt.
        assertEquals("请您先登录!", toastOf(add));
        // Kept so the online state can be restored after the offline check.
        NetworkInfo online = ((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        setNetwork(null);
        // Offline gives the network prompt even while logged out, so the network check runs before
        // the login check.
        assertEquals("请连接网络!", toastOf(add));
        setNetwork(online);

        ShopRule.loginAsDemo();
        assertEquals("添加成功", toastOf(add));
        // Taken after one add; the second add must leave the count unchanged.
        int dispatchers = dispatchers();
        // The same goods added twice gives a count of 2 on its cart row.
        assertEquals("添加成功", toastOf(add));
        assertEquals("each add reuses the app's request queue", dispatchers, dispatchers());
        String meal = addFromHome(main, R.id.gv_package_recommend);
        String points = addPointsItem(main);

        View goodsPage = cartPage(main, CarFragmentGood.class).getView();
        // Waits for the set meal row, which is shown with the <套餐> prefix before its title.
        ShopRule.waitFor(() -> texts(goodsPage, new ArrayList<>()).contains("<套餐>" + meal));
        List<String> shown = texts(goodsPage, new ArrayList<>());
        int row = shown.indexOf(goods[0]);
        assertTrue(shown.toString(), row >= 0);
        // In the collected texts, the count field comes two entries after the goods name, and two
        // adds make it 2.
        assertEquals("2", shown.get(row + 2));
        View pointsPage = cartPage(main, CarFragmentCode.class).getView();
        ShopRule.waitFor(() -> texts(pointsPage, new ArrayList<>()).contains(points));
    }

    @Test
    public void cartTabCountsSelectsTotalsAndDeletes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopRule.loginAsDemo();
        String goods = addFromHome(main, R.id.gv_good_recommend);
        String meal = addFromHome(main, R.id.gv_package_recommend);
        String points = addPointsItem(main);
        CarFragmentGood page = cartPage(main, CarFragmentGood.class);
        View top = page.getView();
        View bar = top.findViewById(R.id.ll_pay);
        View g = row(page, goods);
        View m = row(page, meal);
        assertNotNull(((SimpleDraweeView) g.findViewById(R.id.iv_image)).getController());
        assertEquals("<套餐>" + meal, text(m, R.id.tv_desc));
        // The price text starts with a one-char currency sign, which substring(1) removes.
        double gp = Double.parseDouble(text(g, R.id.tv_money).substring(1));
        double mp = Double.parseDouble(text(m, R.id.tv_money).substring(1));
        // The subtotal shows count times price with two decimals.
        assertEquals("小计:￥" + String.format("%.2f", gp), text(g, R.id.tv_allmoney));

        click(g, R.id.rb_select);
        // With only the goods selected, the total is its price plus 20 freight; for example, a
        // price of 12.5 shows 合计:¥32.5.
        assertEquals("合计:\u00A5" + (gp + 20.0), text(bar, R.id.tv_money));
        assertEquals("运费:20", text(top, R.id.tv_expressmoney));
        click(g, R.id.iv_add);
        click(g, R.id.iv_add);
        // Two increments take the count from 1 to 3; a price of 12.5 then gives a 37.50 subtotal
        // and a 57.5 total.
        assertEquals("3", text(g, R.id.et_count));
        assertEquals("小计:￥" + String.format("%.2f", gp * 3), text(g, R.id.tv_allmoney));
        assertEquals("合计:\u00A5" + (3 * gp + 20.0), text(bar, R.id.tv_money));
        // Three decrements from 3 go 2, 1, 1, so the count never drops below one.
        for (int i = 0; i < 3; i++) click(g, R.id.iv_delete);
        assertEquals("1", text(g, R.id.et_count));
        click(top, R.id.rb_selectall);
        // Select-all also checks the set meal row.
        assertTrue(((android.widget.CheckBox) m.findViewById(R.id.rb_select)).isChecked());
        click(m, R.id.iv_add);
        click(m, R.id.iv_add);
        // With the goods at 1 and the meal at 3, the total is gp + 3·mp, with no freight added.
        assertEquals("合计:\u00A5" + (gp + 3 * mp), text(bar, R.id.tv_money));
        // Freight is 0 at this total, while the goods alone carried 20.
        assertEquals("运费:0", text(top, R.id.tv_expressmoney));

        click(top, R.id.iv_more);
        // The more button switches to edit mode: the delete bar shows and the pay bar is gone.
        assertEquals(View.VISIBLE, top.findViewById(R.id.re_delete).getVisibility());
        assertEquals(View.GONE, top.findViewById(R.id.ll_pay).getVisibility());
        // Unchecking the goods leaves only the meal selected, so the dialog asks about 1 item.
        click(g, R.id.rb_select);
        click(top, R.id.bt_delete);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认删除选中的1个商品吗?", text(ask.getWindow().getDecorView(), R.id.title));
        ask.findViewById(R.id.bt_confirm).performClick();
        ShopRule.waitFor(() -> row(page, meal) == null);
        // The unselected goods row survives the delete.
        assertNotNull(row(page, goods));

        CarFragmentCode code = cartPage(main, CarFragmentCode.class);
        View p = row(code, points);
        // A points price is an integer once the 积分 suffix is stripped.
        int price = Integer.parseInt(text(p, R.id.tv_money).replace("积分", ""));
        click(code.getView(), R.id.rb_selectall);
        click(p, R.id.iv_add);
        // A count of 2 doubles the points total, for example 300 becomes 合计:600积分; this page adds
        // no freight.
        assertEquals("合计:" + 2 * price + "积分", text(code.getView().findViewById(R.id.ll_pay), R.id.tv_money));
        assertEquals("运费:0", text(code.getView(), R.id.tv_expressmoney));
    }

    @Test
    public void promoCodeTakesItsValueOffTheTotal() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopRule.loginAsDemo();
        String goods = addFromHome(main, R.id.gv_good_recommend);
        CarFragmentGood page = cartPage(main, CarFragmentGood.class);
        View top = page.getView();
        View bar = top.findViewById(R.id.ll_pay);
        click(row(page, goods), R.id.rb_select);
        String total = text(bar, R.id.tv_money);
        // substring(4) drops the three-char label and the currency sign, leaving the number.
        double money = Double.parseDouble(total.substring(4));
        android.widget.EditText code = top.findViewById(R.id.et_code);
        code.setText("NOSUCH");
        // An unknown code is refused with a toast.
        assertEquals("优惠码不可用", toastOf(top.findViewById(R.id.bt_commit)));
        code.setText("HGJ10");
        click(top, R.id.bt_commit);
        // The tip appears once the server replies, and HGJ10 takes 10 off the total.
        ShopRule.waitFor(() -> text(top, R.id.tv_code_tip).equals("优惠:10"));
        assertEquals("合计:\u00A5" + (money - 10), text(bar, R.id.tv_money));
        // A second commit removes the code: the total returns to its earlier text and the field is
        // cleared.
        click(top, R.id.bt_commit);
        assertEquals(total, text(bar, R.id.tv_money));
        assertEquals("", code.getText().toString());
    }

    @Test
    public void aClearedCountFieldCountsOnFromTheCart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopRule.loginAsDemo();
        String goods = addFromHome(main, R.id.gv_good_recommend);
        String points = addPointsItem(main);
        CarFragmentGood page = cartPage(main, CarFragmentGood.class);
        View g = row(page, goods);
        ((TextView) g.findViewById(R.id.et_count)).setText("");
        // An emptied field is ignored, and the buttons count on from the cart's stored count: +
        // from 1 gives 2, − from 2 gives 1, and − at 1 stays 1.
        click(g, R.id.iv_add);
        assertEquals("2", text(g, R.id.et_count));
        ((TextView) g.findViewById(R.id.et_count)).setText("");
        click(g, R.id.iv_delete);
        assertEquals("1", text(g, R.id.et_count));
        ((TextView) g.findViewById(R.id.et_count)).setText("");
        click(g, R.id.iv_delete);
        assertEquals("1", text(g, R.id.et_count));

        // The points page behaves the same way when its field is emptied.
        CarFragmentCode code = cartPage(main, CarFragmentCode.class);
        View p = row(code, points);
        ((TextView) p.findViewById(R.id.et_count)).setText("");
        click(p, R.id.iv_delete);
        assertEquals("1", text(p, R.id.et_count));
        ((TextView) p.findViewById(R.id.et_count)).setText("");
        click(p, R.id.iv_add);
        assertEquals("2", text(p, R.id.et_count));
    }

    @Test
    public void promoCodeAnswerAfterLeavingIsDropped() throws Exception {
        // The controller is kept so the activity can be torn down while a request is pending.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        ShopRule.loginAsDemo();
        CarFragmentGood page = cartPage(app.get(), CarFragmentGood.class);
        ((TextView) page.getView().findViewById(R.id.et_code)).setText("HGJ10");
        page.getView().findViewById(R.id.bt_commit).performClick();
        // Waits until the server has answered, without letting the reply reach the screen.
        answered(shop, "/api/promocode.php");
        // The screen is destroyed while the reply is still held.
        app.pause().stop().destroy();
        // No assertion follows: the test passes if handing the held reply over after destruction
        // throws nothing.
        shop.deliver("/api/promocode.php");
    }
}
