/*
 * Turns message keys into display text for the locale given at construction. "DE" and "EN" are
 * matched ignoring case; any other locale returns the not-found placeholder for every key.
 */
package app.locale;

public final class Translator {
	
	private String locale;
	private GermanMessages germanMessages;
	private EnglishMessages englishMessages;
	
	public Translator(final String locale){
		this.locale = locale;
		this.germanMessages = new GermanMessages();
		this.englishMessages = new EnglishMessages();
	}
	
	public final String translate(final String key){
		// The default placeholder, for example "!! NOT FOUND: MENU_HELP", is kept when the key is
		// absent.
		String result = "!! NOT FOUND: "+key;
		
		if(locale.equalsIgnoreCase("DE")){
			final String msg;
			if((msg = (String)(this.germanMessages.messages.get(key)))!= null)
				result = msg;
		}else if(locale.equalsIgnoreCase("EN")){
			final String msg;
			if((msg = (String)(this.englishMessages.messages.get(key)))!= null)
				result = msg;
		}
		
		return result;
	}
}
