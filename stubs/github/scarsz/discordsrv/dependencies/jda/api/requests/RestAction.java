// Stand-in for JDA's RestAction: a request to Discord, carried out when queued.
package github.scarsz.discordsrv.dependencies.jda.api.requests;

public interface RestAction {
	void queue();
}
