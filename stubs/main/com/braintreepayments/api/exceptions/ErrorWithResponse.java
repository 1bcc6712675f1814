/*
 * Stand-in for the Braintree client library (billing), which can't be had here: only the
 * classes and members that DoPayment and IncidentDetailsActivity use. It never charges anything:
 * the drop-in answers unpaid unless a test replaces DropInActivity's answer.
 */
package com.braintreepayments.api.exceptions;

/**
 * A payment refused with field errors. The stand-in never makes one.
 */
public class ErrorWithResponse extends Exception {

    /**
     * The error for that field; null, as the stand-in has no field errors.
     */
    public BraintreeError errorFor(String field) {
        return null;
    }
}
