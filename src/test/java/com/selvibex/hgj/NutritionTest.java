/*
 * Robolectric tests of the dietitian screens: the list opened from home, a dietitian's profile
 * with articles and dishes, a dish opening as a recipe, and an article opening in
 * ShowNewsActivity. The second test removes a dish from the server's data, then checks that the
 * profile still shows alongside the retry toast.
 */
package com.selvibex.hgj;

import static com.selvibex.hgj.ShopRule.open;
import static com.selvibex.hgj.ContentTest.row;
import static com.selvibex.hgj.ContentTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.selvibex.hgj.activity.NutritionActivity;
import com.selvibex.hgj.activity.NutritionInfoActivity;
import com.selvibex.hgj.activity.SetMealdetailsActivity;
import com.selvibex.hgj.activity.ShowNewsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NutritionTest {

    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void dietitiansTheirProfilesDishesAndArticles() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        NutritionActivity list = open(home, home.findViewById(R.id.iv_navigation_nutrition), NutritionActivity.class);
        waitForTexts(list, "王雅琴", "李建华", "菠菜炒鸡蛋", "香菇滑鸡", "清蒸鲈鱼", "红烧羊排",
                "孩子挑食怎么办？营养师教你三招", "高血压人群的一日三餐");
        // The rows' photos are res:// ids that res/values/public.xml pins.
        assertEquals("dietitian_photo_1", list.getResources().getResourceEntryName(2130837747));
        assertEquals("dietitian_photo_3", list.getResources().getResourceEntryName(2130837749));
        ViewGroup rows = list.findViewById(R.id.recycleview);
        // The dish tile in row 1 passes its recipe id as the string KEY_DATA.
        rows.getChildAt(1).findViewById(R.id.re_cake2).performClick();
        assertEquals("202", shadowOf(list).getNextStartedActivity().getStringExtra("KEY_DATA"));

        NutritionInfoActivity info = open(list, rows.getChildAt(0).findViewById(R.id.bt_showinfo), NutritionInfoActivity.class);
        waitForTexts(info, "王雅琴", "Wang Yaqin", "010-66881234", "孩子挑食怎么办？营养师教你三招", "孕期补铁吃什么最有效",
                "菠菜炒鸡蛋", "香菇滑鸡", "清蒸鲈鱼");
        // The third dish tile opens the recipe screen, which lists the dish followed by its goods.
        SetMealdetailsActivity dish = open(info, info.findViewById(R.id.tv_cakename_3), SetMealdetailsActivity.class);
        waitForTexts(dish, "清蒸鲈鱼", "鲜活鲈鱼", "鲜香菇");

        ShowNewsActivity news = open(list, row(list.findViewById(R.id.lv_article), 2), ShowNewsActivity.class);
        waitForTexts(news, "高血压人群的一日三餐", "李建华", "2025-04-02");
        // The article body is the data of the web view's last loadDataWithBaseURL call; page also
        // serves as the failure message.
        String page = shadowOf((WebView) news.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("控制钠盐摄入"));
    }

    @Test
    public void aDietitianWithTwoDishesShowsTheProfileAndTheRetryToast() {
        // Removes the first dietitian's third dish, leaving two, before the profile built with
        // KEY_DATA "1" asks for them.
        shop.server.db.getAsJsonArray("dietitians").get(0).getAsJsonObject().getAsJsonArray("dishes").remove(2);
        NutritionInfoActivity info = Robolectric.buildActivity(NutritionInfoActivity.class,
                new Intent().putExtra("KEY_DATA", "1")).setup().get();
        ShopRule.waitFor(() -> "请重试".equals(ShadowToast.getTextOfLatestToast()));
        waitForTexts(info, "王雅琴", "孩子挑食怎么办？营养师教你三招");
    }
}
