/*
 * Lists a helper's units in the converter's spinners, one row per unit showing Unit.toString(),
 * e.g. "Tons Per Day (TPD)".
 */
package com.brivelio.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.brivelio.object.Unit;

import java.util.ArrayList;

public class UnitSpinnerAdapter extends ArrayAdapter<Unit> {
	
	public UnitSpinnerAdapter(Context context, ArrayList<Unit> units) {
		super(context, android.R.layout.simple_spinner_item, units);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
	
}
