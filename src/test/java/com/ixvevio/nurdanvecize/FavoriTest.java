/*
 * Checks the favourites screen, which lists only sayings with favori='1', ids 3 and 5 in the
 * shipped data. Unmarking a saying drops it from the list at once. When none are left, or none
 * existed, a dialog says so and its OK finishes the screen. The options menu changes only the
 * sizes row, ID=2, and shares the shown saying.
 */
package com.ixvevio.nurdanvecize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class FavoriTest extends UygulamaTesti {

	private static favorivecizem ac() {
		return Robolectric.buildActivity(favorivecizem.class).setup().get();
	}

	/** The latest dialog's title, after pressing its OK button. */
	private static String tamam() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The title is read before the click because OK finishes the screen.
		String baslik = shadowOf(dialog).getTitle().toString();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		bekle();
		return baslik;
	}

	@Test
	public void showsOnlyFavouritesAndUnmarksThemUntilNoneIsLeft() {
		favorivecizem ekran = ac();
		assertEquals("1 / 2", yazi(ekran, R.id.sozsayisi));
		assertEquals(deger("SELECT vecize FROM vecizeler WHERE id=3"), yazi(ekran, R.id.vecizetext));
		assertEquals(R.drawable.favori2, simge(ekran));
		tikla(ekran, R.id.sonraki);
		assertEquals(deger("SELECT vecize FROM vecizeler WHERE id=5"), yazi(ekran, R.id.vecizetext));
		tikla(ekran, R.id.sonraki);
		// Stepping past the last of two favourites wraps back to the first.
		assertEquals("1 / 2", yazi(ekran, R.id.sozsayisi));

		tikla(ekran, R.id.favori);
		assertEquals("0", deger("SELECT favori FROM vecizeler WHERE id=3"));
		// The list shrinks to one, and the next favourite, id 5, takes the unmarked saying's
		// place.
		assertEquals("1 / 1", yazi(ekran, R.id.sozsayisi));
		assertEquals(deger("SELECT vecize FROM vecizeler WHERE id=5"), yazi(ekran, R.id.vecizetext));

		tikla(ekran, R.id.favori);
		assertEquals("0", deger("SELECT count(*) FROM vecizeler WHERE favori='1'"));
		assertEquals("İşaretlilerde vecize kalmadı. ", tamam());
		assertTrue(ekran.isFinishing());
	}

	@Test
	public void withNoFavouritesTheDialogClosesTheScreen() {
		calistir("UPDATE vecizeler SET favori='0'");
		favorivecizem ekran = ac();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The back press must not dismiss the dialog; only OK leaves it.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		assertEquals("İşaretlilere henüz vecize kaydedilmedi! ", tamam());
		assertTrue(ekran.isFinishing());
	}

	@Test
	public void optionsMenuResizesOnlyTheSizesRowAndShares() {
		favorivecizem ekran = ac();
		// The colour row ID=3, joined into one string, is kept to prove that the size changes
		// leave it untouched.
		String renkler = deger("SELECT VECIZE || VECIZEKITAP FROM YAZI_AYARLARI WHERE ID=3");
		shadowOf(ekran).clickMenuItem(R.id.yazi_buyut);
		assertEquals("42", deger("SELECT VECIZE FROM YAZI_AYARLARI WHERE ID=2"));
		shadowOf(ekran).clickMenuItem(R.id.yazi_kucult);
		shadowOf(ekran).clickMenuItem(R.id.yazi_kucult);
		assertEquals("38", deger("SELECT VECIZE FROM YAZI_AYARLARI WHERE ID=2"));
		// The book line size moves with the saying size: 30 → 32 → 30 → 28 while the saying goes
		// 40 → 42 → 40 → 38.
		assertEquals("28", deger("SELECT VECIZEKITAP FROM YAZI_AYARLARI WHERE ID=2"));
		assertEquals(renkler, deger("SELECT VECIZE || VECIZEKITAP FROM YAZI_AYARLARI WHERE ID=3"));
		shadowOf(ekran).clickMenuItem(R.id.yazi_paylas);
		// Sharing goes through a chooser, and the wrapped intent carries the saying, a space and
		// the book.
		Intent paylasim = (Intent) sonrakiEkran().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(deger("SELECT vecize || ' ' || KITAP FROM vecizeler WHERE id=3"), paylasim.getStringExtra(Intent.EXTRA_TEXT));
	}
}
