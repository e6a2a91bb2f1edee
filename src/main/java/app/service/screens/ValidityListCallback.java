/*
 * Replaces the product screen's validity options with the server's list and attaches a new adapter
 * over them to the validity field. It then hides progress and stops the loader refreshing. On
 * error it shows the message as a short toast and stops the same indicators.
 */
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
		// Each entry is logged under the "Validity" tag before the list is replaced.
		for (String s : result)
		{
			Logger.debug("Validity", s);
		}
		fragment.validityOptions.clear();
		// Clearing before addAll keeps only the newest options.
		fragment.validityOptions.addAll(result);
		ProductEstimateFragment.setValidityAdapter
				(
						fragment,
						new ArrayAdapter<>
								(
										fragment.getActivity(),
										R.layout.item_list,
										R.id.text1,
										fragment.validityOptions
								)
				);
		ProductEstimateFragment.getValidityField(fragment).setAdapter(ProductEstimateFragment.getValidityAdapter(fragment));
		ProductEstimateFragment.getDashboard(fragment).showProgress(false);
		try
		{
			// Any exception from the loader is caught and ignored, and progress was already hidden
			// on the line above.
			ProductEstimateFragment.getLoader(fragment).setRefreshing(false);
		}
		catch (Exception ignored) { }

	}


	@Override
	public void
	onError(String message)
	{
		ProductEstimateFragment.getDashboard(fragment).showProgress(false);
		Toast.makeText
				(
						ProductEstimateFragment.getDashboard(fragment),
						message,
						Toast.LENGTH_SHORT
				).show();
		// As in onSuccess, the loader is stopped last, and any failure there is ignored.
		try
		{
			ProductEstimateFragment.getLoader(fragment).setRefreshing(false);
		}
		catch (Exception ignored) { }

	}
}
