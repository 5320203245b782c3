/*
 * Builds the viewer window's menu bar and keeps it in step with the AppConfig held by the
 * ViewerFrame. The constructor creates every menu, submenu and item, registers this one object as
 * the ActionListener of all items, and puts exclusive choices into ButtonGroups. It then ticks
 * items from the stored settings. actionPerformed finds the clicked item by reference, writes the
 * matching setting into the config, calls the viewer to apply it, and saves the config. Public
 * setters let other code enable or disable items as its state changes, and syncColorSettings can
 * fire a menu click itself to move off a color mode that is no longer offered.
 */
package files;

import com.tornebex.smartcontrol.viewer.application.AppConfig;
import com.tornebex.smartcontrol.viewer.application.ViewerFrame;
import com.tornebex.smartcontrol.viewer.tools.KeyCommands;

import app.assets.AboutDialog;

import app.locale.Translator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

/**
 * The main menu bar is displayed at the top of the main ViewerFrame and
 * contains the menu items for changing the color mode, selecting the phone
 * model and for other miscellaneous options.
 * Most of the menu items use a checkbox or radiobutton to indicate
 * the selection, so the menu bar has to be synchronized with the configuration
 * data from AppConfig. In addition, if an option has been changed by a menu
 * item, the current configuration has to be stored.
 */
public final class MainMenuBar implements ActionListener {
    /**
     * Owning frame. It supplies the AppConfig, the monitor and every action the menu triggers. It
     * must already hold a config when the constructor runs, because the display language and all
     * initial selections are read from it there.
     */
    private ViewerFrame viewer;
    /**
     * The Swing bar handed out by getMenuBar. This class wraps it rather than extending it, so
     * callers must place the returned bar themselves.
     */
    private JMenuBar menuBar;
    /**
     * Looks up localized labels for the display language, which is read once in the constructor.
     * Labels are set only at construction and are not refreshed afterwards.
     */
    private Translator messages;
    /**
     * Unlike the other menus, the three platform submenus are kept as fields so that
     * setPhoneMenuEnabled can disable each one as a whole instead of every phone item in it.
     */
    private JMenu symbianMenu;
    private JMenu windowsMobileMenu;
    private JMenu blackBerryMenu;

    // Phone selection
    private JRadioButtonMenuItem noPhoneItem;
    /**
     * Shares one ButtonGroup with no-phone and with every phone-model item below, so picking any
     * model clears the autodetect tick and the reverse.
     */
    private JRadioButtonMenuItem autodetectItem;

    /**
     * Symbian models. Each item is tied to one fully qualified phone class string twice: in the
     * constructor to restore the tick, and in actionPerformed to select the phone. Both places
     * must be edited together when a model is added or renamed.
     */
    private JRadioButtonMenuItem nokia6110Item;
    private JRadioButtonMenuItem nokia6120Item;
    private JRadioButtonMenuItem nokia6124Item;
    private JRadioButtonMenuItem nokia6220Item;
    private JRadioButtonMenuItem nokiaE50Item;
    private JRadioButtonMenuItem nokiaE51Item;
    private JRadioButtonMenuItem nokiaE52Item;
    private JRadioButtonMenuItem nokiaE60Item;
    private JRadioButtonMenuItem nokiaE61Item;
    private JRadioButtonMenuItem nokiaE61iItem;
    private JRadioButtonMenuItem nokiaE65Item;
    private JRadioButtonMenuItem nokiaE66Item;
    private JRadioButtonMenuItem nokiaE71Item;
    private JRadioButtonMenuItem nokiaE75Item;
    private JRadioButtonMenuItem nokiaE90Item;
    private JRadioButtonMenuItem nokiaN73Item;
    private JRadioButtonMenuItem nokiaN78Item;
    private JRadioButtonMenuItem nokiaN79Item;
    private JRadioButtonMenuItem nokiaN80Item;
    private JRadioButtonMenuItem nokiaN81Item;
    private JRadioButtonMenuItem nokiaN82Item;
    private JRadioButtonMenuItem nokiaN95Item;
    private JRadioButtonMenuItem nokiaN95_8GBItem;
    private JRadioButtonMenuItem nokiaN96Item;

    /**
     * Windows Mobile models, including the Palm and Samsung entries. All are shown in
     * windowsMobileMenu and belong to the shared phone group.
     */
    private JRadioButtonMenuItem htcArtemisItem;
    private JRadioButtonMenuItem htcHermesItem;
    private JRadioButtonMenuItem htcUniversalItem;
    private JRadioButtonMenuItem htcWizardItem;
    private JRadioButtonMenuItem htcTouchItem;
    private JRadioButtonMenuItem htcTouchDiamondItem;
    private JRadioButtonMenuItem palmTreo750Item;
    private JRadioButtonMenuItem palmTreoProItem;
    private JRadioButtonMenuItem htcTytnIIItem;
    private JRadioButtonMenuItem samsungOmniaItem;

    /**
     * Sits in the Windows Mobile submenu between separators. Its class string has the SP_ prefix,
     * while its neighbours use PPC_.
     */
    private JRadioButtonMenuItem htcS310Item;

    private JRadioButtonMenuItem blackBerryPearlItem;
    private JRadioButtonMenuItem blackBerryCurveItem;
    private JRadioButtonMenuItem blackBerryBoldItem;

    /**
     * Option checkboxes. Each mirrors one boolean in AppConfig, and on every click the handler
     * writes isSelected back to the config.
     */
    private JCheckBoxMenuItem showBoundariesItem;
    private JCheckBoxMenuItem highlightKeysItem;
    private JCheckBoxMenuItem keyboardInputItem;

    /**
     * Capture actions. Their enabled states are changed from outside through setRecording and
     * setCaptureEnabled, and the stop item starts disabled.
     */
    private JMenuItem screenshotItem;
    private JMenuItem videoStartItem;
    private JMenuItem videoStopItem;

    /**
     * View toggles. setPhoneMenuEnabled switches infoComponentsItem, but it never disables
     * alwaysOnTopItem.
     */
    private JCheckBoxMenuItem alwaysOnTopItem;
    private JCheckBoxMenuItem infoComponentsItem;
    /**
     * Zoom choices stand for the integer percentages 50 to 200 in steps of 25. A stored zoom
     * factor outside these seven values leaves none of them ticked.
     */
    private JRadioButtonMenuItem zoom50Item;
    private JRadioButtonMenuItem zoom75Item;
    private JRadioButtonMenuItem zoom100Item;
    private JRadioButtonMenuItem zoom125Item;
    private JRadioButtonMenuItem zoom150Item;
    private JRadioButtonMenuItem zoom175Item;
    private JRadioButtonMenuItem zoom200Item;
    /**
     * A plain item with no checked state. Apart from the click handler, only setPhoneMenuEnabled
     * touches it.
     */
    private JMenuItem fullscreenItem;

    /**
     * Opens SetupDialog. After this action, and only this one, actionPerformed skips saving the
     * config.
     */
    private JMenuItem setupItem;

    /**
     * Color mode choices, from the two greyscale modes up to 24-bit color. There is no item for
     * 32-bit color, although syncColorSettings takes a flag for it.
     */
    private JRadioButtonMenuItem greyscale4Item;
    private JRadioButtonMenuItem greyscale8Item;
    private JRadioButtonMenuItem color8Item;
    private JRadioButtonMenuItem color12Item;
    private JRadioButtonMenuItem color16Item;
    private JRadioButtonMenuItem color24Item;

    /**
     * Checkbox placed in the color mode submenu. syncColorSettings also clears its config value
     * when told the option is unavailable.
     */
    private JCheckBoxMenuItem reduceResolutionItem;

    /**
     * Update-rate choices, stored through setMaxFbuPerSecond as 2, 6 and 50. Any other stored rate
     * leaves this group with nothing ticked.
     */
    private JRadioButtonMenuItem fewUpdatesItem;
    private JRadioButtonMenuItem mediumUpdatesItem;
    private JRadioButtonMenuItem unlimitedUpdatesItem;

    private JMenuItem aboutItem;
    private JMenuItem checkUpdatesItem;

    /**
     * Debug items. They are always created and wired, but their menu is attached to the bar only
     * when the viewer reports touch support.
     */
    private JMenuItem sendScancodeItem;
    private JMenuItem sendScancodeRangeItem;
    private JMenuItem sendKeycodeItem;
    private JMenuItem sendKeycodeRangeItem;
    private JCheckBoxMenuItem logDataItem;

    /**
     * Builds the whole menu tree first and applies the stored configuration afterwards. The order
     * matters: items must exist before setSelected is called, and the ButtonGroups must already be
     * filled so that each later setSelected in a group clears the previous choice.
     */
    public MainMenuBar(ViewerFrame viewer) {
        this.viewer = viewer;
        // The Translator must exist before any menu is created, because most labels go through it.
        messages = new Translator(viewer.getConfig().getDisplayLanguage());

        // create menu bar object
        menuBar = new JMenuBar();
        // Fixed RGB background set on the bar itself.
        menuBar.setBackground(new Color(0xFF9900));

        // create menus
        JMenu phoneMenu = new JMenu(messages.translate("MENU_PHONE"));
        // The platform submenu titles are literal and are not translated, and neither are the Zoom
        // and DEBUG titles below.
        symbianMenu = new JMenu("Symbian");
        windowsMobileMenu = new JMenu("Windows Mobile");
        blackBerryMenu = new JMenu("BlackBerry");
        JMenu optionsMenu = new JMenu(messages.translate("MENU_OPTIONS"));
        JMenu captureMenu = new JMenu(messages.translate("MENU_CAPTURE"));
        JMenu viewMenu = new JMenu(messages.translate("MENU_VIEW"));
        JMenu helpMenu = new JMenu(messages.translate("MENU_HELP"));
        JMenu debugMenu = new JMenu("DEBUG");
        // sub-menus of the other menus
        JMenu zoomMenu = new JMenu("Zoom");
        // Both submenus sit in the options menu. maxUpdatesMenu holds the update-rate group
        // declared further down.
        JMenu colorModeMenu = new JMenu(messages.translate("MENU_COLORMODE"));
        JMenu maxUpdatesMenu = new JMenu(messages.translate("MENU_MAXUPDATES"));

        // add menus to menu bar in the right order
        menuBar.add(phoneMenu);
        menuBar.add(optionsMenu);
        menuBar.add(captureMenu);
        menuBar.add(viewMenu);
        menuBar.add(helpMenu);
        if (viewer.isTouchEnabled())
            menuBar.add(debugMenu);

        // add submenus to the VIEW menu instance
        viewMenu.add(zoomMenu);

        // add submenus to the OPTIONS menu instance
        optionsMenu.add(colorModeMenu);
        // These two submenus are added before any options checkbox, so they stay at the top of the
        // options menu.
        optionsMenu.add(maxUpdatesMenu);

        // This separator sits below the two submenus. Options items added later land beneath it.
        optionsMenu.addSeparator();

        // create button groups to store radio buttons
        ButtonGroup phoneButtons = new ButtonGroup();
        // One group per exclusive choice: zoom, color mode and update rate. The reduceResolution
        // checkbox stays outside every group.
        ButtonGroup zoomButtons = new ButtonGroup();
        ButtonGroup colorModeButtons = new ButtonGroup();
        ButtonGroup updateGroup = new ButtonGroup();

        // create radiobuttons from the menu items, add to the menu instances
        // and add them to their corresponding button groups

        // elements of phone menu
        noPhoneItem = new JRadioButtonMenuItem(messages.translate("MENU_PHONE_NOPHONE"));
        // Every item uses this same listener. actionPerformed tells items apart by object
        // identity, which is why each item is also stored in a field.
        noPhoneItem.addActionListener(this);
        phoneMenu.add(noPhoneItem);
        // Adding an item to the group is a separate step from adding it to the menu. An item left
        // out of phoneButtons could stay ticked alongside another phone.
        phoneButtons.add(noPhoneItem);

        // Autodetect is a radio item in the same group as the models, not a checkbox, so it cannot
        // be on together with a manual model tick.
        autodetectItem = new JRadioButtonMenuItem(messages.translate("MENU_PHONE_AUTODETECT"));
        autodetectItem.addActionListener(this);
        phoneMenu.add(autodetectItem);
        phoneButtons.add(autodetectItem);

        // The separator divides the two generic choices from the three platform submenus.
        phoneMenu.addSeparator();
        phoneMenu.add(symbianMenu);
        phoneMenu.add(windowsMobileMenu);
        phoneMenu.add(blackBerryMenu);

        // elements of the Symbian menu
        nokia6110Item = new JRadioButtonMenuItem("Nokia 6110 Navigator");
        nokia6110Item.addActionListener(this);
        symbianMenu.add(nokia6110Item);
        phoneButtons.add(nokia6110Item);

        // The menu lists the 6124 before the 6120. This only affects display, because the handler
        // matches items by reference.
        nokia6124Item = new JRadioButtonMenuItem("Nokia 6124 Classic");
        nokia6124Item.addActionListener(this);
        symbianMenu.add(nokia6124Item);
        phoneButtons.add(nokia6124Item);

        nokia6120Item = new JRadioButtonMenuItem("Nokia 6120 Classic");
        nokia6120Item.addActionListener(this);
        symbianMenu.add(nokia6120Item);
        phoneButtons.add(nokia6120Item);

        nokia6220Item = new JRadioButtonMenuItem("Nokia 6220 Classic");
        nokia6220Item.addActionListener(this);
        symbianMenu.add(nokia6220Item);
        phoneButtons.add(nokia6220Item);

        // Separators group the models into families. They take no part in selection.
        symbianMenu.addSeparator();

        nokiaE50Item = new JRadioButtonMenuItem("Nokia E50");
        nokiaE50Item.addActionListener(this);
        symbianMenu.add(nokiaE50Item);
        phoneButtons.add(nokiaE50Item);

        nokiaE51Item = new JRadioButtonMenuItem("Nokia E51");
        nokiaE51Item.addActionListener(this);
        symbianMenu.add(nokiaE51Item);
        phoneButtons.add(nokiaE51Item);

        nokiaE52Item = new JRadioButtonMenuItem("Nokia E52");
        nokiaE52Item.addActionListener(this);
        symbianMenu.add(nokiaE52Item);
        phoneButtons.add(nokiaE52Item);

        nokiaE60Item = new JRadioButtonMenuItem("Nokia E60");
        nokiaE60Item.addActionListener(this);
        symbianMenu.add(nokiaE60Item);
        phoneButtons.add(nokiaE60Item);

        nokiaE61Item = new JRadioButtonMenuItem("Nokia E61");
        nokiaE61Item.addActionListener(this);
        symbianMenu.add(nokiaE61Item);
        phoneButtons.add(nokiaE61Item);

        nokiaE61iItem = new JRadioButtonMenuItem("Nokia E61i");
        nokiaE61iItem.addActionListener(this);
        symbianMenu.add(nokiaE61iItem);
        phoneButtons.add(nokiaE61iItem);

        nokiaE65Item = new JRadioButtonMenuItem("Nokia E65");
        nokiaE65Item.addActionListener(this);
        symbianMenu.add(nokiaE65Item);
        phoneButtons.add(nokiaE65Item);

        nokiaE66Item = new JRadioButtonMenuItem("Nokia E66");
        nokiaE66Item.addActionListener(this);
        symbianMenu.add(nokiaE66Item);
        phoneButtons.add(nokiaE66Item);

        nokiaE71Item = new JRadioButtonMenuItem("Nokia E71");
        nokiaE71Item.addActionListener(this);
        symbianMenu.add(nokiaE71Item);
        phoneButtons.add(nokiaE71Item);

        nokiaE75Item = new JRadioButtonMenuItem("Nokia E75");
        nokiaE75Item.addActionListener(this);
        symbianMenu.add(nokiaE75Item);
        phoneButtons.add(nokiaE75Item);

        nokiaE90Item = new JRadioButtonMenuItem("Nokia E90");
        nokiaE90Item.addActionListener(this);
        symbianMenu.add(nokiaE90Item);
        phoneButtons.add(nokiaE90Item);

        symbianMenu.addSeparator();

        nokiaN73Item = new JRadioButtonMenuItem("Nokia N73");
        nokiaN73Item.addActionListener(this);
        symbianMenu.add(nokiaN73Item);
        phoneButtons.add(nokiaN73Item);

        nokiaN78Item = new JRadioButtonMenuItem("Nokia N78");
        nokiaN78Item.addActionListener(this);
        symbianMenu.add(nokiaN78Item);
        phoneButtons.add(nokiaN78Item);

        nokiaN79Item = new JRadioButtonMenuItem("Nokia N79");
        nokiaN79Item.addActionListener(this);
        symbianMenu.add(nokiaN79Item);
        phoneButtons.add(nokiaN79Item);

        nokiaN80Item = new JRadioButtonMenuItem("Nokia N80");
        nokiaN80Item.addActionListener(this);
        symbianMenu.add(nokiaN80Item);
        phoneButtons.add(nokiaN80Item);

        nokiaN81Item = new JRadioButtonMenuItem("Nokia N81");
        nokiaN81Item.addActionListener(this);
        symbianMenu.add(nokiaN81Item);
        phoneButtons.add(nokiaN81Item);

        nokiaN82Item = new JRadioButtonMenuItem("Nokia N82");
        nokiaN82Item.addActionListener(this);
        symbianMenu.add(nokiaN82Item);
        phoneButtons.add(nokiaN82Item);

        nokiaN95Item = new JRadioButtonMenuItem("Nokia N95");
        nokiaN95Item.addActionListener(this);
        symbianMenu.add(nokiaN95Item);
        phoneButtons.add(nokiaN95Item);

        nokiaN95_8GBItem = new JRadioButtonMenuItem("Nokia N95 8GB");
        // The label has a space where the class string uses an underscore, as in Nokia_N95_8GB.
        nokiaN95_8GBItem.addActionListener(this);
        symbianMenu.add(nokiaN95_8GBItem);
        phoneButtons.add(nokiaN95_8GBItem);

        nokiaN96Item = new JRadioButtonMenuItem("Nokia N96");
        nokiaN96Item.addActionListener(this);
        symbianMenu.add(nokiaN96Item);
        phoneButtons.add(nokiaN96Item);

        // elements of WINDOWS MOBILE/POCKET PC menu
        htcArtemisItem = new JRadioButtonMenuItem("HTC Artemis");
        htcArtemisItem.addActionListener(this);
        windowsMobileMenu.add(htcArtemisItem);
        phoneButtons.add(htcArtemisItem);
        // Windows Mobile items follow the same four-step wiring as the Symbian ones: create,
        // listen, add to the menu, add to the phone group.
        htcHermesItem = new JRadioButtonMenuItem("HTC Hermes");
        htcHermesItem.addActionListener(this);
        windowsMobileMenu.add(htcHermesItem);
        phoneButtons.add(htcHermesItem);
        htcUniversalItem = new JRadioButtonMenuItem("HTC Universal");
        htcUniversalItem.addActionListener(this);
        windowsMobileMenu.add(htcUniversalItem);
        phoneButtons.add(htcUniversalItem);
        htcWizardItem = new JRadioButtonMenuItem("HTC Wizard");
        htcWizardItem.addActionListener(this);
        windowsMobileMenu.add(htcWizardItem);
        phoneButtons.add(htcWizardItem);
        htcTouchItem = new JRadioButtonMenuItem("HTC Touch");
        htcTouchItem.addActionListener(this);
        windowsMobileMenu.add(htcTouchItem);
        phoneButtons.add(htcTouchItem);
        htcTouchDiamondItem = new JRadioButtonMenuItem("HTC Touch Diamond");
        htcTouchDiamondItem.addActionListener(this);
        windowsMobileMenu.add(htcTouchDiamondItem);
        phoneButtons.add(htcTouchDiamondItem);
        htcTytnIIItem = new JRadioButtonMenuItem("HTC TyTN II");
        htcTytnIIItem.addActionListener(this);
        windowsMobileMenu.add(htcTytnIIItem);
        phoneButtons.add(htcTytnIIItem);

        // The S310 gets its own separated section. Samsung and Palm below are split off the same
        // way.
        windowsMobileMenu.addSeparator();
        htcS310Item = new JRadioButtonMenuItem("HTC S310");
        htcS310Item.addActionListener(this);
        windowsMobileMenu.add(htcS310Item);
        phoneButtons.add(htcS310Item);

        windowsMobileMenu.addSeparator();
        samsungOmniaItem = new JRadioButtonMenuItem("Samsung Omnia");
        samsungOmniaItem.addActionListener(this);
        windowsMobileMenu.add(samsungOmniaItem);
        phoneButtons.add(samsungOmniaItem);

        windowsMobileMenu.addSeparator();
        // The class strings for these two Palm items differ in form: PPC_Palm_Treo750 has no
        // underscore before the number, while PPC_Palm_Treo_Pro does.
        palmTreo750Item = new JRadioButtonMenuItem("Palm Treo 750");
        palmTreo750Item.addActionListener(this);
        windowsMobileMenu.add(palmTreo750Item);
        phoneButtons.add(palmTreo750Item);
        palmTreoProItem = new JRadioButtonMenuItem("Palm Treo Pro");
        palmTreoProItem.addActionListener(this);
        windowsMobileMenu.add(palmTreoProItem);
        phoneButtons.add(palmTreoProItem);

        // BlackBerry menu
        blackBerryPearlItem = new JRadioButtonMenuItem("BlackBerry Pearl");
        blackBerryPearlItem.addActionListener(this);
        blackBerryMenu.add(blackBerryPearlItem);
        phoneButtons.add(blackBerryPearlItem);
        blackBerryCurveItem = new JRadioButtonMenuItem("BlackBerry Curve");
        blackBerryCurveItem.addActionListener(this);
        blackBerryMenu.add(blackBerryCurveItem);
        phoneButtons.add(blackBerryCurveItem);
        blackBerryBoldItem = new JRadioButtonMenuItem("BlackBerry Bold");
        blackBerryBoldItem.addActionListener(this);
        blackBerryMenu.add(blackBerryBoldItem);
        phoneButtons.add(blackBerryBoldItem);

        // elements of COLOR mode menu
        greyscale4Item = new JRadioButtonMenuItem(messages.translate("MENU_COLORMODE_GREYSCALE4"));
        // The color items follow the same wiring as the phones, but in their own group, so picking
        // a color mode never touches the phone tick.
        greyscale4Item.addActionListener(this);
        colorModeMenu.add(greyscale4Item);
        colorModeButtons.add(greyscale4Item);

        greyscale8Item = new JRadioButtonMenuItem(messages.translate("MENU_COLORMODE_GREYSCALE8"));
        greyscale8Item.addActionListener(this);
        colorModeMenu.add(greyscale8Item);
        colorModeButtons.add(greyscale8Item);

        color8Item = new JRadioButtonMenuItem(messages.translate("MENU_COLORMODE_COLOR8"));
        color8Item.addActionListener(this);
        colorModeMenu.add(color8Item);
        colorModeButtons.add(color8Item);

        color12Item = new JRadioButtonMenuItem(messages.translate("MENU_COLORMODE_COLOR12"));
        color12Item.addActionListener(this);
        colorModeMenu.add(color12Item);
        colorModeButtons.add(color12Item);

        color16Item = new JRadioButtonMenuItem(messages.translate("MENU_COLORMODE_COLOR16"));
        color16Item.addActionListener(this);
        colorModeMenu.add(color16Item);
        colorModeButtons.add(color16Item);

        // The highest color mode in the menu. No item exists above it, so a config in 32-bit mode
        // shows nothing ticked here.
        color24Item = new JRadioButtonMenuItem(messages.translate("MENU_COLORMODE_COLOR24"));
        color24Item.addActionListener(this);
        colorModeMenu.add(color24Item);
        colorModeButtons.add(color24Item);

        // The separator divides the exclusive color modes from the reduce-resolution checkbox
        // below.
        colorModeMenu.addSeparator();

        // the RESOLUTION CHECKBOX is part of the color mode menu
        // (the resolution is related to the current color mode!)
        reduceResolutionItem = new JCheckBoxMenuItem(messages.translate("MENU_REDUCE_RESOLUTION"));
        reduceResolutionItem.addActionListener(this);
        // Not added to colorModeButtons, so it toggles independently of the chosen color mode.
        colorModeMenu.add(reduceResolutionItem);

        // elements of MAX UPDATES menu
        fewUpdatesItem = new JRadioButtonMenuItem(messages.translate("MENU_MAXUPDATES_FEW"));
        fewUpdatesItem.addActionListener(this);
        maxUpdatesMenu.add(fewUpdatesItem);
        updateGroup.add(fewUpdatesItem);

        mediumUpdatesItem = new JRadioButtonMenuItem(messages.translate("MENU_MAXUPDATES_MEDIUM"));
        mediumUpdatesItem.addActionListener(this);
        maxUpdatesMenu.add(mediumUpdatesItem);
        updateGroup.add(mediumUpdatesItem);

        unlimitedUpdatesItem = new JRadioButtonMenuItem(messages.translate("MENU_MAXUPDATES_UNLIMITED"));
        unlimitedUpdatesItem.addActionListener(this);
        maxUpdatesMenu.add(unlimitedUpdatesItem);
        updateGroup.add(unlimitedUpdatesItem);

        // other checkboxes of the OPTIONS menu
        showBoundariesItem = new JCheckBoxMenuItem(messages.translate("MENU_OPTIONS_SHOW_BOUNDARIES"));
        showBoundariesItem.addActionListener(this);
        optionsMenu.add(showBoundariesItem);

        // Highlighting and keyboard input are separate checkboxes. Only the keyboard one makes the
        // handler call back into the viewer beyond the config.
        highlightKeysItem = new JCheckBoxMenuItem(messages.translate("MENU_OPTIONS_HIGHLIGHT_PRESSED_KEYS"));
        highlightKeysItem.addActionListener(this);
        optionsMenu.add(highlightKeysItem);

        keyboardInputItem = new JCheckBoxMenuItem(messages.translate("MENU_OPTIONS_ENABLE_KEYBOARD_INPUT"));
        keyboardInputItem.addActionListener(this);
        optionsMenu.add(keyboardInputItem);

        optionsMenu.addSeparator();

        // Built in the options section but placed in the help menu. helpMenu receives it before
        // aboutItem, so it appears above About.
        checkUpdatesItem = new JMenuItem(messages.translate("MENU_OPTIONS_CHECK_FOR_UPDATES"));
        checkUpdatesItem.addActionListener(this);
        helpMenu.add(checkUpdatesItem);

        // miscellaneous elements of the OPTIONS menu
        setupItem = new JMenuItem(messages.translate("MENU_OPTIONS_SETUP"));
        setupItem.addActionListener(this);
        // Setup sits last in the options menu, below the second separator.
        optionsMenu.add(setupItem);

        // CAPTURE menu
        screenshotItem = new JMenuItem(messages.translate("MENU_CAPTURE_SCREENSHOT"));
        screenshotItem.addActionListener(this);
        captureMenu.add(screenshotItem);

        // Start and stop are separate items, not one toggle. Their enabled states are kept
        // opposite by setRecording.
        videoStartItem = new JMenuItem(messages.translate("MENU_CAPTURE_VIDEO_START"));
        videoStartItem.addActionListener(this);
        captureMenu.add(videoStartItem);
        videoStopItem = new JMenuItem(messages.translate("MENU_CAPTURE_VIDEO_STOP"));
        videoStopItem.addActionListener(this);
        // Stop starts disabled. Only setRecording(false) enables it.
        videoStopItem.setEnabled(false);
        captureMenu.add(videoStopItem);

        // VIEW menu
        fullscreenItem = new JMenuItem(messages.translate("MENU_VIEW_FULLSCREEN_MODE"));
        fullscreenItem.addActionListener(this);
        // Fullscreen is the first view item, above the two checkboxes, because the zoom submenu
        // was added to viewMenu earlier still.
        viewMenu.add(fullscreenItem);

        alwaysOnTopItem = new JCheckBoxMenuItem(messages.translate("MENU_VIEW_ALWAYS_ON_TOP"));
        alwaysOnTopItem.addActionListener(this);
        viewMenu.add(alwaysOnTopItem);

        // Its enabled state is governed by setPhoneMenuEnabled together with the zoom items.
        infoComponentsItem = new JCheckBoxMenuItem(messages.translate("MENU_VIEW_ENABLE_INFO_COMPONENTS"));
        infoComponentsItem.addActionListener(this);
        viewMenu.add(infoComponentsItem);

        // ZOOM menu
        zoom50Item = new JRadioButtonMenuItem("50%");
        zoom50Item.addActionListener(this);
        zoomMenu.add(zoom50Item);
        zoomButtons.add(zoom50Item);

        zoom75Item = new JRadioButtonMenuItem("75%");
        zoom75Item.addActionListener(this);
        zoomMenu.add(zoom75Item);
        zoomButtons.add(zoom75Item);

        // The zoom labels are fixed percent strings, not translated, and each maps to the same
        // integer in actionPerformed.
        zoom100Item = new JRadioButtonMenuItem("100%");
        zoom100Item.addActionListener(this);
        zoomMenu.add(zoom100Item);
        zoomButtons.add(zoom100Item);

        zoom125Item = new JRadioButtonMenuItem("125%");
        zoom125Item.addActionListener(this);
        zoomMenu.add(zoom125Item);
        zoomButtons.add(zoom125Item);

        zoom150Item = new JRadioButtonMenuItem("150%");
        zoom150Item.addActionListener(this);
        zoomMenu.add(zoom150Item);
        zoomButtons.add(zoom150Item);

        zoom175Item = new JRadioButtonMenuItem("175%");
        zoom175Item.addActionListener(this);
        zoomMenu.add(zoom175Item);
        zoomButtons.add(zoom175Item);

        zoom200Item = new JRadioButtonMenuItem("200%");
        zoom200Item.addActionListener(this);
        zoomMenu.add(zoom200Item);
        zoomButtons.add(zoom200Item);

        // HELP menu
        aboutItem = new JMenuItem(messages.translate("MENU_HELP_ABOUT"));
        aboutItem.addActionListener(this);
        // About is the second help entry, after the update check.
        helpMenu.add(aboutItem);

        // DEBUG menu
        sendScancodeItem = new JMenuItem("send scancode...");
        sendScancodeItem.addActionListener(this);
        debugMenu.add(sendScancodeItem);
        // This item's handler runs KeyCommands.sendTestSequence, while the keycode range item
        // below runs sendKeycodeRange.
        sendScancodeRangeItem = new JMenuItem("send scancode range...");
        sendScancodeRangeItem.addActionListener(this);
        debugMenu.add(sendScancodeRangeItem);

        debugMenu.addSeparator();

        sendKeycodeItem = new JMenuItem("send keycode...");
        sendKeycodeItem.addActionListener(this);
        debugMenu.add(sendKeycodeItem);
        sendKeycodeRangeItem = new JMenuItem("send keycode range...");
        sendKeycodeRangeItem.addActionListener(this);
        debugMenu.add(sendKeycodeRangeItem);

        debugMenu.addSeparator();

        // Untranslated like the other debug entries. Its state is pushed to a live connection in
        // actionPerformed.
        logDataItem = new JCheckBoxMenuItem("log data");
        logDataItem.addActionListener(this);
        debugMenu.add(logDataItem);

        // load settings and update menu bar
        AppConfig config = viewer.getConfig();

        // update phone selection
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.NoPhone")) {
            noPhoneItem.setSelected(true);
        }
        // When autodetect is stored and the phone class is NoPhone, both items qualify. Autodetect
        // is set second, so the group leaves it ticked. A stored model class is matched further
        // down and, being set last, takes the tick even when autodetect is on.
        if (config.isPhoneAutoDetect()) {
            autodetectItem.setSelected(true);
        }


        // Each model is found by comparing the stored class name with exactly the string that
        // actionPerformed passes to selectPhone. A name with no matching item leaves the group as
        // set above, or empty. getPhoneClass must not return null here, because equals is called
        // on its result.
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_6110_Navigator")) {
            nokia6110Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_6124_Classic")) {
            nokia6124Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_6120_Classic")) {
            nokia6120Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_6220_Classic")) {
            nokia6220Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E50")) {
            nokiaE50Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E51")) {
            nokiaE51Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E52")) {
            nokiaE52Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E60")) {
            nokiaE60Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E61")) {
            nokiaE61Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E61i")) {
            nokiaE61iItem.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E65")) {
            nokiaE65Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E66")) {
            nokiaE66Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E71")) {
            nokiaE71Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E75")) {
            nokiaE75Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E90")) {
            nokiaE90Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N73")) {
            nokiaN73Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N78")) {
            nokiaN78Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N79")) {
            nokiaN79Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N80")) {
            nokiaN80Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N81")) {
            nokiaN81Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N82")) {
            nokiaN82Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N95")) {
            nokiaN95Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N95_8GB")) {
            nokiaN95_8GBItem.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N96")) {
            nokiaN96Item.setSelected(true);
        }
        // Windows Mobile class names use the PPC_ prefix, except the S310 checked below with SP_.
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Artemis")) {
            htcArtemisItem.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Hermes")) {
            htcHermesItem.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Universal")) {
            htcUniversalItem.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Wizard")) {
            htcWizardItem.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Touch")) {
            htcTouchItem.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Touch_Diamond")) {
            htcTouchDiamondItem.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_Palm_Treo750")) {
            palmTreo750Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_Palm_Treo_Pro")) {
            palmTreoProItem.setSelected(true);
        }
        // The checks do not follow menu order. Order only matters if two of them could match,
        // which cannot happen for one stored string.
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.SP_HTC_S310")) {
            htcS310Item.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_TYTN_II")) {
            htcTytnIIItem.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_Samsung_Omnia")) {
            samsungOmniaItem.setSelected(true);
        }
        // Class names differ from the labels: Pearl maps to BlackBerry_8120, Curve to
        // BlackBerry_8300 and Bold to BlackBerry_9000.
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.BlackBerry_8120")) {
            blackBerryPearlItem.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.BlackBerry_8300")) {
            blackBerryCurveItem.setSelected(true);
        }
        if (config.getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.BlackBerry_9000")) {
            blackBerryBoldItem.setSelected(true);
        }

        // Independent checkboxes copy their boolean from the config. A false value needs no call
        // because new items start unticked.
        if (config.isShowKeyBoundaries())
            showBoundariesItem.setSelected(true);
        if (config.isEnableKeyboardInput())
            keyboardInputItem.setSelected(true);
        if (config.isHighlightPressedKeys())
            highlightKeysItem.setSelected(true);

        // Only the menu tick is set here. Whether the frame is actually on top is up to the
        // viewer.
        if (config.isAlwaysOnTop())
            alwaysOnTopItem.setSelected(true);
        if (config.isShowInfoComponents())
            infoComponentsItem.setSelected(true);
        // Zoom is matched by exact value. For example, a stored 110 leaves every zoom item
        // unticked.
        if (config.getZoomFactor() == 50)
            zoom50Item.setSelected(true);
        if (config.getZoomFactor() == 75)
            zoom75Item.setSelected(true);
        if (config.getZoomFactor() == 100)
            zoom100Item.setSelected(true);
        if (config.getZoomFactor() == 125)
            zoom125Item.setSelected(true);
        if (config.getZoomFactor() == 150)
            zoom150Item.setSelected(true);
        if (config.getZoomFactor() == 175)
            zoom175Item.setSelected(true);
        if (config.getZoomFactor() == 200)
            zoom200Item.setSelected(true);

        // The color checks run from 24-bit down to mono4. If more than one getter returned true,
        // the group would keep the last one set. A config in 32-bit mode matches none of them, so
        // no color item is ticked.
        if (config.is24BitColor())
            color24Item.setSelected(true);
        if (config.is16BitColor())
            color16Item.setSelected(true);
        if (config.is12BitColor())
            color12Item.setSelected(true);
        if (config.is8BitColor())
            color8Item.setSelected(true);
        if (config.isMono8())
            greyscale8Item.setSelected(true);
        if (config.isMono4())
            greyscale4Item.setSelected(true);
        // The checkbox is restored regardless of its enabled state. Availability is applied later
        // through syncColorSettings.
        if (config.isReduceResolution())
            reduceResolutionItem.setSelected(true);

        // The rate is matched on the same three numbers the handler writes: 2, 6 and 50.
        if (config.getMaxFbuPerSecond() == 2)
            fewUpdatesItem.setSelected(true);
        if (config.getMaxFbuPerSecond() == 6)
            mediumUpdatesItem.setSelected(true);
        if (config.getMaxFbuPerSecond() == 50)
            unlimitedUpdatesItem.setSelected(true);

        // Only the menu tick is restored here. The handler pushes logging to a live connection
        // only when the item is clicked.
        if (config.isLogData())
            logDataItem.setSelected(true);

        // Fixes the minimum width at 300 pixels and keeps the minimum height Swing computed for
        // the bar.
        menuBar.setMinimumSize(new Dimension(300, menuBar.getMinimumSize().height));
    }

    // handle most user interactions with the menu bar
    public final void actionPerformed(ActionEvent e) {
        // dispatch action to the apropriate handler:
        JMenuItem source = (JMenuItem) e.getSource();

        // Branches compare the source with the item fields by reference, and at most one branch
        // runs. The cast holds because the constructor registers this listener only on JMenuItem
        // subclasses.
        if (source == noPhoneItem) {
            // Every manual model choice first switches autodetect off in the config, then hands
            // the phone class name to selectPhone.
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.NoPhone");
        } else if (source == autodetectItem) {
            // Autodetect first switches to the NoPhone class and only then starts detection, so
            // detection begins from the NoPhone selection.
            viewer.getConfig().setPhoneAutoDetect(true);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.NoPhone");
            viewer.autoDetectPhone();
        } else if (source == nokia6110Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_6110_Navigator");
        } else if (source == nokia6124Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_6124_Classic");
        } else if (source == nokia6120Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_6120_Classic");
        } else if (source == nokia6220Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_6220_Classic");
        } else if (source == nokiaE50Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_E50");
        } else if (source == nokiaE51Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_E51");
        } else if (source == nokiaE52Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_E52");
        } else if (source == nokiaE60Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_E60");
        } else if (source == nokiaE61Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_E61");
        } else if (source == nokiaE61iItem) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_E61i");
        } else if (source == nokiaE65Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_E65");
        } else if (source == nokiaE66Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_E66");
        } else if (source == nokiaE71Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_E71");
        } else if (source == nokiaE75Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_E75");
        } else if (source == nokiaE90Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_E90");
        } else if (source == nokiaN73Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_N73");
        } else if (source == nokiaN78Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_N78");
        } else if (source == nokiaN79Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_N79");
        } else if (source == nokiaN80Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_N80");
        } else if (source == nokiaN81Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_N81");
        } else if (source == nokiaN82Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_N82");
        } else if (source == nokiaN95Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_N95");
        } else if (source == nokiaN95_8GBItem) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_N95_8GB");
        } else if (source == nokiaN96Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.Nokia_N96");
        } else if (source == htcArtemisItem) {
            // The class strings here must match those in the constructor character for character,
            // or the tick will not be restored on the next start.
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Artemis");
        } else if (source == htcHermesItem) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Hermes");
        } else if (source == htcUniversalItem) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Universal");
        } else if (source == htcWizardItem) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Wizard");
        } else if (source == htcTouchItem) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Touch");
        } else if (source == htcTouchDiamondItem) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Touch_Diamond");
        } else if (source == htcTytnIIItem) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_TYTN_II");
        } else if (source == samsungOmniaItem) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.PPC_Samsung_Omnia");
        } else if (source == palmTreo750Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.PPC_Palm_Treo750");
        } else if (source == palmTreoProItem) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.PPC_Palm_Treo_Pro");
        } else if (source == htcS310Item) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.SP_HTC_S310");
        } else if (source == blackBerryPearlItem) {
            viewer.getConfig().setPhoneAutoDetect(false);
            // Class strings are by model number, as mapped in the constructor.
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.BlackBerry_8120");
        } else if (source == blackBerryCurveItem) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.BlackBerry_8300");
        } else if (source == blackBerryBoldItem) {
            viewer.getConfig().setPhoneAutoDetect(false);
            viewer.selectPhone("com.tornebex.smartcontrol.viewer.phone.BlackBerry_9000");
        } else if (source == checkUpdatesItem) {
            // Starts the online update check. The config is still saved afterwards, although
            // nothing in it changed here.
            viewer.runOnlineUpdate();

        } else if (source == showBoundariesItem) {
            // show or hide the button boundaries in the phone image
            viewer.getConfig().setShowKeyBoundaries(source.isSelected());
            // Repaint so the new boundary setting shows at once.
            viewer.repaint();
        } else if (source == highlightKeysItem) {
            // No viewer call follows; only the stored setting changes here.
            viewer.getConfig().setHighlightPressedKeys(source.isSelected());
        } else if (source == keyboardInputItem) {
            // The config is written first and updateKeyListener is called after it.
            viewer.getConfig().setEnableKeyboardInput(source.isSelected());
            viewer.updateKeyListener();
        } else if (source == screenshotItem) {
            // The screenshot goes through the phone panel rather than the frame.
            viewer.getPhonePanel().saveScreenshot();

        } else if (source == videoStartItem) {
            // The handlers for start and stop do not change the enabled states of these two items;
            // setRecording does that.
            viewer.startRecording();
        } else if (source == videoStopItem) {
            viewer.stopRecording();

        } else if (source == setupItem) {
            // Shown straight away, and this method does not save the config for this action.
            SetupDialog dialog = new SetupDialog(viewer);
            dialog.setVisible(true);

        } else if (source == greyscale4Item) {
            // Every color-mode branch has the same shape: store the mode, then, if a protocol
            // exists and reports a connection, call updateColorMode on the monitor. The null check
            // comes first, so isConnected is never called on a missing protocol.
            viewer.getConfig().setMono4();
            // update color mode immediately, if connected
            if ((viewer.getMonitor().protocol != null) &&
                    (viewer.getMonitor().protocol.isConnected())) {
                // Failures are printed and swallowed. The new mode stays in the config and is
                // still saved below.
                try {
                    viewer.getMonitor().updateColorMode();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        } else if (source == greyscale8Item) {
            viewer.getConfig().setMono8();
            // update color mode immediately, if connected
            if ((viewer.getMonitor().protocol != null) &&
                    (viewer.getMonitor().protocol.isConnected())) {
                try {
                    viewer.getMonitor().updateColorMode();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        } else if (source == color8Item) {
            // Same pattern as the greyscale branches. When offline, only the stored mode changes.
            viewer.getConfig().setColor8();
            // update color mode immediately, if connected
            if ((viewer.getMonitor().protocol != null) &&
                    (viewer.getMonitor().protocol.isConnected())) {
                try {
                    viewer.getMonitor().updateColorMode();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        } else if (source == color12Item) {
            viewer.getConfig().setColor12();
            // update color mode immediately, if connected
            if ((viewer.getMonitor().protocol != null) &&
                    (viewer.getMonitor().protocol.isConnected())) {
                try {
                    viewer.getMonitor().updateColorMode();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        } else if (source == color16Item) {
            viewer.getConfig().setColor16();
            // update color mode immediately, if connected
            if ((viewer.getMonitor().protocol != null) &&
                    (viewer.getMonitor().protocol.isConnected())) {
                try {
                    viewer.getMonitor().updateColorMode();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        } else if (source == color24Item) {
            // 24-bit is the highest mode that can be picked from the menu. 32-bit can only already
            // be in the config.
            viewer.getConfig().setColor24();
            // update color mode immediately, if connected
            if ((viewer.getMonitor().protocol != null) &&
                    (viewer.getMonitor().protocol.isConnected())) {
                try {
                    viewer.getMonitor().updateColorMode();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        } else if (source == reduceResolutionItem) {
            // The checkbox already shows its new state when the action fires, so isSelected gives
            // the value to store.
            viewer.getConfig().setReduceResolution(reduceResolutionItem.isSelected());
            // update color mode immediately, if connected
            if ((viewer.getMonitor().protocol != null) &&
                    (viewer.getMonitor().protocol.isConnected())) {
                // Reduced resolution is sent through updateColorMode like a color change, using
                // the same connection check.
                try {
                    viewer.getMonitor().updateColorMode();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        } else if (source == fewUpdatesItem) {
            // Rates are plain numbers. Nothing is sent to the monitor here; only the stored value
            // changes.
            viewer.getConfig().setMaxFbuPerSecond(2);
        } else if (source == mediumUpdatesItem) {
            viewer.getConfig().setMaxFbuPerSecond(6);
        } else if (source == unlimitedUpdatesItem) {
            // 50 is the highest rate offered. The constructor maps it back to
            // unlimitedUpdatesItem.
            viewer.getConfig().setMaxFbuPerSecond(50);

        } else if (source == alwaysOnTopItem) {
            // The frame flag is read back from the config just written, so the window and the
            // stored value agree.
            viewer.getConfig().setAlwaysOnTop(alwaysOnTopItem.isSelected());
            viewer.setAlwaysOnTop(viewer.getConfig().isAlwaysOnTop());
        } else if (source == infoComponentsItem) {
            viewer.getConfig().setShowInfoComponents(infoComponentsItem.isSelected());
            // The config is written before updateLayout is called.
            viewer.updateLayout();
        } else if (source == zoom50Item) {
            // Each zoom branch stores one fixed percentage and then calls updateLayout. For
            // example, choosing 150% stores 150, which the constructor maps back to zoom150Item on
            // the next start.
            viewer.getConfig().setZoomFactor(50);
            viewer.updateLayout();
        } else if (source == zoom75Item) {
            viewer.getConfig().setZoomFactor(75);
            viewer.updateLayout();
        } else if (source == zoom100Item) {
            viewer.getConfig().setZoomFactor(100);
            viewer.updateLayout();
        } else if (source == zoom125Item) {
            viewer.getConfig().setZoomFactor(125);
            viewer.updateLayout();
        } else if (source == zoom150Item) {
            viewer.getConfig().setZoomFactor(150);
            viewer.updateLayout();
        } else if (source == zoom175Item) {
            viewer.getConfig().setZoomFactor(175);
            viewer.updateLayout();
        } else if (source == zoom200Item) {
            viewer.getConfig().setZoomFactor(200);
            viewer.updateLayout();
        } else if (source == fullscreenItem) {
            // No config change here, but the save below still runs.
            viewer.enterFullscreen();

        } else if (source == aboutItem) {
            // open About dialog
            AboutDialog dialog = new AboutDialog(viewer);
            // Shown straight away. This action is not excluded from the config save that follows.
            dialog.setVisible(true);
        } else if (source == sendScancodeItem) {
            // Each debug command passes the monitor to a static KeyCommands method and reads
            // nothing from the config.
            KeyCommands.sendScancode(viewer.getMonitor());
        } else if (source == sendScancodeRangeItem) {
            KeyCommands.sendTestSequence(viewer.getMonitor());
        } else if (source == sendKeycodeItem) {
            // A single keycode, with the range variant in the next branch.
            KeyCommands.sendKeycode(viewer.getMonitor());
        } else if (source == sendKeycodeRangeItem) {
            KeyCommands.sendKeycodeRange(viewer.getMonitor());
        } else if (source == logDataItem) {
            // The logging flag goes to the config first. A live connection then gets it on both
            // getInput() and getOutput(), using the monitor's own isConnected rather than the
            // protocol null check used for color modes.
            viewer.getConfig().setLogData(logDataItem.isSelected());
            // update logging immediately, if connected
            if (viewer.getMonitor().isConnected()) {
                viewer.getMonitor().protocol.getInput().setLogging(
                        logDataItem.isSelected());
                viewer.getMonitor().protocol.getOutput().setLogging(
                        logDataItem.isSelected());
            }
        }

        // store any changes in the configuration
        // (except when the setup dialog has been opened)
        if (source != setupItem)
            viewer.getConfig().saveCurrentConfig();
    }

    /**
     * Returns the bar instance built in the constructor.
     */
    public final JMenuBar getMenuBar() {
        return menuBar;
    }

    // enable/disable recording menu items on demand
    public final void setRecording(boolean enableRecording) {
        // true enables start and disables stop, and false does the reverse, so exactly one of the
        // two is active after any call.
        if (enableRecording) {
            videoStartItem.setEnabled(true);
            videoStopItem.setEnabled(false);
        } else {
            videoStartItem.setEnabled(false);
            videoStopItem.setEnabled(true);
        }
    }

    public final void setCaptureEnabled(boolean enabled) {
        // Screenshot and video start follow the flag together.
        screenshotItem.setEnabled(enabled);
        videoStartItem.setEnabled(enabled);
        // Stop is disabled whatever the flag is. Only setRecording(false) enables it again.
        videoStopItem.setEnabled(false);
    }

    // enable/disable items for phone selection, info components,
    // zooming, reduced resolution and fullscreen mode
    public final void setPhoneMenuEnabled(boolean enabled) {
        // The platform submenus are disabled as wholes, while the zoom items are toggled one by
        // one because the zoom submenu is not kept in a field.
        noPhoneItem.setEnabled(enabled);
        autodetectItem.setEnabled(enabled);
        windowsMobileMenu.setEnabled(enabled);
        symbianMenu.setEnabled(enabled);
        blackBerryMenu.setEnabled(enabled);
        infoComponentsItem.setEnabled(enabled);
        zoom50Item.setEnabled(enabled);
        zoom75Item.setEnabled(enabled);
        zoom100Item.setEnabled(enabled);
        zoom125Item.setEnabled(enabled);
        zoom150Item.setEnabled(enabled);
        zoom175Item.setEnabled(enabled);
        zoom200Item.setEnabled(enabled);
        // Among the color settings only the reduce-resolution checkbox is touched. alwaysOnTop,
        // the options checkboxes and the capture items keep their state.
        reduceResolutionItem.setEnabled(enabled);
        fullscreenItem.setEnabled(enabled);
    }

    // enable/disable colormode menu items
    public final void syncColorSettings(boolean reduce, boolean grey4, boolean grey8,
                                        boolean color8of256, boolean color12, boolean color16, boolean color24,
                                        boolean color32) {
        // Each flag enables or disables its item. color32 has no item and is used only in the
        // final check.
        reduceResolutionItem.setEnabled(reduce);
        greyscale4Item.setEnabled(grey4);
        greyscale8Item.setEnabled(grey8);
        color8Item.setEnabled(color8of256);
        color12Item.setEnabled(color12);
        color16Item.setEnabled(color16);
        color24Item.setEnabled(color24);

        // The reset below changes only the config value. The checkbox's ticked state is left as it
        // was, and this method does not call saveCurrentConfig itself.
        AppConfig config = viewer.getConfig();

        // if reduced resolution is not available: reset value
        if (!reduce && config.isReduceResolution())
            config.setReduceResolution(false);

        // determine best available color mode
        JRadioButtonMenuItem colorChoice = null;
        // Picks the first enabled mode in menu order, starting with greyscale. colorChoice stays
        // null when every flag is false. doClick fires actionPerformed as a real click would, so
        // the choice is stored, applied when connected, and saved. Example: the config is in
        // mono4, grey4 is false and grey8 is true. The mono4 test matches, greyscale8Item is
        // clicked, and setMono8 runs. When every flag is false, nothing is clicked and the config
        // keeps its mode.
        if (grey4)
            colorChoice = greyscale4Item;
        else if (grey8)
            colorChoice = greyscale8Item;
        else if (color8of256)
            colorChoice = color8Item;
        else if (color12)
            colorChoice = color12Item;
        else if (color16)
            colorChoice = color16Item;
        else if (color24)
            colorChoice = color24Item;

        // if the current color mode is not available: act like the user taps
        // the best available choice in the colormode menu
        if ((!grey4 && config.isMono4()) ||
                (!grey8 && config.isMono8()) ||
                (!color8of256 && config.is8BitColor()) ||
                (!color12 && config.is12BitColor()) ||
                (!color16 && config.is16BitColor()) ||
                (!color24 && config.is24BitColor()) ||
                (!color32 && config.is32BitColor()))
            if (colorChoice != null) colorChoice.doClick();
    }
}
