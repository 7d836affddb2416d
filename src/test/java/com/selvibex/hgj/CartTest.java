package com.selvibex.hgj;

import static org.junit.Assert.assertEquals;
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
import android.widget.GridView;
import android.widget.TextView;

import com.selvibex.hgj.fragment.CarFragment;
import com.selvibex.hgj.fragment.CarFragmentCode;
import com.selvibex.hgj.fragment.CarFragmentGood;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Clicks and returns the toast the click brings, waiting for the server when needed. */
    static String toastOf(View view) {
        int before = ShadowToast.shownToastCount();
        view.performClick();
        ShopRule.waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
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
        ShopRule.waitFor(() -> gv.getChildCount() > 0);
        title[0] = text(gv.getChildAt(0), R.id.tv_name);
        gv.getChildAt(0).performClick();
        return follow(main);
    }

    /** The cart tab's page of the given kind, once the tab shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T cartPage(MainActivity main, Class<T> kind) {
        main.findViewById(R.id.main_tab_cart_lay).performClick();
        ShopRule.waitFor(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (kind.isInstance(page)) return (T) page;
                }
            }
        }
        throw new AssertionError("no cart page " + kind);
    }

    private static void setNetwork(NetworkInfo info) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShopRule.waitFor(() -> true);
    }

    @Test
    public void addToCartFromGoodsSetMealAndPointsScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] goods = new String[1];
        String[] meal = new String[1];
        View add = openHomeTile(main, R.id.gv_good_recommend, goods).findViewById(R.id.bt_add_to_car);
        assertEquals("请您先登录!", toastOf(add));
        NetworkInfo online = ((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        setNetwork(null);
        assertEquals("请连接网络!", toastOf(add));
        setNetwork(online);

        ShopRule.loginAsDemo();
        assertEquals("添加成功", toastOf(add));
        assertEquals("添加成功", toastOf(add));
        assertEquals("添加成功", toastOf(openHomeTile(main, R.id.gv_package_recommend, meal).findViewById(R.id.bt_add_to_car)));
        main.findViewById(R.id.iv_navigation_score).performClick();
        Activity mall = follow(main);
        ViewGroup list = mall.findViewById(R.id.ultimate_recycler_view_pointsMall);
        ShopRule.waitFor(() -> list.findViewById(R.id.root) != null);
        String points = text(list, R.id.tv_name);
        list.findViewById(R.id.root).performClick();
        assertEquals("添加成功", toastOf(follow(mall).findViewById(R.id.bt_add_to_car)));

        View goodsPage = cartPage(main, CarFragmentGood.class).getView();
        ShopRule.waitFor(() -> texts(goodsPage, new ArrayList<>()).contains("<套餐>" + meal[0]));
        List<String> shown = texts(goodsPage, new ArrayList<>());
        int row = shown.indexOf(goods[0]);
        assertTrue(shown.toString(), row >= 0);
        assertEquals("2", shown.get(row + 2));
        View pointsPage = cartPage(main, CarFragmentCode.class).getView();
        ShopRule.waitFor(() -> texts(pointsPage, new ArrayList<>()).contains(points));
    }
}
