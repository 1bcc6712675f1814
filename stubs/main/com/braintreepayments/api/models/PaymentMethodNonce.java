/*
 * Stand-in for the Braintree client library (billing), which can't be had here: only the
 * classes and members that DoPayment and IncidentDetailsActivity use. It never charges anything:
 * the drop-in answers unpaid unless a test replaces DropInActivity's answer.
 */
package com.braintreepayments.api.models;

/**
 * The one-time token a paid drop-in hands back, which the app sends to its server.
 */
public class PaymentMethodNonce {

    private final String nonce;

    public PaymentMethodNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
