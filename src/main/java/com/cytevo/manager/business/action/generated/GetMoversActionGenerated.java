/*
 * Holds nine filter and sort inputs for an abstract ActionBase subclass: three text filters, an
 * int display price, a sort key, two boolean switches, an int price change and a float percentage
 * change. The constructor copies every argument into its field through the matching public setter,
 * in declaration order, and each setter stores its value as given with no null, range or
 * consistency check. The concrete subclass reads them back through the getters, and since the
 * setters stay public, any field can be replaced after construction.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetMoversActionGenerated extends ActionBase {

    private String format;
    private String type;
    private String timeFrame;
    /**
     * An int, so the value is a whole number; whatever units or scale it carries are decided by
     * the code that reads it.
     */
    private int displayPrice;
    private String orderBy;
    private boolean myCollection;
    private int priceChange;
    /**
     * Held as float, so a value such as 0.1f is stored as the nearest binary float, not exactly
     * one tenth.
     */
    private float percentageChange;
    private boolean includeReservedList;

    /**
     * format, type and timeFrame are three adjacent Strings and orderBy is a fourth, so any
     * reordering among them compiles unnoticed; likewise the two booleans, and an int priceChange
     * passed where the float is expected widens silently.
     */
    public GetMoversActionGenerated(String format, String type, String timeFrame, int displayPrice, String orderBy, boolean myCollection, int priceChange, float percentageChange, boolean includeReservedList) {
        setFormat(format);
        setType(type);
        setTimeFrame(timeFrame);
        setDisplayPrice(displayPrice);
        setOrderBy(orderBy);
        setMyCollection(myCollection);
        setPriceChange(priceChange);
        setPercentageChange(percentageChange);
        setIncludeReservedList(includeReservedList);
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTimeFrame() {
        return timeFrame;
    }

    public void setTimeFrame(String timeFrame) {
        this.timeFrame = timeFrame;
    }

    public int getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(int displayPrice) {
        this.displayPrice = displayPrice;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public boolean getMyCollection() {
        return myCollection;
    }

    public void setMyCollection(boolean myCollection) {
        this.myCollection = myCollection;
    }

    public int getPriceChange() {
        return priceChange;
    }

    public void setPriceChange(int priceChange) {
        this.priceChange = priceChange;
    }

    public float getPercentageChange() {
        return percentageChange;
    }

    public void setPercentageChange(float percentageChange) {
        this.percentageChange = percentageChange;
    }

    public boolean getIncludeReservedList() {
        return includeReservedList;
    }

    public void setIncludeReservedList(boolean includeReservedList) {
        this.includeReservedList = includeReservedList;
    }

}
