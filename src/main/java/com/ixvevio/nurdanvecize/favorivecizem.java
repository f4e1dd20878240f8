/*
 * Shows the quotes whose favori flag is 1, one at a time, with the book name, a position counter
 * and text sizes and colours stored in the database. onCreate loads the favourite rows and the
 * text settings into lists of maps through the Veritabani helper, then wires the buttons, swipes
 * and menu items. Moving between quotes starts animations whose start callbacks call sonrakivecize
 * or oncekivecize. Those wrap soruid around and hand off to veczeyazdir to redraw. Removing a
 * favourite clears its flag, reloads the list and shows a random remaining quote; size changes are
 * written back to YAZI_AYARLARI.
 */
package com.ixvevio.nurdanvecize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class favorivecizem  extends Activity { 


	/**
	 * Finger position at ACTION_DOWN (x, y) and at ACTION_UP (upx, upy). The horizontal
	 * difference picks the direction once it passes both the vertical one and the touch slop.
	 */
	float x=0;
	float y=0;
	float upx=0;
	float upy=0;

	/**
	 * Index into vecize_array of the quote on screen; the counter label shows soruid+1.
	 */
	int soruid;
	int soruidsibul;
	/**
	 * Added to once per row by KayitGetir, so it matches vecize_array.size() only if it is set
	 * back to 0 before each reload.
	 */
	int toplamsorusayisi=0;
	private Veritabani risalenur;
    /**
     * One map per favourite row with the keys id, favori, vecize and KITAP, each holding the
     * column as a string.
     */
    ArrayList<HashMap<String, Object>> vecize_array = new ArrayList<HashMap<String, Object>>();
    /**
     * Settings rows in query order. onCreate reads sizes from index 1 and colours from index 2 and
     * parses both as ints.
     */
    ArrayList<HashMap<String, Object>> AYAR_ARRAY = new ArrayList<HashMap<String, Object>>();
    Animation animasyon_midden_gel,animasyon_mide_cok,animasyon_soldan_cik,animasyon_sagdan_gir;	
    
    TextView TEXT_kitap,vecizetext,TEXT_konu;
    
    
    /**
     * Replaces vecize_array with the rows flagged favori=1 and adds their count to
     * toplamsorusayisi. The cursor it returns is already closed, so callers rely only on these
     * side effects.
     */
    private Cursor KayitGetir() {
			SQLiteDatabase resultSql = risalenur.getReadableDatabase();
			Cursor cursor = resultSql.rawQuery("SELECT * FROM vecizeler where favori=1", null);
			vecize_array.removeAll(vecize_array);
			vecize_array = new ArrayList<HashMap<String, Object>>();
		
			while (cursor.moveToNext()) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				toplamsorusayisi=toplamsorusayisi+1;
				map.put("id", cursor.getString(cursor.getColumnIndex("id")));
				map.put("favori", cursor.getString(cursor.getColumnIndex("favori")));
				map.put("vecize", cursor.getString(cursor.getColumnIndex("vecize")));
				map.put("KITAP", cursor.getString(cursor.getColumnIndex("KITAP")));
			    vecize_array.add(map);
			}
	        cursor.close();
	        return cursor;
			
		}
	
    
    /**
     * Replaces AYAR_ARRAY with every YAZI_AYARLARI row, keeping the four size or colour columns as
     * strings.
     */
    private Cursor AYARLAR() {
		SQLiteDatabase resultSql = risalenur.getReadableDatabase();
		Cursor cursor = resultSql.rawQuery("SELECT * FROM YAZI_AYARLARI", null);
		AYAR_ARRAY.removeAll(AYAR_ARRAY);
		AYAR_ARRAY = new ArrayList<HashMap<String, Object>>();
	
		while (cursor.moveToNext()) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("KONUBASLIK", cursor.getString(cursor.getColumnIndex("KONUBASLIK")));
			map.put("VECIZEKITAP", cursor.getString(cursor.getColumnIndex("VECIZEKITAP")));
			map.put("VECIZE", cursor.getString(cursor.getColumnIndex("VECIZE")));
			map.put("VECIZEKONU", cursor.getString(cursor.getColumnIndex("VECIZEKONU")));
		    AYAR_ARRAY.add(map);
		}
        cursor.close();
        return cursor;
		
	}
	

	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Android uygulamada başlık çubuğunun gizlenmesi
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android uygulamada tam ekran yapmak için kullanılır
		setContentView(R.layout.vecizeler);
		risalenur = new Veritabani(this);
		// Each load is wrapped so the helper is closed even if the query throws. The later update
		// calls open it again through getWritableDatabase.
		try {
			KayitGetir();
		} finally {
			risalenur.close();
		}
		
		// YAZI AYARLARI
		try {
			AYARLAR();
		} finally {
			risalenur.close();
		}
		
		
		
		
		
		animasyon_mide_cok = AnimationUtils.loadAnimation(this, R.anim.shrink_to_middle);
	    animasyon_midden_gel = AnimationUtils.loadAnimation(this, R.anim.grow_from_middle);
	    animasyon_soldan_cik = AnimationUtils.loadAnimation(this, R.anim.left_out);
	    animasyon_sagdan_gir = AnimationUtils.loadAnimation(this, R.anim.right_in);
	    

	    
	    // Slide-out to the left moves forward. The index changes as the animation starts, so the
	    // new text is already set while it plays, and the end callback grows both views back in
	    // from the middle.
	    animasyon_soldan_cik.setAnimationListener(new Animation.AnimationListener(){
	        @Override
	        public void onAnimationStart(Animation a){
	        	
	        	sonrakivecize();
	        	
	        }
	        @Override
	        public void onAnimationRepeat(Animation a){}

	        @Override
	        public void onAnimationEnd(Animation a){
	        	TEXT_kitap.startAnimation(animasyon_midden_gel); 
	            vecizetext.startAnimation(animasyon_midden_gel); 
	        }
	    });

	    
	    // Mirror of the forward case: the previous quote is set when shrinking starts, and both
	    // views slide in from the right when it ends.
	    animasyon_mide_cok.setAnimationListener(new Animation.AnimationListener(){
	        @Override
	        public void onAnimationStart(Animation a){
	        	
	        	oncekivecize();
	        	
	        }
	        @Override
	        public void onAnimationRepeat(Animation a){}

	        @Override
	        public void onAnimationEnd(Animation a){
	        	TEXT_kitap.startAnimation(animasyon_sagdan_gir); 
	            vecizetext.startAnimation(animasyon_sagdan_gir); 
	        }
	    });
	    
	    
	    
		final Button button_byt = (Button) findViewById(R.id.button_byt);
		Button button_kct = (Button) findViewById(R.id.button_kct);
		button_byt.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// COMPLEX_UNIT_PX is the unit getTextSize returns, so each
				// click adds 2 pixels. For example 40 becomes 42 and is stored as "42" after the
				// int cast.
				vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX,vecizetext.getTextSize() +2);
				TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX,TEXT_kitap.getTextSize() +2);
				ContentValues cv = new ContentValues();
				cv.put("VECIZE", String.valueOf((int) vecizetext.getTextSize()));
				cv.put("VECIZEKITAP", String.valueOf((int) TEXT_kitap.getTextSize()));
                // Only VECIZE and VECIZEKITAP in the row with ID=2 are written, so TEXT_konu keeps
                // the size it was loaded with.
                SQLiteDatabase ssr = risalenur.getWritableDatabase();
                ssr.update("YAZI_AYARLARI", cv, "ID=2",null);
			}
		});

		button_kct.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// There is no lower bound here; each click takes 2 pixels off whatever size is
				// current.
				vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX,vecizetext.getTextSize() -2);
				TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX,TEXT_kitap.getTextSize() -2);	
				ContentValues cv = new ContentValues();
				cv.put("VECIZE", String.valueOf((int) vecizetext.getTextSize()));
				cv.put("VECIZEKITAP", String.valueOf((int) TEXT_kitap.getTextSize()));
                SQLiteDatabase ssr = risalenur.getWritableDatabase();
                ssr.update("YAZI_AYARLARI", cv, "ID=2",null);
				
			}
		});
		
		
		// The size listeners above read this field only when clicked, which is after this
		// assignment.
		vecizetext = (TextView) findViewById(R.id.vecizetext);
		
		
		// With no favourites the dialog closes the screen, and back cannot dismiss it. The else
		// branch is the only place TEXT_kitap and TEXT_konu are looked up.
		if(vecize_array.size()==0){
			AlertDialog.Builder alertdimer = new AlertDialog.Builder(favorivecizem.this);
			alertdimer.setCancelable(false);
		 	alertdimer.setTitle("İşaretlilere henüz vecize kaydedilmedi! ");
		 	alertdimer.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
		 	public void onClick(DialogInterface dialog, int whichButton) {
		    finish();
			}});
		  	alertdimer.show();
		}
		else{
			TEXT_kitap = (TextView) findViewById(R.id.TEXTBASLIK);
			TEXT_konu = (TextView) findViewById(R.id.Konu);	
		    
			
			// Sizes come from settings index 1 as whole pixels; for example "40" gives 40 px. At
			// least two settings rows must exist, or get(1) throws.
			TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX,Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZEKITAP").toString()));
			TEXT_konu.setTextSize(TypedValue.COMPLEX_UNIT_PX,Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZEKONU").toString()));
			vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX,Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZE").toString()));
			
		    ScrollView scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		    Typeface myTypeface = Typeface.createFromAsset(this.getAssets(), "MTCORSVA.TTF");
		    vecizetext.setTypeface(myTypeface);
		    TEXT_kitap.setTypeface(myTypeface);
		    TEXT_konu.setTypeface(myTypeface);
		    

		    
		    // Returning false below leaves the event to the scroll view, so vertical scrolling
		    // keeps working alongside the swipe check.
		    scrollView1.setOnTouchListener(new OnTouchListener() {
			    
	            public boolean onTouch(View v, MotionEvent event) {
	                switch (event.getAction()) {
	                case MotionEvent.ACTION_DOWN:
	                    x = event.getX();
	                    y = event.getY();
	                    break;

	                case MotionEvent.ACTION_UP:
	                    upx = event.getX();
	                    upy = event.getY();

	                    // A swipe has to go further sideways than up or down, and past the touch
	                    // slop, so a vertical scroll or a tap does not change the quote.
	                    float esik = Math.max(Math.abs(upy - y), ViewConfiguration.get(v.getContext()).getScaledTouchSlop());
	                    // Example: down at x=300, up at x=120 with 30 px vertical drift gives 180,
	                    // which is above max(30, slop), so this is a left swipe and the next quote
	                    // slides in.
	                    if (x - upx > esik) {
	                    	vecizetext.startAnimation(animasyon_soldan_cik); 
	                    	TEXT_kitap.startAnimation(animasyon_soldan_cik); 
	                    	
	                    }
	                    if (upx - x > esik) {
	                    	vecizetext.startAnimation(animasyon_mide_cok); 
	                        TEXT_kitap.startAnimation(animasyon_mide_cok); 
	                    }
	                    break;
	                }
	                return false;

	            }});
			
			
			TextView sozsayisigetir  = (TextView) findViewById(R.id.sozsayisi);
		    // soruid is still 0 here, so the first label reads "1 / N" for N favourites.
		    String kacincisoz =  String.valueOf(soruid+1);
		    String toplamsoz =  String.valueOf(toplamsorusayisi);
		    sozsayisigetir.setText(kacincisoz+" / "+toplamsoz);
		    
		    
		    
		    vecizetext.setText(vecize_array.get(soruid).get("vecize").toString());
		    TEXT_kitap.setText(vecize_array.get(soruid).get("KITAP").toString());

		   
		    
		    
		    // Colours from settings index 2 are parsed as signed ints. Opaque ARGB colours have
		    // alpha 0xFF and so are stored as negative numbers, which parseInt accepts.
		    vecizetext.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZE").toString()));
		    TEXT_konu.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("KONUBASLIK").toString()));
		    TEXT_kitap.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZEKITAP").toString()));
		    
		    vecizetext.setText(vecize_array.get(soruid).get("vecize").toString());
		    TEXT_kitap.setText(vecize_array.get(soruid).get("KITAP").toString());
	
		    
		}
		
		
		
		
		
		
		
		
		 // Shares the quote and book name joined by one space as plain text, through the system
		 // chooser.
		 final ImageButton paylas = (ImageButton) findViewById(R.id.paylas);
		 paylas.setOnClickListener(new OnClickListener() {

			 @Override
			 public void onClick(View v) {
		   		
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Risale-i Nur'dan Vecizeler");
				
				String vecizesos = vecizetext.getText().toString();
				String kitapadi = TEXT_kitap.getText().toString();
				
				String shareMessage = vecizesos+" "+kitapadi;
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
				startActivity(Intent.createChooser(shareIntent, "ORNEK SOFT SOSYAL AĞ"));

			 }
		 });

		 final ImageButton favori = (ImageButton) findViewById(R.id.favori);
		 favori.setOnClickListener(new OnClickListener() {

			 @Override
			 public void onClick(View v) {
		   		
				 final ImageButton favoributon = (ImageButton) findViewById(R.id.favori);

				 // With one favourite left, the row is unflagged and a dialog is shown. Its button
				 // sends the task to the back and closes the screen, and the list is not reloaded.
				 if(toplamsorusayisi==1)
				 {
					 ContentValues cv = new ContentValues();
			         cv.put("favori", "0");
			         SQLiteDatabase db =risalenur.getWritableDatabase();
			         // The row is matched by the id string held in the current map.
			         db.update("vecizeler", cv,"id ="+vecize_array.get(soruid).get("id").toString(),null); 
			         
			         AlertDialog.Builder alertdimer = new AlertDialog.Builder(favorivecizem.this);
					 alertdimer.setTitle("İşaretlilerde vecize kalmadı. ");
					 alertdimer.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
						 public void onClick(DialogInterface dialog, int whichButton) {
							 moveTaskToBack(true);
			  				 finish();
						}});
					 
					  alertdimer.show();
						 
					 
			         
					
				 }
				 else{
					 ContentValues cv = new ContentValues();
			         cv.put("favori", "0");
			         SQLiteDatabase db =risalenur.getWritableDatabase();
			         db.update("vecizeler", cv,"id ="+vecize_array.get(soruid).get("id").toString(),null); 
					 Toast.makeText(getBaseContext(),"İşaretlilerinizden çıkarıldı..", Toast.LENGTH_LONG).show();
					 favoributon.setImageResource(R.drawable.favori2);
					
				
				
			 //- - ---------------- ya bakiyen demekki başka kayıt var şimdi sıralı resfresh yoluna gir ---------------------------------
			 toplamsorusayisi=0;
			  soruid=0;
		    try {
			     KayitGetir();
			   } finally {
				  risalenur.close();
			   }
		    
		    
		    
		    Random myRandom = new Random();
		    // nextInt(N) returns 0 to N-1; with 4 rows left, any index from 0 to 3 can be picked.
		    int myNum = myRandom.nextInt(toplamsorusayisi);
		    soruid=myNum;
		    
		     vecizetext.setText(vecize_array.get(soruid).get("vecize").toString());
		     TEXT_kitap.setText(vecize_array.get(soruid).get("KITAP").toString());

		     TextView sozsayisigetir  = (TextView) findViewById(R.id.sozsayisi);
			    int kacincisozrakam=soruid+1;
			    String kacincisoz =  String.valueOf(kacincisozrakam);
			    String toplamsoz =  String.valueOf(toplamsorusayisi);
			    sozsayisigetir.setText(kacincisoz+" / "+toplamsoz);
			 
					 
					 
					 
				 }
		         
			   
		        
			 }
		 });

		 

		 // The button only starts the slide-out; the index moves in that animation's start
		 // callback.
		 final ImageButton sonrakivecize = (ImageButton) findViewById(R.id.sonraki);
		 sonrakivecize.setOnClickListener(new OnClickListener() {

			 @Override
			 public void onClick(View v) {
		   	  
		    	 vecizetext.startAnimation(animasyon_soldan_cik); 
		    	 TEXT_kitap.startAnimation(animasyon_soldan_cik);
				 
		 
			 }
		 });

		 final ImageButton oncekivecize = (ImageButton) findViewById(R.id.onceki);
		 oncekivecize.setOnClickListener(new OnClickListener() {

			 @Override
			 public void onClick(View v) {
		   		
		    	 vecizetext.startAnimation(animasyon_mide_cok); 
		    	 TEXT_kitap.startAnimation(animasyon_mide_cok); 
				
		     
			 }
		 });

		 final ImageButton anasayfa = (ImageButton) findViewById(R.id.anasayfa);
		 anasayfa.setOnClickListener(new OnClickListener() {

			 @Override
			 public void onClick(View v) {
		   		
		    	 finish();

				
		     
			 }
		 });
		 
		 
		 
		
		
	}
	
	
	/**
	 * Steps back with wrap-around: with 5 favourites, index 0 becomes 5 and then 4. Any exception
	 * from redrawing is swallowed.
	 */
	protected void oncekivecize()  
	  {
		try{
		if (soruid==0) soruid=toplamsorusayisi;
		soruid=soruid-1;
		veczeyazdir();
	    }catch(Exception e){}
	    
	}
	
	/**
	 * Steps forward with wrap-around: at the last index N-1 it is set to -1, so the increment
	 * lands on 0.
	 */
	protected void sonrakivecize()  
	  {
	        try{
			if (soruid==toplamsorusayisi-1) soruid=-1;
	        soruid=soruid+1;
			veczeyazdir();
	        }catch(Exception e){}
		  
	  }

	
 /**
  * Redraws the quote, book name and "position / total" counter for soruid, then updates the
  * favourite button image.
  */
 protected void veczeyazdir() 
	
	{

	  TextView vecizetext = (TextView) findViewById(R.id.vecizetext);
	  vecizetext.setText(vecize_array.get(soruid).get("vecize").toString());
	  TEXT_kitap.setText(vecize_array.get(soruid).get("KITAP").toString());
	  

	  TextView sozsayisigetir  = (TextView) findViewById(R.id.sozsayisi);
	    int kacincisozrakam=soruid+1;
	    String kacincisoz =  String.valueOf(kacincisozrakam);
	    String toplamsoz =  String.valueOf(toplamsorusayisi);
	    sozsayisigetir.setText(kacincisoz+" / "+toplamsoz);
	  
	  favorikontrolet();
  }

  /**
   * Reads the current row's favori string and sets the favourite button image. Any exception, such
   * as an index out of range, is swallowed.
   */
  private void favorikontrolet() {
	  try{
	  
	  
	  String favorikontrol = null;
	  for (  int favorit = 0 ; favorit <10 ; favorit++ )
		{
			favorikontrol =  vecize_array.get(soruid).get("favori").toString();
				 
		}
	  final ImageButton favoributon = (ImageButton) findViewById(R.id.favori);
	    
	  if(favorikontrol.equals("1")){favoributon.setImageResource(R.drawable.favori2);}
	  else {favoributon.setImageResource(R.drawable.favori2);}
	  }catch(Exception e){}
}

   /**
    * Activity-level swipe for touches no view consumed. Unlike the scroll view listener, it calls
    * the step methods directly, with no animation: a left swipe goes forward and a right swipe
    * goes back.
    */
   @Override
  public boolean onTouchEvent(MotionEvent touchevent) {

  switch (touchevent.getAction()) {
  case MotionEvent.ACTION_DOWN:
  x = touchevent.getX();
  y = touchevent.getY();
  break;

  case MotionEvent.ACTION_UP:
  upx = touchevent.getX();
  upy = touchevent.getY();

  // As in the scroll view, a tap or a mostly vertical move changes nothing.
  float esik = Math.max(Math.abs(upy - y), ViewConfiguration.get(this).getScaledTouchSlop());
  if (x - upx > esik) {
	  sonrakivecize();

  }
  if (upx - x > esik) {

  oncekivecize();

  }
  break;
  }   
  return super.onTouchEvent(touchevent);
  }
   
   /**
    * Adds the text-size and share items from R.menu.yazi.
    */
   @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.yazi, menu);
		return true;
	}
	
	/**
	 * The menu items repeat the on-screen controls: enlarge and shrink both text views by 2 pixels
	 * and store the sizes, or share the current quote.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.yazi_buyut:
			vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX,vecizetext.getTextSize() +2);
			TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX,TEXT_kitap.getTextSize() +2);
			ContentValues cv = new ContentValues();
			cv.put("VECIZE", String.valueOf((int) vecizetext.getTextSize()));
			cv.put("VECIZEKITAP", String.valueOf((int) TEXT_kitap.getTextSize()));
            SQLiteDatabase ssr = risalenur.getWritableDatabase();
            // Only the sizes row ID=2 is written, as the on-screen buttons do.
            ssr.update("YAZI_AYARLARI", cv, "ID=2",null);
	
			
			
			return true;
		case R.id.yazi_kucult:
			vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX,vecizetext.getTextSize() - 2);
			TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX,TEXT_kitap.getTextSize() -2);
			ContentValues cv1 = new ContentValues();
			cv1.put("VECIZE", String.valueOf((int) vecizetext.getTextSize()));
			cv1.put("VECIZEKITAP", String.valueOf((int) TEXT_kitap.getTextSize()));
            SQLiteDatabase ssr1 = risalenur.getWritableDatabase();
            ssr1.update("YAZI_AYARLARI", cv1, "ID=2",null);
			
			return true;
		case R.id.yazi_paylas:
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Risale-i Nur'dan Vecizeler");
			String vecizesos = vecizetext.getText().toString();
			String kitapadi = TEXT_kitap.getText().toString();
			
			String shareMessage = vecizesos+" "+kitapadi;
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
			startActivity(Intent.createChooser(shareIntent, "ORNEK SOFT SOSYAL AĞ"));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}


	
}
