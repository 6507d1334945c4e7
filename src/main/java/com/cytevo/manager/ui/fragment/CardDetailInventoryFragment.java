/*
 * Shows in how many copies a card is held, posting on each resume one action for the inventory
 * folders and one for the wish list. The two answers come in separately; each replaces only its
 * own half, and the list is redrawn from the inventory rows followed by the wish-list rows. So
 * whichever answer arrives first is shown alone until the other arrives. The empty text shows only
 * while both halves are empty.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetCardsInDetailListsAction;
import com.cytevo.manager.business.event.OnCardsInDetailListsEvent;
import com.cytevo.manager.business.model.DetailListCardLayoutModel;

import java.util.ArrayList;
import java.util.List;

/**
 * "Lists" tab of a card: how many copies of it are in each inventory folder and in the wish list.
 */
public class CardDetailInventoryFragment extends FragmentBase {
    public static final String TAG = "CardDetailInventoryFragment";
    private static final String ARG_LAYOUT_ID = "layoutId";
    /**
     * Folder types the lists manager answers for.
     */
    private static final String INVENTORY = "Inventory", WISHLIST = "Wishlist";

    private long layoutId;
    private ListView lvCardLists;
    private TextView tvEmpty;
    private GetCardsInDetailListsAction inventoryAction, wishListAction;
    /**
     * Kept apart so that one answer can replace its half without losing the other.
     */
    private List<String> inventoryRows = new ArrayList<>(), wishListRows = new ArrayList<>();

    public static CardDetailInventoryFragment newInstance(Long layoutId) {
        CardDetailInventoryFragment fragment = new CardDetailInventoryFragment();
        Bundle args = new Bundle();
        if (layoutId != null) {
            args.putLong(ARG_LAYOUT_ID, layoutId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_card_detail_inventory;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(View.GONE);
        layoutId = getArguments().getLong(ARG_LAYOUT_ID);
        lvCardLists = getView().findViewById(R.id.lv_card_lists);
        tvEmpty = getView().findViewById(R.id.tv_empty);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
        inventoryAction = new GetCardsInDetailListsAction(layoutId, INVENTORY);
        busHelper.post(inventoryAction);
        wishListAction = new GetCardsInDetailListsAction(layoutId, WISHLIST);
        busHelper.post(wishListAction);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }

    public void onEventMainThread(OnCardsInDetailListsEvent event) {
        if (event.getAction() == inventoryAction) {
            // Inventory rows get no fallback name; wish-list entries without a folder are labelled
            // with the wish list name.
            inventoryRows = rowsOf(event.getCardsInLists(), null);
        } else if (event.getAction() == wishListAction) {
            wishListRows = rowsOf(event.getCardsInLists(), getString(R.string.wish_list));
        } else {
            // Answers to other actions leave the list as it is.
            return;
        }
        // A fresh list each time, so the stored halves are not changed by the concatenation.
        List<String> rows = new ArrayList<>(inventoryRows);
        rows.addAll(wishListRows);
        lvCardLists.setAdapter(new ArrayAdapter<>(getAppCompatActivity(), android.R.layout.simple_list_item_1, rows));
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * One row per entry: quantity, folder (or the given list name when the entry has none) and
     * condition.
     */
    private List<String> rowsOf(List<DetailListCardLayoutModel> cards, String listName) {
        List<String> rows = new ArrayList<>();
        for (DetailListCardLayoutModel card : cards) {
            String folder = card.getFolderName() != null ? card.getFolderName() : listName;
            // Quantity 3, folder "Binder" and condition "NM" give "3x Binder - NM"; without a
            // condition the row is "3x Binder".
            rows.add(card.getQuantity() + "x " + folder + (card.getCondition() != null ? " - " + card.getCondition() : ""));
        }
        return rows;
    }
}
