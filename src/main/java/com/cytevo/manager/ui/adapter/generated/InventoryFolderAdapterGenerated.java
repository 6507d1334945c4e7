/*
 * Gives a recycler adapter two row kinds: view type 10 is created as an InventoryFolderViewHolder
 * and 11 as a MoveToInventoryFolderViewHolder. The constructor calls setup, which registers both
 * builders in a new ViewHolderFactory, hands the factory to the RecyclerAdapter base and then
 * hands over the result of getItemTypeCheck.
 */
package com.cytevo.manager.ui.adapter.generated;

import android.view.ViewGroup;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.ui.adapter.viewholder.InventoryFolderViewHolder;
import com.cytevo.manager.ui.adapter.viewholder.MoveToInventoryFolderViewHolder;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderBuilder;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

public abstract class InventoryFolderAdapterGenerated extends RecyclerAdapter {

    public InventoryFolderAdapterGenerated() {
        setup();
    }

    private final static String TAG = "InventoryFolderAdapterGenerated";

    protected LogHelper logHelper = LogHelper.getInstance();

    /**
     * Replaces the LogHelper that subclasses reach through logHelper.
     */
    public void setLogHelper(LogHelper helper) {
        logHelper = helper;
    }

    /**
     * Each buildViewHolder call returns a new holder bound to the passed parent ViewGroup.
     */
    protected ViewHolderBuilder inventoryFolderBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new InventoryFolderViewHolder(parent);
        }
    };

    protected ViewHolderBuilder moveToInventoryFolderBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new MoveToInventoryFolderViewHolder(parent);
        }
    };

    protected void setup() {
        
        //register a builder for each view type
        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        viewHolderFactory.registerViewHolderBuilder(10, inventoryFolderBuilder);
        viewHolderFactory.registerViewHolderBuilder(11, moveToInventoryFolderBuilder);

        setViewHolderFactory(viewHolderFactory);
        // Set after the factory; the check is null unless a subclass override of getItemTypeCheck,
        // run during construction, supplies one.
        setItemTypeCheck(getItemTypeCheck());
    }
    
    protected ItemTypeCheck getItemTypeCheck() {
        return null;
    }
    
}
