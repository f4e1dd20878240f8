/*
 * Lets the user choose how often the widget changes its quote, from a spinner of 1 to 59 minutes
 * and 1 to 24 hours. The value is stored in minutes in the widget column of the ayarlar row with
 * id 1. onCreate reads the current value, builds the list, preselects the matching entry, and only
 * then attaches the listener that writes each new choice back and shows a toast.
 */
package com.ixvevio.nurdanvecize;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class widgetayar extends Activity {

	private Veritabani 	risalenur;
	ArrayList	vecizelerim=new ArrayList();
	ArrayList	vecizelerfavori=new ArrayList();
	ArrayList	sorununidsi=new ArrayList();
	/**
	 * Minute count read from ayarlar. It stays null if no row has id 1.
	 */
	String widgetzaman;
	int 	soruid,soruidsibul,toplamsorusayisi=0;
	private Cursor KayitGetir()
	{
		
		SQLiteDatabase db = risalenur.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM ayarlar WHERE id=1", null );
		
		while(c.moveToNext())
		{
			widgetzaman=c.getString(c.getColumnIndex("widget"));
		}
		c.close();
		return c;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{	
        super.onCreate(savedInstanceState);
        this.requestWindowFeature( Window.FEATURE_NO_TITLE);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView(R.layout.widgetayar);
        risalenur = new Veritabani(this);
        ImageButton anasayfa=(ImageButton)findViewById(R.id.anasayfa);
        anasayfa.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				finish();
				startActivity(new Intent("android.intent.action.risalemenu"));
			}
		});
		final Spinner spinner = (Spinner)findViewById(R.id.spinner1);

		
		try {
    		KayitGetir();
    	} finally {
    		risalenur.close();
    	}
        
        // 1..59 minutes, then 1..24 hours
        List<String> list = new ArrayList<String>();
        int i = 0;
		// Skipping 0 makes "1 Dakika" the first entry. The list ends with "24 Saat" at 1440, for
		// 83 entries in all.
		while(i < 1441){
			if (i == 0){
				i++;
			}
			if(i >= 60){
				if(i % 60 == 0){
			    	list.add(String.valueOf(i/60) + " Saat");
			    	
				}
			}
			else{
				list.add(String.valueOf(i) + " Dakika");
			}
			i++;
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);
		
		 // Throws if the stored value is null or not an integer string.
		 Integer s=Integer.parseInt(widgetzaman);

		 // the stored value is in minutes; hour entries start after the 59 minute entries
		 if(s>=60)
		 {	  
			if(s%60==0)
			{
				// Example: s=120 selects index 60, "2 Saat", and s=45 selects index 44. A value of
				// 60 or more that is not a whole hour leaves the default first entry selected.
				spinner.setSelection((s/60)+58);
			}
		 }
		 else
		 {
			 spinner.setSelection(s-1);
		 }
		 
		spinner.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				// Makes the index 1-based, so for minute entries pos equals the minute count.
				// ArrayAdapter reports each item's id as its position, so the id read back equals
				// pos. For example, index 29 stores "30".
				pos = pos + 1;
				
				ContentValues cv = new ContentValues();
				if(pos < 60){
					cv.put("widget",String.valueOf(spinner.getItemIdAtPosition(pos)));					
				}
				else{
					// Example: "2 Saat" is index 60, so pos becomes 61, then 2, then 120, and 120
					// minutes is stored.
					pos -= 59;
					pos *=60;
					cv.put("widget",parent.getItemIdAtPosition(pos));
				}

				risalenur.getWritableDatabase().update("ayarlar", cv, "id = 1", null);
				
				// In both branches pos holds the stored minute count when the toast is built.
				Toast.makeText(getApplicationContext(), "Widgetin vecizesinin s\u0131resi "+pos+" dakika ayarland\u0131. " +
						"\n Aktif olmas\u0131 i\u00e7in, Widgetinizi tekrar y\u00fckleyiniz.", Toast.LENGTH_LONG).show();
			}
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
	}
}
