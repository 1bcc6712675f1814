/*
 * Holds one checklist entry. Gson fills its six string fields from the JSON keys named in each
 * SerializedName annotation, and the getters and setters pass the values through unchanged.
 */
package com.quatavel.icamback.common_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChecklistItem {

	@SerializedName("item")
	private String item;

	@SerializedName("contents")
	private String contents;

	@SerializedName("questionstype")
	private String questionstype;

	@SerializedName("createdOn")
	private String createdOn;

	@SerializedName("userId")
	private String userId;

	@SerializedName("checklistId")
	private String checklistId;

	/**
	 * Gson skips transient fields by default, so this public list is never read from or written to
	 * JSON and is left for callers to fill.
	 */
	public transient List<String> splitedString;

	public void setItem(String item){
		this.item = item;
	}

	public String getItem(){
		return item;
	}

	public void setContents(String contents){
		this.contents = contents;
	}

	public String getContents(){
		return contents;
	}

	public void setQuestionstype(String questionstype){
		this.questionstype = questionstype;
	}

	public String getQuestionstype(){
		return questionstype;
	}

	public void setCreatedOn(String createdOn){
		this.createdOn = createdOn;
	}

	public String getCreatedOn(){
		return createdOn;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public void setChecklistId(String checklistId){
		this.checklistId = checklistId;
	}

	public String getChecklistId(){
		return checklistId;
	}

	@Override
 	public String toString(){
		// Prints every serialized field but leaves out splitedString.
		return 
			"DataItem{" + 
			"item = '" + item + '\'' + 
			",contents = '" + contents + '\'' + 
			",questionstype = '" + questionstype + '\'' + 
			",createdOn = '" + createdOn + '\'' + 
			",userId = '" + userId + '\'' + 
			",checklistId = '" + checklistId + '\'' + 
			"}";
		}
}
