/*
 * Looks up resources by position or by name, and tells whether a name is known.
 */
package com.beltabex.lib.resource.manager;

import com.beltabex.lib.resource.WBRes;

public interface WBManager {
	int getCount();

	WBRes getRes(int pos);

	WBRes getRes(String name);

	boolean isRes(String name);
}
