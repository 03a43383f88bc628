/*
 * Checks the app-wide helpers on their own. These are BtAPP's network test and dip-to-pixel
 * conversion, CustomerToast's single reused toast, and how CustomFragmentTabHost places a tab's
 * title against its image under each layout rule. The application object is the one Robolectric
 * builds from the manifest, cast to BtAPP. The tab test takes a real host from a built
 * KouJueActivity and adds one tab per rule.
 */
package com.zalnovel.babyshushu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valdaria.bunan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** BtAPP, CustomerToast and CustomFragmentTabHost, which every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

	private final BtAPP app = (BtAPP) RuntimeEnvironment.getApplication();

	@Test
	public void netConnectedOnlyWithAnAvailableNetwork() {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Three cases: no active network, one present but disconnected, and one connected; only
		// the last may report true.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(app.isNetConnected());
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
		assertFalse(app.isNetConnected());
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(app.isNetConnected());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void dip2pxRoundsForTheIntCast() {
		// At xhdpi the density is 2, so 50 dp gives 100 px and 10.3 dp gives 20.6, which must come
		// back as 21. dip2px therefore has to round, not truncate, before the cast.
		assertEquals(100, (int) app.dip2px(app, 50));
		assertEquals(21, (int) app.dip2px(app, 10.3f));
	}

	@Test
	public void oneToastIsReusedForTextAndStringIds() {
		CustomerToast.showToast(app, "请先填写答案");
		Toast toast = ShadowToast.getLatestToast();
		// Showing a string id after a text must reuse the same Toast object with its text
		// replaced.
		CustomerToast.showToast(app, R.string.app_name);
		assertSame(toast, ShadowToast.getLatestToast());
		assertEquals(app.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
		// Cancelling goes to the shared toast, so the one captured above must report cancelled.
		CustomerToast.cancelToast();
		assertTrue(shadowOf(toast).isCancelled());
	}

	@Test
	public void tabTitleStandsAgainstItsImageByTheLayoutRule() {
		int[] rules = { CustomFragmentTabHost.LAYOUT_RULE_UP, CustomFragmentTabHost.LAYOUT_RULE_DOWN,
				CustomFragmentTabHost.LAYOUT_RULE_LEFT, CustomFragmentTabHost.LAYOUT_RULE_RIGHT };
		CustomFragmentTabHost host = (CustomFragmentTabHost) Robolectric.buildActivity(KouJueActivity.class).setup()
				.get().findViewById(R.id.fragment_tabhost);
		for (int rule : rules) {
			host.setLayoutRule(rule);
			TabhostModel model = new TabhostModel();
			model.setTitle("rule " + rule);
			model.setDrawable(R.drawable.jiafa_bg);
			model.setNowClass(JiaFaView.class);
			host.addAllTab(Collections.singletonList(model));

			// The tab is fetched by tag, and addAllTab takes that tag from the model's title.
			View tab = shadowOf(shadowOf(host).getSpecByTag("rule " + rule)).getIndicatorAsView();
			int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			// Measured unconstrained and laid out at its own size, so positions come from the
			// tab's own layout alone.
			tab.measure(unspecified, unspecified);
			tab.layout(0, 0, tab.getMeasuredWidth(), tab.getMeasuredHeight());
			// Ids 1 and 2 must be the image and the title inside each tab, sharing one parent.
			View image = tab.findViewById(1);
			View title = tab.findViewById(2);
			assertSame(image.getParent(), title.getParent());
			String where = "rule " + rule;
			assertEquals(where, ((TextView) title).getText().toString());
			// UP puts the image above the title, and DOWN, LEFT and RIGHT mirror that; edges may
			// touch but must not overlap.
			if (rule == CustomFragmentTabHost.LAYOUT_RULE_UP) {
				assertTrue(where, title.getTop() >= image.getBottom());
			} else if (rule == CustomFragmentTabHost.LAYOUT_RULE_DOWN) {
				assertTrue(where, image.getTop() >= title.getBottom());
			} else if (rule == CustomFragmentTabHost.LAYOUT_RULE_LEFT) {
				assertTrue(where, title.getLeft() >= image.getRight());
			} else {
				assertTrue(where, image.getLeft() >= title.getRight());
			}
		}
	}
}
