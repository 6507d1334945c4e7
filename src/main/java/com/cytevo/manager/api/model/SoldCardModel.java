package com.cytevo.manager.api.model;

/**
 * A sold card record. The sold-card actions carry it, but no code of this app version reads or
 * fills it, so it holds no data.
 */
public class SoldCardModel
{
}
