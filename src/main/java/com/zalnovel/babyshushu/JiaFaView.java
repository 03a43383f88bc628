/*
 * A fragment that pages through ten addition tables, from sums starting at 1 + 1 up to 10 + 10, in
 * one TextView. Unlike the formula fragments it inflates koujue_item_view, but it uses the same
 * view IDs and flow. The view is built once and reused. The shang and xia buttons share
 * clickListener, which moves pageIndex by one within 0..9 and shows a toast instead of moving past
 * either end.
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

public class JiaFaView extends Fragment {
	private View rootView;
	private ImageButton sound_button;
	private Button shang, xia;
	private TextView koujue_text;
	/**
	 * Each entry is one page; tabs and line breaks inside a string lay the sums out in two
	 * columns.
	 */
	private String[] contents = { "1 + 1 = 2		1 + 2 = 3\n1 + 3 = 4		1 + 4 = 5\n1 + 5 = 6		1 + 6 = 7\n1 + 7 = 8		1 + 8 = 9\n1 + 9 = 10		1 + 10 = 11",
			"2 + 2 = 4		2 + 3 = 5\n2 + 4 = 6		2 + 5 = 7\n2 + 6 = 8		2 + 7 = 9\n2 + 8 = 10		2 + 9 = 11\n2 + 10 = 12",
			"3 + 3 = 6		3 + 4 = 7\n3 + 5 = 8		3 + 6 = 9\n3 + 7 = 10		3 + 8 = 11\n3 + 9 = 12		3 + 10 = 13",
			"4 + 4 = 8		4 + 5 = 9\n4 + 6 = 10		4 + 7 = 11\n4 + 8 = 12		4 + 9 = 13\n4 + 10 = 14",
			"5 + 5 = 10		5 + 6 = 11\n5 + 7 = 12		5 + 8 = 13\n5 + 9 = 14		5 + 10 = 15",
			"6 + 6 = 12		6 + 7 = 13\n6 + 8 = 14		6 + 9 = 15\n6 + 10 = 16",
			"7 + 7 = 14		7 + 8 = 15\n7 + 9 = 16		7 + 10 = 17",
			"8 + 8 = 16		8 + 9 = 17\n8 + 10 = 18",
			"9 + 9 = 18		9 + 10 = 19", "10 + 10 = 20" };

	/**
	 * Only changed by the click listener, and kept with the cached rootView between view
	 * recreations.
	 */
	private int pageIndex = 0;

	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Reusing the view keeps the page on screen, but it must leave its old parent first, or
		// adding it to the new container throws.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {

			rootView = inflater.inflate(R.layout.koujue_item_view, null);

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
					CustomerToast.showToast(JiaFaView.this.getActivity(),
							"已经是第一页了");
					return;
				}
				pageIndex--;
				koujue_text.setText(contents[pageIndex]);
				break;
			case R.id.xia:
				// 9 is the last index of the ten tables. For example, at pageIndex 9 ("10 + 10 =
				// 20") a press only shows the last-page toast.
				if (pageIndex >= 9) {
					CustomerToast.showToast(JiaFaView.this.getActivity(),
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
