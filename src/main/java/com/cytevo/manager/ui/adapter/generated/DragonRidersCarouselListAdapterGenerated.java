/*
 * Prepares a recycler adapter whose only registered row kind, view type 33, is built as a
 * DragonRidersCarouselListViewHolder. Construction runs setup, which registers the builder in a
 * new ViewHolderFactory, sets it on the RecyclerAdapter base and then sets the item-type check
 * from getItemTypeCheck.
 */
package com.cytevo.manager.ui.adapter.generated;

import android.view.ViewGroup;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.ui.adapter.viewholder.DragonRidersCarouselListViewHolder;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderBuilder;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

public abstract class DragonRidersCarouselListAdapterGenerated extends RecyclerAdapter {

    public DragonRidersCarouselListAdapterGenerated() {
        setup();
    }

    private final static String TAG = "DragonRidersCarouselListAdapterGenerated";

    protected LogHelper logHelper = LogHelper.getInstance();

    /**
     * Replaces the logger that subclasses use through logHelper; until then it holds the instance
     * that LogHelper.getInstance() returned at construction.
     */
    public void setLogHelper(LogHelper helper) {
        logHelper = helper;
    }

    protected ViewHolderBuilder dragonRidersCarouselListBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new DragonRidersCarouselListViewHolder(parent);
        }
    };

    protected void setup() {
        
        //register a builder for each view type
        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        viewHolderFactory.registerViewHolderBuilder(33, dragonRidersCarouselListBuilder);

        setViewHolderFactory(viewHolderFactory);
        setItemTypeCheck(getItemTypeCheck());
    }
    
    /**
     * The default yields null; subclasses override it to give the base the check that is installed
     * during construction.
     */
    protected ItemTypeCheck getItemTypeCheck() {
        return null;
    }
    
}
