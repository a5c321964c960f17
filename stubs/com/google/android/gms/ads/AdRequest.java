// Stand-in for the Google Mobile Ads request. Ads are an outside service that is not rebuilt here:
// a request carries no settings.
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
