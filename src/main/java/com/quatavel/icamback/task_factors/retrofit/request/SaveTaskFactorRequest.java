/*
 * Holds the values sent to the server to save one comment: the form id, the user id, the screen
 * title, the factor name as subtitle and the comment text. Gson writes each field under its
 * @SerializedName key, and the fragments fill every field with the setters before each save call.
 */
package com.quatavel.icamback.task_factors.retrofit.request;

import com.google.gson.annotations.SerializedName;

public class SaveTaskFactorRequest {

	@SerializedName("formid")
	private String formid;

	/**
	 * The key is "Userid" with a capital U, unlike the other keys, and Gson writes exactly this
	 * spelling.
	 */
	@SerializedName("Userid")
	private String userid;

	@SerializedName("subtitle")
	private String subtitle;

	@SerializedName("comment")
	private String comment;

	@SerializedName("title")
	private String title;

	public void setFormid(String formid){
		this.formid = formid;
	}

	public String getFormid(){
		return formid;
	}

	public void setUserid(String userid){
		this.userid = userid;
	}

	public String getUserid(){
		return userid;
	}

	public void setSubtitle(String subtitle){
		this.subtitle = subtitle;
	}

	public String getSubtitle(){
		return subtitle;
	}

	public void setComment(String comment){
		this.comment = comment;
	}

	public String getComment(){
		return comment;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	@Override
 	public String toString(){
		return 
			"SaveTaskFactorRequest{" + 
			"formid = '" + formid + '\'' + 
			",userid = '" + userid + '\'' + 
			",subtitle = '" + subtitle + '\'' + 
			",comment = '" + comment + '\'' + 
			",title = '" + title + '\'' + 
			"}";
		}
}
