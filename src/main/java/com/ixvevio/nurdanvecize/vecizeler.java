/*
 * Shows sayings from a SQLite table one at a time, with swipe or button navigation, text size
 * buttons, a favourite toggle and sharing. onCreate loads the saying rows and the display settings
 * rows into lists of maps, then sizes and colours the text from settings rows 1 and 2 and opens on
 * the saying whose vecizekal flag is "1". Moving forward or back starts an animation whose start
 * listener shifts the shared index soruid, redraws through veczeyazdir and writes the new position
 * back by clearing vecizekal on all rows and setting it on the shown one. soruid, toplamsorusayisi
 * and vecize_array are shared by every handler and must stay consistent with each other.
 */
package com.ixvevio.nurdanvecize;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class vecizeler extends Activity {
	
	/**
	 * Number of rows read by the last KayitGetir call; the navigation methods wrap soruid within 0
	 * to this value minus one.
	 */
	int toplamsorusayisi;
	/**
	 * vecizekal of the row being read, so it must be non-null in every row because equals is
	 * called on it.
	 */
	String vecizekal;
	TextView vecizetext, TEXT_kitap;
	TextView TEXT_konu;
	private Veritabani risalenur;
	/**
	 * One map per row of vecizeler in query order, holding id, favori, vecize and KITAP as
	 * strings.
	 */
	ArrayList<HashMap<String, Object>> vecize_array = new ArrayList<HashMap<String, Object>>();
    /**
     * Rows of YAZI_AYARLARI; onCreate reads index 1 for text sizes and index 2 for colours, so at
     * least three rows are needed or get throws.
     */
    ArrayList<HashMap<String, Object>> AYAR_ARRAY= new ArrayList<HashMap<String, Object>>();
	/**
	 * Zero-based index of the shown saying in vecize_array; the counter label shows soruid + 1.
	 */
	int soruid;
	 /**
	  * Rebuilds vecize_array and the row count, and sets soruid to the last row flagged with
	  * vecizekal "1". Example: three rows with the flag on the third gives toplamsorusayisi 3 and
	  * soruid 2. If no row is flagged, soruid keeps its previous value, which is 0 in a new
	  * activity. The returned cursor is already closed, and callers ignore it.
	  */
	 private Cursor KayitGetir() {
     	toplamsorusayisi=0;
     	String strSQL = "SELECT * FROM vecizeler";
    	SQLiteDatabase db = risalenur.getReadableDatabase();
    	Cursor cur = db.rawQuery(strSQL, null);
		vecize_array.removeAll(vecize_array);
		vecize_array = new ArrayList<HashMap<String, Object>>();
		// Dizide kayıt varsa önce bunları sil
		// Eklenecek satırlar için yeni bir AL listesi yaratacak
		while (cur.moveToNext()) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				toplamsorusayisi++;	
				item.put("id",cur.getString(cur.getColumnIndex("id")));
				item.put("favori",cur.getString(cur.getColumnIndex("favori")));
				item.put("vecize", cur.getString(cur.getColumnIndex("vecize")));
				item.put("KITAP", cur.getString(cur.getColumnIndex("KITAP")));	
				vecizekal=cur.getString(cur.getColumnIndex("vecizekal"));
				vecize_array.add(item);
				if (vecizekal.equals("1")) {
				soruid=toplamsorusayisi-1;
				} 
		
		}

    // The cursor is read to the end and closed, and callers use the filled lists instead.
    cur.close();
    return cur;
    }
	 /**
	  * Copies every settings row into AYAR_ARRAY as strings; they are parsed into sizes and
	  * colours later in onCreate.
	  */
	 private Cursor AYARLAR() {
	     	String strSQL = "SELECT * FROM YAZI_AYARLARI";
	    	SQLiteDatabase db = risalenur.getReadableDatabase();
	    	Cursor cur = db.rawQuery(strSQL, null);
	    	AYAR_ARRAY.removeAll(AYAR_ARRAY);
	    	AYAR_ARRAY = new ArrayList<HashMap<String, Object>>();
			// Dizide kayıt varsa önce bunları sil
			// Eklenecek satırlar için yeni bir AL listesi yaratacak
			while (cur.moveToNext()) {
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("KONUBASLIK",cur.getString(cur.getColumnIndex("KONUBASLIK")));
					item.put("VECIZEKITAP",cur.getString(cur.getColumnIndex("VECIZEKITAP")));
					item.put("VECIZE", cur.getString(cur.getColumnIndex("VECIZE")));
					item.put("VECIZEKONU", cur.getString(cur.getColumnIndex("VECIZEKONU")));
					  	
					AYAR_ARRAY.add(item);		
			}
	cur.close();
	return cur;
	    }
	String UzunIslemSonucu;
	/**
	 * Where the last touch went down (x, y) and came up (upx, upy), compared to detect a swipe.
	 */
	float x,y, upx, upy;
	String senaryo;
	/**
	 * A forward move plays left_out and then grow_from_middle; a backward move plays
	 * shrink_to_middle and then right_in.
	 */
	Animation animasyon_sagdan_gir,animasyon_soldan_cik,animasyon_mide_cok,animasyon_midden_gel;

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
       //Full Screen
	     requestWindowFeature(Window.FEATURE_NO_TITLE);
	     getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	     WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vecizeler);
        //Veritabanını Başlat
  		risalenur=new Veritabani(this); 	
        
  	    // Each load closes the database helper in finally; the handlers below call
  	    // getWritableDatabase again whenever they write.
  	    try {
  		    KayitGetir();
  		  		    } finally {
  		    	risalenur.close();
  			    }
          try {
   		    AYARLAR();
   		  		    } finally {
   		    	risalenur.close();
   			    }

        animasyon_mide_cok = AnimationUtils.loadAnimation(this, R.anim.shrink_to_middle);
    	animasyon_midden_gel = AnimationUtils.loadAnimation(this, R.anim.grow_from_middle);
    	animasyon_soldan_cik = AnimationUtils.loadAnimation(this, R.anim.left_out);
        animasyon_sagdan_gir = AnimationUtils.loadAnimation(this, R.anim.right_in);
        
        // The index moves when the outgoing animation starts, so the new saying is already set
        // while the views animate out, and the incoming animation plays at the end.
        animasyon_soldan_cik.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				sonrakivecize();
			}
			@Override
			public void onAnimationRepeat(Animation animation) {				
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				TEXT_kitap.startAnimation(animasyon_midden_gel);
				vecizetext.startAnimation(animasyon_midden_gel);
				
			}
		});
        // Same pattern for moving back: oncekivecize runs at start and right_in plays when the
        // shrink ends.
        animasyon_mide_cok.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				oncekivecize();
			}
			@Override
			public void onAnimationRepeat(Animation animation) {				
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				TEXT_kitap.startAnimation(animasyon_sagdan_gir);
				vecizetext.startAnimation(animasyon_sagdan_gir);
				
			}
		});
        
        // getTextSize returns pixels, so setting in COMPLEX_UNIT_PX keeps units matched; 30 px
        // becomes 32. The new sizes are saved, truncated to int, into the settings row with ID=2.
        // TEXT_konu is neither resized nor saved.
        final Button button_byt = (Button)findViewById(R.id.button_byt);
        final Button button_kct = (Button)findViewById(R.id.button_kct);
        // vecizetext and TEXT_kitap are assigned further down, but clicks only arrive after
        // onCreate returns, so they are set by then.
        button_byt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX, vecizetext.getTextSize()+2);
                TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_kitap.getTextSize()+2); 
                ContentValues cv = new ContentValues();
        		cv.put("VECIZE", String.valueOf((int)vecizetext.getTextSize()));
        		cv.put("VECIZEKITAP", String.valueOf((int)TEXT_kitap.getTextSize()));
        		SQLiteDatabase db = risalenur.getWritableDatabase();
        		db.update("YAZI_AYARLARI", cv, "ID=2", null);
            }
        });

        button_kct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX, vecizetext.getTextSize()-2);
                TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_kitap.getTextSize()-2); 
                ContentValues cv = new ContentValues();
        		cv.put("VECIZE", String.valueOf((int)vecizetext.getTextSize()));
        		cv.put("VECIZEKITAP", String.valueOf((int)TEXT_kitap.getTextSize()));
        		SQLiteDatabase db = risalenur.getWritableDatabase();
        		db.update("YAZI_AYARLARI", cv, "ID=2", null);
            }
        });

        
        
        
        vecizetext = (TextView) findViewById(R.id.vecizetext);
        TEXT_kitap= (TextView) findViewById(R.id.TEXTBASLIK);
        TEXT_konu = (TextView) findViewById(R.id.Konu);
        
		ScrollView scrollView1 = (ScrollView)findViewById(R.id.scrollView1);
		
		 // The font comes from the app assets folder and is applied to all three text views.
		 Typeface myTypeface = Typeface.createFromAsset(getAssets(),
		 "MTCORSVA.TTF");
		 vecizetext.setTypeface(myTypeface);
		 TEXT_kitap.setTypeface(myTypeface);
		 TEXT_konu.setTypeface(myTypeface);

		scrollView1.setOnTouchListener(new View.OnTouchListener() {

			// Returning false lets the ScrollView still handle the touch, so vertical scrolling
			// keeps working.
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					x = event.getX();
					y = event.getY();
					break;
				}
				case MotionEvent.ACTION_UP: {
					upx = event.getX();
					upy = event.getY();
					// A swipe to the left shows the next saying and a swipe to the right shows the
					// previous one. It has to go further sideways than up or down, and past the
					// touch slop, so a vertical scroll or a tap does nothing.
					float esik = Math.max(Math.abs(upy - y), ViewConfiguration.get(v.getContext()).getScaledTouchSlop());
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
				}
				return false;
			}
		});
		

        // The sizes are stored as text and parsed as pixel values; a non-integer value throws
        // NumberFormatException and onCreate fails.
        TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZEKITAP").toString()));  
        TEXT_konu.setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZEKONU").toString()));  
        vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZE").toString()));  

        

	    TextView sozsayisigetir = (TextView) findViewById(R.id.sozsayisi);				
		// Example: soruid 4 with 10 rows gives "5 / 10".
		String kacincisoz=String.valueOf(soruid+1);
		String toplamsoz=String.valueOf(toplamsorusayisi);		      
		sozsayisigetir.setText(kacincisoz+ " / "+toplamsoz);

		// With an empty vecizeler table, get(soruid) throws here.
		vecizetext.setText(vecize_array.get(soruid).get("vecize").toString()); 
		TEXT_kitap.setText(vecize_array.get(soruid).get("KITAP").toString()); 
       
        // Colours are stored as signed decimal ARGB ints, so opaque black is -16777216.
        vecizetext.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZE").toString())); 
        TEXT_konu.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("KONUBASLIK").toString())); 
        TEXT_kitap.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZEKITAP").toString())); 
         
        // The favourite icon is chosen here with the same rule that favorikontrolet applies after
        // each move.
        String favorikontrol = vecize_array.get(soruid).get("favori").toString();
   		ImageButton favoributon = (ImageButton) findViewById(R.id.favori);
   		if (favorikontrol.equals("1")) { //FAVORIDE VAR ISE
   			favoributon.setImageResource(R.drawable.favori2);
   		}else
   		{//FAVORIDE YOK ISE		
   			favoributon.setImageResource(R.drawable.favori1);
   		}
        
        final ImageButton paylas = (ImageButton) findViewById(R.id.paylas);
        paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	 // Shares the saying and its book name as plain text, joined by one space, through
            	 // the system chooser.
            	 Intent shareIntent = new Intent(
             	        android.content.Intent.ACTION_SEND);
             	    shareIntent.setType("text/plain");
             	    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
             	    		"Risale-i Nur'dan Vecizeler");
             	    String shareMessage;
             	    shareMessage = vecizetext.getText().toString()+" "+TEXT_kitap.getText().toString();
             	    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
             	            shareMessage);
             	    // Inside the listener, vecizeler.this names the activity because plain this is
             	    // the listener.
             	    vecizeler.this.startActivity(Intent.createChooser(shareIntent,
             	            "ORNEKSOFT SOSYAL A\u011e"));
                
            }
        });

        ImageButton favori = (ImageButton) findViewById(R.id.favori);
        // Flips the favori column for the shown row's id, updates the icon and shows a toast. It
        // then reloads vecize_array so the next toggle reads the new flag. The reload also
        // recomputes soruid from the stored vecizekal flags. Any exception is swallowed, so a
        // failed update leaves the icon and list unchanged.
        favori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ImageButton favoributon = (ImageButton) findViewById(R.id.favori);
                String favorikontrol = vecize_array.get(soruid).get("favori").toString();
                if(favorikontrol.equals("1")){
                	try {
ContentValues cv = new ContentValues();
cv.put("favori", "0");
SQLiteDatabase db = risalenur.getWritableDatabase();
db.update("vecizeler", cv,  "id=" + vecize_array.get(soruid).get("id").toString(), null);
favoributon.setImageResource(R.drawable.favori1);
Toast.makeText(getBaseContext(), "\u0130\u015faretlilerden \u00c7\u0131kar\u0131ld\u0131.",
	          Toast.LENGTH_LONG).show();
try {
KayitGetir();
} finally {
   risalenur.close();
}  
 	       }catch (Exception e) {
   		 }
                	

           	} else {// Favori Ekleyelim

           		
           		try {
ContentValues cv = new ContentValues();
cv.put("favori", "1");
SQLiteDatabase db = risalenur.getWritableDatabase();
db.update("vecizeler", cv,  "id=" + vecize_array.get(soruid).get("id").toString(), null);
favoributon.setImageResource(R.drawable.favori2);
Toast.makeText(getBaseContext(), "\u0130\u015faretlilere Eklendi.",
	          Toast.LENGTH_LONG).show();	
try {
		 KayitGetir();
} finally {
   risalenur.close();
} 
    	       }catch (Exception e) {
      		 }
              	
            		
            	}

            }
        });

        // The buttons start the same animations as the swipes, so they go through the same
        // listeners.
        ImageButton sonrakivecize = (ImageButton) findViewById(R.id.sonraki);
        sonrakivecize.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vecizetext.startAnimation(animasyon_soldan_cik);
				TEXT_kitap.startAnimation(animasyon_soldan_cik);
			}
        });

        
        

        ImageButton oncekivecize = (ImageButton) findViewById(R.id.onceki);
        oncekivecize.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vecizetext.startAnimation(animasyon_mide_cok);
				TEXT_kitap.startAnimation(animasyon_mide_cok);
				
			}
        });

        //Anasayfa
        ImageButton anasayfa = (ImageButton) findViewById(R.id.anasayfa);
        anasayfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) 
            { 	
 				 // Ends this activity and returns to the screen that opened it.
 				 finish();
 				 } 
             
 				         
        });

    }
    
    //ÖNCEKİ VECİZE 
    protected void oncekivecize() {
    	try { 
            	
            		// Wraps to the end: with 10 rows, soruid 0 becomes 10 and then 9 after the
            		// decrement.
            		if 	(soruid==0) {
                		soruid=toplamsorusayisi;
	    			} 
            	
            		soruid--;
			 
            		// Redraws before the database writes, so a failed write still leaves the
            		// screen updated.
            		veczeyazdir();
            		
                	// Clears vecizekal on every row and then sets it on the shown row, so the next
                	// KayitGetir starts at this saying. The two updates are separate; if the
                	// second fails, no row is flagged.
                	ContentValues cv = new ContentValues();
        	        cv.put("vecizekal",	"0");
        	        
        	        SQLiteDatabase db = risalenur.getWritableDatabase();
        	        db.update("vecizeler", cv,null, null);	
        	        
                	ContentValues cv1 = new ContentValues();
        	        cv1.put("vecizekal",	"1");
        	        risalenur.getWritableDatabase();
        	        try {
        	        db.update("vecizeler", cv1,"id="+ vecize_array.get(soruid).get("id").toString(), null);
        	        } catch (Exception e) {
        	        	
        		   	         Log.d("vecize", "KAydetmedi");
        	       	 String error = e.getMessage().toString();
        	 Log.d("olmad\u0131", error);
        		 		 }
        	        
                  } catch (Exception e) {
                }
            
    }

  //SONRAKİ VECİZE 
    protected void sonrakivecize() {
    	try {
			
           		// Wraps to the start: with 10 rows, soruid 9 becomes -1 and then 0 after the
           		// increment.
           		if 	(soruid==toplamsorusayisi - 1) {
               		soruid=-1;
				} 
           		soruid++;
           		
           		veczeyazdir();
           		// Stores the position the same way as oncekivecize: clear the flag on all rows,
           		// then set it on the shown row by id.
           		ContentValues cv = new ContentValues();
        		cv.put("vecizekal",	"0");
        		SQLiteDatabase db2 = risalenur.getWritableDatabase();
        		db2.update("vecizeler", cv,null, null);
        		        
            	ContentValues cv2 = new ContentValues();
    	        cv2.put("vecizekal",	"1");

    	        SQLiteDatabase db = risalenur.getWritableDatabase();
    	        try {  
    	        db.update("vecizeler", cv2,"id="+ vecize_array.get(soruid).get("id").toString(), null);
    	        
    	        } catch (Exception e) {
    	      	  String error = e.getMessage().toString();
    	 	         Log.d("vecize", "KAydetmedi");
    	 }
           		
		 
          
        } catch (Exception e) {
		}
           

          
        } 
    
    //Ekrana Vecize Yazdiran
    protected void veczeyazdir() {
    	// Looks up the saying view again, then writes the saying, the book and the "n / total"
    	// label for the current soruid.
    	vecizetext = (TextView) findViewById(R.id.vecizetext);
		vecizetext.setText(vecize_array.get(soruid).get("vecize").toString());
		TEXT_kitap.setText(vecize_array.get(soruid).get("KITAP").toString());
		 TextView sozsayisigetir = (TextView) findViewById(R.id.sozsayisi);	
		 int kacincisozrakam=soruid+1;
		 String kacincisoz=String.valueOf(kacincisozrakam);
  		String toplamsoz=String.valueOf(toplamsorusayisi);
				      
  		sozsayisigetir.setText(kacincisoz+ " / "+toplamsoz);

  		// Refreshes the favourite icon, because the new saying may have a different favori flag.
  		favorikontrolet();
    }
    
    /**
     * Shows favori2 when the shown row's favori is "1" and favori1 otherwise. Exceptions are
     * ignored, so a bad index leaves the icon as it was.
     */
    private void favorikontrolet() {
    	try{
    	    String favorikontrol = vecize_array.get(soruid).get("favori").toString();
       		ImageButton favoributon = (ImageButton) findViewById(R.id.favori);
       		if (favorikontrol.equals("1")) { //FAVORIDE VAR ISE
       			favoributon.setImageResource(R.drawable.favori2);
       		}else
       		{//FAVORIDE YOK ISE
       			
       			
       			favoributon.setImageResource(R.drawable.favori1);
       		}
            } catch (Exception e) {
    		}
	}

}
