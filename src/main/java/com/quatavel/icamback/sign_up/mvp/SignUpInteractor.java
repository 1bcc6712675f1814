/*
 * Declares the sign-up callback contract, adding nothing to MvpInteractor.
 */
package com.quatavel.icamback.sign_up.mvp;

import com.quatavel.icamback.MvpInteractor;

public interface SignUpInteractor extends MvpInteractor {
}
