package com.quatavel.icamback.matrix.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Whole answer of the matrix list call, read directly by Gson. Not an ApiResponse: that class
 * has its own "data" field, and Gson refuses a second one in a subclass.
 */
public class FormMatrixResponse {

	@SerializedName("Status")
	private String status;

	@SerializedName("data")
	private List<DataItem> data;

	public String getStatus(){
		return status;
	}

	public List<DataItem> getData(){
		return data;
	}
}
