/*
 * Refreshes the home-screen widget with one randomly chosen vecize each time the service is
 * started, then stops itself. onStart reads every row of vecizeler into three parallel lists (ids,
 * favori flags, texts). It then sets the widget flag to "0" on all rows, sets it to "1" on the
 * chosen row, and pushes that row's text to the widget through RemoteViews. The lists are fields
 * but are emptied at the start of each call, so rows from an earlier start do not pile up.
 */
package com.ixvevio.nurdanvecize;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Random;

public class ServiceWidget extends Service{
	
	@Override
    public IBinder onBind(Intent intent) {
            return null;
    }
    
   
 String senaryo;
 /**
  * Columns fetched by onStart; id, vecize and favori each feed one of the parallel lists.
  */
 private String[] SELECT = { "id", "vecize","favori" };
    private final String BUTTON_CLICK_ACTION = "BUTTON_CLICK_ACTION"; 
 
    @Override
    public void onStart(Intent intent, int startId) {
            super.onStart(intent, startId);
            vecizelerfavori.removeAll(vecizelerfavori);
            vecizelerim.removeAll(vecizelerim);
            sorununidsi.removeAll(sorununidsi);
            Context context = getApplicationContext();

            ComponentName thisWidget = new ComponentName(context, ExampleAppWidgetProvider.class);
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            
            Veritabani openHelper = new Veritabani(context);
    		SQLiteDatabase database = openHelper.getReadableDatabase(); 
    		Cursor cursor = database.query("vecizeler", SELECT, null, null,null, null, null);
    	
    		while(cursor.moveToNext())
    		{
    	    	// Ends as the id of the last row returned, which differs from the row count when
    	    	// ids have gaps.
    	    	toplamsorusayisi=(int) cursor.getLong(cursor.getColumnIndex("id"));
    	    	// Index k in all three lists refers to the same row.
    	    	sorununidsi.add(cursor.getString(cursor.getColumnIndex("id")));
    	        vecizelerfavori.add(cursor.getString(cursor.getColumnIndex("favori")));
    	    	vecizelerim.add(cursor.getString(cursor.getColumnIndex("vecize")));
    		}
    		int count =cursor.getCount();
    		cursor.close();
            database.close();
            // SQLiteOpenHelper reopens after close, so the getWritableDatabase calls below still
            // work; the helper is closed again after the update.
            openHelper.close();
            //Widget'deki satırları sıfırlamak için
            ContentValues cv1 = new ContentValues();
    		// Clearing every row's widget flag first leaves only the row marked below set to "1".
    		cv1.put("widget", "0");
	       SQLiteDatabase db1=openHelper.getWritableDatabase();
	        db1.update("vecizeler", cv1,null ,null);
        
       
	        Random myRandom = new Random();
			// The bound is the number of rows read, so the result indexes the lists even where ids
			// have gaps. An empty table gives a bound of 0, and nextInt throws
			// IllegalArgumentException.
			int myNum = myRandom.nextInt(count);
			soruid=myNum;
	        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget1);
	        Intent intent1 = new Intent(context, vecizelerwidget.class);
	        // Tapping the widget text opens vecizelerwidget.
	        PendingIntent pi = PendingIntent.getActivity(context, 0, intent1, 0);
	       
	         ContentValues cv = new ContentValues();
		    		cv.put("widget", "1");		 
		       SQLiteDatabase db=openHelper.getWritableDatabase();
		       // The id comes from the list entry at the random index, so the flagged row is the
		       // one whose text is shown.
		       db.update("vecizeler", cv, "id="+sorununidsi.get(soruid),null);
		       views.setTextViewText(R.id.widgetbutton,vecizelerim.get(soruid).toString());
		       views.setOnClickPendingIntent(R.id.widgetbutton, pi);
		        // Passing the provider's component updates every placed instance of that widget.
		        manager.updateAppWidget(thisWidget,views);
		       openHelper.close();
		       // The update is done once per start, so the service stops itself.
		       stopSelf(startId);
		          
    }
    
    String UzunIslemSonucu;
    int toplamsorusayisi;
    ArrayList vecizelerim=new ArrayList();
    ArrayList vecizelerfavori=new ArrayList();
    ArrayList sorununidsi=new ArrayList();
    int soruid;
    
}
