/*
 * Opens KONUIC with the extras the topic list sends and checks what it shows. It lists a topic's
 * or a book's sayings as "position / count" along with the topic and book names, in the stored
 * sizes and colours. Arrows and horizontal swipes wrap around, the screen opens on the saying
 * marked vecizekal, and the favourite, share and size buttons act on the shown saying.
 */
package com.ixvevio.nurdanvecize;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class KonuicTest extends UygulamaTesti {

	/**
	 * Builds the intent by hand with konugit, idgit and kitap, so any topic or book can be opened
	 * without the list screen.
	 */
	static KONUIC ac(String konu, String id, String kitap) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KONUIC.class)
				.putExtra("konugit", konu).putExtra("idgit", id).putExtra("kitap", kitap);
		return Robolectric.buildActivity(KONUIC.class, intent).setup().get();
	}

	@Test
	public void showsATopicsSayingsInTheStoredStyleAndWrapsAround() {
		KONUIC ekran = ac("Sabır", "1", "0");
		assertEquals("1 / 3", yazi(ekran, R.id.sozsayisi));
		assertEquals("Sabır", yazi(ekran, R.id.Konu));
		assertEquals(deger("SELECT vecize FROM vecizeler WHERE id=1"), yazi(ekran, R.id.vecizetext));
		assertEquals("Sabah Notları", yazi(ekran, R.id.TEXTBASLIK));
		TextView vecize = (TextView) ekran.findViewById(R.id.vecizetext);
		// Sizes come from the sizes row: 40 for the saying and 36 for the topic in the shipped
		// data.
		assertEquals(40f, vecize.getTextSize(), 0.01);
		assertEquals(36f, ((TextView) ekran.findViewById(R.id.Konu)).getTextSize(), 0.01);
		// Expected colours are the packed int values held in the stored style.
		assertEquals(-16777088, vecize.getCurrentTextColor());
		assertEquals(-8388608, ((TextView) ekran.findViewById(R.id.TEXTBASLIK)).getCurrentTextColor());

		tikla(ekran, R.id.onceki);
		// Going back from the first of three sayings wraps to the last, id 9.
		assertEquals("3 / 3", yazi(ekran, R.id.sozsayisi));
		assertEquals(deger("SELECT vecize FROM vecizeler WHERE id=9"), yazi(ekran, R.id.vecizetext));
		tikla(ekran, R.id.sonraki);
		assertEquals("1 / 3", yazi(ekran, R.id.sozsayisi));
		View kaydirma = ekran.findViewById(R.id.scrollView1);
		// A drag from x=300 to x=100 moves left and advances one saying; the reverse drag steps
		// back.
		kaydir(kaydirma, 300, 100);
		assertEquals("2 / 3", yazi(ekran, R.id.sozsayisi));
		kaydir(kaydirma, 100, 300);
		assertEquals("1 / 3", yazi(ekran, R.id.sozsayisi));
		// A mostly vertical drag, 5 px sideways and 250 px up, leaves the saying in place.
		kaydir(kaydirma, 100, 300, 95, 50);
		assertEquals("1 / 3", yazi(ekran, R.id.sozsayisi));
	}

	@Test
	public void aFavouriteTapKeepsTheShownSayingWhenAnotherIsMarkedToResume() {
		// Marking id 9 as the place to resume makes the screen open on it, at 3 / 3.
		calistir("UPDATE vecizeler SET vecizekal='1' WHERE id=9");
		KONUIC ekran = ac("Sabır", "1", "0");
		assertEquals("3 / 3", yazi(ekran, R.id.sozsayisi));
		tikla(ekran, R.id.sonraki);
		tikla(ekran, R.id.favori);
		assertEquals("1", deger("SELECT favori FROM vecizeler WHERE id=1"));
		tikla(ekran, R.id.sonraki);
		// The favourite tap did not reset the position to the resume mark, so the next step goes
		// from 1 to 2.
		assertEquals("2 / 3", yazi(ekran, R.id.sozsayisi));
	}

	@Test
	public void aBookRowShowsThatBooksSayings() {
		KONUIC ekran = ac("Yol Defteri", "1", "1");
		// With kitap "1", konugit is taken as a book name. Yol Defteri has four sayings, and its
		// second is id 5.
		assertEquals("1 / 4", yazi(ekran, R.id.sozsayisi));
		tikla(ekran, R.id.sonraki);
		assertEquals(deger("SELECT vecize FROM vecizeler WHERE id=5"), yazi(ekran, R.id.vecizetext));
	}

	@Test
	public void favouriteShareAndSizeButtons() {
		KONUIC ekran = ac("Sabır", "1", "0");
		assertEquals(R.drawable.favori1, simge(ekran));
		tikla(ekran, R.id.favori);
		assertEquals("1", deger("SELECT favori FROM vecizeler WHERE id=1"));
		assertEquals(R.drawable.favori2, simge(ekran));
		tikla(ekran, R.id.favori);
		assertEquals("0", deger("SELECT favori FROM vecizeler WHERE id=1"));
		assertEquals(R.drawable.favori1, simge(ekran));

		assertEquals(deger("SELECT vecize || ' ' || KITAP FROM vecizeler WHERE id=1"),
				paylasilan(ekran, R.id.paylas));

		tikla(ekran, R.id.button_byt);
		assertEquals("42", deger("SELECT VECIZE FROM YAZI_AYARLARI WHERE ID=2"));
		// One press of the size button raises both saying and book sizes by 2: 40 → 42 and 30 →
		// 32.
		assertEquals("32", deger("SELECT VECIZEKITAP FROM YAZI_AYARLARI WHERE ID=2"));
		tikla(ekran, R.id.button_kct);
		tikla(ekran, R.id.button_kct);
		assertEquals("38", deger("SELECT VECIZE FROM YAZI_AYARLARI WHERE ID=2"));
		// The shown size follows the stored one straight away.
		assertEquals(38f, ((TextView) ekran.findViewById(R.id.vecizetext)).getTextSize(), 0.01);
	}
}
