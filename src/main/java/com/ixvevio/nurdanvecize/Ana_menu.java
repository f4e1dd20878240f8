package com.ixvevio.nurdanvecize;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Main menu: holds the risalemenu fragment and opens the search, the colour and size settings
 * and the widget interval screens. Back goes to the home screen through the fragment.
 */
public class Ana_menu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ana_menu);
		ekranAc(R.id.arama, ARAMA.class);
		ekranAc(R.id.renk_ayar, Renk_Ayar.class);
		ekranAc(R.id.widget_ayar, widgetayar.class);
	}

	private void ekranAc(int buttonId, final Class<?> ekran) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Ana_menu.this, ekran));
			}
		});
	}

	@Override
	public void onBackPressed() {
		((risalemenu) getFragmentManager().findFragmentById(R.id.menu)).onBackPressed();
	}
}
