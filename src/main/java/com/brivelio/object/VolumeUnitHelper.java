/*
 * Converts volumes among seven fixed units by multiplying the input by a factor from a square
 * lookup table. The constructor fills the unit list first and then builds the table from it, so
 * each unit's id serves as both its row and its column index. Callers fetch units by position
 * through getUnit, then pass two of them with a value to performConversion, which multiplies by
 * the entry at the source unit's row and the target unit's column.
 */
package com.brivelio.object;

import java.util.ArrayList;

public class VolumeUnitHelper extends UnitHelper {

	private ArrayList<Unit> units = new ArrayList<Unit>();//array of units.
	/**
	 * Row is the source unit id and column the target unit id; each entry is how many target units
	 * make up one source unit.
	 */
	private Double conversionRates[][]; //matrix of conversion rates

	
	public VolumeUnitHelper(){

		// Must run before setupConversionRates, which sizes the table from the number of units
		// listed here.
		setupUnitList();
		setupConversionRates();
	}

	
	/**
	 * Create the list of units used.
	 */
	private void setupUnitList(){
		
		// Ids 0 to 6 match the order in which the units are added below, and performConversion
		// relies on that to index the table.
		Unit Cc = new Unit(0, "Cubic Centimetre", "", 0, 10000);
		Unit m3 = new Unit(1, "Cubic Metre", "", 0, 10000);
		Unit in3 = new Unit(2, "Cubic Inch", "", 0, 10000);
		Unit ft3 = new Unit(3, "Cubic Foot", "", 0, 10000);
		Unit gallonsUs = new Unit(4, "Gallons (US)", "", 0, 10000);
		Unit gallonsUk = new Unit(5, "Gallons (UK)", "", 0, 10000);
		Unit litres = new Unit(6, "Litres", "", 0, 10000);
				
		units.add(Cc);
		units.add(m3);
		units.add(in3);
		units.add(ft3);
		units.add(gallonsUs);
		units.add(gallonsUk);
		units.add(litres);

	}
	
	
	/**
	 * Setup a matrix of the conversion rates
	 */
	private void setupConversionRates(){
		
		conversionRates = new Double[units.size()][units.size()];
		
		//store the conversion rates for each unit to another
		conversionRates[0][0] = 1.0;		conversionRates[0][1] = 0.000001;	conversionRates[0][2] = 0.06102;		conversionRates[0][3] = 0.000035310;	conversionRates[0][4] = 0.000264172;	conversionRates[0][5] = 0.000219969;	conversionRates[0][6] = 0.001;
		conversionRates[1][0] = 1000000.0;	conversionRates[1][1] = 1.0;		conversionRates[1][2] = 61024.0;		conversionRates[1][3] = 35.315;			conversionRates[1][4] = 264.1721769;	conversionRates[1][5] = 219.9692483;	conversionRates[1][6] = 1000.0;
		conversionRates[2][0] = 16.387;		conversionRates[2][1] = 0.00001639;	conversionRates[2][2] = 1.0;			conversionRates[2][3] = 0.000578704;	conversionRates[2][4] = 0.004329004;	conversionRates[2][5] = 0.003604656;	conversionRates[2][6] = 0.016387264;
		conversionRates[3][0] = 28317.0;	conversionRates[3][1] = 0.02831;	conversionRates[3][2] = 1728.0;			conversionRates[3][3] = 1.0;			conversionRates[3][4] = 7.48049461;		conversionRates[3][5] = 6.250;		conversionRates[3][6] = 28.3286119;
		conversionRates[4][0] = 3785.412;	conversionRates[4][1] = 0.003785410;conversionRates[4][2] = 231.0;			conversionRates[4][3] = 0.133681;		conversionRates[4][4] = 1.0;			conversionRates[4][5] = 0.83267;	conversionRates[4][6] = 3.787878788;
		conversionRates[5][0] = 4546.092;	conversionRates[5][1] = 0.004546090;conversionRates[5][2] = 277.419;			conversionRates[5][3] = 0.160000;		conversionRates[5][4] = 1.200955961;	conversionRates[5][5] = 1.0;		conversionRates[5][6] = 4.546092;
		conversionRates[6][0] = 1000.0;		conversionRates[6][1] = 0.001;		conversionRates[6][2] = 61.023;			conversionRates[6][3] = 0.0353000;		conversionRates[6][4] = 0.264000;		conversionRates[6][5] = 0.219969;	conversionRates[6][6] = 1.0;

	}
	
	
	@Override
	public ArrayList<Unit> getUnits() {
		return units;
	}
	
	
	@Override
	public Unit getUnit( int pos ) {
		// Gives null for any position at or past the list's size; that null, passed on, makes
		// performConversion return 0.
		return pos >= units.size() ? null : units.get(pos);
	}
	
	
	@Override	
	public double performConversion(Unit fromUnit, Unit toUnit, double value) {
		
		// For example, 2 Litres (id 6) to Cubic Centimetre (id 0) reads entry [6][0] = 1000.0 and
		// returns 2000.0; a null unit on either side returns 0 instead.
		if( fromUnit != null && toUnit != null )
			return value * conversionRates[fromUnit.getId()][toUnit.getId()];
		else
			return 0;
	}
	
}
