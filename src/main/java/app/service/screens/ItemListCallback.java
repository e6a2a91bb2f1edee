package app.service.screens;

import android.widget.ArrayAdapter;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;

import com.peldera.sa.R;

import java.util.ArrayList;

public class ItemListCallback	implements
								ResultCallback<ArrayList<String>>
{
	//region Vars
	public final ScheduleServiceFragment fragment;
	//endregion


	public ItemListCallback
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
		fragment.getServiceTypes().clear();
		fragment.getServiceTypes().addAll(result);
		fragment.setServiceTypeAdapter
				(
						new ArrayAdapter<>
								(
										fragment.getActivity(),
										R.layout.item_list,
										R.id.text1,
										fragment.getServiceTypes()
								)
				);
		fragment.getServiceTypeInput().setAdapter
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
