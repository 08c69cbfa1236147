/*
 * Runs the smart mirror's photo page under Robolectric with a back camera at index 0 and a front
 * one at index 1, with camera and storage granted. seeFace loads the opening voice prompt and
 * hands the camera's face listener one face rectangle. The page answers with a voice prompt, and
 * for a well-placed face it starts a countdown, after which the next preview frame is taken as the
 * photo. The server stores the analysis, and the report page shows it. Prompts are checked through
 * the sound pool's record of played resources, photos through the skinTestLogs table.
 */
package com.garreza.instrument.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.SoundPool;

import com.garreza.instrument.AppTestBase;
import com.garreza.instrument.R;
import com.garreza.instrument.coreFunction.nursingMode.NursingModeDetailActivity;
import com.garreza.instrument.coreFunction.smartMirror.BeautyInstrumentFirstActivity;
import com.garreza.instrument.coreFunction.smartMirror.MirrorTakePhotoActivity;
import com.garreza.instrument.coreFunction.smartMirror.SkinCareResultActivity;
import com.garreza.instrument.main.activity.MainActivity;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.Entry;
import com.wildma.idcardcamera.camera.CameraUtils;
import com.wildma.idcardcamera.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The smart mirror: the camera with its voice prompts takes the photo, the server analyses it, the report shows it. */
public class SmartMirrorJobTest extends AppTestBase {

    /**
     * The report radar's eight scores in the order of its entries; skinColor is not among them.
     */
    private static final String[] SCORES = {"skinQuality", "eyesQuota", "sensitiveQuota", "skinMooth", "wrinkleQuota",
            "speckleQuota", "blackheadQuota", "poreQuota"};

    private StubServer.Account user;

    @Before
    public void setUp() {
        user = login("mirror@example.com", "secret88");
        // Camera infos by index: 0 the back camera with orientation 90, 1 the front one with 270.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fresh start of the app: the camera's repeated-tap guard is a static of the shared class loader.
        ReflectionHelpers.setStaticField(CommonUtils.class, "sLastClickTime", -1L);
    }

    /** The camera's prompts are loaded, the preview runs, and the camera sees a face (driver coordinates, -1000..1000). */
    private static ShadowSoundPool seeFace(MirrorTakePhotoActivity mirror, Rect face) {
        // soundPool is the page's private field; its shadow records which resources were played.
        ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getField(mirror, "soundPool"));
        // Marking the opening prompt loaded lets the page play it; 500 ms later it must have
        // played.
        sounds.notifyResourceLoaded(R.raw.voice_prompt_tips, true);
        idle(500);
        assertTrue("the opening prompt", sounds.wasResourcePlayed(R.raw.voice_prompt_tips));
        Camera camera = CameraUtils.getCamera();
        // The listener the page set on the framework camera, read from its private mFaceListener
        // field and called directly with one face.
        Camera.FaceDetectionListener listener = ReflectionHelpers.getField(camera, "mFaceListener");
        Camera.Face seen = new Camera.Face();
        seen.rect = face;
        seen.score = 100;
        listener.onFaceDetection(new Camera.Face[]{seen}, camera);
        return sounds;
    }

    @Test
    public void aWellPlacedFaceIsPhotographedAnalysedAndReported() {
        BeautyInstrumentFirstActivity first = Robolectric.buildActivity(BeautyInstrumentFirstActivity.class).setup().get();
        assertEquals("美容仪", Views.text(first, R.id.title));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.baidu_mirror).performClick();
        MirrorTakePhotoActivity mirror = follow(main, MirrorTakePhotoActivity.class);

        // A centred face 1300 units square, in a driver range of 2000, gets the start prompt.
        ShadowSoundPool sounds = seeFace(mirror, new Rect(-650, -650, 650, 650));
        assertTrue(sounds.wasResourcePlayed(R.raw.voice_prompt_start));
        // The countdown prompt comes after 3 s, and after 2 s more the next preview frame becomes
        // the photo.
        idle(3000);
        assertTrue(sounds.wasResourcePlayed(R.raw.voice_prompt_count_down));
        idle(2000);
        Camera camera = CameraUtils.getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A frame of width * height * 3 / 2 bytes, the size of a YUV 4:2:0 image: the luma plane
        // is filled with one value and the chroma bytes with another, a uniform picture.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, 0, size.width * size.height, (byte) 170);
        java.util.Arrays.fill(frame, size.width * size.height, frame.length, (byte) 140);
        shadowOf(camera).invokePreviewCallback(frame);

        List<Map<String, Object>> logs = server.table("skinTestLogs");
        waitFor("the analysis saved", () -> !logs.isEmpty());
        waitFor("the report", mirror::isFinishing);
        Map<String, Object> log = logs.get(0);
        assertEquals(user.id(), log.get("userId"));
        SkinCareResultActivity report = follow(mirror, SkinCareResultActivity.class);
        assertEquals(log.get("skinQuota") + "", Views.text(report, R.id.tv_skinQuota));
        assertEquals(log.get("resultDesc"), Views.text(report, R.id.tv_resultDesc));
        RadarChart chart = report.findViewById(R.id.chart);
        List<? extends Entry> entries = chart.getData().getDataSets().get(0).getEntries();
        for (int i = 0; i < SCORES.length; i++) {
            // Each radar entry i equals the log's score under SCORES[i].
            assertEquals(SCORES[i], ((Number) log.get(SCORES[i])).floatValue(), entries.get(i).getY(), 0.01f);
        }
        // Label 3 is skinMooth's "光滑度", "smoothness".
        assertEquals("光滑度", chart.getXAxis().getValueFormatter().getFormattedValue(3));

        // The smart plan of the report is the basic nursing mode.
        report.findViewById(R.id.smart_nursing).performClick();
        Intent plan = shadowOf(report).getNextStartedActivity();
        assertEquals(NursingModeDetailActivity.class.getName(), plan.getComponent().getClassName());
        // No combo is seeded in this test; the plan id is 2.
        assertEquals(2, plan.getIntExtra("customId", 0));
    }

    @Test
    public void aBadlyPlacedFaceGetsItsPromptAndNoPhoto() {
        // Each rectangle with the prompt it must play: 600 units square is too small (near), 1800
        // too large (far); one shifted along the driver's x axis gets top or down, one shifted
        // along y gets left or right.
        Object[][] cases = {
                {new Rect(-300, -300, 300, 300), R.raw.voice_prompt_near},
                {new Rect(-900, -900, 900, 900), R.raw.voice_prompt_far_from},
                {new Rect(-900, -650, -100, 650), R.raw.voice_prompt_top},
                {new Rect(100, -650, 900, 650), R.raw.voice_prompt_down},
                {new Rect(-650, -950, 650, 350), R.raw.voice_prompt_left},
                {new Rect(-650, -350, 650, 950), R.raw.voice_prompt_right},
        };
        for (Object[] c : cases) {
            MirrorTakePhotoActivity mirror = Robolectric.buildActivity(MirrorTakePhotoActivity.class).setup().get();
            ShadowSoundPool sounds = seeFace(mirror, (Rect) c[0]);
            String which = mirror.getResources().getResourceEntryName((Integer) c[1]);
            assertTrue(which, sounds.wasResourcePlayed((Integer) c[1]));
            assertFalse(which, sounds.wasResourcePlayed(R.raw.voice_prompt_start));
            // 5 s cover the 3 s to the countdown prompt of a well-placed face.
            idle(5000);
            assertFalse(which, sounds.wasResourcePlayed(R.raw.voice_prompt_count_down));
            mirror.finish();
        }
        // None of the six faces led to a saved analysis.
        assertTrue(server.table("skinTestLogs").isEmpty());
    }

    @Test
    public void aMirrorLeftDuringTheCountdownAndATapOnThePreviewTakeNoPhoto() {
        // A well-placed face starts the countdown, then the mirror is left before it runs.
        ActivityController<MirrorTakePhotoActivity> left = Robolectric.buildActivity(MirrorTakePhotoActivity.class).setup();
        seeFace(left.get(), new Rect(-650, -650, 650, 650));
        // The page is paused, stopped and destroyed right after the face is seen, and then 6 s
        // pass, more than the 5 s to the photo.
        left.pause().stop().destroy();
        idle(6000);

        // A tap on the preview focuses it; the next preview frame is no photo.
        MirrorTakePhotoActivity mirror = Robolectric.buildActivity(MirrorTakePhotoActivity.class).setup().get();
        idle(2000);
        // The tap goes to the preview view, which stays enabled.
        mirror.findViewById(R.id.camera_preview).performClick();
        assertTrue(mirror.findViewById(R.id.camera_preview).isEnabled());
        Camera.Size size = CameraUtils.getCamera().getParameters().getPreviewSize();
        // A zero-filled frame of preview size.
        shadowOf(CameraUtils.getCamera()).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        idle(1000);
        // No photo was taken, and the page stays open.
        assertTrue(server.table("skinTestLogs").isEmpty());
        assertFalse(mirror.isFinishing());
    }
}
