/*
 * Decides on each call whether to show a rating dialog, counting calls and remembering a
 * first-launch time in private preferences. The dialog's three button listeners get the same
 * editor that promptIfDue created, so their writes go through that editor.
 */
package galtavel.latest.freeappgamedev;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class AppRater {

    public static void promptIfDue(Context mContext) {
		final SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Once the decline or rate button has stored true, every later call returns here without
		// touching the counter or the date.
		if (prefs.getBoolean("dontshowagain", false)) { return ; }

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Prompt only after three launches and at least two days since the first launch
		if (launch_count >= 3) {
			// 2*24*60*60*1000 is 172,800,000 ms, two days, and fits in an int. For example, if the
			// first launch is at T and the third launch is a day later, there is no prompt; the
			// count keeps growing, so the first launch after T plus two days prompts.
			if (System.currentTimeMillis() >= date_firstLaunch + (2*24*60*60*1000)) {
				showRateDialog(mContext, editor);
				// Storing the current time restarts the two-day wait. The count is never reset and
				// stays at 3 or more, so the next prompt comes on the first launch two days after
				// this one.
				editor.putLong("date_firstlaunch", System.currentTimeMillis());
			}   
		}

		// The pending count and date are written even when no dialog is shown.
		editor.commit();
	}   

	public static void showRateDialog(Context ctx, final SharedPreferences.Editor editor) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle("Rate & Review");
		builder.setMessage("If you enjoy using RANGOLI DESIGN, please take a moment to rate it. " + "Thanks for your support!");
		builder.setNegativeButton("No, thanks", new DeclineRateListener(editor));
		builder.setNeutralButton("Remind me later", new RemindLaterListener(editor));
		builder.setPositiveButton("Rate", new RateNowListener(ctx,editor));
		// With cancel disabled, back and outside taps do nothing, so the dialog closes only
		// through one of its three buttons.
		builder.setCancelable(false);
		builder.show();
	}   

}
