/*
 * Checks TemperatureUnitHelper's conversions among Celsius, Fahrenheit and Kelvin in each
 * direction, with two sample inputs per pair. Every test builds its own helper, looks up both
 * units through the helper's position constants, converts one value with performConversion and
 * compares the result with an expected value within PRECISION. Each expected value is either the
 * conversion formula evaluated inline or a literal, and both kinds are narrowed to float before
 * the comparison; the 0.001 tolerance absorbs that rounding.
 */
package com.brivelio.test.object;

import com.brivelio.object.TemperatureUnitHelper;
import com.brivelio.object.Unit;
import com.brivelio.object.UnitHelper;

import junit.framework.TestCase;

import org.junit.Test;


/**
 * Testing temperature conversion
 * @see TemperatureUnitHelper
 */
public class TestTemperatureConversion extends TestCase {

	/**
	 * The expected values are floats, so results are compared within float precision.
	 */
	private static final double PRECISION = 0.001;
	
	
	
	/**
	 * Each test creates a fresh helper, so no state carries between tests and they can run in any
	 * order.
	 */
	@Test
	public void testCelciusToFahrenheit1() {
		
		UnitHelper uh = new TemperatureUnitHelper();		
		// The constants are positions passed to getUnit, which resolves them to the helper's Unit
		// objects.
		Unit fromUnit = uh.getUnit(TemperatureUnitHelper.TEMP_CELCIUS);
		Unit toUnitF = uh.getUnit(TemperatureUnitHelper.TEMP_FAHRENHEIT);
		
		double simpleConversion = uh.performConversion(fromUnit, toUnitF, 1);
		
		// 9/5 × 1 + 32 gives 33.8 °F for 1 °C; the float cast rounds the expected value before
		// comparing.
		assertEquals((float) (((9.0 / 5.0) * 1) + 32), simpleConversion, PRECISION);		
	}
	
	
	@Test
	public void testCelciusToFahrenheit2() {
		
		UnitHelper uh = new TemperatureUnitHelper();			
		Unit fromUnit = uh.getUnit(TemperatureUnitHelper.TEMP_CELCIUS);
		Unit toUnitF = uh.getUnit(TemperatureUnitHelper.TEMP_FAHRENHEIT);
		
		double simpleConversion = uh.performConversion(fromUnit, toUnitF, 4);
		
		// 4 °C gives 9/5 × 4 + 32 = 39.2 °F.
		assertEquals((float) (((9.0 / 5.0) * 4) + 32), simpleConversion, PRECISION);		
	}
	
	
	@Test
	public void testCelciusToKelvin1() {
		
		UnitHelper uh = new TemperatureUnitHelper();			
		Unit fromUnit = uh.getUnit(TemperatureUnitHelper.TEMP_CELCIUS);
		Unit toUnitK = uh.getUnit(TemperatureUnitHelper.TEMP_KELVIN);
		
		double simpleConversion = uh.performConversion(fromUnit, toUnitK, 1);
		
		// Kelvin is Celsius plus 273.15, so 1 °C gives 274.15 K.
		assertEquals(274.15F, simpleConversion, PRECISION);		
	}

	
	
	@Test
	public void testCelciusToKelvin2() {
		
		UnitHelper uh = new TemperatureUnitHelper();			
		Unit fromUnit = uh.getUnit(TemperatureUnitHelper.TEMP_CELCIUS);
		Unit toUnitK = uh.getUnit(TemperatureUnitHelper.TEMP_KELVIN);
		
		double simpleConversion = uh.performConversion(fromUnit, toUnitK, 8);
		
		// 8 °C gives 8 + 273.15 = 281.15 K.
		assertEquals(281.15F, simpleConversion, PRECISION);		
	}
		
	
	
	@Test
	public void testFahrenheitToCelcius1() {
		
		UnitHelper uh = new TemperatureUnitHelper();			
		Unit fromUnit = uh.getUnit(TemperatureUnitHelper.TEMP_FAHRENHEIT);
		Unit toUnitC = uh.getUnit(TemperatureUnitHelper.TEMP_CELCIUS);
		
		double simpleConversion = uh.performConversion(fromUnit, toUnitC, 1);
		
		// Fahrenheit to Celsius subtracts 32 first, then scales by 5/9, so 1 °F gives (5/9) × −31
		// ≈ −17.222 °C.
		assertEquals((float) ((5.0 / 9.0) * (1 - 32)), simpleConversion, PRECISION);		
	}

	@Test
	public void testFahrenheitToCelcius2() {
		
		UnitHelper uh = new TemperatureUnitHelper();			
		Unit fromUnit = uh.getUnit(TemperatureUnitHelper.TEMP_FAHRENHEIT);
		Unit toUnitC = uh.getUnit(TemperatureUnitHelper.TEMP_CELCIUS);
		
		double simpleConversion = uh.performConversion(fromUnit, toUnitC, 54);
		
		// 54 °F gives (5/9) × 22 ≈ 12.222 °C.
		assertEquals((float) ((5.0 / 9.0) * (54 - 32)), simpleConversion, PRECISION);		
	}


	@Test
	public void testFahrenheitToKelvin1() {
		
		UnitHelper uh = new TemperatureUnitHelper();			
		Unit fromUnit = uh.getUnit(TemperatureUnitHelper.TEMP_FAHRENHEIT);
		Unit toUnitK = uh.getUnit(TemperatureUnitHelper.TEMP_KELVIN);

		double simpleConversion = uh.performConversion(fromUnit, toUnitK, 1);

		// The expected value goes through Celsius and then adds 273.15, so 1 °F gives about
		// −17.222 + 273.15 ≈ 255.928 K.
		assertEquals((float) (((5.0 / 9.0) * (1 - 32)) + 273.15), simpleConversion, PRECISION);		
	}

	
	@Test
	public void testFahrenheitToKelvin2() {
		
		UnitHelper uh = new TemperatureUnitHelper();			
		Unit fromUnit = uh.getUnit(TemperatureUnitHelper.TEMP_FAHRENHEIT);
		Unit toUnitK = uh.getUnit(TemperatureUnitHelper.TEMP_KELVIN);

		double simpleConversion = uh.performConversion(fromUnit, toUnitK, 42);

		// 42 °F gives (5/9) × 10 ≈ 5.556 °C, plus 273.15 ≈ 278.706 K.
		assertEquals((float) (((5.0 / 9.0) * (42 - 32)) + 273.15), simpleConversion, PRECISION);		
	}

	
	@Test
	public void testKelvinToCelcius1() {
		
		UnitHelper uh = new TemperatureUnitHelper();			
		Unit fromUnit = uh.getUnit(TemperatureUnitHelper.TEMP_KELVIN);
		Unit toUnitC = uh.getUnit(TemperatureUnitHelper.TEMP_CELCIUS);
		
		double simpleConversion = uh.performConversion(fromUnit, toUnitC, 1);
		
		// Celsius is kelvin less 273.15, so 1 K gives -272.15 °C.
		assertEquals(-272.15F, simpleConversion, PRECISION);		
	}
		
	@Test
	public void testKelvinToCelcius2() {
		
		UnitHelper uh = new TemperatureUnitHelper();			
		Unit fromUnit = uh.getUnit(TemperatureUnitHelper.TEMP_KELVIN);
		Unit toUnitC = uh.getUnit(TemperatureUnitHelper.TEMP_CELCIUS);
		
		double simpleConversion = uh.performConversion(fromUnit, toUnitC, 54);
		
		// 54 K gives 54 − 273.15 = −219.15 °C.
		assertEquals(-219.15F, simpleConversion, PRECISION);		
	}


	@Test
	public void testKelvinToFahrenheit1() {
		
		UnitHelper uh = new TemperatureUnitHelper();			
		Unit fromUnit = uh.getUnit(TemperatureUnitHelper.TEMP_KELVIN);
		Unit toUnitF = uh.getUnit(TemperatureUnitHelper.TEMP_FAHRENHEIT);
		
		double simpleConversion = uh.performConversion(fromUnit, toUnitF, 1);
		
		// F = K * 1.8 - 459.67, so 1 K gives -457.87 °F.
		assertEquals(-457.87F, simpleConversion, PRECISION);		
	}

	
	
	@Test
	public void testKelvinToFahrenheit2() {
		
		UnitHelper uh = new TemperatureUnitHelper();			
		Unit fromUnit = uh.getUnit(TemperatureUnitHelper.TEMP_KELVIN);
		Unit toUnitF = uh.getUnit(TemperatureUnitHelper.TEMP_FAHRENHEIT);
		
		double simpleConversion = uh.performConversion(fromUnit, toUnitF, 876);
		
		// Same formula as the test above: 876 K gives 876 × 1.8 − 459.67 = 1576.8 − 459.67 =
		// 1117.13 °F.
		assertEquals(1117.13F, simpleConversion, PRECISION);		
	}


}
