package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.ProductModel;

import java.util.List;

/**
 * Raises when a dragon rider rewards list info is retrieved Carries
 * rewardArr - The array with all the product rewards Carries errorMsg - If an
 * error occurred, this param will hold the description.
 */
public abstract class OnResultGetDragonRiderRewardsEventGenerated extends EventBase {

    /**
     * The rewards list is stored by reference; it may be empty or null when errorMsg is set.
     */
    private java.util.List<ProductModel> rewardArr;

    public List<ProductModel> getRewardArr() {
        return rewardArr;
    }

    public void setRewardArr(List<ProductModel> value) {
        rewardArr = value;

    }

    /**
     * Stored unchanged, including null; readers decide from this value whether the call failed.
     */
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String value) {
        errorMsg = value;

    }

    /**
     * Both values are set through the setters, list first and message second.
     */
    public OnResultGetDragonRiderRewardsEventGenerated(ActionBase actionBase,
            java.util.List<ProductModel> rewardArr, String errorMsg) {
        super(actionBase);

        this.setRewardArr(rewardArr);

        this.setErrorMsg(errorMsg);

    }
}
