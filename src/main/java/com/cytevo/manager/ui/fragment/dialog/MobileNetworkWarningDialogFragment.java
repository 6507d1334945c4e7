/*
 * Warns about downloading over mobile data and passes the user's choice to a
 * MobileNetworkListener, in one of two modes chosen by firstTimeText. The listener, the mode and,
 * for first-time mode, the three size strings are plain fields that setupViews reads during
 * onCreateDialog. They must therefore be set before the dialog is shown, and none of them survives
 * recreation. In default mode the buttons report download-and-start or continue-without-download.
 * In first-time mode the notice text changes, size rows appear, and the buttons report a mobile
 * download or closing the app.
 */
package com.cytevo.manager.ui.fragment.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cytevo.manager.R;
import com.cytevo.manager.listener.MobileNetworkListener;
import com.google.android.material.button.MaterialButton;

public class MobileNetworkWarningDialogFragment extends DialogFragment {

     private MobileNetworkListener mobileNetworkListener;
     /**
      * Shown as-is inside the row text. A value equal to the string "304" keeps its row hidden.
      */
     private String priceSizeMb;
     private String ScannerSizeMb;
     private String CardsSizeMb;
     private boolean firstTimeText=false;

     public static MobileNetworkWarningDialogFragment newInstance() {
          return new MobileNetworkWarningDialogFragment();
     }

     private void setupViews(final View view) {
          MaterialButton with_dl_button =  view.findViewById(R.id.bt_with_dl);
          MaterialButton without_dl_button = view.findViewById(R.id.bt_without_dl);

          // Default mode keeps the layout's text. Each button notifies the listener if there is
          // one, then dismisses.
          if(!firstTimeText) {
               with_dl_button.setOnClickListener(v -> {
                    if (mobileNetworkListener != null)
                         mobileNetworkListener.onDownloadAnStart();
                    dismiss();
               });

               without_dl_button.setOnClickListener(v -> {
                    if (mobileNetworkListener != null)
                         mobileNetworkListener.onContinueWithoutDownload();
                    dismiss();
               });
          } else {
               TextView tv_notice = view.findViewById(R.id.tv_newtwork_label);
               TextView tv_pricesdatabase = view.findViewById(R.id.tv_pricedatabase);
               TextView tv_scannerdatabase = view.findViewById(R.id.tv_scannerdatabase);
               TextView tv_cardsdatabase = view.findViewById(R.id.tv_cardsdatabase);

               tv_notice.setText(R.string.mobile_data_usage_first_time);
               without_dl_button.setText(R.string.close);

               // Equals is called on all three strings, so showFileSize must have supplied
               // non-null values. The prices row needs its own size not to be "304", plus at least
               // one other size that is not "304". For example, prices "12", scanner "304", cards
               // "304" shows no prices row, while prices "12", scanner "5", cards "304" shows both
               // the prices and scanner rows.
               if(!priceSizeMb.equals("304") && (!ScannerSizeMb.equals("304") || !CardsSizeMb.equals("304"))) {
                    tv_pricesdatabase.setText("Prices Database (" + priceSizeMb + ")");
                    tv_pricesdatabase.setVisibility(View.VISIBLE);
               }
               // Rows are only ever made visible here, never hidden, so their starting state comes
               // from the layout.
               if(!ScannerSizeMb.equals("304")) {
                    tv_scannerdatabase.setText("Scanner Database (" + ScannerSizeMb + ")");
                    tv_scannerdatabase.setVisibility(View.VISIBLE);
               }
               if(!CardsSizeMb.equals("304")){
                    tv_cardsdatabase.setText("Cards Database (" + CardsSizeMb + ")");
                    tv_cardsdatabase.setVisibility(View.VISIBLE);
               }

               // In first-time mode the same two buttons report different listener callbacks, and
               // the second one is relabelled Close.
               with_dl_button.setOnClickListener(v -> {
                    if (mobileNetworkListener != null)
                         mobileNetworkListener.onMobileDownloadAnStart();
                    dismiss();
               });

               without_dl_button.setOnClickListener(v -> {
                    if (mobileNetworkListener != null)
                         mobileNetworkListener.onCloseApp();
                    dismiss();
               });
          }

     }

     @Override
     public void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          // The listener is not restored with the dialog, so a dialog rebuilt after recreation goes
          // away; its host runs its checks again and shows a new one.
          if (mobileNetworkListener == null)
               dismiss();
     }

     @NonNull
     @Override
     public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
          Dialog dialog = super.onCreateDialog(savedInstanceState);
          final View view =  View.inflate(getContext(), R.layout.dialog_network_warning, null);
          dialog.setContentView(view);
          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
          // Taps outside the dialog do not cancel it.
          dialog.setCanceledOnTouchOutside(false);
          setupViews(view);
          return dialog;
     }

     public void setMobileNetworkListener(MobileNetworkListener mobileNetworkListener) {
          this.mobileNetworkListener = mobileNetworkListener;
     }

     public void setFirstTimeText(boolean value) {
          this.firstTimeText = value;
     }

     /**
      * Only stores the strings. They are read when the views are set up in first-time mode, so
      * this call has to come before the dialog is shown.
      */
     public void showFileSize(String fileSizemb, String scannerSizemb, String cardsSizemb) {
          priceSizeMb = fileSizemb;
          ScannerSizeMb=scannerSizemb;
          CardsSizeMb=cardsSizemb;
     }
}
