/*
 * Steps the user through a fixed list of environmental factors one at a time and keeps a comment
 * for each on the server. position indexes the list. Each Previous or Next tap first saves the
 * text box for the current factor. Only when the save succeeds does it move position, fetch the
 * stored comment for the new factor into the box and slide the factor name out and in. One
 * non-cancelable progress dialog is shared by the save and the fetch, so it stays up from the save
 * until the fetch ends. After the last factor, Next shows a closing dialog that leads to the
 * individual and team action screen.
 */
package com.quatavel.icamback.task_factors.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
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
import com.quatavel.icamback.abstract_structure.managers.AlertDialogManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.individual_team_action.ui.IndividualTeamActionActivity;
import com.quatavel.icamback.task_factors.retrofit.request.GetTaskFactorRequest;
import com.quatavel.icamback.task_factors.retrofit.request.SaveTaskFactorRequest;
import com.quatavel.icamback.task_factors.retrofit.response.GetTFResponse;

import java.util.ArrayList;

public class EVTaskFactorFragment extends Fragment {

	/**
	 * Factor names in screen order; the list size bounds position, and each name is sent as the
	 * subtitle.
	 */
	private final ArrayList<String> evsFactorsArrayList = new ArrayList<>();

	private TaskFactorsActivity activity;
	private ProgressDialog progressDialog;

	private String title;

	/**
	 * Index of the factor on screen, from 0 to size - 1: Previous only runs above 0, and Next only
	 * adds one while position is below the last index.
	 */
	int position = 0;
	Unbinder unbinder;

	@BindView(R.id.editTextComment)
	EditText editTextComment;
	@BindView(R.id.title1)
	TextView title1;
	@BindView(R.id.title2)
	TextView title2;
	@BindView(R.id.title3)
	TextView title3;


	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.taskfactor_fragment, container, false);
		unbinder = ButterKnife.bind(this, view);
		// Sent as the title of every save and fetch, beside the factor name as subtitle.
		title = getString(R.string.environmental_factor_screen);
		// The list must be filled before the fetch below and before onActivityCreated reads
		// position 0, or get would throw on the empty list.
		initArrayList();
		initProgress();
		// Loads the stored comment for the first factor as soon as the view exists.
		getTaskFactorFromServer();
		return view;
	}

	private void initArrayList() {
		evsFactorsArrayList.add(getString(R.string.weather_conditions));
		evsFactorsArrayList.add(getString(R.string.wind));
		evsFactorsArrayList.add(getString(R.string.noise));
		evsFactorsArrayList.add(getString(R.string.housekiping));
		evsFactorsArrayList.add(getString(R.string.temperature));
		evsFactorsArrayList.add(getString(R.string.humidity));
		evsFactorsArrayList.add(getString(R.string.vibration));
		evsFactorsArrayList.add(getString(R.string.acceleration));
		evsFactorsArrayList.add(getString(R.string.deceleration));
		evsFactorsArrayList.add(getString(R.string.radiation));
		evsFactorsArrayList.add(getString(R.string.toxic_fumes));
		evsFactorsArrayList.add(getString(R.string.air_quality));
		evsFactorsArrayList.add(getString(R.string.air_pressure));
		evsFactorsArrayList.add(getString(R.string.lighting_level));
		evsFactorsArrayList.add(getString(R.string.wildlife));
		evsFactorsArrayList.add(getString(R.string.electricity));
		evsFactorsArrayList.add(getString(R.string.work_layout_space));
	}

	private void initProgress() {
		progressDialog = new ProgressDialog(getActivity());
		// Non-cancelable, so back does not close it while a call is out; only the call callbacks
		// dismiss it.
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(getString(R.string.please_wait));
		progressDialog.setCancelable(false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Shows the first factor's name, while title1 and title3 get fixed labels for this screen.
		title2.setText(evsFactorsArrayList.get(position));
		activity = (TaskFactorsActivity) getActivity();
		title1.setText(getString(R.string.environmental_factor_screen));
		title3.setText(getString(R.string.environmental_factor_relevant));
	}

	@OnClick(R.id.cvPrevious)
	void cvPrevious() {
		if (position > 0) {
			saveTaskFactor(true);
		}
	}

	/**
	 * Sends the current comment under the current factor name. position is read here, before the
	 * call, so the save is for the factor on screen when the tap came. On failure position and the
	 * text stay as they are, so the user can tap again.
	 */
	void saveTaskFactor(boolean isPreviousClicked) {
		progressDialog.show();
		SaveTaskFactorRequest saveTaskFactorRequest = new SaveTaskFactorRequest();
		saveTaskFactorRequest.setUserid(SharedPrefManager.getId());
		saveTaskFactorRequest.setFormid(SharedPrefManager.getFormId());
		saveTaskFactorRequest.setComment(editTextComment.getText().toString());
		saveTaskFactorRequest.setTitle(title);
		saveTaskFactorRequest.setSubtitle(evsFactorsArrayList.get(position));
		App.getInstance().getRetroService().saveTaskFactors(saveTaskFactorRequest).enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
			@Override
			public void onSuccess(ApiResponse apiResponse) {
				// The screen was left and its views unbound while the call was out: nothing to show.
				if (editTextComment == null) return;
				// Example with 17 factors: at position 3, Previous moves to 2 and Next moves to 4;
				// at 16 the test 16 > 16 is false, so Next only saves.
				if (isPreviousClicked) {
					position--;
				} else if (evsFactorsArrayList.size() - 1 > position) {
					position++;
				} else {
					// The last factor is only saved: cvNext moves on by itself.
					progressDialog.dismiss();
					return;
				}
				// The fetch uses the new position, and changeFactor reads position again when its
				// exit animation ends.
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
		// After a save the dialog is already up, so it is only shown here when the fetch is the
		// first call, as in onCreateView.
		if (!progressDialog.isShowing())
			progressDialog.show();

		GetTaskFactorRequest getTaskFactorRequest = new GetTaskFactorRequest();
		getTaskFactorRequest.setFormid(SharedPrefManager.getFormId());
		getTaskFactorRequest.setUserid(SharedPrefManager.getId());
		getTaskFactorRequest.setTitle(title);
		getTaskFactorRequest.setSubtitle(evsFactorsArrayList.get(position));

		App.getInstance().getRetroService().fetchTaskFactors(getTaskFactorRequest).enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
			@Override
			public void onSuccess(ApiResponse apiResponse) {
				if (editTextComment == null) return;
				GetTFResponse getTFResponse = apiResponse.getData(GetTFResponse.class);
				// A null comment clears the box so the previous factor's text does not carry over.
				if (getTFResponse.getComment() != null)
					editTextComment.setText(getTFResponse.getComment());
				else
					editTextComment.setText("");
				progressDialog.dismiss();
			}

			@Override
			public void onError(String error) {
				if (editTextComment == null) return;
				// Clearing on failure means the next save of this factor sends empty text rather
				// than the previous factor's comment.
				editTextComment.setText("");
				ActivityManager.showSnack(getActivity(), error);
				progressDialog.dismiss();
			}
		}));
	}

	@OnClick(R.id.cvNext)
	void cvNext() {
		// Both branches save. The branch only decides whether the closing dialog opens, and on the
		// last factor the save leaves position unchanged.
		if (evsFactorsArrayList.size() - 1 > position) {
			saveTaskFactor(false);
		} else {
			saveTaskFactor(false);

			//Show Final Dialog


			AlertDialogManager alertDialogManager = new AlertDialogManager(getActivity());
			alertDialogManager.setCancelable(false);
			alertDialogManager.showAlert(getString(R.string.comments), getString(R.string.serve), new AlertDialogManager.PositiveButton(getString(R.string.submit).toUpperCase(), new AlertDialogManager.AlertPositiveButtonCallBack() {
				@Override
				public void onPositiveButtonClick() {
					ActivityManager.startActivity(getActivity(), IndividualTeamActionActivity.class, null);
				}
			}), new AlertDialogManager.NegativeButton(getString(R.string.cancel).toUpperCase(), new AlertDialogManager.AlertNegativeButtonCallBack() {
				@Override
				public void onNegativeButtonClick() {

				}
			}));
		}
	}

	void changeFactor() {
		// Slides the old name out first. The new name is set only when the exit ends and then
		// slides in over 300 ms, so the old text is never the one sliding in.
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
				title2.setText(evsFactorsArrayList.get(position));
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
		// Sets the bound views to null, which is what the call callbacks check so they skip their
		// work once the view is gone.
		unbinder.unbind();
	}
}
