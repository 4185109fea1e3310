package com.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, as the host runs it: Robolectric creates the Application named in the manifest,
 * this starts the launcher activity and runs the main looper while the app moves on by itself. Each
 * activity reached is printed and saved as target/screens/NN-Name.png. The backend stand-in is
 * started first, where the app's server setting points. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /** Starts the launcher and follows the activities it opens; returns their class names. */
    public static List<String> run(long quietMillis) throws Exception {
        startBackend();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> reached = new ArrayList<>();
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            reached.add(type.getName());
            System.out.println("Activity reached: " + type.getName());
            intent = null;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            save(activity, reached.size());
            for (long waited = 0; intent == null && waited < quietMillis; waited += 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(5);
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        return reached;
    }

    /**
     * Starts the backend stand-in once, on the port of the app's server setting. Play's own update manager is made
     * once per process and keeps the first test's application, so a test's home gets Play's fake one (no update).
     */
    public static synchronized void startBackend() throws IOException {
        if (RuntimeEnvironment.getApplication() != null) {
            unnamed.AppUpdateHelper.getInstance().appUpdateManager = new com.google.android.play.core.appupdate.testing.FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        }
        if (backend == null) {
            URI origin = URI.create(System.getProperty("server_config.origin", "http://127.0.0.1:8089"));
            backend = StandInServer.start(origin.getPort());
        }
    }

    static StandInServer backend;

    static void save(Activity activity, int index) throws Exception {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        String name = String.format("%02d-%s.png", index, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        run(Long.getLong("start.quietMillis", 20000L));
    }
}
