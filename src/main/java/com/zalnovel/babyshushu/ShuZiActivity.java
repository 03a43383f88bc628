/*
 * Shows a counting page for the numbers 0 to 100, starting at 1. The current number, kept in
 * shuzi, is drawn as one image per digit above a randomly chosen example sentence, and it can be
 * read aloud from MP3 assets. Clicks go to onClickListener, which checks the bounds and posts
 * messages to handler. The handler changes shuzi and redraws through getLianjiImage, or plays one
 * clip through prepareAndPlay. A two-digit number is read as up to three clips queued one second
 * apart, all sharing one MediaPlayer, and onDestroy clears that queue before releasing the player.
 */
package com.zalnovel.babyshushu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdaria.bunan.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

public class ShuZiActivity extends Activity {

	private TextView liju_textview;
	private ImageButton sound_button, left_button, right_button;
	private LinearLayout content_layout;
	private AssetManager assetManager;
	private MediaPlayer mediaPlayer;
	private LayoutInflater layoutInflater;

	/**
	 * Current number, kept within 0..100 because both arrow buttons check the bound before posting
	 * a change.
	 */
	private int shuzi = 0;
	/**
	 * Pixel unit for the digit images, taken from dip2px for 10; set in viewInit before any image
	 * is built.
	 */
	private int distance;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shuzi_view);
		BtAPP.getInstance().addActivity(this);
		layoutInflater = LayoutInflater.from(this);
		// Kept for toasts and dip2px, which need a Context.
		context = this;
		viewInit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending messages are dropped before release, so a delayed clip message cannot reach
		// prepareAndPlay on a released player.
		handler.removeCallbacksAndMessages(null);
		mediaPlayer.release();
		BtAPP.getInstance().removeActivity(this);
	}

	private void viewInit() {
		distance = (int) BtAPP.getInstance().dip2px(context, 10);
		mediaPlayer = new MediaPlayer();
		assetManager = getAssets();
		((TextView) findViewById(R.id.text_top_bar_title)).setText("宝宝识数字");
		ImageButton btn_top_bar_goback = (ImageButton) findViewById(R.id.btn_top_bar_goback);
		btn_top_bar_goback.setVisibility(View.VISIBLE);
		btn_top_bar_goback
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ShuZiActivity.this.finish();
					}
				});
		content_layout = (LinearLayout) findViewById(R.id.content_layout);
		liju_textview = (TextView) findViewById(R.id.liju_textview);
		sound_button = (ImageButton) findViewById(R.id.sound_button);
		left_button = (ImageButton) findViewById(R.id.left_button);
		right_button = (ImageButton) findViewById(R.id.right_button);
		sound_button.setOnClickListener(onClickListener);
		left_button.setOnClickListener(onClickListener);
		right_button.setOnClickListener(onClickListener);
		// The simulated click steps shuzi from 0 to 1, so the page opens already showing 1 and a
		// sentence.
		right_button.performClick();
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.sound_button:
				// Dropping queued what=3 messages stops the rest of an earlier reading from mixing
				// with the new one.
				handler.removeMessages(3);
				getSound(shuzi + "");
				break;

			case R.id.left_button:
				if (shuzi <= 0) {
					CustomerToast.showToast(context, "已经到第一页了");
				} else {
					handler.sendEmptyMessage(2);
				}
				break;

			case R.id.right_button:
				if (shuzi >= 100) {
					CustomerToast.showToast(context, "已经到最后一页了");
				} else {
					handler.sendEmptyMessage(1);
				}
				break;
			}
		}
	};

	/**
	 * The handler is built in a field initializer on the UI thread, so every message runs on the
	 * main looper. Because dispatchMessage is overridden, each message is routed only by what: 1
	 * steps forward, 2 steps back, and 3 plays clip arg1.
	 */
	private Handler handler = new Handler() {

		@SuppressLint("HandlerLeak")
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 1:
				shuzi++;
				getLianjiImage(shuzi + "");
				break;

			case 2:
				shuzi--;
				getLianjiImage(shuzi + "");
				break;

			case 3:
				prepareAndPlay(msg.arg1);
				break;
			}
		}
	};

	/**
	 * The index equals the digit shown, so lianJiImages[7] is the image for 7.
	 */
	private int[] lianJiImages = { R.drawable.s_0, R.drawable.s_1,
			R.drawable.s_2, R.drawable.s_3, R.drawable.s_4, R.drawable.s_5,
			R.drawable.s_6, R.drawable.s_7, R.drawable.s_8, R.drawable.s_9 };
	/**
	 * Indices 0 to 9 are the digit clips, and index 10 is the clip getSound queues for the tens
	 * word.
	 */
	private String[] musics = { "s0.mp3", "s1.mp3", "s2.mp3", "s3.mp3",
			"s4.mp3", "s5.mp3", "s6.mp3", "s7.mp3", "s8.mp3", "s9.mp3",
			"s10.mp3" };
	/**
	 * Each template holds one x, which getLianjiImage replaces with the number's digits.
	 */
	private String[] contents = { "我有x个西瓜", "我有x个西瓜", "我还剩x元钱", "爸爸给我x快蛋糕",
			"我只剩下x元压岁钱了", "我今天捡到了x个贝壳", "我一天说了x句话", "水果店有x斤苹果",
			"奶奶今天掉了x根头发", "小明今年领了x多小红花" };

	private void getLianjiImage(String lianji) {
		content_layout.removeAllViews();
		// Each digit is 7 by 9 distance units, so a distance of 20 px gives 140 by 180 px. One
		// params object is shared by every image in the row.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				7 * distance, 9 * distance);
		int size = lianji.length();
		for (int i = 0; i < size; i++) {
			// Each character becomes one digit, so "42" yields 4 and then 2, giving two images
			// left to right.
			int num = Integer.parseInt(lianji.charAt(i) + "");
			ImageView imageView = (ImageView) layoutInflater.inflate(
					R.layout.shuzi_item, null);
			imageView.setLayoutParams(layoutParams);
			switch (num) {
			case 0:
				imageView.setImageResource(lianJiImages[0]);
				break;

			case 1:
				imageView.setImageResource(lianJiImages[1]);
				break;

			case 2:
				imageView.setImageResource(lianJiImages[2]);
				break;

			case 3:
				imageView.setImageResource(lianJiImages[3]);
				break;

			case 4:
				imageView.setImageResource(lianJiImages[4]);
				break;

			case 5:
				imageView.setImageResource(lianJiImages[5]);
				break;

			case 6:
				imageView.setImageResource(lianJiImages[6]);
				break;

			case 7:
				imageView.setImageResource(lianJiImages[7]);
				break;

			case 8:
				imageView.setImageResource(lianJiImages[8]);
				break;

			case 9:
				imageView.setImageResource(lianJiImages[9]);
				break;
			}
			content_layout.addView(imageView);
		}
		// Math.random is in [0,1), so the cast gives 0..9, one of the ten templates.
		int suiji = (int) (Math.random() * 10);
		liju_textview.setText(contents[suiji].replace("x", lianji));
	}

	private void getSound(String lianji) {
		int size = lianji.length();
		// A single digit plays its clip at once, through the same queue as longer readings.
		if (size == 1) {
			int j = Integer.parseInt(lianji.charAt(0) + "");
			Message message = new Message();
			message.what = 3;
			message.arg1 = j;
			handler.sendMessageDelayed(message, 0);
		} else if (size == 2) {
			// 两位数：十位（为1时不读）、“十”、个位（为0时不读）依次播放
			int j = Integer.parseInt(lianji.charAt(0) + "");
			Message message = new Message();
			message.what = 3;
			message.arg1 = j;
			// For "37", 3 plays at 0 ms, the tens clip at 1000 ms and 7 at 2000 ms. For "15", the
			// reading starts with the tens clip at 1000 ms. For "10", only the tens clip plays.
			if (j != 1) {
				handler.sendMessage(message);
			}
			Message tenMessage = new Message();
			tenMessage.what = 3;
			tenMessage.arg1 = 10;
			handler.sendMessageDelayed(tenMessage, 1 * 1000);

			int m = Integer.parseInt(lianji.charAt(1) + "");
			if (m != 0) {
				Message unitMessage = new Message();
				unitMessage.what = 3;
				unitMessage.arg1 = m;
				handler.sendMessageDelayed(unitMessage, 2 * 1000);
			}
		}
	}

	protected void prepareAndPlay(int i) {
		try {
			AssetFileDescriptor assetFileDescriptor = assetManager
					.openFd(musics[i]);
			// reset returns the reused player to idle, which setDataSource requires after an
			// earlier clip.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
					assetFileDescriptor.getStartOffset(),
					assetFileDescriptor.getLength());
			// The descriptor may be closed once setDataSource has returned, because the player
			// holds its own reference.
			assetFileDescriptor.close();
			// prepare blocks the UI thread until the clip is ready. An IOException from any step
			// is only logged, so the clip is skipped.
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
