/*
 * Sets up a recycler adapter with a single row kind, in which view type 14 is built as a
 * DeckListViewHolder. The constructor calls setup, which wires a fresh ViewHolderFactory and the
 * item-type check from getItemTypeCheck into the RecyclerAdapter base, so both are in place before
 * the object is returned.
 */
package com.cytevo.manager.ui.adapter.generated;

import android.view.ViewGroup;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.ui.adapter.viewholder.DeckListViewHolder;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderBuilder;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

public abstract class DeckListAdapterGenerated extends RecyclerAdapter {

    public DeckListAdapterGenerated() {
        setup();
    }

    private final static String TAG = "DeckListAdapterGenerated";

    protected LogHelper logHelper = LogHelper.getInstance();

    public void setLogHelper(LogHelper helper) {
        logHelper = helper;
    }

    protected ViewHolderBuilder deckListBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new DeckListViewHolder(parent);
        }
    };

    protected void setup() {
        
        //register a builder for each view type
        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        // The builder is read from the field during construction, so assigning another object to
        // deckListBuilder afterwards does not change this registration.
        viewHolderFactory.registerViewHolderBuilder(14, deckListBuilder);

        setViewHolderFactory(viewHolderFactory);
        setItemTypeCheck(getItemTypeCheck());
    }
    
    protected ItemTypeCheck getItemTypeCheck() {
        return null;
    }
    
}
