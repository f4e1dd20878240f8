/*
 * Drives the widget settings screen: each spinner choice must be saved to ayarlar row 1 in
 * minutes, the two-hour choice is announced in a toast, and the home button must open the menu
 * action and finish the screen.
 */
package com.ixvevio.nurdanvecize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WidgetayarTest extends UygulamaTesti {

	@Test
	public void showsTheStoredIntervalStoresHoursInMinutesAndGoesHome() {
		widgetayar ekran = Robolectric.buildActivity(widgetayar.class).setup().get();
		Spinner spinner = (Spinner) ekran.findViewById(R.id.spinner1);
		assertEquals("5 Dakika", spinner.getSelectedItem());

		// Index 60 reads "2 Saat" but is stored as 120, so hours are converted to minutes.
		spinner.setSelection(60);
		bekle();
		assertEquals("2 Saat", spinner.getSelectedItem());
		assertEquals("120", deger("SELECT widget FROM ayarlar WHERE id=1"));
		assertTrue(ShadowToast.getTextOfLatestToast().contains(" 120 dakika"));

		spinner.setSelection(29);
		bekle();
		assertEquals("30", deger("SELECT widget FROM ayarlar WHERE id=1"));

		tikla(ekran, R.id.anasayfa);
		assertEquals("android.intent.action.risalemenu", sonrakiEkran().getAction());
		assertTrue(ekran.isFinishing());
	}
}
