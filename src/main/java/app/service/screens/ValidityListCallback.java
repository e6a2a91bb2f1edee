package app.service.screens;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.callbacks.ResultCallback;
import app.util.Logger;

import com.peldera.sa.R;

import java.util.ArrayList;

public class ValidityListCallback implements ResultCallback<ArrayList<String>>
{
	//region Vars
	public final ProductEstimateFragment fragment;
	//endregion


	public ValidityListCallback
		(
				ProductEstimateFragment	fragment
		)
	{
		this.fragment = fragment;
	}


	@Override
	public void
	onSuccess(ArrayList<String> result)
	{
		for (String s : result)
		{
			Logger.debug("Validity", s);
		}
		// The validity options are replaced in place before a new adapter is built over them.
		fragment.getValidityOptions().clear();
		fragment.getValidityOptions().addAll(result);
		fragment.setValidityAdapter
				(
						new ArrayAdapter<>
								(
										fragment.getActivity(),
										R.layout.item_list,
										R.id.text1,
										fragment.getValidityOptions()
								)
				);
		fragment.getValidityField().setAdapter(fragment.getValidityAdapter());
		fragment.getDashboard().showProgress(false);
		// Any exception from stopping the refresh indicator is swallowed, so result handling still
		// finishes.
		try
		{
			fragment.getLoader().setRefreshing(false);
		}
		catch (Exception ignored) { }

	}


	@Override
	public void
	onError(String message)
	{
		fragment.getDashboard().showProgress(false);
		// Errors here use a plain toast on the dashboard rather than ToastUtil. The refresh
		// indicator is still stopped.
		Toast.makeText
				(
						fragment.getDashboard(),
						message,
						Toast.LENGTH_SHORT
				).show();
		try
		{
			fragment.getLoader().setRefreshing(false);
		}
		catch (Exception ignored) { }

	}
}
