/*
 * Wraps Braintree payments for one activity and reports the outcomes to a PaymentListener. The
 * listener is given at construction. initiateBraintree creates the BraintreeFragment and registers
 * three listeners that forward nonce-created, cancel and error events. showDropInUi separately
 * launches the Drop-in activity for an amount. removeListeners detaches the three listeners and
 * needs initiateBraintree to have run first, because it dereferences mBraintreeFragment.
 */
package com.quatavel.icamback.payment;

import android.app.Activity;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;

import java.util.Collections;

public class DoPayment {

    private Activity activity;
    private PaymentListener paymentListener;

    public BraintreeFragment mBraintreeFragment;
    private PaymentMethodNonceCreatedListener nonceCreatedListener;
    private BraintreeErrorListener errorListener;
    private BraintreeCancelListener cancelListener;

    public DoPayment(Activity activity, PaymentListener paymentListener) {
        this.activity = activity;
        this.paymentListener = paymentListener;
    }

    public void initiateBraintree() {
        try {
            mBraintreeFragment = BraintreeFragment.newInstance(activity, "YOUR_BRAINTREE_TOKENIZATION_KEY");
        } catch (InvalidArgumentException e) {
            // There was an issue with your authorization string.
        }

        // Each listener is stored in a field so the same instance can later be passed to
        // removeListener. A new anonymous instance would not match the registered one.
        nonceCreatedListener = new PaymentMethodNonceCreatedListener() {
            @Override
            public void onPaymentMethodNonceCreated(PaymentMethodNonce result) {
                paymentListener.onPaymentMethodNonceCreated(result);
            }
        };
        mBraintreeFragment.addListener(nonceCreatedListener);

        cancelListener = new BraintreeCancelListener() {
            @Override
            public void onCancel(int requestCode) {
                // requestCode is the request code that was passed to startActivityForResult
                paymentListener.onPaymentCancel(requestCode);
            }
        };
        mBraintreeFragment.addListener(cancelListener);

        errorListener = new BraintreeErrorListener() {
            @Override
            public void onError(Exception error) {
                paymentListener.onPaymentError(error);
            }
        };
        mBraintreeFragment.addListener(errorListener);

    }

    /**
     * The amount string is passed through unchanged, for example "10.00". The PayPal address scope
     * asks PayPal to also share the buyer's address.
     */
    public void showDropInUi(String amount) {
        DropInRequest dropInRequest = new DropInRequest()
                .amount(amount)
                .clientToken("YOUR_BRAINTREE_TOKENIZATION_KEY");
        dropInRequest.paypalAdditionalScopes(Collections.singletonList(PayPal.SCOPE_ADDRESS));
        // The result comes back to the activity's onActivityResult with request code 23, so the
        // activity must check for that code.
        activity.startActivityForResult(dropInRequest.getIntent(activity), 23);
    }

    public void removeListeners() {
        mBraintreeFragment.removeListener(nonceCreatedListener);
        mBraintreeFragment.removeListener(cancelListener);
        mBraintreeFragment.removeListener(errorListener);
    }

    /**
     * Callbacks for the caller. They are invoked from the Braintree listeners registered in
     * initiateBraintree, one for each event type.
     */
    public interface PaymentListener {
        void onPaymentMethodNonceCreated(PaymentMethodNonce result);

        void onPaymentCancel(int requestCode);

        void onPaymentError(Exception error);
    }

}
