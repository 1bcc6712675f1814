/*
 * Holds the checklist entries that Gson maps from the JSON key "checklist", and exposes them
 * through a plain getter, a setter and a debug toString.
 */
package com.quatavel.icamback.common_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckList {

	@SerializedName("checklist")
	private List<ChecklistItem> checklist;

	public void setChecklist(List<ChecklistItem> checklist){
		this.checklist = checklist;
	}

	public List<ChecklistItem> getChecklist(){
		return checklist;
	}

	@Override
 	public String toString(){
		return 
			"CheckList{" + 
			"checklist = '" + checklist + '\'' + 
			"}";
		}
}
