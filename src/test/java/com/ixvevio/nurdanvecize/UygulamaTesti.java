/*
 * Base class for the screen tests. It runs them under Robolectric and copies the shipped database
 * before each test. Its helpers read or change the database through Veritabani, run pending
 * main-thread work and pop the next started screen. Others click, swipe, and read texts, icons and
 * shared text.
 */
package com.ixvevio.nurdanvecize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each test starts on the shipped database, copied by the app's own first-run step. */
@RunWith(RobolectricTestRunner.class)
public abstract class UygulamaTesti {
	/**
	 * Set again before each test.
	 */
	Application app;

	@Before
	public void veritabaniniKur() throws Exception {
		app = RuntimeEnvironment.getApplication();
		Veritabani risalenur = new Veritabani(app);
		// Copies the asset only when no database file can be opened, so an existing file is kept.
		risalenur.createDataBase();
		risalenur.close();
	}

	/**
	 * Returns the first column of the first row as text, or null when the query returns no rows. A
	 * fresh helper is opened and closed on each call, so no handle outlives the call.
	 */
	String deger(String sql) {
		Veritabani risalenur = new Veritabani(app);
		Cursor c = risalenur.getReadableDatabase().rawQuery(sql, null);
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
			risalenur.close();
		}
	}

	/**
	 * The bind args fill the ? placeholders in sql.
	 */
	void calistir(String sql, Object... args) {
		Veritabani risalenur = new Veritabani(app);
		risalenur.getWritableDatabase().execSQL(sql, args);
		risalenur.close();
	}

	static void bekle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	Intent sonrakiEkran() {
		// Removes the intent it returns, so each call yields the next started screen once.
		return shadowOf(app).getNextStartedActivity();
	}

	static String yazi(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks a button and lets its animation run. */
	static void tikla(Activity a, int id) {
		a.findViewById(id).performClick();
		bekle();
	}

	static void kaydir(View v, float x1, float x2) {
		kaydir(v, x1, 50, x2, 50);
	}

	static void kaydir(View v, float x1, float y1, float x2, float y2) {
		long t = SystemClock.uptimeMillis();
		// Only down and up are sent, 100 ms apart, with no move events, so the gesture is just its
		// start and end points.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
		bekle();
	}

	static int simge(Activity a) {
		// Gives the resource id the favourite icon was built from, so tests can tell favori1 from
		// favori2.
		return shadowOf(((ImageButton) a.findViewById(R.id.favori)).getDrawable()).getCreatedFromResId();
	}

	String paylasilan(Activity a, int id) {
		a.findViewById(id).performClick();
		Intent secici = sonrakiEkran();
		// Expects a chooser; the shared text comes from the intent it wraps.
		assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
		return ((Intent) secici.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}
}
