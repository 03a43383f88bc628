/*
 * Shows the multiplication table one page at a time inside a fragment. Page k lists the products
 * that start at (k+1) x (k+1), and the shang and xia buttons move pageIndex back or forward,
 * showing a toast at either end. onCreateView inflates the layout only once and keeps rootView. On
 * later calls it detaches that kept view from its old parent and returns it, so the page on screen
 * and pageIndex carry over.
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

public class ChengFaView extends Fragment {
	
	private View rootView;
	
	private ImageButton sound_button;
	private Button shang,xia;
	private TextView koujue_text;
	
	/**
	 * There are nine pages, indices 0 to 8; the upper limit checked in the click listener must
	 * stay in step with this length.
	 */
	private String[] contents = {"1 x 1 = 1		1 x 2 = 2\n1 x 3 = 3		1 x 4 = 4\n1 x 5 = 5		1 x 6 = 6\n1 x 7 = 7		1 x 8 = 8\n1 x 9 = 9",
												"2 x 2 = 4		2 x 3 = 6\n2 x 4 = 8		2 x 5 = 10\n2 x 6 = 12		2 x 7 = 14\n2 x 8 = 16		2 x 9 = 18",
												"3 x 3 = 9		3 x 4 = 12\n3 x 5 = 15		3 x 6 = 18\n3 x 7 = 21		3 x 8 = 24\n3 x 9 = 27",
												"4 x 4 = 16		4 x 5 = 20\n4 x 6 = 24		4 x 7 = 28\n4 x 8 = 32		4 x 9 = 36",
												"5 x 5 = 25		5 x 6 = 30\n5 x 7 = 35		5 x 8 = 40\n5 x 9 = 45",
												"6 x 6 = 36		6 x 7 = 42\n6 x 8 = 48		6 x 9 = 54",
												"7 x 7 = 49		7 x 8 = 56\n7 x 9 = 63",
												"8 x 8 = 64		8 x 9 = 72",
												"9 x 9 = 81"};
	
	private int pageIndex = 0;
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// A view can have only one parent, so the cached view must be removed from its old
		// container before the framework attaches it again; otherwise adding it throws
		// IllegalStateException.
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
		
		// Page 0 is shown to match the initial pageIndex of 0.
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
					// At page 0 the index is left unchanged, so contents is never read at -1.
					if(pageIndex <= 0){
						CustomerToast.showToast(getActivity(), "已经是第一页了");
						return;
					}
					pageIndex--;
					koujue_text.setText(contents[pageIndex]);
					break;
				case R.id.xia:
					// 8 is the last index of the nine entries. At pageIndex 7, pressing xia moves
					// to 8 and shows "8 x 8 = 64 ...", and any further press only shows the toast.
					if(pageIndex >= 8){
						CustomerToast.showToast(getActivity(), "已经是最后一页了");
						return;
					}
					pageIndex++;
					koujue_text.setText(contents[pageIndex]);
					break;
				// sound_button also uses this listener but has no case of its own, so its clicks
				// land here and change nothing.
				default:
					break;
			}
		}
	};
	
}
