/*
 * Supplies a recycler adapter with one row kind, view type 34, created as a
 * DragonRidersTermsConditionsListViewHolder. setup runs from the constructor: it registers the
 * builder with a fresh ViewHolderFactory, installs that factory on the RecyclerAdapter base and
 * then installs the check returned by getItemTypeCheck.
 */
package com.cytevo.manager.ui.adapter.generated;

import android.view.ViewGroup;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.ui.adapter.viewholder.DragonRidersTermsConditionsListViewHolder;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderBuilder;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

public abstract class DragonRidersTermsConditionsListAdapterGenerated extends RecyclerAdapter {

    public DragonRidersTermsConditionsListAdapterGenerated() {
        // setup is overridable, so a subclass override also runs here, before that subclass's
        // field initializers have executed.
        setup();
    }

    private final static String TAG = "DragonRidersTermsConditionsListAdapterGenerated";

    protected LogHelper logHelper = LogHelper.getInstance();

    public void setLogHelper(LogHelper helper) {
        logHelper = helper;
    }

    protected ViewHolderBuilder dragonRidersTermsConditionsListBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new DragonRidersTermsConditionsListViewHolder(parent);
        }
    };

    protected void setup() {
        
        //register a builder for each view type
        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        viewHolderFactory.registerViewHolderBuilder(34, dragonRidersTermsConditionsListBuilder);

        setViewHolderFactory(viewHolderFactory);
        setItemTypeCheck(getItemTypeCheck());
    }
    
    /**
     * Returns null here; a subclass returns its own ItemTypeCheck to have that one installed
     * instead.
     */
    protected ItemTypeCheck getItemTypeCheck() {
        return null;
    }
    
}
