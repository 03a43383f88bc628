/*
 * Shows the division table one page at a time inside a fragment. Page 0 divides by 1, page 1 lists
 * n ÷ n = 1, and each page k from 2 on lists the dividends whose quotient is k. The shang and xia
 * buttons move pageIndex between 0 and 9, showing a toast at either end. The view is inflated once
 * and reused, so the current page survives the fragment's view being recreated.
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

public class ChuFaView extends Fragment {
	
	private View rootView;
	
	private ImageButton sound_button;
	private Button shang,xia;
	private TextView koujue_text;
	
	/**
	 * There are ten pages, indices 0 to 9, one more than the multiplication table because of the
	 * extra n ÷ n page; the limit in the click listener depends on this count.
	 */
	private String[] contents = {"1 ÷ 1 = 1		2 ÷ 1 = 2\n3 ÷ 1 = 3		4 ÷ 1 = 4\n5 ÷ 1 = 5		6 ÷ 1 = 6\n7 ÷ 1 = 7		8 ÷ 1 = 8\n9 ÷ 1 = 9",
												"2 ÷ 2 = 1		3 ÷ 3 = 1\n4 ÷ 4 = 1		5 ÷ 5 = 1\n6 ÷ 6 = 1		7 ÷ 7 = 1\n8 ÷ 8 = 1		9 ÷ 9 = 1",
												"4 ÷ 2 = 2		6 ÷ 3 = 2\n8 ÷ 4 = 2		10 ÷ 5 = 2\n12 ÷ 6 = 2		14 ÷ 7 = 2\n16 ÷ 8 = 2		18 ÷ 9 = 2",
												"9 ÷ 3 = 3		12 ÷ 4 = 3\n15 ÷ 5 = 3		18 ÷ 6 = 3\n21 ÷ 7 = 3		24 ÷ 8 = 3\n27 ÷ 9 = 3",
												"16 ÷ 4 = 4		20 ÷ 5 = 4\n24 ÷ 6 = 4		28 ÷ 7 = 4\n32 ÷ 8 = 4		36 ÷ 9 = 4",
												"25 ÷ 5 = 5		30 ÷ 6 = 5\n35 ÷ 7 = 5		40 ÷ 8 = 5\n45 ÷ 9 = 5",
												"36 ÷ 6 = 6		42 ÷ 7 = 6\n48 ÷ 8 = 6		54 ÷ 9 = 6",
												"49 ÷ 7 = 7		56 ÷ 8 = 7\n63 ÷ 9 = 7",
												"64 ÷ 8 = 8		72 ÷ 9 = 8",
												"81 ÷ 9 = 9"};
	
	private int pageIndex = 0;
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The kept view is detached from any previous parent before it is returned, because a view
		// attached to two parents makes addView throw.
		if(rootView != null){
            ViewGroup parent = (ViewGroup)rootView.getParent();  
            if(parent != null){  
                parent.removeView(rootView);  
            }  
        }else{  
        	rootView = inflater.inflate(R.layout.koujue_item_view, null);
        	initView(rootView);
        }
		
		return rootView;
	}
	
	private void initView(View rootView) {
		sound_button = (ImageButton) rootView.findViewById(R.id.sound_button);
		shang = (Button) rootView.findViewById(R.id.shang);
		xia = (Button) rootView.findViewById(R.id.xia);
		koujue_text = (TextView) rootView.findViewById(R.id.koujue_text);
		
		// Page 0 is set up front so the text agrees with the initial pageIndex.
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
				case R.id.shang:
					// Returning here leaves pageIndex at 0 instead of letting it go below the
					// array.
					if(pageIndex <= 0){
						CustomerToast.showToast(getActivity(), "已经是第一页了");
						return;
					}
					pageIndex--;
					koujue_text.setText(contents[pageIndex]);
					break;
				case R.id.xia:
					// 9 is the last index of the ten entries. From pageIndex 8, pressing xia moves
					// to 9 and shows "81 ÷ 9 = 9", and any further press only shows the toast.
					if(pageIndex >= 9){
						CustomerToast.showToast(getActivity(), "已经是最后一页了");
						return;
					}
					pageIndex++;
					koujue_text.setText(contents[pageIndex]);
					break;
				// sound_button shares this listener, but its id has no case, so its clicks end
				// here with no effect.
				default:
					break;
			}
		}
	};
	
}
