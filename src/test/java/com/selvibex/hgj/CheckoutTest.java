/*
 * Robolectric tests walk a logged-in demo user from the cart through the order form: selecting
 * rows, opening the form, accepting the profile address from its dialog, choosing a delivery date
 * and submitting. After submitting, they check that the bought rows leave the cart and that My
 * account's balance or points fall by the total. Two more tests cover a reply that arrives after
 * the order screen is destroyed, and a reply slow enough to time out, where the order must be
 * stored just once. The static helpers here are also used by CollectTest to open My-tab rows and
 * read the account.
 */
package com.selvibex.hgj;

import static com.selvibex.hgj.CartTest.cartPage;
import static com.selvibex.hgj.CartTest.click;
import static com.selvibex.hgj.CartTest.follow;
import static com.selvibex.hgj.CartTest.row;
import static com.selvibex.hgj.CartTest.text;
import static com.selvibex.hgj.CartTest.texts;
import static com.selvibex.hgj.CartTest.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.selvibex.hgj.activity.WriteOrderActivty;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * Depth-first search from root that returns the first view of the given class. When text is
     * non-null, the view is also cast to Button and its label must equal text. Returns null when
     * nothing in the tree matches.
     */
    private static <T extends View> T find(View root, Class<T> kind, String text) {
        if (kind.isInstance(root) && (text == null || text.equals(((Button) root).getText().toString()))) return kind.cast(root);
        // The ViewGroup check sits in the loop condition, so a leaf view runs no iterations.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), kind, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Fills the address dialog from the profile, as the person accepts it. */
    private static void acceptAddress(Activity order) {
        order.findViewById(R.id.re_address).performClick();
        Dialog address = ShadowDialog.getLatestDialog();
        // The dialog's address field is filled from a server answer, so the test waits for it to
        // become non-empty before checking all three fields.
        ShopRule.waitFor(() -> text(address.getWindow().getDecorView(), R.id.et_address).length() > 0);
        assertEquals("张明", text(address.getWindow().getDecorView(), R.id.et_name));
        assertEquals("13800000000", text(address.getWindow().getDecorView(), R.id.et_phone));
        assertEquals("北京市朝阳区建国路88号3单元502", text(address.getWindow().getDecorView(), R.id.et_address));
        // Confirming copies the fields into the order form, where the caller reads them
        // afterwards.
        address.findViewById(R.id.bt_confirm).performClick();
    }

    /** Opens a row of the My tab (account, orders, favourites). */
    static Activity openMine(MainActivity main, int row) throws Exception {
        main.findViewById(R.id.main_tab_my_lay).performClick();
        // The row exists only once the My tab's fragment has been inflated, hence the wait before
        // clicking it.
        ShopRule.waitFor(() -> main.findViewById(row) != null);
        main.findViewById(row).performClick();
        // follow turns the intent the click started into the returned activity.
        return follow(main);
    }

    /** Opens My account and returns its balance and points. */
    static String[] account(MainActivity main) throws Exception {
        Activity account = openMine(main, R.id.myaccountrel);
        // the layout shows 0 until myaccount.php answers; the demo user's points spent are never 0
        ShopRule.waitFor(() -> !text(account.getWindow().getDecorView(), R.id.xiaofeijifen).equals("0"));
        // The array has two elements: index 0 is the balance text and index 1 is the points text.
        return new String[]{text(account.getWindow().getDecorView(), R.id.yue), text(account.getWindow().getDecorView(), R.id.jifen)};
    }

    /** Submits the order and accepts the success dialog, which closes the screen. */
    private static void submit(WriteOrderActivty order) {
        order.findViewById(R.id.bt_pay).performClick();
        // The success dialog is recognised as one with a confirm button but no name field. This
        // rules out the address dialog, which also has bt_confirm.
        ShopRule.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_name) == null);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        // Confirming the success dialog finishes the order screen.
        assertTrue(order.isFinishing());
    }

    /** Checks out all the page's rows with the profile's address; returns the total shown. */
    static String buyAll(MainActivity main, Fragment page) throws Exception {
        // Everything is selected before paying, because paying with nothing selected only shows a
        // toast.
        click(page.getView(), R.id.rb_selectall);
        WriteOrderActivty order = goPay(main, page);
        acceptAddress(order);
        // The total is read before submit, because the screen finishes afterwards.
        String total = text(order.findViewById(R.id.ll_pay), R.id.tv_allmoney);
        submit(order);
        return total;
    }

    private static WriteOrderActivty goPay(MainActivity main, Fragment page) throws Exception {
        click(page.getView(), R.id.bt_pay);
        return follow(main);
    }

    @Test
    public void checkoutPaysFromTheBalanceAndEmptiesTheCart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopRule.loginAsDemo();
        String goods = CartTest.addFromHome(main, R.id.gv_good_recommend);
        String meal = CartTest.addFromHome(main, R.id.gv_package_recommend);
        CarFragmentGood page = cartPage(main, CarFragmentGood.class);
        // With no row selected, the pay button shows this toast and opens nothing.
        assertEquals("没有选中任何商品", toastOf(page.getView().findViewById(R.id.bt_pay)));
        // substring(1) drops the leading currency sign so the price parses as a double.
        double gp = Double.parseDouble(text(row(page, goods), R.id.tv_money).substring(1));
        double mp = Double.parseDouble(text(row(page, meal), R.id.tv_money).substring(1));
        click(page.getView(), R.id.rb_selectall);
        // a code typed but not applied takes nothing off
        ((android.widget.EditText) page.getView().findViewById(R.id.et_code)).setText("HGJ10");

        WriteOrderActivty order = goPay(main, page);
        View screen = order.getWindow().getDecorView();
        View sums = order.findViewById(R.id.re_yunfei);
        assertTrue(texts(screen, new ArrayList<>()).containsAll(java.util.Arrays.asList(goods, meal)));
        assertEquals("共2种商品", text(sums, R.id.tv_count));
        // The expected text uses Java's double-to-string form, so a sum of 12.5 and 30 must show
        // as 42.5, and a whole sum ends in .0.
        assertEquals("商品合计:" + (gp + mp), text(sums, R.id.tv_money));
        // This order carries a delivery charge of 20, which is also added into the expected total.
        assertEquals("运费:20", text(sums, R.id.tv_expressmoney));
        double total = gp + mp + 20;
        assertEquals("共计:¥" + total, text(screen, R.id.tv_allmoney));
        // Until an address is accepted, pay refuses with this toast.
        assertEquals("姓名,电话,地址不能为空", toastOf(order.findViewById(R.id.bt_pay)));

        acceptAddress(order);
        assertEquals("张明", text(screen, R.id.tv_name));
        order.findViewById(R.id.re_sendtime).performClick();
        PopupWindow time = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A null text matches the first DatePicker. updateDate takes a zero-based month, so 0
        // selects the first month, shown as -01- in the field.
        find(time.getContentView(), DatePicker.class, null).updateDate(2030, 0, 15);
        // The popup's confirm button is found by its label, since it has no id used here.
        find(time.getContentView(), Button.class, "确定").performClick();
        assertEquals("2030-01-15", text(screen, R.id.tv_express_time));
        order.findViewById(R.id.cb_send).performClick();
        order.findViewById(R.id.cb_pay).performClick();

        submit(order);
        // Submitting removes both bought rows from the cart page. The wait covers the asynchronous
        // reply.
        ShopRule.waitFor(() -> row(page, goods) == null && row(page, meal) == null);
        // The expected balance starts from 500. stripTrailingZeros and toPlainString turn, say,
        // 500 - 43 = 457.0 into "457" to match the account screen's format.
        assertEquals(BigDecimal.valueOf(500 - total).stripTrailingZeros().toPlainString(), account(main)[0]);
    }

    @Test
    public void pointsCheckoutIsRefusedWhenShortAndPaysWithPoints() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopRule.loginAsDemo();
        String points = CartTest.addPointsItem(main);
        CarFragmentCode page = cartPage(main, CarFragmentCode.class);
        View item = row(page, points);
        // Points prices end in the points label, which is removed so the number parses as an int.
        int price = Integer.parseInt(text(item, R.id.tv_money).replace("积分", ""));
        click(page.getView(), R.id.rb_selectall);
        while (Integer.parseInt(text(item, R.id.et_count)) * price <= 300) click(item, R.id.iv_add);
        int count = Integer.parseInt(text(item, R.id.et_count));

        WriteOrderActivty order = goPay(main, page);
        // Points orders hide the payment-type choice.
        assertEquals(View.GONE, order.findViewById(R.id.ll_pay_type).getVisibility());
        assertEquals("积分合计:" + count * price, text(order.getWindow().getDecorView(), R.id.tv_allmoney));
        acceptAddress(order);
        // The refusal quotes the current points and the amount needed.
        assertEquals("积分不足,当前积分300,需要" + count * price, toastOf(order.findViewById(R.id.bt_pay)));
        // Finishing the form without paying leaves the row in the cart, as the next assertion
        // checks.
        order.finish();
        assertNotNull(row(page, points));
        // One iv_delete click lowers the count by one. By the loop above, (count - 1) * price is
        // at most 300, so this attempt can succeed.
        click(item, R.id.iv_delete);
        order = goPay(main, page);
        acceptAddress(order);
        submit(order);
        ShopRule.waitFor(() -> row(page, points) == null);
        // Points left are 300 minus the cost paid, e.g. 300 - 2 * 120 = 60.
        assertEquals(String.valueOf(300 - (count - 1) * price), account(main)[1]);
    }

    @Test
    public void orderAnswerAfterLeavingIsDropped() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopRule.loginAsDemo();
        CartTest.addFromHome(main, R.id.gv_good_recommend);
        Fragment page = cartPage(main, CarFragmentGood.class);
        click(page.getView(), R.id.rb_selectall);
        click(page.getView(), R.id.bt_pay);
        // The order screen is built through a controller, unlike goPay, so the test can destroy it
        // later.
        ActivityController<WriteOrderActivty> order =
                Robolectric.buildActivity(WriteOrderActivty.class, shadowOf(main).getNextStartedActivity()).setup();
        acceptAddress(order.get());
        order.get().findViewById(R.id.bt_pay).performClick();
        // CartTest.answered is called for the settle path before the screen is torn down. deliver
        // then hands that reply to a destroyed screen, and the test passes if nothing throws.
        CartTest.answered(shop, "/api/settle.php");
        order.pause().stop().destroy();
        shop.deliver("/api/settle.php");
    }

    @Test
    public void anOrderTheServerTakesTooLongForIsSentOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopRule.loginAsDemo();
        CartTest.addFromHome(main, R.id.gv_good_recommend);
        Fragment page = cartPage(main, CarFragmentGood.class);
        click(page.getView(), R.id.rb_selectall);
        WriteOrderActivty order = goPay(main, page);
        acceptAddress(order);
        // orders is the server db's live array, so its size reflects every order stored from here
        // on.
        JsonArray orders = shop.server.db.getAsJsonArray("orders");
        int before = orders.size();
        // the stand-in answers one request at a time: holding it keeps the order waiting past the 15 s timeout
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        new Thread(() -> {
            synchronized (shop.server) {
                held.countDown();
                try {
                    done.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }).start();
        // Blocks until the lock is taken, so the pay click below happens while the server cannot
        // answer.
        held.await();
        try {
            int toasts = ShadowToast.shownToastCount();
            order.findViewById(R.id.bt_pay).performClick();
            // Each pass calls waitFor with an always-true condition and sleeps 20 ms. The loop
            // stops at the first new toast or after 25 seconds.
            long end = System.currentTimeMillis() + 25000;
            while (ShadowToast.shownToastCount() == toasts && System.currentTimeMillis() < end) {
                ShopRule.waitFor(() -> true);
                Thread.sleep(20);
            }
        } finally {
            // The lock is released even if the loop throws, so the held request can proceed and
            // the thread can end.
            done.countDown();
        }
        // Once the lock is released, the delayed request is processed and one order is stored.
        ShopRule.waitFor(() -> orders.size() > before);
        long end = System.currentTimeMillis() + 2000;
        // For two seconds the test watches for a second stored order, which a resend would create.
        while (orders.size() == before + 1 && System.currentTimeMillis() < end) {
            ShopRule.waitFor(() -> true);
            Thread.sleep(20);
        }
        assertEquals(before + 1, orders.size());
        assertEquals("网络异常,请重试", ShadowToast.getTextOfLatestToast());
        // After the failure the pay button is enabled again, so the order can be retried.
        assertTrue(order.findViewById(R.id.bt_pay).isEnabled());
    }
}
