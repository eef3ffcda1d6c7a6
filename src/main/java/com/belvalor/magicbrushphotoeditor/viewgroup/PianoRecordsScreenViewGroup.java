/*
 * Splits the group's height into three full-width bands stacked top to bottom. onMeasure gives the
 * first two bands fixed shares of the group's height and gives the third band whatever height
 * remains. onLayout then places each child directly under the one before it, using those measured
 * heights. At least three children are needed, because each one is read by index.
 */
package com.belvalor.magicbrushphotoeditor.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PianoRecordsScreenViewGroup extends ViewGroup
{
	public PianoRecordsScreenViewGroup(Context context ,AttributeSet attrs) 
	{
			super(context, attrs);
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{

		View child1 = getChildAt(0);
		child1.layout(0, 0, child1.getMeasuredWidth(), child1.getMeasuredHeight());
	
		View child2 = getChildAt(1);
		int top = getChildAt(0).getMeasuredHeight();
		child2.layout(0, top, child2.getMeasuredWidth(), top + child2.getMeasuredHeight());

		View child3 = getChildAt(2);
		top = getChildAt(0).getMeasuredHeight()+getChildAt(1).getMeasuredHeight();
		child3.layout(0, top, child3.getMeasuredWidth(), top + child3.getMeasuredHeight());

	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		
		// child heights are scaled from a 1280 px reference layout
		int heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(182*getMeasuredHeight()/1280) ,MeasureSpec.getMode(heightMeasureSpec));
		int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth() ,MeasureSpec.getMode(widthMeasureSpec));
		measureChild(getChildAt(0), widthSpec, heightSpec);
		
		// The second band gets 150*1920/1280 = 225 px at a 1920 px height.
		heightSpec =  MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(150*getMeasuredHeight()/1280) ,MeasureSpec.getMode(heightMeasureSpec));
		widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth() ,MeasureSpec.getMode(widthMeasureSpec));
		measureChild(getChildAt(1), widthSpec, heightSpec);
		
		// The first two children's actual measured heights are used here, so the third band takes
		// up any difference from the specs. For the 1920 px example this is 1920 - (273 + 225) =
		// 1422 px.
		heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight()- (getChildAt(0).getMeasuredHeight()+getChildAt(1).getMeasuredHeight()) ,MeasureSpec.getMode(heightMeasureSpec));
		widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth() ,MeasureSpec.getMode(widthMeasureSpec));
		measureChild(getChildAt(2), widthSpec, heightSpec);

	}




}
