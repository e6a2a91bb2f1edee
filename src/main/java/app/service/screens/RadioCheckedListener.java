/*
 * Refreshes the hint of ServiceHistoryMainFragment whenever the checked radio button changes;
 * which button became checked is not passed on.
 */
package app.service.screens;

import android.widget.RadioGroup;

public class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

		public final ServiceHistoryMainFragment fragment;

        public RadioCheckedListener(ServiceHistoryMainFragment fragmentService) {
            this.fragment = fragmentService;
        }

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			fragment.updateHint();
		}
	}
