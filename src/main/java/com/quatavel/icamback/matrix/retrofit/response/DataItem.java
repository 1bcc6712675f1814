/*
 * Holds one matrix entry decoded from JSON by Gson, with each field filled from the key named in
 * its SerializedName annotation. MapActivity reads the two drop indices to pick a grid cell and
 * appends the comment number to that cell's text.
 */
package com.quatavel.icamback.matrix.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("matrix_formid")
	private String matrixFormid;

	/**
	 * This is a boxed Integer, so a missing or null JSON key leaves it null. getDrop1Index unboxes
	 * it to int, which throws NullPointerException in that case.
	 */
	@SerializedName("drop1_index")
	private Integer drop1Index;

	@SerializedName("matrix_id")
	private String matrixId;

	@SerializedName("comment")
	private String comment;

	@SerializedName("matrix_update")
	private String matrixUpdate;

	@SerializedName("matrix_userid")
	private String matrixUserid;

	/**
	 * Kept as a String and never parsed; MapActivity appends it verbatim to the cell text,
	 * followed by a comma.
	 */
	@SerializedName("commentnumber")
	private String commentnumber;

	@SerializedName("drop_2")
	private String drop2;

	@SerializedName("drop_1")
	private String drop1;

	@SerializedName("matrix_adddate")
	private String matrixAdddate;

	/**
	 * Same null rule as drop1Index: getDrop2Index throws NullPointerException if the key was
	 * absent.
	 */
	@SerializedName("drop2_index")
	private Integer drop2Index;

	public void setMatrixFormid(String matrixFormid){
		this.matrixFormid = matrixFormid;
	}

	public String getMatrixFormid(){
		return matrixFormid;
	}

	/**
	 * The int argument is autoboxed, so a value stored through this setter is never null.
	 */
	public void setDrop1Index(int drop1Index){
		this.drop1Index = drop1Index;
	}

	public int getDrop1Index(){
		return drop1Index;
	}

	public void setMatrixId(String matrixId){
		this.matrixId = matrixId;
	}

	public String getMatrixId(){
		return matrixId;
	}

	public void setComment(String comment){
		this.comment = comment;
	}

	public String getComment(){
		return comment;
	}

	public void setMatrixUpdate(String matrixUpdate){
		this.matrixUpdate = matrixUpdate;
	}

	public String getMatrixUpdate(){
		return matrixUpdate;
	}

	public void setMatrixUserid(String matrixUserid){
		this.matrixUserid = matrixUserid;
	}

	public String getMatrixUserid(){
		return matrixUserid;
	}

	public void setCommentnumber(String commentnumber){
		this.commentnumber = commentnumber;
	}

	public String getCommentnumber(){
		return commentnumber;
	}

	public void setDrop2(String drop2){
		this.drop2 = drop2;
	}

	public String getDrop2(){
		return drop2;
	}

	public void setDrop1(String drop1){
		this.drop1 = drop1;
	}

	public String getDrop1(){
		return drop1;
	}

	public void setMatrixAdddate(String matrixAdddate){
		this.matrixAdddate = matrixAdddate;
	}

	public String getMatrixAdddate(){
		return matrixAdddate;
	}

	public void setDrop2Index(int drop2Index){
		this.drop2Index = drop2Index;
	}

	public int getDrop2Index(){
		return drop2Index;
	}

	/**
	 * Each field is printed under its JSON key rather than its Java name. Even the integer indices
	 * are quoted, and null fields show as the text null.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"matrix_formid = '" + matrixFormid + '\'' + 
			",drop1_index = '" + drop1Index + '\'' + 
			",matrix_id = '" + matrixId + '\'' + 
			",comment = '" + comment + '\'' + 
			",matrix_update = '" + matrixUpdate + '\'' + 
			",matrix_userid = '" + matrixUserid + '\'' + 
			",commentnumber = '" + commentnumber + '\'' + 
			",drop_2 = '" + drop2 + '\'' + 
			",drop_1 = '" + drop1 + '\'' + 
			",matrix_adddate = '" + matrixAdddate + '\'' + 
			",drop2_index = '" + drop2Index + '\'' + 
			"}";
		}
}
