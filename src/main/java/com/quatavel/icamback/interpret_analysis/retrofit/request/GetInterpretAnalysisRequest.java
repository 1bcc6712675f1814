/*
 * Carries the four string fields sent to fetch one saved interpretation. Gson writes them under
 * the annotated keys, and toString returns that same JSON, which the screen logs before sending.
 */
package com.quatavel.icamback.interpret_analysis.retrofit.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class GetInterpretAnalysisRequest {

	@SerializedName("formid")
	private String formid;

	/**
	 * The wire key is capitalised, unlike the others, and Gson uses it exactly as written.
	 * Changing the Java field name alone does not change what is sent.
	 */
	@SerializedName("Userid")
	private String userid;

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

	public void setUserid(String userid){
		this.userid = userid;
	}

	public String getUserid(){
		return userid;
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
		return
			new Gson().toJson(this);
			}
}
