/*
 * Exercises the search screen. Each search is typed into the dialog the screen opens, and results
 * show as "position / count" in sozsayisi with the matching saying below. Tests cover several
 * results, a second search replacing the first, empty and unmatched words, and the favourite,
 * share and size buttons on a match.
 */
package com.ixvevio.nurdanvecize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AramaTest extends UygulamaTesti {

	private static ARAMA ac() {
		return Robolectric.buildActivity(ARAMA.class).setup().get();
	}

	/** Types a word into the latest search dialog and presses OK. */
	private static void ara(String kelime) {
		// The dialog's own view is the EditText, so setting its text sets the searched word.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(kelime);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idles the main looper so the search result reaches the views before the assertions read
		// them.
		bekle();
	}

	@Test
	public void showsOneMatchOfNAndASecondSearchReplacesThem() {
		ARAMA ekran = ac();
		ara("yol");
		assertFalse(ekran.isFinishing());
		// The start position among the two "yol" matches is not fixed, so either 1 or 2 is
		// accepted.
		assertTrue(yazi(ekran, R.id.sozsayisi).matches("[12] / 2"));
		assertTrue(yazi(ekran, R.id.vecizetext).contains("yol"));

		tikla(ekran, R.id.searcvecize);
		ara("sab");
		assertTrue(yazi(ekran, R.id.sozsayisi).matches("[123] / 3"));
		String ilk = yazi(ekran, R.id.sozsayisi);
		tikla(ekran, R.id.sonraki);
		tikla(ekran, R.id.sonraki);
		tikla(ekran, R.id.sonraki);
		// Three steps over three matches wrap back to where they began.
		assertEquals(ilk, yazi(ekran, R.id.sozsayisi));
		assertTrue(yazi(ekran, R.id.vecizetext).toLowerCase().contains("sab"));

		// A search again with no match keeps the shown saying for the buttons.
		tikla(ekran, R.id.searcvecize);
		ara("zzz");
		tikla(ekran, R.id.favori);
		// Two sayings start as favourites, so marking the still-shown "sab" match raises the count
		// to 3.
		assertEquals("3", deger("SELECT count(*) FROM vecizeler WHERE favori='1'"));
	}

	@Test
	public void anEmptyWordOrNoMatchSaysSoAndCloses() {
		ARAMA ekran = ac();
		ara("");
		assertEquals("Lütfen aranacak vecizeyi giriniz..", ShadowToast.getTextOfLatestToast());
		// Both cases show a toast and finish the screen.
		assertTrue(ekran.isFinishing());

		ekran = ac();
		ara("zzz");
		assertEquals("Vecizelerde aradığınız kelime bulunamadı..", ShadowToast.getTextOfLatestToast());
		assertTrue(ekran.isFinishing());
	}

	@Test
	public void favouriteShareAndSizeOnAMatch() {
		ARAMA ekran = ac();
		ara("Dost");
		assertEquals("1 / 1", yazi(ekran, R.id.sozsayisi));
		tikla(ekran, R.id.favori);
		assertEquals(R.drawable.favori1, simge(ekran));
		// Id 5 starts as a favourite, so this tap unmarks it and the icon turns to favori1.
		assertEquals("0", deger("SELECT favori FROM vecizeler WHERE id=5"));
		assertEquals(deger("SELECT vecize || ' ' || KITAP FROM vecizeler WHERE id=5"), paylasilan(ekran, R.id.paylas));
		tikla(ekran, R.id.button_byt);
		// The size button adds 2 to the stored saying size of 40.
		assertEquals("42", deger("SELECT VECIZE FROM YAZI_AYARLARI WHERE ID=2"));
	}
}
