/*
 * Shows a login warning whose one action opens the login screen. When it was built with
 * popBackStackOnDismiss set and is closed any other way, it pops the host activity's fragment back
 * stack. The flag travels in the arguments bundle and is read in onCreateDialog. didLogin is set
 * by the login tap, so onDismiss can tell the two ways out apart.
 */
package com.cytevo.manager.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.NavigationHelper;

public class LoginWarningDialogFragment extends DialogFragment {

    private static final String POP_BACK_STACK_ON_DISMISS = "POP_BACK_STACK_ON_DISMISS";

    private boolean popBackStackOnDismiss = false;
    /**
     * Held only in memory, so it is false again after the fragment is recreated.
     */
    private boolean didLogin = false;

    public static LoginWarningDialogFragment newInstance(boolean popBackStackOnDismiss) {
        LoginWarningDialogFragment dialog = new LoginWarningDialogFragment();
        Bundle args = new Bundle();
        BundleHelper.put(args, POP_BACK_STACK_ON_DISMISS, popBackStackOnDismiss);
        dialog.setArguments(args);
        return dialog;
    }

    private void setupViews(final View view) {
        TextView login = view.findViewById(R.id.tv_login);
        login.setOnClickListener(v -> {
            NavigationHelper.getInstance().navigateToLoginFragment((AppCompatActivity) getActivity());
            // Set before dismiss() so that onDismiss sees the login exit and skips the pop.
            didLogin = true;
            dismiss();
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // With no arguments, or no stored value, the flag stays false and dismissing never pops.
        if (getArguments() != null)
            popBackStackOnDismiss = getArguments().getBoolean(POP_BACK_STACK_ON_DISMISS, false);

        final View view = View.inflate(getContext(), R.layout.dialog_login_warning, null);
        dialog.setContentView(view);
        // A transparent window background lets only the inflated layout show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setupViews(view);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            // We need to pop back stack if the user didn't tap on "Login" button
            if (!didLogin && popBackStackOnDismiss)
                getActivity().getSupportFragmentManager().popBackStack();
        } catch (IllegalStateException e) {
            // An IllegalStateException from the pop is reported as non-fatal instead of ending the
            // dismiss with a crash.
            FirebaseCrashlyticsHelper.nonFatalException(e);
        }
    }
}
