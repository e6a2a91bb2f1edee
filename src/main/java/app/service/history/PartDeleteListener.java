/*
 * Deletes one part from the adapter's own list when the row's delete button is tapped, then
 * redraws so the remaining rows rebind with their new positions.
 */
package app.service.history;

import android.view.View;

public class PartDeleteListener implements View.OnClickListener {

    public final PartsAdapter adapter;
    public final int position;

    public PartDeleteListener(PartsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PartsAdapter.getParts(adapter).remove(position);
        adapter.notifyDataSetChanged();
    }
}
