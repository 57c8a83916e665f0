/*
 * Declares a static tooltip helper returning a new empty list. Being static, it is not inherited,
 * so an implementer's getTooltip is a separate method.
 */
package com.gardevia.iconic.itemInterface;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public interface ItemTooltips {

    static List<class_2561> getTooltip(class_1799 stack, class_1657 player, class_1836 context) {
        return Lists.newArrayList();
    }

}
