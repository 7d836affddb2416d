/*
 * Robolectric tests that start MainActivity, reach the goods, recipe and set-meal screens from its
 * home tab, and check what they show against the data held by the rule's server. startHome fills
 * the shared main and home fields, so every test that reads them calls it first. The helpers click
 * a view and then either check the started intent (tapped) or, through ShopRule.open, go on to the
 * opened screen. The last two tests change the server's data, or its record of answered requests,
 * before a screen is built. This reaches cards with nothing behind them and screens destroyed
 * before their answer arrives.
 */
package com.selvibex.hgj;

import static com.selvibex.hgj.ShopRule.open;
import static com.selvibex.hgj.ShopRule.text;
import static com.selvibex.hgj.SearchTest.find;
import static com.selvibex.hgj.SearchTest.names;
import static com.selvibex.hgj.SearchTest.tabView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.selvibex.hgj.activity.CaipumoreActivity;
import com.selvibex.hgj.activity.GoodDetailActivity;
import com.selvibex.hgj.activity.GoodDetail_Taocan_Activity;
import com.selvibex.hgj.activity.NewGoodsOnlineActivity;
import com.selvibex.hgj.activity.SetMealdetailsActivity;
import com.selvibex.hgj.activity.TaocanmoreActivity;
import com.selvibex.hgj.fragment.HomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * Set by startHome and null before it is called.
     */
    private MainActivity main;
    private View home;

    /**
     * Builds MainActivity through setup (create, start, resume, visible) and takes the home tab's
     * view. It then waits until the recipe grid has a child, so the grid lookups that follow find
     * rows rather than an empty grid.
     */
    private void startHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = tabView(main, HomeFragment.class);
        ShopRule.waitFor(() -> ((ViewGroup) home.findViewById(R.id.gv_recipe_recommend)).getChildCount() > 0);
    }

    /**
     * Clicks the view and pops the intent it started from the shadow's queue, so a later call sees
     * only later starts; the target activity itself is not built. If the click started nothing,
     * next is null and getComponent throws before the class check.
     */
    private static Intent tapped(Activity from, View view, Class<?> type) {
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Reads the body of the most recent loadDataWithBaseURL call on the screen's webView; earlier
     * loads are not seen.
     */
    private static String html(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Returns child i of the container with this id inside home, or null when it has fewer than i
     * + 1 children.
     */
    private static View grid(View home, int id, int i) {
        return ((ViewGroup) home.findViewById(id)).getChildAt(i);
    }

    /**
     * True when the names under root begin with first, in order, with later names allowed. With
     * names A, B, C shown: asking for A, B gives true, asking for B alone gives false, and asking
     * for four names gives false.
     */
    private static boolean shows(View root, String... first) {
        List<String> shown = names(root);
        return shown.size() >= first.length && shown.subList(0, first.length).equals(Arrays.asList(first));
    }

    @Test
    public void newHotAndSeasonalGoodsOpenInTitledTabs() {
        startHome();
        NewGoodsOnlineActivity goods = open(main, home.findViewById(R.id.iv_navigation_new), NewGoodsOnlineActivity.class);
        TabLayout tabs = goods.findViewById(R.id.tabView);
        assertEquals(3, tabs.getTabCount());
        assertEquals(Arrays.asList("最新商品", "热销商品", "时令商品"), Arrays.asList(
                tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        assertEquals(0, ((ViewPager) goods.findViewById(R.id.mainLayout)).getCurrentItem());
        ShopRule.waitFor(() -> shows(page(goods, 0), "有机菠菜", "黄心土豆") && shows(page(goods, 2), "上海青", "鲜香菇"));
        // The second image on page 0 carries the int extra ID 4; -1 would mean the extra is
        // missing.
        Intent detail = tapped(goods, find(page(goods, 0), R.id.iv_image).get(1), GoodDetailActivity.class);
        assertEquals(4, detail.getIntExtra("ID", -1));

        // The tuijianmore entry opens the same screen with no KEY_DATA. The iv_good_recommend_more
        // entry opens it on item 1, whose list the wait then checks.
        assertFalse(tapped(main, home.findViewById(R.id.tuijianmore), NewGoodsOnlineActivity.class).hasExtra("KEY_DATA"));
        NewGoodsOnlineActivity hot = open(main, home.findViewById(R.id.iv_good_recommend_more), NewGoodsOnlineActivity.class);
        assertEquals(1, ((ViewPager) hot.findViewById(R.id.mainLayout)).getCurrentItem());
        ShopRule.waitFor(() -> shows(page(hot, 1), "有机菠菜", "胡萝卜"));
    }

    /**
     * Gives the view of the fragment that the pager's adapter returns for position i.
     */
    private static View page(NewGoodsOnlineActivity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.mainLayout);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    @Test
    public void goodsDetailShowsTheGoodsAndItsRecipesAndSetMealsAndIsCollected() throws Exception {
        // Login comes before the home screen is built; the end of the test reads back the
        // collection that the collect button adds to.
        ShopRule.loginAsDemo();
        startHome();
        GoodDetailActivity detail = open(main, grid(home, R.id.gv_good_recommend, 0), GoodDetailActivity.class);
        // tv_taocan3 must also be non-empty, so the set-meal card texts are filled in before the
        // six-card check below.
        ShopRule.waitFor(() -> text(detail, R.id.tv_name).equals("有机菠菜") && text(detail, R.id.tv_taocan3).length() > 0);
        assertEquals("￥6.8", text(detail, R.id.tv_price));
        assertEquals("500g", text(detail, R.id.tv_norm));
        assertEquals("现货，当日可达", text(detail, R.id.tv_state));
        assertTrue(html(detail).contains("有机基地种植的菠菜"));
        assertEquals(Arrays.asList("菠菜炒鸡蛋", "红烧羊排", "清蒸鲈鱼", "家常三菜套餐", "营养早餐套餐", "海鲜盛宴套餐"), Arrays.asList(
                text(detail, R.id.tv_caipu1), text(detail, R.id.tv_caipu2), text(detail, R.id.tv_caipu3),
                text(detail, R.id.tv_taocan1), text(detail, R.id.tv_taocan2), text(detail, R.id.tv_taocan3)));
        // Recipe cards open SetMealdetailsActivity and set-meal cards open
        // GoodDetail_Taocan_Activity; each opened screen's name is checked against the card that
        // was tapped.
        Activity recipe = open(detail, detail.findViewById(R.id.cardview_caipu2), SetMealdetailsActivity.class);
        ShopRule.waitFor(() -> text(recipe, R.id.tv_name).equals("红烧羊排"));
        Activity meal = open(detail, detail.findViewById(R.id.cardview_taocan3), GoodDetail_Taocan_Activity.class);
        ShopRule.waitFor(() -> text(meal, R.id.tv_name).equals("海鲜盛宴套餐"));

        detail.findViewById(R.id.iv_add_to_collection).performClick();
        ShopRule.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Asks the rule's server directly over loopback for collection id=1. Matching "id":1
        // together with its trailing comma keeps an id such as 10 from passing.
        try (InputStream in = new URL("http://127.0.0.1:" + shop.server.port() + "/api/mycollect.php?id=1").openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"id\":1,"));
        }
    }

    @Test
    public void setMealsOpenFromTheHomeGridAndTheMoreList() {
        startHome();
        // Tile 1 of the package grid is the second set meal; its price, portion and stock texts
        // are checked next.
        GoodDetail_Taocan_Activity meal = open(main, grid(home, R.id.gv_package_recommend, 1), GoodDetail_Taocan_Activity.class);
        ShopRule.waitFor(() -> text(meal, R.id.tv_name).equals("营养早餐套餐"));
        assertEquals(Arrays.asList("￥38", "2人份", "现货，当日可达"),
                Arrays.asList(text(meal, R.id.tv_price), text(meal, R.id.tv_norm), text(meal, R.id.tv_state)));
        assertTrue(html(meal).contains("营养均衡的早餐组合"));

        TaocanmoreActivity more = open(main, home.findViewById(R.id.taocanmore), TaocanmoreActivity.class);
        View screen = more.getWindow().getDecorView();
        ShopRule.waitFor(() -> shows(screen, "家常三菜套餐", "营养早餐套餐"));
        // Takes the tile whose name is the third set meal. The index found in names(screen) is
        // used on find(screen, tv_name), so both must list the names in the same order; the name's
        // parent is the clickable tile.
        View lastTile = (View) find(screen, R.id.tv_name).get(names(screen).indexOf("海鲜盛宴套餐")).getParent();
        assertEquals(103, tapped(more, lastTile, GoodDetail_Taocan_Activity.class).getIntExtra("ID", -1));
    }

    @Test
    public void recipesOpenFromTheHomeGridAndTheMoreListAndLeadToTheirGoods() {
        startHome();
        SetMealdetailsActivity recipe = open(main, grid(home, R.id.gv_recipe_recommend, 0), SetMealdetailsActivity.class);
        View screen = recipe.getWindow().getDecorView();
        // The recipe screen lists exactly its own name followed by its two goods, in this order.
        ShopRule.waitFor(() -> names(screen).equals(Arrays.asList("菠菜炒鸡蛋", "有机菠菜", "散养土鸡蛋")));
        assertTrue(html(recipe).contains("菠菜焯水切段"));
        // Child 1 of ll_content is the second good row, which opens GoodDetailActivity with int ID
        // 13.
        View eggs = ((ViewGroup) recipe.findViewById(R.id.ll_content)).getChildAt(1);
        assertEquals(13, tapped(recipe, eggs, GoodDetailActivity.class).getIntExtra("ID", -1));

        CaipumoreActivity more = open(main, home.findViewById(R.id.caiputuijian), CaipumoreActivity.class);
        View list = more.getWindow().getDecorView();
        ShopRule.waitFor(() -> shows(list, "菠菜炒鸡蛋", "红烧羊排"));
        // Recipe tiles pass their id as the string KEY_DATA "202", not as an int ID as goods and
        // set meals do.
        View tile = (View) find(list, R.id.root).get(1).getParent();
        assertEquals("202", tapped(more, tile, SetMealdetailsActivity.class).getStringExtra("KEY_DATA"));
    }

    @Test
    public void setMealCardsWithoutASetMealHideAndCardsWithoutADetailDoNothing() {
        // Gson returns the stored array, so removing from it changes the server's own data. This
        // happens before the screen asks for it, leaving only the first set meal.
        JsonArray meals = shop.server.db.getAsJsonArray("setmeals");
        while (meals.size() > 1) meals.remove(1);
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class, new Intent().putExtra("ID", 1)).setup().get();
        ShopRule.waitFor(() -> text(detail, R.id.tv_name).equals("有机菠菜"));
        assertEquals("家常三菜套餐", text(detail, R.id.tv_taocan1));
        // Cards with no set meal behind them become INVISIBLE, which keeps their space, rather
        // than GONE.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.cardview_taocan2).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.cardview_taocan3).getVisibility());

        // A good the shop no longer has: its detail answer is a refusal.
        shop.server.answered.clear();
        GoodDetailActivity gone = Robolectric.buildActivity(GoodDetailActivity.class, new Intent().putExtra("ID", 999)).setup().get();
        shop.deliver("/api/productdetail.php");
        // Both cards are clicked after the refusal has arrived; neither starts a screen, so the
        // shadow's queue stays empty.
        gone.findViewById(R.id.cardview_caipu1).performClick();
        gone.findViewById(R.id.cardview_taocan1).performClick();
        assertNull(shadowOf(gone).getNextStartedActivity());
    }

    @Test
    public void setMealAndMoreScreensLeftBeforeTheirAnswerStayQuiet() {
        leaveBeforeTheAnswer(Robolectric.buildActivity(GoodDetail_Taocan_Activity.class, new Intent().putExtra("ID", 101)), "/api/tcletter.php");
        leaveBeforeTheAnswer(Robolectric.buildActivity(TaocanmoreActivity.class), "/api/tcmore.php");
        leaveBeforeTheAnswer(Robolectric.buildActivity(CaipumoreActivity.class), "/api/seasonmore.php");
    }

    /** Opens the screen and leaves it once it has asked, before the stand-in answers. */
    private void leaveBeforeTheAnswer(ActivityController<?> screen, String path) {
        // The controller's setup is the opening step, and pause, stop, destroy is the leaving
        // step. Both are handed over with the path whose answer must come after the screen is
        // gone.
        shop.leaveBeforeTheAnswer(path, screen::setup, () -> screen.pause().stop().destroy());
    }
}
