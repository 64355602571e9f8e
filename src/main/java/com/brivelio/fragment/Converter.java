/*
 * Converts a typed number from one unit to another within one category, chosen by the integer
 * under TYPE_KEY in the fragment arguments. That integer picks the UnitHelper that supplies the
 * units and the conversion math. Two spinners over the same unit list set fromUnit and toUnit, and
 * every spinner change or input edit reruns performConversion, which formats the result into the
 * output view. For LNG, the converted amount also drives a fading recommendation card, and for
 * temperature the input is clamped above absolute zero.
 */
package com.brivelio.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivelio.adapter.UnitSpinnerAdapter;
import com.brivelio.control.BetterSeekBar;
import com.brivelio.lngconversion.R;
import com.brivelio.object.EnergyUnitHelper;
import com.brivelio.object.LNGUnitHelper;
import com.brivelio.object.PressureUnitHelper;
import com.brivelio.object.TemperatureUnitHelper;
import com.brivelio.object.Unit;
import com.brivelio.object.UnitHelper;
import com.brivelio.object.VolumeUnitHelper;

import java.text.DecimalFormat;

public class Converter extends Fragment {
	
	public final static int ANIMATION_DURATION = 200;
	public final static int ANIMATION_FADE_OUT = 0;
	public final static int ANIMATION_FADE_IN = 1;
	public final static String TYPE_KEY = "UNIT_TYPE";
	/**
	 * These type codes are also the page positions in the hosting pager, so their order matters.
	 */
	public final static int TYPE_LNG = 0;
	public final static int TYPE_ENERGY = 1;
	public final static int TYPE_TEMP = 2;
	public final static int TYPE_PRESSURE = 3;
	public final static int TYPE_VOLUME = 4;
	
	/**
	 * Number of fraction digits in the output. It starts at 2, or 6 for volume, and
	 * performConversion resets it on every run for LNG and volume.
	 */
	private int decPlaces = 2;
	
	private Unit fromUnit, toUnit;
	
	private Spinner spinnerFrom, spinnerTo;
	private UnitHelper uh;
	private BetterSeekBar unitSeeker;
	private EditText unitInput;
	private TextView unitOutput;
	private LinearLayout reccomendsCard;
	private View v;
	
	private int unitType = TYPE_LNG;
	/**
	 * Cleared by the text watcher on each edit and by updateSeekbarValue while it moves the bar;
	 * the seek bar listener writes the input text only while it is true and then sets it back.
	 * This stops a text edit and a seek bar move from updating each other in a loop.
	 */
	private boolean changeInputText = true;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		//retrieve type from args
		unitType = getArguments().getInt(TYPE_KEY, TYPE_LNG);
		setUnitHelperType(unitType);
		
		v = inflater.inflate(R.layout.fragment_converter, null);
		setupComponents();
		
		return v;
	}
	
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		restoreComponentStates(savedInstanceState);
		super.onViewStateRestored(savedInstanceState);
	}
	
	/**
	 * Setting the input text fires the text watcher, which converts at once. The spinners report
	 * their restored positions through their own listeners. The final performConversion recomputes
	 * the output and replaces any restored NUM_TO text.
	 */
	private void restoreComponentStates(Bundle savedInstanceState) {
		if(savedInstanceState != null) {
			if(savedInstanceState.containsKey("FROM_POS")) {
				spinnerFrom.setSelection(savedInstanceState.getInt("FROM_POS", 0));
				spinnerFrom.setSelection(savedInstanceState.getInt("FROM_POS", 0), true);
			}
			
			if(savedInstanceState.containsKey("TO_POS")) spinnerTo.setSelection(savedInstanceState.getInt("TO_POS", 0));
			
			if(savedInstanceState.containsKey("NUM_FROM")) {
				String in = savedInstanceState.getString("NUM_FROM");
				if(in != null) unitInput.setText(in);
			}
			
			if(savedInstanceState.containsKey("NUM_TO")) {
				String out = savedInstanceState.getString("NUM_TO");
				if(out != null) unitOutput.setText(out);
			}
			
			//perform conversion
			performConversion();
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// If a view is null, the exception is caught and printed, which keeps the keys already
		// written and still lets super save its state.
		try {
			if(spinnerFrom != null) {
				outState.putInt("FROM_POS", spinnerFrom.getSelectedItemPosition());
			}
			
			if(spinnerTo != null) {
				outState.putInt("TO_POS", spinnerTo.getSelectedItemPosition());
			}
			outState.putString("NUM_FROM", unitInput.getText().toString());
			outState.putString("NUM_TO", unitOutput.getText().toString());
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * A code outside 0 to 4 leaves uh null, so later calls on it fail.
	 */
	private void setUnitHelperType(int unitType) {
		switch(unitType) {
			case TYPE_LNG: uh = new LNGUnitHelper(); break;
			case TYPE_ENERGY: uh = new EnergyUnitHelper(); break;
			case TYPE_TEMP: uh = new TemperatureUnitHelper(); break;
			case TYPE_PRESSURE: uh = new PressureUnitHelper(); break;
			case TYPE_VOLUME: uh = new VolumeUnitHelper(); decPlaces = 6; break;
		}
	}
	
	private void setupComponents() {
		//reccomends card setup
		reccomendsCard = (LinearLayout) v.findViewById(R.id.llReccomendsCard);
		
		// The card is hidden at start, and only the LNG recommendation check ever shows it.
		reccomendsCard.setVisibility(View.GONE);
		
		//set up text boxes
		setupTextViews();
		
		//setup units
		setupSpinners();
	}
	
	private void setupTextViews() {
		//input setup
		unitInput = (EditText) v.findViewById(R.id.etInputUnits);
		// Every change runs a conversion, including the setText calls made by setMinInputValue and
		// by the temperature clamp.
		unitInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				changeInputText = false;
				performConversion();
				updateSeekbarValue();
			}
		});
		
		//output setup
		unitOutput = (TextView) v.findViewById(R.id.tvConvertedUnits);
	}
	
	private void updateSeekbarValue() {
		try {
			//moves the seek bar to the typed value, without the bar writing the input back.
			float newValue = Float.parseFloat(unitInput.getText().toString());
			changeInputText = false;
			unitSeeker.setFloatValue(newValue);
		}
		catch(Exception e) {
			Log.e("CONVERTER", "Couldn't parse newValue.");
		}
		changeInputText = true;
	}
	
	private void setupSeekbar() {
		//if seek bar isn't there
		if(unitSeeker == null) {
			//set up seeker
			unitSeeker = (BetterSeekBar) v.findViewById(R.id.sbUnits);
			unitSeeker.setProgress(0);
			unitSeeker.setFloatValue(0f);
			unitSeeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					//retrieve progress with accurate value
					float realProgress = unitSeeker.getFloatValue();
					
					//set input to have the new value
					if(changeInputText) {
						unitInput.setText(String.format("%.2f", realProgress));
					}
					
					//because the unit input triggers the seek bar to move, the text won't change to match
					//the seek bar unless a flag is placed to prevent the text to propagate the seek bar
					//vice versa.
					changeInputText = true;
					
					performConversion();
				}
			});
		}
		
		resetSeekerPosition();
	}
	
	private void resetSeekerPosition() {
		//span the from unit's range, with the thumb at the current input
		unitSeeker.setRange((float) fromUnit.getMinUnit(), (float) fromUnit.getMaxUnit());
		updateSeekbarValue();
	}
	
	private void setupSpinners() {
		//set up the spinners
		spinnerFrom = (Spinner) v.findViewById(R.id.spnConvertFrom);
		spinnerTo = (Spinner) v.findViewById(R.id.spnConvertTo);
		
		//set up the adapter
		UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), uh.getUnits());
		
		//set up the from spinner
		spinnerFrom.setAdapter(adapter);
		spinnerFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				fromUnit = uh.getUnit(position);
				setMinInputValue();
				
				performConversion();
				resetSeekerPosition();
			}
		});
		
		//set up the to spinner
		spinnerTo.setAdapter(adapter);
		spinnerTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				toUnit = uh.getUnit(position);
				performConversion();
			}
		});
		
		//set position
		if(adapter.getCount() > 1) spinnerTo.setSelection(1);
		
		//grab items from spinner
		fromUnit = uh.getUnit(spinnerFrom.getSelectedItemPosition());
		toUnit = uh.getUnit(spinnerTo.getSelectedItemPosition());
		
		//the seek bar spans fromUnit's range and follows the input from here on
		setupSeekbar();
		
		setMinInputValue();
	}
	
	/**
	 * Replaces the input with fromUnit's minimum when the text is empty, cannot be parsed, or is
	 * below that minimum. For example, with a minimum of 0, an input of -5 is replaced and 3 is
	 * left alone.
	 */
	private void setMinInputValue() {
		boolean canChange = false;
		
		try {
			float inputValue = Float.parseFloat(unitInput.getText().toString());
			
			if(inputValue < fromUnit.getMinUnit()) canChange = true;
		}
		catch(Exception e) {
			canChange = true;
		}
		
		if(canChange) unitInput.setText(fromUnit.getMinUnit() + "");
	}
	
	public void performConversion() {
		// Unparsable input falls back to 0, and the text is parsed at float precision before being
		// widened to double.
		double input = 0;
		
		try {
			input = Float.parseFloat(unitInput.getText().toString());
		}
		catch(Exception e) {
			Log.e("CONVERTER", "input data is invalid. Did not attempt to convert.");
		}
		
		if(unitType == TYPE_TEMP && uh instanceof TemperatureUnitHelper) {
			// Converts the input to kelvin to check it against absolute zero. If it is below, the
			// input becomes 0.001 K expressed in fromUnit. The setText reruns this method through
			// the text watcher, and that inner pass sees a positive kelvin value, so it does not
			// clamp again.
			Unit kelvinUnit = uh.getUnit(TemperatureUnitHelper.TEMP_KELVIN);
			double test = uh.performConversion(fromUnit, kelvinUnit, input);
			
			//if we're below absolute zero (0 kelvin), change the input value.
			if(test < 0) {
				input = uh.performConversion(kelvinUnit, fromUnit, 0.001);
				unitInput.setText(input + "");
			}
		}
		
		double result = uh.performConversion(fromUnit, toUnit, input);
		
		if(uh instanceof LNGUnitHelper) {
			//check to see if too big.
			performRecommendationCheck(toUnit, result);
		}
		
		//fix the number of decimal places
		if(unitType == TYPE_LNG) {
			// LNG results get 2 fraction digits when converting to MMTPA or MMSCFD, or from kg/hr,
			// and none otherwise.
			if(!toUnit.getAbbreviation().equals("MMTPA") && !toUnit.getAbbreviation().equals("MMSCFD") && !fromUnit.getAbbreviation().equals("kg/hr")) {
				decPlaces = 0;
			}
			else {
				decPlaces = 2;
			}
		}
		
		//fix volume hard numbers
		if(unitType == TYPE_VOLUME) {
			// Small volumes keep 6 digits, so 0.0004 prints as 0.000400, while 12.5 prints as
			// 12.50.
			if(result < 1) decPlaces = 6;
			else decPlaces = 2;
		}
		
		//print out the actual value.
		DecimalFormat formatter = new DecimalFormat("#,##0.##");
		// Setting the minimum and maximum to the same count fixes the number of digits and
		// overrides the pattern's two optional ones. With 2 digits, 1234.5 formats as 1,234.50 in
		// the default locale's symbols.
		formatter.setMinimumFractionDigits(decPlaces);
	    formatter.setMaximumFractionDigits(decPlaces);
	    String formattedOut = formatter.format(result);
	    
		unitOutput.setText(formattedOut);
	}
	
	private void performRecommendationCheck(Unit fromUnit, double input) {
		// Re-expresses the converted amount in tons per day and floors it. The thresholds are
		// strict, so 80.9 floors to 80 and hides the card, while 751 picks the 750 message.
		Unit toUnit = uh.getUnit(LNGUnitHelper.TYPE_TONS_PER_DAY);
		double result = uh.performConversion(fromUnit, toUnit, input);
		result = (float) Math.floor(result);
		
		//determine if we need to even show it.
		if(result > 10000) {
			controlReccomendedCard(true, getString(R.string.chart_rec_10000));
		}
		else if(result > 750) {
			controlReccomendedCard(true, getString(R.string.chart_rec_750));
		}
		else if(result > 80) {
			controlReccomendedCard(true, getString(R.string.chart_rec_80));
		}
		else {
			controlReccomendedCard(false, "");
		}
	}
	
	/**
	 * Showing sets the text and visibility, then fades in. From API 11 hiding only animates alpha
	 * and offset, so the card keeps its VISIBLE state and any later show waits one animation length
	 * before fading in; below it, hiding makes the card invisible at once.
	 */
	private void controlReccomendedCard(boolean display, String message) {
		if(display) {
			//determine the animation's delay. if it's visible currently then
			//we'll delay the next animation
			int nextAnimDelay = reccomendsCard.getVisibility() == View.VISIBLE ? ANIMATION_DURATION : 0;
			
			//set the text value
			TextView tv = (TextView) reccomendsCard.findViewById(R.id.tvReccomendsText);
			tv.setText(Html.fromHtml(message));
			
			//set the container's visibility
			reccomendsCard.setVisibility(View.VISIBLE);
			
			//animate the transition
			cardAnimation(ANIMATION_FADE_IN, reccomendsCard, nextAnimDelay);
		}
		else {
			//animate the transition out. if its not visible it'll just leave the screen.
			cardAnimation(ANIMATION_FADE_OUT, reccomendsCard, 0);
		}
	}
	
	@SuppressLint("NewApi")
	private void cardAnimation(int type, final View view, int delay) {
		if(type == ANIMATION_FADE_IN) {
			// View alpha, translation and animate() are available from API 11, and on older
			// versions no animation runs and the fade-out hides the view at once. The fade-in starts
			// 20 pixels lower at alpha 0 and rises into place, and the fade-out reverses this.
			if(Build.VERSION.SDK_INT >= 11) {
				view.setAlpha(0);
				view.setTranslationY(20);
				
				view.animate()
				.setStartDelay(delay)
				.alpha(1)
				.translationY(0)
				.setDuration(ANIMATION_DURATION)
				.start();
			}
		}
		else {
			if(Build.VERSION.SDK_INT >= 11) {
				view.animate()
				.setStartDelay(delay)
				.alpha(0)
				.translationY(20)
				.setDuration(ANIMATION_DURATION)
				.start();
			}
			else {
				view.setVisibility(View.INVISIBLE);
			}
		}
	}
	
}
