/*
 * Runs a kingdom system from chat commands: creating a kingdom, inviting and accepting members,
 * giving ranks, setting ally, enemy and neutral relations, granting chest access, and claiming or
 * unclaiming chunks. onCommand picks one branch by args[0] and the argument count. Most branches
 * read the sender's player config to find their kingdom name, then read and rewrite that kingdom's
 * config and, for relations, the other kingdom's config, saving each file after changing it.
 * Whether a player is kingless, a king or a member is held in PermissionsEx permissions; create
 * and accept switch them, and the invite, rank, relation, chest and claim branches check the king
 * permission before acting. The in-memory invites map links the invite and accept branches, so an
 * invite must be sent before the invited player can accept it.
 */
package dalrenex.plugin.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.server.v1_10_R1.Block;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.bukkit.PermissionsEx;

import dalrenex.plugin.KingdomMenus.KingdomMenuDefault;
import dalrenex.plugin.KingdomMenus.KingdomMenuKing;
import dalrenex.plugin.KingdomMenus.KingdomMenuMember;
import dalrenex.plugin.Main;
import dalrenex.plugin.config.ConfigManagerClaimedChunks;
import dalrenex.plugin.config.ConfigManagerKingdom;
import dalrenex.plugin.config.ConfigManagerKingdomClaimList;
import dalrenex.plugin.config.ConfigManagerKingdomList;
import dalrenex.plugin.config.ConfigManagerPlayer;

/**
 * Handles /kingdom and /kd, choosing the subcommand by args[0] compared case-insensitively. Each
 * branch casts the sender to Player, so another sender, such as the server console, gets only the
 * usage text. Kingdom state is kept in per-player, per-kingdom, kingdom-list and claim-list config
 * files plus PermissionsEx permissions.
 */
public class KingdomCommands implements CommandExecutor, Listener {
  /**
   * Pending invites, keyed by the invited player. Only the keys matter: the invite branch puts
   * null as the value, and the invite and accept branches test and remove keys. Because the map
   * lives in this object and not in a config file, an invite counts only while it is held here.
   */
  public final HashMap<Player, ArrayList<Block>> invites = new HashMap<Player, ArrayList<Block>>();
  /**
   * Passed to every config manager and menu this class creates, so they can reach the plugin's
   * data files.
   */
  private Main plugin;
  public KingdomCommands(Main plugin) {
    this.plugin = plugin;
  }
  /**
   * Each branch re-casts the sender and loads fresh config managers for the files it needs, so no
   * config state is carried between calls except the invites map. It returns true for every
   * matched branch, including those that only send a refusal message, and false otherwise. For
   * example, "/kd create" with no name has one argument, matches no branch that needs two, reaches
   * the final else and returns false.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (!(sender instanceof Player)) {
      return false;
    }
    if (cmd.getName().equalsIgnoreCase("kingdom") || cmd.getName().equalsIgnoreCase("kd")) {
      // Runs only when no arguments are given; it opens a chat menu chosen by the player's kingdom
      // permission.
      if (args.length == 0 && args.length < 2) { 
    	    Player player = (Player) sender;
			String Kingdom = "T1mINCkingdom.menu";
			String KingdomKing = "T1mINCkingdom.King";
			String KingdomMember = "T1mINCkingdom.Member";
			// The menu permission marks a player without a kingdom, so it is tested first; create
			// and accept remove it when granting King or Member. A player holding none of the
			// three permissions gets no menu and no message.
			if(player.hasPermission(Kingdom)) {
				KingdomMenuDefault MenuDefault = new KingdomMenuDefault(player);
				MenuDefault.MenuDefault(player);
			} 
			else if(player.hasPermission(KingdomKing)) {
				KingdomMenuKing MenuKing = new KingdomMenuKing(player, plugin);
				MenuKing.MenuKing(player);
			} 
			else if(player.hasPermission(KingdomMember)) {
				KingdomMenuMember MenuMember = new KingdomMenuMember(player, plugin);
				MenuMember.MenuMember(player);
			} 
      } else if (args.length == 2 && args[0].equalsIgnoreCase("create")) {
    		// "/kd create <name>" makes a new kingdom with the sender as its king.
    		Player player = (Player) sender;
    		
        	String kingdomNAAM = args[1];
        	
        	// A name is rejected if it contains '&', the permission wildcard '*' (the name goes into
        	// the kingdom's chat and chest permissions) or is longer than 10 characters. Each rule
        	// that fails sends its message.
        	if(args[1].contains("&") || args[1].contains("*") || args[1].length() > 10) {
        		if(args[1].contains("&")) {
        			player.sendMessage("§6§lKingdom: §c You can't use color code in your name!");
        		}
        		if(args[1].contains("*")) {
        			player.sendMessage("§6§lKingdom: §c You can't use * in your name!");
        		}
        		if(args[1].length() > 10) {
        			player.sendMessage("§6§lKingdom: §cYour KingdomName is to long max 10 chartechtes!");     		        			
        		}
        	} 
        	else {
	        	// cm is the sender's own file, and cm2 is the kingdom file keyed by the requested
	        	// name, so an existing kingdom with that name is detected by the file's presence.
	        	ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
	        	ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
	        	if (cm2.exists()) {
	        		player.sendMessage("§6§lKingdom: §cAlready exists!");
	        	} 
	        	// Only when no file exists for the name is the kingdom written; the other case has
	        	// already been answered by the message above.
	        	if(cm2.exists() == false) {
	            	// The kingdom file starts with its name, empty home coordinates and a Members
	            	// list. Other branches later add Ally, Enemy, RequestAlly, Claims and
	            	// ClaimedChunks to the same file.
	            	FileConfiguration f2 = cm2.getConfig();
	            	f2.set("Kingdom", "");
	            	f2.set("Kingdom.Name", kingdomNAAM);
	            	//Kingdom Home
	            	f2.set("Home", "");
	            	f2.set("Home.x", "");
	            	f2.set("Home.y", "");
	            	f2.set("Home.z", "");
	            	f2.set("Home.world", "");

	            	// Members stores UUID strings, not names. The rank and chest branches test
	            	// membership against these strings, and accept appends to the list.
	            	List<String> Members = new ArrayList<String>();
	        		Members.add(player.getUniqueId().toString());
	        		f2.set("Members", Members);
	        		
	        		//KingdomList
	            	ConfigManagerKingdomList cm4 = new ConfigManagerKingdomList(plugin, "KingdomList");
	            	FileConfiguration KingdomConfigList = cm4.getConfig();
	            	// getStringList returns an empty list when the key is absent, so the first
	            	// kingdom created starts the Kingdoms list. The ally, enemy and neutral
	            	// branches test a target kingdom's existence against this list.
	            	List<String> KingdomList = KingdomConfigList.getStringList("Kingdoms");
	            	KingdomList.add(kingdomNAAM);
	            	KingdomConfigList.set("Kingdoms", KingdomList);
	            	
	            	
	                // The kingdom list and kingdom file are saved before the player file is
	                // checked. When the player file does not exist, the kingdom is still recorded
	                // and only the help message is sent.
	                cm4.saveConfig();
	            	cm2.saveConfig();
	            	if(cm.exists()) {
	            		player.sendMessage("§6§lKingdom: §r" + "You created kingdom: " + kingdomNAAM + "!");
	            		
	            		String KingdomKing = "T1mINCkingdom.King";
	        			String Kingdom = "T1mINCkingdom.menu";
	        			String KingdomChat = "T1mINCkingdom.chat." + kingdomNAAM;
	        			
	            		// Swapping the menu permission for King moves the player from the
	            		// no-kingdom menu to the king menu, and it unlocks every king-only branch.
	            		// The chat permission carries the kingdom name, for example
	            		// T1mINCkingdom.chat.Avalon.
	            		PermissionsEx.getUser(player).addPermission(KingdomKing);
	            		PermissionsEx.getUser(player).addPermission(KingdomChat);
						PermissionsEx.getUser(player).removePermission(Kingdom);	
						FileConfiguration playerConfig = cm.getConfig();
						// Kingdom.Name in the player file is how every later branch finds the
						// sender's kingdom, and Rank records the title that the rank branches
						// overwrite.
						playerConfig.set("Kingdom.Name", kingdomNAAM);
						playerConfig.set("Kingdom.Rank", "King");
					  	cm.saveConfig();
					  	
				        ScoreboardManager manager = Bukkit.getScoreboardManager();
				        Scoreboard board = manager.getMainScoreboard();
				        // The team is named after the kingdom so that the accept branch can find
				        // it with getTeam.
				        Team team = board.registerNewTeam(kingdomNAAM);
				        // ChatColor values are two characters each, so a name at the 10-character
				        // limit gives a prefix of 2 + 10 + 2 + 1 = 15 characters.
				        team.setPrefix(ChatColor.GREEN + kingdomNAAM + ChatColor.WHITE + " ");  
				        team.addPlayer(player);
				        team.setAllowFriendlyFire(false);
	            	} 
	            	else {
				    	player.sendMessage("§6§lKingdom: §cdidnt work! Ask staff for Help!");
				    }
		        }
	        }
        } else if (args.length == 2 && args[0].equalsIgnoreCase("invite")) {
        	// "/kd invite <player>" lets a king invite an online player to the king's own kingdom.
        	Player player = (Player) sender;
        	
        	String KingdomKing = "T1mINCkingdom.King";
		    if(!player.hasPermission(KingdomKing)) {
		    	player.sendMessage("§6§lKingdom:§c You must be king to use this!");
		    } 
		    else {
		    	// persoon is null when no online player matches; it is only used inside the loop
		    	// below, which runs only after an online name has matched.
		    	Player persoon = Bukkit.getPlayer(args[1]);
		    	
		    	String persoon2 = args[1];
	        	ConfigManagerPlayer cm2 = new ConfigManagerPlayer(plugin, player);
		    	FileConfiguration playerConfig = cm2.getConfig();
		    	// The kingdom offered is the inviter's own kingdom, read from the inviter's player
		    	// file.
		    	String kingdomNAAM = playerConfig.getString("Kingdom.Name");
		    	boolean playerFound = false;
		    	
		    	// An invite to a player who already has one pending withdraws it: the key is
		    	// removed, nothing is written, and no message is sent.
		    	if(invites.containsKey(persoon)){
		    		invites.remove(persoon);
		    	} 
		    	else {
		    // The online list is searched for a name equal to args[1], ignoring case. This is the
		    // check that the invited player is online, and it sets playerFound for the message
		    // below.
		    for (Player player1 : Bukkit.getServer().getOnlinePlayers()) {
		        if (player1.getName().equalsIgnoreCase(persoon2)) {
			    	invites.put(persoon, null);
		    		player.sendMessage("§6§lKingdom:§r You invited: " + persoon2 + " to your kingdom!");
	        		persoon.sendMessage("§6§lKingdom:§r You are invited for the kingdom: " + kingdomNAAM + "!");
	        		persoon.sendMessage("");
	        		persoon.sendMessage("Use to Accept KingdomInvite: " + "/Kingdom Accept");
	        		persoon.sendMessage("");
		    		// The invited player's file gets Kingdom.InvitedFor, which accept reads to
		    		// learn which kingdom to join. The invites map only says that an invite is
		    		// pending.
		    		ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, persoon);
		    		FileConfiguration tplayerConfig = cm.getConfig();
		    		tplayerConfig.set("Kingdom.InvitedFor", kingdomNAAM);
			    	cm.saveConfig();
					playerFound = true;	
	            	break;
		        }
		    }
		    	
	            // Reached only when no online name matched, so the inviter is asked to check that
	            // the player is online.
	            if(playerFound == false) {
	                player.sendMessage("§6§lKingdom:§c" + " Make sure that: " + persoon2 + " is online!");
	            }
	            return true;
            }
		    }
        } else if(args[0].equalsIgnoreCase("inv")) {
			sender.sendMessage("§6§lKingdom:§c Use: /kingdom invite <Name>");
		} else if (args.length == 1 && args[0].equalsIgnoreCase("Accept")) {
	    	// "/kd accept" joins the kingdom named in the sender's InvitedFor entry, if an invite
	    	// is pending in the map.
	    	Player player = (Player) sender;
	    	ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
	    	FileConfiguration playerConfig = cm.getConfig();
	    	// The kingdom name comes from the player file, written by the invite branch. The
	    	// kingdom file is opened before the invite is checked, but it is only changed and
	    	// saved when the invite is pending.
	    	String kingdomNAAM = playerConfig.getString("Kingdom.InvitedFor");
	    	String kingdomchat = "T1mINCkingdom.chat." + kingdomNAAM;
	    	String Kingdom = "T1mINCkingdom.menu";
	    	String KingdomMember = "T1mINCkingdom.Member";
	    	
	    	ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
	    	FileConfiguration f2 = cm2.getConfig();
	    	
	    	// The map, not the config entry, decides whether the invite is still valid. An
	    	// InvitedFor left in the file after a withdrawn invite is therefore ignored.
	    	if(invites.containsKey(player)){
	    		player.sendMessage("§6§lKingdom:§r You joined: " + kingdomNAAM + "!");
	    		
	    		// These permissions mirror create's: the member gets the kingdom's chat permission
	    		// and the Member menu permission, and loses the no-kingdom menu permission.
	    		PermissionsEx.getUser(player).addPermission(kingdomchat);
	    		PermissionsEx.getUser(player).addPermission(KingdomMember);
	    		PermissionsEx.getUser(player).removePermission(Kingdom);
	    		invites.remove(player);
	    		
	    		// After this write, the member's Kingdom.Name matches the kingdom they joined. The
	    		// rank branches compare that kingdom's Members list against a target, so the
	    		// member can now receive a rank.
	    		playerConfig.set("Kingdom.Name", kingdomNAAM);
	    		playerConfig.set("Kingdom.Rank", "Member");
	    		cm.saveConfig();
	    		
	    		ScoreboardManager manager = Bukkit.getScoreboardManager();
	    		Scoreboard board = manager.getMainScoreboard();
	    		
	    		// The team looked up here is the one registered under the kingdom name when the
	    		// kingdom was created; getTeam returns null when there is none.
	    		Team team = board.getTeam(kingdomNAAM);
	    		if (team != null) {
	    			team.addPlayer(player);
	    		}
	    		
	    		// Appending the UUID string to Members is what makes the new player count as part
	    		// of the kingdom for the rank and chest branches.
	    		List<String> members = f2.getStringList("Members");
	    		members.add(player.getUniqueId().toString());
	    		f2.set("Members", members);
	    		cm2.saveConfig();
	    	} 
	    	else {
			   player.sendMessage("§6§lKingdom:§c You are not invited!");
			}
	    } else if (args.length == 2 && args[0].equalsIgnoreCase("hertog")) {
	    	// "/kd hertog <player>" sets the Hertog rank for an online member of the sender's
	    	// kingdom. The same steps are repeated below for General, Miner, Builder, Farmer and
	    	// Queen, with only the rank text changed.
	    	Player player = (Player) sender;
	    	Player tPlayer = Bukkit.getPlayer(args[1]);
	    	boolean playerFound = false;
	    	
	        // Matching an online name ignoring case confirms that tPlayer, from Bukkit.getPlayer,
	        // refers to an online player before its UUID is used.
	        for (Player player1 : Bukkit.getServer().getOnlinePlayers()) {
	            if (player1.getName().equalsIgnoreCase(args[1])) {
	            	
	            	// The kingdom checked is the sender's own, so a target can only be ranked
	            	// within the sender's kingdom.
	            	ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
	            	FileConfiguration playerConfig = cm.getConfig();
	            	String kingdomNAAM = playerConfig.getString("Kingdom.Name");
	            	
	            	ConfigManagerPlayer tPlayerCm = new ConfigManagerPlayer(plugin, tPlayer);
	    	    	FileConfiguration tPlayerConfig = tPlayerCm.getConfig();
	    	    	
	            	ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
	            	FileConfiguration KingdomConfig = cm2.getConfig();
	            	
	            	String KingdomKing = "T1mINCkingdom.King";
	            	
	            	List<String> members = KingdomConfig.getStringList("Members");
	            	
	            	// Membership is tested before the king permission. A non-king naming someone
	            	// outside the kingdom is therefore told the player is not in the kingdom, not
	            	// that only the king can act.
	            	if(members.contains(tPlayer.getUniqueId().toString())) {
	            		if(player.hasPermission(KingdomKing)) {
	            			// Only the Rank text in the target's player file changes; no
	            			// permission is granted or removed.
	            			tPlayerConfig.set("Kingdom.Rank", "Hertog");
	            			tPlayerCm.saveConfig();
		            		
		            		tPlayer.sendMessage("§6§lKingdom:§f You are now a Hertog! ");
		            		
		            		player.sendMessage("§6§lKingdom:§f You made " + args[1] + " now a Hertog! ");
	            		} else {
	            			player.sendMessage("§6§lKingdom:§c only the king can do this! ");
	            		}
	            	} else {
	            		player.sendMessage("§6§lKingdom:§c " + args[1] + " is not in your kingdom! ");
	            	}
					
					// playerFound is set whenever the name matched, even when the answer was a
					// refusal, so the not-online message is sent only when no online name matched.
					playerFound = true;	
	            	break;
	            	}
		    }
		    	
	            if(playerFound == false) {
	                player.sendMessage("§6§lKingdom:§c" + " " + args[1] + " is not online!");
	            }
	            return true;
	    } else if (args.length == 2 && args[0].equalsIgnoreCase("general")) {
	    	// Same steps as the Hertog branch, writing the General rank.
	    	Player player = (Player) sender;
	    	Player tPlayer = Bukkit.getPlayer(args[1]);
	    	boolean playerFound = false;
	    	
	        for (Player player1 : Bukkit.getServer().getOnlinePlayers()) {
	            if (player1.getName().equalsIgnoreCase(args[1])) {
	            	
	            	ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
	            	FileConfiguration playerConfig = cm.getConfig();
	            	String kingdomNAAM = playerConfig.getString("Kingdom.Name");
	            	
	            	ConfigManagerPlayer tPlayerCm = new ConfigManagerPlayer(plugin, tPlayer);
	    	    	FileConfiguration tPlayerConfig = tPlayerCm.getConfig();
	    	    	
	            	ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
	            	FileConfiguration KingdomConfig = cm2.getConfig();
	            	
	            	String KingdomKing = "T1mINCkingdom.King";
	            	
	            	List<String> members = KingdomConfig.getStringList("Members");
	            	
	            	if(members.contains(tPlayer.getUniqueId().toString())) {
	            		if(player.hasPermission(KingdomKing)) {
	            			tPlayerConfig.set("Kingdom.Rank", "General");
	            			tPlayerCm.saveConfig();
		            		
		            		tPlayer.sendMessage("§6§lKingdom:§f You are now a General! ");
		            		
		            		player.sendMessage("§6§lKingdom:§f You made " + args[1] + " now a General! ");
	            		} else {
	            			player.sendMessage("§6§lKingdom:§c only the king can do this! ");
	            		}
	            	} else {
	            		player.sendMessage("§6§lKingdom:§c " + args[1] + " is not in your kingdom! ");
	            	}
					
					playerFound = true;	
	            	break;
	            	}
		    }
		    	
	            if(playerFound == false) {
	                player.sendMessage("§6§lKingdom:§c" + " " + args[1] + " is not online!");
	            }
	            return true;
	    } else if (args.length == 2 && args[0].equalsIgnoreCase("miner")) {
	    	// Same steps as the Hertog branch, writing the Miner rank.
	    	Player player = (Player) sender;
	    	Player tPlayer = Bukkit.getPlayer(args[1]);
	    	boolean playerFound = false;
	    	
	        for (Player player1 : Bukkit.getServer().getOnlinePlayers()) {
	            if (player1.getName().equalsIgnoreCase(args[1])) {
	            	
	            	ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
	            	FileConfiguration playerConfig = cm.getConfig();
	            	String kingdomNAAM = playerConfig.getString("Kingdom.Name");
	            	
	            	ConfigManagerPlayer tPlayerCm = new ConfigManagerPlayer(plugin, tPlayer);
	    	    	FileConfiguration tPlayerConfig = tPlayerCm.getConfig();
	    	    	
	            	ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
	            	FileConfiguration KingdomConfig = cm2.getConfig();
	            	
	            	String KingdomKing = "T1mINCkingdom.King";
	            	
	            	List<String> members = KingdomConfig.getStringList("Members");
	            	
	            	if(members.contains(tPlayer.getUniqueId().toString())) {
	            		if(player.hasPermission(KingdomKing)) {
	            			tPlayerConfig.set("Kingdom.Rank", "Miner");
	            			tPlayerCm.saveConfig();
		            		
		            		tPlayer.sendMessage("§6§lKingdom:§f You are now a Miner! ");
		            		
		            		player.sendMessage("§6§lKingdom:§f You made " + args[1] + " now a Miner! ");
	            		} else {
	            			player.sendMessage("§6§lKingdom:§c only the king can do this! ");
	            		}
	            	} else {
	            		player.sendMessage("§6§lKingdom:§c " + args[1] + " is not in your kingdom! ");
	            	}
					
					playerFound = true;	
	            	break;
	            	}
		    }
		    	
	            if(playerFound == false) {
	                player.sendMessage("§6§lKingdom:§c" + " " + args[1] + " is not online!");
	            }
	            return true;
	    } else if (args.length == 2 && args[0].equalsIgnoreCase("builder")) {
	    	// Same steps as the Hertog branch, writing the Builder rank.
	    	Player player = (Player) sender;
	    	Player tPlayer = Bukkit.getPlayer(args[1]);
	    	boolean playerFound = false;
	    	
	        for (Player player1 : Bukkit.getServer().getOnlinePlayers()) {
	            if (player1.getName().equalsIgnoreCase(args[1])) {
	            	
	            	ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
	            	FileConfiguration playerConfig = cm.getConfig();
	            	String kingdomNAAM = playerConfig.getString("Kingdom.Name");
	            	
	            	ConfigManagerPlayer tPlayerCm = new ConfigManagerPlayer(plugin, tPlayer);
	    	    	FileConfiguration tPlayerConfig = tPlayerCm.getConfig();
	    	    	
	            	ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
	            	FileConfiguration KingdomConfig = cm2.getConfig();
	            	
	            	String KingdomKing = "T1mINCkingdom.King";
	            	
	            	List<String> members = KingdomConfig.getStringList("Members");
	            	
	            	if(members.contains(tPlayer.getUniqueId().toString())) {
	            		if(player.hasPermission(KingdomKing)) {
	            			tPlayerConfig.set("Kingdom.Rank", "Builder");
	            			tPlayerCm.saveConfig();
		            		
		            		tPlayer.sendMessage("§6§lKingdom:§f You are now a Builder! ");
		            		
		            		player.sendMessage("§6§lKingdom:§f You made " + args[1] + " now a Builder! ");
	            		} else {
	            			player.sendMessage("§6§lKingdom:§c only the king can do this! ");
	            		}
	            	} else {
	            		player.sendMessage("§6§lKingdom:§c " + args[1] + " is not in your kingdom! ");
	            	}
					
					playerFound = true;	
	            	break;
	            	}
		    }
		    	
	            if(playerFound == false) {
	                player.sendMessage("§6§lKingdom:§c" + " " + args[1] + " is not online!");
	            }
	            return true;
	    } else if (args.length == 2 && args[0].equalsIgnoreCase("farmer")) {
	    	// Same steps as the Hertog branch, writing the Farmer rank.
	    	Player player = (Player) sender;
	    	Player tPlayer = Bukkit.getPlayer(args[1]);
	    	boolean playerFound = false;
	    	
	        for (Player player1 : Bukkit.getServer().getOnlinePlayers()) {
	            if (player1.getName().equalsIgnoreCase(args[1])) {
	            	
	            	ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
	            	FileConfiguration playerConfig = cm.getConfig();
	            	String kingdomNAAM = playerConfig.getString("Kingdom.Name");
	            	
	            	ConfigManagerPlayer tPlayerCm = new ConfigManagerPlayer(plugin, tPlayer);
	    	    	FileConfiguration tPlayerConfig = tPlayerCm.getConfig();
	    	    	
	            	ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
	            	FileConfiguration KingdomConfig = cm2.getConfig();
	            	
	            	String KingdomKing = "T1mINCkingdom.King";
	            	
	            	List<String> members = KingdomConfig.getStringList("Members");
	            	
	            	if(members.contains(tPlayer.getUniqueId().toString())) {
	            		if(player.hasPermission(KingdomKing)) {
	            			tPlayerConfig.set("Kingdom.Rank", "Farmer");
	            			tPlayerCm.saveConfig();
		            		
		            		tPlayer.sendMessage("§6§lKingdom:§f You are now a Farmer! ");
		            		
		            		player.sendMessage("§6§lKingdom:§f You made " + args[1] + " now a Farmer! ");
	            		} else {
	            			player.sendMessage("§6§lKingdom:§c only the king can do this! ");
	            		}
	            	} else {
	            		player.sendMessage("§6§lKingdom:§c " + args[1] + " is not in your kingdom! ");
	            	}
					
					playerFound = true;	
	            	break;
	            	}
		    }
		    	
	            if(playerFound == false) {
	                player.sendMessage("§6§lKingdom:§c" + " " + args[1] + " is not online!");
	            }
	            return true;
	    } else if (args.length == 2 && args[0].equalsIgnoreCase("queen")) {
	    	// Same steps as the Hertog branch, writing the Queen rank.
	    	Player player = (Player) sender;
	    	Player tPlayer = Bukkit.getPlayer(args[1]);
	    	boolean playerFound = false;
	    	
	        for (Player player1 : Bukkit.getServer().getOnlinePlayers()) {
	            if (player1.getName().equalsIgnoreCase(args[1])) {
	            	
	            	ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
	            	FileConfiguration playerConfig = cm.getConfig();
	            	String kingdomNAAM = playerConfig.getString("Kingdom.Name");
	            	
	            	ConfigManagerPlayer tPlayerCm = new ConfigManagerPlayer(plugin, tPlayer);
	    	    	FileConfiguration tPlayerConfig = tPlayerCm.getConfig();
	    	    	
	            	ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
	            	FileConfiguration KingdomConfig = cm2.getConfig();
	            	
	            	String KingdomKing = "T1mINCkingdom.King";
	            	
	            	List<String> members = KingdomConfig.getStringList("Members");
	            	
	            	if(members.contains(tPlayer.getUniqueId().toString())) {
	            		if(player.hasPermission(KingdomKing)) {
	            			tPlayerConfig.set("Kingdom.Rank", "Queen");
	            			tPlayerCm.saveConfig();
		            		
		            		tPlayer.sendMessage("§6§lKingdom:§f You are now a Queen! ");
		            		
		            		player.sendMessage("§6§lKingdom:§f You made " + args[1] + " now a Queen! ");
	            		} else {
	            			player.sendMessage("§6§lKingdom:§c only the king can do this! ");
	            		}
	            	} else {
	            		player.sendMessage("§6§lKingdom:§c " + args[1] + " is not in your kingdom! ");
	            	}
					
					playerFound = true;	
	            	break;
	            	}
		    }
		    	
	            if(playerFound == false) {
	                player.sendMessage("§6§lKingdom:§c" + " " + args[1] + " is not online!");
	            }
	            return true;
	    } else if (args.length == 2 && args[0].equalsIgnoreCase("ally")) {
	    	// "/kd ally <kingdom>" either requests an alliance or completes one already requested
	    	// by the other side. For example, when A's king names B, A is added to B's
	    	// RequestAlly. When B's king later names A, A is found in B's RequestAlly, so B's Ally
	    	// gains A and A's Ally gains B.
	    	Player player = (Player) sender;
	    	
        	String KingdomKing = "T1mINCkingdom.King";
		    if(player.hasPermission(KingdomKing)) {
		    	String newAlly = args[1];
		    	
	        	ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
	    		FileConfiguration playerConfig = cm.getConfig();
	    		String kingdomNAAM = playerConfig.getString("Kingdom.Name");
	    		
	    		ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
	    		FileConfiguration KingdomConfig = cm2.getConfig();
	    		
	    		// cm7 is the other kingdom's file. It is used here only to clear that kingdom's
	    		// enmity toward this one.
	    		ConfigManagerKingdom cm7 = new ConfigManagerKingdom(plugin, newAlly);
	    		FileConfiguration NewAllyConfig = cm7.getConfig();
		    	//Kingdomlist = check
		    	ConfigManagerKingdomList cm4 = new ConfigManagerKingdomList(plugin, "KingdomList");
		    	FileConfiguration KingdomConfigList = cm4.getConfig();
		    	List<String> KingdomList = KingdomConfigList.getStringList("Kingdoms");
		    	
		    	List<String> ally = KingdomConfig.getStringList("Ally");
		    	List<String> enemy = KingdomConfig.getStringList("Enemy");
		    	List<String> enemy2 = NewAllyConfig.getStringList("Enemy");
		    	
		    	List<String> requestAlly = KingdomConfig.getStringList("RequestAlly");
		    	
		    	// Only names in the global kingdom list are accepted, so a mistyped name cannot
		    	// create an empty kingdom file.
		    	if (KingdomList.contains(newAlly)) {
		    		// Naming an enemy as an ally first ends the enmity on both sides. This happens
		    		// whether the alliance completes now or only a request is sent.
		    		if(enemy.contains(newAlly)) {
		    			enemy.remove(newAlly);
		    			KingdomConfig.set("Enemy", enemy);
		    			cm2.saveConfig();
		    			
		    			enemy2.remove(kingdomNAAM);
		        		NewAllyConfig.set("Enemy", enemy2);
		    			cm7.saveConfig();
		    		}
		    		
		    		// The alliance completes only if the other kingdom asked first. Its ally
		    		// command put its name into this kingdom's RequestAlly, and completing the
		    		// alliance uses that request up. Otherwise a request is recorded on the other side.
		    		if(requestAlly.contains(newAlly)) {
		    			requestAlly.remove(newAlly);
		    			KingdomConfig.set("RequestAlly", requestAlly);
		    			if(!ally.contains(newAlly)) {
		    				ally.add(newAlly);
		    			}
		        		KingdomConfig.set("Ally", ally);
		        		cm2.saveConfig();
		        		
		        		// A fresh manager for the other kingdom is opened to add this kingdom to
		        		// its Ally list.
		        		ConfigManagerKingdom cm5 = new ConfigManagerKingdom(plugin, newAlly);
			    		FileConfiguration AllyConfig = cm5.getConfig();
			    		List<String> Ally = AllyConfig.getStringList("Ally");
			    		
			        	// Both Ally lists are guarded against a duplicate entry.
			        	if(!Ally.contains(kingdomNAAM)) {
			        		Ally.add(kingdomNAAM);
			            	AllyConfig.set("Ally", Ally);
			            	cm5.saveConfig();
			        	}
		        		
		        		player.sendMessage("§6§lKingdom:§f You are now ally with " + newAlly + "! ");
		        	} else {
		        		// No request came from the other side, so this kingdom's name is added,
		        		// once, to the other kingdom's RequestAlly. That kingdom's king completes
		        		// the alliance by naming this kingdom in turn.
		        		ConfigManagerKingdom cm5 = new ConfigManagerKingdom(plugin, newAlly);
			    		FileConfiguration AllyConfig = cm5.getConfig();
			    		List<String> requestAlly2 = AllyConfig.getStringList("RequestAlly");
			    		if(!requestAlly2.contains(kingdomNAAM)) {
			    			requestAlly2.add(kingdomNAAM);
			    		}
			    		
		        		AllyConfig.set("RequestAlly", requestAlly2);
		        		cm5.saveConfig();
		        		player.sendMessage("§6§lKingdom:§f You are invite " + newAlly + " to be ally! ");
		        	}
		    	} else {
			    	player.sendMessage("§6§lKingdom:§c The kingdom " + args[1] + " doesn't exciste! ");
			    }
		    
		    } else {
		    	sender.sendMessage("§6§lKingdom:§c only the king can do this! ");
		    }
	    }
	    else if (args.length == 2 && args[0].equalsIgnoreCase("enemy")) {
	    	// "/kd enemy <kingdom>" marks both kingdoms as enemies of each other.
	    	Player player = (Player) sender;
	    	
        	String KingdomKing = "T1mINCkingdom.King";
		    if(player.hasPermission(KingdomKing)) {
		    	String newEnemy = args[1];
		    	
		    	//Kingdomlist = check
		    	ConfigManagerKingdomList cm4 = new ConfigManagerKingdomList(plugin, "KingdomList");
		    	FileConfiguration KingdomConfigList = cm4.getConfig();
		    	List<String> KingdomList = KingdomConfigList.getStringList("Kingdoms");
		    	
		    	// The target must be in the global kingdom list; the sender's own kingdom is read
		    	// only after that check passes.
		    	if (KingdomList.contains(newEnemy)) {
		    		ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
		    		FileConfiguration playerConfig = cm.getConfig();
		    		String kingdomNAAM = playerConfig.getString("Kingdom.Name");
		    		
		    		ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
		    		FileConfiguration KingdomConfig = cm2.getConfig();
		    		
		    		ConfigManagerKingdom cm8 = new ConfigManagerKingdom(plugin, newEnemy);
		    		FileConfiguration EnemyConfig = cm8.getConfig();
		    		
		    		List<String> ally = KingdomConfig.getStringList("Ally");
		        	List<String> ally2 = EnemyConfig.getStringList("Ally");
		        	List<String> enemy = KingdomConfig.getStringList("Enemy");
		        	List<String> enemy2 = EnemyConfig.getStringList("Enemy");
		        	List<String> requestAlly = KingdomConfig.getStringList("RequestAlly");
		        	List<String> requestAlly2 = EnemyConfig.getStringList("RequestAlly");
		        	
		    		// An alliance is broken on both sides before enmity is recorded, and with it any ally
		    		// request between the two, so that a later ally command asks anew.
		    		if(ally.contains(args[1])) {
		    			ally.remove(newEnemy);
		    			KingdomConfig.set("Ally", ally);
		    			requestAlly.remove(newEnemy);
		    			KingdomConfig.set("RequestAlly", requestAlly);
		    			cm2.saveConfig();
		    			
		    			ally2.remove(kingdomNAAM);
		    			EnemyConfig.set("Ally", ally2);
		    			requestAlly2.remove(kingdomNAAM);
		    			EnemyConfig.set("RequestAlly", requestAlly2);
		    			cm8.saveConfig();
		        	}
		    		
		    		// Enmity is written to both kingdoms' files, once each, so each sees the other
		    		// as an enemy.
		    		if(!enemy.contains(newEnemy)) {
		    			enemy.add(newEnemy);
		    		}
	        		KingdomConfig.set("Enemy", enemy);
	        		cm2.saveConfig();
	        		
	        		if(!enemy2.contains(kingdomNAAM)) {
	        			enemy2.add(kingdomNAAM);
	        		}
        			EnemyConfig.set("Enemy", enemy2);
        			cm8.saveConfig();
        			
	        		player.sendMessage("§6§lKingdom:§f You are now enemy with " + args[1] + "! ");
		    	} else {
			    	player.sendMessage("§6§lKingdom:§c The kingdom " + args[1] + " doesn't exciste! ");
			    }
		    
		    } else {
		    	player.sendMessage("§6§lKingdom:§c only the king can do this! ");
		    }
	    }
	    else if (args.length == 2 && args[0].equalsIgnoreCase("neutral")) {
	    	// "/kd neutral <kingdom>" clears any alliance, pending ally request and enmity between
	    	// the two kingdoms.
	    	Player player = (Player) sender;
	    	
        	String KingdomKing = "T1mINCkingdom.King";
		    if(player.hasPermission(KingdomKing)) {
		    	String newNeutral = args[1];
		    	
		    	//Kingdomlist = check
		    	ConfigManagerKingdomList cm4 = new ConfigManagerKingdomList(plugin, "KingdomList");
		    	FileConfiguration KingdomConfigList = cm4.getConfig();
		    	List<String> KingdomList = KingdomConfigList.getStringList("Kingdoms");
		    	
		    	// An unknown kingdom name gets an error, and no file is opened for it.
		    	if (KingdomList.contains(newNeutral)) {
		    		ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
		    		FileConfiguration playerConfig = cm.getConfig();
		    		String kingdomNAAM = playerConfig.getString("Kingdom.Name");
		    		
		    		ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
		    		FileConfiguration KingdomConfig = cm2.getConfig();
		    		
		    		ConfigManagerKingdom cm9 = new ConfigManagerKingdom(plugin, newNeutral);
		    		FileConfiguration NeutralConfig = cm9.getConfig();
		        	
		        	List<String> ally = KingdomConfig.getStringList("Ally");
		        	List<String> enemy = KingdomConfig.getStringList("Enemy");
		        	List<String> ally2 = NeutralConfig.getStringList("Ally");
		        	List<String> enemy2 = NeutralConfig.getStringList("Enemy");
		        	List<String> requestAlly = KingdomConfig.getStringList("RequestAlly");
		        	List<String> requestAlly2 = NeutralConfig.getStringList("RequestAlly");
		        	
		    		// Neutral removes an alliance, with any ally request between the two, and an
		    		// enmity on both sides. When neither exists, only the confirmation is sent.
		    		if(ally.contains(args[1])) {
		    			ally.remove(newNeutral);
		    			KingdomConfig.set("Ally", ally);
		    			requestAlly.remove(newNeutral);
		    			KingdomConfig.set("RequestAlly", requestAlly);
		    			cm2.saveConfig();
		    			
		    			ally2.remove(kingdomNAAM);
		    			NeutralConfig.set("Ally", ally2);
		    			requestAlly2.remove(kingdomNAAM);
		    			NeutralConfig.set("RequestAlly", requestAlly2);
		    			cm9.saveConfig();
		        	}
		    		// Enmity is removed on both sides, independently of the alliance check above.
		    		// A kingdom listed as both ally and enemy is cleared of both.
		    		if(enemy.contains(args[1])) {
		    			enemy.remove(newNeutral);
		    			KingdomConfig.set("Enemy", enemy);
		    			cm2.saveConfig();
		    			
		    			enemy2.remove(kingdomNAAM);
		    			NeutralConfig.set("Enemy", enemy2);
		    			cm9.saveConfig();
		        	}
		    		
	        		player.sendMessage("§6§lKingdom:§f You are now neutral with " + args[1] + "! ");
		    	} else {
			    	player.sendMessage("§6§lKingdom:§c The kingdom " + args[1] + " doesn't exciste! ");
			    }
		    
		    } else {
		    	player.sendMessage("§6§lKingdom:§c only the king can do this! ");
		    }
	    } else if (args.length == 3 && args[0].equalsIgnoreCase("chest")) {
	    	// "/kd chest add|remove <player>" grants or takes the per-kingdom chest permission
	    	// T1mINCkingdom.chest.<kingdom> for an online member.
	    	Player player = (Player) sender;
	    	
        	String KingdomKing = "T1mINCkingdom.King";
		    if(player.hasPermission(KingdomKing)) {
		    	boolean playerFound = false;
		    	
		        for (Player player1 : Bukkit.getServer().getOnlinePlayers()) {
		            // Here the player name is args[2], because args[1] holds add or remove.
		            if (player1.getName().equalsIgnoreCase(args[2])) {
		            	Player tPlayer = Bukkit.getPlayer(args[2]);
		            	ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
		            	FileConfiguration playerConfig = cm.getConfig();
		            	String kingdomNAAM = playerConfig.getString("Kingdom.Name");
		            	
		            	ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
		            	FileConfiguration KingdomConfig = cm2.getConfig();
		            	
		            	List<String> members = KingdomConfig.getStringList("Members");
		            	
		            	
						// When the target is not a member, or args[1] is neither add nor remove,
						// no message is sent. playerFound is still set, so the not-online message
						// is skipped too.
						if(members.contains(tPlayer.getUniqueId().toString())) {
							// The permission is changed through PermissionsEx only; the kingdom
							// and player files are not touched.
							if(args[1].equalsIgnoreCase("add")) {
								String ChestPerm = "T1mINCkingdom.chest." + kingdomNAAM;
								PermissionsEx.getUser(tPlayer).addPermission(ChestPerm);
			            		
			            		tPlayer.sendMessage("§6§lKingdom:§f You are added to the KingdomChest! ");
			            		
			            		player.sendMessage("§6§lKingdom:§f You added " + args[2] + " to the KingdomChest! ");
							}
							if(args[1].equalsIgnoreCase("remove")) {
								String ChestPerm = "T1mINCkingdom.chest." + kingdomNAAM;
								PermissionsEx.getUser(tPlayer).removePermission(ChestPerm);
			            		
			            		tPlayer.sendMessage("§6§lKingdom:§f You are removed from the KingdomChest! ");
			            		
			            		player.sendMessage("§6§lKingdom:§f You removed " + args[2] + " from the KingdomChest! ");
							}
						} 
						
						
						playerFound = true;	
		            	break;
		            	}
			    }
			    	
		            if(playerFound == false) {
		                player.sendMessage("§6§lKingdom:§c" + " Make sure that: " + args[2] + " is online!");
		            }
		            return true;
	    		} else {
	    			player.sendMessage("§6§lKingdom:§c only the king can do this! ");
	    		}
	    } else if (args.length == 1 && args[0].equalsIgnoreCase("claim")) {
	    	// "/kd claim" claims the chunk the king stands in, up to 100 chunks per kingdom.
	    	Player player = (Player) sender;
	    	
        	String KingdomKing = "T1mINCkingdom.King";
		    if(player.hasPermission(KingdomKing)) {
		    	// The chunk's toString text is the key used in all three stores: the global
		    	// Claimed_Chunks list, the kingdom's Claims list, and the per-chunk file's name.
		    	String Chunk = player.getLocation().getChunk().toString();
		    	
		    	ConfigManagerKingdomClaimList cm1 = new ConfigManagerKingdomClaimList(plugin, "KingdomClaimList");
		    	FileConfiguration ClaimConfig = cm1.getConfig();
		    	List<String> ChunksListConfig = ClaimConfig.getStringList("Claimed_Chunks");
		    	// The global list is checked first, so a chunk held by any kingdom is refused
		    	// before the sender's kingdom file is opened.
		    	if (ChunksListConfig.contains(Chunk)) {
		    		player.sendMessage("§6§lKingdom:§c This chunk is already claimed!");
		    	} else {
			    	
			    	ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
			    	FileConfiguration PlayerConfig = cm.getConfig();
			    	String kingdomNAAM = PlayerConfig.getString("Kingdom.Name");
			    	ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
			    	FileConfiguration KingdomConfig = cm2.getConfig();
		
			    	List<String> ChunksListKingdom = KingdomConfig.getStringList("Claims");
			    	if (ChunksListKingdom.contains(Chunk)) {
			    		player.sendMessage("§6§lKingdom:§c You already claimed this chunk!");
			    	} else {
			    		// getInt returns 0 when ClaimedChunks is absent, so a kingdom's first
			    		// claim counts from 0 to 1.
			    		int Aantal = KingdomConfig.getInt("ClaimedChunks");
			    		// The limit blocks a claim once the count has reached 100. For example, a
			    		// count of 99 passes, becomes 100, and reports (100/100); the next claim
			    		// is refused.
			    		if (Aantal >= 100 && Aantal != 99) {
		    				player.sendMessage("§6§lKingdom:§f You already claimed 100 chunks!");
			    		} else {
			    			int newAantal = Aantal + 1;
				    		KingdomConfig.set("ClaimedChunks", newAantal);
				    		ChunksListKingdom.add(Chunk);
				    		KingdomConfig.set("Claims", ChunksListKingdom);
				    		cm2.saveConfig();
				    		
				    		// The chunk is added to the kingdom list and to the global list, each
				    		// saved separately. Both lists gain the same key so that later claims
				    		// by any kingdom are refused.
				    		ChunksListConfig.add(Chunk);
				    		ClaimConfig.set("Claimed_Chunks", ChunksListConfig);
				    		cm1.saveConfig();
				    		
				    		//Claimed
	            			ConfigManagerClaimedChunks cm7 = new ConfigManagerClaimedChunks(plugin, Chunk);
	            			FileConfiguration Claimed = cm7.getConfig();
	            			Claimed.set("ClaimedBy", kingdomNAAM);
	            			Claimed.set("Discription", "Has claimed this land!");
				    		cm7.saveConfig();
				    		
				    		player.sendMessage("§6§lKingdom:§f You claimed this chunk for your kingdom! " + "(" + newAantal + "/100)");
			    		}
			    	}
		    	}
		    } else {
		    	player.sendMessage("§6§lKingdom:§c You must be King to use this!");
		    }
	    } else if (args.length == 1 && args[0].equalsIgnoreCase("unclaim")) {
	    	// "/kd unclaim" releases the chunk the king stands in, if the king's own kingdom holds
	    	// it.
	    	Player player = (Player) sender;
	    	
        	String KingdomKing = "T1mINCkingdom.King";
		    if(player.hasPermission(KingdomKing)) {
		    	String Chunk = player.getLocation().getChunk().toString();
		    	
		    	ConfigManagerKingdomClaimList cm1 = new ConfigManagerKingdomClaimList(plugin, "KingdomClaimList");
		    	FileConfiguration ClaimConfig = cm1.getConfig();
		    	List<String> ChunksListConfig = ClaimConfig.getStringList("Claimed_Chunks");
		    	// A chunk missing from the global list is reported as unclaimed without opening
		    	// any kingdom file.
		    	if (!ChunksListConfig.contains(Chunk)) {
		    		player.sendMessage("§6§lKingdom:§c This chunk isn't claimed!");
		    	} else {
			    	
			    	ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
			    	FileConfiguration PlayerConfig = cm.getConfig();
			    	String kingdomNAAM = PlayerConfig.getString("Kingdom.Name");
			    	ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
			    	FileConfiguration KingdomConfig = cm2.getConfig();
		
			    	List<String> ChunksListKingdom = KingdomConfig.getStringList("Claims");
			    	// A chunk claimed by another kingdom is in the global list but not in this
			    	// kingdom's Claims, so it gets the same not-claimed message.
			    	if (ChunksListKingdom.contains(Chunk)) {
			    		int Aantal = KingdomConfig.getInt("ClaimedChunks");
			    		// The count is only lowered while above 0, so it cannot go negative. For
			    		// example, a count of 5 becomes 4 and reports (4/100), and the chunk is
			    		// removed from both lists.
			    		if (Aantal > 0) {
			    			int newAantal = Aantal - 1;
			    			KingdomConfig.set("ClaimedChunks", newAantal);
			    			ChunksListKingdom.remove(Chunk);
			    			KingdomConfig.set("Claims", ChunksListKingdom);
				    		cm2.saveConfig();
				    		
				    		ChunksListConfig.remove(Chunk);
				    		ClaimConfig.set("Claimed_Chunks", ChunksListConfig);
				    		cm1.saveConfig();
				    		
				    		player.sendMessage("§6§lKingdom:§f You  unclaimed this chunk! " + "(" + newAantal + "/100)");
			    		} else {
			    			player.sendMessage("§6§lKingdom:§c Your kingdom doesn't own any land!");
			    		}
			    	} else {
		    			player.sendMessage("§6§lKingdom:§c This chunk isn't claimed!");
		    		}
		    	}
		    } else {
		    	player.sendMessage("§6§lKingdom:§c You must be King to use this!");
		    }
	    } else {
	    	// Bukkit treats false as a failed command and shows its usage text, so only a line
	    	// that matches no subcommand returns false.
	    	return false;
	    }
      }
    // Reached by every matched branch that does not return earlier, including those that only sent
    // an error message, so Bukkit shows no usage text for them.
    return true; 
  }
}
