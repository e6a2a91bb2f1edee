/*
 * Opens a full-screen dialog that shows the clicked slider image with pinch zoom from
 * PhotoViewAttacher.
 */
package app.service.screens;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldera.sa.R;

public class ImagePopupClickListener	implements View.OnClickListener
{
	//region Vars
	public final NotificationSliderFragment.NotificationSliderAdapter adapter;
	public final ImageView image;
	//endregion


	public ImagePopupClickListener
		( NotificationSliderFragment.NotificationSliderAdapter adapter,
		  ImageView image   )
	{
		this.adapter = adapter;
		this.image = image;
	}


	@Override
	public void onClick(View view)
	{
		uk.co.senab.photoview.PhotoViewAttacher photoAttacher;
		Dialog settingsDialog = new Dialog(adapter.fragment.getContext());
		settingsDialog.setContentView(R.layout.image_popup);
		ImageView imageZoom = settingsDialog.findViewById(R.id.img_zoom);
		LinearLayout imageLayout = settingsDialog.findViewById(R.id.llImage);
		// The popup reuses the drawable already on screen, so no new image load happens.
		imageZoom.setImageDrawable(image.getDrawable());
		photoAttacher = new uk.co.senab.photoview.PhotoViewAttacher(imageZoom);
		// update() makes the attacher recompute its zoom state for the drawable just set.
		photoAttacher.update();
		settingsDialog.show();
		// Size and background are set on the window after show(). The dialog is stretched to fill
		// the screen with a transparent background, so only the zoomable image is visible.
		settingsDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	}
}
