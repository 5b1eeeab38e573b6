// Stand-in for the AdMogo ad SDK: a plain grey bar 50dp high, no network, no ads.
package com.admogo;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdMogoLayout extends View {

	public AdMogoLayout(Activity activity, String appKey) {
		super(activity);
		setMinimumHeight((int) Math.ceil(50.0f * activity.getResources().getDisplayMetrics().density));
		setBackgroundColor(Color.GRAY);
	}
}
