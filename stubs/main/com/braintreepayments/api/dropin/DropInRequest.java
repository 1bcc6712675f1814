/*
 * Stand-in for the Braintree client library (billing), which can't be had here: only the
 * classes and members that DoPayment and IncidentDetailsActivity use. It never charges anything:
 * the drop-in answers unpaid unless a test replaces DropInActivity's answer.
 */
package com.braintreepayments.api.dropin;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * What the drop-in is asked for; getIntent opens the stand-in DropInActivity with the amount.
 */
public class DropInRequest {

    private String amount;

    public DropInRequest amount(String amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Taken as given; the stand-in needs no token.
     */
    public DropInRequest clientToken(String clientToken) {
        return this;
    }

    /**
     * Taken as given; the stand-in has no PayPal.
     */
    public DropInRequest paypalAdditionalScopes(List<String> scopes) {
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, DropInActivity.class).putExtra(DropInActivity.EXTRA_AMOUNT, amount);
    }
}
