package com.beltabex.lib.reqdata;

import android.content.Context;

/* Dynamic recommendation data for an app key. The app names no server for it, so there is nothing to fetch. */
public final class RecData_Dynamic {
	private RecData_Dynamic() {
	}

	public static void loadRecData(String appKey, Context ctx) {
	}
}
