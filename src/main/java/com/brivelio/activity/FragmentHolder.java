/*
 * Hosts five Converter pages in a ViewPager, one per unit type code 0 to 4, and mirrors them as
 * action bar tabs, so that swiping to a page selects its tab and choosing a tab turns to its page.
 * onCreate must build the pager before restoring navigation, because navigate turns it. The last
 * shown type code is kept in lastTypeCode and saved under "LAST_TYPE" when the activity is
 * re-created. Two footer views open an email chooser and a web page, and the options menu opens
 * VideoTour and Presentation.
 */
package com.brivelio.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.brivelio.adapter.ConverterPageAdapter;
import com.brivelio.fragment.Converter;
import com.brivelio.lngconversion.R;

import java.util.LinkedList;

public class FragmentHolder extends ActionBarActivity {
	
	private ActionBar ab;
	/**
	 * -1 means no type has been shown yet, so the first navigate call with any real code from 0 to
	 * 4 counts as a change.
	 */
	private int lastTypeCode = -1;
	
	private ViewPager viewPager;
	private ConverterPageAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_holder);
		setupBaseComponents();
		
		// if the app is being re-sized or re-drawn, check if there is a previous type being shown.
		handleNavigationRestoration(savedInstanceState);
		
		findViewById(R.id.llContact).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				triggerEmailIntent();
			}
		});
		
		findViewById(R.id.llSite).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				triggerWebsiteIntent();
			}
		});
	}
	
	/**
	 * Restores lastTypeCode and the target page from the same "LAST_TYPE" entry. When the key is
	 * present, both reads return the stored value, so their different defaults never apply. With
	 * no bundle, the target stays 0.
	 */
	private void handleNavigationRestoration(Bundle savedInstanceState) {
		int goToPage = 0;
		
		if(savedInstanceState != null) {
			if(savedInstanceState.containsKey("LAST_TYPE")) {
				lastTypeCode = savedInstanceState.getInt("LAST_TYPE", -1);
				goToPage = savedInstanceState.getInt("LAST_TYPE", 0);
			}
		}
		
		//navigating from the beginning if there isn't anything to restore.
		navigate(goToPage);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("LAST_TYPE", lastTypeCode);
		super.onSaveInstanceState(outState);
	}
	
	private void setupBaseComponents() {
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		
		//adapter
		LinkedList<Fragment> fragments = new LinkedList<Fragment>();
		// The list order must match the Converter type codes, because the adapter position serves
		// both as the unit type and as the tab index.
		fragments.add(getFragment(Converter.TYPE_LNG, "LNG"));
		fragments.add(getFragment(Converter.TYPE_ENERGY, "ENERGY"));
		fragments.add(getFragment(Converter.TYPE_TEMP, "TEMP"));
		fragments.add(getFragment(Converter.TYPE_PRESSURE, "PRESSURE"));
		fragments.add(getFragment(Converter.TYPE_VOLUME, "VOLUME"));
		
		//page adapter
		adapter = new ConverterPageAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps the selected tab and lastTypeCode in step when the page changes by swipe,
				// while the tab listener below does the reverse.
				getSupportActionBar().setSelectedNavigationItem(position);
				lastTypeCode = position;
			}
		});
		
		setupActionBar();
	}
	
	private Fragment getFragment(int unitType, String tag) {
		Fragment newFragment = new Converter();
		Bundle args = new Bundle();
		args.putInt(Converter.TYPE_KEY, unitType);
		args.putString("TAG", tag);
		newFragment.setArguments(args);
		
		return newFragment;
	}
	
	private void setupActionBar() {
		ab = getSupportActionBar();
		ab.setTitle(getString(R.string.converter));
		
		//scrollable menu code
		ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		ActionBar.TabListener tabListener = new ActionBar.TabListener() {
			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {}
			
			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				viewPager.setCurrentItem(tab.getPosition());
			}
			
			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {}
		};
		
		//set up the new menu layout
		String[] dropdownValues = getResources().getStringArray(R.array.unit_types);
		// One tab is added per entry of unit_types, and tab positions are used directly as page
		// positions, so the array is expected to list the types in the same order as the pages.
		for(int i = 0; i < dropdownValues.length; i++) {
			ab.addTab(ab.newTab().setText(dropdownValues[i]).setTabListener(tabListener));
		}
	}
	
	/**
	 * Turns the pager to unitType's page and records it as the last shown type; the turn runs only
	 * when it differs. On a fresh start lastTypeCode is -1 and unitType is 0, so the block runs.
	 * After restoration both hold the saved code, so it is skipped, and the pager restores its own
	 * page.
	 */
	public void navigate(int unitType) {
		//check to see if we're not trying to show the same page that's actually being shown.
		//if it's the same, we don't do anything.
		if(lastTypeCode != unitType) {
			viewPager.setCurrentItem(unitType);
		}

		//set last page flag
		lastTypeCode = unitType;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.fragment_holder, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			case R.id.action_plant_tour:
				showVideo();
				break;
			case R.id.action_presentation:
				showPresentation();
				break;
			default:
				break;
		}
		return false;
	}
	
	private void triggerEmailIntent() {
		String mailtoURI = "mailto://info@mail.example";
		
		// setType clears the data URI set here, so mail apps get the recipient only through
		// EXTRA_EMAIL. The chooser lets the user pick which app sends the message.
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND, Uri.parse(mailtoURI));
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"info@mail.example"});
		
		startActivity(Intent.createChooser(emailIntent, "Send Email"));
	}
	
	private void triggerWebsiteIntent() {
		String url = "http://www.website.example";
		// ACTION_VIEW with an http URI hands the page to whichever installed app handles web
		// links.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}
	
	private void showPresentation() {
		Intent i = new Intent(this, Presentation.class);
		startActivity(i); 
	}
	
	private void showVideo() {
		Intent i = new Intent(this, VideoTour.class);
		startActivity(i);
	}
	
}
