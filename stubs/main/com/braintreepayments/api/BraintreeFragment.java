/*
 * Stand-in for the Braintree client library (billing), which can't be had here: only the
 * classes and members that DoPayment and IncidentDetailsActivity use. It never charges anything:
 * the drop-in answers unpaid unless a test replaces DropInActivity's answer.
 */
package com.braintreepayments.api;

import android.app.Activity;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the listeners the app registers. The stand-in has no payment flow of its own, so none of
 * them is ever called: the drop-in's answer reaches the app through onActivityResult.
 */
public class BraintreeFragment {

    private final List<BraintreeListener> listeners = new ArrayList<>();

    /**
     * Accepts any authorization string, so the app's placeholder key starts it.
     */
    public static BraintreeFragment newInstance(Activity activity, String authorization) throws InvalidArgumentException {
        return new BraintreeFragment();
    }

    public <T extends BraintreeListener> void addListener(T listener) {
        listeners.add(listener);
    }

    public <T extends BraintreeListener> void removeListener(T listener) {
        listeners.remove(listener);
    }
}
