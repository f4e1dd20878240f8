/*
 * Fills a home-screen widget with a random short quote from the vecizeler table and refreshes it
 * on a repeating alarm. onEnabled takes the interval in minutes from the ayarlar table and
 * schedules an RTC alarm broadcasting CLOCK_WIDGET_UPDATE; onReceive answers that action by
 * updating each widget of this provider, and onUpdate does the same for the ids the system
 * supplies. updateAppWidget reloads the quotes into the static vecizeler list, resets every row's
 * widget flag, picks a quote of 207 characters or fewer, sets its flag and shows it on the button.
 * Static fields are shared across calls and replaced on each update.
 */
package com.ixvevio.nurdanvecize;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

public class ExampleAppWidgetProvider extends AppWidgetProvider {

	/**
	 * Alarm action matched in onReceive; it differs from CopyOfExampleAppWidgetProvider2's action,
	 * so each provider refreshes only on its own alarm.
	 */
	public static String CLOCK_WIDGET_UPDATE = "com.ixvevio.nurdanvecize.WIDGET_UPDATE";

	private static final String LOG_TAG = "ExampleWidget";
	private static Veritabani risalenur;
	/**
	 * Request code 0 here and 1 in the other provider; onEnabled and createClockTickIntent must
	 * agree on code and action for the cancel in onDisabled to match.
	 */
	private final int ALARM_ID=0;
	/**
	 * Columns read by ayarlar(); widget is the refresh interval in minutes.
	 */
	private static String[] SELECT = { "id", "widget" };
	private static String[] SELECTt = { "id", "vecize", "favori" };
	/**
	 * Refilled on each updateAppWidget call with maps keyed sorununidsi, vecizelerfavori and
	 * vecizelerim.
	 */
	static ArrayList<HashMap<String, Object>> vecizeler = new ArrayList<HashMap<String, Object>>();
	/**
	 * 0 until ayarlar() reads a settings row.
	 */
	static int widgetzaman;	
	static String ayarid;
	String widgetnum;
	/**
	 * Position in vecizeler of the shown quote, not its database id.
	 */
	static int soruid;
	
	public void onReceive(Context context, Intent intent) {
		// Calling super first keeps the standard widget broadcasts routed to onUpdate, onEnabled
		// and onDisabled.
		super.onReceive(context, intent);
		if (CLOCK_WIDGET_UPDATE.equals(intent.getAction())) {
			Log.d(LOG_TAG, "Clock update");
			
			ayarlar(context);
			ComponentName thisAppWidget = new ComponentName(
					context.getPackageName(), getClass().getName());
			AppWidgetManager appWidgetManager = AppWidgetManager
					.getInstance(context);
			// The alarm intent holds no ids, so all ids of this provider are fetched; with none
			// placed the loop does nothing.
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisAppWidget);

			for (int appWidgetID : appWidgetIds) {
				updateAppWidget(context, appWidgetManager, appWidgetID);
  
			}
		}
	}

	private PendingIntent createClockTickIntent(Context context) {
		Intent intent = new Intent(CLOCK_WIDGET_UPDATE);
		ayarlar(context);
		// Matches the intent scheduled in onEnabled by action and request code, so
		// AlarmManager.cancel finds that alarm.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
				ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		return pendingIntent;
	}

	public void onDisabled(Context context) {
		super.onDisabled(context);

		Log.d(LOG_TAG, "Widget Provider disabled. Turning off timer");
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(createClockTickIntent(context));
	}

	public void onEnabled(Context context) {
		super.onEnabled(context);
 
		ayarlar(context);
		Log.d(LOG_TAG,
				"Widget Provider enabled.  Starting timer to update widget every second");

		 
		Log.d(LOG_TAG, "Updating Example Widgets.");
		Calendar calendar = Calendar.getInstance();
		// widgetzaman is the interval in minutes from the ayarlar table, so 10 gives 600000 ms.
		// setTimeInMillis below overrides this, so the first tick lands one interval from now.
		calendar.add(Calendar.MILLISECOND, widgetzaman * 60000);
		calendar.setTimeInMillis(System.currentTimeMillis() + widgetzaman * 60000);
		Intent alarmIntent = new Intent(CLOCK_WIDGET_UPDATE);

		// FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with this code and action.
		PendingIntent pAlarmIntent = PendingIntent.getBroadcast(context,
				ALARM_ID, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);

		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// Computed in int, which holds intervals up to 35791 minutes; an RTC alarm does not wake
		// the device and fires once it is awake.
		alarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(),
				widgetzaman * 60000, pAlarmIntent);
	}
	/**
	 * Reads all settings rows, and the last one read wins. An empty table leaves widgetzaman and
	 * ayarid unchanged, 0 and null at first.
	 */
	private static void ayarlar(Context context) {
		Veritabani risalenur = new Veritabani(context);
		SQLiteDatabase db = risalenur.getReadableDatabase();
		Cursor cursor = db.query("ayarlar", SELECT, null, null, null, null,
				null);
		while (cursor.moveToNext()) {
			// A stored 10 becomes widgetzaman 10 by way of text; values past int range make
			// parseInt throw NumberFormatException.
			widgetzaman = Integer.parseInt(String.valueOf(cursor.getLong(cursor
					.getColumnIndex("widget"))));
			ayarid = cursor.getString(cursor.getColumnIndex("id"));
		}
		cursor.close();
		db.close();
		risalenur.close();
	}

	public void onUpdate(final Context context, AppWidgetManager appWidgetManager,
			final int[] appWidgetIds) {
		
		
		// Each id gets views with only the click action first, then updateAppWidget sends a set
		// that also holds the quote.
		final int N = appWidgetIds.length;

		for (int i=0; i<N; i++) {
            int appWidgetId = appWidgetIds[i];
			
            Intent intent = new Intent(context, vecizelerwidget.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            // Get the layout for the App Widget and attach an on-click listener
            // to the button

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget1);


            views.setOnClickPendingIntent(R.id.widgetbutton, pendingIntent);

            // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
 	
			updateAppWidget(context, appWidgetManager, appWidgetIds[i]);
		}

	}

	/**
	 * Static so both onReceive and onUpdate call it; each call rereads settings, reads every quote
	 * and runs two database updates.
	 */
	public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
			int appWidgetId) {
		
		ayarlar(context);
		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.widget1);
		// A full update replaces the widget's views, so each one carries the tap that opens
		// vecizelerwidget again.
		views.setOnClickPendingIntent(R.id.widgetbutton, PendingIntent.getActivity(context, 0,
				new Intent(context, vecizelerwidget.class), 0));

		
		Veritabani risalenur = new Veritabani(context);
		SQLiteDatabase db = risalenur.getReadableDatabase();
		Cursor cursortt = db.query("vecizeler", SELECTt, null, null, null, null,
				null);

		vecizeler.removeAll(vecizeler);
		// A new list replaces the old one, so references taken before keep the earlier rows.
		vecizeler = new ArrayList<HashMap<String, Object>>();
		while (cursortt.moveToNext()) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("sorununidsi",cursortt.getString(cursortt.getColumnIndex("id")));
			map.put("vecizelerfavori",cursortt.getString(cursortt.getColumnIndex("favori")));
			map.put("vecizelerim", cursortt.getString(cursortt.getColumnIndex("vecize")));
			vecizeler.add(map);
		}
		cursortt.close();
		db.close();
		risalenur.close();

		// Resets the flag on all quote rows, so after the update below only the chosen id's rows
		// hold 1.
		ContentValues cv1 = new ContentValues();
		cv1.put("widget", "0"); 
		SQLiteDatabase db1 = risalenur.getWritableDatabase();
		db1.update("vecizeler", cv1, null, null);
		
    	Random myRandom = new Random();
		// At least one quote row is required; Random.nextInt throws IllegalArgumentException for a
		// bound of 0.
		soruid = myRandom.nextInt(vecizeler.size());

		// keep drawing until the quote is short enough to fit in the widget
		for(int i = 0; i < 2; i++){
			// Trace: a 300-character quote sets i to 0, i++ makes it 1 and another draw is
			// checked; a 90-character quote sets i to 2 and the loop stops.
			if(vecizeler.get(soruid).get("vecizelerim").toString().length() > 207 ){
				soruid = myRandom.nextInt(vecizeler.size()); 
				i=0;
			}
			else{
				i=2;
			}
		}
		
		
		ContentValues cv11 = new ContentValues();
		cv11.put("widget", "1"); 
		SQLiteDatabase db11 = risalenur.getWritableDatabase();
		// The chosen map's sorununidsi forms the where clause, so just that row is flagged 1.
		db11.update("vecizeler", cv11, "id="+vecizeler.get(soruid).get("sorununidsi").toString(), null);
		risalenur.close();
		
		
		// The quote is set as the text of the button that opens vecizelerwidget when tapped.
		views.setTextViewText(R.id.widgetbutton, vecizeler.get(soruid).get("vecizelerim").toString());

		appWidgetManager.updateAppWidget(appWidgetId, views);
	}
}
