/*
 * Defines a recycler adapter with two row kinds: view type 31 builds a FilterTypeHeaderViewHolder
 * and 32 a FilterTypeViewHolder. One call to setup in the constructor fills a new
 * ViewHolderFactory with both builders, sets it on the RecyclerAdapter base, and then sets the
 * item-type check returned by getItemTypeCheck.
 */
package com.cytevo.manager.ui.adapter.generated;

import android.view.ViewGroup;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.ui.adapter.viewholder.FilterTypeHeaderViewHolder;
import com.cytevo.manager.ui.adapter.viewholder.FilterTypeViewHolder;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderBuilder;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

public abstract class FilterTypeAdapterGenerated extends RecyclerAdapter {

    public FilterTypeAdapterGenerated() {
        setup();
    }

    private final static String TAG = "FilterTypeAdapterGenerated";

    protected LogHelper logHelper = LogHelper.getInstance();

    /**
     * Swaps the logger that subclasses use through logHelper; until then it holds what
     * LogHelper.getInstance() returned at construction.
     */
    public void setLogHelper(LogHelper helper) {
        logHelper = helper;
    }

    protected ViewHolderBuilder filterTypeHeaderBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new FilterTypeHeaderViewHolder(parent);
        }
    };

    protected ViewHolderBuilder filterTypeBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new FilterTypeViewHolder(parent);
        }
    };

    protected void setup() {
        
        //register a builder for each view type
        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        viewHolderFactory.registerViewHolderBuilder(31, filterTypeHeaderBuilder);
        viewHolderFactory.registerViewHolderBuilder(32, filterTypeBuilder);

        setViewHolderFactory(viewHolderFactory);
        // getItemTypeCheck is invoked from the constructor, so an override sees subclass fields
        // still at their default values.
        setItemTypeCheck(getItemTypeCheck());
    }
    
    protected ItemTypeCheck getItemTypeCheck() {
        return null;
    }
    
}
