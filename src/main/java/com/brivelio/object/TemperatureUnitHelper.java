/*
 * Converts temperatures among Celsius, Fahrenheit and Kelvin. performConversion picks an
 * offset-and-scale formula by branching first on the source unit id and then on the target id.
 * Units are listed with ids equal to their positions, so getUnit returns them by id.
 */
package com.brivelio.object;

import java.util.ArrayList;

public class TemperatureUnitHelper extends UnitHelper
{
	/**
	 * These ids are compared in performConversion and also used as list positions and array
	 * indexes, so they must stay 0, 1 and 2. The fields are not final, so assigning any of them
	 * elsewhere changes every one of those lookups.
	 */
	public static int TEMP_CELCIUS = 0;
	public static int TEMP_FAHRENHEIT = 1;
	public static int TEMP_KELVIN = 2;
	
	private ArrayList<Unit> units = new ArrayList<Unit>();
	private Double[][] conversionRates;
	
	public TemperatureUnitHelper()
	{
		super();
		setupUnitList();
		setupConversionRates();
	}
	
	private void setupUnitList()
	{
		// Each minimum is absolute zero on that scale: −273.15 °C, −459.67 °F and 0 K. They are
		// given as float literals, which Unit widens to double.
		units.add(new Unit(TEMP_CELCIUS, "Celsius", "", -273.15f, 1000.0f));
		units.add(new Unit(TEMP_FAHRENHEIT, "Fahrenheit", "", -459.67f, 1000.0f));
		units.add(new Unit(TEMP_KELVIN, "Kelvin", "", 0f, 1000.0f));
	}
	
	private void setupConversionRates()
	{
		conversionRates = new Double[units.size()][units.size()];
				
		conversionRates[TEMP_CELCIUS][TEMP_CELCIUS] = 1.0;
		conversionRates[TEMP_CELCIUS][TEMP_FAHRENHEIT] = 33.80;
		conversionRates[TEMP_CELCIUS][TEMP_KELVIN] = 273.15;
		
		conversionRates[TEMP_FAHRENHEIT][TEMP_CELCIUS] = 0.058072;
		conversionRates[TEMP_FAHRENHEIT][TEMP_FAHRENHEIT] = 1.0;
		conversionRates[TEMP_FAHRENHEIT][TEMP_KELVIN] = 255.93;
		
		conversionRates[TEMP_KELVIN][TEMP_CELCIUS] = 0.00171;
		conversionRates[TEMP_KELVIN][TEMP_FAHRENHEIT] = 0.000725;
		conversionRates[TEMP_KELVIN][TEMP_KELVIN] = 1.0;
	}

	@Override
	public ArrayList<Unit> getUnits()
	{
		return this.units;
	}
	
	@Override
	public Unit getUnit(int id)
	{
		if (id >= units.size())
			return null;
		else
			return units.get(id);
	}

	@Override
	public double performConversion(Unit startUnit, Unit endUnit, double startValue)
	{
		// endAmount stays 0 when the start id matches none of the three constants. A null unit
		// also returns 0.
		double endAmount = 0;
		if (startUnit == null || endUnit == null)
			return 0;
		
		if (startUnit.getId() == TEMP_CELCIUS)
		{
			if (endUnit.getId() == TEMP_FAHRENHEIT)
			{
				// Example: 100 °C gives 100 × 1.8 + 32 = 212 °F. When the source and target are
				// the same unit, the final else returns the value unchanged.
				endAmount = (startValue * 1.8) + 32.0;
			}
			else if (endUnit.getId() == TEMP_KELVIN)
			{
				endAmount = startValue + 273.15;
			}
			else
				endAmount = startValue;
		}
		else if (startUnit.getId() == TEMP_FAHRENHEIT)
		{
			if (endUnit.getId() == TEMP_CELCIUS)
			{
				endAmount =  (startValue - 32.0) / 1.8;
			}
			else if (endUnit.getId() == TEMP_KELVIN)
			{
				// Example: 32 °F gives (32 + 459.67) / 1.8 = 273.15 K.
				endAmount = (startValue + 459.67) / 1.8;
			}
			else
				endAmount = startValue;
		}
		else if (startUnit.getId() == TEMP_KELVIN)
		{
			if (endUnit.getId() == TEMP_CELCIUS)
			{
				endAmount =  startValue - 273.15;
			}
			else if (endUnit.getId() == TEMP_FAHRENHEIT)
			{
				// Example: 0 K gives 0 × 1.8 − 459.67 = −459.67 °F.
				endAmount =  (startValue * 1.8) - 459.67;
			}
			else
				endAmount = startValue;
		}
		
		return endAmount;
	}
}
