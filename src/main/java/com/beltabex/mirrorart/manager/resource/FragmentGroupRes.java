/*
 * Describes one fragment group: a display name, a unique key used to match puzzles to the group,
 * and an order value. Two groups are equal when their unique keys match, which is what the
 * duplicate check in FragmentGroupManager depends on.
 */
package com.beltabex.mirrorart.manager.resource;

import com.beltabex.lib.resource.WBRes;

public class FragmentGroupRes extends WBRes {
	private String groupName;
	private String groupUniqueName;
	
	private int groupOrder;
	

	public void setGroupName(String name) {
		this.groupName = name;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupUniqueName(String groupUniqueName) {
		this.groupUniqueName = groupUniqueName;
	}

	public String getGroupUniqueName() {
		return groupUniqueName;
	}

	public void setGroupOrder(int groupOrder) {
		this.groupOrder = groupOrder;
	}

	public int getGroupOrder() {
		return groupOrder;
	}

	@Override
	public String getType() {
		return "GroupRes";
	}
	
	@Override
	public boolean equals(Object o) {
		// Name, display group name and order play no part in equality. Only groupUniqueName is
		// compared.
		if(o instanceof FragmentGroupRes){
			return groupUniqueName.equals(((FragmentGroupRes)o).getGroupUniqueName());
		}
		return false;
	}
}
