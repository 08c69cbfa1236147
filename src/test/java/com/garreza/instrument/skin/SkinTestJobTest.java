/*
 * Runs the instrument skin test under Robolectric: a simulated Instrument answers the commands the
 * app writes, and the stub server holds two test steps, forehead then cheek, each with its prompt
 * and its not-in-contact text. startDetecting opens the guide, goes on to the detecting page and
 * checks that the first step's command was written. The tests then drive readings,
 * acknowledgements and clock time with idle. They check the saved log, the result page, the shared
 * article, the smart plan, and the retries and timeouts.
 */
package com.garreza.instrument.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;


import com.garreza.instrument.AppTestBase;
import com.garreza.instrument.Instrument;
import com.garreza.instrument.R;
import com.garreza.instrument.coreFunction.device.activity.SkinDetectGuideActivity;
import com.garreza.instrument.coreFunction.device.activity.SkinDetectResultActivity;
import com.garreza.instrument.coreFunction.device.activity.SkinDetectResultShareActivity;
import com.garreza.instrument.coreFunction.device.activity.SkinDetectingActivity;
import com.garreza.instrument.coreFunction.nursingMode.NursingModeDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.Map;

import stubserver.SkinRoutes;
import stubserver.StubServer;

/** The skin test with the instrument, from the guide to the result, its plan and its share. */
public class SkinTestJobTest extends AppTestBase {

    private StubServer.Account user;
    /**
     * The simulated device; lastWritten gives the command the app wrote to it last.
     */
    private Instrument instrument;

    @Before
    public void setUp() {
        user = login("13800001111", "secret88");
        // Two steps, forehead ("额头") then cheek ("脸颊"); the fourth argument is the prompt ("put
        // the instrument on the forehead") and the fifth the text shown while the step goes
        // unconfirmed.
        SkinRoutes.addTestSkinModel(server, "额头", "0x01", "0x03", "请将仪器贴在额头", "额头未贴合");
        SkinRoutes.addTestSkinModel(server, "脸颊", "0x02", "0x03", "请将仪器贴在脸颊", "脸颊未贴合");
        instrument = new Instrument("A4:C1:38:5E:00:01", "Instrument").connect();
    }

    @After
    public void tearDown() {
        // disconnect is called on the class, not on the instance connect() gave, after every test.
        Instrument.disconnect();
    }

    private SkinDetectingActivity startDetecting() {
        SkinDetectGuideActivity guide = Robolectric.buildActivity(SkinDetectGuideActivity.class).setup().get();
        guide.findViewById(R.id.to_detect).performClick();
        SkinDetectingActivity detecting = follow(guide, SkinDetectingActivity.class);
        // model_desc stays empty until the first step's prompt arrives.
        waitFor("the first step", () -> !Views.text(detecting, R.id.model_desc).isEmpty());
        assertEquals("A55A09830103CC33C33C", instrument.lastWritten());
        return detecting;
    }

    @Test
    public void measuresBothStepsSavesTheMeansAndShowsTheResult() {
        SkinDetectingActivity detecting = startDetecting();
        assertEquals("请将仪器贴在额头", Views.text(detecting, R.id.model_desc));

        // A reading for the forehead step; the app acknowledges it at once, and 1 s later writes
        // the cheek step's command.
        instrument.measure(50, 48, 18);
        assertEquals("acknowledged", "A55A098400CC33C33C", instrument.lastWritten());
        idle(1000);
        assertEquals("A55A09830203CC33C33C", instrument.lastWritten());
        assertEquals("请将仪器贴在脸颊", Views.text(detecting, R.id.model_desc));

        instrument.measure(55, 51, 21);
        List<Map<String, Object>> logs = server.table("skinTestLogs");
        waitFor("the test saved", () -> !logs.isEmpty());
        // Means rounded half up: moisture 52.5 -> 53, elasticity 49.5 -> 50, oil 19.5 -> 20.
        Map<String, Object> log = logs.get(0);
        // The saved values are doubles, hence 53.0 and not 53.
        assertEquals(53.0, log.get("skinMoisture"));
        assertEquals(50.0, log.get("skinElastic"));
        assertEquals(20.0, log.get("skinOily"));
        assertEquals(user.id(), log.get("userId"));

        waitFor("the result page", () -> detecting.isFinishing());
        SkinDetectResultActivity result = follow(detecting, SkinDetectResultActivity.class);
        // The result page's figures are the saved log's.
        assertEquals(log.get("skinQuota") + "", Views.text(result, R.id.tv_skinQuota));
        assertEquals(log.get("resultDesc"), Views.text(result, R.id.tv_resultDesc));
        // The progress bars' private mProgress is read by reflection; 53, 20 and 50 are the
        // rounded means.
        assertEquals(53, (int) ReflectionHelpers.getField(result.findViewById(R.id.progress_skinMoisture), "mProgress"));
        assertEquals(20, (int) ReflectionHelpers.getField(result.findViewById(R.id.progress_skinOily), "mProgress"));
        assertEquals(50, (int) ReflectionHelpers.getField(result.findViewById(R.id.progress_skinElastic), "mProgress"));

        // Shared to the community: the whole report as a picture, with the user's words.
        shadowOf(result.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        result.findViewById(R.id.tv_share).performClick();
        SkinDetectResultShareActivity share = follow(result, SkinDetectResultShareActivity.class);
        // The share page gets the report image's path in the shareImg extra, and the file must not
        // be empty.
        File picture = new File(share.getIntent().getStringExtra("shareImg"));
        assertTrue(picture.length() > 0);
        share.findViewById(R.id.tv_submit_share).performClick();
        // Submitting with no text shows "请输入分享内容", "please enter what to share".
        assertTrue(Views.shows(share, "请输入分享内容"));
        ((EditText) share.findViewById(R.id.share_content)).setText("两周护理后的测肤报告");
        share.findViewById(R.id.tv_submit_share).performClick();
        waitFor("the article published", share::isFinishing);
        Map<String, Object> article = server.table("articles").get(0);
        assertEquals("两周护理后的测肤报告", article.get("text"));
        assertEquals(user.id(), article.get("userId"));
        Map<String, Object> upload = server.table("uploads").get(0);
        // The picture is uploaded under its own file name, and the article's images field is the
        // upload's url.
        assertEquals(picture.getName(), upload.get("originalFileName"));
        assertEquals(upload.get("url"), article.get("images"));
        // "发布成功" means "published".
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The smart plan is the server's default combo.
        server.table("nurseCombos").add(StubServer.obj("id", 7, "comboName", "智能护理", "defaultFlag", 1));
        result.findViewById(R.id.smart_nursing).performClick();
        waitFor("the smart plan", result::isFinishing);
        Intent plan = shadowOf(result).getNextStartedActivity();
        assertEquals(NursingModeDetailActivity.class.getName(), plan.getComponent().getClassName());
        // customId 0 would mean the extra was missing.
        assertEquals(7, plan.getIntExtra("customId", 0));
    }

    @Test
    public void aMeanOutOfItsRangeShowsTheExceptionAndSavesNothing() {
        SkinDetectingActivity detecting = startDetecting();
        // Moisture 61 in both steps gives a mean of 61, which brings up "测肤结果数据异常,请重新操作", "result
        // data abnormal, please do it again".
        instrument.measure(61, 50, 19);
        idle(1000);
        instrument.measure(61, 50, 19);
        assertTrue(Views.shows(detecting, "测肤结果数据异常,请重新操作"));
        idle(1000);
        // Nothing is saved for the abnormal result.
        assertTrue(server.table("skinTestLogs").isEmpty());
        // The user takes a while to confirm: the last step is not sent again.
        idle(30_000);
        // After 30 s more, the acknowledgement of the last reading is still the last write.
        assertEquals("A55A098400CC33C33C", instrument.lastWritten());
        // entify closes the message and the page.
        detecting.findViewById(R.id.entify).performClick();
        assertTrue(detecting.isFinishing());
    }

    @Test
    public void anUnconfirmedStepIsSentThreeTimesMoreThenTheDeviceErrorShows() {
        SkinDetectingActivity detecting = startDetecting();
        // Without an acknowledgement the first step is written again every 30 s, and each time the
        // not-in-contact text shows with the retry number appended: 额头未贴合0, 1 and 2.
        for (int retry = 0; retry < 3; retry++) {
            idle(30_000);
            assertTrue("retry " + retry, Views.shows(detecting, "额头未贴合" + retry));
            assertEquals("A55A09830103CC33C33C", instrument.lastWritten());
            assertFalse(Views.shows(detecting, "设备异常请稍后再试"));
        }
        // The fourth 30 s, 120 s after the start, brings "设备异常请稍后再试", "device error, please try
        // later".
        idle(30_000);
        assertTrue(Views.shows(detecting, "设备异常请稍后再试"));
        detecting.findViewById(R.id.entify).performClick();
        assertTrue(detecting.isFinishing());

        // A confirmed step waits 60 s for its reading, then the same error.
        SkinDetectingActivity again = startDetecting();
        // The device acknowledges the step but sends no reading; idle(0) lets the app handle the
        // frame.
        instrument.send("A55A098400CC33C33C");
        idle(0);
        idle(59_000);
        // 59 s after the acknowledgement there is no error yet; at 60 s there is.
        assertFalse(Views.shows(again, "设备异常请稍后再试"));
        idle(1_000);
        assertTrue(Views.shows(again, "设备异常请稍后再试"));
    }
}
