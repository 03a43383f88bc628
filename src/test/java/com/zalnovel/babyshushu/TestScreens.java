package com.zalnovel.babyshushu;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valdaria.bunan.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Opens the screens that the app's own intents name. */
final class TestScreens {

	private TestScreens() {
	}

	static Activity open(Intent intent) {
		assertNotNull("no screen was started", intent);
		try {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// Paused and resumed once, so the screen's analytics calls run too.
			Activity activity = Robolectric.buildActivity(screen, intent).setup().pause().resume().get();
			ShadowLooper.idleMainLooper();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.text_top_bar_title)).getText().toString();
	}
}
