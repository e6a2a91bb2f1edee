/*
 * Loads service types into ScheduleServiceFragment. On success the fragment's type list is
 * replaced and a new adapter over it is attached to the type input. On error the message is shown
 * as a toast. Both paths turn the dashboard progress indicator off.
 */
package app.service.screens;

import android.widget.ArrayAdapter;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;

import com.peldera.sa.R;

import java.util.ArrayList;

public class ScheduleServiceTypesCallback	implements
								ResultCallback<ArrayList<String>>
{
	//region Vars
	public final ScheduleServiceFragment fragment;
	//endregion


	public ScheduleServiceTypesCallback
		(
				ScheduleServiceFragment fragment
		)
	{
		this.fragment = fragment;
	}


	@Override
	public void onSuccess(ArrayList<String> result)
	{
		// The service-type list is refilled in place, and a new adapter is built over it on every
		// success.
		ScheduleServiceFragment.getServiceTypes(fragment).clear();
		ScheduleServiceFragment.getServiceTypes(fragment).addAll(result);
		// The adapter is given the list that getServiceTypes returns, so it shows whatever that
		// list holds after the clear and addAll above.
		fragment.setServiceTypeAdapter
				(
						new ArrayAdapter<>
								(
										fragment.getActivity(),
										R.layout.item_list,
										R.id.text1,
										ScheduleServiceFragment.getServiceTypes(fragment)
								)
				);
		ScheduleServiceFragment.getServiceTypeInput(fragment).setAdapter
				(
						fragment.getServiceTypeAdapter()
				);
		// The progress indicator is hidden only after the adapter is attached.
		fragment.getDashboard().showProgress(false);
	}


	@Override
	public void onError(String message)
	{
		// On error the previous service types and adapter stay as they were.
		fragment.getDashboard().showProgress(false);
		ToastUtil.showError(fragment.getActivity(), message);
	}
}
