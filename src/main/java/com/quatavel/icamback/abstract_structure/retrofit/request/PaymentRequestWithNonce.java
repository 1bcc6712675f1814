package com.quatavel.icamback.abstract_structure.retrofit.request;

import com.google.gson.annotations.SerializedName;

/**
 * Charges the billing nonce for the amount, a string such as "44", for the user under "Userid".
 */
public class PaymentRequestWithNonce {

    @SerializedName("Userid")
    private String mUserid;

    @SerializedName("nonce")
    private String mNonce;

    @SerializedName("amount")
    private String mAmount;

    public void setmUserid(String mUserid) {
        this.mUserid = mUserid;
    }

    public void setNonce(String mNonce) {
        this.mNonce = mNonce;
    }

    public void setAmount(String mAmount) {
        this.mAmount = mAmount;
    }
}
