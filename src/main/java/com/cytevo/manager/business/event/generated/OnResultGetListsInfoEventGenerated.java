/*
 * Abstract event that carries the user's lists as ListsModel entries; the action goes to EventBase
 * and the list sits in one field shared by the getter and setter.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.ListsModel;

import java.util.List;

/**
 * This event carries the user's lists Carries listsData - the lists models
 */
public abstract class OnResultGetListsInfoEventGenerated extends EventBase {

    private java.util.List<ListsModel> listsData;

    public List<ListsModel> getListsData() {
        return listsData;
    }

    public void setListsData(List<ListsModel> value) {
        listsData = value;

    }

    public OnResultGetListsInfoEventGenerated(ActionBase actionBase, java.util.List<ListsModel> listsData) {
        super(actionBase);

        // A null or empty list is stored unchanged.
        this.setListsData(listsData);

    }
}
