/*
 * Checks the two tabbed screens by switching to each tab in turn and paging its text with the
 * shang and xia buttons. For every tab it checks the fragment class, the first page's text, the
 * toast at the start and the text of the last page reached.
 */
package com.zalnovel.babyshushu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.valdaria.bunan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The tables (KouJue) and formulas (GongShi) screens: each tab pages through its own texts. */
@RunWith(RobolectricTestRunner.class)
public class TabScreensTest {

	@Test
	public void kouJueTabsPageThroughTheirTables() {
		FragmentActivity koujue = Robolectric.buildActivity(KouJueActivity.class).setup().get();
		// Arrays are indexed by tab: first[i] and last[i] open tab i's first and last pages, so
		// the first tab runs from "1 + 1 = 2" to "10 + 10 = 20".
		assertTabs(koujue, new Class<?>[] { JiaFaView.class, JianFaView.class, ChengFaView.class, ChuFaView.class },
				new String[] { "1 + 1 = 2", "9 - 9 = 0", "1 x 1 = 1", "1 ÷ 1 = 1" },
				new String[] { "10 + 10 = 20", "1 - 1 = 0", "9 x 9 = 81", "81 ÷ 9 = 9" });
	}

	@Test
	public void gongShiTabsPageThroughTheirFormulas() {
		FragmentActivity gongshi = Robolectric.buildActivity(GongShiActivity.class).setup().get();
		assertTabs(gongshi, new Class<?>[] { HuanSuanView.class, JiSuanView.class, ValdaRiaView.class },
				new String[] { "1、时间", "1、正方形", "1、平均数问题" },
				new String[] { "9、人民币单位换算", "10、圆锥体", "17、存款" });
	}

	/** For each tab: its fragment, its first page, the toast at each end, and its last page. */
	private static void assertTabs(FragmentActivity screen, Class<?>[] fragments, String[] first, String[] last) {
		CustomFragmentTabHost host = (CustomFragmentTabHost) screen.findViewById(R.id.fragment_tabhost);
		for (int tab = 0; tab < fragments.length; tab++) {
			host.setCurrentTab(tab);
			// Runs the fragment transaction from the tab switch before the fragment is looked up.
			ShadowLooper.idleMainLooper();
			// Fragments are tagged by one-based position, so tab 0 is found under "1".
			Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab + 1));
			assertSame(fragments[tab], fragment.getClass());
			View page = fragment.getView();
			TextView text = (TextView) page.findViewById(R.id.koujue_text);
			assertTrue(text.getText().toString().startsWith(first[tab]));
			page.findViewById(R.id.shang).performClick();
			assertEquals("已经是第一页了", ShadowToast.getTextOfLatestToast());
			String shown = "";
			// Clicks xia until the last-page toast appears, at most 20 times. Shown keeps the text
			// from before the click that raised the toast, so the two asserts below check the
			// final page and that the refused click left it unchanged.
			for (int click = 0; click < 20 && !"已经是最后一页了".equals(ShadowToast.getTextOfLatestToast()); click++) {
				shown = text.getText().toString();
				page.findViewById(R.id.xia).performClick();
			}
			assertTrue(shown, shown.startsWith(last[tab]));
			assertEquals(shown, text.getText().toString());
		}
	}
}
