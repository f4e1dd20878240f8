/*
 * Runs the splash screen on a fresh application without the shared test setup, so the splash
 * itself must copy the database. It polls until the splash starts the next screen. Then it checks
 * that this screen is Ana_menu, that the splash is finishing and that the copied table holds 10
 * sayings.
 */
package com.ixvevio.nurdanvecize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void splashCopiesTheDatabaseAndOpensTheMainMenu() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
		Intent next = null;
		// Up to 200 rounds of 50 ms, about 10 seconds in all. Each round sleeps, so work outside
		// the main looper can finish, and idles the main looper, so posted work can run.
		for (int i = 0; i < 200 && next == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(app).getNextStartedActivity();
		}
		assertNotNull("the splash hands over", next);
		assertEquals(Ana_menu.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());
		Cursor c = new Veritabani(app).getReadableDatabase().rawQuery("SELECT count(*) FROM vecizeler", null);
		c.moveToFirst();
		assertEquals(10, c.getInt(0));
		c.close();
	}
}
