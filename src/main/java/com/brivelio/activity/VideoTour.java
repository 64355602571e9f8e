/*
 * Plays the plant tour video from the website in a VideoView. The action bar's Up button acts as
 * Back.
 */
package com.brivelio.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.VideoView;

import com.brivelio.lngconversion.R;

public class VideoTour extends ActionBarActivity {
	
	private final String videoUrl = "http://www.website.example/files/plant_tour.mp4";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_tour);
		VideoView vvTour = (VideoView) findViewById(R.id.vvTour);
		vvTour.setVideoURI(Uri.parse(videoUrl));
		vvTour.start();
		
		ActionBar ab = getSupportActionBar();
		ab.setHomeButtonEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home/Up returns to the previous screen.
		switch (item.getItemId()) {
			case android.R.id.home:
				super.onBackPressed();
				break;
			default:
				break;
		}
		return false;
	}
	
}
