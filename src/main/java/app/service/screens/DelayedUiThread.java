/*
 * Waits about 10 ms off the UI thread, then posts a ClearBackgroundTask to the activity's UI
 * thread. An interrupt only cuts the wait short.
 */
package app.service.screens;

public class DelayedUiThread extends Thread
{
	//region Vars
	public final ImageLoadCallback callback;
	//endregion


	public DelayedUiThread
		(
				ImageLoadCallback callback
		)
	{
		this.callback = callback;
	}


	@Override
	public void
	run()
	{
		try
		{
			Thread.sleep(10);
		}
		catch (InterruptedException ignored)
		{
		}
		callback
				.activity
				.runOnUiThread
						(
								new ClearBackgroundTask(this)
						);
	}
}
