/*
 * ViewPager whose touch interception catches an IllegalArgumentException thrown by the base class
 * instead of letting it propagate.
 */
package com.peldelia.returntrip.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PhotoViewPager
		extends
			ViewPager
{
	public PhotoViewPager(Context context)
	{
		super(context);
	}

	public PhotoViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		// On that exception the stack trace is printed and false is returned, so the event is not
		// intercepted and children still receive it.
		boolean result = false;
		try
		{
			result = super.onInterceptTouchEvent(event);
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		return result;
	}
}
