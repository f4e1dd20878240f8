/*
 * Schedules and cancels a repeating broadcast for widget updates. startAlarm first reads the
 * interval from the ayarlar table into static fields, then sets an RTC alarm that sends the
 * CLOCK_WIDGET_UPDATE2 action. stopAlarm builds a PendingIntent with the same action and request
 * code, which is what lets cancel find and remove that alarm.
 */
package com.ixvevio.nurdanvecize;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;

public class AppWidgetAlarm {
	 /**
	  * Request code shared by startAlarm and stopAlarm, so that both build matching
	  * PendingIntents.
	  */
	 private final int ALARM_ID = 0;
	    private final int INTERVAL_MILLIS = 10000;
	   private Context mContext;
	   
	   
	   static int widgetzaman;
		static String ayarid;

		private static String[] SELECT = { "id", "widget" };
		
		
		String widgetnum;
		static int soruid;
	    public AppWidgetAlarm(Context context){
	        mContext = context;
	    }
	    
	    
	    
	    /**
	     * Reads every settings row, and the last row's values overwrite any earlier ones in the
	     * static fields.
	     */
	    private static void ayarlar(Context context){
			Veritabani risalenur = new Veritabani(context);
			SQLiteDatabase database = risalenur.getReadableDatabase();
			Cursor cursor = database.query("ayarlar", SELECT, null, null, null, null,
					null);
			while (cursor.moveToNext()) {

				widgetzaman = (int) cursor.getLong(cursor.getColumnIndex("widget"));

				ayarid = cursor.getString(cursor.getColumnIndex("id"));

			
			}
			cursor.close();
			database.close();
			risalenur.close();

		}
	    
	    public void startAlarm(Context context){
	    	ayarlar(context);
	    	 Calendar cal = Calendar.getInstance();
	        // The widget column holds minutes, as the providers read it, for both the first delay
	        // and the repeat interval, e.g. 5 fires five minutes from now and then every five.
	        cal.add(Calendar.MILLISECOND, widgetzaman * 60000);
	        Intent intent = new Intent(CopyOfExampleAppWidgetProvider2.CLOCK_WIDGET_UPDATE2);
	        PendingIntent pendingIntent = PendingIntent.getBroadcast(
	                mContext, ALARM_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	        AlarmManager alarmManager = (AlarmManager)mContext.getSystemService(
	                Context.ALARM_SERVICE);
	        // RTC alarms do not wake the device; one that falls due during sleep is delivered when
	        // the device next wakes.
	        alarmManager.setRepeating(AlarmManager.RTC,cal.getTimeInMillis(),
	                widgetzaman * 60000, pendingIntent);
	    }
	    
	    /**
	     * Cancels only if the intent's action and request code match the ones used when the alarm
	     * was set.
	     */
	    public void stopAlarm(){
	        Intent intent = new Intent(CopyOfExampleAppWidgetProvider2.CLOCK_WIDGET_UPDATE2);
	        PendingIntent pendingIntent = PendingIntent.getBroadcast(
	                mContext, ALARM_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	        AlarmManager alarmManager = (AlarmManager)mContext.getSystemService(
	                Context.ALARM_SERVICE);
	        alarmManager.cancel(pendingIntent);
	    }
	    
	    
}
