/*
 * Restyles player chat on a Bukkit server, sending each online player their own copy of a message
 * instead of letting the normal broadcast go out. For each chat event, the handler first checks
 * the sender's UUID against a muted list; a muted sender is told so and their message is
 * cancelled. Otherwise it reads the sender's kingdom name and rank, then loops over every online
 * player and reads that recipient's kingdom file. It then sends a line whose staff prefix comes
 * from the sender's permissions and whose kingdom-name colour comes from how the recipient relates
 * to that kingdom. All config files are read fresh on every message, so edits to them take effect
 * on the next chat line.
 */
package dalrenex.plugin.events;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import dalrenex.plugin.Main;
import dalrenex.plugin.config.ConfigManagerKingdom;
import dalrenex.plugin.config.ConfigManagerMutedPlayers;
import dalrenex.plugin.config.ConfigManagerPlayer;

/**
 * Must be registered as a listener with the plugin manager; until then onPlayerChat never runs.
 */
public class ChatManager implements Listener {

	
	 /**
	  * Passed to every config manager so they can find the plugin's data files.
	  */
	 private Main plugin;

	    public ChatManager(Main plugin) {
	        this.plugin = plugin;
	    } 
	    
	    
	    
	    /**
	     * Each message is handled in two nested choices: the sender's role picks the bold prefix,
	     * and the recipient's relation to the sender's kingdom picks the colour of the bracketed
	     * name.
	     */
	    @EventHandler
	    public void onPlayerChat(final AsyncPlayerChatEvent event) {
	    	final Player player = event.getPlayer();
	    	// The muted file is loaded on every chat line; its MutedPlayers key holds a list of
	    	// UUID strings.
	    	ConfigManagerMutedPlayers MutedPlayersConfig = new ConfigManagerMutedPlayers(plugin, "MutedPlayers");
	    	FileConfiguration MutedPlayers = MutedPlayersConfig.getConfig();
	    	// Bukkit returns an empty list when the key is missing, so a missing or empty file
	    	// mutes nobody.
	    	List<String> Muted = MutedPlayers.getStringList("MutedPlayers");
	    	
	    	// The match is an exact string comparison against the UUID's standard dashed form, so
	    	// entries stored as player names never match.
	    	if (Muted.contains(player.getUniqueId().toString()) == false) {
	    		ConfigManagerPlayer manager = new ConfigManagerPlayer(plugin, player);
		    	FileConfiguration playerconfig = manager.getConfig();
		    	// Either value may be absent. A missing name reads as Zwerver, the name of players
		    	// without a kingdom, both in the prefix and in the permission node checked below.
		    	final String kingdomNAAM = playerconfig.getString("Kingdom.Name", "Zwerver");
		    	// Rank has no default; when it is null, the gold rank segment is left out of every
		    	// format below.
		    	final String rank = playerconfig.getString("Kingdom.Rank");
		    	final String NamePlayer = player.getName();
		    	// These five nodes are tested in order below: owner, manager, helper, youtuber,
		    	// then plain player. The first one the sender holds decides the prefix, so a
		    	// sender with both owner and player nodes is shown as OWNER.
		    	final String OwnerPermChat = "T1mINCkingdom.chatstaff.owner";
		    	final String ManagerPermChat = "T1mINCkingdom.chatstaff.manager";
		    	final String HelperPermChat = "T1mINCkingdom.chatstaff.helper";
		    	final String YoutuberPermChat = "T1mINCkingdom.chatstaff.youtuber";
		    	final String PlayerPermChat= "T1mINCkingdom.chat.player";
		    	
		    	
		    	// Everything that sends or cancels lives inside this check, so a null message
		    	// falls through and the event is left as is.
		    	if (event.getMessage() != null) {
		    		String message = event.getMessage();
		    		// The sender is also online, so they receive their own copy, formatted by the
		    		// same relation checks as any other recipient.
		    		for (Player p : Bukkit.getOnlinePlayers()){
		    			
		    			// Each recipient's player file is loaded once per message, so the cost
		    			// grows with the number of players online.
		    			ConfigManagerPlayer Pmanager = new ConfigManagerPlayer(plugin, p);
		    	    	FileConfiguration Pplayerconfig = Pmanager.getConfig();
		    			// Unlike the sender's name, this read has no default.
		    			final String PkingdomNAAM = Pplayerconfig.getString("Kingdom.Name");
		    			
		    			// ally/enemy lists belong to the recipient's kingdom
		    			ConfigManagerKingdom Kmanager = new ConfigManagerKingdom(plugin, PkingdomNAAM);
		    	    	// The kingdom file is chosen by the recipient's kingdom, so whether a line
		    	    	// shows as ally or enemy depends on the recipient's kingdom lists, not the
		    	    	// sender's.
		    	    	FileConfiguration KingdomConfig = Kmanager.getConfig();
		    	    	// Missing Ally or Enemy keys give empty lists, and the line then falls
		    	    	// through to the white no-relation colour.
		    	    	List<String> ally = KingdomConfig.getStringList("Ally");
		    	    	List<String> enemy = KingdomConfig.getStringList("Enemy");
		    	    	List<String> members = KingdomConfig.getStringList("Members");
		    	    	
		    			// Each branch that sends also cancels the event. If the sender holds none
		    			// of the five nodes, nothing is sent and the event is not cancelled, so
		    			// the server's default chat handles the message.
		    			if (player.hasPermission(OwnerPermChat)) {
		    				// Green is chosen when the recipient holds the node for the sender's
		    				// kingdom. With the Zwerver default, a sender without a kingdom shows
		    				// green to anyone holding T1mINCkingdom.chat.Zwerver.
		    				if (p.hasPermission("T1mINCkingdom.chat." + kingdomNAAM)) {
		    					//		Eigen Kingdom Chat		//
		    					if (rank != null) {
		    						event.setCancelled(true);
			    					// Example: kingdom Noord, rank Ridder, player Alex saying hoi
			    					// gives the text "§c§lOWNER §8[§aNoord§8]§6Ridder§r Alex§8:§r
			    					// hoi". That is a bold red OWNER, the kingdom in green inside
			    					// dark-gray brackets, the rank in gold, then the name and the
			    					// message.
			    					p.sendMessage("§c§lOWNER §8[§a" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);	
			    					// With no rank, the name follows the closing bracket directly,
			    					// after a colour reset.
			    					p.sendMessage("§c§lOWNER §8[§a" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				} else if (ally.contains(kingdomNAAM)) {
		    					//									//
		    					//			Ally Chat				//
		    					//									//
		    					if (rank != null) {
		    						event.setCancelled(true);
			    					// §d makes the kingdom name light purple when the recipient's
			    					// kingdom lists the sender's kingdom under Ally.
			    					p.sendMessage("§c§lOWNER §8[§d" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
			    					p.sendMessage("§c§lOWNER §8[§d" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				} else if (enemy.contains(kingdomNAAM)) {
		    					//									//
		    					//			Enemy Chat				//
		    					//									//
		    					if (rank != null) {
		    						event.setCancelled(true);
			    					// §c makes the name red for a kingdom on the recipient's Enemy
			    					// list. Because the ally test comes first, a kingdom on both
			    					// lists is shown as an ally.
			    					p.sendMessage("§c§lOWNER §8[§c" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
			    					p.sendMessage("§c§lOWNER §8[§c" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				} else if (enemy.contains(kingdomNAAM) && ally.contains(kingdomNAAM) == true) {
		    					
		    				} else {
		    					//									//
		    					//		No Kingdom Chat				//
		    					//									//
		    					if (rank != null) {
		    						event.setCancelled(true);
			    					// §f makes the name white when none of the relation tests
			    					// above matched.
			    					p.sendMessage("§c§lOWNER §8[§f" + kingdomNAAM + "§8]§6" + rank +"§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
			    					p.sendMessage("§c§lOWNER §8[§f" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}	
		    				}
		    			} else if (player.hasPermission(ManagerPermChat)) {
		    				//		Eigen Kingdom Chat		//
		    				if (p.hasPermission("T1mINCkingdom.chat." + kingdomNAAM)) {
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						// The manager tier repeats the owner layout with a bold green
		    						// Manager prefix; only the prefix text and its colour differ.
		    						p.sendMessage("§a§lManager §8[§a" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§a§lManager §8[§a" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				}
		    				//		Ally Kingdom Chat		//
		    				else if (ally.contains(kingdomNAAM)) {
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						p.sendMessage("§a§lManager §8[§d" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§a§lManager §8[§d" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				}
		    				//		Enemy Kingdom Chat		//
		    				else if (enemy.contains(kingdomNAAM)) {
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						p.sendMessage("§a§lManager §8[§c" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§a§lManager §8[§c" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				} else if (enemy.contains(kingdomNAAM) && ally.contains(kingdomNAAM) == true) {
		    					
		    				} else {
		    					//		No Kingdom Chat		//
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						p.sendMessage("§a§lManager §8[§f" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§a§lManager §8[§f" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				}
		    			} else if (player.hasPermission(HelperPermChat)) {
		    				//		Eigen Kingdom Chat		//
		    				if (p.hasPermission("T1mINCkingdom.chat." + kingdomNAAM)) {
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						// The helper tier uses a bold yellow Helper prefix, with the
		    						// same four relation colours as the other tiers.
		    						p.sendMessage("§e§lHelper §8[§a" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§e§lHelper §8[§a" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				}
		    				//		Ally Kingdom Chat		//
		    				else if (ally.contains(kingdomNAAM)) {
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						p.sendMessage("§e§lHelper §8[§d" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§e§lHelper §8[§d" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				}
		    				//		Enemy Kingdom Chat		//
		    				else if (enemy.contains(kingdomNAAM)) {
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						p.sendMessage("§e§lHelper §8[§c" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§e§lHelper §8[§c" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				} else if (enemy.contains(kingdomNAAM) && ally.contains(kingdomNAAM) == true) {
		    					
		    				} else {
		    					//		No Kingdom Chat		//
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						p.sendMessage("§e§lHelper §8[§f" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§e§lHelper §8[§f" + kingdomNAAM +"§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				}
	    				} else if (player.hasPermission(YoutuberPermChat)) {
		    				//		Eigen Kingdom Chat		//
		    				if (p.hasPermission("T1mINCkingdom.chat." + kingdomNAAM)) {
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						// The youtuber tier uses a bold aqua Youtuber prefix.
		    						p.sendMessage("§b§lYoutuber §8[§a" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§b§lYoutuber §8[§a" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				}
		    				//		Ally Kingdom Chat		//
		    				else if (ally.contains(kingdomNAAM)) {
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						p.sendMessage("§b§lYoutuber §8[§d" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§b§lYoutuber §8[§d" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				}
		    				//		Enemy Kingdom Chat		//
		    				else if (enemy.contains(kingdomNAAM)) {
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						p.sendMessage("§b§lYoutuber §8[§c" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§b§lYoutuber §8[§c" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				} else if (enemy.contains(kingdomNAAM) && ally.contains(kingdomNAAM) == true) {
		    					
		    				} else {
		    					//		No Kingdom Chat		//
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						p.sendMessage("§b§lYoutuber §8[§f" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§b§lYoutuber §8[§f" + kingdomNAAM +"§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				}
		    			} else if (player.hasPermission(PlayerPermChat)) {
		    				//		Eigen Kingdom Chat		//
		    				if (p.hasPermission("T1mINCkingdom.chat." + kingdomNAAM)) {
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						// Plain players get no role prefix: the line starts at the
		    						// kingdom bracket, e.g. "§8[§aNoord§8]§r Alex§8:§r hoi" when
		    						// there is no rank.
		    						p.sendMessage("§8[§a" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§8[§a" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				}
		    				//		Ally Kingdom Chat		//
		    				else if (ally.contains(kingdomNAAM)) {
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						p.sendMessage("§8[§d" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§8[§d" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				}
		    				//		Enemy Kingdom Chat		//
		    				else if (enemy.contains(kingdomNAAM)) {
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						p.sendMessage("§8[§c" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§8[§c" + kingdomNAAM + "§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				} else if (enemy.contains(kingdomNAAM) && ally.contains(kingdomNAAM) == true) {
		    					
		    				} else {
		    					//		No Kingdom Chat		//
		    					if (rank != null) {
		    						event.setCancelled(true);
		    						// The white fallback for plain players; this is the last
		    						// format before the loop moves to the next recipient.
		    						p.sendMessage("§8[§f" + kingdomNAAM + "§8]§6" + rank + "§r " + NamePlayer + "§8:§r " + message);
		    					} else {
		    						event.setCancelled(true);
		    						p.sendMessage("§8[§f" + kingdomNAAM +"§8]§r " + NamePlayer + "§8:§r " + message);
		    					}
		    				}
			    		}
		    		}
		    	}
	    	} else {
	    		// The muted sender gets this notice, and nobody else is sent anything for this
	    		// message.
	    		player.sendMessage("§e§lServer:§f You are muted!");
	    		try{
	    			// Cancelling stops the normal broadcast; if setting it throws, the message
	    			// text is emptied instead so the line carries no content.
	    			event.setCancelled(true);
	    		} catch (Exception e) {
					event.setMessage("");
	    		}
	    	}
	    }
}
