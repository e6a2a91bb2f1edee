/*
 * Runs the real launch path under Robolectric. SplashActivity is built and polled until it has
 * queued an intent for its next screen. That screen is then built from the same intent, its class
 * loaded by name, so it gets whatever extras the splash put in. After a layout pass, the decor
 * view's texts are printed and the view is drawn into a bitmap. The fixed qualifiers make that
 * 360x640 dp at xhdpi, or 720x1280 pixels.
 */
package com.peldera.sa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.peldera.sa.views.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (README): runs the launcher activity against the backend replacement, lets
 * it move on to the screen it opens, prints that screen's texts and writes a picture of it to
 * target/start-screen.png. Not a test: Surefire runs it only when asked for by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Peeking leaves the intent queued, so the next line can still take it.
        waitFor("the screen after the splash", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(type, intent).setup().get();
        waitFor("layout", () -> true);

        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + type.getSimpleName());
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        // createBitmap throws on a zero width or height, so the view must have been laid out
        // first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File picture = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + picture.getAbsolutePath());
    }
}
