/*
 * Resource entry for a group with a display name, a unique name and an order value. Equality and
 * hash code both depend only on the unique name, so two entries that share it are equal even when
 * their names or orders differ, and hash-based collections treat them as one group.
 */
package com.beltabex.lib.fragmentonlinestore.widget;

import com.beltabex.lib.resource.WBRes;

public class GroupRes extends WBRes{
	private String groupName;
	private String groupUniqueName;
	private int groupOrder;
	
	public void setGroupName(String groupName){
		this.groupName=groupName;
	}
	
	public String getGroupName(){
		return this.groupName;
	}
	
	public void setGroupUniqueName(String groupUniqueName){
		this.groupUniqueName=groupUniqueName;
	}
	
	public String getGroupUniqueName(){
		return this.groupUniqueName;
	}
	
	public void setGroupOrder(int groupOrder){
		this.groupOrder=groupOrder;
	}
	
	public int getGroupOrder(){
		return this.groupOrder;
	}
	
	@Override
	public String getType() {
		return "GroupRes";
	}
	
	@Override
	public boolean equals(Object o) {
		// Two entries whose unique names are both null count as equal.
		if(o instanceof GroupRes)
		   return groupUniqueName==null ? ((GroupRes) o).getGroupUniqueName()==null : groupUniqueName.equals(((GroupRes) o).getGroupUniqueName());
		return false;
	}
	
	@Override
	public int hashCode() {
		// Matches equals: a null unique name hashes to 0, so equal objects always share a hash.
		return groupUniqueName==null ? 0 : groupUniqueName.hashCode();
	}
}
