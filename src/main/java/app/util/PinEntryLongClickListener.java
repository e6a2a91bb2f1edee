/*
 * On a long press, puts the cursor at the end of the PIN text and returns true to consume the
 * event, so the default long-press handling such as text selection does not run.
 */
package app.util;

import android.view.View;

import com.peldera.sa.util.PinEntryEditText;

public class PinEntryLongClickListener implements View.OnLongClickListener {

	public final PinEntryEditText editText;

	public PinEntryLongClickListener(PinEntryEditText editText) {
		this.editText = editText;
	}

	@Override
	public boolean onLongClick(View v) {
		editText.setSelection(editText.getText().length());
		return true;
	}
}
