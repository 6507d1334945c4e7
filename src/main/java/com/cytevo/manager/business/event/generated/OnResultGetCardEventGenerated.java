package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.HeaderModel;

import java.util.List;

/**
 * This event gets card object with header object. Carries header - a 'header' object that
 * includes information on what to show in card page header. Carries detailList
 * - this is an Array of 'detail' objects. Carries pricesList - this is an Array of
 * 'prices' objects. Carries inventoryList - this is an Array of 'inventory' objects.
 */
public abstract class OnResultGetCardEventGenerated extends EventBase {

    /**
     * The header is stored as given and may be null; the three lists below are untyped.
     */
    private HeaderModel header;

    public HeaderModel getHeader() {
        return header;
    }

    public void setHeader(HeaderModel value) {
        header = value;

    }

    /**
     * The lists hold plain Object, so readers must cast each element, and a wrong type fails only
     * at the cast.
     */
    private java.util.List<Object> detailList;

    public List<Object> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<Object> value) {
        detailList = value;

    }

    private java.util.List<Object> pricesList;

    public List<Object> getPricesList() {
        return pricesList;
    }

    public void setPricesList(List<Object> value) {
        pricesList = value;

    }

    private java.util.List<Object> inventoryList;

    public List<Object> getInventoryList() {
        return inventoryList;
    }

    public void setInventoryList(List<Object> value) {
        inventoryList = value;

    }

    /**
     * Fields are set in order header, details, prices, inventory; all references are kept without
     * copying.
     */
    public OnResultGetCardEventGenerated(ActionBase actionBase, HeaderModel header,
            java.util.List<Object> detailList, java.util.List<Object> pricesList,
            java.util.List<Object> inventoryList) {
        super(actionBase);

        this.setHeader(header);

        this.setDetailList(detailList);

        this.setPricesList(pricesList);

        this.setInventoryList(inventoryList);

    }
}
