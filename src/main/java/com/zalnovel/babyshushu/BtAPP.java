/*
 * Holds app-wide helpers. The constructor stores this instance in a static field so any class can
 * reach it through getInstance. onCreate opens the private "UserInfo" preferences and creates an
 * empty activity list. The remaining methods check connectivity, track and finish activities that
 * register themselves, and convert dp values to pixels.
 */
package com.zalnovel.babyshushu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class BtAPP extends Application {
	
	private static BtAPP mainApp;
	private SharedPreferences sp;
	private SharedPreferences.Editor et;
	
	private List<Activity> activityList;
	
	public BtAPP() {
		// This is set in the constructor rather than in onCreate, so getInstance returns this
		// object even before onCreate has run; sp, et and activityList stay null until then.
		mainApp = this;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		sp = getSharedPreferences("UserInfo", MODE_PRIVATE);
		et = sp.edit();
		
		activityList = new ArrayList<Activity>();
	}
	
	public static BtAPP getInstance() {
		return mainApp;
	}
	
	/**
	 * 判断当前是否有可用网络
	 */
	public boolean isNetConnected(){
		ConnectivityManager netManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = netManager.getActiveNetworkInfo();
		// A null result means there is no active network at all, so it is checked before
		// isAvailable.
		if(netInfo!=null && netInfo.isAvailable()){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 将activity添加至List
	 */
	public void addActivity(Activity activity){
		activityList.add(activity);
	}
	
	/**
	 * 将activity从List中移除
	 */
	public void removeActivity(Activity activity){
		activityList.remove(activity);
	}
	
	/**
	 * 结束List中的所有activity
	 */
	public void clearAllActivity() {
		if(activityList.size()>0){
			// Each registered activity is finished, but the list itself is not emptied here.
			for(Activity activity:activityList){
				activity.finish();
			}
		}
	}
	
	/**
	 * 将dip转化为px
	 */
	public float dip2px(Context context,float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// The 0.5 offset lets a caller's int cast round to the nearest pixel: 50dp at density 1.5
		// gives 75.5, which casts to 75.
		return dpValue * scale + 0.5f;
	}
}
