/*
 * Closes the dialog it was built with on any click of the view it is attached to; the fragment
 * reference is kept, but onClick uses only the dialog.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;

public class AmcEmailDismissClickListener implements View.OnClickListener {
		public final Dialog dialog;
		public final AmcProductEstimateFragment fragment;

		public AmcEmailDismissClickListener(AmcProductEstimateFragment fragmentService, Dialog dialog) {
			this.fragment = fragmentService;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			this.dialog.dismiss();
		}
	}
