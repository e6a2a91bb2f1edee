/*
 * A text field whose suggestion filtering is debounced. Each performFiltering call shows the
 * optional progress bar and replaces any pending delayed message with one carrying the new text,
 * for the handler built around this view. The real filtering runs through performFilteringNow, and
 * onFilterComplete hides the progress bar again.
 */
package com.peldera.sa.views.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.ui.adapters.SuggestionHandler;

public class DelayAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private static final int MESSAGE_TEXT_CHANGED = 100;
    public ProgressBar loadingIndicator;
    public int autoCompleteDelay = 750;
    public final Handler handler = new SuggestionHandler(this);

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Runs the actual filtering right away; used once the delay has elapsed.
    public static void performFilteringNow(DelayAutoCompleteTextView view, CharSequence text, int keyCode) {
        // Goes through the private helper so that the base class filtering runs instead of this
        // class's delaying override.
        view.callSuperPerformFiltering(text, keyCode);
    }

    @Override
    public void onFilterComplete(int count) {
        // The progress bar is optional, so nothing is shown or hidden until setLoadingIndicator
        // has been called.
        if (this.loadingIndicator != null) {
            this.loadingIndicator.setVisibility(View.GONE);
        }
        super.onFilterComplete(count);
    }

    // Postpones filtering until no new input has arrived for autoCompleteDelay milliseconds.
    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        if (this.loadingIndicator != null) {
            this.loadingIndicator.setVisibility(View.VISIBLE);
        }
        // Dropping the pending message restarts the wait on each keystroke. With 750 ms, input at
        // 0 and 500 ms filters only once, at 1250 ms.
        handler.removeMessages(MESSAGE_TEXT_CHANGED);
        handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_TEXT_CHANGED, text), autoCompleteDelay);
    }

    public void setLoadingIndicator(ProgressBar view) {
        this.loadingIndicator = view;
    }

    public void setAutoCompleteDelay(int delay) {
        this.autoCompleteDelay = delay;
    }

    private void callSuperPerformFiltering(CharSequence text, int keyCode) {
        super.performFiltering(text, keyCode);
    }
}
