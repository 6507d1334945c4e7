/*
 * Shows a single reusable warning dialog, built from the internet connection layout, and keeps one
 * instance per context in a static field. getInstance either returns the cached instance or builds
 * a new one. The constructor sets up the window and a default OK button that only dismisses. Every
 * showWarning overload passes its arguments to the four-argument version, which applies them only
 * while the dialog is hidden. The static downloadAgainDialog is separate from that instance: it
 * asks the user to confirm downloading the databases again.
 */
package com.cytevo.manager.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytevo.appbase.helper.DialogHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.business.repository.CardRepository;

public class DialogUtils {

    /**
     * Built once in the constructor and reused by every showWarning call. Text and a key listener
     * set by one call stay in place for the next call unless that call replaces them.
     */
    private final Dialog dialog;

    private final Context context;

    /**
     * Cached instance. It is replaced whenever getInstance gets a context that is a different
     * object, since the check compares references, not values.
     */
    private static DialogUtils INSTANCE;

    /**
     * The dialog is built on the caller's context and is built again when a different context
     * asks for it, so it stays tied to the latest context. Not synchronized, so call it from one thread.
     */
    public static DialogUtils getInstance(Context context) {
        if (INSTANCE == null || INSTANCE.context != context)
            INSTANCE = new DialogUtils(context);
        return INSTANCE;
    }

    private DialogUtils(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.dialog_internet_connection);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Wrapping the content sizes the dialog to its layout rather than to the screen, and the
        // gravity keeps it centred.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        // The retry button is relabelled OK and only dismisses by default. showWarning sets its
        // listener again on each show.
        Button button_retry = dialog.findViewById(R.id.BT_retry);
        button_retry.setOnClickListener(view -> {
            dialog.dismiss();
        });
        button_retry.setText(R.string.ok_button);
    }

    public boolean isNotShowing() {
        return dialog != null && !dialog.isShowing();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismissDialog() {
        if(isShowing()){
            dialog.dismiss();
        }
    }

    public void showWarning(String label){
        showWarning(label, null, null, true);
    }

    public void showWarning(String label, View.OnClickListener onClickListener){
        showWarning(label, onClickListener, null,true);
    }

    public void showWarning(String label, View.OnClickListener onClickListener, DialogInterface.OnKeyListener onKeyListener){
        showWarning(label, onClickListener, onKeyListener,true);
    }

    public void showWarning(String label, View.OnClickListener onClickListener, DialogInterface.OnKeyListener onKeyListener, boolean isOutsideTouchEnabled){
        // While the dialog is already visible the call does nothing, so its label and listeners
        // are dropped rather than queued.
        if (isNotShowing()) {
            TextView textView = dialog.findViewById(R.id.tv_newtwork_label);
            // A null label keeps whatever text was set last. On the first show that is the
            // layout's own text.
            if (label != null)
                textView.setText(label);

            Button button_retry = dialog.findViewById(R.id.BT_retry);
            // A null listener puts back the dismiss-only action, so a listener from an earlier
            // call does not carry over.
            if (onClickListener == null) {
                button_retry.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            } else {
                button_retry.setOnClickListener(onClickListener);
            }
            // A null key listener leaves any earlier one attached.
            if (onKeyListener != null)
                dialog.setOnKeyListener(onKeyListener);

            // The one-, two- and three-argument overloads all pass true here.
            dialog.setCanceledOnTouchOutside(isOutsideTouchEnabled);
            dialog.show();
        }
    }

    /**
     * Static and independent of the cached dialog. Reset dismisses the alert and then asks
     * CardRepository, through the application context rather than the activity, to download the
     * databases again with the flag true. Cancel only dismisses.
     */
    public static void downloadAgainDialog(AppCompatActivity appCompatActivity) {
        DialogHelper.showAlertDialog(appCompatActivity, R.string.warning, R.string.download_again_message,
                R.string.reset, R.string.cancel,
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    CardRepository.getInstance(appCompatActivity.getApplicationContext()).reDownloadDbs(true);
                },
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                },
                R.style.AlertDialogTheme);
    }
}
