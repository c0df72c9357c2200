// Stand-in for Google Mobile Ads' banner view: ad services are not rebuilt here. It is a plain
// View so that layouts hold it; loadAd fetches nothing and only logs the request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * The SDK's AdView is a ViewGroup; this stub has no children.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("AdView", "loadAd");
	}
}
