/*
 * Enlarges the tappable area of a part row's checkbox by 50 pixels on each side and installs it as
 * the parent's TouchDelegate, so taps near the box reach it.
 */
package app.service.screens;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class TouchAreaExpander implements Runnable
{
	public final PartStockFragment.PartRowHolder    holder;
	public final PartStockFragment                  fragment;
	public final View                               parentView;


    public TouchAreaExpander(PartStockFragment.PartRowHolder partRowHolder, PartStockFragment partStockFragment, View parent)
    {
        this.holder = partRowHolder;
        this.fragment = partStockFragment;
        this.parentView = parent;
    }

    @Override
    public void run()
    {
        Rect delegateArea = new Rect();
        // getHitRect gives the bounds in the parent's coordinates, which TouchDelegate expects; a
        // 48 by 48 box becomes 148 by 148.
        holder.checkBox.getHitRect(delegateArea);
        delegateArea.top -= 50;
        delegateArea.left -= 50;
        delegateArea.bottom += 50;
        delegateArea.right += 50;
        TouchDelegate expandedArea = new TouchDelegate(delegateArea, holder.checkBox);
        parentView.setTouchDelegate(expandedArea);
    }
}
