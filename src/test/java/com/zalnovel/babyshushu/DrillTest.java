/*
 * Drives the drill screens through real clicks. Each of SuanShuActivity's four operation buttons
 * starts an info screen, and that screen's two level buttons start a drill; the tests check the
 * extras passed at each step. On a drill they read each printed question, reveal its answer with
 * chakan and recompute it. They also type on the ten-key grid to raise the empty-answer toast and
 * the wrong-answer dialog. The word-problem screen gets the same answer and keypad checks. Every
 * screen is opened from a captured intent through TestScreens.open, so each step runs the app's
 * own code.
 */
package com.zalnovel.babyshushu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdaria.bunan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The drills (SuanShu → SuanShuInfo → SuanShuContent) and the word problems (YingYong). */
@RunWith(RobolectricTestRunner.class)
public class DrillTest {

	/**
	 * Index op pairs OPERATIONS[op] with NAMES[op] and with the yunsuan extra op + 1, so the order
	 * of these arrays fixes the numbering.
	 */
	private static final int[] OPERATIONS = { R.id.jia, R.id.jian, R.id.cheng, R.id.chu };
	private static final String[] NAMES = { "加法", "减法", "乘法", "除法" };
	/**
	 * Level index 0 maps to type extra 1 with answers 1 to 9; index 1 maps to type 2 with answers
	 * 10 to 99.
	 */
	private static final int[] LEVELS = { R.id.leixing_1, R.id.leixing_2 };

	@Test
	public void operationAndLevelReachTheDrill() {
		Activity suanshu = Robolectric.buildActivity(SuanShuActivity.class).setup().get();
		for (int op = 0; op < OPERATIONS.length; op++) {
			suanshu.findViewById(OPERATIONS[op]).performClick();
			Intent toInfo = shadowOf(suanshu).getNextStartedActivity();
			assertEquals(NAMES[op], toInfo.getStringExtra("name"));
			assertEquals(op + 1, toInfo.getIntExtra("yunsuan", 0));
			Activity info = TestScreens.open(toInfo);
			assertEquals(NAMES[op], TestScreens.title(info));
			for (int level = 0; level < LEVELS.length; level++) {
				// For op 0 and level 1 the label is 初级加法题第二组. The same text must appear on the
				// button, in the title extra and as the drill's title.
				String label = "初级" + NAMES[op] + "题第" + (level == 0 ? "一" : "二") + "组";
				assertEquals(label, text(info, LEVELS[level]));
				info.findViewById(LEVELS[level]).performClick();
				Intent toDrill = shadowOf(info).getNextStartedActivity();
				assertEquals(label, toDrill.getStringExtra("title"));
				assertEquals(level + 1, toDrill.getIntExtra("type", 0));
				assertEquals(op + 1, toDrill.getIntExtra("yunsuan", 0));
				assertEquals(label, TestScreens.title(TestScreens.open(toDrill)));
			}
		}
	}

	@Test
	public void everyQuestionMatchesItsAnswerInTheLevelsRange() {
		// A question must be exactly two unsigned whole numbers around one of the four operators,
		// followed by ' = '. A negative operand fails the match.
		Pattern question = Pattern.compile("(\\d+) ([-+x÷]) (\\d+) = ");
		for (int op = 0; op < OPERATIONS.length; op++) {
			for (int level = 0; level < LEVELS.length; level++) {
				Activity drill = openDrill(op, level);
				// Samples 200 random questions per operation and level; each is revealed, checked,
				// then left with xiayiti.
				for (int i = 0; i < 200; i++) {
					Matcher m = question.matcher(text(drill, R.id.suanshu_text));
					assertTrue(text(drill, R.id.suanshu_text), m.matches());
					int a = Integer.parseInt(m.group(1));
					int b = Integer.parseInt(m.group(3));
					drill.findViewById(R.id.chakan).performClick();
					int answer = Integer.parseInt(text(drill, R.id.suanshu_daan));
					// Division is integer division here, so the a % b check below is what proves
					// the quotient exact; for example, 56 ÷ 7 gives 8 with remainder 0.
					int expected = "+".equals(m.group(2)) ? a + b : "-".equals(m.group(2)) ? a - b
							: "x".equals(m.group(2)) ? a * b : a / b;
					assertEquals("op " + (op + 1), expected, answer);
					// The operator's position in "+-x÷" must equal op, so the second button only
					// ever shows '-' questions.
					assertEquals(NAMES[op], "+-x÷".indexOf(m.group(2)), op);
					assertTrue(level == 0 ? answer >= 1 && answer <= 9 : answer >= 10 && answer <= 99);
					if (op == 3) {
						assertEquals(0, a % b);
					}
					drill.findViewById(R.id.xiayiti).performClick();
				}
			}
		}
	}

	@Test
	public void keypadTakesTwoDigitsAndChecksTheAnswer() {
		Activity drill = openDrill(0, 0);
		GridView keypad = (GridView) drill.findViewById(R.id.suanshu_gridview);
		assertKeypad(keypad, new int[] { R.drawable.ss_0, R.drawable.ss_1, R.drawable.ss_2, R.drawable.ss_3,
				R.drawable.ss_4, R.drawable.ss_5, R.drawable.ss_6, R.drawable.ss_7, R.drawable.ss_8, R.drawable.ss_9 });

		drill.findViewById(R.id.xiayiti).performClick();
		assertEquals("请先填写答案", ShadowToast.getTextOfLatestToast());

		// Typing 0, 3, 0, 5 must leave "30": the leading 0 is dropped and entry stops at two
		// digits, so the final 5 is ignored.
		type(keypad, "0305");
		assertEquals("30", text(drill, R.id.suanshu_daan));
		drill.findViewById(R.id.xiayiti).performClick();
		// Level 0 answers run from 1 to 9, so 30 is always wrong and the dialog must show.
		assertWrongDialog(R.drawable.cuo);

		// After a wrong answer the next key starts a new entry.
		drill.findViewById(R.id.chakan).performClick();
		// The revealed answer is a single digit at this level, so typing it yields the same text
		// only if the old 30 was replaced.
		String answer = text(drill, R.id.suanshu_daan);
		type(keypad, answer);
		assertEquals(answer, text(drill, R.id.suanshu_daan));
		drill.findViewById(R.id.xiayiti).performClick();
		// A right answer clears the field and opens no dialog; the latest dialog is still the one
		// closed above.
		assertEquals("", text(drill, R.id.suanshu_daan));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void wordProblemsMatchTheirAnswersAndCheckTheKeypad() {
		Activity yingyong = Robolectric.buildActivity(YingYongActivity.class).setup().get();
		Pattern number = Pattern.compile("-?\\d+");
		// Each of 2000 word problems must hold exactly two integers, read in order as x and y. The
		// pattern admits a minus sign, so a negative number fails the x >= 0 check rather than
		// going unread.
		for (int i = 0; i < 2000; i++) {
			Matcher m = number.matcher(text(yingyong, R.id.suanshu_text));
			assertTrue(m.find());
			int x = Integer.parseInt(m.group());
			assertTrue(m.find());
			int y = Integer.parseInt(m.group());
			assertFalse(m.find());
			yingyong.findViewById(R.id.chakan).performClick();
			int answer = Integer.parseInt(text(yingyong, R.id.suanshu_daan));
			// The keypad can't type a lone 0, so every answer is 1 or more.
			assertTrue(text(yingyong, R.id.suanshu_text), x >= 0 && y >= 0 && answer > 0
					&& (x + y == answer || x - y == answer));
			yingyong.findViewById(R.id.xiayiti).performClick();
			assertEquals("", text(yingyong, R.id.suanshu_daan));
		}

		GridView keypad = (GridView) yingyong.findViewById(R.id.suanshu_gridview);
		assertKeypad(keypad, new int[] { R.drawable.a_0, R.drawable.a_1, R.drawable.a_2, R.drawable.a_3,
				R.drawable.a_4, R.drawable.a_5, R.drawable.a_6, R.drawable.a_7, R.drawable.a_8, R.drawable.a_9 });
		yingyong.findViewById(R.id.chakan).performClick();
		// Types 2 when the answer is 1 and 1 otherwise, so the single digit entered is always
		// wrong.
		type(keypad, "1".equals(text(yingyong, R.id.suanshu_daan)) ? "2" : "1");
		yingyong.findViewById(R.id.xiayiti).performClick();
		// The word-problem dialog shows cuo_1 where the drill shows cuo.
		assertWrongDialog(R.drawable.cuo_1);
	}

	/** Opens the drill for an operation and level through the app's own screens. */
	private static Activity openDrill(int op, int level) {
		Activity suanshu = Robolectric.buildActivity(SuanShuActivity.class).setup().get();
		suanshu.findViewById(OPERATIONS[op]).performClick();
		Activity info = TestScreens.open(shadowOf(suanshu).getNextStartedActivity());
		info.findViewById(LEVELS[level]).performClick();
		return TestScreens.open(shadowOf(info).getNextStartedActivity());
	}

	/** All ten keys show, each with its digit's image. */
	private static void assertKeypad(GridView keypad, int[] images) {
		// GridView creates children only for the rows it lays out, so ten children means every key
		// row fits.
		assertEquals(10, keypad.getChildCount());
		for (int digit = 0; digit < 10; digit++) {
			ImageView key = (ImageView) keypad.getChildAt(digit);
			assertEquals(images[digit], shadowOf(key.getDrawable()).getCreatedFromResId());
		}
	}

	private static void type(GridView keypad, String digits) {
		for (char digit : digits.toCharArray()) {
			// The conversion digit - '0' turns '7' into 7, which serves as both child index and
			// position. Keys must therefore sit in order 0 to 9, as assertKeypad checks. The id
			// argument is passed as 0.
			keypad.performItemClick(keypad.getChildAt(digit - '0'), digit - '0', 0);
		}
	}

	/** The wrong-answer dialog shows the given image, and a tap on it closes it. */
	private static void assertWrongDialog(int image) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		Button duicuo = (Button) dialog.findViewById(R.id.duicuo);
		assertEquals(image, shadowOf(duicuo.getBackground()).getCreatedFromResId());
		// Tapping ii must close the dialog, so a later wrong answer has to show it again.
		dialog.findViewById(R.id.ii).performClick();
		assertFalse(dialog.isShowing());
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
