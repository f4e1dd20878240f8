/*
 * Runs both home-screen widget providers under Robolectric, with a shadow host that delivers
 * updates sent by provider. Each provider must show the saying marked widget=1 on all its widgets
 * and open vecizelerwidget on a tap. When enabled it must set a repeating alarm with the interval
 * in minutes from ayarlar, redraw on that alarm and cancel the alarm when disabled. ServiceWidget
 * and AppWidgetAlarm are checked against the same host and alarms.
 */
package com.ixvevio.nurdanvecize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.RemoteViews;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

@Config(shadows = WidgetTest.ShadowWidgetHost.class)
public class WidgetTest extends UygulamaTesti {

	/** Robolectric's host drops updates by ComponentName; this one hands them to that provider's widgets. */
	@Implements(AppWidgetManager.class)
	public static class ShadowWidgetHost extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			// Looks up every widget of that provider and sends the views to each one by id.
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	private ShadowAppWidgetManager host() {
		return shadowOf(AppWidgetManager.getInstance(app));
	}

	private ShadowAlarmManager alarmlar() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	private String metin(int widgetId) {
		// The widget text is read from the host's current view of that widget.
		return ((Button) host().getViewFor(widgetId).findViewById(R.id.widgetbutton)).getText().toString();
	}

	/** The widget shows the one saying marked widget=1. */
	private String gosterilen(int widgetId) {
		assertEquals("1", deger("SELECT count(*) FROM vecizeler WHERE widget='1'"));
		assertEquals(deger("SELECT vecize FROM vecizeler WHERE widget='1'"), metin(widgetId));
		return metin(widgetId);
	}

	/** Fires the only scheduled alarm after clearing the widget mark, so the refresh must set it again. */
	private void alarmCal(long dakika) {
		// Exactly one alarm must be scheduled, so a leftover alarm fails here.
		assertEquals(1, alarmlar().getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarmlar().peekNextScheduledAlarm();
		// The interval is in milliseconds; 7 minutes is 420000.
		assertEquals(dakika * 60000, alarm.getIntervalMs());
		// The first trigger must lie about one interval ahead, with 10 seconds of slack.
		assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + dakika * 60000 - 10000);
		calistir("UPDATE vecizeler SET widget='0'");
		alarmlar().fireAlarm(alarm);
		bekle();
	}

	private void widgetCalisir(Class<? extends AppWidgetProvider> saglayici) {
		// As a phone's host does, each full update replaces the widget's views.
		host().setAlwaysRecreateViewsDuringUpdate(true);
		// Left with one short saying and one of over 207 characters, every widget takes the short one.
		calistir("DELETE FROM vecizeler WHERE id BETWEEN 2 AND 9");
		// Creates twenty widgets of one provider, each with the widget1 layout.
		int[] idler = host().createWidgets(saglayici, R.layout.widget1, 20);
		for (int id : idler) {
			assertEquals(deger("SELECT vecize FROM vecizeler WHERE id=1"), metin(id));
		}
		// The last widget is the one followed, so the checks cover more than the first id.
		int id = idler[19];
		String vecize = gosterilen(id);

		// The intent from the tap is used to build the screen, so the screen must show what the
		// widget shows.
		host().getViewFor(id).findViewById(R.id.widgetbutton).performClick();
		Intent acilan = sonrakiEkran();
		assertEquals(vecizelerwidget.class.getName(), acilan.getComponent().getClassName());
		vecizelerwidget ekran = Robolectric.buildActivity(vecizelerwidget.class, acilan).setup().get();
		assertEquals(vecize, yazi(ekran, R.id.vecizetext));

		// Stores 7 minutes so that the alarm interval differs from the default of 5.
		calistir("UPDATE ayarlar SET widget='7'");
		AppWidgetProvider p = host().getAppWidgetProviderFor(id);
		// The enabled broadcast goes through onReceive, as a host delivers it.
		p.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
		alarmCal(7);
		gosterilen(id);
		p.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
		// The disabled broadcast must cancel the alarm.
		assertTrue(alarmlar().getScheduledAlarms().isEmpty());
	}

	@Test
	public void firstWidgetShowsASaying_refreshesOnItsAlarm_andOpensIt() {
		widgetCalisir(ExampleAppWidgetProvider.class);
	}

	@Test
	public void secondWidgetDoesTheSameOnItsOwnAction() {
		widgetCalisir(CopyOfExampleAppWidgetProvider2.class);
	}

	@Test
	public void serviceMarksARandomSayingAndShowsItOnTheFirstWidget() {
		host().setAlwaysRecreateViewsDuringUpdate(true);
		// A single widget of the first provider, which the service is expected to update.
		int id = host().createWidget(ExampleAppWidgetProvider.class, R.layout.widget1);
		calistir("UPDATE vecizeler SET widget='0'");
		// Starts the service with flags 0 and start id 1.
		Robolectric.buildService(ServiceWidget.class).create().startCommand(0, 1);
		gosterilen(id);
		host().getViewFor(id).findViewById(R.id.widgetbutton).performClick();
		assertEquals(vecizelerwidget.class.getName(), sonrakiEkran().getComponent().getClassName());

		// With ids 1..9 gone, the one row left is picked on every start.
		calistir("DELETE FROM vecizeler WHERE id < 10");
		for (int i = 0; i < 3; i++) {
			Robolectric.buildService(ServiceWidget.class).create().startCommand(0, 1);
			assertEquals(deger("SELECT vecize FROM vecizeler WHERE id=10"), gosterilen(id));
		}
	}

	@Test
	public void alarmHelperSchedulesTheSecondWidgetsRefreshInMinutesAndStopsIt() {
		int id = host().createWidget(CopyOfExampleAppWidgetProvider2.class, R.layout.widget1);
		// Adding the widget set the provider's own alarm; only the helper's is to remain.
		host().getAppWidgetProviderFor(id).onDisabled(app);
		// The helper is built on the application context.
		AppWidgetAlarm yardimci = new AppWidgetAlarm(app);
		yardimci.startAlarm(app);
		// The shipped ayarlar value gives the 5-minute interval.
		alarmCal(5);
		gosterilen(id);
		// Stopping must leave no alarm at all.
		yardimci.stopAlarm();
		assertTrue(alarmlar().getScheduledAlarms().isEmpty());
	}
}
