/*
 * Robolectric tests drive the app's settings and account screens against a backend server and
 * check both what the screens show (toasts, dialogs, list rows) and what the server has stored.
 * Each test signs in through the AppTestSupport helpers, follows the activities a screen starts
 * with next(), and builds the target screen from that intent. One server serves every test in the
 * class, and JUnit does not promise an order. A test that changes shared data, as the version test
 * does with appVersion, therefore puts it back in a finally block. Results that arrive
 * asynchronously are polled for with waitFor rather than asserted at once.
 */
package com.dalnofen.vehiclesales;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.messagepush.MessageCenterActivity;
import com.dalnofen.vehiclesales.ui.AboutUs.AboutUsActivity;
import com.dalnofen.vehiclesales.ui.Login.LoginActivity;
import com.dalnofen.vehiclesales.ui.OperatePassword.UpdatePasswordActivity;
import com.dalnofen.vehiclesales.ui.SetUp.SetUpActivity;
import com.dalnofen.vehiclesales.ui.VersonUpdate.VersionUpdateActivity;
import com.dalnofen.vehiclesales.ui.home.AdvisorHomeActivity;
import com.dalnofen.vehiclesales.ui.overdue.OverdueOrderActivity;
import com.dalnofen.vehiclesales.ui.privacyPolicy.PrivacyPolicyActivity;
import com.dalnofen.vehiclesales.ui.user.UserMangeActivity;
import com.dalnofen.vehiclesales.util.MD5Util;
import com.dalnofen.vehiclesales.util.SPUtil;
import com.dalnofen.vehiclesales.view.X5WebView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static com.dalnofen.vehiclesales.AppTestSupport.build;
import static com.dalnofen.vehiclesales.AppTestSupport.click;
import static com.dalnofen.vehiclesales.AppTestSupport.home;
import static com.dalnofen.vehiclesales.AppTestSupport.signIn;
import static com.dalnofen.vehiclesales.AppTestSupport.texts;
import static com.dalnofen.vehiclesales.AppTestSupport.type;
import static com.dalnofen.vehiclesales.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.backend.BackendServer.str;

/** The settings and account screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Shared by every test in the class; tests read and change its records through data, user()
     * and list(), so a change made by one test is seen by those that run after it.
     */
    private static BackendServer backend;

    /**
     * Started once for the whole class rather than per test, so signing in and the seeded records
     * cost one start-up.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.startForApp();
    }

    /**
     * Runs after the last test so the server does not outlive the class.
     */
    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    // The home screen finds the initial password and forces the change
    @Test
    public void initialPasswordIsChangedAndTheNextSignInNeedsTheNewOne() {
        // This account still has its initial password, so the home screen starts the password
        // screen itself instead of the user tapping into it.
        Activity home = home("13800000009", "111");
        Activity update = build(next(home, UpdatePasswordActivity.class));
        // The old-password field arrives prefilled with the password used to sign in.
        assertEquals("111", ((EditText) update.findViewById(R.id.edt_old_pwd)).getText().toString());
        ((EditText) update.findViewById(R.id.edt_new_pwd)).setText("new2026");
        ((EditText) update.findViewById(R.id.edt_confirm_pwd)).setText("new2026");
        // On success the screen starts the sign-in screen with a "loginOut" extra, checked below.
        click(update.findViewById(R.id.btn_update_pwd));

        Intent login = next(update, LoginActivity.class);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The server keeps only MD5Util's hash of the password, so the expected value is hashed
        // the same way before comparing.
        assertEquals(MD5Util.backMD5("new2026"), str(backend.user("13800000009"), "passwordMd5"));
        assertEquals("loginOut", login.getStringExtra("loginOut"));
        // A fresh sign-in with the new password reaching the adviser home proves the server
        // accepted the change.
        assertEquals(AdvisorHomeActivity.class.getName(), signIn("13800000009", "new2026").getComponent().getClassName());
    }

    // From the settings: what the screen and the stand-in refuse
    @Test
    public void passwordChangeRefusesEmptyFieldsDifferentEntriesAndAWrongOldPassword() {
        Activity setUp = setUp("13800000001", "sales2026").get();
        click(setUp.findViewById(R.id.update_pwd));
        Activity update = build(next(setUp, UpdatePasswordActivity.class));

        // With every field empty, the old-password check comes first, so its toast is the one
        // shown.
        click(update.findViewById(R.id.btn_update_pwd));
        assertEquals("请输入原密码!", ShadowToast.getTextOfLatestToast());
        ((EditText) update.findViewById(R.id.edt_old_pwd)).setText("wrong");
        ((EditText) update.findViewById(R.id.edt_new_pwd)).setText("a1");
        ((EditText) update.findViewById(R.id.edt_confirm_pwd)).setText("a2");
        // The mismatch between new and confirm is caught on the screen before any request, which
        // is why the wrong old password has not been reported yet.
        click(update.findViewById(R.id.btn_update_pwd));
        assertEquals("两次输入的新密码不一致!", ShadowToast.getTextOfLatestToast());

        ((EditText) update.findViewById(R.id.edt_confirm_pwd)).setText("a1");
        // Now the entries pass the screen's checks and the request reaches the server, whose
        // refusal comes back later as a toast, hence waitFor.
        click(update.findViewById(R.id.btn_update_pwd));
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused change must leave the stored hash as it was.
        assertEquals(MD5Util.backMD5("sales2026"), str(backend.user("13800000001"), "passwordMd5"));
    }

    // A newer version in the stand-in's data brings up the update dialog
    @Test
    public void newerVersionShowsTheUpdateDialogLeadingToTheUpdatePage() {
        // A server version above the app's own makes the home screen offer an update; the finally
        // block restores the app's value so later tests see no dialog.
        backend.data.addProperty("appVersion", 85);
        try {
            Activity home = home("13800000001", "sales2026");
            // Other dialogs can be the latest one, so the wait also requires the update dialog's
            // button to be present.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("已发布新版本，请前往更新！", ((TextView) dialog.findViewById(R.id.text_view)).getText().toString());
            click(dialog.findViewById(R.id.btn_dark));
            Activity page = build(next(home, VersionUpdateActivity.class));
            // X5WebView wraps a platform WebView; casting its view lets the Robolectric shadow
            // report the URL that was loaded.
            View web = ((X5WebView) page.findViewById(R.id.web_version_update)).getView();
            assertEquals("https://app.vendor.example/static/file/newPay/download.html",
                    shadowOf((android.webkit.WebView) web).getLastLoadedUrl());
        } finally {
            backend.data.addProperty("appVersion", 84);
        }
    }

    // The same version as the app's (84) shows nothing
    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        Activity home = home("13800000001", "sales2026");
        RecyclerView figures = home.findViewById(R.id.rv_sell_data);
        // Waiting for the sales figures shows the home screen has loaded.
        waitFor(() -> figures.getAdapter() != null && figures.getChildCount() > 0);
        // A dialog's absence cannot be polled for, so a fixed pause plus idling the main looper
        // gives a late version check time to post one.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes when no dialog exists, the latest one is hidden, or it is some other dialog
        // without the update button.
        assertTrue(dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.btn_dark) == null);
    }

    // The manager's overdue orders need a reason each; an empty one is refused on the screen
    @Test
    @Config(qualifiers = "h1000dp") // both rows on the screen
    public void overdueOrdersGetTheirReasons() {
        Activity home = home("13800000002", "manager2026");
        // For this manager the home screen opens the overdue-order screen on its own.
        Activity overdue = build(next(home, OverdueOrderActivity.class));
        RecyclerView rows = overdue.findViewById(R.id.rv_overdue_items);
        // The h1000dp qualifier makes the screen tall enough that both rows are laid out, since
        // getChildCount counts only laid-out rows.
        waitFor(() -> rows.getChildCount() == 2);
        assertTrue(texts(rows).contains("XS0006"));
        assertTrue(texts(rows).contains("XS1901"));

        ((EditText) rows.getChildAt(0).findViewById(R.id.overdue_reason)).setText("客户延期提车");
        // Only the first row has a reason, so the screen names the second order and sends nothing;
        // the first order's reason is still unset on the server.
        click(overdue.findViewById(R.id.submit_overdue));
        assertEquals("XS1901订单逾期原因不可为空,请填写后重新提交", ShadowToast.getTextOfLatestToast());
        assertNull(str(order("O1006"), "slippageReason"));

        ((EditText) rows.getChildAt(1).findViewById(R.id.overdue_reason)).setText("车辆在途");
        click(overdue.findViewById(R.id.submit_overdue));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit closes the screen, and each order then holds the reason typed in its
        // row: row 0 for O1006, row 1 for O1901.
        assertTrue(overdue.isFinishing());
        assertEquals("客户延期提车", str(order("O1006"), "slippageReason"));
        assertEquals("车辆在途", str(order("O1901"), "slippageReason"));
    }

    // The default shop and brand chosen in the settings scope the home dashboard
    @Test
    public void defaultShopAndBrandAreKeptAndUsedByTheDashboard() {
        // Before any choice the manager's default shop is S001, held in a static field of
        // BaseApplication.
        Activity setUp = setUp("13800000002", "manager2026").get();
        assertEquals("S001", BaseApplication.manageShopCode);
        // Picking a shop also fills in its brand and updates both the static field and the value
        // SPUtil stores.
        pick(setUp, R.id.default_manage, "西城丰田店");
        assertEquals("西城丰田店", ((TextView) setUp.findViewById(R.id.default_manage_shop)).getText().toString());
        assertEquals("丰田", ((TextView) setUp.findViewById(R.id.default_manage_brand)).getText().toString());
        assertEquals("S002", BaseApplication.manageShopCode);
        assertEquals("S002", SPUtil.getDefaultManageShop(setUp));
        pick(setUp, R.id.default_brand, "丰田");
        assertEquals("B02", BaseApplication.manageBrandAnotherCode);
        assertEquals("B02", SPUtil.getDefaultManageBrand(setUp));

        // this month the shop S002 has one order (O1004), S001 three
        Activity home = Robolectric.buildActivity(AdvisorHomeActivity.class, new Intent()).setup().get();
        RecyclerView figures = home.findViewById(R.id.rv_sell_data);
        waitFor(() -> "1".equals(figure(figures, R.string.home_page_sales_volume)));
    }

    // The unread dot, the message list, reading one and all
    @Test
    public void messagesAreListedAndReadAndTheDotGoes() {
        // The controller is kept so the screen can be paused and resumed at the end.
        ActivityController<SetUpActivity> controller = setUp("13800000002", "manager2026");
        Activity setUp = controller.get();
        View dot = setUp.findViewById(R.id.view_red_point);
        // The dot shows while this user has unread messages.
        waitFor(() -> dot.getVisibility() == View.VISIBLE);

        click(setUp.findViewById(R.id.message_center));
        Activity center = build(next(setUp, MessageCenterActivity.class));
        RecyclerView rows = center.findViewById(R.id.message_recycler);
        // Three messages: the first two shown are unread, the third was already read.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("收款到账", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_message_title)).getText().toString());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.view_message_unread).getVisibility());
        assertFalse(rows.getChildAt(2).findViewById(R.id.view_message_unread).isShown());

        // Tapping the first row marks it read on the server; that row is stored at index 1 of the
        // server's messages list, so display order differs from stored order.
        click(rows.getChildAt(0));
        waitFor(() -> !rows.getChildAt(0).findViewById(R.id.view_message_unread).isShown());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.view_message_unread).getVisibility());
        assertEquals("1", str(backend.list("messages").get(1).getAsJsonObject(), "isRead"));

        // The mark-all control is found by its text, as no id is used here.
        click(button(center, "全部已读"));
        waitFor(() -> rows.getChildCount() == 3
                && !rows.getChildAt(0).findViewById(R.id.view_message_unread).isShown()
                && !rows.getChildAt(1).findViewById(R.id.view_message_unread).isShown());
        // Only this user's messages are checked; others' read flags are not part of the request.
        for (JsonElement m : backend.list("messages")) {
            if ("13800000002".equals(str(m.getAsJsonObject(), "userCode"))) assertEquals("1", str(m.getAsJsonObject(), "isRead"));
        }

        // Pausing and resuming makes the settings screen ask again for unread messages, and with
        // none left the dot goes.
        controller.pause().resume();
        waitFor(() -> dot.getVisibility() == View.GONE);
    }

    // About us and the privacy policy
    @Test
    public void aboutUsAndPrivacyPolicyOpen() {
        Activity setUp = setUp("13800000001", "sales2026").get();
        click(setUp.findViewById(R.id.about_us));
        Activity about = build(next(setUp, AboutUsActivity.class));
        // The version shown matches the app version the update tests compare against.
        assertEquals("版本号：84", ((TextView) about.findViewById(R.id.txt_version_name)).getText().toString());

        click(setUp.findViewById(R.id.privacy_policy));
        Activity policy = build(next(setUp, PrivacyPolicyActivity.class));
        assertEquals(policy.getString(R.string.privacy_policy_content),
                ((TextView) policy.findViewById(R.id.txt_privacy_policy)).getText().toString());
    }

    // Signing out leads to the sign-in screen, which does not sign in by itself
    @Test
    public void signOutReturnsToSignInWithoutSigningInAgain() throws Exception {
        Activity setUp = setUp("13800000001", "sales2026").get();
        // Signing out asks first; btn_dark confirms, and the settings screen then finishes.
        click(setUp.findViewById(R.id.login_out));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录？", ((TextView) confirm.findViewById(R.id.text_view)).getText().toString());
        click(confirm.findViewById(R.id.btn_dark));
        Intent intent = next(setUp, LoginActivity.class);
        assertTrue(setUp.isFinishing());

        // The pause and idle give any automatic sign-in time to run; no activity started proves
        // the sign-in screen waits for the user.
        Activity login = build(intent);
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, R.id.pass_wd, R.id.pwd_edit, "sales2026");
        click(login.findViewById(R.id.login_btn));
        assertEquals(AdvisorHomeActivity.class.getName(), next(login, AdvisorHomeActivity.class).getComponent().getClassName());
    }

    // The shop's agency accounts; reset a password, disable an account
    @Test
    public void agencyUsersAreResetAndDisabled() {
        // The manager's home grid lists work entries; the user-management cell is found by its
        // text once the grid has cells.
        Activity home = home("13800000002", "manager2026");
        RecyclerView grid = home.findViewById(R.id.rv_common_staging);
        waitFor(() -> grid.getChildCount() > 0);
        click(row(grid, "用户管理"));
        Activity users = build(next(home, UserMangeActivity.class));
        RecyclerView rows = users.findViewById(R.id.user_recycler);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("陈代理", ((TextView) rows.getChildAt(0).findViewById(R.id.staff_name)).getText().toString());

        // Reset asks for confirmation; the server then stores the hash of the fixed reset
        // password.
        click(rows.getChildAt(0).findViewById(R.id.ur_reset));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        waitFor(() -> "密码重置成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MD5Util.backMD5("Ncarzs1020"), str(backend.user("13900000101"), "passwordMd5"));

        // Disabling the second account removes it from the list and sets its disabled flag,
        // leaving the first row in place.
        click(rows.getChildAt(1).findViewById(R.id.ur_disable));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        waitFor(() -> "账号禁用成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("陈代理", ((TextView) rows.getChildAt(0).findViewById(R.id.staff_name)).getText().toString());
        assertEquals("1", str(backend.user("13900000102"), "disabled"));
    }

    /**
     * Signs in, taps the home screen's settings entry and builds the settings screen from the
     * started intent. setup() takes it through create, start, resume and visible, and the
     * controller is returned so callers can drive its lifecycle.
     */
    private static ActivityController<SetUpActivity> setUp(String user, String password) {
        Activity home = home(user, password);
        click(home.findViewById(R.id.ll_set_up));
        ActivityController<SetUpActivity> controller = Robolectric.buildActivity(SetUpActivity.class, next(home, SetUpActivity.class));
        return controller.setup();
    }

    /** The next activity of the given class the screen starts (others it starts are passed over). */
    private static Intent next(Activity from, Class<? extends Activity> cls) {
        // A one-element array lets the lambda hand its result out.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each poll drains the started intents; ones of other classes are consumed and
            // dropped, so a later call cannot find them.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps a settings row until its SearchDialog opens (its list loads first), then the named item. */
    private static void pick(Activity setUp, int rowId, String item) {
        // The previous latest dialog is remembered so a newly opened one can be told apart.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            // The row is tapped on every poll because its dialog opens only after its list has
            // loaded.
            click(setUp.findViewById(rowId));
            return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null;
        });
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.is_loan);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched on their String.valueOf form; the main looper is idled so the work
            // the click posts runs before returning.
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // Failing here names the missing item rather than leaving a null dialog or list to fail
        // later.
        throw new AssertionError("no item " + item);
    }

    /**
     * Returns the first laid-out child whose texts include the given text; rows not laid out are
     * not searched.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Searches the whole window, so it returns null when no view shows the text.
     */
    private static View button(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search; contentEquals compares against any CharSequence, styled text included,
     * and the first match in child order wins.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Linear scan of the server's orders by orderUid; returns null when none matches.
     */
    private static JsonObject order(String uid) {
        for (JsonElement o : backend.list("orders")) {
            if (uid.equals(str(o.getAsJsonObject(), "orderUid"))) return o.getAsJsonObject();
        }
        return null;
    }

    /** The value shown in the home grid cell with the given title. */
    @SuppressWarnings("unchecked")
    private static String figure(RecyclerView figures, int title) {
        // The title is resolved from the string resource so the match follows the app's own text.
        String wanted = figures.getContext().getString(title);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = figures.getAdapter();
        // No adapter yet means the figures have not loaded, and null lets waitFor keep polling.
        if (adapter == null) return null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a fresh view holder instead of reading laid-out
            // children, so cells off screen are read too.
            RecyclerView.ViewHolder cell = adapter.createViewHolder(figures, adapter.getItemViewType(i));
            adapter.bindViewHolder(cell, i);
            if (wanted.equals(((TextView) cell.itemView.findViewById(R.id.txt_title)).getText().toString())) {
                return ((TextView) cell.itemView.findViewById(R.id.txt_value)).getText().toString();
            }
        }
        // Null when no cell has the title, which waitFor treats like not yet loaded.
        return null;
    }
}
