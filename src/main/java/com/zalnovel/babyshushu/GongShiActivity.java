/*
 * Hosts a screen titled 公式 with three tabs in a CustomFragmentTabHost, showing HuanSuanView,
 * JiSuanView and ValdaRiaView. onCreate registers the activity with BtAPP and builds the views.
 * viewInit fills classLists before getList reads it, then getList pairs titles, drawables and
 * fragment classes by index into TabhostModel entries for the tab host. onResume and onPause
 * report page start and end to Umeng analytics, and onDestroy unregisters from BtAPP.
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

public class GongShiActivity extends FragmentActivity{
	
private CustomFragmentTabHost fragment_tabhost;
	
	private ArrayList<Class<? extends Fragment>> classLists;
	private Context context;
	
	/**
	 * drawables, titles and classLists are read with the same index, so each needs one entry per
	 * tab in the same order.
	 */
	private int[] drawables = { R.drawable.huansuan_gongshi_bg, R.drawable.jisuan_gongshi_bg,
			R.drawable.valdaria_gainian_bg};
	private String[] titles = { "1","2","3"};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.gongshi_view);
            BtAPP.getInstance().addActivity(this);
            this.context=this;
            viewInit();
    }
    
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume, using the class name as the page name in both.
		MobclickAgent.onPageEnd(GongShiActivity.this.getClass().getName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(GongShiActivity.this.getClass().getName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the addActivity call made in onCreate.
		BtAPP.getInstance().removeActivity(this);
	}
	
	private void viewInit(){
		((TextView)findViewById(R.id.text_top_bar_title)).setText("公式");
		
		//返回键的初始化
		ImageButton btn_top_bar_goback=(ImageButton)findViewById(R.id.btn_top_bar_goback);
		btn_top_bar_goback.setVisibility(View.VISIBLE);
		btn_top_bar_goback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				GongShiActivity.this.finish();
			}
		});
		
		classLists = new ArrayList<Class<? extends Fragment>>();
		classLists.add(HuanSuanView.class);
		classLists.add(JiSuanView.class);
		classLists.add(ValdaRiaView.class);
        fragment_tabhost=(CustomFragmentTabHost)findViewById(R.id.fragment_tabhost);
        fragment_tabhost.setup(GongShiActivity.this,getSupportFragmentManager(),R.id.tabcontent1);
        fragment_tabhost.setLayoutRule(CustomFragmentTabHost.LAYOUT_RULE_UP);
        fragment_tabhost.addAllTab(getList());  //初始化 Tab 列表
        fragment_tabhost.setTabHight(-2f);
        fragment_tabhost.getTabWidget().setDividerDrawable(null);  //除去间隔线
	}
	
	
	
	private List<TabhostModel> getList() {
        List<TabhostModel> list = new ArrayList<TabhostModel>();
        // The tab count 3 is fixed here. A fourth tab needs a new entry in titles, drawables and
        // classLists, or the lookups at that index throw.
        for (int i = 0; i < 3; i++) {
            TabhostModel tabhostModel = new TabhostModel();
            tabhostModel.setTitle(titles[i]);  //设置 tab 标题
            tabhostModel.setDrawable(drawables[i]);  //设置 tab 图标
            tabhostModel.setNowClass(classLists.get(i));  //设置 tab 对应的 Fragment
            list.add(tabhostModel);
        }
        return list;
    }
}
