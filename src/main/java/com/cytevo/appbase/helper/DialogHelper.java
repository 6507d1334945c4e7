/*
 * Two static entry points for dialogs. A DialogFragment is shown through the activity's support
 * FragmentManager under a tag. A two-button alert is built from string resources with the given
 * theme and shown at once.
 */
package com.cytevo.appbase.helper;

import android.content.DialogInterface;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows dialog fragments and AppCompat alert dialogs.
 */
public class DialogHelper
{
	public static void showDialogFragment(FragmentActivity activity, DialogFragment fragment, String tag)
	{
		// Showing it through the FragmentManager with a tag lets the dialog be found later with
		// findFragmentByTag.
		fragment.show(activity.getSupportFragmentManager(), tag);
	}

	/**
	 * Shows a two-button alert; the listeners dismiss the dialog themselves.
	 */
	public static void showAlertDialog(AppCompatActivity activity, @StringRes int titleRes, @StringRes int messageRes,
			@StringRes int positiveRes, @StringRes int negativeRes, DialogInterface.OnClickListener onPositive,
			DialogInterface.OnClickListener onNegative, @StyleRes int themeRes)
	{
		// A themeRes of 0 makes the builder use the activity's default alert dialog theme. Each
		// button closes the dialog after its listener runs, also when the listener is null.
		new AlertDialog.Builder(activity, themeRes)
				.setTitle(titleRes)
				.setMessage(messageRes)
				.setPositiveButton(positiveRes, onPositive)
				.setNegativeButton(negativeRes, onNegative)
				.show();
	}
}
