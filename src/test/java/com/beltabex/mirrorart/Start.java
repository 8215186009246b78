/*
 * Launches the home activity, lets three seconds of simulated looper time pass, then lays out and
 * draws its decor view into an ARGB bitmap. It saves that bitmap as a PNG and prints the file's
 * path and size, followed by the visible texts.
 */
package com.beltabex.mirrorart;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltabex.mirrorart.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android would (the manifest's application, then the launcher activity),
 * writes its window to target/screens/home.png and prints the visible texts.
 * Not a test: run it with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		View decor = home.getWindow().getDecorView();
		// Measures the decor exactly at its current size, so the drawing matches the window as
		// already laid out.
		decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, decor.getWidth(), decor.getHeight());
		Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bmp));
		File out = new File("target/screens/home.png");
		// Creates target/screens if it is missing; writing the file would fail without it.
		out.getParentFile().mkdirs();
		try (FileOutputStream fos = new FileOutputStream(out)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
		}
		System.out.println("Wrote " + out.getAbsolutePath() + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
		printTexts(decor);
	}

	private static void printTexts(View v) {
		// A view that is not VISIBLE hides its whole subtree, so the walk stops there and hidden
		// texts are never printed.
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.length() > 0) System.out.println("  " + t);
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
		}
	}
}
