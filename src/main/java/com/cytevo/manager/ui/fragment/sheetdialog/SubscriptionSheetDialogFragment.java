/*
 * Bottom sheet that shows one subscription's name with its monthly and yearly prices, and starts a
 * purchase when either option row is tapped. setSubscriptionModel must be called before the dialog
 * is created, because setupViews reads the model at once. The product id passed to
 * SubscriptionManager comes from the model's name plus "_monthly" or "_yearly".
 */
package com.cytevo.manager.ui.fragment.sheetdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevo.manager.R;
import com.cytevo.manager.business.manager.SubscriptionManager;
import com.cytevo.manager.business.model.SubscriptionModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SubscriptionSheetDialogFragment extends BottomSheetDialogFragment{
    private SubscriptionModel subscriptionModel;
    private TextView tvPriceYearly;
    private TextView tvDescYearly;
    private TextView tvPriceMonthly;
    private TextView tvDescMonthly;
    private TextView tvSubscriptionName;
    private RelativeLayout rlMonthly;
    private RelativeLayout rlYearly;

    public static SubscriptionSheetDialogFragment newInstance() {
        return new SubscriptionSheetDialogFragment();
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.bottom_sheet_subscription_layout, null);
        dialog.setContentView(view);
        setupViews(view);
        return dialog;
    }

    private void setupViews(View view) {
        tvPriceYearly = view.findViewById(R.id.tv_price_yearly);
        tvDescYearly = view.findViewById(R.id.tv_description_yearly);
        tvPriceMonthly = view.findViewById(R.id.tv_price_monthly);
        tvDescMonthly = view.findViewById(R.id.tv_description_monthly);
        tvSubscriptionName = view.findViewById(R.id.tv_subscription_name);
        rlMonthly = view.findViewById(R.id.rl_monthly);
        rlYearly = view.findViewById(R.id.rl_yearly);
        rlYearly.setOnClickListener(subscriptionListener);
        rlMonthly.setOnClickListener(subscriptionListener);
        // These reads fail if no model was set before the dialog was created.
        tvSubscriptionName.setText(subscriptionModel.getName());
        tvPriceMonthly.setText(subscriptionModel.getMonthlyPrice());
        tvPriceYearly.setText(subscriptionModel.getYearlyPrice());
    }

    public void setSubscriptionModel(SubscriptionModel subscriptionModel) {
        this.subscriptionModel = subscriptionModel;
    }

    private final View.OnClickListener subscriptionListener = view -> {
        // The name is lowercased, then "super", "ultra" and "secret" become "uncommon", "rare" and
        // "mythic"; for example "Ultra" becomes "rare", and the monthly row then requests
        // "rare_monthly", while a name with none of these words passes through only lowercased.
        String skuName = subscriptionModel.getName().toLowerCase()
                .replace("super", "uncommon").replace("ultra", "rare")
                .replace("secret", "mythic");
        // Any tapped view other than the monthly row is treated as the yearly option.
        if (view.getId() == R.id.rl_monthly)
            SubscriptionManager.getInstance().performSubscription(skuName + "_monthly", getActivity());
        else
            SubscriptionManager.getInstance().performSubscription(skuName + "_yearly", getActivity());
    };
}
