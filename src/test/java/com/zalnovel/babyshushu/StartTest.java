/*
 * Checks start-up end to end. The application is a BtAPP, and the package's launch intent opens
 * MainActivity. All five home tiles are shown, and the top bar's back button is GONE on home. The
 * title is only printed to the test output and not asserted.
 */
package com.zalnovel.babyshushu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valdaria.bunan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher activity that the manifest names opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensHomeScreen() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof BtAPP);
		// A null launch intent would mean the manifest gives this package no launcher activity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.valdaria.bunan");
		assertNotNull(launch);
		Activity home = TestScreens.open(launch);
		assertSame(MainActivity.class, home.getClass());
		int[] tiles = { R.id.image_shuzi, R.id.image_koujue, R.id.image_suanshu, R.id.image_gongshi,
				R.id.image_yingyong };
		for (int tile : tiles) {
			assertTrue(home.findViewById(tile).isShown());
		}
		System.out.println("Home screen opened: " + home.getClass().getName() + ", title "
				+ ((TextView) home.findViewById(R.id.text_top_bar_title)).getText());
		assertEquals(View.GONE, home.findViewById(R.id.btn_top_bar_goback).getVisibility());
	}
}
