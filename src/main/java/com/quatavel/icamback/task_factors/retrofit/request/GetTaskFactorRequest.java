package com.quatavel.icamback.task_factors.retrofit.request;

import com.google.gson.annotations.SerializedName;

public class GetTaskFactorRequest {

	@SerializedName("formid")
	private String formid;

	@SerializedName("Userid")
	private String userid;

	@SerializedName("title")
	private String title;

	@SerializedName("subtitle")
	private String subtitle;

	public void setFormid(String formid){
		this.formid = formid;
	}

	public void setUserid(String userid){
		this.userid = userid;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public void setSubtitle(String subtitle){
		this.subtitle = subtitle;
	}

	@Override
 	public String toString(){
		return 
			"GetTaskFactorRequest{" + 
			"formid = '" + formid + '\'' + 
			",userid = '" + userid + '\'' + 
			",title = '" + title + '\'' + 
			",subtitle = '" + subtitle + '\'' + 
			"}";
		}
}
