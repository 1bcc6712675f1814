/*
 * Holds the form id and user id sent as a request body; Gson writes them under the keys "formid"
 * and "Userid", and toString returns that same JSON.
 */
package com.quatavel.icamback.matrix.retrofit.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class FormMatrixRequest{

	@SerializedName("formid")
	private String mFormid;

	@SerializedName("Userid")
	private String mUserid;

	public String getFormid(){
		return mFormid;
	}

	public void setFormid(String mFormid) {
        this.mFormid = mFormid;
    }

	public String getUserid(){
		return mUserid;
	}

	public void setUserid(String mUserid) {
        this.mUserid = mUserid;
    }

	/**
	 * MapActivity logs this output, so the log shows the request payload; by Gson's default, null
	 * fields are left out.
	 */
	@Override
 	public String toString(){
		return new Gson().toJson(this);
	}
}
