/*
 * Reads display settings from the shared configuration. The keys are prefixed with the configured
 * party name, for example party X reads XTextColor.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.util.Properties;

public class GameSettings {
	
	public final String mediaPath;
	/**
	 * Set when the class is initialized, so the first use of GameSettings triggers loading of the
	 * configuration file.
	 */
	public static final Properties properties = GameContext.getInstance().getConfig();

	public GameSettings() {
		this.mediaPath = properties.getProperty("MediaPath");
	}
	
	public final String getParty() {
		return properties.getProperty("Party");
	}
	
	public final Color getGuiBackgroundColor() {
		Color result = Color.gray;
		try {
			String guiBackgroundColor = properties
					.getProperty(this.getParty() + "GUIBackgroundColor");
			// Integer.valueOf parses a decimal RGB value, for example 16711680 for red. A missing
			// or non-numeric value leaves the gray default.
			result = new Color(Integer.valueOf(guiBackgroundColor).intValue());
		} catch (Exception ex) {
		}
		return result;
	}
	
	public final Color getTextColor() {
		// This has no fallback, so a missing or non-numeric value throws NumberFormatException.
		Integer color = Integer.valueOf(properties.getProperty(this.getParty()
				+ "TextColor"));
		return new Color(color.intValue());
	}
	
	public final Font getFont() {
		return new Font("SansSerif", Font.PLAIN, 11);
	}
	
	public final String getPartyMediaPath() {
		return this.mediaPath + this.getParty() + "/";
	}
}
