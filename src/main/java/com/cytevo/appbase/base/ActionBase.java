package com.cytevo.appbase.base;

/**
 * Base of every action posted on the bus by the UI and handled by a manager.
 */
public abstract class ActionBase
{
}
