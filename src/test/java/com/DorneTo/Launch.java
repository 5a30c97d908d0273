/*
 * Each screen is built from the intent the previous one started, given time for its network
 * answers, and dumped once; then the next started intent is followed. The run ends when a screen
 * starts nothing within about five seconds. Unlike the tests, the stub server here uses today's
 * real date.
 */
package com.DorneTo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;

import stubserver.StubServer;

/**
 * The start: `mvn -q test -Dtest=Launch`. Starts the stub server, then does what Android does: runs the
 * launcher activity from the manifest and each activity the app starts, printing each screen's name and
 * visible texts and writing target/screens/N-Name.png, until the app waits for input.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(LocalDate.now()).start();
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's launcher activity; a null intent would end the loop before any screen
        // runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        new File("target/screens").mkdirs();
        for (int n = 1; intent != null; n++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Cleared so that the wait loop runs and only an intent started by this activity moves
            // the walk on.
            intent = null;
            // Polls every 100 ms for up to 5000 ms. A screen that starts another within its first
            // second moves on before waited reaches 1000, so it is never printed or saved.
            for (int waited = 0; intent == null && waited < 5000; waited += 100) {
                shadowOf(Looper.getMainLooper()).idle();
                // Dumped once, after about a second, so that its answers have had time to arrive.
                if (waited == 1000) show(n, activity);
                Thread.sleep(100);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        server.stop();
    }

    private static void show(int n, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View root = activity.getWindow().getDecorView();
        print(root);
        // Takes its size from the laid-out decor view; NATIVE graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screens/" + n + "-" + name + ".png")) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // Skips hidden or gone views together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text prints the hint in brackets. A view with neither text nor hint prints
            // nothing, because its null hint becomes "[null]".
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            if (!shown.equals("[null]")) System.out.println("   " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
