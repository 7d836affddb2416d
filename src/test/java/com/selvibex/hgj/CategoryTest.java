/*
 * Robolectric tests drive the main screen's category tab. Tapping a first-level row loads its
 * second-level rows. "View all" or a second-level row opens a detail screen whose pager tabs list
 * that category's children, and a good on a page opens the good detail screen. Each test builds
 * its own MainActivity under ShopRule, which answers the app's requests, and waits with
 * ShopRule.waitFor until answers reach the views. The private helpers turn lists, tabs and the
 * current pager page into plain string lists or views, so assertions can compare them directly.
 */
package com.selvibex.hgj;

import static com.selvibex.hgj.SearchTest.find;
import static com.selvibex.hgj.SearchTest.names;
import static com.selvibex.hgj.SearchTest.tabView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvibex.hgj.activity.CategoryDetailActivity;
import com.selvibex.hgj.activity.GoodDetailActivity;
import com.selvibex.hgj.fragment.CategoryFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The runner loads the app in a JVM Android environment, so activities can be built and clicked
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * JUnit requires rule fields to be public. The rule serves the app's requests and provides the
     * deliver and leaveBeforeTheAnswer helpers used below.
     */
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void categoriesOpenTheirGoodsInTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_cate_lay).performClick();
        // The fragment is attached only after the tab click has been processed, so reading its
        // view at once could give null.
        ShopRule.waitFor(() -> tabView(main, CategoryFragment.class) != null);
        ListView first = tabView(main, CategoryFragment.class).findViewById(R.id.lv_first_category);
        ListView second = tabView(main, CategoryFragment.class).findViewById(R.id.lv_second_category);
        // Waiting on the second list guarantees the first row's children have arrived. By then the
        // first list is filled and row 0 is checked by default.
        ShopRule.waitFor(() -> rows(second).equals(Arrays.asList("叶菜类", "根茎类", "菌菇类")));
        assertEquals(Arrays.asList("新鲜蔬菜", "时令水果", "肉禽蛋品", "水产海鲜"), rows(first));
        assertEquals(0, first.getCheckedItemPosition());

        // performItemClick takes the row view, its position and its id, so passing 1 for both
        // selects the second first-level row.
        first.performItemClick(first.getChildAt(1), 1, 1);
        ShopRule.waitFor(() -> rows(second).equals(Arrays.asList("国产水果", "进口水果")));
        assertEquals(1, first.getCheckedItemPosition());

        tabView(main, CategoryFragment.class).findViewById(R.id.bt_view_all).performClick();
        // open reads the next intent the main screen started and builds that activity, so each
        // call consumes one started intent.
        CategoryDetailActivity all = open(main);
        assertEquals("时令水果", ((TextView) all.findViewById(R.id.tv_title)).getText().toString());
        // The detail screen's tabs are an "all" tab followed by the category's children, in list
        // order.
        assertEquals(Arrays.asList("全部", "国产水果", "进口水果"), tabs(all));
        ShopRule.waitFor(() -> names(page(all)).equals(Arrays.asList("红富士苹果", "砀山酥梨", "智利车厘子", "新西兰奇异果")));

        // Tapping child row 1 opens the detail screen with the pager on index 2, because index 0
        // is the "all" tab.
        second.performItemClick(second.getChildAt(1), 1, 1);
        CategoryDetailActivity imported = open(main);
        assertEquals(2, ((ViewPager) imported.findViewById(R.id.vp_food)).getCurrentItem());
        ShopRule.waitFor(() -> names(page(imported)).equals(Arrays.asList("智利车厘子", "新西兰奇异果")));
        ((View) find(page(imported), R.id.cardview_searchGood).get(1).getParent()).performClick();
        Intent detail = shadowOf(imported).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the assertion instead of matching by
        // chance.
        assertEquals(10, detail.getIntExtra("ID", -1));
    }

    @Test
    public void theLastTappedRowsChildrenShowAndViewAllWaitsForThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View category = categoryTab(main);
        ListView first = category.findViewById(R.id.lv_first_category);
        ListView second = category.findViewById(R.id.lv_second_category);
        View viewAll = category.findViewById(R.id.bt_view_all);

        // Row 1's request is still pending when row 2 is tapped. View all stays hidden until the
        // last tapped row's children arrive.
        first.performItemClick(first.getChildAt(1), 1, 1);
        first.performItemClick(first.getChildAt(2), 2, 2);
        assertEquals(View.GONE, viewAll.getVisibility());
        ShopRule.waitFor(() -> rows(second).equals(Arrays.asList("猪牛羊肉", "禽肉蛋类")));
        // Time for the first tapped row's answer to arrive too, if it were still awaited.
        shop.deliver("/api/sort2.php");
        // The list still shows row 2's children after the earlier reply is delivered, so a late
        // answer does not overwrite them.
        assertEquals(Arrays.asList("猪牛羊肉", "禽肉蛋类"), rows(second));
        assertEquals(View.VISIBLE, viewAll.getVisibility());

        // With the connection reported down, tapping row 3 hides view all and empties the second
        // list instead of keeping row 2's children.
        OfflineTest.connection(NetworkInfo.State.DISCONNECTED);
        first.performItemClick(first.getChildAt(3), 3, 3);
        assertEquals(View.GONE, viewAll.getVisibility());
        ShopRule.waitFor(() -> rows(second).isEmpty());
    }

    @Test
    public void leavingBeforeTheChildrenArriveIsQuiet() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        ListView first = categoryTab(screen.get()).findViewById(R.id.lv_first_category);
        // The tap is made, the screen is destroyed before the sort2.php reply is delivered, and
        // the test passes as long as nothing throws.
        shop.leaveBeforeTheAnswer("/api/sort2.php", () -> first.performItemClick(first.getChildAt(1), 1, 1),
                () -> screen.pause().stop().destroy());
    }

    /** Opens the category tab and waits for the first row's children. */
    private static View categoryTab(MainActivity main) {
        main.findViewById(R.id.main_tab_cate_lay).performClick();
        ShopRule.waitFor(() -> tabView(main, CategoryFragment.class) != null);
        ListView second = tabView(main, CategoryFragment.class).findViewById(R.id.lv_second_category);
        ShopRule.waitFor(() -> rows(second).equals(Arrays.asList("叶菜类", "根茎类", "菌菇类")));
        return tabView(main, CategoryFragment.class);
    }

    private static CategoryDetailActivity open(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CategoryDetailActivity.class, next).setup().get();
    }

    private static View page(CategoryDetailActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vp_food);
        // The page is the fragment the adapter gives for the current index, and its root view is
        // returned for lookups.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // Only rows currently laid out as children are read, each cast to TextView, in display
        // order.
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i)).getText().toString());
        return out;
    }

    private static List<String> tabs(CategoryDetailActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tab_category);
        List<String> out = new ArrayList<>();
        // Tab labels are collected by index, so the list keeps the TabLayout's order.
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(tabs.getTabAt(i).getText().toString());
        return out;
    }
}
