/*
 * Shows the quotes flagged widget=1 in the vecizeler table one at a time, with the book name, a
 * position counter, a favourite icon, and share and navigation controls. onCreate loads the quote
 * rows into vecize_array and the YAZI_AYARLARI rows into AYAR_ARRAY, then styles and fills the
 * views from them. soruid is the index of the entry on screen: the next and previous paths both
 * change it and then redraw through veczeyazdir. Buttons, menu items and left or right swipes
 * write back to the database, sending text sizes to YAZI_AYARLARI and the favori flag and
 * vecizekal marker to vecizeler.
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
import android.os.StrictMode;
import android.util.TypedValue;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class vecizelerwidget extends Activity {
	String 			UzunIslemSonucu,vecizekal,senaryo;		
	private Veritabani 	risalenur;
	
	/**
	 * One map per quote row, in query order, holding the id, favori, vecize and KITAP columns as
	 * strings. soruid indexes this list and toplamsorusayisi holds its size.
	 */
	ArrayList<HashMap<String, Object>> vecize_array=new ArrayList<HashMap<String, Object>>();
	/**
	 * One map per YAZI_AYARLARI row, in query order. onCreate reads sizes from index 1 and colors
	 * from index 2, so the table needs at least three rows.
	 */
	ArrayList<HashMap<String, Object>> AYAR_ARRAY=new ArrayList<HashMap<String, Object>>();
	

	/**
	 * Rebuilds vecize_array and toplamsorusayisi from the rows with widget=1. The returned cursor
	 * is already closed, so callers use only the list and the count.
	 */
	private Cursor KayitGetir()
	{
		toplamsorusayisi=0;
		SQLiteDatabase db = risalenur.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM vecizeler where widget=1", null );
		
		vecize_array.removeAll(vecize_array);
		vecize_array=new ArrayList<HashMap<String, Object>>();
		while(c.moveToNext())
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			toplamsorusayisi++;
			map.put("id",c.getString(c.getColumnIndex("id")));
			map.put("favori",c.getString(c.getColumnIndex("favori")));
			map.put("vecize",c.getString(c.getColumnIndex("vecize")));
			map.put("KITAP",c.getString(c.getColumnIndex("KITAP")));
			
			vecize_array.add(map);
		}
		c.close();
		return c;
	}

	/**
	 * Rebuilds AYAR_ARRAY from every YAZI_AYARLARI row and returns the cursor already closed, in
	 * the same way as KayitGetir.
	 */
	private Cursor AYARLAR()
	{
		SQLiteDatabase db = risalenur.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM YAZI_AYARLARI", null );
		
		AYAR_ARRAY.removeAll(AYAR_ARRAY);
		AYAR_ARRAY=new ArrayList<HashMap<String, Object>>();
		while(c.moveToNext())
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("KONUBASLIK",c.getString(c.getColumnIndex("KONUBASLIK")));
			map.put("VECIZEKITAP",c.getString(c.getColumnIndex("VECIZEKITAP")));
			map.put("VECIZE",c.getString(c.getColumnIndex("VECIZE")));
			map.put("VECIZEKONU",c.getString(c.getColumnIndex("VECIZEKONU")));
			AYAR_ARRAY.add(map);
		}
		c.close();
		return c;
	}
	int soruid,toplamsorusayisi ;
	TextView TEXT_kitap;
	TextView TEXT_konu;
	TextView vecizetext;
    @Override
    @SuppressLint("NewApi") @TargetApi(Build.VERSION_CODES.GINGERBREAD) 
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Window features must be requested before setContentView adds content, so this call and
    	// the fullscreen flags come first.
    	this.requestWindowFeature( Window.FEATURE_NO_TITLE);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView(R.layout.vecizeler);
    	if (android.os.Build.VERSION.SDK_INT > 10) 
    	{
    	       // On API 11 and above, the main-thread policy allows all operations, so the
    	       // database reads and writes in this activity's UI callbacks are not flagged.
    	       StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    	       StrictMode.setThreadPolicy(policy);
    	   }
    	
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
    	Button button_byt= (Button) findViewById(R.id.button_byt);
    	Button button_kct= (Button) findViewById(R.id.button_kct);
    	
    	// This handler and the next read vecizetext and TEXT_kitap, which are only assigned
    	// further down. That works because no click can arrive before onCreate returns.
    	button_byt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// getTextSize returns pixels and setTextSize is given pixels, so each tap adds
				// exactly 2 px. For example, 30 px becomes 32 px and "32" is stored. The truncated
				// sizes of the quote and the book name are saved to the row with ID=2.
				vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX,vecizetext.getTextSize()+2);
				TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX,TEXT_kitap.getTextSize()+2);
				ContentValues cv1 = new ContentValues();
				cv1.put("VECIZE", String.valueOf((int)vecizetext.getTextSize()));
				cv1.put("VECIZEKITAP", String.valueOf((int)TEXT_kitap.getTextSize()));

				SQLiteDatabase vr = risalenur.getWritableDatabase();
				vr.update("YAZI_AYARLARI", cv1, "ID=2", null);
			}
		});
    	 button_kct.setOnClickListener(new View.OnClickListener() {
    		 public void onClick(View v) {
    			 	vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX,vecizetext.getTextSize()-2);
    			 	TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX,TEXT_kitap.getTextSize()-2);
    			 	ContentValues cv1 = new ContentValues();
    			 	cv1.put("VECIZE", String.valueOf((int)vecizetext.getTextSize()));
    			 	cv1.put("VECIZEKITAP", String.valueOf((int)TEXT_kitap.getTextSize()));

    			 	SQLiteDatabase vr = risalenur.getWritableDatabase();
    			 	vr.update("YAZI_AYARLARI", cv1, "ID=2", null);
    		 }
    	 });
     
    	vecizetext = (TextView)findViewById(R.id.vecizetext);
    	TEXT_kitap = (TextView)findViewById(R.id.TEXTBASLIK);
    	TEXT_konu = (TextView)findViewById(R.id.Konu);
    	
    	// row 1 of YAZI_AYARLARI holds the text sizes, row 2 the text colors
    	TEXT_kitap.setTextSize(TypedValue.COMPLEX_UNIT_PX,Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZEKITAP").toString()));
    	TEXT_konu.setTextSize(TypedValue.COMPLEX_UNIT_PX,Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZEKONU").toString()));
    	vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX,Integer.parseInt(AYAR_ARRAY.get(1).get("VECIZE").toString()));
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "MTCORSVA.TTF");
        vecizetext.setTypeface(myTypeface);
        TEXT_kitap.setTypeface(myTypeface);
        TEXT_konu.setTypeface(myTypeface);
		
        TextView sozsayisigetir = (TextView)findViewById(R.id.sozsayisi);
		// soruid starts at 0, so with 12 quotes the counter first reads "1 / 12".
		String kacincisoz=String.valueOf(soruid+1);
		String toplamsoz=String.valueOf(toplamsorusayisi);
		
        sozsayisigetir.setText(kacincisoz+" / "+toplamsoz);
        // The first quote is shown directly. If no row has widget=1, get(0) throws here.
        vecizetext.setText(vecize_array.get(0).get("vecize").toString());
        TEXT_kitap.setText(vecize_array.get(0).get("KITAP").toString());
        // setTextColor takes a packed color int, so the stored strings must parse as signed
        // decimal ints.
        vecizetext.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZE").toString()));
        TEXT_konu.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("KONUBASLIK").toString()));
    	TEXT_kitap.setTextColor(Integer.parseInt(AYAR_ARRAY.get(2).get("VECIZEKITAP").toString()));
		vecizetext.setText(vecize_array.get(0).get("vecize").toString());
        TEXT_kitap.setText(vecize_array.get(0).get("KITAP").toString());
        
        String favorikontrol=vecize_array.get(0).get("favori").toString();
        
    	ImageButton favoributon = (ImageButton)findViewById(R.id.favori);
    	if(favorikontrol.equals("1"))
	  	{
    		favoributon.setImageResource(R.drawable.favori2);
	  	}
    	else
    	{
    		favoributon.setImageResource(R.drawable.favori1);
    	}
		ImageButton paylas = (ImageButton) findViewById(R.id.paylas);
    	paylas.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
	    		Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Risale-i Nur'dan Vecizeler");
                // Shares the quote and the book name joined with no separator between them.
                String shareMessage=vecizetext.getText().toString()+TEXT_kitap.getText().toString();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(shareIntent, "ORNEKSOFT SOSYAL AĞ"));
			}
		});
    	
		ImageButton favori = (ImageButton)findViewById(R.id.favori);
    	favori.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ImageButton favoributon = (ImageButton)findViewById(R.id.favori);
				
				// Toggles the favori column of the current row between "0" and "1", then swaps the
				// icon to match.
				if(vecize_array.get(soruid).get("favori").toString().equals("1"))
				{
					try {
						
						ContentValues cv = new ContentValues();
						cv.put("favori", "0");
						SQLiteDatabase vr = risalenur.getWritableDatabase();
						vr.update("vecizeler", cv, "id="+vecize_array.get(soruid).get("id").toString(), null);
						favoributon.setImageResource(R.drawable.favori1);
						Toast.makeText(getBaseContext(), "İşaretlilerden Kaldırıldı.", Toast.LENGTH_LONG).show();
						
						// Reloading keeps the cached favori value in step with the table. Without
						// it, the next tap would read the old value and write it again. The update
						// leaves the widget column unchanged, so the reloaded list keeps its order
						// and soruid still points at the same quote. Any exception, including a
						// failed update, is swallowed.
						try {
							KayitGetir();
						} finally {
							risalenur.close();
						}
					} catch (Exception e) 
					{
					}
				}
				else
				{
					try {
						ContentValues cv = new ContentValues();
						cv.put("favori", "1");
						SQLiteDatabase vr = risalenur.getWritableDatabase();
						vr.update("vecizeler", cv, "id="+vecize_array.get(soruid).get("id").toString(), null);
						favoributon.setImageResource(R.drawable.favori2);
						Toast.makeText(getBaseContext(), "İşaretlilere Eklendi.", Toast.LENGTH_LONG).show();
						try {
							KayitGetir();
						} finally {
							risalenur.close();
						}
					} catch (Exception e) 
					{
					}
				}
			}
		});
    	
    	ImageButton sonrakivecize = (ImageButton) findViewById(R.id.sonraki);
    	sonrakivecize.setOnClickListener(new OnClickListener() {
			public void onClick(View v) 
			{
				sonrakivecize();
			}
		});
    	
    	ImageButton oncekivecize = (ImageButton) findViewById(R.id.onceki);
    	oncekivecize.setOnClickListener(new OnClickListener() 
    	{
			public void onClick(View v) 
			{
				oncekivecize();
			}
		});
		ImageButton anasayfa = (ImageButton) findViewById(R.id.anasayfa);
		anasayfa.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent("android.intent.action.risalemenu"));
				finish();
			}

		});
	
    }

	/**
	 * Steps back one entry and redraws. It then clears vecizekal on every row and sets it to 1 on
	 * the quote now shown, so after a successful step only that quote's row carries the marker.
	 * Example with 5 entries: soruid 0 becomes 5, then 4, the last entry.
	 */
	protected void oncekivecize() {
    	try {
    	        // wrap around to the last entry
    	        if(soruid==0)soruid=toplamsorusayisi;

    	        soruid--;
    	        // The view is updated before the writes, so if a write throws, the new quote stays
    	        // on screen and the exception is swallowed.
    	        veczeyazdir();
    	
				ContentValues cv1 = new ContentValues();
				cv1.put("vecizekal", "0");
				SQLiteDatabase vr1 = risalenur.getWritableDatabase();
				vr1.update("vecizeler", cv1, null, null);

    	        ContentValues cv = new ContentValues();
                cv.put("vecizekal", "1");
                SQLiteDatabase vr = risalenur.getWritableDatabase();
                vr.update("vecizeler", cv, "id="+vecize_array.get(soruid).get("id").toString(), null);
                
           
    	} catch (Exception e) {
    	}
	}

	/**
	 * Same marker handling as oncekivecize, but moving forward. Example with 5 entries: soruid 4
	 * becomes -1, then 0.
	 */
	protected void sonrakivecize() {
    	try {
		    	// wrap around to the first entry
		    	if(soruid==toplamsorusayisi-1)soruid=-1;
		    	soruid++;
		    	
		    	veczeyazdir();
			

				ContentValues cv1 = new ContentValues();
				cv1.put("vecizekal", "0");
				SQLiteDatabase vr1 = risalenur.getWritableDatabase();
				vr1.update("vecizeler", cv1, null, null);

		    	ContentValues cv2 = new ContentValues();
                cv2.put("vecizekal", "1");
                SQLiteDatabase vr2 = risalenur.getWritableDatabase();
                vr2.update("vecizeler", cv2, "id="+vecize_array.get(soruid).get("id").toString(), null);
				
    	    
			} catch (Exception e) {
			}

	}

	/**
	 * Redraws the quote, book name, counter and favourite icon for soruid. The local vecizetext
	 * looks up the same view that the field holds.
	 */
	protected void veczeyazdir() {
		TextView vecizetext = (TextView)findViewById(R.id.vecizetext);
		vecizetext.setText(vecize_array.get(soruid).get("vecize").toString());
		TEXT_kitap.setText(vecize_array.get(soruid).get("KITAP").toString());
		
        TextView sozsayisigetir = (TextView)findViewById(R.id.sozsayisi);
		
		String kacincisoz=String.valueOf(soruid+1);
		String toplamsoz=String.valueOf(toplamsorusayisi);
		sozsayisigetir.setText(kacincisoz+" / "+toplamsoz);	
		favorikontrolet();
	}

	/**
	 * Picks favori2 when the current row's favori is "1" and favori1 otherwise. Any lookup failure
	 * leaves the icon unchanged.
	 */
	private void favorikontrolet() {
		try {
			String favorikontrol;
			favorikontrol=vecize_array.get(soruid).get("favori").toString();
			
			ImageButton favoributon = (ImageButton)findViewById(R.id.favori);
			if(favorikontrol.equals("1"))
		  	{
				favoributon.setImageResource(R.drawable.favori2);
		  	}
			else
			{
				favoributon.setImageResource(R.drawable.favori1);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Touch coordinates: x and y are taken on ACTION_DOWN, upx and upy on ACTION_UP.
	 */
	float x, y, upx, upy;
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
	   switch (event.getAction())
	    {
	      case MotionEvent.ACTION_DOWN:
	              x = event.getX();
	               y = event.getY();
	              break;
	      case MotionEvent.ACTION_UP:
	              upx = event.getX();
	              upy = event.getY();
	              // swipe left shows the next entry, swipe right the previous one; a tap or a mostly
	              // vertical move, within the touch slop or the vertical distance, does nothing
	              float esik = Math.max(Math.abs(upy - y), ViewConfiguration.get(this).getScaledTouchSlop());
	              // Example: down at x=300 and up at x=100 with a 20 px vertical move and a slop
	              // below 20 gives esik=20. Since 200 > 20, the next entry is shown.
	              if (x - upx > esik)
	              {
	            	  sonrakivecize();
	              }       
	              if (upx - x > esik)
	              {     
	            	  oncekivecize();
	              }
	      break;
	    }
	    return super.onTouchEvent(event);
	}

	@SuppressLint("NewApi") 
	public String getText() {
		return null;
	}
	
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		MenuInflater menuinf = getMenuInflater();
		menuinf.inflate(R.menu.yazi, menu);
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Unlike the buttons, the menu items resize only the quote text and persist only the
		// VECIZE size.
		case R.id.yazi_buyut:
	
			vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX,vecizetext.getTextSize()+2);
			ContentValues cv = new ContentValues();
			cv.put("VECIZE", String.valueOf((int)vecizetext.getTextSize()));
			SQLiteDatabase vr = risalenur.getWritableDatabase();
			vr.update("YAZI_AYARLARI", cv, "ID=2", null);
	
			return true;
		case R.id.yazi_kucult:
	
			vecizetext.setTextSize(TypedValue.COMPLEX_UNIT_PX,vecizetext.getTextSize()-2);
			ContentValues cv1 = new ContentValues();
			cv1.put("VECIZE", String.valueOf((int)vecizetext.getTextSize()));
			SQLiteDatabase vr1 = risalenur.getWritableDatabase();
			vr1.update("YAZI_AYARLARI", cv1, "ID=2", null);
	
			return true;	
		case R.id.yazi_paylas:
	
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Risale-i Nur'dan Vecizeler");
            String shareMessage="";
            String secilenMetin=getText();
            if(secilenMetin==null || secilenMetin.equals(""))
            {
            	shareMessage=vecizetext.getText().toString()+TEXT_kitap.getText().toString();
            }
            else
            {
            	shareMessage=secilenMetin;
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "ORNEKSOFT SOSYAL AĞ"));
			return true;		
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
