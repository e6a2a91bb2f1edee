/*
 * Receives the kms periods for a ScheduleServiceFragment and refills its kmsPeriods list. It then
 * binds a fresh ArrayAdapter over that list to the kms input and hides the dashboard progress. On
 * error it hides the progress and shows the message as an error toast.
 */
package app.service.screens;

import android.widget.ArrayAdapter;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;

import com.peldera.sa.R;

import java.util.ArrayList;

public class ScheduleKmsPeriodsCallback implements ResultCallback<ArrayList<String>>
{
	//region Vars
	public final ScheduleServiceFragment fragment;
	//endregion


	public ScheduleKmsPeriodsCallback
		(
				ScheduleServiceFragment fragment
		)
	{
		this.fragment = fragment;
	}


	@Override
	public void onSuccess(ArrayList<String> result)
	{
		// The KMS periods list is refilled in place, and a new adapter is built over it on every
		// success.
		fragment.getKmsPeriods().clear();
		// result must be non-null. An empty result leaves kmsPeriods empty, so the kms dropdown
		// has nothing to offer.
		fragment.getKmsPeriods().addAll(result);
		fragment.setKmsAdapter
				(
						new ArrayAdapter<>
								(
										fragment.getActivity(),
										R.layout.item_list,
										R.id.text1,
										fragment.getKmsPeriods()
								)
				);
		ScheduleServiceFragment.getKmsInput(fragment).setAdapter
				(
						fragment.getKmsAdapter()
				);
		// The progress indicator is hidden only after the adapter is attached.
		fragment.getDashboard().showProgress(false);
	}


	@Override
	public void onError(String message)
	{
		// On error the previous periods and adapter stay as they were.
		fragment.getDashboard().showProgress(false);
		ToastUtil.showError(fragment.getActivity(), message);
	}
}
