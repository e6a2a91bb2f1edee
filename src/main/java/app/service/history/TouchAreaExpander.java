/*
 * Runs as a task posted by PartViewHolder after layout and installs a TouchDelegate on the
 * checkbox's parent, so taps near the checkbox reach it.
 */
package app.service.history;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

// Enlarges the checkbox's touch area by 50px on every side.
public class TouchAreaExpander implements Runnable {

    public final PartsAdapter.PartViewHolder holder;
    public final PartsAdapter adapter;
    public final View view;

    public TouchAreaExpander(PartsAdapter.PartViewHolder holder, PartsAdapter adapter, View view) {
        this.holder = holder;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void run() {
        Rect delegateArea = new Rect();
        AppCompatCheckBox cb = holder.checkBox;
        // getHitRect gives the checkbox bounds in the parent's coordinates, which is the space a
        // TouchDelegate set on that parent works in.
        cb.getHitRect(delegateArea);
        delegateArea.top -= 50;
        delegateArea.left -= 50;
        delegateArea.bottom += 50;
        delegateArea.right += 50;
        TouchDelegate expandedArea = new TouchDelegate(delegateArea, holder.checkBox);
        // A view holds one touch delegate, so this replaces any delegate the parent had before.
        view.setTouchDelegate(expandedArea);
    }
}
