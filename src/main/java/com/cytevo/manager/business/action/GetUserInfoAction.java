/*
 * Has only an empty no-argument constructor, which leaves construction to the generated base.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetUserInfoActionGenerated;

public class GetUserInfoAction extends GetUserInfoActionGenerated {

    public GetUserInfoAction() {
    }
}
