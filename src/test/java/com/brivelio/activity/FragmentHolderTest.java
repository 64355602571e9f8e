/*
 * Drives FragmentHolder through Robolectric's activity lifecycle and checks what a user sees. The
 * action bar tabs and the pager must follow each other, the LNG page must open with its default
 * input and result, and a page's spinners and input must survive re-creation. It also checks the
 * intents the footer and menu start, and that VideoTour and Presentation finish from their Up
 * item. JUnit makes a new instance for each test method, so the field initializers give every test
 * its own freshly set-up activity.
 */
package com.brivelio.activity;

import static com.brivelio.fragment.ConverterTest.choose;
import static com.brivelio.fragment.ConverterTest.page;
import static com.brivelio.fragment.ConverterTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import com.brivelio.lngconversion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The converter's host as Android starts it: its tabs and pages, re-creation, footer and menu.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentHolderTest {
	
	/**
	 * setup() runs create, start, resume and visible, so views and fragments exist before any test
	 * reads them; the controller is kept because recreate() needs it.
	 */
	private ActivityController<FragmentHolder> controller = Robolectric.buildActivity(FragmentHolder.class).setup();
	/**
	 * Not final, because re-creation builds a new activity instance and the old one no longer
	 * holds the live views.
	 */
	private FragmentHolder activity = controller.get();
	
	private ViewPager pager() {
		return (ViewPager) activity.findViewById(R.id.view_pager);
	}
	
	/**
	 * The pager's current item and the selected tab must agree; checking both shows that whichever
	 * one was changed drove the other.
	 */
	private void assertShown(int position) {
		assertEquals(position, pager().getCurrentItem());
		assertEquals(position, activity.getSupportActionBar().getSelectedNavigationIndex());
	}
	
	@Test
	public void launchShowsTheLngPageUnderFiveTabs() {
		ActionBar ab = activity.getSupportActionBar();
		assertEquals("Converter", ab.getTitle());
		String[] tabs = new String[ab.getTabCount()];
		for(int i = 0; i < tabs.length; i++) tabs[i] = ab.getTabAt(i).getText().toString();
		assertArrayEquals(new String[]{"LNG", "Energy", "Temperature", "Pressure", "Volume"}, tabs);
		assertShown(0);
		
		// The default input of 6.25 thousand GPD shows 0.51 in the default target unit, and the
		// from spinner's row is Unit.toString(), a name followed by its abbreviation in
		// parentheses.
		View lng = page(activity, 0);
		assertEquals("6.25", text(lng, R.id.etInputUnits));
		assertEquals("0.51", text(lng, R.id.tvConvertedUnits));
		Spinner from = (Spinner) lng.findViewById(R.id.spnConvertFrom);
		assertEquals("1000s Gallons Per Day (GPD)", ((TextView) from.getSelectedView()).getText().toString());
	}
	
	@Test
	public void tabsAndPagesFollowEachOther() {
		// Each direction is checked: selecting a tab must move the pager, and setting the pager's
		// item must select the tab.
		activity.getSupportActionBar().getTabAt(2).select();
		assertShown(2);
		pager().setCurrentItem(4);
		assertShown(4);
	}
	
	@Test
	public void navigateTurnsToTheTypesPage() {
		// The test starts on page 1 so that navigate(0) must actually move the pager rather than
		// find it already there.
		pager().setCurrentItem(1);
		activity.navigate(0);
		assertShown(0);
		activity.navigate(3);
		assertShown(3);
	}
	
	@Test
	public void recreationKeepsThePageSpinnersAndInput() {
		activity.getSupportActionBar().getTabAt(3).select();
		View pressure = page(activity, 3);
		// choose() idles the main looper, so each spinner's selection listener has run before the
		// next step.
		choose(pressure, R.id.spnConvertFrom, 1);
		choose(pressure, R.id.spnConvertTo, 6);
		((EditText) pressure.findViewById(R.id.etInputUnits)).setText("3");
		
		// recreate() destroys the activity and builds it again from its saved instance state, as a
		// rotation does.
		controller.recreate();
		activity = controller.get();
		
		assertShown(3);
		pressure = page(activity, 3);
		assertEquals(1, ((Spinner) pressure.findViewById(R.id.spnConvertFrom)).getSelectedItemPosition());
		assertEquals(6, ((Spinner) pressure.findViewById(R.id.spnConvertTo)).getSelectedItemPosition());
		assertEquals("3", text(pressure, R.id.etInputUnits));
		// The result is recomputed from the restored input and units, so this shows that the
		// restored state drives the conversion and not only the widgets.
		assertEquals("43.51", text(pressure, R.id.tvConvertedUnits));
	}
	
	@Test
	public void footerOpensEmailAndWebsite() {
		activity.findViewById(R.id.llContact).performClick();
		// The email intent is wrapped in a chooser, so the send intent is read from the chooser's
		// EXTRA_INTENT; getNextStartedActivity returns started intents in order.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", email.getType());
		assertArrayEquals(new String[]{"info@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		
		activity.findViewById(R.id.llSite).performClick();
		Intent site = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.website.example", site.getDataString());
	}
	
	@Test
	public void plantTourPlaysTheVideoAndUpGoesBack() {
		// clickMenuItem goes through onOptionsItemSelected, so the recorded intent is the one the
		// menu handler started.
		shadowOf(activity).clickMenuItem(R.id.action_plant_tour);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoTour.class.getName(), intent.getComponent().getClassName());
		
		// Building VideoTour from that intent runs its onCreate; ShadowVideoView records the URI
		// and the start() call without playing anything.
		VideoTour tour = Robolectric.buildActivity(VideoTour.class, intent).setup().get();
		ShadowVideoView video = shadowOf((VideoView) tour.findViewById(R.id.vvTour));
		assertEquals("http://www.website.example/files/plant_tour.mp4", video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		
		// The Up item calls onBackPressed, which finishes an activity that has nothing else to
		// pop; isFinishing shows that.
		shadowOf(tour).clickMenuItem(android.R.id.home);
		assertTrue(tour.isFinishing());
	}
	
	@Test
	public void presentationShowsThePdfViewerAndUpGoesBack() {
		shadowOf(activity).clickMenuItem(R.id.action_presentation);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Presentation.class.getName(), intent.getComponent().getClassName());
		
		Presentation presentation = Robolectric.buildActivity(Presentation.class, intent).setup().get();
		WebView web = (WebView) presentation.findViewById(R.id.wvPresentation);
		String url = "https://docs.google.com/gview?embedded=true&url=http://www.website.example/files/presentation.pdf";
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		View loading = presentation.findViewById(R.id.pbLoading);
		assertEquals(View.VISIBLE, loading.getVisibility());
		// Robolectric's WebView loads nothing, so onPageFinished is called by hand to check that
		// the loading indicator is hidden once the page is done.
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertEquals(View.GONE, loading.getVisibility());
		
		shadowOf(presentation).clickMenuItem(android.R.id.home);
		assertTrue(presentation.isFinishing());
	}
	
}
