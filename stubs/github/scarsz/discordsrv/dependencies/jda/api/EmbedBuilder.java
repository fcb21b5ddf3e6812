// Stand-in for JDA's EmbedBuilder: an embed's author, icon and colour, built into the line that Discord shows.
package github.scarsz.discordsrv.dependencies.jda.api;

import java.awt.Color;

public class EmbedBuilder {
	private String author;
	private String icon;
	private Color color;

	public EmbedBuilder setColor(Color color) {
		this.color = color;
		return this;
	}

	/**
	 * The url is dropped; JDA keeps it as the author link.
	 */
	public EmbedBuilder setAuthor(String name, String url, String iconUrl) {
		author = name;
		icon = iconUrl;
		return this;
	}

	public String build() {
		return author + " " + icon + String.format(" #%06X", color.getRGB() & 0xFFFFFF);
	}
}
