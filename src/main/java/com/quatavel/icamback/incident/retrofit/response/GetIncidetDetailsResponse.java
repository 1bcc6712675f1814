/*
 * Wraps the incident details reply: "formid" and "Userid" values plus a "content" object parsed
 * into IncidentDetailsRequestResponse, which holds the form's fields. Gson fills the fields by
 * their SerializedName keys, so the Java names may differ from the JSON keys.
 */
package com.quatavel.icamback.incident.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class GetIncidetDetailsResponse {

	@SerializedName("formid")
	private String formid;

	public void setFormid(String formid){
		this.formid = formid;
	}

	public String getFormid(){
		return formid;
	}

	@SerializedName("Userid")
	private String userid;

	public void setUserid(String userid){
		this.userid = userid;
	}

	public String getUserid(){
		return userid;
	}

	@SerializedName("content")
	private IncidentDetailsRequestResponse content;

	public void setContent(IncidentDetailsRequestResponse content){
		this.content = content;
	}

	public IncidentDetailsRequestResponse getContent(){
		return content;
	}

	@Override
 	public String toString(){
		return 
			"GetIncidetDetailsResponse{" +
			"formid = '" + formid + '\'' + 
			",userid = '" + userid + '\'' + 
			",content = '" + content + '\'' + 
			"}";
		}
}
