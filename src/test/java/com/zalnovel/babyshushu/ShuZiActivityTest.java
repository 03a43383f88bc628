/*
 * Tests the number-card screen. It shows one number as digit images with an example sentence,
 * pages between 0 and 100 with left and right buttons, and reads the number aloud from mp3 assets.
 * Before each test the media player is set to record every clip it prepares, with the delay since
 * the sound button was pressed. That lets the reading order and timing be compared as one string.
 * The screen starts on 1.
 */
package com.zalnovel.babyshushu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdaria.bunan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Number cards: the digits, the example sentence, the ends, and reading aloud. */
@RunWith(RobolectricTestRunner.class)
public class ShuZiActivityTest {

	/**
	 * DIGITS[d] is the image for digit d; assertShows indexes it with each character of the
	 * expected number.
	 */
	private static final int[] DIGITS = { R.drawable.s_0, R.drawable.s_1, R.drawable.s_2, R.drawable.s_3,
			R.drawable.s_4, R.drawable.s_5, R.drawable.s_6, R.drawable.s_7, R.drawable.s_8, R.drawable.s_9 };

	private ShuZiActivity shuzi;
	/** Each clip played, as "s2.mp3@0": its asset and the milliseconds since the sound button. */
	private final List<String> played = new ArrayList<String>();
	/**
	 * clips holds the source of each s<i>.mp3 at index i, so a clip's index names its asset.
	 */
	private final List<DataSource> clips = new ArrayList<DataSource>();
	private long pressedAt;

	@Before
	public void setUp() throws Exception {
		// The host's set-up: the player identifies a clip by where it lies in the package.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
		// All eleven clips, s0 through s10, are read up front so any of them can be recognised
		// when played.
		for (int i = 0; i <= 10; i++) {
			AssetFileDescriptor clip = RuntimeEnvironment.getApplication().getAssets().openFd("s" + i + ".mp3");
			clips.add(DataSource.toDataSource(clip.getFileDescriptor(), clip.getStartOffset(), clip.getLength()));
			clip.close();
		}
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			// A source missing from the list gives index -1 and would show as s-1.mp3.
			played.add("s" + clips.indexOf(source) + ".mp3@" + (SystemClock.uptimeMillis() - pressedAt));
			// Each clip reports a 500 ms duration and no preparation delay.
			return new ShadowMediaPlayer.MediaInfo(500, 0);
		});
		shuzi = Robolectric.buildActivity(ShuZiActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void cardsMoveBetweenZeroAndAHundred() {
		// Starts on 1. Then 24 right clicks reach 25 and 25 left clicks reach 0. One more left
		// click stays at 0 with the first-page toast, and 101 right clicks from 0 stop at 100 with
		// the last-page toast.
		assertShows("1");
		click(R.id.right_button, 24);
		assertShows("25");
		click(R.id.left_button, 25);
		assertShows("0");
		click(R.id.left_button, 1);
		assertShows("0");
		assertEquals("已经到第一页了", ShadowToast.getTextOfLatestToast());
		click(R.id.right_button, 101);
		assertShows("100");
		assertEquals("已经到最后一页了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundReadsTensTenAndUnitsOneSecondApart() {
		// Readings for 1, 10, 25 and 100 make up the expected list. Times are measured from each
		// press, so 25's clips land at 0, 1000 and 2000 ms.
		sound();
		click(R.id.right_button, 9);
		sound();
		click(R.id.right_button, 15);
		// A second press drops the clips still queued from the first.
		shuzi.findViewById(R.id.sound_button).performClick();
		sound();
		click(R.id.right_button, 75);
		sound();
		assertEquals("[s1.mp3@0, s10.mp3@1000, s2.mp3@0, s10.mp3@1000, s5.mp3@2000]", played.toString());
	}

	private void sound() {
		pressedAt = SystemClock.uptimeMillis();
		shuzi.findViewById(R.id.sound_button).performClick();
		ShadowLooper.idleMainLooper();
		// Three simulated seconds give clips queued at 0, 1000 and 2000 ms time to start.
		for (int second = 0; second < 3; second++) {
			ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		}
	}

	private void click(int button, int times) {
		for (int i = 0; i < times; i++) {
			shuzi.findViewById(button).performClick();
			// Idles after each click so that click's posted work runs before the next one.
			ShadowLooper.idleMainLooper();
		}
	}

	private void assertShows(String number) {
		LinearLayout content = (LinearLayout) shuzi.findViewById(R.id.content_layout);
		// One image per digit: "25" needs exactly two children, showing s_2 then s_5.
		assertEquals(number.length(), content.getChildCount());
		for (int i = 0; i < number.length(); i++) {
			ImageView digit = (ImageView) content.getChildAt(i);
			assertEquals(DIGITS[number.charAt(i) - '0'], shadowOf(digit.getDrawable()).getCreatedFromResId());
		}
		String example = ((TextView) shuzi.findViewById(R.id.liju_textview)).getText().toString();
		// The example sentence must contain the number itself and no letter x.
		assertTrue(example, example.contains(number) && !example.contains("x"));
	}
}
