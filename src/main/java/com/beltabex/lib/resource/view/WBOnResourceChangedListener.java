/*
 * Callback reporting a changed resource together with a type label, its position and an action
 * code.
 */
package com.beltabex.lib.resource.view;

import com.beltabex.lib.resource.WBRes;

public interface WBOnResourceChangedListener {
	void resourceChanged(WBRes res, String resType, int nPos, int action);
}
