/*
 * Stand-in for the Braintree client library (billing), which can't be had here: only the
 * classes and members that DoPayment and IncidentDetailsActivity use. It never charges anything:
 * the drop-in answers unpaid unless a test replaces DropInActivity's answer.
 */
package com.braintreepayments.api.dropin;

import android.os.Parcel;
import android.os.Parcelable;

import com.braintreepayments.api.models.PaymentMethodNonce;

/**
 * A paid drop-in's result: the nonce to charge.
 */
public class DropInResult implements Parcelable {

    private final PaymentMethodNonce paymentMethodNonce;

    public DropInResult(PaymentMethodNonce paymentMethodNonce) {
        this.paymentMethodNonce = paymentMethodNonce;
    }

    public PaymentMethodNonce getPaymentMethodNonce() {
        return paymentMethodNonce;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentMethodNonce.getNonce());
    }

    public static final Creator<DropInResult> CREATOR = new Creator<DropInResult>() {
        @Override
        public DropInResult createFromParcel(Parcel in) {
            return new DropInResult(new PaymentMethodNonce(in.readString()));
        }

        @Override
        public DropInResult[] newArray(int size) {
            return new DropInResult[size];
        }
    };
}
