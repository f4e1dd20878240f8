/*
 * Checks the topic list. Topics show in their stored order, not alphabetically. The book button
 * lists each book name once. A row click opens KONUIC with the row's name in konugit, plus kitap
 * "1" for a book or kitap "0" and idgit for a topic.
 */
package com.ixvevio.nurdanvecize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class KonuTest extends UygulamaTesti {

	private static List<String> satirlar(ListView liste) {
		// Robolectric does not lay out list rows by itself, so populateItems creates the child
		// views read below.
		shadowOf(liste).populateItems();
		List<String> adlar = new ArrayList<String>();
		for (int i = 0; i < liste.getChildCount(); i++) {
			adlar.add(((TextView) liste.getChildAt(i).findViewById(R.id.tv)).getText().toString());
		}
		return adlar;
	}

	@Test
	public void listsTopicsByOrderAndBooksOnceAndOpensKonuic() {
		KONU konu = Robolectric.buildActivity(KONU.class).setup().get();
		ListView liste = (ListView) konu.findViewById(R.id.konulist);
		assertEquals(Arrays.asList("Şükür", "Sabır", "İlim", "Dostluk"), satirlar(liste));

		konu.findViewById(R.id.button_kitap).performClick();
		assertEquals(Arrays.asList("Bahar Mektupları", "Sabah Notları", "Yol Defteri"), satirlar(liste));
		liste.getChildAt(2).performClick();
		Intent acilan = sonrakiEkran();
		assertEquals(KONUIC.class.getName(), acilan.getComponent().getClassName());
		assertEquals("Yol Defteri", acilan.getStringExtra("konugit"));
		assertEquals("1", acilan.getStringExtra("kitap"));

		konu.findViewById(R.id.button_konu).performClick();
		// The list view is looked up again after switching back to topics before its rows are
		// read.
		liste = (ListView) konu.findViewById(R.id.konulist);
		assertEquals("Şükür", satirlar(liste).get(0));
		liste.getChildAt(1).performClick();
		acilan = sonrakiEkran();
		assertEquals("Sabır", acilan.getStringExtra("konugit"));
		assertEquals("1", acilan.getStringExtra("idgit"));
		assertEquals("0", acilan.getStringExtra("kitap"));
	}
}
