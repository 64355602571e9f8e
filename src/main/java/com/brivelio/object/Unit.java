/*
 * Holds one unit's id, display name, optional abbreviation and value range, and formats itself for
 * display.
 */
package com.brivelio.object;

public class Unit
{
	/**
	 * The helpers use this id directly as the index into their unit lists and rate tables.
	 * Changing it through setId changes which row and column a conversion reads.
	 */
	private int id;
	private String abbreviation;
	private String name;
	private double minUnit;
	private double maxUnit;
	
	public Unit(int id, String name, String abbreviation, double minUnit, double maxUnit)
	{
		this.id = id;
		this.name = name;
		this.abbreviation = abbreviation;
		this.minUnit = minUnit;
		this.maxUnit = maxUnit;
	}
	
	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public double getMinUnit() {
		return minUnit;
	}

	public void setMinUnit(double minUnit) {
		this.minUnit = minUnit;
	}

	public double getMaxUnit() {
		return maxUnit;
	}

	public void setMaxUnit(double maxUnit) {
		this.maxUnit = maxUnit;
	}

	@Override
	public String toString()
	{
		String retString = name;
		
		// abbreviation must not be null, or equals throws; an empty string means there is none.
		// Example: "Tons Per Day" with "TPD" gives "Tons Per Day (TPD)".
		if (!abbreviation.equals(""))
		{
			retString += (" (" + abbreviation + ")");
		}
		
		return retString;
	}
}
