/*
 * Holds the fields of one incident form as sent by the server, each mapped from its JSON key by
 * SerializedName. These cover reference numbers, date, time, location, name and company,
 * consequence levels, damage and injury text, five investment team entries and a subscription
 * flag. Every value except the flag is kept as a String, and no parsing of dates, times or levels
 * happens in this class. toString returns Gson's JSON of the whole object, written with the same
 * keys.
 */
package com.quatavel.icamback.incident.retrofit.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class IncidentDetailsRequestResponse {

	/**
	 * A missing key leaves this false, the default for a boolean field, since Gson only sets
	 * fields present in the JSON.
	 */
	@SerializedName("is_subscription_end")
	private boolean isSubscriptionEnd;

	public boolean isSubscriptionEnd() {
		return isSubscriptionEnd;
	}

	public void setSubscriptionEnd(boolean subscriptionEnd) {
		isSubscriptionEnd = subscriptionEnd;
	}



	/**
	 * Kept as the raw string from the server, as is time; no date or time format is checked here.
	 */
	@SerializedName("date")
	private String date;

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	@SerializedName("formid")
	private String formid;

	public void setFormid(String formid){
		this.formid = formid;
	}

	public String getFormid(){
		return formid;
	}

	/**
	 * The SerializedName strings must stay exactly as the server sends them. The Java field and
	 * method names can be renamed without affecting parsing, but editing these strings stops the
	 * values being read.
	 */
	@SerializedName("investment_team_membar4")
	private String investmentTeamMembar4;

	public void setInvestmentTeamMembar4(String investmentTeamMembar4){
		this.investmentTeamMembar4 = investmentTeamMembar4;
	}

	public String getInvestmentTeamMembar4(){
		return investmentTeamMembar4;
	}

	@SerializedName("invironment_impect")
	private String invironmentImpect;

	public void setInvironmentImpect(String invironmentImpect){
		this.invironmentImpect = invironmentImpect;
	}

	public String getInvironmentImpect(){
		return invironmentImpect;
	}

	@SerializedName("investment_team_membar5")
	private String investmentTeamMembar5;

	public void setInvestmentTeamMembar5(String investmentTeamMembar5){
		this.investmentTeamMembar5 = investmentTeamMembar5;
	}

	public String getInvestmentTeamMembar5(){
		return investmentTeamMembar5;
	}

	@SerializedName("medical_treatment_ref")
	private String medicalTreatmentRef;

	public void setMedicalTreatmentRef(String medicalTreatmentRef){
		this.medicalTreatmentRef = medicalTreatmentRef;
	}

	public String getMedicalTreatmentRef(){
		return medicalTreatmentRef;
	}

	@SerializedName("damage_equipment")
	private String damageEquipment;

	public void setDamageEquipment(String damageEquipment){
		this.damageEquipment = damageEquipment;
	}

	public String getDamageEquipment(){
		return damageEquipment;
	}

	@SerializedName("product_damage")
	private String productDamage;

	public void setProductDamage(String productDamage){
		this.productDamage = productDamage;
	}

	public String getProductDamage(){
		return productDamage;
	}

	/**
	 * Held as text alongside actual_consequence_level; no range or value check is made on either
	 * level here.
	 */
	@SerializedName("potential_consequence_level")
	private String potentialConsequenceLevel;

	public void setPotentialConsequenceLevel(String potentialConsequenceLevel){
		this.potentialConsequenceLevel = potentialConsequenceLevel;
	}

	public String getPotentialConsequenceLevel(){
		return potentialConsequenceLevel;
	}

	/**
	 * The key "Userid" starts with a capital letter, matching the request classes. Gson key
	 * matching is case sensitive, so a reply key spelled "userid" would leave this null.
	 */
	@SerializedName("Userid")
	private String userid;

	public void setUserid(String userid){
		this.userid = userid;
	}

	public String getUserid(){
		return userid;
	}

	@SerializedName("actual_consequence_level")
	private String actualConsequenceLevel;

	public void setActualConsequenceLevel(String actualConsequenceLevel){
		this.actualConsequenceLevel = actualConsequenceLevel;
	}

	public String getActualConsequenceLevel(){
		return actualConsequenceLevel;
	}

	@SerializedName("name")
	private String name;

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	@SerializedName("location")
	private String location;

	public void setLocation(String location){
		this.location = location;
	}

	public String getLocation(){
		return location;
	}

	@SerializedName("company")
	private String company;

	public void setCompany(String company){
		this.company = company;
	}

	public String getCompany(){
		return company;
	}

	@SerializedName("time")
	private String time;

	public void setTime(String time){
		this.time = time;
	}

	public String getTime(){
		return time;
	}

	@SerializedName("qhse_ref")
	private String qhseRef;

	public void setQhseRef(String qhseRef){
		this.qhseRef = qhseRef;
	}

	public String getQhseRef(){
		return qhseRef;
	}

	@SerializedName("injuries_sustained")
	private String injuriesSustained;

	public void setInjuriesSustained(String injuriesSustained){
		this.injuriesSustained = injuriesSustained;
	}

	public String getInjuriesSustained(){
		return injuriesSustained;
	}

	@SerializedName("investment_team_membar2")
	private String investmentTeamMembar2;

	public void setInvestmentTeamMembar2(String investmentTeamMembar2){
		this.investmentTeamMembar2 = investmentTeamMembar2;
	}

	public String getInvestmentTeamMembar2(){
		return investmentTeamMembar2;
	}

	@SerializedName("investment_team_membar3")
	private String investmentTeamMembar3;

	public void setInvestmentTeamMembar3(String investmentTeamMembar3){
		this.investmentTeamMembar3 = investmentTeamMembar3;
	}

	public String getInvestmentTeamMembar3(){
		return investmentTeamMembar3;
	}

	/**
	 * The five investment team entries are separate keys numbered 1 to 5 and declared out of
	 * order; Gson maps by key, so the declaration order does not change parsing.
	 */
	@SerializedName("investment_team_membar1")
	private String investmentTeamMembar1;

	public void setInvestmentTeamMembar1(String investmentTeamMembar1){
		this.investmentTeamMembar1 = investmentTeamMembar1;
	}

	public String getInvestmentTeamMembar1(){
		return investmentTeamMembar1;
	}

	@Override
 	public String toString(){
		// Serializes with a new Gson using default settings, under which fields holding null are
		// left out of the output.
		return new Gson().toJson(this).toString();
	}
}
