/*
 * Shared constants: the mod id, which keys the @Mod annotation, the config event subscriber and
 * the logger, along with a display name and a set of named ChatFormatting values.
 */
package com.torralix.tooltipintegration;

import net.minecraft.ChatFormatting;

public class Constants {
    public static final String MODID = "tooltipintegration";
    public static final String MODNAME = "Tooltip Integration";

    public static final ChatFormatting CHAT_FORMAT = ChatFormatting.WHITE;
    public static final ChatFormatting BORDER_FORMAT = ChatFormatting.GOLD;

    public static final ChatFormatting TITLE_FORMAT = ChatFormatting.GRAY;
    public static final ChatFormatting ERROR_FORMAT = ChatFormatting.RED;
    public static final ChatFormatting SUGGEST_COMMAND_FORMAT = ChatFormatting.DARK_PURPLE;
    public static final ChatFormatting RUN_COMMAND_FORMAT = ChatFormatting.DARK_GREEN;
    public static final ChatFormatting OPEN_FILE_FORMAT = ChatFormatting.UNDERLINE;
}
