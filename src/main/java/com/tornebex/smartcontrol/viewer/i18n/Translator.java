/*
 * Looks up UI text by key in the German or English table, chosen by a language code fixed at
 * construction.
 */
package com.tornebex.smartcontrol.viewer.i18n;

public final class Translator
{
	private String language;
	
	private GermanStrings german;
	private EnglishStrings english;
	
	public Translator(String lang)
	{
		language = lang;
		german = new GermanStrings();
		english = new EnglishStrings();
	}
	
	
	
	public final String translate(String key)
	{
		// Default result: for an unknown key or a language other than DE or EN, translate("X")
		// returns "!! NOT FOUND: X".
		String result = "!! NOT FOUND: " + key;
		String tmp;
			
		
		if(language.equalsIgnoreCase("DE"))
		{
			if((tmp = (String) german.strings.get(key)) != null)
			{
				result = tmp;
			}
		}
		else if(language.equalsIgnoreCase("EN"))
		{
			if((tmp = (String) english.strings.get(key)) != null)
			{
				result = tmp;
			}
		}

		
		
		return result;
	}
}
