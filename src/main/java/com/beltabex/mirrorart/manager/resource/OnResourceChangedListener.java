/*
 * Callback that passes a resource together with an action string describing what happened to it.
 */
package com.beltabex.mirrorart.manager.resource;

import com.beltabex.lib.resource.WBRes;

public interface OnResourceChangedListener {
	public void resourceChanged(WBRes res,String action);
	
}
