/*
 * Builds tab indicators in code for a FragmentTabHost. addAllTab turns each TabhostModel into a
 * tab keyed by its title; the tab's content is the model's fragment class, and its indicator is a
 * generated image-and-title view. getTabItemView reads TabHight and LayoutRule at the moment each
 * tab is built. So setTabHight and setLayoutRule must be called before addAllTab for them to
 * affect those tabs, and tabs added earlier keep their old look.
 */
package com.zalnovel.babyshushu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.valdaria.bunan.R;

import java.util.List;

public class CustomFragmentTabHost extends FragmentTabHost {
	
	public static final int LAYOUT_RULE_UP = 1;// 图片在上
	public static final int LAYOUT_RULE_DOWN = 2;// 图片在下
	public static final int LAYOUT_RULE_LEFT = 3;// 图片在左
	public static final int LAYOUT_RULE_RIGHT = 4;// 图片在右
	
	/**
	 * This is the height of the middle layout in pixels. The default of 100 is used as raw pixels,
	 * while setTabHight stores a dp value already converted to pixels.
	 */
	private float TabHight = 100;
	/**
	 * This should hold one of the four LAYOUT_RULE constants. Any other value reaches the default
	 * branch, where the text gets no position rule and is placed at the child layout's top-left,
	 * over the image.
	 */
	private int LayoutRule = LAYOUT_RULE_UP;
	
	public CustomFragmentTabHost(Context context) {
		super(context);
	}
	
	public CustomFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	/**
	 * 添加Tab
	 * @param list
	 */
	public void addAllTab(List<TabhostModel> list){
		int size = list.size();
		for(int i=0;i<size;i++){
			TabhostModel tabhostModel = list.get(i);
			// The title serves both as the tab's tag and as the indicator text, so two models with
			// the same title give two tabs with the same tag.
			TabHost.TabSpec tabSpec = newTabSpec(tabhostModel.getTitle()).setIndicator(getTabItemView(tabhostModel.getTitle(),
					tabhostModel.getDrawable()));
			// Passing null means the fragment is created with no arguments bundle.
			addTab(tabSpec,tabhostModel.getNowClass(),null);
		}
	}
	
	/**
	 * 生成Tab视图
	 * @param title
	 * @param drawable
	 */
	private View getTabItemView(String title,int drawable){
		/**GrandParent*/
		RelativeLayout relativeLayout_GrandParent = new RelativeLayout(getContext());
		// There are three nested layers: this outer one carries the tab background; Parent has the
		// fixed TabHight height and is centred in it; Child wraps the image and text and is
		// centred inside Parent.
		relativeLayout_GrandParent.setBackgroundResource(R.drawable.tabbar_bg);
		
		/**Parent*/
		RelativeLayout relativeLayout_Parent = new RelativeLayout(getContext());
		// The cast truncates, so a value of 100.5 from dip2px becomes 100 px.
		RelativeLayout.LayoutParams layoutParams_Parent = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int)TabHight);
		layoutParams_Parent.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLayout_Parent.setLayoutParams(layoutParams_Parent);
		relativeLayout_GrandParent.addView(relativeLayout_Parent);
		
		/**RelativeLayout布局*/
		RelativeLayout relativeLayout_Child = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams layoutParams_Child = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeLayout_Child.setLayoutParams(layoutParams_Child);
		layoutParams_Child.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLayout_Parent.addView(relativeLayout_Child, layoutParams_Child);

		/**ImageView的初始化*/
		ImageView imageView = new ImageView(getContext());
		imageView.setImageResource(drawable);
		// The ids 1 and 2 are used only as sibling references inside Child. The BELOW and RIGHT_OF
		// rules in the switch refer to these same numbers, so changing an id means changing those
		// rule arguments too.
		imageView.setId(1);
		
		/**TextView的初始化,tv设置*/
		TextView textView = new TextView(getContext());
		ColorStateList csl =getResources().getColorStateList(R.drawable.tabhost_bottom_color_bg);
		textView.setTextColor(csl);
		textView.setText(title);
		textView.setId(2);
		LinearLayout.LayoutParams layoutParams_Text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// These params are replaced when the text view is added with layoutParams_TextView further
		// down.
		textView.setLayoutParams(layoutParams_Text);

		/**ImageView和TextView的布局*/
		RelativeLayout.LayoutParams layoutParams_ImageView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);// 设置大小
		relativeLayout_Child.addView(imageView,layoutParams_ImageView);// 添加到视图
		RelativeLayout.LayoutParams layoutParams_TextView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);// 设置大小

		/**图片与文字的配置规则*/
		switch (getLayoutRule()) {
			case LAYOUT_RULE_UP:// 图在上,字在下
				layoutParams_TextView.addRule(RelativeLayout.BELOW,1);
				layoutParams_TextView.addRule(RelativeLayout.CENTER_HORIZONTAL);
				break;
			case LAYOUT_RULE_DOWN:// 图在下,字在上
				// The image points to the text's id even though the text is added to Child later;
				// RelativeLayout resolves sibling ids at layout time, not when views are added.
				layoutParams_ImageView.addRule(RelativeLayout.BELOW,2);
				layoutParams_TextView.addRule(RelativeLayout.CENTER_HORIZONTAL);
				break;
			case LAYOUT_RULE_LEFT:// 图在左,字在右
				layoutParams_TextView.addRule(RelativeLayout.RIGHT_OF,1);
				layoutParams_TextView.addRule(RelativeLayout.CENTER_VERTICAL);
				break;
			case LAYOUT_RULE_RIGHT:// 图在右,字在左
				layoutParams_ImageView.addRule(RelativeLayout.RIGHT_OF,2);
				layoutParams_TextView.addRule(RelativeLayout.CENTER_VERTICAL);
				break;
			default:
				break;
		}
		// The text is added only after the switch so its params already carry the chosen rule.
		relativeLayout_Child.addView(textView, layoutParams_TextView);
		return relativeLayout_GrandParent;
	}
	
	/**
	 * 设置tabhost的高度
	 * @param tabHight
	 */
	public void setTabHight(float tabHight){
		// The value is converted now, at setter time: setTabHight(50) on a density-2.0 screen
		// stores 100.5, which later becomes 100 px.
		TabHight = dip2px(getContext(), tabHight);
	}
	
	/**
	 * 将dip转化为px
	 * @param context
	 * @param dpValue
	 */
	public float dip2px(Context context,float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding offset as BtAPP.dip2px: 40dp at density 3.0 gives 120.5, which casts to
		// 120.
		return (dpValue * scale + 0.5f);
	}
	
	/**
	 * 获取图片与文字的配置规则
	 */
	public int getLayoutRule() {
		return LayoutRule;
	}

	/**
	 * 设置图片与文字配置规则
	 * @param layoutRule
	 */
	public void setLayoutRule(int layoutRule) {
		// The value is not checked against the four constants; an unknown value falls through to
		// the default branch when tabs are built.
		LayoutRule = layoutRule;
	}
	
}
