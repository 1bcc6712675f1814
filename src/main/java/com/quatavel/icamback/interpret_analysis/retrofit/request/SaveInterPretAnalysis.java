/*
 * Holds the six string fields posted when an interpretation is saved: the typed text, the form and
 * user ids, the comment it answers, its number and the factor title. Gson writes them under the
 * annotated keys, and toString gives the same JSON for logging.
 */
package com.quatavel.icamback.interpret_analysis.retrofit.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SaveInterPretAnalysis{

	@SerializedName("interpretanalysis")
	private String interpretanalysis;

	@SerializedName("formid")
	private String formid;

	@SerializedName("Userid")
	private String userid;

	@SerializedName("comment")
	private String comment;

	/**
	 * The screen fills this with its zero-based comment index plus one, so the first comment is
	 * sent as "1".
	 */
	@SerializedName("commentnumber")
	private String commentnumber;

	/**
	 * The factor name goes under commentTitle here, while the fetch request sends the same value
	 * under title.
	 */
	@SerializedName("commentTitle")
	private String commentTitle;

	public String getInterpretanalysis() {
		return interpretanalysis;
	}

	public void setInterpretanalysis(String interpretanalysis) {
		this.interpretanalysis = interpretanalysis;
	}

	public void setFormid(String formid){
		this.formid = formid;
	}

	public String getFormid(){
		return formid;
	}

	public void setCommentTitle(String commentTitle){
		this.commentTitle = commentTitle;
	}

	public String getCommentTitle(){
		return commentTitle;
	}

	public void setUserid(String userid){
		this.userid = userid;
	}

	public String getUserid(){
		return userid;
	}

	public void setComment(String comment){
		this.comment = comment;
	}

	public String getComment(){
		return comment;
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
