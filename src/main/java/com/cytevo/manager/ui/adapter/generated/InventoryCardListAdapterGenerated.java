/*
 * Registers three row kinds for a recycler adapter: view type 2 builds an
 * InventoryCardListViewHolder, 3 an InventoryCardGridViewHolder and 4 an
 * InventoryCardListJointViewHolder. The constructor calls setup once; setup puts all three
 * builders into a new ViewHolderFactory, installs it on the RecyclerAdapter base, and then
 * installs the check from getItemTypeCheck. Subclasses choose the item-type check by overriding
 * getItemTypeCheck.
 */
package com.cytevo.manager.ui.adapter.generated;

import android.view.ViewGroup;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.ui.adapter.viewholder.InventoryCardGridViewHolder;
import com.cytevo.manager.ui.adapter.viewholder.InventoryCardListJointViewHolder;
import com.cytevo.manager.ui.adapter.viewholder.InventoryCardListViewHolder;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderBuilder;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

public abstract class InventoryCardListAdapterGenerated extends RecyclerAdapter {

    public InventoryCardListAdapterGenerated() {
        // Field initializers of this class have run by now, so all three builders exist; subclass
        // fields have not been initialised yet.
        setup();
    }

    private final static String TAG = "InventoryCardListAdapterGenerated";

    protected LogHelper logHelper = LogHelper.getInstance();

    public void setLogHelper(LogHelper helper) {
        logHelper = helper;
    }

    protected ViewHolderBuilder inventoryCardListBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new InventoryCardListViewHolder(parent);
        }
    };

    protected ViewHolderBuilder inventoryCardGridBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new InventoryCardGridViewHolder(parent);
        }
    };

    protected ViewHolderBuilder inventoryCardListJointBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new InventoryCardListJointViewHolder(parent);
        }
    };

    protected void setup() {
        
        //register a builder for each view type
        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        viewHolderFactory.registerViewHolderBuilder(2, inventoryCardListBuilder);
        viewHolderFactory.registerViewHolderBuilder(3, inventoryCardGridBuilder);
        // Each id gets its own builder, so ids 2, 3 and 4 each lead to a different holder class.
        viewHolderFactory.registerViewHolderBuilder(4, inventoryCardListJointBuilder);

        setViewHolderFactory(viewHolderFactory);
        setItemTypeCheck(getItemTypeCheck());
    }
    
    /**
     * Null by default; setup reads the returned check during construction.
     */
    protected ItemTypeCheck getItemTypeCheck() {
        return null;
    }
    
}
