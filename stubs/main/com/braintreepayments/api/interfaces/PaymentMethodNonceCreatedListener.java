/*
 * Stand-in for the Braintree client library (billing), which can't be had here: only the
 * classes and members that DoPayment and IncidentDetailsActivity use. It never charges anything:
 * the drop-in answers unpaid unless a test replaces DropInActivity's answer.
 */
package com.braintreepayments.api.interfaces;

import com.braintreepayments.api.models.PaymentMethodNonce;

public interface PaymentMethodNonceCreatedListener extends BraintreeListener {
    void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce);
}
