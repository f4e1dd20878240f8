/*
 * Splash screen: shows a layout, waits three seconds on a background thread, then prepares the
 * database with createDataBase and openDataBase. After that it opens the Ana_menu activity and
 * finishes itself, unless it has been destroyed in the meantime.
 */
package com.ixvevio.nurdanvecize;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
@SuppressLint("NewApi")
public class MainActivity extends Activity {
	private Veritabani risalenur;
	/** Set when this splash is destroyed, so its waiting thread does not open the menu. */
	private volatile boolean kapandi;
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	     requestWindowFeature(Window.FEATURE_NO_TITLE);
	     getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    		 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		// Above API 10, a thread policy that permits everything is installed, so StrictMode does
		// not flag disk or network work on this thread.
		if (android.os.Build.VERSION.SDK_INT > 10) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			}
		
		
		risalenur = new Veritabani(this);
		Thread iplik = new Thread() {
			
			@Override
			public void run() {
				try{
					   // An interrupted sleep is only printed; the finally block still prepares
					   // the database and opens the menu.
					   sleep(3000);
				   }    
				   
				      catch(InterruptedException e) {
				      e.printStackTrace();
				   } 
				   finally {      
				 
					   try
				       {
						risalenur.createDataBase();
						 
					} 
					catch (IOException e) 
					{
						// A failure throws an Error on the worker thread, which ends it before the
						// menu is started.
						throw new Error("DB Oluşturulamadı");
					}
					
					try
					{
						risalenur.openDataBase();
					}
					catch (SQLException e)
					{ 
						throw new Error("DB Açılamadı");
					}
					 // Opens a writable connection and then closes it again, leaving the database
					 // ready for the next activity.
					 risalenur.getWritableDatabase();
					 risalenur.close();
					 
					Intent ss = new Intent(MainActivity.this, Ana_menu.class);
					// A splash closed or recreated (on rotation) during the wait hands over nothing;
					// only the one still on screen opens the menu.
					if (!kapandi) {
					   startActivity(ss);
					   finish();
					}
				   	}
			}       
			};
		    iplik.start();   
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		kapandi = true;
	}
}
