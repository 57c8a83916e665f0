/*
 * Hooks the mod into client start-up: onInitializeClient gets the ResourceManagerHelper for
 * resource type class_3264.field_14188 and registers three reload listeners on it, IconHandler,
 * which gathers icon texture names, then InfoTooltipHandler and InfoDescriptionHandler, so each
 * re-reads its resources whenever those resources reload.
 */
package com.gardevia.iconic;

import com.gardevia.iconic.resourceLoaders.IconHandler;
import com.gardevia.iconic.resourceLoaders.InfoDescriptionHandler;
import com.gardevia.iconic.resourceLoaders.InfoTooltipHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_3264;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Iconic implements ClientModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("iconic");

    @Override
    public void onInitializeClient() {
        ResourceManagerHelper resources = ResourceManagerHelper.get(class_3264.field_14188);
        resources.registerReloadListener(new IconHandler());
        resources.registerReloadListener(new InfoTooltipHandler());
        resources.registerReloadListener(new InfoDescriptionHandler());
    }
}
