/*
 * Checks the settings screen. Each colour button opens ColorPickerDialog, and the picked colour
 * goes to YAZI_AYARLARI row ID=3 and to its preview text. Size spinners store into row ID=2 and
 * show the stored sizes when the screen reopens. The widget spinners save an interval in minutes
 * and a picture choice to ayarlar.
 */
package com.ixvevio.nurdanvecize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RenkAyarTest extends UygulamaTesti {

	private static Renk_Ayar ac() {
		return Robolectric.buildActivity(Renk_Ayar.class).setup().get();
	}

	private static void sec(Renk_Ayar ekran, int spinnerId, int konum) {
		((Spinner) ekran.findViewById(spinnerId)).setSelection(konum);
		// A spinner selection reaches its listener through the looper, so the looper is idled
		// before anything is checked.
		bekle();
	}

	/** Sets the open picker's sliders and presses OK or cancel. */
	private static void renkSec(int kirmizi, int yesil, int mavi, int dugme) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Fails if the button opened no picker.
		assertTrue(dialog.isShowing());
		((SeekBar) dialog.findViewById(R.id.seek_red)).setProgress(kirmizi);
		((SeekBar) dialog.findViewById(R.id.seek_green)).setProgress(yesil);
		((SeekBar) dialog.findViewById(R.id.seek_blue)).setProgress(mavi);
		// Setting progress fires the picker's slider listener, so renk holds the new colour when
		// the button is pressed.
		dialog.getButton(dugme).performClick();
		bekle();
	}

	@Test
	public void eachColourButtonStoresThePickedColourAndCancelChangesNothing() {
		Renk_Ayar ekran = ac();
		int[] dugmeler = { R.id.Buttonkonubaslik, R.id.Buttonvecizebaslik, R.id.Buttonvecize, R.id.Buttonvecizekonu };
		String[] sutunlar = { "KONUBASLIK", "VECIZEKITAP", "VECIZE", "VECIZEKONU" };
		int[] yazilar = { R.id.Textkonubaslik, R.id.Textvecize_kitap, R.id.Textvecize, R.id.textvecizekonu };
		for (int i = 0; i < dugmeler.length; i++) {
			tikla(ekran, dugmeler[i]);
			// Button i gets red 10*i; the third button gets rgb(20, 100, 200).
			renkSec(10 * i, 100, 200, DialogInterface.BUTTON_POSITIVE);
			int renk = Color.rgb(10 * i, 100, 200);
			// The colour is stored as its int value written in decimal text.
			assertEquals(String.valueOf(renk), deger("SELECT " + sutunlar[i] + " FROM YAZI_AYARLARI WHERE ID=3"));
			assertEquals(renk, ((TextView) ekran.findViewById(yazilar[i])).getCurrentTextColor());
		}
		tikla(ekran, R.id.Buttonvecize);
		renkSec(255, 0, 0, DialogInterface.BUTTON_NEGATIVE);
		// Cancel leaves the value from the third round in place.
		assertEquals(String.valueOf(Color.rgb(20, 100, 200)), deger("SELECT VECIZE FROM YAZI_AYARLARI WHERE ID=3"));
	}

	@Test
	public void aChosenSizeIsStoredDrawnAndShownAgain() {
		Renk_Ayar ekran = ac();
		// The test expects position 15 to store 40 and position 20 to store 45.
		sec(ekran, R.id.Spinner_vecize, 15);
		assertEquals("40", deger("SELECT VECIZE FROM YAZI_AYARLARI WHERE ID=2"));
		assertEquals(40f, ((TextView) ekran.findViewById(R.id.Textvecize)).getTextSize(), 0.01);
		sec(ekran, R.id.spinner_konubaslik, 20);
		assertEquals("45", deger("SELECT KONUBASLIK FROM YAZI_AYARLARI WHERE ID=2"));

		Renk_Ayar yeni = ac();
		assertEquals("40", ((Spinner) yeni.findViewById(R.id.Spinner_vecize)).getSelectedItem());
		assertEquals("45", ((Spinner) yeni.findViewById(R.id.spinner_konubaslik)).getSelectedItem());
		// An untouched spinner shows the stored default of 30.
		assertEquals("30", ((Spinner) yeni.findViewById(R.id.Spinner_vecize_baslik)).getSelectedItem());
	}

	@Test
	public void widgetIntervalIsSavedInMinutesForMinutesAndHours() {
		Renk_Ayar ekran = ac();
		// The interval starts at 5 minutes.
		assertEquals("5 Dakika", ((Spinner) ekran.findViewById(R.id.Spinner_widget)).getSelectedItem());
		sec(ekran, R.id.Spinner_widget, 60);
		tikla(ekran, R.id.widget_kaydet);
		// Position 60 is "2 Saat", saved as 120 minutes, so hours are turned into minutes before
		// storing.
		assertEquals("120", deger("SELECT widget FROM ayarlar WHERE id=1"));
		assertTrue(ShadowToast.getTextOfLatestToast().contains(" 120 dakika"));
		assertEquals("2 Saat", ((Spinner) ac().findViewById(R.id.Spinner_widget)).getSelectedItem());

		sec(ekran, R.id.Spinner_widget, 29);
		tikla(ekran, R.id.widget_kaydet);
		// Position 29 is a minutes entry, saved as 30.
		assertEquals("30", deger("SELECT widget FROM ayarlar WHERE id=1"));

		sec(ekran, R.id.Spinner_widget_resim, 1);
		tikla(ekran, R.id.widgetresim);
		// The picture spinner's position is stored as it is.
		assertEquals("1", deger("SELECT resim FROM ayarlar WHERE id=1"));
	}
}
