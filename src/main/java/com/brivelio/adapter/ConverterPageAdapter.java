/*
 * Serves the hosting pager its Converter pages: page i is the list's fragment i.
 */
package com.brivelio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ConverterPageAdapter extends FragmentPagerAdapter {
	
	private List<Fragment> fragments;
	
	public ConverterPageAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}
	
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	
	@Override
	public int getCount() {
		return fragments.size();
	}
	
}
