/*
 * Shows the what's-new layout in a dialog with a transparent window background. It takes no
 * arguments, keeps no state and reports nothing back to its host.
 */
package com.cytevo.manager.ui.fragment.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cytevo.manager.R;
import com.google.android.material.button.MaterialButton;

public class WhatsNewDialogFragment extends DialogFragment {

    public static WhatsNewDialogFragment newInstance() {
        return new WhatsNewDialogFragment();
    }

    private void setupViews(final View view) {
        // Both buttons in the layout do the same thing: they only close the dialog, so which one
        // the user taps is not recorded.
        MaterialButton continue_to_app1 = view.findViewById(R.id.continue_to_app1);
        MaterialButton continue_to_app2 = view.findViewById(R.id.continue_to_app2);
        continue_to_app1.setOnClickListener(v -> {
            dismiss();
        });

        continue_to_app2.setOnClickListener(v -> {
            dismiss();
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final View view = View.inflate(getContext(), R.layout.dialog_whats_new, null);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setupViews(view);
        return dialog;
    }
}
