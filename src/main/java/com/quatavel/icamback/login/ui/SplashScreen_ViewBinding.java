/*
 * Binds a SplashScreen's views and click handlers from a view tree, then releases them. The
 * constructor looks up each required view by id and stores it in the target's fields. Four views
 * get debouncing click listeners that call methods on the target. Those four views are also kept
 * in private fields here, so that unbind can detach the listeners later. unbind clears everything
 * once; a second call throws.
 */
package com.quatavel.icamback.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  private View ivVisibilityView;

  private View textViewLoginView;

  private View textViewForgetPasswordView;

  private View textViewSignUpView;

  public SplashScreen_ViewBinding(SplashScreen target) {
    // The one-argument form searches the activity window's decor view, so every id is looked up
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreen_ViewBinding(final SplashScreen target, View source) {
    this.target = target;

    View view;
    target.imageViewIc = Utils.findRequiredViewAsType(source, R.id.imageViewIc, "field 'imageViewIc'", ImageView.class);
    target.loginLL = Utils.findRequiredView(source, R.id.loginLL, "field 'loginLL'");
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.editTextUserName, "field 'editTextUserName'", EditText.class);
    target.tvLogin = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin'");
    // One lookup serves two purposes: the same view fills the ivVisibility field and carries the
    // onCLickivVisibility listener, and the description string names both uses.
    view = Utils.findRequiredView(source, R.id.ivVisibility, "field 'ivVisibility' and method 'onCLickivVisibility'");
    target.ivVisibility = Utils.castView(view, R.id.ivVisibility, "field 'ivVisibility'", ImageView.class);
    ivVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickivVisibility();
      }
    });
    // textViewLogin has no field on the target, so this binding's own reference is the only way
    // unbind can reach it to remove the listener.
    view = Utils.findRequiredView(source, R.id.textViewLogin, "method 'loginClick'");
    textViewLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewForgetPassword, "method 'textViewForgetPasswordClick'");
    textViewForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textViewForgetPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSignUp, "method 'signUpClick'");
    textViewSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpClick();
      }
    });
  }

  @Override
  public void unbind() {
    SplashScreen target = this.target;
    // Nulling target before anything else makes a repeated unbind fail at this check instead of
    // running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIc = null;
    target.loginLL = null;
    target.editTextPassword = null;
    target.editTextUserName = null;
    target.tvLogin = null;
    target.ivVisibility = null;

    // Each anonymous listener captures the final target, so it is removed before the reference is
    // dropped; otherwise the views would keep the activity reachable.
    ivVisibilityView.setOnClickListener(null);
    ivVisibilityView = null;
    textViewLoginView.setOnClickListener(null);
    textViewLoginView = null;
    textViewForgetPasswordView.setOnClickListener(null);
    textViewForgetPasswordView = null;
    textViewSignUpView.setOnClickListener(null);
    textViewSignUpView = null;
  }
}
