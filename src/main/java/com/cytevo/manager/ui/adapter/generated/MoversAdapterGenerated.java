/*
 * Prepares a recycler adapter with one row kind: view type 0 is built as a MoverViewHolder. The
 * constructor runs setup, which registers that builder in a fresh ViewHolderFactory and then sets
 * the factory and the check from getItemTypeCheck on the RecyclerAdapter base.
 */
package com.cytevo.manager.ui.adapter.generated;

import android.view.ViewGroup;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.ui.adapter.viewholder.MoverViewHolder;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderBuilder;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

public abstract class MoversAdapterGenerated extends RecyclerAdapter {

    public MoversAdapterGenerated() {
        setup();
    }

    private final static String TAG = "MoversAdapterGenerated";

    protected LogHelper logHelper = LogHelper.getInstance();

    public void setLogHelper(LogHelper helper) {
        logHelper = helper;
    }

    /**
     * setup reads this field during construction, so assigning another builder later does not
     * alter the registered one.
     */
    protected ViewHolderBuilder moverBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new MoverViewHolder(parent);
        }
    };

    protected void setup() {
        
        //register a builder for each view type
        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        viewHolderFactory.registerViewHolderBuilder(0, moverBuilder);

        setViewHolderFactory(viewHolderFactory);
        setItemTypeCheck(getItemTypeCheck());
    }
    
    protected ItemTypeCheck getItemTypeCheck() {
        // Returns null; override it to supply a check.
        return null;
    }
    
}
