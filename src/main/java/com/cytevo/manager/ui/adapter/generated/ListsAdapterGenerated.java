/*
 * Sets up a recycler adapter whose only row kind, view type 1, is built as a ListViewHolder. The
 * constructor's call to setup registers that builder in a new ViewHolderFactory and installs the
 * factory and the check from getItemTypeCheck on the RecyclerAdapter base.
 */
package com.cytevo.manager.ui.adapter.generated;

import android.view.ViewGroup;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.ui.adapter.viewholder.ListViewHolder;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderBuilder;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

public abstract class ListsAdapterGenerated extends RecyclerAdapter {

    public ListsAdapterGenerated() {
        setup();
    }

    private final static String TAG = "ListsAdapterGenerated";

    protected LogHelper logHelper = LogHelper.getInstance();

    public void setLogHelper(LogHelper helper) {
        logHelper = helper;
    }

    protected ViewHolderBuilder listBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new ListViewHolder(parent);
        }
    };

    protected void setup() {
        
        //register a builder for each view type
        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        viewHolderFactory.registerViewHolderBuilder(1, listBuilder);

        setViewHolderFactory(viewHolderFactory);
        // An override of getItemTypeCheck runs here, inside the constructor, before subclass
        // fields are initialised; by default null is passed.
        setItemTypeCheck(getItemTypeCheck());
    }
    
    protected ItemTypeCheck getItemTypeCheck() {
        return null;
    }
    
}
