/*
 * The start (the host's part, not a test): starts the server stand-in, points the app at it through its setting
 * (the system property instrument.baseUrl), starts the app under Robolectric as Android would (AppApplication,
 * then the manifest's launcher activity), and saves a PNG of each screen it reaches in target/screens.
 * Run it with:  mvn -B -q test -Dtest=AppStart
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    private static StubServer server;
    private int shots;

    @Test
    public void start() throws Exception {
        if (server == null) {
            server = new StubServer();
            pointApp(server);
            server.start();
        }
        System.out.println("server stand-in at " + server.url());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.garreza.instrument");
        String launcherClass = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(launcherClass).asSubclass(Activity.class)).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        save(activity);

        // The user agrees to the protocol (the dialog's right button), and the app goes on by itself.
        View agree = activity.findViewById(activity.getResources().getIdentifier("btn_dialog_right", "id",
                activity.getPackageName()));
        if (agree != null) {
            agree.performClick();
        }
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            save(activity);
        }
    }

    /** Points the app's settings at the stand-in: before start(), whose routes load UrlConfig, which reads them once. */
    public static void pointApp(StubServer server) {
        System.setProperty("instrument.baseUrl", server.url());
        System.setProperty("instrument.faceAnalyzeUrl", server.url() + SkinRoutes.FACE_ANALYZE_PATH);
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + png.getAbsolutePath());
    }
}
