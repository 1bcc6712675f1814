/*
 * Binds FormListActivity's rcFormList field to the view with id rcFormList and clears that field
 * on unbind. When no source view is given, the lookup runs under the window's decor view.
 */
package com.quatavel.icamback.form_list.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class FormListActivity_ViewBinding implements Unbinder {
  private FormListActivity target;

  public FormListActivity_ViewBinding(FormListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FormListActivity_ViewBinding(FormListActivity target, View source) {
    this.target = target;

    target.rcFormList = Utils.findRequiredViewAsType(source, R.id.rcFormList, "field 'rcFormList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FormListActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcFormList = null;
  }
}
