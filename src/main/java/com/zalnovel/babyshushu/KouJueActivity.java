/*
 * Sets up a screen of four fragment tabs in a CustomFragmentTabHost, with a top-bar back button
 * that finishes the activity. viewInit fills classLists, then getList pairs each class by index
 * with the titles and drawables arrays into TabhostModel entries that the tab host adds as tabs.
 * The activity registers with BtAPP in onCreate and removes itself in onDestroy, and it reports
 * page start and end to MobclickAgent in onResume and onPause.
 */
package com.zalnovel.babyshushu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valdaria.bunan.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class KouJueActivity extends FragmentActivity {
	
	private CustomFragmentTabHost fragment_tabhost;
	/**
	 * One fragment class per tab. The order must match drawables and titles, because getList pairs
	 * the three by index.
	 */
	private ArrayList<Class<? extends Fragment>> classLists;
	private Context context;
	/**
	 * 图片提示
	 */
	private int[] drawables = new int[]{R.drawable.jiafa_bg,R.drawable.jianfa_bg,R.drawable.chengfa_bg,R.drawable.chufa_bg};
	/**
	 *文字提示数组
	 */
	private String[] titles = new String[]{"1","2","3","4"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.koujue_view);
		// Paired with removeActivity in onDestroy, so BtAPP only lists live screens.
		BtAPP.getInstance().addActivity(this);
		context = this;
		viewInit();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// onPageEnd comes before onPause, mirroring onPageStart before onResume.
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
	
	private void viewInit(){
		((TextView)findViewById(R.id.text_top_bar_title)).setText("宝宝口诀");
		ImageButton btn_top_bar_goback = (ImageButton)findViewById(R.id.btn_top_bar_goback);
		btn_top_bar_goback.setVisibility(View.VISIBLE);
		btn_top_bar_goback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// classLists must be filled before getList runs at the addAllTab call, because getList
		// reads it by index.
		classLists = new ArrayList<Class<? extends Fragment>>();
		classLists.add(JiaFaView.class);
		classLists.add(JianFaView.class);
		classLists.add(ChengFaView.class);
		classLists.add(ChuFaView.class);
		
		fragment_tabhost = (CustomFragmentTabHost)findViewById(R.id.fragment_tabhost);
		
		// Tab fragments are shown in the tabcontent1 container.
		fragment_tabhost.setup(this, getSupportFragmentManager(), R.id.tabcontent1);
		
		fragment_tabhost.setLayoutRule(CustomFragmentTabHost.LAYOUT_RULE_UP);
		
		fragment_tabhost.addAllTab(getList());
		
		fragment_tabhost.setTabHight(-2.0f);
		
		fragment_tabhost.getTabWidget().setDividerDrawable(null);
		
	}
	
	private List<TabhostModel> getList() {
		List<TabhostModel> list = new ArrayList<TabhostModel>();
		// The bound 4 is fixed. titles, drawables and classLists each hold exactly four entries,
		// so changing one means changing all three and this count.
		for (int i = 0; i < 4; i++) {
			TabhostModel tabhostModel = new TabhostModel();
			tabhostModel.setTitle(titles[i]);
			tabhostModel.setDrawable(drawables[i]);
			tabhostModel.setNowClass(classLists.get(i));
			list.add(tabhostModel);
		}
		return list;
	}
}
