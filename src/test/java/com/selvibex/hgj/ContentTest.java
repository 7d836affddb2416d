/*
 * Robolectric tests cover home-screen content. A latest-topic row opens a topic screen with its
 * goods and header image. The banner turns pages on a timer, and a banner page opens a goods list.
 * The notice line opens the newest notice in a web view. Two helpers wait for a child or for a set
 * of texts to appear, and one test checks that leaving a topic before its reply arrives does not
 * throw.
 */
package com.selvibex.hgj;

import static com.selvibex.hgj.ShopRule.open;
import static com.selvibex.hgj.ShopRule.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.android.volley.toolbox.NetworkImageView;
import com.selvibex.hgj.activity.JingpingtuijianActivity;
import com.selvibex.hgj.activity.LatestTopicActivity;
import com.selvibex.hgj.activity.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @Rule
    public ShopRule shop = new ShopRule();

    /** The parent's child at index, once the screen shows it. */
    static View row(ViewGroup parent, int index) {
        // A group fills in after its reply, so the child is read only once the count passes the
        // index; index 0 needs at least one child.
        ShopRule.waitFor(() -> parent.getChildCount() > index);
        return parent.getChildAt(index);
    }

    static void waitForTexts(Activity activity, String... expected) {
        View root = activity.getWindow().getDecorView();
        // containsAll ignores order and extra texts, so the screen may show more than the expected
        // strings.
        ShopRule.waitFor(() -> texts(root, new ArrayList<>()).containsAll(Arrays.asList(expected)));
    }

    @Test
    public void topicRowOpensItsHeaderImageAndGoods() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Volley dispatcher threads are counted before the topic opens, for comparison after
        // its image loads.
        long dispatchers = volleyDispatchers();
        LatestTopicActivity topic = open(home, row(home.findViewById(R.id.lv_latest_theme), 0), LatestTopicActivity.class);
        waitForTexts(topic, "上海青", "鲜香菇", "砀山酥梨", "草原羔羊排", "98");
        NetworkImageView header = topic.findViewById(R.id.iv_image);
        // Volley's ImageLoader hands out its answers after a 100 ms batching delay.
        ShopRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return header.getDrawable() != null;
        });
        // The header image goes through the app's one Volley queue, which starts no new threads.
        assertEquals(dispatchers, volleyDispatchers());
    }

    private static long volleyDispatchers() {
        // Counts live threads whose class is Volley's NetworkDispatcher. Each started request
        // queue runs its own dispatchers, so a second queue would raise this count.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void leavingATopicBeforeItsAnswerDoesNotCrash() {
        ActivityController<LatestTopicActivity> screen =
                Robolectric.buildActivity(LatestTopicActivity.class, new Intent().putExtra("KEY_DATA", "401"));
        shop.leaveBeforeTheAnswer("/api/newdetail.php", screen::setup, () -> screen.pause().stop().destroy());
    }

    @Test
    public void bannerTurnsAndAPageOpensItsGoods() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banner = home.findViewById(R.id.convenientBanner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        ViewGroup dots = (ViewGroup) banner.getChildAt(1);
        // Three dots means the banner's three pages have loaded.
        ShopRule.waitFor(() -> dots.getChildCount() == 3);
        assertEquals(R.drawable.ic_page_indicator_focused, dot(dots, 0));
        // Advancing the main looper by 3000 ms is enough here for the banner's timed turn to page
        // 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, pager.getCurrentItem());
        // The focused drawable follows the page: dot 0 returns to normal and dot 1 becomes
        // focused.
        assertEquals(R.drawable.ic_page_indicator, dot(dots, 0));
        assertEquals(R.drawable.ic_page_indicator_focused, dot(dots, 1));

        // pager.getChildAt(0) is the first laid-out page view, which is clicked to open its goods.
        JingpingtuijianActivity goods = open(home, pager.getChildAt(0), JingpingtuijianActivity.class);
        waitForTexts(goods, "红富士苹果", "智利车厘子", "新西兰奇异果");
    }

    private static int dot(ViewGroup dots, int i) {
        // getCreatedFromResId gives the resource the dot's drawable came from, so focus is
        // compared by resource id.
        return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void noticeLineOpensTheLatestNotice() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView bell = home.findViewById(R.id.tv_bell);
        // Once the reply arrives, the bell line shows the newest notice's title.
        ShopRule.waitFor(() -> bell.getText().toString().equals("五一假期配送时间调整通知"));
        WebViewActivity notice = open(home, home.findViewById(R.id.infolay), WebViewActivity.class);
        waitForTexts(notice, "五一假期配送时间调整通知");
        // The notice body is loaded through loadDataWithBaseURL, and the shadow keeps the last
        // data passed to it.
        String page = shadowOf((WebView) notice.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // The page is passed as the message, so a failure prints the loaded content.
        assertTrue(page, page.contains("配送"));
    }
}
