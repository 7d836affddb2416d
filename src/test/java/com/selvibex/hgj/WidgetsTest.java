/*
 * Robolectric tests for app widgets: the address wheel popup fed a JSON tree of places and shops,
 * two form-row views built from XML attributes or in code, and the relative-time formatter. The
 * wheel test opens the popup through open(), reads wheel rows with wheel(), scrolls with turn()
 * and then presses button2. It then checks the two strings the popup's listener wrote into a
 * shared two-slot array. Each test builds its own Activity. The popup steps wait through
 * ShopRule.waitFor because the popup's layout and the wheels' refilling come from work the main
 * looper runs.
 */
package com.selvibex.hgj;

import static com.selvibex.hgj.ShopRule.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lee.wheel.widget.WheelView;
import com.selvibex.hgj.util.FuzzyDateTimeFormatter;
import com.selvibex.hgj.view.AddressWheelView;
import com.selvibex.hgj.weight.EditTextWithClearIcon;
import com.selvibex.hgj.weight.RelativeSystemItem;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Each node has a name n and children s, four levels deep: province, city, district, then a
     * plain array of shop names. org.json's JSONArray accepts the unquoted keys and single quotes.
     * 姑苏 and 吴中 have no shops, so reaching shops in 苏州 takes a turn of wheel3 by 2.
     */
    private static final String AREAS = "[{n:'江苏',s:[{n:'南京',s:[{n:'玄武',s:['玄武店']},{n:'鼓楼',s:['鼓楼店']}]},"
            + "{n:'苏州',s:[{n:'姑苏',s:[]},{n:'吴中',s:[]},{n:'虎丘',s:['虎丘店','狮山店']}]}]},"
            + "{n:'浙江',s:[{n:'杭州',s:[{n:'西湖',s:['西湖店']}]}]}]";

    private static List<String> wheel(View popup, int id) {
        return texts(popup.findViewById(id), new ArrayList<>());
    }

    /** Turns a wheel down by the given rows, lets it settle and waits until the last wheel shows the given rows. */
    private static void turn(View popup, int id, int rows, String... last) {
        WheelView wheel = popup.findViewById(id);
        // One row's height is the first item inside the wheel's first child, so rows times that
        // height moves the middle row by that many items. A negative count scrolls up.
        wheel.scrollTo(0, wheel.getScrollY() + rows * ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
        // Lets the main looper run the work posted after the scroll, such as the wheel settling
        // and reporting its new item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Waits on the last wheel's whole row list, so a turn that leaves those rows as they are,
        // like turning wheel3 itself, passes at once.
        ShopRule.waitFor(() -> wheel(popup, R.id.wheel3).equals(List.of(last)));
    }

    private static View open(Activity activity, String[] chosen) throws Exception {
        // The listener stores the joined address and the shops array's JSON text, e.g.
        // ["虎丘店","狮山店"], where the test can read them after the click.
        new AddressWheelView((address, shops) -> {
            chosen[0] = address;
            chosen[1] = shops.toString();
        }).showPopupWindow(activity.getWindow().getDecorView(), activity, new JSONArray(AREAS));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Waits for a laid-out popup, because turn() divides the scroll into row heights that are
        // 0 before layout.
        ShopRule.waitFor(() -> popup.getHeight() > 0);
        return popup;
    }

    @Test
    public void addressWheelsFollowTheirParentsAndReportTheShownAddress() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] chosen = new String[2];
        View popup = open(activity, chosen);
        // On opening, each lower wheel lists the children of the first item above it.
        assertEquals(List.of("江苏", "浙江"), wheel(popup, R.id.wheel1));
        assertEquals(List.of("南京", "苏州"), wheel(popup, R.id.wheel2));
        assertEquals(List.of("玄武", "鼓楼"), wheel(popup, R.id.wheel3));
        // 苏州 is row 1 of wheel2, so wheel3 changes to its three districts, and row 2 of those is
        // 虎丘.
        turn(popup, R.id.wheel2, 1, "姑苏", "吴中", "虎丘");
        turn(popup, R.id.wheel3, 2, "姑苏", "吴中", "虎丘");
        popup.findViewById(R.id.button2).performClick();
        // The address is the three shown names joined with nothing between: 江苏 + 苏州 + 虎丘.
        assertEquals("江苏苏州虎丘", chosen[0]);
        assertEquals("[\"虎丘店\",\"狮山店\"]", chosen[1]);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // A parent wheel turned shows the first rows below it: OK reports what the wheels show.
        popup = open(activity, chosen);
        turn(popup, R.id.wheel2, 1, "姑苏", "吴中", "虎丘");
        turn(popup, R.id.wheel3, 2, "姑苏", "吴中", "虎丘");
        // wheel3 had been on row 2. After wheel2 goes back to 南京, it shows 南京's districts from
        // their first row, so OK reports 玄武.
        turn(popup, R.id.wheel2, -1, "玄武", "鼓楼");
        popup.findViewById(R.id.button2).performClick();
        assertEquals("江苏南京玄武", chosen[0]);
        popup = open(activity, chosen);
        turn(popup, R.id.wheel2, 1, "姑苏", "吴中", "虎丘");
        // Turning wheel1 to 浙江 leaves one city and one district below it, though wheel2 had been
        // on row 1.
        turn(popup, R.id.wheel1, 1, "西湖");
        assertEquals(List.of("杭州"), wheel(popup, R.id.wheel2));
        popup.findViewById(R.id.button2).performClick();
        assertEquals("浙江杭州西湖", chosen[0]);
    }

    /**
     * Every attribute is fixed except info, the field's starting text. The clear-icon test passes
     * an empty info to start with an empty field.
     */
    private static AttributeSet attrs(String info) {
        return Robolectric.buildAttributeSet()
                .addAttribute(R.attr.label, "姓名")
                .addAttribute(R.attr.info, info)
                .addAttribute(R.attr.hint, "请输入姓名")
                .addAttribute(R.attr.enable, "true")
                .addAttribute(R.attr.image, "@drawable/home1")
                .addAttribute(R.attr.showIcon, "true")
                .addAttribute(R.attr.textSize, "20sp")
                .build();
    }

    private static void assertShown(ViewGroup item) {
        TextView label = item.findViewById(R.id.tv_info);
        EditText field = item.findViewById(R.id.et_info);
        assertEquals("姓名", label.getText().toString());
        assertEquals("请输入姓名", field.getHint().toString());
        assertTrue(field.isEnabled());
        // Robolectric records the resource a drawable came from, which shows the image attribute
        // reached the ImageView.
        assertEquals(R.drawable.home1, shadowOf(((ImageView) item.findViewById(R.id.iv_info)).getDrawable()).getCreatedFromResId());
        // 20sp on an xhdpi screen is 40px
        assertEquals(40f, label.getTextSize(), 0.01f);
        assertEquals(40f, field.getTextSize(), 0.01f);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void itemsShowTheirAttributesAndTheClearIconClears() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeSystemItem system = new RelativeSystemItem(activity, attrs("张三"));
        assertShown(system);
        assertEquals("张三", ((EditText) system.findViewById(R.id.et_info)).getText().toString());
        assertEquals(View.VISIBLE, system.findViewById(R.id.iv_info).getVisibility());

        // The info here is empty, so the icon starts INVISIBLE even though showIcon is true. Text
        // in the field makes it VISIBLE, and clearing hides it again.
        EditTextWithClearIcon clear = new EditTextWithClearIcon(activity, attrs(""));
        assertShown(clear);
        EditText field = clear.findViewById(R.id.et_info);
        View icon = clear.findViewById(R.id.iv_info);
        assertEquals(View.INVISIBLE, icon.getVisibility());
        field.setText("李四");
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.INVISIBLE, icon.getVisibility());
    }

    @Test
    public void itemsMadeInCodeShowTheirRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeSystemItem system = new RelativeSystemItem(activity);
        system.setEtText(" 12 ");
        // The value read back has lost the outer spaces it was set with.
        assertEquals("12", system.getEtText());
        EditTextWithClearIcon clear = new EditTextWithClearIcon(activity);
        clear.setEtText("李四");
        assertEquals("李四", clear.getEtText());
        // Text set through setEtText shows the clear icon just as typed text does.
        assertEquals(View.VISIBLE, clear.findViewById(R.id.iv_info).getVisibility());
    }

    @Test
    public void timeAgoInSecondsMinutesHoursAndDays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        long now = Calendar.getInstance().getTimeInMillis();
        assertEquals("5秒前", FuzzyDateTimeFormatter.getTimeAgo(activity, new Date(now - 5000)));
        // The extra 10 s here and 1 min below put each age just past a whole unit, which shows
        // that a partial unit does not add to the count.
        assertEquals("3分钟前", FuzzyDateTimeFormatter.getTimeAgo(activity, new Date(now - 3 * 60000 - 10000)));
        assertEquals("2小时前", FuzzyDateTimeFormatter.getTimeAgo(activity, new Date(now - 2 * 3600000 - 60000)));
        assertEquals("1天前", FuzzyDateTimeFormatter.getTimeAgo(activity, new Date(now - 24 * 3600000 - 60000)));
    }
}
