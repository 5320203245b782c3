/*
 * Builds the viewer's Swing menu bar with phone, options, view and help menus, and turns menu
 * choices into changes on the shared ControlSettings and into calls on the SmartControl it was
 * given. The constructor creates the items, registers this object as the one listener for all of
 * them, and puts mutually exclusive choices into button groups. It then selects the items that
 * match the stored settings and disables phones that PhoneRegistry does not list. actionPerformed
 * tells items apart by object identity, so each field must hold the exact item that was added.
 * setRemoteOptions and setPhoneMenusEnabled are called later to follow what the remote side offers
 * and to lock or unlock phone choice; getMenuBar hands out the finished bar.
 */
package com.tornebex.smartcontrol.viewer.applet.menu;

import com.tornebex.smartcontrol.viewer.applet.ControlSettings;
import com.tornebex.smartcontrol.viewer.applet.SmartControl;
import com.tornebex.smartcontrol.viewer.canvas.AboutDialog;
import com.tornebex.smartcontrol.viewer.i18n.Translator;
import com.tornebex.smartcontrol.viewer.phone.PhoneRegistry;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

/**
 * One ActionListener serves every item it creates. A field is kept for each item so
 * actionPerformed can compare event sources by identity instead of by label text, since most
 * labels come from the translator and change with the display language.
 */
public final class PhoneMenu implements ActionListener
{
	/**
	 * Supplies the settings and the phone, layout, repaint and connection operations used by the
	 * menu; package-private, unlike the other fields.
	 */
	SmartControl control;
	private JMenuBar menuBar;
	/**
	 * Translates label keys such as MENU_PHONE for the display language read from the settings
	 * once, in the constructor.
	 */
	private Translator messages;
    /**
     * Kept as fields, unlike the other submenus, because setPhoneMenusEnabled walks their children
     * after construction.
     */
    private JMenu symbianMenu;
    private JMenu windowsMobileMenu;
    private JMenu blackBerryMenu;
    
	/**
	 * These two items share one button group with every phone model, so at most one of all of them
	 * is selected at a time.
	 */
	private JRadioButtonMenuItem noPhoneItem;
	private JRadioButtonMenuItem autoDetectItem;
	
	/**
	 * Each phone item is tied to one phone class name in three places: the constructor's restore
	 * checks, the if-else chain in actionPerformed and, by simple name, updatePhoneAvailability.
	 * Adding a phone means editing every place that should know about it.
	 */
	private JRadioButtonMenuItem nokia5800Item;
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
    private JRadioButtonMenuItem nokiaX6Item;
	
	private JRadioButtonMenuItem htcArtemisItem;
	private JRadioButtonMenuItem htcHermesItem;
	private JRadioButtonMenuItem htcUniversalItem;
	private JRadioButtonMenuItem htcWizardItem;
	private JRadioButtonMenuItem htcTouchItem;
	private JRadioButtonMenuItem htcTouchDiamondItem;
	private JRadioButtonMenuItem htcTytnIIItem;
	
	private JRadioButtonMenuItem htcS310Item;
	
	private JRadioButtonMenuItem samsungOmniaItem;
	private JRadioButtonMenuItem samsungB7330Item;	
	
	private JRadioButtonMenuItem palmTreo750Item;
	private JRadioButtonMenuItem palmTreoProItem;
	
	private JRadioButtonMenuItem blackBerryPearlItem;
	private JRadioButtonMenuItem blackBerryCurveItem;
	private JRadioButtonMenuItem blackBerryBoldItem;	
	
	/**
	 * Independent toggles outside any button group; actionPerformed copies their new isSelected
	 * state into the settings.
	 */
	private JCheckBoxMenuItem showBoundariesItem;
	private JCheckBoxMenuItem highlightPressedKeysItem;
	private JCheckBoxMenuItem keyboardInputItem;
	private JCheckBoxMenuItem infoComponentsItem;
	
	/**
	 * Zoom values are percentages; each label must agree with the number that actionPerformed
	 * passes to setZoomFactor and that the constructor compares against.
	 */
	private JRadioButtonMenuItem zoom50Item;
	private JRadioButtonMenuItem zoom75Item;
	private JRadioButtonMenuItem zoom100Item;
	private JRadioButtonMenuItem zoom125Item;
	private JRadioButtonMenuItem zoom150Item;
	private JRadioButtonMenuItem zoom175Item;
	private JRadioButtonMenuItem zoom200Item;
	/**
	 * Colour-mode choices share colorModeGroup; setRemoteOptions enables only the modes the remote
	 * side reports.
	 */
	private JRadioButtonMenuItem greyscale4Item;
	private JRadioButtonMenuItem greyscale8Item;
	private JRadioButtonMenuItem color8Item;
	private JRadioButtonMenuItem color12Item;
	private JRadioButtonMenuItem color16Item;
	private JRadioButtonMenuItem color24Item;	
	/**
	 * A checkbox outside colorModeGroup, so it can be on together with any colour mode.
	 */
	private JCheckBoxMenuItem reduceResolutionItem;
	
	/**
	 * These three items map to the values 2, 6 and 50 passed to setMaxFbuPerSecond.
	 */
	private JRadioButtonMenuItem updatesFewItem;
	private JRadioButtonMenuItem updatesMediumItem;
	private JRadioButtonMenuItem updatesUnlimitedItem;
	
	/**
	 * A plain item with no selection state; choosing it opens a new AboutDialog.
	 */
	private JMenuItem aboutItem;
	
	
	/**
	 * Builds the whole menu tree, then restores selections from control.getSettings() and applies
	 * phone availability. control and its settings must already be usable here, because the
	 * translator and every restored selection read from them during construction.
	 */
	public PhoneMenu(SmartControl control)
	{
		this.control = control;
		this.messages = new Translator(control.getSettings().getDisplayLanguage());
		menuBar = new JMenuBar();
		menuBar.setBackground(new Color(0xB3B3B3));
		JMenu phoneMenu = new JMenu(messages.translate("MENU_PHONE"));
		// The three platform submenu names and the Zoom label are fixed strings; the other menu
		// titles come from the translator.
		symbianMenu = new JMenu("Symbian");
        windowsMobileMenu = new JMenu("Windows Mobile");
        blackBerryMenu = new JMenu("BlackBerry");
		JMenu optionsMenu = new JMenu(messages.translate("MENU_OPTIONS"));
		JMenu viewMenu = new JMenu(messages.translate("MENU_VIEW"));
		JMenu helpMenu = new JMenu(messages.translate("MENU_HELP"));
		JMenu zoomMenu = new JMenu("Zoom");
		JMenu colorModeMenu = new JMenu(messages.translate("MENU_COLORMODE"));
		JMenu maxUpdatesMenu = new JMenu(messages.translate("MENU_MAXUPDATES"));
        
		// The order of these add calls is the order the menus appear in the bar. The separator in
		// the options menu divides the two submenus from the checkboxes added further down.
		menuBar.add(phoneMenu);
		menuBar.add(optionsMenu);
		menuBar.add(viewMenu);
		menuBar.add(helpMenu);
		viewMenu.add(zoomMenu);
		optionsMenu.add(colorModeMenu);
		optionsMenu.add(maxUpdatesMenu);
		optionsMenu.addSeparator();
		
		// create button groups
		ButtonGroup phoneGroup = new ButtonGroup();
		// Each ButtonGroup makes its radio items mutually exclusive: selecting one, by the user or
		// by setSelected(true), clears the others in that group. Checkbox items are left out of
		// all groups.
		ButtonGroup zoomGroup = new ButtonGroup();	
		ButtonGroup colorModeGroup = new ButtonGroup();
		ButtonGroup updatesGroup = new ButtonGroup();
        
		// phone menu
        noPhoneItem = new JRadioButtonMenuItem(messages.translate("MENU_PHONE_NOPHONE"));
        // Every item registers this same listener; an item added without addActionListener(this)
        // would appear in the menu but do nothing.
        noPhoneItem.addActionListener(this);
        phoneMenu.add(noPhoneItem);
        phoneGroup.add(noPhoneItem);
        // The separators divide the two fixed choices from each other and from the platform
        // submenus below.
        phoneMenu.addSeparator();
        autoDetectItem = new JRadioButtonMenuItem(messages.translate("MENU_PHONE_AUTODETECT"));
        autoDetectItem.addActionListener(this);
        phoneMenu.add(autoDetectItem);
        phoneGroup.add(autoDetectItem);
        phoneMenu.addSeparator();
		
        // phone menu: symbian submenu
        phoneMenu.add(symbianMenu);
        
		// phone menu: windows mobile submenu
        phoneMenu.add(windowsMobileMenu);
        
		// phone menu: blackberry submenu
		phoneMenu.add(blackBerryMenu);
        
        // phone menu: symbian submenu: nokia symbian phones
        nokia5800Item = new JRadioButtonMenuItem("Nokia 5800 XpressMusic");
		// Items appear in the order they are added, which need not match the field order; the 6124
		// is added before the 6120.
		nokia5800Item.addActionListener(this);
		symbianMenu.add(nokia5800Item);
		phoneGroup.add(nokia5800Item);

		nokia6110Item = new JRadioButtonMenuItem("Nokia 6110 Navigator");
		nokia6110Item.addActionListener(this);
		symbianMenu.add(nokia6110Item);
		phoneGroup.add(nokia6110Item);
		
		nokia6124Item = new JRadioButtonMenuItem("Nokia 6124 Classic");
		nokia6124Item.addActionListener(this);
		symbianMenu.add(nokia6124Item);
		phoneGroup.add(nokia6124Item);

		nokia6120Item = new JRadioButtonMenuItem("Nokia 6120 Classic");
		nokia6120Item.addActionListener(this);
		symbianMenu.add(nokia6120Item);
		phoneGroup.add(nokia6120Item);
		
		nokia6220Item = new JRadioButtonMenuItem("Nokia 6220 Classic");
		nokia6220Item.addActionListener(this);
		symbianMenu.add(nokia6220Item);
		phoneGroup.add(nokia6220Item);
				
		nokiaE50Item = new JRadioButtonMenuItem("Nokia E50");
		nokiaE50Item.addActionListener(this);
		symbianMenu.add(nokiaE50Item);
		phoneGroup.add(nokiaE50Item);

		nokiaE51Item = new JRadioButtonMenuItem("Nokia E51");
		nokiaE51Item.addActionListener(this);
		symbianMenu.add(nokiaE51Item);
		phoneGroup.add(nokiaE51Item);
		
		nokiaE52Item = new JRadioButtonMenuItem("Nokia E52");
		nokiaE52Item.addActionListener(this);
		symbianMenu.add(nokiaE52Item);
		phoneGroup.add(nokiaE52Item);

        nokiaE60Item = new JRadioButtonMenuItem("Nokia E60");
		nokiaE60Item.addActionListener(this);
		symbianMenu.add(nokiaE60Item);
		phoneGroup.add(nokiaE60Item);
        
		nokiaE61Item = new JRadioButtonMenuItem("Nokia E61");
		nokiaE61Item.addActionListener(this);
		symbianMenu.add(nokiaE61Item);
		phoneGroup.add(nokiaE61Item);

		nokiaE61iItem = new JRadioButtonMenuItem("Nokia E61i");
		nokiaE61iItem.addActionListener(this);
		symbianMenu.add(nokiaE61iItem);
		phoneGroup.add(nokiaE61iItem);
        
		nokiaE65Item = new JRadioButtonMenuItem("Nokia E65");
		nokiaE65Item.addActionListener(this);
		symbianMenu.add(nokiaE65Item);
		phoneGroup.add(nokiaE65Item);
		
		nokiaE66Item = new JRadioButtonMenuItem("Nokia E66");
		nokiaE66Item.addActionListener(this);
		symbianMenu.add(nokiaE66Item);
		phoneGroup.add(nokiaE66Item);
		
		nokiaE71Item = new JRadioButtonMenuItem("Nokia E71");
		nokiaE71Item.addActionListener(this);
		symbianMenu.add(nokiaE71Item);
		phoneGroup.add(nokiaE71Item);

		nokiaE75Item = new JRadioButtonMenuItem("Nokia E75");
		nokiaE75Item.addActionListener(this);
		symbianMenu.add(nokiaE75Item);
		phoneGroup.add(nokiaE75Item);
        
        nokiaE90Item = new JRadioButtonMenuItem("Nokia E90");
		nokiaE90Item.addActionListener(this);
		symbianMenu.add(nokiaE90Item);
		phoneGroup.add(nokiaE90Item);

		nokiaN73Item = new JRadioButtonMenuItem("Nokia N73");
		nokiaN73Item.addActionListener(this);
		symbianMenu.add(nokiaN73Item);
		phoneGroup.add(nokiaN73Item);

		nokiaN78Item = new JRadioButtonMenuItem("Nokia N78");
		nokiaN78Item.addActionListener(this);
		symbianMenu.add(nokiaN78Item);
		phoneGroup.add(nokiaN78Item);

		nokiaN79Item = new JRadioButtonMenuItem("Nokia N79");
		nokiaN79Item.addActionListener(this);
		symbianMenu.add(nokiaN79Item);
		phoneGroup.add(nokiaN79Item);

        nokiaN80Item = new JRadioButtonMenuItem("Nokia N80");
		nokiaN80Item.addActionListener(this);
		symbianMenu.add(nokiaN80Item);
		phoneGroup.add(nokiaN80Item);
		
		nokiaN81Item = new JRadioButtonMenuItem("Nokia N81");
		nokiaN81Item.addActionListener(this);
		symbianMenu.add(nokiaN81Item);
		phoneGroup.add(nokiaN81Item);
		
		nokiaN82Item = new JRadioButtonMenuItem("Nokia N82");
        nokiaN82Item.addActionListener(this);
		symbianMenu.add(nokiaN82Item);
		phoneGroup.add(nokiaN82Item);

		nokiaN95Item = new JRadioButtonMenuItem("Nokia N95");
		nokiaN95Item.addActionListener(this);
		symbianMenu.add(nokiaN95Item);
		phoneGroup.add(nokiaN95Item);
		
		nokiaN95_8GBItem = new JRadioButtonMenuItem("Nokia N95 8GB");
		nokiaN95_8GBItem.addActionListener(this);
		symbianMenu.add(nokiaN95_8GBItem);
		phoneGroup.add(nokiaN95_8GBItem);
		
		nokiaN96Item = new JRadioButtonMenuItem("Nokia N96");
		nokiaN96Item.addActionListener(this);
		symbianMenu.add(nokiaN96Item);
		phoneGroup.add(nokiaN96Item);
        
        // Sets the X6 apart from the other Symbian models. setPhoneMenusEnabled skips this
        // separator through its instanceof check.
        symbianMenu.addSeparator();
        
        nokiaX6Item = new JRadioButtonMenuItem("Nokia X6");
		nokiaX6Item.addActionListener(this);
		symbianMenu.add(nokiaX6Item);
		phoneGroup.add(nokiaX6Item);
        
        // phone menu: windows mobile submenu: htc windows mobile phones
        htcArtemisItem = new JRadioButtonMenuItem("HTC Artemis");
		htcArtemisItem.addActionListener(this);
		windowsMobileMenu.add(htcArtemisItem);
		phoneGroup.add(htcArtemisItem);

		htcHermesItem = new JRadioButtonMenuItem("HTC Hermes");
		htcHermesItem.addActionListener(this);
		windowsMobileMenu.add(htcHermesItem);
		phoneGroup.add(htcHermesItem);

		htcUniversalItem = new JRadioButtonMenuItem("HTC Universal");
		htcUniversalItem.addActionListener(this);
		windowsMobileMenu.add(htcUniversalItem);
		phoneGroup.add(htcUniversalItem);

		htcWizardItem = new JRadioButtonMenuItem("HTC Wizard");
		htcWizardItem.addActionListener(this);
		windowsMobileMenu.add(htcWizardItem);
		phoneGroup.add(htcWizardItem);

		htcTouchItem = new JRadioButtonMenuItem("HTC Touch");
		htcTouchItem.addActionListener(this);
		windowsMobileMenu.add(htcTouchItem);
		phoneGroup.add(htcTouchItem);
		
		htcTouchDiamondItem = new JRadioButtonMenuItem("HTC Touch Diamond");
		htcTouchDiamondItem.addActionListener(this);
		windowsMobileMenu.add(htcTouchDiamondItem);
		phoneGroup.add(htcTouchDiamondItem);
        
		htcTytnIIItem = new JRadioButtonMenuItem("HTC TyTN II");
		htcTytnIIItem.addActionListener(this);
		windowsMobileMenu.add(htcTytnIIItem);
		phoneGroup.add(htcTytnIIItem);
		
        windowsMobileMenu.addSeparator();
        
        // The S310 sits between separators, apart from the other HTC models in this submenu.
        htcS310Item = new JRadioButtonMenuItem("HTC S310");
		htcS310Item.addActionListener(this);
		windowsMobileMenu.add(htcS310Item);
		phoneGroup.add(htcS310Item);
        
        windowsMobileMenu.addSeparator();
        
        // The Samsung labels start with none of the four words tested in setPhoneMenusEnabled, so
        // that method leaves these two items as they are.
        samsungOmniaItem = new JRadioButtonMenuItem("Samsung Omnia");
		samsungOmniaItem.addActionListener(this);
		windowsMobileMenu.add(samsungOmniaItem);
		phoneGroup.add(samsungOmniaItem);
        
        samsungB7330Item = new JRadioButtonMenuItem("Samsung B7330");
		samsungB7330Item.addActionListener(this);
		windowsMobileMenu.add(samsungB7330Item);
		phoneGroup.add(samsungB7330Item);
        
        windowsMobileMenu.addSeparator();

        palmTreo750Item = new JRadioButtonMenuItem("Palm Treo 750");
		palmTreo750Item.addActionListener(this);
		windowsMobileMenu.add(palmTreo750Item);
		phoneGroup.add(palmTreo750Item);
		
		palmTreoProItem = new JRadioButtonMenuItem("Palm Treo Pro");
		palmTreoProItem.addActionListener(this);
		windowsMobileMenu.add(palmTreoProItem);
		phoneGroup.add(palmTreoProItem);

        // phone menu: blackberry submenu
        blackBerryPearlItem = new JRadioButtonMenuItem("BlackBerry Pearl");
		// The BlackBerry labels name models, while the class names used for them elsewhere end in
		// numbers such as BlackBerry_8120.
		blackBerryPearlItem.addActionListener(this);
		blackBerryMenu.add(blackBerryPearlItem);
		phoneGroup.add(blackBerryPearlItem);
		
		blackBerryCurveItem = new JRadioButtonMenuItem("BlackBerry Curve");
		blackBerryCurveItem.addActionListener(this);
		blackBerryMenu.add(blackBerryCurveItem);
		phoneGroup.add(blackBerryCurveItem);
     
		blackBerryBoldItem = new JRadioButtonMenuItem("BlackBerry Bold");
		blackBerryBoldItem.addActionListener(this);
		blackBerryMenu.add(blackBerryBoldItem);
		phoneGroup.add(blackBerryBoldItem);
		
		//
		// color mode menu
		//
		
		greyscale4Item = new JRadioButtonMenuItem(messages.translate("MENU_COLORMODE_GREYSCALE4"));
		// The colour-mode labels are translated; the order added here runs from fewest to most
		// colours, the same order setRemoteOptions uses to choose a replacement mode.
		greyscale4Item.addActionListener(this);
		colorModeMenu.add(greyscale4Item);
		colorModeGroup.add(greyscale4Item);
		
		greyscale8Item = new JRadioButtonMenuItem(messages.translate("MENU_COLORMODE_GREYSCALE8"));
		greyscale8Item.addActionListener(this);
		colorModeMenu.add(greyscale8Item);
		colorModeGroup.add(greyscale8Item);	
		
		color8Item = new JRadioButtonMenuItem(messages.translate("MENU_COLORMODE_COLOR8"));
		color8Item.addActionListener(this);
		colorModeMenu.add(color8Item);
		colorModeGroup.add(color8Item);
		
		color12Item = new JRadioButtonMenuItem(messages.translate("MENU_COLORMODE_COLOR12"));
		color12Item.addActionListener(this);
		colorModeMenu.add(color12Item);
		colorModeGroup.add(color12Item);
		
		color16Item = new JRadioButtonMenuItem(messages.translate("MENU_COLORMODE_COLOR16"));
		color16Item.addActionListener(this);
		colorModeMenu.add(color16Item);
		colorModeGroup.add(color16Item);
		
		color24Item = new JRadioButtonMenuItem(messages.translate("MENU_COLORMODE_COLOR24"));
		color24Item.addActionListener(this);
		colorModeMenu.add(color24Item);
		colorModeGroup.add(color24Item);
		
		colorModeMenu.addSeparator();	
		
		// Placed after the separator in the colour-mode submenu but not added to colorModeGroup,
		// so selecting it does not clear the chosen colour mode.
		reduceResolutionItem = new JCheckBoxMenuItem(messages.translate("MENU_REDUCE_RESOLUTION"));
		reduceResolutionItem.addActionListener(this);
		colorModeMenu.add(reduceResolutionItem);

		//
		// max updates menu
		//
		
		updatesFewItem = new JRadioButtonMenuItem(messages.translate("MENU_MAXUPDATES_FEW"));
		// Only the three fixed update limits are offered; nothing in this menu allows entering
		// another value.
		updatesFewItem.addActionListener(this);
		maxUpdatesMenu.add(updatesFewItem);
		updatesGroup.add(updatesFewItem);
		
		updatesMediumItem = new JRadioButtonMenuItem(messages.translate("MENU_MAXUPDATES_MEDIUM"));
		updatesMediumItem.addActionListener(this);
		maxUpdatesMenu.add(updatesMediumItem);
		updatesGroup.add(updatesMediumItem);
		
		updatesUnlimitedItem = new JRadioButtonMenuItem(messages.translate("MENU_MAXUPDATES_UNLIMITED"));
		updatesUnlimitedItem.addActionListener(this);
		maxUpdatesMenu.add(updatesUnlimitedItem);
		updatesGroup.add(updatesUnlimitedItem);
		
		//
		// options menu
        //
		showBoundariesItem = new JCheckBoxMenuItem(messages.translate("MENU_OPTIONS_SHOW_BOUNDARIES"));
		// These checkboxes are added to optionsMenu after its separator, below the colour-mode and
		// max-updates submenus.
		showBoundariesItem.addActionListener(this);
		optionsMenu.add(showBoundariesItem);
		
		highlightPressedKeysItem = new JCheckBoxMenuItem(messages.translate("MENU_OPTIONS_HIGHLIGHT_PRESSED_KEYS"));
		highlightPressedKeysItem.addActionListener(this);
		optionsMenu.add(highlightPressedKeysItem);
		
        // Its change takes effect through control.updateKeyListener, called from actionPerformed.
        keyboardInputItem = new JCheckBoxMenuItem(messages.translate("MENU_OPTIONS_ENABLE_KEYBOARD_INPUT"));
        keyboardInputItem.addActionListener(this);
        optionsMenu.add(keyboardInputItem);
        
		//
		// View menu
		//
		
		infoComponentsItem = new JCheckBoxMenuItem(messages.translate("MENU_VIEW_ENABLE_INFO_COMPONENTS"));
		// Its change takes effect through control.updateLayout, called from actionPerformed.
		infoComponentsItem.addActionListener(this);
		viewMenu.add(infoComponentsItem);
		
		// zoom menu
		zoom50Item = new JRadioButtonMenuItem("50%");
		// Zoom items go into zoomMenu, which sits inside viewMenu below the info-components
		// checkbox added just before.
		zoom50Item.addActionListener(this);
		zoomMenu.add(zoom50Item);
		zoomGroup.add(zoom50Item);		
		
		zoom75Item = new JRadioButtonMenuItem("75%");
		zoom75Item.addActionListener(this);
		zoomMenu.add(zoom75Item);
		zoomGroup.add(zoom75Item);
		
		zoom100Item = new JRadioButtonMenuItem("100%");
		zoom100Item.addActionListener(this);
		zoomMenu.add(zoom100Item);
		zoomGroup.add(zoom100Item);
		
		zoom125Item = new JRadioButtonMenuItem("125%");
		zoom125Item.addActionListener(this);
		zoomMenu.add(zoom125Item);
		zoomGroup.add(zoom125Item);	
		
		zoom150Item = new JRadioButtonMenuItem("150%");
		zoom150Item.addActionListener(this);
		zoomMenu.add(zoom150Item);
		zoomGroup.add(zoom150Item);	
		
		zoom175Item = new JRadioButtonMenuItem("175%");
		zoom175Item.addActionListener(this);
		zoomMenu.add(zoom175Item);
		zoomGroup.add(zoom175Item);	
		
		zoom200Item = new JRadioButtonMenuItem("200%");
		zoom200Item.addActionListener(this);
		zoomMenu.add(zoom200Item);
		zoomGroup.add(zoom200Item);	
		
		//
		// Help menu
		//
		
		aboutItem = new JMenuItem(messages.translate("MENU_HELP_ABOUT"));
		// The only item in the help menu.
		aboutItem.addActionListener(this);
		helpMenu.add(aboutItem);
		
		
        
		// check previously used settings 

		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.NoPhone"))
			noPhoneItem.setSelected(true);
		// Restoring relies on the button group: a later setSelected(true) in the same group clears
		// an earlier one. With autodetect on and a stored class ending in Nokia_N95,
		// autoDetectItem is selected here and then replaced by nokiaN95Item below. With autodetect
		// on and the class NoPhone, noPhoneItem is replaced by autoDetectItem.
		if (control.getSettings().getPhoneAutodetect())
			autoDetectItem.setSelected(true);
		// Stored class names are compared with equals, so getPhoneClass must not return null here.
		// A name that matches none of these leaves every model unselected, and only noPhoneItem or
		// autoDetectItem can then be checked.
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_6110_Navigator"))
			nokia6110Item.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_5800_XPressMusic"))
			nokia5800Item.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_6124_Classic"))
			nokia6124Item.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_6120_Classic"))
			nokia6120Item.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_6220_Classic"))
			nokia6220Item.setSelected(true);
        if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E50"))
			nokiaE50Item.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E51"))
			nokiaE51Item.setSelected(true);		
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E52"))
			nokiaE52Item.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E60"))
			nokiaE60Item.setSelected(true);		
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E61"))
			nokiaE61Item.setSelected(true);		
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E61i"))
			nokiaE61iItem.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E65"))
			nokiaE65Item.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E66"))
			nokiaE66Item.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E71"))
			nokiaE71Item.setSelected(true);		
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E75"))
			nokiaE75Item.setSelected(true);	
        if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_E90"))
			nokiaE90Item.setSelected(true);		
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N73"))
			nokiaN73Item.setSelected(true);	
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N78"))
			nokiaN78Item.setSelected(true);	
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N79"))
			nokiaN79Item.setSelected(true);		
        if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N80"))
			nokiaN80Item.setSelected(true);
        if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N81"))
			nokiaN81Item.setSelected(true);
        if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N82"))
			nokiaN82Item.setSelected(true);        
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N95"))
			nokiaN95Item.setSelected(true);	
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N95_8GB"))
			nokiaN95_8GBItem.setSelected(true);	
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_N96"))
			nokiaN96Item.setSelected(true);	
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.Nokia_X6"))
			nokiaX6Item.setSelected(true);	
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Artemis"))
			htcArtemisItem.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Hermes"))
			htcHermesItem.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Universal"))
			htcUniversalItem.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Wizard"))
			htcWizardItem.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Touch"))
			htcTouchItem.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Touch_Diamond"))
			htcTouchDiamondItem.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_Palm_Treo750"))
			palmTreo750Item.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_Palm_Treo_Pro"))
			palmTreoProItem.setSelected(true);
        if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_TYTN_II"))
			htcTytnIIItem.setSelected(true);
        if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.SP_HTC_S310"))
			htcS310Item.setSelected(true);
        if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.PPC_Samsung_Omnia"))
			samsungOmniaItem.setSelected(true);
        if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.SP_Samsung_B7330"))
			samsungB7330Item.setSelected(true);
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.BlackBerry_8120"))
			blackBerryPearlItem.setSelected(true);		
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.BlackBerry_8300"))
			blackBerryCurveItem.setSelected(true);	
		if (control.getSettings().getPhoneClass().equals("com.tornebex.smartcontrol.viewer.phone.BlackBerry_9000"))
			blackBerryBoldItem.setSelected(true);			
		
		// Each checkbox is only ever set to selected here; a false setting leaves it at its
		// initial unselected state.
		if (control.getSettings().getShowKeyBoundaries())
			showBoundariesItem.setSelected(true);
		if (control.getSettings().getKeyInputEnabled())
			keyboardInputItem.setSelected(true);
		if (control.getSettings().getHighlightPressedKeys())
			highlightPressedKeysItem.setSelected(true);
		if (control.getSettings().getShowInfoComponents())
			infoComponentsItem.setSelected(true);
		
		// Only the seven listed percentages select an item. Any other stored value, such as 110,
		// leaves the zoom group with nothing checked.
		if (control.getSettings().getZoomFactor() == 50)
			zoom50Item.setSelected(true);
		if (control.getSettings().getZoomFactor() == 75)
			zoom75Item.setSelected(true);
		if (control.getSettings().getZoomFactor() == 100)
			zoom100Item.setSelected(true);
		if (control.getSettings().getZoomFactor() == 125)
			zoom125Item.setSelected(true);
		if (control.getSettings().getZoomFactor() == 150)
			zoom150Item.setSelected(true);
		if (control.getSettings().getZoomFactor() == 175)
			zoom175Item.setSelected(true);
		if (control.getSettings().getZoomFactor() == 200)
			zoom200Item.setSelected(true);
		
		// Checks run from 24-bit colour down to 4-bit greyscale; if more than one reported true,
		// the last match would stay selected because of the group. There is no menu item for a
		// 32-bit mode, so that setting leaves the group empty.
		if (control.getSettings().isColor24Bit())
			color24Item.setSelected(true);
		if (control.getSettings().isColor16Bit())
			color16Item.setSelected(true);
		if (control.getSettings().isColor12Bit())
			color12Item.setSelected(true);
		if (control.getSettings().isColor8Bit())
			color8Item.setSelected(true);
		if (control.getSettings().isPalette8Bit())
			greyscale8Item.setSelected(true);
		if (control.getSettings().isPalette4Bit())
			greyscale4Item.setSelected(true);
		
		// Restored independently of the colour mode, since the checkbox is outside colorModeGroup.
		if (control.getSettings().getReduceResolution())
			reduceResolutionItem.setSelected(true);
		
		// Only the exact values 2, 6 and 50 are recognised; any other stored limit leaves the
		// updates group with nothing checked.
		if (control.getSettings().getMaxFbuPerSecond() == 2)
			updatesFewItem.setSelected(true);
		if (control.getSettings().getMaxFbuPerSecond() == 6)
			updatesMediumItem.setSelected(true);
		if (control.getSettings().getMaxFbuPerSecond() == 50)
			updatesUnlimitedItem.setSelected(true);
		
		// make still unsupported menu items disabled
		updatePhoneAvailability();

		// Forces a minimum width of 300 pixels while keeping the minimum height Swing reports once
		// all menus are in the bar.
		menuBar.setMinimumSize(new Dimension(300, menuBar.getMinimumSize().height));
	}
	
	
	/**
	 * Enable & disable menu items related to phones which aren't supported on this platform
	 */
	private void updatePhoneAvailability()
	{
		// The registry is read once per call. Because the only call is at the end of the
		// constructor, the menu reflects the registry as it was at that moment.
		Class phoneClasses[] = PhoneRegistry.getPhoneClasses();
		// Holds simple class names; Vector.contains uses String.equals, so matching is exact and
		// case-sensitive.
		Vector availablePhones = new Vector();
		for (Class phoneClass : phoneClasses)
		{
			// Only the simple class name is kept, for example
			// "com.tornebex.smartcontrol.viewer.phone.Nokia_N95" becomes "Nokia_N95".
			// A name without a dot gives lastIndexOf -1, and -1 + 1 = 0, so the whole name is
			// kept.
			availablePhones.add(phoneClass.getName().substring(phoneClass.getName().lastIndexOf(".")+1));
		}
		
		// symbian identifiers
        nokia5800Item.setEnabled(availablePhones.contains("Nokia_5800_XPressMusic"));
		// Each item listed here is enabled exactly when its simple class name is in the registry
		// and disabled otherwise. Items with no line here, such as nokia6124Item, nokiaE52Item,
		// nokiaN81Item, htcTytnIIItem and the two Samsung items, keep the enabled state they were
		// created with.
		nokia6110Item.setEnabled(availablePhones.contains("Nokia_6110_Navigator"));
		nokiaE50Item.setEnabled(availablePhones.contains("Nokia_E50"));
		nokiaE51Item.setEnabled(availablePhones.contains("Nokia_E51"));
		nokiaE60Item.setEnabled(availablePhones.contains("Nokia_E60"));
		nokiaE61Item.setEnabled(availablePhones.contains("Nokia_E61"));
		nokiaE61iItem.setEnabled(availablePhones.contains("Nokia_E61i"));
		nokiaE65Item.setEnabled(availablePhones.contains("Nokia_E65"));
		nokiaE66Item.setEnabled(availablePhones.contains("Nokia_E66"));
		nokiaE71Item.setEnabled(availablePhones.contains("Nokia_E71"));
        nokiaE90Item.setEnabled(availablePhones.contains("Nokia_E90"));
		nokiaN73Item.setEnabled(availablePhones.contains("Nokia_N73"));
		nokiaN78Item.setEnabled(availablePhones.contains("Nokia_N78"));
		nokiaN79Item.setEnabled(availablePhones.contains("Nokia_N79"));
        nokiaN80Item.setEnabled(availablePhones.contains("Nokia_N80"));
		nokiaN95Item.setEnabled(availablePhones.contains("Nokia_N95"));
        nokiaN96Item.setEnabled(availablePhones.contains("Nokia_N96"));
        nokiaX6Item.setEnabled(availablePhones.contains("Nokia_X6"));
        
		// windows mobile identifiers
		htcArtemisItem.setEnabled(availablePhones.contains("PPC_HTC_Artemis"));
		// Windows Mobile entries carry a PPC_ or SP_ prefix in their class names, while the menu
		// labels do not.
		htcHermesItem.setEnabled(availablePhones.contains("PPC_HTC_Hermes"));
		htcUniversalItem.setEnabled(availablePhones.contains("PPC_HTC_Universal"));
		htcWizardItem.setEnabled(availablePhones.contains("PPC_HTC_Wizard"));
		htcTouchItem.setEnabled(availablePhones.contains("PPC_HTC_Touch"));
		htcTouchDiamondItem.setEnabled(availablePhones.contains("PPC_HTC_Touch_Diamond"));
		
        palmTreo750Item.setEnabled(availablePhones.contains("PPC_Palm_Treo750"));
        palmTreoProItem.setEnabled(availablePhones.contains("PPC_Palm_Treo_Pro"));
        
        // The S310 is looked up under its SP_ name, unlike the PPC_ names of the other HTC items.
        htcS310Item.setEnabled(availablePhones.contains("SP_HTC_S310"));
        
		// blackberry identifiers
		blackBerryPearlItem.setEnabled(availablePhones.contains("BlackBerry_8120"));
		// BlackBerry items are matched by model number, for example BlackBerry_8300 for the Curve
		// item.
		blackBerryCurveItem.setEnabled(availablePhones.contains("BlackBerry_8300"));
		blackBerryBoldItem.setEnabled(availablePhones.contains("BlackBerry_9000"));

	}
	
	
	/**
	 * Enable & disable all phone related menu items, including "no phone" and "auto detect"
	 * @param enable  Enable menus?
	 */
	public final void setPhoneMenusEnabled(boolean enable)
	{
		// The two fixed choices are switched directly. Model items are reached by walking the
		// three platform submenus below.
		autoDetectItem.setEnabled(enable);
		noPhoneItem.setEnabled(enable);
		
		// getMenuComponents also returns separators, which fail the instanceof test and are
		// skipped.
		Component[] menuComponents = symbianMenu.getMenuComponents();
		for (int i=0; i<menuComponents.length; i++)
		{
			if (menuComponents[i] instanceof JRadioButtonMenuItem)
			{
				JRadioButtonMenuItem item = (JRadioButtonMenuItem)menuComponents[i];
				// The test uses display text, so an item whose label does not begin with Nokia,
				// HTC, Palm or BlackBerry is left unchanged. Passing true enables every matching
				// item, including ones updatePhoneAvailability disabled.
				if (item.getText().startsWith("Nokia") || item.getText().startsWith("HTC") || item.getText().startsWith("Palm") || item.getText().startsWith("BlackBerry"))
				{
					item.setEnabled(enable);
				}
			}
		}
		
		// Same walk as for the Symbian submenu. Here the HTC and Palm items match, while the
		// Samsung items do not.
		menuComponents = windowsMobileMenu.getMenuComponents();
		for (int i=0; i<menuComponents.length; i++)
		{
			if (menuComponents[i] instanceof JRadioButtonMenuItem)
			{
				JRadioButtonMenuItem item = (JRadioButtonMenuItem)menuComponents[i];
				if (item.getText().startsWith("Nokia") || item.getText().startsWith("HTC") || item.getText().startsWith("Palm") || item.getText().startsWith("BlackBerry"))
				{
					item.setEnabled(enable);
				}
			}
		}
        
        // Same walk for the BlackBerry submenu, whose items all begin with BlackBerry.
        menuComponents = blackBerryMenu.getMenuComponents();
		for (int i=0; i<menuComponents.length; i++)
		{
			if (menuComponents[i] instanceof JRadioButtonMenuItem)
			{
				JRadioButtonMenuItem item = (JRadioButtonMenuItem)menuComponents[i];
				if (item.getText().startsWith("Nokia") || item.getText().startsWith("HTC") || item.getText().startsWith("Palm") || item.getText().startsWith("BlackBerry"))
				{
					item.setEnabled(enable);
				}
			}
		}
	}
	
	
	/**
	 * Starts a new thread that runs a StatusUpdater with this menu and the class name, so the
	 * phone switch runs off the thread that delivered the menu action. Each call starts a new
	 * thread, and nothing here waits for it to finish or limits how many run at once.
	 */
	private void selectPhoneAsync(String phoneClassName)
	{
		new Thread(new StatusUpdater(this, phoneClassName)).start();
	}

	
	/**
	 * Dispatches on the identity of the event source. The cast assumes every source is a
	 * JMenuItem, which holds for every item this class registers itself on. As an if-else chain,
	 * at most one branch runs, and an unknown source has no effect.
	 */
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		JMenuItem item = (JMenuItem)e.getSource();
		if (item == noPhoneItem)
		{
			// Autodetect is turned off before NoPhone is selected. This branch runs on the calling
			// thread, unlike the model choices, which go through selectPhoneAsync.
			control.getSettings().setPhoneAutodetect(false);
			control.selectPhone("com.tornebex.smartcontrol.viewer.phone.NoPhone");
		}
		else if (item == autoDetectItem)
		{
			// The order is: set the flag, drop to NoPhone, then call detectPhone. Detection
			// therefore starts with no phone selected.
			control.getSettings().setPhoneAutodetect(true);
			control.selectPhone("com.tornebex.smartcontrol.viewer.phone.NoPhone");
			control.detectPhone();
		}
		else if (item == nokia5800Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_5800_XPressMusic");
		else if (item == nokia6110Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_6110_Navigator");
		else if (item == nokia6124Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_6124_Classic");
		else if (item == nokia6120Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_6120_Classic");
		else if (item == nokia6220Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_6220_Classic");
		else if (item == nokiaE50Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_E50");
		else if (item == nokiaE51Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_E51");
		else if (item == nokiaE52Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_E52");
		else if (item == nokiaE60Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_E60");
		else if (item == nokiaE61Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_E61");
		else if (item == nokiaE61iItem)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_E61i");
		else if (item == nokiaE65Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_E65");
		else if (item == nokiaE66Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_E66");
		else if (item == nokiaE71Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_E71");
		else if (item == nokiaE75Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_E75");
        else if (item == nokiaE90Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_E90");
		else if (item == nokiaN73Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_N73");
		else if (item == nokiaN78Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_N78");
		else if (item == nokiaN79Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_N79");
		else if (item == nokiaN80Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_N80");
		else if (item == nokiaN81Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_N81");
		else if (item == nokiaN82Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_N82");
		else if (item == nokiaN95Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_N95");
		else if (item == nokiaN95_8GBItem)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_N95_8GB");
		else if (item == nokiaN96Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_N96");
        else if (item == nokiaX6Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.Nokia_X6");
		else if (item == htcArtemisItem)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Artemis");
		else if (item == htcHermesItem)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Hermes");
		else if (item == htcUniversalItem)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Universal");
		else if (item == htcWizardItem)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Wizard");
		else if (item == htcTouchItem)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Touch");
		else if (item == htcTouchDiamondItem)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_Touch_Diamond");
		else if (item == palmTreo750Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.PPC_Palm_Treo750");
		else if (item == palmTreoProItem)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.PPC_Palm_Treo_Pro");
        else if (item == htcTytnIIItem)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.PPC_HTC_TYTN_II");
        else if (item == htcS310Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.SP_HTC_S310");
        else if (item == samsungOmniaItem)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.PPC_Samsung_Omnia");
        else if (item == samsungB7330Item)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.SP_Samsung_B7330");
		else if (item == blackBerryPearlItem)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.BlackBerry_8120");
		else if (item == blackBerryCurveItem)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.BlackBerry_8300");
		else if (item == blackBerryBoldItem)
			selectPhoneAsync("com.tornebex.smartcontrol.viewer.phone.BlackBerry_9000");
		else if (item == showBoundariesItem)
		{
			// Stores the new checkbox state and repaints so key outlines appear or disappear at
			// once.
			control.getSettings().setShowKeyBoundaries(item.isSelected());
			control.repaint();
		}
		else if (item == highlightPressedKeysItem)
		{
			// The setting is only stored; no repaint or other call follows here.
			control.getSettings().setHighlightPressedKeys(item.isSelected());
		}
        else if (item == keyboardInputItem)
		{
			// updateKeyListener is called after the new value is stored, so it works from the
			// changed setting.
			control.getSettings().setKeyInputEnabled(item.isSelected());
            control.updateKeyListener();
		}
		else if (item == greyscale4Item)
		{
			// The mode is stored even with no phone connected; the screen is fetched again only
			// when the channel exists and reports itself connected. The null test comes first, so
			// isConnected is never called on a null channel.
			control.getSettings().setPalette4Bit();
			if (control.getConnection().channel!=null && control.getConnection().channel.isConnected())     // if a phone is connected
			{
				try
				{
					// re-fetch the screen with new settings
					control.getConnection().refreshScreen();
				}
				catch (Exception ex)
				{
					// A failed refresh is only printed. The new mode stays stored and the menu
					// keeps working.
					ex.printStackTrace();					
				}
			}
		}
		else if (item == greyscale8Item)
		{
			// Same pattern as greyscale4Item: store the mode, then refresh only when connected.
			control.getSettings().setPalette8Bit();
			if (control.getConnection().channel!=null && control.getConnection().channel.isConnected())     // if a phone is connected
			{
				try
				{
					// re-fetch the screen with new settings
					control.getConnection().refreshScreen();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();					
				}
			}
		}
		else if (item == color8Item)
		{
			// Same store-then-refresh pattern; the channel is read again through getConnection()
			// in each branch.
			control.getSettings().setColor8Bit();
			if (control.getConnection().channel!=null && control.getConnection().channel.isConnected())     // if a phone is connected
			{
				try
				{
					// re-fetch the screen with new settings
					control.getConnection().refreshScreen();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();					
				}
			}
		}	
		else if (item == color12Item)
		{
			control.getSettings().setColor12Bit();
			if (control.getConnection().channel!=null && control.getConnection().channel.isConnected())     // if a phone is connected
			{
				try
				{
					// re-fetch the screen with new settings
					control.getConnection().refreshScreen();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();					
				}
			}
		}
		else if (item == color16Item)
		{
			control.getSettings().setColor16Bit();
			if (control.getConnection().channel!=null && control.getConnection().channel.isConnected())     // if a phone is connected
			{
				try
				{
					// re-fetch the screen with new settings
					control.getConnection().refreshScreen();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();					
				}
			}
		}
		else if (item == color24Item)
		{
			control.getSettings().setColor24Bit();
			if (control.getConnection().channel!=null && control.getConnection().channel.isConnected())     // if a phone is connected
			{
				try
				{
					// re-fetch the screen with new settings
					control.getConnection().refreshScreen();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();					
				}
			}
		}
		else if (item == reduceResolutionItem)
		{
			// Reads the checkbox's new state, then refreshes under the same connection check as
			// the colour modes, since resolution also changes the fetched screen.
			control.getSettings().setReduceResolution(reduceResolutionItem.isSelected());
			if (control.getConnection().channel!=null && control.getConnection().channel.isConnected())     // if a phone is connected
			{
				try
				{
					// re-fetch the screen with new settings
					control.getConnection().refreshScreen();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();					
				}
			}
		}
		else if (item == updatesFewItem)
			control.getSettings().setMaxFbuPerSecond(2);
		else if (item == updatesMediumItem)
			control.getSettings().setMaxFbuPerSecond(6);
		else if (item == updatesUnlimitedItem)
			control.getSettings().setMaxFbuPerSecond(50);
		else if (item == infoComponentsItem)
		{
			// Showing or hiding info components changes what is laid out, so updateLayout follows
			// the stored setting, as it does for the zoom items below.
			control.getSettings().setShowInfoComponents(infoComponentsItem.isSelected());
			control.updateLayout();
		}
		else if (item == zoom50Item)
		{
			// Zoom is stored as a percentage, for example 50 for the 50% item, and updateLayout is
			// called only after the value is stored.
			control.getSettings().setZoomFactor(50);
			control.updateLayout();
		}
		else if (item == zoom75Item)
		{
			control.getSettings().setZoomFactor(75);
			control.updateLayout();
		}
		else if (item == zoom100Item)
		{
			control.getSettings().setZoomFactor(100);
			control.updateLayout();
		}
		else if (item == zoom125Item)
		{
			control.getSettings().setZoomFactor(125);
			control.updateLayout();
		}
		else if (item == zoom150Item)
		{
			control.getSettings().setZoomFactor(150);
			control.updateLayout();
		}
		else if (item == zoom175Item)
		{
			control.getSettings().setZoomFactor(175);
			control.updateLayout();
		}
		else if (item == zoom200Item)
		{
			control.getSettings().setZoomFactor(200);
			control.updateLayout();
		}
		else if (item == aboutItem)
		{
			// A new dialog is built for each choice, with control passed to its constructor.
			AboutDialog aboutDialog = new AboutDialog(control);
			aboutDialog.setVisible(true);	
		}
		
	}
	
	
	/**
	 * Update color mode menu items. Items of unsupported color modes will be disabled.
	 * Unsupported color modes currently checked by the menu item will be set to another possible mode.
	 * The parameters tell which color modes are available.
	 */
	public final void setRemoteOptions(		
		boolean reduceResolution,
		boolean palette4Bit,
		boolean palette8Bit,
		boolean color8Bit,
		boolean color12Bit,
		boolean color16Bit,
		boolean color24Bit,
		boolean color32Bit)
	{
		// Enabling follows the flags one to one. color32Bit has no menu item, so it only takes
		// part in the mismatch test below.
		reduceResolutionItem.setEnabled(reduceResolution);
		greyscale4Item.setEnabled(palette4Bit);
		greyscale8Item.setEnabled(palette8Bit);
		color8Item.setEnabled(color8Bit);
		color12Item.setEnabled(color12Bit);
		color16Item.setEnabled(color16Bit);
		color24Item.setEnabled(color24Bit);
		
		ControlSettings settings = control.getSettings();
		// When the remote side lacks reduced resolution, only the stored flag is cleared here.
		if (!reduceResolution && settings.getReduceResolution())
		{
			settings.setReduceResolution(false);
		}
		
		// bestItem is the first offered mode in the order 4-bit greyscale, 8-bit greyscale, then
		// 8, 12, 16 and 24-bit colour, so the mode with the fewest colours wins. It stays null
		// when none of these six flags is set.
		JRadioButtonMenuItem bestItem = null;
		if (palette4Bit)
			bestItem = greyscale4Item;
		else if (palette8Bit)
			bestItem = greyscale8Item;
		else if (color8Bit)
			bestItem = color8Item;
		else if (color12Bit)
			bestItem = color12Item;
		else if (color16Bit)
			bestItem = color16Item;		
		else if (color24Bit)
			bestItem = color24Item;		
		
		// Switches only when the stored mode is not offered. Example: the flags offer only 16 and
		// 24-bit colour while the settings hold 8-bit colour. !color8Bit && isColor8Bit() is true
		// and bestItem is color16Item. A stored 32-bit mode with color32Bit false also triggers
		// the switch.
		if ( (!palette4Bit && settings.isPalette4Bit() ) ||
		     (!palette8Bit && settings.isPalette8Bit() ) ||
		     (!color8Bit   && settings.isColor8Bit()   ) ||
			 (!color12Bit  && settings.isColor12Bit()  ) ||
		     (!color16Bit  && settings.isColor16Bit()  ) ||
			 (!color24Bit  && settings.isColor24Bit()  ) ||
			 (!color32Bit  && settings.isColor32Bit()  ) )
		{
			// doClick selects the item in its group and fires actionPerformed, which stores the
			// mode and refreshes the screen when connected, so the menu and the settings change
			// together. With no offered mode, bestItem is null and nothing changes.
			if (bestItem != null) bestItem.doClick();
		}
	}

	
	/**
	 * Returns the bar built in the constructor; every call gives the same instance, which the
	 * caller places in its window or applet.
	 */
	public final JMenuBar getMenuBar()
	{
		return menuBar;
	}	
}
