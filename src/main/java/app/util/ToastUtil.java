/*
 * Static helpers that the screens share. Every toast method ends in show, which first cancels the
 * toast in currentToast and then shows a short toast on the given context. When that context is
 * null, show falls back to the application context saved by init, so init or applyFont must run
 * once before that fallback works. The rest hide the keyboard, close dialogs and progress, check
 * e-mail text, and convert, set and pick dates.
 */
package app.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.peldera.sa.views.activities.DashboardActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Toasts, the soft keyboard, dates and the other small UI helpers that the screens share. One
 * toast shows at a time: a new one replaces the last, and cancelToast takes it down.
 */
public class ToastUtil {

	/** Dates are shown as dd-MM-yyyy and sent to the server as yyyy-MM-dd. */
	public static final String displayDateFormat = "dd-MM-yyyy";
	public static final String serverDateFormat = "yyyy-MM-dd";

	/**
	 * The toast last shown by show, or null after cancelToast; one shared field for all callers.
	 */
	public static Toast currentToast;
	/**
	 * Saved by init and used by show when it is passed a null context.
	 */
	public static Context appContext;

	/**
	 * A null activity leaves any context saved earlier in place.
	 */
	public static void init(FragmentActivity activity) {
		if (activity != null) {
			appContext = activity.getApplicationContext();
		}
	}

	/** Keeps the toasts on the application's context, so they outlive the screen that shows them. */
	public static void applyFont(FragmentActivity activity) {
		init(activity);
	}

	public static void show(Context context, String message) {
		// Cancelling comes before the null checks, so even a call with a null message takes the
		// previous toast down.
		cancelToast(context);
		Context target = context != null ? context : appContext;
		if (target == null || message == null) {
			return;
		}
		currentToast = Toast.makeText(target, message, Toast.LENGTH_SHORT);
		currentToast.show();
	}

	/**
	 * These wrappers all call show; no level changes the look or the length of the toast.
	 */
	public static void showToast(Context context, String message) {
		show(context, message);
	}

	public static void showMessage(Context context, String message) {
		show(context, message);
	}

	public static void showInfo(Context context, String message) {
		show(context, message);
	}

	public static void showWarning(Context context, String message) {
		show(context, message);
	}

	public static void showError(Context context, String message) {
		show(context, message);
	}

	public static void showErrorToast(Context context, String message) {
		show(context, message);
	}

	/**
	 * context is not used, and a second call finds nothing to cancel.
	 */
	public static void cancelToast(Context context) {
		if (currentToast != null) {
			currentToast.cancel();
			currentToast = null;
		}
	}

	public static void hideKeyboard(Context context) {
		// Any other context, such as the application context, is ignored.
		if (!(context instanceof Activity)) {
			return;
		}
		Activity activity = (Activity) context;
		View focused = activity.getCurrentFocus();
		// Without a focused view there is no window token to close the keyboard from.
		if (focused != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
		}
	}

	/** Closes the dialog fragments that the activity shows, and the toast. */
	public static void dismissDialogs(Context context) {
		cancelToast(context);
		if (context instanceof FragmentActivity) {
			// getFragments lists only this manager's fragments, not ones nested in child fragment
			// managers.
			for (Fragment fragment : ((FragmentActivity) context).getSupportFragmentManager().getFragments()) {
				// dismissAllowingStateLoss does not throw once the activity has saved its state.
				if (fragment instanceof DialogFragment) {
					((DialogFragment) fragment).dismissAllowingStateLoss();
				}
			}
		}
	}

	public static void dismissProgress(Context context) {
		// Any other context is ignored, so nothing is hidden.
		if (context instanceof DashboardActivity) {
			((DashboardActivity) context).showProgress(false);
		}
	}

	public static boolean isValidEmail(String email) {
		// Android's EMAIL_ADDRESS pattern must match the whole string; null gives false.
		return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/** Turns a date as shown (dd-MM-yyyy) into the server's form (yyyy-MM-dd); other text is sent as it is. */
	public static String formatDate(String date) {
		try {
			// Example: "05-03-2024" becomes "2024-03-05". Parsing is lenient by default, so
			// "31-02-2024" rolls over to "2024-03-02". Locale.US keeps the digits ASCII.
			Date parsed = new SimpleDateFormat(displayDateFormat, Locale.US).parse(date);
			return new SimpleDateFormat(serverDateFormat, Locale.US).format(parsed);
		} catch (ParseException e) {
			// Example: "abc" cannot be parsed and is returned as it came in.
			return date;
		}
	}

	public static void setDateText(Date date, AppCompatEditText editText) {
		// Writes the date as dd-MM-yyyy and clears any error left on the field.
		editText.setText(new SimpleDateFormat(displayDateFormat, Locale.US).format(date));
		editText.setError(null);
	}

	/** Opens a date picker on the calendar's date. */
	public static void showDatePicker(FragmentActivity activity, Calendar calendar, DatePickerDialog.OnDateSetListener listener) {
		// Calendar.MONTH is zero-based, as DatePickerDialog expects, so March is passed as 2 with
		// no adjustment.
		DatePickerDialog dialog = new DatePickerDialog(activity, listener, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}
}
