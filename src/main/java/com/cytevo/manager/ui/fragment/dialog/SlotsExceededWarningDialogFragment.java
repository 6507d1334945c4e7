/*
 * Shows a warning whose single button opens the pre-subscription screen and then closes the
 * dialog. It takes no arguments and keeps no state, so a recreated instance behaves the same as a
 * new one.
 */
package com.cytevo.manager.ui.fragment.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.cytevo.manager.R;
import com.cytevo.manager.helper.NavigationHelper;
import com.google.android.material.button.MaterialButton;

public class SlotsExceededWarningDialogFragment extends DialogFragment {

    public static SlotsExceededWarningDialogFragment newInstance() {
        return new SlotsExceededWarningDialogFragment();
    }

    private void setupViews(final View view) {
        MaterialButton subscriptions = view.findViewById(R.id.bt_subscriptions);
        subscriptions.setOnClickListener(v -> {
            // The cast requires the host to be an AppCompatActivity. Navigation runs before
            // dismiss, while the fragment is still attached to that activity.
            NavigationHelper.getInstance().navigateToPreSubscriptionFragment((AppCompatActivity) getActivity());
            dismiss();
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final View view = View.inflate(getContext(), R.layout.dialog_slots_exceeded_warning, null);
        dialog.setContentView(view);
        // A transparent window background lets only the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setupViews(view);
        return dialog;
    }
}
