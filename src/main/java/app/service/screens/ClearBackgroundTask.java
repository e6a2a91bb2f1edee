/*
 * Runs on the UI thread after a slider image loads. It sets the notification slider's view pager
 * background to the transparent colour resource, reaching the pager through the thread, its
 * callback, the adapter and the fragment, and skips this when the pager is null.
 */
package app.service.screens;

import com.peldera.sa.R;

public class ClearBackgroundTask implements Runnable
{
    //region Vars
    public final DelayedUiThread thread;
    //endregion


    public ClearBackgroundTask
    (
            DelayedUiThread thread
    )
    {
        this.thread = thread;
    }


    @Override
    public void
    run()
    {
        if (thread.callback.adapter.fragment.viewPager != null)
        {
            thread.callback.adapter.fragment
                    .viewPager
                    .setBackgroundColor(thread.callback.activity.getResources().getColor(R.color.transparent));
        }
    }
}
