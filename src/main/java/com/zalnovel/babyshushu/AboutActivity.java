/*
 * Shows the about screen: a top bar titled 关于我们 with a back button that finishes the activity, and
 * a version line built from the app's own package info. The activity adds itself to BtAPP on
 * create and removes itself on destroy. It reports page start and end to MobclickAgent as it
 * resumes and pauses, so each visible span is paired.
 */
package com.zalnovel.babyshushu;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valdaria.bunan.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于我们：应用图标和版本号
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Paired with removeActivity in onDestroy, so BtAPP holds this screen only while it
		// exists.
		BtAPP.getInstance().addActivity(this);
		viewInit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page end is reported before the session pause, the reverse of the order in onResume.
		MobclickAgent.onPageEnd(getClass().getName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BtAPP.getInstance().removeActivity(this);
	}

	private void viewInit() {
		((TextView) findViewById(R.id.text_top_bar_title)).setText("关于我们");
		ImageButton btn_top_bar_goback = (ImageButton) findViewById(R.id.btn_top_bar_goback);
		btn_top_bar_goback.setVisibility(View.VISIBLE);
		btn_top_bar_goback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView about_version = (TextView) findViewById(R.id.about_version);
		try {
			// 版本号取自本应用的PackageInfo
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			about_version.setText("版本：" + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
