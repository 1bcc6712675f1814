/*
 * Screen contract the presenter uses to end progress and report results.
 */
package com.quatavel.icamback.investigation_procedure.mvp;

import com.quatavel.icamback.MvpView;

public interface InvestigationView extends MvpView {

}
