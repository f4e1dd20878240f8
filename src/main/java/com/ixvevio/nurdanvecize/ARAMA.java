/*
 * Searches the sayings table for a typed word and shows the matches one at a time. It also lets
 * the user step through them, mark favorites, change text size and share the shown saying.
 * KayitGetir fills vecize_array with the rows that match aranacakkelime and sets toplamsorusayisi
 * to their count. soruid is the index into that list. veczeyazdir draws the row at soruid, the "n
 * / total" counter and, through favorikontrolet, the favorite icon. Next and previous are driven
 * by animations: the outgoing animation's start listener moves soruid, and its end listener plays
 * the incoming animation.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ARAMA extends Activity {
	/**
	 * One map per matching row of vecizeler, keyed id, favori, vecize and KITAP. KayitGetir
	 * replaces the whole list on each call, and soruid indexes into it.
	 */
	ArrayList<HashMap<String, Object>> vecize_array = new ArrayList<HashMap<String, Object>>();
	private Veritabani risalenur;
	private String[] SELECT = { "id", "vecize", "favori","vecizekal" };

	/**
	 * Rows of YAZI_AYARLARI in query order. onCreate reads index 1 as text sizes and index 2 as
	 * colors, so the table needs at least three rows.
	 */
	ArrayList<HashMap<String, Object>> AYAR_ARRAY = new ArrayList<HashMap<String, Object>>();
	/**
	 * Zero-based index of the saying on screen; the counter shows soruid + 1.
	 */
	int soruid;
	/**
	 * Row count of the last KayitGetir call, so it always equals vecize_array's size after that
	 * call.
	 */
	int toplamsorusayisi;
	/**
	 * Search term, matched anywhere inside a saying; empty until a dialog sets it.
	 */
	String aranacakkelime = "";
	TextView vecizetext;
	Animation animasyon_midden_gel,animasyon_mide_cok,animasyon_soldan_cik,animasyon_sagdan_gir;
	TextView TEXT_kitap;
	TextView TEXT_konu;
	
	
	/**
	 * The term is bound as a query argument between % signs, so "sabır" matches any saying that
	 * contains it. The term is never spliced into the SQL, though % or _ typed by the user still
	 * act as LIKE wildcards. The counter is reset first, so a search with no rows leaves it at 0,
	 * which is what both dialogs check.
	 */
	private Cursor KayitGetir() {
		toplamsorusayisi = 0;
		SQLiteDatabase db = risalenur.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"SELECT * FROM vecizeler WHERE vecize like ?",
				new String[] { "%" + aranacakkelime + "%" });
		vecize_array.removeAll(vecize_array);
		vecize_array = new ArrayList<HashMap<String, Object>>();
		while (cursor.moveToNext()) {

			HashMap<String, Object> map = new HashMap<String, Object>();
			// Counted per row, which keeps toplamsorusayisi equal to vecize_array.size().
			toplamsorusayisi++;
			map.put("id", cursor.getString(cursor.getColumnIndex("id")));
			map.put("favori",
					cursor.getString(cursor.getColumnIndex("favori")));
			map.put("vecize",
					cursor.getString(cursor.getColumnIndex("vecize")));

			map.put("KITAP", cursor.getString(cursor.getColumnIndex("KITAP")));

			vecize_array.add(map);

		}
		cursor.close();
		return cursor;
	}
	
	
	/**
	 * Loads every display-settings row into AYAR_ARRAY; its values stay strings until onCreate
	 * parses them as ints.
	 */
	private Cursor AYARLAR() {
		SQLiteDatabase db = risalenur.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM YAZI_AYARLARI", null);
		AYAR_ARRAY.removeAll(AYAR_ARRAY);
		AYAR_ARRAY = new ArrayList<HashMap<String, Object>>();
		while (cursor.moveToNext()) {

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("KONUBASLIK",
					cursor.getString(cursor.getColumnIndex("KONUBASLIK")));
			map.put("VECIZEKITAP",
					cursor.getString(cursor.getColumnIndex("VECIZEKITAP")));
			map.put("VECIZE",
					cursor.getString(cursor.getColumnIndex("VECIZE")));
			map.put("VECIZEKONU",
					cursor.getString(cursor.getColumnIndex("VECIZEKONU")));
			AYAR_ARRAY.add(map);
		}
		cursor.close();
		return cursor;
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, which is why this
		// comes ahead of the layout.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.vecizearama);

		// Each load is wrapped in try/finally so the helper is closed afterwards; later
		// getReadableDatabase or getWritableDatabase calls open it again.
		risalenur = new Veritabani(this);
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

		
		animasyon_mide_cok =  AnimationUtils.loadAnimation(this, R.anim.shrink_to_middle);  
		animasyon_midden_gel = AnimationUtils.loadAnimation(this, R.anim.grow_from_middle);
		animasyon_soldan_cik = AnimationUtils.loadAnimation(this, R.anim.left_out);
		animasyon_sagdan_gir = AnimationUtils.loadAnimation(this, R.anim.right_in);
		// "Next" loads the following saying as soon as the slide-out starts; when it ends, the
		// grow animation brings both views back in.
		animasyon_soldan_cik.setAnimationListener(new Animation.AnimationListener() {  
			public void onAnimationStart(Animation animation) {  
			sonrakivecize();
			}  
			public void onAnimationEnd(Animation animation) {  
				TEXT_kitap.startAnimation(animasyon_midden_gel);
				vecizetext.startAnimation(animasyon_midden_gel);
			}  
			public void onAnimationRepeat(Animation animation) {  
			}  
			});   
		
		// "Previous" uses the shrink animation: the earlier saying loads at its start, and both
		// views slide in from the right at its end.
		animasyon_mide_cok.setAnimationListener(new Animation.AnimationListener() {  
			public void onAnimationStart(Animation animation) {  
				oncekivecize();
				}  
			public void onAnimationEnd(Animation animation) {  
				TEXT_kitap.startAnimation(animasyon_sagdan_gir);
				vecizetext.startAnimation(animasyon_sagdan_gir);
				}  
				public void onAnimationRepeat(Animation animation) {  
				}  
				});   

		
		
		
		// These listeners read vecizetext and TEXT_kitap only when tapped, and those fields are
		// assigned further down in onCreate before any tap can happen.
		Button  button_byt=(Button) findViewById(R.id.button_byt);
		Button  button_kct=(Button) findViewById(R.id.button_kct);
		
		 button_byt.setOnClickListener(new OnClickListener() {
    	    	
				public void onClick(View v) {
					
					// COMPLEX_UNIT_PX is the unit getTextSize() returns, so each tap adds exactly
					// 2px, e.g. 30 to 32.
					vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX,vecizetext.getTextSize()+2);
					TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX,TEXT_kitap.getTextSize()+2);
					ContentValues cv = new ContentValues();
					// Sizes are stored as whole-pixel strings, cut down by the int cast, so the
					// Integer.parseInt used on load can read them back.
					cv.put("VECIZE",String.valueOf((int) vecizetext.getTextSize()));
					cv.put("VECIZEKITAP",String.valueOf((int) TEXT_kitap.getTextSize()));
	                 SQLiteDatabase db = risalenur.getWritableDatabase();
					db.update("YAZI_AYARLARI",cv,"ID=2", null);
					
				}
			});
		    

		 
		 button_kct.setOnClickListener(new OnClickListener() {
	    	    
				public void onClick(View v) {
					// Mirrors the larger-text button with a 2px step down, e.g. 32 to 30, and
					// saves the same two columns.
					vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX,vecizetext.getTextSize()-2);
					TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX,TEXT_kitap.getTextSize()-2);
					ContentValues cv = new ContentValues();
					cv.put("VECIZE",String.valueOf((int) vecizetext.getTextSize()));
					cv.put("VECIZEKITAP",String.valueOf((int) TEXT_kitap.getTextSize()));
	                 SQLiteDatabase db = risalenur.getWritableDatabase();
					db.update("YAZI_AYARLARI",cv,"ID=2", null);
	    				
					
				}
			});
		    
		 
		 
		  vecizetext = (TextView) findViewById(R.id.vecizetext);
          TEXT_kitap = (TextView) findViewById(R.id.TEXTBASLIK);
          TEXT_konu = (TextView) findViewById(R.id.Konu);
		
		
          //YAZIYAAYARLARI ÇAĞIR.
          TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZEKITAP").toString()));
     	  TEXT_konu.setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZEKONU").toString()));
     	  vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZE").toString()));
     	  // Colors are stored as ARGB integers in decimal text; opaque colors have the alpha bits
     	  // set, so they parse as negative ints.
     	  vecizetext.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZE").toString()));
     	  TEXT_konu.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("KONUBASLIK").toString()));  
     	  TEXT_kitap.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZEKITAP").toString()));
         
     	  ScrollView scrollView1=(ScrollView) findViewById(R.id.scrollView1); 
          // The font is read from the app's assets folder and used for all three text views.
          Typeface myTypeface = Typeface.createFromAsset(getAssets(), "MTCORSVA.TTF");
          vecizetext.setTypeface(myTypeface);
          TEXT_kitap.setTypeface(myTypeface);
          TEXT_konu.setTypeface(myTypeface);
          
      	  scrollView1.setOnTouchListener(new View.OnTouchListener() {
			  public boolean onTouch(View v, MotionEvent event) {
              // swipe left: next, swipe right: previous
              switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                        // Only the press position is kept here; the swipe decision waits for
                        // ACTION_UP.
                        x = event.getX();
                        y = event.getY();
                        break;
                case MotionEvent.ACTION_UP:
                        upx = event.getX();
                        upy = event.getY();

                        // A swipe has to go further sideways than up or down, and past the touch
                        // slop, so a vertical scroll or a tap does not change the saying.
                        float esik = Math.max(Math.abs(upy - y), ViewConfiguration.get(v.getContext()).getScaledTouchSlop());
                        // Leftward swipe means next. Example: down at x=400 and up at x=250, with
                        // 20px of vertical travel and a slop of 24, gives 150 > 24, so the next
                        // saying slides in.
                        if (x - upx > esik){
                        	vecizetext.startAnimation(animasyon_soldan_cik);
                        	TEXT_kitap.startAnimation(animasyon_soldan_cik);
                        }
                        	
                        	

                        // Rightward swipe by the same threshold means previous.
                        if (upx - x > esik){
                        	vecizetext.startAnimation(animasyon_mide_cok);
                        	TEXT_kitap.startAnimation(animasyon_mide_cok);
                        }
                        	

                        break;

                default:
                        break;

              }
			// Returning false leaves the event to the ScrollView, so vertical scrolling still
			// works under the swipe detection.
			return false;

			}
    });
              
   
    
           
    	
    	  
    	//ALERT FOR SEARCH DIALOGUE
    		final ImageButton favoributon = (ImageButton) findViewById(R.id.favori);
    		// The search prompt opens at once when the activity starts, so nothing appears until a
    		// term is entered.
    		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ARAMA.this);
    		alertDialog.setTitle("Aranacak kelimeyi yazınız ");

    		final EditText vecizearamatext = new EditText(this);
    		alertDialog.setView(vecizearamatext);
    		alertDialog.setPositiveButton("Tamam",
    				new DialogInterface.OnClickListener() {
    					public void onClick(DialogInterface dialog, int whichButton) {
    						// An empty entry in this first dialog shows a toast and closes the
    						// activity.
    						if (vecizearamatext.getText().toString().equals("")) {
    							Toast.makeText(getBaseContext(),
    									"Lütfen aranacak vecizeyi giriniz..",
    									Toast.LENGTH_LONG).show();
    							finish();
    						} else {
    							aranacakkelime = vecizearamatext.getText().toString();

    							try { 
    								KayitGetir();
    							} finally {
    								risalenur.close();
    							}
    							// No match also ends the activity, after a 200 ms pause on the UI
    							// thread.
    							if (toplamsorusayisi == 0) {
    								try {
    									Thread.sleep(200);
    									finish();
    									Toast.makeText(getBaseContext(),
    											"Vecizelerde aradığınız kelime bulunamadı..", Toast.LENGTH_LONG)
    											.show();
    								} catch (InterruptedException e) {
    									e.printStackTrace();
    								}
    								
    							} else {
    								// Picks a random starting match in [0, total). With 5 matches,
    								// soruid is 0 to 4 and the counter shows 1 to 5.
    								Random myRandom = new Random();
    								int myNum = myRandom.nextInt(toplamsorusayisi);
    								soruid = myNum;
    								TextView vecizetext = (TextView) findViewById(R.id.vecizetext);

    								TextView sozsayisigetir = (TextView) findViewById(R.id.sozsayisi);
    								int kacincisozrakam = soruid + 1;
    								String kacincisoz = String.valueOf(kacincisozrakam);
    								String toplamsoz = String.valueOf(toplamsorusayisi);
    								sozsayisigetir.setText(kacincisoz + " / "+ toplamsoz);

    								vecizetext.setText(vecize_array.get(soruid).get("vecize").toString());

    								TEXT_kitap.setText(vecize_array.get(soruid).get("KITAP").toString());
    								if (vecize_array.get(soruid).get("favori").toString().equals("1")) {
    									favoributon.setImageResource(R.drawable.favori2);

    								} else {
    									favoributon.setImageResource(R.drawable.favori1);
    								}

    							}
    							
    							
    						}
    					}

    				});
    		// Cancelling this first dialog closes the activity, whereas ara's cancel only
    		// dismisses its dialog.
    		alertDialog.setNegativeButton("İptal",
    				new DialogInterface.OnClickListener() {
    					public void onClick(DialogInterface dialog, int whichButton) {
    						finish();
    					}
    				});

    		alertDialog.show();
    		
    		
    		
    		
    		
        	ImageButton favori = (ImageButton) findViewById(R.id.favori);
    		
    		// Flips the favori column between "0" and "1" for the shown row's id and swaps the
    		// icon. KayitGetir is then run again so that vecize_array carries the new flag for the
    		// next tap.
    		favori.setOnClickListener(new OnClickListener() {
    			public void onClick(View v) {
    				ImageButton favoributon = (ImageButton) findViewById(R.id.favori);

    				if (vecize_array.get(soruid).get("favori").toString().equals("1")) {

    					try{

    						ContentValues cv = new ContentValues();
    						cv.put("favori", "0");
    						SQLiteDatabase db = risalenur.getWritableDatabase();
    						db.update("vecizeler", cv,
    								"id=" + vecize_array.get(soruid).get("id").toString(), null);
    						favoributon.setImageResource(R.drawable.favori1);

    						Toast.makeText(getBaseContext(),
    								"İşaretlilerinizden Kaldırıldı.", Toast.LENGTH_LONG)
    								.show();

    						try {
    							KayitGetir();
    						} finally {
    							risalenur.close();
    						}
    					}catch (Exception e) {
    						
    					}  


    				} else {

    					try{
    					ContentValues cv = new ContentValues();
    					cv.put("favori", "1");
    					SQLiteDatabase db = risalenur.getWritableDatabase();
    					db.update("vecizeler", cv,
    							"id=" + vecize_array.get(soruid).get("id").toString(), null);
    					favoributon.setImageResource(R.drawable.favori2);
    					Toast.makeText(getBaseContext(), "İşaretlilerinize Eklendi.",
    							Toast.LENGTH_LONG).show();

    					try {
    						KayitGetir();
    					} finally {
    						risalenur.close();
    					}
    } catch (Exception e) {
						
					}  				}

    			}
    		});
            
    		
    		// Plays the same slide-out as a left swipe, and its listener advances the index.
    		ImageButton sonrakivecize = (ImageButton) findViewById(R.id.sonraki);
    		
    		sonrakivecize.setOnClickListener(new OnClickListener() {
    			public void onClick(View v) {
    				
    				vecizetext.startAnimation(animasyon_soldan_cik);
    				TEXT_kitap.startAnimation(animasyon_soldan_cik);
    			}
    		});
    
       	 // Plays the same shrink as a right swipe, and its listener steps back.
       	 ImageButton oncekivecize = (ImageButton) findViewById(R.id.onceki);
    		
    		oncekivecize.setOnClickListener(new OnClickListener() {
    			public void onClick(View v) {
    				
    				vecizetext.startAnimation(animasyon_mide_cok);
    				TEXT_kitap.startAnimation(animasyon_mide_cok);
    			}
    		});
    		
    		
    		
    		
    		
    		
    		
       	 ImageButton aramavecize = (ImageButton) findViewById(R.id.searcvecize);
  		
       	aramavecize.setOnClickListener(new OnClickListener() {
  			public void onClick(View v) {
  				
  				ara();
  			}
  		});

       	 
       	// Shares the saying text followed by its book name as plain text through the system
       	// chooser.
       	ImageButton paylas = (ImageButton) findViewById(R.id.paylas);

 		paylas.setOnClickListener(new OnClickListener() {
 			public void onClick(View v) {

 				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
 				shareIntent.setType("text/plain");
 				shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Risale-i Nur'dan Vecizeler");
 				String shareMessage = vecizetext.getText().toString()+" "+TEXT_kitap.getText().toString();

 				shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
 				startActivity(Intent.createChooser(shareIntent,"ORNEK SOFT SOSYAL AĞ"));

 			}
 		});
       	 
       	 
    		
    }  
    /**
     * Search dialog for a new term while the activity is open. An empty entry still closes the
     * activity, but no match keeps the previous results, and cancel only dismisses the dialog.
     */
    protected void ara() {

    	TextView view = (TextView) findViewById(R.id.vecizetext);
		//ALERT FOR SEARCH DIALOGUE
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ARAMA.this);
		alertDialog.setTitle("Aranacak kelimeyi yazınız ");

		final EditText vecizearamatext = new EditText(this);
		alertDialog.setView(vecizearamatext);
		alertDialog.setPositiveButton("Tamam",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						if (vecizearamatext.getText().toString().equals("")) {
							Toast.makeText(getBaseContext(),
									"Lütfen aranacak vecizeyi giriniz..",
									Toast.LENGTH_LONG).show();
							finish();
						} else {
							// Kept so the previous term's results can be reloaded when the new
							// term finds nothing.
							String oncekiKelime = aranacakkelime;
							aranacakkelime = vecizearamatext.getText().toString();

							try { 
								KayitGetir();
							} finally {
								risalenur.close();
							}
							if (toplamsorusayisi == 0) {
								try {
									Thread.sleep(200);
									Toast.makeText(getBaseContext(),
											"Vecizelerde aradadığınız kelime bulunamadı..", Toast.LENGTH_LONG)
											.show();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								// The last search's saying stays on screen, so its results are
								// loaded again for the buttons to act on.
								aranacakkelime = oncekiKelime;
								try {
									KayitGetir();
								} finally {
									risalenur.close();
								}
								
							} else {
								// Same random pick as the first search, e.g. 8 matches give soruid
								// 0 to 7.
								Random myRandom = new Random();
								int myNum = myRandom.nextInt(toplamsorusayisi);
								soruid = myNum;
								TextView vecizetext = (TextView) findViewById(R.id.vecizetext);

								TextView sozsayisigetir = (TextView) findViewById(R.id.sozsayisi);
								int kacincisozrakam = soruid + 1;
								String kacincisoz = String.valueOf(kacincisozrakam);
								String toplamsoz = String.valueOf(toplamsorusayisi);
								sozsayisigetir.setText(kacincisoz + " / "+ toplamsoz);

								vecizetext.setText(vecize_array.get(soruid).get("vecize").toString());		

								TEXT_kitap.setText(vecize_array.get(soruid).get("KITAP").toString());
								String favorikontrol = vecize_array.get(soruid).get("favori").toString();
								ImageButton favoributon = (ImageButton) findViewById(R.id.favori);
								if (favorikontrol.equals("1")) {
									favoributon.setImageResource(R.drawable.favori2);

								} else {
									favoributon.setImageResource(R.drawable.favori1);
								}

							}
							
							
						}
					}

				});
		alertDialog.setNegativeButton("İptal",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						
						dialog.cancel();
					}
				});

		alertDialog.show();
		
    	
    	
    	
    }
    
    
	/**
	 * Touch-down and touch-up coordinates shared by the swipe listener's two cases.
	 */
	float x, y, upx, upy;
	/**
	 * Wraps from the first match to the last: with 5 matches, soruid 0 becomes 5 and then 4. With
	 * no matches the index goes to -1, and the exception from get is swallowed.
	 */
	protected void oncekivecize() {
		try{
			
			if(soruid==0)
				soruid=toplamsorusayisi;
			
			soruid--;
			
			veczeyazdir();
		}catch(Exception e){
			
		}
		
		}

	/**
	 * Wraps from the last match to the first: with 5 matches, soruid 4 becomes -1 and then 0.
	 */
	protected void sonrakivecize() {
		try{
			if(soruid==toplamsorusayisi-1)
				soruid=-1; 
			
			soruid++;
			
			
			veczeyazdir();

			
		}catch(Exception e){
			
		}
		

	}	

		
   
	/**
	 * Draws the row at soruid and the counter, e.g. "3 / 5" for soruid 2, then syncs the favorite
	 * icon. Both stepping methods end here.
	 */
	protected void veczeyazdir() {
		TextView vecizetext = (TextView) findViewById(R.id.vecizetext);

		vecizetext.setText(vecize_array.get(soruid).get("vecize").toString());		
		TEXT_kitap.setText(vecize_array.get(soruid).get("KITAP").toString());

		TextView sozsayisigetir = (TextView) findViewById(R.id.sozsayisi);
		int kacincisozrakam =soruid+1;
		String kacincisoz=String.valueOf(kacincisozrakam);
		String toplamsoz=String.valueOf(toplamsorusayisi);
		sozsayisigetir.setText(kacincisoz+" / "+toplamsoz);

		
		favorikontrolet();
	}

	/**
	 * A favori value of "1" shows the favori2 image and anything else shows favori1; a missing row
	 * is ignored.
	 */
	private void favorikontrolet() {
		try{
		String favorikontrol = vecize_array.get(soruid).get("favori").toString();
		ImageButton favoributon = (ImageButton) findViewById(R.id.favori);
		if (favorikontrol.equals("1")) {
			favoributon.setImageResource(R.drawable.favori2);

		} else {
			favoributon.setImageResource(R.drawable.favori1);
		}
		}catch (Exception e) {
			
		}  


	}

	

		
	
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
	
		super.onBackPressed();
		finish();

	}
}
