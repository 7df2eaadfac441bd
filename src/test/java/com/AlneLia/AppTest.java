/*
 * Checks a cold start at 540 x 960 dp, xhdpi, which is 1080 x 1920 pixels. One test creates the
 * starter with saved settings and checks the values, sounds and scaled bitmaps it loads; one
 * launches the app and checks reel views against fractions of the screen; one sends each broadcast
 * receiver an intent and checks that the service it starts carries that intent.
 */
package com.AlneLia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The start on a 1080 x 1920 screen: the starter's state, the game screen and the receivers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-xhdpi")
public class AppTest {

	private static void assertSize(int width, int height, Bitmap bitmap) {
		// Comparing "WxH" strings makes a failure show both sizes at once.
		assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
	}

	@Test
	public void starterLoadsSettingsSoundsAndPictures() throws Exception {
		// StakeOption is saved as "2.7" and expected back as 2, the whole part only.
		TestProcess.start("StakeOption", "2.7", "SpinCount", "12");
		Robolectric.buildService(starter.class).create();
		assertEquals(2, starter.stakeOption);
		assertEquals(1, starter.slotVersion);
		assertEquals(12, starter.spinCountTotal);
		assertNotEquals(0, starter.buttonClickSound);
		assertNotEquals(0, starter.hereWeGoSound);
		// 14% of 1080 is 151.2, taken as 151, and 5% of 1920 is 96.
		assertSize(151, 96, starter.cherryFruitBitmap.getObject()); // 14% x 5% of the screen
		assertSize(32, 32, starter.melonSlrBitmap.getObject());
		assertSize(529, 94, starter.jackpot2Bitmap.getObject());
		assertSize(122, 409, starter.featureLogoDarkBitmap.getObject());
		assertSize(86, 67, starter.plumDarkBitmap.getObject());
		assertSize(48, 24, starter.melonLitBitmap.getObject()); // big enough for the picture's own size
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(log -> log.msg.equals("Fruits Loaded OK")));
	}

	@Test
	public void screenIsLaidOutByItsScript() throws Exception {
		TestProcess.start();
		View screen = StartApp.launch().getWindow().getDecorView();
		View reel1 = screen.findViewWithTag("pnlreel1reel");
		View reel2 = screen.findViewWithTag("pnlreel2reel");
		// 4% of 1080 is 43.2 pixels between reel 1's right edge and reel 2's left, allowed to be
		// one pixel off.
		assertEquals(0.04 * 1080, reel2.getLeft() - reel1.getRight(), 1);
		assertEquals((int) (0.51 * 1920), reel2.getTop());
		assertEquals((int) (0.095 * 1920), reel2.getHeight());
		View fruit = screen.findViewWithTag("imgreel2fruit1");
		assertSame(reel2, fruit.getParent());
		// -0.0775 x 1920 is -148.8, cast to -148, so the fruit starts above the panel's top edge.
		assertEquals((int) (-0.0775 * 1920), fruit.getTop());
		// The reel's button lines up with the reel panel's left edge.
		assertEquals(reel2.getLeft(), screen.findViewWithTag("buttreel2").getLeft());
		assertTrue(lowerreels._countdowntimer.IsInitialized());
	}

	@Test
	public void receiversStartTheirServiceWithTheBroadcast() {
		Application app = RuntimeEnvironment.getApplication();
		// Each receiver must start its own service with the broadcast stored under
		// "b4a_internal_intent".
		new starter.starter_BR().onReceive(app, new Intent("party.ONE"));
		new saveonlinerecords.saveonlinerecords_BR().onReceive(app, new Intent("party.TWO"));
		// Started services come back in the order they were started, so the starter's is first.
		Intent first = shadowOf(app).getNextStartedService();
		Intent second = shadowOf(app).getNextStartedService();
		assertEquals(starter.class.getName(), first.getComponent().getClassName());
		assertEquals("party.ONE", ((Intent) first.getParcelableExtra("b4a_internal_intent")).getAction());
		assertEquals(saveonlinerecords.class.getName(), second.getComponent().getClassName());
		assertEquals("party.TWO", ((Intent) second.getParcelableExtra("b4a_internal_intent")).getAction());
	}
}
