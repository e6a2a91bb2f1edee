/*
 * Opens the part stock query screen: it sets the toolbar title, then replaces the content frame
 * with a new PartStockFragment, pushed on the back stack as PARTSTOCKSDETAILS so that Back returns
 * to the previous screen.
 */
package app.service.screens;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.peldera.sa.R;

public class PartStockClickListener implements View.OnClickListener {
    public final PartStocksFragment owner;
    public PartStockClickListener(PartStocksFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        PartStocksFragment.getDashboard(owner).setToolbarTitle("Part Stock Query");
        PartStockFragment fragment = new PartStockFragment();
        FragmentTransaction ft = owner.getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        ft.addToBackStack("PARTSTOCKSDETAILS");
        ft.commit();
    }
}
