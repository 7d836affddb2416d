/*
 * Robolectric tests of login and registration, with the ShopRule rule in place for each test.
 * Static helpers drive the screens: type fills an EditText, clickAndToast clicks and checks the
 * toast it brings, and waitForText polls a view until its text matches. The tests cover the login
 * links, failed and successful login with its saved preferences and My tab fields, login restored
 * at start, each register field check, and register-then-login. The last path is also run against
 * a server whose success replies carry only resultcode and result.
 */
package com.selvibex.hgj;

import static com.selvibex.hgj.ShopRule.follow;
import static com.selvibex.hgj.ShopRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.activity.UserLoginActivity;
import com.selvibex.hgj.activity.UserRegisterActivity;
import com.selvibex.hgj.fragment.CategoryFragment;
import com.selvibex.hgj.fragment.HomeFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A new rule for each test; its server records the image paths fetched, which the first test
     * checks.
     */
    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * setup() runs create, start and resume. The wait ends once a view with id myinforel exists
     * after the My tab click.
     */
    static ActivityController<MainActivity> startOnMyTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.main_tab_my_lay).performClick();
        ShopRule.waitFor(() -> c.get().findViewById(R.id.myinforel) != null);
        return c;
    }

    /**
     * Searches only the activity's top-level fragments and returns the first instance of the
     * class, or null.
     */
    static Fragment fragment(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        return null;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The reset clears earlier toasts, so the wait passes only on a toast raised by this click,
     * even one that comes after a server reply.
     */
    static void clickAndToast(Activity a, int id, String toast) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        ShopRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls instead of reading once, because these texts are filled in from a network reply.
     */
    static void waitForText(Activity a, int id, String expected) {
        ShopRule.waitFor(() -> expected.equals(text(a, id)));
    }

    @Test
    public void loginFromTheLinksAndTheMyTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // The Home login link is kept so the test can check later that it hides after login.
        View homeLink = fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_login);
        homeLink.performClick();
        // Each getNextStartedActivity call takes the recorded intent, so the next check sees only
        // the Category link's start.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.main_tab_cate_lay).performClick();
        ShopRule.waitFor(() -> fragment(main, CategoryFragment.class) != null);
        View cateLink = fragment(main, CategoryFragment.class).getView().findViewById(R.id.tv_login);
        cateLink.performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.main_tab_my_lay).performClick();
        // login1 exists only while logged out; after login the test expects it to be gone.
        ShopRule.waitFor(() -> main.findViewById(R.id.login1) != null);
        main.findViewById(R.id.login1).performClick();
        // Paused so that the later resume() brings the main screen back after the login screen,
        // the way returning from it would.
        c.pause();
        UserLoginActivity login = follow(main, UserLoginActivity.class);

        // Submitting with empty fields fails the first check.
        clickAndToast(login, R.id.login, "请填写正确信息!");
        type(login, R.id.username, "demo");
        type(login, R.id.pswd, "654321");
        // A wrong password leaves TApplication.state false.
        clickAndToast(login, R.id.login, "登录失败,用户名或密码错误");
        assertFalse(TApplication.state);
        type(login, R.id.pswd, "123456");
        clickAndToast(login, R.id.login, "登录成功");
        // Success both sets the global login state and finishes the login screen.
        assertTrue(TApplication.state && login.isFinishing());
        assertEquals(1, TApplication.sUserBean.getId());
        // The login is saved to the "user" preferences; aNewStartLogsInFromThePrefs depends on
        // these values.
        SharedPreferences user = main.getSharedPreferences("user", Context.MODE_PRIVATE);
        assertEquals(1, user.getInt("id", 0));
        assertEquals("demo", user.getString("username", ""));

        // The account fields load after resume, so the balance wait follows it.
        c.resume();
        waitForText(main, R.id.yue, "账户余额:500");
        assertEquals("demo", text(main, R.id.name));
        assertEquals("积分:300", text(main, R.id.integral));
        assertEquals("金牌会员", text(main, R.id.title));
        assertNull(main.findViewById(R.id.login1));
        // The avatar is rounded as a circle, and its image path must reach the server.
        SimpleDraweeView head = (SimpleDraweeView) main.findViewById(R.id.mmd);
        assertTrue(head.getHierarchy().getRoundingParams().getRoundAsCircle());
        ShopRule.waitFor(() -> shop.server.imagesServed.contains("/uploads/head/default.png"));
        // Both earlier login links are hidden after login; INVISIBLE keeps their space in the
        // layout.
        assertEquals(View.INVISIBLE, homeLink.getVisibility());
        assertEquals(View.INVISIBLE, cateLink.getVisibility());
    }

    @Test
    public void aNewStartLogsInFromThePrefs() {
        // The in-memory login is wiped after loginAsDemo. The My tab can then show demo only if
        // the application's onCreate restores the login from what was saved.
        ShopRule.loginAsDemo();
        TApplication.state = false;
        TApplication.sUserBean = new com.selvibex.hgj.bean.UserBean();
        // Runs the application start again, as a new launch would.
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity main = startOnMyTab().get();
        waitForText(main, R.id.yue, "账户余额:500");
        assertEquals("demo", text(main, R.id.name));
    }

    @Test
    public void registerChecksEachField() {
        UserRegisterActivity reg = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        // each step types into one field, then a submit shows the first check that fails
        Object[][] steps = {
                {R.id.username, "ab", "请重新输入用户名!"}, {R.id.username, "newuser", null},
                {R.id.pswd, "abc_1", "请重新输入密码!"}, {R.id.pswd, "abc123", null},
                {R.id.surepswd, "", "请重新输入确认密码!"}, {R.id.surepswd, "abc124", "两次密码不一致!"},
                {R.id.surepswd, "abc123", null},
                {R.id.phone, "12812345678", "请重新输入手机号码!"}, {R.id.phone, "17812345678", null},
                {R.id.name, "", "请重新输入真实姓名!"}};
        // Fields keep their text between steps, so each check is reached only once the fields
        // before it pass. For example, "ab" fails the username check, while "newuser" lets the
        // next submit reach the password check.
        for (Object[] s : steps) {
            type(reg, (Integer) s[0], (String) s[1]);
            // A step with no expected toast only types.
            if (s[2] != null) clickAndToast(reg, R.id.submit, (String) s[2]);
        }
    }

    @Test
    public void registerANewUserWhoThenLogsIn() {
        // demo is already taken, so the first submit must be refused before lilei goes through.
        registerAndLogInAsLilei("demo");
        assertEquals("lilei", TApplication.sUserBean.getUsername());
    }

    /** Registers lilei from the login screen, first under a taken name when one is given, then logs in. */
    private static void registerAndLogInAsLilei(String takenName) {
        // Starts at the login screen; after registration finishes, the same login instance is used
        // to log in.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        UserRegisterActivity reg = follow(login, UserRegisterActivity.class);
        type(reg, R.id.username, takenName == null ? "lilei" : takenName);
        type(reg, R.id.pswd, "abc123");
        type(reg, R.id.surepswd, "abc123");
        type(reg, R.id.phone, "17812345678");
        type(reg, R.id.name, "李雷");
        // On the taken-name pass, only the username is changed after the refusal; the other fields
        // keep their typed values.
        if (takenName != null) {
            clickAndToast(reg, R.id.submit, "该用户名已被注册");
            type(reg, R.id.username, "lilei");
        }
        clickAndToast(reg, R.id.submit, "注册成功!");
        // A successful registration finishes the register screen, leaving the login screen held in
        // login.
        assertTrue(reg.isFinishing());

        type(login, R.id.username, "lilei");
        type(login, R.id.pswd, "abc123");
        clickAndToast(login, R.id.login, "登录成功");
    }

    /** Points the device's proxy at a server that answers each path with its given body. */
    static HttpServer answering(Map<String, String> bodies) throws Exception {
        // Port 0 lets the system pick a free port on loopback; a backlog of 0 uses the default.
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        s.createContext("/", ex -> {
            // Only the path is looked up, so query strings are ignored. Any path the test triggers
            // must be in the map, or get returns null and the handler throws.
            byte[] body = bodies.get(ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The byte length is declared because UTF-8 Chinese text takes more bytes than chars.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        s.start();
        System.setProperty("http.proxyPort", String.valueOf(s.getAddress().getPort()));
        // The caller owns the server and must stop it, as the finally block below does.
        return s;
    }

    @Test
    public void registerAndLoginTakeSuccessRepliesWithoutAnErrorKey() throws Exception {
        // Neither reply has an error key. The login result is an object with id 7 and clientname
        // lilei.
        HttpServer server = answering(Map.of(
                "/api/register.php", "{\"resultcode\":\"200\",\"result\":\"注册成功\"}",
                "/api/login.php", "{\"resultcode\":\"200\",\"result\":{\"id\":7,\"clientname\":\"lilei\"}}"));
        try {
            registerAndLogInAsLilei(null);
            // The id 7 can only come from this server's login reply, so it shows the app took the
            // user from result.
            assertEquals(7, TApplication.sUserBean.getId());
        } finally {
            // Stopped at once even when an assertion fails, so the port is not left bound.
            server.stop(0);
        }
    }
}
