/*
 * Checks the search flow. The home and category tabs refuse an empty box, and otherwise start
 * SearchActivity with the typed text, triggered either by the send key or by the icon.
 * SearchActivity lists results for each query and replaces them on a new query. It clears them
 * when a query has no match and opens a product's details with its id. Leaving the screen before
 * results arrive must throw nothing. Results are read by walking the shown view tree for name
 * views, not through an adapter.
 */
package com.selvibex.hgj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.selvibex.hgj.activity.GoodDetailActivity;
import com.selvibex.hgj.activity.SearchActivity;
import com.selvibex.hgj.fragment.CategoryFragment;
import com.selvibex.hgj.fragment.HomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void homeAndCategoryBoxesOpenSearchWithTheirText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home is the fragment shown first, so its view is present without a tab click.
        View home = tabView(main, HomeFragment.class);
        home.findViewById(R.id.iv_search).performClick();
        // The two tabs show differently worded empty-search toasts, so each tab's message is
        // checked on its own.
        assertEquals("搜索不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Each box is tried once by the send action and once by the icon with different texts, so
        // an extra left over from an earlier start could not pass.
        typeAndSend(main, home, "菇", false);
        typeAndSend(main, home, "鲜", true);

        main.findViewById(R.id.main_tab_cate_lay).performClick();
        // tabView returns null until the looper has attached the category fragment after the tab
        // click.
        ShopRule.waitFor(() -> tabView(main, CategoryFragment.class) != null);
        View category = tabView(main, CategoryFragment.class);
        category.findViewById(R.id.iv_search).performClick();
        assertEquals("搜索文字不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        typeAndSend(main, category, "苹果", false);
        typeAndSend(main, category, "梨", true);
    }

    @Test
    public void resultsShowAndASecondSearchReplacesThem() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("search", "菇")).setup().get();
        View screen = search.getWindow().getDecorView();
        // names() lists texts in depth-first order, so comparing lists checks the order of the
        // results as well as their content.
        ShopRule.waitFor(() -> names(screen).equals(Arrays.asList("鲜香菇", "金针菇")));

        EditText box = search.findViewById(R.id.et_search);
        box.setText("苹果");
        search.findViewById(R.id.tv_search).performClick();
        ShopRule.waitFor(() -> names(screen).equals(Arrays.asList("红富士苹果")));

        box.setText("榴莲");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A query with no match shows a toast, and the next assert expects the earlier result to
        // be gone rather than left showing.
        ShopRule.waitFor(() -> "沒有您搜索的内容，请更换搜索内容！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new ArrayList<>(), names(screen));

        box.setText("");
        search.findViewById(R.id.tv_search).performClick();
        // An empty box is refused without a server round trip, so the toast is checked at once
        // without waiting.
        assertEquals("文字不能为空！", ShadowToast.getTextOfLatestToast());

        box.setText("鸡蛋");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ShopRule.waitFor(() -> names(screen).equals(Arrays.asList("散养土鸡蛋")));
        find(screen, R.id.iv_image).get(0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of -1 makes a missing ID extra fail the check instead of passing by chance.
        assertEquals(13, detail.getIntExtra("ID", -1));
    }

    @Test
    public void leavingBeforeTheResultsArriveIsQuiet() {
        ActivityController<SearchActivity> screen =
                Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("search", "菇"));
        // The screen is built but not created, so ShopRule can start it inside the window in which
        // the search answer is held back.
        shop.leaveBeforeTheAnswer("/api/search.php", screen::setup, () -> screen.pause().stop().destroy());
    }

    /**
     * Fills the tab's box and triggers the icon or the send action, then asserts that the started
     * activity is SearchActivity carrying the same text. getNextStartedActivity removes the intent
     * it returns, so consecutive calls each see only their own start.
     */
    private static void typeAndSend(MainActivity main, View tab, String text, boolean byIcon) {
        EditText box = tab.findViewById(R.id.et_search);
        box.setText(text);
        if (byIcon) {
            tab.findViewById(R.id.iv_search).performClick();
        } else {
            box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(text, next.getStringExtra("search"));
    }

    /**
     * Returns the view of the first fragment of the given type in the manager, or null when none
     * has been added yet.
     */
    static View tabView(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    static List<String> names(View root) {
        List<String> out = new ArrayList<>();
        for (View v : find(root, R.id.tv_name)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /**
     * Depth-first collection of every view with the id that is shown; isShown is false when the
     * view or any ancestor is not visible, so hidden copies are left out.
     */
    static List<View> find(View view, int id) {
        List<View> out = new ArrayList<>();
        if (view.getId() == id && view.isShown()) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(find(((ViewGroup) view).getChildAt(i), id));
        }
        return out;
    }
}
