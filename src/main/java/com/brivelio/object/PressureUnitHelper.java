/*
 * Converts pressures among eight units by multiplying by a factor from an 8×8 table. The
 * constructor adds the units with ids equal to their positions, then builds the table, which takes
 * its size from the list. Every unit here shares the same 0–10000 range.
 */
package com.brivelio.object;

import java.util.ArrayList;

public class PressureUnitHelper extends UnitHelper
{
	private ArrayList<Unit> units = new ArrayList<Unit>();
	/**
	 * Float rather than Double, so each factor carries only float precision, about seven
	 * significant digits, before performConversion widens it to double.
	 */
	private Float[][] conversionRates;
	
	public PressureUnitHelper()
	{
		super();
		setupUnitList();
		setupConversionRates();
	}
	
	private void setupUnitList()
	{
		units.add(new Unit(0, "Atmosphere", "", 0, 10000));
		units.add(new Unit(1, "Bar", "", 0, 10000));
		units.add(new Unit(2, "Kg/cm²", "", 0, 10000));
		units.add(new Unit(3, "Kg/m²", "", 0, 10000));
		units.add(new Unit(4, "Megapascal", "", 0, 10000));
		units.add(new Unit(5, "Millibar", "", 0, 10000));
		units.add(new Unit(6, "PSI", "", 0, 10000));
		units.add(new Unit(7, "Kilopascal", "", 0, 10000));
	}
	
	private void setupConversionRates()
	{
		// All 64 cells are set below, with rows as the source unit and columns as the target. Any
		// cell left null would throw NullPointerException on unboxing.
		conversionRates = new Float[units.size()][units.size()];
				
		conversionRates[0][0] = 1.0f;
		conversionRates[0][1] = 1.0133f;
		conversionRates[0][2] = 1.03325f;
		conversionRates[0][3] = 10332.0f;
		conversionRates[0][4] = 0.10132f;
		conversionRates[0][5] = 1012.95f;
		conversionRates[0][6] = 14.696f;
		conversionRates[0][7] = 101.325f;
		
		// Reverse factors are separate entries and are not computed from each other. Bar to
		// atmosphere is 0.9869 and atmosphere to bar is 1.0133, whose product is about 1.000026.
		conversionRates[1][0] = 0.9869f;
		conversionRates[1][1] = 1.0f;
		conversionRates[1][2] = 1.02f;
		conversionRates[1][3] = 10197.0f;
		conversionRates[1][4] = 0.1f;
		conversionRates[1][5] = 1000.0f;
		conversionRates[1][6] = 14.504f;
		conversionRates[1][7] = 100.0f;
		
		conversionRates[2][0] = 0.9678f;
		conversionRates[2][1] = 0.9804f;
		conversionRates[2][2] = 1.0f;
		conversionRates[2][3] = 10000.0f;
		conversionRates[2][4] = 0.09804f;
		conversionRates[2][5] = 980.4f;
		conversionRates[2][6] = 14.223f;
		conversionRates[2][7] = 98.0826f;
		
		conversionRates[3][0] = 0.00009678f;
		conversionRates[3][1] = 0.00009807f;
		conversionRates[3][2] = 0.0001f;
		conversionRates[3][3] = 1.00f;
		conversionRates[3][4] = 0.000009807f;
		conversionRates[3][5] = 0.09806f;
		conversionRates[3][6] = 0.00142f;
		conversionRates[3][7] = 0.009807f;
		
		conversionRates[4][0] = 9.86923f;
		conversionRates[4][1] = 10.0f;
		conversionRates[4][2] = 10.1972f; 
		conversionRates[4][3] = 101972f; 
		conversionRates[4][4] = 1.0f;
		conversionRates[4][5] = 10000.0f;
		conversionRates[4][6] = 145.04f;
		conversionRates[4][7] = 1000.0f;
		
		conversionRates[5][0] = .0009872f;
		conversionRates[5][1] = 0.001f;
		conversionRates[5][2] = 0.00102f;
		conversionRates[5][3] = 10.197f;
		conversionRates[5][4] = 0.0001f;
		conversionRates[5][5] = 1.0f;
		conversionRates[5][6] = 0.0145f;
		conversionRates[5][7] = 0.1f;
		
		conversionRates[6][0] = 0.068046f;
		conversionRates[6][1] = 0.068948f;
		conversionRates[6][2] = 0.07031f;
		conversionRates[6][3] = 703.07f;
		conversionRates[6][4] = 0.00689f;
		conversionRates[6][5] = 68.948f;
		conversionRates[6][6] = 1.0f;
		conversionRates[6][7] = 6.895f;
		
		conversionRates[7][0] = 0.009869233f;
		conversionRates[7][1] = 0.01f;
		conversionRates[7][2] = 0.010195488f;
		conversionRates[7][3] = 101.95f;
		conversionRates[7][4] = 0.001f;
		conversionRates[7][5] = 10f;
		conversionRates[7][6] = 0.14503263f;
		conversionRates[7][7] = 1.0f;
	}

	@Override
	public ArrayList<Unit> getUnits()
	{
		return this.units;
	}
	
	@Override
	public Unit getUnit(int id)
	{
		// Only ids at or past the list size return null. A negative id reaches ArrayList.get,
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
		
		// The float factor is widened to double before the multiply. Example: 2 bar to PSI reads
		// row 1, column 6, giving 2 × 14.504 ≈ 29.008. A null unit gives 0, and ids outside 0–7
		// throw ArrayIndexOutOfBoundsException.
		return startValue * conversionRates[startUnit.getId()][endUnit.getId()];
	}
}
