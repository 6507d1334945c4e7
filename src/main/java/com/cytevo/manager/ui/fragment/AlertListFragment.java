package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetCardsInAlertListAction;
import com.cytevo.manager.business.event.OnCardsInAlertListEvent;
import com.cytevo.manager.business.model.AlertCardLayoutModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The price alerts: one row per alert card (name and set), a tap opens the alert for editing and
 * the button starts a text search for a new alert.
 */
public class AlertListFragment extends FragmentBase {
    public static final String TAG = "AlertListFragment";
    /**
     * Sort order of the list; the repository puts it after ORDER BY, TOPLEFT being the card name.
     */
    private static final String ORDER_BY = "TOPLEFT";

    private ListView lvAlerts;
    private TextView tvEmpty;
    private List<AlertCardLayoutModel> alerts = new ArrayList<>();
    private GetCardsInAlertListAction alertsAction;

    public static AlertListFragment newInstance() {
        return new AlertListFragment();
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_alert_list;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        lvAlerts = getView().findViewById(R.id.lv_alerts);
        tvEmpty = getView().findViewById(R.id.tv_empty);
        lvAlerts.setOnItemClickListener((parent, view, position, id) ->
                navigationHelper.navigateToEditAlertCardFragment(getAppCompatActivity(), alerts.get(position)));
        FloatingActionButton fabAddAlert = getView().findViewById(R.id.fab_add_alert);
        fabAddAlert.setOnClickListener(v -> navigationHelper.navigateToTextSearchAlertCardFragment(getAppCompatActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
        alertsAction = new GetCardsInAlertListAction(ORDER_BY);
        busHelper.post(alertsAction);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }

    public void onEventMainThread(OnCardsInAlertListEvent event) {
        if (event.getAction() != alertsAction) {
            return;
        }
        alerts = event.getCardsInAlertList();
        List<String> rows = new ArrayList<>();
        for (AlertCardLayoutModel alert : alerts) {
            rows.add(alert.getCardName() + " (" + alert.getExpansionCode() + ")");
        }
        lvAlerts.setAdapter(new ArrayAdapter<>(getAppCompatActivity(), android.R.layout.simple_list_item_1, rows));
        tvEmpty.setVisibility(alerts.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
