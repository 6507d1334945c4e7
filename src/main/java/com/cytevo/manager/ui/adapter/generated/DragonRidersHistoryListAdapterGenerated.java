/*
 * Configures a recycler adapter with one row kind: view type 35 maps to a builder that wraps the
 * parent ViewGroup in a new DragonRidersHistoryListViewHolder. The constructor calls setup, so the
 * factory and the item-type check are set on the RecyclerAdapter base before any subclass
 * constructor body runs.
 */
package com.cytevo.manager.ui.adapter.generated;

import android.view.ViewGroup;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.ui.adapter.viewholder.DragonRidersHistoryListViewHolder;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderBuilder;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

public abstract class DragonRidersHistoryListAdapterGenerated extends RecyclerAdapter {

    public DragonRidersHistoryListAdapterGenerated() {
        setup();
    }

    private final static String TAG = "DragonRidersHistoryListAdapterGenerated";

    protected LogHelper logHelper = LogHelper.getInstance();

    public void setLogHelper(LogHelper helper) {
        logHelper = helper;
    }

    protected ViewHolderBuilder dragonRidersHistoryListBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            // Each call creates a new holder for the given parent; the builder itself keeps no
            // holder to reuse.
            return new DragonRidersHistoryListViewHolder(parent);
        }
    };

    protected void setup() {
        
        //register a builder for each view type
        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        viewHolderFactory.registerViewHolderBuilder(35, dragonRidersHistoryListBuilder);

        setViewHolderFactory(viewHolderFactory);
        // Passes null unless a subclass overrides getItemTypeCheck; that override runs before the
        // subclass's own fields are initialised.
        setItemTypeCheck(getItemTypeCheck());
    }
    
    protected ItemTypeCheck getItemTypeCheck() {
        return null;
    }
    
}
