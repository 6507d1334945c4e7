/*
 * Adds no inputs to ActionBase; a concrete subclass supplies all behaviour.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetListsCountsActionGenerated extends ActionBase {

}
