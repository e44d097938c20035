/*
 * Checks sign-in against a backend server started once for the class. A good account lands on the
 * advisor home screen and fills the shop and brand fields that BaseApplication keeps in static
 * fields. A missing or wrong password leaves the login screen with a toast and starts no new
 * activity.
 */
package com.dalnofen.vehiclesales;

import android.app.Activity;
import android.content.Intent;

import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.ui.Login.LoginActivity;
import com.dalnofen.vehiclesales.ui.home.AdvisorHomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static com.dalnofen.vehiclesales.AppTestSupport.click;
import static com.dalnofen.vehiclesales.AppTestSupport.signIn;
import static com.dalnofen.vehiclesales.AppTestSupport.type;
import static com.dalnofen.vehiclesales.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Signing in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Shared by every test in the class: startBackend starts it before the first test and
     * stopBackend stops it after the last.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void advisorSignsInToTheHomeScreen() {
        // signIn returns the intent the login screen started, so its component shows which home
        // screen the account's role leads to.
        Intent home = signIn("13800000001", "sales2026");

        assertEquals(AdvisorHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("张晓明", BaseApplication.userInfo.getData().getUserName());
        assertEquals("S001", BaseApplication.manageShopCode);
        assertEquals("东城大众店", BaseApplication.manageShopName);
        assertEquals("B01", BaseApplication.manageBrandAnotherCode);
    }

    @Test
    public void emptyPasswordIsRefusedOnTheScreen() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_code, R.id.account_edit, "13800000001");
        click(login.findViewById(R.id.login_btn));

        assertEquals("请输入密码!", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity pops queued start requests, so null means the refused login
        // started nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheError() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_code, R.id.account_edit, "13800000001");
        type(login, R.id.pass_wd, R.id.pwd_edit, "wrong-password");
        click(login.findViewById(R.id.login_btn));

        // The wrong-password reply comes back from the server, so the toast appears some time
        // after the click. The empty-password case raises its toast without that wait.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误，请重试！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
