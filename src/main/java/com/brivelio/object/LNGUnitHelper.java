/*
 * Converts LNG production and flow rates among ten units by multiplying by a factor from a 10×10
 * table. The units cover volume, mass and gas-equivalent amounts per hour, day or year. The TYPE
 * constants give each unit its id, its list position and its table row and column at once, so
 * setupUnitList must add units in constant order. The constructor builds the list first because
 * the table is sized from it. Callers pick units through getUnits or getUnit and hand two of them
 * to performConversion.
 */
package com.brivelio.object;

import java.util.ArrayList;

public class LNGUnitHelper extends UnitHelper
{
	/**
	 * Ids 0–9 index both units and conversionRates. Adding a unit needs the next free number, an
	 * add at that position in setupUnitList, and a full new row and column in the table.
	 */
	public static final int TYPE_GALLONS_PER_DAY = 0;
	public static final int TYPE_MILLION_STANDARD_CUBIC_FEET = 1;
	public static final int TYPE_TONS_PER_DAY = 2;
	public static final int TYPE_POUNDS_PER_HOUR = 3;
	public static final int TYPE_DAY_OF_GAS = 4;
	public static final int TYPE_DAY_OF_LIQUID = 5;
	public static final int TYPE_HOUR_OF_LIQUID = 6;
	public static final int TYPE_TONS_PER_ANNUM = 7;
	public static final int TYPE_MILLION_TONS_PER_ANNUM = 8;
	public static final int TYPE_KILOGRAMS_PER_HOUR = 9;
	
	/**
	 * Units in id order. getUnits returns this same list, so caller changes show up here.
	 */
	private ArrayList<Unit> units = new ArrayList<Unit>();
	private Double[][] conversionRates;
	
	public LNGUnitHelper()
	{
		super();
		setupUnitList();
		setupConversionRates();
	}
	
	private void setupUnitList()
	{
		// Each unit gets a name, an abbreviation (empty when there is none, so toString adds no
		// parentheses), then a minimum and a maximum. For tons per day these are 10 and 25000;
		// multiplied by the 350 tons-per-annum factor they give 3500 and 8,750,000, the
		// tons-per-annum bounds below.
		units.add(new Unit(TYPE_GALLONS_PER_DAY, "1000s Gallons Per Day" , "GPD", 6.25, 15625));
		units.add(new Unit(TYPE_MILLION_STANDARD_CUBIC_FEET, "Million Standard Cubic Feet" , "MMSCFD", 0.5, 1265));
		units.add(new Unit(TYPE_TONS_PER_DAY, "Tons Per Day", "TPD", 10, 25000));
		units.add(new Unit(TYPE_POUNDS_PER_HOUR, "Pounds Per Hour", "lbs/hr", 919, 2296500));
		// The maximum is written with .0 so the literal is a double. As a plain integer literal,
		// 3339050000 is beyond int range and would not compile.
		units.add(new Unit(TYPE_DAY_OF_GAS, "Nm3 / Day Of Gas", "", 1335620, 3339050000.0));
		units.add(new Unit(TYPE_DAY_OF_LIQUID, "m3 Per Day of Liquid","", 23, 58250));
		units.add(new Unit(TYPE_HOUR_OF_LIQUID, "m3 Per Hour of Liquid","", 1, 2427));
		units.add(new Unit(TYPE_TONS_PER_ANNUM, "Tons Per Annum", "TPA", 3500, 8750000));
		// This minimum is 3500 TPA scaled to million tons, given as a float.
		units.add(new Unit(TYPE_MILLION_TONS_PER_ANNUM, "Million Tons Per Annum", "MMTPA", 0.0035f, 8.75));
		units.add(new Unit(TYPE_KILOGRAMS_PER_HOUR, "Kilograms Per Hour", "kg/hr", 417, 1041675));
	}
	
	private void setupConversionRates()
	{
		// All 100 cells must be set below. Any cell left null throws NullPointerException when
		// performConversion unboxes it.
		conversionRates = new Double[units.size()][units.size()];
				
		// Each direction of a pair is its own entry rather than being derived from one base unit.
		// Changing one factor does not change its reverse: 1.6 here and 0.625 for tons per day
		// back to gallons must be edited together.
		conversionRates[TYPE_GALLONS_PER_DAY][TYPE_GALLONS_PER_DAY] = 1.0;
		conversionRates[TYPE_GALLONS_PER_DAY][TYPE_MILLION_STANDARD_CUBIC_FEET] = .081;
		conversionRates[TYPE_GALLONS_PER_DAY][TYPE_TONS_PER_DAY] = 1.6;
		conversionRates[TYPE_GALLONS_PER_DAY][TYPE_POUNDS_PER_HOUR] = 148.4;
		conversionRates[TYPE_GALLONS_PER_DAY][TYPE_DAY_OF_GAS] = 2163.7;
		conversionRates[TYPE_GALLONS_PER_DAY][TYPE_DAY_OF_LIQUID] = 3.8;
		conversionRates[TYPE_GALLONS_PER_DAY][TYPE_HOUR_OF_LIQUID] = 0.158333333;
		conversionRates[TYPE_GALLONS_PER_DAY][TYPE_TONS_PER_ANNUM] = 560.0;
		conversionRates[TYPE_GALLONS_PER_DAY][TYPE_MILLION_TONS_PER_ANNUM] = 0.00056;
		conversionRates[TYPE_GALLONS_PER_DAY][TYPE_KILOGRAMS_PER_HOUR] = 67.3131084;
		
		// Example: 0.5 MMSCFD, this unit's minimum, to tons per day gives 0.5 × 20.0099249227 ≈
		// 10.005.
		conversionRates[TYPE_MILLION_STANDARD_CUBIC_FEET][TYPE_GALLONS_PER_DAY] = 12.35;
		conversionRates[TYPE_MILLION_STANDARD_CUBIC_FEET][TYPE_MILLION_STANDARD_CUBIC_FEET] = 1.0;
		conversionRates[TYPE_MILLION_STANDARD_CUBIC_FEET][TYPE_TONS_PER_DAY] = 20.0099249227;
		conversionRates[TYPE_MILLION_STANDARD_CUBIC_FEET][TYPE_POUNDS_PER_HOUR] = 1848.0;
		conversionRates[TYPE_MILLION_STANDARD_CUBIC_FEET][TYPE_DAY_OF_GAS] = 26712.0;
		conversionRates[TYPE_MILLION_STANDARD_CUBIC_FEET][TYPE_DAY_OF_LIQUID] = 47.127;
		conversionRates[TYPE_MILLION_STANDARD_CUBIC_FEET][TYPE_HOUR_OF_LIQUID] = 1.963625;
		conversionRates[TYPE_MILLION_STANDARD_CUBIC_FEET][TYPE_TONS_PER_ANNUM] = 7003.47372296;
		conversionRates[TYPE_MILLION_STANDARD_CUBIC_FEET][TYPE_MILLION_TONS_PER_ANNUM] = 0.007003473722967;
		conversionRates[TYPE_MILLION_STANDARD_CUBIC_FEET][TYPE_KILOGRAMS_PER_HOUR] = 838.238708;
		
		conversionRates[TYPE_TONS_PER_DAY][TYPE_GALLONS_PER_DAY] = 0.625;
		conversionRates[TYPE_TONS_PER_DAY][TYPE_MILLION_STANDARD_CUBIC_FEET] = 0.0499752; 
		conversionRates[TYPE_TONS_PER_DAY][TYPE_TONS_PER_DAY] = 1.0;
		conversionRates[TYPE_TONS_PER_DAY][TYPE_POUNDS_PER_HOUR] = 91.86;
		conversionRates[TYPE_TONS_PER_DAY][TYPE_DAY_OF_GAS] = 1335.62;
		conversionRates[TYPE_TONS_PER_DAY][TYPE_DAY_OF_LIQUID] = 2.3395;
		conversionRates[TYPE_TONS_PER_DAY][TYPE_HOUR_OF_LIQUID] = 0.097479166666667;
		// Yearly figures are the daily ones times 350. The million-tons column is that same value
		// divided by one million.
		conversionRates[TYPE_TONS_PER_DAY][TYPE_TONS_PER_ANNUM] = 350.0;
		conversionRates[TYPE_TONS_PER_DAY][TYPE_MILLION_TONS_PER_ANNUM] = 0.00035;
		conversionRates[TYPE_TONS_PER_DAY][TYPE_KILOGRAMS_PER_HOUR] = 41.6669955;
		
		conversionRates[TYPE_POUNDS_PER_HOUR][TYPE_GALLONS_PER_DAY] = 0.006738544;
		conversionRates[TYPE_POUNDS_PER_HOUR][TYPE_MILLION_STANDARD_CUBIC_FEET] = 0.000541125541126;
		conversionRates[TYPE_POUNDS_PER_HOUR][TYPE_TONS_PER_DAY] = 0.010886131;
		conversionRates[TYPE_POUNDS_PER_HOUR][TYPE_POUNDS_PER_HOUR] = 1.0;
		conversionRates[TYPE_POUNDS_PER_HOUR][TYPE_DAY_OF_GAS] = 14.576;
		conversionRates[TYPE_POUNDS_PER_HOUR][TYPE_DAY_OF_LIQUID] = 0.0255;
		conversionRates[TYPE_POUNDS_PER_HOUR][TYPE_HOUR_OF_LIQUID] = 0.0010625;
		conversionRates[TYPE_POUNDS_PER_HOUR][TYPE_TONS_PER_ANNUM] = 3.810145874;
		conversionRates[TYPE_POUNDS_PER_HOUR][TYPE_MILLION_TONS_PER_ANNUM] = 0.000003810145874;
		// The reverse kilograms-to-pounds entry is 2.2046226. The two factors are set separately,
		// and their product is about 1.0000168 rather than exactly 1.
		conversionRates[TYPE_POUNDS_PER_HOUR][TYPE_KILOGRAMS_PER_HOUR] = 0.4536;
		
		conversionRates[TYPE_DAY_OF_GAS][TYPE_GALLONS_PER_DAY] = .000462171280677;
		conversionRates[TYPE_DAY_OF_GAS][TYPE_MILLION_STANDARD_CUBIC_FEET] = 0.000037436358191;
		conversionRates[TYPE_DAY_OF_GAS][TYPE_TONS_PER_DAY] = 0.000748715952142;
		conversionRates[TYPE_DAY_OF_GAS][TYPE_POUNDS_PER_HOUR] = .068605928;
		conversionRates[TYPE_DAY_OF_GAS][TYPE_DAY_OF_GAS] = 1.000000000;
		conversionRates[TYPE_DAY_OF_GAS][TYPE_DAY_OF_LIQUID] = 0.001749;
		conversionRates[TYPE_DAY_OF_GAS][TYPE_HOUR_OF_LIQUID] = 0.0000728750;
		conversionRates[TYPE_DAY_OF_GAS][TYPE_TONS_PER_ANNUM] = 0.262050583249727;
		conversionRates[TYPE_DAY_OF_GAS][TYPE_MILLION_TONS_PER_ANNUM] = 0.000000262050583;
		conversionRates[TYPE_DAY_OF_GAS][TYPE_KILOGRAMS_PER_HOUR] = 0.031119126;
		
		conversionRates[TYPE_DAY_OF_LIQUID][TYPE_GALLONS_PER_DAY] = .263157895;
		conversionRates[TYPE_DAY_OF_LIQUID][TYPE_MILLION_STANDARD_CUBIC_FEET] = 0.02121925859910400;
		conversionRates[TYPE_DAY_OF_LIQUID][TYPE_TONS_PER_DAY] = 0.427441761060056;
		conversionRates[TYPE_DAY_OF_LIQUID][TYPE_POUNDS_PER_HOUR] = 39.21568627 ;
		conversionRates[TYPE_DAY_OF_LIQUID][TYPE_DAY_OF_GAS] = 571.7552887;
		conversionRates[TYPE_DAY_OF_LIQUID][TYPE_DAY_OF_LIQUID] = 1.0;
		conversionRates[TYPE_DAY_OF_LIQUID][TYPE_HOUR_OF_LIQUID] = 0.041666667;
		conversionRates[TYPE_DAY_OF_LIQUID][TYPE_TONS_PER_ANNUM] = 149.604616371019;
		conversionRates[TYPE_DAY_OF_LIQUID][TYPE_MILLION_TONS_PER_ANNUM] = 0.000149604616371;
		conversionRates[TYPE_DAY_OF_LIQUID][TYPE_KILOGRAMS_PER_HOUR] = 17.78793625;
		
		conversionRates[TYPE_HOUR_OF_LIQUID][TYPE_GALLONS_PER_DAY] = 6.315789474;
		conversionRates[TYPE_HOUR_OF_LIQUID][TYPE_MILLION_STANDARD_CUBIC_FEET] = 0.509262206378509;
		conversionRates[TYPE_HOUR_OF_LIQUID][TYPE_TONS_PER_DAY] = 10.2586022654413;
		conversionRates[TYPE_HOUR_OF_LIQUID][TYPE_POUNDS_PER_HOUR] = 941.1764706 ;
		conversionRates[TYPE_HOUR_OF_LIQUID][TYPE_DAY_OF_GAS] = 13722.12693;
		// The reverse factor, hour of liquid from day of liquid, is 0.041666667, which is about
		// 1/24.
		conversionRates[TYPE_HOUR_OF_LIQUID][TYPE_DAY_OF_LIQUID] = 24.0;
		conversionRates[TYPE_HOUR_OF_LIQUID][TYPE_HOUR_OF_LIQUID] = 1.0;
		conversionRates[TYPE_HOUR_OF_LIQUID][TYPE_TONS_PER_ANNUM] = 3590.51079290447;
		conversionRates[TYPE_HOUR_OF_LIQUID][TYPE_MILLION_TONS_PER_ANNUM] = 0.003590510792904;
		conversionRates[TYPE_HOUR_OF_LIQUID][TYPE_KILOGRAMS_PER_HOUR] = 426.9104701;
		
		conversionRates[TYPE_TONS_PER_ANNUM][TYPE_GALLONS_PER_DAY] = 0.001785714;
		conversionRates[TYPE_TONS_PER_ANNUM][TYPE_MILLION_STANDARD_CUBIC_FEET] = 0.000142786285714;
		conversionRates[TYPE_TONS_PER_ANNUM][TYPE_TONS_PER_DAY] = 0.002857143;
		conversionRates[TYPE_TONS_PER_ANNUM][TYPE_POUNDS_PER_HOUR] = 0.262457143;
		conversionRates[TYPE_TONS_PER_ANNUM][TYPE_DAY_OF_GAS] = 3.81605714285714;
		conversionRates[TYPE_TONS_PER_ANNUM][TYPE_DAY_OF_LIQUID] = 0.006684285714286;
		conversionRates[TYPE_TONS_PER_ANNUM][TYPE_HOUR_OF_LIQUID] = 0.000278511904762;
		conversionRates[TYPE_TONS_PER_ANNUM][TYPE_TONS_PER_ANNUM] = 1.0;
		conversionRates[TYPE_TONS_PER_ANNUM][TYPE_MILLION_TONS_PER_ANNUM] = 0.000001;
		conversionRates[TYPE_TONS_PER_ANNUM][TYPE_KILOGRAMS_PER_HOUR] = 0.119048559;
		
		conversionRates[TYPE_MILLION_TONS_PER_ANNUM][TYPE_GALLONS_PER_DAY] = 1785.714286;
		conversionRates[TYPE_MILLION_TONS_PER_ANNUM][TYPE_MILLION_STANDARD_CUBIC_FEET] = 142.786285714286;
		conversionRates[TYPE_MILLION_TONS_PER_ANNUM][TYPE_TONS_PER_DAY] = 2857.142857;
		conversionRates[TYPE_MILLION_TONS_PER_ANNUM][TYPE_POUNDS_PER_HOUR] = 262457.1429;
		conversionRates[TYPE_MILLION_TONS_PER_ANNUM][TYPE_DAY_OF_GAS] = 3816057.14285714;
		conversionRates[TYPE_MILLION_TONS_PER_ANNUM][TYPE_DAY_OF_LIQUID] = 6684.28571428572;
		conversionRates[TYPE_MILLION_TONS_PER_ANNUM][TYPE_HOUR_OF_LIQUID] = 278.511904761905;
		// The reverse entry, tons per annum to million tons per annum, is 0.000001.
		conversionRates[TYPE_MILLION_TONS_PER_ANNUM][TYPE_TONS_PER_ANNUM] = 1000000.0;
		conversionRates[TYPE_MILLION_TONS_PER_ANNUM][TYPE_MILLION_TONS_PER_ANNUM] = 1.0;
		conversionRates[TYPE_MILLION_TONS_PER_ANNUM][TYPE_KILOGRAMS_PER_HOUR] = 119048.5586;
		
		conversionRates[TYPE_KILOGRAMS_PER_HOUR][TYPE_GALLONS_PER_DAY] = 0.014855947;
		conversionRates[TYPE_KILOGRAMS_PER_HOUR][TYPE_MILLION_STANDARD_CUBIC_FEET] = 0.001192978; 
		conversionRates[TYPE_KILOGRAMS_PER_HOUR][TYPE_TONS_PER_DAY] = 0.023999811;
		conversionRates[TYPE_KILOGRAMS_PER_HOUR][TYPE_POUNDS_PER_HOUR] = 2.2046226;
		conversionRates[TYPE_KILOGRAMS_PER_HOUR][TYPE_DAY_OF_GAS] = 32.13457902;
		conversionRates[TYPE_KILOGRAMS_PER_HOUR][TYPE_DAY_OF_LIQUID] = 0.056217876;
		conversionRates[TYPE_KILOGRAMS_PER_HOUR][TYPE_HOUR_OF_LIQUID] = 0.002342412;
		conversionRates[TYPE_KILOGRAMS_PER_HOUR][TYPE_TONS_PER_ANNUM] = 8.399933703;
		conversionRates[TYPE_KILOGRAMS_PER_HOUR][TYPE_MILLION_TONS_PER_ANNUM] = 0.00000839993;
		conversionRates[TYPE_KILOGRAMS_PER_HOUR][TYPE_KILOGRAMS_PER_HOUR] = 1.0;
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
		
		// Example: 10 tons per day to tons per annum reads row 2, column 7, giving 10 × 350 =
		// 3500, which is the tons-per-annum minimum. A null unit returns 0, the same result as
		// converting zero. An id outside 0–9 throws ArrayIndexOutOfBoundsException.
		return startValue * conversionRates[startUnit.getId()][endUnit.getId()];
	}
}
