/*
 * Gives a recycler adapter two row kinds: view type 13 builds a SettingsTextWithIconViewHolder and
 * 14 a SettingsTextViewHolder. The constructor calls setup, which puts both builders into a new
 * ViewHolderFactory, installs it on the RecyclerAdapter base and then installs the result of
 * getItemTypeCheck.
 */
package com.cytevo.manager.ui.adapter.generated;

import android.view.ViewGroup;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.ui.adapter.viewholder.SettingsTextViewHolder;
import com.cytevo.manager.ui.adapter.viewholder.SettingsTextWithIconViewHolder;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderBuilder;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

public abstract class SettingsAdapterGenerated extends RecyclerAdapter {

    public SettingsAdapterGenerated() {
        setup();
    }

    private final static String TAG = "SettingsAdapterGenerated";

    protected LogHelper logHelper = LogHelper.getInstance();

    public void setLogHelper(LogHelper helper) {
        logHelper = helper;
    }

    protected ViewHolderBuilder settingsTextWithIconBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new SettingsTextWithIconViewHolder(parent);
        }
    };

    protected ViewHolderBuilder settingsTextBuilder = new ViewHolderBuilder() {
        @SuppressWarnings("unchecked")
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new SettingsTextViewHolder(parent);
        }
    };

    protected void setup() {
        
        //register a builder for each view type
        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        // The same ids are registered by other adapters, but each adapter creates and installs its
        // own ViewHolderFactory, so these registrations live in a factory separate from theirs.
        viewHolderFactory.registerViewHolderBuilder(13, settingsTextWithIconBuilder);
        viewHolderFactory.registerViewHolderBuilder(14, settingsTextBuilder);

        setViewHolderFactory(viewHolderFactory);
        // Null is passed unless getItemTypeCheck is overridden, and that override runs before
        // subclass fields are set.
        setItemTypeCheck(getItemTypeCheck());
    }
    
    protected ItemTypeCheck getItemTypeCheck() {
        return null;
    }
    
}
