/*
 * Configures a recycler adapter with one row kind, view type 26, built as a
 * SubscriptionViewHolder. Calling setup from the constructor registers that builder in a new
 * ViewHolderFactory and installs both the factory and the getItemTypeCheck result on the
 * RecyclerAdapter base.
 */
package com.cytevo.manager.ui.adapter.generated;

import android.view.ViewGroup;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.ui.adapter.viewholder.SubscriptionViewHolder;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderBuilder;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

public abstract class SubscriptionAdapterGenerated extends RecyclerAdapter {

    public SubscriptionAdapterGenerated() {
        setup();
    }

    private final static String TAG = "SubscriptionAdapterGenerated";

    protected LogHelper logHelper = LogHelper.getInstance();

    public void setLogHelper(LogHelper helper) {
        // Replaces the LogHelper that subclasses use; the default comes from
        // LogHelper.getInstance() at construction.
        logHelper = helper;
    }

    protected ViewHolderBuilder subscriptionBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new SubscriptionViewHolder(parent);
        }
    };

    protected void setup() {
        
        //register a builder for each view type
        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        viewHolderFactory.registerViewHolderBuilder(26, subscriptionBuilder);

        setViewHolderFactory(viewHolderFactory);
        setItemTypeCheck(getItemTypeCheck());
    }
    
    /**
     * Returns null; a subclass override is called during construction, before its own fields are
     * initialised.
     */
    protected ItemTypeCheck getItemTypeCheck() {
        return null;
    }
    
}
