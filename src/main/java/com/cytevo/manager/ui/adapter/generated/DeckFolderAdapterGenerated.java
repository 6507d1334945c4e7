/*
 * Gives a recycler adapter two row kinds: view type 12 is built as a DeckCardListViewHolder and 13
 * as a DeckCardGridViewHolder. Construction calls setup once, which registers both builders in a
 * new ViewHolderFactory, installs that factory on the RecyclerAdapter base and then installs
 * whatever getItemTypeCheck returns.
 */
package com.cytevo.manager.ui.adapter.generated;

import android.view.ViewGroup;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.ui.adapter.viewholder.DeckCardGridViewHolder;
import com.cytevo.manager.ui.adapter.viewholder.DeckCardListViewHolder;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderBuilder;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

public abstract class DeckFolderAdapterGenerated extends RecyclerAdapter {

    public DeckFolderAdapterGenerated() {
        // Runs after this class's field initializers, so both builder fields are non-null here,
        // but before any subclass field initializer has run.
        setup();
    }

    private final static String TAG = "DeckFolderAdapterGenerated";

    protected LogHelper logHelper = LogHelper.getInstance();

    public void setLogHelper(LogHelper helper) {
        logHelper = helper;
    }

    protected ViewHolderBuilder deckCardListBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new DeckCardListViewHolder(parent);
        }
    };

    protected ViewHolderBuilder deckCardGridBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new DeckCardGridViewHolder(parent);
        }
    };

    protected void setup() {
        
        //register a builder for each view type
        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        viewHolderFactory.registerViewHolderBuilder(12, deckCardListBuilder);
        viewHolderFactory.registerViewHolderBuilder(13, deckCardGridBuilder);

        setViewHolderFactory(viewHolderFactory);
        // An override of getItemTypeCheck runs inside the constructor, so it must not rely on
        // subclass fields; without an override null is passed.
        setItemTypeCheck(getItemTypeCheck());
    }
    
    protected ItemTypeCheck getItemTypeCheck() {
        return null;
    }
    
}
