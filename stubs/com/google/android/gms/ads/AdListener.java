// Stand-in for Google Mobile Ads' listener: ad services are not rebuilt here. Callers override
// onAdClosed.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdClosed() {
	}
}
