/*
 * Takes the product option strings from the server and re-decodes each one. It then replaces the
 * fragment's product option list with the results and attaches a new adapter over that list to the
 * product field. Errors hide progress and show a toast.
 */
package app.service.screens;

import android.widget.ArrayAdapter;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

import com.peldera.sa.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class EncodedListCallback	implements
										ResultCallback<ArrayList<String>>
{
	//region Vars
	public final ProductEstimateFragment fragment;
	//endregion


	public EncodedListCallback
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
		// Each raw entry is logged under the "Validity" tag before conversion.
		for (String s : result)
		{
			Logger.debug("Validity", s);
		}
		String response;
		ArrayList<String> validItems = new ArrayList<>();
		// Re-decode each entry's ISO-8859-1 bytes as UTF-8
		for (int i = 0; i < result.size(); i++)
		{
			try
			{
				// For example, the two characters "Ã©" become bytes C3 A9, which read as UTF-8
				// give "é", while plain ASCII comes out unchanged. Every Java platform must
				// support both charsets, so the catch is not expected to fire.
				response = new String(result.get(i).getBytes("ISO-8859-1"), "UTF-8");
				validItems.add(response);
			}
			catch (UnsupportedEncodingException ignored)
			{
			}
		}
		// Clearing before adding keeps only the newest decoded options, and the adapter below
		// wraps this same list.
		ProductEstimateFragment.getProductOptions(fragment).clear();
		ProductEstimateFragment.getProductOptions(fragment).addAll(validItems);
		ProductEstimateFragment.setProductAdapter
				(
						fragment,
						new ArrayAdapter<>
								(
										fragment.getActivity(),
										R.layout.item_list,
										R.id.text1,
										ProductEstimateFragment.getProductOptions(fragment)
								)
				);
		ProductEstimateFragment.getProductField(fragment)
				.setAdapter(ProductEstimateFragment.getProductAdapter(fragment));
		ProductEstimateFragment.getDashboard(fragment).showProgress(false);

	}


	@Override
	public void
	onError(String message)
	{
		ProductEstimateFragment.getDashboard(fragment).showProgress(false);
		ToastUtil.showError
				(
						fragment.getActivity(),
						message
				);
	}
}
