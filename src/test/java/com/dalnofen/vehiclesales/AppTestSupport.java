package com.dalnofen.vehiclesales;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnofen.vehiclesales.ui.Login.LoginActivity;
import com.dalnofen.vehiclesales.ui.home.AdvisorHomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: waiting for the backend stand-in's answers, typing, signing in through
 * the real sign-in screen, and reading the texts a screen shows.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Runs the main looper until the condition holds (answers arrive from the io thread). */
    public static void waitFor(BooleanSupplier condition) {
        // Fifteen-second limit. The looper is idled before each check so that posted answers are
        // delivered.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Fails the test instead of looping forever when the condition never holds.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                // The short sleep lets the io thread make progress between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Clicks and lets the main looper run what the click posted: ButterKnife's click guard turns
     * itself back on through a posted task, and a task left queued at a test's end is dropped.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int parentId, int editId, String text) {
        EditText edit = activity.findViewById(parentId).findViewById(editId);
        // setText, not key events: no keyboard is involved, but input filters and text watchers
        // still run.
        edit.setText(text);
    }

    /**
     * Signs in on the sign-in screen and returns the intent it starts (the home screen's). The
     * screen opens as after a sign-out, so that a second sign-in in one test doesn't also sign in
     * the saved account by itself and start a second home screen late.
     */
    public static Intent signIn(String userCode, String password) {
        Intent signedOut = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("loginOut", "loginOut");
        Activity login = Robolectric.buildActivity(LoginActivity.class, signedOut).setup().get();
        type(login, R.id.user_code, R.id.account_edit, userCode);
        type(login, R.id.pass_wd, R.id.pwd_edit, password);
        click(login.findViewById(R.id.login_btn));
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the array keeps it. A
        // lambda can't assign a local variable.
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs in and builds the home screen the sign-in starts. */
    public static Activity home(String userCode, String password) {
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(AdvisorHomeActivity.class, signIn(userCode, password)).setup().get();
    }

    /** Builds the activity an intent names, from that intent. */
    @SuppressWarnings("unchecked")
    public static Activity build(Intent intent) {
        try {
            // The intent must name its component explicitly; an implicit intent has a null
            // component here.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden or gone views are skipped with all their children. Only this view and its
        // descendants are checked, not its ancestors.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews, so their texts are collected too.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth first, children in index order, so the list follows the layout's order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
