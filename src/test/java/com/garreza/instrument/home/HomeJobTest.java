/*
 * Starts the main screen with banner pictures configured on the stub server. It checks the
 * banner's paging and dots, the device entry, and the mirror entry's permission request. The
 * banner's ViewPager2 holds a copy of the last picture before the pictures and a copy of the first
 * after them, so three pictures make five pages and one picture makes three; shownPicture maps a
 * page back to its picture. answerPermissions plays the user's answer to the request, and the
 * tests read the next started activity only after it.
 */
package com.garreza.instrument.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dalderio.viewpager2.library.WZPViewpagerAndIndictor;
import com.garreza.instrument.R;
import com.garreza.instrument.coreFunction.device.activity.DeviceIntroduceActivity;
import com.garreza.instrument.coreFunction.smartMirror.MirrorTakePhotoActivity;
import com.garreza.instrument.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import stubserver.HomeRoutes;

/** The home tab's banner from the app's config, its device and mirror entries. */
public class HomeJobTest extends HomeTestBase {

    @Test
    public void bannerRotatesAndTheEntriesOpenTheDeviceAndTheMirror() {
        for (int i = 1; i <= 3; i++) {
            HomeRoutes.addConfFile(server, "app_carousel_img", server.url() + "/banner" + i + ".png", "banner " + i);
        }
        // The product video is configured too but is not a banner page: the five pages are the
        // three pictures plus the two copies.
        HomeRoutes.addConfFile(server, "app_product_video", server.url() + "/intro.mp4", "video");
        MainActivity main = startMain();
        WZPViewpagerAndIndictor banner = main.findViewById(R.id.banner);
        ViewPager2 pages = (ViewPager2) banner.getBannerViewpager().getChildAt(0);
        waitFor("the banner", () -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 5);
        ViewGroup dots = banner.findViewById(com.dalderio.viewpager2.library.R.id.lin_indictor);
        assertEquals(3, dots.getChildCount());
        // Every three seconds the next picture shows (after the last, the first), its dot lit.
        idle(200);
        int shown = shownPicture(pages);
        assertTrue(dots.getChildAt(shown).isEnabled());
        idle(3000);
        // After 3 s the banner moves on by one, wrapping from the third picture back to the first:
        // (2 + 1) % 3 = 0.
        assertEquals((shown + 1) % 3, shownPicture(pages));
        assertTrue(dots.getChildAt((shown + 1) % 3).isEnabled());
        assertFalse(dots.getChildAt(shown).isEnabled());

        main.findViewById(R.id.lin_beauty_instrument).performClick();
        assertEquals(DeviceIntroduceActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The mirror asks for the camera and storage first; once allowed, the camera page opens.
        main.findViewById(R.id.baidu_mirror).performClick();
        answerPermissions(main, PackageManager.PERMISSION_GRANTED);
        assertEquals(MirrorTakePhotoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The user answers the system's permission request (camera and storage) the same for all. */
    private static void answerPermissions(MainActivity main, int answer) {
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        // The permission request also shows up as a started activity with
        // ACTION_REQUEST_PERMISSIONS. Reading it here takes it off the queue, so the next
        // getNextStartedActivity returns what the app starts after the answer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        int[] answers = new int[asked.requestedPermissions.length];
        Arrays.fill(answers, answer);
        // A grant also marks the permissions as held in the application, so a permission check
        // finds the same answer as the one delivered below.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        idle(100);
    }

    /** The picture shown: the pager holds the last picture, the pictures, then the first again. */
    private static int shownPicture(ViewPager2 pages) {
        int n = pages.getAdapter().getItemCount() - 2;
        int p = pages.getCurrentItem();
        // For example, with three pictures n is 3: page 0 gives 2, page 4 gives 0 and page 2 gives
        // 1.
        return p == 0 ? n - 1 : p == n + 1 ? 0 : p - 1;
    }

    @Test
    public void aSingleBannerStaysStillAndARefusedCameraOffersTheSettings() {
        HomeRoutes.addConfFile(server, "app_carousel_img", server.url() + "/only.png", "only");
        MainActivity main = startMain();
        WZPViewpagerAndIndictor banner = main.findViewById(R.id.banner);
        ViewPager2 pages = (ViewPager2) banner.getBannerViewpager().getChildAt(0);
        waitFor("the banner", () -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 3);
        idle(3500);
        // A single picture never moves: after 3.5 s the pager is still on page 1, the picture
        // itself, and its dots are hidden.
        assertEquals(1, pages.getCurrentItem());
        assertEquals(View.GONE, banner.findViewById(com.dalderio.viewpager2.library.R.id.lin_indictor).getVisibility());

        main.findViewById(R.id.baidu_mirror).performClick();
        answerPermissions(main, PackageManager.PERMISSION_DENIED);
        // A refused request starts nothing, since answerPermissions has already taken the
        // request's own entry off the queue; a dialog containing 您已拒绝 shows instead.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        android.app.Dialog settings = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        assertTrue(find(settings.getWindow().getDecorView(), "您已拒绝") != null);
    }
}
