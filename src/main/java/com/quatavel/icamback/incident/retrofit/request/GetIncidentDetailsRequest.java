/*
 * Request body with the same "Userid" and "formid" keys. The constructor takes the user id first
 * and the form id second, and toString yields the Gson JSON.
 */
package com.quatavel.icamback.incident.retrofit.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class GetIncidentDetailsRequest {

	@SerializedName("formid")
	private String formid;

	@SerializedName("Userid")
	private String Userid;

	public GetIncidentDetailsRequest(String userid,String formid){
		this.formid = formid;
		this.Userid = userid;
	}

	@Override
 	public String toString(){
		return new Gson().toJson(this);
	}
}
