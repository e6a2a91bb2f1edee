/*
 * Keeps the PPL stored in a ScheduleServiceFragment equal to its PPL input's text.
 * beforeTextChanged and afterTextChanged are empty.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;

public class SchedulePplTextWatcher implements TextWatcher {
    public final ScheduleServiceFragment owner;

    public SchedulePplTextWatcher(ScheduleServiceFragment instance) {
        this.owner = instance;
    }

    /**
     * Runs on every keystroke and copies the whole PPL field into the stored PPL. The stored value
     * can be text that is not in the list.
     */
    @Override
    public void onTextChanged(CharSequence content, int start, int before, int count) {
        // Nothing here reloads the PL list; only SchedulePplItemClickListener does that, on a
        // pick.
        ScheduleServiceFragment.setPpl(this.owner, ScheduleServiceFragment.getPplInput(this.owner).getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence content, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable content) {
    }
}
