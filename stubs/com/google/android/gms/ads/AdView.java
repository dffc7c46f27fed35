/*
 * Stand-in for the ad banner of Google's ads SDK, which no package registry serves. It is a plain
 * empty view that layouts can inflate; loadAd reaches no ad service and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
	}
}
