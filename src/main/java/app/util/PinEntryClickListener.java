/*
 * On a tap, moves the PIN field's cursor to the end of its text, then forwards the click to the
 * field's own clickListener if one is set, so typing always continues after the last digit.
 */
package app.util;

import android.view.View;

import com.peldera.sa.util.PinEntryEditText;

public class PinEntryClickListener implements View.OnClickListener {

	public final PinEntryEditText editText;

	public PinEntryClickListener(PinEntryEditText editText) {
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		editText.setSelection(editText.getText().length());
		if (editText.clickListener != null) {
			editText.clickListener.onClick(v);
		}
	}
}
