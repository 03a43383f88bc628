/*
 * Makes a GridView measure the full height of all its rows instead of scrolling, by swapping the
 * height spec before the standard measure.
 */
package com.zalnovel.babyshushu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的GridView：所有行按完整高度显示，数字键盘的十个键都在页面里。
 */
public class MaxGridView extends GridView {

	public MaxGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度不受限制(AT_MOST 最大值)，GridView 就量出全部行的高度
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// MAX_VALUE is shifted right by 2 because MeasureSpec keeps the mode in the top two bits.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
