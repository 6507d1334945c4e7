/*
 * Sets a recycler adapter up with two row kinds: view type 15 creates an ExpansionViewHolder and
 * 16 a BlockViewHolder. The constructor calls setup, which registers both builders in one new
 * ViewHolderFactory, gives it to the RecyclerAdapter base and then gives the base the check from
 * getItemTypeCheck.
 */
package com.cytevo.manager.ui.adapter.generated;

import android.view.ViewGroup;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.ui.adapter.viewholder.BlockViewHolder;
import com.cytevo.manager.ui.adapter.viewholder.ExpansionViewHolder;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderBuilder;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

public abstract class ExpansionAdapterGenerated extends RecyclerAdapter {

    public ExpansionAdapterGenerated() {
        setup();
    }

    private final static String TAG = "ExpansionAdapterGenerated";

    protected LogHelper logHelper = LogHelper.getInstance();

    public void setLogHelper(LogHelper helper) {
        logHelper = helper;
    }

    /**
     * Protected and not final, but setup reads it during construction, so a later reassignment
     * does not reach the factory.
     */
    protected ViewHolderBuilder expansionBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new ExpansionViewHolder(parent);
        }
    };

    protected ViewHolderBuilder blockBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new BlockViewHolder(parent);
        }
    };

    protected void setup() {
        
        //register a builder for each view type
        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        viewHolderFactory.registerViewHolderBuilder(15, expansionBuilder);
        viewHolderFactory.registerViewHolderBuilder(16, blockBuilder);

        setViewHolderFactory(viewHolderFactory);
        // Passes null unless getItemTypeCheck is overridden; the override runs while the subclass
        // is still being constructed.
        setItemTypeCheck(getItemTypeCheck());
    }
    
    protected ItemTypeCheck getItemTypeCheck() {
        return null;
    }
    
}
