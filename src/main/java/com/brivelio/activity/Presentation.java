/*
 * Shows a remote PDF inside a WebView by loading an embedding viewer page, with the PDF address
 * passed as its url parameter. The loading spinner is hidden once that page finishes, and the
 * action bar's Up button acts as Back.
 */
package com.brivelio.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.brivelio.lngconversion.R;

public class Presentation extends ActionBarActivity {
	
	private final String pdfUrl = "http://www.website.example/files/presentation.pdf";
	
	private ProgressBar pbLoading;
	private WebView wvPresentation;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_presentation);
		wvPresentation = (WebView) findViewById(R.id.wvPresentation);
		wvPresentation.getSettings().setJavaScriptEnabled(true);
		wvPresentation.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
		// Setting the client after loadUrl still catches this load, and pbLoading is assigned
		// before any callback can run. Loading is asynchronous, and callbacks arrive on this same
		// main thread after onCreate returns.
		wvPresentation.setWebViewClient(new ViewClient());
		
		ActionBar ab = getSupportActionBar();
		ab.setHomeButtonEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
		
		pbLoading = (ProgressBar) findViewById(R.id.pbLoading);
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
	
	private class ViewClient extends WebViewClient {

		public void onPageFinished(WebView view, String url) {
			pbLoading.setVisibility(View.GONE);
	    }
		
	}
	
}
