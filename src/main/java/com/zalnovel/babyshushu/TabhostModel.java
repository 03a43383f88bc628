/*
 * Holds one tab's title, image resource id and content class as plain fields with no checks; an
 * unset drawable reads as 0 and the others as null.
 */
package com.zalnovel.babyshushu;

/**
 * 一个Tab的描述：标题、图片和对应的Fragment类，由CustomFragmentTabHost.addAllTab读取。
 */
public class TabhostModel {
	private String title;
	private int drawable;
	private Class<?> nowClass;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getDrawable() {
		return drawable;
	}

	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}

	public Class<?> getNowClass() {
		return nowClass;
	}

	public void setNowClass(Class<?> nowClass) {
		this.nowClass = nowClass;
	}
}
