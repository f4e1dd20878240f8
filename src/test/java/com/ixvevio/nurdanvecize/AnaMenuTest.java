/*
 * Drives the main menu under Robolectric. Each of six buttons must start its own screen, in the
 * listed order. Back must start a home intent. The risalemenu action must resolve to Ana_menu
 * through the package manager.
 */
package com.ixvevio.nurdanvecize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AnaMenuTest extends UygulamaTesti {

	@Test
	public void eachMenuButtonOpensItsScreenAndBackGoesHome() {
		Ana_menu menu = Robolectric.buildActivity(Ana_menu.class).setup().get();
		int[] dugmeler = { R.id.Konular, R.id.tumvecizeler, R.id.vecizelerim, R.id.arama, R.id.renk_ayar, R.id.widget_ayar };
		Class<?>[] ekranlar = { KONU.class, vecizeler.class, favorivecizem.class, ARAMA.class, Renk_Ayar.class, widgetayar.class };
		for (int i = 0; i < dugmeler.length; i++) {
			// performClick returns true only when a click listener is set, so a button with no
			// listener fails here before the intent check.
			assertTrue(menu.findViewById(dugmeler[i]).performClick());
			assertEquals(ekranlar[i].getName(), sonrakiEkran().getComponent().getClassName());
		}
		// Ana_menu hands back presses to its risalemenu fragment, so the home intent checked below
		// comes from there.
		menu.onBackPressed();
		Intent ev = sonrakiEkran();
		assertEquals(Intent.ACTION_MAIN, ev.getAction());
		assertTrue(ev.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void theMenuActionResolvesToAnaMenu() {
		Intent intent = new Intent("android.intent.action.risalemenu");
		assertEquals(Ana_menu.class.getName(),
				intent.resolveActivity(app.getPackageManager()).getClassName());
	}
}
