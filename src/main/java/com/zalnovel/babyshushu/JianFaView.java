/*
 * Shows nine pages of subtraction facts, one at a time, and steps through them with previous and
 * next buttons. The view is inflated once and cached in rootView. Later onCreateView calls detach
 * it from its old parent and return the same view, so pageIndex and the visible page survive when
 * the fragment's view is rebuilt. One click listener routes clicks by view id, keeps pageIndex
 * within 0..8 and shows a toast at either end.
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

public class JianFaView extends Fragment {

	/**
	 * Cached root view. Keeping it across onCreateView calls preserves the wired widgets and the
	 * current page.
	 */
	private View rootView;
	/**
	 * 播放声音的按钮
	 */
	private ImageButton sound_button;
	/**
	 * 下一个,上一个按钮
	 */
	private Button shang,xia;
	private TextView koujue_text;
	/**
	 * 减法口诀的内容集合
	 */
	private String[] contents = new String[]{
			"9 - 9 = 0\t\t9 - 8 = 1\n9 - 7 = 2\t\t9 - 6 = 3\n9 - 5 = 4\t\t9 - 4 = 5\n9 - 3 = 6\t\t9 - 2 = 7\n9 - 1 = 8",
			"8 - 8 = 0\t\t8 - 7 = 1\n8 - 6 = 2\t\t8 - 5 = 3\n8 - 4 = 4\t\t8 - 3 = 5\n8 - 2 = 6\t\t8 - 1 = 7",
			"7 - 7 = 0\t\t7 - 6 = 1\n7 - 5 = 2\t\t7 - 4 = 3\n7 - 3 = 4\t\t7 - 2 = 5\n7 - 1 = 6",
			"6 - 6 = 0\t\t6 - 5 = 1\n6 - 4 = 2\t\t6 - 3 = 3\n6 - 2 = 4\t\t6 - 1 = 5",
			"5 - 5 = 0\t\t5 - 4 = 1\n5 - 3 = 2\t\t5 - 2 = 3\n5 - 1 = 4",
			"4 - 4 = 0\t\t4 - 3 = 1\n4 - 2 = 2\t\t4 - 1 = 3",
			"3 - 3 = 0\t\t3 - 2 = 1\n3 - 1 = 2",
			"2 - 2 = 0\t\t2 - 1 = 1",
			"1 - 1 = 0"
	};
	/**
	 * 第几页
	 */
	private int pageIndex = 0;

	/**
	 * Only the first call inflates and wires the widgets. Later calls reuse rootView, which must
	 * first leave its previous parent because a view cannot be added to a second parent while
	 * still attached.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			// A null root leaves the inflated view unattached; the fragment's host attaches the
			// returned view.
			rootView = inflater.inflate(R.layout.koujue_item_view, null);
			initView(rootView);
		}
		return rootView;
	}

	private void initView(View v) {
		sound_button = (ImageButton) v.findViewById(R.id.sound_button);
		shang = (Button) v.findViewById(R.id.shang);
		xia = (Button) v.findViewById(R.id.xia);
		koujue_text = (TextView) v.findViewById(R.id.koujue_text);
		// Starts on page 0, matching the initial pageIndex.
		koujue_text.setText(contents[0]);
		shang.setOnClickListener(clickListener);
		xia.setOnClickListener(clickListener);
		sound_button.setOnClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.shang:// 上一页事件
				// Stops at index 0, so a press on the first page only shows a toast.
				if (pageIndex > 0) {
					pageIndex--;
					koujue_text.setText(contents[pageIndex]);
				} else {
					CustomerToast.showToast(getActivity(), "已经是第一页了");
				}
				break;
			case R.id.xia:// 下一页事件
				// 8 is the last index of the nine-entry contents array; at pageIndex 8 a press
				// only shows a toast. This bound must change together with contents.
				if (pageIndex < 8) {
					pageIndex++;
					koujue_text.setText(contents[pageIndex]);
				} else {
					CustomerToast.showToast(getActivity(), "已经是最后一页了");
				}
				break;
			}
		}
	};
}
