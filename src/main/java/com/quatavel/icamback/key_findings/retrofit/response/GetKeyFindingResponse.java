/*
 * Holds one key-finding record read from a response payload. Gson fills the six string fields from
 * the keyfind_* keys named in @SerializedName, and the getters and setters pass them through
 * unchanged. KeyFindingsActivity reads only the content field, to prefill its comment box.
 */
package com.quatavel.icamback.key_findings.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class GetKeyFindingResponse{

	@SerializedName("keyfind_currentdate")
	private String keyfindCurrentdate;

	@SerializedName("keyfind_formid")
	private String keyfindFormid;

	@SerializedName("keyfind_modifieddate")
	private String keyfindModifieddate;

	@SerializedName("keyfind_id")
	private String keyfindId;

	/**
	 * The only field the key-findings screen reads; setData copies it into the comment box after
	 * the load call succeeds.
	 */
	@SerializedName("keyfind_content")
	private String keyfindContent;

	@SerializedName("keyfind_userid")
	private String keyfindUserid;

	public void setKeyfindCurrentdate(String keyfindCurrentdate){
		this.keyfindCurrentdate = keyfindCurrentdate;
	}

	public String getKeyfindCurrentdate(){
		return keyfindCurrentdate;
	}

	public void setKeyfindFormid(String keyfindFormid){
		this.keyfindFormid = keyfindFormid;
	}

	public String getKeyfindFormid(){
		return keyfindFormid;
	}

	public void setKeyfindModifieddate(String keyfindModifieddate){
		this.keyfindModifieddate = keyfindModifieddate;
	}

	public String getKeyfindModifieddate(){
		return keyfindModifieddate;
	}

	public void setKeyfindId(String keyfindId){
		this.keyfindId = keyfindId;
	}

	public String getKeyfindId(){
		return keyfindId;
	}

	public void setKeyfindContent(String keyfindContent){
		this.keyfindContent = keyfindContent;
	}

	public String getKeyfindContent(){
		return keyfindContent;
	}

	public void setKeyfindUserid(String keyfindUserid){
		this.keyfindUserid = keyfindUserid;
	}

	public String getKeyfindUserid(){
		return keyfindUserid;
	}

	/**
	 * Labels each value with its JSON key rather than its Java name, and string concatenation
	 * turns a null field into the word null, e.g. keyfind_id = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"GetKeyFindingResponse{" + 
			"keyfind_currentdate = '" + keyfindCurrentdate + '\'' + 
			",keyfind_formid = '" + keyfindFormid + '\'' + 
			",keyfind_modifieddate = '" + keyfindModifieddate + '\'' + 
			",keyfind_id = '" + keyfindId + '\'' + 
			",keyfind_content = '" + keyfindContent + '\'' + 
			",keyfind_userid = '" + keyfindUserid + '\'' + 
			"}";
		}
}
