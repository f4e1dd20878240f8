/*
 * Checks the all-sayings screen over the 10 shipped sayings. Each step moves vecizekal to the
 * shown saying alone, and a new screen opens where the mark is. Arrows and left swipes wrap at
 * both ends. The favourite, share and size buttons act on the shown saying.
 */
package com.ixvevio.nurdanvecize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VecizelerTest extends UygulamaTesti {

	private static vecizeler ac() {
		return Robolectric.buildActivity(vecizeler.class).setup().get();
	}

	@Test
	public void stepsMarkTheShownSayingAndANewScreenResumesThere() {
		vecizeler ekran = ac();
		assertEquals("1 / 10", yazi(ekran, R.id.sozsayisi));
		tikla(ekran, R.id.sonraki);
		tikla(ekran, R.id.sonraki);
		assertEquals("3 / 10", yazi(ekran, R.id.sozsayisi));
		// group_concat lists every marked id, so "3" proves that only the shown saying is marked.
		assertEquals("3", deger("SELECT group_concat(id) FROM vecizeler WHERE vecizekal='1'"));

		vecizeler yeni = ac();
		assertEquals("3 / 10", yazi(yeni, R.id.sozsayisi));
		assertEquals(deger("SELECT vecize FROM vecizeler WHERE id=3"), yazi(yeni, R.id.vecizetext));
		tikla(yeni, R.id.anasayfa);
		// The home button finishes the screen.
		assertTrue(yeni.isFinishing());
	}

	@Test
	public void wrapsBothWaysAndKeepsTheMark() {
		vecizeler ekran = ac();
		tikla(ekran, R.id.onceki);
		assertEquals("10 / 10", yazi(ekran, R.id.sozsayisi));
		assertEquals("10", deger("SELECT group_concat(id) FROM vecizeler WHERE vecizekal='1'"));
		// A left swipe on the last saying wraps to the first and moves the mark with it.
		kaydir(ekran.findViewById(R.id.scrollView1), 300, 100);
		assertEquals("1 / 10", yazi(ekran, R.id.sozsayisi));
		assertEquals("1", deger("SELECT group_concat(id) FROM vecizeler WHERE vecizekal='1'"));
		// A vertical scroll that drifts a little sideways, and a tap that does, keep the saying.
		kaydir(ekran.findViewById(R.id.scrollView1), 100, 300, 95, 50);
		// A tap that drifts 3 px left and 1 px down.
		kaydir(ekran.findViewById(R.id.scrollView1), 103, 100, 100, 101);
		assertEquals("1 / 10", yazi(ekran, R.id.sozsayisi));
	}

	@Test
	public void favouriteShareAndSize() {
		vecizeler ekran = ac();
		tikla(ekran, R.id.favori);
		assertEquals("1", deger("SELECT favori FROM vecizeler WHERE id=1"));
		assertEquals(R.drawable.favori2, simge(ekran));
		assertEquals(deger("SELECT vecize || ' ' || KITAP FROM vecizeler WHERE id=1"), paylasilan(ekran, R.id.paylas));
		tikla(ekran, R.id.button_kct);
		// The size-down button lowers 40 to 38.
		assertEquals("38", deger("SELECT VECIZE FROM YAZI_AYARLARI WHERE ID=2"));
	}
}
