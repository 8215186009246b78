/*
 * Opens the market page for the given package name through OtherApp.
 */
package com.beltabex.lib.rate;

import android.app.Activity;

import com.beltabex.lib.otherapp.OtherApp;

public class RateInMarket {
	
	public static void Rate( Activity activity, String packageName )
	{
		OtherApp.openInMarket( activity, packageName );
	}
}
