package com.cytevo.appbase.eventbus.action;

import com.cytevo.appbase.base.ActionBase;

/**
 * Posted once at start-up; every manager initializes itself when it receives it.
 */
public class InitializeAction extends ActionBase
{
}
