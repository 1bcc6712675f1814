/*
 * Stand-in for the Braintree client library (billing), which can't be had here: only the
 * classes and members that DoPayment and IncidentDetailsActivity use. It never charges anything:
 * the drop-in answers unpaid unless a test replaces DropInActivity's answer.
 */
package com.braintreepayments.api.dropin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The drop-in payment screen. It shows nothing: it asks its Answer at once and finishes.
 * The default Answer is UNPAID, so it returns RESULT_CANCELED. Only tests replace the Answer
 * (setAnswer) to get a paid result: RESULT_OK with the DropInResult under EXTRA_DROP_IN_RESULT.
 * Nothing in the app calls setAnswer.
 */
public class DropInActivity extends Activity {

    public static final String EXTRA_DROP_IN_RESULT = "com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT";
    public static final String EXTRA_AMOUNT = "com.braintreepayments.api.dropin.EXTRA_AMOUNT";

    /**
     * Decides the drop-in's answer for the request intent (its EXTRA_AMOUNT is the amount asked).
     * A DropInResult means paid; null means unpaid.
     */
    public interface Answer {
        DropInResult answer(Intent request);
    }

    public static final Answer UNPAID = new Answer() {
        @Override
        public DropInResult answer(Intent request) {
            return null;
        }
    };

    private static Answer answer = UNPAID;

    /**
     * Tests only: replaces the answer; null puts back UNPAID.
     */
    public static void setAnswer(Answer newAnswer) {
        answer = newAnswer == null ? UNPAID : newAnswer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DropInResult result = answer.answer(getIntent());
        if (result == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_DROP_IN_RESULT, result));
        }
        finish();
    }
}
