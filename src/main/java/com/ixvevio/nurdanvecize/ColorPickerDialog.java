/*
 * Builds an RGB colour picker as an AlertDialog around the color_picker layout. The constructor
 * seeds the three sliders from the initial colour. One shared slider listener then recomputes renk
 * and repaints the new-colour swatch on every change, so renk matches the sliders by the time a
 * button is pressed. The caller builds the dialog and calls show, and gets the result only through
 * the listener.
 */
package com.ixvevio.nurdanvecize;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

/**
 * Colour picker that Renk_Ayar opens: red, green and blue sliders set the new colour, shown
 * beside the old one. OK hands the opaque colour to onOk; cancel calls onCancel.
 */
public class ColorPickerDialog {

	/**
	 * Callbacks the two dialog buttons invoke. The dialog keeps no colour of its own beyond renk.
	 */
	public interface OnColorPickerListener {
		void onOk(ColorPickerDialog dialog, int color);

		void onCancel(ColorPickerDialog dialog);
	}

	/**
	 * Public so callers can reach the old-colour swatch. It is painted once with the initial
	 * colour and never changed here.
	 */
	public View viewOldColor;
	private final AlertDialog dialog;
	/**
	 * Current slider colour, always rebuilt with Color.rgb, so its alpha is 255.
	 */
	private int renk;

	public ColorPickerDialog(Context context, int initialColor, final OnColorPickerListener listener) {
		View view = LayoutInflater.from(context).inflate(R.layout.color_picker, null);
		viewOldColor = view.findViewById(R.id.color_old);
		viewOldColor.setBackgroundColor(initialColor);
		final View viewNewColor = view.findViewById(R.id.color_new);
		final SeekBar red = (SeekBar) view.findViewById(R.id.seek_red);
		final SeekBar green = (SeekBar) view.findViewById(R.id.seek_green);
		final SeekBar blue = (SeekBar) view.findViewById(R.id.seek_blue);
		// Only the RGB channels of initialColor reach the sliders and its alpha is dropped. These
		// calls fire no listener, since the listener is attached further down.
		red.setProgress(Color.red(initialColor));
		green.setProgress(Color.green(initialColor));
		blue.setProgress(Color.blue(initialColor));
		// Read back from the sliders rather than copied from initialColor, so a translucent
		// initial colour becomes opaque: 0x80FF0000 gives 0xFFFF0000.
		renk = Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
		viewNewColor.setBackgroundColor(renk);
		// One listener serves all three sliders and reads all three each time, so it does not
		// matter which slider moved.
		SeekBar.OnSeekBarChangeListener degisim = new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				renk = Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
				viewNewColor.setBackgroundColor(renk);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		};
		red.setOnSeekBarChangeListener(degisim);
		green.setOnSeekBarChangeListener(degisim);
		blue.setOnSeekBarChangeListener(degisim);

		dialog = new AlertDialog.Builder(context).setView(view)
				.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						// Passes the latest renk, so pressing OK without moving a slider returns
						// the opaque initial colour.
						listener.onOk(ColorPickerDialog.this, renk);
					}
				})
				.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						// Cancel reports no colour, and renk is simply left behind.
						listener.onCancel(ColorPickerDialog.this);
					}
				}).create();
	}

	public void show() {
		dialog.show();
	}
}
