// Stand-in for the Google Mobile Ads banner view. Ads are an outside service that is not rebuilt
// here: this view shows nothing and makes no network call. It only keeps the request it was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	/** True once a request is given; with no ad service here, it never finishes loading. */
	public boolean isLoading() {
		return request != null;
	}
}
