/*
 * Scanner variant that adds scanned cards to a deck named by the friendly id and type read from
 * the arguments. In the isFaB flavor a scan opens the inventory add-card screen. Otherwise the
 * scanned layout id is stored and a request for its layout and game card ids is sent. The
 * resulting event stores gameCardId and shows the CardCart. The cart's listener builds a
 * DeckCardModel from the stored ids and sends it, and both adding and cancelling set doWork again
 * so that scanning resumes.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.api.enumeration.DeckCardTypeEnumServiceEnum;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.business.event.OnLayoutAndGameCardIdsEvent;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.listener.AddDeckCardListener;
import com.cytevo.manager.ui.controller.CardCart;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ScanOnDeckFragment extends ScanFragment {
    public static final String TAG = "ScanOnDeckFragment";
    private static final String ARG_DECK_FRIENDLY_ID = "deckFriendlyId";
    private static final String ARG_DECK_TYPE = "type";

    private String deckFriendlyId;
    private String type;

    private long layoutId;
    private long gameCardId;

    private CoordinatorLayout clScanDeck;
    private CardCart cardCart;

    /**
     * Held until onDestroy because the cart receives it on each view setup.
     */
    private AddDeckCardListener addDeckCardListener = new AddDeckCardListener() {
        @Override
        public void onAddDeckCard(int quantity) {
            DeckCardModel deckCardModel = new DeckCardModel();
            deckCardModel.setFK_Deck_FriendlyId(deckFriendlyId);
            deckCardModel.setQuantity(quantity);
            deckCardModel.setFK_Layout_Id(layoutId);
            deckCardModel.setFK_GameCard_Id(gameCardId);
            // type must equal the name of a DeckCardTypeEnumServiceEnum constant, or valueOf
            // throws IllegalArgumentException.
            deckCardModel.setType(DeckCardTypeEnumServiceEnum.valueOf(type));
            sendAddDeckCardOrUpdateQuantityAction(deckCardModel);
            // The base scanner clears doWork after a report; setting it here restarts detection
            // for the next card.
            doWork = true;
        }

        @Override
        public void onCancelCard() {
            doWork = true;
        }
    };

    public static ScanOnDeckFragment newInstance(String deckFriendlyId, String type) {
        ScanOnDeckFragment fragment = new ScanOnDeckFragment();
        Bundle args = new Bundle();
        BundleHelper.put(args, ARG_DECK_FRIENDLY_ID, deckFriendlyId);
        BundleHelper.put(args, ARG_DECK_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void additionalSetup() {
        setBottomNavigationViewVisibility(false);
        clScanDeck = getView().findViewById(R.id.cl_scan_deck);
        // The cart exists only outside the isFaB flavor, and each later use is guarded by the same
        // check.
        if (!FlavorUtilsKt.isFaB())
            cardCart = new CardCart(clScanDeck, addDeckCardListener);

        if (getArguments() != null) {
            deckFriendlyId = BundleHelper.getString(getArguments(), ARG_DECK_FRIENDLY_ID);
            type = BundleHelper.getString(getArguments(), ARG_DECK_TYPE);
        }
    }

    @Override
    protected void setupScanListener() {
        // The lambda's layoutId shadows the field and is copied into it, because the cart image
        // and the model built later need it.
        scanListener = layoutId -> {
            this.layoutId = layoutId;
            if (FlavorUtilsKt.isFaB()) {
                navigationHelper.navigateToInventoryAddCardFragment(getAppCompatActivity(), this.layoutId, deckFriendlyId, type);
            } else {
                CardRepository cardRepository = CardRepository.getInstance(getAppCompatActivity());
                // The answer comes back as OnLayoutAndGameCardIdsEvent, handled below.
                sendGetLayoutAndGameCardIdsAction(cardRepository.getLayoutInfoIdFromLayoutId(layoutId));
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!FlavorUtilsKt.isFaB()) {
            cardCart.clearMemory();
            cardCart = null;
        }
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(null);
            toolbar = null;
        }
        // Relies on clScanDeck having been found in additionalSetup.
        clScanDeck.removeAllViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        addDeckCardListener = null;
    }

    @Override
    protected int getMainLayoutRes() {
        // This layout must contain cl_scan_deck, which additionalSetup looks up.
        return R.layout.fragment_scan_deck;
    }

    @Override
    protected void setupToolbar() {

    }

    /**
     * Event entry point that forwards to the handler.
     */
    public void onEventMainThread(OnLayoutAndGameCardIdsEvent event) {
        HandleOnLayoutAndGameCardIdsEvent(event);
    }

    public void HandleOnLayoutAndGameCardIdsEvent(OnLayoutAndGameCardIdsEvent event) {
        LogHelper.getInstance().debug(TAG, "OnLayoutAndGameCardIdsEvent");
        gameCardId = event.getLayoutAndGameCardIds().getGameCardId();
        // The cart opens at half the container height. Its image URL is the remote-config base
        // plus the layout id plus PNG_EXTENSION, so layout id 123 gives base + "123" +
        // PNG_EXTENSION.
        if (!FlavorUtilsKt.isFaB())
            cardCart.showCart(clScanDeck.getHeight() / 2, FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_SUPER_SMALL_KEY) + layoutId + Constants.PNG_EXTENSION);
    }
}
