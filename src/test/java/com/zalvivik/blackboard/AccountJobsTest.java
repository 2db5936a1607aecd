/*
 * Drives the account screens under Robolectric against the test server. Each test makes its own
 * users with newUser or newPhone, so no test depends on another's data. Tests type into fields and
 * tap views by id. They then check both the screen (toasts, texts, the Intent next returns) and
 * the server's stores: users for passwords and nicknames, codes for verification codes, keys for
 * issued keys and thirdIds for bindings. Failure paths run a step inside offline, which points
 * requests at a closed port, then repeat it online to show the screen kept its state.
 */
package com.zalvivik.blackboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.zalvivik.blackboard.activity.FeedbackActivity;
import com.zalvivik.blackboard.activity.LoginActivity;
import com.zalvivik.blackboard.activity.ModifyNameActivity;
import com.zalvivik.blackboard.activity.ModifyPassActivity;
import com.zalvivik.blackboard.activity.PersonActivity;
import com.zalvivik.blackboard.activity.RegisterActivity;
import com.zalvivik.blackboard.activity.SetPassActivity;
import com.zalvivik.blackboard.activity.SystemMsgActivity;
import com.zalvivik.blackboard.activity.WebViewActivity;
import com.zalvivik.blackboard.fragment.WodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.BackendServer;

/** Jobs 2-8: log-in, registration, forgotten password, WeChat/QQ, password, personal info, "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ScreenTestBase {

    /**
     * Finds the stored account whose phone matches. get throws NoSuchElementException when none
     * does, which fails the test instead of returning null. Calling phone.equals keeps a null
     * stored phone from throwing.
     */
    private static BackendServer.Account account(String phone) {
        return server.users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().get();
    }

    private static String screen(Intent intent) {
        // Returns the target component's class name, and throws if the Intent has no explicit
        // component.
        return intent.getComponent().getClassName();
    }

    /** Types the phone, asks for the code and types the code the server sent. */
    private static void enterCode(RegisterActivity a, String phone) {
        type(a, R.id.user_edittext, phone);
        tap(a, R.id.tv_getcode);
        // The code is read only after the tap that requests it. Reading it earlier would get
        // whatever the store held before the request.
        type(a, R.id.pass_edittext, server.codes.get(phone));
        tap(a, R.id.login_button);
    }

    @Test
    public void job2_logInWithPhoneAndPassword() throws Exception {
        String phone = newUser()[1];
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.user_edittext, phone);
        type(a, R.id.pass_edittext, PASSWORD);
        // The network goes once the server has let the user in, before the account info comes.
        int keys = server.keys.size();
        a.findViewById(R.id.login_button).performClick();
        // Polls every 10 ms, up to 1000 times (about 10 s), until the server has issued a new key.
        // This way offline cuts the network only after the log-in request itself has succeeded.
        for (int i = 0; i < 1000 && server.keys.size() == keys; i++) Thread.sleep(10);
        // Inside offline, settle lets the follow-up request run against the closed port, which
        // produces the no-network toast.
        offline(AppTestBase::settle);
        assertEquals(noNetwork(), toast());
        // A key was issued, yet the app must not count as logged in while the follow-up failed.
        assertFalse(sp().getIs_login());
        assertFalse(a.isFinishing());
        // The server address is restored and the form kept both fields, so a second tap completes
        // the log-in.
        tap(a, R.id.login_button);
        assertEquals(phone, sp().getPhone());
        // The saved key must be one the server issued and still holds.
        assertTrue(server.keys.containsKey(sp().getData()));
        assertEquals(sp().getHxUsername(), EMClient.getInstance().getCurrentUser());
        assertFalse(JPushInterface.isPushStopped(a));
        assertEquals(MainActivity.class.getName(), screen(next(a)));
    }

    @Test
    public void job3_registerWithCodeThenPassword() {
        String phone = newPhone();
        // The from extra picks the flow: zhuce here, forget in job4, and bangding comes from the
        // log-in screen in job5.
        RegisterActivity a = open(RegisterActivity.class, "from", "zhuce");
        enterCode(a, phone);
        assertTrue(text(a, R.id.tv_getcode).startsWith("已发送"));
        // The password screen opens from the Intent the code screen produced, so it gets whatever
        // extras that screen supplied.
        SetPassActivity s = open(SetPassActivity.class, next(a));
        type(s, R.id.passone_edittext, PASSWORD);
        type(s, R.id.passtwo_edittext, PASSWORD);
        tap(s, R.id.login_button);
        assertEquals("恭喜！注册成功！", toast());
        // Registration is proved on the server's stored account, not only by the toast.
        assertEquals(PASSWORD, account(phone).password);
        // Back on the code screen, the agreement button must open the web view.
        tap(a, R.id.xieyi_btn);
        assertEquals(WebViewActivity.class.getName(), screen(next(a)));
    }

    @Test
    public void job4_forgottenPassword() throws Exception {
        String phone = newUser()[1];
        RegisterActivity a = open(RegisterActivity.class, "from", "forget");
        enterCode(a, phone);
        SetPassActivity s = open(SetPassActivity.class, next(a));
        type(s, R.id.passone_edittext, "654321");
        type(s, R.id.passtwo_edittext, "654321");
        // Only the save tap runs offline; the code step before it already succeeded online.
        offline(() -> tap(s, R.id.login_button));
        assertEquals(noNetwork(), toast());
        // The failed reset must leave the old password untouched on the server.
        assertEquals(PASSWORD, account(phone).password);
        assertFalse(s.isFinishing());
        tap(s, R.id.login_button);
        assertEquals("恭喜！密码重置成功！", toast());
        assertEquals("654321", account(phone).password);
    }

    @Test
    public void job5_weChatLogInBindsPhoneOnce() {
        // A fresh phone number in the uid keeps it unique, so the first tap finds no existing
        // binding.
        String uid = "wx" + newPhone();
        // The property is set before tapping weixin and is cleared in finally, so no other test
        // inherits it.
        System.setProperty("umeng.auth.uid", uid);
        try {
            LoginActivity a = open(LoginActivity.class);
            tap(a, R.id.weixin);
            Intent bind = next(a);
            assertEquals("bangding", bind.getStringExtra("from"));
            RegisterActivity r = open(RegisterActivity.class, bind);
            String phone = newPhone();
            enterCode(r, phone);
            // thirdIds is keyed by the bind Intent's type extra and the uid joined by a colon; its
            // value is the bound user id.
            String bound = server.thirdIds.get(bind.getStringExtra("type") + ":" + uid);
            assertEquals(account(phone).id, bound);
            assertEquals(MainActivity.class.getName(), screen(next(r)));
            // A second log-in with the same uid must skip binding and go straight in, with a new
            // key that maps to the same user.
            String firstKey = sp().getData();
            LoginActivity again = open(LoginActivity.class);
            tap(again, R.id.weixin);
            assertNotEquals(firstKey, sp().getData());
            assertEquals(bound, server.keys.get(sp().getData()));
            assertEquals(MainActivity.class.getName(), screen(next(again)));
        } finally {
            System.clearProperty("umeng.auth.uid");
        }
    }

    @Test
    public void job6_changePassword() throws Exception {
        String[] u = newUser();
        // signIn only writes the key and the logged-in flag into preferences; no log-in screen
        // runs.
        signIn(u[0]);
        ModifyPassActivity a = open(ModifyPassActivity.class);
        type(a, R.id.edittext_old, PASSWORD);
        type(a, R.id.passone_edittext, "abcdef");
        type(a, R.id.passtwo_edittext, "abcdef");
        tap(a, R.id.btn_save);
        assertEquals("恭喜！密码修改成功！", toast());
        assertEquals("abcdef", account(u[1]).password);
        assertTrue(a.isFinishing());
    }

    @Test
    public void job7_personalInfoNicknameAvatarLogOut() throws Exception {
        String[] u = newUser();
        signIn(u[0]);
        PersonActivity a = open(PersonActivity.class);
        assertEquals(u[1], text(a, R.id.person_tv_phone));
        tap(a, R.id.wode_rl_nickname);
        // The text goes straight into the dialog and its confirm view is tapped, with no keyboard
        // input involved.
        a.editNickDialog.getEt_content().setText("小明妈妈");
        tap(a.editNickDialog.getTv_sure());
        assertEquals("小明妈妈", account(u[1]).nickname);
        assertEquals("小明妈妈", text(a, R.id.person_tv_name));
        tap(a, R.id.person_rl_touxiang);
        tap(a.selectphotosDialog.getAlbumBtn());
        pickPhoto(a);
        // An uploaded avatar is recorded on the account as a path starting with /img/.
        assertTrue(account(u[1]).img.startsWith("/img/"));
        assertTrue(shows((SimpleDraweeView) a.findViewById(R.id.person_cirimg)));
        // A fresh MainActivity reads the same preferences, so its mine tab must show the new
        // avatar as well.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(m, R.id.tab_wode);
        assertTrue(shows((SimpleDraweeView) m.findViewById(R.id.wode_cirimg_tx)));
        // Log-out comes last because it ends the session: the key leaves server.keys, the flag
        // clears, push stops and the screen finishes.
        tap(a, R.id.btn_logout);
        assertFalse(server.keys.containsKey(u[0]));
        assertFalse(sp().getIs_login());
        assertTrue(JPushInterface.isPushStopped(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void job8_mineTab() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The installed version name is set before MainActivity starts; with 0.9.0 the test
        // expects the update marker to be visible.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        tap(m, R.id.tab_wode);
        // With nobody signed in, the tab shows the guest greeting.
        assertEquals("游客您好！", text(m, R.id.wode_tv_nickname));
        assertEquals(View.VISIBLE, m.findViewById(R.id.tvupdate_icon).getVisibility());
        tap(m, R.id.wode_rl_rjgx);
        WodeFragment f = (WodeFragment) m.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // Confirming the update dialog must start an ACTION_VIEW Intent.
        tap(f.yesOrNoDialog.getSure_textview());
        assertEquals(Intent.ACTION_VIEW, next(m).getAction());
        tap(m, R.id.wode_rl_bzzx);
        Intent help = next(m);
        assertEquals(WebViewActivity.class.getName(), screen(help));
        assertTrue(help.getStringExtra("weburl").endsWith("/page/help"));
        tap(m, R.id.wode_rl_yjfk);
        assertEquals(FeedbackActivity.class.getName(), screen(next(m)));
        tap(m, R.id.wode_rl_fxapp);
        // Picks the second entry of the share dialog's list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("分享成功", toast());
        String[] u = newUser();
        signIn(u[0]);
        // Pausing and resuming makes the screen load again with the new key, and settle waits for
        // that request.
        c.pause().resume();
        settle();
        assertEquals(u[1], text(m, R.id.wode_tv_phonenum));
        tap(m, R.id.wode_rl_xtxx);
        assertEquals(SystemMsgActivity.class.getName(), screen(next(m)));
        // Signed in, the version check runs beside the user info; its reply may come after the screen is gone.
        ActivityController<MainActivity> signedIn = Robolectric.buildActivity(MainActivity.class).setup();
        tap(signedIn.get(), R.id.tab_wode);
        assertEquals(View.VISIBLE, signedIn.get().findViewById(R.id.tvupdate_icon).getVisibility());
        // The update row is clicked and the activity is destroyed at once. The final settle lets
        // any late reply arrive after the screen is gone, and the test passes only if that does
        // not throw.
        signedIn.get().findViewById(R.id.wode_rl_rjgx).performClick();
        signedIn.pause().stop().destroy();
        settle();
    }

    /** Renaming the class with no network keeps the form and the cached name. */
    @Test
    public void classRenameWithNoNetwork() throws Exception {
        // The cached name is set first, so the check after the failed save proves it was not
        // overwritten.
        sp().setClassname("三年二班");
        ModifyNameActivity a = open(ModifyNameActivity.class, "title", "classname", "oldname", "三年二班");
        type(a, R.id.mod_tv_name, "三年三班");
        offline(() -> tap(a, R.id.modname_btn_confirm));
        assertEquals(noNetwork(), toast());
        assertEquals("三年二班", sp().getClassname());
        assertFalse(a.isFinishing());
    }

    /** The refusals the account jobs rest on. */
    @Test
    public void refusals() throws Exception {
        String phone = newUser()[1];
        LoginActivity a = open(LoginActivity.class);
        // With both fields empty, the screen refuses before any request is sent.
        tap(a, R.id.login_button);
        assertEquals("用户名或密码不能为空!", toast());
        type(a, R.id.user_edittext, phone);
        type(a, R.id.pass_edittext, "wrong1");
        tap(a, R.id.login_button);
        assertEquals("手机号或密码错误", toast());
        RegisterActivity r = open(RegisterActivity.class, "from", "zhuce");
        String other = newPhone();
        type(r, R.id.user_edittext, other);
        tap(r, R.id.tv_getcode);
        // This code does not match the one sent. The screen still moves on to SetPassActivity, and
        // the refusal comes only when the password is saved.
        type(r, R.id.pass_edittext, "000000x");
        tap(r, R.id.login_button);
        SetPassActivity s = open(SetPassActivity.class, next(r));
        type(s, R.id.passone_edittext, PASSWORD);
        type(s, R.id.passtwo_edittext, PASSWORD);
        tap(s, R.id.login_button);
        assertEquals("验证码不正确", toast());
        // No account may exist for the refused phone.
        assertFalse(server.users.values().stream().anyMatch(u -> other.equals(u.phone)));
    }
}
