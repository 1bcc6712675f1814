/*
 * Names the view contract driven by SignUpPresenterImpl.
 */
package com.quatavel.icamback.sign_up.mvp;

import com.quatavel.icamback.MvpView;

public interface SignUpView extends MvpView {
}
