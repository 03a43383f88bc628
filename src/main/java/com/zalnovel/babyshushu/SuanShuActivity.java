/*
 * Shows the arithmetic menu. It has four buttons, one per operation, and each opens
 * SuanShuInfoActivity with an integer code in the "yunsuan" extra (1 addition, 2 subtraction, 3
 * multiplication, 4 division) and a display name in "name". The activity registers itself with
 * BtAPP's instance on creation and removes itself on destroy. It reports page start and page end
 * to MobclickAgent on resume and on pause.
 */
package com.zalnovel.babyshushu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valdaria.bunan.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 宝宝算数题
 */
public class SuanShuActivity extends Activity {
	private Button jia, jian, cheng, chu;
	// 上下文
	private Context context;
	/**
	 * Reused for each launch; it only holds the most recently built intent.
	 */
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suanshu_view);
		BtAPP.getInstance().addActivity(this);
		context = this;
		// 初始化控件
		viewInit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page end and pause are reported here so that each page start sent in onResume is matched
		// by an end when the screen leaves the foreground.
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
		BtAPP.getInstance().removeActivity(this);
	}

	/**
	 * 初始化控件
	 * 
	 */
	private void viewInit() {
		// 设置标题
		TextView title = (TextView) findViewById(R.id.text_top_bar_title);
		title.setText("宝宝算数题");
		// 设置跳转
		ImageButton btn_top_bar_goback = (ImageButton) findViewById(R.id.btn_top_bar_goback);
		btn_top_bar_goback.setVisibility(View.VISIBLE);
		btn_top_bar_goback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes only this screen and returns to the activity that launched it.
				finish();

			}
		});
		jia = (Button) findViewById(R.id.jia);
		jian = (Button) findViewById(R.id.jian);
		cheng = (Button) findViewById(R.id.cheng);
		chu = (Button) findViewById(R.id.chu);
		// 设置点击事件
		jia.setOnClickListener(onClickListener);
		jian.setOnClickListener(onClickListener);
		cheng.setOnClickListener(onClickListener);
		chu.setOnClickListener(onClickListener);

	}

	/**
	 * One listener serves all four buttons and picks the operation from the clicked view's id.
	 * SuanShuInfoActivity reads the yunsuan code it sends and forwards it to
	 * SuanShuContentActivity, where it chooses how questions are built. A view id that matches
	 * none of the cases does nothing.
	 */
	private OnClickListener onClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.jia:
				intent = new Intent(context, SuanShuInfoActivity.class);
				intent.putExtra("yunsuan", 1);
				intent.putExtra("name", "加法");
				context.startActivity(intent);
				break;
			case R.id.jian:
				intent = new Intent(context, SuanShuInfoActivity.class);
				intent.putExtra("name", "减法");
				intent.putExtra("yunsuan", 2);
				context.startActivity(intent);
				break;
			case R.id.cheng:
				intent = new Intent(context, SuanShuInfoActivity.class);
				intent.putExtra("name", "乘法");
				intent.putExtra("yunsuan", 3);
				context.startActivity(intent);
				break;
			case R.id.chu:
				intent = new Intent(context, SuanShuInfoActivity.class);
				intent.putExtra("name", "除法");
				intent.putExtra("yunsuan", 4);
				context.startActivity(intent);
				break;
			}
		}
	};

}
