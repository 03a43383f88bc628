/*
 * Home screen: five image tiles each start a separate activity, and a left-side ResideMenu offers
 * about, rating, update and exit entries. Every touch passes through the ResideMenu so it can
 * handle swipes, and tapping the title also opens the menu. Clicks go through two listeners.
 * onClickListener picks by view id for the tiles and the title. menuClickListener compares the
 * clicked object against the stored menu items. The shared intent field holds whichever intent was
 * built last. Like the other screens, it registers with BtAPP and reports to MobclickAgent.
 */
package com.zalnovel.babyshushu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdaria.bunan.R;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends FragmentActivity {

	private Context context;

	/**
	 * Created in initView from onCreate. dispatchTouchEvent depends on it, so it must exist before
	 * any touch arrives.
	 */
	private ResideMenu resideMenu;

	private ResideMenuItem itemGuanyu;// 关于我们
	private ResideMenuItem itemHaopin;// 给个好评
	private ResideMenuItem itemShengji;// 在线升级
	private ResideMenuItem itemTuichu;// 退出

	private TextView text_top_bar_title;
	/**
	 * Reused by both listeners; it holds only the most recently built intent.
	 */
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		BtAPP.getInstance().addActivity(this);
		context = this;
		initView();
	}

	@Override
	protected void onPause() {
		super.onPause();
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

	private void initView() {
		/**
		 * 启动滑动菜单
		 */
		resideMenu = new ResideMenu(this);
		resideMenu.setBackground(R.drawable.mai_bg);
		resideMenu.attachToActivity(this);
		resideMenu.setScaleValue(0.6f);
		// Right-side swipes are disabled. Every item is added on the left, which is also the side
		// openMenu targets.
		resideMenu.setDirectionDisable(ResideMenu.DIRECTION_RIGHT);

		itemGuanyu = new ResideMenuItem(this, 0, "关于我们");
		itemHaopin = new ResideMenuItem(this, 0, "给个好评");
		itemShengji = new ResideMenuItem(this, 0, "在线升级");
		itemTuichu = new ResideMenuItem(this, 0, "退出");

		resideMenu.addMenuItem(itemGuanyu, ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(itemHaopin, ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(itemShengji, ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(itemTuichu, ResideMenu.DIRECTION_LEFT);

		// These items use a separate listener that checks object identity, since no ids are
		// assigned to them here.
		itemGuanyu.setOnClickListener(menuClickListener);
		itemHaopin.setOnClickListener(menuClickListener);
		itemShengji.setOnClickListener(menuClickListener);
		itemTuichu.setOnClickListener(menuClickListener);

		text_top_bar_title = (TextView) findViewById(R.id.text_top_bar_title);
		// The title shares the tile listener, which opens the menu on the text_top_bar_title id.
		text_top_bar_title.setOnClickListener(onClickListener);

		ImageView image_shuzi = (ImageView) this.findViewById(R.id.image_shuzi);
		ImageView image_koujue = (ImageView) this
				.findViewById(R.id.image_koujue);
		ImageView image_suanshu = (ImageView) this
				.findViewById(R.id.image_suanshu);
		ImageView image_gongshi = (ImageView) this
				.findViewById(R.id.image_gongshi);
		ImageView image_yingyong = (ImageView) this
				.findViewById(R.id.image_yingyong);
		image_shuzi.setOnClickListener(onClickListener);
		image_koujue.setOnClickListener(onClickListener);
		image_suanshu.setOnClickListener(onClickListener);
		image_gongshi.setOnClickListener(onClickListener);
		image_yingyong.setOnClickListener(onClickListener);
	}

	/**
	 * Sends every touch to resideMenu instead of super, so the menu sees swipe gestures. Whether
	 * the tiles and buttons get touches depends on that call.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return resideMenu.dispatchTouchEvent(ev);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Any id not listed below is ignored.
			int id = v.getId();
			switch (id) {
			case R.id.text_top_bar_title:
				resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
				break;
			case R.id.image_shuzi:
				intent = new Intent(context, ShuZiActivity.class);
				context.startActivity(intent);
				break;
			case R.id.image_suanshu:
				intent = new Intent(context, SuanShuActivity.class);
				context.startActivity(intent);
				break;
			case R.id.image_koujue:
				intent = new Intent(context, KouJueActivity.class);
				context.startActivity(intent);
				break;
			case R.id.image_gongshi:
				intent = new Intent(context, GongShiActivity.class);
				context.startActivity(intent);
				break;
			case R.id.image_yingyong:
				intent = new Intent(context, YingYongActivity.class);
				context.startActivity(intent);
				break;
			}
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true shows the menu inflated from R.menu.main.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed with no further action.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * 点击事件
	 */
	private View.OnClickListener menuClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == itemGuanyu) {
				intent = new Intent(context, AboutActivity.class);
				context.startActivity(intent);

			} else if (v == itemHaopin) {
				// Starting the market URI throws ActivityNotFoundException when no app can handle
				// it. That case is caught and reported with a toast.
				try {
					Uri uri = Uri.parse("market://details?id="
							+ context.getPackageName());
					intent = new Intent(Intent.ACTION_VIEW, uri);
					// NEW_TASK starts the store app in its own task.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					CustomerToast.showToast(context, "没有任何市场，无法评分");
				}
			} else if (v == itemShengji) {
				// Shows a fixed message only; nothing is checked.
				CustomerToast.showToast(context, "最新版本，无需更新");
			} else if (v == itemTuichu) {
				// Exit goes through BtAPP, which acts on every screen registered through
				// addActivity.
				BtAPP.getInstance().clearAllActivity();
			}
		}
	};

}
