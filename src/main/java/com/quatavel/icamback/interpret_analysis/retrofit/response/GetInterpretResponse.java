/*
 * Receives one stored interpretation, with the annotated keys as the names Gson maps to these
 * fields. All nine fields stay strings, dates and ids included, so any conversion falls to the
 * reader. The screen reads only the interpretation text. toString lists every field by hand in a
 * fixed order.
 */
package com.quatavel.icamback.interpret_analysis.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class GetInterpretResponse {

	@SerializedName("interpretanalysis")
	private String interpretanalysis;

	@SerializedName("formid")
	private String formid;

	@SerializedName("createdDate")
	private String createdDate;

	@SerializedName("Userid")
	private String userid;

	/**
	 * The wire key uses an underscore while the Java name does not; toString prints the wire form
	 * ia_id.
	 */
	@SerializedName("ia_id")
	private String iaId;

	@SerializedName("modifiedDate")
	private String modifiedDate;

	@SerializedName("comment")
	private String comment;

	@SerializedName("title")
	private String title;

	@SerializedName("commentnumber")
	private String commentnumber;

	public void setFormid(String formid){
		this.formid = formid;
	}

	public String getFormid(){
		return formid;
	}

	public void setInterpretanalysis(String interpretanalysis){
		this.interpretanalysis = interpretanalysis;
	}

	public String getInterpretanalysis(){
		return interpretanalysis;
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

	public void setIaId(String iaId){
		this.iaId = iaId;
	}

	public String getIaId(){
		return iaId;
	}

	public void setModifiedDate(String modifiedDate){
		this.modifiedDate = modifiedDate;
	}

	public String getModifiedDate(){
		return modifiedDate;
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

	public void setCommentnumber(String commentnumber){
		this.commentnumber = commentnumber;
	}

	public String getCommentnumber(){
		return commentnumber;
	}

	@Override
 	public String toString(){
		// String concatenation prints an absent field as the word null inside the quotes. A new
		// field must be added here by hand or it will not show in logs.
		return 
			"GetInterpretResponse{" + 
			"formid = '" + formid + '\'' + 
			",interpretanalysis = '" + interpretanalysis + '\'' +
			",createdDate = '" + createdDate + '\'' + 
			",userid = '" + userid + '\'' + 
			",ia_id = '" + iaId + '\'' + 
			",modifiedDate = '" + modifiedDate + '\'' + 
			",comment = '" + comment + '\'' + 
			",title = '" + title + '\'' + 
			",commentnumber = '" + commentnumber + '\'' + 
			"}";
		}
}
