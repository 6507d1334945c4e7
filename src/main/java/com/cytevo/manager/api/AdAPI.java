package com.cytevo.manager.api;

import com.cytevo.manager.api.generated.AdAPIGenerated;

/**
 * Client of the ads file host: reads an ad group's config.json (all logic in AdAPIGenerated).
 */
public class AdAPI extends AdAPIGenerated
{
}
