/*
 * Fragment for one pager page that shows a single text label. newInstance stores the label in the
 * arguments under "card_label", and onCreateView reads it back into Tv_cardlabel. Instances must
 * therefore be made through newInstance or be given that argument.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytevo.manager.R;

public class SubscriptionFragmentViewPager extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.subscription_pager, container, false);

        TextView cardLabel = view.findViewById(R.id.Tv_cardlabel);

        // Fragment arguments survive recreation, so the label comes back from them rather than
        // from a field.
        cardLabel.setText(getArguments().getString("card_label"));

        return view;
    }

    public static SubscriptionFragmentViewPager newInstance(String cardlabel) {
        SubscriptionFragmentViewPager sub = new SubscriptionFragmentViewPager();

        // Supply the card label as an argument
        Bundle args = new Bundle();
        args.putString("card_label", cardlabel);
        sub.setArguments(args);

        return sub;
    }
}
