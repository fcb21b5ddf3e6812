// Stand-in for JDA's TextChannel: a Discord channel that prints what is sent to it.
package github.scarsz.discordsrv.dependencies.jda.api.entities;

import github.scarsz.discordsrv.dependencies.jda.api.requests.RestAction;

public class TextChannel {
	private final String name;

	public TextChannel(String name) {
		this.name = name;
	}

	public RestAction sendMessage(String embed) {
		return () -> System.out.println("[Discord #" + name + "] " + embed);
	}
}
