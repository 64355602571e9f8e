/*
 * Converts amounts between seven energy units by multiplying by a fixed factor from a square table
 * indexed by source and target unit id. The constructor must fill the unit list before the table,
 * because the table takes its size from the list. Each unit's id equals its position in the list,
 * so one id serves as list index, table row and table column. Callers get units from getUnits or
 * getUnit and pass two of them to performConversion.
 */
package com.brivelio.object;

import java.util.ArrayList;

public class EnergyUnitHelper extends UnitHelper
{
	/**
	 * Holds the units in id order. getUnits returns this same list instance, so a change a caller
	 * makes to it shows up here too.
	 */
	private ArrayList<Unit> units = new ArrayList<Unit>();
	private Double[][] conversionRates;
	
	public EnergyUnitHelper()
	{
		super();
		setupUnitList();
		setupConversionRates();
	}
	
	private void setupUnitList()
	{
		units.add(new Unit(0, "Cubic Meter of LNG", "", 0, 10000));
		units.add(new Unit(1, "Metric Tonne of LNG", "", 0, 10000));
		units.add(new Unit(2, "Cubic Meter of Gas", "", 0, 10000));
		units.add(new Unit(3, "Cubic Foot of Gas", "", 0, 10000));
		units.add(new Unit(4, "Million Btu", "", 0, 10000));
		units.add(new Unit(5, "Therm", "", 0, 10000));
		units.add(new Unit(6, "Barrel of Oil", "", 0, 10000));
	}
	
	private void setupConversionRates()
	{
		// Every cell of the 7×7 table is set below. Rows are the source unit and columns the
		// target, and any cell left null would throw NullPointerException when performConversion
		// unboxes it.
		conversionRates = new Double[units.size()][units.size()];
				
		conversionRates[0][0] = 1.0;
		conversionRates[0][1] = 0.43;
		conversionRates[0][2] = 571.59;
		conversionRates[0][3] = 20188.0;
		conversionRates[0][4] = 21.83;
		conversionRates[0][5] = 218.35;
		conversionRates[0][6] = 3.76;
		
		conversionRates[1][0] = 2.34;
		conversionRates[1][1] = 1.0;
		conversionRates[1][2] = 1338.95;
		conversionRates[1][3] = 47291.0;
		conversionRates[1][4] = 51.15;
		conversionRates[1][5] = 511.48;
		conversionRates[1][6] = 8.82;
		
		conversionRates[2][0] = 0.00175;
		conversionRates[2][1] = 0.000747;
		conversionRates[2][2] = 1.0;
		conversionRates[2][3] = 35.3;
		conversionRates[2][4] = 0.038;
		conversionRates[2][5] = 0.38;
		conversionRates[2][6] = 0.0065;
		
		conversionRates[3][0] = 0.00005;
		conversionRates[3][1] = 0.00002;
		conversionRates[3][2] = 0.0283;
		conversionRates[3][3] = 1.0;
		conversionRates[3][4] = 0.00108;
		conversionRates[3][5] = 0.0108;
		conversionRates[3][6] = 0.00019;
		
		conversionRates[4][0] = 0.048;
		conversionRates[4][1] = 0.0192;
		conversionRates[4][2] = 26.18; 
		conversionRates[4][3] = 926.0; 
		conversionRates[4][4] = 1.0;
		conversionRates[4][5] = 10.0;
		conversionRates[4][6] = 0.17;
		
		conversionRates[5][0] = 0.0048;
		conversionRates[5][1] = 0.00192;
		conversionRates[5][2] = 2.62;
		conversionRates[5][3] = 92.6;
		conversionRates[5][4] = 0.1;
		conversionRates[5][5] = 1.0;
		conversionRates[5][6] = 0.0182;
		
		conversionRates[6][0] = 0.266;
		conversionRates[6][1] = 0.113;
		conversionRates[6][2] = 151.83;
		conversionRates[6][3] = 5360.0;
		conversionRates[6][4] = 5.882;
		conversionRates[6][5] = 58.0;
		conversionRates[6][6] = 1.0;
	}

	@Override
	public ArrayList<Unit> getUnits()
	{
		return this.units;
	}
	
	@Override
	public Unit getUnit(int id)
	{
		// Only ids at or past the list size return null. A negative id goes on to ArrayList.get,
		// which throws.
		if (id >= units.size())
			return null;
		else
			return units.get(id);
	}

	@Override
	public double performConversion(Unit startUnit, Unit endUnit, double startValue)
	{
		if (startUnit == null || endUnit == null)
			return 0;
		
		// Example: 2 cubic meters of LNG to metric tonnes reads row 0, column 1, giving 2 × 0.43 =
		// 0.86. A null unit gives 0, and an id outside 0–6 throws ArrayIndexOutOfBoundsException.
		return startValue * conversionRates[startUnit.getId()][endUnit.getId()];
	}
}
