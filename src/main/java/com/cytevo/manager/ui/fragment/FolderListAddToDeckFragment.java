/*
 * Reuses the folder card list so the user can pick cards to add to a deck. Tapping a card records
 * its layout id. In the FaB flavor the tap navigates to the inventory add-card screen with the
 * deck id and type; otherwise it requests the game card id for that layout and opens a card cart
 * near the tapped row. When the cart confirms a quantity, a deck card is built from the deck id,
 * layout id, deck type and the game card id last set by HandleOnGameCardIdFromLayoutIdEvent, and
 * is sent as an add-or-update action. The lookup reply must therefore arrive before the cart is
 * confirmed.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.api.enumeration.DeckCardTypeEnumServiceEnum;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.business.event.OnGameCardIdFromLayoutIdEvent;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.listener.AddDeckCardListener;
import com.cytevo.manager.listener.InventoryListener;
import com.cytevo.manager.ui.controller.CardCart;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FolderListAddToDeckFragment extends FolderListFragment {
    protected static final String ARG_DECK_TYPE = "type";
    public static final String TAG = "FolderListAddToDeckFragment";
    protected static final String ARG_DECKFRIENDLYID = "deckFriendlyId";

    /**
     * The y of the latest touch the list saw; it is captured before the tap reaches the row, so
     * the cart can open at the tapped height.
     */
    private float lastKnownY;
    private long layoutId;
    /**
     * Set asynchronously by the lookup reply after each tap, and 0 until the first reply arrives.
     */
    private long gameCardId;
    private String deckFriendlyId;
    private String type;
    private CardCart cardCart;

    /**
     * The type is stored as a string and later passed to DeckCardTypeEnumServiceEnum.valueOf, so
     * it must exactly match one of that enum's names or confirming the cart throws.
     */
    public static FolderListAddToDeckFragment newInstance(FolderLayoutModel folder, String deckFriendlyId, String type) {
        FolderListAddToDeckFragment fragment = new FolderListAddToDeckFragment();
        Bundle b = new Bundle();
        BundleHelper.put(b, "folder", folder);
        BundleHelper.put(b, ARG_DECKFRIENDLYID, deckFriendlyId);
        BundleHelper.put(b, ARG_DECK_TYPE, type);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    protected void setup(Bundle savedInstance) {
        super.setup(savedInstance);

        if(getArguments() != null) {
            deckFriendlyId = BundleHelper.getString(getArguments(), ARG_DECKFRIENDLYID);
            type = BundleHelper.getString(getArguments(), ARG_DECK_TYPE);
        }
    }

    @Override
    protected void setupSpeedDial() {
    }

    @Override
    protected void setupBottomAppBar() {
        CoordinatorLayout clAdd = getView().findViewById(R.id.cl_folder_list_add_deck);

        if (!FlavorUtilsKt.isFaB()) {
            cardCart = new CardCart(clAdd, addDeckCardListener);
        }
    }

    @Override
    protected void setupInventoryListener() {
        inventoryListener = new InventoryListener() {
            @Override
            public void clickCard(FolderCardLayoutModel card) {
                layoutId = card.getLayoutId();

                if (FlavorUtilsKt.isFaB()) {
                    navigationHelper.navigateToInventoryAddCardFragment(getAppCompatActivity(), NavigationHelperBase.NavigationMode.Add, layoutId, deckFriendlyId, type);
                } else {
                    sendGetGameCardIdFromLayoutIdAction(layoutId);
                    // The thumbnail URL is the remote-config base URL followed by the layout id
                    // and the PNG extension.
                    String imgUrl = FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_SUPER_SMALL_KEY
                    ) + layoutId + Constants.PNG_EXTENSION;
                    cardCart.showCart(lastKnownY, imgUrl);
                }
            }

            @Override
            public void setAdapterPosition(int adapterPosition) {
            }

            @Override
            public void expandCard(String tcgSetName, long cardsInFolder) {

            }

            @Override
            public void setNewActionsToolbar() {
            }

            @Override
            public void setOriginalToolbar() {
            }
        };
    }

    @Override
    protected void additionalRecyclerviewSetup() {
        rvInventoryCard.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent( RecyclerView view,  MotionEvent ev) {
                lastKnownY = ev.getY();
                return false;
            }

            @Override
            public void onTouchEvent( RecyclerView rv,  MotionEvent e) { }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
        });
    }

    /**
     * Initialised at construction, before setup reads the deck id and type; it reads those fields
     * only when invoked, so it sees their current values.
     */
    private AddDeckCardListener addDeckCardListener = new AddDeckCardListener() {
        @Override
        public void onAddDeckCard(int quantity) {
            DeckCardModel deckCardModel = new DeckCardModel();
            deckCardModel.setFK_Deck_FriendlyId(deckFriendlyId);
            deckCardModel.setQuantity(quantity);
            deckCardModel.setFK_Layout_Id(layoutId);
            deckCardModel.setFK_GameCard_Id(gameCardId);
            deckCardModel.setType(DeckCardTypeEnumServiceEnum.valueOf(type));

            sendAddDeckCardOrUpdateQuantityAction(deckCardModel);
        }

        @Override
        public void onCancelCard() {

        }
    };

    /**
     * Bus callback that forwards to the handler, which overwrites the stored id with each reply.
     */
    public void onEventMainThread(OnGameCardIdFromLayoutIdEvent event) {
        HandleOnGameCardIdFromLayoutIdEvent(event);
    }

    public void HandleOnGameCardIdFromLayoutIdEvent(OnGameCardIdFromLayoutIdEvent event) {
        this.gameCardId = event.getGameCardId();
    }

    @Override
    protected int getMainLayoutRes(){
        return R.layout.fragment_folder_list_move_to_deck;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (!FlavorUtilsKt.isFaB()) {
            cardCart.clearMemory();
            cardCart = null;
        }
    }
}
