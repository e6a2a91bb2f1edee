/*
 * Endless scrolling for the part stock list: on downward scrolls, once the last loaded row is
 * visible, it advances the fragment's offset by one page and reloads.
 */
package app.service.screens;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger;

public class PartStockScrollListener extends RecyclerView.OnScrollListener {

    public final PartStockFragment fragment;

    public PartStockScrollListener(PartStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        Logger.debug("PartStockDetailsFragment", "dx--" + dx + "dy--" + dy);

        if (dy > 0) {
            fragment.pageCount = fragment.layoutManager.getChildCount();
            fragment.totalCount = fragment.layoutManager.getItemCount();
            fragment.firstCount = fragment.layoutManager.findFirstVisibleItemPosition();

            // Example: 10 rows visible starting at position 40 of 50 gives 50 >= 50, so the next
            // page is requested.
            if (PartStockFragment.isLoadMoreEnabled(fragment) && (fragment.pageCount + fragment.firstCount) >= fragment.totalCount) {
                // Cleared first so later scroll events don't request the same page twice.
                PartStockFragment.setLoadMoreEnabled(fragment, false);
                fragment.offset = fragment.offset + fragment.pageSize;
                PartStockFragment.reloadPartStock(fragment);
            }
        }
    }
}
