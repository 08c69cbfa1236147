package com.garreza.instrument.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.instrument.R;
import com.garreza.instrument.common.activity.SHWebviewActivity;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.main.activity.StartActivity;
import com.garreza.instrument.mine.AboutAppActivity;
import com.garreza.instrument.utils.versions.AndroidOPermissionActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.AccountRoutes;

/** About the app (version, customer service, its pages) and the update check, download and install. */
public class AboutAndUpdateJobTest extends AccountTestBase {

    private static final byte[] APK = "PK\u0003\u0004 an apk of the next release".getBytes();

    @Before
    public void loggedIn() {
        login("13800000010", "abc123");
    }

    /** From the app's start to the main screen, whose home tab checks the version. */
    private MainActivity start() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(2100);
        return follow(start, MainActivity.class);
    }

    @Test
    public void aboutShowsTheVersionAndCustomerService() {
        AccountRoutes.addSoftConf(server, "app_customer_service_phone", "400-800-1234");
        AccountRoutes.addSoftConf(server, "app_customer_service_wx", "instrument-care");
        AccountRoutes.addSoftConf(server, "app_official_website", "www.official.example");
        MainActivity main = start();
        click(main, R.id.ly_fifth);
        click(main, R.id.rl_version);
        AboutAppActivity about = follow(main, AboutAppActivity.class);
        assertEquals("V1.1.0", text(about, R.id.version));
        waitFor("customer service", () -> text(about, R.id.show_call).equals("400-800-1234"));
        assertEquals("www.official.example", text(about, R.id.tv_web));

        click(about, R.id.rl_wechant);
        waitForSnackbar(about, "复制成功");
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("instrument-care", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(about, R.id.rl_phone);
        ((ConfirmPopupView) popup(about)).getConfirmTextView().performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        click(about, R.id.rl_xy);
        SHWebviewActivity policy = follow(about, SHWebviewActivity.class);
        assertEquals("file:///android_asset/policy.html", policy.getIntent().getStringExtra("fileUrl"));

        // The header's back goes back through a link followed in the page, and only then closes the screen.
        WebView page = (WebView) ((ViewGroup) policy.findViewById(R.id.linear)).getChildAt(0);
        shadowOf(page).setCanGoBack(true);
        click(policy, R.id.back_lin);
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(policy.isFinishing());
        shadowOf(page).setCanGoBack(false);
        click(policy, R.id.back_lin);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void noDialogWhenTheAppIsCurrent() {
        AccountRoutes.addAppVersion(server, 6, "1.0.9", false, Arrays.asList("旧版"), APK);
        AccountRoutes.addAppVersion(server, 7, "1.1.0", false, Arrays.asList("本版"), APK);
        start();
        waitFor("version checked", () -> prefs.getString("env", "").equals("pro"));
        idle(500);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionIsDownloadedWithProgressAndInstalledAfterThePermission() throws Exception {
        AccountRoutes.addAppVersion(server, 8, "1.1.1", false, Arrays.asList("修复"), APK);
        AccountRoutes.addAppVersion(server, 10, "1.2.0", false, Arrays.asList("新的护理模式", "修复问题"), APK);
        Application app = RuntimeEnvironment.getApplication();
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addCategory(Intent.CATEGORY_DEFAULT);
        apk.addDataType("application/vnd.android.package-archive");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, apk);

        MainActivity main = start();
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.2.0", ((TextView) dialog.findViewById(R.id.update_version)).getText().toString());
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.update_count)).getAdapter().getItemCount());

        // Update: the user allows storage; installing apps is not allowed yet, so the app asks for it first.
        dialog.findViewById(R.id.update_ok).performClick();
        allowPermissions(main);
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AndroidOPermissionActivity.class.getName(), ask.getComponent().getClassName());
        AndroidOPermissionActivity permission = Robolectric.buildActivity(AndroidOPermissionActivity.class, ask).setup().get();
        String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        permission.onRequestPermissionsResult(AndroidOPermissionActivity.INSTALL_PACKAGES_REQUESTCODE, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent settings = shadowOf(permission).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(permission).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(permission.isFinishing());
        assertTrue(shadowOf(permission).getResultIntent().getBooleanExtra("isGetPermission", false));
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, shadowOf(permission).getResultIntent());

        // Allowed: the file comes down with its progress, and the installer is asked to install it.
        ProgressBar progress = dialog.findViewById(R.id.progress_progressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor("installer", () -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        assertEquals(100, progress.getProgress());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("app-1.2.0.apk", install.getData().getLastPathSegment());
        File apkFile = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app-1.2.0.apk");
        assertArrayEquals(APK, Files.readAllBytes(apkFile.toPath()));
    }
}
