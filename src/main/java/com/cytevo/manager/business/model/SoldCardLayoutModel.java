package com.cytevo.manager.business.model;

/**
 * One row of the sold-cards list, carried by OnResultGetSoldListEvent.
 */
public class SoldCardLayoutModel
{
}
