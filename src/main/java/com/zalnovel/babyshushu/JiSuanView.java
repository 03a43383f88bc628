/*
 * A fragment that pages through ten geometry formula texts (square through cone) in koujue_text,
 * one page at a time. The layout is inflated once and cached in rootView. initView wires shang,
 * xia and the sound button to one listener and shows contents[0]. Pressing shang or xia steps
 * pageIndex by one and shows that entry; at either end a toast is shown and the index stays put.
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

public class JiSuanView extends Fragment {
	private View rootView;
	private ImageButton sound_button;
	private Button shang, xia;
	private TextView koujue_text;
	
	private String[] contents = {"1、正方形\nC周长 S面积 a边长\n周长＝边长×4\nC=4a\n面积=边长×边长\nS=a×a",
			"2、正方体\nV:体积 a:棱长\n表面积=棱长×棱长×6\nS表=a×a×6\n体积=棱长×棱长×棱长\nV=a×a×a",
			"3、长方形\nC周长 S面积 a边长\n周长=(长+宽)×2\nC=2(a+b)\n面积=长×宽\nS=ab",
			"4、长方体\nV:体积 s:面积 a:长 b: 宽 h:高\n(1)表面积(长×宽+长×高+宽×高)×2\nS=2(ab+ah+bh)\n(2)体积=长×宽×高\nV=abh",
			"5、三角形\ns面积 a底 h高\n面积=底×高÷2\ns=ah÷2\n三角形高=面积 ×2÷底\n三角形底=面积 ×2÷高",
			"6、平行四边形\ns面积 a底 h高\n面积=底×高\ns=ah",
			"7、梯形\ns面积 a上底 b下底 h高\n面积=(上底+下底)×高÷2\ns=(a+b)× h÷2",
			"8、圆形\nS面积 C周长 ∏ d=直径 r=半径\n(1)周长=直径×∏=2×∏×半径\nC=∏d=2∏r\n(2)面积=半径×半径×∏",
			"9、圆柱体\nv:体积 h:高 s;底面积 r:底面半径 c:底面周长\n(1)侧面积=底面周长×高\n(2)表面积=侧面积+底面积×2\n(3)体积=底面积×高n\n(4)体积＝侧面积÷2×半径",
			"10、圆锥体\nv:体积 h:高 s;底面积 r:底面半径\n体积=底面积×高÷3" };

	/**
	 * Lives as long as the fragment instance, not the view, so the current page carries over when
	 * the tab is left and reopened.
	 */
	private int pageIndex = 0;

	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// On a second onCreateView the cached view is removed from its previous parent before
		// being returned, since a View may belong to only one parent.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {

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
				// Guards index 0. For example, from pageIndex 1 a press goes to 0; a further press
				// only shows the first-page toast.
				if (pageIndex <= 0) {
					CustomerToast.showToast(JiSuanView.this.getActivity(),
							"已经是第一页了");
					return;
				}
				pageIndex--;
				koujue_text.setText(contents[pageIndex]);
				break;
			case R.id.xia:
				// 9 matches the last index of the ten formula pages; this must change with the
				// size of contents.
				if (pageIndex >= 9) {
					CustomerToast.showToast(JiSuanView.this.getActivity(),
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
