// Stand-in for the ad service's AdView: the ad SDK is not rebuilt here. It is a View of the
// banner's size, and loadAd shows a plain solid bar in the ad's place, with no network.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams(Math.round(size.widthDp * density),
				Math.round(size.heightDp * density)));
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.GRAY);
	}

	/** The stand-in loads and refreshes nothing, so there is nothing to release. */
	public void destroy() {
	}
}
