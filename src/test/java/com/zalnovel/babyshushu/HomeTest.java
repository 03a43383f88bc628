/*
 * Exercises the home screen, MainActivity, from outside. Each tile must start its screen, and the
 * slide menu must open from a title tap or a left-to-right swipe. The menu's items start the about
 * screen and a market link, show an update toast, and quit every screen still held. Touches go
 * through the activity's dispatchTouchEvent, so they pass the menu's gesture handling before
 * reaching the tiles. A fresh home is built before each test.
 */
package com.zalnovel.babyshushu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdaria.bunan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Home: the tiles, the slide menu, the options menu and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private MainActivity home;

	@Before
	public void setUp() {
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs work the screen posted during setup before any test inspects it.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void tilesOpenTheirScreens() {
		int[] tiles = { R.id.image_shuzi, R.id.image_koujue, R.id.image_suanshu, R.id.image_gongshi,
				R.id.image_yingyong };
		String[] titles = { "宝宝识数字", "宝宝口诀", "宝宝算数题", "公式", "宝宝应用题" };
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			// Each started intent is opened as a real activity and judged by its top-bar title, in
			// the same order as tiles.
			Activity screen = TestScreens.open(shadowOf(home).getNextStartedActivity());
			assertEquals(titles[i], TestScreens.title(screen));
		}
	}

	@Test
	public void slideMenuOpensAndItsItemsWork() {
		View aboutItem = menuItem("关于我们");
		// The menu rows are in the view tree from the start but hidden, so isShown stays false
		// until the title is tapped.
		assertFalse(aboutItem.isShown());
		home.findViewById(R.id.text_top_bar_title).performClick();
		assertTrue(aboutItem.isShown());

		aboutItem.performClick();
		assertEquals(AboutActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		menuItem("给个好评").performClick();
		Intent market = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.valdaria.bunan", market.getDataString());
		// checkActivities(true) makes startActivity fail for intents no activity resolves, as on a
		// device with no market. The second tap must then show the toast instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		menuItem("给个好评").performClick();
		assertEquals("没有任何市场，无法评分", ShadowToast.getTextOfLatestToast());

		menuItem("在线升级").performClick();
		assertEquals("最新版本，无需更新", ShadowToast.getTextOfLatestToast());

		home.findViewById(R.id.image_shuzi).performClick();
		Activity shuzi = TestScreens.open(shadowOf(home).getNextStartedActivity());
		// A screen that is already gone is no longer held, so 退出 doesn't reach it.
		home.findViewById(R.id.image_koujue).performClick();
		// Built from the intent and destroyed at once, so its onDestroy has already run before 退出
		// is tapped.
		Activity gone = Robolectric.buildActivity(KouJueActivity.class, shadowOf(home).getNextStartedActivity())
				.setup().destroy().get();
		menuItem("退出").performClick();
		// Home and the still-open ShuZi screen must both be finishing after 退出.
		assertTrue(home.isFinishing());
		assertTrue(shuzi.isFinishing());
		assertFalse(gone.isFinishing());
	}

	@Test
	public void swipesOpenOnlyTheLeftMenuAndATapOnTheContentClosesIt() {
		View aboutItem = menuItem("关于我们");
		View content = home.findViewById(R.id.image_koujue);
		// Positions are fractions of the decor width, so each swipe covers 70% of the screen, well
		// past ResideMenu's 50dp threshold.
		int width = home.getWindow().getDecorView().getWidth();
		int middle = home.getWindow().getDecorView().getHeight() / 2;

		// A right-to-left swipe must open nothing, since home allows only the left menu.
		touch(width * 0.8f, width * 0.1f, middle);
		assertFalse(aboutItem.isShown());
		// That swipe opened no menu, so it reached the tile under it as usual.
		shadowOf(home).clearNextStartedActivities();
		touch(width * 0.1f, width * 0.8f, middle);
		assertTrue(aboutItem.isShown());
		// A tap on the shrunk content closes the menu; neither gesture clicks a tile.
		touch(width * 0.9f, width * 0.9f, middle);
		assertFalse(aboutItem.isShown());
		assertEquals(null, shadowOf(home).getNextStartedActivity());

		// With the menu closed, a tap reaches the tiles again.
		int[] at = new int[2];
		// Read after closing, when the content is back at full size; the tap lands 5 pixels inside
		// the tile's top-left corner.
		content.getLocationInWindow(at);
		touch(at[0] + 5, at[0] + 5, at[1] + 5);
		assertEquals(KouJueActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void optionsMenuHasSettings() {
		RoboMenu menu = new RoboMenu(home);
		assertTrue(home.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.action_settings));
		// Selecting the settings item must report the event as handled.
		assertTrue(home.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}

	@Test
	public void aboutScreenShowsTheVersion() {
		home.findViewById(R.id.text_top_bar_title).performClick();
		menuItem("关于我们").performClick();
		Activity about = TestScreens.open(shadowOf(home).getNextStartedActivity());
		assertEquals("关于我们", TestScreens.title(about));
		// The line is 版本： followed by the package's versionName, which here is 1.0.
		assertEquals("版本：1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
		about.findViewById(R.id.btn_top_bar_goback).performClick();
		assertTrue(about.isFinishing());
	}

	private void touch(float fromX, float toX, float y) {
		long time = SystemClock.uptimeMillis();
		// Down, a midway move and up are 10 ms apart at one y, so only x changes and the gesture
		// counts as horizontal.
		home.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
		home.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
		home.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, y, 0));
		// Lets any menu change or started screen that the gesture posted take effect before the
		// caller checks.
		ShadowLooper.idleMainLooper();
	}

	/** The slide menu row whose title is the given text. */
	private View menuItem(String title) {
		View text = find(home.getWindow().getDecorView(), title);
		assertNotNull(title, text);
		// Returns the label's parent, so clicks land on the row itself rather than its text.
		return (View) text.getParent();
	}

	/**
	 * Depth-first search in child order; returns the first TextView whose text equals the given
	 * string, or null.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
