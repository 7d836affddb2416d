/*
 * Robolectric tests of the order list reached from the user tab. A new order bought from home
 * shows under delivery with its goods, payment, date and state; a completed seeded order can be
 * called about and deleted; and a delete answer arriving after the screen is destroyed is dropped.
 * rows finds a tab's fragment by its KEY_DATA argument and collects the rows its recycler has laid
 * out. rowWith picks a row by a text, and confirm accepts the latest dialog.
 */
package com.selvibex.hgj;

import static com.selvibex.hgj.CartTest.follow;
import static com.selvibex.hgj.CartTest.text;
import static com.selvibex.hgj.CartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selvibex.hgj.activity.UserMyOrderActivity;
import com.selvibex.hgj.fragment.CarFragmentGood;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Rule
    public ShopRule shop = new ShopRule();

    /** The rows of a tab (0 已完成, 1 配送中) once it has loaded. */
    private static List<View> rows(Activity orders, int tab) {
        List<View> rows = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            // Each fragment is expected to carry arguments. The one whose KEY_DATA int equals tab
            // is read, and an empty list comes back if none matches.
            if (f.getArguments().getInt("KEY_DATA") == tab) {
                RecyclerView list = ((UltimateRecyclerView) f.getView().findViewById(R.id.mRecycleview)).mRecyclerView;
                ShopRule.waitFor(() -> list.getChildCount() > 0);
                // Only the children the RecyclerView has laid out are collected, not every item of
                // its adapter.
                for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static View rowWith(List<View> rows, int id, String text) {
        // Returns the first row whose view with this id shows exactly text, or null when no row
        // matches.
        for (View row : rows) if (text(row, id).equals(text)) return row;
        return null;
    }

    private static void confirm(String title) {
        // Checks the latest dialog's title before pressing its confirm button, so the click goes
        // to the dialog this step expects.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(title, text(ask.getWindow().getDecorView(), R.id.title));
        ask.findViewById(R.id.bt_confirm).performClick();
    }

    @Test
    public void newOrderIsInDeliveryAndCompletedOnesDelete() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopRule.loginAsDemo();
        String goods = CartTest.addFromHome(main, R.id.gv_good_recommend);
        // The total text loses its prefix, so "共计:¥6.8" would leave "6.8". The delivery row shows
        // that as "合计:￥6.8(积分:0)", where the yen sign is the full-width one.
        String total = CheckoutTest.buyAll(main, CartTest.cartPage(main, CarFragmentGood.class)).replace("共计:¥", "");

        Activity orders = CheckoutTest.openMine(main, R.id.myorderrel);
        TabLayout tabs = orders.findViewById(R.id.tb_layout);
        assertEquals("已完成", tabs.getTabAt(0).getText());
        assertEquals("配送中", tabs.getTabAt(1).getText());
        // The new order is found in tab 1 by its total with zero points.
        View sent = rowWith(rows(orders, 1), R.id.hejimoney1, "合计:￥" + total + "(积分:0)");
        sent.findViewById(R.id.root1).performClick();
        View detail = follow(orders).getWindow().getDecorView();
        ShopRule.waitFor(() -> texts(detail, new ArrayList<>()).contains(goods));
        assertEquals("余额支付", text(detail, R.id.yuezhifu));
        assertTrue(text(detail, R.id.xiadandate).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        assertEquals("配送中", text(detail, R.id.state));
        assertEquals("积分:0", text(detail, R.id.heji));

        View done = rowWith(rows(orders, 0), R.id.ordernumber, "订单号:202503021015000001");
        done.findViewById(R.id.tuihuo).performClick();
        confirm("是否拨打电话:123456789");
        Intent call = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:123456789", call.getDataString());
        done.findViewById(R.id.delbut).performClick();
        // Counts the toasts shown before confirming, so the wait below needs a new toast and not
        // one left from earlier steps.
        int before = ShadowToast.shownToastCount();
        confirm("是否删除?");
        ShopRule.waitFor(() -> ShadowToast.shownToastCount() > before);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        // The row leaves tab 0. Reopening the orders screen then shows one completed order left,
        // without the deleted one.
        ShopRule.waitFor(() -> rowWith(rows(orders, 0), R.id.ordernumber, "订单号:202503021015000001") == null);
        Activity reloaded = CheckoutTest.openMine(main, R.id.myorderrel);
        List<View> left = rows(reloaded, 0);
        assertEquals(null, rowWith(left, R.id.ordernumber, "订单号:202503021015000001"));
        assertEquals(1, left.size());
    }

    @Test
    public void deleteAnswerAfterLeavingIsDropped() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopRule.loginAsDemo();
        main.findViewById(R.id.main_tab_my_lay).performClick();
        ShopRule.waitFor(() -> main.findViewById(R.id.myorderrel) != null);
        main.findViewById(R.id.myorderrel).performClick();
        // The order screen is built from the intent the click started, so the test holds its
        // controller and can destroy it.
        ActivityController<UserMyOrderActivity> orders =
                Robolectric.buildActivity(UserMyOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        rowWith(rows(orders.get(), 0), R.id.ordernumber, "订单号:202503021015000001").findViewById(R.id.delbut).performClick();
        confirm("是否删除?");
        CartTest.answered(shop, "/api/delorder.php");
        // No assertion follows: the test passes when the delete answer, delivered after destroy,
        // throws nothing.
        orders.pause().stop().destroy();
        shop.deliver("/api/delorder.php");
    }
}
