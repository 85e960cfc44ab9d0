/*
 * Starts the stub server, builds the splash activity, then advances the main looper 1.5 s of
 * virtual time so the splash can start its next screen. It builds whichever activity that intent
 * names, passing the intent along. It prints the text of every visible, non-empty TextView on that
 * screen. It then renders the screen's decor view into a 1080×1920 bitmap and writes it as a PNG.
 * Native graphics mode is what makes the drawing produce real pixels.
 */
package com.welvovel.gameon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvovel.gameon.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the program: the stub server, then the launcher activity as a user would, printing the
 * texts on the screen it reaches and saving a screenshot to target/start.png. Not a test: the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Called before any activity is built, so the server is already up when the splash runs.
        AppTestSupport.server();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The paused main looper runs nothing on its own, so delayed work posted by the splash
        // only runs once virtual time passes here. If the splash had started nothing yet, next
        // would be null and the following line would throw a NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is looked up by the name in the intent, so whichever screen the splash chose
        // is built. Passing the intent as well hands its extras to that screen.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        AppTestSupport.settle();

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(root);
        // The decor view is sized to exactly 1080×1920 and laid out before drawing, because
        // nothing else gives it a size here. Without this it would have zero size and draw nothing
        // into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if the target directory does not exist.
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first, printing a parent before its children. A view that is INVISIBLE
     * or GONE prunes its whole subtree, so hidden children are never printed. Any TextView
     * subclass, such as a Button or an EditText, is printed too when its text is non-empty.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
