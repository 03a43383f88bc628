/*
 * A fragment that pages through nine unit-conversion texts, showing one at a time in koujue_text.
 * onCreateView inflates shushu_view once and keeps it. initView binds the buttons and shows the
 * first page. The shared clickListener moves pageIndex back on shang or forward on xia, and shows
 * a toast instead of moving at either end.
 */
package com.zalnovel.babyshushu;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valdaria.bunan.R;

public class HuanSuanView extends Fragment{
	private View rootView;
	private ImageButton sound_button;
	private Button shang, xia;
	private TextView koujue_text;

	private String[] contents = { "1、时间 1分=60秒 1秒=1000毫秒(ms)",
			"2、质量 1吨(t)=1000千克(kg) 1千克=1000克(g)",
			"3、面积 1公顷=0.01平方千米约等于15亩 1平方千米=1000000平方米.1平方米=100平方分米=10000平方厘米",
			"4、体积 1立方米=1000立方分米 1立方分米=1000立方厘米",
			"5、长度 1千米=1000米 1米=10分米=100厘米 1厘米=10毫米1毫米=1000微米 1微米=1000纳米",
			"6、面积单位换算\n1平方千米=100公顷\n1公顷=10000平方米\n1平方米=100平方分米\n1平方分米=100平方厘米\n1平方厘米=100平方毫米",
			"7、体(容)积单位换算\n1立方米=1000立方分米\n1立方分米=1000立方厘米\n1立方分米=1升\n1立方厘米=1毫升\n1立方米=1000升",
			"8、重量单位换算\n1吨=1000 千克\n1千克=1000克\n1千克=1公斤",
			"9、人民币单位换算\n1元=10角\n1角=10分\n1元=100分" };

	/**
	 * Survives view recreation along with rootView, so returning to the tab shows the page last
	 * viewed.
	 */
	private int pageIndex = 0;

	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// A reused view is first detached from its old parent, because a View that already has a
		// parent cannot be added to another container.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {

			// Inflating with a null root skips the parent's layout params; the lint warning for
			// this is suppressed above.
			rootView = inflater.inflate(R.layout.shushu_view, null);

			// 加载视图
			initView(rootView);

		}
		return rootView;
	}

	private void initView(View rootView) {
		sound_button = (ImageButton) rootView.findViewById(R.id.sound_button);
		shang = (Button) rootView.findViewById(R.id.shang);
		xia = (Button) rootView.findViewById(R.id.xia);
		koujue_text = (TextView) rootView.findViewById(R.id.koujue_text);

		// 初始化文字
		koujue_text.setText(contents[0]);

		shang.setOnClickListener(clickListener);
		xia.setOnClickListener(clickListener);
		sound_button.setOnClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.shang:
				if (pageIndex <= 0) {
					CustomerToast.showToast(HuanSuanView.this.getActivity(),
							"已经是第一页了");
					return;
				}
				pageIndex--;
				koujue_text.setText(contents[pageIndex]);
				break;
			case R.id.xia:
				// 8 is the last index of the nine-entry contents array, so adding or removing a
				// page means changing this bound.
				if (pageIndex >= 8) {
					CustomerToast.showToast(HuanSuanView.this.getActivity(),
							"已经是最后一页了");
					return;
				}
				pageIndex++;
				koujue_text.setText(contents[pageIndex]);
				break;

			default:
				break;
			}
		}
	};
}
