// Stand-in for the maker's recommendation-data service (com.beltabex.lib.reqdata): loads nothing.
package com.beltabex.lib.reqdata;

import android.content.Context;

public final class RecData_Dynamic {
	private RecData_Dynamic() {
	}

	public static void loadRecData(String appKey, Context ctx) {
	}
}
