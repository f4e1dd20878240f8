/*
 * Lets the user choose colours and pixel sizes for four text styles, plus the widget's update
 * interval and background image, all stored in SQLite. AYARLAR loads every YAZI_AYARLARI row into
 * AYAR_ARRAY. RENKLERI_GETIR then applies list index 2 as colours and index 1 as sizes to the
 * buttons, the sample texts and the size spinners. Each size spinner and the colour dialog write
 * one column of row ID=2 or ID=3 and then call RENKLERI_GETIR, so the screen shows the stored
 * value right after each change. The interval and image spinners read row id=1 of ayarlar once in
 * onCreate and write it only when their save buttons are pressed.
 */
package com.ixvevio.nurdanvecize;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Renk_Ayar extends Activity
{
	
	private Veritabani risalenur; 
	
	/**
	 * One map per YAZI_AYARLARI row, keyed by column name and holding string values; AYARLAR
	 * rebuilds it on every call.
	 */
	ArrayList<HashMap<String, Object>> AYAR_ARRAY = new ArrayList<HashMap<String, Object>>();
	private Button Buttonkonubaslik,ButtonVECIZEKITAP,Buttonvecize,Buttonvecizekonu;

	int soruidsibul;
	/**
	 * Widget interval in minutes as text, filled by KayitGetir; it stays null if no ayarlar row
	 * has id=1, and onCreate parses it.
	 */
	String widgetzaman;
	Spinner Spinner_vecize_baslik,Spinner_vecize_konu,Spinner_vecize,spinner_konubaslik;
	
	int renk;
	
    ArrayList vecizelerim=new ArrayList();
    ArrayList vecizelerfavori=new ArrayList();
    ArrayList sorununidsi=new ArrayList();
    int soruid,toplamsorusayisi=0;
    
    /**
     * Reads every row of YAZI_AYARLARI, in the order the query returns them, into a fresh
     * AYAR_ARRAY holding the four style columns as strings. The returned cursor is already closed,
     * so callers use AYAR_ARRAY and not the result.
     */
    private Cursor AYARLAR()
    {
    	SQLiteDatabase db_risalenur = risalenur.getReadableDatabase(); 	
		Cursor c = db_risalenur.rawQuery("SELECT * FROM YAZI_AYARLARI", null);
		 
		AYAR_ARRAY.removeAll(AYAR_ARRAY);
		// removeAll first empties the old list, so any reference still held to it sees no rows
		// after this call.
		AYAR_ARRAY= new ArrayList<HashMap<String, Object>>();
		 
		   while(c.moveToNext())
		   {
			   HashMap<String, Object> map =new HashMap<String, Object>();
			 			   
			   // getString gives the stored integers as decimal text, e.g. size 25 as "25", which
			   // is the form list.indexOf and parseInt in RENKLERI_GETIR expect.
			   map.put("KONUBASLIK",c.getString(c.getColumnIndex("KONUBASLIK")));
			   map.put("VECIZEKITAP",c.getString(c.getColumnIndex("VECIZEKITAP")));
		       map.put("VECIZE",c.getString(c.getColumnIndex("VECIZE")));
		       map.put("VECIZEKONU",c.getString(c.getColumnIndex("VECIZEKONU")));
		       			    	
		       AYAR_ARRAY.add(map);
		   }
		   c.close();
		   return c;
    }
    /**
     * Copies the widget column of the ayarlar row with id=1 into widgetzaman; with no matching row
     * the field is left unchanged. The returned cursor is already closed.
     */
    private Cursor KayitGetir(){
    	SQLiteDatabase readableDatabase = risalenur.getReadableDatabase();
    	Cursor cursor = readableDatabase.rawQuery("SELECT * FROM ayarlar WHERE id=1",null);
    	while(cursor.moveToNext()){
    		widgetzaman = cursor.getString(cursor.getColumnIndex("widget"));
    	}
    	cursor.close();
    	return cursor;
    }
    /**
     * Labels of the widget image spinner; the saved value is the selected position, "0" or "1".
     */
    String[] widget_resim = {"Eskitme","Alt\u0131n Kemer"};
    /**
     * Size labels shared by the four size spinners and by the indexOf lookups in RENKLERI_GETIR.
     */
    List<String> list = new ArrayList<String>();
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renk_ayar);
        
        risalenur = new Veritabani(Renk_Ayar.this);
                
        Buttonkonubaslik = (Button) findViewById(R.id.Buttonkonubaslik);
        ButtonVECIZEKITAP = (Button) findViewById(R.id.Buttonvecizebaslik);
        Buttonvecize= (Button) findViewById(R.id.Buttonvecize);
        Buttonvecizekonu= (Button) findViewById(R.id.Buttonvecizekonu);
        // One listener serves all four colour buttons; colorpicker tells them apart by the clicked
        // view.
        OnClickListener ilksayfa = new OnClickListener()
        {
			public void onClick(View v)
			{
				colorpicker(v);									
			}			 
        };
        Spinner_vecize_baslik=(Spinner) findViewById(R.id.Spinner_vecize_baslik);
        Spinner_vecize_konu=(Spinner) findViewById(R.id.Spinner_vecize_konu);
        spinner_konubaslik=(Spinner) findViewById(R.id.spinner_konubaslik);
        
        Spinner_vecize=(Spinner) findViewById(R.id.Spinner_vecize);
        
        // Labels "25" to "199", 175 entries. The listeners store the selected label as a pixel
        // size, so "25" is saved as 25.
        for(int i=25;i<200;i++){
        	list.add(String.valueOf(i));
        }
        // A single adapter over the same list backs all four size spinners, so position p means
        // the same size in each.
        ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner_vecize_baslik.setAdapter(dataAdapter);
        Spinner_vecize_konu.setAdapter(dataAdapter);
        spinner_konubaslik.setAdapter(dataAdapter);
        Spinner_vecize.setAdapter(dataAdapter);
        
       
        // Applies the stored colours and sizes and selects each size spinner's stored entry before
        // any listener is attached below.
        RENKLERI_GETIR();
        
        Buttonkonubaslik.setOnClickListener(ilksayfa);
        ButtonVECIZEKITAP.setOnClickListener(ilksayfa);
        Buttonvecize.setOnClickListener(ilksayfa);
        Buttonvecizekonu.setOnClickListener(ilksayfa);
        Spinner_vecize_baslik.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				  // The chosen size goes to row ID=2, which RENKLERI_GETIR reads as list index 1, for
				  // both the text size and the spinner entry. The refresh then applies it.
				  ContentValues cv = new ContentValues();
		           cv.put("VECIZEKITAP", Integer.parseInt(list.get(position)));
		           risalenur.getWritableDatabase().update("YAZI_AYARLARI", cv, "ID=2",null);	
		                           
		        RENKLERI_GETIR();
		        			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}});
        // Each remaining size spinner follows the first one, writing its own column of row ID=2
        // and refreshing.
        Spinner_vecize_konu.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				  ContentValues cv = new ContentValues();
		           cv.put("VECIZEKONU", Integer.parseInt(list.get(position)));
		           risalenur.getWritableDatabase().update("YAZI_AYARLARI", cv, "ID=2",null);	
		                           
		        RENKLERI_GETIR();
		        			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}});
        spinner_konubaslik.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				  ContentValues cv = new ContentValues();
		           cv.put("KONUBASLIK", Integer.parseInt(list.get(position)));
		           risalenur.getWritableDatabase().update("YAZI_AYARLARI", cv, "ID=2",null);	
		                           
		        RENKLERI_GETIR();
		        			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}});
        Spinner_vecize.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				  ContentValues cv = new ContentValues();
		           cv.put("VECIZE", Integer.parseInt(list.get(position)));
		           risalenur.getWritableDatabase().update("YAZI_AYARLARI", cv, "ID=2",null);	
		                           
		        RENKLERI_GETIR();
		        			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}});
        
        final Spinner spinner = (Spinner) findViewById(R.id.Spinner_widget);
        final Spinner spinner_wid_res = (Spinner) findViewById(R.id.Spinner_widget_resim);
        
        // KayitGetir fills widgetzaman, which the interval selection below needs; the helper is
        // closed even if the query throws.
        try {
            KayitGetir();
        } finally {
            risalenur.close();
        }
    

        // This local list shadows the size-label field for the rest of onCreate; the size
        // listeners above still use the field.
        List<String> list = new ArrayList<String>();
        // Interval labels: positions 0 to 58 are "1 Dakika" to "59 Dakika", then position h+58 is
        // "h Saat" for h from 1 to 24, 83 entries in all. i jumps from 0 to 1, so there is no
        // zero-minute entry, and from 60 on only whole hours are added.
        for(int i = 0;i<1441;i++){
        	if(i==0){
        		i++;
        	}
        	if(i>=60){
        		if( i % 60 == 0){
        			list.add(String.valueOf(i/60)+" Saat");
        		}
        	}else{
        		list.add(String.valueOf(i)+" Dakika");
        	}
        }
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter1);
        
        // Image spinner over the two fixed labels.
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, widget_resim);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_wid_res.setAdapter(dataAdapter2);
        
        // parseInt throws NumberFormatException if widgetzaman is null or not an integer, e.g.
        // when no ayarlar row has id=1.
        Integer wid = Integer.parseInt(widgetzaman);
        
        // Inverse of the save mapping: 45 selects position 44, and 180 ("3 Saat") selects 3+58 =
        // 61. A value of 60 or more that is not a whole number of hours selects nothing, so the
        // spinner keeps its first entry.
        if(wid>=60){
        	if(wid % 60 == 0){
        		spinner.setSelection((wid / 60)+58);
        	}
        }else{
        	spinner.setSelection(wid-1);
        }
        
        
        Button widget_kaydet = (Button)findViewById(R.id.widget_kaydet);
        widget_kaydet.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int secinsaat = 0;
				// x is the minute count only for positions 0 to 58; from position 59 ("1 Saat")
				// on, x is at least 60 and the hour branch converts instead.
				int x = spinner.getSelectedItemPosition() + 1;
				
				ContentValues cv = new ContentValues();
				if(x >= 60){
					int y = spinner.getSelectedItemPosition();
					// (position - 58) hours in minutes: position 59 gives 60, and position 82 ("24
					// Saat") gives 1440.
					int resultsaat = (y - 58) * 60;
					secinsaat=resultsaat;
					
					// Hours are stored in minutes. For example, position 60 ("2 Saat") stores
					// "120".
					cv.put("widget", String.valueOf(resultsaat));
				}else{
					secinsaat=x;
					cv.put("widget", String.valueOf(spinner.getSelectedItemPosition()+1));
				}
				// Only the widget column of ayarlar row id=1 changes; the toast reports secinsaat
				// in minutes.
				risalenur.getWritableDatabase().update("ayarlar", cv, "id = 1", null);
				
				Toast.makeText(getApplicationContext(), "Widgetin vecizesinin süresi "+secinsaat+" dakika ayarlandı. \n Aktif olması için, Widgetinizi tekrar yükleyiniz.", Toast.LENGTH_LONG).show();
			}

        	
        });
        
        final Button widget_kaydet_resim = (Button)findViewById(R.id.widgetresim);
        widget_kaydet_resim.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ContentValues cv = new ContentValues();
				// Stores the image choice as its position text, "0" for Eskitme and "1" for Altın
				// Kemer.
				cv.put("resim",String.valueOf(spinner_wid_res.getSelectedItemPosition()));
				risalenur.getWritableDatabase().update("ayarlar", cv, "id = 1", null);
				
				Toast.makeText(getApplicationContext(), "Kaydedildi", Toast.LENGTH_LONG).show();					
			}
		});
        		 
	}
    /**
     * Reloads the settings and applies them. List index 2 holds ARGB colours. Index 1 holds text
     * sizes in pixels, each selected as its own entry in the size spinners.
     */
    private void RENKLERI_GETIR()
    {
    	 	 
		// AYAR_ARRAY must be refilled before the reads below.
		try 
		{     
			AYARLAR();
			} finally {
			 risalenur.close();
				}
		
	
		// Each value is parsed back from its string form; a colour such as 0xff6600ff is stored as
		// -10092289 and parses back to the same int. With fewer than three rows, get(2) throws
		// IndexOutOfBoundsException.
		ButtonVECIZEKITAP.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZEKITAP").toString()));
		Buttonvecize.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZE").toString()));
		Buttonvecizekonu.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZEKONU").toString()));
		Buttonkonubaslik.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("KONUBASLIK").toString()));
		
		 TextView yazi=(TextView)findViewById(R.id.Textvecize_kitap); 
		yazi.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZEKITAP").toString()));		
		 TextView yazi1=(TextView)findViewById(R.id.textvecizekonu); 
		yazi1.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZEKONU").toString()));
		 TextView yazi2=(TextView)findViewById(R.id.Textkonubaslik); 
		yazi2.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("KONUBASLIK").toString()));
		 TextView yazi3=(TextView)findViewById(R.id.Textvecize); 
		yazi3.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZE").toString()));
				
		// Sizes are applied in raw pixels, not scaled by density, so 25 means 25 screen pixels on
		// every device.
		yazi.setTextSize(TypedValue.COMPLEX_UNIT_PX,Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZEKITAP").toString()));
		yazi1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZEKONU").toString()));
		yazi2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Integer.parseInt(AYAR_ARRAY.get(1).get("KONUBASLIK").toString()));
		yazi3.setTextSize(TypedValue.COMPLEX_UNIT_PX,Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZE").toString()));
				
		// indexOf matches the stored text against the labels: "25" gives 0 and "199" gives 174,
		// while a size outside that range gives -1.
		Spinner_vecize_baslik.setSelection(list.indexOf(AYAR_ARRAY.get(1).get("VECIZEKITAP").toString()));		
		Spinner_vecize_konu.setSelection(list.indexOf(AYAR_ARRAY.get(1).get("VECIZEKONU").toString()));
		spinner_konubaslik.setSelection(list.indexOf(AYAR_ARRAY.get(1).get("KONUBASLIK").toString()));
		Spinner_vecize.setSelection(list.indexOf(AYAR_ARRAY.get(1).get("VECIZE").toString()));
		
    	}
  /**
   * Opens a colour dialog for the clicked view. On OK the chosen int colour is written to that
   * button's column in row ID=3, which is read back as list index 2, and RENKLERI_GETIR repaints.
   * The checks compare view references, so only the four style buttons cause a write; cancelling
   * changes nothing.
   */
  public void colorpicker(final View v ){
    	
    	// 0xff6600ff is the dialog's starting colour for every button, not the colour stored for
    	// it.
    	ColorPickerDialog dialog = new ColorPickerDialog(Renk_Ayar.this, 0xff6600ff, new ColorPickerDialog.OnColorPickerListener() {
    	 	@Override
            public void onOk(ColorPickerDialog dialog, int color){
		    		 	    	
    		 	if(v==Buttonkonubaslik)
    	    	{
    		 		ContentValues cv = new ContentValues();
        	           cv.put("KONUBASLIK", color);
        	           risalenur.getWritableDatabase().update("YAZI_AYARLARI", cv, "ID=3",null);	
   	        	           RENKLERI_GETIR();
    	    	}
    		
    		    if(v==ButtonVECIZEKITAP)
    	    	{
    		    	ContentValues cv = new ContentValues();
        	           cv.put("VECIZEKITAP", color);
        	           risalenur.getWritableDatabase().update("YAZI_AYARLARI", cv, "ID=3",null);	
   		
        	         RENKLERI_GETIR();
    	    	}
    		    if(v==Buttonvecize)
    	    	{
    		    	ContentValues cv = new ContentValues();
        	           cv.put("VECIZE", color);
        	           risalenur.getWritableDatabase().update("YAZI_AYARLARI", cv, "ID=3",null);	
   		
        	         RENKLERI_GETIR();
    	    	}
    		    if(v==Buttonvecizekonu)
    	    	{
    		    	ContentValues cv = new ContentValues();
        	           cv.put("VECIZEKONU", color);
        	           risalenur.getWritableDatabase().update("YAZI_AYARLARI", cv, "ID=3",null);	
   		
        	         RENKLERI_GETIR();
    	    	}
    	    	}
    	 	
            @Override
            public void onCancel(ColorPickerDialog dialog){
                //Do nothing
            }
        });      
    	
    	// The dialog's viewOldColor view gets a fixed background before the dialog is shown.
    	dialog.viewOldColor.setBackgroundColor(0xF6FA714E);
    	dialog.show();
    }

}
