/*
 * Stand-in for the AndroidResideMenu library's ResideMenuItem (com.special.ResideMenu), which no
 * package registry serves. Written from MainActivity's calls: a menu row with an icon and a title.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResideMenuItem extends LinearLayout {

	public ResideMenuItem(Context context, int icon, String title) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		if (icon != 0) {
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(icon);
			addView(imageView);
		}
		TextView textView = new TextView(context);
		textView.setText(title);
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(18);
		textView.setPadding(padding, 0, 0, 0);
		addView(textView);
	}
}
