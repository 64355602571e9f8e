/*
 * A SeekBar that carries a float value: the thumb's progress, 0 to getMax(), spans the range
 * minValue to maxValue.
 */
package com.brivelio.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BetterSeekBar extends SeekBar {
	
	private float minValue = 0;
	private float maxValue = 100;
	
	public BetterSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setRange(float minValue, float maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}
	
	/**
	 * Places the thumb at the step nearest to value; setProgress keeps it within the bar.
	 */
	public void setFloatValue(float value) {
		setProgress(Math.round((value - minValue) / (maxValue - minValue) * getMax()));
	}
	
	public float getFloatValue() {
		return minValue + (maxValue - minValue) * getProgress() / getMax();
	}
	
}
