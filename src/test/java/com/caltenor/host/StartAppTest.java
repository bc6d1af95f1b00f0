package com.caltenor.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.caltenor.host.servers.StandInServers;
import com.caltenor.multiui.R;
import com.caltenor.multiui.views.common.login.presentation.ui.PinActivity;

import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (build/start, README): the stand-in servers, then the app as its users start it, by the
 * manifest's launcher intent, under Robolectric. It writes what the screen shows to target/start:
 * screen.txt (the visible texts) and screen.png (drawn in native graphics mode). With
 * -Dstart.user=login (and -Dstart.pin, default 1234) it signs that user in first: it taps Enter,
 * plays the browser for AppAuth (asks the identity stand-in, hands the redirect to AppAuth's
 * RedirectUriReceiverActivity), answers the app's dialogs and PIN screen as the user, and writes the
 * screen the sign-in ends on. The host's part only: Robolectric starts no activity by itself, so the
 * start builds each one the app starts and hands results back. In the suite it is the test that the
 * start reaches the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    private static final long SIGN_IN_SECONDS = 120;

    @After
    public void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void startShowsTheLoginScreen() throws Exception {
        StandInServers.start();
        Application app = RuntimeEnvironment.getApplication();
        installBrowser(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) screen = signIn(screen, user, System.getProperty("start.pin", "1234"));

        File dir = new File(System.getProperty("basedir", "."), "target/start");
        List<String> texts = write(screen, dir);
        System.out.println("start: " + screen.getClass().getName() + " -> " + dir + "\n  " + String.join("\n  ", texts));
        if (user.isEmpty()) {
            assertTrue(texts.toString(), texts.contains("activity_login__btn__enter: " + app.getString(R.string.ACCESS_LOGIN)));
            assertTrue(new File(dir, "screen.png").length() > 0);
        }
    }

    /** The device's browser: AppAuth opens the sign-in page only in an installed full browser. */
    private static void installBrowser(Application app) throws Exception {
        PackageInfo browser = new PackageInfo();
        browser.packageName = "host.browser";
        browser.signatures = new Signature[] {new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(browser);
        ComponentName activity = new ComponentName(browser.packageName, "host.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /** Signs the user in from the login screen; returns the screen the sign-in ends on. */
    private static Activity signIn(Activity login, String user, String pin) throws Exception {
        StandInServers.get().identity().signInAs(user);
        login.findViewById(R.id.activity_login__btn__enter).performClick();
        long deadline = System.currentTimeMillis() + SIGN_IN_SECONDS * 1000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
            if (started != null) {
                String target = started.intent.getComponent() == null ? "" : started.intent.getComponent().getClassName();
                Activity done;
                if (target.equals(AuthorizationManagementActivity.class.getName())) {
                    done = browse(started.intent);
                } else if (target.equals(PinActivity.class.getName())) {
                    done = typePin(started.intent, pin);
                } else {
                    System.out.println("start: the sign-in ends at " + target);
                    return Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), started.intent).setup().get();
                }
                shadowOf(login).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                continue;
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            Button ok = dialog == null || !dialog.isShowing() ? null : dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (ok != null && ok.isShown()) {
                System.out.println("start: the user answers " + ok.getText() + " to " + texts(dialog.getWindow().getDecorView()));
                ok.performClick();
                continue;
            }
            Thread.sleep(50);
        }
        System.out.println("start: the sign-in did not end within " + SIGN_IN_SECONDS + " s");
        return login;
    }

    /**
     * The browser's part: AppAuth's activity opens the page, the browser asks the identity stand-in,
     * which sends it on to the app's redirect; AppAuth's RedirectUriReceiverActivity takes it back to
     * AppAuth's activity, whose result is what the app gets.
     */
    private static Activity browse(Intent authorization) throws IOException {
        ActivityController<AuthorizationManagementActivity> management =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, authorization).setup();
        Intent page = shadowOf(management.get()).getNextStartedActivityForResult().intent;
        String location = page.getDataString();
        while (location.startsWith("https:")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(location).openConnection();
            connection.setInstanceFollowRedirects(false);
            if (connection.getResponseCode() / 100 != 3) throw new IOException(location + " answered " + connection.getResponseCode());
            location = connection.getHeaderField("Location");
            connection.disconnect();
        }
        System.out.println("start: the browser is sent back to " + location.replaceFirst("\\?.*", ""));
        management.pause().stop();
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE);
        Activity receiver = Robolectric.buildActivity(RedirectUriReceiverActivity.class, redirect).create().get();
        management.newIntent(shadowOf(receiver).getNextStartedActivityForResult().intent).restart().resume();
        return management.get();
    }

    /** The user creates (or types) the PIN on the PIN screen. */
    private static Activity typePin(Intent intent, String pin) {
        Activity screen = Robolectric.buildActivity(PinActivity.class, intent).setup().get();
        ((TextView) screen.findViewById(R.id.input__pin)).setText(pin);
        ((TextView) screen.findViewById(R.id.input__repeat_pin)).setText(pin);
        screen.findViewById(R.id.activity_btn__enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (!screen.isFinishing()) throw new IllegalStateException("the PIN screen did not take the PIN: " + texts(screen.getWindow().getDecorView()));
        return screen;
    }

    /** Writes screen.txt and screen.png: the activity's window with the dialog and toast over it. */
    private static List<String> write(Activity activity, File dir) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<View> layers = new ArrayList<>();
        layers.add(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) layers.add(dialog.getWindow().getDecorView());
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && !shadowOf(toast).isCancelled() && toast.getView() != null) layers.add(toast.getView());

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<String> texts = new ArrayList<>();
        for (View layer : layers) {
            if (layer != root) {
                int atMost = View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.AT_MOST);
                if (layer.getWidth() == 0) {
                    layer.measure(atMost, View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
                    layer.layout(0, 0, layer.getMeasuredWidth(), layer.getMeasuredHeight());
                }
                canvas.save();
                canvas.translate((root.getWidth() - layer.getWidth()) / 2f, (root.getHeight() - layer.getHeight()) / 2f);
            }
            layer.draw(canvas);
            if (layer != root) canvas.restore();
            texts.addAll(texts(layer));
        }
        Files.createDirectories(dir.toPath());
        try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, "screen.txt").toPath(), texts, StandardCharsets.UTF_8);
        return texts;
    }

    /** The visible texts of a view tree, each after its view's id name. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
            texts.add(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
