/*
 * Steps the user through a fixed list of task factors, with one comment each saved to and read
 * from the server. position indexes the list. Previous and Next save the text box for the current
 * factor. A successful save moves position, fetches the stored comment for the new factor and
 * animates the factor name across. One non-cancelable progress dialog covers the save and the
 * fetch that follows it. Next on the last factor saves it and turns the host activity's pager to
 * page 1.
 */
package com.quatavel.icamback.task_factors.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.task_factors.retrofit.request.GetTaskFactorRequest;
import com.quatavel.icamback.task_factors.retrofit.request.SaveTaskFactorRequest;
import com.quatavel.icamback.task_factors.retrofit.response.GetTFResponse;

import java.util.ArrayList;

public class TaskFactorFragment extends Fragment {


	/**
	 * Factor names in screen order; the entry at position is shown in title2 and sent as the
	 * subtitle.
	 */
	ArrayList<String> taskFactorsArrayList = new ArrayList<>();

	TaskFactorsActivity activity;
	ProgressDialog progressDialog;

	String title;

	/**
	 * Stays within 0 to size - 1, because the tap handlers and the save callback guard each move.
	 */
	int position = 0;
	Unbinder unbinder;

	@BindView(R.id.editTextComment)
	EditText editTextComment;
	@BindView(R.id.title2)
	TextView title2;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.taskfactor_fragment, container, false);
		unbinder = ButterKnife.bind(this, view);
		title = getString(R.string.task_factor_screen);
		initArray();
		initProgress();
		getTaskFactorFromServer();
		return view;
	}

	private void initArray() {
		taskFactorsArrayList.add(getString(R.string.working_conditions));
		taskFactorsArrayList.add(getString(R.string.time_pressures));
		taskFactorsArrayList.add(getString(R.string.resources));
		taskFactorsArrayList.add(getString(R.string.tool_availabilty));
		taskFactorsArrayList.add(getString(R.string.job_access));
		taskFactorsArrayList.add(getString(R.string.task_complexity));
		taskFactorsArrayList.add(getString(R.string.fitness_for_work));
		taskFactorsArrayList.add(getString(R.string.workload));
		taskFactorsArrayList.add(getString(R.string.task_planning));
	}

	private void initProgress() {
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(getString(R.string.please_wait));
		progressDialog.setCancelable(false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Needs initArray to have run in onCreateView, or get(0) would throw on the empty list;
		// activity is kept for the pager call in cvNext.
		title2.setText(taskFactorsArrayList.get(position));
		activity = (TaskFactorsActivity) getActivity();
	}

	@OnClick(R.id.cvPrevious)
	void cvPrevious() {
		if (position > 0) {
			saveTaskFactor(true);
		}
	}

	/**
	 * The request reads position now, so a save always belongs to the factor shown when the tap
	 * came.
	 */
	void saveTaskFactor(boolean isPreviousClicked) {
		progressDialog.show();
		SaveTaskFactorRequest saveTaskFactorRequest = new SaveTaskFactorRequest();
		saveTaskFactorRequest.setUserid(SharedPrefManager.getId());
		saveTaskFactorRequest.setFormid(SharedPrefManager.getFormId());
		saveTaskFactorRequest.setComment(editTextComment.getText().toString());
		saveTaskFactorRequest.setTitle(title);
		saveTaskFactorRequest.setSubtitle(taskFactorsArrayList.get(position));
		App.getInstance().getRetroService().saveTaskFactors(saveTaskFactorRequest).enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
			@Override
			public void onSuccess(ApiResponse apiResponse) {
				// The screen was left and its views unbound while the call was out: nothing to show.
				if (editTextComment == null) return;
				// Example with 9 factors: at position 8 the test 8 > 8 is false, so Next saves and
				// stays; at 0 Previous never gets here, because cvPrevious checks position > 0.
				if (isPreviousClicked) {
					position--;
				} else if (taskFactorsArrayList.size() - 1 > position) {
					position++;
				} else {
					// The last factor is only saved: cvNext moves on by itself.
					progressDialog.dismiss();
					return;
				}
				// Both use the updated position: the fetch fills the box for the new factor, and
				// changeFactor shows its name.
				getTaskFactorFromServer();
				changeFactor();
			}

			@Override
			public void onError(String error) {
				if (editTextComment == null) return;
				ActivityManager.showSnack(getActivity(), error);
				progressDialog.dismiss();
			}
		}));
	}

	void getTaskFactorFromServer() {
		// Keeps the dialog that the preceding save opened instead of showing it twice.
		if (!progressDialog.isShowing())
			progressDialog.show();

		GetTaskFactorRequest getTaskFactorRequest = new GetTaskFactorRequest();
		getTaskFactorRequest.setFormid(SharedPrefManager.getFormId());
		getTaskFactorRequest.setUserid(SharedPrefManager.getId());
		getTaskFactorRequest.setTitle(title);
		getTaskFactorRequest.setSubtitle(taskFactorsArrayList.get(position));
		// Logs the request at error level before it is sent.
		Log.e("Request", getTaskFactorRequest.toString());

		App.getInstance().getRetroService().fetchTaskFactors(getTaskFactorRequest).enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
			@Override
			public void onSuccess(ApiResponse apiResponse) {
				if (editTextComment == null) return;
				GetTFResponse getTFResponse = apiResponse.getData(GetTFResponse.class);
				// A null comment empties the box so the last factor's text is not left there.
				if (getTFResponse.getComment() != null)
					editTextComment.setText(getTFResponse.getComment());
				else
					editTextComment.setText("");
				progressDialog.dismiss();
			}

			@Override
			public void onError(String error) {
				if (editTextComment == null) return;
				// Clearing on failure means a later save of this factor sends empty text rather
				// than the previous factor's comment.
				editTextComment.setText("");
				progressDialog.dismiss();
				ActivityManager.showSnack(getActivity(), error);
			}
		}));
	}

	@OnClick(R.id.cvNext)
	void cvNext() {
		// Both branches save. Only on the last factor does the pager also move, and it moves
		// straight away rather than after the save returns.
		if (taskFactorsArrayList.size() - 1 > position) {
			saveTaskFactor(false);
		} else {
			saveTaskFactor(false);
			// Turns the host's pager to page 1 with a smooth scroll; this needs activity, which
			// onActivityCreated sets.
			activity.mViewPager.setCurrentItem(1, true);
		}
	}

	void changeFactor() {
		// The name is swapped when the exit slide ends, using position as it is at that moment,
		// and the new name then slides in over 300 ms.
		Animation exitAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.exit_left);
		exitAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Animation enterAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.enter_left);
				enterAnimation.setDuration(300);
				title2.startAnimation(enterAnimation);
				title2.setText(taskFactorsArrayList.get(position));
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		title2.startAnimation(exitAnimation);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound views, which the call callbacks test so they skip updates after the view
		// is gone.
		unbinder.unbind();
	}
}
