/*
 * Robolectric tests of screens the other classes leave out: product customization and its
 * comments, the special and plain goods lists with refresh and load more, the dietary consultant
 * grid, the feedback popup, the member upgrade steps, pay info, and a points item. start builds a
 * screen and calls waitFor with a condition that already holds. next pops the intent the last
 * click started, checks its target, and builds that screen from it. The list helpers reach into
 * UltimateRecyclerView's inner RecyclerView and SwipeRefreshLayout, and row counts come from the
 * adapter's item count.
 */
package com.selvibex.hgj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.selvibex.hgj.activity.*;
import com.selvibex.hgj.fragment.GoodDetailCommentsFragment;
import com.selvibex.hgj.fragment.GoodDetailIntroFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Rule
    public ShopRule shop = new ShopRule();

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShopRule.waitFor(() -> true);
        return activity;
    }

    /** Follows the screen the activity started, which must be cls. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so tests that need its extras
        // read them first with peekNextStartedActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    private static List<String> texts(Activity a, int id) {
        return ShopRule.texts(a.findViewById(id), new ArrayList<>());
    }

    private static UltimateRecyclerView list(Activity a, int id) {
        return (UltimateRecyclerView) a.findViewById(id);
    }

    private static int rows(Activity a, int id) {
        // Counts the items the adapter reports, not the views laid out, so rows off screen are
        // included.
        return ((UltimateViewAdapter) list(a, id).getAdapter()).getAdapterItemCount();
    }

    /** Scrolls the list to its end, as a person does to load more. */
    private static void scrollToEnd(Activity a, int id) {
        // A 100000-pixel scroll on the inner RecyclerView; the tests rely on it reaching the last
        // row.
        list(a, id).mRecyclerView.scrollBy(0, 100000);
    }

    /** Drags the list down from its top and lets go. */
    private static void pullToRefresh(ViewGroup v) throws Exception {
        // The gesture goes down at y 10, moves in 20 steps of 60 pixels to y 1200 with event times
        // t + 60 to t + 1200, and lifts at t + 1300. A drag that far must leave the layout
        // refreshing.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 1200; y += 60) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        assertTrue(((SwipeRefreshLayout) v).isRefreshing());
        // Robolectric draws no frames, so the spinner never hears its animation end, where on a device the
        // refresh listener is called: tell it, as the last frame would.
        View spinner = v.getChildAt(0).getClass().getName().endsWith("CircleImageView") ? v.getChildAt(0) : v.getChildAt(1);
        // onAnimationEnd is protected on View, hence getDeclaredMethod on View.class and
        // setAccessible. invoke still dispatches to the spinner's own override.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(spinner);
    }

    @Test
    public void productCustomizationTileOpensDetailWithTabsAndAllComments() {
        ProductCustomizationActivity grid = start(ProductCustomizationActivity.class, new Intent());
        // The customization grid's texts include these three names.
        assertTrue(texts(grid, R.id.recyclerview).containsAll(List.of("珍珠米", "长粒香米", "富硒米")));
        list(grid, R.id.recyclerview).mRecyclerView.getChildAt(1).performClick();
        // Tile 1 passes int ID 12; peek leaves the intent for next to build from.
        assertEquals(12, shadowOf(grid).peekNextStartedActivity().getIntExtra("ID", -1));
        FragmentActivity detail = next(grid, ProductCustomizationDetailActivity.class);
        // Detail starts on the intro fragment. The radio buttons switch to comments and back, and
        // shownFragment checks that one fragment shows after every switch.
        assertTrue(shownFragment(detail) instanceof GoodDetailIntroFragment);
        detail.findViewById(R.id.rb_comments).performClick();
        ShopRule.waitFor(() -> shownFragment(detail) instanceof GoodDetailCommentsFragment);
        detail.findViewById(R.id.rb_intro).performClick();
        ShopRule.waitFor(() -> shownFragment(detail) instanceof GoodDetailIntroFragment);
        detail.findViewById(R.id.rb_comments).performClick();
        ShopRule.waitFor(() -> shownFragment(detail) instanceof GoodDetailCommentsFragment);
        detail.findViewById(R.id.tv_more).performClick();
        AllComentsActivity all = next(detail, AllComentsActivity.class);
        // The all-comments adapter reports 100 items.
        assertEquals(100, rows(all, R.id.recyclerview));
        assertTrue(texts(all, R.id.recyclerview).contains("赵日天"));
    }

    @Test
    public void customizationDetailShowsItsIntroAndKeepsOneOfEachTabWhenRecreated() {
        ActivityController<ProductCustomizationDetailActivity> screen = Robolectric.buildActivity(
                ProductCustomizationDetailActivity.class, new Intent().putExtra("ID", 12)).setup();
        Fragment intro = shownFragment(screen.get());
        WebView page = intro.getView().findViewById(R.id.webview);
        // The intro's WebView received the fragment's url argument as the data of
        // loadDataWithBaseURL.
        assertEquals(intro.getArguments().getString("url"), shadowOf(page).getLastLoadDataWithBaseURL().data);
        screen.get().findViewById(R.id.rb_comments).performClick();
        ShopRule.waitFor(() -> shownFragment(screen.get()) instanceof GoodDetailCommentsFragment);

        // After recreation the intro shows again, and once comments are picked the manager holds
        // exactly 2 fragments, intro and comments.
        screen.recreate();
        FragmentActivity again = screen.get();
        ShopRule.waitFor(() -> shownFragment(again) instanceof GoodDetailIntroFragment);
        again.findViewById(R.id.rb_comments).performClick();
        ShopRule.waitFor(() -> shownFragment(again) instanceof GoodDetailCommentsFragment);
        assertEquals(2, again.getSupportFragmentManager().getFragments().size());
    }

    private static Fragment shownFragment(FragmentActivity a) {
        Fragment shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f != null && !f.isHidden()) {
                assertEquals("one tab shows", null, shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void specialGoodListTitlesListRefreshLoadMoreAndRow() throws Exception {
        // Index 0 is empty because types run from 1 to 3; type n is checked against titles[n].
        String[] titles = {"", RuntimeEnvironment.getApplication().getString(R.string.title_healthy_grain_and_oid),
                RuntimeEnvironment.getApplication().getString(R.string.title_nature_beauty_treatment),
                RuntimeEnvironment.getApplication().getString(R.string.title_imported_agricultural_product)};
        for (int type = 1; type <= 3; type++) {
            SpecialGoodListActivity a = start(SpecialGoodListActivity.class,
                    new Intent().putExtra("Type", type));
            assertEquals(titles[type], ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        }
        SpecialGoodListActivity list = start(SpecialGoodListActivity.class, new Intent().putExtra("Type", 1));
        // Type 1 first shows 6 rows. A refresh makes 7, and scrolling to the end adds 7 more for
        // 14.
        assertEquals(6, rows(list, R.id.recyclerview));
        assertTrue(texts(list, R.id.recyclerview).contains("￥39.0"));
        pullToRefresh(list(list, R.id.recyclerview).mSwipeRefreshLayout);
        ShopRule.waitFor(() -> rows(list, R.id.recyclerview) == 7);
        scrollToEnd(list, R.id.recyclerview);
        ShopRule.waitFor(() -> rows(list, R.id.recyclerview) == 14);
        // Back to the top, with the always-true wait as a pass before child 0, the first row, is
        // clicked; it passes int ID 1.
        list(list, R.id.recyclerview).mRecyclerView.scrollToPosition(0);
        ShopRule.waitFor(() -> true);
        list(list, R.id.recyclerview).mRecyclerView.getChildAt(0).performClick();
        assertEquals(1, shadowOf(list).peekNextStartedActivity().getIntExtra("ID", -1));
        next(list, GoodDetailActivity.class);
    }

    @Test
    public void goodListShowsItsListAndLoadsMore() {
        // secondCategoryId 1 shows a single row, and reaching the end loads a second.
        GoodListActivity list = start(GoodListActivity.class, new Intent().putExtra("secondCategoryId", 1));
        assertEquals(1, rows(list, R.id.ultimate_recycler_view_goodlist));
        assertTrue(texts(list, R.id.ultimate_recycler_view_goodlist).contains("三间磨坊 薏仁粉 薏米红豆山药红枣粉600g 熟五谷杂粮"));
        scrollToEnd(list, R.id.ultimate_recycler_view_goodlist);
        ShopRule.waitFor(() -> rows(list, R.id.ultimate_recycler_view_goodlist) == 2);
    }

    @Test
    public void dietaryConsultantShowsItsGrid() {
        DietaryConsultantActvity a = start(DietaryConsultantActvity.class, new Intent());
        // Nine items, among them an article title and its date.
        assertEquals(9, rows(a, R.id.recycleview));
        assertTrue(texts(a, R.id.recycleview).containsAll(List.of("营养达人:教你如何健康生活", "2015-05-24")));
    }

    @Test
    public void serviceFeedbackShowsPostedPopupClosedByItsButton() {
        MyServiceActivity service = start(MyServiceActivity.class, new Intent());
        service.findViewById(R.id.rel2).performClick();
        MyServiceOptionBackActivity feedback = next(service, MyServiceOptionBackActivity.class);
        // The next button shows a popup found as the application shadow's latest popup; its sure
        // button dismisses it.
        feedback.findViewById(R.id.next).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertEquals("发表成功", ((TextView) content.findViewById(R.id.desTxt)).getText().toString());
        content.findViewById(R.id.btn_sure).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void memberUpgradeStepsEndInSuccessWhoseBackGoesHome() {
        // Both first steps run the same chain. info opens step two, membernext opens step three,
        // and membersubmit opens the success screen, whose gotoback starts MainActivity.
        for (Class<? extends Activity> first : List.of(MemberInformationActivity.class, MemberInformationOneActivity.class)) {
            Activity one = start(first, new Intent());
            one.findViewById(R.id.info).performClick();
            Activity two = next(one, MemberInformationTwoActivity.class);
            two.findViewById(R.id.membernext).performClick();
            Activity three = next(two, MemberInformationThreeActivity.class);
            three.findViewById(R.id.membersubmit).performClick();
            Activity success = next(three, SuccessUtilActivity.class);
            assertTrue(ShopRule.texts(success.getWindow().getDecorView(), new ArrayList<>()).containsAll(
                    List.of("会员升级", "提交成功!", "我们将于3个工作日内完成审核,请耐心等待")));
            success.findViewById(R.id.gotoback).performClick();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void payInfoBackGoesHome() {
        PayInfoActivity pay = start(PayInfoActivity.class, new Intent());
        pay.findViewById(R.id.iv_back).performClick();
        // Back both finishes the pay screen and starts MainActivity.
        assertTrue(pay.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pointsMallDetailsShowsThePointsItem() {
        // Here KEY_DATA is the int 302; the name, points and stock texts come from that item.
        PointsMallDetails a = start(PointsMallDetails.class, new Intent().putExtra("KEY_DATA", 302));
        ShopRule.waitFor(() -> "厨房计时器".contentEquals(((TextView) a.findViewById(R.id.tv_name)).getText()));
        assertEquals("200积分", ((TextView) a.findViewById(R.id.tv_points)).getText().toString());
        assertEquals("1个", ((TextView) a.findViewById(R.id.tv_state)).getText().toString());
    }
}
