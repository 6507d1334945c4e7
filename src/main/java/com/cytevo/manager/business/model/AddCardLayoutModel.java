package com.cytevo.manager.business.model;

/**
 * Layout data of the add-card screen, carried by OnResultGetAddCardEvent.
 */
public class AddCardLayoutModel
{
}
