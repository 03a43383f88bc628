/*
 * Runs the practice screen. It builds a random arithmetic question from the "yunsuan" (operation)
 * and "type" (difficulty) extras, collects the child's answer as up to two digits tapped on a
 * ten-cell image grid, and checks it. getTiMu writes the correct result into jieguo and returns
 * the question text, and the next-question handler compares the shown answer against jieguo, so
 * jieguo must belong to the question on screen. stringBuffer holds the digits typed so far and is
 * replaced with an empty one whenever an answer is judged. A wrong answer opens a dialog through
 * initDialog, and a correct one draws a new question.
 */
package com.zalnovel.babyshushu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdaria.bunan.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 算数内容
 */
public class SuanShuContentActivity extends Activity {

	/**
	 * Digit images indexed by digit value: grid cell n shows ss_n and types the digit n when
	 * tapped, so this array's length must match getCount's 10.
	 */
	int[] images = { R.drawable.ss_0, R.drawable.ss_1, R.drawable.ss_2, R.drawable.ss_3, R.drawable.ss_4, R.drawable.ss_5, R.drawable.ss_6, R.drawable.ss_7, R.drawable.ss_8, R.drawable.ss_9 };
	// 上下文
	Context context;
	// 标题
	TextView biaoti;
	// 题目
	TextView suanshu_text;
	// 答案
	TextView suanshu_daan;
	// 下一题
	Button xiayiti;
	// 查看
	Button chakan;
	// 控制题目难度
	private int type = 1;
	// 控制加减乘除
	private int yunsuan = 2;
	// 算数结果
	private int jieguo;
	// gridview
	MaxGridView suanshu_gridview;

	StringBuffer stringBuffer;
	// 对错
	Dialog dialog;
	// 适配器
	Suan_Adapter suan_Adapter;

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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suanshu_content_view);
		BtAPP.getInstance().addActivity(this);
		// Both default to 0 when absent; getTiMu handles only yunsuan 1 to 4 and treats any type
		// other than 1 as the two-digit variant.
		type = getIntent().getIntExtra("type", 0);
		yunsuan = getIntent().getIntExtra("yunsuan", 0);
		// 上下文
		context = this;
		// 初始化控件
		viewInit();
	}

	/**
	 * 初始化控件
	 * 
	 */
	private void viewInit() {
		stringBuffer = new StringBuffer();
		// 设置标题
		TextView title = (TextView) findViewById(R.id.text_top_bar_title);
		title.setText(getIntent().getStringExtra("title"));
		// 设置跳转
		ImageButton btn_top_bar_goback = (ImageButton) findViewById(R.id.btn_top_bar_goback);
		btn_top_bar_goback.setVisibility(View.VISIBLE);
		btn_top_bar_goback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		biaoti = (TextView) findViewById(R.id.biaoti);
		suanshu_text = (TextView) findViewById(R.id.suanshu_text);
		suanshu_daan = (TextView) findViewById(R.id.suanshu_daan);
		xiayiti = (Button) findViewById(R.id.xiayiti);
		chakan = (Button) findViewById(R.id.chakan);
		xiayiti.setOnClickListener(onClickListener);
		chakan.setOnClickListener(onClickListener);
		suanshu_gridview = (MaxGridView) findViewById(R.id.suanshu_gridview);
		suan_Adapter = new Suan_Adapter();
		suanshu_gridview.setAdapter(suan_Adapter);
		suanshu_gridview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> paramAdapterView, View view, int position, long id) {
				// Position doubles as the digit typed. An empty buffer rejects 0, so answers never
				// start with a zero. The length check caps input at two digits, which is enough
				// for any result up to 99, and taps past that are ignored.
				if (stringBuffer.toString().length() == 0 && position == 0) {
					// 第一位不能为0
				} else {
					if (stringBuffer.toString().length() < 2) {
						stringBuffer.append(position);
						suanshu_daan.setText(stringBuffer.toString());
					}

				}
			}
		});
		// The first question is generated only after the views exist, so jieguo is set before any
		// answer can be checked.
		suanshu_text.setText(getTiMu());

	}

	private OnClickListener onClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 下一题
			case R.id.xiayiti:
				if (TextUtils.isEmpty(suanshu_daan.getText().toString())) {
					CustomerToast.showToast(context, "请先填写答案");
				} else {
					// The check is a string match against jieguo; for example, jieguo 12 accepts
					// only the text "12". After the reveal button is pressed, the shown text
					// already equals jieguo, so this branch moves on.
					if (suanshu_daan.getText().toString().equals("" + jieguo)) {
						stringBuffer = new StringBuffer();
						suanshu_text.setText(getTiMu());
						suanshu_daan.setText(stringBuffer.toString());
						suan_Adapter.notifyDataSetChanged();
					} else {
						// Only the buffer is reset on a wrong answer. The shown digits stay until
						// the next grid tap starts a fresh number that replaces them, and the same
						// question remains.
						stringBuffer = new StringBuffer();
						initDialog(R.drawable.cuo);
					}
				}
				break;
			// 查看答案
			case R.id.chakan:
				// Shows the answer without touching stringBuffer, so a later grid tap replaces
				// this text with the buffer's digits plus the new one.
				suanshu_daan.setText("" + jieguo);
				break;
			}

		}
	};

	/**
	 * 适配器
	 * 
	 * 
	 */
	private class Suan_Adapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Fixed at ten cells, one per digit from 0 to 9. The click handler works from position
			// alone, so getItem returns null and getItemId returns 0.
			return 10;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled cells are reused and only their image is reset, so each cell shows the
			// image for its current position.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.timu_view, null);
			}
			ImageView imageView = (ImageView) convertView.findViewById(R.id.biaoti);
			imageView.setImageResource(images[position]);
			return convertView;
		}

	}

	/**
	 * 生成题目
	 * 
	 * @return 题目文本
	 */
	private String getTiMu() {
		String title = "";
		// Each branch picks the result first and derives the operands from it, so the operands are
		// whole, non-negative numbers and the answer lies in 1 to 9 for type 1 and in 10 to 99
		// otherwise.
		switch (yunsuan) {
		case 1:// 加法
			if (type == 1) {// 结果为1-9的加法
				jieguo = (int) (Math.random() * 9) + 1;
				// first runs from 1 to jieguo, so the second addend is 0 or more. Example: jieguo 7
				// and first 5 give "5 + 2 = ".
				int first = (int) (Math.random() * jieguo) + 1;
				title = first + " + " + (jieguo - first) + " = ";
			} else {// 结果为两位数的加法
				// Same scheme with a two-digit result; for example, jieguo 45 with first 45 gives
				// "45 + 0 = ".
				jieguo = (int) (Math.random() * 90) + 10;
				int first = (int) (Math.random() * jieguo) + 1;
				title = first + " + " + (jieguo - first) + " = ";
			}
			break;
		case 2:// 减法
			if (type == 1) {
				jieguo = (int) (Math.random() * 9) + 1;
				// The minuend runs from jieguo to 99, which keeps the subtrahend at 0 or more.
				// Example: jieguo 4 and first 30 give "30 - 26 = ".
				int first = (int) (Math.random() * (100 - jieguo)) + jieguo;
				title = first + " - " + (first - jieguo) + " = ";
			} else {
				jieguo = (int) (Math.random() * 90) + 10;
				// With a two-digit result the minuend spans jieguo to 99; for jieguo 99 the only
				// choice is "99 - 0 = ".
				int first = (int) (Math.random() * (100 - jieguo)) + jieguo;
				title = first + " - " + (first - jieguo) + " = ";
			}
			break;
		case 3:// 乘法
			List<Integer> cheng = new ArrayList<Integer>();
			if (type == 1) {
				jieguo = (int) (Math.random() * 9) + 1;
				// Collects every divisor of jieguo by trial division, then picks one as the first
				// factor so the second is exact. For example, jieguo 6 yields 1, 2, 3 and 6, and x
				// 2 gives "2 x 3 = ".
				for (int i = 1; i <= jieguo; i++) {
					if (jieguo % i == 0) {// 结果的因数
						cheng.add(i);
					}
				}
				int x = cheng.get((int) (Math.random() * cheng.size()));
				title = x + " x " + (jieguo / x) + " = ";
			} else {// 结果为两位数的乘法
				jieguo = (int) (Math.random() * 90) + 10;
				// Same divisor search over the two-digit result; a prime such as 97 has only 1 and
				// 97, giving "1 x 97 = " or "97 x 1 = ".
				for (int i = 1; i <= jieguo; i++) {
					if (jieguo % i == 0) {// 结果的因数
						cheng.add(i);
					}
				}
				int x = cheng.get((int) (Math.random() * cheng.size()));
				title = x + " x " + (jieguo / x) + " = ";
			}
			break;
		case 4:// 除法
			List<Integer> chu = new ArrayList<Integer>();
			if (type == 1) {
				jieguo = (int) (Math.random() * 9) + 1;
				// Collects divisors y that keep the dividend jieguo * y below 100 and stops at the
				// first that reaches it; y = 1 always qualifies because jieguo is at most 9. For
				// example, jieguo 7 allows y from 1 to 14, and y 3 gives "21 ÷ 3 = ".
				for (int i = 1; i <= 100; i++) {
					if (jieguo * i < 100) {
						chu.add(i);
					} else {
						break;
					}
				}
				int y = chu.get((int) (Math.random() * chu.size()));
				title = (jieguo * y) + " ÷ " + y + " = ";
			} else {
				jieguo = (int) (Math.random() * 90) + 10;
				// For a two-digit quotient the list shrinks quickly: jieguo 40 allows only y 1 and
				// 2, and any jieguo of 50 or more allows only 1, giving questions such as "63 ÷ 1
				// = ".
				for (int i = 1; i <= 100; i++) {
					if (jieguo * i < 100) {
						chu.add(i);
					} else {
						break;
					}
				}
				int y = chu.get((int) (Math.random() * chu.size()));
				title = (jieguo * y) + " ÷ " + y + " = ";
			}
			break;
		}
		// A yunsuan value outside 1 to 4 matches no case, so this returns an empty string and
		// leaves jieguo unchanged.
		return title;
	};

	// 显示对错
	private void initDialog(int resId) {
		// A new dialog is built on each wrong answer. It is cancelled by a touch outside it or
		// closed by a tap on the layout with id ii, and resId sets the image on the duicuo button,
		// which here is the cuo drawable.
		dialog = new Dialog(context, R.style.MyDialogStyle);
		dialog.setCanceledOnTouchOutside(true);
		View view = LayoutInflater.from(context).inflate(R.layout.duicuo_view, null);
		LinearLayout dismissLayout = (LinearLayout) view.findViewById(R.id.ii);
		dismissLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		Button duicuo = (Button) view.findViewById(R.id.duicuo);
		duicuo.setBackgroundResource(resId);
		dialog.show();
	}

	public int dip2px(float dpValue) {
		// Converts dp to pixels using the screen density and rounds to the nearest pixel by adding
		// 0.5 before truncating; for example, 15 dp at density 1.5 is 22.5 and gives 23.
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (0.5F + dpValue * scale);
	}
}
