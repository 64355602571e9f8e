/*
 * Opens each converter page by selecting its tab in a real FragmentHolder, then drives the page's
 * input field, spinners and seek bar the way a user does. The tests check the formatted result,
 * the LNG recommendation card, the clamp at absolute zero and each unit's minimum input. The
 * static helpers page, text and choose are shared with FragmentHolderTest. Every change is
 * followed by idling the main looper, because the page reacts through listeners and posted work
 * that run only when the looper advances.
 */
package com.brivelio.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivelio.activity.FragmentHolder;
import com.brivelio.control.BetterSeekBar;
import com.brivelio.lngconversion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Each converter page as the user reaches it: through its tab in FragmentHolder.
 */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {
	
	/**
	 * Each test method gets a new activity, so spinner choices and input from one test cannot leak
	 * into the next.
	 */
	private FragmentHolder activity = Robolectric.buildActivity(FragmentHolder.class).setup().get();
	
	/** The view of the pager's page at position. */
	public static View page(FragmentActivity activity, int position) {
		// FragmentPagerAdapter tags each fragment it adds with "android:switcher:", the pager's id
		// and the position; findFragmentByTag returns null for a page the pager has not created.
		String tag = "android:switcher:" + R.id.view_pager + ":" + position;
		return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
	}
	
	public static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}
	
	/** Selects a spinner's item and lets the layout report it, as a tap does. */
	public static void choose(View page, int spinnerId, int position) {
		((Spinner) page.findViewById(spinnerId)).setSelection(position);
		// setSelection only records the choice, and the OnItemSelectedListener fires on a later
		// pass of the looper.
		idle();
	}
	
	private static void idle() {
		// Advances the paused main looper's clock by one second, running posted tasks and any
		// delayed ones that come due within that second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
	
	private View open(int type) {
		// Tab indices match Converter's TYPE_ constants, so open() uses the type as both the tab
		// and the page position.
		activity.getSupportActionBar().getTabAt(type).select();
		idle();
		return page(activity, type);
	}
	
	private static void type(View page, String input) {
		((EditText) page.findViewById(R.id.etInputUnits)).setText(input);
		idle();
	}
	
	@Test
	public void lngConvertsAndRecommends() {
		View lng = open(Converter.TYPE_LNG);
		// 100 thousand GPD gives 8.10 in the default target; with index 2, TPD, it gives 160,
		// which shows the card at full opacity with the 80 recommendation.
		type(lng, "100");
		assertEquals("8.10", text(lng, R.id.tvConvertedUnits));
		choose(lng, R.id.spnConvertTo, 2);
		assertEquals("160", text(lng, R.id.tvConvertedUnits));
		View card = lng.findViewById(R.id.llReccomendsCard);
		assertEquals(View.VISIBLE, card.getVisibility());
		assertEquals(1f, card.getAlpha(), 0f);
		assertEquals(activity.getString(R.string.chart_rec_80), text(lng, R.id.tvReccomendsText));
		// from kg/hr keeps two decimals, once 100 is raised to its minimum of 417
		choose(lng, R.id.spnConvertFrom, 9);
		assertEquals("10.01", text(lng, R.id.tvConvertedUnits));
	}
	
	@Test
	public void recommendationFollowsTheTpdThresholds() {
		View lng = open(Converter.TYPE_LNG);
		choose(lng, R.id.spnConvertTo, 2);
		type(lng, "500");
		// With TPD as the target, inputs of 500 and 7000 thousand GPD reach higher tiers and pick
		// other recommendation strings.
		assertEquals(activity.getString(R.string.chart_rec_750), text(lng, R.id.tvReccomendsText));
		type(lng, "7000");
		assertEquals(activity.getString(R.string.chart_rec_10000), text(lng, R.id.tvReccomendsText));
		// 50 thousand GPD is 80 TPD, not above it
		type(lng, "50");
		assertEquals("80", text(lng, R.id.tvConvertedUnits));
		assertEquals(0f, lng.findViewById(R.id.llReccomendsCard).getAlpha(), 0f);
	}
	
	@Test
	public void energyConverts() {
		View energy = open(Converter.TYPE_ENERGY);
		type(energy, "2");
		// 2 in the default units gives 0.86; with target index 2 the result passes 1000 and gains
		// a grouping comma.
		assertEquals("0.86", text(energy, R.id.tvConvertedUnits));
		choose(energy, R.id.spnConvertTo, 2);
		assertEquals("1,143.18", text(energy, R.id.tvConvertedUnits));
	}
	
	@Test
	public void temperatureConvertsAndStopsAtAbsoluteZero() {
		View temp = open(Converter.TYPE_TEMP);
		type(temp, "100");
		assertEquals("212.00", text(temp, R.id.tvConvertedUnits));
		// Input below absolute zero is rewritten to -273.149, and the result follows the clamped
		// value: -273.149 × 9/5 + 32 = -459.6682, shown as -459.67.
		type(temp, "-300");
		assertEquals(-273.149, Double.parseDouble(text(temp, R.id.etInputUnits)), 1e-6);
		assertEquals("-459.67", text(temp, R.id.tvConvertedUnits));
	}
	
	@Test
	public void pressureConverts() {
		View pressure = open(Converter.TYPE_PRESSURE);
		type(pressure, "2");
		choose(pressure, R.id.spnConvertTo, 6);
		assertEquals("29.39", text(pressure, R.id.tvConvertedUnits));
		// a unit with no abbreviation shows its name alone
		assertEquals("PSI", ((TextView) ((Spinner) pressure.findViewById(R.id.spnConvertTo)).getSelectedView()).getText().toString());
	}
	
	@Test
	public void volumeConvertsWithSixDecimalsBelowOne() {
		View volume = open(Converter.TYPE_VOLUME);
		type(volume, "400");
		// Results below one keep six decimals, as 0.000400 shows, while 2.00 shows that larger
		// results keep two.
		assertEquals("0.000400", text(volume, R.id.tvConvertedUnits));
		choose(volume, R.id.spnConvertTo, 6);
		type(volume, "2000");
		assertEquals("2.00", text(volume, R.id.tvConvertedUnits));
		// UK gallons and litres, both ways, and cubic inches to cubic feet
		choose(volume, R.id.spnConvertFrom, 5);
		assertEquals("9,092.18", text(volume, R.id.tvConvertedUnits));
		choose(volume, R.id.spnConvertFrom, 6);
		choose(volume, R.id.spnConvertTo, 5);
		assertEquals("439.94", text(volume, R.id.tvConvertedUnits));
		choose(volume, R.id.spnConvertFrom, 2);
		choose(volume, R.id.spnConvertTo, 3);
		assertEquals("1.16", text(volume, R.id.tvConvertedUnits));
	}
	
	@Test
	public void choosingAFromUnitRaisesTheInputToItsMinimum() {
		View lng = open(Converter.TYPE_LNG);
		type(lng, "");
		choose(lng, R.id.spnConvertFrom, 2);
		// An empty input is filled with the from unit's minimum (10.0 for index 2), 5 under index
		// 0 is raised to 6.25, and 20 is kept because it is already above 10.
		assertEquals("10.0", text(lng, R.id.etInputUnits));
		type(lng, "5");
		choose(lng, R.id.spnConvertFrom, 0);
		assertEquals("6.25", text(lng, R.id.etInputUnits));
		type(lng, "20");
		choose(lng, R.id.spnConvertFrom, 2);
		assertEquals("20", text(lng, R.id.etInputUnits));
	}
	
	@Test
	public void seekBarAndInputMoveEachOther() {
		View lng = open(Converter.TYPE_LNG);
		BetterSeekBar bar = (BetterSeekBar) lng.findViewById(R.id.sbUnits);
		// The bar spans the from unit's minimum to its maximum, so moving the thumb alone rewrites
		// the input and the result.
		bar.setProgress(bar.getMax() / 2);
		// 6.25 + (15625 - 6.25) / 2 thousand GPD, to MMSCFD
		assertEquals("7815.63", text(lng, R.id.etInputUnits));
		assertEquals("633.07", text(lng, R.id.tvConvertedUnits));
		
		type(lng, "100");
		assertEquals("100", text(lng, R.id.etInputUnits));
		// Typing moves the thumb to the nearest step, so the bar's value can miss 100 by up to one
		// step, which is the tolerance.
		assertEquals(100f, bar.getFloatValue(), (15625 - 6.25f) / bar.getMax());
		
		// TPD spans 10 to 25000
		choose(lng, R.id.spnConvertFrom, 2);
		// 100 is above TPD's minimum and stays, but the bar's range switches to TPD's own span.
		assertEquals("100", text(lng, R.id.etInputUnits));
		bar.setProgress(0);
		// At progress 0 getFloatValue is the minimum, 10; at getMax() it is the maximum, 25000.
		// Both are written with two decimals.
		assertEquals("10.00", text(lng, R.id.etInputUnits));
		bar.setProgress(bar.getMax());
		assertEquals("25000.00", text(lng, R.id.etInputUnits));
	}
	
}
