/*
 * Handles the job select button. It logs an analytics click event, then checks the form, and then
 * checks that the chosen PPL, state and city each appear in their loaded lists. Only when all pass
 * does it enable the generate button and fetch labour details.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

import app.util.AnalyticsTracker;

import com.peldera.sa.R;

public class JobSelectClickListener	implements View.OnClickListener
{
	//region Vars
	public final JobEstimateFragment fragment;
	//endregion


	public JobSelectClickListener
		(
			JobEstimateFragment fragment
		)
	{
		this.fragment = fragment;
	}


	@Override
	public void
	onClick(View view)
	{
		// The event is sent on every click, even when validation then fails. The upper-cased user
		// id is passed as the third argument.
		AnalyticsTracker
				.getInstance()
				.trackEvent
						(
								fragment
										.getResources()
										.getString(R.string.ga_job_estimation_screen),
								fragment
										.getResources()
										.getString(R.string.ga_button_click),
								fragment
										.userId
										.toUpperCase(),
								fragment
										.getResources()
										.getString(R.string.ga_addon_job_select_labour)
						);
		if (fragment.validateInputs(0))
		{
			// The checks run PPL, then state, then city, and only the first mismatch is reported,
			// so a bad PPL hides a bad city. Only a state mismatch also moves focus, to the state
			// input.
			if (JobEstimateFragment.getPplList(fragment).contains(JobEstimateFragment.getPpl(fragment)))
			{
				if (JobEstimateFragment.getStateNames(fragment).contains(JobEstimateFragment.getStateName(fragment)))
				{
					if (JobEstimateFragment.getCityNames(fragment).contains(JobEstimateFragment.getCityName(fragment)))
					{
						// The generate button is enabled before fetchLabourDetailsFor is called.
						JobEstimateFragment.getGenerateButton(fragment).setEnabled(true);
						JobEstimateFragment.fetchLabourDetailsFor(fragment);
					}
					else
					{
						Toast.makeText
								(
										fragment.getActivity(),
										"Select Valid City",
										Toast.LENGTH_SHORT
								)
								.show();
					}
				}
				else
				{
					JobEstimateFragment.getStateInput(fragment).requestFocus();
					Toast.makeText
							(
									fragment.getActivity(),
									"Select Valid State",
									Toast.LENGTH_SHORT
							)
							.show();
				}
			}
			else
			{
				Toast.makeText
						(
								fragment.getActivity(),
								"Select Valid PPL",
								Toast.LENGTH_SHORT
						)
						.show();
			}
		}
	}
}
