/*
 * Holds the stored comment for one factor as read from the server reply. The fragments get it
 * through ApiResponse.getData and read only the comment, putting it in the text box or clearing
 * the box when it is null. Gson fills each field from its @SerializedName key, and a key missing
 * from the reply leaves its field null.
 */
package com.quatavel.icamback.task_factors.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class GetTFResponse {

	@SerializedName("formid")
	private String formid;

	@SerializedName("createdDate")
	private String createdDate;

	/**
	 * Read from "Userid" with a capital U, the same key the save request writes.
	 */
	@SerializedName("Userid")
	private String userid;

	@SerializedName("subtitle")
	private String subtitle;

	@SerializedName("modifiedDate")
	private String modifiedDate;

	/**
	 * Read from the "tf_id" key; the Java name drops the underscore.
	 */
	@SerializedName("tf_id")
	private String tfId;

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

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public String getCreatedDate(){
		return createdDate;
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

	public void setModifiedDate(String modifiedDate){
		this.modifiedDate = modifiedDate;
	}

	public String getModifiedDate(){
		return modifiedDate;
	}

	public void setTfId(String tfId){
		this.tfId = tfId;
	}

	public String getTfId(){
		return tfId;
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

	/**
	 * Prints every field for logging; the label tf_id shows the JSON key rather than the field
	 * name.
	 */
	@Override
 	public String toString(){
		return 
			"GetTFResponse{" + 
			"formid = '" + formid + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",userid = '" + userid + '\'' + 
			",subtitle = '" + subtitle + '\'' + 
			",modifiedDate = '" + modifiedDate + '\'' + 
			",tf_id = '" + tfId + '\'' + 
			",comment = '" + comment + '\'' + 
			",title = '" + title + '\'' + 
			"}";
		}
}
