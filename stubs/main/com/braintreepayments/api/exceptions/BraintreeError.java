/*
 * Stand-in for the Braintree client library (billing), which can't be had here: only the
 * classes and members that DoPayment and IncidentDetailsActivity use. It never charges anything:
 * the drop-in answers unpaid unless a test replaces DropInActivity's answer.
 */
package com.braintreepayments.api.exceptions;

/**
 * One field's error. The stand-in never makes one.
 */
public class BraintreeError {

    /**
     * The error for that sub-field; null, as the stand-in has no field errors.
     */
    public BraintreeError errorFor(String field) {
        return null;
    }

    public String getMessage() {
        return null;
    }
}
