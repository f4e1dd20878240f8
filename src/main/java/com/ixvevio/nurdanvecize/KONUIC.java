/*
 * Shows the quotes (rows of the vecizeler table) for one book or topic, one at a time, with a
 * position counter, a favorite toggle, sharing and text-size buttons. onCreate builds a WHERE
 * clause from the launching intent's extras. KayitGetir loads the matching rows into vecize_array,
 * and AYARLAR loads the text settings into AYAR_ARRAY, before any view is filled. A swipe or a
 * next/previous button starts an exit animation. That animation's start listener moves soruid and
 * redraws through veczeyazdir, and its end listener plays the entry animation. Favorite and size
 * changes are written straight to the database, and the favorite list is reloaded afterwards.
 */
package com.ixvevio.nurdanvecize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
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

public class KONUIC extends Activity {
	/**
	 * Database helper opened here for every read and write; onCreate and the favorite handler
	 * close it after each reload.
	 */
	private Veritabani risalenur;
	/**
	 * Touch-down and touch-up coordinates, compared by the scroll view's touch listener to detect
	 * a horizontal swipe.
	 */
	float x,upx;
	float y,upy;
	private String SORGU="";
	private String[] SORGU_PARAMETRELERI = null;
	/**
	 * soruid is the zero-based index into vecize_array of the quote on screen; toplamsorusayisi is
	 * the row count from the last KayitGetir.
	 */
	int soruid,toplamsorusayisi;
	public static String ID;
	public static String KONU;
	 TextView vecizetext,TEXT_kitap,TEXT_konu;
		String KITAP;
		String vecizekal;
  Animation animasyon_mide_cok;
  Animation animasyon_midden_gel;
  Animation animasyon_sagdan_gir;
  Animation animasyon_soldan_cik;
	ArrayList<HashMap<String, Object>> vecize_array = new ArrayList<HashMap<String, Object>>();
	ArrayList<HashMap<String, Object>> AYAR_ARRAY = new ArrayList<HashMap<String, Object>>();

	
		/**
		 * Rebuilds vecize_array from the vecizeler rows matching SORGU and counts them into
		 * toplamsorusayisi. soruid ends up at the last row whose vecizekal is "1"; if no row has
		 * it, soruid keeps its previous value. The cursor is closed after being read to its end.
		 */
		private Cursor KayitGetir() {
		
		    
		    toplamsorusayisi=0;
		    SQLiteDatabase db = risalenur.getReadableDatabase();
		    Cursor veritabanindanDonen = db.rawQuery("SELECT * FROM vecizeler " + SORGU, SORGU_PARAMETRELERI);
	     
		    // The old list is emptied before being replaced, so any other reference to it also
		    // sees no rows.
		    vecize_array.removeAll(vecize_array);
	        vecize_array = new ArrayList<HashMap<String, Object>>();
		        while (veritabanindanDonen.moveToNext()) {
		    	HashMap<String, Object> map = new HashMap<String, Object>();
		    	     toplamsorusayisi++;
                     map.put("id",veritabanindanDonen.getString(veritabanindanDonen.getColumnIndex("id")));
                     map.put("favori",veritabanindanDonen.getString(veritabanindanDonen.getColumnIndex("favori")));
                     map.put("vecize",veritabanindanDonen.getString(veritabanindanDonen.getColumnIndex("vecize")));
                     map.put("KITAP",veritabanindanDonen.getString(veritabanindanDonen.getColumnIndex("KITAP")));
                     vecizekal=veritabanindanDonen.getString(veritabanindanDonen.getColumnIndex("vecizekal"));
                     vecize_array.add(map);
                     
                     if(vecizekal.equals("1"))
                     {
                    	 soruid=toplamsorusayisi-1;
                     }
               }
		    veritabanindanDonen.close();
		    return veritabanindanDonen;
		
}
		/**
		 * Loads every YAZI_AYARLARI row, in query order, into a fresh AYAR_ARRAY. onCreate reads
		 * positions 1 and 2 directly, so the table needs at least three rows.
		 */
		private Cursor AYARLAR() {
			
			 SQLiteDatabase db = risalenur.getReadableDatabase();
			Cursor VeriTabanindanDonen = db.rawQuery("SELECT * FROM YAZI_AYARLARI", null);
		    {
		     	
			     	AYAR_ARRAY.removeAll(AYAR_ARRAY);
			     	AYAR_ARRAY = new ArrayList<HashMap<String, Object>>();
	                while (VeriTabanindanDonen.moveToNext()) {
			        	HashMap<String, Object> map = new HashMap<String, Object>();
                         map.put("KONUBASLIK",VeriTabanindanDonen.getString(VeriTabanindanDonen.getColumnIndex("KONUBASLIK")));
                         map.put("VECIZEKITAP",VeriTabanindanDonen.getString(VeriTabanindanDonen.getColumnIndex("VECIZEKITAP")));
                         map.put("VECIZE",VeriTabanindanDonen.getString(VeriTabanindanDonen.getColumnIndex("VECIZE")));
                         map.put("VECIZEKONU",VeriTabanindanDonen.getString(VeriTabanindanDonen.getColumnIndex("VECIZEKONU")));
                         AYAR_ARRAY.add(map);
                }
		     }
		   VeriTabanindanDonen.close();
		   return VeriTabanindanDonen;
		
}
	 @Override
	 @SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		     requestWindowFeature(Window.FEATURE_NO_TITLE);
		     getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		    		 WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.vecizeler);		
			// All three extras are read without a null check, so the launching intent must supply
			// konugit, idgit and kitap.
			KONU = getIntent().getExtras().getString("konugit");
			ID = getIntent().getExtras().getString("idgit");
			KITAP = getIntent().getExtras().getString("kitap");
			// With kitap "1", KONU is matched against the KITAP column as a bound parameter.
			// Otherwise the konu column is compared with ID appended to the clause text, and
			// SORGU_PARAMETRELERI stays null.
			if(KITAP.equals("1"))
			{
				
			SORGU="WHERE KITAP = ?";
			SORGU_PARAMETRELERI = new String[] { KONU };
			
			}
			else
			{
				
				SORGU="WHERE konu = "+ID;
				
			}
			risalenur = new Veritabani(this);
			
		     // Rows must be loaded before the views are filled further down, because soruid and
		     // vecize_array are read there.
		     try{ 
                 this.KayitGetir();
			}
			finally{
				
			risalenur.close();
			}
			
		     try{ 
		    	 
	                 this.AYARLAR();
				}
				finally{
					
				risalenur.close();
				}

		     // The four animations pair up: left_out plays when moving forward and is followed by
		     // grow_from_middle, and shrink_to_middle plays when moving back and is followed by
		     // right_in.
		     animasyon_mide_cok = AnimationUtils.loadAnimation(this,  R.anim.shrink_to_middle);
		     animasyon_midden_gel = AnimationUtils.loadAnimation(this,  R.anim.grow_from_middle);
			 animasyon_soldan_cik = AnimationUtils.loadAnimation(this,  R.anim.left_out);
			 animasyon_sagdan_gir = AnimationUtils.loadAnimation(this, R.anim.right_in);
		    
		  
			 // The quote changes as soon as the exit animation starts, so its content already
			 // moves to the next row while the old position animates out.
			 animasyon_soldan_cik.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {
						
						sonrakivecize();
						
					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						
					    TEXT_kitap.startAnimation(animasyon_midden_gel);
					    
					    vecizetext.startAnimation(animasyon_midden_gel);
						
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {
						
					}
				});
			 
			 // Same pattern for moving backward: the index steps back at the start, and the
			 // entering animation runs at the end.
			 animasyon_mide_cok.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation arg0) {
						
						oncekivecize();
						
					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						
						TEXT_kitap.startAnimation(animasyon_sagdan_gir);
						
						vecizetext.startAnimation(animasyon_sagdan_gir);

						
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {
						
					}
				});
	
		     
		     
		     
		     
			Button button_byt = (Button) findViewById(R.id.button_byt);
			Button button_kct = (Button) findViewById(R.id.button_kct);
			button_byt.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					
					// getTextSize is in pixels, so each click adds 2 px; for example, 30 px
					// becomes 32 and is stored as "32" in row ID=2.
					vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX,vecizetext.getTextSize()+2);
                    TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX,TEXT_kitap.getTextSize()+2);
					ContentValues cv = new ContentValues();
					cv.put("VECIZE",String.valueOf((int) vecizetext.getTextSize()));
					cv.put("VECIZEKITAP",String.valueOf((int) TEXT_kitap.getTextSize()));
					SQLiteDatabase db = risalenur.getWritableDatabase();
					db.update("YAZI_AYARLARI", cv, "ID=2",null);			
				
				}
			});
			
			button_kct.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					
					// The same step in reverse, 2 px smaller; the result is stored the same way.
					vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX,vecizetext.getTextSize()-2);
                    TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX,TEXT_kitap.getTextSize()-2);
					ContentValues cv = new ContentValues();
					cv.put("VECIZE",String.valueOf((int) vecizetext.getTextSize()));
					cv.put("VECIZEKITAP",String.valueOf((int) TEXT_kitap.getTextSize()));
					SQLiteDatabase db = risalenur.getWritableDatabase();
					db.update("YAZI_AYARLARI", cv, "ID=2",null);
				}
			});
		
		    // These fields are assigned after the listeners above are created; that order works
		    // because the listeners read them only when a click or animation happens later.
		    vecizetext = (TextView) findViewById(R.id.vecizetext);
		    TEXT_kitap = (TextView) findViewById(R.id.TEXTBASLIK);
		    TEXT_konu  = (TextView) findViewById(R.id.Konu);
		    TEXT_konu.setText(KONU.toString());
		    TextView sozsayisigetir = (TextView) findViewById(R.id.sozsayisi);
		    
		    
		    // The counter is one-based: with soruid 0 and 12 rows it shows "1 / 12".
		    String kacincisoz = String.valueOf(soruid+1);
		    String toplamsoz = String.valueOf(toplamsorusayisi);
		    sozsayisigetir.setText(kacincisoz+" / "+toplamsoz);
		    vecizetext.setText(vecize_array.get(soruid).get("vecize").toString());
		    TEXT_kitap.setText(vecize_array.get(soruid).get("KITAP").toString());
		    ScrollView scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		    Typeface myTypeface = Typeface.createFromAsset(getAssets(), "MTCORSVA.TTF");
		    vecizetext.setTypeface(myTypeface);
		    TEXT_kitap.setTypeface(myTypeface);
		    TEXT_konu.setTypeface(myTypeface);
		    // Sola kaydirma sonraki, saga kaydirma onceki vecizeyi gosterir
		    scrollView1.setOnTouchListener(new OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		            // Only travel between down and up counts.
		            // Returning false lets the ScrollView keep scrolling.
		            switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:
		                    x = event.getX();
		                    y = event.getY();
		                    break;
		                case MotionEvent.ACTION_UP:
		                    upx = event.getX();
		                    upy = event.getY();
		                    // A finger moving left shows the next quote; moving right shows the
		                    // previous one. It has to go further sideways than up or down, and
		                    // past the touch slop, so a vertical scroll or a tap does nothing.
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
		            return false;
		    }
		});
		 
		   
		    
    		// Position 1 of AYAR_ARRAY holds the sizes in pixels, and position 2 holds the colors
    		// as decimal integer strings. These values override the sizes from the layout.
    		TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX,Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZEKITAP").toString()));
            TEXT_konu.setTextSize(TypedValue.COMPLEX_UNIT_PX,Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZEKONU").toString()));
		    vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX,Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZE").toString()));
		    vecizetext.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZE").toString()));
		    TEXT_konu.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("KONUBASLIK").toString()));
		    TEXT_kitap.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZEKITAP").toString()));
		    

			// The initial icon comes from the cached favori flag of the first quote shown;
			// favorikontrolet does the same after each move.
			String favorikontrol = vecize_array.get(soruid).get("favori").toString();
		
				ImageButton favoributon = (ImageButton) findViewById(R.id.favori);
				if(favorikontrol.equals("1"))
				  {
					favoributon.setImageResource(R.drawable.favori2);
	              }   
				  else
				   	{
				     favoributon.setImageResource(R.drawable.favori1);
				    }
           
			ImageButton paylas = (ImageButton) findViewById(R.id.paylas);
		    	paylas.setOnClickListener(new View.OnClickListener() {
		 			
		 			public void onClick(View v) {
		 				
		 				Intent share = new Intent(android.content.Intent.ACTION_SEND);
		 				share.setType("text/plain");
		 				share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Risale-i Nur'dan Vecizeler");
		 				// The shared text is the quote followed by a space and its book line,
		 				// exactly as displayed.
		 				String myShareText  = vecizetext.getText().toString()+" "+TEXT_kitap.getText().toString();
		 				share.putExtra(android.content.Intent.EXTRA_TEXT, myShareText);   

		 		        
		 		        startActivity(Intent.createChooser(share, "ORNEK SOFT SOSYAL AĞ"));
		 			}
		 		});
		    	
		    	  ImageButton favori = (ImageButton) findViewById(R.id.favori);
					favori.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) {
								ImageButton favoributon = (ImageButton) findViewById(R.id.favori);
								// The decision uses the cached map, not the database. KayitGetir
								// must reload after the update so the next click sees the new
								// value. The reload would also move soruid to a row marked
								// vecizekal "1", so the shown position is kept across it.
								int gosterilen = soruid;
								if(vecize_array.get(soruid).get("favori").toString().equals("1"))
								{
								  try
								  {
									ContentValues cv = new ContentValues();
									cv.put("favori","0");
									SQLiteDatabase db = risalenur.getWritableDatabase();
									db.update("vecizeler", cv, "id="+vecize_array.get(soruid).get("id").toString(),null);
									favoributon.setImageResource(R.drawable.favori1); 
									Toast toast = Toast.makeText(getBaseContext(), "İşaaretlilerinizden Kaldırıldı.", Toast.LENGTH_LONG);
									toast.show();
								    try{ 
								         KayitGetir();
									 }
									finally{
									
									risalenur.close();
									}
							    }
							      catch (Exception e) {

							      }
								
								}
								
								else
								{
								   try
								   {
									    
									    ContentValues cv = new ContentValues();
										cv.put("favori","1");
										SQLiteDatabase db = risalenur.getWritableDatabase();
										db.update("vecizeler", cv, "id="+vecize_array.get(soruid).get("id").toString(),null);
										favoributon.setImageResource(R.drawable.favori2); 
										Toast toast = Toast.makeText(getBaseContext(), "İşaretlilerinize Eklendi.", Toast.LENGTH_LONG);
										toast.show();
										    try{ 
									                 KayitGetir();
											 }
											finally{
											
											risalenur.close();
											}
								   }
								     catch (Exception e) {

						                  }
								
				               }
								soruid = gosterilen;
			             }
	                    });
			
			// The next and previous buttons start the same animations as a left and a right swipe,
			// so they share the listener-driven index change.
			ImageButton sonrakivecize = (ImageButton) findViewById(R.id.sonraki);
			sonrakivecize.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					vecizetext.startAnimation(animasyon_soldan_cik);
 					TEXT_kitap.startAnimation(animasyon_soldan_cik);
				}
			});
			
			
			ImageButton oncekivecize = (ImageButton) findViewById(R.id.onceki);
			oncekivecize.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					vecizetext.startAnimation(animasyon_mide_cok);
 					TEXT_kitap.startAnimation(animasyon_mide_cok);
					
				}
			});

		} 	
  
     
	
	/**
	 * Steps back with wrap-around: with 5 rows and soruid 0, soruid is set to 5 and then
	 * decremented to 4, the last quote. Any exception, such as an empty list, is swallowed.
	 */
	protected void oncekivecize() {
		try{
			
			if(soruid == 0)
		     {
				    
		    	 soruid = toplamsorusayisi;
		    	 
		    	    
		     }
			  soruid--;
			  veczeyazdir();
		    }
		 catch (Exception e) {

	        }
		
	}

	/**
	 * Steps forward with wrap-around: with 5 rows and soruid 4, soruid becomes -1 and then 0, the
	 * first quote.
	 */
	protected void sonrakivecize() {
		try{
			if(soruid == toplamsorusayisi-1)
		     {
		    	 
		    	
		    	 soruid = -1;
		    	  
		     }
			 soruid++;
		     veczeyazdir();
			
		    }
		     catch (Exception e) {
		                  }
		
		
	}

	/**
	 * Redraws the quote, book line and counter from vecize_array at soruid, then refreshes the
	 * favorite icon to match.
	 */
	protected void veczeyazdir() {
		vecizetext.setText(vecize_array.get(soruid).get("vecize").toString());
        TEXT_kitap.setText(vecize_array.get(soruid).get("KITAP").toString());
		
	    TextView sozsayisigetir = (TextView) findViewById(R.id.sozsayisi);
		    
		    
		    int kacincisozrakam=soruid+1;
		    String kacincisoz = String.valueOf(kacincisozrakam);
		    String toplamsoz = String.valueOf(toplamsorusayisi);
		    
		    sozsayisigetir.setText(kacincisoz+" / "+toplamsoz);
	
		   favorikontrolet();
		    
	}

 
   
    /**
     * Shows favori2 when the cached flag is "1" and favori1 otherwise. The flag comes from
     * vecize_array, so it is only as current as the last KayitGetir.
     */
    private void favorikontrolet() {
 			
 			try{
 			String favorikontrol = vecize_array.get(soruid).get("favori").toString();
 			   
 				ImageButton favoributon = (ImageButton) findViewById(R.id.favori);
 				if(favorikontrol.equals("1"))
 				  {
 					favoributon.setImageResource(R.drawable.favori2);
 	              }   
 				  else
 				   	 {
 				     favoributon.setImageResource(R.drawable.favori1);
 				    }
               
     		  }
 	          catch (Exception e) {

 	                   }
    
   	
}
}
