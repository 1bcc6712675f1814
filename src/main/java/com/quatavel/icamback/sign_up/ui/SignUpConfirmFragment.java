package com.quatavel.icamback.sign_up.ui;

import androidx.fragment.app.Fragment;

/**
 * Sign-up confirmation step. Only SignUpActivity.loadSignUpConfirmFragment makes one, and nothing
 * calls that, so it has no content.
 */
public class SignUpConfirmFragment extends Fragment {
}
