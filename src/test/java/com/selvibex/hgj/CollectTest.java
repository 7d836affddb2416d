/*
 * Robolectric tests cover the favourites screen reached from the My tab. The list loads from the
 * server, a row opens the good detail screen, edit mode shows select boxes, and deleting every
 * selected row after confirming leaves the empty view. A second test turns the network off and
 * checks that edit does nothing while the list has not loaded, then restores the network.
 */
package com.selvibex.hgj;

import static com.selvibex.hgj.CartTest.text;
import static com.selvibex.hgj.CartTest.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selvibex.hgj.activity.GoodDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void favouritesShowOpenAndDeleteOnTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopRule.loginAsDemo();
        Activity collect = CheckoutTest.openMine(main, R.id.myscrel);
        // mRecyclerView is the inner RecyclerView of the library's wrapper view. It is read
        // directly to count rows and reach them.
        RecyclerView list = ((UltimateRecyclerView) collect.findViewById(R.id.recycleview)).mRecyclerView;
        // The demo user has two favourites, and waiting covers the server reply.
        ShopRule.waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("智利车厘子", text(first, R.id.desc));
        assertEquals("收藏于:2025-03-01 09:30:00", text(first, R.id.date));
        assertEquals("收藏于:2025-03-05 20:12:00", text(list.getChildAt(1), R.id.date));
        first.findViewById(R.id.relative).performClick();
        Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), open.getComponent().getClassName());
        // The ID extra carries the good's id. The -1 default makes a missing extra fail.
        assertEquals(9, open.getIntExtra("ID", -1));

        collect.findViewById(R.id.edit).performClick();
        // waitFor with an always-true condition lets the click's queued work run before the labels
        // and boxes are checked.
        ShopRule.waitFor(() -> true);
        assertEquals("完成", text(collect.getWindow().getDecorView(), R.id.edit));
        assertEquals(View.VISIBLE, first.findViewById(R.id.sc_select).getVisibility());
        // With nothing selected, delete shows a toast instead of the confirm dialog.
        assertEquals("没有选中任何商品", toastOf(collect.findViewById(R.id.delete)));
        collect.findViewById(R.id.rb_selectall).performClick();
        ShopRule.waitFor(() -> true);
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.sc_select)).isChecked());
        collect.findViewById(R.id.delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog title counts the selected rows, which is two after select all.
        assertEquals("确认删除选中的2个商品吗?", text(ask.getWindow().getDecorView(), R.id.title));
        ask.findViewById(R.id.bt_confirm).performClick();
        // Once the deletion succeeds, the empty view shows and edit is hidden, since nothing is
        // left to edit.
        ShopRule.waitFor(() -> collect.findViewById(R.id.noattenrel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, collect.findViewById(R.id.edit).getVisibility());
    }

    @Test
    public void editBeforeTheListLoadedChangesNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopRule.loginAsDemo();
        // The current network info is saved so the finally block can restore it for later tests.
        NetworkInfo online = ((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no network the favourites request cannot run, so the list stays unloaded.
        CartTest.setNetwork(null);
        try {
            Activity collect = CheckoutTest.openMine(main, R.id.myscrel);
            collect.findViewById(R.id.edit).performClick();
            // The label stays unchanged and the bottom bar stays hidden, so edit mode never began.
            assertEquals("编辑", text(collect.getWindow().getDecorView(), R.id.edit));
            assertEquals(View.GONE, collect.findViewById(R.id.ll_pay).getVisibility());
        } finally {
            CartTest.setNetwork(online);
        }
    }
}
