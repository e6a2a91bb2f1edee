/*
 * Keeps the views of one part row and writes a PartDetails' description and quantity into them.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.apicommunicator.models.PartDetails;
import com.peldera.sa.R;

public class PartViewHolder extends RecyclerView.ViewHolder {

    public TextView descriptionText;
    public TextView qtyText;
    /**
     * The check box is found here, but bind never sets it, so its state is up to the adapter.
     */
    public AppCompatCheckBox partCheckBox;

    public PartViewHolder(View v) {
        super(v);
        descriptionText = (TextView) v.findViewById(R.id.textViewDescription);
        qtyText = (TextView) v.findViewById(R.id.textViewQty);
        partCheckBox = (AppCompatCheckBox) v.findViewById(R.id.checkPart);
    }

    /**
     * Each call replaces both texts, so nothing from an earlier item stays on a reused row.
     */
    public void bind(PartDetails details) {
        descriptionText.setText(details.getPart_description());
        qtyText.setText(details.getQuantity());
    }
}
