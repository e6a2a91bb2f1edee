/*
 * Shows one notification type: a pager of its images with a circle indicator, and below it the
 * list of its notifications. The type comes from the "title" argument, and loadNotification picks
 * the matching entry, ignoring case, from the shared NotificationFragment response; with no match
 * the empty default NotificationData is used. When there is more than one image, a Timer advances
 * the pager and posts each step to the main thread, and onDestroyView cancels it. The inner
 * adapter inflates one layout_slider page per image, or one per notification when there are no
 * images.
 */
package app.service.screens;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.peldera.apicommunicator.models.notification.NotificationData;
import com.peldera.sa.R;

import app.service.history.NotificationAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class NotificationSliderFragment extends Fragment {

    public ViewPager viewPager;
    /**
     * Index of the next page the auto-advance step will show; it wraps to 0 after the last image.
     */
    public int currentPage=0;
    public ListView listView;
    public NotificationSliderAdapter sliderAdapter;
    /**
     * Created only for entries with several images and null otherwise, which is why onDestroyView
     * checks it.
     */
    public Timer timer;
    /**
     * Starts as an empty object so the view code has something to read when no entry matches
     * title.
     */
    public NotificationData notificationData=new NotificationData();
    public NotificationAdapter notificationAdapter;
    public String title;

    /**
     * Takes the first entry whose notif_type equals title, ignoring case; a missing, null or empty
     * response leaves notificationData as it was. title must be set first, as onCreateView does.
     */
    public final void loadNotification(){
        if(NotificationFragment.notificationResponse!=null && NotificationFragment.notificationResponse.getNotifications_data()!=null && NotificationFragment.notificationResponse.getNotifications_data().size()>0) {
            for (NotificationData obj : NotificationFragment.notificationResponse.getNotifications_data()) {
                if (this.title.equalsIgnoreCase(obj.getNotif_type())) {
                    notificationData = obj;
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notification_sub_fragment, container, false);
        viewPager = rootView.findViewById(R.id.pager_introduction);
        CircleIndicator indicator =  rootView.findViewById(R.id.indicator);
        // Arguments must be present and carry "title"; getArguments returns null when none were
        // set.
        Bundle data=getArguments();

        this.title=data.getString("title");
        // Runs after title is read, since the lookup compares against it.
        loadNotification();
        listView=rootView.findViewById(R.id.notificationlist);
        sliderAdapter = new NotificationSliderAdapter(getActivity(), notificationData);
        viewPager.setAdapter(sliderAdapter);
        
        indicator.setViewPager(viewPager);


        // Auto-advance runs only with two or more images; one image or none gets the plain
        // notification background instead.
        if(notificationData.getImage_paths()!=null && notificationData.getImage_paths().size()>1) {
            // The Handler is created here on the main thread, so the Timer thread posts page
            // changes through it rather than touching the ViewPager directly.
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {
                    // Example with 3 images: pages 0, 1 and 2 are shown, then currentPage reaches
                    // 3, is reset to 0 and the cycle repeats.
                    if (currentPage == notificationData.getImage_paths().size()) {
                        currentPage = 0;
                    }
                    viewPager.setCurrentItem(currentPage++, true);
                }
            };
             timer = new Timer(); // This will create a new Thread
            // The first step comes after 500 ms, then one every image_delay milliseconds; the
            // delay is parsed as an int, so a non-numeric value throws NumberFormatException.
            timer.schedule(new TimerTask() { // task to be scheduled
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, 500, Integer.parseInt(notificationData.getImage_delay()));
        }
        else{
            viewPager.setBackground(getResources().getDrawable(R.drawable.notification_bg));
        }
        viewPager.setCurrentItem(0);
        // The list below the pager shows the matched entry's notifications.
        notificationAdapter = new NotificationAdapter(getActivity(), notificationData.getNotifications());
        listView.setAdapter(notificationAdapter);
        notificationAdapter.notifyDataSetChanged();
        return rootView;
    }

    /**
     * The slider timer stops with the view; the next onCreateView starts a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(timer!=null) {
            timer.cancel();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    /**
     * Pages come from imagePaths when it is non-empty, otherwise there is one page per
     * notification.
     */
    class NotificationSliderAdapter extends PagerAdapter {

        public Context context;
        public ArrayList<String> imagePaths =new ArrayList<>();
        public NotificationData notificationData;
        /**
         * Holds only the most recently instantiated page.
         */
        public View currentView;
        final NotificationSliderFragment fragment = NotificationSliderFragment.this;

        public NotificationSliderAdapter(Context context, NotificationData notificationData) {
            this.context = context;
            // Without an image list the empty one stays, so the page count follows the
            // notifications.
            if(notificationData.getImage_paths()!=null) {
                imagePaths=notificationData.getImage_paths();
            }
            this.notificationData=notificationData;
        }

        @Override
        public int getCount() {
            if(imagePaths.size()==0){
                return notificationData.getNotifications().size();
            }
            return imagePaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // A page is identified by its root view, which instantiateItem returns as the key;
            // this cast and the one in destroyItem require layout_slider's root to be a
            // LinearLayout.
            return view == (LinearLayout) o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater layoutInflater=LayoutInflater.from(context);
            currentView = layoutInflater.inflate(R.layout.layout_slider, container, false);
            final FragmentActivity activity=getActivity();

            ImageView imageView = currentView.findViewById(R.id.property_iv);
            final ProgressBar progressBar=currentView.findViewById(R.id.progress1);
            progressBar.setVisibility(View.VISIBLE);

            // With no images the page keeps its default view, and the progress bar stays visible.
            if(imagePaths.size()!=0) {
                // Blank paths get the default background; other paths load through Picasso with
                // that background as a placeholder, and the progress bar is hidden on success or
                // failure.
                if (imagePaths.get(position).trim().equals("")) {
                    imageView.setBackgroundResource(R.drawable.notification_bg);
                } else {
                    Picasso.with(context).load(imagePaths.get(position)).placeholder(R.drawable.notification_bg).into(imageView ,new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }
                        @Override
                        public void onError() {
                            progressBar.setVisibility(View.GONE);
                            // On failure this also hides the first view with id progress1 found in
                            // the activity, which need not be this page's.
                            activity.findViewById(R.id.progress1).setVisibility(View.GONE);
                        }
                    });
                    container.addView(currentView);
                }
            }
            // Tapping the image hands the adapter and the image view to ImagePopupClickListener.
            imageView.setOnClickListener(new ImagePopupClickListener(this, imageView));

            return currentView;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object o) {
            container.removeView((LinearLayout) o);
        }
    }

}
