/*
 * Runs the app as Android would and records the result. launch creates the starter, sets up main,
 * starts each service main asked for, then sets up lowerreels from the intent main sent. start
 * prints each tagged view's frame at 720 x 1280 pixels and saves a PNG of the drawn screen.
 */
package com.AlneLia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: Robolectric hosts the app as Android would. It prints each view's frame and
 * writes target/lowerreels.png. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	/** The host's part: it creates the starter, launches main, starts what main asks for and opens lowerreels. */
	static lowerreels launch() {
		// The starter is created before main runs, so the command main sends it can be delivered
		// to this same instance.
		ServiceController<starter> starterService = Robolectric.buildService(starter.class).create();
		ActivityController<main> launcher = Robolectric.buildActivity(main.class).setup();
		// Takes the services main started in order; the starter's intent goes to the existing
		// controller, and any other is built as saveonlinerecords with its intent and created
		// fresh.
		for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			if (intent.getComponent().getClassName().equals(starter.class.getName()))
				starterService.withIntent(intent).startCommand(0, 0);
			else
				Robolectric.buildService(saveonlinerecords.class, intent).create().startCommand(0, 0);
		}
		// lowerreels is built from the intent main actually started, so it gets whatever main put
		// in it.
		return Robolectric.buildActivity(lowerreels.class, shadowOf(launcher.get()).getNextStartedActivity()).setup().get();
	}

	@Test
	public void start() throws Exception {
		View screen = launch().getWindow().getDecorView();
		print(screen);
		// NATIVE graphics mode makes draw render real pixels into this bitmap.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The target folder has to exist; a Maven build creates it.
		try (FileOutputStream out = new FileOutputStream(new File("target", "lowerreels.png"))) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void print(View view) {
		// Only views with a tag are printed, but the recursion still visits the children of
		// untagged groups.
		if (view.getTag() != null)
			System.out.printf("%-20s left %5d top %5d width %5d height %5d%n", view.getTag(), view.getLeft(), view.getTop(), view.getWidth(), view.getHeight());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
		}
	}
}
