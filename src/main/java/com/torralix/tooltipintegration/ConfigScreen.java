/*
 * Builds an options screen for the four client tooltip settings, with one label and one true/false
 * cycle button per setting plus a single button at the bottom. The constructor copies the baked
 * values from ConfigHandler into local fields. Each cycle button's callback only updates its local
 * field, so nothing is stored while the screen is open. m_7379_, which the bottom button calls,
 * passes all four local values to ConfigHandler.assignAndSaveClientConfig and then returns to the
 * screen that opened this one.
 */
package com.torralix.tooltipintegration;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {

    /**
     * Display text for the two cycle-button states: green for true, red for false.
     */
    private static final Component OPTION_TRUE = Component.m_237113_("true").m_130940_(ChatFormatting.GREEN);
    private static final Component OPTION_FALSE = Component.m_237113_("false").m_130940_(ChatFormatting.RED);
    /**
     * Order the cycle buttons step through: true first, then false.
     */
    private static final List<Boolean> BOOLEAN_OPTIONS = ImmutableList.of(true, false);
    /**
     * Screen that m_7379_ switches back to.
     */
    private final Screen lastScreen;
    /**
     * Working copies of the settings. The buttons change them, and they are written out only in
     * m_7379_.
     */
    private boolean showVillagerProfession;
    private boolean requireShiftForProfession;
    private boolean hideEntityHealthFromTooltip;
    private boolean localizeAllProfessions;

    public ConfigScreen(Screen last) {
        super(Component.m_237113_("Tooltip Integration Options"));
        lastScreen = last;
        this.showVillagerProfession = ConfigHandler.showVillagerProfession;
        this.requireShiftForProfession = ConfigHandler.requireShiftForProfession;
        this.hideEntityHealthFromTooltip = ConfigHandler.hideEntityHealthFromTooltip;
        this.localizeAllProfessions = ConfigHandler.localizeAllProfessions;
    }

    /**
     * Builds a cycle button over BOOLEAN_OPTIONS that shows each value as OPTION_TRUE or
     * OPTION_FALSE and starts on the given value.
     */
    public static CycleButton.Builder<Boolean> onOffBuilder(Boolean value) {
        return new CycleButton.Builder<Boolean>(option -> option ? OPTION_TRUE : OPTION_FALSE).m_232502_(BOOLEAN_OPTIONS).m_168948_(value).m_168929_();
    }

    @Override
    protected void m_7856_() {
        // Rows start at one eighth of f_96544_ plus 5. Labels take the 150 pixels left of iMidX,
        // and buttons are half that width, starting 15 pixels right of iMidX. For example, with
        // f_96543_ 400 and f_96544_ 240, iMidX is 200 and iStartY is 35, so labels span x 50 to
        // 200 and buttons span x 215 to 290.
        int iMidX = this.f_96543_ / 2;
        int iStartY = this.f_96544_ / 8;
        iStartY += 5;
        int iWidthControl = 150;
        int iWidthCtlHalf = iWidthControl / 2;
        int iEndOffsetX = 15;
        int iHeightStd = 20;
        int iGapY = 5;

        // Each row pairs a label, whose tooltip shows the config key, with a cycle button at the
        // same y. Row n sits at iStartY + n * 25 (height 20 plus gap 5), which gives rows at 35,
        // 60, 85 and 110 in the example above.
        StringWidget professionLabel = new StringWidget(iMidX - iWidthControl, iStartY, iWidthControl, iHeightStd, Component.m_237113_("Enable profession display"), this.f_96547_).m_267769_();
        professionLabel.m_257544_(Tooltip.m_257550_(Component.m_237113_("showVillagerProfession")));
        this.m_142416_(professionLabel);
        // The callback only stores the chosen value locally; saving waits for m_7379_.
        this.m_142416_(
                onOffBuilder(this.showVillagerProfession)
                        .m_168936_(iMidX + iEndOffsetX, iStartY, iWidthCtlHalf, iHeightStd,
                                Component.m_237119_(), (pButton, pValue) ->
                            this.showVillagerProfession = pValue)
        );
        StringWidget shiftLabel = new StringWidget(iMidX - iWidthControl, iStartY + iHeightStd + iGapY, iWidthControl, iHeightStd, Component.m_237113_("Require shift for profession"), this.f_96547_).m_267769_();
        shiftLabel.m_257544_(Tooltip.m_257550_(Component.m_237113_("requireShiftForProfession")));
        this.m_142416_(shiftLabel);
        this.m_142416_(
                onOffBuilder(this.requireShiftForProfession)
                        .m_168936_(iMidX + iEndOffsetX, iStartY + iHeightStd + iGapY, iWidthCtlHalf, iHeightStd,
                                Component.m_237119_(), (pButton, pValue) ->
                                        this.requireShiftForProfession = pValue)
        );
        StringWidget healthLabel = new StringWidget(iMidX - iWidthControl, iStartY + (iHeightStd + iGapY) * 2, iWidthControl, iHeightStd, Component.m_237113_("Hide entity health"), this.f_96547_).m_267769_();
        healthLabel.m_257544_(Tooltip.m_257550_(Component.m_237113_("hideEntityHealthFromTooltip")));
        this.m_142416_(healthLabel);

        this.m_142416_(
                onOffBuilder(this.hideEntityHealthFromTooltip)
                        .m_168936_(iMidX + iEndOffsetX, iStartY + (iHeightStd + iGapY) * 2, iWidthCtlHalf, iHeightStd,
                                Component.m_237119_(), (pButton, pValue) ->
                                        this.hideEntityHealthFromTooltip = pValue)
        );
        StringWidget localizeLabel = new StringWidget(iMidX - iWidthControl, iStartY + (iHeightStd + iGapY) * 3, iWidthControl, iHeightStd, Component.m_237113_("Localize all professions"), this.f_96547_).m_267769_();
        localizeLabel.m_257544_(Tooltip.m_257550_(Component.m_237113_("localizeAllProfessions")));
        this.m_142416_(localizeLabel);

        this.m_142416_(
                onOffBuilder(this.localizeAllProfessions)
                        .m_168936_(iMidX + iEndOffsetX, iStartY + (iHeightStd + iGapY) * 3, iWidthCtlHalf, iHeightStd,
                                Component.m_237119_(), (pButton, pValue) ->
                                        this.localizeAllProfessions = pValue)
        );


        // Horizontally centred bottom button placed 27 pixels above f_96544_. With f_96543_ 400
        // its x is (400 - 75) / 2 = 162 after integer division. Pressing it runs m_7379_, which
        // saves and leaves the screen.
        int iButtonWidth = 75;
        this.m_142416_(
                Button.m_253074_(CommonComponents.f_130655_, (button) ->
                        this.m_7379_()).m_252987_((f_96543_ - iButtonWidth) / 2, this.f_96544_ - 27, iButtonWidth, iHeightStd)
                .m_253136_()
        );

    }

    /**
     * Sends all four working values through assignAndSaveClientConfig, which saves and re-bakes.
     * Only then does it hand lastScreen to f_96541_.
     */
    @Override
    public void m_7379_() {
        ConfigHandler.assignAndSaveClientConfig(this.showVillagerProfession, this.requireShiftForProfession, this.hideEntityHealthFromTooltip, this.localizeAllProfessions);
        this.f_96541_.m_91152_(lastScreen);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // The order sets what is painted over what: m_280273_ first, then super's drawing of the
        // added widgets, then f_96539_ centred at half of f_96543_ and y 20.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, -1);
    }
}
