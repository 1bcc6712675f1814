/*
 * This fragment shows the name, user name and password form in one of two modes. In sign-up mode
 * it shows terms text with tappable links. In edit-profile mode it fills the fields from
 * SharedPrefManager and locks the user name. Tapping Next validates the fields and asks the
 * presenter to sign up or to update the profile. The presenter calls back showProgress,
 * hideProgress and then onSuccess or onFailure. On success in edit mode, the fragment saves the
 * changed name and password to SharedPrefManager, and both modes then finish the host activity.
 */
package com.quatavel.icamback.sign_up.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.AlertDialogManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.abstract_structure.view.LoadingDialog;
import com.quatavel.icamback.sign_up.mvp.SignUpPresenterImpl;
import com.quatavel.icamback.sign_up.mvp.SignUpView;

public class SignUpFragment extends Fragment implements SignUpView {
    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.editTextUserName)
    EditText editTextUserName;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;
    @BindView(R.id.textViewCreate)
    TextView textViewCreate;
    @BindView(R.id.termsAndConditions)
    View termsAndConditions;
    @BindView(R.id.textViewCondition)
    TextView textViewCondition;
    SignUpActivity activity;
    SignUpPresenterImpl presenter;
    Unbinder unbinder;
    private LoadingDialog loadingDialog;
    String tnc, policy, tncPolicy;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Must run before any bound field is used; the Unbinder it returns is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        presenter = new SignUpPresenterImpl(this, getActivity());
        loadingDialog = new LoadingDialog(getActivity(), getActivity().getSupportFragmentManager());
        tnc = getString(R.string.termAndCondition2);
        policy = getString(R.string.termAndCondition4);

        // For example, if the four parts were "Accept", "Terms", "and", "Policy", this builds
        // "Accept Terms and Policy". The link spans are then found by searching this text.
        tncPolicy = getString(R.string.termAndCondition1) + " " + tnc + " " + getString(R.string.termAndCondition3) + " " + policy;

        // Without LinkMovementMethod, taps on a ClickableSpan would not reach its onClick.
        textViewCondition.setMovementMethod(LinkMovementMethod.getInstance());
        textViewCondition.setText(addClickablePart(tncPolicy, new String[]{policy, tnc}), TextView.BufferType.SPANNABLE);
        return view;
    }

    @OnClick(R.id.cvNext)
    void cvNext() {
        // Nothing is sent if any field is empty. The mode is checked again on each click using the
        // activity reference set in onActivityCreated.
        if (isValid())
            if (activity.activityOpenFor() == SignUpActivity.SIGNUP) {
                presenter.signUp(editTextName.getText().toString(), editTextUserName.getText().toString(), editTextPassword.getText().toString());
            } else {
                // Edit mode sends the stored user id, not the user name field, which is read-only
                // in this mode.
                presenter.updateProfile(editTextName.getText().toString(), SharedPrefManager.getId(), editTextPassword.getText().toString());
            }
    }

    /**
     * Checks the user name, then the password, then the name, and shows an alert only for the
     * first empty one. A field holding only spaces passes because the text is not trimmed.
     */
    boolean isValid() {
        AlertDialogManager alertDialogManager = new AlertDialogManager(getActivity());
        if (editTextUserName.getText().toString().isEmpty()) {
            alertDialogManager.showAlert(getString(R.string.user_name_enter), "Icam", new AlertDialogManager.PositiveButton(getString(R.string.ok), null));
            return false;
        } else if (editTextPassword.getText().toString().isEmpty()) {
            alertDialogManager.showAlert(getString(R.string.password_empty_error), "Icam", new AlertDialogManager.PositiveButton(getString(R.string.ok), null));
            return false;
        } else if (editTextName.getText().toString().isEmpty()) {
            alertDialogManager.showAlert(getString(R.string.empty_name_error), "Icam", new AlertDialogManager.PositiveButton(getString(R.string.ok), null));
            return false;
        }

        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast assumes the host is SignUpActivity; any other host would throw
        // ClassCastException here.
        activity = (SignUpActivity) getActivity();
        if (activity.activityOpenFor() == SignUpActivity.SIGNUP) {
            textViewCreate.setText(getString(R.string.create));
            activity.toolbarTitle.setText(getString(R.string.sign_up));
            termsAndConditions.setVisibility(View.VISIBLE);
        } else {
            termsAndConditions.setVisibility(View.GONE);
            textViewCreate.setText(getString(R.string.save));
            // Turning off focus keeps the user name from being edited while still showing it.
            editTextUserName.setFocusable(false);
            // A plain text class without the password variation shows the saved password unmasked.
            editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            editTextPassword.setText(SharedPrefManager.getPassword());
            // Puts the cursor after the prefilled password.
            editTextPassword.setSelection(editTextPassword.getText().toString().length());
            editTextUserName.setText(SharedPrefManager.getEMAIL());
            // Joins the first and last name with one space. onSuccess splits the name again at the
            // first space.
            editTextName.setText(SharedPrefManager.getFirstName() + " " + SharedPrefManager.getLastName());
            activity.toolbarTitle.setText(getString(R.string.view_profile));

        }
    }

    @Override
    public void showProgress() {
        loadingDialog.show();

    }

    /**
     * Each word gets a span on its first occurrence only. For example, "Policy" at index 15 gets a
     * span from 15 to 21. Every word must occur in the text, because indexOf returns -1 otherwise
     * and setSpan does not accept a negative start.
     */
    private SpannableStringBuilder addClickablePart(String text, String[] clickableWords) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        for (String singleClickable : clickableWords) {
            Log.e("Click", "clickableWord : " + singleClickable + " Index : " + text.indexOf(singleClickable));
            final int indexStart = text.indexOf(singleClickable);
            final int indexEnd = indexStart + singleClickable.length();
            // The anonymous span captures its own word, so clickAction can tell which link was
            // tapped.
            ClickableSpan clickableSpan = new CustomSpan() {
                public void onClick(View tv) {
                    clickAction(singleClickable);
                }
            };
            ssb.setSpan(clickableSpan, indexStart, indexEnd, 0);
        }
        return ssb;
    }

    private void clickAction(String originalMessage) {

        // Matches against the same string resources used to build the links, then opens the terms
        // page or the privacy page in a browser.
        if (originalMessage.equals(getString(R.string.termAndCondition2))) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.terms-host.example/icamapp/App-Terms/"));
            startActivity(browserIntent);
        } else if (originalMessage.equals(getString(R.string.termAndCondition4))) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.terms-host.example/icamapp/Privacy-Policy/ "));
            startActivity(browserIntent);
        }
    }

    @Override
    public void hideProgress() {
        try {
            // Dismisses the dialog only if it exists and is showing; any exception from the
            // dismiss is discarded.
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } catch (final Exception e) {
        }
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        if (activity.activityOpenFor() == SignUpActivity.SIGNUP) {
            ActivityManager.showToast(getActivity(), getString(R.string.user_register_success));
        } else {
            String name = editTextName.getText().toString();
            // For example, "Ana Maria Lopez" becomes first name "Ana" and last name "Maria Lopez".
            // A name with no space, like "Ana", becomes first name "Ana" and an empty last name.
            int space = name.indexOf(' ');
            SharedPrefManager.setFirstName(space < 0 ? name : name.substring(0, space));
            SharedPrefManager.setLastName(space < 0 ? "" : name.substring(space + 1));
            // Saving the password keeps the next edit-profile prefill in line with what the server
            // accepted.
            SharedPrefManager.setPassword(editTextPassword.getText().toString());
            ActivityManager.showToast(getActivity(), getString(R.string.password_change_success));
        }
        // Both modes close the host activity after success.
        getActivity().finish();
    }

    @Override
    public void onFailure(String errorMsg) {
        // The activity stays open on failure, so the user can change the fields and tap Next
        // again.
        ActivityManager.showToast(getActivity(), errorMsg);
    }

    /**
     * This span is an inner class rather than a static one so it can call getActivity to resolve
     * the color. Links are drawn white with no underline.
     */
    public abstract class CustomSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(ActivityCompat.getColor(getActivity(), R.color.white));
        }
    }
}
