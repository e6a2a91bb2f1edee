/*
 * Keeps the views of one labour row and fills in its description and quantity from a
 * LabourDetails.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.apicommunicator.models.LabourDetails;
import com.peldera.sa.R;

public class LabourViewHolder extends RecyclerView.ViewHolder {

    public TextView descriptionText;
    public TextView qtyText;
    /**
     * bind leaves this check box untouched, so its state is set, if at all, by whoever binds the
     * holder.
     */
    public AppCompatCheckBox partCheckBox;

    public LabourViewHolder(View v) {
        super(v);
        descriptionText = (TextView) v.findViewById(R.id.textViewDescription);
        qtyText = (TextView) v.findViewById(R.id.textViewQty);
        partCheckBox = (AppCompatCheckBox) v.findViewById(R.id.checkPart);
    }

    /**
     * Both texts are overwritten on every call, so a recycled row shows only the new item's
     * values.
     */
    public void bind(LabourDetails forecastDetails) {
        descriptionText.setText(forecastDetails.getLabour_description());
        qtyText.setText(forecastDetails.getQuantity());
    }
}
