/*
 * Callback type through which the upload call reports success or failure.
 */
package com.quatavel.icamback.investigation_procedure.mvp;

import com.quatavel.icamback.MvpInteractor;

public interface Interactor extends MvpInteractor {
}
