/*
 * Shows short toasts through one shared Toast. The first call creates it; later calls overwrite
 * its text and duration and show it again, so rapid messages replace one another instead of
 * queuing. cancelToast hides whatever is showing.
 */
package com.zalnovel.babyshushu;

import android.content.Context;
import android.widget.Toast;

public class CustomerToast {
	private static Toast customerToast;

	public static void showToast(Context context, String tips) {
		if (customerToast == null) {
			// Uses the application context because the static field outlives any one activity.
			customerToast = Toast.makeText(context.getApplicationContext(), tips, Toast.LENGTH_SHORT);
		} else {
			customerToast.setText(tips);
			customerToast.setDuration(Toast.LENGTH_SHORT);
		}
		customerToast.show();
	}

	public static void showToast(Context context, int TipsStringId) {
		if (customerToast == null) {
			customerToast = Toast.makeText(context.getApplicationContext(),
					context.getResources().getString(TipsStringId),
					Toast.LENGTH_SHORT);
		} else {
			customerToast.setText(context.getResources().getString(
					TipsStringId));
			customerToast.setDuration(Toast.LENGTH_SHORT);
		}
		customerToast.show();
	}

	public static void cancelToast() {
		if (customerToast != null) {
			customerToast.cancel();
		}
	}
}
