/*
 * Lists the user's price alerts and keeps the used-slot count in the preferences in step with
 * deletions. Each resume posts a new load action, ordered by card name, and the matching answer
 * replaces the list and rebuilds the rows. A tap opens the tapped alert for editing; a delete,
 * once confirmed, posts the delete action, drops the row and frees a slot locally without
 * reloading. The add button compares used and available slots before it opens the speed dial with
 * text search and scan.
 */
package com.cytevo.manager.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cytevo.appbase.helper.DialogHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.DeleteAlertCardAction;
import com.cytevo.manager.business.action.GetCardsInAlertListAction;
import com.cytevo.manager.business.event.OnCardsInAlertListEvent;
import com.cytevo.manager.business.model.AlertCardLayoutModel;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.ui.fragment.dialog.SlotsExceededWarningDialogFragment;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import java.util.ArrayList;
import java.util.List;

/**
 * The price alerts: one row per alert card (name and set), a tap opens the alert for editing and
 * swiping reveals delete (after a confirmation). The button offers a text search or a scan for a new
 * alert while the used alert slots are below those of the user's claims, else the slots dialog.
 */
public class AlertListFragment extends FragmentBase {
    public static final String TAG = "AlertListFragment";
    /**
     * Sort order of the list; the repository puts it after ORDER BY, TOPLEFT being the card name.
     */
    private static final String ORDER_BY = "TOPLEFT";

    private ListView lvAlerts;
    private TextView tvEmpty;
    /**
     * Backs both the rows and the click positions; rows are rebuilt in the same order from it, so
     * a position always picks the right alert.
     */
    private List<AlertCardLayoutModel> alerts = new ArrayList<>();
    private GetCardsInAlertListAction alertsAction;
    private SpeedDialView speedDialView;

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
        fabAddAlert.setOnClickListener(v -> {
            ManagerPreferencesHelper preferences = ManagerPreferencesHelper.getInstance();
            // With 5 of 5 slots used the slots dialog shows and the speed dial stays closed; with
            // 4 of 5 it opens.
            if (preferences.getUsedAlertSlots() >= preferences.getAlertSlots()) {
                SlotsExceededWarningDialogFragment.newInstance().show(getAppCompatActivity().getSupportFragmentManager(), "SlotsExceededWarningDialogFragment");
                return;
            }
            // The dial is made visible and then expanded, so its two actions appear at once.
            speedDialView.show();
            speedDialView.open();
        });
        setupSpeedDial();
    }

    private void setupSpeedDial() {
        // A tap outside the dial hides it.
        getView().findViewById(R.id.overlay).setOnClickListener(v -> speedDialView.hide());
        speedDialView = getView().findViewById(R.id.speedDial);
        speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.search_text, R.drawable.ic_search_white_24dp)
                .setLabelBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabImageTintColor(Color.WHITE)
                .setLabelColor(Color.WHITE)
                .setLabel(R.string.card_search)
                .create());
        speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.scan, R.drawable.ic_dragoneye_symbol)
                .setLabelBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabImageTintColor(Color.WHITE)
                .setLabelColor(Color.WHITE)
                .setLabel(R.string.scan_cards)
                .create());
        // Both actions lead to screens for adding an alert; the dial is hidden afterwards either
        // way.
        speedDialView.setOnActionSelectedListener(actionItem -> {
            if (actionItem.getId() == R.id.search_text) {
                navigationHelper.navigateToTextSearchAlertCardFragment(getAppCompatActivity());
            } else if (actionItem.getId() == R.id.scan) {
                navigationHelper.navigateToScanOnAlertCardFragment(getAppCompatActivity());
            }
            speedDialView.hide();
            return true;
        });
    }

    /**
     * Marks the alert deleted and drops its row; it frees its slot.
     */
    private void delete(AlertCardLayoutModel alert) {
        // Only the positive button deletes; cancel just closes the dialog.
        DialogHelper.showAlertDialog(getAppCompatActivity(), R.string.warning, R.string.delete_warning_alert, R.string.delete, R.string.cancel,
                (dialog, which) -> {
                    dialog.dismiss();
                    // The row and the slot count change at once, without waiting for an answer to
                    // the delete action.
                    busHelper.post(new DeleteAlertCardAction(alert.getAlertCard().getFriendlyId()));
                    alerts.remove(alert);
                    // One slot is freed per deletion, so after deleting at 5 of 5 the add button
                    // opens the dial again at 4 of 5.
                    ManagerPreferencesHelper.getInstance().setUsedAlertSlots(ManagerPreferencesHelper.getInstance().getUsedAlertSlots() - 1);
                    showAlerts();
                },
                (dialog, which) -> dialog.dismiss(), R.style.AlertDialogTheme);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
        // A new action each resume; older answers then fail the identity check below.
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
        showAlerts();
    }

    private void showAlerts() {
        List<String> rows = new ArrayList<>();
        for (AlertCardLayoutModel alert : alerts) {
            rows.add(alert.getCardName() + " (" + alert.getExpansionCode() + ")");
        }
        // A new adapter on every change; getView adds the swipe behaviour to row views.
        lvAlerts.setAdapter(new ArrayAdapter<String>(getAppCompatActivity(), R.layout.item_alert_list, R.id.tv_card_name, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // A null convertView means a newly inflated row; the drag edge is attached only
                // then, since recycled rows already have it.
                if (convertView == null) {
                    ((SwipeLayout) row.findViewById(R.id.swipe_layout)).addDrag(SwipeLayout.DragEdge.Right, row.findViewById(R.id.swipe_layout_right));
                }
                // Set on every bind because a recycled row may have shown another position before.
                row.findViewById(R.id.ib_delete).setOnClickListener(v -> delete(alerts.get(position)));
                return row;
            }
        });
        // The empty text stands in for the list when no alerts are left, also after the last
        // deletion.
        tvEmpty.setVisibility(alerts.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
