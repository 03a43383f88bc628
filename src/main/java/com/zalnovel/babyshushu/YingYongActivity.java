/*
 * Poses random one-step addition or subtraction word problems for a child, who answers by tapping
 * a ten-key image grid. getTiMu fills a template's x and y and stores the answer in jieguo; grid
 * taps build the answer in stringBuffer and mirror it into suanshu_daan; the next button compares
 * that text with jieguo. A correct answer loads a new problem, a wrong one shows a dialog, and the
 * reveal button writes jieguo into the answer field. Lifecycle hooks report pages to Umeng
 * analytics and register the activity with BtAPP's list.
 */
package com.zalnovel.babyshushu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdaria.bunan.R;
import com.umeng.analytics.MobclickAgent;

public class YingYongActivity extends Activity {
	// 控件
	TextView biaoti;
	TextView suanshu_text;
	TextView suanshu_daan;
	Button xiayiti;
	Button chakan;
	

	Suan_Adapter suan_Adapter;
	MaxGridView suanshu_gridview;
/**
 * Digits typed so far for the current answer; it is replaced by a new buffer after each check
 * rather than cleared, so the next tap starts a fresh answer.
 */
StringBuffer stringBuffer;
	Context context;
	// 数字键盘图片 0-9
	int[] images={
			R.drawable.a_0,R.drawable.a_1,R.drawable.a_2,
			R.drawable.a_3,R.drawable.a_4,R.drawable.a_5,
			R.drawable.a_6,R.drawable.a_7,R.drawable.a_8,
			R.drawable.a_9};
	
	/**
	 * Each template's x and y are replaced with numbers by getTiMu; its 12 entries must match the
	 * index multiplier used there.
	 */
	private String[] contents_jian ={"小明有x个苹果吃了y个还有几个？","树上有x只鸟  飞走了y只还有几只？",
			"我有x元，购买东西花掉了y元，我还要多少钱？","盘子里面有x个桃子，小李吃了y个，还有几个桃子？",
			"小军有x只铅笔，丢了y只，小军还有几只铅笔？","乐乐有梨和苹果x个，苹果有y个，梨有多少个？",
			"飞机场有x架飞机 下午飞走了y驾 ，飞机场还有多少架飞机？","学校有x个桌子，被人借走y个桌子，学校还有多少个桌子？",
			"东东和玲玲 有x本书，玲玲有y本，东东有多少本书？","水里面有x 只鹅，被小明赶走了y只， 水里面还有多少只鹅？",
			"方敏家里有x个鸡蛋，吃了y 只 还有多少只？" ,"尼尼有x本作业本，用了y本，尼尼还要多少本作业本？" };
	
	/**
	 * Nine templates, matching the multiplier 9 in getTiMu.
	 */
	private String[] contents_jia = {"妈妈给了x个桃，爸爸又给了我y个，我还有多少个？","小东第一天写x个字，第二天写乐y个字。小东两天写了多少个字？",
			"小云做了x朵花，又拿来y朵，现在有多少朵？", "小明有x元钱，小红有y元钱，两人一个有多少元？",
			"云云画了x面小红旗，红红画了y面小红旗。  他们一共画了多少面小红旗？","草地上有x只羊 又来了y只，一共又多少只羊？","小军 第一天读了x页书 第二天读了y页数， 小军两天一共读了多少页书？",
			"青青家里有x只鸡，又来了y只 青青家里有多少只鸡？",
			"学校有x只兔子，又买了y只,学校有多少只兔子？" };
	
	// 组件的点击事件
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.xiayiti:
				if (TextUtils.isEmpty(suanshu_daan.getText().toString())) {
					CustomerToast.showToast(context, "请先填写答案");
				}else{
					// Typed text never starts with 0 and has at most two digits, so it equals the
					// decimal string of any answer from 1 to 99 exactly.
					if(suanshu_daan.getText().toString().equals(jieguo+"")){
						stringBuffer=new StringBuffer();
						suanshu_text.setText(getTiMu());
						suanshu_daan.setText(stringBuffer.toString());
						suan_Adapter.notifyDataSetChanged();
					}else{
						stringBuffer=new StringBuffer();
						// The buffer is reset but the field still shows the wrong entry until the
						// next digit tap overwrites it.
						initDialog(R.drawable.cuo_1);
					}
				}
				break;
			case R.id.chakan:
				// Only the field changes, so pressing next right after this counts as correct; a
				// later digit tap replaces the shown answer with the buffer's contents.
				suanshu_daan.setText(jieguo+"");
				break;
			default:
				break;
					
			}
		}
	};



/*自定义生命周期方法*/
   @Override
protected void onPause() {
    super.onPause();
    // Ends the page before pausing the session, mirroring the start-then-resume order in onResume.
    MobclickAgent.onPageEnd( getClass().getName() );
    MobclickAgent.onPause(this);
}
   
   @Override
protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart( getClass().getName() );
    MobclickAgent.onResume(this);
}
@Override
protected void onDestroy() {
    super.onDestroy();
    // Removes the entry added to BtAPP's list in onCreate.
    BtAPP.getInstance().removeActivity(this);
}
/*生命周期方法：Activity创建*/
	@Override
protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yingyong_view);
		BtAPP.getInstance().addActivity(this);//收集存放所有的activity
		// Must be set before viewInit, because the adapter and the dialog inflate views with it.
		context = this;
		viewInit();
	}


	// 初始化组件
	private void viewInit() {
		stringBuffer= new StringBuffer();
		((TextView)findViewById(R.id.text_top_bar_title)).setText("宝宝应用题");
		ImageButton btn_top_bar_goback=(ImageButton)findViewById(R.id.btn_top_bar_goback);
		btn_top_bar_goback.setVisibility(View.VISIBLE);
		btn_top_bar_goback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		biaoti = (TextView) findViewById(R.id.biaoti);
		suanshu_text = (TextView)findViewById(R.id.suanshu_text);
		suanshu_daan = (TextView) findViewById(R.id.suanshu_daan);
		xiayiti = (Button) findViewById(R.id.xiayiti);
		
		
		xiayiti.setOnClickListener(onClickListener);
		
		
		
		
		chakan = (Button) findViewById(R.id.chakan);
		
		chakan.setOnClickListener(onClickListener);
		
		suanshu_gridview= (MaxGridView) findViewById(R.id.suanshu_gridview);
		
		suan_Adapter = new Suan_Adapter();
		suanshu_gridview.setAdapter(suan_Adapter);
		suanshu_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 首位不能为0，答案最多两位
				if ((stringBuffer.toString().length() ==0)&&(position == 0)) {
					
				}
				else if(stringBuffer.toString().length()<2){
					stringBuffer.append(position);
					suanshu_daan.setText(stringBuffer.toString());
				}
			}
		});
		suanshu_text.setText(getTiMu());
	}
	private int jieguo;
	// 随机出题（减法或加法应用题），jieguo 为答案
	private String getTiMu() {
		String str_biaoti="";
		// type is 0 or 1 with equal odds, so exactly one of the two branches runs. The leading
		// tabs indent the problem text.
		int type=(int)(Math.random()*2);
						if(type==0){
			            jieguo = (int)(Math.random()*99)+1;
			            int first=(int)(Math.random()*(100-jieguo))+jieguo;
			            // Subtraction: the answer is 1–99 and x is drawn from [answer, 99], so y =
			            // x − answer is never negative. With answer 30 and x 50, y is 20. The
			            // index multiplier must equal the contents_jian length; a template added
			            // without raising it is never picked.
			            str_biaoti="\t\t\t\t\t\t\t\t\t\t"+contents_jian[(int)(Math.random()*12)].replace("x",first+"").replace("y", (first-jieguo)+"");
			          }
			       	if(type==1){
			       		jieguo = (int)(Math.random()*99)+1;
			            // Addition: first is drawn from 1 to the answer, so y = answer − first
			            // runs from 0 to answer − 1. For example, answer 30 with first 12 gives y
			            // 18.
			            int first=(int)(Math.random()*jieguo)+1;
			            str_biaoti="\t\t\t\t\t\t\t\t\t\t"+contents_jia[(int)(Math.random()*9)].replace("x",first+"").replace("y", (jieguo-first)+"");
			       		}
				return  str_biaoti;

	}


	Dialog dialog;
	LinearLayout ii;
		private void initDialog(int resource) {
		// A new Dialog is built on each call and kept in the field so the dismiss listener can
		// close it; resource is the image set on the dialog's button.
		dialog = new Dialog(context, R.style.MyDialogStyle);
		dialog.setCanceledOnTouchOutside(true);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.duicuo_view, null);
		
		dialog.setContentView(view);
		LinearLayout dismissLayout = (LinearLayout) view.findViewById(R.id.ii);
		dismissLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		((Button)view.findViewById(R.id.duicuo)).setBackgroundResource(resource);

		dialog.show();
		
	}
	

		@Override
	public boolean onTouchEvent(MotionEvent event) {

		return super.onTouchEvent(event);
	}
	private class Suan_Adapter extends BaseAdapter {
		
		@Override
		public int getCount() {
			
			
			// One cell per digit; the click listener uses the position directly, so getItem and
			// getItemId are not consulted there.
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
			if(convertView==null){
				convertView=LayoutInflater.from(context).inflate(R.layout.timu_view, null);
			}
			 // This biaoti id is looked up inside the inflated cell, not the activity's title view
			 // of the same name.
			 ImageView imageView = (ImageView) convertView.findViewById(R.id.biaoti);
			imageView.setImageResource(images[position]);
			return convertView;
		}
		
		
	}
	 public int dip2px(float dpValue) {
	       // Scales by screen density and rounds half up: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
	       // px.
	       final float scale = context.getResources().getDisplayMetrics().density;
	       return (int) (dpValue * scale + 0.5f);
	   }


	

}
