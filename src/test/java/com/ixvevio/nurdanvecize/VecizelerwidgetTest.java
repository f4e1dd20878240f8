/*
 * Checks the screen that a widget tap opens. It shows the one saying marked widget=1 as 1 / 1. Its
 * favourite, share and size buttons, its menu and its home button act on that saying.
 */
package com.ixvevio.nurdanvecize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VecizelerwidgetTest extends UygulamaTesti {

	@Test
	public void showsTheWidgetsSayingWithFavouriteShareSizesAndHome() {
		calistir("UPDATE vecizeler SET widget='1' WHERE id=4");
		vecizelerwidget ekran = Robolectric.buildActivity(vecizelerwidget.class).setup().get();
		assertEquals("1 / 1", yazi(ekran, R.id.sozsayisi));
		assertEquals(deger("SELECT vecize FROM vecizeler WHERE id=4"), yazi(ekran, R.id.vecizetext));

		tikla(ekran, R.id.favori);
		assertEquals("1", deger("SELECT favori FROM vecizeler WHERE id=4"));
		assertEquals(R.drawable.favori2, simge(ekran));
		// The shared text joins saying and book with no space between them.
		assertEquals(deger("SELECT vecize || KITAP FROM vecizeler WHERE id=4"), paylasilan(ekran, R.id.paylas));
		tikla(ekran, R.id.button_byt);
		// The size button raises the book size from 30 to 32 and the saying size from 40 to 42, so
		// the menu's size-down brings the saying back to 40.
		assertEquals("32", deger("SELECT VECIZEKITAP FROM YAZI_AYARLARI WHERE ID=2"));
		shadowOf(ekran).clickMenuItem(R.id.yazi_kucult);
		assertEquals("40", deger("SELECT VECIZE FROM YAZI_AYARLARI WHERE ID=2"));

		tikla(ekran, R.id.anasayfa);
		// The home button starts an intent that the package manager resolves to Ana_menu.
		assertEquals(Ana_menu.class.getName(),
				sonrakiEkran().resolveActivity(app.getPackageManager()).getClassName());
		assertTrue(ekran.isFinishing());
	}
}
