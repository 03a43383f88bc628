/*
 * Shows the two question groups for one operation, between the operation menu and the practice
 * screen. The title and both button labels are built from the "name" extra. Each button opens
 * SuanShuContentActivity with its own label as "title", difficulty "type" 1 or 2, and the
 * "yunsuan" code copied from the intent that opened this screen. Registration with BtAPP and the
 * MobclickAgent page reporting follow the same lifecycle pattern as the menu screen.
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
 * 算数类型
 */
public class SuanShuInfoActivity extends Activity {
	// 上下文
	private Context context;
	Intent intent;
	private Button leixing_1, leixing_2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suanshu_info_view);
		BtAPP.getInstance().addActivity(this);
		context = this;
		// 初始化控件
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
		BtAPP.getInstance().removeActivity(this);
	}

	/**
	 * 初始化控件
	 * 
	 */
	private void viewInit() {
		// 设置标题
		TextView title = (TextView) findViewById(R.id.text_top_bar_title);
		title.setText(getIntent().getStringExtra("name"));
		// 设置跳转
		ImageButton btn_top_bar_goback = (ImageButton) findViewById(R.id.btn_top_bar_goback);
		btn_top_bar_goback.setVisibility(View.VISIBLE);
		btn_top_bar_goback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		leixing_1 = (Button) findViewById(R.id.leixing_1);
		// Both labels put the name between the same prefix and a group suffix. Each label is also
		// the text SuanShuContentActivity later shows as its title.
		leixing_1.setText("初级"+getIntent().getStringExtra("name")+"题第一组");
		leixing_1.setOnClickListener(onClickListener);
		leixing_2 = (Button) findViewById(R.id.leixing_2);
		leixing_2.setText("初级"+getIntent().getStringExtra("name")+"题第二组");
		leixing_2.setOnClickListener(onClickListener);

	}

	private OnClickListener onClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.leixing_1:
				intent = new Intent(context, SuanShuContentActivity.class);
				intent.putExtra("title", leixing_1.getText().toString());
				intent.putExtra("type", 1);
				// getIntent() returns this activity's own launching intent, so the yunsuan code
				// passes through unchanged. If the code was absent, 0 is forwarded, and the
				// practice screen then builds no question.
				intent.putExtra("yunsuan", getIntent().getIntExtra("yunsuan", 0));
				context.startActivity(intent);
				break;
			case R.id.leixing_2:
				intent = new Intent(context, SuanShuContentActivity.class);
				intent.putExtra("title", leixing_2.getText().toString());
				intent.putExtra("yunsuan", getIntent().getIntExtra("yunsuan", 0));
				// Type 2 selects the two-digit-result variants in getTiMu.
				intent.putExtra("type", 2);
				context.startActivity(intent);
				break;
			}
		}
	};
}
