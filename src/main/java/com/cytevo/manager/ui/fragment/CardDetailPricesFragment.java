/*
 * Shows the prices of one card printing, whose layout id comes from the arguments. The view is
 * inflated through data binding, and the binding gives access to the list and the refresh layout.
 * Each resume and each pull-to-refresh posts a new price action for the provider selected in the
 * settings and turns the spinner on. The answer to the latest action turns it off and hands the
 * printing's entry to a single PricesAdapter.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetExpansionsPricesAction;
import com.cytevo.manager.business.event.OnExpansionsPricesEvent;
import com.cytevo.manager.business.model.PriceModel;
import com.cytevo.manager.databinding.FragmentCardDetailPricesBinding;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.ui.adapter.PricesAdapter;

/**
 * "Prices" tab of a card: the price table and price history of the shown printing, refreshed by
 * pulling down.
 */
public class CardDetailPricesFragment extends FragmentBase {
    public static final String TAG = "CardDetailPricesFragment";
    private static final String ARG_LAYOUT_ID = "layoutId";

    private long layoutId;
    private FragmentCardDetailPricesBinding binding;
    private PricesAdapter adapter;
    private GetExpansionsPricesAction pricesAction;

    public static CardDetailPricesFragment newInstance(Long layoutId) {
        CardDetailPricesFragment fragment = new CardDetailPricesFragment();
        Bundle args = new Bundle();
        if (layoutId != null) {
            args.putLong(ARG_LAYOUT_ID, layoutId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_card_detail_prices;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getMainLayoutRes(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(View.GONE);
        layoutId = getArguments().getLong(ARG_LAYOUT_ID);
        adapter = new PricesAdapter();
        binding.rvDetailPrices.setLayoutManager(new LinearLayoutManager(getAppCompatActivity(), LinearLayoutManager.VERTICAL, false));
        // Every pull goes the same way as a resume, through requestPrices.
        binding.swipeRefreshCardDetailPrices.setOnRefreshListener(this::requestPrices);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
        requestPrices();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }

    private void requestPrices() {
        binding.swipeRefreshCardDetailPrices.setRefreshing(true);
        // The provider is read on each request, so a change in the settings takes effect on the
        // next resume or pull.
        pricesAction = new GetExpansionsPricesAction(layoutId, ManagerPreferencesHelper.getInstance().getSelectedProviderId());
        busHelper.post(pricesAction);
    }

    /**
     * The answer holds the prices of the card's printings; the one of the shown printing is
     * displayed.
     */
    public void onEventMainThread(OnExpansionsPricesEvent event) {
        // Answers to older or foreign actions are ignored and leave the spinner as it is.
        if (event.getAction() != pricesAction) {
            return;
        }
        binding.swipeRefreshCardDetailPrices.setRefreshing(false);
        for (PriceModel price : event.getExpansionsPrices()) {
            // The first entry for this layout id is shown and the loop ends; if none matches, the
            // list keeps whatever it showed before.
            if (price.getLayoutId() == layoutId) {
                adapter.updateDataSet(price);
                // The adapter binds its price row at once, so it is attached only when it holds a price.
                if (binding.rvDetailPrices.getAdapter() == null) {
                    binding.rvDetailPrices.setAdapter(adapter);
                }
                return;
            }
        }
    }
}
