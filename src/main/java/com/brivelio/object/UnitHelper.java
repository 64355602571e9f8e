/*
 * Declares the three operations each unit helper provides: listing its units, fetching one by id,
 * and converting a value between two units.
 */
package com.brivelio.object;

import java.util.ArrayList;

public abstract class UnitHelper
{

	private ArrayList<Unit> units = new ArrayList<Unit>();
	private Double[][] conversionRates;
	
	public UnitHelper()
	{
	}

	public abstract ArrayList<Unit> getUnits();
	
	public abstract Unit getUnit(int id);

	public abstract double performConversion(Unit startUnit, Unit endUnit, double startValue);
}
