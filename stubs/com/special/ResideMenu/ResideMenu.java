/*
 * Stand-in for the AndroidResideMenu library's ResideMenu (com.special.ResideMenu), which no
 * package registry serves. Written from MainActivity's calls: it takes over the activity's content,
 * keeps a left and a right menu list behind it, and opens a list by shrinking the content aside.
 */
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ResideMenu extends FrameLayout {

	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;

	private final ImageView imageViewBackground;
	private final LinearLayout[] menuLayouts = new LinearLayout[2];
	private final List<Integer> disabledDirections = new ArrayList<Integer>();
	private View viewActivity;
	private float scaleValue = 0.5f;
	private boolean opened;
	private float downX, downY;

	public ResideMenu(Context context) {
		super(context);
		imageViewBackground = new ImageView(context);
		imageViewBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(imageViewBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		int[] gravities = { Gravity.LEFT, Gravity.RIGHT };
		for (int direction = DIRECTION_LEFT; direction <= DIRECTION_RIGHT; direction++) {
			LinearLayout menu = new LinearLayout(context);
			menu.setOrientation(LinearLayout.VERTICAL);
			menu.setGravity(Gravity.CENTER_VERTICAL);
			menu.setVisibility(GONE);
			addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
					gravities[direction]));
			menuLayouts[direction] = menu;
		}
	}

	/** Moves the activity's content into this view and puts this view into the window's decor. */
	public void attachToActivity(Activity activity) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		viewActivity = decor.getChildAt(0);
		decor.removeView(viewActivity);
		addView(viewActivity);
		decor.addView(this, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setBackground(int imageResource) {
		imageViewBackground.setImageResource(imageResource);
	}

	public void setScaleValue(float scaleValue) {
		this.scaleValue = scaleValue;
	}

	public void setDirectionDisable(int direction) {
		disabledDirections.add(direction);
	}

	public void addMenuItem(ResideMenuItem menuItem, int direction) {
		menuLayouts[direction].addView(menuItem);
	}

	public void openMenu(int direction) {
		menuLayouts[direction].setVisibility(VISIBLE);
		menuLayouts[1 - direction].setVisibility(GONE);
		viewActivity.setScaleX(scaleValue);
		viewActivity.setScaleY(scaleValue);
		// The shrunk content moves away from the open list, half a screen to the far side.
		viewActivity.setTranslationX((direction == DIRECTION_LEFT ? 0.5f : -0.5f) * getWidth());
		opened = true;
	}

	private void closeMenu() {
		viewActivity.setScaleX(1);
		viewActivity.setScaleY(1);
		viewActivity.setTranslationX(0);
		menuLayouts[DIRECTION_LEFT].setVisibility(GONE);
		menuLayouts[DIRECTION_RIGHT].setVisibility(GONE);
		opened = false;
	}

	/** Whether the point lies on the content as it is drawn, shrunk about its centre and moved. */
	private boolean isOnContent(float x, float y) {
		float width = viewActivity.getWidth() * viewActivity.getScaleX();
		float height = viewActivity.getHeight() * viewActivity.getScaleY();
		float left = viewActivity.getLeft() + viewActivity.getTranslationX() + (viewActivity.getWidth() - width) / 2;
		float top = viewActivity.getTop() + (viewActivity.getHeight() - height) / 2;
		return x >= left && x <= left + width && y >= top && y <= top + height;
	}

	/**
	 * A sideways swipe opens the menu on the side it comes from, unless that side is disabled;
	 * while a menu is open, a tap on the content closes it. The views below see such a gesture end
	 * as a cancel, so it clicks nothing; every other event reaches them as usual.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - downX;
			float dy = ev.getY() - downY;
			float swipeDistance = 50 * getResources().getDisplayMetrics().density;
			boolean handled = false;
			if (Math.abs(dx) >= swipeDistance && Math.abs(dx) > Math.abs(dy)) {
				int direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
				if (!opened && !disabledDirections.contains(direction)) {
					openMenu(direction);
					handled = true;
				}
			} else if (opened && isOnContent(ev.getX(), ev.getY())) {
				closeMenu();
				handled = true;
			}
			if (handled) {
				ev.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(ev);
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
