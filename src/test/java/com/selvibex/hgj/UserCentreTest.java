/*
 * Exercises the My tab's user screens against the per-test local server. The profile screen loads,
 * validates and saves its fields and reloads after a save, and the account screen shows totals and
 * opens orders. The avatar screen uploads a picked image that the My tab then fetches, the
 * customer service sheet offers a call, and rows only toast while logged out. Most tests log in as
 * the demo user through ShopRule, tap a row on MainActivity's My tab and follow the started
 * intent. A helper reads the server directly over HTTP to compare the app against what the server
 * holds.
 */
package com.selvibex.hgj;

import static com.selvibex.hgj.ShopRule.follow;
import static com.selvibex.hgj.ShopRule.text;
import static com.selvibex.hgj.AccountTest.clickAndToast;
import static com.selvibex.hgj.AccountTest.startOnMyTab;
import static com.selvibex.hgj.AccountTest.type;
import static com.selvibex.hgj.AccountTest.waitForText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvibex.hgj.activity.UserHeadActivity;
import com.selvibex.hgj.activity.UserMyAccountActivity;
import com.selvibex.hgj.activity.UserMyInfoActivity;
import com.selvibex.hgj.activity.UserMyOrderActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * Waiting for the delivery address field marks the profile response as applied, so callers can
     * read any loaded field straight away.
     */
    private UserMyInfoActivity openMyInfo() {
        ShopRule.loginAsDemo();
        MainActivity main = startOnMyTab().get();
        main.findViewById(R.id.myinforel).performClick();
        UserMyInfoActivity info = follow(main, UserMyInfoActivity.class);
        waitForText(info, R.id.shouhuoadr, "北京市朝阳区建国路88号3单元502");
        return info;
    }

    private byte[] fromServer(String path) throws Exception {
        // The path is given without a leading slash, because the URL already ends in one after the
        // port.
        try (InputStream in = new URL("http://127.0.0.1:" + shop.server.port() + "/" + path).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void myInfoLoadsAndSavesTheProfile() {
        UserMyInfoActivity info = openMyInfo();
        assertEquals("张明", text(info, R.id.name));
        assertEquals("13800000000", text(info, R.id.phonenumber));
        assertEquals("demo@shop.example", text(info, R.id.email));
        assertEquals("北京市朝阳区建国路88号", text(info, R.id.address));
        assertEquals("010-88886666", text(info, R.id.shouhuonumber));
        // The screen also copies the delivery contact into the address preferences (mode 0 is
        // private), and the loaded value is checked first so the later change is visible.
        SharedPreferences address = info.getSharedPreferences("address", 0);
        assertEquals("张明", address.getString("shperson", null));

        type(info, R.id.phonenumber, "16612345678");
        type(info, R.id.shouhuop, "李雷");
        type(info, R.id.shouhuophone, "17912345678");
        type(info, R.id.shouhuonumber, "0571-8888666");
        type(info, R.id.shouhuoadr, "上海市徐汇区漕溪路1号");
        // The toast appears on tapping save, while the preference changes only after the reply, so
        // the test polls on it.
        clickAndToast(info, R.id.edit, "请稍候...");
        ShopRule.waitFor(() -> "李雷".equals(address.getString("shperson", null)));
        assertEquals("17912345678", address.getString("shphone", null));
        assertEquals("上海市徐汇区漕溪路1号", address.getString("shaddress", null));

        // A newly built screen must show the saved values after its own load, not values left
        // behind in the edited fields.
        UserMyInfoActivity again = Robolectric.buildActivity(UserMyInfoActivity.class).setup().get();
        waitForText(again, R.id.shouhuoadr, "上海市徐汇区漕溪路1号");
        assertEquals("李雷", text(again, R.id.shouhuop));
        assertEquals("16612345678", text(again, R.id.phonenumber));
        assertEquals("17912345678", text(again, R.id.shouhuophone));
        assertEquals("0571-8888666", text(again, R.id.shouhuonumber));
    }

    @Test
    public void myInfoReloadsAfterASuccessReplyWithoutAnErrorKey() throws Exception {
        // The screen is opened against the rule's server before the second server is started, so
        // the first load comes from the seeded profile.
        UserMyInfoActivity info = openMyInfo();
        JSONObject mine = new JSONObject(new String(fromServer("api/mymessage.php?id=1"), "UTF-8"));
        // Only the address is changed in an otherwise real profile, so the field can show it only
        // if the screen reloads after the success reply that has no error key.
        mine.getJSONObject("result").put("dz", "上海市徐汇区漕溪路1号");
        HttpServer server = AccountTest.answering(Map.of(
                "/api/editmessage.php", "{\"resultcode\":\"200\",\"result\":\"修改成功\"}",
                "/api/mymessage.php", mine.toString()));
        try {
            clickAndToast(info, R.id.edit, "请稍候...");
            waitForText(info, R.id.shouhuoadr, "上海市徐汇区漕溪路1号");
        } finally {
            // Stopped in finally so that a timed-out wait still frees the extra server.
            server.stop(0);
        }
    }

    @Test
    public void myInfoChecksEachField() {
        UserMyInfoActivity info = openMyInfo();
        // each case spoils one loaded field, and a save shows the check that fails
        Object[][] cases = {
                {R.id.name, "", "请重新填写真实姓名!"},
                {R.id.phonenumber, "", "请重新填写手机号码!"},
                {R.id.phonenumber, "12345", "请重新填写正确手机号码!"},
                {R.id.address, "", "请重新填写联系地址!"},
                {R.id.shouhuop, "", "请重新填写收货人!"},
                {R.id.shouhuophone, "", "请重新填写收货人手机号码!"},
                {R.id.shouhuophone, "12812345678", "请重新填写收货人手机号码!"},
                {R.id.shouhuonumber, "", "请重新填写收货人固定电话!"},
                {R.id.shouhuonumber, "12-34", "请重新填写正确收货人固定电话!"},
                {R.id.shouhuoadr, "", "请重新填写收货地址!"}};
        // Each case keeps the field's loaded text, types the bad value, checks the save toast and
        // restores the text, so only one field is wrong per save. For example, an empty phone and
        // the five-digit 12345 give different messages, so both the presence check and the format
        // check are reached.
        for (Object[] c : cases) {
            int id = (Integer) c[0];
            String kept = text(info, id);
            type(info, id, (String) c[1]);
            clickAndToast(info, R.id.edit, (String) c[2]);
            type(info, id, kept);
        }
    }

    @Test
    public void myAccountShowsTheDemoTotalsAndOpensOrders() {
        ShopRule.loginAsDemo();
        MainActivity main = startOnMyTab().get();
        main.findViewById(R.id.myaccountrel).performClick();
        UserMyAccountActivity account = follow(main, UserMyAccountActivity.class);
        // Waiting on the total spend field marks the account response as shown, so the other
        // totals are read without waiting.
        waitForText(account, R.id.xiaofeizonge, "216.9");
        assertEquals("500", text(account, R.id.yue));
        assertEquals("300", text(account, R.id.jifen));
        assertEquals("95", text(account, R.id.zuijinxiaofei));
        assertEquals("100", text(account, R.id.xiaofeijifen));
        // getNextStartedActivity removes each intent it returns, so every row's click is checked
        // on its own.
        for (int row : new int[]{R.id.rel1, R.id.rel3, R.id.rel4}) {
            account.findViewById(row).performClick();
            assertEquals(UserMyOrderActivity.class.getName(),
                    shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void avatarUploadsAndTheMyTabShowsIt() throws Exception {
        ShopRule.loginAsDemo();
        MainActivity main = startOnMyTab().get();
        waitForText(main, R.id.name, "demo");
        main.findViewById(R.id.mmd).performClick();
        // peek leaves the intent queued for follow, and the same intent is handed back to
        // MainActivity later as the request that finished.
        Intent headIntent = shadowOf(main).peekNextStartedActivity();
        UserHeadActivity head = follow(main, UserHeadActivity.class);
        head.findViewById(R.id.bt_choose).performClick();
        Intent pick = shadowOf(head).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // the gallery answers with a content Uri of a small PNG
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8x8 bitmap saved as PNG gives fixed bytes, which are later compared byte for byte
        // with what the server serves.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] png = out.toByteArray();
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // Registering the stream on the shadow resolver lets the head screen open the picked
        // content Uri.
        shadowOf(head.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png));
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Waiting on isFinishing covers the upload, which finishes after the looper has run; the
        // result code must then be 200.
        ShopRule.waitFor(head::isFinishing);
        assertEquals(200, shadowOf(head).getResultCode());
        // The user centre reply's first result holds the stored head path, used both to match the
        // server's served images and to fetch the bytes.
        String path = new JSONObject(new String(fromServer("api/usercenter.php?id=1"), "UTF-8"))
                .getJSONArray("result").getJSONObject(0).getString("head");
        shadowOf(main).receiveResult(headIntent, 200, null);
        // The server lists the image paths it served with a leading slash, so seeing this one
        // shows the My tab asked for the new avatar.
        ShopRule.waitFor(() -> shop.server.imagesServed.contains("/" + path));
        assertArrayEquals(png, fromServer(path));
    }

    @Test
    public void customerServiceOffersTheHotline() {
        MainActivity main = startOnMyTab().get();
        // Cancel is tried first and the hotline second, and both must close the sheet. A single
        // call intent followed by an empty queue then shows that cancel started nothing.
        for (String choice : new String[]{"取消", "400-000-0000"}) {
            main.findViewById(R.id.lianxikefu).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            // A choice missing from the dialog makes find return null, and the click then throws.
            find(sheet.getWindow().getDecorView(), choice).performClick();
            assertFalse(sheet.isShowing());
        }
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Depth-first search returning the first TextView, buttons included, whose text equals the
     * given one, or null when there is none.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void loggedOutRowsAskToLogIn() {
        // No login happens here, so TApplication is still in the logged-out state that ShopRule
        // set before the test.
        MainActivity main = startOnMyTab().get();
        for (int row : new int[]{R.id.myinforel, R.id.myaccountrel, R.id.myorderrel, R.id.myscrel, R.id.myjifenrel}) {
            clickAndToast(main, row, "您还没有登录呢!");
        }
        // Any start by one of the five rows would still be queued here, so null shows that none of
        // them opened a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
